/*
 * Renders one PointModel goods item as a row with image, name, point cost and redeem button, and
 * runs the exchange only after the user confirms in a dialog. A tap builds a NormalDialog whose
 * second button closes it and calls submit with the item's goods serial and id; the first button
 * only closes it. submit sends the exchange request through HttpUtil and overrides both the
 * success and error callbacks of the progress subscriber. Success shows a toast, and a failure
 * gets a message chosen by its cause. The holder's context must be a BaseActivity for the
 * lifecycle cast to work.
 */
package com.torvomex.nongye.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.PointModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.RatioImageView;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class PointHolder extends BaseViewHolder<PointModel> {
    private RatioImageView img;
    private TextView tv_name;
    private TextView tv_point;
    private TextView tv_old;
    private FancyButton bt;

    public PointHolder(ViewGroup parent) {
        super(parent, R.layout.item_point);
        img = $(R.id.item_img);
        tv_name = $(R.id.item_name);
        tv_point = $(R.id.item_point);
        bt = $(R.id.item_bt);
        bt.setText("立即兑换");
    }

    @Override
    public void setData(PointModel data) {
        Glide.with(getContext())
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_default_sq)
                .into(img);
        tv_name.setText(data.getGname());
        tv_point.setText(data.getOrderjf());
        // The listener is set again on each bind, so the dialog and the request use the item this
        // recycled row currently shows.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final NormalDialog dialog_call = new NormalDialog(getContext());
                // The dialog is sized to 80% of the screen width and 30% of its height.
                dialog_call
                        .widthScale(0.8f)
                        .heightScale(0.3f)
                        .content("确认兑换？")
                        .style(1)
                        .titleTextSize(18)
                ;
                // Both listeners close the dialog. Only the second one goes on to call submit, so
                // cancelling sends nothing.
                dialog_call.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog_call.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog_call.dismiss();
                        submit(data.getGoods_sn(),data.getId());
                    }
                });
                dialog_call.show();
            }
        });

    }
    private void submit(String goodsSn,String id) {
        Map<String, String> params = new HashMap<>();
        // The user id is added only when one is stored; goods_sn and goods_id are always put, even
        // if null.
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
            }
            @Override
            public void onError(Throwable e) {
                // This override does not call super, so it closes the progress dialog itself
                // before reporting the error.
                dismissProgressDialog();
                e.printStackTrace();
                // Network availability is checked first, so with no connection the network hint is
                // shown even when e is an ApiException. With a connection, an ApiException shows
                // its own message, and any other throwable shows the generic retry text.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "exchange", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject,false,false,false);
    }
}
