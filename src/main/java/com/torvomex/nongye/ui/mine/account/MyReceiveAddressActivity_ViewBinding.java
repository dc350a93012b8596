/*
 * Generated ButterKnife binding for MyReceiveAddressActivity. It resolves the five annotated views
 * from the source view into the activity's fields and wires both the back button and the add
 * button to the single onViewClicked(View) handler. unbind clears those fields and both listeners.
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

public class MyReceiveAddressActivity_ViewBinding implements Unbinder {
  private MyReceiveAddressActivity target;

  private View topBackView;

  private View tvAddView;

  @UiThread
  public MyReceiveAddressActivity_ViewBinding(MyReceiveAddressActivity target) {
    // With no source view given, lookups search the decor view, so setContentView must have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReceiveAddressActivity_ViewBinding(final MyReceiveAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id, instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The add button gets its own debouncing listener, which calls the same handler.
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
    MyReceiveAddressActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleview = null;
    target.tvAdd = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    // Removing both click listeners drops their references to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
