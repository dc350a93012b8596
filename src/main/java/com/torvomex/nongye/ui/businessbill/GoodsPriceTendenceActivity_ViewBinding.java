/*
 * Binds the views of GoodsPriceTendenceActivity to its fields and routes clicks on six of them to
 * onViewClicked. The constructor finds each view by id under a root view and stores it in the
 * matching field of target. For the six clickable views it also keeps its own reference and sets a
 * debouncing listener. unbind reverses this: it clears every bound field on the activity, detaches
 * the six listeners and drops its own references, and it may be called only once.
 */
package com.torvomex.nongye.ui.businessbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;
import com.torvomex.nongye.widget.TrendPriceLineView;

public class GoodsPriceTendenceActivity_ViewBinding implements Unbinder {
  private GoodsPriceTendenceActivity target;

  /**
   * The six fields like this one keep the clickable views so unbind can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View view2131297804;

  private View view2131297187;

  private View view2131297203;

  private View view2131298393;

  private View view2131298127;

  private View view2131298263;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * window.
   */
  @UiThread
  public GoodsPriceTendenceActivity_ViewBinding(GoodsPriceTendenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must be present. findRequiredView and findRequiredViewAsType throw with the given
   * description when a view is missing, and castView throws when a view has the wrong type.
   */
  @UiThread
  public GoodsPriceTendenceActivity_ViewBinding(final GoodsPriceTendenceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // DebouncingOnClickListener ignores repeated clicks that land in quick succession, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cate_name, "field 'llCateName' and method 'onViewClicked'");
    target.llCateName = Utils.castView(view, R.id.ll_cate_name, "field 'llCateName'", LinearLayout.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpmostPrice = Utils.findRequiredViewAsType(source, R.id.tv_upmost_price, "field 'tvUpmostPrice'", TextView.class);
    target.tvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
    target.trendBrokenView = Utils.findRequiredViewAsType(source, R.id.trendBrokenView, "field 'trendBrokenView'", TrendPriceLineView.class);
    // viewTopline, viewLeft and viewRight are declared as plain View, so no cast is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view2131298393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onViewClicked'");
    target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", TextView.class);
    view2131298263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. After this, every bound
   * field on the activity is null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsPriceTendenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.tvCateName = null;
    target.ivLeftArrow = null;
    target.llCateName = null;
    target.tvDate = null;
    target.ivRightArrow = null;
    target.llDate = null;
    target.tvUpmostPrice = null;
    target.tvLowestPrice = null;
    target.trendBrokenView = null;
    target.viewTopline = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvSeason = null;
    target.viewLeft = null;
    target.viewRight = null;

    // Listeners are removed through the stored references, because the activity's own fields were
    // already cleared above.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131298393.setOnClickListener(null);
    view2131298393 = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
  }
}
