/*
 * Connects PointShopActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each view by id, assigns the six fields, and attaches listeners that
 * forward editor actions, text changes and clicks to the activity's methods. It keeps the views
 * that carry listeners so unbind can detach them later, and unbind may run only once.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PointShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private PointShopActivity target;

  /**
   * Views holding listeners are kept so unbind can remove exactly those listeners.
   */
  private View searchView;
  private TextWatcher searchTextWatcher;
  private View titleBackView;
  private View titleRightView;
  private View bonusMypointView;
  private View bonusMyconversionView;
  private View bonusGainpointView;

  @UiThread
  public PointShopActivity_ViewBinding(PointShopActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointShopActivity_ViewBinding(final PointShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.title_search = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'title_search'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The search box is looked up once and shared by the field, the editor-action listener and the
    // text watcher.
    view = Utils.findRequiredView(source, R.id.search, "field 'et_search', method 'onEditorAction', and method 'afterTextChange'");
    target.et_search = Utils.castView(view, R.id.search, "field 'et_search'", EditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value decides whether the editor action counts as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards to the activity; the watcher is stored so unbind can remove
    // this exact instance.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'img_right'", ImageView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'tv_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onViewClicked,
    // which tells the five buttons apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus_mypoint, "method 'onViewClicked'");
    bonusMypointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus_myconversion, "method 'onViewClicked'");
    bonusMyconversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus_gainpoint, "method 'onViewClicked'");
    bonusGainpointView = view;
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
    PointShopActivity target = this.target;
    // A second call to unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_search = null;
    target.magicIndicator = null;
    target.et_search = null;
    target.img_right = null;
    target.tv_right_text = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    bonusMypointView.setOnClickListener(null);
    bonusMypointView = null;
    bonusMyconversionView.setOnClickListener(null);
    bonusMyconversionView = null;
    bonusGainpointView.setOnClickListener(null);
    bonusGainpointView = null;
  }
}
