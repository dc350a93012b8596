/*
 * Binds the views of a MyBrowseFragment layout to the fragment's fields. It also routes clicks on
 * the two image views and the two play views to the fragment's onViewClicked. The constructor
 * looks up each view by id under the given root, casts it to the field's type and stores it in the
 * fragment. The four clickable views also get a listener and are kept here as well. unbind
 * reverses this: it clears the fragment's fields and detaches the four listeners, and it can
 * succeed only once per binding.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.nongye.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MyBrowseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private MyBrowseFragment target;

    /**
     * The views that carry a click listener, kept so unbind can remove each listener. The other
     * views are reachable only through the fragment's fields.
     */
    private View viewIvImg1;
    private View viewIvPlay1;
    private View viewIvImg2;
    private View viewIvPlay2;

    /**
     * Every lookup is required. A missing id or a view of another class stops binding with an
     * exception whose message names the field from the description string, so the layout and the
     * fields must stay in step.
     */
    @UiThread
    public MyBrowseFragment_ViewBinding(final MyBrowseFragment target, View source) {
        this.target = target;

        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayerEt, "field 'videoplayer'", JCVideoPlayerStandard.class);
        View view;
        // Fetched as a plain View first so the same reference can be cast into the field,
        // remembered for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
        target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
        viewIvImg1 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled. All four views call the same onViewClicked, which has to tell them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play1, "field 'ivPlay1' and method 'onViewClicked'");
        target.ivPlay1 = Utils.castView(view, R.id.iv_play1, "field 'ivPlay1'", ImageView.class);
        viewIvPlay1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEt = Utils.findRequiredViewAsType(source, R.id.tv_et, "field 'tvEt'", TextView.class);
        target.easyrecycleviewEt = Utils.findRequiredViewAsType(source, R.id.easyrecycleviewEt, "field 'easyrecycleviewEt'", EasyRecyclerView.class);
        target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
        target.videoplayerPro = Utils.findRequiredViewAsType(source, R.id.videoplayerPro, "field 'videoplayerPro'", JCVideoPlayerStandard.class);
        target.easyrecycleviewPro = Utils.findRequiredViewAsType(source, R.id.easyrecycleviewPro, "field 'easyrecycleviewPro'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
        target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
        viewIvImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play2, "field 'ivPlay2' and method 'onViewClicked'");
        target.ivPlay2 = Utils.castView(view, R.id.iv_play2, "field 'ivPlay2'", ImageView.class);
        viewIvPlay2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlVideo1 = Utils.findRequiredViewAsType(source, R.id.rl_video1, "field 'rlVideo1'", RelativeLayout.class);
        target.rlVideo2 = Utils.findRequiredViewAsType(source, R.id.rl_video2, "field 'rlVideo2'", RelativeLayout.class);
        target.rl_top_container = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rl_top_container'",  RelativeLayout.class);
        target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBrowseFragment target = this.target;
        // this.target is cleared before the fields, so any later unbind call stops here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoplayer = null;
        target.ivImg1 = null;
        target.ivPlay1 = null;
        target.tvEt = null;
        target.easyrecycleviewEt = null;
        target.tvPro = null;
        target.videoplayerPro = null;
        target.easyrecycleviewPro = null;
        target.ivImg2 = null;
        target.ivPlay2 = null;
        target.rlVideo1 = null;
        target.rlVideo2 = null;
        target.rl_top_container = null;
        target.tvOwner = null;
        target.tvPhone = null;
        target.tvAddress = null;

        // The listeners are removed so these views no longer hold the anonymous listeners, which
        // reference the fragment.
        viewIvImg1.setOnClickListener(null);
        viewIvImg1 = null;
        viewIvPlay1.setOnClickListener(null);
        viewIvPlay1 = null;
        viewIvImg2.setOnClickListener(null);
        viewIvImg2 = null;
        viewIvPlay2.setOnClickListener(null);
        viewIvPlay2 = null;
    }
}
