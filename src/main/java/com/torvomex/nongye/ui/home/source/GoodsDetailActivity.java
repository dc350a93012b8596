/*
 * Shows one goods-source record loaded by the "id" intent extra and lets the user pull to refresh
 * it, share it, call its contact, collect or uncollect it, or open it for editing. initData reads
 * the extras, picks which action views are visible from the "type" extra, wires pull-to-refresh,
 * fires the first getData request, builds the share board and then checks the storage-write
 * permission. getData fills the detail views and stores phoneNum, goodsDetailModel and the share_*
 * fields, which the call button, edit button and share-board callback read later at click time.
 * collect sends a toggle request and broadcasts MyReleaseActivityEvent on success. The activity
 * registers on EventBus in onCreate and unregisters in onDestroy, and every GoodsDetailEvent
 * received in between reloads the detail.
 */
package com.torvomex.nongye.ui.home.source;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.GoodsDetailEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.retrofit.enity.GoodsDetailModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.bonus_point.AddIntegral;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseGoodsActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 货源详情页
 */

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.supply_detail_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.supply_detail_progress)
    ProgressBar progressBar;

    /**
     * ln_nomy and ln_call are shown or hidden by the intentType branches in initData.
     */
    @BindView(R.id.ln_nomy)
    LinearLayout ln_nomy;
    @BindView(R.id.ln_call)
    LinearLayout ln_call;

    @BindView(R.id.collect)
    LinearLayout ln_collect;//收藏
    @BindView(R.id.collect_text)
    TextView tv_collect;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;

    /**
     * Record id from the "id" extra; getData sends it as "id" and collect sends it as "object_id",
     * so both requests target the same record. It is null when the extra is absent.
     */
    private String id;

    @BindView(R.id.item_no)
    TextView itemNo;
    @BindView(R.id.item_c)
    TextView itemC;
    @BindView(R.id.item_m)
    TextView itemM;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_type)
    TextView itemType;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_cx)
    TextView itemCx;
    @BindView(R.id.item_cc)
    TextView itemCc;
    @BindView(R.id.item_bcxx)
    TextView itemBcxx;
    @BindView(R.id.item_lxr)
    TextView itemLxr;

    @BindView(R.id.title_right)
    ImageView title_right;
    @BindView(R.id.title_right_edit)
    TextView title_right_edit;

    /**
     * Starts empty and is only replaced by a non-empty detail response, so the call button passes
     * an empty number until the first load succeeds.
     */
    private String phoneNum = "";

    //分享
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    /**
     * Value of the "type" extra, 0 when absent; it only selects which header and bottom views are
     * visible.
     */
    private int intentType;

    private String params_isEdit = "0";

    private NormalDialog dialog_call;
    /**
     * Null until a non-empty detail list arrives; the edit button does nothing while it is null.
     */
    private GoodsDetailModel goodsDetailModel;

    /**
     * The three share fields stay null until getData succeeds and are read each time a share-board
     * item is tapped, so a tap before loading builds the web link from null values.
     */
    private String share_title = null;
    private String share_desc = null;
    private String share_url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetail);
        // Binding must happen before initData, because initData immediately touches the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Registration is paired with the unregister in onDestroy; while registered,
        // GoodsDetailEvent posts reach onDataSynEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * 逻辑处理
     */
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        intentType = getIntent().getIntExtra("type", 0);
        // Visibility by type: 0, 2 and any unlisted value show ln_nomy, ln_call and the share icon
        // and hide the edit text; 1 hides all three and shows the edit text; 3 hides only ln_nomy.
        // For example, type 1 gives a header with only the edit action.
        if (intentType == 0) {
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        } else if (intentType == 1) {
            ln_nomy.setVisibility(View.GONE);
            ln_call.setVisibility(View.GONE);
            title_right.setVisibility(View.GONE);
            title_right_edit.setVisibility(View.VISIBLE);
        } else if (intentType == 2) {
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        } else if (intentType == 3) {
            ln_nomy.setVisibility(View.GONE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        } else {
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }

        // Pull distance of 25dp triggers a refresh, and the spinner travels from the top edge to
        // 40dp down.
        swipe.setDistanceToTriggerSync(PxDp.dip2px(this, 25));
        swipe.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the UI thread, so the reload runs there after a
                // one-second delay; the spinner keeps turning until getData's callbacks call
                // setRefreshing(false).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });
        swipe.setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright,
                R.color.color_red_light);

        // First load starts before the share action exists; this is harmless because the share
        // callback reads the share fields only when an item is tapped.
        getData();
        mShareListener = new CustomShareListener(this);
        // The share board lists exactly four platforms, and every tap goes through the callback
        // below rather than straight to a platform.
        mShareAction = new ShareAction(GoodsDetailActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Copy buttons are recognised by their display word and only show a toast;
                        // the SMS branch sends plain text only; all other platforms get a web link
                        // built from the loaded share title, description and URL with the app logo
                        // as thumbnail.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(GoodsDetailActivity.this)
                                    .withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {
                            UMWeb web = new UMWeb(share_url);
                            Log.e("测试url", String.valueOf(share_url));
                            web.setTitle(share_title);
                            web.setDescription(share_desc);
                            web.setThumb(new UMImage(GoodsDetailActivity.this, R.mipmap.logo_22));
                            new ShareAction(GoodsDetailActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });

        //检查存储写入权限
        checkPermission();
    }

    /**
     * Forwarding the result to the share API lets it finish a share after the target app returns,
     * which is what triggers the CustomShareListener callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(GoodsDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.title_back, R.id.title_right_edit, R.id.item_call,
            R.id.collect, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_edit://编辑按钮
                // Opens ReleaseGoodsActivity with type 2 and the loaded record's own id, so
                // editing is possible only after a detail response has been received.
                if (goodsDetailModel != null) {
                    Intent intent_edit = new Intent(this, ReleaseGoodsActivity.class);
                    intent_edit.putExtra("type", 2);
                    intent_edit.putExtra("id", goodsDetailModel.getId());
                    startActivity(intent_edit);
                }
                break;
            case R.id.title_right://分享按钮
                // BG_SHAPE_NONE draws the board's platform icons without a background shape.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
            case R.id.item_call://电话
                // Calling and collecting both go through isLogin first; if it returns false,
                // nothing else happens here.
                if (UserInfoUtils.getInstance().isLogin(this)) {
                    CommonUtils.getInstance().call(this, phoneNum);
                }
                break;
            case R.id.collect://收藏or取消收藏
                if (UserInfoUtils.getInstance().isLogin(this)) {
                    collect();
                }
                break;
        }
    }

    /**
     * 获取货源详情
     */
    private void getData() {

        // user_id is added only when a user id is known, so a logged-out request omits it; is_edit
        // is always sent as "0".
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("id", id);
        params.put("is_edit", "0");

        Observable<HttpResult<List<GoodsDetailModel>>> ob = Api.getDefault().goodsDetail(params);
        // The subscription is tagged "goodsDetail" and tied to the DESTROY event of
        // lifecycleSubject, so its lifetime follows this activity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsDetailModel>>(this) {
            @Override
            protected void _onNext(List<GoodsDetailModel> ls) {
                // The full-screen progress bar is shown only for the first load; each later
                // success or error just keeps it hidden.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                // Only a non-empty list changes anything, and only its first element is used for
                // the views, the phone number and the share fields.
                if (ls.size() > 0) {
                    goodsDetailModel = ls.get(0);
                    //将请求结果赋给View
                    swipe.setRefreshing(false);
                    itemNo.setText(ls.get(0).getOrder_number());
                    itemC.setText(ls.get(0).getFahuodi());
                    itemM.setText(ls.get(0).getMudidi());
                    itemTime.setText(ls.get(0).getCreated_time());
                    itemType.setText(ls.get(0).getCategory_name());
                    itemCount.setText(ls.get(0).getNumber());
                    itemPrice.setText(ls.get(0).getFreight());
                    itemCx.setText(ls.get(0).getCar_type_name());
                    itemCc.setText(ls.get(0).getCar_length_value());
                    itemBcxx.setText(ls.get(0).getRemark());
                    itemLxr.setText(ls.get(0).getRealname());
                    phoneNum = ls.get(0).getPhone();

                    // An is_collect of "1" shows the collected state and the uncollect label; null
                    // or any other value shows the plain collect label. The selected flag drives
                    // the button's look.
                    if (ls.get(0).getIs_collect() != null) {
                        if (!ls.get(0).getIs_collect().equals("1")) {
                            ln_collect.setSelected(false);
                            tv_collect.setText("收藏");
                        } else {
                            ln_collect.setSelected(true);
                            tv_collect.setText("取消收藏");
                        }
                    }else{
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }

                    // Share fields are overwritten on every successful load, so a refresh also
                    // refreshes what gets shared.
                    share_title = ls.get(0).getShare_title();
                    share_desc = ls.get(0).getShare_desc();
                    share_url = ls.get(0).getShare_url();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path clears both the progress bar and the refresh spinner, so a failed
                // pull does not leave the spinner running.
                dismissProgressDialog();
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                swipe.setRefreshing(false);
                // Throwable messages can be null, so the message is passed through String.valueOf.
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                // Connectivity is checked first: when offline the user sees a network hint instead
                // of the raw exception message.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                }
            }
        }, "goodsDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //收藏
    private void collect() {
        // The same request toggles the state; the response's collect_status reports the new state,
        // and object_type "3" is sent with every collect request.
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("object_id", id);
        params.put("object_type", "3");
        Observable<HttpResult<List<CollectModel>>> ob = Api.getDefault().collect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CollectModel>>(this) {
            @Override
            protected void _onNext(List<CollectModel> ls) {
                if (ls.size() > 0) {
                    // Status "1" means the record is now collected and shows a success toast; any
                    // other value switches back to the uncollected look without a toast.
                    if (ls.get(0).getCollect_status().equals("1")) {
                        ln_collect.setSelected(true);
                        tv_collect.setText("取消收藏");
                        ToastUtils.getInstance().toastShow("收藏成功");
                    } else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }

                    // Posted after every non-empty response, whether the record was collected or
                    // uncollected, so subscribers can reload their lists.
                    EventBus.getDefault().post(new MyReleaseActivityEvent("3"));
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                // Error messages in order: a network hint when offline, the server's message for
                // an ApiException, otherwise a generic collect-failure toast.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("收藏失败");
                }
            }
        }, "collect", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 自定义分享监听
     */
    private class CustomShareListener implements UMShareListener {

        /**
         * The toast in onError uses this weak reference, so it receives null as its context if the
         * activity has already been collected.
         */
        private WeakReference<GoodsDetailActivity> mActivity;

        private CustomShareListener(GoodsDetailActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform is matched by its enum name; a favourite-save result only shows the
            // collect-success toast and skips the points step.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.getInstance().toastShow("收藏成功");
            } else {
                // Platforms in this exclusion list get no points and no toast; for any other
                // platform a successful share calls AddIntegral and shows a share-success toast.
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

                    AddIntegral.getInstance().addIntegral(GoodsDetailActivity.this);

                    ToastUtils.getInstance().toastShow("分享成功");
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same exclusion list is used for failures: only non-excluded platforms show a
            // failure toast naming the platform and log the throwable's message.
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
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    com.umeng.socialize.utils.Log.e("测试throw", "throw:" + t.getMessage());
                    Log.e("测试分享", String.valueOf(t.getMessage()));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    //定义几个权限的处理
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(GoodsDetailActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拨打电话权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Reached through callback(this) for results tagged with request code 300; it only shows a
     * toast.
     */
    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限成功");
    }

    /**
     * Denial handler for results tagged with request code 300; it shows a toast and does not
     * retry.
     */
    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限失败");
    }

    private void checkPermission() {
        // Only storage-write permission is checked, and the request starts only when it is not yet
        // granted, so installs that already hold it skip the request and its toasts.
        int CheckSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (CheckSelfPermission != PackageManager.PERMISSION_GRANTED) {
            // callback(this) makes AndPermission look up this activity's annotated result methods,
            // and rationale(mRationaleListener) supplies the explanation dialog.
            AndPermission.with(this)
                    .requestCode(301)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(this)
                    .start();
        }
    }

    /**
     * subscribe to event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(GoodsDetailEvent event) {
        // Delivered on the main thread, so getData's view updates can run directly; each event
        // triggers a full reload.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate and stops GoodsDetailEvent
        // from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
