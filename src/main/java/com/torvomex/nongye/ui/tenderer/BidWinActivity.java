/*
 * Shows the details of one won tender, chosen by the "invite_tenders_id" extra of the launching
 * Intent. onCreate binds the views and calls initData, which sets the title and the button's
 * default style before calling getData. getData sends a token-bearing map to invite_detail, stores
 * the first returned element in model and fills the header, the badges and the detail fields from
 * it. model is the state the methods share: onViewClicked reads it for the call, shop and share
 * actions and ignores every tap except back until it is set. requestAttention sends a follow
 * request for the model's shop and, on success, reloads the screen through getData.
 */
package com.torvomex.nongye.ui.tenderer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.invite.InviteDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class BidWinActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_similier)
    TextView tvSimilier;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_history_count)
    TextView tvHistoryCount;
    @BindView(R.id.iv_go_shop)
    ImageView ivGoShop;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.fb_btn)
    FancyButton fbBtn;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_detailed_catename)
    TextView tvDetailedCatename;
    @BindView(R.id.tv_detailed_number)
    TextView tvDetailedNumber;
    @BindView(R.id.tv_detailed_price)
    TextView tvDetailedPrice;
    @BindView(R.id.tv_detailed_quality)
    TextView tvDetailedQuality;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_detailed_time)
    TextView tvDetailedTime;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_state)
    ImageView iv_state;//是否已处理标示
    /**
     * Null until the first invite_detail response arrives; click handlers that read it ignore taps
     * until then.
     */
    private InviteDetailModel model;
    /**
     * Holds the "invite_tenders_id" Intent extra, or null when the extra is missing; getData puts
     * it into the request map unchanged.
     */
    private String invite_tenders_id;
    private NormalDialog logindialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_win);
        // Binding must come before initData, because initData writes to tvTitle and fbBtn, which
        // are null until ButterKnife assigns them.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        invite_tenders_id = getIntent().getStringExtra("invite_tenders_id");
        tvTitle.setText("中标详情");
        // Sets a default border colour that getData replaces whenever the response carries a
        // non-empty level_color.
        fbBtn.setBorderColor(Color.parseColor("#" + "e14f00"));
        fbBtn.setBorderWidth(2);// 边框宽度
        fbBtn.setPadding(10, 0, 10, 0);// 内边距

        getData();
    }

    /**
     * Fetches the detail list and fills the screen from its first element; an empty list leaves the
     * screen unfilled.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("invite_tenders_id", invite_tenders_id);
        Observable<HttpResult<List<InviteDetailModel>>> ob = Api.getDefault().invite_detail(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteDetailModel>>(this) {
            @Override
            protected void _onNext(List<InviteDetailModel> ls) {
                // A null or empty list returns before model is assigned, so model keeps its
                // previous value (null on the first load) and the views keep their layout
                // defaults.
                if (ls == null || ls.isEmpty()) {
                    return;
                }
                model = ls.get(0);
                tvHistoryCount.setText("历史招标：" + model.getHistory_count());
                tvCompanyName.setText(model.getComname());
                // Only a usertype of "2" picks the firm icon; any other value gets the personal
                // icon.
                if (model.getUsertype().equals("2")) {
                    ivPerson.setImageResource(R.mipmap.firm_selected);
                } else {
                    ivPerson.setImageResource(R.mipmap.personage);
                }
                // Only "0" shows the disabled VIP icon; any other value, such as "1", shows the
                // selected one.
                if (model.getUser_vip_status().equals("0")) {
                    ivVip.setImageResource(R.mipmap.vip_disable);
                } else {
                    ivVip.setImageResource(R.mipmap.vip_selected);
                }
                // This visibility is provisional, because the shop_status block further down runs
                // later and sets fbBtn's visibility again, which decides the final state.
                if (!TextUtils.isEmpty(model.getLevel_title())) {
                    fbBtn.setText(model.getLevel_title());
                } else {
                    fbBtn.setVisibility(View.GONE);
                }
                // level_color is stored without the leading '#', so "e14f00" becomes "#e14f00"
                // here; Color.parseColor throws IllegalArgumentException on a string it cannot
                // parse.
                if (!TextUtils.isEmpty(model.getLevel_color())) {
                    fbBtn.setBorderColor(Color.parseColor("#" + model.getLevel_color()));
                    fbBtn.setTextColor(Color.parseColor("#" + model.getLevel_color()));
                }
                // A status of "2" shows the completed stamp, any other non-empty value hides it
                // but keeps its space (INVISIBLE), and an empty value leaves the layout default.
                if (!TextUtils.isEmpty(model.getTender_status())) {
                    if (model.getTender_status().equals("2")) {
                        iv_state.setImageResource(R.mipmap.tender_complete);
                    } else {
                        iv_state.setVisibility(View.INVISIBLE);
                    }
                }
                // A shop_status of "1" shows both the shop link and the level button; any other
                // value, empty or missing, hides both.
                if (!TextUtils.isEmpty(model.getShop_status())) {
                    if (model.getShop_status().equals("1")) {
                        ivGoShop.setVisibility(View.VISIBLE);
                        fbBtn.setVisibility(View.VISIBLE);
                    } else {
                        ivGoShop.setVisibility(View.GONE);
                        fbBtn.setVisibility(View.GONE);
                    }
                } else {
                    ivGoShop.setVisibility(View.GONE);
                    fbBtn.setVisibility(View.GONE);
                }

                tvDetailedCatename.setText(model.getCategory_name());
                tvDetailedNumber.setText(model.getNumber());
                tvDetailedPrice.setText(model.getUnit_price());
                tvDetailedQuality.setText(model.getQuality());
                tvDetailedAddress.setText(model.getAddress());
                // The begin and end values are joined with a double dash, so "a" and "b" display
                // as "a——b".
                tvDetailedTime.setText(model.getBegin_time() + "——" + model.getEnd_time());
            }
        }, "invite_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.iv_share, R.id.ll_attention, R.id.tv_similier, R.id.iv_go_shop, R.id.iv_call})
    public void onViewClicked(View view) {
        // model is null until the first invite_detail response, so every tap except back returns
        // here; this lets the cases below dereference model.
        if (model == null && view.getId() != R.id.top_back) {
            return;
        }
        // ll_attention and tv_similier are routed to this method but fall through to default, so
        // they do nothing here.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_call:
                // A null or empty phone number shows a toast and does not try to place a call.
                if (!TextUtils.isEmpty(model.getContact_phone())) {
                    CommonUtils.getInstance().call(this, model.getContact_phone());
                } else {
                    ToastUtils.getInstance().toastShow("号码不可用");
                }
                break;
            case R.id.iv_go_shop:
                Intent intent = new Intent(this, ShopDetailActivity.class);
                // ShopDetailActivity receives the shop under the "shop_id" extra.
                intent.putExtra("shop_id", model.getShop_id());
                startActivity(intent);

                break;
            case R.id.iv_share:
                // The current model's share URL, title and description are loaded into the
                // singleton on every tap, right before share() is called.
                ShareManager.getInstance().init(this, model.getShare_url(), model.getShare_title(), model.getShare_desc());
                ShareManager.getInstance().share();
                break;
            default:
                break;
        }
    }

    /**
     * Needs a non-null model for shop_id; on success it shows a message and calls getData, which
     * refetches the details and replaces model.
     */
    private void requestAttention() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("shop_id", model.getShop_id());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().shop_follow(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(BidWinActivity.this, "操作成功");
                getData();
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
