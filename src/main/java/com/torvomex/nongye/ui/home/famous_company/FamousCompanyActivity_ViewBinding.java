// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.home.famous_company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.CharSequence;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects FamousCompanyActivity's fields and handlers to its views: the list, the search box with
 * its editor-action and text-change callbacks, and the back button. unbind undoes each step.
 */
public class FamousCompanyActivity_ViewBinding implements Unbinder {
  private FamousCompanyActivity target;

  /**
   * The search box is kept here so unbind can detach both of its listeners.
   */
  private View view2131297098;

  /**
   * The watcher instance is stored because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher view2131297098TextWatcher;

  /**
   * The back button, kept so unbind can clear its click listener.
   */
  private View view2131297157;

  @UiThread
  public FamousCompanyActivity_ViewBinding(FamousCompanyActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousCompanyActivity_ViewBinding(final FamousCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text only names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'et_search', method 'onEditorAction', and method 'afterTextChange'");
    target.et_search = Utils.castView(view, R.id.search, "field 'et_search'", EditText.class);
    view2131297098 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Whatever the activity returns tells the TextView whether the editor action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view2131297098TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback is forwarded; the activity gets no arguments and must
        // read the box itself.
        target.afterTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(view2131297098TextWatcher);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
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
    FamousCompanyActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_search = null;

    ((TextView) view2131297098).setOnEditorActionListener(null);
    ((TextView) view2131297098).removeTextChangedListener(view2131297098TextWatcher);
    view2131297098TextWatcher = null;
    view2131297098 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
