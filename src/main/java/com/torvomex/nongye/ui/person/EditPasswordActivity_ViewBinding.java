/*
 * Connects EditPasswordActivity's fields and handlers to its views. The constructor finds each
 * view by id, stores it in the activity's field, and installs listeners. Checkbox changes go to
 * onChecked, and clicks on the back and submit buttons go to onViewClicked. unbind undoes all of
 * this, clearing the fields and listeners so that the views no longer refer back to the activity.
 */
package com.torvomex.nongye.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private EditPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listeners installed on them.
   */
  private View viewCk1;
  private View viewCk2;
  private View viewCk3;
  private View viewTitleBack;
  private View viewLoginBt;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'passwordOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ck1, "field 'ck1' and method 'onChecked'");
    target.ck1 = Utils.castView(view, R.id.ck1, "field 'ck1'", CheckBox.class);
    viewCk1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ck2, "field 'ck2' and method 'onChecked'");
    target.ck2 = Utils.castView(view, R.id.ck2, "field 'ck2'", CheckBox.class);
    viewCk2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ck3, "field 'ck3' and method 'onChecked'");
    target.ck3 = Utils.castView(view, R.id.ck3, "field 'ck3'", CheckBox.class);
    viewCk3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on submit leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    viewLoginBt = view;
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
    EditPasswordActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordOld = null;
    target.ck1 = null;
    target.password1 = null;
    target.ck2 = null;
    target.password2 = null;
    target.ck3 = null;

    ((CompoundButton) viewCk1).setOnCheckedChangeListener(null);
    viewCk1 = null;
    ((CompoundButton) viewCk2).setOnCheckedChangeListener(null);
    viewCk2 = null;
    ((CompoundButton) viewCk3).setOnCheckedChangeListener(null);
    viewCk3 = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLoginBt.setOnClickListener(null);
    viewLoginBt = null;
  }
}
