/*
 * Binds a fragment's fields to views under a caller-supplied root view and routes clicks from five
 * views, four sort rows and a publish view, to the fragment's onViewClicked. The binding stores 15
 * fields on the fragment and keeps the five clickable views itself so their listeners can be
 * removed. unbind clears all fields and listeners and throws if the bindings were already cleared.
 * There is no constructor that finds a root by itself, so the fragment must supply its inflated
 * view.
 */
package com.torvomex.nongye.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class NewSupplyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on that null.
   */
  private NewSupplyFragment target;

  /**
   * Raw views of the five click targets, kept for unbind.
   */
  private View sort1View;
  private View sort2View;
  private View sort3View;
  private View sort4View;
  private View tvPublishView;

  @UiThread
  public NewSupplyFragment_ViewBinding(final NewSupplyFragment target, View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    // Each clickable view is looked up once, cast for the fragment's field, and kept uncast for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'sort1' and method 'onViewClicked'");
    target.sort1 = Utils.castView(view, R.id.sort1, "field 'sort1'", LinearLayout.class);
    sort1View = view;
    // Debouncing suppresses rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed so onViewClicked can pick the action by id.
        target.onViewClicked(v);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort2, "field 'sort2' and method 'onViewClicked'");
    target.sort2 = Utils.castView(view, R.id.sort2, "field 'sort2'", LinearLayout.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 't3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort3, "field 'sort3' and method 'onViewClicked'");
    target.sort3 = Utils.castView(view, R.id.sort3, "field 'sort3'", LinearLayout.class);
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fourth sort row is bound without a matching label or icon field, unlike rows one to
    // three.
    view = Utils.findRequiredView(source, R.id.sort4, "field 'sort4' and method 'onViewClicked'");
    target.sort4 = Utils.castView(view, R.id.sort4, "field 'sort4'", LinearLayout.class);
    sort4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The publish view shares the handler with the sort rows.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is bound as a plain View with no type check.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // The two price images are required; a layout without them makes binding fail.
    target.imgPrice1 = Utils.findRequiredViewAsType(source, R.id.img_price1, "field 'imgPrice1'", ImageView.class);
    target.imgPrice2 = Utils.findRequiredViewAsType(source, R.id.img_price2, "field 'imgPrice2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSupplyFragment target = this.target;
    // A repeated unbind stops here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.iv1 = null;
    target.sort1 = null;
    target.t2 = null;
    target.iv2 = null;
    target.sort2 = null;
    target.t3 = null;
    target.iv3 = null;
    target.sort3 = null;
    target.sort4 = null;
    target.tvPublish = null;
    target.line = null;
    target.easyrecycleview = null;
    target.imgPrice1 = null;
    target.imgPrice2 = null;

    // Each listener captures the fragment, so removing it keeps the views from holding the
    // fragment.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    sort4View.setOnClickListener(null);
    sort4View = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
