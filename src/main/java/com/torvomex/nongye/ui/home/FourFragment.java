/*
 * Gives LazyLoadFragment the fragment_four layout; its lazy-load and fragment-data hooks are
 * empty, so it only shows that static layout.
 */
package com.torvomex.nongye.ui.home;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;

public class FourFragment extends LazyLoadFragment {


    @Override
    protected int setLayout() {
        return R.layout.fragment_four;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }
}
