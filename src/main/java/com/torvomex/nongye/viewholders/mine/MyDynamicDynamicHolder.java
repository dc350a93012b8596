/*
 * Binds one dynamic post row from the user's dynamics. It shows the creation time in two views,
 * the description, and the images in one of three ways by count: hidden, a single image view, or a
 * three-column grid. Tapping any image opens the full-screen browser over the image URL list. The
 * review status selects a coloured label. A delete button, shown only when the holder was built
 * for the user's own dynamics, posts a delete request with the row's position on the default
 * EventBus.
 */
package com.torvomex.nongye.viewholders.mine;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.RequestDeleteMyDynamiceEvent;
import com.torvomex.nongye.models.MyDynamicDynamicModel;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.viewholders.home.DynamicImageUrlViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyDynamicDynamicHolder extends BaseViewHolder<MyDynamicDynamicModel> {
    RecyclerArrayAdapter<String> adapter;
    private ArrayList<String> imglist;
    private ArrayList<String> lsit;
    TextView time = $(R.id.tv_time);
    TextView time1 = $(R.id.tv_time1);
    ImageView imgOne = $(R.id.iv_one);
    TextView content = $(R.id.tv_content);
    EasyRecyclerView easyRecyclerView = $(R.id.easyrecyclerview);
    RelativeLayout rl_container = $(R.id.rl_container);
    LinearLayout llState = $(R.id.ll_state);
    TextView state = $(R.id.tv_state);
    TextView tv_delete = $(R.id.tv_delete);
    /**
     * Fixed at construction. It controls only whether the delete button is visible.
     */
    boolean isMyDynamic;

    public MyDynamicDynamicHolder(ViewGroup parent, boolean isMyDynamic) {
        super(parent, R.layout.dynamic_dynamic_layout);
        this.isMyDynamic = isMyDynamic;
    }

    @Override
    public void setData(MyDynamicDynamicModel data) {
        time.setText(data.getCreate_time());
        // Both time views get the same creation time, presumably one for each arrangement of the
        // layout.
        time1.setText(data.getCreate_time());
        content.setText(data.getDescription());
        // No images hide the whole container. One image uses imgOne. Two or more use the grid. The
        // non-visible image view is set GONE in each shown case.
        if (data.getImages().size() == 0) {
            rl_container.setVisibility(View.GONE);
        } else if (data.getImages().size() == 1) {
            rl_container.setVisibility(View.VISIBLE);
            imgOne.setVisibility(View.VISIBLE);
            easyRecyclerView.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(data.getImages().get(0).getUrl())
                    .apply(GlideUtils.getInstance().apply(R.mipmap.default_z))
                    .into(imgOne);

            imgOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A one-element list is built at click time, so the browser opens at index 0
                    // on this post's only image.
                    lsit = new ArrayList<>();
                    lsit.add(data.getImages().get(0).getUrl());
                    MNImageBrowser.showImageBrowser(getContext(), easyRecyclerView, 0, lsit);
                }
            });

        } else if (data.getImages().size() > 1) {
            // Image URLs are used exactly as the model gives them, without any base prefix.
            imglist = new ArrayList<>();
            for (int i = 0; i < data.getImages().size(); i++) {
                imglist.add(data.getImages().get(i).getUrl());
            }
            rl_container.setVisibility(View.VISIBLE);
            imgOne.setVisibility(View.GONE);
            easyRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each multi-image bind, so a recycled
            // grid holds only this post's images.
            easyRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            easyRecyclerView.setAdapter(adapter = new RecyclerArrayAdapter<String>(getContext()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new DynamicImageUrlViewHolder(parent);
                }


            });
            adapter.addAll(imglist);
            // The listener reads the imglist field when clicked. Because the field is replaced on
            // every bind, the position indexes the list of the holder's most recent post.
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MNImageBrowser.showImageBrowser(getContext(), easyRecyclerView, position, imglist);
                }
            });

        }
        //        2="已拒绝"  0="审核中"
        if (data.getArticle_status().equals("0")) {
            llState.setVisibility(View.VISIBLE);
            state.setText("(审核中)");
            state.setTextColor(getContext().getResources().getColor(R.color.orange_ff780a));
        } else if (data.getArticle_status().equals("2")) {
            llState.setVisibility(View.VISIBLE);
            state.setText("(已拒绝)");
            state.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
        } else if (data.getArticle_status().equals("1")) {
            llState.setVisibility(View.GONE);

        }

        // The listener is attached even when the button is hidden, but a GONE view cannot be
        // tapped.
        tv_delete.setVisibility(isMyDynamic ? View.VISIBLE : View.GONE);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so subscribers receive the row's current
                // index in the adapter.
                EventBus.getDefault().post(new RequestDeleteMyDynamiceEvent.Dynamic(getAdapterPosition()));
            }
        });
    }


}
