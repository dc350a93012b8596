/*
 * Draws a paired bar chart in which each category has a left bar and a right bar with gradient
 * fills, over a Y axis with seven labelled gridlines, and a row of tappable category labels along
 * the bottom. setData stores the arrays and the scale maximum, selects the last category and asks
 * for a new layout and draw. onDraw recomputes the gap between groups from the view width, then
 * draws the gridlines, the bars and the labels, in that order. drawTextX rebuilds the list of
 * label hit rectangles on every draw, and onTouchEvent tests taps against that list, so taps are
 * recognised only after a first draw. A completed tap stores the index, redraws and reports the
 * scale maximum and the index to the listener.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.models.Touchmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 双柱状图，线性渐变，点击底部文字回调
 */

public class DoubleLineChatView extends View {
    private static final String TAG = "flag";

    private Context mContext;
    // data
    private double[] mDataLeft = {0, 0, 0, 0};
    private String[] mLeftY = {"", "", "", "", "", ""};
    private double[] mDataRight = {0, 0, 0, 0};
    private String[] mDataTextX = {"", "", "", ""};
    /**
     * Width in pixels of each bar; one label slot is two bars plus mSmallDistance.
     */
    private float wwidth = 30;
    /**
     * Set in onMeasure; every x and y position in the drawing derives from these two sizes.
     */
    private int mViewWidth;
    private int mViewHeight;
    private int mLeftLineBackGroundColor = Color.RED;
    private int mRightLineBackGroundColor = Color.BLUE;
    private int mLeftLineTextColor = Color.RED;
    private int mRightLineTextColor = Color.BLUE;
    private int mLineXYColor = Color.BLACK;
    private boolean mIsShowArrow = true;
    private boolean mIsShowArrowYInterval = true;
    private float mLineWidth;
    private float mLineTextSize;
    private float mLineXYSize;
    /**
     * Half of the gap between groups; the attribute value read in the constructor is overwritten
     * at the start of every onDraw.
     */
    private float mBigDistance;
    private float mSmallDistance;
    /**
     * Left margin for the Y labels, which are centred inside it; mXDistance is the bottom margin,
     * so the X axis sits at mViewHeight - mXDistance.
     */
    private float mYDistance;
    private float mXDistance;
    private int mAnimationDuration = 1000; // ms
    private Paint mPaintLeft;
    private Paint mPaintRight;
    private Paint mPaintTextLeft;
    private Paint mPaintTextRight;
    private Paint mPaintTextXY;
    private Paint mPaintTextX;
    private Paint mPaintTextY;
    /**
     * The value that reaches the top gridline; bar heights are value / mMaxData of the plot
     * height, so it must be positive for bar tops to be finite.
     */
    private double mMaxData = 0;
    private float divideWidth = 40;

    public DoubleLineChatView(Context context) {
        this(context, null);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 获得自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
        // Attributes are read by raw index into the DoubleLineChatView styleable array, so each
        // number must match that attribute's position in its declaration.
        mLineWidth = a.getDimension(5, dip2px(mContext, 2));
        mLeftLineBackGroundColor = a.getColor(1, mLeftLineBackGroundColor);
        mRightLineBackGroundColor = a.getColor(6, mRightLineBackGroundColor);
        mLeftLineTextColor = a.getColor(2, mLeftLineTextColor);
        mRightLineTextColor = a.getColor(7, mRightLineTextColor);
        mLineTextSize = a.getDimension(10, sp2px(mContext, 14));
        mLineXYColor = a.getColor(11, mLineXYColor);
        mLineXYSize = a.getDimension(12, sp2px(mContext, 14));
        mBigDistance = a.getDimension(3, dip2px(mContext, 20));
        mSmallDistance = a.getDimension(4, dip2px(mContext, 5));
        mIsShowArrow = a.getBoolean(8, true);
        mIsShowArrowYInterval = a.getBoolean(9, true);
        mAnimationDuration = a.getInteger(0, 1000);
        mYDistance = a.getDimension(14, dip2px(mContext, 40));
        mXDistance = a.getDimension(13, dip2px(mContext, 40));
        a.recycle();
        // initView copies the colours and sizes just read into the paints, so it must run after
        // them.
        initView();
    }

