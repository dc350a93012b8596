/*
 * Draws a single price polyline over a six-line value grid, with start, middle and end captions
 * under the axis and a movable vertical guide whose dark tooltip shows the selected day and two
 * values. setData parses the series and the bounds, then invalidates; onDraw paints the grid and,
 * over it, the line and tooltip. drawLineData records one horizontal touch zone per point in
 * touchmodels, and onTouchEvent searches those zones to set the selected index and guide x before
 * asking for a redraw. A currentTouchX outside the plot makes the next draw snap the guide to the
 * plot centre and pick a middle point.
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

public class TrendPriceLineView extends View {

	private static final String TAG = "flag";

	/**
	 * These bounds come from setData and are not taken from the data. A value equal to mMinData
	 * lands on the baseline, and a value equal to mMaxData lands on the top grid line at y=40.
	 */
	private float mMaxData;// 一行的最大值
	private float mMinData;// 一行的最小值
	private String[] mLeftY = { "", "", "", "", "", "" };
	private String[] mDataTextX = { "1", "2", "3", "4", "5" };
	private float[] mData;// 一行的数据集
	/**
	 * Only the selected entry of this series is read, for the tooltip's third line; it is never
	 * drawn as a line.
	 */
	private float[] mData2;// 一行的数据集
	private String[] mDay;
	private Paint mPaintLine;
	private Paint mPaintCurrentData;
	private Paint mPaintTextXY;
	private Paint mPaintTextY;
	private Paint mPaintTextX;
	private int mViewWidth, mViewHeight;// 绘制View的宽高
	private float mLineTextSize;
	private float mLineXYSize;//横纵坐标文字大小
	private int mLeftLineBackGroundColor = Color.RED;
	private int mRightLineBackGroundColor = Color.BLUE;
	private int mLeftLineTextColor = Color.WHITE;
	private   int mLineXYColor = Color.BLACK;
	/**
	 * Also the width of the left label column: the plot and the first point start at this x.
	 */
	private float mYDistance;// Y轴数值与柱子之间的距离

	/**
	 * Gap between the view's bottom edge and the baseline; the date captions sit below the
	 * baseline.
	 */
	private float mXDistance;
	/**
	 * Each entry maps a half-open x range to a point index, rebuilt as drawLineData runs.
	 */
	private List<Touchmodel> touchmodels = new ArrayList<Touchmodel>();
	private float touchLineX;
	private String currentDay;
	private String currentPrice;
	private String currentPrice2;
	/**
	 * Index into mData, mData2 and mDay of the point shown in the tooltip, so all three must hold
	 * at least that many entries.
	 */
	private int currrentChecked;
	/**
	 * The three lists are read by the same index when drawing, so they are expected to have equal
	 * length; Float.parseFloat throws NumberFormatException on any non-numeric entry.
	 */
	public void setData(List<String> data, List<String> data2, List<String> dataTitle, float max, float min) {
		mData = new float[data.size()];
		for (int i = 0; i < data.size(); i++) {
			mData[i] = Float.parseFloat(data.get(i));
		}
		mData2 = new float[data2.size()];
		for (int i = 0; i < data2.size(); i++) {
			mData2[i] = Float.parseFloat(data2.get(i));
		}

		mDay=new String[dataTitle.size()];
		for (int i = 0; i < dataTitle.size(); i++) {
			mDay[i]=dataTitle.get(i);
		}
		touchmodels.clear();
		this.mMaxData = max;
		this.mMinData = min;
		// Selection starts on the last point, an index the new data has; the touch is cleared, so the
		// next draw moves the guide line and the selection to the centred point.
		currrentChecked=data.size()-1;
		currentTouchX=0;
		// 重绘数据
		invalidate();
	}

	public TrendPriceLineView(Context context) {
		this(context, null);
	}

	public TrendPriceLineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TrendPriceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		// Defaults apply for attributes left unset: 12sp text sizes, a 40dp label column and a 5dp
		// bottom gap.
		TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.DoubleLineChatView);
		mLeftLineBackGroundColor = tp.getColor(R.styleable.DoubleLineChatView_leftLineBackgroundColor, mLeftLineBackGroundColor);
		mRightLineBackGroundColor = tp.getColor(R.styleable.DoubleLineChatView_rightLineBackgroundColor, mRightLineBackGroundColor);


		mLeftLineTextColor = tp.getColor(R.styleable.DoubleLineChatView_leftLineTextColor, mLeftLineTextColor);

		mLineTextSize = tp.getDimension(R.styleable.DoubleLineChatView_lineTextSize, sp2px(mContext, 12));
		mLineXYColor = tp.getColor(R.styleable.DoubleLineChatView_lineXYColor,mLineXYColor);
		mLineXYSize = tp.getDimension(R.styleable.DoubleLineChatView_lineXYTextSize,sp2px(mContext, 12));
		mYDistance = tp.getDimension(R.styleable.DoubleLineChatView_yDistance, dip2px(mContext, 40));
		mXDistance = tp.getDimension(R.styleable.DoubleLineChatView_xDistance, dip2px(mContext, 5));


		tp.recycle();

		// Runs after the attributes are read because the paints take mLineTextSize, mLineXYSize
		// and mLeftLineTextColor.
		initView();
	}

	Canvas canvas;

	private void initView() {
		mPaintLine = new Paint();
		mPaintLine.setColor(Color.parseColor("#e75142"));
		mPaintLine.setStrokeWidth(2);
		mPaintLine.setAntiAlias(true);
		mPaintLine.setStyle(Paint.Style.STROKE);

		mPaintCurrentData=new Paint();
		mPaintCurrentData.setColor(mLeftLineTextColor);
		mPaintCurrentData.setTextSize(mLineTextSize);
		mPaintCurrentData.setAntiAlias(true);

		mPaintTextXY=new Paint();
		
		mPaintTextXY.setStrokeWidth(1);
		mPaintTextXY.setTextSize(mLineXYSize);
		mPaintTextXY.setAntiAlias(true);
		mPaintTextXY.setColor(Color.parseColor("#7f656565"));

		mPaintTextX=new Paint();
		mPaintTextX.setStrokeWidth(1);
		mPaintTextX.setTextSize(mLineXYSize);
		mPaintTextX.setAntiAlias(true);

		mPaintTextY=new Paint();
		mPaintTextY.setStrokeWidth(1);
		mPaintTextY.setTextSize(mLineXYSize);
		mPaintTextY.setAntiAlias(true);

		paintBg = new Paint();
		paintBg.setStyle(Paint.Style.FILL);
		paintBg.setColor(Color.parseColor("#65000000"));
		paintBg.setAntiAlias(true);
		canvas=new Canvas();

	}

	private static int getMax(int[] arr) {
		int max = arr[0];
		for (int i = 1; i < arr.length; i++) {
			if (arr[i] > max) {
				max = arr[i];
			}
		}
		return max;
	}
   private   int leftNum;
	/**
	 * Uses the spec sizes as given whatever the mode, so wrap_content gets the full space the
	 * parent offers.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
			mViewHeight = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(mViewWidth, mViewHeight);
	}
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas=canvas;
		// Five steps give six grid lines, from the baseline at j=0 to the top line at j=5.
		leftNum=5;
		if (mDay!=null&&mDay.length>0){
			drawLineY(canvas);
		}
		if (mData != null&&mDay.length>0) {
			drawLineData(canvas);
		}
	}
    //绘制Y
	float  mmdis;
	private void drawLineY(Canvas canvas) {
		// 先绘制Y轴集合
		mPaintTextY.setColor(Color.parseColor("#999999"));
		for (int j = 0; j < leftNum + 1; j++) {
			 mmdis=mYDistance;
			// With min 0 and max 100 the labels read 0.0, 20.0, 40.0, 60.0, 80.0 and 100.0, since
			// float concatenation keeps the decimal.
			String leftY = mMinData + (mMaxData - mMinData) / leftNum*j+"";
			float drawX = mPaintTextY.measureText(leftY, 0, leftY.length());
			drawX = mYDistance / 2 - drawX / 2;
			Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
			// Offset from the text's vertical centre to its baseline, so each label is centred on
			// its grid line.
			float drawY = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
			// With height 400 and mXDistance 10 the plot spans 390 to 40 in steps of 70, giving
			// lines at 390, 320, 250, 180, 110 and 40.
			drawY = mViewHeight - mXDistance - j * (mViewHeight - (mXDistance+40)) / leftNum + drawY;
			canvas.drawText(leftY, drawX, drawY, mPaintTextY);
			if (j>0){
				// Grid lines above the baseline are dashed: 5px segments every 10px, stopping at
				// width-60.
				while (mmdis<mViewWidth - 60){
					canvas.drawLine(mmdis, mViewHeight - mXDistance - j * (mViewHeight - (mXDistance+40)) / leftNum, 5 + mmdis, mViewHeight - mXDistance - j * (mViewHeight - (mXDistance+40)) / leftNum, mPaintTextY);
					mmdis=mmdis+10;

				}

 }else{
 	// The baseline is a solid line across the same span.
 	canvas.drawLine(mYDistance , mViewHeight - mXDistance - j * (mViewHeight - (mXDistance+40)) / leftNum, mViewWidth - 60, mViewHeight - mXDistance - j * (mViewHeight - (mXDistance+40)) / leftNum, mPaintTextY);
			}
		}
		// Only the first and last day labels are drawn under the axis, left- and right-aligned to
		// the plot edges, with the fixed caption centred between them.
		String textleft =mDay[0];
		String textRight=mDay[mDay.length-1];

		textleftwidth=mPaintTextY.measureText(textleft, 0, textleft.length());
		textrightwidth=mPaintTextY.measureText(textRight, 0,textRight.length());
		textCenterWidth=mPaintTextY.measureText(textCenter, 0, textCenter.length());
		Paint.FontMetricsInt fontMetricsInt = mPaintTextY.getFontMetricsInt();
		float h=fontMetricsInt.bottom - fontMetricsInt.top;
		canvas.drawText(textleft, mYDistance, mViewHeight - mXDistance+20+h,mPaintTextY);
		canvas.drawText(textCenter,mYDistance+(mViewWidth-mYDistance-60)/2-textCenterWidth/2,mViewHeight - mXDistance+20+h,mPaintTextY);
		canvas.drawText(textRight, mViewWidth -60-textrightwidth, mViewHeight - mXDistance+20+h, mPaintTextY);
	}
	/**
	 * 绘制折线统计图
	 *
	 * @param canvas
	 */
	private void drawLineData(Canvas canvas) {
		float mLineWidth = 0;//每个柱间的间距
		// Points are spread evenly between mYDistance and width-60; with 12 points and a 660px
		// span they are 60px apart.
		mLineWidth = (mViewWidth- 60-mYDistance) / (mData.length-1);
		for (int i = 0; i < mData.length; i++) {

			float rectEndX = mYDistance + i * mLineWidth;
			// Same linear mapping as the grid: with min 0, max 100 and the 390-to-40 plot above, a
			// value of 50 lands at 390-175=215.
			float rectEndY = mViewHeight - mXDistance - (mData[i]-mMinData) * (mViewHeight - (mXDistance+40))
					/ (mMaxData-mMinData);

			// The zone for point i runs from its own x to the next point's x, so a touch selects
			// the point at or to its left.
			Touchmodel touchmodel=new Touchmodel(rectEndX,rectEndX+mLineWidth,i);
			touchmodels.add(touchmodel);
			if (i<mData.length-1){
				float nextX = mYDistance + (i+1) * mLineWidth;
				float nextY = mViewHeight - mXDistance - (mData[i+1]-mMinData) * (mViewHeight - (mXDistance+40))
						/ (mMaxData-mMinData);
				canvas.drawLine( rectEndX, rectEndY,nextX,nextY, mPaintLine);
			}

		}
		currentDay=mDay[currrentChecked];
		currentPrice=tip1+mData[currrentChecked];
		currentPrice2=tip2+mData2[currrentChecked];

		 // A guide x inside the plot keeps the touched position; anything else, such as the 0 left
		 // by setData, falls through to the centring branch.
		 if (currentTouchX>=mYDistance&&currentTouchX<=mViewWidth-59){
			 // Guide in the left half: the tooltip opens to its right, 260px wide, with text 40px
			 // right of the guide.
			 if (currentTouchX<=mYDistance+(mViewWidth-59-mYDistance)/2){
				 textStartX=currentTouchX+40;
				 text2StartX=currentTouchX+40;
				 text3StartX=currentTouchX+40;
				 ractStartX=currentTouchX+20;
				 Paint.FontMetricsInt fontMetricsInt3 =  mPaintCurrentData.getFontMetricsInt();

				 // With a line height of 16 the three baselines are 86, 112 and 138, and the box
				 // spans y 50 to 168.
				 textEndY= (fontMetricsInt3.bottom - fontMetricsInt3.top) + 70;
				 text2EndY=textEndY+10+(fontMetricsInt3.bottom - fontMetricsInt3.top);
				 text3EndY=text2EndY+10+(fontMetricsInt3.bottom - fontMetricsInt3.top);
				 ractStartY=text3EndY+30;
				 ractEndX=ractStartX+260;
				 ractEndY=50;
			 }else{

				 float 	text1Width=mPaintCurrentData.measureText(currentDay, 0, currentDay.length());
				 float 	text2Width=mPaintCurrentData.measureText(currentPrice, 0, currentPrice.length());
				 float  text3Width=mPaintCurrentData.measureText(currentPrice2, 0, currentPrice2.length());

				 // Guide in the right half: each line is right-aligned 40px left of the guide, and
				 // the box ends 20px left of it.
				 textStartX=currentTouchX-40-text1Width;
				 text2StartX=currentTouchX-40-text2Width;
				 text3StartX=currentTouchX-40-text3Width;
				 ractStartX=currentTouchX-20-260;
				 Paint.FontMetricsInt fontMetricsInt3 =  mPaintCurrentData.getFontMetricsInt();
				 textEndY= (fontMetricsInt3.bottom - fontMetricsInt3.top) + 70;
				 text2EndY=textEndY+10+(fontMetricsInt3.bottom - fontMetricsInt3.top);
				 text3EndY=text2EndY+10+(fontMetricsInt3.bottom - fontMetricsInt3.top);
				 ractStartY=text3EndY+30;
				 ractEndX=currentTouchX-20;
				 ractEndY=50;
			 }
		 }else {
			// Snaps the guide to the plot centre and selects index n/2-1, for example 5 of 12
			// points, or 0 of 2 or 3.
			currentTouchX=mYDistance+(mViewWidth-59-mYDistance)/2;
			if (mData.length!=1){
				currrentChecked=mData.length/2-1;
				currentDay=mDay[mDay.length/2-1];
				currentPrice=tip1+mData[mData.length/2-1];
				currentPrice2=tip2+mData2[mData2.length/2-1];
			}else {
				currrentChecked=0;
				currentDay=mDay[0];
				currentPrice=tip1+mData[0];
				currentPrice2=tip2+mData2[0];
			}
			textStartX=currentTouchX+40;
			text2StartX=currentTouchX+40;
			text3StartX=currentTouchX+40;
			ractStartX=currentTouchX+20;
			Paint.FontMetricsInt fontMetricsInt = mPaintCurrentData.getFontMetricsInt();
			textEndY= (fontMetricsInt.bottom - fontMetricsInt.top) + 70;
			text2EndY=textEndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
			text3EndY=text2EndY+10+(fontMetricsInt.bottom - fontMetricsInt.top);
			ractStartY=text3EndY+30;
			ractEndX=ractStartX+260;
			ractEndY=50;
		}
		// The guide runs from the baseline up to the top grid line at y=40.
		canvas.drawLine( currentTouchX,  mViewHeight - mXDistance,currentTouchX, 40, mPaintTextXY);

		// The float-argument drawRoundRect needs API 21, so older devices get a square-cornered
		// box.
		if (Build.VERSION.SDK_INT>=21){
	canvas.drawRoundRect(ractStartX,ractStartY,ractEndX,ractEndY,15,15,paintBg);
	}else{
	canvas.drawRect(ractStartX,ractStartY,ractEndX,ractEndY,paintBg);
	}
		canvas.drawText(currentDay,textStartX,textEndY,mPaintCurrentData);
		canvas.drawText(currentPrice,text2StartX,text2EndY,mPaintCurrentData);
		canvas.drawText(currentPrice2,text3StartX,text3EndY,mPaintCurrentData);
	}
	float   textleftwidth,textrightwidth,textCenterWidth;
    float  textEndY,text2EndY,text3EndY,ractStartY;
    float  textStartX,text2StartX,text3StartX,ractStartX;
    float  ractEndX,ractEndY;
	private Context mContext;
	float  lastX,laseY;
	private float formatData=0;
	/**
	 * Centred caption under the axis; tip1 and tip2 prefix the tooltip's two value lines.
	 */
	private String textCenter="近一年现货指数";
	private String tip1="昨日:";
	private String tip2="今日:";
	public interface  Onclicklistener{
		void onbrokenclick(int position);
	}
	private Onclicklistener onbottomitemclicklistener;
	int current=0;
    private Paint paintBg;

	/**
	 * Down and move both pick the zone under the finger; other actions are ignored, so the guide
	 * stays where the finger was lifted.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float curX=event.getX();
		event.getY();
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			for (int j=0;j<touchmodels.size();j++){
				Touchmodel touchmodel=touchmodels.get(j);
				// Zones are half-open, so a touch exactly on a point's x matches that point and
				// not the one before it.
				if(curX >=touchmodel.getLeft()  && curX< touchmodel.getRight()){
					currrentChecked=touchmodel.getI();
					// Clamping to width-59 keeps the guide inside the range drawLineData accepts,
					// so a touch past the last point does not snap the guide back to the centre.
					if (curX>=mViewWidth-59){
						currentTouchX=mViewWidth-59;
					}else{
						currentTouchX=curX;
					}
					invalidate();
				}
			}
		   break;


		case MotionEvent.ACTION_MOVE:
			for (int j=0;j<touchmodels.size();j++){
				Touchmodel touchmodel=touchmodels.get(j);
				if(curX >=touchmodel.getLeft() && curX< touchmodel.getRight()){
					currrentChecked=touchmodel.getI();
					if (curX>=mViewWidth-59){
						currentTouchX=mViewWidth-59;
					}else{
						currentTouchX=curX;
					}
					invalidate();
				}
			}
			break;
		default:
			break;
		}

		// Consuming every event is what makes the view receive the following move events after a
		// down.
		return true;
	}
	/**
	 * Guide x in view pixels; setData sets it to 0, which the next draw replaces with the plot
	 * centre.
	 */
	private float currentTouchX=0;

	/**
	 * Adds 0.5 before truncating so the result rounds: 12sp at scaledDensity 2.75 gives 33.5,
	 * which becomes 33.
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
	//屏幕适配dip转px
	public static int dip2px(Context context, float dpValue) {
		// Rounds the same way: 40dp at density 2.75 gives 110.5, which becomes 110.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
