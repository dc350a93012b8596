/*
 * Shows the details of one supply listing, fetched by the id in the launching intent. A logged-in
 * user can call the supplier, favourite the listing, and either share it or open its editor,
 * depending on the page extra. initData wires the views, the quality list adapter and the share
 * board, then calls getData. getData fills the screen from the first response element and stores
 * the phone number and share fields that the click handlers and the share board read later.
 * getData runs again after a favourite request succeeds, after the editor returns RESULT_OK, and
 * on every FindSupplyDetailEvent while the activity is registered on EventBus.
 */
package com.torvomex.nongye.ui.supply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.FindSupplyDetailEvent;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.models.supply.IsCollectModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.supply.FindSupplyDetailHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Holds the loaded DetailModel and values copied out of it. These fields keep their defaults until
 * the first non-empty detail response arrives, so a call or share made before then sees null data.
 */
public class SupplyDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.item_cj)
    TextView itemCj;
    @BindView(R.id.item_cd)
    TextView itemCd;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.item_jhd)
    TextView itemJhd;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_company)
    TextView itemCompany;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.item_call)
    LinearLayout itemCall;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.item_pro)
    TextView itemPro;
    @BindView(R.id.ln_cd)
    RelativeLayout lnCd;
    @BindView(R.id.ln_cj)
    RelativeLayout lnCj;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.ln_nomy)
    LinearLayout lnNomy;
    @BindView(R.id.ln_call)
    LinearLayout lnCall;
    @BindView(R.id.rl_company_info)
    RelativeLayout rl_company_info;
    @BindView(R.id.item_detail)
    TextView itemDetail;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    /**
     * Backs the quality-detail list, with each row built by FindSupplyDetailHolder. getData
     * replaces its contents with clear followed by addAll.
     */
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter;

    /**
     * Listing id from the "id" extra. It is sent as id in the detail request, as object_id in the
     * collect request, and forwarded to the editor.
     */
    private String id;
    /**
     * First element of the last non-empty detail response.
     */
    private DetailModel detailModel;
    /**
     * Number that the call button passes to CommonUtils.call; it is set only by a successful
     * detail load.
     */
    private String phoneNum;
    /**
     * Extra that chooses the top-right action. "home" shows the share icon, and any other value
     * shows the edit text; rl_share clicks follow the same split.
     */
    private String page;
    /**
     * Title, description and URL are copied from the detail response at the end of getData. They
     * are read when the share board builds a web share.
     */
    private String share_title = null;
    private String share_desc = null;
    private String share_url = null;


    /**
     * Views are bound before initData because initData writes to tvTitle, ivShare and other bound
     * fields immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("产品详情");
        id = getIntent().getStringExtra("id");
        page = getIntent().getStringExtra("page");
        // Registered here and unregistered in onDestroy; while registered, every
        // FindSupplyDetailEvent reloads the detail.
        EventBus.getDefault().register(this);
        if (page.equals("home")) {
            ivShare.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
        }
        // Returning false stops the list from scrolling vertically on its own, so its rows move
        // only with the layout that contains them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Draws a 1 px divider in the line colour with no side padding; setDrawLastItem also puts
        // one under the final row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.line), 1, 0, 0);
        itemDecoration.setDrawLastItem(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindSupplyDetailHolder(parent);
            }
        });
        // The listener holds the activity weakly and is attached to every share that the board
        // starts.
        mShareListener = new CustomShareListener(this);
        // The board lists four platforms. Picking one goes to the click callback, which chooses
        // the kind of share by the platform's label or media type.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Copy buttons are recognised by their label and only show a toast;
                        // nothing is shared for them.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(SupplyDetailActivity.this).withText("来自分享面板标题").setPlatform(share_media).setCallback(mShareListener).share();
                        } else {
                            // share_url comes from the detail response and stays null until the
                            // detail has loaded.
                            UMWeb web = new UMWeb(share_url);
                            Log.e("测试url", String.valueOf(share_url));
                            web.setTitle(share_title);//标题
                            web.setDescription(share_desc);//描述
                            // The thumbnail is always the app launcher icon, not an image of the
                            // listing.
                            web.setThumb(new UMImage(SupplyDetailActivity.this, R.mipmap.ic_launcher));
                            new ShareAction(SupplyDetailActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    }
                });
        // The load runs last because its response handler fills the adapter and sets the share
        // fields that the board reads, so both must exist first.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the listing with the token map plus id and is_edit "0", then fills the screen from
     * the first list element. An empty list leaves every view unchanged. The subscription is
     * tagged "detail" and tied to the DESTROY lifecycle event.
     */
    private void getData() {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", id);
        params.put("is_edit", "0");
        Observable<HttpResult<List<DetailModel>>> ob = Api.getDefault().detail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel>>(this) {
            @Override
            protected void _onNext(List<DetailModel> ls) {
                // Only the first element is used; any further elements are ignored.
                if (ls.size() > 0) {
                    detailModel = ls.get(0);
                    itemPro.setText(ls.get(0).getSupply_detail().getCategory_name()); //题目
                    itemCj.setText(ls.get(0).getSupply_detail().getPro_company());  //产家
                    itemCd.setText(ls.get(0).getSupply_detail().getPro_address()); //产地
                    itemTime.setText(ls.get(0).getSupply_detail().getCreate_time()); //时间
                    itemPrice.setText(ls.get(0).getSupply_detail().getPrice()); //价格
                    itemCount.setText(ls.get(0).getSupply_detail().getMass());  //数量
                    // Province, city and district are joined with no separator, so parts A, B and
                    // C display as ABC.
                    itemJhd.setText(ls.get(0).getSupply_detail().getProvince() + ls.get(0).getSupply_detail().getCity() + ls.get(0).getSupply_detail().getDistrict());
                    // The supplier name appears only when company_id is not "0"; for "0" the whole
                    // company block is hidden. Nothing in this activity makes the block visible
                    // again on a later reload.
                    if (!detailModel.getSupply_detail().getCompany_id().equals("0")) {  //company_id 不为 0 时才显示供应者信息
                        itemCompany.setText(ls.get(0).getSupply_detail().getSupplier());
                    } else {
                        rl_company_info.setVisibility(View.GONE);
                    }
                    itemName.setText(ls.get(0).getSupply_detail().getRealname());
                    itemDetail.setText(ls.get(0).getSupply_detail().getQua_mark());
                    // A null is_collect counts as not collected. Only the exact string "1" selects
                    // the button and shows the cancel label.
                    if (ls.get(0).getSupply_detail().getIs_collect() != null) {
                        if (!ls.get(0).getSupply_detail().getIs_collect().equals("1")) {
                            collect.setSelected(false);
                            collectText.setText("收藏");
                        } else {
                            collect.setSelected(true);
                            collectText.setText("取消收藏");
                        }
                    } else {
                        collect.setSelected(false);
                        collectText.setText("收藏");
                    }
                    // 判断产地产家谁显示
                    if (ls.get(0).getSupply_detail().getCategory_name().equals("小麦") || ls.get(0).getSupply_detail().getCategory_name().equals("玉米")) {
                        lnCd.setVisibility(View.VISIBLE);
                        lnCj.setVisibility(View.GONE);
                    } else {
                        lnCd.setVisibility(View.GONE);
                        lnCj.setVisibility(View.VISIBLE);
                    }
                    // Old rows are replaced only when the new quality list has rows; otherwise the
                    // empty view is shown.
                    if (ls.get(0).getQuality_detail().size() > 0) {
                        adapter.clear();
                        adapter.addAll(ls.get(0).getQuality_detail());
                        recyclerView.setFocusable(false);
                    } else {
                        recyclerView.showEmpty();
                    }
                    //底部提示
                    if (!TextUtils.isEmpty(detailModel.getSupply_detail().getTip())) {
                        tvBottomTip.setText(detailModel.getSupply_detail().getTip());
                    }
                    // These values are copied last, so the call button and the share board see
                    // them only after a successful load.
                    phoneNum = ls.get(0).getSupply_detail().getPhone(); //电话号码
                    share_title = ls.get(0).getSupply_detail().getShare_title();
                    share_desc = ls.get(0).getSupply_detail().getShare_desc();
                    share_url = ls.get(0).getSupply_detail().getShare_url();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                adapter.clear();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                }
            }
        }, "detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Call and favourite clicks do nothing unless CommonUtils reports a logged-in user; back just
     * finishes the activity.
     */
    @OnClick({R.id.top_back, R.id.item_call, R.id.collect, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.item_call:
                if (CommonUtils.getInstance().isLogin(this)) {
                    CommonUtils.getInstance().call(this, phoneNum);
                }
                break;
            case R.id.collect:
                if (CommonUtils.getInstance().isLogin(this)) {
                    collect();
                }
                break;

            case R.id.rl_share:
                // The same rl_share view acts as the share button on "home" and as the edit button
                // everywhere else, matching the icons set in initData.
                if (page.equals("home")) {
                    //分享
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    mShareAction.open(config);
                } else {
                    //编辑
                    if (!CommonUtils.getInstance().isContainer(this, "supply/supply_edit")) {
                        Intent intent = new Intent(this, EditSupplyActivity.class);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, 1000);
                    }
                }
                break;
        }
    }

    private void getIsCollect() {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("object_id", id);
        params.put("object_type", "1");
        Observable<HttpResult<List<IsCollectModel>>> ob = Api.getDefault().iscollect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IsCollectModel>>(this) {
            @Override
            protected void _onNext(List<IsCollectModel> ls) {
                if (!ls.get(0).getStatus().equals("1")) {
                    collect.setSelected(false);
                    collectText.setText("收藏");
                } else {
                    collect.setSelected(true);
                    collectText.setText("取消收藏");
                }
            }
        }, "iscollect", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Sends the same collect request whether the button is selected or not. The button is never
     * flipped locally; after success, getData rebuilds it from the server's is_collect.
     */
    private void collect() {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("object_id", id);
        params.put("object_type", "1");
        Observable<HttpResult<List<CollectModel>>> ob = Api.getDefault().collect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CollectModel>>(this) {
            @Override
            protected void _onNext(List<CollectModel> ls) {
                getData();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the button stays as it was. The toast choice follows getData's error
                // handler but ends with a favourite-failed message.
                dismissProgressDialog();
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("收藏失败");
                    }
                }
            }
        }, "collect", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Delivered on the main thread, so getData can start its request and update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(FindSupplyDetailEvent event) {
        getData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1000 reloads the detail. Every other result, including a
        // cancelled edit, is forwarded to the share SDK so it can finish shares that return
        // through an activity result.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            getData();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /*分享*/
    private UMShareListener mShareListener;
    /**
     * Built once in initData with its display list and click callback; each rl_share click on home
     * reopens it with a new board config.
     */
    private ShareAction mShareAction;


    /**
     * 自定义分享的Listener
     */
    private class CustomShareListener implements UMShareListener {

        private WeakReference<SupplyDetailActivity> mActivity;

        private CustomShareListener(SupplyDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favourite to WEIXIN_FAVORITE is matched by enum name and shows a saved toast
            // without awarding points.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.getInstance().toastShow("收藏成功");
            } else if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // Any platform outside the excluded list earns points through AddIntegral with
                // code "17" before the success toast.
                AddIntegral.getInstance().addIntegral(SupplyDetailActivity.this, "17");
                ToastUtils.getInstance().toastShow("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Uses the same exclusion list as onResult; failures on the excluded platforms show no
            // toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // The toast prints the platform enum, so a QQ failure shows "QQ 分享失败啦".
                Toast.makeText(SupplyDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.e("测试分享", String.valueOf(t.getMessage()));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
