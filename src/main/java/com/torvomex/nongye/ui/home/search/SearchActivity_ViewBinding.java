// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.CharSequence;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SearchActivity's search box, left selector and its label to fields, and forwards the
 * box's editor actions and text changes. It routes the left selector and the back button to one
 * onViewClicked handler, and unbind removes every listener it added.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296414;

  /**
   * Held so the same watcher instance can be removed on unbind.
   */
  private TextWatcher view2131296414TextWatcher;

  private View view2131297099;

  private View view2131296311;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up the ids in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as a field and two callbacks; the quoted text is used only in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.et, "field 'et_search', method 'onEditorAction', and method 'afterTextChange'");
    target.et_search = Utils.castView(view, R.id.et, "field 'et_search'", EditText.class);
    view2131296414 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value decides whether the TextView treats the action as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view2131296414TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Fires after every edit, including ones made by code; of the three callbacks, only this
        // one is forwarded.
        target.afterTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296414TextWatcher);
    // The left selector is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.search_left, "field 'ln_left' and method 'onViewClicked'");
    target.ln_left = Utils.castView(view, R.id.search_left, "field 'ln_left'", LinearLayout.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label is stored only, with no listener.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.search_left_t, "field 'tv_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296311 = view;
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
    SearchActivity target = this.target;
    // Throws on a second call because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.ln_left = null;
    target.tv_left = null;

    ((TextView) view2131296414).setOnEditorActionListener(null);
    ((TextView) view2131296414).removeTextChangedListener(view2131296414TextWatcher);
    // The watcher and view references are dropped only after removal, since removal needs them.
    view2131296414TextWatcher = null;
    view2131296414 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
