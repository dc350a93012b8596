/*
 * First intro page: gives the lazy-loading base the fragment_first layout and leaves both data
 * hooks empty, so it only shows static content.
 */
package com.torvomex.nongye.ui.intro;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class FirstFragment extends LazyLoadFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void lazyLoad() {

    }

}
