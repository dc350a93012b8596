/*
 * Runs as a screen whose only job is a date-time picker. onCreate makes the status bar
 * transparent, sets 150 ms slide transitions, then builds the picker and shows it at once. A
 * selection stores the formatted time in format. When the picker is dismissed, a ChooseTimeEvent
 * carrying that text is posted on EventBus if a time was chosen, and the activity finishes either
 * way.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.ChooseTimeEvent;
import com.torvomex.nongye.utils.GetTime;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * 选择时间
 */

public class PickTimeDialogActivity extends BaseActivity {
    /**
     * Stays null until a time is selected; whether it is empty decides if an event is posted.
     */
    private String format;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_dialog);
        // Only API 22 and above take this branch; API 21 falls to the grey status bar colour.
        if (Build.VERSION.SDK_INT > 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_999999), 0);
        }
        // setEnterTransition needs API 21, which is why onCreate carries RequiresApi.
        getWindow().setEnterTransition(new Slide().setDuration(150));
        getWindow().setExitTransition(new Slide().setDuration(150));

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses GetTime's format style 4, and the resulting text is handed unchanged to
                // listeners of ChooseTimeEvent.
                format = GetTime.getInstance().Format(date, 4);

            }
        }).setCancelText("取消").setSubmitText("确认")
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.red_f24230))
                .setCancelColor(getResources().getColor(R.color.red_f24230))

                .build();
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // The dismiss listener reads whatever format holds at that moment. Closing without
                // a selection leaves it empty, so nothing is posted.
                if (!TextUtils.isEmpty(format)) {
                    EventBus.getDefault().post(new ChooseTimeEvent(format));
                }
                finish();
            }
        });

    }

    /**
     * Nothing to set up here; all the work happens in onCreate.
     */
    @Override
    protected void initData() {

    }
}
