/*
 * Binds the fragment's views by id and connects its three tab containers to onViewClicked, then
 * undoes both on unbind. The constructor looks up each required view in source and stores it in
 * the fragment's fields. The three clickable containers are also kept in fields here, so unbind
 * can remove their listeners after the fragment's fields are cleared. unbind can run only once,
 * because a second call finds target null and throws.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class EpPurchaseAndSaleFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is nulled on unbind, which marks the bindings as cleared.
   */
  private EpPurchaseAndSaleFragment target;

  /**
   * Kept here so unbind can still detach the click listener after it has nulled the fragment's own
   * fields.
   */
  private View rlAllView;
  private View rlNoConfirmView;
  private View rlHasConfirmView;

  @UiThread
  public EpPurchaseAndSaleFragment_ViewBinding(final EpPurchaseAndSaleFragment target,
                                               View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the layout lacks this
    // id.
    target.tvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'tvCorn'", TextView.class);
    target.viewCorn = Utils.findRequiredView(source, R.id.view_corn, "field 'viewCorn'");
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // DebouncingOnClickListener ignores clicks that follow one another very quickly, so a double
    // tap runs onViewClicked and its reload only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoConfirm = Utils.findRequiredViewAsType(source, R.id.tv_noConfirm, "field 'tvNoConfirm'", TextView.class);
    target.viewNoConfirm = Utils.findRequiredView(source, R.id.view_noConfirm, "field 'viewNoConfirm'");
    view = Utils.findRequiredView(source, R.id.rl_noConfirm, "field 'rlNoConfirm' and method 'onViewClicked'");
    target.rlNoConfirm = Utils.castView(view, R.id.rl_noConfirm, "field 'rlNoConfirm'", RelativeLayout.class);
    rlNoConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHasConfirm = Utils.findRequiredViewAsType(source, R.id.tv_hasConfirm, "field 'tvHasConfirm'", TextView.class);
    target.viewHasConfirm = Utils.findRequiredView(source, R.id.view_hasConfirm, "field 'viewHasConfirm'");
    view = Utils.findRequiredView(source, R.id.rl_hasConfirm, "field 'rlHasConfirm' and method 'onViewClicked'");
    target.rlHasConfirm = Utils.castView(view, R.id.rl_hasConfirm, "field 'rlHasConfirm'", RelativeLayout.class);
    rlHasConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpPurchaseAndSaleFragment target = this.target;
    // Stops a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorn = null;
    target.viewCorn = null;
    target.rlAll = null;
    target.tvNoConfirm = null;
    target.viewNoConfirm = null;
    target.rlNoConfirm = null;
    target.tvHasConfirm = null;
    target.viewHasConfirm = null;
    target.rlHasConfirm = null;
    target.line1 = null;
    target.easyrecycleview = null;

    // Removing the listeners means a tap on a container that is still alive can no longer call
    // into the unbound fragment.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlNoConfirmView.setOnClickListener(null);
    rlNoConfirmView = null;
    rlHasConfirmView.setOnClickListener(null);
    rlHasConfirmView = null;
  }
}
