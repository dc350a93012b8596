/*
 * Binds a GoodsSourceFragment's list, four sort tabs, four text labels and a line view from the
 * fragment's view tree, and sends taps on the four sort tabs to the fragment's onViewClicked. The
 * tab views are also stored privately, so unbind can remove their listeners after it nulls the
 * fragment's fields. unbind works once and throws on a second call.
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

public class GoodsSourceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind detect a repeated call.
   */
  private GoodsSourceFragment target;

  private View sort1View;
  private View sort2View;
  private View sort3View;
  private View sort4View;

  /**
   * There is no constructor that finds a root view on its own, so callers must pass the view that
   * holds these ids.
   */
  @UiThread
  public GoodsSourceFragment_ViewBinding(final GoodsSourceFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once if recyclerView is absent under source or is not an EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // All four sort tabs follow the same steps: find the view, cast it for the field, remember it
    // for unbind, then attach a debounced listener that passes the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sort1, "field 'ln_sort1' and method 'onViewClicked'");
    target.ln_sort1 = Utils.castView(view, R.id.sort1, "field 'ln_sort1'", LinearLayout.class);
    sort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "field 'ln_sort2' and method 'onViewClicked'");
    target.ln_sort2 = Utils.castView(view, R.id.sort2, "field 'ln_sort2'", LinearLayout.class);
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3, "field 'ln_sort3' and method 'onViewClicked'");
    target.ln_sort3 = Utils.castView(view, R.id.sort3, "field 'ln_sort3'", LinearLayout.class);
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort4, "field 'ln_sort4' and method 'onViewClicked'");
    target.ln_sort4 = Utils.castView(view, R.id.sort4, "field 'ln_sort4'", LinearLayout.class);
    sort4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels are bound without click handling, so taps on them do nothing unless they fall
    // inside a tab.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.t_4, "field 'tv_4'", TextView.class);
    // Bound as a plain View with no cast, so any view class is accepted for line.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSourceFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ln_sort1 = null;
    target.ln_sort2 = null;
    target.ln_sort3 = null;
    target.ln_sort4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.line = null;

    // Each stored tab drops its listener, which also releases the captured fragment from the click
    // handlers.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    sort4View.setOnClickListener(null);
    sort4View = null;
  }
}
