/*
 * Connects a PersonAuthActivity to its layout. It looks up the title, the two text inputs, and the
 * card images, placeholders and tappable areas by id, casts each to its expected type and stores
 * it in the activity. Taps on the two card areas, top_back and tv_submit are routed to the
 * activity's onViewClicked. The four clicked views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class PersonAuthActivity_ViewBinding implements Unbinder {
  private PersonAuthActivity target;

  private View rlCardFrontView;

  private View rlCardBackView;

  private View topBackView;

  private View tvSubmitView;

  /**
   * The single-argument form searches the window's whole decor view, so every id must already be
   * present in the content set by setContentView.
   */
  @UiThread
  public PersonAuthActivity_ViewBinding(PersonAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthActivity_ViewBinding(final PersonAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    target.llCardFront = Utils.findRequiredViewAsType(source, R.id.ll_card_front, "field 'llCardFront'", LinearLayout.class);
    // A missing rl_card_front id, or a view that is not a RelativeLayout, makes binding throw at
    // once with the field name in the message.
    view = Utils.findRequiredView(source, R.id.rl_card_front, "field 'rlCardFront' and method 'onViewClicked'");
    target.rlCardFront = Utils.castView(view,R.id.rl_card_front, "field 'rlCardFront'", RelativeLayout.class);
    rlCardFrontView = view;
    // Each listener ignores clicks that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    target.llCardBack = Utils.findRequiredViewAsType(source, R.id.ll_card_back, "field 'llCardBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_card_back, "field 'rlCardBack' and method 'onViewClicked'");
    target.rlCardBack = Utils.castView(view, R.id.rl_card_back, "field 'rlCardBack'", RelativeLayout.class);
    rlCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back and tv_submit are bound for clicks only and have no matching activity field, so
    // they are recorded only in this object.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    PersonAuthActivity target = this.target;
    // Throws if unbind has already run, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine bound fields are cleared, since the activity has no fields for top_back or
    // tv_submit.
    target.tvTitle = null;
    target.etName = null;
    target.etIdentity = null;
    target.ivCardFront = null;
    target.llCardFront = null;
    target.rlCardFront = null;
    target.ivCardBack = null;
    target.llCardBack = null;
    target.rlCardBack = null;

    // The four saved views have their listeners removed, which drops the link from the views to
    // the activity that the anonymous listeners hold.
    rlCardFrontView.setOnClickListener(null);
    rlCardFrontView = null;
    rlCardBackView.setOnClickListener(null);
    rlCardBackView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
