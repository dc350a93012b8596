/* Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog, not served): a Dialog with a title,
 * a content text and one or more buttons built in code; button i calls the i-th OnBtnClickL
 * (a button without a listener closes the dialog). */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    /** Title and content centred. */
    public static final int STYLE_TWO = 1;

    private String title = "提示";
    private String content = "";
    private float titleTextSize = 20;
    private float contentTextSize = 16;
    private int style;
    private int btnNum = 2;
    private String[] btnTexts = new String[0];
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private float widthScale;
    private float heightScale;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        titleTextSize = sp;
        return this;
    }

    public NormalDialog contentTextSize(float sp) {
        contentTextSize = sp;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog btnNum(int num) {
        // Any count is accepted here, and 0 shows no buttons. The library's btnNum throws
        // IllegalStateException outside 1 to 3.
        btnNum = num;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        btnTexts = texts;
        return this;
    }

    /** Dialog width as a fraction of the screen width. */
    public NormalDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    /** Least dialog height as a fraction of the screen height. */
    public NormalDialog heightScale(float scale) {
        heightScale = scale;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void show() {
        Context context = getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int pad = (int) (16 * dm.density);
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumHeight((int) (dm.heightPixels * heightScale));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(gravity);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setTextColor(0xFF383838);
        contentView.setGravity(gravity);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnNum; i++) {
            TextView button = new TextView(context);
            button.setText(i < btnTexts.length ? btnTexts[i] : (i == btnNum - 1 ? "确定" : "取消"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(0xFF8A8A8A);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        getWindow().setLayout(widthScale > 0 ? (int) (dm.widthPixels * widthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
