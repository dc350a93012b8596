/*
 * Finds the client list's back bar, title and list under a root view, stores them into
 * MyClientListActivity, and wires debounced back-bar taps to the activity's no-argument
 * onViewClicked(). unbind nulls the fields, detaches the listener and throws if the binding was
 * already cleared.
 */
package com.torvomex.nongye.ui.mine.client;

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

/**
 * Binds the client list's views and its back button.
 */
public class MyClientListActivity_ViewBinding implements Unbinder {
  private MyClientListActivity target;

  private View topBackView;

  @UiThread
  public MyClientListActivity_ViewBinding(MyClientListActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientListActivity_ViewBinding(final MyClientListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if top_back is missing.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // topBackView is still set here because the null check above lets unbind pass only once.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
