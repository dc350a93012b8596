// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only the title_back view of ReAuthCompanyActivity, sends its clicks to a no-argument
 * onViewClicked, and detaches that listener in unbind.
 */
public class ReAuthCompanyActivity_ViewBinding implements Unbinder {
  private ReAuthCompanyActivity target;

  private View view2131297157;

  @UiThread
  public ReAuthCompanyActivity_ViewBinding(ReAuthCompanyActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReAuthCompanyActivity_ViewBinding(final ReAuthCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here the target field itself is checked and cleared, so a second unbind throws. No fields on
    // the activity are nulled because none were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