    /**
     * Optional; onTouchEvent checks it for null before calling it.
     */
    private Onclicklistener onbottomitemclicklistener;

    public void setOnbottomitemclicklistener(Onclicklistener onbottomitemclicklistener) {
        this.onbottomitemclicklistener = onbottomitemclicklistener;
    }


    /**
     * Builds all paints once; the two bar paints later receive gradient shaders in drawLineData,
     * which take over their fill, and the X and Y label paints get their colour at draw time.
     */
    private void initView() {
        // 初始画笔
        mPaintLeft = new Paint();
        mPaintLeft.setColor(mLeftLineBackGroundColor);
        mPaintLeft.setStrokeWidth(mLineWidth);
        mPaintLeft.setAntiAlias(true);
        mPaintLeft.setStyle(Paint.Style.FILL);
        mPaintRight = new Paint();
        mPaintRight.setColor(mRightLineBackGroundColor);
        mPaintRight.setStrokeWidth(mLineWidth);
        mPaintRight.setAntiAlias(true);
        mPaintRight.setStyle(Paint.Style.FILL);
        mPaintTextLeft = new Paint();
        mPaintTextLeft.setColor(mLeftLineTextColor);
        mPaintTextLeft.setTextSize(mLineTextSize);
        mPaintTextLeft.setAntiAlias(true);
        mPaintTextRight = new Paint();
        mPaintTextRight.setColor(mRightLineTextColor);
        mPaintTextRight.setTextSize(mLineTextSize);
        mPaintTextRight.setAntiAlias(true);
        mPaintTextXY = new Paint();
        mPaintTextXY.setStrokeWidth(1);
        mPaintTextXY.setColor(mLineXYColor);
        mPaintTextXY.setTextSize(mLineXYSize);
        mPaintTextXY.setAntiAlias(true);
        mPaintTextX = new Paint();
        mPaintTextX.setStrokeWidth(1);
        mPaintTextX.setTextSize(mLineXYSize);
        mPaintTextX.setAntiAlias(true);
        mPaintTextY = new Paint();
        mPaintTextY.setStrokeWidth(1);
        mPaintTextY.setTextSize(mLineXYSize);
        mPaintTextY.setAntiAlias(true);

        // Replaced by the canvas handed to onDraw on each draw.
        canvas = new Canvas();

    }

    /**
     * The arrays are kept, not copied; the mDataTextX length sets the number of groups, and the
     * left and right loops each run over their own array's length.
     */
    public void setData(double[] dataLeft, double[] dataRight, String[] dataTextX, double maxData) {
        mDataLeft = dataLeft;
        mDataRight = dataRight;
        mDataTextX = dataTextX;
        mMaxData = maxData;
        mMaxData = new BigDecimal(mMaxData).doubleValue();
        // Selects the last category; with an empty label array this is -1, which matches no label.
        currrentChecked = mDataTextX.length - 1;
        requestLayout();
        invalidate();
    }

    /**
     * Does not redraw, so the new maximum shows at the next draw; passing null throws a
     * NullPointerException on unboxing.
     */
    public void setmMaxData(Double mMaxData) {
        this.mMaxData = mMaxData;
    }

