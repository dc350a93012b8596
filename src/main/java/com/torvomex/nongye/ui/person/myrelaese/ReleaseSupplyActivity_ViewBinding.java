// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.myrelaese;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binds a ReleaseSupplyActivity. Thirteen view fields are filled and five views pass clicks to
 * onViewClicked; unbind reverses all of it, once.
 */
public class ReleaseSupplyActivity_ViewBinding implements Unbinder {
  private ReleaseSupplyActivity target;

  /**
   * Holders for the five clickable views, used only by unbind to clear their listeners. Of these,
   * only bt also has an activity field.
   */
  private View view2131296320;

  private View view2131297157;

  private View view2131296952;

  private View view2131296942;

  private View view2131296953;

  @UiThread
  public ReleaseSupplyActivity_ViewBinding(ReleaseSupplyActivity target) {
    // Searches the window's decor view, which contains the content only after setContentView, so
    // bind after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSupplyActivity_ViewBinding(final ReleaseSupplyActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is read from R.id.title_text; the field name and the id differ.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    target.numSupply = Utils.findRequiredViewAsType(source, R.id.num_supply, "field 'numSupply'", EditText.class);
    target.numPrice = Utils.findRequiredViewAsType(source, R.id.num_price, "field 'numPrice'", EditText.class);
    target.numPlace = Utils.findRequiredViewAsType(source, R.id.num_place, "field 'numPlace'", EditText.class);
    target.tPlace = Utils.findRequiredViewAsType(source, R.id.t_place, "field 'tPlace'", TextView.class);
    target.cj = Utils.findRequiredViewAsType(source, R.id.cj, "field 'cj'", EditText.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", EditText.class);
    // Looked up by the plain id R.id.recyclerView. It must be an EasyRecyclerView or the lookup
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // bt is found once, cast to FancyButton by castView, then shared by the field, its holder and
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", FancyButton.class);
    view2131296320 = view;
    // Debounced: a second click that arrives before the listener re-enables itself on the main
    // thread is dropped, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tCate = Utils.findRequiredViewAsType(source, R.id.t_cate, "field 'tCate'", TextView.class);
    // re_cd and re_cj are read from R.id.ln_cd and R.id.ln_cj and must be RelativeLayouts. A
    // different view type under those ids throws.
    target.re_cd = Utils.findRequiredViewAsType(source, R.id.ln_cd, "field 're_cd'", RelativeLayout.class);
    target.re_cj = Utils.findRequiredViewAsType(source, R.id.ln_cj, "field 're_cj'", RelativeLayout.class);
    target.tQuality = Utils.findRequiredViewAsType(source, R.id.t_quality, "field 'tQuality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_class, "method 'onViewClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.place takes the click; tPlace is a separate view, read from R.id.t_place above.
    view = Utils.findRequiredView(source, R.id.place, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pro_quality is clickable only; tQuality, from R.id.t_quality, is a different view.
    view = Utils.findRequiredView(source, R.id.pro_quality, "method 'onViewClicked'");
    view2131296953 = view;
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
    ReleaseSupplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails at the null check above.
    this.target = null;

    target.tv_title = null;
    target.numSupply = null;
    target.numPrice = null;
    target.numPlace = null;
    target.tPlace = null;
    target.cj = null;
    target.others = null;
    target.recyclerView = null;
    target.bt = null;
    target.tCate = null;
    target.re_cd = null;
    target.re_cj = null;
    target.tQuality = null;

    // Each anonymous listener holds target. Removing it before dropping the holder keeps the views
    // from referencing the activity after unbind.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
