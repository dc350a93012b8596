/*
 * Draws a single price line chart with six horizontal reference lines whose labels are spaced
 * evenly between a given minimum and maximum. A vertical guide line marks the selected day, next
 * to a translucent box showing that day, its "yesterday" value from mData2 and its "today" value
 * from mData. setData parses the strings into arrays and resets the selection. onDraw draws the
 * axes first, then the line, and rebuilds the touch bands in touchmodels. onTouchEvent maps the
 * touch x to one of those bands, so it can only select a point after at least one draw.
 * currrentChecked and currentTouchX carry the selection between touch handling and drawing.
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
 * The plot area runs horizontally from mYDistance to mViewWidth-60 and vertically from
 * mViewHeight-mXDistance up to y=40. These margins recur in every drawing and touch calculation,
 * so they must change together.
 */
public class TrendBrokenSingleLineView extends View {


    /**
     * One horizontal band per data point, cleared and rebuilt on every drawLineData call so the
     * bands follow the current size and data.
     */
    private List<Touchmodel> touchmodels = new ArrayList<>();

    private String textCenter="现货指数";
    private String tip1="昨日:";
    private String tip2="今日:";
    /**
     * 今日数据
     */
    private float[] mData;
    /**
     * Values shown after tip1 in the box, read with the same index as mData, so it needs at least
     * as many entries.
     */
    private float[] mData2;
    int current=0;
    /**
     * 对应的日期
     */
    private String[] mDay;
    /**
     * Y轴分段数
     */
    private int leftNum;
    /**
     * 左侧y轴数据
     *
     */
    private String[] mLeftY = {"", "", "", "", "", ""};

    private String[] mDataTextX = {"1", "2", "3", "4", "5"};

    /**
     * 左侧和右侧的背景颜色
     */
    private int mLeftLineBackGroundColor = Color.RED;
    private int mRightLineBackGroundColor = Color.BLUE;

    /**
     * 提示框文字颜色
     */
    private int mLeftLineTextColor = Color.WHITE;

    Canvas canvas;
    private Context mContext;
    private Paint mPaintLine;
    private int mViewHeight;
    private int mViewWidth;

    private Paint mPaintCurrentData;
    private float mLineTextSize;

    private int mMaxData;
    private int mMinData;

    /**
     * 底边的X轴刻度上的文字颜色
     */
    private int mLineXYColor = Color.BLACK;
    private Paint mPaintTextXY;
    private Paint mPaintTextX;
    private Paint mPaintTextY;
    private float mLineXYSize;
    private float mYDistance;
    private float mXDistance;
    /**
     * Index of the selected point, shared by onTouchEvent, setData and drawLineData, and used to
     * index mDay, mData and mData2.
     */
    private int currrentChecked;
    /**
     * Moving x position while drawing a dashed reference line; reset to mYDistance for each line.
     */
    float mmdis;
    float textleftwidth;
    float textrightwidth;
    float textCenterWidth;
    /**
     * Text baselines and box corners for the selection box, recomputed on every draw from
     * currentTouchX.
     */
    float textStartX;
    float textEndY;
    float text2StartX;
    float text2EndY;
    float text3StartX;
    float text3EndY;
    float ractStartX;
    float ractStartY;
    float ractEndX;
    float ractEndY;
    private Onclicklistener onbottomitemclicklistener;
    private static final String TAG="flag";


    public TrendBrokenSingleLineView(Context context) {
        this(context, null);
    }

    public TrendBrokenSingleLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendBrokenSingleLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Values are read by position within the DoubleLineChatView styleable, so reordering that
        // styleable changes which field each value lands in. With null attrs every field keeps its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
        mLeftLineBackGroundColor = typedArray.getColor(1, mLeftLineBackGroundColor);
        mRightLineBackGroundColor = typedArray.getColor(6, mRightLineBackGroundColor);
        mLeftLineTextColor = typedArray.getColor(2, mLeftLineTextColor);
        mLineTextSize = typedArray.getDimension(10, sp2px(mContext, 12));
        mLineXYColor = typedArray.getColor(11, mLineXYColor);
        mLineXYSize = typedArray.getDimension(12, sp2px(mContext, 12));
        mYDistance = typedArray.getDimension(14, dip2px(mContext, 40));
        mXDistance = typedArray.getDimension(13, dip2px(mContext, 40));
        typedArray.recycle();
        // Must run after the attributes are read, because the text paint copies mLeftLineTextColor
        // and mLineTextSize at creation.
        initView();


    }

    private void initView() {
        //红色的线
        mPaintLine = new Paint();
        mPaintLine.setColor(Color.parseColor("#e75142"));
        mPaintLine.setStrokeWidth(3f);
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.STROKE);
//提示框文字
        mPaintCurrentData = new Paint();
        mPaintCurrentData.setColor(mLeftLineTextColor);
        mPaintCurrentData.setTextSize(mLineTextSize);
        mPaintCurrentData.setAntiAlias(true);
