/*
 * Changes the user's password. The form first checks that the old password, the new password and
 * its repeat are all filled in, and that the two new entries match; then it sends the old and new
 * passwords to the server. Three checkboxes each switch one field between masked and plain text. A
 * successful reply shows a toast and closes the screen.
 */
package com.torvomex.nongye.ui.person;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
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
import com.torvomex.nongye.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EditPasswordActivity extends BaseActivity {
    @BindView(R.id.password_old)
    EditText passwordOld;
    @BindView(R.id.ck1)
    CheckBox ck1;
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.ck2)
    CheckBox ck2;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.ck3)
    CheckBox ck3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpassword);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back, R.id.login_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.login_bt:
                // The checks run in field order and stop at the first problem, so each tap shows
                // at most one toast.
                if (!TextUtils.isEmpty(passwordOld.getText().toString())) {
                    if (!TextUtils.isEmpty(password1.getText().toString())) {
                        if (!TextUtils.isEmpty(password2.getText().toString())) {
                            if (password1.getText().toString().equals(password2.getText().toString())) {
                                submit();
                            } else {
                                ToastUtils.getInstance().toastShow("两次输入的密码不一致");
                            }
                        } else {
                            ToastUtils.getInstance().toastShow("请再次输入新密码");
                        }
                    } else {
                        ToastUtils.getInstance().toastShow("请输入新密码");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请输入原密码");
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.ck1, R.id.ck2, R.id.ck3})
    void onChecked(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.ck1:
                if (checked) passwordOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                else passwordOld.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case R.id.ck2:
                if (checked) password1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                else password1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case R.id.ck3:
                if (checked) password2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                else password2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
        }
    }

    /**
     * user_id is left out when UserInfoUtils has none. Only password1 is sent as the new password,
     * because password2 served only for the match check.
     */
    private void submit(){
        final Map<String, String> params = new HashMap();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("old_password", passwordOld.getText().toString());
        params.put("new_password", password1.getText().toString());

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().changePwd(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(EditPasswordActivity.this) {
            // The reply list is not read, so any response that reaches _onNext counts as success.
            @Override
            protected void _onNext(List<Object> ls) {
                    ToastUtils.getInstance().toastShow("修改成功");
                    finish();
            }
        }, "changePwd", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
