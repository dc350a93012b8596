/*
 * Connects a CarDetailActivity's layout to its view fields and click handler. The constructor
 * looks up each required view by resource id and stores it on the activity. It attaches debounced
 * click listeners to five views, and all five forward to the single onViewClicked method, so the
 * activity must tell them apart by the View it receives. Those five views are also kept in private
 * fields so that unbind can later detach their listeners. unbind must run once after construction:
 * it nulls the activity's view fields and listener references, and a second call throws.
 */
package com.torvomex.nongye.ui.home.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how unbind detects that the bindings are already
   * cleared.
   */
  private CarDetailActivity target;

  /**
   * Same instance as the activity's ln_collect, held here only so unbind can remove its click
   * listener after ln_collect is nulled.
   */
  private View viewCollect;

  private View viewTitleRight;

  private View viewTitleRightEdit;

  private View viewTitleBack;

  private View viewItemCall;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before construction, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.itemC = Utils.findRequiredViewAsType(source, R.id.item_c, "field 'itemC'", TextView.class);
    target.itemM = Utils.findRequiredViewAsType(source, R.id.item_m, "field 'itemM'", TextView.class);
    target.itemNo = Utils.findRequiredViewAsType(source, R.id.item_no, "field 'itemNo'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemCphm = Utils.findRequiredViewAsType(source, R.id.item_cphm, "field 'itemCphm'", TextView.class);
    target.itemLhzl = Utils.findRequiredViewAsType(source, R.id.item_lhzl, "field 'itemLhzl'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemCx = Utils.findRequiredViewAsType(source, R.id.item_cx, "field 'itemCx'", TextView.class);
    target.itemCc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'itemCc'", TextView.class);
    target.itemBcxx = Utils.findRequiredViewAsType(source, R.id.item_bcxx, "field 'itemBcxx'", TextView.class);
    target.itemLxr = Utils.findRequiredViewAsType(source, R.id.item_lxr, "field 'itemLxr'", TextView.class);
    target.supplyDetailScroll = Utils.findRequiredViewAsType(source, R.id.supply_detail_scroll, "field 'supplyDetailScroll'", NestedScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.supply_detail_progress, "field 'progressBar'", ProgressBar.class);
    target.ln_nomy = Utils.findRequiredViewAsType(source, R.id.ln_nomy, "field 'ln_nomy'", LinearLayout.class);
    // Click-bound views are fetched once as a plain View and then cast, so the same instance
    // becomes the field, the reference kept for unbind and the listener's host.
    view = Utils.findRequiredView(source, R.id.collect, "field 'ln_collect' and method 'onViewClicked'");
    target.ln_collect = Utils.castView(view, R.id.collect, "field 'ln_collect'", LinearLayout.class);
    viewCollect = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's handling
    // has re-enabled it on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'tv_collect'", TextView.class);
    target.ln_call = Utils.findRequiredViewAsType(source, R.id.ln_call, "field 'ln_call'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onViewClicked'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", ImageView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'title_right_edit' and method 'onViewClicked'");
    target.title_right_edit = Utils.castView(view, R.id.title_right_edit, "field 'title_right_edit'", TextView.class);
    viewTitleRightEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_back has no field on the activity, so only the listener and the reference kept for
    // unbind exist; item_call below is bound the same way.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_call, "method 'onViewClicked'");
    viewItemCall = view;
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
    CarDetailActivity target = this.target;
    // Read target into a local first, so the fields can be cleared while target is still usable; a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemC = null;
    target.itemM = null;
    target.itemNo = null;
    target.itemTime = null;
    target.itemType = null;
    target.itemCphm = null;
    target.itemLhzl = null;
    target.itemCount = null;
    target.itemPrice = null;
    target.itemCx = null;
    target.itemCc = null;
    target.itemBcxx = null;
    target.itemLxr = null;
    target.supplyDetailScroll = null;
    target.swipe = null;
    target.progressBar = null;
    target.ln_nomy = null;
    target.ln_collect = null;
    target.tv_collect = null;
    target.ln_call = null;
    target.title_right = null;
    target.title_right_edit = null;

    // Each anonymous listener captures target, so while a listener stays attached the view keeps
    // the activity reachable.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleRightEdit.setOnClickListener(null);
    viewTitleRightEdit = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewItemCall.setOnClickListener(null);
    viewItemCall = null;
  }
}
