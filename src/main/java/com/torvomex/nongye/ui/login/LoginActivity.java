/*
 * Runs the screen for logging in and registering, with a login panel (ln1) and a registration
 * panel (ln2) that the changetologin button swaps between. A login sends the username and
 * password, stores the first returned user record in the private "userinfo" SharedPreferences,
 * posts a PersonFragmentRfEvent and closes the screen. Registration needs a verification code: the
 * verification view starts a 60-second countdown and calls sendAuthCode. A successful register
 * copies the new credentials into the login fields and calls login, so both flows end in the same
 * place. Every request goes through HttpUtil.toSubscribe, which gets this activity's
 * lifecycleSubject.
 */
package com.torvomex.nongye.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class LoginActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these views, so they are null before that call. Fields
     * named login_* belong to the login panel and login2_* to the registration panel.
     */
    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.hidepsd)
    CheckBox hidepsd;
    @BindView(R.id.login_bt)
    FancyButton loginBt;
    /**
     * The registration and verification requests send this field's text as "phone".
     */
    @BindView(R.id.login2_username)
    EditText login2Username;
    @BindView(R.id.verification)
    TextView verification;
    @BindView(R.id.login2_auth)
    EditText login2Auth;
    @BindView(R.id.login2_name)
    EditText login2_name;
    @BindView(R.id.login2_raelname)
    EditText login2_raelname;
    @BindView(R.id.hidepsd2_1)
    CheckBox hidepsd21;
    @BindView(R.id.login2_password1)
    EditText login2Password1;
    @BindView(R.id.hidepsd2_2)
    CheckBox hidepsd22;
    @BindView(R.id.login2_password2)
    EditText login2Password2;
    @BindView(R.id.login2_bt)
    FancyButton login2Bt;
    @BindView(R.id.forget2)
    TextView forget2;
    @BindView(R.id.changetologin)
    FancyButton bt_change;
    @BindView(R.id.back)
    LinearLayout ln_back;
    @BindView(R.id.ln1)
    LinearLayout ln1;
    @BindView(R.id.ln2)
    LinearLayout ln2;
    @BindView(R.id.remenber)
    CheckBox remenber;
    @BindView(R.id.remenber2)
    CheckBox remenber2;
    /**
     * initData sets both of these, and the login success callback writes through editor.
     */
    private SharedPreferences sp_user = null;
    private SharedPreferences.Editor editor;
    /**
     * Holds a reference to this activity, set in onCreate, so the timer's onTick can check
     * isFinishing before it updates the label.
     */
    private LoginActivity loginActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // setContentView has to run first, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Runs before any click can arrive, so editor is ready by the time a login succeeds.
        initData();
        loginActivity = this;
    }

    @Override
    protected void initData() {
        // Uses the application context, so the same "userinfo" file is reached no matter which
        // component reads it.
        sp_user= MyApplication.getContext().getSharedPreferences("userinfo",MODE_PRIVATE);
        editor=sp_user.edit();
    }

    @OnClick({R.id.changetologin, R.id.verification, R.id.login_bt, R.id.login2_bt, R.id.forget, R.id.back,R.id.forget2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks the fields in order (username, then password). The first empty one shows a
            // toast and stops without a request.
            case R.id.login_bt:
                if (TextUtils.isEmpty(loginUsername.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入用户名");
                    break;
                }else if (TextUtils.isEmpty(loginPassword.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入密码");
                    break;
                }else{
                    login();
                }
                break;
            // The countdown starts and the view is made unclickable before the request goes out.
            // It stays disabled for the full 60 seconds even if sending fails, and only the
            // timer's onFinish enables it again.
            case R.id.verification:
                if(TextUtils.isEmpty(login2Username.getText().toString())){
                    ToastUtils.getInstance().toastShow("请输入手机号");
                    break;
                }else{
                    timer.start();
                    verification.setClickable(false);
                    verification.setTextColor(getResources().getColor(R.color.text_gray_99));
                    sendAuthCode();
                }
                break;
            // Whichever panel is visible gets hidden and the other is shown. The button label
            // switches to the name of the panel it would now open.
            case R.id.changetologin:
                if(ln1.getVisibility()==View.VISIBLE){
                    ln1.setVisibility(View.GONE);
                    ln2.setVisibility(View.VISIBLE);
                    bt_change.setText("登录");
                }else{
                    ln2.setVisibility(View.GONE);
                    ln1.setVisibility(View.VISIBLE);
                    bt_change.setText("注册");
                }
                break;
            case R.id.back:
                finish();
                break;
            // Both forget links, one on each panel, open FindPasswordActivity without closing this
            // screen.
            case R.id.forget:
            case R.id.forget2:
                Intent intent_forget=new Intent(this,FindPasswordActivity.class);
                startActivity(intent_forget);
                break;
            // Checks run in this order: phone, code, member name, real name, both passwords
            // present, then passwords equal. For example, "abc" and "abd" pass the emptiness check
            // but fail equality, so nothing is sent.
            case R.id.login2_bt:
                if (TextUtils.isEmpty(login2Username.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入手机号");
                    break;
                }else if (TextUtils.isEmpty(login2Auth.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入验证码");
                    break;
                }else if (TextUtils.isEmpty(login2_name.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入会员名");
                    break;
                }else if (TextUtils.isEmpty(login2_raelname.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入真实姓名");
                    break;
                }else if (TextUtils.isEmpty(login2Password1.getText().toString())||TextUtils.isEmpty(login2Password2.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入密码");
                    break;
                }else if (!login2Password1.getText().toString().equals(login2Password2.getText().toString())) {
                    ToastUtils.getInstance().toastShow("两次输入的密码不一致");
                    break;
                }else{
                    registerLogin();
                }
                break;
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. The field is created when the activity instance is
     * built, but it only reads views when it ticks, which happens after start() in the click
     * handler.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if(!loginActivity.isFinishing()){
                // Integer division shows whole seconds left, for example 59400 ms left becomes 59.
                verification.setText( (millisUntilFinished / 1000) + "秒后可重发");
            }
        }
        @Override
        public void onFinish() {
            // Enables the view again, restores its primary colour and resets the label so the user
            // can ask for a new code.
            verification.setClickable(true);
            verification.setTextColor(getResources().getColor(R.color.color_primary));
            verification.setText("获取验证码");
            timer.cancel();
        }
    };

    //登陆
    private void login(){
        // The server expects the password under the key "pwd", while registration sends it under
        // "password".
        Map<String, String> params = new HashMap<>();
        params.put("username", loginUsername.getText().toString());
        params.put("pwd", loginPassword.getText().toString());
        Observable<HttpResult<List<UserInfoModel>>> ob= Api.getDefault().login(params);
        // The request gets the tag "login", the DESTROY event and this activity's
        // lifecycleSubject. The success and error handling sit in the ProgressSubscriber overrides
        // below.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoModel> ls) {
                // The list must hold at least one record, and only the first is stored. Every
                // value is a String taken straight from the model.
                editor.putString("user_id",ls.get(0).getUser_id());
                // Saves the time of this login, formatted by GetTime with mode 2.
                editor.putString("date", GetTime.getInstance().FormatTime(2));
                editor.putString("username",ls.get(0).getUsername());
                editor.putString("realname",ls.get(0).getRealname());
                editor.putString("province",ls.get(0).getProvince());
                editor.putString("city",ls.get(0).getCity());
                // The key is spelled "distract" but holds the district value, so code that reads
                // this preference must use the same spelling.
                editor.putString("distract",ls.get(0).getDistrict());
                editor.putString("company_id",ls.get(0).getCompany_id());
                editor.putString("status",ls.get(0).getStatus());
                editor.putString("phone",ls.get(0).getPhone());
                editor.putString("money",ls.get(0).getMoney());
                editor.putString("qq",ls.get(0).getQq());
                editor.putString("email",ls.get(0).getEmail());
                editor.putString("usertype",ls.get(0).getUsertype());
                editor.putString("expires_time",ls.get(0).getExpires_time());
                editor.putString("idcard",ls.get(0).getIdcard());
                editor.putString("pin_status",ls.get(0).getPin_status());
                editor.putString("profile_photos",ls.get(0).getProfile_photos());
                editor.putString("profile",ls.get(0).getProfile());
                editor.putString("position",ls.get(0).getPosition());
                editor.putString("dep_id",ls.get(0).getDep_id());
                editor.putString("company_name",ls.get(0).getCompany_name());
                editor.putString("logistics_status",ls.get(0).getLogistics_status());
                editor.putString("individual_auth_value",ls.get(0).getIndividual_auth_value());
                editor.putString("individual_auth_status",ls.get(0).getIndividual_auth_status());
                editor.putString("company_auth_value",ls.get(0).getCompany_auth_value());
                editor.putString("company_auth_status",ls.get(0).getCompany_auth_status());
                editor.putString("info_dep_auth_value",ls.get(0).getInfo_dep_auth_value());
                editor.putString("info_dep_auth_status",ls.get(0).getInfo_dep_auth_status());
                editor.putString("car_auth_value",ls.get(0).getCar_auth_value());
                editor.putString("car_auth_status",ls.get(0).getCar_auth_status());
                editor.putString("address",ls.get(0).getAddress());
                // commit writes synchronously, so the stored user data is in place before the
                // event below is posted and the activity finishes.
                editor.commit();
                // Clears the typed credentials before the screen closes.
                loginUsername.setText("");
                loginPassword.setText("");
                // Tells EventBus subscribers to refresh after the login, using an event built with
                // the value 1.
                EventBus.getDefault().post(new PersonFragmentRfEvent(1));
                ToastUtils.getInstance().toastShow("登陆成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only delegates to ProgressSubscriber, so any error display comes from that
                // class.
                super.onError(e);
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
    //注册
    private void registerLogin(){
        // The member name goes under "username", the phone field under "phone", and only the first
        // password field is sent, since the click handler has already checked that both match.
        Map<String, String> params = new HashMap<>();
        params.put("username",login2_name.getText().toString());
        params.put("phone",login2Username.getText().toString());
        params.put("realname",login2_raelname.getText().toString());
        params.put("password",login2Password1.getText().toString());
        params.put("verify_code",login2Auth.getText().toString());
        Observable<HttpResult<List<Object>>> ob= Api.getDefault().register(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // login() reads its credentials from the login fields, so the new member name and
                // password are copied there first. A failed automatic login therefore leaves them
                // filled in for a retry.
                loginUsername.setText(login2_name.getText().toString());
                loginPassword.setText(login2Password1.getText().toString());
                login();
            }

            @Override
            public void onError(Throwable e) {
                // Runs the shared error handling first. Only an exception whose message exactly
                // matches the server's already-registered text switches to the login panel; any
                // other error leaves the registration panel showing.
                super.onError(e);
                if("手机已经注册过!".equals(e.getMessage())){
                    ln2.setVisibility(View.GONE);
                    ln1.setVisibility(View.VISIBLE);
                    bt_change.setText("注册");
                    ToastUtils.getInstance().toastShow("手机已经注册过，请登录！");
                }
            }
        }, "register", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
    private void sendAuthCode(){
        Map<String, String> params = new HashMap<>();
        // Sends the phone typed in the registration panel together with the fixed code_type value
        // "1".
        params.put("phone",login2Username.getText().toString());
        params.put("code_type","1");
        Observable<HttpResult<List<Object>>> ob= Api.getDefault().sendCode(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // The toast only confirms that the server accepted the request, because the code
                // itself arrives outside the app.
                ToastUtils.getInstance().toastShow("验证码已发送");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, "sendCode", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnCheckedChanged({R.id.hidepsd, R.id.hidepsd2_1, R.id.hidepsd2_2,R.id.remenber,R.id.remenber2})
    public void OnCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.hidepsd:
                loginPassword.setInputType(b ? InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case R.id.hidepsd2_1:
                login2Password1.setInputType(b ? InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case R.id.hidepsd2_2:
                login2Password2.setInputType(b ? InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;

        }
    }
}
