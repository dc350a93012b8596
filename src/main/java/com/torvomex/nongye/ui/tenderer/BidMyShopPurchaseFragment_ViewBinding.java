/*
 * Binds the fragment's easyrecycleview field to the view with that id under the given root, and
 * clears the field again on unbind. unbind must be called only once; a second call throws
 * IllegalStateException because the target was already set to null.
 */
package com.torvomex.nongye.ui.tenderer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class BidMyShopPurchaseFragment_ViewBinding implements Unbinder {
    private BidMyShopPurchaseFragment target;

    @UiThread
    public BidMyShopPurchaseFragment_ViewBinding(BidMyShopPurchaseFragment target,
                                                 View source) {
        this.target = target;

        // Raises an error naming the field if the id is missing or the view is not an
        // EasyRecyclerView.
        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview,
                "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BidMyShopPurchaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.easyrecycleview = null;
    }
}
