// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SetPasswordActivity's two password EditTexts and routes taps on login_bt and title_left to
 * onViewClicked(View), which receives the tapped view.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131296879;

  private View view2131297158;

  /**
   * Looks the ids up in the window's decor view, so this constructor must run after the activity's
   * setContentView.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.password1, "field 'et_password'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'et_password2'", EditText.class);
    // login_bt and title_left are bound for clicks only, so the activity has no field for them.
    // Only this class keeps them, so that unbind() can detach their listeners.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    view2131296879 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297158 = view;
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
    SetPasswordActivity target = this.target;
    // Nulling target on the first call is what makes a repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.et_password2 = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
