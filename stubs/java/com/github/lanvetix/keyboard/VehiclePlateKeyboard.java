/* Stand-in for the licence-plate keyboard (com.github.lanvetix.keyboard, not served; only its
 * R.java is in the tree): a bottom dialog built in code showing the seven plate cells and the
 * keys: province abbreviations for the first character, then letters and digits. Each key
 * appends and calls onProcess, the delete key removes the last character, the commit key calls
 * onFinish and closes. */
package com.github.lanvetix.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VehiclePlateKeyboard {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /** Plates use no I and no O. */
    private static final String CODES = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private static final int LENGTH = 7;
    private static final int PER_ROW = 10;
    private static final int[] CELL_IDS = {R.id.keyboard_number_0, R.id.keyboard_number_1,
            R.id.keyboard_number_2, R.id.keyboard_number_3, R.id.keyboard_number_4,
            R.id.keyboard_number_5, R.id.keyboard_number_6};

    private final Context context;
    private final OnKeyActionListener listener;
    private final StringBuilder text = new StringBuilder();
    private Dialog dialog;
    private final TextView[] cells = new TextView[LENGTH];
    private LinearLayout keys;

    public VehiclePlateKeyboard(Context context, OnKeyActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The text the keyboard starts from. */
    public void setDefaultPlateNumber(String number) {
        text.setLength(0);
        if (number != null) {
            text.append(number.length() > LENGTH ? number.substring(0, LENGTH) : number);
        }
        if (dialog != null) {
            refresh();
        }
    }

    /** Opens the keyboard for the given input view. */
    public void show(View anchor) {
        if (dialog == null) {
            build();
        }
        refresh();
        dialog.show();
    }

    private void build() {
        int pad = dp(4);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFD2D5DB);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout display = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            cells[i] = key("", 0, pad);
            cells[i].setId(CELL_IDS[i]);
            display.addView(cells[i], weight(pad));
        }
        TextView commit = key("完成", 0xFF2196F3, pad);
        commit.setId(R.id.keyboard_commit);
        commit.setTextColor(Color.WHITE);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish(text.toString());
                dialog.dismiss();
            }
        });
        display.addView(commit, weight(pad));
        root.addView(display);

        keys = new LinearLayout(context);
        keys.setId(R.id.keyboard_view);
        keys.setOrientation(LinearLayout.VERTICAL);
        root.addView(keys);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the current text in the cells and the keys for the next character. */
    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            cells[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        int pad = dp(4);
        keys.removeAllViews();
        String chars = text.length() == 0 ? PROVINCES : CODES;
        LinearLayout row = null;
        for (int i = 0; i < chars.length(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                keys.addView(row);
            }
            final String c = String.valueOf(chars.charAt(i));
            TextView key = key(c, Color.WHITE, pad);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (text.length() < LENGTH) {
                        text.append(c);
                        refresh();
                        listener.onProcess(text.toString());
                    }
                }
            });
            row.addView(key, weight(pad));
        }
        TextView delete = key("删除", 0xFFADB3BC, pad);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.length() > 0) {
                    text.deleteCharAt(text.length() - 1);
                    refresh();
                    listener.onProcess(text.toString());
                }
            }
        });
        LinearLayout last = new LinearLayout(context);
        last.setGravity(Gravity.END);
        LinearLayout.LayoutParams lp = weight(pad);
        lp.width = dp(80);
        lp.weight = 0;
        last.addView(delete, lp);
        keys.addView(last, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView key(String label, int background, int pad) {
        TextView key = new TextView(context);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        key.setTextColor(0xFF333333);
        key.setBackgroundColor(background == 0 ? Color.WHITE : background);
        key.setPadding(0, pad * 2, 0, pad * 2);
        return key;
    }

    private LinearLayout.LayoutParams weight(int margin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        return lp;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
