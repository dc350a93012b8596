/*
 * Lets the user set a new password and sends it, together with a phone number and verification
 * code, to the resetPwd endpoint. onCreate colors the status bar, binds the views, then initData
 * reads phone and code from the launching Intent. A click on login_bt checks that both password
 * fields are filled and equal before setPassword sends the request. On success the screen closes
 * and shows a confirmation toast.
 */
package com.torvomex.nongye.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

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

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.password1)
    EditText et_password;
    @BindView(R.id.password2)
    EditText et_password2;
    /**
     * Overwritten in initData by the Intent extras and becomes null when the extra is absent.
     */
    private String phone = "";
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above the window draws the system bar background in text_primary;
        // StatusBarUtil then sets the color again after the layout is set.
        if (Build.VERSION.SDK_INT >= 23) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.text_primary));
        }
        setContentView(R.layout.activity_setpassword);
        // Must run before any click can arrive, because et_password and et_password2 stay null
        // until binding.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_white), 30);
        initData();
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @OnClick({R.id.login_bt, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.login_bt:
                // The empty check comes first, so a blank field shows "please enter password" even
                // when the two fields match.
                if (!TextUtils.isEmpty(et_password.getText().toString())&&!TextUtils.isEmpty(et_password2.getText().toString())) {
                    // Compares the exact text, so leading or trailing spaces make the two
                    // passwords differ.
                    if(et_password.getText().toString().equals(et_password2.getText().toString())){
                        setPassword();
                    }else{
                        ToastUtils.getInstance().toastShow("两次输入的密码不一致");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请输入密码");
                }
                break;
        }
    }

    private void setPassword(){
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("verify_code",code);
        params.put("password",et_password.getText().toString());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().resetPwd(params);
        // The request is tagged "resetPwd" and tied to the DESTROY event of lifecycleSubject,
        // alongside three boolean flags.
        HttpUtil.getInstance().toSubscribe(ob,new ProgressSubscriber<List<Object>>(this){

            @Override
            protected void _onNext(List<Object> ls) {
                // Runs only when the request succeeds; the screen finishes first and then shows
                // the success toast.
                SetPasswordActivity.this.finish();
                ToastUtils.getInstance().toastShow("密码重置成功，请登录");
            }
        },"resetPwd",
                ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }
}
