/*
 * Binds the withdrawal screen's views into fields of WithDrawActivity and sends clicks on four of
 * them to its onViewClicked. The constructor looks up each view by id under the given root, which
 * is the window's decor view when only the activity is passed, and casts it to the field's
 * declared type. It keeps the clickable views in private fields so that unbind can detach their
 * listeners. unbind is meant to run once after binding: it nulls the activity's fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.torvomex.nongye.ui.mine.account;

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

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * This and the next three fields hold the clickable views so that unbind can remove their click
   * listeners after it has nulled the activity's fields.
   */
  private View viewTopBack;

  private View viewGetCode;

  private View viewConfirm;

  private View viewChooseIdentity;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Using the decor view as the root means ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    // The debouncing listener ignores a repeat click that follows the previous one too closely, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_identity, "field 'llChooseIdentity' and method 'onViewClicked'");
    target.llChooseIdentity = Utils.castView(view, R.id.ll_choose_identity, "field 'llChooseIdentity'", LinearLayout.class);
    viewChooseIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the activity's fields can
    // still be nulled below.
    WithDrawActivity target = this.target;
    // A second call to unbind is rejected here, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.etMoney = null;
    target.ivLock = null;
    target.etVerify = null;
    target.tvGetCode = null;
    target.tvConfirm = null;
    target.tvPhoneTip = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAccount = null;
    target.llChooseIdentity = null;
    target.tvCurrentMoney = null;

    // The listeners are removed through this object's own view fields, since the activity's
    // matching fields were nulled just above.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewChooseIdentity.setOnClickListener(null);
    viewChooseIdentity = null;
  }
}
