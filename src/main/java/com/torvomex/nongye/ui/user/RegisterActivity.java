/*
 * Drives one screen in three modes, chosen by the "type" intent extra: registering a new account,
 * resetting a forgotten password, or binding a phone number to a third-party login identified by
 * unionid, openid and login_type. Each mode sends the phone number and SMS verification code
 * through the shared Retrofit/RxJava pipeline of Api and HttpUtil. A successful register or bind
 * saves the returned user list, posts UserInfoEvent, sets a JPush alias and opens MainActivity.
 * The 60-second countdown and the phone-number watcher both set the enabled state and look of the
 * get-code button, while bind mode may hand off to ChooseIdentityActivity and complete later when
 * a ChooseIdentityEvent arrives over EventBus.
 */
package com.torvomex.nongye.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.user.ChooseIdentityEvent;
import com.torvomex.nongye.models.user.ForbidRulesModel;
import com.torvomex.nongye.models.user.LoginTypeEvent;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.ChooseIdentityActivity;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.SPUtils;
import com.torvomex.nongye.utils.SystemUtil;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_phoneicon)
    ImageView ivPhoneicon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_msgIcon)
    ImageView ivMsgIcon;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_getMsg)
    TextView tvGetMsg;
    @BindView(R.id.iv_pwdIcon)
    ImageView ivPwdIcon;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.rl_protocol)
    RelativeLayout rlProtocol;
    @BindView(R.id.tv_user_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_user_protocol1)
    TextView tvProtocol2;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.view)
    View view;
    /**
     * Compared against "register", "forget" and "bind" in initData, onViewClicked, requestMsgCode
     * and onDestroy; any other value keeps the layout's own title and button text and makes the
     * submit button do nothing.
     */
    private String type;
    /**
     * Built in initData, started only after the server confirms a code was sent, and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Filled only in bind mode from the intent extras and sent unchanged by requestBind.
     */
    private String unionid, openid, login_type;
    /**
     * Kept in a field rather than a local so loginSuccess can still use the bind response later,
     * when onDataSynEvent fires after the user picks an identity.
     */
    private List<UserInfoModel> bindls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // Runs after ButterKnife.bind, so every bound view is non-null when initData configures
        // it.
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Registration lets onDataSynEvent receive ChooseIdentityEvent; it is paired with the
        // unregister at the end of onDestroy.
        EventBus.getDefault().register(this);
        if (type.equals("register")) {
            tvTitle.setText("新用户注册");
            tvRegister.setText("立即注册");
            tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvProtocol2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else if (type.equals("forget")) {
            tvTitle.setText("忘记密码");
            tvRegister.setText("确认");
            rlProtocol.setVisibility(View.GONE);
        } else if (type.equals("bind")) {
            unionid = getIntent().getStringExtra("unionid");
            openid = getIntent().getStringExtra("openid");
            login_type = getIntent().getStringExtra("login_type");
            tvTitle.setText("绑定手机号");
            // INVISIBLE rather than GONE keeps the space of the password row, divider and protocol
            // row, so the layout does not shift; requestBind reads neither the password nor the
            // checkbox.
            rlPwd.setVisibility(View.INVISIBLE);
            view.setVisibility(View.INVISIBLE);
            rlProtocol.setVisibility(View.INVISIBLE);
            tvRegister.setText("确认");
        }

        // 60000 ms in total with a tick every 1000 ms; with 42300 ms left, integer division gives
        // 42, so the button reads "42s后重试" and stays disabled until onFinish restores it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String s = millisUntilFinished / 1000 + "s后重试";
                changegetcodestatus(1, s);
            }

            @Override
            public void onFinish() {
                changegetcodestatus(0, "");
            }
        };
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String stringPhone = s.toString();
                // The button is enabled only while the typed text passes
                // CommonUtils.isPhoneNumber, and the watcher repaints it on every edit.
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

    @OnClick({R.id.top_back, R.id.tv_getMsg, R.id.tv_register, R.id.rl_protocol, R.id.tv_user_protocol, R.id.tv_user_protocol1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_getMsg:
                getMsgCode();
                break;
            case R.id.tv_register:
                // Submit dispatches on the mode, so one button runs registration, password reset
                // or binding.
                if (type.equals("register")) {
                    getRegister();
                } else if (type.equals("forget")) {
                    forgetPwd();
                } else if (type.equals("bind")) {
                    requestBind();
                }
                break;
            case R.id.rl_protocol:
                // Tapping anywhere on the protocol row toggles the checkbox, and getRegister
                // refuses to submit until it is checked.
                if (cbProtocol.isChecked()) {
                    cbProtocol.setChecked(false);
                } else
                    cbProtocol.setChecked(true);
                break;
            case R.id.tv_user_protocol:
                // Both links open ArticleDetailActivity with a title and a "type" extra, "user"
                // here and "protocol" for the second link.
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("type", "user");
                startActivity(intent);
                break;
            case R.id.tv_user_protocol1:
                Intent intent2 = new Intent(this, ArticleDetailActivity.class);
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("type", "protocol");
                startActivity(intent2);
                break;
        }
    }

    /**
     * 绑定
     */
    private void requestBind() {
        // No local empty checks here, so blank phone or code values go to the server as empty
        // strings. Location values come from SPUtils with "" as the default when nothing is
        // stored.
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhone.getText().toString());
        map.put("unionid", unionid);
        map.put("openid", openid);
        map.put("login_type", login_type);
        map.put("verify_code", etMsg.getText().toString());
        map.put("system_version", SystemUtil.getSystemVersion());//系统版本
        map.put("system_model", SystemUtil.getSystemModel());//系统型号
        map.put("device_brand", SystemUtil.getDeviceBrand());//品牌
        map.put("version_name", SystemUtil.getLocalVersionName());//版本号
        map.put("version_code", SystemUtil.getLocalVersion());//版本号数字
        map.put("identifier_number", SystemUtil.getIMEI());//手机的唯一标识
        map.put("location", (String) SPUtils.get(this, "location", ""));//定位地址
        map.put("longitude", (String) SPUtils.get(this, "longitude", ""));
        map.put("latitude", (String) SPUtils.get(this, "atitude", ""));
        Observable<HttpResult<List<UserInfoModel>>> ob = Api.getDefault().bind(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoModel> ls) {
                bindls = ls;
                // Reading element 0 requires a non-empty response. A show_tag of "1" sends the
                // user to ChooseIdentityActivity with the returned token, leaving this screen
                // open; any other tag finishes the login at once.
                if (bindls.get(0).getShow_tag().equals("1")) {
                    Intent intent = new Intent(RegisterActivity.this, ChooseIdentityActivity.class);
                    intent.putExtra("send_type", "bind");
                    intent.putExtra("token", bindls.get(0).getToken());
                    startActivity(intent);
                } else loginSuccess();
            }
        }, "bind", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Completes the bind path and reads bindls, so it may run only after a bind response has set
     * that field.
     */
    private void loginSuccess() {
        UserInfoUtils.saveInfo(RegisterActivity.this, bindls);//保存用户信息到本地
        EventBus.getDefault().post(new UserInfoEvent());
        JPushInterface.setAlias(RegisterActivity.this, 1, bindls.get(0).getPhone());
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * 修改密码
     */
    private void forgetPwd() {
        Map<String, String> map = MapUtils.createMap();
        // Checks run in the order phone, code, password; the first empty one shows its toast and
        // returns before any request is built.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            map.put("phone", etPhone.getText().toString());
        } else {
            showToast("请输入手机号");
            return;
        }
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            map.put("verify_code", etMsg.getText().toString());
        } else {
            showToast("请输入验证码");
            return;
        }
        if (!TextUtils.isEmpty(etPwd.getText().toString())) {
            map.put("password", etPwd.getText().toString());
        } else {
            showToast("请输入密码");
            return;
        }
        // The response payload is ignored: success only shows a toast and finishes, which returns
        // the user to the previous screen to log in.
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().reset(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoModel> ls) {
                showToast("密码设置成功，请登录");
                finish();
            }
        }, "reset", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //注册
    private void getRegister() {
        Map<String, String> map = MapUtils.createMap();
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            map.put("phone", etPhone.getText().toString());
        } else {
            showToast("请输入手机号");
            return;
        }
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            map.put("verify_code", etMsg.getText().toString());
        } else {
            showToast("请输入验证码");
            return;
        }
        if (!TextUtils.isEmpty(etPwd.getText().toString())) {
            map.put("password", etPwd.getText().toString());
        } else {
            showToast("请输入密码");
            return;
        }
        // The agreement check comes after the field checks, so an empty field's toast is shown
        // first.
        if (!cbProtocol.isChecked()) {
            showToast("请勾选协议");
            return;
        }
        Observable<HttpResult<List<UserInfoModel>>> ob = Api.getDefault().register(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoModel> ls) {
                // Same steps as loginSuccess, but applied directly to this response list without
                // storing it in bindls.
                UserInfoUtils.saveInfo(RegisterActivity.this, ls);//保存用户信息到本地
                EventBus.getDefault().post(new UserInfoEvent());
                JPushInterface.setAlias(RegisterActivity.this, 1, ls.get(0).getPhone());
                openActivity(MainActivity.class);
                finish();
            }
        }, "register", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //发送验证码
    private void getMsgCode() {
        // toString never returns null, so in practice only the length check matters; it separates
        // an empty field from a malformed number.
        if (etPhone.getText().toString() != null && etPhone.getText().toString().length() > 0) {
            boolean isPhone = CommonUtils.isPhoneNumber(etPhone.getText().toString());
            if (isPhone) {
                requestMsgCode();
            } else {
                showToast("请输入正确的手机号");
            }
        } else {
            showToast("请输入手机号");
        }
    }

    //验证码请求
    private void requestMsgCode() {
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhone.getText().toString());
        // Sends code_type "1" for register, "2" for forget and "6" for bind; any other mode sends
        // no code_type at all.
        if (type.equals("register"))
            map.put("code_type", "1");
        else if (type.equals("forget"))
            map.put("code_type", "2");
        else if (type.equals("bind"))
            map.put("code_type", "6");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().getMsg(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                //验证码发送成功后 开始倒计时
                timer.start();
                // Because the timer starts only here, a failed request leaves the button enabled
                // for another try.
                showToast("发送成功");
            }
        }, "getCode", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //禁止相关的规则
    private void getForidRules() {
        // Fetches the rules with a token-bearing map, then replaces any "forbid_rules" entry in
        // Hawk storage with the new list.
        Map<String, String> params = MapUtils.createMapWithToken();
        Observable<HttpResult<List<ForbidRulesModel>>> ob = Api.getDefault().forbidRules(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ForbidRulesModel>>(this) {
            @Override
            protected void _onNext(final List<ForbidRulesModel> ls) {
                Hawk.delete("forbid_rules");
                Hawk.put("forbid_rules", ls);
            }
        }, "forbidRules", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Status 1 shows the given countdown text on a gray, disabled button; any other status ignores
     * the text and restores "获取验证码" on a red, enabled button.
     */
    private void changegetcodestatus(int status, String text) {
        if (status == 1) {
            tvGetMsg.setText(text);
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ChooseIdentityEvent event) {
        // Only events typed "bind" complete the login here; every other type is ignored.
        if (event.getType().equals("bind")) {
            loginSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        timer.cancel();
        if (type.equals("bind")) {
            // Posted on every destroy in bind mode, whether or not the bind succeeded.
            EventBus.getDefault().post(new LoginTypeEvent());
        }
        EventBus.getDefault().unregister(this);
    }
}
