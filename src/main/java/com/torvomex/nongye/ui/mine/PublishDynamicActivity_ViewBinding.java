/*
 * Binds the publish screen's views into a PublishDynamicActivity and connects seven clickable
 * views to its single onViewClicked(View) handler. The constructor looks up each view by id under
 * a root view, casts it, stores it in the activity's fields, and attaches a debouncing click
 * listener. Each clickable view is also kept in a private field here, so unbind can later detach
 * its listener. Construction must come before unbind, and unbind may run only once.
 */
package com.torvomex.nongye.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so that unbind can clear
   * their listeners. Three of them (top_back, rl_pub, ll_protocol_click) have no activity field at
   * all.
   */
  private View ivDefaultView;

  private View tvAddTagView;

  private View llLocationView;

  private View tvProtocolView;

  private View topBackView;

  private View rlPubView;

  private View llProtocolClickView;

  /**
   * With no root given, the activity's window decor view is used, so every id is searched across
   * the whole window.
   */
  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because the lookup and the cast are separate
    // steps for those views.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Butter Knife's findRequiredView throws IllegalStateException if the id is absent under
    // source. The description string only names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener forwards the clicked
    // view, so one handler receives clicks from all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecycleview'", EasyRecyclerView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_addTag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = Utils.castView(view, R.id.tv_addTag, "field 'tvAddTag'", TextView.class);
    tvAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, with no activity field, so this view is reachable only
    // through topBackView.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pub, "method 'onViewClicked'");
    rlPubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol_click, "method 'onViewClicked'");
    llProtocolClickView = view;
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
    PublishDynamicActivity target = this.target;
    // A second unbind finds target already null and throws, which stops listeners from being
    // cleared twice on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the guard above trips even if the rest of
    // this method throws.
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.ivDefault = null;
    target.easyrecycleview = null;
    target.ivAgree = null;
    target.tvAddTag = null;
    target.rlProtocol = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvProtocol = null;

    // Listeners are removed because each anonymous listener holds the activity as target. Without
    // this, a view that outlives the binding would keep the activity reachable.
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
    tvAddTagView.setOnClickListener(null);
    tvAddTagView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    rlPubView.setOnClickListener(null);
    rlPubView = null;
    llProtocolClickView.setOnClickListener(null);
    llProtocolClickView = null;
  }
}
