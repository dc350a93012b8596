/*
 * Looks up twelve views under a root view and stores them in the activity's fields, then attaches
 * a debounced click listener to each of five views, all forwarding to onViewClicked. The three
 * sort rows and the back row are stored as fields and also get listeners, so each is looked up
 * twice; the publish view gets only a listener. unbind reads and clears the target first, then
 * nulls the fields and detaches and drops each listener, so it can run only once per binding.
 */
package com.torvomex.nongye.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

/**
 * ButterKnife binding of SupplyAndDemandActivity: its @BindView fields and the @OnClick targets (onViewClicked).
 */
public class SupplyAndDemandActivity_ViewBinding implements Unbinder {
  private SupplyAndDemandActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the publish view is reachable only
   * through tvPublishView.
   */
  private View sort1View;
  private View sort2View;
  private View sort3View;
  private View topBackView;
  private View tvPublishView;

  @UiThread
  public SupplyAndDemandActivity_ViewBinding(SupplyAndDemandActivity target) {
    // Binds from the window's decor view; the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyAndDemandActivity_ViewBinding(final SupplyAndDemandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has a
    // different type.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t_1, "field 't1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.sort1 = Utils.findRequiredViewAsType(source, R.id.sort1, "field 'sort1'", LinearLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t_2, "field 't2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.sort2 = Utils.findRequiredViewAsType(source, R.id.sort2, "field 'sort2'", LinearLayout.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t_3, "field 't3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.sort3 = Utils.findRequiredViewAsType(source, R.id.sort3, "field 'sort3'", LinearLayout.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // sort1 is looked up again for the click binding; both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.sort1, "method 'onViewClicked'");
    sort1View = view;
    // Debounced: a repeat tap before the current click has been handled is dropped. onViewClicked
    // receives the clicked view, which is the only way it can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort2, "method 'onViewClicked'");
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort3, "method 'onViewClicked'");
    sort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back is looked up again only to attach the listener; the topBack field was already set
    // above.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_publish has no field in the activity, so only the click binding is made.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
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
    SupplyAndDemandActivity target = this.target;
    // target is read and nulled before anything else, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity stops pointing at views of its
    // layout after unbind.
    target.t1 = null;
    target.iv1 = null;
    target.sort1 = null;
    target.t2 = null;
    target.iv2 = null;
    target.sort2 = null;
    target.t3 = null;
    target.iv3 = null;
    target.sort3 = null;
    target.easyrecycleview = null;
    target.topBack = null;
    target.tvTitle = null;

    // Each anonymous listener captured target, so removing it also drops that reference; the view
    // fields are then nulled.
    sort1View.setOnClickListener(null);
    sort1View = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
    sort3View.setOnClickListener(null);
    sort3View = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
