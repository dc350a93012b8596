/*
 * Hosts four bottom tabs, each backed by a fragment that stays in one container and is shown or
 * hidden rather than replaced. onCreate builds a Baidu location client and checks location,
 * storage, phone-state and camera permissions. It then starts requests for forbid rules, app
 * config, categories and, when the local city table is empty, cities; results are cached in Hawk
 * or the city table. Once permissions are held, location starts and the server is asked for a
 * newer version, which may force an update. EventBus events switch to tab 2 or restart location,
 * and each location fix is stored through SPUtils.
 */
package com.torvomex.nongye.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.ActivityManager;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.FragmentChangeEvent;
import com.torvomex.nongye.eventbus.ReleaseVideoEvent;
import com.torvomex.nongye.eventbus.RequestLocationModel;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.AppConfigModel;
import com.torvomex.nongye.models.VersionModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.home.CategoryListModel;
import com.torvomex.nongye.models.user.ForbidRulesModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.PermissionUtils;
import com.torvomex.nongye.utils.SPUtils;
import com.torvomex.nongye.utils.VersionUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MainActivity extends BaseActivity {

    /**
     * Tab buttons in the same order as fragments; one index selects both, so the two arrays must
     * stay aligned.
     */
    public Button[] tabs;
    /**
     * Index of the tab now shown; it starts at 0 to match the fragment that initData adds and
     * shows.
     */
    public int currentIndex = 0;
    @BindView(R.id.relaContainer)
    RelativeLayout relaContainer;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.btn_business)
    Button btnBusiness;
    @BindView(R.id.btn_mine)
    Button btnMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    private NewHomeFragment newHomeFragment;
    private BusinessFragment businessFragment;
    private MineFragment mineFragment;
    private Fragment[] fragments;
    /**
     * Requested tab index; -1 until a click or an event sets it, and refresh compares it with
     * currentIndex.
     */
    public int index = -1;
    private NormalDialog dialog_version;
    private LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();
    private LocationClientOption option;
    /**
     * Set when the newest version is marked as forced; onBackPressed and the forced dialog's
     * cancel handler read it to close the app at once.
     */
    private boolean forceUpDate;
    private ShopFragment shopFragment;
    private NewMainFragment newMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the bound views exist; initData reads them through tabs.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // The client is built before checkpermission, which starts it at once when all permissions
        // are already held.
        initBaiDuMap();
        checkpermission();
        initData();
    }

    private void initBaiDuMap() {
        mLocationClient = new LocationClient(MyApplication.getInstances());
        mLocationClient.registerLocationListener(myListener);
        option = new LocationClientOption();
        option.setCoorType("bd09ll");//设置坐标类型
        // Asks for address details so that the listener can store the address, province, city,
        // district and street along with the coordinates.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the two @Subscribe methods only receive
        // events in between.
        EventBus.getDefault().register(this);
        tabs = new Button[4];
        tabs[0] = btnHome;
        tabs[1] = btnVideo;
        tabs[2] = btnBusiness;
        tabs[3] = btnMine;
        newHomeFragment = new NewHomeFragment();
        shopFragment = new ShopFragment();
        businessFragment = new BusinessFragment();
        newMainFragment = new NewMainFragment();
        // Array position is the tab index: 0 NewHomeFragment, 1 ShopFragment, 2 BusinessFragment,
        // 3 NewMainFragment, matching tabs.
        fragments = new Fragment[]{newHomeFragment, shopFragment, businessFragment, newMainFragment};
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        tabs[0].setSelected(true);
        // Only fragments 0 and 1 are added here, with 1 hidden; fragments 2 and 3 are added by
        // refresh the first time their tab is chosen.
        trx.add(R.id.relaContainer, fragments[1]).hide(fragments[1]).add(R.id.relaContainer, fragments[0]).show(fragments[0]).commit();
        // These requests start at once and do not wait for the permission result.
        getForidRules();
        isGetCity();
        getConfig();
    }

    private void getConfig() {
        Map<String, String> params = MapUtils.createMapWithToken();
        Observable<HttpResult<List<AppConfigModel>>> ob = Api.getDefault().config(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AppConfigModel>>(this) {
            @Override
            protected void _onNext(List<AppConfigModel> ls) {
                // Only the first config entry is read, so the list needs at least one element.
                AppConfigModel configModel = ls.get(0);
                Hawk.delete("customer_service_hotline");
                Hawk.put("customer_service_hotline", configModel.getCustomer_service_hotline());
                Hawk.delete("protocol_goods");
                Hawk.put("protocol_goods", configModel.getProtocol_goods());
                Hawk.delete("protocol_transport");
                Hawk.put("protocol_transport", configModel.getProtocol_transport());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the three cached keys are removed rather than kept, so readers find
                // no value instead of an old one.
                Hawk.delete("customer_service_hotline");
                Hawk.delete("protocol_goods");
                Hawk.delete("protocol_transport");
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getForidRules() {
        Map<String, String> params = MapUtils.createMapWithToken();
        Observable<HttpResult<List<ForbidRulesModel>>> ob = Api.getDefault().forbidRules(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ForbidRulesModel>>(this) {
            @Override
            protected void _onNext(List<ForbidRulesModel> ls) {
                // Stores the whole rules list under forbid_rules; the error path below removes the
                // key so no earlier rules remain.
                Hawk.delete("forbid_rules");
                Hawk.put("forbid_rules", ls);
            }

            @Override
            public void onError(Throwable e) {
                Hawk.delete("forbid_rules");
            }
        }, "forbidRules", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Switches to the tab in index if it differs from currentIndex, then styles the status bar for
     * the current tab. That styling runs even when no switch happens. Example: with tab 0 showing
     * and index 2, fragment 0 is hidden, fragment 2 is added if new and shown, button 2 is
     * selected, button 0 is deselected, and currentIndex becomes 2. index must be 0 to 3.
     */
    public void refresh() {
        if (index != currentIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // The isAdded checks let a first visit add a fragment before it is shown, and skip
            // hiding one that was never added.
            if (fragments[currentIndex].isAdded()) {
                trx.hide(fragments[currentIndex]);
            }
            if (!fragments[index].isAdded()) {
                trx.add(R.id.relaContainer, fragments[index]);
            }
            trx.show(fragments[index]).commit();
            tabs[index].setSelected(true);
            tabs[currentIndex].setSelected(false);
            // Updated last, because the steps above still need the old index to hide its fragment
            // and deselect its button.
            currentIndex = index;
        }

        // 沉浸式设置状态栏
        if (currentIndex == 2) {
            // On tab 2, API 23 and up draws the content under the status bar with dark icons over
            // white. Older devices lack the light-status-bar flag and get a dark status bar color
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = this.getWindow().getDecorView();
                int option =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
                this.getWindow().setStatusBarColor(Color.TRANSPARENT);
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            } else {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.text_black), 0);
            }
        } else {
            // Other tabs draw the content under a transparent status bar; setStatusBarColor needs
            // API 21, so older devices keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = this.getWindow().getDecorView();
                int option =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Cities are fetched only when the local table is empty, so the list is downloaded once and
     * reused; categories are fetched on every start.
     */
    private void isGetCity() {
        List<City> cities = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        if (cities == null || cities.size() <= 0) {
            getCity();
        }
        getCategory();
    }

    public void getCity() {
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<City>>> ob = Api.getDefault().cityList(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<City>>(this) {
            @Override
            protected void _onNext(List<City> ls) {
                // Writes the whole list in one transaction; this path runs only after an empty
                // table was found, so it fills the table rather than adding to rows already there.
                MyApplication.getInstances().getDaoSession().getCityDao().insertInTx(ls);
            }
        }, "citylists", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    public void getCategory() {
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryListModel>>(this) {
            @Override
            protected void _onNext(List<CategoryListModel> ls) {
                // Replaces the cached category list; unlike getConfig and getForidRules, no
                // onError here deletes the key.
                Hawk.delete("category");
                Hawk.put("category", ls);
            }
        }, "category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @Override
    public void onBackPressed() {
        // With a forced update, back closes every activity at once. Otherwise the app closes only
        // when GetTime reports a fast double click within the 2000 window, and any other press
        // shows a hint toast.
        if (forceUpDate) {
            ActivityManager.getInstance().removeAllActivity();
        } else {
            if (GetTime.getInstance().isFastDoubleClick(2000))
                ActivityManager.getInstance().removeAllActivity();
            else
                showToast(getString(R.string.back_msg_tip));
        }
    }

    @OnClick({R.id.btn_home, R.id.btn_video, R.id.btn_mine, R.id.btn_business})
    public void onViewClicked(View view) {
        // Maps each button id to its tab index in the same order as tabs and fragments.
        switch (view.getId()) {
            case R.id.btn_home:
                index = 0;
                refresh();
                break;
            case R.id.btn_video:
                index = 1;
                refresh();
                break;
            case R.id.btn_business:
                index = 2;
                refresh();
                break;
            case R.id.btn_mine:
                index = 3;
                refresh();
                break;
        }
        // Any tab other than 0 posts ReleaseVideoEvent, even when that tab was already showing.
        if (index != 0) {
            EventBus.getDefault().post(new ReleaseVideoEvent());
        }
    }

    /**
     * Switches to tab 2 through refresh, the same path as a btn_business click, but without
     * posting ReleaseVideoEvent.
     */
    @Subscribe
    public void event(FragmentChangeEvent event) {
        index = 2;
        refresh();
    }

    /**
     * Restarts the client to get a fresh fix; the client already exists, because initBaiDuMap runs
     * in onCreate before initData registers for events.
     */
    @Subscribe
    public void event(RequestLocationModel event) {
        mLocationClient.restart();
    }

    /**
     * Stores each fix field by field under fixed key strings, so code that reads them back must
     * use exactly the same spellings.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("flag", "onReceiveLocation: " + location.getAddrStr());
            Log.d("flag", "onReceiveLocation: " + location.getDirection());

            SPUtils.put(MainActivity.this, "longitude", location.getLongitude());
            SPUtils.put(MainActivity.this, "atitude", location.getLatitude());
            SPUtils.put(MainActivity.this, "location", location.getAddrStr());
            SPUtils.put(MainActivity.this, "direction", location.getDirection());
            SPUtils.put(MainActivity.this, "province", location.getProvince());
            SPUtils.put(MainActivity.this, "city", location.getCity());
            SPUtils.put(MainActivity.this, "district", location.getDistrict());
            SPUtils.put(MainActivity.this, "address", location.getStreet());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that Umeng share flows started from this activity
        // receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If all four permissions are held, location and the version check start directly. Otherwise
     * AndPermission requests them with code 300, shows mRationaleListener's dialog when needed,
     * and permissionListener runs the same two steps on success.
     */
    private void checkpermission() {
        if (PermissionUtils.getInstance()
                .lacksPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(300)
                    .permission(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            mLocationClient.start();
            checkVersion();
        }
    }

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用自定义Dialog，你也可以用AndPermission提供的Dialog，在Rationale参数里。
            AlertDialog.newBuilder(MainActivity.this).setTitle("温馨提示").setMessage("请授予应用定位权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Agreeing resumes the pending permission request; the refuse button
                            // cancels it instead.
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * 回调监听。
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Location and the version check start only here or in checkpermission's granted branch,
        // so a denial leaves both undone.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            mLocationClient.start();
            checkVersion();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests version info with version_type 2 and compares the first entry's version_number with
     * the installed version code. A dialog appears only when the server's number is larger.
     * Example: server 12 against installed 11 shows a dialog; 11 against 11 does nothing.
     */
    private void checkVersion() {
        Map<String, String> params_version = MapUtils.createMap();
        params_version.put("version_type", "2");
        Observable<HttpResult<List<VersionModel>>> ob = Api.getDefault().newVersionInfo(params_version);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<VersionModel>>(this) {
            @Override
            protected void _onNext(final List<VersionModel> ls) {
                // version_number must be an integer string, or parseInt throws
                // NumberFormatException; an empty list skips the check because of the size test.
                if (ls.size() > 0 && Integer.parseInt(ls.get(0).getVersion_number()) > VersionUtils.getInstance().getVersionCode(MainActivity.this)) {
                    // A force value of "1" builds a one-button dialog that outside touches cannot
                    // close. Cancelling it calls onBackPressed, which closes all activities
                    // because forceUpDate is true.
                    if (ls.get(0).getForce().equals("1")) {
                        forceUpDate = true;
                        dialog_version = new NormalDialog(MainActivity.this);
                        dialog_version.btnNum(1);
                        dialog_version.widthScale(0.8f);
                        dialog_version.heightScale(0.3f);
                        dialog_version
                                .content(ls.get(0).getVersion_note())
                                .title("新版本提醒")
                                .btnText("去更新")
                                .style(1)
                                .titleTextSize(18f);
                        dialog_version.setCanceledOnTouchOutside(false);
                        dialog_version.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (forceUpDate) {
                                    onBackPressed();
                                }
                            }
                        });
                        dialog_version.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The button starts the download but leaves the dialog open, so
                                // the app stays blocked behind it.
                                CommonUtils.downLoadApk(MainActivity.this, ls.get(0).getApk_path());
                            }
                        });
                    } else {
                        // Any other force value gives a two-button dialog: the first button only
                        // closes it, and the second closes it and then starts the download.
                        forceUpDate = false;
                        dialog_version = new NormalDialog(MainActivity.this);
                        dialog_version.widthScale(0.8f);
                        dialog_version.heightScale(0.3f);
                        dialog_version
                                .content(ls.get(0).getVersion_note())
                                .title("新版本提醒")
                                .btnText("取消", "去更新")
                                .style(1)
                                .titleTextSize(18f);
                        dialog_version.setCanceledOnTouchOutside(false);
                        dialog_version.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog_version.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog_version.dismiss();
                                CommonUtils.downLoadApk(MainActivity.this, ls.get(0).getApk_path());
                            }
                        });
                    }
                    // Both branches build dialog_version and share this single show call.
                    dialog_version.show();
                }
            }
        }, "newVersionInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
