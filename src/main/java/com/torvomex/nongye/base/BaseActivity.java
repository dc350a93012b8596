/*
 * Base class for the app's activities. It publishes each lifecycle step on an Rx subject,
 * registers itself with ActivityManager from onCreate to onDestroy, and offers status-bar
 * colouring and small helpers. Subclasses call initData themselves.
 */
package com.torvomex.nongye.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.ToastUtils;

import rx.subjects.PublishSubject;

/**
 * 所有页面的基类：生命周期事件（HttpUtil 在 DESTROY 时结束请求）、状态栏、常用方法。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Emits each lifecycle step; HttpUtil.toSubscribe ends a request when the event it was given
     * (always DESTROY) arrives.
     */
    public PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A PublishSubject does not replay, so a subscriber added after a step was emitted sees
        // only later steps, such as DESTROY.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        // The activity is registered after super.onCreate, so removeAllActivity can finish it.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onResume() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first, so pending requests end before the activity leaves
        // ActivityManager and tears down.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 初始化数据；子类在 onCreate 里自己调用
     */
    protected abstract void initData();

    /**
     * 白色状态栏、深色图标
     */
    public void setStatusBarWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // The light-status-bar flag turns the status bar icons dark so they stay readable on
            // the white bar set next.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        } else {
            // Dark status bar icons need API 23; use a gray bar below that.
            StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_999999), 0);
        }
    }

    /**
     * 主题色（红色）状态栏
     */
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_f24230), 0);
    }

    public void showToast(String msg) {
        // Toasts go through the shared ToastUtils instance.
        ToastUtils.getInstance().toastShow(msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Returns true for null as well as for an empty string.
     */
    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public Context getContext() {
        // The activity itself serves as the Context.
        return this;
    }
}
