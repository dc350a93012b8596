/*
 * Connects PointDetailActivity to its layout. The back button, title and list are looked up into
 * the activity's fields, and back clicks call the no-argument onViewClicked. unbind clears these
 * once and throws on a repeat call.
 */
package com.torvomex.nongye.ui.mine;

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

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  /**
   * This is kept only so unbind can detach the back button's listener.
   */
  private View topBackView;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(final PointDetailActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
