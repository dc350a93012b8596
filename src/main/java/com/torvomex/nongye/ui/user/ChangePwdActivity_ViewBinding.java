// ButterKnife 8.8.1 binding, written from the class's @BindView/@OnClick (the tree has no compiler for it).
package com.torvomex.nongye.ui.user;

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
 * Binds the password screen's title and three inputs, and routes the back and save clicks to one
 * handler.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View topBackView;
  private View tvSaveView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    target.etNewAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_newAgainPwd, "field 'etNewAgainPwd'", EditText.class);
    // top_back and tv_save have no fields here. Their views are stored only so unbind() can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks reach the same onViewClicked. The clicked view is passed so the activity can
        // tell back from save.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    ChangePwdActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw here rather than reach the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewAgainPwd = null;

    // The anonymous listeners hold target, so they are removed to stop a view from reaching the
    // activity after unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
