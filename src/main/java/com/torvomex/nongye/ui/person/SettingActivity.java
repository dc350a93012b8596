/*
 * Settings screen that shows the image cache size and app version, and handles clearing the cache,
 * calling the service line, changing the password and logging out. Logging out goes through a
 * confirm dialog that clears stored user data, removes the push alias, tells the person page to
 * refresh and opens the login screen.
 */
package com.torvomex.nongye.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.utils.VersionUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.t_cache)
    TextView tCache;
    @BindView(R.id.version)
    TextView version;
    private NormalDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {


        tCache.setText(GlideCacheUtils.getInstances().getCacheSize());
        // Version name is shown with a leading v, for example v1.2 for a version name of 1.2.
        version.setText("v" + VersionUtils.getInstance().getVersionName(this));
    }


    @OnClick({R.id.title_back, R.id.password, R.id.service, R.id.exit, R.id.clean_cache, R.id.f})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.clean_cache:
                //清除缓存
                GlideCacheUtils.getInstances().cleanCatchDisk();
                // Re-read after cleaning so the label shows the size left after the clean.
                tCache.setText(GlideCacheUtils.getInstances().getCacheSize());
                break;
            case R.id.f:
                break;
            case R.id.service:
                // Dials the number returned by get400 through CommonUtils.
                CommonUtils.getInstance().call(this, UserInfoUtils.getInstance().get400());
                break;
            case R.id.exit:
                //清除cache_userinfo
                if (UserInfoUtils.getInstance().getUserId() != null) {
                    // The dialog and its two button listeners are built on first use and reused on
                    // later taps.
                    if (dialog == null) {
                        dialog = new NormalDialog(this);
                        dialog.widthScale(0.8f);
                        dialog.heightScale(0.3f);
                        dialog.content("确认退出登录？").style(NormalDialog.STYLE_TWO).titleTextSize(18);
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //btn1
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //btn2
                                dialog.dismiss();
                                // Order on confirm: clear stored user data, remove the push alias
                                // with sequence 1, post PersonFragmentRfEvent(1), open
                                // LoginActivity, then finish this screen.
                                UserInfoUtils.getInstance().cleanCache();
                                //清除alias
                                JPushInterface.deleteAlias(SettingActivity.this, 1);
                                EventBus.getDefault().post(new PersonFragmentRfEvent(1));
                                Intent intent_login = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent_login);
                                // Finishing removes settings from the back stack, so Back from the
                                // login screen does not return here.
                                finish();
                            }
                        });
                    }
                    dialog.show();
                } else {
                    ToastUtils.getInstance().toastShow("您尚未登录");
                }
                break;

            case R.id.password:
                //跳转修改密码
                if (UserInfoUtils.getInstance().isLogin(this)) {
                    // Started only when isLogin reports a logged-in user; otherwise this case does
                    // nothing.
                    Intent intent_password = new Intent(this, EditPasswordActivity.class);
                    startActivity(intent_password);
                }


                break;

        }
    }

}
