/*
 * A TextView that shows at most mFoldLine lines and ends the cut text with "..." plus a tappable
 * tail, and when unfolded shows the full text with a tail that folds it again. External setText
 * stores the full text and marks it dirty. onMeasure rebuilds the shown text when the text is
 * dirty or the width changed, and it sets that text with mInner set so the full text is kept.
 * Tapping a tail flips mUnfold and schedules the same rebuild.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的TextView：超过指定行数时折叠，末尾显示"展开"文字，点击展开后末尾显示"收起"
 */
public class FolderTextView extends TextView {
    /**
     * Added after the cut text, before the unfold tail.
     */
    private static final String ELLIPSIS = "...";

    // No field initializers for these: TextView's constructor calls setText before they run.
    private CharSequence mFullText;
    /**
     * Whether the full text is shown. Every external setText resets it to false.
     */
    private boolean mUnfold;
    /**
     * True only while onMeasure sets the built text. It tells setText not to treat that text as
     * new content.
     */
    private boolean mInner;
    /**
     * Set by external setText, by every style setter and by a tail tap. onMeasure clears it when
     * it rebuilds.
     */
    private boolean mDirty;
    /**
     * The content width of the last rebuild. A different width triggers a rebuild even when
     * nothing is dirty.
     */
    private int mLastWidth;

    private int mFoldLine = 2;
    private String mUnFoldText = "全文";
    private String mFoldText = "收起";
    private int mTailColor = Color.parseColor("#2291f0");

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Covers the case where the TextView constructor set no text through the setText override,
        // so mFullText is never null afterwards.
        if (mFullText == null) {
            mFullText = getText();
        }
        // Without a movement method, the ClickableSpan tails would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 折叠时显示的行数
     */
    public void setFoldLine(int foldLine) {
        mFoldLine = foldLine;
        refresh();
    }

    /**
     * 折叠状态末尾的文字，点击展开
     */
    public void setUnFoldText(String unFoldText) {
        mUnFoldText = unFoldText;
        refresh();
    }

    /**
     * 展开状态末尾的文字，点击收起
     */
    public void setFoldText(String foldText) {
        mFoldText = foldText;
        refresh();
    }

    public void setTailColor(int tailColor) {
        mTailColor = tailColor;
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only outside content resets the fold state. The built text that onMeasure sets passes
        // straight through.
        if (!mInner) {
            // New content from outside starts folded.
            mFullText = text == null ? "" : text;
            mUnfold = false;
            mDirty = true;
        }
        super.setText(text, type);
    }

    private void refresh() {
        // requestLayout leads to onMeasure, where the text is rebuilt from the new settings.
        mDirty = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // A width of 0 or less, for example under an unspecified measure spec, skips the rebuild.
        // The dirty flag and width check stop the text from being rebuilt on every measure pass.
        if (width > 0 && (mDirty || width != mLastWidth)) {
            mLastWidth = width;
            mDirty = false;
            // Set before setText and cleared after it, so only this internal call skips the
            // content reset.
            mInner = true;
            // setText(CharSequence) goes through the BufferType override above.
            setText(buildText(width));
            mInner = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence buildText(int width) {
        CharSequence full = mFullText == null ? "" : mFullText;
        // A mFoldLine of 0 or less, or text that already fits, is shown as it is with no tail.
        if (mFoldLine <= 0 || makeLayout(full, width).getLineCount() <= mFoldLine) {
            return full;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // When unfolded, the tail is appended after the whole text with no cut.
        if (mUnfold) {
            builder.append(full);
            appendTail(builder, mFoldText);
            return builder;
        }
        // Cut at the end of the last shown line, then drop characters until the ellipsis and the
        // tail fit in the fold lines.
        int end = makeLayout(full, width).getLineEnd(mFoldLine - 1);
        while (end > 0) {
            builder.clear();
            builder.append(full.subSequence(0, end)).append(ELLIPSIS);
            appendTail(builder, mUnFoldText);
            if (makeLayout(builder, width).getLineCount() <= mFoldLine) {
                break;
            }
            end--;
        }
        // Returns whichever attempt the loop stopped on.
        return builder;
    }

    private void appendTail(SpannableStringBuilder builder, String tail) {
        int start = builder.length();
        builder.append(tail);
        // The span covers only the tail text, so taps elsewhere in the text do nothing.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Flipping mUnfold and then refreshing makes the next onMeasure build the other
                // state.
                mUnfold = !mUnfold;
                refresh();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mTailColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the view's own paint, line spacing and font padding, so line counts match how the text
     * is really drawn.
     */
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
