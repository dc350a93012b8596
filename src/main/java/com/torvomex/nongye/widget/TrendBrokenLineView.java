/*
 * Draws a three-series percentage line chart with a dashed horizontal grid, y-axis percentage
 * labels, first/centre/last x labels, and a vertical indicator with a tooltip box showing the
 * selected point's day and its three values. setData parses the string lists into float arrays,
 * stores the axis bounds, and requests layout and a redraw. onDraw runs drawLineY for the grid and
 * labels, then drawLineData for the series and the tooltip. drawLineData rebuilds the touchmodels
 * hit slots on every pass, and onTouchEvent reads them to set the selected index and indicator x
 * before invalidating. Touch handling and drawing share currrentChecked and currentTouchX, so a
 * touch shows only on the next draw.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.models.Touchmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The plot area runs in x from mYDistance to mViewWidth - 60, and in y from mViewHeight -
 * mXDistance (the minimum value) up to 40 (the maximum value); all coordinates below are pixels
 * measured from those bounds.
 */
public class TrendBrokenLineView extends View {

    private static final String TAG = "flag";
    private Context mContext;
    /**
     * Set in onMeasure straight from the measure spec sizes.
     */
    private int mViewWidth;
    private int mViewHeight;

    private String[] mLeftY = {"", "", "", "", "", ""};//左边Y轴文字
    private String[] mDataTextX = {"1", "2", "3", "4", "5"};//底部X轴文字
    private float[] mData;//第一条折线数据
    private float[] mData2;//第二条折线数据
    private float[] mData3;//第三条折线数据
    private String[] mDay;//底部X轴文字

    /**
     * Axis bounds from the last two setData arguments; a value equal to mMinData lands on the
     * baseline and one equal to mMaxData lands at y 40.
     */
    private int mMaxData;
    private int mMinData;
    private int mLeftLineBackGroundColor = Color.RED;//左边折线颜色
    private int mRightLineBackGroundColor = Color.BLUE;//右边折线颜色
    private int mLeftLineTextColor = Color.WHITE;//左边Y轴文字和折线点颜色
    private float mLineTextSize;
    private int mLineXYColor = Color.BLACK;//XY轴颜色
    private float mLineXYSize;
    /**
     * Width of the left margin that holds the y labels, and the x where every series starts;
     * defaults to 40dp.
     */
    private float mYDistance;
    /**
     * Height kept free under the baseline for the x labels; defaults to 40dp.
     */
    private float mXDistance;

    /**
     * Hit slots rebuilt on every drawLineData pass; onTouchEvent maps a touch x to a point index
     * through them.
     */
    private List<Touchmodel> touchmodels = new ArrayList<>();
    private Paint mPaintLine;
    private Paint mPaintLine2;
    private Paint mPaintLine3;
    private Paint mPaintCurrentData;
    /**
     * Indicator x. It stays 0 until a touch, and any value left of mYDistance makes drawLineData
     * fall back to the middle of the plot.
     */
    private float currentTouchX = 0;
    private float formatData = 0;
    private String currentDay;
    private String currentPrice;
    private String currentPrice2;
    private String currentPrice3;
    private String textCenter = "情绪指数";
    private String tip1 = "看涨:";
    private String tip2 = "看稳:";
    private String tip3 = "看跌:";
    private int color_red = Color.parseColor("#e75142");
    private int color_blue = Color.parseColor("#2291f0");
    private int color_green = Color.parseColor("#26ca44");
    /**
     * Index of the selected point, shared by all three series; set by touches or by the default
     * branch in drawLineData.
     */
    private int currrentChecked;
    private Paint paintBg;
    private Paint mPaintTextXY;
    private Paint mPaintTextX;
    private Paint mPaintTextY;
    private Paint circlePaintRed;
    private Paint circlePaintBlue;
    private Paint circlePaintGreen;
    /**
     * Running x of the current dash while drawLineY draws a dashed grid row.
     */
    float mmdis;
    /**
     * These tooltip layout fields are recomputed by drawLineData on each pass, before the box,
     * dots and text rows are drawn from them.
     */
    float text2StartX;
    float textEndY;
    float text2EndY;
    float ractEndX;
    float ractEndY;
    float text3StartX;
    float text4StartX;
    float text3EndY;
    float text4EndY;
    int current = 0;
    float textStartX;
    float ractStartX;
    float ractStartY;
    float textleftwidth;
    float textrightwidth;
    float textCenterWidth;

