/*
 * Binds one message entry from ServiceMessageModel's list into service_message_item_layout,
 * writing its title, content and creation time into three text views found once in the
 * constructor.
 */
package com.torvomex.nongye.viewholders.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.ServiceMessageModel;

public class SystemMessageItemHolder extends BaseViewHolder<ServiceMessageModel.MessageListBean> {

    /**
     * Package-private views, looked up by id in the constructor and written only in setData.
     */
    TextView content, title, time;

    public SystemMessageItemHolder(ViewGroup parent) {
        super(parent, R.layout.service_message_item_layout);
        content = $(R.id.tv_content);
        title = $(R.id.tv_title);
        time = $(R.id.tv_time);
    }

    @Override
    public void setData(ServiceMessageModel.MessageListBean data) {
        content.setText(data.getContent());
        time.setText(data.getCreate_time());
        title.setText(data.getTitle());
    }
}
