/*
 * Shows dated groups of flash news entries through GroupedRecyclerViewAdapter. Each group gets a
 * header and a footer that both show the group's date, and one child row for each entry in its
 * flash list. Child rows take their text colour from the entry, draw a top divider on every child
 * but the first and a bottom line only on the last, and post a ShareEvent on the EventBus when the
 * share area is tapped. The group list is held as passed to the constructor.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.ShareEvent;
import com.torvomex.nongye.models.infomation.FastInfoListModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Groups as passed in; a null list counts as zero groups.
     */
    private ArrayList<FastInfoListModel> mGroups;
    private View rotateView;
    private ImageView hide;
    private Context context;

    public GroupedListAdapter(Context context, ArrayList<FastInfoListModel> groups) {
        super(context);
        this.context=context;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose flash list is null has zero children.
        List<FastInfoListModel.FlashListBean> children = mGroups.get(groupPosition).getFlash_list();
        return children == null ? 0 : children.size();
    }

    /**
     * Every group has both a header and a footer.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_recyclerview_fastinfo;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        holder.setText(R.id.tv_header, mGroups.get(groupPosition).getDate());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_footer, mGroups.get(groupPosition).getDate());

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final FastInfoListModel.FlashListBean entity = mGroups.get(groupPosition).getFlash_list().get(childPosition);
        holder.setText(R.id.tv_item_text, entity.getDescription());
        holder.setText(R.id.tv_item_time, entity.getCreate_time());
        // The colour is stored without the leading '#', which is added here, so "FF0000" becomes
        // "#FF0000"; an empty value falls back to #212121, and a value Color.parseColor cannot
        // read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(entity.getText_color())){
            holder.setTextColor(R.id.tv_item_text,Color.parseColor("#"+entity.getText_color()));
        }else {
            holder.setTextColor(R.id.tv_item_text,Color.parseColor("#212121"));
        }
        final View line = holder.get(R.id.view_line);
        final RelativeLayout rlbottomline = holder.get(R.id.rl_bottom_line);
        // The first child's divider is INVISIBLE rather than GONE, so it still takes up its space
        // and rows stay aligned.
        if (childPosition!=0){
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.INVISIBLE);
        }
        // Only the last child shows the bottom line: with 4 entries, childPosition 3 shows it and
        // the others hide it with GONE.
        if (childPosition==mGroups.get(groupPosition).getFlash_list().size()-1){
            rlbottomline.setVisibility(View.VISIBLE);
        }else {
            rlbottomline.setVisibility(View.GONE);
        }
        final RelativeLayout rl_share=holder.get(R.id.rl_share);
        rl_share.setOnClickListener((View.OnClickListener) v -> {
            // The description is passed as both of the first two arguments, followed by the share
            // url.
            EventBus.getDefault().post(new ShareEvent(entity.getDescription(),entity.getDescription(),entity.getShare_url()));
            Log.d("flag", "onBindChildViewHolder: "+entity.getDescription());
        });

    }
}
