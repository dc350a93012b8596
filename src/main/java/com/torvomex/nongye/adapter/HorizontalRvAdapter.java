/*
 * Binds HomeAllData items to horizontal cards that show a cover image, the author's name and
 * avatar, the description and the view count, and passes card taps to a listener the caller sets.
 * The click listener is attached once for each created holder and reports the holder's current
 * adapter position, so the position stays correct after items move. The listener field is read at
 * tap time, so it must be set before any card is tapped.
 */
package com.torvomex.nongye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeAllData;
import com.torvomex.nongye.utils.GlideUtils;

import java.util.List;

public class HorizontalRvAdapter extends RecyclerView.Adapter<HorizontalRvAdapter.MyHolder> {
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private List<HomeAllData> list;
    private Context context;
    private HorizontalRvAdapter.Onitemclicklistner onitemclicklistner;

    public void setOnitemclicklistner(Onitemclicklistner onitemclicklistner) {
        this.onitemclicklistner = onitemclicklistner;
    }

    //接口回调
    public interface Onitemclicklistner {
        void onItemClickLis(View view, int postion);


    }

    public HorizontalRvAdapter(List<HomeAllData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<HomeAllData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes in the item layout are
        // not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.home_horizontal_item, null);
        final HorizontalRvAdapter.MyHolder holder = new MyHolder(v);
       v.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the card is tapped
               // while its item is being removed.
               onitemclicklistner.onItemClickLis(v,holder.getAdapterPosition());
           }
       });

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        HomeAllData model = list.get(position);
        // Each item must have a user, since the name and the avatar both read from getUser().
        holder.name.setText(model.getUser().getUserName());
        holder.title.setText(model.getDescription());
        holder.click.setText(model.getViews());
        // The cover uses the options GlideUtils builds for R.mipmap.default_y, and
        // DiskCacheStrategy.DATA caches the original downloaded data on disk.
        Glide.with(context).load(model.getCoverUrl()).apply(GlideUtils.getInstance().apply(R.mipmap.default_y)
                .diskCacheStrategy(DiskCacheStrategy.DATA)).into(holder.bg);
        Glide.with(context).load(model.getUser().getAvatarUrl()).apply(GlideUtils.getInstance().applyCircle()).into(holder.icon);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up its five views by id once, when the holder is created.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView name;
        private TextView click;
        ImageView icon;
        ImageView bg;
        public MyHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_horizontal_title);
            name = (TextView) itemView.findViewById(R.id.tv_horizontal_name);
            click = (TextView) itemView.findViewById(R.id.tv_horizontal_click);
            icon = (ImageView) itemView.findViewById(R.id.iv_horizontal_icon);
            bg = (ImageView) itemView.findViewById(R.id.iv_horizontal_bg);
        }
    }




}