    /**
     * Linear scan for the largest element; the array needs at least one element, or arr[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    private static float getMax(float[] arr) {
        float max = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > max) {
                max = arr[i];
            }
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sizes are taken from the specs whatever their mode, so wrap_content gets the full
        // space the parent offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * Replaces only the height and keeps the width from the last measure.
     */
    private void setDimension(int heightMeasureSpec) {
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * The canvas of the latest draw, stored at the start of onDraw.
     */
    Canvas canvas;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // The space left after the Y margin, 70 px per group and a 60 px right margin is split
        // into 2n half-gaps; for example, width 1080, mYDistance 120 and 4 groups give (1080 - 120
        // - 280 - 60) / 8 = 77.5.
        mBigDistance = (mViewWidth - mYDistance - mDataTextX.length * (60 + 10) - 60) / (mDataTextX.length * 2);
        // 画Y轴刻度
        drawLineY(canvas);
        // 画数据实体柱状图刻度
        drawLineData(canvas);
        // 画X坐标
        drawTextX(canvas);
    }


    /**
     * 画X 坐标轴
     *
     * @param canvas
     */
    private void drawTextX(Canvas canvas) {
        // Cleared so that after this draw the list holds one hit rectangle per label, in index
        // order.
        touchmodels.clear();
        mPaintTextXY.setStyle(Paint.Style.FILL);
        mPaintTextXY.setColor(mContext.getResources().getColor(R.color.frame_gray_bg));//@color/frame_gray_bg
        mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
        // Half-gap; each group spans half-gap, slot, half-gap.
        float xtart = mBigDistance;


        for (int i = 0; i < mDataTextX.length; i++) {

            // 画X轴文字
            String mTextX = mDataTextX[i];
            float textWidthX = mPaintTextX.measureText(mTextX, 0, mTextX.length());

            // Centres the text under its group: margin plus half-gap plus i full groups plus half
            // a slot; with margin 120, half-gap 77.5 and slot 75, label 1 is centred at 465, the
            // midpoint of bars 427.5 to 502.5.
            float startX = mYDistance + xtart + i * 2 * xtart + (wwidth * 2 + mSmallDistance) * i + (wwidth * 2 + mSmallDistance) / 2 - textWidthX / 2;
            Paint.FontMetricsInt fontMetricsInt222 = mPaintTextX.getFontMetricsInt();

            // Added to a y value, this offset centres the text vertically on that y; the ints
            // divide before the value is widened to float.
            float baseLine222 = (fontMetricsInt222.bottom - fontMetricsInt222.top) / 2 - fontMetricsInt222.bottom;
            // Labels are centred 50 px below the axis.
            float startbaseLine222 = mViewHeight - mXDistance + 50 + baseLine222;

            // 底部文字的点击区域
            RectF rectF = new RectF(
                    mYDistance + i * 2 * xtart + i * (wwidth * 2 + mSmallDistance), mViewHeight - mXDistance + 20,
                    mYDistance + ((i + 1) * 2 + (wwidth * 2 + mSmallDistance) * (i + 1)) * xtart,
                    mViewHeight - mXDistance + 80
            );
            // The hit band runs from 20 to 80 px below the axis, around the labels centred at 50;
            // the stored index lets a tap report its category.
            Touchmodel touchmodel = new Touchmodel(rectF.left, rectF.top, rectF.right, rectF.bottom, i);
            touchmodels.add(touchmodel);
            // Both branches draw the label in the same grey at 12 sp, and that text size stays on
            // the paint for later labels and draws.
            if (currrentChecked == i) {
                Touchmodel touchmodel1 = touchmodels.get(i);
                RectF rectFTouch = new RectF(touchmodel1.getLeft(), touchmodel1.getTop(),
                        touchmodel1.getRight(), touchmodel1.getBottom()
                );

                mPaintTextXY.setStyle(Paint.Style.FILL);
                mPaintTextXY.setColor(mContext.getResources().getColor(R.color.white));
                mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
                mPaintTextX.setTextSize(sp2px(mContext, 12));
                RectF rectFRight = new RectF(
                        mYDistance + (i + 1) * 2 * xtart + (wwidth * 2 + mSmallDistance) * (i + 1),
                        mViewHeight - mXDistance + 80,
                        mYDistance + (i + 1) * 2 * xtart + (wwidth * 2 + mSmallDistance) * (i + 1) + (mDataTextX.length - 1 - i) * ((xtart * 2 + (wwidth * 2 + mSmallDistance))),
                        mViewHeight - mXDistance + 20
                );
                RectF rectFA = new RectF(
                        mYDistance,
                        mViewHeight - mXDistance + 80,
                        mYDistance + i * 2 * xtart + (wwidth * 2 + mSmallDistance) * i,
                        mViewHeight - mXDistance + 20
                );

                mPaintTextXY.setStyle(Paint.Style.STROKE);
                mPaintTextXY.setColor(mContext.getResources().getColor(R.color.gray_999999));

                String mTextXHIGH = mDataTextX[i];
                // Measured again because the text size was just set; the width taken earlier used
                // the paint's previous size, which is mLineXYSize for the first label of the first
                // draw.
                textWidthX = mPaintTextX.measureText(mTextXHIGH, 0, mTextXHIGH.length());
                float startX_High = mYDistance + xtart + i * 2 * xtart + (wwidth * 2 + mSmallDistance) * i + (wwidth * 2 + mSmallDistance) / 2 - textWidthX / 2;
                Paint.FontMetricsInt fontMetricsInt_High = mPaintTextX.getFontMetricsInt();

                float baseLine_High = (fontMetricsInt_High.bottom - fontMetricsInt_High.top) / 2 - fontMetricsInt_High.bottom;
                float startbaseLine_High = mViewHeight - mXDistance + 50 + baseLine_High;
                canvas.drawText(mTextXHIGH, startX_High, startbaseLine_High, mPaintTextX);
            } else {
                mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
                mPaintTextX.setTextSize(sp2px(mContext, 12));
                // 字号改变后重新计算文字位置
                textWidthX = mPaintTextX.measureText(mTextX, 0, mTextX.length());
                startX = mYDistance + xtart + i * 2 * xtart + (wwidth * 2 + mSmallDistance) * i + (wwidth * 2 + mSmallDistance) / 2 - textWidthX / 2;
                fontMetricsInt222 = mPaintTextX.getFontMetricsInt();
                baseLine222 = (fontMetricsInt222.bottom - fontMetricsInt222.top) / 2 - fontMetricsInt222.bottom;
                startbaseLine222 = mViewHeight - mXDistance + 50 + baseLine222;
                canvas.drawText(mTextX, startX, startbaseLine222, mPaintTextX);
            }
        }
    }


