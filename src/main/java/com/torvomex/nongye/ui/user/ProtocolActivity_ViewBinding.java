/*
 * Binds ProtocolActivity's views and click handlers and clears them on unbind. The constructor
 * looks up each view id under the source view and stores it in the matching field of the target.
 * For top_back, iv_attention and tv_publish it also sets a debouncing listener that calls
 * target.onViewClicked; these three views are kept in fields so unbind can remove their listeners.
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.torvomex.nongye.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View viewTopBack;

  private View viewAttention;

  private View viewPublish;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // The window's decor view is the search root, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottom'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onViewClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    // tv_publish has no field in the target; only its listener is set, and the view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewPublish = view;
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
    ProtocolActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.progressBar = null;
    target.iv_share = null;
    target.easyRecyclerView = null;
    target.llBottom = null;
    target.etComment = null;
    target.ivAttention = null;
    target.tvFail = null;

    // Removing the listeners stops the views from keeping references to the target through the
    // anonymous listener classes.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
