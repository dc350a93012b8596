/*
 * Binds PubSaleSuccessActivity's header views and list by id from a source view, the window's
 * decor view by default. Only the back button gets a debounced listener, which calls the
 * activity's no-argument onViewClicked. unbind nulls the fields, removes that listener and throws
 * if called a second time.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class PubSaleSuccessActivity_ViewBinding implements Unbinder {
  private PubSaleSuccessActivity target;

  private View topBackView;

  @UiThread
  public PubSaleSuccessActivity_ViewBinding(PubSaleSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubSaleSuccessActivity_ViewBinding(final PubSaleSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Kept so unbind can detach the listener, which captures target.
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubSaleSuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleview = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
