/*
 * Feeds a mixed home-page list in which every item is a plain Object. The adapter maps each item's
 * runtime model class to one of seven integer view types, then builds the matching holder for that
 * type. The library calls getViewType for a position and passes the result to OnCreateViewHolder.
 * The constants are the only link between the two methods, so they must stay unique and in step
 * across both.
 */
package com.torvomex.nongye.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.viewholders.home.MultiplyArticleHolder;
import com.torvomex.nongye.viewholders.home.MultiplyLnAdHolder;
import com.torvomex.nongye.viewholders.home.MultiplyOtherAdHolder;
import com.torvomex.nongye.viewholders.home.MultiplyProductHolder;
import com.torvomex.nongye.viewholders.home.MultiplySaleHolder;
import com.torvomex.nongye.viewholders.home.MultiplyShortHolder;
import com.torvomex.nongye.viewholders.home.MultiplyVideoHolder;

public class HomeMultipleAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * View-type codes run from 0 to 6. The value 0 is also the fallback that getViewType returns.
     */
    public static final int TYPE_LN_AD = 0;
    public static final int TYPE_OTHER_AD = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_SHORT_VIDEO = 3;
    public static final int TYPE_PRODUCT = 4;
    public static final int TYPE_ARTICLE = 5;
    public static final int TYPE_SALE = 6;

    public HomeMultipleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Starts at 0, so an item that matches none of the model classes, null included, is shown
        // with the TYPE_LN_AD holder.
        int type = 0;
        Object object = getItem(position);
        if (object instanceof HomeMultiplyModel.MultiplyLnAdModel) {
            type = TYPE_LN_AD;
        } else if (object instanceof HomeMultiplyModel.MultiplyOtherAdModel) {
            type = TYPE_OTHER_AD;
        } else if (object instanceof HomeMultiplyModel.MultiplyVideoModel) {
            type = TYPE_VIDEO;
        } else if (object instanceof HomeMultiplyModel.MultiplyShortVideoListModel) {
            type = TYPE_SHORT_VIDEO;
        } else if (object instanceof HomeMultiplyModel.MultiplyProductModel) {
            type = TYPE_PRODUCT;
        } else if (object instanceof HomeMultiplyModel.MultiplyArticleModel) {
            type = TYPE_ARTICLE;
        } else if (object instanceof HomeMultiplyModel.MultiplySaleModel) {
            type = TYPE_SALE;
        }
        return type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Every value getViewType can return (0 to 6) has a case here. Any other value leaves
        // holder null, and null is returned.
        switch (viewType) {
            case TYPE_LN_AD:
                holder = new MultiplyLnAdHolder(parent);
                break;
            case TYPE_OTHER_AD:
                holder = new MultiplyOtherAdHolder(parent);
                break;
            case TYPE_VIDEO:
                holder = new MultiplyVideoHolder(parent);
                break;
            case TYPE_SHORT_VIDEO:
                holder = new MultiplyShortHolder(parent);
                break;
            case TYPE_PRODUCT:
                holder = new MultiplyProductHolder(parent);
                break;
            case TYPE_ARTICLE:
                holder = new MultiplyArticleHolder(parent);
                break;
            case TYPE_SALE:
                holder = new MultiplySaleHolder(parent);
                break;
        }

        return holder;
    }

}
