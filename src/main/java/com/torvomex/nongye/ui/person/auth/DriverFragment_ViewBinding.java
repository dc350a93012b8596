// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DriverFragment's two edit fields and four image views to the given root, and sends clicks
 * on the images and on bt to one onViewClicked. Only a two-argument constructor exists, so the
 * caller supplies the fragment's root view.
 */
public class DriverFragment_ViewBinding implements Unbinder {
  private DriverFragment target;

  /**
   * view2131296304 through view2131296307 keep auth_img1 to auth_img4, and view2131296320 keeps
   * bt, only so that unbind can clear their listeners.
   */
  private View view2131296304;

  private View view2131296305;

  private View view2131296306;

  private View view2131296307;

  private View view2131296320;

  @UiThread
  public DriverFragment_ViewBinding(final DriverFragment target, View source) {
    this.target = target;

    View view;
    // The edit fields are looked up first; if et_name or et_idcard is missing or is not an
    // EditText, binding throws before any listener is attached.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // Each image is both a field and a tap target. All four image taps and the bt tap go to the
    // same onViewClicked, which must dispatch on the view passed in.
    view = Utils.findRequiredView(source, R.id.auth_img1, "field 'authImg1' and method 'onViewClicked'");
    target.authImg1 = Utils.castView(view, R.id.auth_img1, "field 'authImg1'", ImageView.class);
    view2131296304 = view;
    // The debouncing listener drops a second click that follows too closely, so a fast double tap
    // yields one onViewClicked call.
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
    view = Utils.findRequiredView(source, R.id.auth_img4, "field 'authImg4' and method 'onViewClicked'");
    target.authImg4 = Utils.castView(view, R.id.auth_img4, "field 'authImg4'", ImageView.class);
    view2131296307 = view;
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
    DriverFragment target = this.target;
    // Calling unbind a second time throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
    target.authImg1 = null;
    target.authImg2 = null;
    target.authImg3 = null;
    target.authImg4 = null;

    // Detaching the listeners drops the anonymous handlers' hold on the fragment.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
