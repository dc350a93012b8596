/*
 * Wires a CarSourceFragment to views inside a given root view: a list, three sort rows with their
 * text labels, and a plain divider view. Clicks on the three sort rows pass through debounced
 * listeners to the fragment's one onViewClicked method, which must distinguish them by the View
 * passed in. Those row views are kept in private fields so unbind can detach their listeners after
 * it has nulled the fragment's fields. unbind works once per binding; a second call throws.
 */
package com.torvomex.nongye.ui.home.source;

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

public class CarSourceFragment_ViewBinding implements Unbinder {
  private CarSourceFragment target;

  private View viewSort1;

  private View viewSort2;

  private View viewSort3;

  /**
   * source must be the fragment's already inflated view; a missing id or a view of the wrong class
   * makes the lookup throw.
   */
  @UiThread
  public CarSourceFragment_ViewBinding(final CarSourceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // The same View instance becomes ln_sort1, is kept in viewSort1 for unbind and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'ln_sort1' and method 'onViewClicked'");
    target.ln_sort1 = Utils.castView(view, R.id.sort1, "field 'ln_sort1'", LinearLayout.class);
    viewSort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "field 'ln_sort2' and method 'onViewClicked'");
    target.ln_sort2 = Utils.castView(view, R.id.sort2, "field 'ln_sort2'", LinearLayout.class);
    viewSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3, "field 'ln_sort3' and method 'onViewClicked'");
    target.ln_sort3 = Utils.castView(view, R.id.sort3, "field 'ln_sort3'", LinearLayout.class);
    viewSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 'tv_3'", TextView.class);
    // line is bound as a plain View, so no type check is made on it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here rather than touching the
    // cleared listener references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ln_sort1 = null;
    target.ln_sort2 = null;
    target.ln_sort3 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.line = null;

    // Removing the listeners drops the captured fragment reference from the row views.
    viewSort1.setOnClickListener(null);
    viewSort1 = null;
    viewSort2.setOnClickListener(null);
    viewSort2 = null;
    viewSort3.setOnClickListener(null);
    viewSort3 = null;
  }
}
