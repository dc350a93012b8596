/*
 * Article card in the mixed home feed. Each bind shows the view count joined with agc_name, the
 * title, the creation time and a rounded image, then replaces the container's tap listener. A tap
 * opens ProtocolActivity with the article's web url and share fields unless
 * CommonUtils.isContainer reports true for "article/article_details". The card at adapter position
 * 0 also posts a "home_cms_hot_first" click count before opening.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.utils.ClickCountUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;

public class MultiplyArticleHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyArticleModel> {
    /**
     * These initializers run after super(parent, R.layout.item_multiply_article) returns, so each
     * lookup finds its view in the inflated layout.
     */
    private TextView tv_content = (TextView) $(R.id.tv_content);
    private ImageView iv_image = (ImageView) $(R.id.iv_image);
    private TextView tv_view_number = (TextView) $(R.id.tv_view_number);
    private TextView tv_time = (TextView) $(R.id.tv_time);
    RelativeLayout rl_container = (RelativeLayout) $(R.id.rl_container);

    public MultiplyArticleHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_article);
    }

    @Override
    public void setData(final HomeMultiplyModel.MultiplyArticleModel data) {
        // Two spaces separate the two values, e.g. views "120" and agc_name "News" give "120
        // News".
        tv_view_number.setText(data.getViews() + "  " + data.getAgc_name());
        tv_content.setText(data.getTitle());
        tv_time.setText(data.getCreate_time());
        Glide.with(getContext()).load(data.getImage()).apply(GlideUtils.getInstance().applyCorner(10, R.mipmap.default_x)).into(iv_image);
        // The listener is replaced on each bind and captures the final data parameter, so a tap
        // always opens the item currently bound, not an earlier one.
        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isContainer returns true, nothing in this listener runs and the tap opens
                // nothing.
                if (!CommonUtils.getInstance().isContainer(getContext(), "article/article_details")) {
                    // The position is read at tap time, so only the card sitting at position 0
                    // then counts as the first hot item; NO_POSITION (-1) never matches.
                    if (getAdapterPosition() == 0) {
                        ClickCountUtils.getInstance().postClick("home_cms_hot_first", getContext());
                    }
                    Intent intent = new Intent(getContext(), ProtocolActivity.class);
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("url", data.getWeb_url());
                    intent.putExtra("share_title", data.getShare_title());
                    intent.putExtra("share_desc", data.getShare_desc());
                    intent.putExtra("share_url", data.getShare_url());
                    intent.putExtra("id", data.getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
