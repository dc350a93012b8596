/*
 * ButterKnife binding for GpsSearchActivity: it finds the views by id under the given root, fills
 * the activity's fields and routes debounced clicks on the back view to onViewClicked, and unbind
 * clears those fields and the listener again.
 */
package com.torvomex.nongye.ui.home.factorysale;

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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class GpsSearchActivity_ViewBinding implements Unbinder {
  private GpsSearchActivity target;

  private View topBackView;

  @UiThread
  public GpsSearchActivity_ViewBinding(GpsSearchActivity target) {
    // Binds against the decor view, so all ids must be present in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsSearchActivity_ViewBinding(final GpsSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view throws at bind time, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'searchRecycleview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsSearchActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.ivSearchIcon = null;
    target.etSearchKey = null;
    target.searchRecycleview = null;

    // Detaching the listener drops the back view's reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
