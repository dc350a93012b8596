/*
 * Runs the first step of password recovery. The user asks for a verification code for a phone
 * number, then submits that code for server verification. A 60-second countdown disables the
 * resend control while it runs. Both requests go through HttpUtil.toSubscribe with a
 * ProgressSubscriber bound to this activity. Only a successful verification opens
 * SetPasswordActivity, which receives the phone and the code, and then this screen finishes.
 */
package com.torvomex.nongye.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.login_auth)
    EditText loginAuth;
    @BindView(R.id.login_username)
    EditText loginUsername;

    /**
     * Self-reference read by the timer so that ticks skip updating the label once the activity is
     * finishing.
     */
    private FindPasswordActivity findPasswordActivity;
    @BindView(R.id.verification)
    TextView verification;

    /**
     * Counts down 60 seconds in 1-second ticks; the label shows whole seconds left, so 42500 ms
     * remaining shows as 42.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!findPasswordActivity.isFinishing()) {
                verification.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the control is clickable again and its color and text are
            // restored, so a new code can be requested.
            verification.setClickable(true);
            verification.setTextColor(getResources().getColor(R.color.color_primary));
            verification.setText("获取验证码");
            timer.cancel();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findPasswordActivity=this;
        // On API 23 and above, the window draws its own status bar background so a custom status
        // bar color can be applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.text_primary));
        }
        setContentView(R.layout.activity_findpassword);
        ButterKnife.bind(this);
        // Runs after setContentView so the status bar tint applies to the laid-out window, with
        // alpha 30.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_white), 30);
        initData();
        findPasswordActivity=this;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.login_bt, R.id.verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // A code must be entered before verification is attempted; the phone field is sent
                // as it stands.
                if (!TextUtils.isEmpty(loginAuth.getText().toString())) {
                    authAuth();
                } else {
                    ToastUtils.getInstance().toastShow("请输入验证码");
                }
                break;
            case R.id.verification:
                if (!TextUtils.isEmpty(loginUsername.getText().toString())) {
                    // The countdown starts and the control is disabled before the request is sent,
                    // so the resend wait applies even if sending fails.
                    timer.start();
                    verification.setClickable(false);
                    verification.setTextColor(getResources().getColor(R.color.text_gray_99));
                    sendAuthCode();
                } else {
                    ToastUtils.getInstance().toastShow("请输入手机号");
                }
                break;
        }
    }

    /**
     * Posts the phone as typed, with code_type "2", to sendCode; on success it only shows a toast
     * confirming that the code was sent.
     */
    private void sendAuthCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", loginUsername.getText().toString());
        params.put("code_type", "2");

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().sendCode(params);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<Object>>(this) {
                    @Override
                    protected void _onNext(List<Object> ls) {
                        ToastUtils.getInstance().toastShow("验证码已发送");
                    }
                }
                , "sendCode", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Sends the phone, the entered code, is_phone "1" and code_type "2" to codeVerify. Only on a
     * successful result does it pass the phone and code to SetPasswordActivity, which needs them
     * for the next step.
     */
    private void authAuth() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", loginUsername.getText().toString());
        params.put("verify_code", loginAuth.getText().toString());
        params.put("is_phone", "1");
        params.put("code_type", "2");

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().codeVerify(params);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<Object>>(this) {
                    @Override
                    protected void _onNext(List<Object> ls) {
                        Intent intent=new Intent(FindPasswordActivity.this,SetPasswordActivity.class);
                        intent.putExtra("phone",loginUsername.getText().toString());
                        intent.putExtra("code",loginAuth.getText().toString());
                        startActivity(intent);
                        // Finishing removes this screen, so Back from setting the password does
                        // not return to code entry.
                        finish();
                    }
                }
                , "cacheKey", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
