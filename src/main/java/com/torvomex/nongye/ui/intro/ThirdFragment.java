/*
 * Third and last intro page: supplies the fragment_third layout and leaves both loading hooks
 * empty.
 */
package com.torvomex.nongye.ui.intro;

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