    /**
     * 画Y轴
     *
     * @param canvas
     */
    private void drawLineY(Canvas canvas) {
        mPaintTextY.setColor(Color.parseColor("#999999"));
        // Seven ticks, i = 0 to 6, split the plot height into six equal steps from the axis up to
        // 20 px below the top.
        for (int i = 0; i < 7; i++) {
            // Each dashed line starts again at the left margin.
            mmdis = mYDistance;
            // 画Y轴文字
            BigDecimal MMMmMaxData = new BigDecimal((mMaxData / 6) * i);
            String mTextY = "" + MMMmMaxData.longValue();
            if (mTextY.contains(".")) {
                mTextY = mTextY.substring(0, mTextY.indexOf("."));
            }
            float textWidthY = mPaintTextY.measureText(mTextY, 0, mTextY.length());
            // Centres the label horizontally within the left margin.
            float startY = mYDistance / 2 - textWidthY / 2;
            Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
            float baseLineY = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            // Tick y: with height 600 and mXDistance 120, the plot height is 460 and each step is
            // 76.67, so tick 6 lands at y = 20.
            float startbaseLineY = mViewHeight - mXDistance - i * (mViewHeight - (20 + mXDistance)) / 6 + baseLineY;
            canvas.drawText(mTextY, startY, startbaseLineY, mPaintTextY);


            // The baseline is solid; every other gridline is a run of 5 px dashes every 10 px, up
            // to 60 px from the right edge.
            if (i > 0) {
                // 虚线
                while (mmdis < (mViewWidth - 60)) {
                    canvas.drawLine(mmdis, mViewHeight - mXDistance - i * (mViewHeight - (20 + mXDistance)) / 6,
                            mmdis + 5, mViewHeight - mXDistance - i * (mViewHeight - (20 + mXDistance)) / 6
                            , mPaintTextY);
                    mmdis = mmdis + 10;
                }
            } else {
                canvas.drawLine(mYDistance,
                        mViewHeight - mXDistance - i * (mViewHeight - (20 + mXDistance)) / 6,
                        mViewWidth - 60, mViewHeight - mXDistance - i * (mViewHeight - (20 + mXDistance)) / 6,
                        mPaintTextY);
            }


        }
    }

