/*
 * ButterKnife view binding for the WebView test activity. The constructor finds each required view
 * inside the source view, assigns it to the activity's fields, and attaches debounced click
 * listeners that forward to onViewClicked. unbind undoes this once by clearing the fields and the
 * listeners. The two clickable views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.torvomex.nongye.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.nongye.R;

public class TestWebviewActivity_ViewBinding implements Unbinder {
  private TestWebviewActivity target;

  private View view2131296550;

  private View view2131296551;

  @UiThread
  public TestWebviewActivity_ViewBinding(TestWebviewActivity target) {
    // Without an explicit source, views are searched in the window's decor view, so setContentView
    // must have run first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebviewActivity_ViewBinding(final TestWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.click, "field 'click' and method 'onViewClicked'");
    target.click = Utils.castView(view, R.id.click, "field 'click'", TextView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickno, "field 'clickno' and method 'onViewClicked'");
    target.clickno = Utils.castView(view, R.id.clickno, "field 'clickno'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebviewActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.click = null;
    target.clickno = null;
    target.etContent = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
