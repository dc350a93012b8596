/*
 * Loads and shows one company's details for the id passed in the "id" intent extra. initData reads
 * the id, sets up pull-to-refresh with a one-second delayed reload, and then calls getData.
 * getData sends company_id to the detail_brand endpoint and fills the text views and a circular
 * logo from the first element of the result. Both success and failure hide the progress bar and
 * stop the refresh spinner. detail keeps the last company loaded, so a later empty response
 * redraws the earlier values.
 */
package com.torvomex.nongye.ui.home.famous_company;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.enity.BrandDetailModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;

public class FamousCompanyDetailActivity extends BaseActivity {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    @BindView(R.id.supply_detail_progress)
    ProgressBar progressBar;
    @BindView(R.id.detail_company)
    TextView detailCompany;
    @BindView(R.id.detail_img)
    ImageView detailImg;
    @BindView(R.id.detail_rz)
    TextView detailRz;
    @BindView(R.id.detail_place)
    TextView detailPlace;
    @BindView(R.id.detail_scope)
    TextView detailScope;
    @BindView(R.id.detail_address)
    TextView detailAddress;
    @BindView(R.id.detail_phone)
    TextView detailPhone;
    @BindView(R.id.detail_jj)
    TextView detailJj;

    /**
     * Last company received; stays null until a response with at least one element arrives.
     */
    private BrandDetailModel detail;
    /**
     * Company id from the launching screen's "id" extra, sent as company_id on every request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        swipe.setDistanceToTriggerSync(PxDp.dip2px(this, 25));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipe.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Handler created on the main thread; the reload runs 1000 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
        swipe.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        getData();
    }

    @OnClick({R.id.title_back, R.id.detail_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Clicks on the logo are bound but have no action.
            case R.id.detail_img:
                break;
        }
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", id);
        Observable<HttpResult<List<BrandDetailModel>>> ob = Api.getDefault().detail_brand(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BrandDetailModel>>(this) {
            @Override
            protected void _onNext(List<BrandDetailModel> ls) {
                // Only the first element is used; an empty list leaves detail unchanged.
                if (ls.size() > 0) {
                    detail = ls.get(0);
                }
                // The progress bar is hidden after the first response of any kind; later reloads
                // show only the swipe spinner.
                if (progressBar.getVisibility() == View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                // nothing to show when the first response holds no company
                if (detail == null) {
                    swipe.setRefreshing(false);
                    return;
                }
                // Logo is cropped to a circle, cached on disk with DiskCacheStrategy.ALL, and
                // replaced by ic_default_cir if loading fails.
                Glide.with(FamousCompanyDetailActivity.this).load(detail.getCom_logo()).apply(RequestOptions.bitmapTransform(
                        new CropCircleTransformation(FamousCompanyDetailActivity.this))).diskCacheStrategy(
                        DiskCacheStrategy.ALL).error(R.mipmap.ic_default_cir).into(detailImg);
                swipe.setRefreshing(false);
                detailCompany.setText(detail.getComname());
                // Province and city are joined with no separator between them.
                detailPlace.setText(detail.getProvince() + detail.getCity());
                detailScope.setText(detail.getBusiness());
                detailAddress.setText(detail.getAddress());
                detailPhone.setText(detail.getMobile());
                detailJj.setText(detail.getCom_desc());
            }

            @Override
            public void onError(Throwable e) {
                if (progressBar.getVisibility() == View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                swipe.setRefreshing(false);
                // String.valueOf keeps the log call working when the exception has no message.
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()), e);
                // When the network is up, the raw exception message is shown as the toast,
                // whatever the error type.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                }
            }
        }, "detail_brand", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
