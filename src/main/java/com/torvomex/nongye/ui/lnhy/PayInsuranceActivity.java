/*
 * Pays a deposit or freight order by WeChat or Alipay, chosen through two rows that keep one
 * checkbox selected. Confirm sends the parameters from params to the server endpoint for the
 * chosen channel. The Alipay path runs the SDK on a worker thread and returns its result through
 * mHandler, which calls onDataSynEvent directly. That method also receives BuyVipEvent from the
 * default EventBus on the main thread. A success posts PayInsuranceSuccessEvent, which
 * ConfirmFrightActivity listens for to close itself.
 */
package com.torvomex.nongye.ui.lnhy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PayInsuranceSuccessEvent;
import com.torvomex.nongye.models.pay.AlipayPayModel;
import com.torvomex.nongye.models.pay.BuyVipEvent;
import com.torvomex.nongye.models.pay.PayResult;
import com.torvomex.nongye.models.pay.WeixinPayModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

/**
 * 支付保证金 / 运费：extras id、money、pay_type（insurance 保证金，freight 运费）；微信或支付宝
 */
public class PayInsuranceActivity extends BaseActivity {
    /**
     * The what code that tags Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    TextView tvTitle;
    TextView tvMoney;
    CheckBox wxCb;
    CheckBox aliCb;

    /**
     * Read once in initData; pay_type decides both the title and the order type.
     */
    private String id, money, pay_type;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_insurance);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        wxCb = (CheckBox) findViewById(R.id.wx_cb);
        aliCb = (CheckBox) findViewById(R.id.ali_cb);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.top_back).setOnClickListener(listener);
        findViewById(R.id.wx_ln).setOnClickListener(listener);
        findViewById(R.id.ali_ln).setOnClickListener(listener);
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        pay_type = getIntent().getStringExtra("pay_type");
        tvTitle.setText("insurance".equals(pay_type) ? "支付保证金" : "支付运费");
        tvMoney.setText("¥" + money);
        // Alipay starts selected. The choice is held in the selected state, not the checked state,
        // and tv_confirm reads that same state.
        aliCb.setSelected(true);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.wx_ln:
                wxCb.setSelected(true);
                aliCb.setSelected(false);
                break;
            case R.id.ali_ln:
                wxCb.setSelected(false);
                aliCb.setSelected(true);
                break;
            case R.id.tv_confirm:
                // Anything other than a selected WeChat row goes to Alipay.
                if (wxCb.isSelected()) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    private Map<String, String> params() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("object_id", id);
        // 订单类型：4 保证金，5 运费
        map.put("order_type", "insurance".equals(pay_type) ? "4" : "5");
        return map;
    }

    private void aliPay() {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().alipay_pay(params()), new ProgressSubscriber<List<AlipayPayModel>>(this) {
            @Override
            protected void _onNext(final List<AlipayPayModel> ls) {
                if (ls.isEmpty()) {
                    return;
                }
                // payV2 阻塞到支付结束，放在子线程，结果交给主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The second argument asks the SDK to show its loading view. The result
                        // map is passed unchanged to the handler.
                        Map<String, String> result = new PayTask(PayInsuranceActivity.this).payV2(ls.get(0).getOrderstr(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }).start();
            }
        }, "alipay_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void wxPay() {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().wx_pay(params()), new ProgressSubscriber<List<WeixinPayModel>>(this) {
            @Override
            protected void _onNext(List<WeixinPayModel> ls) {
                if (ls.isEmpty()) {
                    return;
                }
                PayReq request = new PayReq();
                request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                // Concatenating with "" turns each value into text, so a null field becomes the
                // text "null".
                request.partnerId = "" + ls.get(0).getPartnerid();
                request.prepayId = "" + ls.get(0).getPrepayid();
                request.packageValue = "" + ls.get(0).getPackageX();
                request.nonceStr = "" + ls.get(0).getNoncestr();
                request.timeStamp = "" + ls.get(0).getTimestamp();
                request.sign = "" + ls.get(0).getSign();
                // sendReq only hands the request to WeChat; the outcome does not come back through
                // this call.
                api.sendReq(request);
            }
        }, "weixin_pay", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 才算支付成功
                onDataSynEvent(new BuyVipEvent(TextUtils.equals(payResult.getResultStatus(), "9000") ? 1 : 2, payResult.getResult()));
            }
        }
    };

    /**
     * 1 成功；2 失败，3 取消
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(BuyVipEvent event) {
        // Success both notifies other screens and shows the success view. Code 3 shows a cancel
        // toast, and any other code shows a failure.
        if (event.getCode() == 1) {
            EventBus.getDefault().post(new PayInsuranceSuccessEvent());
            CommonUtils.showSuccess(this, "支付成功");
        } else {
            ToastUtils.getInstance().toastShow(event.getCode() == 3 ? "支付已取消" : "支付失败");
        }
    }
}
