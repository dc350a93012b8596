/*
 * Second intro page: returns the fragment_second layout to the lazy-loading base and does no data
 * loading in either hook.
 */
package com.torvomex.nongye.ui.intro;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class SecondFragment extends LazyLoadFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void lazyLoad() {

    }

}
