// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import com.torvomex.nongye.widget.CircleTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches 31 of MineFragment's view fields and registers 28 click targets that all call
 * onViewClicked; unbind nulls the fields and detaches every listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to refuse a second release.
   */
  private MineFragment target;

  /**
   * Each of the 28 View fields from here down holds one clickable view, in the order the
   * constructor registers them, so unbind can detach the listener even for views the fragment has
   * no field for.
   */
  private View view2131296624;

  private View view2131296790;

  private View view2131297091;

  private View view2131297019;

  private View view2131297051;

  private View view2131296850;

  private View view2131297015;

  private View view2131297029;

  private View view2131297023;

  private View view2131297016;

  private View view2131297028;

  private View view2131296840;

  private View view2131296839;

  private View view2131296841;

  private View view2131296772;

  private View view2131296771;

  private View view2131296770;

  private View view2131296769;

  private View view2131297068;

  private View view2131296776;

  private View view2131296777;

  private View view2131296778;

  private View view2131296775;

  private View view2131296774;

  private View view2131296805;

  private View view2131297037;

  private View view2131297092;

  private View view2131296973;

  /**
   * There is no single-argument form: the caller passes the fragment's inflated root as source,
   * and every id is looked up beneath it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Plain field lookups like this one throw if the id is missing or the view is not a TextView,
    // so the layout must contain every id listed here.
    target.tvApplyAuth = Utils.findRequiredViewAsType(source, R.id.tv_apply_auth, "field 'tvApplyAuth'", TextView.class);
    target.tvOpenTipEp = Utils.findRequiredViewAsType(source, R.id.tv_open_tip_ep, "field 'tvOpenTipEp'", TextView.class);
    target.rlEpVip = Utils.findRequiredViewAsType(source, R.id.rl_ep_vip, "field 'rlEpVip'", RelativeLayout.class);
    // ivHead is both a field and a click target, so the view is found once as a plain View, cast
    // for the field, and kept in view2131296624 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296624 = view;
    // After any debounced click, every debounced listener ignores clicks until a runnable posted
    // to the main thread re-enables them, so rapid taps on different rows yield one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCerfityState = Utils.findRequiredViewAsType(source, R.id.tv_cerfity_state, "field 'tvCerfityState'", TextView.class);
    target.ivIsCertify = Utils.findRequiredViewAsType(source, R.id.iv_isCertify, "field 'ivIsCertify'", ImageView.class);
    // The field is llIsLogin while the id is ll_islogin; the quoted description is what appears in
    // the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_islogin, "field 'llIsLogin' and method 'onViewClicked'");
    target.llIsLogin = Utils.castView(view, R.id.ll_islogin, "field 'llIsLogin'", LinearLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDayNumberRight = Utils.findRequiredViewAsType(source, R.id.tv_day_number_right, "field 'tvDayNumberRight'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    target.llToOpen = Utils.findRequiredViewAsType(source, R.id.ll_to_open, "field 'llToOpen'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // viewPerson and viewEp are bound as plain View with no cast, so any view type under those ids
    // is accepted.
    target.viewPerson = Utils.findRequiredView(source, R.id.view_person, "field 'viewPerson'");
    target.tvDayNumberRightEp = Utils.findRequiredViewAsType(source, R.id.tv_day_number_right_ep, "field 'tvDayNumberRightEp'", TextView.class);
    target.tvDayNumberEp = Utils.findRequiredViewAsType(source, R.id.tv_day_number_ep, "field 'tvDayNumberEp'", TextView.class);
    target.llNumTip = Utils.findRequiredViewAsType(source, R.id.ll_num_tip, "field 'llNumTip'", LinearLayout.class);
    target.llToOpenEp = Utils.findRequiredViewAsType(source, R.id.ll_to_open_ep, "field 'llToOpenEp'", LinearLayout.class);
    target.viewEp = Utils.findRequiredView(source, R.id.view_ep, "field 'viewEp'");
    target.llNumTipEp = Utils.findRequiredViewAsType(source, R.id.ll_num_tip_ep, "field 'llNumTipEp'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    // rl_vip and rl_vip_ep, registered further down, are separate views with separate listeners;
    // only rl_vip has a field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rl_vip' and method 'onViewClicked'");
    target.rl_vip = Utils.castView(view, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    // The id rl_company_setting feeds the field rlSetting, while the different id rl_settings
    // below is click-only; the two are not the same view.
    view = Utils.findRequiredView(source, R.id.rl_company_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_company_setting, "field 'rlSetting'", RelativeLayout.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_vip, "field 'rlPersonVip' and method 'onViewClicked'");
    target.rlPersonVip = Utils.castView(view, R.id.rl_person_vip, "field 'rlPersonVip'", RelativeLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four CircleTextView fields are cast like any other view type; a plain TextView under
    // these ids would fail the cast at bind time.
    target.circlTextView1 = Utils.findRequiredViewAsType(source, R.id.circlTextView1, "field 'circlTextView1'", CircleTextView.class);
    target.circlTextView2 = Utils.findRequiredViewAsType(source, R.id.circlTextView2, "field 'circlTextView2'", CircleTextView.class);
    target.circlTextView3 = Utils.findRequiredViewAsType(source, R.id.circlTextView3, "field 'circlTextView3'", CircleTextView.class);
    target.circlTextView4 = Utils.findRequiredViewAsType(source, R.id.circlTextView4, "field 'circlTextView4'", CircleTextView.class);
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'tvOpenTip'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // From ll_user_info on, views are bound for clicks only: the fragment gets no field for them,
    // so the View field assigned next is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_collect, rl_follow, rl_count and rl_comment each get their own listener object, but all
    // reach the same onViewClicked; the view passed in is the only difference between them.
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "method 'onViewClicked'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_count, "method 'onViewClicked'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ll_supply_ views follow the same pattern; adding another target means a new View
    // field, a registration here and a matching detach in unbind, or its listener outlives the
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_supply_my, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supply_buy, "method 'onViewClicked'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supply_trans, "method 'onViewClicked'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ll_enterprise_ click targets are distinct ids from the llEnterprise field bound
    // above; each needs its own registration.
    view = Utils.findRequiredView(source, R.id.ll_enterprise_integral, "method 'onViewClicked'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_comment, "method 'onViewClicked'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_collect, "method 'onViewClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_attention, "method 'onViewClicked'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_ep_money through ll_ep_data register five more click-only targets in the same way, each
    // stored in its own View field.
    view = Utils.findRequiredView(source, R.id.ll_ep_money, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ep_order, "method 'onViewClicked'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ep_pay, "method 'onViewClicked'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ep_limit, "method 'onViewClicked'");
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ep_data, "method 'onViewClicked'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ordero, "method 'onViewClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_msg_number is the clickable row, whereas tv_msg_number was bound above as a TextView
    // field; they are distinct ids.
    view = Utils.findRequiredView(source, R.id.rl_msg_number, "method 'onViewClicked'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_ep, "method 'onViewClicked'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_account is the last of the 28 registrations; its View field is also the last one detached
    // in unbind.
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    view2131296973 = view;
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
    // The target reference is cleared before the fields and listeners, so a repeated call throws
    // before touching any view.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fields are nulled, including the 5 that are also click targets; their listeners are
    // removed separately below through the kept View fields.
    target.tvApplyAuth = null;
    target.tvOpenTipEp = null;
    target.rlEpVip = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCerfityState = null;
    target.ivIsCertify = null;
    target.llIsLogin = null;
    target.tvDayNumberRight = null;
    target.tvDayNumber = null;
    target.llToOpen = null;
    target.refresh = null;
    target.viewPerson = null;
    target.tvDayNumberRightEp = null;
    target.tvDayNumberEp = null;
    target.llNumTip = null;
    target.llToOpenEp = null;
    target.viewEp = null;
    target.llNumTipEp = null;
    target.llPerson = null;
    target.rl_vip = null;
    target.llEnterprise = null;
    target.rlSetting = null;
    target.tvMsgNumber = null;
    target.rlPersonVip = null;
    target.circlTextView1 = null;
    target.circlTextView2 = null;
    target.circlTextView3 = null;
    target.circlTextView4 = null;
    target.tvOpenTip = null;
    target.ivVip = null;

    // Each anonymous listener captures target, so a view still holding one would keep the fragment
    // reachable after unbind.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    // The 23 click-only views are cleared the same way; skipping one here would leave that view
    // calling onViewClicked on a fragment whose fields are null.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    // After this last detach the binding holds no views and no target, so it cannot be reused.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
