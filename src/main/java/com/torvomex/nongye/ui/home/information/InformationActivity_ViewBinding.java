// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
 * Connects InformationActivity's title bar, tab strip and pager to its fields. It routes the
 * right-hand title button and the back button to the same onViewClicked handler, which must tell
 * them apart by the view it receives.
 */
public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * The right-hand title button, kept so unbind can remove its click listener.
   */
  private View view2131297160;

  private View view2131297157;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in ln_right and given a click listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'ln_right' and method 'onViewClicked'");
    target.ln_right = Utils.castView(view, R.id.title_right, "field 'ln_right'", LinearLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and tab strip are only assigned here; no listener is set on either.
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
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
    InformationActivity target = this.target;
    // Refuses a second unbind, as target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_right = null;
    target.homeViewpager = null;
    target.homeTabLayout = null;
    target.tv_title = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
