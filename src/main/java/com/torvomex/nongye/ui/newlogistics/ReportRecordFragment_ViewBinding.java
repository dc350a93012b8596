/*
 * Binds ReportRecordFragment's list view from the fragment's inflated root and clears it on
 * unbind, which fails if called twice.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class ReportRecordFragment_ViewBinding implements Unbinder {
    private ReportRecordFragment target;

    @UiThread
    public ReportRecordFragment_ViewBinding(ReportRecordFragment target, View source) {
        this.target = target;

        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call throws above.
        this.target = null;

        target.easyrecycleview = null;
    }
}
