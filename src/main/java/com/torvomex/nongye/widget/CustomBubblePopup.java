/*
 * Shows a bubble popup with four tappable rows that each switch the search screen to a numbered
 * fragment and then dismiss the popup. The rows are found when the bubble view is inflated and get
 * their listeners in setUiBeforShow, so the listeners rely on onCreateBubbleView having run first.
 * The hosting context must be a SearchActivity, since every click casts it to one.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.popup.base.BaseBubblePopup;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.search.SearchActivity;

public class CustomBubblePopup extends BaseBubblePopup<CustomBubblePopup> {
    private LinearLayout ln1;
    private LinearLayout ln2;
    private LinearLayout ln3;
    private LinearLayout ln4;
    /**
     * Kept separately from the base class's mContext, which is used for inflating, so that clicks
     * can cast it to SearchActivity.
     */
    private Context context;


    public CustomBubblePopup(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View onCreateBubbleView() {
        View inflate = View.inflate(mContext, R.layout.popup_bubble_image, null);
         ln1 = (LinearLayout) inflate.findViewById(R.id.ln1);

        ln2 = (LinearLayout) inflate.findViewById(R.id.ln2);

        ln3 = (LinearLayout) inflate.findViewById(R.id.ln3);
         ln4 = (LinearLayout) inflate.findViewById(R.id.ln4);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // Rows ln1 to ln4 map to fragment indexes 1 to 4 in order.
        ln1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           ((SearchActivity) context).setFragment(1);
                dismiss();
            }
        });
        ln2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((SearchActivity) context).setFragment(2);
                dismiss();
            }
        });
        ln3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((SearchActivity) context).setFragment(3);
                dismiss();
            }
        });
        ln4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((SearchActivity) context).setFragment(4);
                dismiss();
            }
        });
    }
}
