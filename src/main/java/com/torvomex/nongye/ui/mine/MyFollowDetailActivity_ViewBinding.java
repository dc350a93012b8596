/*
 * Connects a MyFollowDetailActivity to its title text, recycler view and back button, searching
 * the window's decor view by default. Debounced back-button clicks are sent, with the clicked
 * view, to onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class MyFollowDetailActivity_ViewBinding implements Unbinder {
  private MyFollowDetailActivity target;

  /**
   * Held only so that unbind can remove the listener. The back button itself is not stored on the
   * activity.
   */
  private View viewTopBack;

  @UiThread
  public MyFollowDetailActivity_ViewBinding(MyFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowDetailActivity_ViewBinding(final MyFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowDetailActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.easyrecycleview = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
