/*
 * Keeps one process-wide list of open activities so they can all be finished together. The
 * singleton is created lazily under a lock. BaseActivity adds and removes entries as activities
 * are created and destroyed, and removeAllActivity finishes whatever is still listed.
 */
package com.torvomex.nongye.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity；BaseActivity 在 onCreate 登记、onDestroy 移除。
 */
public class ActivityManager {
    /**
     * volatile lets other threads see a fully built instance during double-checked locking.
     */
    private volatile static ActivityManager instance = null;
    private final List<Activity> activityList = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                // Checked again inside the lock, so two threads racing past the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Registering an activity twice has no effect.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有已登记的页面（退出程序）
     */
    public void removeAllActivity() {
        // A copy is walked, because finish() leads to onDestroy, which removes from the list.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Activities already finishing are not asked to finish again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied right away, so removeActivity, called from each later onDestroy,
        // finds nothing to remove.
        activityList.clear();
    }
}
