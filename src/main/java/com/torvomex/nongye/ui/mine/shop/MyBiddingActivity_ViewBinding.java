/* ButterKnife 8.8.1 binding of MyBiddingActivity, in the form of the other _ViewBinding files (no annotation processor in this build). */
package com.torvomex.nongye.ui.mine.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

/**
 * Connects a MyBiddingActivity to its layout: it assigns thirteen view fields and sends taps on
 * top_back, rl_my_pub, rl_reply and rl_search_click to the activity's onViewClicked, which tells
 * them apart by view id. unbind reverses both.
 */
public class MyBiddingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target marks the binding as already
   * released.
   */
  private MyBiddingActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View topBackView;
  private View rlMyPubView;
  private View rlReplyView;
  private View rlSearchClickView;

  @UiThread
  public MyBiddingActivity_ViewBinding(MyBiddingActivity target) {
    // With only the activity given, its window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBiddingActivity_ViewBinding(final MyBiddingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the root, and castView throws if the view
    // is not a LinearLayout, so layout and field types must match.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Debouncing keeps a fast double tap from calling onViewClicked twice. Each clickable view
    // gets its own listener, but all of them forward to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline, viewCorn and viewNoConfirm are bound as plain View, so any view class in the
    // layout is accepted for them.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_pub, "field 'rlMyPub' and method 'onViewClicked'");
    target.rlMyPub = Utils.castView(view, R.id.rl_my_pub, "field 'rlMyPub'", RelativeLayout.class);
    rlMyPubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMypub = Utils.findRequiredViewAsType(source, R.id.tv_mypub, "field 'tvMypub'", TextView.class);
    target.viewCorn = Utils.findRequiredView(source, R.id.view_corn, "field 'viewCorn'");
    view = Utils.findRequiredView(source, R.id.rl_reply, "field 'rlReply' and method 'onViewClicked'");
    target.rlReply = Utils.castView(view, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    rlReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.viewNoConfirm = Utils.findRequiredView(source, R.id.view_noConfirm, "field 'viewNoConfirm'");
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search_click, "field 'rlSearchClick' and method 'onViewClicked'");
    target.rlSearchClick = Utils.castView(view, R.id.rl_search_click, "field 'rlSearchClick'", RelativeLayout.class);
    rlSearchClickView = view;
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
    MyBiddingActivity target = this.target;
    // A second unbind throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.easyrecycleview = null;
    target.tvMsgNumber = null;
    target.rlMyPub = null;
    target.tvMypub = null;
    target.viewCorn = null;
    target.rlReply = null;
    target.tvReply = null;
    target.viewNoConfirm = null;
    target.etSearchContent = null;
    target.rlSearchClick = null;

    // Removing the listeners matters because each one captures the target activity. The view
    // references are nulled afterwards so this binding keeps none of them.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlMyPubView.setOnClickListener(null);
    rlMyPubView = null;
    rlReplyView.setOnClickListener(null);
    rlReplyView = null;
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
  }
}
