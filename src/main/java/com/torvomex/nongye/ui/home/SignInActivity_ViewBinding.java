/*
 * Connects SignInActivity's annotated fields to views found by id under a source view. It also
 * sends clicks on the back view and the five ll_pub views to onViewClicked through
 * DebouncingOnClickListener. The constructor sets every field and listener at once, and unbind
 * clears them all, so calling unbind a second time fails.
 */
package com.torvomex.nongye.ui.home;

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

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null during unbind, which is how a
   * second unbind is detected.
   */
  private SignInActivity target;

  /**
   * The six clickable views are kept in their own fields so unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  private View topBackView;

  private View llPubVideoView;

  private View llPubReplyView;

  private View llPubSupplyView;

  private View llPubLogisticsView;

  private View llPubShareView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both cast into the topBack field and given the click listener; the
    // description string names the field and the method.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // The debouncing listener passes the clicked view to onViewClicked, which dispatches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one call, with no local kept for
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_integral1, "field 'tvIntegral1'", TextView.class);
    target.tvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_integral2, "field 'tvIntegral2'", TextView.class);
    target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_integral3, "field 'tvIntegral3'", TextView.class);
    target.tvIntegral4 = Utils.findRequiredViewAsType(source, R.id.tv_integral4, "field 'tvIntegral4'", TextView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // Each of the five ll_pub views follows the same three steps: find it, cast it into its field,
    // and store it for unbind before attaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_pub_video, "field 'llPubVideo' and method 'onViewClicked'");
    target.llPubVideo = Utils.castView(view, R.id.ll_pub_video, "field 'llPubVideo'", LinearLayout.class);
    llPubVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pub_reply, "field 'llPubReply' and method 'onViewClicked'");
    target.llPubReply = Utils.castView(view, R.id.ll_pub_reply, "field 'llPubReply'", LinearLayout.class);
    llPubReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSupply = Utils.findRequiredViewAsType(source, R.id.iv_supply, "field 'ivSupply'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pub_supply, "field 'llPubSupply' and method 'onViewClicked'");
    target.llPubSupply = Utils.castView(view, R.id.ll_pub_supply, "field 'llPubSupply'", LinearLayout.class);
    llPubSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogisitics = Utils.findRequiredViewAsType(source, R.id.iv_logisitics, "field 'ivLogisitics'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pub_logisitics, "field 'llPubLogisitics' and method 'onViewClicked'");
    target.llPubLogisitics = Utils.castView(view, R.id.ll_pub_logisitics, "field 'llPubLogisitics'", LinearLayout.class);
    llPubLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pub_share, "field 'llPubShare' and method 'onViewClicked'");
    target.llPubShare = Utils.castView(view, R.id.ll_pub_share, "field 'llPubShare'", LinearLayout.class);
    llPubShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recycler views are bound last; initData later gives them their layout managers and
    // adapters.
    target.easyrecyclerviewWeek = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_week, "field 'easyrecyclerviewWeek'", EasyRecyclerView.class);
    target.easyrecyclerviewTask = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview_task, "field 'easyrecyclerviewTask'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // target is captured into a local and checked before anything is cleared, so a second call
    // throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvIntegral1 = null;
    target.tvIntegral2 = null;
    target.tvIntegral3 = null;
    target.tvIntegral4 = null;
    target.tvIntegralNumber = null;
    target.ivVideo = null;
    target.llPubVideo = null;
    target.ivReply = null;
    target.llPubReply = null;
    target.ivSupply = null;
    target.llPubSupply = null;
    target.ivLogisitics = null;
    target.llPubLogisitics = null;
    target.ivShare = null;
    target.llPubShare = null;
    target.easyrecyclerviewWeek = null;
    target.easyrecyclerviewTask = null;

    // Listeners are removed after the fields are nulled because these stored views still reference
    // the same View objects.
    topBackView.setOnClickListener(null);
    topBackView = null;
    llPubVideoView.setOnClickListener(null);
    llPubVideoView = null;
    llPubReplyView.setOnClickListener(null);
    llPubReplyView = null;
    llPubSupplyView.setOnClickListener(null);
    llPubSupplyView = null;
    llPubLogisticsView.setOnClickListener(null);
    llPubLogisticsView = null;
    llPubShareView.setOnClickListener(null);
    llPubShareView = null;
  }
}
