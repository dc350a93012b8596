package com.torvomex.nongye.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示后台下发的富文本（HTML）内容
 */
public class RichTextView extends TextView {

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the HTML as styled text; links can be tapped. A null text clears the view.
     */
    public void setRichText(String text) {
        if (text == null) {
            setText("");
            return;
        }
        setText(Html.fromHtml(text));
        // Without LinkMovementMethod the link spans from Html.fromHtml are drawn but do not
        // respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
