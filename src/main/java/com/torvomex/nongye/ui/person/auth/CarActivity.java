/*
 * Runs a two-page vehicle-owner certification screen: a ViewPager shows a DriverFragment on page 0
 * and a CarFragment on page 1, and the two header tabs are kept in step with the visible page.
 * Both fragments are held in the static ls_fragment_viewpager list, which the pager adapter reads
 * and which CarFragment also reads to get the driver page's values. Camera results come back
 * through onActivityResult and are posted on EventBus, choosing Carf1Event or Carf2Event from the
 * static tag that a fragment set before opening the camera. During setup it also requests
 * external-storage write permission if that permission has not been granted.
 */
package com.torvomex.nongye.ui.person.auth;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.Carf1Event;
import com.torvomex.nongye.event.Carf2Event;
import com.torvomex.nongye.utils.ToastUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车才认证
 */
public class CarActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ln_driver)
    LinearLayout lnDriver;
    @BindView(R.id.ln_car)
    LinearLayout lnCar;

    private MyFrageStatePagerAdapter adapter;
    private CarFragment carFragment;
    private DriverFragment driverFragment;

    public static String params_name;//司机姓名
    public static String params_idcard;//身份证号
    public static String params_img1;//身份证正面
    public static String params_img2;//身份证反面
    public static String params_img3;//个人照片
    public static String params_img4;//驾驶证照片

    /**
     * Static so that the pages can reach each other by index, 0 for the driver page and 1 for the
     * car page; initData clears it first so that a new activity instance does not append a second
     * pair.
     */
    public static List<Fragment> ls_fragment_viewpager = new ArrayList<>();
    /**
     * CarFragment sets this to 5 before opening the camera, so its photo comes back as a
     * Carf2Event.
     */
    public static int tag = 0;//小于等于4时拍照结果发送Carf1Event，否则发送Carf2Event

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carauth);
        // Binding must come before initData, which uses lnDriver, lnCar and viewpager.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        // Page 0 is shown first, so the driver tab starts out highlighted.
        lnDriver.setSelected(true);
        // Both pages receive this activity as their context; CarFragment later casts it back to
        // CarActivity and BaseActivity.
        driverFragment = new DriverFragment(this);
        carFragment = new CarFragment(this);
        ls_fragment_viewpager.clear();
        ls_fragment_viewpager.add(driverFragment);
        ls_fragment_viewpager.add(carFragment);
        adapter = new MyFrageStatePagerAdapter(getFragmentManager());
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown, so typed text and chosen values stay in place when switching tabs.
        viewpager.setOffscreenPageLimit(2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight correct when the user swipes between pages instead of
                // tapping a tab.
                if (position == 0) {
                    setSelected(true);
                } else {
                    setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        checkPermission();
    }


    /**
     * Serves pages straight from the static list, so page order is list order and the count is 2
     * after initData.
     */
    class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 19001 is forwarded; the photo path is read
        // from RxGalleryFinalApi.fileImagePath, not from the returned Intent.
        if (requestCode == 19001 && resultCode == Activity.RESULT_OK) {
            // Example: CarFragment sets tag to 5, and 5 > 4, so a Carf2Event is posted, which
            // CarFragment.onUserEvent handles.
            if (tag <= 4) {
                EventBus.getDefault().post(new Carf1Event(RxGalleryFinalApi.fileImagePath.getPath().toString()));
            } else {
                EventBus.getDefault().post(new Carf2Event(RxGalleryFinalApi.fileImagePath.getPath().toString()));
            }
            Log.e("拍照成功___", String.format("拍照成功,图片存储路径:%s", RxGalleryFinalApi.fileImagePath.getPath().toString()));
        } else {
            Logger.i("失敗");
        }
    }


    /**
     * 申请权限。
     */
    private void checkPermission() {
        // The request is made only when the permission is missing; code 301 ties it to the
        // @PermissionYes and @PermissionNo handlers below, which are found on this activity
        // through callback(this).
        if (ContextCompat.checkSelfPermission(CarActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AndPermission.with(CarActivity.this)
                    .requestCode(301)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(this).start();
        }
    }

    @PermissionYes(301)
    private void getPermissionYes(List<String> grantedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限成功");
    }

    @PermissionNo(301)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限失败");
    }

    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Agreeing resumes the paused permission request; refusing cancels it.
            AlertDialog.newBuilder(CarActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问照片权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
     * A tab tap sets the highlight first and then moves the pager; onPageSelected sets the same
     * highlight again afterwards.
     */
    @OnClick({R.id.title_back, R.id.ln_driver, R.id.ln_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ln_driver:
                setSelected(true);
                viewpager.setCurrentItem(0);
                break;
            case R.id.ln_car:
                setSelected(false);
                viewpager.setCurrentItem(1);
                break;
        }
    }


    /**
     * 更新选中的view
     */
    public void setSelected(boolean dri_isselect) {
        // Exactly one tab is selected at a time: true highlights the driver tab, false the car
        // tab.
        if (dri_isselect) {
            lnDriver.setSelected(true);
            lnCar.setSelected(false);
        } else {
            lnDriver.setSelected(false);
            lnCar.setSelected(true);
        }
    }


    /**
     * 更新当前选中的viewpager
     */
    public void msetCurrentItem(int position) {
        // Lets a page move the pager from outside; the tab highlight follows through
        // onPageSelected.
        viewpager.setCurrentItem(position);
    }

}