//XY点划线
        mPaintTextXY = new Paint();
        mPaintTextXY.setStrokeWidth(1f);
        mPaintTextXY.setTextSize(mLineXYSize);
        mPaintTextXY.setAntiAlias(true);
        mPaintTextXY.setColor(Color.parseColor("#7f656565"));
//X轴数据
        mPaintTextX = new Paint();
        mPaintTextX.setStrokeWidth(1f);
        mPaintTextX.setTextSize(mLineXYSize);
        mPaintTextX.setAntiAlias(true);
//Y轴数据
        mPaintTextY = new Paint();
        mPaintTextY.setStrokeWidth(1f);
        mPaintTextY.setTextSize(mLineXYSize);
        mPaintTextY.setAntiAlias(true);
//区域
        paintBg = new Paint();
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setColor(Color.parseColor("#65000000"));
        paintBg.setAntiAlias(true);

        canvas = new Canvas();
    }

    /**
     * Each string must parse as a float; a bad string makes Float.parseFloat throw before any
     * field is replaced, leaving mData or mData2 partly updated.
     */
    public void setData(List<String> listdataLeft,List<String> listdataLeft2,  List<String> listData,  int maxData, int minData) {
        mData = new float[listdataLeft.size()];
        for (int i=0;i< listdataLeft.size();i++){
            mData[i]=Float.parseFloat(listdataLeft.get(i));
        }
        //昨日
        mData2 = new float[listdataLeft2.size()];
        for (int i=0;i< listdataLeft2.size();i++){

            mData2[i]=Float.parseFloat(listdataLeft2.get(i));
        }

        //日期
        mDay=new String[listData.size()];
        for (int i=0;i< listData.size();i++) {
            mDay[i] = listData.get(i);
        }
        // The difference between maxData and minData is the divisor that maps values to heights in
        // drawLineData, so the two must differ.
        mMaxData = maxData;
        mMinData = minData;
        // Selection starts on the last day, an index the new data has; the touch is cleared, so the
        // next draw moves the guide line and the selection to the centre day. mData and mData2
        // must have at least as many entries as mDay or this index overflows them.
        currrentChecked=mDay.length-1;
        currentTouchX=0;
        // The new data may not change the view size; invalidate is what forces the redraw.
        requestLayout();

        invalidate();
    }

    /**
     * Reads array[0] before looping, so an empty array throws instead of returning a value.
     */
    private static int getMax(int[] array) {
        int max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }

        }
        return max;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the size from each spec whatever its mode, so wrap_content fills the space the
        // parent offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);

        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas=canvas;
        // Fixed at five segments, giving six reference lines and labels (i = 0..5).
        leftNum = 5;
        if (mDay!=null&&mDay.length>0) {
            //画Y轴刻度和X轴文字
            drawLineY(canvas);
        }
        if (mData != null&&mDay.length>0) {

            //画折线和选中提示
            drawLineData(canvas);
        }
    }



    /**
     *
     * 处理Y轴刻度数据
     * @param canvas
     */
    private void drawLineY(Canvas canvas) {
        mPaintTextY.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < leftNum + 1; i++) {

//画横向的点划线

            String str = (mMinData + (mMaxData - mMinData) * (float) i / leftNum) + "";
            float strdistancetoleft = mPaintTextY.measureText(str, 0, str.length());

            mmdis=mYDistance;
            // Centres the label horizontally within the left margin of width mYDistance.
            float strdistancetotop = mYDistance / 2 - strdistancetoleft / 2;
            Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
            // Half the text height minus the descent, which centres the label vertically on its
            // reference line.
            float dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;

            // Line i sits at height-mXDistance minus i fifths of the plot height. For example,
            // with height 500 and mXDistance 100 the step is 72, so i=0 is at y=400 and i=5 is at
            // y=40.
            float baseline = mViewHeight-mXDistance-i*(mViewHeight-(mXDistance+40))/leftNum + dy;

            canvas.drawText(str, strdistancetotop, baseline, mPaintTextY);

            if (i > 0) {
                //虚线
                while (mmdis<mViewWidth-60){
                    canvas.drawLine(mmdis,  mViewHeight-mXDistance-i*(mViewHeight-(mXDistance+40))/leftNum,
                            mmdis+5,  mViewHeight-mXDistance-i*(mViewHeight-(mXDistance+40))/leftNum,
                            mPaintTextY);
                    mmdis=mmdis+10;
                }

            }else{
                //底线为实线
                canvas.drawLine(mYDistance, mViewHeight-mXDistance-i*(mViewHeight-(mXDistance+40))/leftNum,
                        mViewWidth-60,  mViewHeight-mXDistance-i*(mViewHeight-(mXDistance+40))/leftNum, mPaintTextY);
            }


        }
        //画x轴上的数据
        String textleft = mDay[0];
        String textRight = mDay[mDay.length - 1];
         textleftwidth = mPaintTextY.measureText(textleft, 0, textleft.length());
         textrightwidth = mPaintTextY.measureText(textRight, 0, textRight.length());
         textCenterWidth = mPaintTextY.measureText(textCenter, 0, textCenter.length());

        Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
        float dy = (fontMetricsInt.bottom - fontMetricsInt.top);
        canvas.drawText(textleft, mYDistance, mViewHeight - mXDistance + 20 + dy, mPaintTextY);
        canvas.drawText(textCenter, mYDistance + (mViewWidth - mYDistance-60) / 2 - textCenterWidth / 2,  mViewHeight - mXDistance + 20+ dy , mPaintTextY);

        canvas.drawText(textRight, mViewWidth-60-textrightwidth,  mViewHeight - mXDistance +20+ dy , mPaintTextY);


    }

    /**
     * 画折线和选中位置的提示框
     */
    private Paint paintBg;
    private String currentDay;
    private String currentPrice;
    private String currentPrice2;
    private void drawLineData(Canvas canvas)
    {
        //间距
        float spaceX = (float) (mViewWidth-60-mYDistance)/ (mData.length - 1);
        touchmodels.clear();
        for (int i = 0; i < mData.length; i++) {
            float fPointX_left = mYDistance + i * spaceX;
            // Maps mMinData to the bottom line and mMaxData to y=40, the same scale as the
            // reference lines.
            float fPointY_left = mViewHeight-mXDistance - (mData[i] - mMinData) * (mViewHeight-(mXDistance+40)) / (mMaxData - mMinData);
            //记录每个点的触摸区域
           Touchmodel touchmodel= new Touchmodel(fPointX_left,fPointX_left+spaceX,i);
            touchmodels.add(touchmodel);

            if (i < mData.length - 1) {
                float fPointX_Right = mYDistance + (i + 1) * spaceX;
                float fPointY_Right = mViewHeight-mXDistance - (mData[ i + 1] - mMinData) * (mViewHeight-(mXDistance+40)) / (mMaxData - mMinData);
//                画两个数据之间的线
                canvas.drawLine(fPointX_left, fPointY_left, fPointX_Right, fPointY_Right, mPaintLine);
            }


        }

        //选中点的数据
        currentDay=mDay[currrentChecked];
        currentPrice=tip1+mData2[currrentChecked];
        currentPrice2=tip2+mData[currrentChecked];

        //触摸位置在图表范围内时，左半边提示框显示在右侧，右半边显示在左侧
            if(currentTouchX>=mYDistance&&currentTouchX<=mViewWidth-59){
                // In the left half the box opens to the right of the guide, with text at x+40 and
                // the box from x+20 to x+280. Otherwise it opens to the left and the text is
                // right-aligned 40px before the guide.
                if (currentTouchX<=mYDistance+(mViewWidth-59-mYDistance)/2){
                     textStartX=currentTouchX +40;
                     text2StartX=currentTouchX +40;
                     text3StartX=currentTouchX +40;
                     ractStartX=currentTouchX +20;

                    Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
                    // The three baselines are one text height apart plus 10px, starting 70px down.
                    // With a 20px text height they sit at 90, 120 and 150, and the box spans from
                    // y=50 to 180.
                    textEndY=fontMetricsInt.bottom - fontMetricsInt.top+70;
                    text2EndY=textEndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
                    text3EndY=text2EndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
                    ractStartY=text3EndY+30;

                    ractEndX=ractStartX+260;
                    ractEndY=50;
                }else{
                    //矩形
                    float textdatawidth = mPaintCurrentData.measureText(currentDay, 0, currentDay.length());

                    float textpricewidth = mPaintCurrentData.measureText(currentPrice, 0, currentPrice.length());
                    float textpricewidth3 = mPaintCurrentData.measureText(currentPrice2, 0, currentPrice2.length());
                    textStartX=currentTouchX-40-textdatawidth;
                    text2StartX=currentTouchX -40-textpricewidth;
                    text3StartX=currentTouchX -40-textpricewidth3;
                    ractStartX=currentTouchX -20-260;
                    Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
                    textEndY=fontMetricsInt.bottom - fontMetricsInt.top+70;
                    text2EndY=textEndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
                    text3EndY=text2EndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
                    ractStartY=text3EndY+30;

                    ractEndX=currentTouchX -20 ;
                    ractEndY=50;

                }


            }else{
                //超出范围时定位到图表中间

                currentTouchX=mYDistance+(mViewWidth-59-mYDistance)/2;
                // For 7 days the index is 7/2-1 = 2. A single point uses index 0, because 1/2-1
                // would be -1.
                currrentChecked=mData.length!=1?mDay.length/2-1:0;
                if (mData.length!=1){
                    currentDay=mDay[mDay.length/2-1];
                    currentPrice=tip1+mData2[mData2.length/2-1];
                    currentPrice2=tip2+mData[mData.length/2-1];
                }else{
                    currentDay=mDay[0];
                     currentPrice=tip1+mData2[0];
                     currentPrice2=tip2+mData[0];
                }



                textStartX=currentTouchX +40;
                text2StartX=currentTouchX +40;
                text3StartX=currentTouchX +40;
                ractStartX=currentTouchX +20;

                Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
                textEndY=fontMetricsInt.bottom - fontMetricsInt.top+70;
                text2EndY=textEndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
                text3EndY=text2EndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
                ractStartY=text3EndY+30;

                ractEndX=ractStartX+260 ;
                ractEndY=50;
            }
//            画选中位置的竖线
        canvas.drawLine(currentTouchX, mViewHeight-mXDistance,
                currentTouchX, 40, mPaintTextXY);



        // The float-coordinate drawRoundRect overload needs API 21, so older devices get square
        // corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(ractStartX, ractStartY, ractEndX, ractEndY, 15, 15, paintBg);
        }else{
            canvas.drawRect(ractStartX, ractStartY, ractEndX, ractEndY, paintBg);
        }

        canvas.drawText(currentDay, textStartX, textEndY, mPaintCurrentData);
        canvas.drawText(currentPrice, text2StartX,  text2EndY , mPaintCurrentData);
        canvas.drawText(currentPrice2, text3StartX,  text3EndY , mPaintCurrentData);

    }


    float lastX,laseY;
    private float touchLineX;
    /**
     * x of the guide line. It stays 0 until a touch or the centring fallback sets it.
     */
    private float currentTouchX=0,formatData=0;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {

            float xx = event.getX();
            float yy = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The bands are contiguous and half-open, so at most one matches. A touch left
                    // of mYDistance matches none and leaves the selection unchanged.
                    for (int i=0;i<touchmodels.size();i++){
                        Touchmodel touchmodel=touchmodels.get(i);
                        if (xx>=touchmodel.getLeft()&&xx<touchmodel.getRight()){
                            currrentChecked=touchmodel.getI();
                            // Clamping to mViewWidth-59 keeps a touch in the last band's
                            // right-margin part inside the range drawLineData treats as a touch.
                            if (xx>=mViewWidth-59){

                                currentTouchX=mViewWidth-59;
                            }else{
                                currentTouchX=xx;
                            }
                            invalidate();

                        }
                    }


                    break;
                case MotionEvent.ACTION_MOVE:

                    for (int i=0;i<touchmodels.size();i++){
                        Touchmodel touchmodel=touchmodels.get(i);
                        if (xx>=touchmodel.getLeft()&&xx<touchmodel.getRight()){
                            currrentChecked=touchmodel.getI();
                            if (xx>=mViewWidth-59){
                                currentTouchX=mViewWidth-59;
                            }else{
                                currentTouchX=xx;
                            }
                            invalidate();

                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }

        // Returning true for ACTION_DOWN is what makes the view receive the following ACTION_MOVE
        // events.
        return true;
    }

    /**
     * 从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 12sp at scaledDensity 3 gives
        // 36.5, which becomes 36.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 40dp at density 2.75 gives
        // 110.5, which becomes 110.
        return (int) (dpValue * scale + 0.5f);
    }
    public interface Onclicklistener{
        void onbrokenclick(int position);
    }
}
