/*
 * Fills a RecyclerView with a list of comment records followed by one footer row that reports the
 * paging state. Each comment row shows the author, the text and a summary of the linked article.
 * Outside edit mode, tapping a row opens a detail screen chosen by article type, and when the
 * adapter is built for the user's own dynamics a delete button posts an event carrying the row
 * position. In edit mode a check image toggles the row id in the static map
 * MyDynamicCommentFragment.puselectid, and that map also sets the check image on every bind.
 * setEdit and setLoadState switch modes and redraw every row.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.RequestDeleteMyDynamiceEvent;
import com.torvomex.nongye.models.user.MyCommentMdoel;
import com.torvomex.nongye.ui.information.NewBusinessDetailActivity;
import com.torvomex.nongye.ui.information.TopicDetailActivity;
import com.torvomex.nongye.ui.mine.dynamic.MyDynamicCommentFragment;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：该适配器采用RecyclerView的多条目布局
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values: getItemViewType returns them and onCreateViewHolder picks the layout from
     * them.
     */
    private final int TYPE_ITEM = 1;//普通item
    private final int TYPE_FOOTER = 2;//底部提示加载更多
    /**
     * Starts at 2, which is LOADING_COMPLETE, so the footer row stays hidden until setLoadState
     * changes it.
     */
    private int loadState = 2;
    /**
     * Decides whether the delete button shows on rows outside edit mode.
     */
    boolean isMyDynamic;
    /**
     * Values that setLoadState expects; any other value matches no case, so the footer keeps
     * whatever its last bind set.
     */
    public final int LOADING = 1; //正在加载
    public final int LOADING_COMPLETE = 2; //加载完成
    public final int LOADING_END = 3; //加载到底
    /**
     * Starts empty; setList may replace it with the caller's own list object, or with null, in
     * which case getItemCount returns 0.
     */
    private List<MyCommentMdoel> list = new ArrayList<>();
    Context context;
    private boolean isEdit = false;
    private Intent intent;

    public CommentAdapter(Context context, boolean isMyDynamic) {
        this.context = context;
        this.isMyDynamic = isMyDynamic;
    }

    public List<MyCommentMdoel> getList() {
        return list;
    }

    /**
     * Appends and announces only the new range, which starts at the new size minus the added
     * count: with 10 rows and 5 added, the range starts at 10 and holds 5 rows, and the footer
     * moves after them.
     */
    public void addAll(List<MyCommentMdoel> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to that list show up here
     * after the next notify.
     */
    public void setList(List<MyCommentMdoel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Only the two types from getItemViewType are handled; any other type would return a null
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punish_layout, parent, false);
            holder = new CbHolder(view);


        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CbHolder) {
            // Final so the click listeners below can capture the record bound to this row.
            final MyCommentMdoel box = list.get(position);
            CbHolder cbHolder = (CbHolder) holder;
            cbHolder.tvName.setText(box.getName());
            Glide.with(context).load(box.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(cbHolder.ivIcon);
            cbHolder.tv_time.setText(box.getCreate_time());
            cbHolder.tv_content.setText(box.getContent());
            Glide.with(context).load(box.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(cbHolder.iv_des_img);
            cbHolder.tv_des_content.setText(box.getTitle());
            cbHolder.tv_comment_number.setText(box.getComments());
            cbHolder.tv_read_number.setText(box.getViews());
            cbHolder.tv_prise_number.setText(box.getLikes());
            // The article summary block is hidden only when both the title and the image are
            // empty; a record with an image but no title still shows it.
            if (TextUtils.isEmpty(box.getTitle())&&TextUtils.isEmpty(box.getImage())){
                cbHolder.ll_content.setVisibility(View.GONE);
            }else {
                cbHolder.ll_content.setVisibility(View.VISIBLE);
            }
            // Recycled holders keep listeners from earlier binds, so edit mode clears the row and
            // delete listeners explicitly, which turns taps on those views into no-ops.
            if (isEdit) {
                cbHolder.ivCb.setVisibility(View.VISIBLE);
                cbHolder.ll_container.setOnClickListener(null);
                cbHolder.tv_delete.setOnClickListener(null);
            } else {
                cbHolder.ivCb.setVisibility(View.GONE);
                ((CbHolder) holder).ll_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record is read again at click time at the position captured when the
                        // row was bound.
                        if (!TextUtils.isEmpty(list.get(position).getArticle_type())){
                            switch (list.get(position).getArticle_type()) {
                                // Type "1" opens ProtocolActivity with the web url and share
                                // fields, "2" opens NewBusinessDetailActivity, and "3" opens
                                // TopicDetailActivity; types 2 and 3 pass only the article id.
                                case "1":
                                    intent = new Intent(context, ProtocolActivity.class);
                                    intent.putExtra("title", "文章详情");
                                    intent.putExtra("url", list.get(position).getWeb_url());
                                    intent.putExtra("id", list.get(position).getArticle_id());
                                    intent.putExtra("share_title", list.get(position).getShare_title());
                                    intent.putExtra("share_desc", list.get(position).getShare_desc());
                                    intent.putExtra("share_url", list.get(position).getShare_url());
                                    break;
                                case "2":
                                    intent = new Intent(context, NewBusinessDetailActivity.class);
                                    intent.putExtra("id", list.get(position).getArticle_id());
                                    break;
                                case "3":
                                    intent = new Intent(context, TopicDetailActivity.class);
                                    intent.putExtra("id", list.get(position).getArticle_id());
                                    break;
                            }
                            context.startActivity(intent);
                        }else {
                                // A record with no article type shows a warning instead of opening
                                // a screen.
                                CommonUtils.setWorning(context,"无法访问");
                        }

                    }
                });

                ((CbHolder) holder).tv_delete.setVisibility(isMyDynamic ? View.VISIBLE : View.GONE);
                ((CbHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the bound position is sent; the event's receiver decides what to
                        // remove.
                        EventBus.getDefault().post(new RequestDeleteMyDynamiceEvent.Comment(position));
                    }
                });
            }
            // Attached in both modes, but the check image is visible only in edit mode.
            cbHolder.ivCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles selection: an id that is absent is stored as both key and value and
                    // the image shows selected; an id that is present is removed and the image
                    // shows unselected.
                    if (!MyDynamicCommentFragment.puselectid.containsKey(box.getId())) {//如果没有包含box.getId（）就把他添加进去
                        MyDynamicCommentFragment.puselectid.put(box.getId(), box.getId());
                        cbHolder.ivCb.setImageResource(R.mipmap.select);//之前木有选中现在选中
                    } else {

                        if (MyDynamicCommentFragment.puselectid.containsKey(box.getId())) {//如果集合是集合是有值的而且包含box.getid的话就把他删掉
                            MyDynamicCommentFragment.puselectid.remove(box.getId());

                            cbHolder.ivCb.setImageResource(R.mipmap.unselected);//之前选中现在木有选中
                        }


                    }

                }
            });

            // Recycled check images keep the previous row's picture, so each bind resets it from
            // the shared map; a null map counts as nothing selected.
            if (MyDynamicCommentFragment.puselectid != null) {
                if (MyDynamicCommentFragment.puselectid.containsKey(box.getId())) {//如果选框的集合有包含list.get（position）.getid的话就把他选中
                    cbHolder.ivCb.setImageResource(R.mipmap.select);
                } else {
                    cbHolder.ivCb.setImageResource(R.mipmap.unselected);
                }
            } else {
                cbHolder.ivCb.setImageResource(R.mipmap.unselected);
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;

            // Footer rows follow loadState, which setLoadState sets before redrawing.
            switch (loadState) {

                // While loading, the footer shows the progress bar next to the loading text.
                case LOADING://正在加载
                    footViewHolder.tvLoading.setText("更多加载中……");
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llContainer.setVisibility(View.VISIBLE);
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                    break;

                case LOADING_COMPLETE://加载完成
                    // This hides the whole footer row. The other two states set the row and the
                    // inner container visible.
                    footViewHolder.itemView.setVisibility(View.GONE);
                    break;

                // At the end of the data the progress bar is hidden and only the end text shows.
                case LOADING_END://加载到底了
                    footViewHolder.tvLoading.setText("(*￣ω￣) 没有更多了");
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.llContainer.setVisibility(View.VISIBLE);
                    footViewHolder.itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 3 records give 4 rows, an empty list gives only the
        // footer, and a null list gives no rows at all.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with a count of 4, position 3 is the footer and
        // positions 0 to 2 are comment rows.
        if (position + 1 == getItemCount()) {//判断是否是最后一个item
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the binding class for
     * this holder.
     */
    class CbHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ck_box)
        ImageView ivCb;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_des_img)
        ImageView iv_des_img;
        @BindView(R.id.tv_des_content)
        TextView tv_des_content;
        @BindView(R.id.tv_read_number)
        TextView tv_read_number;
        @BindView(R.id.tv_comment_number)
        TextView tv_comment_number;
        @BindView(R.id.tv_prise_number)
        TextView tv_prise_number;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_container)
        LinearLayout ll_container;
        @BindView(R.id.tv_delete)
        TextView tv_delete;


        public CbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks up its three views directly by id once, when the holder is created.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContainer;
        ProgressBar pbLoading;
        TextView tvLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_more);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_more);
        }
    }
}
