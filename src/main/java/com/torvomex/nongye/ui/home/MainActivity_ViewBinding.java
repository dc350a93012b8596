// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects MainActivity's container, bottom bar and four bottom buttons, routing all four button
 * clicks to onViewClicked; unbind reverses the wiring and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind tests it to reject a second release.
   */
  private MainActivity target;

  /**
   * This and the next three View fields keep the four button views so unbind can remove their
   * listeners after the target's button fields have been nulled.
   */
  private View view2131296327;

  private View view2131296329;

  private View view2131296324;

  private View view2131296328;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the window's decor view reaches every view the activity has set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.relaContainer = Utils.findRequiredViewAsType(source, R.id.relaContainer, "field 'relaContainer'", RelativeLayout.class);
    // If btn_home is missing, findRequiredView throws with the quoted text naming both the field
    // and the handler, so a layout change fails here instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    view2131296327 = view;
    // After any debounced click, all such listeners ignore further clicks until the main thread
    // runs the re-enable step, so two buttons tapped in the same instant produce one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every bottom button calls the same onViewClicked, so the view passed in is the only thing
    // that tells home, video, business and mine apart.
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_business, "field 'btnBusiness' and method 'onViewClicked'");
    target.btnBusiness = Utils.castView(view, R.id.btn_business, "field 'btnBusiness'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'btnMine' and method 'onViewClicked'");
    target.btnMine = Utils.castView(view, R.id.btn_mine, "field 'btnMine'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before anything else, so a repeated call throws before
    // touching any view.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaContainer = null;
    target.btnHome = null;
    target.btnVideo = null;
    target.btnBusiness = null;
    target.btnMine = null;
    target.llBottom = null;

    // The listeners capture target; removing them keeps the activity from staying reachable
    // through its buttons after unbind.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
