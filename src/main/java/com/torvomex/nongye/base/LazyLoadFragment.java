/*
 * Delays a fragment's first data load until its view exists and the user can see it. Three flags
 * work together: isPrepared is set once initFragmentData has run, isVisible follows the ViewPager
 * hint or show/hide, and isLoaded makes lazyLoad run only once per view. onDestroyView clears the
 * flags, unbinds the ButterKnife views and undoes EventBus registration.
 */
package com.torvomex.nongye.base;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

/**
 * 懒加载 Fragment（android.app.Fragment）：布局来自 setLayout()，initFragmentData() 在视图建好后
 * 执行一次，lazyLoad() 在视图已建好且第一次可见时执行一次。
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * 当前是否对用户可见（ViewPager 的 setUserVisibleHint 或 show/hide 的 onHiddenChanged）
     */
    protected boolean isVisible;
    /**
     * Becomes true only after initFragmentData, so a visibility change that arrives earlier does
     * not trigger lazyLoad.
     */
    private boolean isPrepared;
    /**
     * Guards lazyLoad so it runs once per created view.
     */
    private boolean isLoaded;
    /**
     * Remembers an EventBus registration so that onDestroyView can undo it.
     */
    private boolean isEventBus;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binds the subclass's annotated views to the inflated layout; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onCreateView and onViewCreated, so views that a subclass binds there are ready
     * for initFragmentData.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragmentData();
        isPrepared = true;
        // The visibility is recomputed here because a ViewPager may call setUserVisibleHint(true)
        // before the view exists. That earlier call loads nothing because isPrepared is false, so
        // the load happens at this point instead.
        isVisible = getUserVisibleHint() && !isHidden();
        if (isVisible) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onActivityCreated; onVisible then skips the load.
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    private void changeVisible(boolean visible) {
        isVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 可见时调用；第一次可见且视图已建好时执行 lazyLoad()
     */
    protected void onVisible() {
        // All three must hold: the view is ready, the fragment is visible, and this view has not
        // been loaded yet.
        if (isPrepared && isVisible && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected void onInvisible() {
    }

    /**
     * true 时注册 EventBus，视图销毁时注销
     */
    protected void setEventBus(boolean eventBus) {
        // isRegistered is checked first, so repeated calls with the same value change nothing.
        if (eventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!eventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isEventBus = eventBus;
    }

    protected void openActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered here only if setEventBus(true) was the last call.
        if (isEventBus) {
            setEventBus(false);
        }
        // A new view gets initFragmentData and lazyLoad again.
        isPrepared = false;
        isLoaded = false;
        if (unbinder != null) {
            // The unbinder is cleared after unbinding, so a second onDestroyView does nothing.
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int setLayout();

    protected abstract void initFragmentData();

    protected abstract void lazyLoad();
}
