// ButterKnife 8.8.1 binding, written from the class's @BindView/@OnClick (the tree has no compiler for it).
package com.torvomex.nongye.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the login screen: phone and password inputs, five text views that are both fields and
 * click targets, the password icon, and three click-only views.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvGetMsgView;
  private View tvRegisterView;
  private View tvForgetView;
  private View tvLoginView;
  private View tvMsgLoginTipView;
  private View topBackView;
  private View llQqLoginView;
  private View llWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Looked up once, then used both as a field and as a click target. The message in the string
    // names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_getMsg, "field 'tvGetMsg' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView.
    target.tvGetMsg = Utils.castView(view, R.id.tv_getMsg, "field 'tvGetMsg'", TextView.class);
    tvGetMsgView = view;
    // A debounced listener drops a second tap on any bound view that arrives before the first
    // tap's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views go to the same onViewClicked, which tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msgLogin_Tip, "field 'tvMsgLoginTip' and method 'onViewClicked'");
    target.tvMsgLoginTip = Utils.castView(view, R.id.tv_msgLogin_Tip, "field 'tvMsgLoginTip'", TextView.class);
    tvMsgLoginTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPwdicon = Utils.findRequiredViewAsType(source, R.id.iv_pwdicon, "field 'ivPwdicon'", ImageView.class);
    // top_back, ll_qq_login and ll_wx_login have no fields. Only their views are stored, for
    // unbind().
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "method 'onViewClicked'");
    llQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    llWxLoginView = view;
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
    // Nulling target first makes a second unbind() throw instead of touching views that are
    // already cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvGetMsg = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvMsgLoginTip = null;
    target.ivPwdicon = null;

    // Each stored view must have its listener removed. The listeners capture target and would
    // otherwise keep the activity reachable.
    tvGetMsgView.setOnClickListener(null);
    tvGetMsgView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvMsgLoginTipView.setOnClickListener(null);
    tvMsgLoginTipView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    llQqLoginView.setOnClickListener(null);
    llQqLoginView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
  }
}
