/*
 * Shows bank cards in a RecyclerView, followed by one footer row that reports load-more progress.
 * In edit mode each card shows a tick image. Tapping it adds or removes the card id in the static
 * map MyBankCardActivity.bank_id, which is shared with that activity. Every bind redraws the tick
 * from that map, so selections survive scrolling and recycling. setEdit, setList and setLoadState
 * redraw the whole list, while addAll announces only the inserted range.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.torvomex.nongye.models.user.MyBankCardModel;
import com.torvomex.nongye.ui.mine.MyBankCardActivity;
import com.torvomex.nongye.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view types. The footer type is used only for the last position.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * The state starts at 2, which equals LOADING_COMPLETE, so the footer stays hidden until
     * another state is set.
     */
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    private List<MyBankCardModel> list;
    private Intent intent;
    private boolean isEdit = false;
    Context context;

    public BankCardAdapter(Context context) {
        this.context = context;
        list = new ArrayList<MyBankCardModel>();
    }

    /**
     * Returns the adapter's own list object rather than a copy.
     */
    public List<MyBankCardModel> getList() {
        return list;
    }

    /**
     * The start index is the old size, list.size() - boxes.size() after adding; for example, 3 cards
     * plus 2 new gives a start of 3.
     */
    public void addAll(List<MyBankCardModel> boxes) {
        list.addAll(boxes);
        notifyItemRangeInserted(list.size() - boxes.size(), boxes.size());
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference as given. A null list makes getItemCount return 0, so no rows or footer
     * are shown.
     */
    public void setList(List<MyBankCardModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Expected values are LOADING, LOADING_COMPLETE or LOADING_END. Any other value leaves the
     * footer looking as it did at its last bind.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for an unknown view type, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_card_item_layout, parent, false);
            holder = new CbHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CbHolder) {
            final CbHolder cbHolder = (CbHolder) holder;
            // The adapter position indexes the list directly, because the footer always comes
            // after every card.
            final MyBankCardModel box = list.get(position);

            // The tick is visible only in edit mode.
            if (isEdit) {
                cbHolder.ivCb.setVisibility(View.VISIBLE);
            } else {
                cbHolder.ivCb.setVisibility(View.GONE);
                ((CbHolder) holder).llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }

            // The bank icon is loaded as a circle. The background uses the corner options from
            // GlideUtils.applyCorner.
            Glide.with(context)
                    .load(box.getBank_icon())
                    .apply(GlideUtils.getInstance().applyCircle())
                    .into(((CbHolder) holder).ivIcon);

            Glide.with(context)
                    .load(box.getBackground_image())
                    .apply(GlideUtils.getInstance().applyCorner(5,R.mipmap.default_x))
                    .into(((CbHolder) holder).iv_bg);

            ((CbHolder) holder).tvName.setText(box.getBank_name());
            ((CbHolder) holder).tvId.setText("**** **** **** " + box.getCard_no());

            // The tap toggles selection. An absent id is stored as both key and value and the tick
            // is set; a present id is removed and the tick cleared.
            cbHolder.ivCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyBankCardActivity.bank_id.containsKey(box.getBankcard_id()) == false) {
                        MyBankCardActivity.bank_id.put(box.getBankcard_id(), box.getBankcard_id());
                        cbHolder.ivCb.setImageResource(R.mipmap.select);
                    } else {
                        if (MyBankCardActivity.bank_id.containsKey(box.getBankcard_id())) {
                            MyBankCardActivity.bank_id.remove(box.getBankcard_id());
                            cbHolder.ivCb.setImageResource(R.mipmap.unselected);
                        }
                    }

                }
            });

            // The tick image is set on every bind because holders are recycled. Without this, a
            // reused row would keep the previous card's tick.
            if (MyBankCardActivity.bank_id != null) {
                if (MyBankCardActivity.bank_id.containsKey(box.getBankcard_id())) {
                    cbHolder.ivCb.setImageResource(R.mipmap.select);
                } else {
                    cbHolder.ivCb.setImageResource(R.mipmap.unselected);
                }
            } else {
                cbHolder.ivCb.setImageResource(R.mipmap.unselected);

            }


        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // In the complete state the footer is hidden. In the loading state it shows the
            // spinner and text. In the end state it shows only the text.
            if (loadState == LOADING_COMPLETE) {
                footViewHolder.itemView.setVisibility(View.GONE);
            } else if (loadState == LOADING) {
                footViewHolder.itemView.setVisibility(View.VISIBLE);
                footViewHolder.tvLoading.setText("更多加载中……");
                footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                footViewHolder.llContainer.setVisibility(View.VISIBLE);
            } else if (loadState == LOADING_END) {
                footViewHolder.itemView.setVisibility(View.VISIBLE);
                footViewHolder.tvLoading.setText("(*￣ω￣) 没有更多了");
                footViewHolder.pbLoading.setVisibility(View.GONE);
                footViewHolder.llContainer.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // The count is the number of cards plus one footer. For example, 3 cards give 4 rows with
        // the footer at position 3. An empty but non-null list still yields the footer alone.
        return list == null ? 0 : list.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 4 rows, position 3 gives 3 + 1 == 4, so it is
        // TYPE_FOOTER, and positions 0 to 2 are cards.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor and cleared by the matching
     * view binding's unbind.
     */
    class CbHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ck_box)
        ImageView ivCb;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.cardview)
        CardView cardview;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        public CbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer's views are looked up directly by id, not through annotations.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        TextView tvLoading;
        ProgressBar pbLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_more);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_more);
        }
    }

}
