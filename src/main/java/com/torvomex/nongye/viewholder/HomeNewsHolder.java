/*
 * Binds a NewsModel to an item_home_news row: a coloured label holding the type name, followed by
 * the title and the abstract.
 */
package com.torvomex.nongye.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.NewsModel;

public class HomeNewsHolder extends BaseViewHolder<NewsModel> {

    private TextView tv_t1;
    private TextView tv_title;
    private TextView tv_content;

    public HomeNewsHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_news);
        tv_t1 = $(R.id.item_img);
        tv_title = $(R.id.item_t1);
        tv_content = $(R.id.item_t2);
    }

    @Override
    public void setData(NewsModel data) {
        String s = data.getType_name();
        // A type name longer than two characters gets a line break after its second character, so
        // "行业资讯" becomes "行业\n资讯". getType_name() must not be null.
        if(s.length()>2){
            StringBuilder sb = new StringBuilder(s);
            sb.insert(2,"\n");
            s = sb.toString();
        }
        // The label colour comes from the data position: positions 0 to 3 each get a fixed colour,
        // and positions from 4 on are not recoloured here.
        switch (getDataPosition()){
            case 0:
                tv_t1.setBackgroundColor(Color.parseColor("#f1cc8b"));
                break;
            case 1:
                tv_t1.setBackgroundColor(Color.parseColor("#ebb7ea"));
                break;
            case 2:
                tv_t1.setBackgroundColor(Color.parseColor("#a5d9f4"));

                break;
            case 3:
                tv_t1.setBackgroundColor(Color.parseColor("#88e5ce"));
                break;
        }
        tv_t1.setText(s);
        tv_title.setText(data.getTitle());
        tv_content.setText(data.getBlog_abstract());

    }
}