    /**
     * Running x of the next dash in drawLineY.
     */
    float mmdis;

    /**
     * 画数据实体柱状图
     */
    private void drawLineData(Canvas canvas) {
        // 绘制左边实体
        for (int i = 0; i < mDataLeft.length; i++) {
            // 左边柱状图
            if (mDataLeft[i] != 0) {
                // The left bar sits one half-gap into its group; each further group adds a full
                // gap plus a slot.
                float startX = mYDistance + mBigDistance + i * (mBigDistance * 2 + mSmallDistance + wwidth * 2);
                // Bar top: axis minus value / mMaxData of the plot height; with value 150, max 300
                // and plot 460, that is 230 px above the axis.
                float endY = Float.parseFloat("" + (mViewHeight - mXDistance - mDataLeft[i] * (mViewHeight - (20 + mXDistance)) / mMaxData));
                // A radius of 15 gives a 30 px circle, as wide as the bar, so the circle forms a
                // rounded cap.
                int radius = 15;
                // The gradient runs from the axis at the bar's left edge to the top of the cap at
                // its right edge, mirrored beyond those points.
                LinearGradient lg = new LinearGradient(startX, mViewHeight - mXDistance, startX + wwidth,
                        endY - radius, Color.parseColor("#61a4ff"), Color.parseColor("#248bf1"),
                        Shader.TileMode.MIRROR);
                mPaintLeft.setShader(lg);

                // The circle is centred one radius below the bar top, and the rectangle starts at
                // that centre; with the axis at 480 and a top at 250, the centre is at 265, 215 px
                // above the axis, so the cap is drawn.
                float endy = endY + radius;
                // If the centre falls at or below the axis, the overshoot is reflected above it
                // and no cap is drawn: a top at 470 gives a centre at 485 and a 5 px bar at
                // 475..480.
                if (endy >= mViewHeight - mXDistance) {
                    endy = mViewHeight - mXDistance - (endy - (mViewHeight - mXDistance));
                } else if (mViewHeight - mXDistance - endy >= 30) {
                    canvas.drawCircle((startX + startX + wwidth) / 2, endY + radius, radius, mPaintLeft);
                } else if (mViewHeight - mXDistance - endy < 30) {
                    endy = endy - radius;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    RectF rectF = new RectF(startX, mViewHeight - mXDistance, startX + wwidth, endy);
                    canvas.drawRect(rectF, mPaintLeft);
                } else {
                    RectF rectF = new RectF(startX, endy + radius, startX + wwidth, mViewHeight - mXDistance);
                    canvas.drawRect(rectF, mPaintLeft);
                }

                String mTextMaxLeft = mDataLeft[i] + "";
                mPaintTextLeft.measureText(mTextMaxLeft, 0, mTextMaxLeft.length());
            }
        }

        // 绘制右边实体
        for (int i = 0; i < mDataRight.length; i++) {
            if (mDataRight[i] != 0) {
                // The right bar starts one bar width plus mSmallDistance after the left bar.
                float startX = mYDistance + mBigDistance + mSmallDistance + wwidth + i * (mBigDistance * 2 + mSmallDistance + wwidth * 2);
                float endY = Float.parseFloat("" + (mViewHeight - mXDistance - mDataRight[i] * (mViewHeight - (20 + mXDistance)) / mMaxData));
                // Half the bar width, so the cap circle spans the bar exactly.
                int radius = (int) (wwidth / 2);
                LinearGradient lg = new LinearGradient(startX, mViewHeight - mXDistance, startX + wwidth, endY, Color.parseColor("#fd6e20"), Color.parseColor("#f24230"),
                        Shader.TileMode.MIRROR);
                mPaintRight.setShader(lg);

                float endy = endY + radius;
                // A strict test here, and the reflected end is shifted back by one radius: a top
                // at 470 over an axis at 480 gives a centre at 485 and then 490, and the branch
                // below draws 470..480.
                if (endy > mViewHeight - mXDistance) {
                    endy = mViewHeight - mXDistance - (endy - (mViewHeight - mXDistance)) + radius;
                } else if (mViewHeight - mXDistance - endy >= radius * 2) {
                    canvas.drawCircle((startX + startX + wwidth) / 2, endY + radius, radius, mPaintRight);
                } else if (mViewHeight - mXDistance - endy < radius * 2) {
                    endy = endy - radius;
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An end below the axis is mirrored back above it by twice the overshoot.
                    if (endy > mViewHeight - mXDistance) {
                        RectF rectF = new RectF(startX, mViewHeight - mXDistance, startX + wwidth, endy - 2 * (endy - (mViewHeight - mXDistance)));
                        canvas.drawRect(rectF, mPaintRight);
                    } else {
                        RectF rectF = new RectF(startX, mViewHeight - mXDistance, startX + wwidth, endy);
                        canvas.drawRect(rectF, mPaintRight);
                    }
                } else {
                    RectF rectF = new RectF(startX, endY + radius, startX + wwidth, mViewHeight - mXDistance);
                    canvas.drawRect(rectF, mPaintRight);
                }
            }
        }
    }

