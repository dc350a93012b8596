/*
 * Connects CommentListActivity's topBack, tvTitle and easyRecyclerView fields to views found under
 * a source view. Clicks on top_back go to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, and unbind reverses all of this by clearing the fields and the click
 * listener.
 */
package com.torvomex.nongye.ui.count;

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

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View topBackView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the bound
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // Kept so that unbind can still remove the click listener after the activity's field has been
    // cleared.
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.easyRecyclerView = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
