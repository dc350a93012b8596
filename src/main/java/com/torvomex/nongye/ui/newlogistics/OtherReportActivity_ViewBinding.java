/*
 * Connects OtherReportActivity to its layout: each annotated field is looked up by id in a root
 * view, checked for type and assigned into the activity. The back arrow, submit text and default
 * image also get click listeners that pass the clicked view to onViewClicked. unbind reverses this
 * by clearing every field and detaching those three listeners, and a second call throws.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class OtherReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OtherReportActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewTopBack;
  private View viewTvSubmit;
  private View viewIvDefault;

  @UiThread
  public OtherReportActivity_ViewBinding(OtherReportActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherReportActivity_ViewBinding(final OtherReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, putting the given field and method description
    // in the message.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on submit does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups fail at bind time when the view's class does not match the field's type,
    // rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    viewIvDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecyclerviewPhoto = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_photo, "field 'easyrecyclerviewPhoto'", EasyRecyclerView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherReportActivity target = this.target;
    // Guards against unbinding twice, since target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvSubmit = null;
    target.etContent = null;
    target.ivDefault = null;
    target.easyrecyclerviewPhoto = null;
    target.tvBottomTip = null;
    target.tvPhone = null;
    target.tvLine = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvState = null;
    target.tvTime = null;
    target.llTop = null;

    // Listeners are detached so that the views no longer call into the released activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvDefault.setOnClickListener(null);
    viewIvDefault = null;
  }
}
