/*
 * Binds the views of a ChooseIdentityActivity window to the activity's fields, and later releases
 * them. The constructor finds each view by resource id under one root view, casts it to the
 * field's type and stores it on the activity. Nine of the views also send their clicks to the
 * activity's single onViewClicked method. The description string passed with each lookup names the
 * field (and method) for the error Butter Knife raises when a required view is missing or has the
 * wrong type. unbind clears the activity's fields and then detaches the click listeners, and it
 * works only once.
 */
package com.torvomex.nongye.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ChooseIdentityActivity target;

  /**
   * These nine fields hold the clickable views so that unbind can still remove their listeners
   * after the matching activity fields have been set to null.
   */
  private View topBackView;
  private View llGenderManView;
  private View llGenderWomanView;
  private View llIdentityPersonView;
  private View llIdentityEpView;
  private View rlTypeView;
  private View rlCateView;
  private View rlAreaView;
  private View rbSubmitView;

  @UiThread
  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be bound;
    // the content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIdentityActivity_ViewBinding(final ChooseIdentityActivity target, View source) {
    this.target = target;

    // One temporary is reused for each clickable view, because the same instance must be cast into
    // the field, kept for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until the re-enable it posts to
    // the main thread has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners forward to the same handler, so the activity must tell the views
        // apart by clickedView, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted here.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.ivGenderMan = Utils.findRequiredViewAsType(source, R.id.iv_gender_man, "field 'ivGenderMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender_man, "field 'llGenderMan' and method 'onViewClicked'");
    target.llGenderMan = Utils.castView(view, R.id.ll_gender_man, "field 'llGenderMan'", LinearLayout.class);
    llGenderManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivGenderWoman = Utils.findRequiredViewAsType(source, R.id.iv_gender_woman, "field 'ivGenderWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender_woman, "field 'llGenderWoman' and method 'onViewClicked'");
    target.llGenderWoman = Utils.castView(view, R.id.ll_gender_woman, "field 'llGenderWoman'", LinearLayout.class);
    llGenderWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.ivIdentityPerson = Utils.findRequiredViewAsType(source, R.id.iv_identity_person, "field 'ivIdentityPerson'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_person, "field 'llIdentityPerson' and method 'onViewClicked'");
    target.llIdentityPerson = Utils.castView(view, R.id.ll_identity_person, "field 'llIdentityPerson'", LinearLayout.class);
    llIdentityPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivIdentityEp = Utils.findRequiredViewAsType(source, R.id.iv_identity_ep, "field 'ivIdentityEp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_ep, "field 'llIdentityEp' and method 'onViewClicked'");
    target.llIdentityEp = Utils.castView(view, R.id.ll_identity_ep, "field 'llIdentityEp'", LinearLayout.class);
    llIdentityEpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEpName = Utils.findRequiredViewAsType(source, R.id.tv_ep_name, "field 'tvEpName'", TextView.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.ivMore3 = Utils.findRequiredViewAsType(source, R.id.iv_more_3, "field 'ivMore3'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.ivMore4 = Utils.findRequiredViewAsType(source, R.id.iv_more_4, "field 'ivMore4'", ImageView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cate, "field 'rlCate' and method 'onViewClicked'");
    target.rlCate = Utils.castView(view, R.id.rl_cate, "field 'rlCate'", RelativeLayout.class);
    rlCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStar5 = Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tvStar5'", TextView.class);
    target.ivMore5 = Utils.findRequiredViewAsType(source, R.id.iv_more_5, "field 'ivMore5'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_submit, "field 'rbSubmit' and method 'onViewClicked'");
    // castView checks that the submit view really is a FancyButton, so the layout has to use that
    // class for rb_submit.
    target.rbSubmit = Utils.castView(view, R.id.rb_submit, "field 'rbSubmit'", FancyButton.class);
    rbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup order does not matter, because every lookup searches the same source view
    // independently.
    target.tvStar0 = Utils.findRequiredViewAsType(source, R.id.tv_star0, "field 'tvStar0'", TextView.class);
    target.etEpName = Utils.findRequiredViewAsType(source, R.id.et_ep_name, "field 'etEpName'", EditText.class);
    target.etCateNameNew = Utils.findRequiredViewAsType(source, R.id.et_cate_name_new, "field 'etCateNameNew'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIdentityActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are reset; the local copy keeps the activity
    // reachable for the rest of this method.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once bindings end;
    // code that touches these fields after unbind will find null.
    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.tvStar1 = null;
    target.ivGenderMan = null;
    target.llGenderMan = null;
    target.ivGenderWoman = null;
    target.llGenderWoman = null;
    target.tvStar2 = null;
    target.ivIdentityPerson = null;
    target.llIdentityPerson = null;
    target.ivIdentityEp = null;
    target.llIdentityEp = null;
    target.tvEpName = null;
    target.tvStar3 = null;
    target.ivMore3 = null;
    target.tvType = null;
    target.rlType = null;
    target.tvStar4 = null;
    target.ivMore4 = null;
    target.tvCate = null;
    target.rlCate = null;
    target.tvStar5 = null;
    target.ivMore5 = null;
    target.tvArea = null;
    target.rlArea = null;
    target.rbSubmit = null;
    target.tvStar0 = null;
    target.etEpName = null;
    target.etCateNameNew = null;

    // Removing each listener breaks the chain from the view to the anonymous listener and from
    // there to the activity, so the view cannot keep the activity alive.
    topBackView.setOnClickListener(null);
    topBackView = null;
    llGenderManView.setOnClickListener(null);
    llGenderManView = null;
    llGenderWomanView.setOnClickListener(null);
    llGenderWomanView = null;
    llIdentityPersonView.setOnClickListener(null);
    llIdentityPersonView = null;
    llIdentityEpView.setOnClickListener(null);
    llIdentityEpView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlCateView.setOnClickListener(null);
    rlCateView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    rbSubmitView.setOnClickListener(null);
    rbSubmitView = null;
  }
}
