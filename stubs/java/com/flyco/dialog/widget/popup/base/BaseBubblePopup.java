/* Stand-in for FlycoDialog's BaseBubblePopup (com.flyco.dialog, not served): a Dialog that shows
 * the subclass's bubble view next to an anchor view, with a small triangle pointing at it.
 * Subclasses build the view in onCreateBubbleView() and wire it in setUiBeforShow(). */
package com.flyco.dialog.widget.popup.base;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends Dialog {
    protected Context mContext;
    private View anchorView;
    private int gravity = Gravity.BOTTOM;
    private float triangleWidth = 16;
    private float triangleHeight = 8;
    private boolean dimEnabled = true;

    public BaseBubblePopup(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateBubbleView();

    /** Called after onCreateBubbleView() and before the popup appears. */
    public void setUiBeforShow() {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Gravity.BOTTOM puts the bubble below the anchor, Gravity.TOP above it. */
    public T gravity(int gravity) {
        // Any value other than Gravity.TOP places the bubble below the anchor in this stub. The
        // library's gravity throws IllegalArgumentException for anything but TOP or BOTTOM.
        this.gravity = gravity;
        return self();
    }

    public T anchorView(View anchorView) {
        this.anchorView = anchorView;
        return self();
    }

    /** In dp. */
    public T triangleWidth(float width) {
        triangleWidth = width;
        return self();
    }

    /** In dp. */
    public T triangleHeight(float height) {
        triangleHeight = height;
        return self();
    }

    /** This stand-in plays no animations. */
    public T showAnim(Animator animator) {
        return self();
    }

    /** This stand-in plays no animations. */
    public T dismissAnim(Animator animator) {
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return self();
    }

    @Override
    public void show() {
        float density = mContext.getResources().getDisplayMetrics().density;
        final boolean above = gravity == Gravity.TOP;
        final int tw = (int) (triangleWidth * density);
        int th = (int) (triangleHeight * density);

        View triangle = new View(mContext) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(Color.WHITE);
                Path path = new Path();
                int w = getWidth();
                int h = getHeight();
                if (above) {
                    path.moveTo(0, 0);
                    path.lineTo(w, 0);
                    path.lineTo(w / 2f, h);
                } else {
                    path.moveTo(w / 2f, 0);
                    path.lineTo(w, h);
                    path.lineTo(0, h);
                }
                path.close();
                canvas.drawPath(path, paint);
            }
        };
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(tw, th);
        if (anchorView != null) {
            tlp.leftMargin = Math.max(0, anchorView.getWidth() / 2 - tw / 2);
        }
        View bubble = onCreateBubbleView();
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        if (above) {
            root.addView(bubble);
            root.addView(triangle, tlp);
        } else {
            root.addView(triangle, tlp);
            root.addView(bubble);
        }
        setContentView(root);
        setUiBeforShow();

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!dimEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = location[0];
            if (above) {
                root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                lp.y = location[1] - root.getMeasuredHeight();
            } else {
                lp.y = location[1] + anchorView.getHeight();
            }
            window.setAttributes(lp);
        }
        super.show();
    }
}
