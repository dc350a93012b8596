/*
 * Runs a full-screen release menu as one shared instance: _show inflates the layout, builds a new
 * PopupWindow, wires the rows and plays a slide-in animation. The instance keeps the last context,
 * views and window between calls; _close drops the window so the next _show builds a fresh one.
 * Closing through rlClick first plays the reverse animation and dismisses after 300 ms, while each
 * option checks login and verification before starting its release activity.
 */
package com.torvomex.nongye.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseBuyActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseCarActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseGoodsActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseSupplyActivity;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

public class PopupMenuUtil{

    private  static final String TAG= "PopupMenuUtil";
    /**
     * Keyframes for translationY when opening, in pixels: rows start bottom pixels down, rise to
     * 60, overshoot to -30, hold there and settle at 0. Filled only on the first _show, so top and
     * bottom keep the first context's density.
     */
    float[] animatorProperty = null;
    Toast toast=null;
    /**
     * Holder-class idiom: INSTANCE is created when MenuUtilHolder is first loaded, which happens
     * on the first getInstance call.
     */
    public static PopupMenuUtil getInstance(){
        return MenuUtilHolder.INSTANCE;
    }

    private static class MenuUtilHolder{
        public static PopupMenuUtil INSTANCE=new PopupMenuUtil();
    }

    private LinearLayout llTest1;
    private LinearLayout llTest2;
    private LinearLayout llTest3;
    private LinearLayout llTest4;
    private LinearLayout llTest5;
    private LinearLayout llTest6;
    private LinearLayout llTest7;
    private LinearLayout llTest8;
    private RelativeLayout rlClick;

