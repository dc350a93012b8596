// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.businesscenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LogisticsLocationActivity's map view, list, back button, title, top line and three trace
 * text views to its layout. Only the back button is clickable: its taps call the activity's
 * no-argument onViewClicked(), and the view is kept in this binding's field so unbind can detach
 * it. unbind clears the target, nulls all eight view fields and throws on a second call.
 */
public class LogisticsLocationActivity_ViewBinding implements Unbinder {
  private LogisticsLocationActivity target;

  private View view2131297804;

  @UiThread
  public LogisticsLocationActivity_ViewBinding(LogisticsLocationActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsLocationActivity_ViewBinding(final LogisticsLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // The map view and list are looked up first. Each one throws with its description if its id is
    // missing.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // Debounced: a second tap that arrives while the first is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.traceOrdernum = Utils.findRequiredViewAsType(source, R.id.trace_ordernum, "field 'traceOrdernum'", TextView.class);
    target.traceOrdertime = Utils.findRequiredViewAsType(source, R.id.trace_ordertime, "field 'traceOrdertime'", TextView.class);
    // The field and id names are used exactly as they are spelled in the activity and the layout.
    target.traceOrderarrrivetime = Utils.findRequiredViewAsType(source, R.id.trace_orderarrrivetime, "field 'traceOrderarrrivetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsLocationActivity target = this.target;
    // A repeat unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.easyrecycleview = null;
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.traceOrdernum = null;
    target.traceOrdertime = null;
    target.traceOrderarrrivetime = null;

    // Detaches the back button's listener so the view no longer refers to the activity.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
