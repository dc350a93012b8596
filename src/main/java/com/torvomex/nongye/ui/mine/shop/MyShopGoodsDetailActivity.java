/*
 * Shows the details of one listing in one of two modes, chosen in initData from the launching
 * Intent. When an invite_tenders_id extra is present, it loads a purchase request through
 * invite_detail and hides the status toggle; otherwise it loads a sale entry by sale_id through
 * sale_detail. Both loads fill the same text views from the first element of the returned list.
 * The activity is registered on EventBus from initData until onDestroy, so publish events posted
 * meanwhile trigger a reload. The status toggle asks for confirmation in a dialog, calls
 * sale_status, posts SaleStatuesEvent and reloads.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PubPurchaseEvent;
import com.torvomex.nongye.eventbus.PubSaleSuccessEvent;
import com.torvomex.nongye.eventbus.SaleStatuesEvent;
import com.torvomex.nongye.models.home.factorysale.ProductRecommentDetailModel;
import com.torvomex.nongye.models.invite.InviteDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.PubSaleActivity;
import com.torvomex.nongye.ui.tenderer.BidPubPurchaseActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ShareManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyShopGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_state_tip)
    TextView tvStateTip;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_brand_tip)
    TextView tvBrandTip;
    @BindView(R.id.tv_number_tip)
    TextView tvNumberTip;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;

    /**
     * Sale id taken from the launching Intent; it is used for the detail request, for the status
     * request and as the goods_id extra when editing.
     */
    private String sale_id;
    /**
     * Last sale record loaded by getData; sharing and the status dialog read it, so both need a
     * completed sale load.
     */
    private ProductRecommentDetailModel model;
    private Intent intent;
    /**
     * Kept as a field so the button listeners created in down() can dismiss it.
     */
    private NormalDialog dialog;
    /**
     * A non-empty value puts the whole screen into purchase mode, both for loading and for
     * choosing the edit target.
     */
    private String invite_tenders_id;
    private InviteDetailModel inviteDetailModel;


    /**
     * The layout must be set and bound before initData, because initData writes to the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_goods_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    /**
     * The mode test uses TextUtils.isEmpty, so a missing extra and an empty extra both select the
     * sale branch.
     */
    @Override
    protected void initData() {
        tvTitle.setText("商品详情");
        EventBus.getDefault().register(this);
        sale_id = getIntent().getStringExtra("sale_id");
        invite_tenders_id = getIntent().getStringExtra("invite_tenders_id");
        if (!TextUtils.isEmpty(invite_tenders_id)) {
            getPurchaseDetail();
            // The status toggle is hidden here because it works only on sale entries, through
            // sale_status and the sale model.
            llDown.setVisibility(View.GONE);
        } else {
            getData();
        }
    }

    //求购
    private void getPurchaseDetail() {
        // The request parameters start from MapUtils.createMapWithToken, and the id is then added
        // to that map.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("invite_tenders_id", invite_tenders_id);
        Observable<HttpResult<List<InviteDetailModel>>> ob = Api.getDefault().invite_detail(map);
        // The request is passed along with lifecycleSubject and ActivityLifeCycleEvent.DESTROY,
        // tying the subscription to this activity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteDetailModel>>(this) {
            @Override
            protected void _onNext(List<InviteDetailModel> models) {
                // Only the first element of the returned list is shown.
                inviteDetailModel = models.get(0);
                tvCate.setText(inviteDetailModel.getCategory_name());
                tvPrice.setText(inviteDetailModel.getUnit_price());
                tvRule.setText(inviteDetailModel.getQuality());
                tvNum.setText(inviteDetailModel.getNumber());
                tvAddress.setText(inviteDetailModel.getAddress());
                // In purchase mode the brand row is relabelled and shows the period: begin A and
                // end B appear as A——B.
                tvBrandTip.setText("期限");
                tvBrand.setText(inviteDetailModel.getBegin_time() + "——" + inviteDetailModel.getEnd_time());
            }
        }, "invite_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //供应
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);
        Observable<HttpResult<List<ProductRecommentDetailModel>>> ob = Api.getDefault().sale_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommentDetailModel>>(this) {
            @Override
            protected void _onNext(List<ProductRecommentDetailModel> models) {
                model = models.get(0);
                tvCate.setText(model.getCategory_name());
                tvPrice.setText(model.getUnit_price());
                tvBrand.setText(model.getBrand());
                tvRule.setText(model.getQuality());
                // The weight fills the number row in sale mode, where purchase mode uses
                // getNumber.
                tvNum.setText(model.getWeight());
                tvAddress.setText(model.getAddress());
                // Status "1" selects one label and icon, and any other value selects the other;
                // down() uses the same test, so both must change together.
                if (model.getSale_status().equals("1")) {
                    tvStateTip.setText("下架");
                    ivArrow.setImageResource(R.mipmap.icon_sold_out_new);
                } else {
                    tvStateTip.setText("上架");
                    ivArrow.setImageResource(R.mipmap.icon_putaway);
                }
            }
        }, "sale_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.top_back, R.id.iv_share, R.id.ll_edit, R.id.ll_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                this.finish();
                break;
            case R.id.iv_share:
                // The share data always comes from the sale model, whichever mode the screen is
                // in.
                ShareManager.getInstance().init(this, model.getShare_url(), model.getShare_title(), model.getShare_desc());
                ShareManager.getInstance().share();
                break;
            case R.id.ll_edit:
                // The edit target follows the same mode test as initData; the sale branch passes
                // the id under the key goods_id, not sale_id.
                if (!TextUtils.isEmpty(invite_tenders_id)) {
                    intent = new Intent(this, BidPubPurchaseActivity.class);
                    intent.putExtra("invite_tenders_id", invite_tenders_id);
                } else {
                    intent = new Intent(this, PubSaleActivity.class);
                    intent.putExtra("goods_id", sale_id);
                }
                startActivity(intent);
                break;
            case R.id.ll_down:
                down();
                break;
        }
    }

    /**
     * Reloads the sale detail whenever a PubSaleSuccessEvent is posted while this screen is
     * registered.
     */
    @Subscribe
    public void event(PubSaleSuccessEvent event) {
        getData();
    }

    /**
     * Reloads the purchase detail whenever a PubPurchaseEvent is posted while this screen is
     * registered.
     */
    @Subscribe
    public void event(PubPurchaseEvent event) {
        getPurchaseDetail();
    }

    /**
     * Builds a confirmation dialog at 80% of the width and 30% of the height. Cancel only
     * dismisses it; confirm dismisses it and then sends the status request.
     */
    private void down() {
        dialog = new NormalDialog(this);
        dialog.widthScale(0.8f);
        dialog.heightScale(0.3f);
        // The prompt text is chosen by the same status test that sets the label in getData.
        if (model.getSale_status().equals("1")) {
            dialog.content("是否下架该产品").contentTextSize(16).style(1).titleTextSize(18);
        } else {
            dialog.content("是否上架该产品").contentTextSize(16).style(1).titleTextSize(18);
        }

        dialog.btnText("取消", "确认");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                downDale();
            }
        });
        dialog.show();

    }

    /**
     * Sends only the sale id, with no target status in the request; the screen then reloads to
     * show the status returned by the server.
     */
    private void downDale() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().sale_status(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                CommonUtils.setSuccessNoFinish(MyShopGoodsDetailActivity.this, "操作成功!");
                // Posts SaleStatuesEvent so other registered subscribers can react, then fetches
                // the detail again to refresh the label and icon.
                EventBus.getDefault().post(new SaleStatuesEvent());
                getData();
            }
        }, "sale_status", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it, EventBus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
