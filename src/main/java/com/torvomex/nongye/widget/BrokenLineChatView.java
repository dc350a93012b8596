/*
 * Draws a two-series line chart with a row of clickable x-axis tabs beneath it. setData stores the
 * two value arrays and the x labels, sets one shared scale maximum and selects the last tab, then
 * requests layout and a redraw. onDraw paints the y labels and grid, then the two polylines with
 * round markers, then the tab strip; the tab pass also rebuilds touchmodels, the hit boxes that
 * onTouchEvent reads to change the selected tab and notify the listener. Slot spacing and grid
 * step both come from mDataLeft.length, so the other arrays are laid out by that count.
 */
package com.torvomex.nongye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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

public class BrokenLineChatView extends View {

    private static final String TAG = "flag";
    /**
     * 折线一数据的集合
     */
    private float[] mDataLeft = {0, 0, 0, 0, 0};
    /**
     * 左侧y轴数据集合
     */
    private String[] mLeftY = {"", "", "", "", "", ""};
    /**
     * 折线二数据的集合
     */
    private float[] mDataRight = {0, 0, 0, 0, 0};
    /**
     * X轴文字集合
     */
    private String[] mDataTextX = {"1月", "2月", "3月", "4月", "5月"};
    private float wwidth = 30;


    /**
     * 折线一和折线二的背景底色
     **/
    private int mLeftLineBackGroundColor = Color.RED;
    private int mRightLineBackGroundColor = Color.BLUE;
    /**
     * 折线一和折线二的线条文字颜色
     **/
    private int mLeftLineTextColor = Color.RED;
    private int mRightLineTextColor = Color.BLUE;
    /**
     * 坐标轴XY的线和文字颜色
     **/
    private int mLineXYColor = Color.BLACK;


    private boolean mIsShowArrow = true;

    private boolean mIsShowArrowYInterval = true;
    /**
     * 动画执行的时间
     **/
    private int mAnimationDuration = 1000;
    private float divideWidth = 40;


    /**
     * 线的宽度
     **/
    private float mLineWidth;
    /**
     * 折线上的文字的大小
     **/
    private float mLineTextSize;
    /**
     * 坐标轴的文字大小
     **/
    private float mLineXYSize;
    /**
     * 大的间距
     **/
    private float mBigDistance;

    /**
     * 小的间距
     **/
    private float mSmallDistance;

    private List<Touchmodel> touchmodels = new ArrayList<>();
    /**
     * Running x cursor for the dashed grid rows in drawLineY, reset to the left margin for every
     * row.
     */
    float mmdis;

    private Paint mPaintLeft;
    private Paint mPaintRight;
    private Paint mPaintTextX;
    private Paint mPaintTextY;
    private Paint mPaintTextXY;
    private Paint mPaintTextLeft;
    private Paint mPaintTextRight;


    /**
     * 确定y轴上最大数值，防止超过画板的高度。
     */
    private float mMaxData;

    /**
     * 绘制的边距
     */
    private float mYDistance;
    /**
     * mYDistance is the left margin where the plot starts and the y labels are centred. The zero
     * baseline sits at mViewHeight - mXDistance, and the tab strip lies from 20 to 80 px below it.
     */
    private float mXDistance;
    /**
     * 控件的宽度
     */
    private int mViewWidth;
    /**
     * 控件的高度
     */
    private int mViewHeight;
    private Context mContext;
    /**
     * 当前选中的X轴下标
     */
    private int currrentChecked;

    Canvas canvas;


    public BrokenLineChatView(Context context) {
        this(context, null);
    }

