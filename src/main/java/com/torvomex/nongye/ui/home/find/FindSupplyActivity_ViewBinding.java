/*
 * Wires a FindSupplyActivity layout to the activity: the list, four sort entries, price icons and
 * title views. Clicks on six of these views are routed to the activity's single onViewClicked
 * method. The constructor fills the activity's fields and attaches debouncing listeners,
 * remembering each clickable view. unbind then nulls the fields and detaches those listeners;
 * calling it a second time throws.
 */
package com.torvomex.nongye.ui.home.find;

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

public class FindSupplyActivity_ViewBinding implements Unbinder {
  private FindSupplyActivity target;

  private View sort1View;

  private View sort2View;

  private View sort3View;

  private View sort4View;

  private View titleBackView;

  private View titleRightView;

  @UiThread
  public FindSupplyActivity_ViewBinding(FindSupplyActivity target) {
    // Looks views up in the window's decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSupplyActivity_ViewBinding(final FindSupplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException naming the field, so layout
    // mismatches surface at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'tv_right_text'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Each of the four sort entries is looked up once, cast into its field, remembered for unbind,
    // and given the shared click handler. onViewClicked receives the clicked view and has to
    // distinguish sort1 to sort4 from it.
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
    // The field names differ from the ids here (tv_place_2 at t_place, tv_cate at t_cate). Error
    // messages use the field name.
    target.tv_place_2 = Utils.findRequiredViewAsType(source, R.id.t_place, "field 'tv_place_2'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.t_cate, "field 'tv_cate'", TextView.class);
    target.img_price1 = Utils.findRequiredViewAsType(source, R.id.img_price1, "field 'img_price1'", ImageView.class);
    target.img_price2 = Utils.findRequiredViewAsType(source, R.id.img_price2, "field 'img_price2'", ImageView.class);
    // title_back and title_right fill no activity field. They are clickable only, so sort4View and
    // these two fields are the binding's only references to them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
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
    FindSupplyActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_right_text = null;
    target.line = null;
    target.ln_sort1 = null;
    target.ln_sort2 = null;
    target.ln_sort3 = null;
    target.ln_sort4 = null;
    target.tv_place_2 = null;
    target.tv_cate = null;
    target.img_price1 = null;
    target.img_price2 = null;

    // Removing the listeners, which capture target, lets the views outlive the activity without
    // keeping it reachable.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    sort4View.setOnClickListener(null);
    sort4View = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
