// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.businessbill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SearchBillActivity's views to its layout and sends taps on the back icon and on the
 * search text to the activity's onViewClicked(View). The constructor finds each required view
 * under the given root and assigns it to the activity's field. It also keeps the two clickable
 * views in its own fields so that unbind can detach their listeners. unbind may run only once: it
 * clears the target, nulls the activity's four view fields, then removes both listeners.
 */
public class SearchBillActivity_ViewBinding implements Unbinder {
  private SearchBillActivity target;

  private View view2131296914;

  private View view2131298262;

  @UiThread
  public SearchBillActivity_ViewBinding(SearchBillActivity target) {
    // With no root passed, the activity window's decor view is used, so setContentView must
    // already have run when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBillActivity_ViewBinding(final SearchBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // the field is never left null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296914 = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still being
    // dispatched, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, so the activity must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298262 = view;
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
    SearchBillActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.homeSearch = null;
    target.etContent = null;
    target.tvSearch = null;

    // Clearing the listener drops the anonymous listener, and with it the captured activity, from
    // the view.
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131298262.setOnClickListener(null);
    view2131298262 = null;
  }
}
