// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.businesscenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BuySaleConstractActivity's back button, title and WebView to its layout and sends
 * back-button taps to onViewClicked(View). The clickable view is kept in this binding's field so
 * unbind can detach its listener. unbind nulls the activity's three view fields and may run only
 * once.
 */
public class BuySaleConstractActivity_ViewBinding implements Unbinder {
  private BuySaleConstractActivity target;

  private View view2131297804;

  @UiThread
  public BuySaleConstractActivity_ViewBinding(BuySaleConstractActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySaleConstractActivity_ViewBinding(final BuySaleConstractActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if top_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    view2131297804 = view;
    // The debounced listener ignores a tap that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType also checks that the found view is a WebView, and it fails with the
    // description if it is not.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySaleConstractActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.webView = null;

    // Removing the listener releases the anonymous listener that captured the activity.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
