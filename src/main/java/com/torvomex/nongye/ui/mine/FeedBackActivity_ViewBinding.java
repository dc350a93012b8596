// ButterKnife 8.8.1 binding, written from the class's @BindView/@OnClick (the tree has no compiler for it).
package com.torvomex.nongye.ui.mine;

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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills seven FeedBackActivity view fields and sends taps on top_back, suggest_submit and
 * suggest_iv to the same onViewClicked(View), which receives the tapped view. Those three views
 * are also kept here so that unbind() can detach their listeners.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View topBackView;
  private View suggestSubmitView;
  private View suggestIvView;

  /**
   * Takes the window's decor view as the search root, so it only works after the activity has
   * called setContentView.
   */
  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and reused for both the field cast and the listener, so
    // the field and the listener always point at the same view.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewTopline stays a plain View. findRequiredView only checks that the id exists and does no
    // type cast.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.suggestEt = Utils.findRequiredViewAsType(source, R.id.suggest_et, "field 'suggestEt'", EditText.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    // The cast fails with an IllegalStateException naming 'suggestSubmit' if the view found under
    // suggest_submit is not a TextView.
    view = Utils.findRequiredView(source, R.id.suggest_submit, "field 'suggestSubmit' and method 'onViewClicked'");
    target.suggestSubmit = Utils.castView(view, R.id.suggest_submit, "field 'suggestSubmit'", TextView.class);
    suggestSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern applies here with an ImageView check for suggest_iv.
    view = Utils.findRequiredView(source, R.id.suggest_iv, "field 'suggestIv' and method 'onViewClicked'");
    target.suggestIv = Utils.castView(view, R.id.suggest_iv, "field 'suggestIv'", ImageView.class);
    suggestIvView = view;
    // Debouncing keeps a fast double tap on the image from calling onViewClicked twice.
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind() call throw at the check above.
    this.target = null;

    target.topBack = null;
    target.tvTitle = null;
    target.viewTopline = null;
    target.suggestEt = null;
    target.easyrecycleview = null;
    target.suggestSubmit = null;
    target.suggestIv = null;

    // Each listener captures the activity, so removing all three cuts the views' last link to it.
    topBackView.setOnClickListener(null);
    topBackView = null;
    suggestSubmitView.setOnClickListener(null);
    suggestSubmitView = null;
    suggestIvView.setOnClickListener(null);
    suggestIvView = null;
  }
}