    private PopupWindow popupWindow;
    private View rootVew;
    private Context context;
    /**
     * Slide-out distances in pixels used by _rlClickAction; rows 1 to 4 move by top and rows 5 to
     * 8 by bottom.
     */
    int top=0;
    int bottom=0;
    private void _createView(Context context) {
        this.context = context;
        rootVew = LayoutInflater.from(context).inflate(R.layout.popup_home, null);
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow是否可获得焦点
        popupWindow.setFocusable(false);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(false);
        if (animatorProperty==null){
            top=dip2px(context, 310);
            bottom=dip2px(context, 210);
            animatorProperty=new float[]{bottom,60,-30,-30,0};}
        initLayout(context);
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.0, 210 dp gives 420 + 0.5, cast to
     * 420; at 1.5, 310 dp gives 465.5, cast to 465.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * Only the click control and four action rows are looked up; rlClick gets index 0 and the rows
     * get 1 to 4, which MViewClick maps to its branches.
     */
    private void initLayout(Context context) {


        rlClick = (RelativeLayout) rootVew.findViewById(R.id.pop_rl_click);
        llTest2 = (LinearLayout) rootVew.findViewById(R.id.popup_action1);
        llTest3 = (LinearLayout) rootVew.findViewById(R.id.popup_action2);
        llTest6 = (LinearLayout) rootVew.findViewById(R.id.popup_action3);
        llTest7 = (LinearLayout) rootVew.findViewById(R.id.popup_action4);

        rlClick.setOnClickListener(new MViewClick(0, context));
        llTest2.setOnClickListener(new MViewClick(1, context));
        llTest3.setOnClickListener(new MViewClick(2, context));
        llTest6.setOnClickListener(new MViewClick(3, context));
        llTest7.setOnClickListener(new MViewClick(4, context));

    }

    /**
     * Reuses one Toast and only replaces its text, so repeated calls update the same toast instead
     * of creating new ones.
     */
    private void showToast(Context context, String string) {
        if(toast==null){
            toast=Toast.makeText(context, string, Toast.LENGTH_SHORT);
        }else{
            toast.setText(string);
        }
        toast.show();
    }

    /**
     * Rotates the control to 90 degrees over 200 ms while every row runs the same keyframes, the
     * 430 ms and 500 ms durations staggering their arrival.
     */
    private void _openPopupWindowAction() {
        ObjectAnimator animatorClick = ObjectAnimator.ofFloat(rlClick, "rotation",  0f,90f);
        animatorClick.setDuration(200);
        animatorClick.start();

        _startAnimation(llTest1, 500, animatorProperty);
        _startAnimation(llTest2, 430, animatorProperty);
        _startAnimation(llTest3, 430, animatorProperty);
        _startAnimation(llTest4, 500, animatorProperty);
        _startAnimation(llTest5, 500, animatorProperty);
        _startAnimation(llTest6, 430, animatorProperty);
        _startAnimation(llTest7, 430, animatorProperty);
        _startAnimation(llTest8, 500, animatorProperty);
    }

    /**
     * Reverse of the opening: rotation back to 0 and rows slide down by top or bottom, with
     * dismissal delayed by the 300 ms the longest animation takes; calling _close directly would
     * cut the animation off. Does nothing before the first _show, while rlClick is still null.
     */
    public  void _rlClickAction() {
        if (rlClick != null) {
            ObjectAnimator animatorClick = ObjectAnimator.ofFloat(rlClick, "rotation", 90f, 0f);
            animatorClick.setDuration(300);
            animatorClick.start();
            _closeAnimation(llTest1, 300, top);
            _closeAnimation(llTest2, 200, top);
            _closeAnimation(llTest3, 200, top);
            _closeAnimation(llTest4, 300, top);
            _closeAnimation(llTest5, 300, bottom);
            _closeAnimation(llTest6, 200, bottom);
            _closeAnimation(llTest7, 200, bottom);
            _closeAnimation(llTest8, 300, bottom);
            rlClick.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }


    public void _show(Context context, View view) {
        // Guards against showing twice; the check runs before _createView replaces popupWindow,
        // so it sees the window already on screen.
        if (popupWindow == null || !popupWindow.isShowing()) {
            _createView(context);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }


    /**
     * Nulling popupWindow makes _isShowing false and lets the next _show pass its guard. Clearing
     * FLAG_FULLSCREEN casts the context, so the one given to _show must be an Activity.
     */
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().setAttributes(params);
        }
    }


    public boolean _isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * One listener class serves every control, telling them apart by index; its context is the one
     * passed when the layout was built.
     */
    private class MViewClick implements View.OnClickListener {
        public int index = 0;
        public Context context;


        public MViewClick(int index, Context context) {
            this.index = index;
            this.context=context;
        }

        @Override
        public void onClick(View view) {
            if (index==0){
                _rlClickAction();
            }else {
                // Options close the popup without the slide-out animation before deciding what to
                // launch, so the menu is gone even when only a toast follows.
                _close();

                switch (index) {
                    case 1:
                        // When isLogin returns false nothing else happens here; a status above 0
                        // is needed before the release screen starts, otherwise a toast asks for
                        // real-name verification.
                        if (UserInfoUtils.getInstance().isLogin(context)) {
                            if (UserInfoUtils.getInstance().getStatus() > 0) {
                                Intent intent_supply = new Intent(context, ReleaseSupplyActivity.class);
                                context.startActivity(intent_supply);
                            } else {
                                ToastUtils.getInstance().toastShow("请先进行实名认证");
                            }
                        }
                        break;
                    case 2:
                        if (UserInfoUtils.getInstance().isLogin(context)) {
                            if (UserInfoUtils.getInstance().getStatus() > 0) {
                                Intent intent_buy = new Intent(context, ReleaseBuyActivity.class);
                                context.startActivity(intent_buy);
                            } else {
                                ToastUtils.getInstance().toastShow("请先进行实名认证");
                            }
                        }
                        break;
                    case 3:
                        if (UserInfoUtils.getInstance().isLogin(context)) {
                            if (UserInfoUtils.getInstance().getStatus() > 0) {
                                Intent intent_car = new Intent(context, ReleaseGoodsActivity.class);
                                context.startActivity(intent_car);
                            } else {
                                ToastUtils.getInstance().toastShow("请先进行实名认证");
                            }
                        }
                        break;
                    // Case 4 adds a third check: getCanReleaseCar must also be above 0, otherwise
                    // a toast asks to verify a vehicle or logistics office first.
                    case 4:
                        if (UserInfoUtils.getInstance().isLogin(context)) {
                            if (UserInfoUtils.getInstance().getStatus() > 0) {
                                if (UserInfoUtils.getInstance().getCanReleaseCar()>0) {
                                    Intent intent_goods = new Intent(context, ReleaseCarActivity.class);
                                    context.startActivity(intent_goods);
                                }else {
                                    ToastUtils.getInstance().toastShow("请先认证车辆或物流信息部");
                                }
                            } else {
                                ToastUtils.getInstance().toastShow("请先进行实名认证");
                            }
                        }
                        break;
                }
            }
        }
    }


    /**
     * Animates translationY from 0 to the given offset; the parameter shadows the field top, so
     * callers choose top or bottom per row.
     */
    private void _closeAnimation(View view, int duration, int top) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f,top);
        animator.setDuration(duration);
        animator.start();
    }
    /**
     * The array values are keyframes spread evenly over the duration, so with five values each of
     * the four segments takes a quarter of it.
     */
    private void _startAnimation(View view, int duration, float[] floats) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", floats);
        animator.setDuration(duration);
        animator.start();
    }


}
