/*
 * Shows one line of a CerQueryResultModel result as a title and value pair. Each part is copied
 * straight from the model into its own text view of item_cer_query_result.
 */
package com.torvomex.nongye.viewholders.cate;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.logistics.CerQueryResultModel;

public class QueryCerDetailHolder extends BaseViewHolder<CerQueryResultModel> {
    private TextView tv_title, tv_value;

    public QueryCerDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_cer_query_result);
        tv_title = $(R.id.tv_title);
        tv_value = $(R.id.tv_value);
    }

    @Override
    public void setData(CerQueryResultModel data) {
        tv_title.setText(data.getTitle());
        tv_value.setText(data.getValue());
    }
}
