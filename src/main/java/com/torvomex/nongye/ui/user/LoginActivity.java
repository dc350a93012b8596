/*
 * Runs the login screen, which offers password, SMS-code, QQ and WeChat login. The shared field
 * loginType picks the mode: the tip text toggles it between 1 and 2, the QQ and WeChat callbacks
 * set 4 or 3, and changeLoginFlag restores 1 or 2 from the get-code button's visibility.
 * requestLogin builds one device-info map, chooses the API call by loginType and either opens
 * ChooseIdentityActivity or goes straight to loginSuccess. The identity screen later posts a
 * ChooseIdentityEvent that brings control back to loginSuccess. loginSuccess saves the user,
 * notifies other screens, sets the push alias and fetches the forbidden-word rules; the activity
 * finishes only when that last request ends, whether it succeeds or fails.
 */
package com.torvomex.nongye.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.ServiceEditSuccessEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.user.ChooseIdentityEvent;
import com.torvomex.nongye.models.user.ForbidRulesModel;
import com.torvomex.nongye.models.user.LoginTypeEvent;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.LogUtils;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.ChooseIdentityActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.SPUtils;
import com.torvomex.nongye.utils.SystemUtil;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * All bound views are filled by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_getMsg)
    TextView tvGetMsg;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_msgLogin_Tip)
    TextView tvMsgLoginTip;
    @BindView(R.id.iv_pwdicon)
    ImageView ivPwdicon;

    /**
     * Sixty-second countdown with one-second ticks that relabels and disables tvGetMsg; it is
     * created in initData, started from getMsgCode and requestMsgCode, and cancelled in onStop.
     */
    private CountDownTimer timer;
    private UMShareAPI umShareAPI;
    /**
     * requestLogin, login and the request's onError all branch on this value, so it must be set
     * before requestLogin runs.
     */
    private int loginType = 1;//登陆类型  1：账号密码 2：短信验证码 3：微信登陆 4：QQ登陆
    /**
     * Set only in the QQ and WeChat onComplete callbacks; sent to thirdLogin and, on error code
     * 410, passed to the bind screen.
     */
    private String unionid, openid;
    /**
     * Holds the last login response so loginSuccess can read it even when it runs later, from a
     * ChooseIdentityEvent.
     */
    private List<UserInfoModel> ls;
    private Observable ob;
    private UserInfoModel userInfoModel;

    /**
     * Values of the "type" extra that tell RegisterActivity which flow to show; all three screens
     * are the same activity.
     */
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_FORGET = "forget";
    public static final String TYPE_BIND = "bind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initData, which adds a listener to etPhone and changes
        // tvGetMsg.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the LoginTypeEvent and
        // ChooseIdentityEvent handlers are live for the whole activity lifetime.
        EventBus.getDefault().register(this);
        //share所需配置初始化
        UMShareConfig config = new UMShareConfig();
        // The config is applied before the instance is kept in umShareAPI, so every
        // getPlatformInfo call uses it.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        umShareAPI = UMShareAPI.get(this);
        //定时器
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: with 42,700 ms left the label reads
                // "42s后重试".
                String sTime = (millisUntilFinished / 1000) + "s后重试";
                changegetcodestatus(1, sTime);
            }

            @Override
            public void onFinish() {
                // Restores the enabled red button when the sixty seconds end.
                changegetcodestatus(0, "");
            }
        };

        //监听手机号
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-code button is enabled only while the whole text passes
                // CommonUtils.isPhoneNumber; each keystroke re-checks it.
                String stringPhone = s.toString();
                if (CommonUtils.isPhoneNumber(stringPhone)) {
                    tvGetMsg.setBackground(getResources().getDrawable(R.drawable.red_solid_15));
                    tvGetMsg.setTextColor(getResources().getColor(R.color.white));
                    tvGetMsg.setEnabled(true);
                } else {
                    tvGetMsg.setBackground(getResources().getDrawable(R.drawable.gray_stroke_15));
                    tvGetMsg.setTextColor(getResources().getColor(R.color.gray_d7c3c3));
                    tvGetMsg.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Status 1 shows the countdown text on a grey, disabled button; any other status restores the
     * red, enabled "获取验证码" button and ignores sTime.
     */
    private void changegetcodestatus(int status, String sTime) {
        if (status == 1) {
            tvGetMsg.setText(sTime);
            tvGetMsg.setBackground(getResources().getDrawable(R.drawable.gray_stroke_15));
            tvGetMsg.setTextColor(getResources().getColor(R.color.gray_d7c3c3));
            tvGetMsg.setEnabled(false);
        } else {
            tvGetMsg.setText("获取验证码");
            tvGetMsg.setBackground(getResources().getDrawable(R.drawable.red_solid_15));
            tvGetMsg.setTextColor(getResources().getColor(R.color.white));
            tvGetMsg.setEnabled(true);
        }
    }

    /**
     * One handler for every bound click; it dispatches on the view id.
     */
    @OnClick({R.id.top_back, R.id.ll_qq_login, R.id.ll_wx_login, R.id.tv_forget, R.id.tv_getMsg, R.id.tv_register, R.id.tv_login, R.id.tv_msgLogin_Tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_getMsg:
                getMsgCode();
                break;
            case R.id.tv_forget://忘记密码
                // Forgot password and register both open RegisterActivity and differ only in the
                // "type" extra.
                Intent intentForget = new Intent(this, RegisterActivity.class);
                intentForget.putExtra("type", TYPE_FORGET);
                startActivity(intentForget);
                break;
            case R.id.tv_register:
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                intentRegister.putExtra("type", TYPE_REGISTER);
                startActivity(intentRegister);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.ll_qq_login://qq授权登陆
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // loginType must be set before requestLogin, which uses it to choose
                        // thirdLogin and to send login_type "4".
                        loginType = 4;
                        unionid = map.get("unionid");
                        openid = map.get("openid");
                        Set<String> it = map.keySet();
                        for (String m : it) {
                            // Only the keys of the returned map are logged, not their values.
                            LogUtils.d("flag", m);
                        }
                        requestLogin();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.d("flag", "qq错误");
                        // Puts loginType back to 1 or 2, so a 3 or 4 left over from an earlier
                        // third-party attempt does not send the next manual login to thirdLogin.
                        changeLoginFlag();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        LogUtils.d("flag", "qq取消");
                        changeLoginFlag();
                    }
                });
                break;
            case R.id.ll_wx_login://微信授权登陆
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Same flow as QQ, but loginType 3 marks a WeChat login.
                        loginType = 3;
                        unionid = map.get("unionid");
                        openid = map.get("openid");
                        Set<String> it = map.keySet();
                        for (String m : it) {
                            LogUtils.d("flag", m);
                        }
                        requestLogin();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.d("flag", "wx错误");
                        changeLoginFlag();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        LogUtils.d("flag", "wx取消");
                        changeLoginFlag();
                    }
                });
                break;
            case R.id.tv_msgLogin_Tip:
                // Switches only between modes 1 and 2; from 3 or 4 nothing switches and the field
                // is just cleared.
                if (loginType == 1) {
                    setMsgLoginState();
                    loginType = 2;
                } else if (loginType == 2) {
                    setAccountLoginState();
                    loginType = 1;
                }
                // The same field holds either the password or the SMS code, so it is emptied when
                // the meaning changes.
                etPwd.setText("");
                break;
        }
    }

    private void changeLoginFlag() {
        // setMsgLoginState makes the get-code button visible and setAccountLoginState hides it, so
        // visibility shows which manual mode the screen is in.
        if (tvGetMsg.getVisibility() == View.VISIBLE) {
            loginType = 2;
        } else {
            loginType = 1;
        }
    }

    private void login() {
        // Checks the phone first, then the password or code field; the second message depends on
        // loginType. The phone format is not checked here.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            if (!TextUtils.isEmpty(etPwd.getText().toString())) {
                requestLogin();
            } else {
                if (loginType == 1) {
                    showToast("请输入密码");
                } else {
                    showToast("请输入验证码");
                }
            }
        } else {
            showToast("请输入手机号");
        }
    }

    private void requestLogin() {
        // Each SystemUtil value falls back to "", so every device key is always present in the
        // request.
        final Map<String, String> map = MapUtils.createMap();
        if (!TextUtils.isEmpty(SystemUtil.getSystemVersion())) {
            map.put("system_version", SystemUtil.getSystemVersion());
        } else map.put("system_version", "");
        if (!TextUtils.isEmpty(SystemUtil.getSystemModel())) {
            map.put("system_model", SystemUtil.getSystemModel());
        } else map.put("system_model", "");
        if (!TextUtils.isEmpty(SystemUtil.getDeviceBrand())) {
            map.put("device_brand", SystemUtil.getDeviceBrand());
        } else map.put("device_brand", "");
        if (!TextUtils.isEmpty(SystemUtil.getLocalVersionName())) {
            map.put("version_name", SystemUtil.getLocalVersionName());
        } else map.put("version_name", "");
        if (!TextUtils.isEmpty(SystemUtil.getLocalVersion())) {
            map.put("version_code", SystemUtil.getLocalVersion());
        } else map.put("version_code", "");
        if (!TextUtils.isEmpty(SystemUtil.getIMEI())) {
            map.put("identifier_number", SystemUtil.getIMEI());
        } else map.put("identifier_number", "");
        // Location values come from SPUtils and default to "" when nothing is stored.
        map.put("location", (String) SPUtils.get(this, "location", ""));
        map.put("longitude", (String) SPUtils.get(this, "longitude", ""));
        map.put("latitude", (String) SPUtils.get(this, "atitude", ""));

        if (loginType == 1) { // 账号密码登陆
            map.put("phone", etPhone.getText().toString());
            map.put("password", etPwd.getText().toString());
            ob = Api.getDefault().pwdLogin(map);
        } else if (loginType == 2) {//短信登陆
            map.put("phone", etPhone.getText().toString());
            map.put("code", etPwd.getText().toString());
            ob = Api.getDefault().msgLogin(map);
        } else if (loginType == 3 || loginType == 4) {//3微信授权登陆，4 qq授权登录
            // login_type goes as a string, "3" or "4"; unionid is added only when non-empty, while
            // openid is always put.
            map.put("login_type", loginType + "");
            if (!TextUtils.isEmpty(unionid)) {
                map.put("unionid", unionid);
            }
            map.put("openid", openid);
            ob = Api.getDefault().thirdLogin(map);
        }


        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoModel> ls) {
                // Keeps the response for loginSuccess, which may run now or after the identity
                // screen answers.
                LoginActivity.this.ls = ls;
                // Only the first entry's show_tag is read; "1" opens the identity chooser with
                // that entry's token and send_type "login", which the ChooseIdentityEvent handler
                // matches.
                if (ls.get(0).getShow_tag().equals("1")) {//1 显示选择角色
                    Intent intent = new Intent(LoginActivity.this, ChooseIdentityActivity.class);
                    intent.putExtra("send_type", "login");
                    intent.putExtra("token", ls.get(0).getToken());
                    startActivity(intent);
                } else {
                    loginSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // This onError replaces the default handling, so it closes the progress dialog
                // itself.
                dismissProgressDialog();
                // Network loss is checked first, so an offline failure shows one generic toast
                // whatever the login type.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (loginType == 3 || loginType == 4) {//微信,qq授权登陆失败错误
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        // Code 410 opens RegisterActivity in bind mode with the third-party ids
                        // and login_type, so the account can be linked to a phone number.
                        if (apiException.getCode() == 410) {//code410 该授权信息未绑定任何手机号码
                            //绑定
                            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                            intent.putExtra("type", TYPE_BIND);
                            intent.putExtra("unionid", unionid);
                            intent.putExtra("openid", openid);
                            intent.putExtra("login_type", loginType + "");
                            startActivity(intent);
                        } else {
                            // Other third-party API errors return loginType to 1 or 2 and show the
                            // server message.
                            changeLoginFlag();
                            ToastUtils.getInstance().toastShow(e.getMessage());
                        }
                    }
                } else {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                }
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void loginSuccess() {
        // Order matters: the user info is saved before the events tell the "mine" and service
        // pages to refresh. The activity is not finished here but in getForidRules' callbacks.
        UserInfoUtils.saveInfo(this, ls);//保存用户信息
        EventBus.getDefault().post(new UserInfoEvent());
        EventBus.getDefault().post(new ServiceEditSuccessEvent());//登录成功改变我的页面和服务页面信息
        // The JPush alias is the first entry's phone number, set with sequence 1.
        JPushInterface.setAlias(LoginActivity.this, 1, ls.get(0).getPhone());//设置别名
        getForidRules();//获取屏蔽词
    }


    private void getForidRules() {
        Map<String, String> params = MapUtils.createMapWithToken();
        Observable<HttpResult<List<ForbidRulesModel>>> ob = Api.getDefault().forbidRules(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ForbidRulesModel>>(this) {
            @Override
            protected void _onNext(List<ForbidRulesModel> ls) {
                // The old list is deleted before the new one is stored, and deleted on error too,
                // so the stored rules never outlive a failed refresh.
                Hawk.delete("forbid_rules");
                Hawk.put("forbid_rules", ls);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Hawk.delete("forbid_rules");
                finish();
            }
        }, "forbidRules", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getMsgCode() {
        // Empty input and a malformed number give different toasts; the countdown starts as soon
        // as the request is sent, before any answer.
        if (etPhone.getText().toString() != null && etPhone.getText().toString().length() > 0) {
            if (CommonUtils.isPhoneNumber(etPhone.getText().toString())) {
                requestMsgCode();
                timer.start();
            } else {
                showToast("请输入正确的手机号");
            }
        } else {
            showToast("请输入手机号");
        }
    }

    private void requestMsgCode() {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhone.getText().toString());
        map.put("code_type", "3");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().getMsg(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // A successful send calls start again, which restarts the countdown.
                timer.start();
                showToast("发送成功");
            }
        }, "getCode", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 设置账号密码登陆状态
     */
    private void setAccountLoginState() {
        ivPwdicon.setImageResource(R.mipmap.lock);
        etPwd.setHint("请输入密码");
        // Text class plus password variation masks the typed characters.
        etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        tvGetMsg.setVisibility(View.GONE);
        tvMsgLoginTip.setBackground(getResources().getDrawable(R.drawable.red_stroke));
        tvMsgLoginTip.setText("短信验证码登录");
    }

    /**
     * 设置短信登陆状态
     */
    private void setMsgLoginState() {
        ivPwdicon.setImageResource(R.mipmap.msg_code);
        etPwd.setHint("请输入验证码");
        // Code mode accepts digits only.
        etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvGetMsg.setVisibility(View.VISIBLE);
        tvMsgLoginTip.setBackground(null);
        tvMsgLoginTip.setText("密码登录>>");
    }

    //qq,微信登陆失败时接收
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(LoginTypeEvent event) {
        Log.d("flag", "onDataSynEvent: ");
        // Restores loginType to 1 or 2 from the current screen state.
        changeLoginFlag();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ChooseIdentityEvent event) {
        // Only events of type "login" finish a login here, matching the send_type extra set in
        // requestLogin.
        if (event.getType().equals("login")) {
            loginSuccess();//选择角色成功后将eventbus广播回到登录页面执行
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops onTick from touching the views while the activity is stopped.
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to UMShareAPI; the QQ and WeChat UMAuthListener callbacks depend on
        // it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
