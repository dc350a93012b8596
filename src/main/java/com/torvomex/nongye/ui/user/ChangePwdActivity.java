/*
 * Lets the user change their password. The save button checks that all three fields are filled,
 * then sends the user id and the three typed values in a map built by createMapWithToken. A
 * success message is shown when the request returns, and back closes the screen.
 */
package com.torvomex.nongye.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.et_newAgainPwd)
    EditText etNewAgainPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        setStatusBarWhite();
        // Binding must come before initData, which writes to tvTitle.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.top_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_save:
                // Only emptiness is checked, so a field of spaces counts as filled. The two new
                // entries are not compared here; both are sent as typed.
                if (TextUtils.isEmpty(etOldPwd.getText().toString()) ||
                        TextUtils.isEmpty(etNewPwd.getText().toString()) ||
                        TextUtils.isEmpty(etNewAgainPwd.getText().toString())) {
                    CommonUtils.setWorning(this, "请输入完整信息");
                } else requestChange();
                break;
        }
    }

    /**
     * Reads the fields again at send time instead of reusing the checked values, so it should only
     * be called after the emptiness check.
     */
    private void requestChange() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // The user id comes from the application instance's getUserId_2, not from any field on
        // this screen.
        map.put("user_id", MyApplication.getInstances().getUserId_2());
        map.put("old_password", etOldPwd.getText().toString());
        map.put("new_password", etNewPwd.getText().toString());
        map.put("affirm_password", etNewAgainPwd.getText().toString());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().changePwd(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // On success the screen stays open and the fields keep their text; this subscriber
                // overrides only _onNext.
                CommonUtils.showSuccess(ChangePwdActivity.this, "保存成功");
            }
        }, "saveInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
