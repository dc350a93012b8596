/*
 * Binds one month of rise, steady and fall figures. The date goes into a text view, and the three
 * figures are each passed through CommonUtils.removePre and then handed to HorizontalDivideView.
 */
package com.torvomex.nongye.viewholders.count;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.counts.EmotionCountModel;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.widget.HorizontalDivideView;

public class CountDivideItemHolder extends BaseViewHolder<EmotionCountModel.MonthBean> {
    private TextView time;
    HorizontalDivideView divideView;

    public CountDivideItemHolder(ViewGroup parent) {
        super(parent, R.layout.layout_divide_item);
        time = $(R.id.tv_time);//涨跌时间
        divideView = $(R.id.divide_view);
    }

    @Override
    public void setData(EmotionCountModel.MonthBean data) {
        time.setText(data.getDate());
        // Each figure is passed twice, in rise, steady, fall order: first as a label with "%"
        // appended, then bare. If removePre gave 30, the view would get "30%" and "30".
        divideView.setData(CommonUtils.removePre(data.getRise()) + "%",
                CommonUtils.removePre(data.getSteady()) + "%",
                CommonUtils.removePre(data.getFall()) + "%",
                CommonUtils.removePre(data.getRise()),
                CommonUtils.removePre(data.getSteady()),
                CommonUtils.removePre(data.getFall()));
    }
}
