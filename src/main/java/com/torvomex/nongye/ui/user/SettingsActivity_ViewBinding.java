// ButterKnife 8.8.1 binding, written from the class's @BindView/@OnClick (the tree has no compiler for it).
package com.torvomex.nongye.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the settings screen's views under a root view. It stores five of them in the activity's
 * fields and gives ten others a debounced click listener. Every one of those ten listeners calls
 * target.onViewClicked with the clicked view. The ten clickable views are kept in private fields
 * so unbind can detach their listeners.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private SettingsActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners. The activity itself
   * never sees these references.
   */
  private View topBackView;
  private View rlAboutUsView;
  private View rlProtocolView;
  private View rlSuggestView;
  private View rlClearCacheView;
  private View tvLogoutView;
  private View rlPersonInfoView;
  private View rlChangePwdView;
  private View rlTagView;
  private View rlVersionView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root. The activity's content must therefore be
    // set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // All ten clickable views share one handler, so onViewClicked must tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    // The debouncing listener ignores a repeat click delivered before the main thread re-enables
    // clicks. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutUs, "method 'onViewClicked'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onViewClicked'");
    rlProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggest, "method 'onViewClicked'");
    rlSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_info, "method 'onViewClicked'");
    rlPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onViewClicked'");
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tag, "method 'onViewClicked'");
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once per binding. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched, so the state check above trips on
    // any later call.
    this.target = null;

    // Nulling the activity's fields lets it drop its view references after unbinding.
    target.tvTitle = null;
    target.tvCache = null;
    target.llExit = null;
    target.tvChangeTip = null;
    target.tvVersion = null;

    // Each anonymous listener holds the activity, so detaching it removes that reference from the
    // view.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlProtocolView.setOnClickListener(null);
    rlProtocolView = null;
    rlSuggestView.setOnClickListener(null);
    rlSuggestView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
  }
}
