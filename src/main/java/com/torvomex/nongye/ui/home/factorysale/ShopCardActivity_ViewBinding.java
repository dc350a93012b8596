/*
 * Connects a ShopCardActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id and casts it to the field's type. For each clickable view it also keeps
 * a reference and attaches a debouncing listener that forwards the click to target.onViewClicked.
 * unbind() reverses this: it clears the activity's view fields, detaches every listener it
 * attached and drops the stored views. It may run only once per binding, because a second call
 * throws IllegalStateException.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ShopCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null here marks the bindings as already cleared,
   * which unbind() checks first.
   */
  private ShopCardActivity target;

  /**
   * This field and the six after it each keep one clickable view, so unbind() can remove the
   * listener set on it; the activity never sees these references.
   */
  private View view2131296981;

  private View view2131297043;

  private View view2131296982;

  private View view2131297044;

  private View view2131297804;

  private View view2131297322;

  private View view2131297080;

  @UiThread
  public ShopCardActivity_ViewBinding(ShopCardActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardActivity_ViewBinding(final ShopCardActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up, cast into the activity
    // field, stored for unbind(), then given its listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is of another
    // type; the quoted text names the field in that error.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayerEt, "field 'videoplayer'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    view2131296981 = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a click that comes
    // in right after one it has just handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play1, "field 'ivPlay1' and method 'onViewClicked'");
    target.ivPlay1 = Utils.castView(view, R.id.iv_play1, "field 'ivPlay1'", ImageView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEt = Utils.findRequiredViewAsType(source, R.id.tv_et, "field 'tvEt'", TextView.class);
    target.easyrecycleviewEt = Utils.findRequiredViewAsType(source, R.id.easyrecycleviewEt, "field 'easyrecycleviewEt'", EasyRecyclerView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    target.videoplayerPro = Utils.findRequiredViewAsType(source, R.id.videoplayerPro, "field 'videoplayerPro'", JCVideoPlayerStandard.class);
    target.easyrecycleviewPro = Utils.findRequiredViewAsType(source, R.id.easyrecycleviewPro, "field 'easyrecycleviewPro'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play2, "field 'ivPlay2' and method 'onViewClicked'");
    target.ivPlay2 = Utils.castView(view, R.id.iv_play2, "field 'ivPlay2'", ImageView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVideo1 = Utils.findRequiredViewAsType(source, R.id.rl_video1, "field 'rlVideo1'", RelativeLayout.class);
    target.rlVideo2 = Utils.findRequiredViewAsType(source, R.id.rl_video2, "field 'rlVideo2'", RelativeLayout.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // Unlike the other handlers, the back bar calls the no-argument onViewClicked overload, so it
    // gets no clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline is bound as a plain View, so no cast step is needed.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    view = Utils.findRequiredView(source, R.id.llbotom, "field 'llbotom' and method 'onViewClicked'");
    target.llbotom = Utils.castView(view, R.id.llbotom, "field 'llbotom'", LinearLayout.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share icon has a click handler but no field on the activity, so its lookup describes
    // only the method and skips castView.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear this.target up front while still nulling the
    // activity's fields below.
    ShopCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.ivImg1 = null;
    target.ivPlay1 = null;
    target.tvEt = null;
    target.easyrecycleviewEt = null;
    target.tvPro = null;
    target.videoplayerPro = null;
    target.easyrecycleviewPro = null;
    target.ivImg2 = null;
    target.ivPlay2 = null;
    target.rlVideo1 = null;
    target.rlVideo2 = null;
    target.tvOwner = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.llbotom = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, then the stored view is dropped.
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
