/*
 * Binds the four annotated views of SearchSupplyFragment by id from the inflated layout, casting
 * each to its field type, and clears them on unbind.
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

public class SearchSupplyFragment_ViewBinding implements Unbinder {
    private SearchSupplyFragment target;

    @UiThread
    public SearchSupplyFragment_ViewBinding(SearchSupplyFragment target, View source) {
        this.target = target;

        target.tagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'tagFlowLayout1'", TagFlowLayout.class);
        target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.ln_his = Utils.findRequiredViewAsType(source, R.id.search_ln, "field 'ln_his'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSupplyFragment target = this.target;
        // Unbind works once: target is nulled first, so a second call throws instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout1 = null;
        target.tagFlowLayout2 = null;
        target.recyclerView = null;
        target.ln_his = null;
    }
}
