/*
 * A lazy-loading fragment that supplies fragment_third as its layout; both load hooks are empty.
 */
package com.torvomex.nongye.ui.home;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class ThirdFragment extends LazyLoadFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void lazyLoad() {

    }
}
