/*
 * Binds AddStaffActivity's layout views to its fields and sends clicks on three views to its
 * onViewClicked(View). The one-argument constructor searches from the window's decor view. The
 * other constructor finds each required view by id and casts it to the field's type, failing if
 * any id is missing. unbind clears the fields and the three listeners and may be called only once.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class AddStaffActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private AddStaffActivity target;

  /**
   * These three view references exist only so unbind can detach their click listeners.
   */
  private View topBackView;
  private View tvSaveView;
  private View chooseCompanyView;

  @UiThread
  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    // The decor view is the window's root, so all ids in the content layout are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the layout
    // lacks the id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener ignores a repeat click arriving before the first one's frame ends,
    // so one fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvStar0 = Utils.findRequiredViewAsType(source, R.id.tv_star0, "field 'tvStar0'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvCompanyNameTip = Utils.findRequiredViewAsType(source, R.id.tv_company_name_tip, "field 'tvCompanyNameTip'", TextView.class);
    // The company name is bound as a TextView, matching the field's declared type, even though its
    // id names it like the edit fields.
    target.etCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCompanyname'", TextView.class);
    target.tvStar6 = Utils.findRequiredViewAsType(source, R.id.tv_star6, "field 'tvStar6'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.rlPwdAgain = Utils.findRequiredViewAsType(source, R.id.rl_pwd_again, "field 'rlPwdAgain'", RelativeLayout.class);
    // The company row has no field; it is looked up only to attach the click that opens the
    // company picker, and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_choose_company, "method 'onViewClicked'");
    chooseCompanyView = view;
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
    AddStaffActivity target = this.target;
    // Throws on a repeat call because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvSave = null;
    target.tvStar2 = null;
    target.etAccount = null;
    target.tvStar0 = null;
    target.etName = null;
    target.tvStar3 = null;
    target.etPwd = null;
    target.tvStar4 = null;
    target.etConfirmPwd = null;
    target.tvStar1 = null;
    target.tvCompanyNameTip = null;
    target.etCompanyname = null;
    target.tvStar6 = null;
    target.recyclerView = null;
    target.rlPwd = null;
    target.rlPwdAgain = null;

    // Detaching the listeners drops the anonymous callbacks that capture the activity, so these
    // views no longer keep it reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    chooseCompanyView.setOnClickListener(null);
    chooseCompanyView = null;
  }
}
