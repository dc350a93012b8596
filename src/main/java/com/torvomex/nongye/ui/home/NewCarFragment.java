/*
 * Lazy-loading fragment that only supplies the fragment_newcar layout; its data-init and lazy-load
 * hooks do nothing.
 */
package com.torvomex.nongye.ui.home;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class NewCarFragment extends LazyLoadFragment {
    @Override
    protected void initFragmentData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_newcar;
    }

    @Override
    protected void lazyLoad() {

    }
}
