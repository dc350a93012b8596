/*
 * Generated ButterKnife binding for StatisticalActivity. The constructor finds each annotated view
 * under the root, assigns it to the activity's field, and gives the five clickable views a
 * listener that forwards to onViewClicked. unbind later nulls those fields and detaches the
 * listeners, so it should run only once after construction.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
  private StatisticalActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after those fields are nulled.
   */
  private View viewTopBack;

  private View viewRlAnalyse1;

  private View viewRlAnalyse2;

  private View viewRlAnalyse3;

  private View viewRlAnalyse4;

  @UiThread
  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type. The message
    // names both the field and the click method the view serves.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which keeps a fast double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and viewTopline take no clicks, so they are only looked up and not stored for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.rl_analyse1, "field 'rlAnalyse1' and method 'onViewClicked'");
    target.rlAnalyse1 = Utils.castView(view, R.id.rl_analyse1, "field 'rlAnalyse1'", LinearLayout.class);
    viewRlAnalyse1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analyse2, "field 'rlAnalyse2' and method 'onViewClicked'");
    target.rlAnalyse2 = Utils.castView(view, R.id.rl_analyse2, "field 'rlAnalyse2'", LinearLayout.class);
    viewRlAnalyse2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analyse3, "field 'rlAnalyse3' and method 'onViewClicked'");
    target.rlAnalyse3 = Utils.castView(view, R.id.rl_analyse3, "field 'rlAnalyse3'", LinearLayout.class);
    viewRlAnalyse3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analyse4, "field 'rlAnalyse4' and method 'onViewClicked'");
    target.rlAnalyse4 = Utils.castView(view, R.id.rl_analyse4, "field 'rlAnalyse4'", LinearLayout.class);
    viewRlAnalyse4 = view;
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
    StatisticalActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.rlAnalyse1 = null;
    target.rlAnalyse2 = null;
    target.rlAnalyse3 = null;
    target.rlAnalyse4 = null;

    // The listeners are removed so the views no longer reach the target through their click
    // handlers.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRlAnalyse1.setOnClickListener(null);
    viewRlAnalyse1 = null;
    viewRlAnalyse2.setOnClickListener(null);
    viewRlAnalyse2 = null;
    viewRlAnalyse3.setOnClickListener(null);
    viewRlAnalyse3 = null;
    viewRlAnalyse4.setOnClickListener(null);
    viewRlAnalyse4 = null;
  }
}
