/*
 * Lets the user withdraw money from the account balance to a chosen bank card. On create it loads
 * and shows the balance, and the card row opens ChooseWithDrawBankActivity, whose result fills
 * bank_id and the card display. The code label requests an SMS code and, once the request
 * succeeds, starts a 60-second countdown that disables the label; stopping the activity cancels
 * the countdown. Confirm checks that a card, an amount and a code are present and that the amount
 * parses and does not exceed the known balance. It then submits the withdrawal and posts
 * RechargeSuccessEvent on success.
 */
package com.torvomex.nongye.ui.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.RechargeSuccessEvent;
import com.torvomex.nongye.models.user.MyAccountModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class WithDrawActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.ll_choose_identity)
    LinearLayout llChooseIdentity;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    /**
     * Request code that links onActivityResult back to the bank-card picker.
     */
    private static int intent_requestCode = 2222;
    /**
     * Null until a card is picked in onActivityResult; confirm checks it before anything else.
     */
    private String bank_id;
    private String bank_name;
    private String bank_icon;
    private String bank_no;
    private CountDownTimer timer;
    /**
     * Set from the getData response. While it is still null, confirm falls back to the balance
     * cached in MyApplication.
     */
    private String currentBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        getData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        tvPhoneTip.setText("为确保账户安全，提现需要验证手机，验证码将发至" + MyApplication.getInstances().getPhone() + "，预计到账时间约1~3工作日。");

        // Runs 60 000 ms with 1 000 ms ticks. onTick receives the remaining time and integer
        // division truncates it, so 42 750 ms left shows as 42s.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = millisUntilFinished / 1000 + "s后重试";
                changegetcodestatus(1, text);
            }

            @Override
            public void onFinish() {
                // Re-enables the label so another code can be requested.
                changegetcodestatus(0, "");
            }
        };
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<MyAccountModel>>> ob = Api.getDefault().my_account(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyAccountModel>>(this) {
            @Override
            protected void _onNext(List<MyAccountModel> ls) {
                // Only the first item is read; the label shows the raw balance value.
                MyAccountModel model = ls.get(0);
                // Stored as text so the confirm check parses it the same way as the cached
                // fallback.
                currentBalance = String.valueOf(model.getBalance());
                tvCurrentMoney.setText("当前可用余额" + model.getBalance() + "元");
            }
        }, "my_account", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Status 1 shows the given countdown text and disables the label, which blocks repeat code
     * requests. Any other status restores the default label and ignores text.
     */
    private void changegetcodestatus(int status, String text) {
        if (status == 1) {
            tvGetCode.setText(text);
            tvGetCode.setEnabled(false);
        } else {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    }

    @OnClick({R.id.top_back, R.id.ll_choose_identity, R.id.tv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_identity:
                // The chosen card comes back in onActivityResult under intent_requestCode.
                Intent intent = new Intent(this, ChooseWithDrawBankActivity.class);
                startActivityForResult(intent, intent_requestCode);
                break;

            case R.id.tv_get_code://提现验证码
                // The timer starts in the request's success callback. The code label is
                // disabled while counting down.
                requestMsgCode();
                break;
            case R.id.tv_confirm:
                if (isEmpty(bank_id)) {
                    showToast("请选择银行卡");
                    return;
                }
                if (isEmpty(etMoney.getText().toString())) {
                    showToast("请输入金额");
                    return;
                }
                if (isEmpty(etVerify.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // Compares the amount against the balance fetched in getData(), or the cached
                // balance from MyApplication if that has not arrived yet.
                float money;
                // Non-numeric input such as "1.2.3" stops here with a toast, while "1e3" parses to
                // 1000.
                try {
                    money = Float.parseFloat(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请输入正确的金额");
                    return;
                }
                // Example: with a balance of "100.5", an input of "120" gives 120 > 100.5 and is
                // refused, while "100.5" is equal to the balance and passes.
                String balance = currentBalance != null ? currentBalance : MyApplication.getInstances().getBalance();
                try {
                    if (money > Float.parseFloat(balance)) {
                        showToast("余额不足");
                        return;
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    // Balance unavailable; leave the check to the request.
                }
                // Reached when all fields are present and the amount is not above a parseable
                // balance, or when no balance could be parsed.
                requestWithDraw();

                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    private void requestWithDraw(){
        // Sends the raw text of both fields, so the server gets the same string that was parsed
        // above, not the float.
        Map<String, String> map = MapUtils.createMap();
        map.put("bankcard_id", bank_id);
        map.put("money", etMoney.getText().toString());
        map.put("verify_code", etVerify.getText().toString());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().add_withdraw(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // Any subscriber is notified. Unlike the recharge screen, this one does not finish
                // itself here.
                EventBus.getDefault().post(new RechargeSuccessEvent());
                CommonUtils.showSuccess(WithDrawActivity.this, "提现申请成功");
            }
        }, "add_withdraw", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void requestMsgCode() {
        Map<String, String> map = MapUtils.createMap();
        // The code goes to the phone number cached in MyApplication, the same number shown in the
        // tip text.
        map.put("phone", MyApplication.getInstances().getPhone());
        map.put("code_type","4");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().getMsg(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the label enabled.
                timer.start();
                showToast("发送成功");
            }
        }, "getCode", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so onTick no longer updates views after destruction.
        timer.cancel();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling in onStop means the countdown does not resume on return; the label is
        // restored so a code can be requested again.
        timer.cancel();
        changegetcodestatus(0, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card changes only for the picker's request code with RESULT_OK; a cancelled pick
        // keeps any earlier selection.
        if (requestCode == intent_requestCode) {
            if (resultCode == RESULT_OK) {
                // bank_id is the value confirm later sends; the other three extras only feed the
                // display.
                bank_id = data.getStringExtra("bank_id");
                bank_name = data.getStringExtra("bank_name");
                bank_icon = data.getStringExtra("bank_icon");
                bank_no = data.getStringExtra("bank_no");
                // The card icon is drawn as a circle using the shared GlideUtils options.
                Glide.with(this).load(bank_icon).apply(GlideUtils.getInstance().applyCircle()).into(ivIcon);
                tvName.setText(bank_name);
                tvAccount.setText("(" + bank_no + ")");

            }
        }
    }
}
