/*
 * Shows one exchangeable points item with its image, name and points cost, and sends an exchange
 * request to the server when the button is tapped. The request runs through HttpUtil with a
 * progress subscriber tied to the hosting activity's lifecycleSubject, so the holder's context
 * must be a BaseActivity. On success the same context is cast to MyPointActivity and its getData
 * is called to reload the page. An API error with code 405 opens a dialog whose confirm button
 * starts PersonInfoActivity.
 */
package com.torvomex.nongye.viewholders.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.MyScoreModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.MyPointActivity;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;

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
    private NormalDialog logindialog;

    public MyPointHolder(ViewGroup parent) {
        super(parent, R.layout.item_point2);
        img = $(R.id.item_img);
        tv_name = $(R.id.item_name);
        tv_point = $(R.id.item_point);
        bt = $(R.id.item_bt);
        // The button label is the same for every item, so it is set once per holder instead of on
        // each bind.
        bt.setText("立即兑换");
    }

    @Override
    public void setData(final MyScoreModel.JfgoodsBean data) {
        Glide.with(getContext()).load(data.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_y))
                .into(img);
        tv_name.setText(data.getGname());
        tv_point.setText(data.getOrderjf());
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request's goods_id comes from data.getId(), which is passed as the second
                // argument.
                submit(data.getGoods_sn(), data.getId());
            }
        });
    }

    private void submit(String id, String shop_id) {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("goods_id", shop_id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().exchange(params);
        // The cast requires the hosting context to be a BaseActivity; any other context throws
        // ClassCastException before the request starts. The call is registered under the key
        // "exchange" with ActivityLifeCycleEvent.DESTROY.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> lsit) {
                // After a successful exchange, the holder asks the hosting MyPointActivity to
                // fetch its data again. This cast means the holder can only succeed inside that
                // activity.
                ToastUtils.getInstance().toastShow("兑换成功");
                ((MyPointActivity) getContext()).getData();
            }


            @Override
            public void onError(Throwable e) {
                // Connectivity is checked first, so while offline every failure shows the network
                // toast, including API errors.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ApiException e1 = (ApiException) e;
                    // Code 405 opens the address dialog instead of a toast. Other API errors show
                    // the server's message text.
                    if (e1.getCode() == 405) {
                        showDialog();
                    } else {
                        ToastUtils.getInstance().toastShow(e1.getMessage());
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }

        }, "exchange", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    public void showDialog() {
        // A new dialog is built on every call and kept in the field so both button listeners can
        // dismiss it. A later 405 replaces the reference.
        logindialog = new NormalDialog(getContext());
        // The dialog takes 80% of the screen width and 30% of its height.
        logindialog.widthScale((float) 0.8);
        logindialog.heightScale((float) 0.3);
        logindialog.content("您尚未填写地址，是否去完善？")
                .contentTextSize(16)
                .style(1)
                .titleTextSize(18);
        logindialog.btnText("取消", "去完善");
        // The first listener belongs to the left "取消" button, and the second to the right "去完善"
        // button, matching the order given to btnText.
        logindialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        logindialog.dismiss();
                    }
                },
                new OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        logindialog.dismiss();
                        Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                        getContext().startActivity(intent);
                    }
                });
        logindialog.show();
    }
}
