/*
 * Connects PublishRecommendActivity's annotated view fields and back-bar click handler to views
 * found by id, and undoes this when unbind is called. Each lookup is required: a missing id or a
 * view of the wrong type fails construction with a message naming the field. The single-argument
 * constructor searches the activity window's decor view.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PublishRecommendActivity_ViewBinding implements Unbinder {
  private PublishRecommendActivity target;

  private View topBackView;

  @UiThread
  public PublishRecommendActivity_ViewBinding(PublishRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRecommendActivity_ViewBinding(final PublishRecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    // The back-bar view is also kept here, so that unbind can detach its click listener after the
    // target's field has been cleared.
    topBackView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRecommendActivity target = this.target;
    // Clearing target before nulling the fields makes unbind work only once. A second call finds
    // target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.magicIndicator = null;
    target.viewPager = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
