/*
 * Shows the details of one purchase demand, chosen by the "id" intent extra. It loads the record
 * from the purchaseDetail endpoint and fills the text views, the collect toggle, the contact phone
 * and the share fields from the first list item. The "page" extra decides what the top-right
 * control does: with "home" it opens a share board, and with any other value it launches
 * EditDemandActivity. A collect tap posts to the collect endpoint and then reloads the detail, and
 * a MyDemandEvent from EventBus also reloads it. Share outcomes come back through the
 * UMShareListener methods here, which award points and show toasts for a subset of platforms.
 */
package com.torvomex.nongye.ui.supply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.MyDemandEvent;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.models.supply.IsCollectModel;
import com.torvomex.nongye.models.supply.PurchaseDetailModel;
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

import java.util.List;
import java.util.Map;

import rx.Observable;

public class DemandDetailActivity extends BaseActivity implements UMShareListener {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.item_call)
    LinearLayout itemCall;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.ln_call)
    LinearLayout lnCall;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.item_pro)
    TextView itemPro;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.item_thd)
    TextView itemThd;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_detail)
    TextView itemDetail;
    @BindView(R.id.item_company)
    TextView itemCompany;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.ln_nomy)
    LinearLayout lnNomy;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    private RecyclerArrayAdapter<PurchaseDetailModel> adapter;
    /**
     * Detail id from the "id" extra. It is sent as "id" to the detail request and as "object_id"
     * to the collect requests, and it is forwarded to EditDemandActivity.
     */
    private String id;
    /**
     * Value of the "page" extra. Both initData and onViewClicked call equals on it, so the extra
     * must be present.
     */
    private String page;
    private String user_id;
    /**
     * Set from the latest detail response and null until the first one arrives; passed as is to
     * the call helper.
     */
    private String phoneNum;
    private ShareAction mShareAction;

    //分享内容
    private String share_title = null;
    /**
     * These three share fields are filled by getData and read when a platform is tapped on the
     * share board, so a tap uses whatever the last response held.
     */
    private String share_desc = null;
    private String share_url = null;
    private UMShareListener mShareListener;
    /**
     * Never reassigned in this class, so every detail request sends "0" as is_edit.
     */
    private String params_isEdit = "0"; //是否编辑状态
    /**
     * Holds the first element of the latest non-empty response; here it is read only for the
     * bottom tip.
     */
    private PurchaseDetailModel purchaseDetailModel;//数据model

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
        // Binding must happen before initData, because initData writes to tvTitle, ivShare and
        // tvEdit, which are set by DemandDetailActivity_ViewBinding.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("产品详情");
        id = getIntent().getStringExtra("id");
        page = getIntent().getStringExtra("page");
        // Paired with the unregister in onDestroy, so event() stops being delivered once the
        // activity is gone.
        EventBus.getDefault().register(this);
        //判断是否显示分享按钮
        if (page.equals("home")) {
            ivShare.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
        }
        //userid
        user_id = MyApplication.getInstances().getUserId_2();
        // This runs before share_url is set. The share board can therefore be opened before the
        // detail response arrives, and UMWeb would then get a null URL.
        getData();
        //分享
        mShareAction = new ShareAction(this)
                //分享平台顺序
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The two copy entries only show a toast. Every other platform shares a
                        // web link built from the share_* fields that the last detail response
                        // set.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            //复制文本按钮
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            //复制链接按钮
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb(share_url);
                            Log.e("测试url", String.valueOf(share_url));
                            web.setTitle(share_title);//标题
                            web.setDescription(share_desc);//描述
                            // The thumbnail is always the launcher icon, never an image from the
                            // detail record.
                            UMImage thumb_image = new UMImage(DemandDetailActivity.this, R.mipmap.ic_launcher);
                            web.setThumb(thumb_image);  //缩略图

                            // A fresh ShareAction is built for the chosen platform with this
                            // activity as callback, so outcomes arrive in onResult, onError or
                            // onCancel.
                            new ShareAction(DemandDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media).setCallback(DemandDetailActivity.this).share();
                        }
                    }
                });

    }

    /**
     * 判断是否收藏
     */
    private void getIsCollect() {
        // Sends the same object_id and object_type "2" pair as collect(). Only the first list
        // element is read: status "1" selects the toggle with "取消收藏", and anything else unselects
        // it with "收藏".
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("object_id", id);
        params.put("object_type", "2");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that platforms returning through an activity
        // result can complete their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads on every MyDemandEvent; no field of the event is read.
     */
    @Subscribe
    public void event(MyDemandEvent event) {
        //刷新数据
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取详情数据
     */
    private void getData() {
        // Sends the token map plus id and is_edit. On a non-empty list the views come from the
        // first element. An empty list leaves the views and the cached fields unchanged.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", id);
        params.put("is_edit", params_isEdit); //是否编辑状态
        Observable<HttpResult<List<PurchaseDetailModel>>> ob = Api.getDefault().purchaseDetail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseDetailModel>>(this) {
            @Override
            protected void _onNext(List<PurchaseDetailModel> ls) {
                if (ls.size() > 0) {
                    purchaseDetailModel = ls.get(0);

                    itemPro.setText(ls.get(0).getCategory_name());
                    itemTime.setText(ls.get(0).getCreate_time());
                    itemCount.setText(ls.get(0).getMass());
                    // Joins the parts with single spaces, e.g. "A", "B", "C" gives "A B C". String
                    // concatenation turns a null part into the text "null".
                    itemThd.setText(ls.get(0).getProvince() + " " + ls.get(0).getCity() + " " + ls.get(0).getDistrict());
                    itemCompany.setText(ls.get(0).getCompany_name());
                    itemName.setText(ls.get(0).getContact_user());
                    itemDetail.setText(ls.get(0).getQua_mark());
                    // A null is_collect is treated as not collected; only the exact value "1"
                    // gives the collected state and label.
                    if (ls.get(0).getIs_collect() != null) {
                        if (!ls.get(0).getIs_collect().equals("1")) {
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
                    //底部提示
                    if (!TextUtils.isEmpty(purchaseDetailModel.getTip())) {
                        tvBottomTip.setText(purchaseDetailModel.getTip());
                    }
                    // Overwritten on every successful reload, so calls and shares use the latest
                    // values.
                    phoneNum = ls.get(0).getContact_phone();
                    share_title = ls.get(0).getShare_title();
                    share_desc = ls.get(0).getShare_desc();
                    share_url = ls.get(0).getShare_url();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The default handling runs first, then the adapter is cleared only if one has
                // been assigned.
                super.onError(e);
                if (adapter != null) {
                    adapter.clear();
                }
            }
        }, "purchaseDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    @OnClick({R.id.collect, R.id.item_call, R.id.rl_share, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_share:
                if (page.equals("home")) {
                    //分享面板
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    mShareAction.open(config);
                } else {
                    //编辑
                    if (!CommonUtils.getInstance().isContainer(this, "supply/purchase_edit")) {
                        Intent intent = new Intent(this, EditDemandActivity.class);
                        intent.putExtra("id", id);

                        startActivity(intent);
                    }
                }

                break;
            case R.id.collect:
                // Both collect and call proceed only when isLogin returns true.
                if (CommonUtils.getInstance().isLogin(this)) {
                    collect();
                }

                break;
            case R.id.item_call:
                if (CommonUtils.getInstance().isLogin(this)) {
                    // phoneNum is still null if this is tapped before the first detail response.
                    CommonUtils.getInstance().call(this, phoneNum);
                }

                break;
        }
    }


    /**
     * 收藏
     */
    private void collect() {
        // Uses the same parameters as getIsCollect. On success the response list is ignored and
        // the detail is reloaded, so the label changes only through is_collect in that reload, not
        // by toggling locally.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("object_id", id);
        params.put("object_type", "2");
        Observable<HttpResult<List<CollectModel>>> ob = Api.getDefault().collect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CollectModel>>(this) {
            @Override
            protected void _onNext(List<CollectModel> ls) {

                getData();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is not called, so the progress dialog is dismissed here. With no
                // network the toast asks the user to check it; an ApiException shows its own
                // message; anything else shows the generic collect-failure text.
                dismissProgressDialog();
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("收藏失败");
                }
            }
        }, "collect", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // WEIXIN_FAVORITE is matched by enum name; it shows the collect-success toast and awards
        // no points.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            ToastUtils.getInstance().toastShow("收藏成功");
        } else {
            // Any platform outside this exclusion list awards integral "17" and shows a success
            // toast. WEIXIN, WEIXIN_CIRCLE, QQ and QZONE from the display list are all outside it,
            // so each completed share from this board awards points.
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
                AddIntegral.getInstance().addIntegral(this, "17");
                ToastUtils.getInstance().toastShow("分享成功");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // The same exclusion list as onResult; both must change together, or a platform could
        // award points without showing a failure toast, or the reverse.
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

            ToastUtils.getInstance().toastShow("分享失败");
        }

    }

    /**
     * A cancelled share shows nothing and awards nothing.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }


}
