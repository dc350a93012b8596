/*
 * Binds the back bar, title, divider and list views of ChooseWithDrawBankActivity's layout into
 * its fields and sends back-bar clicks to the no-argument onViewClicked. Only the back bar gets a
 * listener, so unbind detaches just that one after nulling the fields. A second unbind throws.
 */
package com.torvomex.nongye.ui.mine.account;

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

public class ChooseWithDrawBankActivity_ViewBinding implements Unbinder {
  private ChooseWithDrawBankActivity target;

  private View viewTopBack;

  @UiThread
  public ChooseWithDrawBankActivity_ViewBinding(ChooseWithDrawBankActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWithDrawBankActivity_ViewBinding(final ChooseWithDrawBankActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, matching the single-id @OnClick method.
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
    ChooseWithDrawBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleview = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
