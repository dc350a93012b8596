/*
 * A RecyclerView view holder that only hands the given item view to its superclass and adds
 * nothing else.
 */
package com.torvomex.nongye.playvideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    //手动给初始化View
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
