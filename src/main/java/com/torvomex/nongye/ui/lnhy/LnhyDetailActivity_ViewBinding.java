/*
 * Binds the detail screen's views to the fields of a LnhyDetailActivity and wires its two
 * clickable views to the activity's onViewClicked. The constructor looks up each required view by
 * id, casts it and assigns it to the activity. unbind reverses this by nulling every field and
 * detaching both click listeners, and it may run only once per binding.
 */
package com.torvomex.nongye.ui.lnhy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class LnhyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private LnhyDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View topBackView;

  private View rlShareView;

  @UiThread
  public LnhyDetailActivity_ViewBinding(LnhyDetailActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LnhyDetailActivity_ViewBinding(final LnhyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Both top_back and rl_share forward to the same onViewClicked and pass the clicked view, so
    // the activity has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call fails with an exception if the view is missing or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsDetailChufadi = Utils.findRequiredViewAsType(source, R.id.goods_detail_chufadi, "field 'goodsDetailChufadi'", TextView.class);
    target.goodsDetailMudidi = Utils.findRequiredViewAsType(source, R.id.goods_detail_mudidi, "field 'goodsDetailMudidi'", TextView.class);
    target.goodsDetailPubtime = Utils.findRequiredViewAsType(source, R.id.goods_detail_pubtime, "field 'goodsDetailPubtime'", TextView.class);
    target.goodsDetailCate = Utils.findRequiredViewAsType(source, R.id.goods_detail_cate, "field 'goodsDetailCate'", TextView.class);
    target.goodsDetailWeight = Utils.findRequiredViewAsType(source, R.id.goods_detail_weight, "field 'goodsDetailWeight'", TextView.class);
    target.goodsDetailFreight = Utils.findRequiredViewAsType(source, R.id.goods_detail_freight, "field 'goodsDetailFreight'", TextView.class);
    target.goodsDetailCartype = Utils.findRequiredViewAsType(source, R.id.goods_detail_cartype, "field 'goodsDetailCartype'", TextView.class);
    target.goodsDetailCarlength = Utils.findRequiredViewAsType(source, R.id.goods_detail_carlength, "field 'goodsDetailCarlength'", TextView.class);
    target.goodsDetailAddmsg = Utils.findRequiredViewAsType(source, R.id.goods_detail_addmsg, "field 'goodsDetailAddmsg'", TextView.class);
    target.goodsDetailConnet = Utils.findRequiredViewAsType(source, R.id.goods_detail_connet, "field 'goodsDetailConnet'", TextView.class);
    target.goodsDetailConnetPhone = Utils.findRequiredViewAsType(source, R.id.goods_detail_connetPhone, "field 'goodsDetailConnetPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LnhyDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.rlShare = null;
    target.goodsDetailChufadi = null;
    target.goodsDetailMudidi = null;
    target.goodsDetailPubtime = null;
    target.goodsDetailCate = null;
    target.goodsDetailWeight = null;
    target.goodsDetailFreight = null;
    target.goodsDetailCartype = null;
    target.goodsDetailCarlength = null;
    target.goodsDetailAddmsg = null;
    target.goodsDetailConnet = null;
    target.goodsDetailConnetPhone = null;

    // Removing the listeners means the views no longer hold the anonymous classes that refer to
    // the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
