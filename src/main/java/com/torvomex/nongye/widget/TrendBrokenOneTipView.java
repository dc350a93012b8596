/*
 * A custom Android view that draws one line chart of float values against day labels, with a
 * horizontal grid, value labels on the left, and a movable vertical marker with a tooltip. Callers
 * pass values, labels and the value range through setData, which selects the newest entry and
 * requests a redraw. Each onDraw draws the grid and labels first, then the polyline, and rebuilds
 * the list of horizontal touch intervals that it shares with onTouchEvent. A touch stores the
 * picked index and the finger's x in fields and invalidates, so the next draw moves the marker
 * there. The plot is bounded by the left and bottom margins, 60 px on the right and 40 px at the
 * top.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.models.Touchmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * 曲线
 */
public class TrendBrokenOneTipView extends View {
    private static final String TAG = "flag";
    Canvas canvas;

    private Context mContext;
    private float[] mData;
    private String[] mDay;

    private String[] mLeftY = {"", "", "", "", "", ""};
    private String[] mDataTextX = {"1", "2", "3", "4", "5"};
    /**
     * 左单位颜色
     */
    private int mLeftLineBackGroundColor = 0xffff0000;

    /**
     * 右单位颜色
     */
    private int mRightLineBackGroundColor = 0xff0000ff;
    /**
     * 单位颜色
     */
    private int mLeftLineTextColor = Color.WHITE;
    /**
     * 坐标轴颜色
     */
    private int mLineXYColor = Color.BLACK;

    /**
     * 单位字体大小
     */
    private float mLineTextSize;

    /**
     * 坐标轴字体大小
     */
    private float mLineXYSize;

    private Paint mPaintLine;
    private Paint mPaintCurrentData;
    private Paint paintBg;
    private Paint mPaintTextXY;
    private Paint mPaintTextX;
    private Paint mPaintTextY;


    /**
     * 底部留白高度
     */
    private float mXDistance;

    /**
     * 左侧留白宽度
     */
    private float mYDistance;

    private int mViewWidth;
    private int mViewHeight;

    /**
     * 上下间隔
     */
    private int leftNum;

    /**
     * 最大数据
     */
    private int mMaxData = 1000;
    /**
     * 最小数据
     */
    private int mMinData = 0;


    /**
     * Hit intervals along x, one per data point, regenerated on every draw and read by
     * onTouchEvent.
     */
    private List<Touchmodel> touchmodels = new ArrayList<>();

    private Onclicklistener onbottomitemclicklistener;
    private float touchLineX;
    int current = 0;

    /**
     * The marker's x in pixels. It stays 0 until the first touch, which lies outside the plot, so
     * the first draw centres the marker.
     */
    private float currentTouchX = 0;
    private String currentDay;
    private String currentPrice;
    /**
     * Index of the highlighted entry. It is written by setData, by onTouchEvent and by the
     * centring fallback in drawLineData.
     */
    private int currrentChecked;
    private float formatData = 0;
    private String textCenter = "近七日";
    /**
     * Prefix put before the value in the tooltip's second line.
     */
    private String tip1 = "参考报价:";

    /**
     * Replaces the label drawn centred under the x axis. No invalidate is issued here, so it shows
     * at the next draw.
     */
    public void setTextCenter(String textCenter) {
        this.textCenter = textCenter;
    }

    public TrendBrokenOneTipView(Context context) {
        this(context, null);
    }

