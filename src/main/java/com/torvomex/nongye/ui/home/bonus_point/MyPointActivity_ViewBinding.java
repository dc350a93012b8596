// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.bonus_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyPointActivity's r1 and recyclerView and routes title_back taps to onViewClicked. Unlike
 * the other point screens here, no second title button is wired.
 */
public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  /**
   * Holds the title_back view solely so unbind can detach its listener.
   */
  private View view2131297157;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
    this.target = target;

    View view;
    // r1 must be a RelativeLayout in the layout; any other type fails the cast check and throws.
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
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
    MyPointActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.r1 = null;
    target.recyclerView = null;

    // Detaching the listener means the title_back view no longer reaches the activity through it.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
