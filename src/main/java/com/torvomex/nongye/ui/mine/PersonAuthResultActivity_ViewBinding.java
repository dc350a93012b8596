/*
 * Connects PersonAuthResultActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields. It also routes clicks on the retry text and the back
 * button to onViewClicked. The single-argument constructor searches the window's decor view.
 * unbind clears those fields and listeners and may run only once per binder.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class PersonAuthResultActivity_ViewBinding implements Unbinder {
  private PersonAuthResultActivity target;

  /**
   * This is kept only so unbind can detach its click listener; topBackView below plays the same
   * role for the back button, which has no field on the activity.
   */
  private View tvAgainAuthView;

  private View topBackView;

  @UiThread
  public PersonAuthResultActivity_ViewBinding(PersonAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthResultActivity_ViewBinding(final PersonAuthResultActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // It is found once as a plain View because it serves both as a field and as a click source;
    // the typed cast follows separately.
    View view = Utils.findRequiredView(source, R.id.tv_againAuth, "field 'tvAgainAuth' and method 'onViewClicked'");
    target.tvAgainAuth = Utils.castView(view, R.id.tv_againAuth, "field 'tvAgainAuth'", TextView.class);
    tvAgainAuthView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, then
    // forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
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
    PersonAuthResultActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvAgainAuth = null;
    target.llContent = null;
    target.ivImg = null;

    tvAgainAuthView.setOnClickListener(null);
    tvAgainAuthView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
