/*
 * Lets the user pick Alipay or WeChat Pay, enter an amount and start a recharge. Confirm sends the
 * amount to the matching server endpoint, passes the returned order data to that platform's SDK,
 * and stores the order number in the shared order_no field. An Alipay result comes back on a
 * worker thread and is routed through mHandler into onDataSynEvent. Any BuyVipEvent posted on the
 * default EventBus reaches the same method on the main thread. Code 1 leads to submit(), which
 * asks the server for the order's pay status and, if it is paid, posts RechargeSuccessEvent and
 * closes; other codes open PayFailActivity.
 */
package com.torvomex.nongye.ui.mine.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.RechargeSuccessEvent;
import com.torvomex.nongye.models.pay.AlipayPayModel;
import com.torvomex.nongye.models.pay.BuyVipEvent;
import com.torvomex.nongye.models.pay.PayResult;
import com.torvomex.nongye.models.pay.PayResultModel;
import com.torvomex.nongye.models.pay.WeixinPayModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class RechargeActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_alipay_tip)
    ImageView ivAlipayTip;
    @BindView(R.id.iv_ali_ck)
    ImageView ivAliCk;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_wx_tip)
    ImageView ivWxTip;
    @BindView(R.id.iv_wx_ck)
    ImageView ivWxCk;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds the latest pay request observable; each aliPay or wxPay call replaces it.
     */
    private Observable ob;
    /**
     * Selected channel, set by the two row clicks and read on confirm: 1 means WeChat, and 0 or
     * any other value means Alipay.
     */
    int pay_type = 0;
    /**
     * One PayReq is reused for every WeChat payment; wxPay overwrites the fields it sets before
     * each sendReq.
     */
    PayReq request = new PayReq();
    private IWXAPI api;
    private String query_id;
    /**
     * Order number of the latest payment started by either channel. submit() sends it to check the
     * result, so starting a second payment before the first result arrives replaces it.
     */
    private String order_no;
    private String pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("账户充值");
        // Registration has to happen before any BuyVipEvent is posted, or onDataSynEvent will not
        // receive it; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // api is created and registered again on each start; the callback in wxPay relies on it
        // being set by the time the server responds.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.top_back, R.id.rl_alipay, R.id.rl_wxpay, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two row clicks only change pay_type and swap the check icons; nothing is sent
            // until confirm.
            case R.id.rl_alipay:
                pay_type = 0;
                ivAliCk.setImageResource(R.mipmap.pay_click);
                ivWxCk.setImageResource(R.mipmap.pay_default);
                break;
            case R.id.rl_wxpay:
                pay_type = 1;
                ivAliCk.setImageResource(R.mipmap.pay_default);
                ivWxCk.setImageResource(R.mipmap.pay_click);
                break;

            case R.id.tv_confirm:
                // Only emptiness is checked here; the text goes to the server unparsed, so any
                // non-empty input such as "abc" still starts a request.
                if(!isEmpty(etMoney.getText().toString())){
                    if(pay_type == 1){
                        wxPay();
                    }else {
                        aliPay();
                    }
                }else {
                    showToast("请输入充值金额");
                }

                break;
            case R.id.top_back:
                finish();
                break;
        }
    }


    private void aliPay() {
        // Token-bearing parameter map; wxPay sends the same order_type and money pair to its own
        // endpoint.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("order_type", "1"); //订单类型 1充值
        params.put("money", etMoney.getText().toString());//金额
        ob = Api.getDefault().alipay_pay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AlipayPayModel>>(this) {
            @Override
            protected void _onNext(final List<AlipayPayModel> ls) {
                // An empty list starts nothing, and order_no keeps its previous value.
                if (ls.size() > 0) {
                    order_no = ls.get(0).getOrder_no();
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // result map is handed back to the main thread through mHandler instead of
                    // being handled here.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(ls.get(0).getOrderstr(), true);
                            Message msg = new Message();
                            // This value must equal SDK_PAY_FLAG, or handleMessage ignores the
                            // result.
                            msg.what = 1;//SDK_PAY_FLAG  1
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


    private void wxPay() {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("order_type", "1"); //订单类型 1充值
        params.put("money", etMoney.getText().toString());//金额
        ob = Api.getDefault().wx_pay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<WeixinPayModel>>(this) {
            @Override
            protected void _onNext(List<WeixinPayModel> ls) {
                if (ls.size() > 0) {
                    request.appId = "YOUR_WECHAT_APP_ID";
                    // Every field comes from the first list item. The + "" concatenation turns
                    // each getter result into a String, so a null value becomes the text "null".
                    request.partnerId = ls.get(0).getPartnerid() + "";
                    request.prepayId = ls.get(0).getPrepayid() + "";
                    request.packageValue = ls.get(0).getPackageX() + "";
                    request.nonceStr = ls.get(0).getNoncestr() + "";
                    request.timeStamp = ls.get(0).getTimestamp() + "";
                    request.sign = ls.get(0).getSign() + "";
                    order_no = ls.get(0).getOrder_no();
                    Log.d("flag", "_onNext: 正常调起支付");
                    // No result is read here; only order_no is kept for a later submit().
                    api.sendReq(request);
                }
            }

        }, "weixin_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast assumes msg.obj is the map returned by payV2, which holds for
                    // SDK_PAY_FLAG messages sent from aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals tolerates a null status, which counts as failure. Only
                    // "9000" gives code 1 and submit(); any other status gives code 2 with
                    // resultInfo, which opens PayFailActivity.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onDataSynEvent(new BuyVipEvent(1, "成功"));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        onDataSynEvent(new BuyVipEvent(2, resultInfo));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(BuyVipEvent event) {
        // Code 1 does not end the flow by itself, because submit() asks the server before closing.
        // Codes 2, 3 and any unknown code all open PayFailActivity.
        switch (event.getCode()) {
            case 1://支付成功
                submit();

                break;
            case 2://支付失败
                Intent intent_fail = new Intent(this, PayFailActivity.class);
                startActivity(intent_fail);
                break;
            case 3://支付取消
            default:
                Intent intent_cancel = new Intent(this, PayFailActivity.class);
                startActivity(intent_cancel);
                break;
        }
    }

    private void submit() {
        Map<String, String> params = MapUtils.createMapWithToken();
        // order_no is whatever the last aliPay or wxPay response stored, or null if none has
        // arrived.
        params.put("order_no", order_no);

        // This local ob shadows the field, so the field still refers to the pay request.
        Observable<HttpResult<List<PayResultModel>>> ob = Api.getDefault().checkPay(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PayResultModel>>(this) {
            @Override
            protected void _onNext(final List<PayResultModel> ls) {
                if (ls.size() > 0) {
                    // Only pay_status "1" counts as paid: RechargeSuccessEvent is posted for
                    // subscribers and the screen closes. An empty list shows neither outcome.
                    if (ls.get(0).getPay_status().equals("1")) {
                        EventBus.getDefault().post(new RechargeSuccessEvent());
                        finish();
                    } else {
                        Intent intent_fail = new Intent(RechargeActivity.this, PayFailActivity.class);
                        startActivity(intent_fail);
                    }
                }
            }

        }, "check_pay_result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData, so a destroyed activity stops
        // receiving BuyVipEvent.
        EventBus.getDefault().unregister(this);
    }
}
