/*
 * Binds one InfoContentTypeModel section: a header with its name and view count above its child
 * list, laid out by child count and a width type of "1" or "2". A single child is shown either as
 * one full-width banner in a card or, for type 2, as a cell in a two-column grid of
 * StraggerView2Holder items. Several children become a vertical list of StraggerViewJGHolder
 * banners for type 1, or the same grid for type 2. Each branch sets the visibility of the
 * containers it uses, and a click opens InfoListActivity for the child unless
 * CommonUtils.isContainer returns true first.
 */
package com.torvomex.nongye.viewholders.info;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.nongye.models.infomation.InfoContentTypeModel;
import com.torvomex.nongye.ui.information.InfoListActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.ViewUtils;

public class StraggerViewHolder extends BaseViewHolder<InfoContentTypeModel> {
    private ImageView img;
    private ImageView alpha;
    private TextView title;
    private TextView tv_top_title;
    private TextView tv_num;
    private CardView cardview;
    private RelativeLayout ll_top;
    private LinearLayout ll_line;
    private EasyRecyclerView easyrecycleview_grid;
    private EasyRecyclerView easyrecycleview_jg;

    /**
     * These hold the adapter built on the latest bind; each setData call creates a new one, so
     * children from an earlier bind never mix into the current list.
     */
    private RecyclerArrayAdapter<InfoContentTypeModel> adapter;
    private RecyclerArrayAdapter<InfoContentTypeModel> adapterjg;

