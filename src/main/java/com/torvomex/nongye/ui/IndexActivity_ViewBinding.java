// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds IndexActivity's tab layout, view pager and add button from the layout and routes clicks on
 * the add button to onViewClicked; unbind undoes both.
 */
public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the target's fields are
   * nulled.
   */
  private View view2131296533;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that message.
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'homeTabLayout'", TabLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    // One lookup serves both the indexAdd field and the click binding.
    view = Utils.findRequiredView(source, R.id.index_add, "field 'indexAdd' and method 'onViewClicked'");
    target.indexAdd = Utils.castView(view, R.id.index_add, "field 'indexAdd'", RelativeLayout.class);
    view2131296533 = view;
    // Debounced: a repeat tap before the current click has been handled does not reach
    // onViewClicked again.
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
    IndexActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabLayout = null;
    target.homeViewpager = null;
    target.indexAdd = null;

    // The anonymous listener captured target, so removing it also drops that reference.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
