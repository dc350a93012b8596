// Generated code from Butter Knife. Do not modify!
package com.torvomex.nongye.ui.person.myrelaese;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyFindCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it once and unbind nulls it, after which this
   * object is spent.
   */
  private MyFindCarFragment target;

  @UiThread
  public MyFindCarFragment_ViewBinding(MyFindCarFragment target, View source) {
    this.target = target;

    // This assigns MyFindCarFragment's recyclerView directly, so that field cannot be private. The
    // lookup throws if source holds no EasyRecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view reference.
    target.recyclerView = null;
  }
}
