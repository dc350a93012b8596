// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.auth;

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
 * Binds CarFragment's image, text and edit fields to the given source view and sends clicks from
 * five views to its single onViewClicked. There is no one-argument constructor, unlike the
 * activity bindings, so the caller must pass the fragment's inflated root.
 */
public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  /**
   * The five view fields keep auth_img1, cplx, cartype, carlength and bt2, in that order, only so
   * that unbind can clear their click listeners.
   */
  private View view2131296304;

  private View view2131296365;

  private View view2131296332;

  private View view2131296331;

  private View view2131296322;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // auth_img1 is both stored as a field and made clickable, so the same view serves as an image
    // holder and a tap target.
    view = Utils.findRequiredView(source, R.id.auth_img1, "field 'authImg1' and method 'onViewClicked'");
    target.authImg1 = Utils.castView(view, R.id.auth_img1, "field 'authImg1'", ImageView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and edit views get no listener; only their references are set, and a missing id
    // or wrong type throws during binding.
    target.tCplx = Utils.findRequiredViewAsType(source, R.id.t_cplx, "field 'tCplx'", TextView.class);
    target.tCartype = Utils.findRequiredViewAsType(source, R.id.t_cartype, "field 'tCartype'", TextView.class);
    target.tCarlength = Utils.findRequiredViewAsType(source, R.id.t_carlength, "field 'tCarlength'", TextView.class);
    target.etNumcp = Utils.findRequiredViewAsType(source, R.id.et_numcp, "field 'etNumcp'", EditText.class);
    target.etZdzz = Utils.findRequiredViewAsType(source, R.id.et_zdzz, "field 'etZdzz'", EditText.class);
    // cplx, cartype and carlength are bound for clicks only, so the fragment has no field for
    // them; onViewClicked must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.cplx, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartype, "method 'onViewClicked'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carlength, "method 'onViewClicked'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'onViewClicked'");
    view2131296322 = view;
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
    CarFragment target = this.target;
    // Clearing target first makes a repeated unbind throw. The fragment's fields are nulled so it
    // no longer holds the views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authImg1 = null;
    target.tCplx = null;
    target.tCartype = null;
    target.tCarlength = null;
    target.etNumcp = null;
    target.etZdzz = null;

    // Listeners are removed so the views no longer reference the fragment through the anonymous
    // click handlers.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
