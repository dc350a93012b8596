// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PersonFragment's seven display fields and 15 click targets that all call onViewClicked,
 * and undoes both in unbind.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to refuse a second release.
   */
  private PersonFragment target;

  /**
   * Every clickable view here is bound for its click only, with no field on the fragment, so each
   * of these 15 View fields is the only reference unbind has for removing that listener.
   */
  private View view2131297104;

  private View view2131296930;

  private View view2131296904;

  private View view2131296903;

  private View view2131296898;

  private View view2131296899;

  private View view2131297703;

  private View view2131296935;

  private View view2131296926;

  private View view2131296939;

  private View view2131296934;

  private View view2131296928;

  private View view2131296931;

  private View view2131296932;

  private View view2131296936;

  /**
   * The caller supplies the fragment's inflated root as source; every id below is looked up
   * beneath it and a missing one throws.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // The field swipe comes from the id swipe_container; field names and ids differ throughout
    // this file, so renaming either side means changing the matching string and id here.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.person_headimg, "field 'img_head'", ImageView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.person_status, "field 'img_status'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.person_company, "field 'tv_company'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'tv_name'", TextView.class);
    // tv_vip comes from the id t_vip, while the id vip is a separate click target registered
    // below.
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.t_vip, "field 'tv_vip'", TextView.class);
    // personView is kept as a plain View with no cast, so any view type under person_view is
    // accepted.
    target.personView = Utils.findRequiredView(source, R.id.person_view, "field 'personView'");
    // share is the first click-only lookup; a missing id throws with the quoted text naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131297104 = view;
    // After any debounced click, every debounced listener ignores clicks until a runnable posted
    // to the main thread re-enables them, so rapid taps on two rows produce one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All 15 listeners funnel into one onViewClicked, so the view passed in is the only way to
    // tell, for example, mysupply from myqg.
    view = Utils.findRequiredView(source, R.id.person_ln_login, "method 'onViewClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysupply, "method 'onViewClicked'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myqg, "method 'onViewClicked'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfindcar, "method 'onViewClicked'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfindgoods, "method 'onViewClicked'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id vip is clickable, while tv_vip above only displays text.
    view = Utils.findRequiredView(source, R.id.vip, "method 'onViewClicked'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_realname, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_carauth, "method 'onViewClicked'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_wl, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_pointshop, "method 'onViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_foot, "method 'onViewClicked'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_mycollect, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_myinfo, "method 'onViewClicked'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // person_set is the last registration; its View field is also the last one detached.
    view = Utils.findRequiredView(source, R.id.person_set, "method 'onViewClicked'");
    view2131296936 = view;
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
    // The target reference is cleared first, so a repeated call throws before any view is touched.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven display fields are nulled; the click targets have no fields on the fragment
    // to clear.
    target.swipe = null;
    target.img_head = null;
    target.img_status = null;
    target.tv_company = null;
    target.tv_name = null;
    target.tv_vip = null;
    target.personView = null;

    // Each listener is removed before its View field is cleared, because the listener captures
    // target and would otherwise keep the fragment reachable from its views.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
