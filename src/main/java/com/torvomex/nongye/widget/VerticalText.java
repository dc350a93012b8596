/*
 * A text ticker built on TextSwitcher. setTextList copies the lines and shows the first one
 * without animation. Once started, a Handler on the main thread advances to the next line every
 * mStillTime milliseconds, wrapping around through a modulo index. makeView builds each child
 * TextView from the size, padding and colour fields, and a click on it reports the position of the
 * line being shown. The style setters must run before the factory first creates views.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的文字（快讯轮播），每条停留一段时间后向上滚出
 */
public class VerticalText extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Message codes for the Handler. The start code also serves as the repeating tick.
     */
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    private float mTextSize = 13;
    private int mPadding = 5;
    private int mTextColor = Color.BLACK;
    private long mStillTime = 3000;
    /**
     * Index of the current line. It grows without limit and is taken modulo the list size; -1
     * means no line has been shown.
     */
    private int mCurrentId = -1;
    private List<String> mTextList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Handler mHandler;

    public VerticalText(Context context) {
        this(context, null);
    }

    public VerticalText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        // An empty list skips the text change but still reschedules, so the tick
                        // keeps running until it is stopped.
                        if (mTextList.size() > 0) {
                            mCurrentId++;
                            setText(mTextList.get(mCurrentId % mTextList.size()));
                        }
                        mHandler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, mStillTime);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 文字大小(sp)、内边距(px)、颜色；要在切换出第一条之前设置
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // setFactory creates the switcher's child views through makeView, so it runs only while
        // there are none. Calling this setter later changes the fields but not the views already
        // made.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    /**
     * 滚入滚出的动画时长(ms)
     */
    public void setAnimTime(long animDuration) {
        // The new line slides in from one view height below while the old one slides up by one
        // height. Both distances are relative to the view's own size.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 每条文字停留时间(ms)
     */
    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /**
     * The list is copied; the first line shows at once.
     */
    public void setTextList(ArrayList<String> titles) {
        mTextList.clear();
        mTextList.addAll(titles);
        // Reset before the size check, so an empty list leaves the index at -1 and clicks report
        // nothing.
        mCurrentId = -1;
        if (getChildCount() == 0) {
            setFactory(this);
        }
        if (mTextList.size() > 0) {
            mCurrentId = 0;
            // setCurrentText shows the line without running the in and out animations.
            setCurrentText(mTextList.get(0));
        }
    }

    public void startAutoScroll() {
        // Pending ticks are removed first so repeated starts never run two schedules at once. The
        // first change comes after a full still time.
        mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
        mHandler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, mStillTime);
    }

    public void stopAutoScroll() {
        // Stopping is posted as a message, so the removal happens only when the Handler processes
        // it. A tick already queued ahead of it can still run.
        mHandler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        // mTextSize is read as sp here, while the padding is applied in raw pixels.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && mTextList.size() > 0 && mCurrentId != -1) {
                    // The modulo maps the ever-growing counter back to a position in the list.
                    mItemClickListener.onItemClick(mCurrentId % mTextList.size());
                }
            }
        });
        return t;
    }
}
