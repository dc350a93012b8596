/*
 * The v4 version of the lazy-load base, which uses the same isPrepared, isVisible and isLoaded
 * flags as LazyLoadFragment. Unlike that class, it does no ButterKnife binding and no EventBus
 * handling, and onDestroyView only resets the flags.
 */
package com.torvomex.nongye.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment（v4）：子类一般自己在 onCreateView 里加载布局并绑定视图；initFragmentData()
 * 在视图建好后执行一次，lazyLoad() 在视图已建好且第一次可见时执行一次。
 */
public abstract class MyBaseFragment extends Fragment {

    protected boolean isVisible;
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the default layout inflation; subclasses that override onCreateView skip it and
        // setLayout.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragmentData();
        isPrepared = true;
        // The hint may have arrived before the view existed, so visibility is read again here,
        // including the show/hide state.
        isVisible = getUserVisibleHint() && !isHidden();
        if (isVisible) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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

    protected void onVisible() {
        // lazyLoad runs only when the view is ready, the fragment is visible and this view has not
        // been loaded yet.
        if (isPrepared && isVisible && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags makes a recreated view run initFragmentData and lazyLoad again.
        isPrepared = false;
        isLoaded = false;
    }

    protected abstract int setLayout();

    protected abstract void initFragmentData();

    protected abstract void lazyLoad();
}
