/*
 * Fills ChooseTagActivity's back view, title and EasyRecyclerView fields and forwards taps on
 * top_back and tv_confirm to onViewClicked(View). The caller supplies the root view, because no
 * decor-view constructor is provided. The two clickable views are kept in private fields only so
 * that unbind() can clear their listeners after nulling the activity's three fields.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

/**
 * Binds ChooseTagActivity's views and routes back and confirm taps to onViewClicked.
 */
public class ChooseTagActivity_ViewBinding implements Unbinder {
  private ChooseTagActivity target;

  private View view_top_back;
  private View view_tv_confirm;

  @UiThread
  public ChooseTagActivity_ViewBinding(final ChooseTagActivity target, View source) {
    this.target = target;

    View view;
    // One lookup is shared by the field cast and the click listener, so both always refer to the
    // same view instance.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view_top_back = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // tv_confirm is bound for clicks only, so ChooseTagActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view_tv_confirm = view;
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
    ChooseTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, calling unbind() again throws "Bindings already cleared."
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    view_top_back.setOnClickListener(null);
    view_top_back = null;

    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
  }
}
