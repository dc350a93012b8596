/*
 * Connects an EpDeliverDetailActivity to its views with ButterKnife. The one-argument constructor
 * uses the window's decor view as the root for lookups. The two-argument constructor finds each
 * required view, stores it in the activity's fields, and sends clicks on the back, right-text and
 * search views to onViewClicked. unbind clears the fields and those three listeners; it runs once
 * after binding, and a second call throws.
 */
package com.torvomex.nongye.ui.businesscenter;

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

public class EpDeliverDetailActivity_ViewBinding implements Unbinder {
  private EpDeliverDetailActivity target;

  /**
   * These saved click targets let unbind detach listeners after the activity's fields have been
   * nulled.
   */
  private View topBackView;
  private View tvRightTextView;
  private View llSearchView;

  @UiThread
  public EpDeliverDetailActivity_ViewBinding(EpDeliverDetailActivity target) {
    // The decor view is the window's root, so lookups cover the content layout, which must already
    // have been set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpDeliverDetailActivity_ViewBinding(final EpDeliverDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws at bind time, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tvTopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpDeliverDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so repeating unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvRightText = null;
    target.tvTopText = null;
    target.llSearch = null;
    target.easyrecycleview = null;

    // Listeners are removed through the saved views, since the matching activity fields are
    // already null.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
