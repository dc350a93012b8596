/*
 * Supplies the fragment_second layout to LazyLoadFragment and does no work in its lazy-load or
 * data-initialisation hooks.
 */
package com.torvomex.nongye.ui.home;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class SecondFragment extends LazyLoadFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_second;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }
}
