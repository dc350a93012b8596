/*
 * Builds the settings screen and routes its row clicks to other screens, cache clearing or logout.
 * Setup shows the image-cache size and app version, and hides the exit row when there is no token.
 * Clearing the cache and confirming logout both wipe the Hawk store, put back the "isfirst" flag
 * and then call getForidRules, which refills "forbid_rules" from the server. Logout also saves the
 * current rules before the wipe so they survive until the refresh replaces them. The two static
 * file helpers work on paths alone and touch no activity state.
 */
package com.torvomex.nongye.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.user.ForbidRulesModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.ChooseIdentityActivity;
import com.torvomex.nongye.ui.mine.FeedBackActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.SPUtils;
import com.torvomex.nongye.utils.VersionUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.mine.PersonInfoActivity;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 描    述：设置界面
 */
public class SettingsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_change_tip)
    TextView tvChangeTip;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Created anew on each logout tap and kept as a field so the cancel listener can dismiss the
     * same instance.
     */
    private NormalDialog logindialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // Runs after ButterKnife.bind, so the bound TextViews are already set when initData writes
        // to them.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置");
        tvCache.setText(GlideCacheUtils.getInstances().getCacheSize());
        tvVersion.setText("v" + VersionUtils.getInstance().getVersionName(this));
        // An empty or null token is treated as logged out, so the exit row is removed from the
        // layout.
        if (TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            llExit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.top_back, R.id.rl_aboutUs, R.id.rl_protocol, R.id.rl_suggest, R.id.rl_clear_cache, R.id.tv_logout,
            R.id.rl_person_info, R.id.rl_change_pwd, R.id.rl_tag, R.id.rl_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_person_info:
                // Opens the screen only when isLogin returns true; otherwise nothing else happens
                // here.
                if (CommonUtils.getInstance().isLogin(this)) {
                    openActivity(PersonInfoActivity.class);
                }
                break;
            case R.id.rl_change_pwd:
                if (CommonUtils.getInstance().isLogin(this)) {
                    openActivity(ChangePwdActivity.class);
                }
                break;

            case R.id.rl_aboutUs:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.rl_protocol:
                // ProtocolActivity receives its title and a "protocol" type through extras.
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("type", "protocol");
                startActivity(intent);
                break;
            case R.id.rl_suggest:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.rl_clear_cache:
                GlideCacheUtils.getInstances().cleanCatchDisk();
                // The size is read again after the disk clean so the row shows the reduced value.
                tvCache.setText(GlideCacheUtils.getInstances().getCacheSize());
                // deleteAll also drops the stored forbid rules, which is why getForidRules is
                // called after the flag is restored.
                Hawk.deleteAll();
                Hawk.put("isfirst", "1");
                getForidRules();
                break;
            case R.id.rl_tag:
                Intent in = new Intent(this, ChooseIdentityActivity.class);
                // The "change" send_type is passed to ChooseIdentityActivity, which tells it this
                // launch comes from settings.
                in.putExtra("send_type", "change");
                startActivity(in);
                break;
            case R.id.tv_logout:
                logindialog = new NormalDialog(this);
                // Flyco scales the dialog to 0.8 of the screen width and 0.3 of its height.
                logindialog.widthScale(0.8f);
                logindialog.heightScale(0.3f);
                logindialog.content("是否退出登录？")
                        .contentTextSize(16f)
                        .style(1)
                        .titleTextSize(18f);
                // The left button only dismisses the dialog; the right one performs the logout.
                logindialog.btnText("我再看看", "残忍拒绝");
                logindialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                logindialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                SPUtils.clear(SettingsActivity.this);
                                // The rules are read before deleteAll, which would erase them.
                                List<ForbidRulesModel> rules = Hawk.get("forbid_rules");
                                Hawk.deleteAll();
                                Hawk.put("isfirst", "1");
                                // When no rules were stored, nothing is put back, so the key stays
                                // absent.
                                if (rules != null) {
                                    Hawk.put("forbid_rules", rules);
                                }
                                // JPush removes the device alias; 1 is the sequence number that
                                // tags this request in JPush's callback.
                                JPushInterface.deleteAlias(SettingsActivity.this, 1);
                                openActivity(LoginActivity.class);
                                // Subscribers to UserInfoEvent receive "exit" and can clear their
                                // own user state.
                                EventBus.getDefault().post(new UserInfoEvent("exit"));
                                // The saved rules were put back after deleteAll. The refresh
                                // request is bound to this activity's DESTROY event, and finish()
                                // follows at once.
                                getForidRules();
                                finish();
                            }
                        });
                logindialog.show();
                break;
            default:
                break;
        }

    }

    private static boolean deleteDir(File dir) {
        // A directory's children are removed depth first; any failure stops the walk and returns
        // false at once.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file the loop is skipped and only this delete runs.
        return dir.delete();// 目录此时为空，可以删除
    }

    /**
     * 删除指定目录下的文件
     *
     * @param filePath         目录路径
     * @param dedeleteThisPath 是否同时删除子目录中的文件
     */
    public static void deleteFolderFile(String filePath, boolean dedeleteThisPath) {
        // Any exception, such as the one raised when listFiles returns null for a path that is not
        // a directory, is caught and printed, so the method does not throw.
        try {
            File file = new File(filePath);
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Plain files at the top level are always deleted, whatever the flag says.
                if (files[i].isFile()) {
                    File photoFile = new File(files[i].getPath());
                    Log.d("photoPath -->> ", photoFile.getPath());
                    photoFile.delete();
                } else {
                    // With the flag set, only the direct children of each subdirectory are
                    // deleted; File.delete fails quietly on a child directory that still has
                    // entries.
                    if (dedeleteThisPath) {
                        File[] myfile = files[i].listFiles();
                        for (int d = 0; d < myfile.length; d++) {
                            File photoFile = new File(myfile[d].getPath());
                            photoFile.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getForidRules() {
        // The request map is built with the user token, as MapUtils.createMapWithToken provides
        // it.
        Map<String, String> params = MapUtils.createMapWithToken();
        Observable<HttpResult<List<ForbidRulesModel>>> ob = Api.getDefault().forbidRules(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ForbidRulesModel>>(this) {
            @Override
            protected void _onNext(List<ForbidRulesModel> ls) {
                // On success the old list is replaced by the server's list, so later readers see
                // only fresh rules.
                Hawk.delete("forbid_rules");
                Hawk.put("forbid_rules", ls);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the key is removed instead of left stale, so callers must handle the
                // rules being absent.
                Hawk.delete("forbid_rules");
            }
        }, "forbidRules", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
