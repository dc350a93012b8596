// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LogisticsActivity's three image views, three edit fields and a hint layout, and routes
 * clicks from six views to its single onViewClicked. The one-argument constructor searches the
 * window's decor view; the two-argument one accepts any root that contains these ids.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * The six view fields keep auth_img1, auth_img2, auth_img3, title_back, close and bt, in that
   * order; they exist only so that unbind can clear the listeners.
   */
  private View view2131296304;

  private View view2131296305;

  private View view2131296306;

  private View view2131297157;

  private View view2131296353;

  private View view2131296320;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Must run after the activity's content view is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // The images are fields and tap targets at once, so onViewClicked has to tell auth_img1,
    // auth_img2 and auth_img3 apart from each other and from title_back, close and bt by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.auth_img1, "field 'authImg1' and method 'onViewClicked'");
    target.authImg1 = Utils.castView(view, R.id.auth_img1, "field 'authImg1'", ImageView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_img2, "field 'authImg2' and method 'onViewClicked'");
    target.authImg2 = Utils.castView(view, R.id.auth_img2, "field 'authImg2'", ImageView.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_img3, "field 'authImg3' and method 'onViewClicked'");
    target.authImg3 = Utils.castView(view, R.id.auth_img3, "field 'authImg3'", ImageView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are stored but not made clickable. ln_hint is looked up by the id hint, so
    // the field name and the id differ.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etFrdb = Utils.findRequiredViewAsType(source, R.id.et_frdb, "field 'etFrdb'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ln_hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'ln_hint'", LinearLayout.class);
    // title_back and close have no field on the activity; their views are kept only here, in
    // view2131297157 and view2131296353.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    view2131296320 = view;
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
    LogisticsActivity target = this.target;
    // A repeated unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields on the activity are nulled so it stops holding the layout after
    // unbinding.
    target.authImg1 = null;
    target.authImg2 = null;
    target.authImg3 = null;
    target.etName = null;
    target.etFrdb = null;
    target.etPhone = null;
    target.ln_hint = null;

    // Listeners are removed in the same order they were attached.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
