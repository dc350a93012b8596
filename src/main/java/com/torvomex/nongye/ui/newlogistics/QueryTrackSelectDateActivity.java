/*
 * Lets the user pick a start and end time; the track screen opens it with its current values as
 * "start" and "end" extras. Each row opens CommonUtils' time picker, which writes into that row's
 * text view. Confirm requires both texts, posts them in a LogisticsChooseDataEvent and goes back,
 * while the close icon goes back without posting.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;

public class QueryTrackSelectDateActivity extends BaseActivity {

    @BindView(R.id.tv_car_cate1)
    TextView tvCarCate1;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.rl_choose_date1)
    RelativeLayout rlChooseDate1;
    @BindView(R.id.tv_car_date2)
    TextView tvCarDate2;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.rl_choose_date2)
    RelativeLayout rlChooseDate2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R.id.tv_pop_title)
    TextView tvPopTitle;
    /**
     * Extras as received; they are used only to prefill the two text views.
     */
    private String start;
    private String end;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_query_track_select_date);
        ButterKnife.bind(this);
        // The 150 ms slide transitions match the scene-transition launch from the track screen and
        // play again when onBackPressed closes this one.
        getWindow().setEnterTransition(new Slide().setDuration(150));
        getWindow().setExitTransition(new Slide().setDuration(150));
        //设置沉浸式状态
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent2), 0);
        }

        initData();
    }

    @Override
    protected void initData() {
        // Missing or empty extras leave the rows with their layout text, since TextUtils.isEmpty
        // treats null as empty.
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        if (!TextUtils.isEmpty(start)) {
            tvCarCate1.setText(start);
        }

        if (!TextUtils.isEmpty(end)) {
            tvCarDate2.setText(end);
        }
    }

    @OnClick({R.id.rl_choose_date1, R.id.rl_choose_date2, R.id.tv_confirm, R.id.iv_pop_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_date1:
                CommonUtils.getPickTimeWithMin(this, tvCarCate1);
                break;
            case R.id.rl_choose_date2:
                CommonUtils.getPickTimeWithMin(this, tvCarDate2);
                break;
            case R.id.tv_confirm:
                // The check reads the text views, so values that were prefilled and left unchanged
                // count as chosen.
                if (TextUtils.isEmpty(tvCarCate1.getText()) || TextUtils.isEmpty(tvCarDate2.getText())) {
                    CommonUtils.setWorning(this, "请选择完整时间段");
                    return;
                }
                // The track screen receives this event and stores both strings; nothing is
                // returned as an activity result.
                EventBus.getDefault().post(new LogisticsChooseDataEvent(tvCarCate1.getText().toString(), tvCarDate2.getText().toString()));
                onBackPressed();
                break;
            case R.id.iv_pop_close:
                onBackPressed();
                break;
        }
    }
}
