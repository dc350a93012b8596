/*
 * Finds the views of a FindSupplyDetailActivity layout by id, stores them in the activity's
 * fields, and sends clicks on five views to the activity's single onViewClicked method. The
 * constructor does all lookups and listener wiring at once. unbind reverses this by nulling the
 * activity's fields and detaching every listener it set. The five clickable views are also kept in
 * private fields here, so unbind can reach them even for title_back and item_call, which have no
 * field on the activity. A binding can be unbound only once; a second call throws.
 */
package com.torvomex.nongye.ui.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class FindSupplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FindSupplyDetailActivity target;

  /**
   * Held only so unbind can detach its listener, because the activity keeps no field for the
   * title_back view.
   */
  private View viewTitleBack;

  private View viewCollect;

  private View viewTitleRight;

  private View viewTitleRightEdit;

  /**
   * Like viewTitleBack, this exists only for unbind, because item_call is bound to a method and
   * not to a field.
   */
  private View viewItemCall;

  @UiThread
  public FindSupplyDetailActivity_ViewBinding(FindSupplyDetailActivity target) {
    // Searches from the window's decor view, so every required id must be present somewhere in the
    // activity's whole view tree by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSupplyDetailActivity_ViewBinding(final FindSupplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.supply_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.itemPro = Utils.findRequiredViewAsType(source, R.id.item_pro, "field 'itemPro'", TextView.class);
    target.itemCj = Utils.findRequiredViewAsType(source, R.id.item_cj, "field 'itemCj'", TextView.class);
    target.itemCd = Utils.findRequiredViewAsType(source, R.id.item_cd, "field 'itemCd'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemJhd = Utils.findRequiredViewAsType(source, R.id.item_jhd, "field 'itemJhd'", TextView.class);
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'tv_detail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.supply_detail_progress, "field 'progressBar'", ProgressBar.class);
    target.ln_nomy = Utils.findRequiredViewAsType(source, R.id.ln_nomy, "field 'ln_nomy'", LinearLayout.class);
    // The collect view is looked up once, then cast into ln_collect and also given the click
    // listener, so the field and the handler share one instance.
    view = Utils.findRequiredView(source, R.id.collect, "field 'ln_collect' and method 'onViewClicked'");
    target.ln_collect = Utils.castView(view, R.id.collect, "field 'ln_collect'", LinearLayout.class);
    viewCollect = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class calls the same onViewClicked with the tapped view, so
        // the activity must tell them apart by view id.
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
    target.re_cd = Utils.findRequiredViewAsType(source, R.id.ln_cd, "field 're_cd'", RelativeLayout.class);
    target.re_cj = Utils.findRequiredViewAsType(source, R.id.ln_cj, "field 're_cj'", RelativeLayout.class);
    // title_back gets a click handler only; the activity has no field for it, so the view is kept
    // just in viewTitleBack.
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
    FindSupplyDetailActivity target = this.target;
    // Guards against a second unbind. Without it, the code below would hit a NullPointerException
    // on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails at the
    // guard above.
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.scrollView = null;
    target.itemPro = null;
    target.itemCj = null;
    target.itemCd = null;
    target.itemTime = null;
    target.itemPrice = null;
    target.itemCount = null;
    target.itemJhd = null;
    target.itemCompany = null;
    target.itemName = null;
    target.tv_detail = null;
    target.progressBar = null;
    target.ln_nomy = null;
    target.ln_collect = null;
    target.tv_collect = null;
    target.ln_call = null;
    target.title_right = null;
    target.title_right_edit = null;
    target.re_cd = null;
    target.re_cj = null;

    // The anonymous listeners capture the activity, so removing them lets these views stop holding
    // a reference to it after unbinding.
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