    /**
     * Replaced by the canvas passed to onDraw on every draw.
     */
    Canvas canvas;
    /**
     * Number of grid steps; onDraw sets it to 10 before drawing.
     */
    private int leftNum;
    float lastX;
    float laseY;
    float redCircle1X;
    float redCircle1Y;
    float redCircle2X;
    float redCircle2Y;
    float redCircle4X;
    float redCircle4Y;
    private float touchLineX;
    private Onclicklistener onbottomitemclicklistener;


    //接口回调
    public interface Onclicklistener {
        void onbrokenclick(int position);
    }


    public TrendBrokenLineView(Context context) {
        this(context, null);
    }

    public TrendBrokenLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads colours, sizes and margins from the DoubleLineChatView styleable by fixed index
     * position, keeping the field defaults when an attribute is absent.
     */
    public TrendBrokenLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);

        mLeftLineBackGroundColor = typedArray.getColor(1, mLeftLineBackGroundColor);
        mRightLineBackGroundColor = typedArray.getColor(6, mRightLineBackGroundColor);
        mLeftLineTextColor = typedArray.getColor(2, mLeftLineTextColor);
        // Text sizes default to 12sp and both margins to 40dp, converted with the helpers at the
        // end of the class.
        mLineTextSize = typedArray.getDimension(10, sp2px(mContext, 12));
        mLineXYColor = typedArray.getColor(11, mLineXYColor);
        mLineXYSize = typedArray.getDimension(12, sp2px(mContext, 12));
        mYDistance = typedArray.getDimension(14, dip2px(mContext, 40));
        mXDistance = typedArray.getDimension(13, dip2px(mContext, 40));
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        typedArray.recycle();

        // Runs after the attribute reads because mPaintCurrentData takes mLeftLineTextColor and
        // mLineTextSize.
        initView();//初始化主要部件
    }

    private void initView() {
        // mPaintLine is blue, mPaintLine2 red and mPaintLine3 green. The dot paints use the same
        // three colours, so each tooltip dot matches its line.
        mPaintLine = new Paint();
        mPaintLine.setColor(color_blue);//折线颜色
        mPaintLine.setStrokeWidth(4);//画笔宽度
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.STROKE);

        mPaintLine2 = new Paint();
        mPaintLine2.setColor(color_red);//折线颜色
        mPaintLine2.setStrokeWidth(4);//画笔宽度
        mPaintLine2.setAntiAlias(true);
        mPaintLine2.setStyle(Paint.Style.STROKE);

        mPaintLine3 = new Paint();
        mPaintLine3.setColor(color_green);//折线颜色
        mPaintLine3.setStrokeWidth(4);//画笔宽度
        mPaintLine3.setAntiAlias(true);
        mPaintLine3.setStyle(Paint.Style.STROKE);

        circlePaintRed = new Paint();
        circlePaintRed.setColor(color_red);
        circlePaintRed.setAntiAlias(true);
        circlePaintRed.setStyle(Paint.Style.FILL_AND_STROKE);

        circlePaintBlue = new Paint();
        circlePaintBlue.setColor(color_blue);
        circlePaintBlue.setAntiAlias(true);
        circlePaintBlue.setStyle(Paint.Style.FILL_AND_STROKE);

        circlePaintGreen = new Paint();
        circlePaintGreen.setColor(color_green);
        circlePaintGreen.setAntiAlias(true);
        circlePaintGreen.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintCurrentData = new Paint();
        mPaintCurrentData.setColor(mLeftLineTextColor);//当前数据文字颜色
        mPaintCurrentData.setTextSize(mLineTextSize);//文字大小
        mPaintCurrentData.setAntiAlias(true);


        // Used for the vertical indicator line.
        mPaintTextXY = new Paint();
        mPaintTextXY.setStrokeWidth(1);//画指向参数的线的宽度
        mPaintTextXY.setTextSize(mLineXYSize);//文字大小
        mPaintTextXY.setAntiAlias(true);
        mPaintTextXY.setColor(Color.parseColor("#7f656565"));
        mPaintTextX = new Paint();
        mPaintTextX.setStrokeWidth(1);//画笔宽度
        mPaintTextX.setTextSize(mLineXYSize);//文字大小
        mPaintTextX.setAntiAlias(true);
        mPaintTextY = new Paint();
        mPaintTextY.setStrokeWidth(1);//画笔宽度
        mPaintTextY.setTextSize(mLineXYSize);//文字大小
        mPaintTextY.setAntiAlias(true);

        // Translucent dark fill behind the tooltip text.
        paintBg = new Paint();
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setColor(Color.parseColor("#65000000"));
        paintBg.setAntiAlias(true);
        canvas = new Canvas();
    }

    /**
     * The first three lists are the series values as numeric strings, and mDay holds the x labels.
     * data is the axis maximum and data2 the minimum. Float.parseFloat throws on a non-numeric
     * entry. data and data2 must differ, because point heights are divided by their difference.
     */
    public void setData(List<String> mData, List<String> mData2, List<String> mData3, List<String> mDay, int data, int data2) {

        this.mData = new float[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            this.mData[i] = Float.parseFloat(mData.get(i));
        }
        Log.d(TAG, "setData: " + this.mData.length);
        this.mData2 = new float[mData2.size()];
        for (int i = 0; i < mData2.size(); i++) {
            this.mData2[i] = Float.parseFloat(mData2.get(i));
        }
        this.mData3 = new float[mData3.size()];
        for (int i = 0; i < mData3.size(); i++) {
            this.mData3[i] = Float.parseFloat(mData3.get(i));
        }
        this.mDay = new String[mDay.size()];
        for (int i = 0; i < mDay.size(); i++) {
            this.mDay[i] = mDay.get(i);
        }
        // Integers, so the y labels computed from them are integers too.
        mMaxData = data;
        mMinData = data2;
        // requestLayout asks for a new measure pass and invalidate asks for the redraw that uses
        // the new arrays.
        requestLayout();//数据改变后请求重新布局和绘制
        invalidate();
    }

    /**
     * Linear scan that keeps the largest element; reads arr[0] first, so it needs at least one
     * element.
     */
    private static int getMax(int[] arr) {
        int max = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > max) max = arr[i];
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever the mode, so wrap_content fills all the space the parent
        // offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // With 10 steps and the label loop stepping by 2, six grid rows are drawn, at i = 0, 2, 4,
        // 6, 8 and 10.
        leftNum = 10;
        // Nothing is drawn before setData, because mDay stays null until then.
        if (mDay != null && mDay.length > 0) {
            drawLineY(canvas);
        }

        if (mData != null && mDay.length > 0) {
            drawLineData(canvas);
        }

    }

    private void drawLineY(Canvas canvas) {
        mPaintTextY.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < leftNum + 1; i += 2) {
            String text;
            // Each dashed row starts at the left edge of the plot.
            mmdis = mYDistance;

            // The span is multiplied by i before the integer division, so the top label always
            // reads the maximum; with min 0 and max 25 labels read 0,5,10,...,25%.
            text = (mMinData + ((mMaxData - mMinData) * i / leftNum)) + "%";
            float textWidth = mPaintTextY.measureText(text, 0, text.length());//获取文字宽度
            // Centres the label inside the left margin; for a 105px margin and a 45px-wide label,
            // x = 52.5 - 22.5 = 30.
            float dis = mYDistance / 2 - textWidth / 2;
            //计算基线的偏移量,让文字尽量居中
            Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
            // Shifts the baseline by half the text height so the label sits vertically centred on
            // its grid row.
            float dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            // For height 500 and mXDistance 100, the plot is 500 - 140 = 360 px tall, so row i = 4
            // sits at 400 - 4 * 360 / 10 = 256, before dy is added.
            float baseLime = mViewHeight - mXDistance - (i * (mViewHeight - (mXDistance + 40)) / leftNum) + dy;
            canvas.drawText(text, dis, baseLime, mPaintTextY);//画文字
            // Row 0 is the solid baseline and every higher row is dashed.
            if (i > 0) {
                //每10像素画一段短线形成虚线
                while (mmdis < mViewWidth - 60) {
                    // Each dash is 5px long, followed by a 5px gap.
                    canvas.drawLine(mmdis, mViewHeight - mXDistance - (i * (mViewHeight - (mXDistance + 40)) / leftNum), mmdis + 5, mViewHeight - mXDistance - (i * (mViewHeight - (mXDistance + 40)) / leftNum), mPaintTextY);
                    mmdis += 10;
                }
            } else {
                canvas.drawLine(mYDistance, mViewHeight - mXDistance - (i * (mViewHeight - (mXDistance + 40)) / leftNum), mViewWidth - 60, mViewHeight - mXDistance - (i * (mViewHeight - (mXDistance + 40)) / leftNum), mPaintTextY);
            }
        }
        // Only the first and last day labels are drawn at the ends; onDraw guarantees mDay has at
        // least one entry.
        String textleft = mDay[0];//左边X轴写的文字
        String textRight = mDay[mDay.length - 1];//右边X轴写的文字

        textleftwidth = mPaintTextY.measureText(textleft, 0, textleft.length());//获取文字宽度
        textrightwidth = mPaintTextY.measureText(textRight, 0, textRight.length());//获取文字宽度
        textCenterWidth = mPaintTextY.measureText(textCenter, 0, textCenter.length());//获取文字宽度

        //计算文字高度
        Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
        float distext = fontMetricsInt.bottom - fontMetricsInt.top;
        // All three bottom labels sit 20px plus one full text height below the baseline.
        canvas.drawText(textleft, mYDistance, mViewHeight - mXDistance + 20 + distext, mPaintTextY);//画文字
        // Centred over the plot width, which runs from mYDistance to mViewWidth - 60.
        canvas.drawText(textCenter, (mYDistance + (mViewWidth - mYDistance - 60) / 2) - textCenterWidth / 2, mViewHeight - mXDistance + 20 + distext, mPaintTextY);//画文字
        // Right-aligned so the label ends at the right edge of the plot.
        canvas.drawText(textRight, mViewWidth - 60 - textrightwidth, mViewHeight - mXDistance + 20 + distext, mPaintTextY);//画文字
    }

    //画折线图
    private void drawLineData(Canvas canvas) {
        // Clearing first keeps the old slots from piling up across redraws.
        touchmodels.clear();
        // The spacing comes from mData's length, and all three series reuse it. Width 1000,
        // mYDistance 100 and 5 points give 840 / 4 = 210, so points fall at x 100, 310, 520, 730
        // and 940.
        float itemWidth = (mViewWidth - 60 - mYDistance) / (mData.length - 1);
        for (int i = 0; i < mData.length; i++) {
            float left = mYDistance + i * itemWidth;//绘制左点的x坐标
            // Linear scale from the value to the plot height; with height 500, mXDistance 100 and
            // bounds 0 to 25, a value of 10 maps to 400 - 10 * 360 / 25 = 256.
            float pointfY = mViewHeight - mXDistance - (((float) mData[i] - mMinData) * (mViewHeight - (40 + mXDistance)) / (mMaxData - mMinData));//圆点的y坐标
            float right = left + itemWidth;

            // A slot runs from point i to one item width to its right, so a touch between two
            // points selects the left one.
            Touchmodel touchmodel = new Touchmodel(left, right, i);
            touchmodels.add(touchmodel);
            // Each point draws the segment to the next point, so the last point only adds its
            // slot.
            if (i < mData.length - 1) {//防止角标越界累加
                float pointStartX = mYDistance + (i + 1) * itemWidth;
                float pointfStartY = mViewHeight - mXDistance - ((float) (mData[i + 1] - mMinData) * (mViewHeight - (40 + mXDistance)) / (mMaxData - mMinData));//圆点的y坐标
                // The first series is stroked in red.
                canvas.drawLine(left, pointfY, pointStartX, pointfStartY, mPaintLine2);
            }
        }
        for (int i = 0; i < mData2.length; i++) {
            float left = mYDistance + i * itemWidth;//绘制左点的x坐标
            float pointfY = mViewHeight - mXDistance - (((float) mData2[i] - mMinData) * (mViewHeight - (40 + mXDistance)) / (mMaxData - mMinData));//圆点的y坐标
            float right = left + itemWidth;//绘制右点的x坐标
            Touchmodel touchmodel = new Touchmodel(left, right, i);
            // Every series adds its own slots, so at a given x the touch loop may match several
            // entries; when the lengths agree they all carry the same index.
            touchmodels.add(touchmodel);
            if (i < mData2.length - 1) {//防止角标越界累加
                float pointStartX = mYDistance + (i + 1) * itemWidth;
                float pointfStartY = mViewHeight - mXDistance - ((float) (mData2[i + 1] - mMinData) * (mViewHeight - (40 + mXDistance)) / (mMaxData - mMinData));//圆点的y坐标
                canvas.drawLine(left, pointfY, pointStartX, pointfStartY, mPaintLine);
            }
        }
        for (int i = 0; i < mData3.length; i++) {
            float left = mYDistance + i * itemWidth;//绘制左点的x坐标
            float pointfY = mViewHeight - mXDistance - (((float) mData3[i] - mMinData) * (mViewHeight - (40 + mXDistance)) / (mMaxData - mMinData));//圆点的y坐标
            float right = left + itemWidth;//绘制右点的x坐标
            Touchmodel touchmodel = new Touchmodel(left, right, i);
            touchmodels.add(touchmodel);
            if (i < mData3.length - 1) {//防止角标越界累加
                float pointStartX = mYDistance + (i + 1) * itemWidth;
                float pointfStartY = mViewHeight - mXDistance - ((float) (mData3[i + 1] - mMinData) * (mViewHeight - (40 + mXDistance)) / (mMaxData - mMinData));//圆点的y坐标
                canvas.drawLine(left, pointfY, pointStartX, pointfStartY, mPaintLine3);
            }
        }

        // A selection left over from longer data is skipped, along with the indicator and tooltip
        // for this pass.
        if (currrentChecked >= mData.length) return;
        // Indexes mDay, mData2 and mData3 with the same index, so they need at least as many
        // entries as mData.
        currentDay = mDay[currrentChecked];
        currentPrice = tip1 + mData[currrentChecked] + "%";
        currentPrice2 = tip2 + mData2[currrentChecked] + "%";
        currentPrice3 = tip3 + mData3[currrentChecked] + "%";
        // Touched branch: the indicator lies within the plot, up to the same mViewWidth - 59 limit
        // that onTouchEvent clamps to.
        if (currentTouchX >= mYDistance && currentTouchX <= mViewWidth - 59) {
            // In the left half the box opens to the right of the line, so it stays inside the
            // view.
            if (currentTouchX <= mYDistance + (mViewWidth - 59 - mYDistance) / 2) {
                textStartX = currentTouchX + 40;
                text2StartX = currentTouchX + 40 + 40;
                text3StartX = currentTouchX + 40 + 40;
                text4StartX = currentTouchX + 40 + 40;
                ractStartX = currentTouchX + 20;
                //计算文字高度
                Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
                float distext = fontMetricsInt.bottom - fontMetricsInt.top;
                // The first row's baseline is one text height plus 70; each later row sits 10px
                // plus one text height lower. The box spans from y 50 to 30px below the last row.
                textEndY = distext + 70;
                text2EndY = textEndY + 10 + distext;
                text3EndY = text2EndY + 10 + distext;
                text4EndY = text3EndY + 10 + distext;
                ractStartY = text4EndY + 30;
                // The box is a fixed 260px wide.
                ractEndX = ractStartX + 260;
                ractEndY = 50;

                // Each dot sits 60px right of the line and 10px above its row's baseline, ahead of
                // the text that starts 80px right.
                redCircle1X = currentTouchX + 20 + 40;
                redCircle1Y = text2EndY - 10;
                redCircle2X = currentTouchX + 20 + 40;
                redCircle2Y = text3EndY - 10;
                redCircle4X = currentTouchX + 20 + 40;
                redCircle4Y = text4EndY - 10;

            } else {
                //获取文字宽度
                float text1Width = mPaintCurrentData.measureText(currentDay, 0, currentDay.length());
                float text2Width = mPaintCurrentData.measureText(currentPrice, 0, currentPrice.length());
                float text3Width = mPaintCurrentData.measureText(currentPrice2, 0, currentPrice2.length());
                float text4Width = mPaintCurrentData.measureText(currentPrice3, 0, currentPrice3.length());
                // In the right half each row is right-aligned by its measured width, so its text
                // ends 40px (day) or 80px (values) left of the line.
                textStartX = currentTouchX - 40 - text1Width;
                text2StartX = currentTouchX - 40 - 40 - text2Width;
                text3StartX = currentTouchX - 40 - 40 - text3Width;
                text4StartX = currentTouchX - 40 - 40 - text4Width;
                // The box ends 20px left of the line.
                ractStartX = currentTouchX - 20 - 260;
                //计算文字高度
                Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
                float distext = fontMetricsInt.bottom - fontMetricsInt.top;
                textEndY = distext + 70;
                text2EndY = textEndY + 10 + distext;
                text3EndY = text2EndY + 10 + distext;
                text4EndY = text3EndY + 10 + distext;
                ractStartY = text4EndY + 30;
                ractEndX = currentTouchX - 20;
                ractEndY = 50;

                redCircle1X = currentTouchX - 20 - 40;
                redCircle1Y = text2EndY - 10;
                redCircle2X = currentTouchX - 20 - 40;
                redCircle2Y = text3EndY - 10;
                redCircle4X = currentTouchX - 20 - 40;
                redCircle4Y = text4EndY - 10;
            }
        } else {
            // Untouched branch. Once this sets currentTouchX to the middle, later draws take the
            // touched branch with the index chosen here.
            currentTouchX = mYDistance + (mViewWidth - 59 - mYDistance) / 2;//未触摸时默认显示在中间
            if (mData.length != 1) {
                // Picks index length / 2 - 1; 5 points give index 1 and 4 points also give index
                // 1.
                currrentChecked = (mData.length / 2) - 1;
                currentDay = mDay[(mDay.length / 2) - 1];
                currentPrice = tip1 + mData[(mData.length / 2) - 1] + "%";
                currentPrice2 = tip2 + mData2[(mData2.length / 2) - 1] + "%";
                currentPrice3 = tip3 + mData3[(mData3.length / 2) - 1] + "%";
            } else {
                // A single point would give index -1 from the formula above, so it is pinned to 0.
                currrentChecked = 0;
                currentDay = mDay[0];
                currentPrice = tip1 + mData[0] + "%";
                currentPrice2 = tip2 + mData2[0] + "%";
                currentPrice3 = tip3 + mData3[0] + "%";
            }
            textStartX = currentTouchX + 40;
            text2StartX = currentTouchX + 40 + 40;
            text3StartX = currentTouchX + 40 + 40;
            text4StartX = currentTouchX + 40 + 40;
            ractStartX = currentTouchX + 20;
            //计算文字高度
            Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
            float distext = fontMetricsInt.bottom - fontMetricsInt.top;
            textEndY = distext + 70;
            text2EndY = textEndY + 10 + distext;
            text3EndY = text2EndY + 10 + distext;
            text4EndY = text3EndY + 10 + distext;
            ractStartY = text4EndY + 30;
            ractEndX = ractStartX + 260;
            ractEndY = 50;

            redCircle1X = currentTouchX + 20 + 40;
            redCircle1Y = text2EndY - 10;
            redCircle2X = currentTouchX + 20 + 40;
            redCircle2Y = text3EndY - 10;
            redCircle4X = currentTouchX + 20 + 40;
            redCircle4Y = text4EndY - 10;
        }
        // The indicator runs from the baseline up to the top of the plot.
        canvas.drawLine(currentTouchX, mViewHeight - mXDistance, currentTouchX, 40, mPaintTextXY);
        // The float drawRoundRect overload needs API 21, so older devices get a square-cornered
        // box.
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(ractStartX, ractStartY, ractEndX, ractEndY, 15, 15, paintBg);

        } else {
            canvas.drawRect(ractStartX, ractStartY, ractEndX, ractEndY, paintBg);
        }
        // The day row comes first, then three value rows, each led by a dot in its series colour:
        // red, blue and green, matching the line paints.
        canvas.drawText(currentDay, textStartX, textEndY, mPaintCurrentData);//画文字
        canvas.drawCircle(redCircle1X, redCircle1Y, 10, circlePaintRed);
        canvas.drawText(currentPrice, text2StartX, text2EndY, mPaintCurrentData);//画文字

        canvas.drawCircle(redCircle2X, redCircle2Y, 10, circlePaintBlue);
        canvas.drawText(currentPrice2, text3StartX, text3EndY, mPaintCurrentData);//画文字

        canvas.drawCircle(redCircle4X, redCircle4Y, 10, circlePaintGreen);
        canvas.drawText(currentPrice3, text4StartX, text4EndY, mPaintCurrentData);//画文字

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only x picks the item; the y coordinate is never used.
        float x = event.getX();
        event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //查找触摸位置所在的项
                for (int i = 0; i < touchmodels.size(); i++) {
                    Touchmodel touchmodel = touchmodels.get(i);
                    // The slot's right edge is exclusive, so a touch exactly on a point belongs to
                    // the slot that starts there.
                    if (x >= touchmodel.getLeft() && x < touchmodel.getRight()) {
                        currrentChecked = touchmodel.getI();//获取点击项索引
                        // Caps the indicator at mViewWidth - 59, the same right limit drawLineData
                        // tests, so the tooltip stays in the touched branch.
                        if (x >= mViewWidth - 59) {
                            currentTouchX = mViewWidth - 59;
                        } else {
                            currentTouchX = x;
                        }
                        // Touches left of mYDistance fall in no slot and change nothing.
                        invalidate();
                    }

                }
                break;
            // Dragging repeats the down logic, so the indicator follows the finger from slot to
            // slot.
            case MotionEvent.ACTION_MOVE:
                //查找触摸位置所在的项
                for (int i = 0; i < touchmodels.size(); i++) {
                    Touchmodel touchmodel = touchmodels.get(i);
                    if (x >= touchmodel.getLeft() && x < touchmodel.getRight()) {
                        currrentChecked = touchmodel.getI();//获取点击项索引
                        if (x >= mViewWidth - 59) {
                            currentTouchX = mViewWidth - 59;
                        } else {
                            currentTouchX = x;
                        }
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the move events coming after ACTION_DOWN.
        return true;
    }

    /**
     * Multiplies by the font scale and adds 0.5 before truncating, which rounds; 13sp at
     * scaledDensity 1.75 gives 22.75 + 0.5 = 23.25, so 23.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Same rounding with screen density; 40dp at density 1.5 gives 60 + 0.5, so 60.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