    public TrendBrokenOneTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads colours, text sizes and the two margins from the DoubleLineChatView styleable by
     * index. When an attribute is absent it keeps the field defaults, or uses 12sp text and 40dp
     * margins. initView must run after this, because it copies mLeftLineTextColor, mLineTextSize
     * and mLineXYSize into the paints.
     */
    public TrendBrokenOneTipView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DoubleLineChatView);
        mLeftLineBackGroundColor = a.getColor(1, mLeftLineBackGroundColor);

        mRightLineBackGroundColor = a.getColor(6, mRightLineBackGroundColor);
        mLeftLineTextColor = a.getColor(2, mLeftLineTextColor);
        mLineTextSize = a.getDimension(10, sp2px(mContext, 12));

        mLineXYColor = a.getColor(11, mLineXYColor);
        mLineXYSize = a.getDimension(12, sp2px(mContext, 12));


        mYDistance = a.getDimension(14, dip2px(mContext, 40));
        mXDistance = a.getDimension(13, dip2px(mContext, 40));

        a.recycle();
        initView();
    }

    /**
     * Builds one paint per role: a red 2 px stroke for the data line, the tooltip text, the grey
     * marker line, the axis text and the translucent black tooltip background.
     */
    private void initView() {
        mPaintLine = new Paint();
        mPaintLine.setColor(Color.parseColor("#e75142"));
        mPaintLine.setStrokeWidth(2);
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.STROKE);

        mPaintCurrentData = new Paint();
        mPaintCurrentData.setColor(mLeftLineTextColor);
        mPaintCurrentData.setTextSize(mLineTextSize);
        mPaintCurrentData.setAntiAlias(true);

        mPaintTextXY = new Paint();
        mPaintTextXY.setStrokeWidth(1);
        mPaintTextXY.setTextSize(mLineXYSize);
        mPaintTextXY.setAntiAlias(true);
        mPaintTextXY.setColor(Color.parseColor("#7f656565"));

        mPaintTextX = new Paint();
        mPaintTextX.setStrokeWidth(1);
        mPaintTextX.setTextSize(mLineXYSize);
        mPaintTextX.setAntiAlias(true);

        mPaintTextY = new Paint();
        mPaintTextY.setStrokeWidth(1);
        mPaintTextY.setTextSize(mLineXYSize);
        mPaintTextY.setAntiAlias(true);

        paintBg = new Paint();
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setColor(Color.parseColor("#65000000"));
        paintBg.setAntiAlias(true);

        canvas = new Canvas();
    }

    /**
     * Values arrive as strings and go through Float.parseFloat, so a non-numeric entry throws
     * NumberFormatException. datatitle should be at least as long as dataLeft, since drawing
     * indexes mDay with data indices.
     */
    public void setData(List<String> dataLeft, List<String> datatitle, int maxData, int minData) {
        mData = new float[dataLeft.size()];
        for (int i = 0; i < dataLeft.size(); i++) {
            mData[i] = Float.parseFloat(dataLeft.get(i));
        }
        mDay = new String[datatitle.size()];
        for (int i = 0; i < datatitle.size(); i++) {
            mDay[i] = datatitle.get(i);
        }
        this.mMaxData = maxData;
        this.mMinData = minData;
        touchmodels.clear();
        // The newest entry becomes the selection.
        currrentChecked = dataLeft.size() - 1;

        // Both calls are needed: requestLayout for a fresh measure and invalidate for the redraw
        // that rebuilds touchmodels.
        requestLayout();
        invalidate();
    }

    private static int getMax(int[] data) {
        int maxResult = data[0];
        for (int i = 1; i < data.length; i++) {
            if (data[i] > maxResult) {
                maxResult = data[i];
            }
        }
        return maxResult;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are taken whatever the mode, so wrap_content fills the space the parent
        // offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    float mmdis;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Five intervals give six value labels and grid lines.
        leftNum = 5;
        if (mDay != null && mDay.length > 0) {
            drawLineY(canvas);
        }
        if (mData != null && mDay.length > 0) {
            drawLineData(canvas);
        }

    }

    float textleftwidth;
    float textrightwidth;

    float textCenterWidth;

    /**
     * Draws six value labels and grid lines from the bottom margin up to y = 40, then the first,
     * centre and last x labels under the axis.
     */
    private void drawLineY(final Canvas canvas) {

        mPaintTextY.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < leftNum + 1; i++) {
            mmdis = mYDistance;
            // The span is multiplied by i before the integer division, so the top label always
            // reads mMaxData; for example, min 0 and max 1003 give 0, 200, ... 802, 1003.
            String text = mMinData + ((mMaxData - mMinData) * i) / leftNum + "";
            float mYLeftTextWidth = mPaintTextY.measureText(text, 0, text.length());//文字的显示长度

            // Centres the label horizontally inside the left margin.
            float textStartX = mYDistance / 2 - mYLeftTextWidth / 2;//文字显示的坐标开始点
       /* #######################*此处为实时获取字体的高度并进行移位，让其居中显示#################*/
            Paint.FontMetricsInt fontMetrics = mPaintTextY.getFontMetricsInt();
            // Half the text height minus its descent. With top -30 and bottom 8 this is 19 - 8 =
            // 11, which puts the text's vertical centre on the grid line.
            float YLeftTextStartY8 = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;//获取baseline的偏移量和y轴坐标
            // Line i sits at height - mXDistance - i * plotHeight / 5. With height 600 and
            // mXDistance 120, the plot height is 440 and the lines fall at 480, 392, ... 40.
            float YLeftTextStartY9 = mViewHeight - mXDistance - i * (mViewHeight - (mXDistance + 40)) / leftNum + YLeftTextStartY8;
            //调整后的baseline
        /* #######################*此处为实时获取字体的高度并进行移位，让其居中显示#################*/
            canvas.drawText(text, textStartX, YLeftTextStartY9, mPaintTextY);

            if (i > 0) {
                // Upper lines are dashed: 5 px dashes every 10 px from the left margin to 60 px
                // before the right edge.
                while (mmdis < mViewWidth - 60) {
                    canvas.drawLine(mmdis, mViewHeight - mXDistance - i * (mViewHeight - (mXDistance + 40)) / leftNum, mmdis + 5, mViewHeight - mXDistance - i * (mViewHeight - (mXDistance + 40)) / leftNum, mPaintTextY); //画虚线
                    mmdis += 10;
                }
            } else {
                // The bottom line, i = 0, is solid and acts as the x axis.
                canvas.drawLine(mYDistance, mViewHeight - mXDistance - i * (mViewHeight - (mXDistance + 40)) / leftNum, mViewWidth - 60, mViewHeight - mXDistance - i * (mViewHeight - (mXDistance + 40)) / leftNum, mPaintTextY); //画实线
            }
        }
        String textleft = mDay[0];
        String textRight = mDay[mDay.length - 1];
        textleftwidth = mPaintTextY.measureText(textleft, 0, textleft.length());
        textrightwidth = mPaintTextY.measureText(textRight, 0, textRight.length());
        textCenterWidth = mPaintTextY.measureText(textCenter, 0, textCenter.length());

        Paint.FontMetricsInt fontMetricsy = mPaintTextY.getFontMetricsInt();
        float textH = (fontMetricsy.bottom - fontMetricsy.top);

        // The first day starts at the left margin and the last day ends at width - 60. Their
        // baselines are 20 px plus one text height below the axis.
        canvas.drawText(textleft, mYDistance, mViewHeight - mXDistance + 20 + textH, mPaintTextY);
        canvas.drawText(textCenter, (mViewWidth - mYDistance - 60) / 2 + mYDistance - textCenterWidth / 2, mViewHeight - mXDistance + 20 + textH, mPaintTextY);
        canvas.drawText(textRight, mViewWidth - 60 - textrightwidth, mViewHeight - mXDistance + 20 + textH, mPaintTextY);
    }

    float textStartX;
    float textEndY;

    float text2StartX;
    float text2EndY;
    float ractStartX;
    float ractStartY;
    float ractEndX;
    float ractEndY;

    private void drawLineData(final Canvas canvas) {
        // Points are spread evenly over the plot width. With width 1080, mYDistance 120 and 7
        // values, 900 / 6 gives 150 px, so points sit at x = 120, 270, ... 1020.
        float xLength = (mViewWidth - 60 - mYDistance) / (mData.length - 1);//x轴数据点间距

        // 触摸区域每次绘制时重新生成
        touchmodels.clear();
        for (int i = 0; i < mData.length; i++) {
            float mLastX = mYDistance + i * xLength;
            // Values scale linearly between mMinData and mMaxData. With range 0 to 1000, height
            // 600 and mXDistance 120, the value 500 lands at 480 - 220 = 260.
            float mLastY = mViewHeight - mXDistance - (((mData[i] - mMinData)) * (mViewHeight - (mXDistance + 40))) / (mMaxData - mMinData);
            // Each point's interval starts at its own x and spans one step to the right, so a
            // touch between two points selects the left one.
            Touchmodel touchmodel = new Touchmodel(mLastX, mLastX + xLength, i);

            touchmodels.add(touchmodel);
            // Only n - 1 segments are drawn, each joining point i to point i + 1.
            if (i < mData.length - 1) {
                float mNextLastX = mYDistance + (i + 1) * xLength;
                float mNextLastY = mViewHeight - mXDistance - ((mData[i + 1] - mMinData) * (mViewHeight - (mXDistance + 40))) / (mMaxData - mMinData);
                canvas.drawLine(mLastX, mLastY, mNextLastX, mNextLastY, mPaintLine);
            }
        }

        // The tooltip reads the selected day and value before the position checks below. The
        // centring branch may overwrite them.
        currentDay = mDay[currrentChecked];
        currentPrice = tip1 + mData[currrentChecked];

        // The upper bound is width - 59, the same value onTouchEvent clamps to, so touches at the
        // right edge keep the marker there.
        if (currentTouchX >= mYDistance && currentTouchX <= mViewWidth - 59) {
            // In the left half of the plot the tooltip opens to the right of the marker; otherwise
            // it opens to the left.
            if (currentTouchX <= (mYDistance + (((mViewWidth - 59) - mYDistance) / 2))) {
                textStartX = currentTouchX + 40;
                text2StartX = currentTouchX + 40;
                ractStartX = currentTouchX + 20;

                Paint.FontMetricsInt fontMetrics = mPaintCurrentData.getFontMetricsInt();

                // The first baseline sits one line height plus 70 px from the top, and the second
                // line sits 10 px plus one line height below it.
                textEndY = fontMetrics.bottom - fontMetrics.top + 70;

                text2EndY = textEndY + 10 + (fontMetrics.bottom - fontMetrics.top);

                ractStartY = text2EndY + 30;
                // The box is a fixed 280 px wide, 20 px from the marker, and vertically spans y =
                // 50 to 30 px below the second baseline.
                ractEndX = ractStartX + 280;
                ractEndY = 50;
            } else {
                float text1Width = mPaintCurrentData.measureText(currentDay, 0, currentDay.length());//文字的显示长度
                float text2Width = mPaintCurrentData.measureText(currentPrice, 0, currentPrice.length());//文字的显示长度
                // Mirror case: each text line is right-aligned to end 40 px left of the marker,
                // and the box ends 20 px left of it.
                textStartX = currentTouchX - 40 - text1Width;
                text2StartX = currentTouchX - 40 - text2Width;
                ractStartX = currentTouchX - 20 - 280;
                Paint.FontMetricsInt fontMetrics = mPaintCurrentData.getFontMetricsInt();

                textEndY = fontMetrics.bottom - fontMetrics.top + 70;

                text2EndY = textEndY + 10 + (fontMetrics.bottom - fontMetrics.top);

                ractStartY = text2EndY + 30;
                ractEndX = currentTouchX - 20;
                ractEndY = 50;
            }
        } else {
            // When the stored touch x lies outside the plot, which includes the first draw while
            // currentTouchX is 0, the marker is placed at the horizontal centre. It then shows the
            // entry at length / 2 - 1 and makes it currrentChecked, so later draws keep it. With 7
            // entries that is index 2. The length-1 branch exists because 1 / 2 - 1 is -1.
            currentTouchX = mYDistance + (((mViewWidth - 59) - mYDistance) / 2);
            if (mData.length != 1) {
                currrentChecked = mData.length / 2 - 1;
                currentDay = mDay[mDay.length / 2 - 1];
                currentPrice = tip1 + mData[mData.length / 2 - 1];
            } else {
                currrentChecked = 0;
                currentDay = mDay[0];
                currentPrice = tip1 + mData[0];
            }
            textStartX = currentTouchX + 40;
            text2StartX = currentTouchX + 40;
            ractStartX = currentTouchX + 20;

            Paint.FontMetricsInt fontMetrics = mPaintCurrentData.getFontMetricsInt();

            textEndY = fontMetrics.bottom - fontMetrics.top + 70;

            text2EndY = textEndY + 10 + (fontMetrics.bottom - fontMetrics.top);

            ractStartY = text2EndY + 30;
            ractEndX = ractStartX + 280;
            ractEndY = 50;
        }


        // The marker runs from the x axis up to y = 40, the top grid line.
        canvas.drawLine(currentTouchX, mViewHeight - mXDistance, currentTouchX, 40, mPaintTextXY);
        // The float-coordinate drawRoundRect overload exists only from API 21, so older devices
        // get a square-cornered box.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(ractStartX, ractStartY, ractEndX, ractEndY, 15, 15, paintBg);
        } else {
            canvas.drawRect(ractStartX, ractStartY, ractEndX, ractEndY, paintBg);
        }

        // The text is drawn after the box so that it sits on top of it.
        canvas.drawText(currentDay, textStartX, textEndY, mPaintCurrentData);
        canvas.drawText(currentPrice, text2StartX, text2EndY, mPaintCurrentData);

    }

    float laseY;
    float lastX;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < touchmodels.size(); i++) {
                    Touchmodel touchmodel = touchmodels.get(i);
                    // Touches left of the first point match no interval, so the selection and
                    // marker stay unchanged.
                    if (x >= touchmodel.getLeft() && x < touchmodel.getRight()) {
                        currrentChecked = touchmodel.getI();
                        // Clamping to width - 59 keeps the marker inside the range drawLineData
                        // accepts. Otherwise a touch in the last interval near the edge would send
                        // the draw into the centring branch.
                        if (x >= mViewWidth - 59) {
                            currentTouchX = mViewWidth - 59;
                        } else {
                            currentTouchX = x;
                        }
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < touchmodels.size(); i++) {
                    Touchmodel touchmodel = touchmodels.get(i);
                    if (x >= touchmodel.getLeft() && x < touchmodel.getRight()) {
                        currrentChecked = touchmodel.getI();
                        if (x >= mViewWidth - 59) {
                            currentTouchX = mViewWidth - 59;
                        } else {
                            currentTouchX = x;
                        }
                        invalidate();
                    }
                }
                break;
            // Lifting the finger changes nothing; the marker stays where it was last placed.
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    public interface Onclicklistener {
        void onbrokenclick(int position);
    }

    /**
     * Rounds to the nearest pixel. For example, 12sp at a scaled density of 2.0 gives 24.5, which
     * becomes 24.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Rounds to the nearest pixel. For example, 40dp at density 3.0 gives 120.5, which becomes
     * 120.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
