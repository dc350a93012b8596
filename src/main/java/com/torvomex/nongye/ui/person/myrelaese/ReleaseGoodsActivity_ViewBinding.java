// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.myrelaese;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds a ReleaseGoodsActivity. Thirteen view fields are filled, and nine views get a listener
 * that passes the clicked view to onViewClicked. unbind undoes both and may be called only once.
 */
public class ReleaseGoodsActivity_ViewBinding implements Unbinder {
  private ReleaseGoodsActivity target;

  /**
   * One holder per clickable view, nine in all, kept so unbind can clear each listener. bt, rb1
   * and rb2 also sit in activity fields; the other six exist only here.
   */
  private View view2131296320;

  private View view2131296961;

  private View view2131296962;

  private View view2131297157;

  private View view2131296952;

  private View view2131296943;

  private View view2131296944;

  private View view2131296332;

  private View view2131296331;

  @UiThread
  public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target) {
    // The decor view is the search root, so construct this only after the content view is set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseGoodsActivity_ViewBinding(final ReleaseGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once without a type, then castView checks for FancyButton. A wrong type throws
    // with the field description.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", FancyButton.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    target.numPro = Utils.findRequiredViewAsType(source, R.id.num_pro, "field 'numPro'", EditText.class);
    // rb1 is a RadioButton with a click listener. A RadioButton updates its checked state inside
    // performClick before calling the listener, so onViewClicked sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as rb1. Both radio buttons share onViewClicked, so the handler tells them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here on are filled without listeners. Each lookup still throws on a missing
    // id or a wrong type.
    target.othersHint = Utils.findRequiredViewAsType(source, R.id.others_hint, "field 'othersHint'", TextView.class);
    target.tCate = Utils.findRequiredViewAsType(source, R.id.t_cate, "field 'tCate'", TextView.class);
    target.tCartype = Utils.findRequiredViewAsType(source, R.id.t_cartype, "field 'tCartype'", TextView.class);
    target.tCarlength = Utils.findRequiredViewAsType(source, R.id.t_carlength, "field 'tCarlength'", TextView.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.tPlace1 = Utils.findRequiredViewAsType(source, R.id.t_place1, "field 'tPlace1'", TextView.class);
    target.tPlace2 = Utils.findRequiredViewAsType(source, R.id.t_place2, "field 'tPlace2'", TextView.class);
    // title_back has no activity field; the holder below is the only reference kept, for use by
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable ids pro_class, place1, place2, cartype and carlength are separate views from
    // the t_cate, t_place1, t_place2, t_cartype and t_carlength fields bound above.
    view = Utils.findRequiredView(source, R.id.pro_class, "method 'onViewClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place1, "method 'onViewClicked'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place2, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartype, "method 'onViewClicked'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the nine listeners. All of them are DebouncingOnClickListener, which ignores a
    // second click until its re-enable runs on the main thread.
    view = Utils.findRequiredView(source, R.id.carlength, "method 'onViewClicked'");
    view2131296331 = view;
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
    ReleaseGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so a repeated unbind throws at the check above instead of
    // touching cleared fields.
    this.target = null;

    // Nulls all thirteen fields the constructor assigned.
    target.bt = null;
    target.tv_title = null;
    target.numPro = null;
    target.rb1 = null;
    target.rb2 = null;
    target.othersHint = null;
    target.tCate = null;
    target.tCartype = null;
    target.tCarlength = null;
    target.others = null;
    target.price = null;
    target.tPlace1 = null;
    target.tPlace2 = null;

    // Removes each listener before dropping its holder. The listeners captured target, so leaving
    // them set would keep the activity reachable from these views.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