    public StraggerViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.starage_item2_view);
        img = (ImageView) $(R.id.iv_strager);
        alpha = (ImageView) $(R.id.iv_alpha);
        title = (TextView) $(R.id.tv_title);
        tv_top_title = (TextView) $(R.id.tv_top_title);
        tv_num = (TextView) $(R.id.tv_num);
        cardview = (CardView) $(R.id.cardview);
        ll_top = (RelativeLayout) $(R.id.ll_top);
        ll_line = (LinearLayout) $(R.id.ll_line);
        easyrecycleview_grid = (EasyRecyclerView) $(R.id.easyrecycleview_grid);
        easyrecycleview_jg = (EasyRecyclerView) $(R.id.easyrecycleview_jg);
        // The grid has two vertical columns; StraggerView2Holder cells each set themselves to half
        // the screen width, so two fill one row.
        easyrecycleview_grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                //重写这个方法返回false,禁止垂直滚动
                return false;
            }
        });
        // The banner list stacks StraggerViewJGHolder items one per row, each sized to the full
        // screen width.
        easyrecycleview_jg.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //重写这个方法返回false,禁止垂直滚动
                return false;
            }
        });
    }

    @Override
    public void setData(final InfoContentTypeModel data) {
        super.setData(data);
        // When the list is null or empty all content views are hidden, so a recycled view does
        // not show the item it showed before.
        if (data.getList() != null && data.getList().size() > 0) {
            // One child: the header, card and divider are shown and the banner list is hidden; the
            // layout then depends on the child's own width type, not the section's.
            if (data.getList().size() == 1) {
                easyrecycleview_grid.setVisibility(View.GONE);
                cardview.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.VISIBLE);
                easyrecycleview_jg.setVisibility(View.GONE);
                // The single child is held in a final local so the click listeners below can open
                // it.
                final InfoContentTypeModel model = data.getList().get(0);
                tv_top_title.setText(data.getName());
                title.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getViews())) {
                    tv_num.setText(data.getViews());
                }
                // equals is called on the returned width type, so a null value throws
                // NullPointerException; a value other than "1" or "2" leaves the card visible with
                // no new image or listener set.
                if (model.getWidth_type().equals("1")) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    float itemWidtg = ViewUtils.getScreenWidth(getContext()) / 2;
                    float itemWidtg1 = ViewUtils.getScreenWidth(getContext());
                    if (!TextUtils.isEmpty(model.getRatio())) {

                        // For a full-width banner on a screen 1080 wide with ratio "0.5", height
                        // is 0.5 × (1080 − 100) = 490 and width is 1080; without a ratio the
                        // height is half the screen, 540.
                        layoutParams.height = (int) (Float.parseFloat(model.getRatio()) * (itemWidtg1 - 100));
                    } else {
                        layoutParams.height = (int) (itemWidtg);
                    }
                    layoutParams.width = (int) itemWidtg1;
                    img.setLayoutParams(layoutParams);
                    alpha.setLayoutParams(layoutParams);
                    alpha.setVisibility(View.GONE);
                    Glide.with(getContext()).load(model.getBackground())
                            .apply(GlideUtils.getInstance().applyCorner(10,R.mipmap.default_x)
                                    .override(layoutParams.width, layoutParams.height))
                            .into(img);
                    // Tapping the banner opens InfoListActivity in list mode with the child's name
                    // and id; if isContainer returns true for the article/article_list route and
                    // that id, nothing is started here.
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.getInstance().isContainer(getContext(), "article/article_list", model.getId())) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), InfoListActivity.class);
                            intent.putExtra("title", model.getName());
                            intent.putExtra("id", model.getId());
                            intent.putExtra("type", "list");
                            getContext().startActivity(intent);
                        }
                    });
                } else if (model.getWidth_type().equals("2")) {
                    // Type 2 with one child: the card and divider give way to the grid, which
                    // shows the single child as a half-width cell while the header stays visible.
                    easyrecycleview_grid.setVisibility(View.VISIBLE);
                    cardview.setVisibility(View.GONE);
                    ll_line.setVisibility(View.GONE);
                    easyrecycleview_grid.setAdapter(adapter = new RecyclerArrayAdapter<InfoContentTypeModel>(getContext()) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            return new StraggerView2Holder(parent);
                        }
                    });
                    adapter.addAll(data.getList());
                    // Whatever position is tapped, the held single child is opened, since the grid
                    // holds only that one.
                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (CommonUtils.getInstance().isContainer(getContext(), "article/article_list", model.getId())) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), InfoListActivity.class);
                            intent.putExtra("title", model.getName());
                            intent.putExtra("id", model.getId());
                            intent.putExtra("type", "list");
                            getContext().startActivity(intent);
                        }
                    });
                }
            } else {
                // Several children: the header and banner list are shown and the card, divider and
                // grid are hidden; here the width type comes from the section itself.
                easyrecycleview_grid.setVisibility(View.GONE);
                cardview.setVisibility(View.GONE);
                ll_top.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.GONE);
                easyrecycleview_jg.setVisibility(View.VISIBLE);
                tv_top_title.setText(data.getName());
                title.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getViews())) {
                    tv_num.setText(data.getViews());
                }
                if (data.getWidth_type().equals("1")) {
                    // A new adapter is built on each bind, and addAll fills it with every child in
                    // list order.
                    easyrecycleview_jg.setAdapter(adapterjg = new RecyclerArrayAdapter<InfoContentTypeModel>(getContext()) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            return new StraggerViewJGHolder(parent);
                        }
                    });
                    adapterjg.addAll(data.getList());
                    adapterjg.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The tapped position indexes data.getList() directly; this matches
                            // the adapter, which was filled by addAll from that same list in the
                            // same order.
                            if (CommonUtils.getInstance().isContainer(getContext(), "article/article_list", data.getList().get(position).getId())) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), InfoListActivity.class);
                            intent.putExtra("title", data.getList().get(position).getName());
                            intent.putExtra("id", data.getList().get(position).getId());
                            intent.putExtra("type", "list");
                            getContext().startActivity(intent);
                        }
                    });
                } else if (data.getWidth_type().equals("2")) {
                    // Type 2 swaps the banner list for the two-column grid, so each child becomes
                    // a half-width cell.
                    easyrecycleview_grid.setVisibility(View.VISIBLE);
                    easyrecycleview_jg.setVisibility(View.GONE);
                    easyrecycleview_grid.setAdapter(adapter = new RecyclerArrayAdapter<InfoContentTypeModel>(getContext()) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            return new StraggerView2Holder(parent);
                        }
                    });
                    adapter.addAll(data.getList());
                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // As in the banner list, when isContainer returns true for this
                            // child's id, no activity is started.
                            if (CommonUtils.getInstance().isContainer(getContext(), "article/article_list", data.getList().get(position).getId())) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), InfoListActivity.class);
                            intent.putExtra("title", data.getList().get(position).getName());
                            intent.putExtra("id", data.getList().get(position).getId());
                            intent.putExtra("type", "list");
                            getContext().startActivity(intent);
                        }
                    });
                }
            }
        } else {
            easyrecycleview_grid.setVisibility(View.GONE);
            cardview.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            ll_line.setVisibility(View.GONE);
            easyrecycleview_jg.setVisibility(View.GONE);
        }
    }


}
