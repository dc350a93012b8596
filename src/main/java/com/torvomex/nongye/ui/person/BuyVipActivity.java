/*
 * Lets the signed-in user pick a gold membership plan, pay for it with WeChat Pay or Alipay, and
 * then asks the server whether the order was paid. initData fills the header from UserInfoUtils
 * and calls getData, which loads the plan list into both the adapter and ls_viptype. The pay
 * button reads the plan at sel_position, and getDataWxPay or getDataAliPay fetches server-signed
 * payment data, stores order_no and hands off to the payment SDK. Results reach onDataSynEvent,
 * either directly from mHandler for Alipay or as an EventBus post. A success code calls submit,
 * which checks order_no with the server and opens the success or fail screen.
 */
package com.torvomex.nongye.ui.person;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.pay.BuyVipEvent;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.models.pay.AlipayPayModel;
import com.torvomex.nongye.retrofit.enity.GoldMemberTimeListModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.pay.PayResultModel;
import com.torvomex.nongye.models.pay.WeixinPayModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.torvomex.nongye.models.pay.PayResult;
import com.torvomex.nongye.ui.person.pay.PaySuccessActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.VipTypeHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;

public class BuyVipActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.vip_img)
    ImageView img;
    @BindView(R.id.vip_name)
    TextView tv_name;
    @BindView(R.id.vip_call_t)
    TextView vipCallT;
    @BindView(R.id.vip_time)
    TextView tv_time;
    @BindView(R.id.wx_cb)
    CheckBox wxCb;
    @BindView(R.id.ali_cb)
    CheckBox aliCb;
    /**
     * ls_viptype holds the same items as the adapter so the pay button can read the chosen plan by
     * index; sel_position is that index and starts at the first plan.
     */
    private RecyclerArrayAdapter<GoldMemberTimeListModel> adapter;
    private List<GoldMemberTimeListModel> ls_viptype = new ArrayList<>();
    public int sel_position = 0;

    IWXAPI api;
    /**
     * One PayReq is reused, and each WeChat order overwrites all of its fields before sending.
     */
    PayReq request = new PayReq();

    /**
     * Tags the Message that carries the Alipay result map from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The price and plan id are copied when pay is tapped; order_no is the server order that
     * submit later checks, and it stays null until a pay request returns data.
     */
    private String params_allmoney, params_gmt_id, order_no;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2; any other what value falls to
                    // default and is ignored.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onDataSynEvent(new BuyVipEvent(1,"成功"));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        onDataSynEvent(new BuyVipEvent(2,resultInfo));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyvip);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Pairs with the unregister in onDestroy; while registered, any posted BuyVipEvent is
        // delivered to onDataSynEvent on the main thread.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void initData() {
        // The payment choice lives in the boxes' selected state, not their checked state; WeChat
        // starts selected, and the pay button reads isSelected.
        wxCb.setSelected(true);
        api = WXAPIFactory.createWXAPI(this, null);
        // The app is registered under the same MyApplication.APP_ID that getDataWxPay writes into
        // each PayReq.
        api.registerApp(MyApplication.APP_ID);

        recyclerView.setLayoutManager(new LinearLayoutManager(BuyVipActivity.this));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<GoldMemberTimeListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new VipTypeHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A tap only records the index and redraws every row; nothing is paid until the
                // pay button is pressed.
                sel_position = position;
                adapter.notifyDataSetChanged();
            }
        });

        Glide.with(BuyVipActivity.this).load(UserInfoUtils.getInstance().getHead()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation(BuyVipActivity.this))).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_default_cir).into(img);
        tv_name.setText(UserInfoUtils.getInstance().getName());
        // The expiry text is set only when the vip status is "2"; otherwise tv_time keeps whatever
        // the layout gives it.
        if (UserInfoUtils.getInstance().getVipStatus().equals("2")) {
            tv_time.setText(UserInfoUtils.getInstance().getVipTime());
        }

        // The fixed prefix is 16 characters plus a trailing space, 17 in all, so the color and
        // underline spans run from index 17 to the end and cover just the appended phone number.
        SpannableString spannableString = new SpannableString("注：如有疑问，请及时联系禾苗客服 " + UserInfoUtils.getInstance().get400());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color
                .parseColor("#c3230b"));
        spannableString.setSpan(colorSpan, 17, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 17, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        vipCallT.setText(spannableString);

        getData();
    }

    @OnClick({R.id.title_back, R.id.vip_pay, R.id.wx_ln, R.id.ali_ln, R.id.vip_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.vip_pay:
                // An empty ls_viptype means the plan list never loaded, so get(sel_position) is
                // not attempted.
                if (ls_viptype.size() > 0) {
                    params_allmoney = ls_viptype.get(sel_position).getPrice();
                    params_gmt_id = ls_viptype.get(sel_position).getGmt_id();
                    // wx_ln and ali_ln always set the two boxes opposite to each other, and WeChat
                    // is checked first, so it wins if both were somehow selected.
                    if (wxCb.isSelected()) {
                        getDataWxPay();
                    } else if (aliCb.isSelected()) {
                        getDataAliPay();
                    }
                } else {
                    ToastUtils.getInstance().toastShow("套餐信息获取失败，请返回重试");
                }
                break;
            case R.id.wx_ln:
                wxCb.setSelected(true);
                aliCb.setSelected(false);
                break;
            case R.id.ali_ln:
                wxCb.setSelected(false);
                aliCb.setSelected(true);
                break;
            case R.id.vip_call:
                // Dials the same number that is shown in the notice text.
                CommonUtils.getInstance().call(this, UserInfoUtils.getInstance().get400());
                break;
        }
    }

    /**
     * On success, the adapter and ls_viptype are cleared and refilled from the same list so their
     * indexes match; on error, only the adapter is cleared.
     */
    private void getData() {
        Map<String, Object> params = new HashMap();
        Observable<HttpResult<List<GoldMemberTimeListModel>>> ob = Api.getDefault().GoldMemberTimeList();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoldMemberTimeListModel>>(BuyVipActivity.this) {
            @Override
            protected void _onNext(List<GoldMemberTimeListModel> ls) {
                adapter.clear();
                ls_viptype.clear();
                adapter.addAll(ls);
                ls_viptype.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.clear();
            }
        }, "GoldMemberTimeList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    //获取微信支付数据
    private void getDataWxPay() {
        // getDataAliPay sends the same four fields; allmoney and gmt_id come from onViewClicked,
        // which sets them just before calling either pay method.
        Map<String, String> params = new HashMap();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("order_type", "2");
        params.put("allmoney", params_allmoney);
        params.put("gmt_id", params_gmt_id);
        Observable<HttpResult<List<WeixinPayModel>>> ob = Api.getDefault().weixin_pay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<WeixinPayModel>>(BuyVipActivity.this) {
            @Override
            protected void _onNext(List<WeixinPayModel> ls) {
                // Only the first entry is used; an empty list does nothing and leaves order_no
                // unchanged.
                if (ls.size() > 0) {
                    request.appId = MyApplication.APP_ID;
                    // Concatenating "" turns each value into the String that the PayReq fields
                    // need.
                    request.partnerId = ls.get(0).getPartnerid() + "";
                    request.prepayId = ls.get(0).getPrepayid() + "";
                    request.packageValue = ls.get(0).getPackageX() + "";
                    request.nonceStr = ls.get(0).getNoncestr() + "";
                    request.timeStamp = ls.get(0).getTimestamp() + "";
                    request.sign = ls.get(0).getSign() + "";

                    order_no = ls.get(0).getOrder_no();
                    // sendReq hands the signed request to the WeChat app; this method neither
                    // waits for nor reads the outcome.
                    api.sendReq(request);
                }
            }
        }, "weixin_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    //获取支付宝支付数据
    private void getDataAliPay() {
        Map<String, String> params = new HashMap();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("order_type", "2");
        params.put("allmoney", params_allmoney);
        params.put("gmt_id", params_gmt_id);
        Observable<HttpResult<List<AlipayPayModel>>> ob = Api.getDefault().alipay_pay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AlipayPayModel>>(BuyVipActivity.this) {
            @Override
            protected void _onNext(final List<AlipayPayModel> ls) {
                // Only the first entry is used; order_no is stored before the SDK runs so that
                // submit can check it afterwards.
                if (ls.size() > 0) {
                    order_no = ls.get(0).getOrder_no();
                    // payV2 blocks until the user finishes in Alipay, so it runs on a new thread
                    // and the result map comes back through mHandler; the true argument asks the
                    // SDK to show its loading view.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BuyVipActivity.this);
                            Map<String, String> result = alipay.payV2(ls.get(0).getOrderstr(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        }, "alipay_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Asks the server for the status of order_no. Status "1" posts PersonFragmentRfEvent(2), opens
     * PaySuccessActivity with the result model and closes this screen; any other status opens
     * PayFailActivity and keeps this screen open for another try. An empty reply does nothing.
     */
    private void submit() {
        Map<String, String> params = new HashMap();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("order_no", order_no);

        Observable<HttpResult<List<PayResultModel>>> ob = Api.getDefault().check_pay_result(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PayResultModel>>(BuyVipActivity.this) {
            @Override
            protected void _onNext(List<PayResultModel> ls) {
                if (ls.size() > 0) {
                    if (ls.get(0).getPay_status().equals("1")) {
                        EventBus.getDefault().post(new PersonFragmentRfEvent(2));
                        Intent intent_success = new Intent(BuyVipActivity.this, PaySuccessActivity.class);
                        intent_success.putExtra("model", ls.get(0));
                        startActivity(intent_success);
                        finish();
                    } else {
                        Intent intent_fail = new Intent(BuyVipActivity.this, PayFailActivity.class);
                        startActivity(intent_fail);
                    }
                }
            }
        }, "check_pay_result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(BuyVipEvent event) {
        switch (event.getCode()) {
            case 1:
                submit();
                break;
            case 2: {//失败
                Intent intent_fail = new Intent(BuyVipActivity.this, PayFailActivity.class);
                startActivity(intent_fail);
                break;
            }
            case 3: {//失败
                Intent intent_cancel = new Intent(BuyVipActivity.this, PayFailActivity.class);
                startActivity(intent_cancel);
                break;
            }
            default: {//失败
                Intent intent_others = new Intent(BuyVipActivity.this, PayFailActivity.class);
                startActivity(intent_others);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
