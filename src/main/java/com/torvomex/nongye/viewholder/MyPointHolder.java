/*
 * Binds one redeemable goods entry of a score model into a list row with image, name, point cost
 * and a redeem button, and posts an exchange request when the button is tapped. setData fills the
 * views and hands the item's goods serial and id to submit. submit builds the request map and
 * subscribes through HttpUtil with a progress subscriber. On success it shows a toast and asks the
 * hosting activity to reload its data. The casts in submit require the holder's context to be both
 * a MyPointActivity and a BaseActivity.
 */
package com.torvomex.nongye.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.MyScoreModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.bonus_point.MyPointActivity;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class MyPointHolder extends BaseViewHolder<MyScoreModel.JfgoodsBean> {
    private ImageView img;
    private TextView tv_name;
    private TextView tv_point;
    private TextView tv_old;
    private FancyButton bt;

    public MyPointHolder(ViewGroup parent) {
        super(parent, R.layout.item_point2);
        img = $(R.id.item_img);
        tv_name = $(R.id.item_name);
        tv_point = $(R.id.item_point);
        bt = $(R.id.item_bt);
        // The button label is the same for every row, so it is set once here and setData never
        // changes it.
        bt.setText("立即兑换");
    }

    @Override
    public void setData(MyScoreModel.JfgoodsBean data) {
        // RESOURCE keeps the final decoded image in the disk cache, and a failed load shows the
        // default mipmap instead.
        Glide.with(getContext())
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_sq)
                .into(img);
        tv_name.setText(data.getGname());
        tv_point.setText(data.getOrderjf());
        // The listener is replaced on every bind, so a recycled row submits the item it currently
        // shows rather than one it showed earlier.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(data.getGoods_sn(),data.getId());
            }
        });

    }
    private void submit(String goodsSn,String id) {
        Map<String, String> params = new HashMap<>();
        // The user id is sent only when one is stored, while goods_sn and goods_id are always put,
        // even if null.
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("goods_sn", goodsSn);
        params.put("goods_id",id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().exchange(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> list) {
                ToastUtils.getInstance().toastShow("兑换成功");
                ((MyPointActivity)getContext()).getData();
            }
        }, "exchange", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject,false,false,false);
    }
}