    public BrokenLineChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Attribute values must be read before initView, because the paints take their colours and
     * text sizes from these fields when they are created.
     */
    public BrokenLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);


        // The integer arguments are positions in the DoubleLineChatView styleable array, so they
        // depend on the order of attributes in that declaration; defaults are converted from dp or
        // sp to pixels.
        mLineWidth = typedArray.getDimension(5, dip2px(mContext, 2));


        mLeftLineBackGroundColor = typedArray.getColor(1, mLeftLineBackGroundColor);
        mRightLineBackGroundColor = typedArray.getColor(6, mRightLineBackGroundColor);

        mLeftLineTextColor = typedArray.getColor(2, mLeftLineTextColor);
        mRightLineTextColor = typedArray.getColor(7, mRightLineTextColor);

        mLineTextSize = typedArray.getDimension(10, sp2px(mContext, 14));
        mLineXYColor = typedArray.getColor(11, mLineXYColor);

        mLineXYSize = typedArray.getDimension(12, sp2px(mContext, 12));


        mBigDistance = typedArray.getDimension(3, dip2px(mContext, 20));
        mSmallDistance = typedArray.getDimension(4, dip2px(mContext, 5));
        mIsShowArrow = typedArray.getBoolean(8, true);
        mIsShowArrowYInterval = typedArray.getBoolean(9, true);

        mAnimationDuration = typedArray.getInteger(0, 1000);

        mYDistance = typedArray.getDimension(14, dip2px(mContext, 40));
        mXDistance = typedArray.getDimension(13, dip2px(mContext, 40));
        typedArray.recycle();
        initView();
    }

    /**
     * 设置大的间距
     */
    public void setmBigDistance(float big) {
        mBigDistance = big;
        invalidate();
    }


    /**
     * The two series paints stroke at 2 px for lines and marker rings; drawLineData later replaces
     * their colours with resource colours. The three axis text paints share mLineXYSize.
     */
    private void initView() {
        mPaintLeft = new Paint();
        mPaintLeft.setColor(mLeftLineBackGroundColor);
        mPaintLeft.setStrokeWidth(2);
        mPaintLeft.setAntiAlias(true);
        mPaintLeft.setStyle(Paint.Style.STROKE);

        mPaintRight = new Paint();
        mPaintRight.setColor(mRightLineBackGroundColor);
        mPaintRight.setStrokeWidth(2);
        mPaintRight.setAntiAlias(true);
        mPaintRight.setStyle(Paint.Style.STROKE);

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
        canvas = new Canvas();
    }


    /**
     * 设置数据
     *
     * @param leftList   左侧线条数据
     * @param rightList  右侧线条数据
     * @param rightYList X轴文字数据
     */
    public void setData(float[] leftList, float[] rightList, String[] rightYList) {
        // The arrays are kept by reference, so later changes by the caller show on the next draw.
        // leftList must be non-empty, since getMax reads its first element. rightList must be at
        // least as long, because drawLineData indexes it by every index of mDataLeft.
        mDataLeft = leftList;
        mDataRight = rightList;
        mDataTextX = rightYList;
        float MaxleftData = getMax(mDataLeft);
        float MaxrightData = getMax(mDataRight);
        // One scale serves both series, so the larger maximum wins; e.g. maxima 180 and 97 give
        // 180, which is already a multiple of ten and stays as it is. A maximum of exactly 0 stays
        // 0 here and is replaced in onDraw.
        mMaxData = MaxleftData > MaxrightData ? MaxleftData : MaxrightData;
        Log.i(TAG, "mMaxCount=" + mMaxData);
        // This rounds the maximum up to the next multiple of 10, for example 243 becomes 250. It
        // is done by dividing by 10, taking the ceiling and multiplying back.
        if (mMaxData % 10 != 0) {
            mMaxData = (float) Math.ceil(mMaxData / 10) * 10;
        }
        // Highlights the last label; an empty label array gives -1, so no tab matches.
        currrentChecked = mDataTextX.length - 1;


        requestLayout();
        invalidate();

    }

    /**
     * 获取最大值
     *
     * @param data
     * @return
     */
    private static float getMax(float[] data) {
        // Linear scan seeded with the first element; an empty array throws here.
        float max = data[0];
        for (int i = 1; i < data.length; i++) {
            if (data[i] > max) {
                max = data[i];
            }
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sizes are taken from the specs whatever their mode, so under wrap_content the view
        // fills the size the parent offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;
        // With no data, or all values zero, the scale falls back to 250; this keeps the
        // value-to-height division in drawLineData away from zero.
        if (mMaxData == 0) {
            mMaxData = 250;
        }

        //绘制底部线条
        drawLineY(canvas);
        // The grid is drawn first so the lines sit over it. The tab strip comes last, and its pass
        // is also what rebuilds the hit boxes.
        drawLineData(canvas);
        drawTextX(canvas);
    }

    /**
     * 绘制X轴文字及选中框
     *
     * @param canvas
     */
    private void drawTextX(Canvas canvas) {

        // Hit boxes are rebuilt on every draw, so they follow the current size and data.
        touchmodels.clear();
        //画选中范围的颜色
        mPaintTextXY.setStyle(Paint.Style.FILL);
        mPaintTextXY.setColor(mContext.getResources().getColor(R.color.frame_gray_bg));
        canvas.drawRect(mYDistance, mViewHeight - mXDistance + 80, mViewWidth - 60, mViewHeight - mXDistance + 20, mPaintTextXY);

        mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
        // Half the width of one slot: the plot width is split into mDataLeft.length slots of 2 *
        // lennn each. E.g. width 1000 and margin 100 give (1000 - 60 - 100) / 10 = 84, so centres
        // fall at 184, 352 and so on. drawLineData uses the same formula, which keeps the labels
        // under the points.
        float lennn = (mViewWidth - 60 - mYDistance) / (mDataLeft.length * 2);

        for (int i = 0; i < mDataTextX.length; i++) {


            String perContent = mDataTextX[i];
            float lenContent = mPaintTextX.measureText(perContent, 0, perContent.length());
            //每个刻度写文字的左边
            float stateX = mYDistance + lennn + i * 2 * lennn - lenContent / 2;

            //每个刻度写文字baseLine
            Paint.FontMetricsInt fuhao = mPaintTextX.getFontMetricsInt();
            // Offset from a wanted vertical centre to the text baseline, using integer font
            // metrics. Adding it to baseline+50 centres the label in the 20..80 strip.
            float fuhaoX = (fuhao.bottom - fuhao.top) / 2 - fuhao.bottom;
            float stateXX = (mViewHeight - mXDistance + 50 + fuhaoX);
            //选中框的范围
            RectF fw = new RectF(mYDistance + i * 2 * lennn, mViewHeight - mXDistance + 20, mYDistance + (i + 1) * 2 * lennn, mViewHeight - mXDistance + 80);


            // Stores the slot bounds with index i; onTouchEvent maps a touch back to the label
            // through these.
            Touchmodel touchmodel = new Touchmodel(fw.left, fw.top, fw.right, fw.bottom, i);
            touchmodels.add(touchmodel);
            // The selected tab gets a white fill, a black 14sp label and gray outlines around the
            // slots on each side. stroR spans the slots to its right and stroL runs from the left
            // margin to its own left edge.
            if (currrentChecked == i) {
                Touchmodel c = touchmodels.get(i);


                //选中项的白色背景
                RectF fwhite = new RectF(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
                mPaintTextXY.setStyle(Paint.Style.FILL);
                mPaintTextXY.setColor(mContext.getResources().getColor(R.color.white));
                canvas.drawRect(fwhite, mPaintTextXY);

                mPaintTextX.setColor(Color.BLACK);
                mPaintTextX.setTextSize(sp2px(mContext, 14));
                RectF stroR = new RectF(mYDistance + (i + 1) * 2 * lennn, mViewHeight - mXDistance + 80, mYDistance + (i + 1) * 2 * lennn + (mDataTextX.length - 1 - i) * 2 * lennn, mViewHeight - mXDistance + 20);
                RectF stroL = new RectF(mYDistance, mViewHeight - mXDistance + 80, mYDistance + i * 2 * lennn, mViewHeight - mXDistance + 20);
                mPaintTextXY.setStyle(Paint.Style.STROKE);
                mPaintTextXY.setColor(mContext.getResources().getColor(R.color.gray_999999));
                canvas.drawRect(stroR, mPaintTextXY);
                canvas.drawRect(stroL, mPaintTextXY);


            } else {

                // Unselected labels are reset to gray 12sp, because the selected branch leaves a
                // larger black size on this shared paint.
                mPaintTextX.setColor(mContext.getResources().getColor(R.color.gray_999999));
                mPaintTextX.setTextSize(sp2px(mContext, 12));
            }
            canvas.drawText(perContent, stateX, stateXX, mPaintTextX);

        }

    }

    /**
     * 绘制Y轴刻度文字和横向虚线
     *
     * @param canvas
     */

    private void drawLineY(Canvas canvas) {
        mPaintTextY.setColor(Color.parseColor("#999999"));

        // Solid line along the bottom edge of the tab strip, 80 px below the baseline.
        canvas.drawLine(mYDistance, mViewHeight - mXDistance + 80, mViewWidth - 60, mViewHeight - mXDistance + 80, mPaintTextY);

        // Draws mDataLeft.length + 1 labels in equal steps from 0 to mMaxData; e.g. max 250 with 5
        // points gives 0, 50, 100, 150, 200, 250, each printed as a float such as "50.0".
        for (int i = 0; i < mDataLeft.length + 1; i++) {
            mmdis = mYDistance;
            String perContent = "" + (mMaxData / mDataLeft.length) * (i);
            float lenContent = mPaintTextY.measureText(perContent, 0, perContent.length());
            //写文字左部
            float stateX = mYDistance / 2 - lenContent / 2;

            Paint.FontMetricsInt fuhao = mPaintTextY.getFontMetricsInt();
            float fuhaoX = (fuhao.bottom - fuhao.top) / 2 - fuhao.bottom;
            // Row i sits i/n of the usable height above the baseline, where the usable height is
            // mViewHeight - mXDistance - 40. The top row therefore lands 40 px from the top of the
            // view.
            float stateXX = (mViewHeight - mXDistance) - (i * (mViewHeight - (mXDistance + 40))) / mDataLeft.length + fuhaoX;
            canvas.drawText(perContent, stateX, stateXX, mPaintTextY);


            // Rows above zero are dashed, with a 5 px dash every 10 px up to 60 px from the right
            // edge. The zero row is one solid line.
            if (i > 0) {
                while (mmdis < (mViewWidth - 60)) {

                    canvas.drawLine(mmdis, (mViewHeight - mXDistance) - (i * (mViewHeight - (mXDistance + 40))) / mDataLeft.length, mmdis + 5, (mViewHeight - mXDistance) - (i * (mViewHeight - (mXDistance + 40))) / mDataLeft.length, mPaintTextY);
                    mmdis = mmdis + 10;

                }
            } else {
                canvas.drawLine(mYDistance, (mViewHeight - mXDistance) - (i * (mViewHeight - (mXDistance + 40))) / mDataLeft.length, mViewWidth - 60, (mViewHeight - mXDistance) - (i * (mViewHeight - (mXDistance + 40))) / mDataLeft.length, mPaintTextY);
            }

        }

    }

    /**
     * 绘制数据
     *
     * @param canvas
     */
    private void drawLineData(Canvas canvas) {

        float lenn = (mViewWidth - 60 - mYDistance) / (mDataLeft.length * 2);

        mPaintLeft.setColor(mContext.getResources().getColor(R.color.red_f24230));
        mPaintRight.setColor(mContext.getResources().getColor(R.color.blue_118ef9));
        for (int i = 0; i < mDataLeft.length; i++) {

            // x is the slot centre, as in drawTextX. A value v maps to baseline - v * usable /
            // mMaxData, so mMaxData meets the top grid row. E.g. height 600 and mXDistance 40 give
            // usable 520; v = 125 with max 250 gives 560 - 260 = 300.
            float stateX = mYDistance + lenn + i * 2 * lenn;
            //红色数据
            float stateY = (mViewHeight - mXDistance) - (mDataLeft[i] * (mViewHeight - (mXDistance + 40))) / mMaxData;
            //蓝色数据
            float stateRY = (mViewHeight - mXDistance) - (mDataRight[i] * (mViewHeight - (mXDistance + 40))) / mMaxData;

            /**
             * 画线
             */


            // 判断是否画线
            if (i < mDataRight.length - 1) {

                // Each segment joins point i to point i+1, so the last point has no outgoing
                // segment.
                float stateXX = mYDistance + lenn + (i + 1) * 2 * lenn;
                float stateYY = (mViewHeight - mXDistance) - (mDataLeft[i + 1] * (mViewHeight - (mXDistance + 40))) / mMaxData;
                float stateRYY = (mViewHeight - mXDistance) - (mDataRight[i + 1] * (mViewHeight - (mXDistance + 40))) / mMaxData;

                //绘出圆圈中的折线
                canvas.drawLine(stateX, stateY, stateXX, stateYY, mPaintLeft);
                canvas.drawLine(stateX, stateRY, stateXX, stateRYY, mPaintRight);
            }


            // 最外面的两个圆圈
            mPaintLeft.setColor(Color.WHITE);
            // Each marker is a white-filled circle of radius 5 with a coloured ring over it,
            // covering the line ends. The paints go back to series colour and stroke style so the
            // next iteration's segments keep their colours.
            mPaintRight.setColor(Color.WHITE);
            mPaintRight.setStyle(Paint.Style.FILL);
            mPaintLeft.setStyle(Paint.Style.FILL);
            canvas.drawCircle(stateX, stateY, 5, mPaintLeft);
            canvas.drawCircle(stateX, stateRY, 5, mPaintRight);
            mPaintLeft.setColor(mContext.getResources().getColor(R.color.red_f24230));
            mPaintRight.setColor(mContext.getResources().getColor(R.color.blue_118ef9));
            mPaintRight.setStyle(Paint.Style.STROKE);
            mPaintLeft.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(stateX, stateY, 5, mPaintLeft);
            canvas.drawCircle(stateX, stateRY, 5, mPaintRight);
        }


    }

    /**
     * 触摸选中
     */
    float lastX;
    /**
     * Press position recorded on ACTION_DOWN.
     */
    float laseY;
    /**
     * Index of the tab under the last press; it keeps its old value when a press hits no tab.
     */
    int current = 0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Finds the tab containing the press point, using the hit boxes from the latest draw.
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                laseY = y;

                for (int i = 0; i < touchmodels.size(); i++) {
                    Touchmodel c = touchmodels.get(i);
                    if (lastX > c.getLeft() && lastX < c.getRight() && laseY > c.getTop() && laseY < c.getBottom()) {
                        current = c.getI();


                    }


                }

                break;
            // The test reuses the down coordinates, not the up position. The tab chosen is the one
            // where the press started, even if the finger moved away.
            case MotionEvent.ACTION_UP:

                for (int i = 0; i < touchmodels.size(); i++) {

                    Touchmodel c = touchmodels.get(i);
                    if (lastX > c.getLeft() && lastX < c.getRight() && laseY > c.getTop() && laseY < c.getBottom()) {
                        if (current == c.getI()) {
                            // Commits the selection, redraws so the highlight moves, then reports
                            // the index.
                            currrentChecked = current;
                            invalidate();

                            if (onbottomitemclicklistener != null) {
                                onbottomitemclicklistener.onbrokenclick(current);
                            }

                        }

                    }


                }
                break;
        }
        // Every event is consumed. Without consuming ACTION_DOWN, the view would not receive the
        // ACTION_UP that makes the selection.
        return true;
    }


    /**
     * 底部点击事件
     */
    private Onclicklistener onbottomitemclicklistener;

    public void setOnbottomitemclicklistener(Onclicklistener onbottomitemclicklistener) {
        this.onbottomitemclicklistener = onbottomitemclicklistener;
    }

    //回调监听
    public interface Onclicklistener {

        /**
         * position is the index of the tapped label in the x-label array.
         */
        void onbrokenclick(int position);
    }


    /**
     * 根据手机分辨率从 SP 的单位 转成为 PX
     */

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Scales by the font density and adds 0.5 before truncating, rounding to the nearest
        // pixel; e.g. 14sp at 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * @param context
     * @param dpValue
     * @return 转换结果
     * @decription 根据分辨率，将dp转换成px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding with screen density; e.g. 40dp at 2.625 gives 105 + 0.5, which truncates
        // to 105.
        return (int) (dpValue * scale + 0.5f);
    }

}
