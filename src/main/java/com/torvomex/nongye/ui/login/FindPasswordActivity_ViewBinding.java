// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills FindPasswordActivity's two EditText fields and its verification TextView, and sends taps
 * on the verification view and on login_bt to the same onViewClicked(View), which receives the
 * tapped view. The two View fields below keep those clickable views so that unbind() can detach
 * their listeners.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view2131297673;

  private View view2131296879;

  /**
   * Uses the window's decor view as the lookup root, so it can only succeed after setContentView.
   * Before that the layout ids are absent and findRequiredView throws with the quoted field
   * description.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.loginAuth = Utils.findRequiredViewAsType(source, R.id.login_auth, "field 'loginAuth'", EditText.class);
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    // A single lookup serves both the field and the click binding. castView then checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onViewClicked'");
    target.verification = Utils.castView(view, R.id.verification, "field 'verification'", TextView.class);
    view2131297673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    view2131296879 = view;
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
    FindPasswordActivity target = this.target;
    // A second unbind() fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAuth = null;
    target.loginUsername = null;
    target.verification = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
