// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RealnameFragment2's three image views, three edit fields, four status text views and two
 * layouts to the given root. Clicks from the images, bt and btn go to its single onViewClicked.
 * There is no one-argument constructor, so the fragment must pass its own inflated view.
 */
public class RealnameFragment2_ViewBinding implements Unbinder {
  private RealnameFragment2 target;

  /**
   * view2131296304, view2131296305 and view2131296306 keep the three images, view2131296320 keeps
   * bt and view2131296323 keeps btn, only so that unbind can clear their listeners.
   */
  private View view2131296304;

  private View view2131296305;

  private View view2131296306;

  private View view2131296320;

  private View view2131296323;

  @UiThread
  public RealnameFragment2_ViewBinding(final RealnameFragment2 target, View source) {
    this.target = target;

    View view;
    // Images are fields and tap targets at once; a missing id or a view of another type throws
    // during binding.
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
    // These nine views are stored without listeners. Field names can differ from their ids, such
    // as tv_auth1 from auth_t, so the lookup id is what ties a field to the layout.
    target.etFrdb = Utils.findRequiredViewAsType(source, R.id.et_frdb, "field 'etFrdb'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tv_auth1 = Utils.findRequiredViewAsType(source, R.id.auth_t, "field 'tv_auth1'", TextView.class);
    target.tv_auth_company = Utils.findRequiredViewAsType(source, R.id.auth_company, "field 'tv_auth_company'", TextView.class);
    target.tv_auth_frname = Utils.findRequiredViewAsType(source, R.id.auth_frname, "field 'tv_auth_frname'", TextView.class);
    target.tv_auth_value = Utils.findRequiredViewAsType(source, R.id.auth_value, "field 'tv_auth_value'", TextView.class);
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln1, "field 'ln1'", LinearLayout.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln2, "field 'ln2'", LinearLayout.class);
    // bt and btn exist here only as click sources; onViewClicked must branch on the received
    // view's id to tell them from the three images.
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view2131296323 = view;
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
    RealnameFragment2 target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled so the fragment no longer holds views from a destroyed
    // layout.
    target.authImg1 = null;
    target.authImg2 = null;
    target.authImg3 = null;
    target.etFrdb = null;
    target.etName = null;
    target.etPhone = null;
    target.tv_auth1 = null;
    target.tv_auth_company = null;
    target.tv_auth_frname = null;
    target.tv_auth_value = null;
    target.ln1 = null;
    target.ln2 = null;

    // Removing the five listeners drops the anonymous handlers' references to the fragment.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
