/*
 * Shows a full-screen popup with a rotating centre button and two action items that slide up with
 * a bounce, and starts a video editing or recording screen from those items. _show builds a new
 * window whenever none is on screen, places it at the parent's origin and runs the opening
 * animation. Every click goes through MViewClick, whose index picks the action. The centre button
 * animates the items back down and closes the window after 300 ms, while the two items close it at
 * once and then start their screen if the user is logged in. Window, views, context and offsets
 * are all held on the one shared instance, and _close casts the context from the last _show to an
 * Activity.
 */
package com.torvomex.nongye.utils;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.aliyun.svideo.editor.MediaActivity;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.ShowPubVideoEvent;
import com.torvomex.nongye.ui.video.constants.DefaultSvideoParam;

import de.greenrobot.event.EventBus;

public class PopupMenuUtil {
    private static final String TAG                        = "PopupMenuUtil";

    private static final String INTENT_PARAM_KEY_ENTRANCE  = "entrance";
    private static final String INTENT_PARAM_ENTRANCE_VALUE= "community";


    /**
     * Lazy holder idiom: the JVM creates INSTANCE when MenuUtilHolder is first loaded, which
     * happens on the first getInstance call, and class initialisation guarantees there is only
     * one.
     */
    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private View rootVew;
    private Context context;
    private PopupWindow popupWindow;
    private TextView leftText;
    private RelativeLayout rlClick;
    private LinearLayout llTest1, llTest2, llTest3, llTest4, llTest5, llTest6, llTest7, llTest8;
    float[] animatorProperty = null;
    int top = 0, bottom = 0;

    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

