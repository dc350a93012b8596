/*
 * Attaches EpTransFragment's annotated fields to views in its inflated layout and sends clicks on
 * the four tab containers to onViewClicked. The constructor looks each required view up by id,
 * casting where a type is given, and keeps the four clickable views so that unbind can later
 * detach their listeners. unbind nulls every field and listener and can run only once.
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

public class EpTransFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to detect a second call.
   */
  private EpTransFragment target;

  /**
   * The four clickable tab containers, held only so unbind can remove their click listeners.
   */
  private View view2131297497;
  private View view2131297578;
  private View view2131297565;
  private View view2131297560;

  @UiThread
  public EpTransFragment_ViewBinding(final EpTransFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found first, then cast into the field and given a
    // listener.
    View view;
    target.tvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'tvCorn'", TextView.class);
    target.viewCorn = Utils.findRequiredView(source, R.id.view_corn, "field 'viewCorn'");
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view2131297497 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id to
    // tell the four tabs apart.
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
    view2131297578 = view;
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
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    view2131297560 = view;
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
    EpTransFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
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
    target.tvFinish = null;
    target.viewFinish = null;
    target.rlFinish = null;

    // Removing the listeners drops their references to the fragment before the held views are
    // released.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
