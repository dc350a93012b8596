/*
 * Connects an EpBuyAndSalerFragment to its inflated layout with ButterKnife. The constructor looks
 * up each required view by id, casts it and stores it in the fragment's fields, and sends clicks
 * on the two RelativeLayout rows to the fragment's onViewClicked. unbind undoes both steps, so it
 * must come after the constructor and can run only once; a second call throws.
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

public class EpBuyAndSalerFragment_ViewBinding implements Unbinder {
  private EpBuyAndSalerFragment target;

  /**
   * Kept so unbind can remove the click listener from the rl_all view after the fragment's own
   * field has been nulled.
   */
  private View rlAllView;
  private View rlNoConfirmView;

  @UiThread
  public EpBuyAndSalerFragment_ViewBinding(final EpBuyAndSalerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted text names the field in that error.
    target.tvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'tvCorn'", TextView.class);
    target.viewCorn = Utils.findRequiredView(source, R.id.view_corn, "field 'viewCorn'");
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so
    // rapid taps reach onViewClicked once.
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
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpBuyAndSalerFragment target = this.target;
    // Nulling target right after this check makes it a one-time guard: a repeated unbind throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorn = null;
    target.viewCorn = null;
    target.rlAll = null;
    target.tvNoConfirm = null;
    target.viewNoConfirm = null;
    target.rlNoConfirm = null;
    target.easyrecycleview = null;

    // Listeners are removed through the saved views rather than the fragment fields, because those
    // fields were nulled just above.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlNoConfirmView.setOnClickListener(null);
    rlNoConfirmView = null;
  }
}
