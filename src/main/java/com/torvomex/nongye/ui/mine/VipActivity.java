/*
 * Shows the VIP membership page. onCreate binds the views and calls initData, which registers with
 * EventBus, styles the header and fetches membership info. getVipInfo fills the prices and expiry
 * from the first returned item and stores the two plan ids, the description and the trial switch;
 * the click handler later passes these to PayActivity. The full plan and the trial differ only in
 * the pay extra and the plan id sent. When a VipBuySuccessEvent arrives, the info is reloaded and
 * the open button's label changes if the last payment screen opened from here was for the full
 * plan.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.VipBuySuccessEvent;
import com.torvomex.nongye.models.user.PersonVipInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.widget.LinearGradientFontSpan;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class VipActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_topline)
    View viewTopline;

    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    @BindView(R.id.tv_privilege_tip)
    TextView tvPrivilegeTip;

    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_day_price)
    TextView tvDayPrice;

    @BindView(R.id.tv_now_open)
    TextView tvNowOpen;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tv_try_open)
    TextView tvTryOpen;
    @BindView(R.id.tv_exprise_price)
    TextView tvExprisePrice;
    @BindView(R.id.rl_try)
    RelativeLayout rlTry;
    /**
     * Starts empty so PayActivity gets an empty description when the server sends none. A later
     * empty desc keeps the previous value.
     */
    private String des = "";
    private String experience_vip_id = "";
    private String vip_id = "";

    /**
     * Trial switch from the server. "0" blocks the trial button, while null or any other value
     * lets the tap through.
     */
    private String experience_switch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText("VIP会员");
        tvTopTip.setText(getRadiusGradientSpan("开通会员  立享特权", 0xffcc9b5b, 0xff100900));
        Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);
        tvPrivilegeTip.setTypeface(typeface);
        //对文字设置中线
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getVipInfo();


    }


    private void getVipInfo() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<PersonVipInfoModel>>> ob = Api.getDefault().vipInfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PersonVipInfoModel>>(this) {
            @Override
            protected void _onNext(List<PersonVipInfoModel> objects) {
                // Only the first item of the list is read.
                vipInfoModel = objects.get(0);

                // An empty expiry date shows a fixed prompt in place of a date.
                if (!TextUtils.isEmpty(vipInfoModel.getExpire_date())) {
                    tvDayPrice.setText(vipInfoModel.getExpire_date());
                } else {
                    tvDayPrice.setText("立即开通");
                }
                tvNowPrice.setText(vipInfoModel.getPrice());
                tvOriginalPrice.setText(vipInfoModel.getOriginal_price());
                tvExprisePrice.setText(vipInfoModel.getExperience_day_price());
                experience_vip_id = vipInfoModel.getExperience_vip_temp_id();
                vip_id = vipInfoModel.getVip_temp_id();
                if (!TextUtils.isEmpty(vipInfoModel.getDesc())) {
                    des = vipInfoModel.getDesc();

                }
                experience_switch = vipInfoModel.getExperience_switch();//试用开关
                // Compares the vip type stored in the application, not a field of this response.
                // Type "2" switches the open button to its renew label.
                if (MyApplication.getInstances().getVipType().equals("2")) {
                    tvNowOpen.setText("立即续费");
                }

            }

        }, "vipInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }


    private PersonVipInfoModel vipInfoModel;

    /**
     * Covers the whole string with one gradient span from the start colour to the end colour.
     * SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge is not styled.
     */
    public static SpannableStringBuilder getRadiusGradientSpan(String result, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
        LinearGradientFontSpan span = new LinearGradientFontSpan(start, end);

        spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @OnClick({R.id.top_back, R.id.tv_day_price, R.id.rl_open, R.id.rl_try})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // The expiry label acts as a buy button only while the app's vip type is "0"; for any
            // other type the tap does nothing.
            case R.id.tv_day_price:
                if (MyApplication.getInstances().getVipType().equals("0")) {
                    intent = new Intent(VipActivity.this, PayActivity.class);
                    intent.putExtra("pay", "year");
                    intent.putExtra("vip_id", vip_id);

                    intent.putExtra("des", des);
                    startActivity(intent);
                    is_open_vip = true;
                }
                break;
            case R.id.rl_open:
                intent = new Intent(VipActivity.this, PayActivity.class);
                intent.putExtra("pay", "year");
                intent.putExtra("vip_id", vip_id);
                intent.putExtra("des", des);
                startActivity(intent);
                // Records that the full plan was launched, so the purchase event knows to relabel
                // the button.
                is_open_vip = true;

                break;
            case R.id.rl_try:
                // experience_switch stays null until getVipInfo returns, so a tap before that
                // skips this check and launches the trial.
                if (!TextUtils.isEmpty(experience_switch) && experience_switch.equals("0")) {
                    CommonUtils.setWorning(this, "VIP体验会员只能参与一次");
                    return;
                }
                intent = new Intent(VipActivity.this, PayActivity.class);
                intent.putExtra("pay", "day");
                intent.putExtra("vip_id", experience_vip_id);
                intent.putExtra("des", des);
                startActivity(intent);
                is_open_vip = false;
                break;
        }

    }


    /**
     * Refetches the info on purchase success. is_open_vip was set when the payment screen opened,
     * so after a trial only getVipInfo can change the label.
     */
    @Subscribe
    public void event(VipBuySuccessEvent event) {
        getVipInfo();
        if (is_open_vip) {
            tvNowOpen.setText("立即续费");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True after the full plan was launched and false after the trial. It starts as false.
     */
    boolean is_open_vip;
}
