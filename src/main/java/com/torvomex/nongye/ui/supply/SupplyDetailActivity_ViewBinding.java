/*
 * Connects a SupplyDetailActivity to the views of its layout and later undoes that connection. The
 * constructor looks up each view by id under the given root, casts it to the expected widget type
 * and stores it in a field of the activity. Four of the views also get a debouncing click listener
 * that forwards to the activity's onViewClicked, and those four views are also kept in this
 * object's own fields. unbind must run once after construction: it nulls every activity field that
 * was set, removes the four listeners and clears the target, and a second call throws
 * IllegalStateException.
 */
package com.torvomex.nongye.ui.supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

public class SupplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings have already
     * been released.
     */
    private SupplyDetailActivity target;

    /**
     * Only the click-bound views are held here, so unbind can still reach them to remove their
     * listeners after the activity's fields have been nulled.
     */
    private View topBackView;
    private View rlShareView;
    private View itemCallView;
    private View collectView;

    @UiThread
    public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplyDetailActivity_ViewBinding(final SupplyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error naming this field and method when the id is absent, so
        // a layout without top_back fails here instead of leaving a null field on the activity.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        topBackView = view;
        // The debouncing listener ignores a repeated click that arrives before it re-enables
        // itself, so a double tap does not run onViewClicked twice; each of the four listeners
        // passes the clicked view, so onViewClicked can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click method are found and cast in one call; a view of the wrong widget
        // type raises an error naming the field here rather than failing later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_call, "field 'itemCall' and method 'onViewClicked'");
        target.itemCall = Utils.castView(view, R.id.item_call, "field 'itemCall'", LinearLayout.class);
        itemCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lnCall = Utils.findRequiredViewAsType(source, R.id.ln_call, "field 'lnCall'", LinearLayout.class);
        target.itemPro = Utils.findRequiredViewAsType(source, R.id.item_pro, "field 'itemPro'", TextView.class);
        target.itemCj = Utils.findRequiredViewAsType(source, R.id.item_cj, "field 'itemCj'", TextView.class);
        target.lnCj = Utils.findRequiredViewAsType(source, R.id.ln_cj, "field 'lnCj'", RelativeLayout.class);
        target.rl_company_info = Utils.findRequiredViewAsType(source, R.id.rl_company_info, "field 'rl_company_info'", RelativeLayout.class);
        target.itemCd = Utils.findRequiredViewAsType(source, R.id.item_cd, "field 'itemCd'", TextView.class);
        target.lnCd = Utils.findRequiredViewAsType(source, R.id.ln_cd, "field 'lnCd'", RelativeLayout.class);
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
        target.itemJhd = Utils.findRequiredViewAsType(source, R.id.item_jhd, "field 'itemJhd'", TextView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", TextView.class);
        target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", TextView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.lnNomy = Utils.findRequiredViewAsType(source, R.id.ln_nomy, "field 'lnNomy'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so the field can be cleared before the activity's views
        // are nulled through the local.
        SupplyDetailActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.tvTitle = null;
        target.rlShare = null;
        target.itemCall = null;
        target.collectText = null;
        target.collect = null;
        target.lnCall = null;
        target.itemPro = null;
        target.itemCj = null;
        target.lnCj = null;
        target.rl_company_info = null;
        target.itemCd = null;
        target.lnCd = null;
        target.itemPrice = null;
        target.itemCount = null;
        target.itemJhd = null;
        target.itemTime = null;
        target.recyclerView = null;
        target.itemDetail = null;
        target.itemCompany = null;
        target.itemName = null;
        target.lnNomy = null;
        target.ivShare = null;
        target.tvEdit = null;
        target.tvBottomTip = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // activity, from the views.
        topBackView.setOnClickListener(null);
        topBackView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        itemCallView.setOnClickListener(null);
        itemCallView = null;
        collectView.setOnClickListener(null);
        collectView = null;
    }
}
