/*
 * Displays a PointModel item as a read-only row. It reuses the item_point layout of the redeemable
 * rows but hides the item_ln container and binds no click handling, so the row shows only image,
 * name and point cost.
 */
package com.torvomex.nongye.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.PointModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.bonus_point.AlreadyPointActivity;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PointHolder2 extends BaseViewHolder<PointModel> {
    private ImageView img;
    private TextView tv_name;
    private TextView tv_point;
    private TextView tv_old;
    private LinearLayout ln;

    public PointHolder2(ViewGroup parent) {
        super(parent, R.layout.item_point);
        img = $(R.id.item_img);
        tv_name = $(R.id.item_name);
        tv_point = $(R.id.item_point);
        ln = $(R.id.item_ln);
        // Hiding item_ln once in the constructor is enough, because setData never makes it visible
        // again, so recycled rows stay hidden too.
        ln.setVisibility(View.GONE);
    }

    @Override
    public void setData(PointModel data) {
        // A failed load puts the default mipmap in the image's place, and RESOURCE keeps the
        // decoded result in the disk cache for later binds.
        Glide.with(getContext())
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_sq)
                .into(img);
        tv_name.setText(data.getGname());
        tv_point.setText(data.getOrderjf());
    }

    private void submit(String goodsSn) {
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("goods_sn", goodsSn);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().delete(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> list) {
                ToastUtils.getInstance().toastShow("已删除");
                ((AlreadyPointActivity)getContext()).getData(true);
            }
        }, "delete", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject,false,false,false);
    }
}
