// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.dataanalyse;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires StockGoodsActivity's view fields and its two click handlers from a layout root, and undoes
 * all of it in unbind; one instance serves one bind-unbind cycle.
 */
public class StockGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released, so a second unbind call throws.
   */
  private StockGoodsActivity target;

  /**
   * Keeps the top_back view itself so unbind can still detach its listener after target.topBack
   * has been set to null.
   */
  private View view2131297804;

  private View view2131296743;

  @UiThread
  public StockGoodsActivity_ViewBinding(StockGoodsActivity target) {
    // For an activity the whole window's decor view is the search root, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockGoodsActivity_ViewBinding(final StockGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent under source; the
    // quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // After any debounced click, all such listeners ignore clicks until a posted runnable
    // re-enables them on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivUpOrDown = Utils.findRequiredViewAsType(source, R.id.iv_upOrDown, "field 'ivUpOrDown'", ImageView.class);
    // Both top_back and ll_calendar go to the same onViewClicked; only the view passed in tells
    // the two apart.
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onViewClicked'");
    target.llCalendar = Utils.castView(view, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Listeners are removed last because the anonymous listeners capture target; leaving them set
    // would keep the activity reachable from its views.
    StockGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvDate = null;
    target.ivUpOrDown = null;
    target.llCalendar = null;
    target.easyrecyclerview = null;

    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
