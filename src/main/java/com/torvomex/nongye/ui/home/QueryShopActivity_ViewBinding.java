/*
 * Binds the views of a QueryShopActivity to its fields and routes taps on the three sort rows, the
 * search row and the back row to the activity's single onViewClicked method through debouncing
 * listeners. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. unbind() may run once; it nulls the activity's fields and removes
 * the five listeners it installed.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class QueryShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(), which is how a second call is
   * detected.
   */
  private QueryShopActivity target;

  /**
   * References to the views that received a listener; rlBackView has no matching activity field
   * and is reachable only through this one.
   */
  private View sort1View;
  private View sort2View;
  private View sort3View;
  private View rlSearchView;
  private View rlBackView;

  @UiThread
  public QueryShopActivity_ViewBinding(QueryShopActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; a missing id or a wrong view class
   * throws and leaves the binding half done.
   */
  @UiThread
  public QueryShopActivity_ViewBinding(final QueryShopActivity target, View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    // Each sort row is fetched once, then cast into its field, stored and given a listener;
    // onViewClicked must tell sort1, sort2, sort3, rl_search and rl_back apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", LinearLayout.class);
    sort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", LinearLayout.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", LinearLayout.class);
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // viewLine and view2 are bound as plain View with no cast, so any view type works at those
    // ids.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The field name view2 differs from its id view_line2; only the id matters for the lookup.
    target.view2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view2'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // The back row is bound for its click only, so no field is assigned and the error label names
    // just the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    QueryShopActivity target = this.target;
    // A second unbind() throws because this.target is cleared on the next line before any other
    // work is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.iv1 = null;
    target.sort1 = null;
    target.t2 = null;
    target.iv2 = null;
    target.sort2 = null;
    target.iv3 = null;
    target.sort3 = null;
    target.llFilter = null;
    target.viewLine = null;
    target.easyrecycleview = null;
    target.llTop = null;
    target.view2 = null;
    target.appbar = null;
    target.etContent = null;
    target.rlSearch = null;
    target.banner = null;

    // Listeners are removed through the stored references since the activity fields were nulled
    // above; this keeps later taps from calling into the unbound activity.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
