/*
 * Binds the views of a LoginActivity layout to the activity's fields and forwards their click and
 * checked-change events to the activity's onViewClicked and OnCheckedChanged methods. The
 * constructor looks up each id under a source view and casts it to the field's type. For each
 * interactive view it also keeps the View in a private field here and attaches a listener that
 * calls back into the target. unbind undoes all of this: it clears the target's fields, detaches
 * each listener and drops the stored views. Only one unbind per instance is allowed, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.torvomex.nongye.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each View field below is kept only so unbind can remove the listener that the constructor
   * attached to that view.
   */
  private View verificationView;

  private View btChangeView;

  private View hidepsdView;

  private View remenberView;

  private View forgetView;

  private View loginBtView;

  private View hidepsd21View;

  private View hidepsd22View;

  private View remenber2View;

  private View forget2View;

  private View login2BtView;

  private View lnBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // otherwise the lookups find nothing and findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener; the same object goes into the target
    // field and into the matching View field here.
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onViewClicked'");
    target.verification = Utils.castView(view, R.id.verification, "field 'verification'", TextView.class);
    verificationView = view;
    // A debouncing listener filters rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method, so the target must tell the views
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // ln1 and ln2 get no listener, so no View field is kept for them and unbind only nulls the
    // target fields.
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln1, "field 'ln1'", LinearLayout.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln2, "field 'ln2'", LinearLayout.class);
    // The id changetologin is bound to the field bt_change, so field names do not always match
    // layout ids.
    view = Utils.findRequiredView(source, R.id.changetologin, "field 'bt_change' and method 'onViewClicked'");
    target.bt_change = Utils.castView(view, R.id.changetologin, "field 'bt_change'", FancyButton.class);
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hidepsd, "field 'hidepsd' and method 'OnCheckedChanged'");
    target.hidepsd = Utils.castView(view, R.id.hidepsd, "field 'hidepsd'", CheckBox.class);
    hidepsdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.remenber, "field 'remenber' and method 'OnCheckedChanged'");
    target.remenber = Utils.castView(view, R.id.remenber, "field 'remenber'", CheckBox.class);
    remenberView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", FancyButton.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text fields get no listeners; the target reads their contents directly.
    target.login2Username = Utils.findRequiredViewAsType(source, R.id.login2_username, "field 'login2Username'", EditText.class);
    target.login2Auth = Utils.findRequiredViewAsType(source, R.id.login2_auth, "field 'login2Auth'", EditText.class);
    target.login2_name = Utils.findRequiredViewAsType(source, R.id.login2_name, "field 'login2_name'", EditText.class);
    target.login2_raelname = Utils.findRequiredViewAsType(source, R.id.login2_raelname, "field 'login2_raelname'", EditText.class);
    target.login2Password1 = Utils.findRequiredViewAsType(source, R.id.login2_password1, "field 'login2Password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hidepsd2_1, "field 'hidepsd21' and method 'OnCheckedChanged'");
    target.hidepsd21 = Utils.castView(view, R.id.hidepsd2_1, "field 'hidepsd21'", CheckBox.class);
    hidepsd21View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.login2Password2 = Utils.findRequiredViewAsType(source, R.id.login2_password2, "field 'login2Password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hidepsd2_2, "field 'hidepsd22' and method 'OnCheckedChanged'");
    target.hidepsd22 = Utils.castView(view, R.id.hidepsd2_2, "field 'hidepsd22'", CheckBox.class);
    hidepsd22View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.remenber2, "field 'remenber2' and method 'OnCheckedChanged'");
    target.remenber2 = Utils.castView(view, R.id.remenber2, "field 'remenber2'", CheckBox.class);
    remenber2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget2, "field 'forget2' and method 'onViewClicked'");
    target.forget2 = Utils.castView(view, R.id.forget2, "field 'forget2'", TextView.class);
    forget2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login2_bt, "field 'login2Bt' and method 'onViewClicked'");
    target.login2Bt = Utils.castView(view, R.id.login2_bt, "field 'login2Bt'", FancyButton.class);
    login2BtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id back is bound to the LinearLayout ln_back, which becomes clickable when the listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.back, "field 'ln_back' and method 'onViewClicked'");
    target.ln_back = Utils.castView(view, R.id.back, "field 'ln_back'", LinearLayout.class);
    lnBackView = view;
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
    // Copies the reference to a local so the field can be nulled first and still be used to clear
    // the activity's fields.
    LoginActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops the activity from keeping references to views
    // after unbind.
    target.verification = null;
    target.ln1 = null;
    target.ln2 = null;
    target.bt_change = null;
    target.loginUsername = null;
    target.loginPassword = null;
    target.hidepsd = null;
    target.remenber = null;
    target.forget = null;
    target.loginBt = null;
    target.login2Username = null;
    target.login2Auth = null;
    target.login2_name = null;
    target.login2_raelname = null;
    target.login2Password1 = null;
    target.hidepsd21 = null;
    target.login2Password2 = null;
    target.hidepsd22 = null;
    target.remenber2 = null;
    target.forget2 = null;
    target.login2Bt = null;
    target.ln_back = null;

    // The anonymous listeners hold the target activity, so detaching them stops the views from
    // keeping the activity reachable.
    verificationView.setOnClickListener(null);
    verificationView = null;
    btChangeView.setOnClickListener(null);
    btChangeView = null;
    ((CompoundButton) hidepsdView).setOnCheckedChangeListener(null);
    hidepsdView = null;
    ((CompoundButton) remenberView).setOnCheckedChangeListener(null);
    remenberView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    ((CompoundButton) hidepsd21View).setOnCheckedChangeListener(null);
    hidepsd21View = null;
    ((CompoundButton) hidepsd22View).setOnCheckedChangeListener(null);
    hidepsd22View = null;
    ((CompoundButton) remenber2View).setOnCheckedChangeListener(null);
    remenber2View = null;
    forget2View.setOnClickListener(null);
    forget2View = null;
    login2BtView.setOnClickListener(null);
    login2BtView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
  }
}
