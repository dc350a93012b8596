// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a MyInfoActivity to its layout: it assigns eight view fields and routes taps on
 * title_back, myinfo_img, myinfo_place and title_right to onViewClicked, which must tell them
 * apart by view id. unbind undoes both.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Kept only so unbind can detach the title_back listener. The next three fields hold myinfo_img,
   * myinfo_place and title_right for the same reason.
   */
  private View view2131297157;

  private View view2131296900;

  private View view2131296901;

  private View view2131297160;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Several fields take a differently named id, such as img_head from headimg and tv_place from
    // t_place. Each lookup throws, naming the field, if its id is missing or its view has another
    // type.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'img_head'", ImageView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.t_place, "field 'tv_place'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // These three fields are typed EditText, so the layout must hold EditText views or subclasses
    // at these ids.
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.xxdz = Utils.findRequiredViewAsType(source, R.id.xxdz, "field 'xxdz'", EditText.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myinfo_img is a different id from headimg, so taps reach onViewClicked with the myinfo_img
    // id rather than the image's.
    view = Utils.findRequiredView(source, R.id.myinfo_img, "method 'onViewClicked'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_place, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view2131297160 = view;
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
    MyInfoActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.realname = null;
    target.tv_place = null;
    target.phone = null;
    target.qq = null;
    target.email = null;
    target.xxdz = null;
    target.t1 = null;

    // Each listener captures the activity, so it is removed before the reference is dropped.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
  }
}
