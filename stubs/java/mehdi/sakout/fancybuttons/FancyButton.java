/* Stand-in for the FancyButtons library (not served): a LinearLayout holding a centred TextView on a
 * background with fill colour and border (drawn once one of them is set). In a layout it reads android:text, android:textColor and
 * android:textSize. */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {

    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int fillColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;
    // Space around the icon; this stand-in shows no icon.
    private final int[] iconPadding = new int[4];

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        if (attrs != null) {
            // Sorted by attribute id, as obtainStyledAttributes requires.
            int[] wanted = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};
            TypedArray a = context.obtainStyledAttributes(attrs, wanted);
            if (a.hasValue(0)) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
            if (a.hasValue(1)) textView.setTextColor(a.getColor(1, Color.BLACK));
            if (a.hasValue(2)) textView.setText(a.getText(2));
            a.recycle();
        }
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A plain colour background from the layout stays the fill once a border is set.
        if (getBackground() instanceof ColorDrawable) fillColor = ((ColorDrawable) getBackground()).getColor();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        applyBackground();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        applyBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        fillColor = color;
        applyBackground();
    }

    public void setIconPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        iconPadding[0] = paddingLeft;
        iconPadding[1] = paddingTop;
        iconPadding[2] = paddingRight;
        iconPadding[3] = paddingBottom;
    }

    private void applyBackground() {
        background.setColor(fillColor);
        background.setStroke(borderWidth, borderColor);
        setBackground(background);
    }
}
