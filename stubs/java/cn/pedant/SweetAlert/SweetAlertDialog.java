/* Stand-in for the SweetAlert dialog fork (cn.pedant.SweetAlert, not served; the served 1.3 lacks
 * setTiming and dialogFinishOnClickListener): a Dialog with a mark, title, content and confirm
 * button built in code. The confirm button or the setTiming timer closes it and then calls
 * dialogFinishOnClickListener() once. */
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timing;
    private boolean finished;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finishDialog();
        }
    };

    public SweetAlertDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView mark = text(context, 40);
        // Every type other than SUCCESS_TYPE gets the same "!" mark in warning colours in this
        // stub, while SweetAlert draws a separate mark for each dialog type, such as a cross for
        // its error type.
        mark.setText(type == SUCCESS_TYPE ? "\u2714" : "!");
        mark.setTextColor(type == SUCCESS_TYPE ? 0xFF8BC34A : 0xFFF8BB86);
        root.addView(mark);
        titleView = text(context, 20);
        titleView.setTextColor(0xFF575757);
        root.addView(titleView);
        contentView = text(context, 15);
        contentView.setTextColor(0xFF797979);
        contentView.setVisibility(View.GONE);
        root.addView(contentView);
        confirmView = text(context, 16);
        confirmView.setText("OK");
        confirmView.setTextColor(Color.WHITE);
        confirmView.setBackgroundColor(0xFFAEDEF4);
        confirmView.setPadding(pad, pad / 2, pad, pad / 2);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDialog();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(confirmView, lp);
        setContentView(root);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    /** Closes the dialog by itself this many milliseconds after show(). */
    public SweetAlertDialog setTiming(long millis) {
        timing = millis;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (timing > 0) {
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, timing);
        }
    }

    /** Called once after the confirm button or the timer has closed the dialog. */
    public void dialogFinishOnClickListener() {
    }

    private void finishDialog() {
        handler.removeCallbacks(timeout);
        if (finished) {
            return;
        }
        finished = true;
        dismiss();
        dialogFinishOnClickListener();
    }

    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
