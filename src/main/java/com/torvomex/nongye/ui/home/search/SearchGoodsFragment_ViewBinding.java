/*
 * Connects SearchGoodsFragment's four view fields to the views with matching ids in the given root
 * view, and clears them again in unbind. Each lookup requires the view to exist and to be of the
 * stated type.
 */
package com.torvomex.nongye.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGoodsFragment_ViewBinding implements Unbinder {
    private SearchGoodsFragment target;

    @UiThread
    public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
        this.target = target;
        target.tagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'tagFlowLayout1'", TagFlowLayout.class);
        target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.ln_his = Utils.findRequiredViewAsType(source, R.id.search_ln, "field 'ln_his'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsFragment target = this.target;
        // unbind works only once: the target is cleared first, so a second call throws instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout1 = null;
        target.tagFlowLayout2 = null;
        target.recyclerView = null;
        target.ln_his = null;
    }
}