    /**
     * Called from _show for each new display, so every show inflates fresh views and wires new
     * listeners. The old window and views are left for collection.
     */
    private void _createView(Context context) {
        this.context = context;
        this.rootVew = LayoutInflater.from(context).inflate(R.layout.popup_home
                , null);
        popupWindow = new PopupWindow(rootVew, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // The window is neither focusable nor outside-touchable, so taps are handled only by the
        // listeners set in initLayout.
        popupWindow.setFocusable(false);
        leftText = (TextView) rootVew.findViewById(R.id.tv_left);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // The offsets are computed once, from the density of the first context passed in, and
        // reused for every later show, even with another context.
        if (animatorProperty == null) {
            top = PopupMenuUtil.dip2px(context, 310);
            bottom = PopupMenuUtil.dip2px(context, 210);
            // Keyframes in pixels for translationY. An item starts bottom px below its place,
            // rises past it to -30, holds there, then settles at 0. At density 2.0, bottom = 420,
            // so the values are 420, 60, -30, -30, 0.
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(context);

    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 310
     * dp at density 3.0 gives 930.5, which truncates to 930, and 210 dp at density 1.5 gives
     * 315.5, which becomes 315.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Kept across calls so that repeated showToast calls change the text of one toast instead of
     * queuing several.
     */
    Toast toast = null;

    private void initLayout(Context context) {
        rlClick = (RelativeLayout) rootVew.findViewById(R.id.pop_rl_click);
        llTest6 = (LinearLayout) rootVew.findViewById(R.id.popup_action3);
        llTest7 = (LinearLayout) rootVew.findViewById(R.id.popup_action4);
        // Index 0 closes with the reverse animation; indexes 3 and 4 select the two video actions
        // in MViewClick.
        rlClick.setOnClickListener(new MViewClick(0, context));
        llTest6.setOnClickListener(new MViewClick(3, context));
        llTest7.setOnClickListener(new MViewClick(4, context));
    }

    private void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * The button turns from 0 to 90 degrees while both items run the bounce keyframes, all over
     * 600 ms, so they finish together.
     */
    private void _openPopupWindowAction() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(rlClick, "rotation", 0f, 90F);
        oa.setDuration(600);
        oa.start();
        _startAnimation(llTest6, 600, animatorProperty);
        _startAnimation(llTest7, 600, animatorProperty);
    }

    /**
     * Reverses the opening: the button turns back from 90 to 0 in 300 ms and the items drop from 0
     * to bottom in 200 ms. _close is posted 300 ms later so the rotation can finish before the
     * window goes. Before the first _show, rlClick is null and nothing happens. After a close,
     * _close finds no window and does nothing.
     */
    public void _rlClickAction() {
        if (rlClick != null) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(rlClick, "rotation", 90f, 0f);
            oa.setDuration(300);
            oa.start();
            // Each drop starts at 0, the resting place the opening animation ends on, whatever the
            // current offset is.
            _closeAnimation(llTest6, 200, bottom);
            _closeAnimation(llTest7, 200, bottom);
            rlClick.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }

    int position = 0;

    public void _show(Context context, View parent, int position) {
        this.position = position;
        // A second call while the window is showing does not show it again. The check runs before
        // _createView replaces popupWindow, so it sees the window already on screen.
        if (popupWindow == null || !popupWindow.isShowing()) {
            _createView(context);
            // With NO_GRAVITY and offsets 0, 0, the MATCH_PARENT window is placed at the top-left
            // of the parent's window and fills it.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }

    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Nulling the window lets the next _show pass its check and build a new one.
            popupWindow = null;
            // Clears FLAG_FULLSCREEN on the host window. This requires the context given to the
            // last _show to be an Activity, or the cast throws ClassCastException.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * False before the first show and after _close, because both leave popupWindow null.
     */
    public boolean _isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * Moves the view from translationY 0 to next pixels, so a positive next slides it down and off
     * its place.
     */
    private void _closeAnimation(View view, int duration, int next) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", 0, next);
        oa.setDuration(duration);
        oa.start();
    }

    private void _startAnimation(View view, int duration, float[] distance) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", distance);
        oa.setDuration(duration);
        oa.start();
    }


    /**
     * Inner class so its clicks can call the outer _close and _rlClickAction on the shared
     * instance.
     */
    private class MViewClick implements View.OnClickListener {
        public int index = 0;
        public Context context;

        public MViewClick(int index, Context context) {
            this.index = index;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (index == 0) {//rlClick
                _rlClickAction();
            } else {
                // The window is closed before the login check, so the popup goes away even when
                // the action does not start.
                _close();
                switch (index) {
                    case 3://短视频
                        if (CommonUtils.getInstance().isLogin(context)) {
                            // API level 18 is Android 4.3. On older devices a toast is shown
                            // instead of opening the editor.
                            if (Build.VERSION.SDK_INT >= 18) {
                                // Editing settings are passed as fixed intent extras; the ratio,
                                // frame rate, GOP and bitrate values are literals here, and only
                                // the crop mode and quality come from DefaultSvideoParam.Editor.
                                Intent intent = new Intent(context, MediaActivity.class);
                                int currentRatio = 3;
                                intent.putExtra("video_ratio", currentRatio);
                                intent.putExtra("crop_mode", DefaultSvideoParam.Editor.VIDEO_SCALE);
                                intent.putExtra("video_quality", DefaultSvideoParam.Editor.VIDEO_QUALITY);
                                intent.putExtra("video_framerate", 25);
                                intent.putExtra("video_gop", 125);
                                intent.putExtra("video_bitrate", 0);
                                intent.putExtra("entrance", "svideo");
                                context.startActivity(intent);
                            } else {
                                com.aliyun.video.common.utils.ToastUtils.show(context, "手机版本过低，暂不支持编辑");
                            }
                        }
                        break;
                    case 4://小视频
                        if (CommonUtils.getInstance().isLogin(context)) {
                            // The event is posted before the recorder starts, so subscribers hear
                            // of it first.
                            EventBus.getDefault().post(new ShowPubVideoEvent());
                            // Recording settings are built from literals plus constants from the
                            // videolist DefaultSvideoParam, which is a different class from the
                            // imported editor one.
                            AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                                    .setResolutionMode(3)
                                    .setRatioMode(2)
                                    .setRecordMode(2)
                                    .setBeautyLevel(10)
                                    .setBeautyStatus(false)
                                    .setCameraType(com.torvomex.nongye.ui.videolist.DefaultSvideoParam.Recorder.CAMERA_TYPE)
                                    .setFlashType(com.torvomex.nongye.ui.videolist.DefaultSvideoParam.Recorder.FLASH_TYPE)
                                    .setNeedClip(true)
                                    .setMaxDuration(15000)
                                    .setMinDuration(2000)
                                    .setVideoQuality(com.torvomex.nongye.ui.videolist.DefaultSvideoParam.Recorder.VIDEO_QUALITY)
                                    .setGop(5)
                                    .setVideoBitrate(2000)
                                    .setVideoCodec(com.torvomex.nongye.ui.videolist.DefaultSvideoParam.Recorder.VIDEO_CODEC)
                                    .setMinVideoDuration(4000)
                                    .setMaxVideoDuration(29000)
                                    .setMinCropDuration(29000)
                                    .setFrameRate(25)
                                    .setCropMode(com.torvomex.nongye.ui.videolist.DefaultSvideoParam.Crop.CROP_MODE)
                                    .build();
                            // Starts recording with the "community" entrance value and the token
                            // currently held by MyApplication.
                            AlivcSvideoRecordActivity.startRecord(context, recordParam, INTENT_PARAM_ENTRANCE_VALUE ,MyApplication.getInstances().getToken());
                            // The finish screen is named by a class-name string, so renaming that
                            // class would not be caught at compile time.
                            AliyunSvideoActionConfig.getInstance().registerRecordFinishActivity("com.aliyun.svideo.editor.editor.EditorActivity");
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
