// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects VipMonthActivity's title text and list to its fields, and sends the back and share
 * buttons in the title bar to a single onViewClicked handler.
 */
public class VipMonthActivity_ViewBinding implements Unbinder {
  private VipMonthActivity target;

  /**
   * The back button and, below it, the share button are both stored so unbind can detach their
   * listeners.
   */
  private View view2131297157;

  private View view2131297165;

  @UiThread
  public VipMonthActivity_ViewBinding(VipMonthActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMonthActivity_ViewBinding(final VipMonthActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Throws at bind time if the layout lacks a recyclerView of that type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button has no field; only its click reaches the activity, which tells it from back
    // by the view passed.
    view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMonthActivity target = this.target;
    // Blocks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;

    // Listeners are cleared before the references are dropped.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
  }
}
