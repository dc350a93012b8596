/*
 * Connects RegisterActivity's annotated fields to views found by id under a root view, and routes
 * clicks on six of them to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root; the two-argument constructor does the lookups. Each clickable view is also
 * kept here so that unbind can detach its listener. unbind then clears every field, so the
 * activity stops holding views.
 */
package com.torvomex.nongye.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null doubles as the flag that rejects a second unbind.
   */
  private RegisterActivity target;

  /**
   * These six views are retained only so that unbind can remove their click listeners.
   */
  private View topBackView;
  private View tvGetMsgView;
  private View tvRegisterView;
  private View rlProtocolView;
  private View tvProtocolView;
  private View tvProtocol2View;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so this must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call, which throws if the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoneicon = Utils.findRequiredViewAsType(source, R.id.iv_phoneicon, "field 'ivPhoneicon'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivMsgIcon = Utils.findRequiredViewAsType(source, R.id.iv_msgIcon, "field 'ivMsgIcon'", ImageView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getMsg, "field 'tvGetMsg' and method 'onViewClicked'");
    target.tvGetMsg = Utils.castView(view, R.id.tv_getMsg, "field 'tvGetMsg'", TextView.class);
    tvGetMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPwdIcon = Utils.findRequiredViewAsType(source, R.id.iv_pwdIcon, "field 'ivPwdIcon'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_protocol, "field 'rlProtocol' and method 'onViewClicked'");
    target.rlProtocol = Utils.castView(view, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol1, "field 'tvProtocol2' and method 'onViewClicked'");
    target.tvProtocol2 = Utils.castView(view, R.id.tv_user_protocol1, "field 'tvProtocol2'", TextView.class);
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.ivPhoneicon = null;
    target.etPhone = null;
    target.ivMsgIcon = null;
    target.etMsg = null;
    target.tvGetMsg = null;
    target.ivPwdIcon = null;
    target.etPwd = null;
    target.tvRegister = null;
    target.cbProtocol = null;
    target.rlProtocol = null;
    target.tvProtocol = null;
    target.tvProtocol2 = null;
    target.rlPwd = null;
    target.view = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which in
    // turn hold the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvGetMsgView.setOnClickListener(null);
    tvGetMsgView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
  }
}
