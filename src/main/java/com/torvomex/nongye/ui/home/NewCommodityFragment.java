/*
 * Lazy-loading fragment that only provides the fragment_newcommddity layout; both its data-init
 * and lazy-load hooks are empty.
 */
package com.torvomex.nongye.ui.home;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class NewCommodityFragment extends LazyLoadFragment {
    @Override
    protected void initFragmentData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_newcommddity;
    }

    @Override
    protected void lazyLoad() {

    }
}
