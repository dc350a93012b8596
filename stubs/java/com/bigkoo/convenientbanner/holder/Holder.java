/* Stand-in for the ConvenientBanner library (not served): holds one banner page's view; initView finds
 * its child views, updateUI shows an item. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
