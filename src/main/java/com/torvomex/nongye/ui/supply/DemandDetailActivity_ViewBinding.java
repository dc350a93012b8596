/*
 * Binds DemandDetailActivity's fields to views found under a root view and wires the four
 * clickable views to its onViewClicked; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor resolves each id through Utils,
 * which fails on a missing view or a wrong type. The four clickable views are kept in fields so
 * unbind can detach their listeners after clearing the target.
 */
package com.torvomex.nongye.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared, so a second unbind
   * throws.
   */
  private DemandDetailActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View topBackView;
  private View rlShareView;
  private View itemCallView;
  private View collectView;

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    // Ids are resolved across the whole window, so setContentView must run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener; the description string goes into the
    // error if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // All four listeners delegate to the same target method, which picks the action by view id;
    // the debouncing base filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_call, "field 'itemCall' and method 'onViewClicked'");
    target.itemCall = Utils.castView(view, R.id.item_call, "field 'itemCall'", LinearLayout.class);
    itemCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnCall = Utils.findRequiredViewAsType(source, R.id.ln_call, "field 'lnCall'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.itemPro = Utils.findRequiredViewAsType(source, R.id.item_pro, "field 'itemPro'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemThd = Utils.findRequiredViewAsType(source, R.id.item_thd, "field 'itemThd'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", TextView.class);
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.lnNomy = Utils.findRequiredViewAsType(source, R.id.ln_nomy, "field 'lnNomy'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.topBack = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.itemCall = null;
    target.collectText = null;
    target.collect = null;
    target.lnCall = null;
    target.view = null;
    target.itemPro = null;
    target.itemCount = null;
    target.itemThd = null;
    target.itemTime = null;
    target.itemDetail = null;
    target.itemCompany = null;
    target.itemName = null;
    target.lnNomy = null;
    target.ivShare = null;
    target.tvEdit = null;
    target.tvBottomTip = null;

    // Listeners are removed because each anonymous listener holds a reference to target.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    itemCallView.setOnClickListener(null);
    itemCallView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
