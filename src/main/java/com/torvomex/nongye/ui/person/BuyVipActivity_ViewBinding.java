// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a BuyVipActivity to its layout: it assigns seven view fields, including the wx_cb and
 * ali_cb check boxes. It routes taps on title_back, vip_pay, wx_ln, ali_ln and vip_call to
 * onViewClicked, which must tell them apart by view id. unbind undoes both.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private BuyVipActivity target;

  /**
   * Holds the title_back view so unbind can remove its listener. The other four view fields below
   * do the same for vip_pay, wx_ln, ali_ln and vip_call.
   */
  private View view2131297157;

  private View view2131297709;

  private View view2131297714;

  private View view2131296298;

  private View view2131297704;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // Field and id names differ here (img from vip_img, tv_name from vip_name). The quoted text
    // names the field in the exception thrown when the id is missing or the type does not match.
    target.img = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'tv_name'", TextView.class);
    target.vipCallT = Utils.findRequiredViewAsType(source, R.id.vip_call_t, "field 'vipCallT'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'tv_time'", TextView.class);
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wxCb'", CheckBox.class);
    target.aliCb = Utils.findRequiredViewAsType(source, R.id.ali_cb, "field 'aliCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay, "method 'onViewClicked'");
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click goes to the wx_ln row, not the wx_cb check box, so onViewClicked receives the
    // row's id; ali_ln works the same way.
    view = Utils.findRequiredView(source, R.id.wx_ln, "method 'onViewClicked'");
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_ln, "method 'onViewClicked'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_call, "method 'onViewClicked'");
    view2131297704 = view;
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
    BuyVipActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img = null;
    target.tv_name = null;
    target.vipCallT = null;
    target.tv_time = null;
    target.wxCb = null;
    target.aliCb = null;

    // Listeners are detached before the references are dropped, since each listener captures the
    // activity.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
  }
}
