/*
 * Connects a QualityActivity to its layout. The constructor fills three view fields on the
 * activity and makes both title_back and title_right pass the clicked view to the single
 * onViewClicked method. unbind reverses these steps exactly once. The two clickable views are kept
 * here, not on the activity, because unbind needs them to remove the listeners, which hold the
 * activity through their captured target.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * ButterKnife binding of QualityActivity: its @BindView fields and the @OnClick targets (onViewClicked).
 */
public class QualityActivity_ViewBinding implements Unbinder {
  private QualityActivity target;

  private View titleBackView;
  private View titleRightView;

  @UiThread
  public QualityActivity_ViewBinding(QualityActivity target) {
    // Uses the window's decor view as the search root. This form therefore works only after the
    // activity has set its content view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityActivity_ViewBinding(final QualityActivity target, View source) {
    this.target = target;

    View view;
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // The field is filled from R.id.recyclerView2, not R.id.recyclerView, so that id must stay in
    // the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView'", EasyRecyclerView.class);
    target.supplyDetailScroll = Utils.findRequiredViewAsType(source, R.id.supply_detail_scroll, "field 'supplyDetailScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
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
    QualityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;
    target.recyclerView = null;
    target.supplyDetailScroll = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
