/*
 * Links ReleaseBuyActivity's annotated fields to views in its layout and sends clicks on four
 * views to onViewClicked. The one-argument constructor uses the window's decor view as the lookup
 * root. Every lookup is required, so a missing view throws at bind time. Each clickable view is
 * kept in a field so unbind can detach its listener, and unbind also clears the activity's view
 * fields.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReleaseBuyActivity_ViewBinding implements Unbinder {
  private ReleaseBuyActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them.
   */
  private View view2131624103;

  private View view2131624028;

  private View view2131624178;

  private View view2131624251;

  @UiThread
  public ReleaseBuyActivity_ViewBinding(ReleaseBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseBuyActivity_ViewBinding(final ReleaseBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tCate = Utils.findRequiredViewAsType(source, R.id.t_cate, "field 'tCate'", TextView.class);
    target.numSupply = Utils.findRequiredViewAsType(source, R.id.num_supply, "field 'numSupply'", EditText.class);
    target.tPlace = Utils.findRequiredViewAsType(source, R.id.t_place, "field 'tPlace'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", EditText.class);
    // bt is bound as a field and also gets a listener, so one lookup serves both; the description
    // string names both for the error message.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", FancyButton.class);
    view2131624103 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    // title_back, pro_class and place have no field; they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131624028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_class, "method 'onViewClicked'");
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place, "method 'onViewClicked'");
    view2131624251 = view;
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
    ReleaseBuyActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tCate = null;
    target.numSupply = null;
    target.tPlace = null;
    target.contact = null;
    target.phone = null;
    target.others = null;
    target.bt = null;
    target.tv_title = null;

    // Removing the listeners drops the views' references to the activity.
    view2131624103.setOnClickListener(null);
    view2131624103 = null;
    view2131624028.setOnClickListener(null);
    view2131624028 = null;
    view2131624178.setOnClickListener(null);
    view2131624178 = null;
    view2131624251.setOnClickListener(null);
    view2131624251 = null;
  }
}
