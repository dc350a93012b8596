/*
 * ButterKnife binding for the search screen. It finds the eight bound views in the source view and
 * stores them in the activity's fields. The search, back and clear views get debounced click
 * listeners that all call onViewClicked. Those three views are also kept in fields so that unbind,
 * which may run only once, can remove their listeners after nulling the activity's fields.
 */
package com.torvomex.nongye.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  private View view2131298262;

  private View view2131296914;

  private View view2131297909;

  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // castView checks the found view's type, so a layout using another widget type for tv_search
    // fails at binding time rather than later.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298262 = view;
    // ButterKnife's debouncing ignores clicks on any debounced view until the current click has
    // been handled, so a quick double tap cannot start the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and their views are not kept
    // for unbind.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", TagFlowLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.taglayoutHistory = Utils.findRequiredViewAsType(source, R.id.taglayout_history, "field 'taglayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297909 = view;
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
    SearchAllActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.ivBack = null;
    target.etContent = null;
    target.homeSearch = null;
    target.taglayout = null;
    target.tvHistory = null;
    target.taglayoutHistory = null;
    target.tvClear = null;

    // Removing the listeners stops the stored views from calling back into the activity after
    // unbinding.
    view2131298262.setOnClickListener(null);
    view2131298262 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
  }
}