    private int currrentChecked;
    private List<Touchmodel> touchmodels = new ArrayList<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view, as are the stored hit rectangles.
        float x = event.getX();
        float y = event.getY();
        // A tap counts only when the down and the up both fall in the same label. The ACTION_UP
        // branch tests the release point against the index captured at ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                laseY = y;

                // Records the index of the last rectangle that contains the press; a press outside
                // every label leaves current at the index of the earlier press.
                for (int i = 0; i < touchmodels.size(); i++) {

                    Touchmodel touchmodel = touchmodels.get(i);
                    if (lastX > touchmodel.getLeft() && lastX < touchmodel.getRight() && laseY > touchmodel.getTop() && laseY < touchmodel.getBottom()) {
                        current = touchmodel.getI();
                    }
                }


                break;
            case MotionEvent.ACTION_UP:

                for (int i = 0; i < touchmodels.size(); i++) {

                    Touchmodel touchmodel = touchmodels.get(i);
                    if (x > touchmodel.getLeft() && x < touchmodel.getRight() && y > touchmodel.getTop() && y < touchmodel.getBottom()) {
                        if (current == touchmodel.getI()) {
                            currrentChecked = current;
                            invalidate();
                            // Reports the scale maximum and the tapped index.
                            if (onbottomitemclicklistener != null) {
                                onbottomitemclicklistener.onclick(mMaxData, current);
                            }
                        }
                    }
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming here, so ACTION_UP arrives.
        return true;
    }

    /**
     * Press position from ACTION_DOWN, compared against the label rectangles.
     */
    float lastX;
    float laseY;

    /**
     * Called on the UI thread from onTouchEvent after the selection changes.
     */
    public interface Onclicklistener {
        void onclick(double maxData, int currrentChecked);
    }

    /**
     * scaledDensity includes the user's font scale; + 0.5 rounds to the nearest pixel, so 14 sp at
     * scale 3.0 gives 42.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Label index hit by the last ACTION_DOWN; ACTION_UP must hit the same index.
     */
    int current = 0;

    /**
     * 40 dp at density 2.75 is 110.5, truncated to 110.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
