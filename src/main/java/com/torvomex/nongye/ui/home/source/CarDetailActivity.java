/*
 * Shows the details of one vehicle listing, loaded by the id passed in the launching intent, and
 * lets the user refresh it, share it, call the driver, mark it as a favorite or open it for
 * editing. initData sets which controls are visible from the intent's "type" extra, sets up
 * pull-to-refresh and the share board, then calls getData. getData puts the first element of the
 * carDetail reply into the views and also keeps the model, phone number and share text in fields
 * that the click handlers and the share board read later. collect sends a favorite request and
 * redraws the favorite button from the server's reply. EventBus registration in onCreate is paired
 * with unregistering in onDestroy, and each CarDetailEvent received in between reloads the page.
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
import com.torvomex.nongye.event.CarDetailEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.retrofit.enity.CarDetailModel;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.bonus_point.AddIntegral;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseCarActivity;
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
 * 用车详情页
 */

public class CarDetailActivity extends BaseActivity {


    /**
     * Hidden on the first reply, whether success or error; nothing here shows it again, so
     * refreshes rely on the swipe spinner alone.
     */
    @BindView(R.id.supply_detail_progress)
    ProgressBar progressBar;//加载指示器
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;//下拉刷新
    @BindView(R.id.supply_detail_scroll)
    NestedScrollView supplyDetailScroll;

    @BindView(R.id.title_right)
    ImageView title_right;
    @BindView(R.id.title_right_edit)
    TextView title_right_edit;
    /**
     * Built once in initData with the four share targets; opened by the title_right icon.
     */
    private ShareAction mShareAction;
    /**
     * Callback passed to every share started from the board; it reports success or failure and
     * awards points.
     */
    private UMShareListener mShareListener;
    @BindView(R.id.item_no)
    TextView itemNo;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_type)
    TextView itemType;
    @BindView(R.id.item_cphm)
    TextView itemCphm;
    @BindView(R.id.item_c)
    TextView itemC;
    @BindView(R.id.item_m)
    TextView itemM;
    @BindView(R.id.item_lhzl)
    TextView itemLhzl;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_cx)
    TextView itemCx;
    @BindView(R.id.item_bcxx)
    TextView itemBcxx;
    @BindView(R.id.item_lxr)
    TextView itemLxr;

    @BindView(R.id.ln_call)
    LinearLayout ln_call;
    @BindView(R.id.collect)
    LinearLayout ln_collect;
    @BindView(R.id.collect_text)
    TextView tv_collect;
    @BindView(R.id.item_cc)
    TextView itemCc;
    @BindView(R.id.ln_nomy)
    LinearLayout ln_nomy;


    /**
     * Taken from the "id" extra; sent as car_id when loading and as object_id when marking a
     * favorite.
     */
    private String id;
    /**
     * First element of the latest non-empty detail reply; stays null until one arrives, so the
     * edit button does nothing before then.
     */
    private CarDetailModel carDetailModel;
    private NormalDialog dialog_call;


    /**
     * The "type" extra, 0 when absent; it only decides which controls initData makes visible.
     */
    private int intentType;


    /**
     * Empty until a detail reply arrives, so a call pressed earlier passes an empty number.
     */
    private String phoneNum = "";
    /**
     * Sent as is_edit with every detail request; nothing in this class changes it from "0".
     */
    private String params_isEdit = "0";//0不是用于编辑更新
    //分享
    private String share_title = null;
    /**
     * The share fields stay null until a detail reply fills them; the share board reads them when
     * a platform is clicked, not when the board is built.
     */
    private String share_desc = null;
    private String share_url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cardetail);

        // Must run before initData, which reads and changes the bound views straight away.
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Paired with unregister in onDestroy; from here on any CarDetailEvent posted elsewhere
        // calls onDataSynEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void initData() {

        id = getIntent().getStringExtra("id");
        intentType  = getIntent().getIntExtra("type",0);
        // Visibility by type: 1 hides ln_nomy, the call bar and the share icon and shows the edit
        // text; 3 hides only ln_nomy; 0, 2 and any other value show everything except the edit
        // text. For example, type 1 gives an edit button and no way to call or share.
        if (intentType ==0){
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }
        else if (intentType == 1){
            ln_nomy.setVisibility(View.GONE);
            ln_call.setVisibility(View.GONE);
            title_right.setVisibility(View.GONE);
            title_right_edit.setVisibility(View.VISIBLE);
        }
        else if (intentType ==2){
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }else if (intentType ==3){
            ln_nomy.setVisibility(View.GONE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }
        else {
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }

        //设置下拉刷新开始距离
        swipe.setDistanceToTriggerSync(PxDp.dip2px(this, 25));
        // Both the trigger distance above and this spinner offset are given in dp and converted to
        // pixels, so they cover the same physical distance on any screen density.
        swipe.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onRefresh runs on the main thread, so this Handler posts back to it; getData
                // runs one second later, and the spinner keeps turning until a reply stops it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 1000);
            }
        });//设置手动下拉
        swipe.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // First load of the page; the progress bar stays visible until this request answers.
        getData();
        // Created before the share action so that every share callback below can pass it in.
        mShareListener = new CarDetailActivity.CustomShareListener(this);
        /*增加自定义按钮的分享面板*/
        mShareAction = new ShareAction(CarDetailActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Board buttons are told apart by mShowWord key; the two copy keys only
                        // show a toast, and SMS shares plain text instead of a link.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(CarDetailActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {

                            // The link is built from the share fields as they stand at click time,
                            // so a share reflects the most recently loaded detail, or nulls if
                            // none has loaded.
                            UMWeb web = new UMWeb(share_url);

                            Log.e("测试url", String.valueOf(share_url));
                            web.setTitle(share_title);//标题
                            web.setDescription(share_desc);//描述
                            UMImage thumb = new UMImage(CarDetailActivity.this, R.mipmap.logo_22);
                            web.setThumb(thumb);  //缩略图
                            new ShareAction(CarDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();

                        }
                    }
                });


        // Asks for storage access once each time initData runs, and only if it is not already
        // granted.
        checkPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed on to the share SDK as well, so it can finish share flows that come
        // back through an activity result and then call mShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends user_id only when a user id is stored; car_id and is_edit are always sent. Called from
     * initData, from pull-to-refresh and from CarDetailEvent.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }

        params.put("car_id", id);
        params.put("is_edit", params_isEdit);

        Observable<HttpResult<List<CarDetailModel>>> ob = Api.getDefault().carDetail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarDetailModel>>(this) {
            @Override
            protected void _onNext(List<CarDetailModel> ls) {
                // The progress bar is only needed for the first load; later replies find it
                // already gone.
                if(progressBar.getVisibility()==View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                // An empty list leaves every view and stored field as it was.
                if (ls.size()>0){
                    carDetailModel = ls.get(0);
                    swipe.setRefreshing(false);
                    // Each address part that is null becomes an empty string before joining, so
                    // province "A", city null and district "C" are shown as "AC".
                    itemC.setText((ls.get(0).getSource_province() != null ? ls.get(0).getSource_province() : "")
                            + (ls.get(0).getSource_city() != null ? ls.get(0).getSource_city() : "")
                            + (ls.get(0).getSource_district() != null ? ls.get(0).getSource_district() : ""));
                    itemM.setText((ls.get(0).getDestination_province() != null ? ls.get(0).getDestination_province() : "")
                            + (ls.get(0).getDestination_city() != null ? ls.get(0).getDestination_city() : "")
                            + (ls.get(0).getDestination_district() != null ? ls.get(0).getDestination_district() : ""));
                    itemNo.setText(ls.get(0).getOrder_number());
                    itemTime.setText(ls.get(0).getCreate_time());
                    itemType.setText(ls.get(0).getCar_plate_type());
                    itemCphm.setText(ls.get(0).getPlate_number());
                    itemLhzl.setText(ls.get(0).getCategory_name());
                    itemCount.setText(ls.get(0).getPay_load());
                    itemPrice.setText(ls.get(0).getExpect_freight());
                    itemCx.setText(ls.get(0).getCar_type_name());
                    itemCc.setText(ls.get(0).getCar_length_value());
                    itemBcxx.setText(ls.get(0).getNote());
                    itemLxr.setText(ls.get(0).getDriver());
                    // Kept for the call button; this is the only place phoneNum is assigned.
                    phoneNum = ls.get(0).getPhone();
                    // Only the exact value "1" means already a favorite; null or any other value
                    // shows the plain "收藏" state.
                    if (ls.get(0).getIs_collect() != null){
                        if (!ls.get(0).getIs_collect().equals("1")){
                            ln_collect.setSelected(false);
                            tv_collect.setText("收藏");
                        }else {
                            ln_collect.setSelected(true);
                            tv_collect.setText("取消收藏");
                        }
                    }else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }
                    String phone = ls.get(0).getPhone();
                    // Stored for the share board's click handler, which builds the web link from
                    // these three fields.
                    share_title = ls.get(0).getShare_title();
                    share_desc = ls.get(0).getShare_desc();
                    share_url = ls.get(0).getShare_url();
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if(progressBar.getVisibility()==View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                swipe.setRefreshing(false);
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                }
            }
        }, "carDetail", ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.item_call, R.id.collect,R.id.title_right_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_edit:
                // Opens the release screen with type 2 and the loaded car_id; before the first
                // successful load the tap is ignored.
                if (carDetailModel!=null){
                    Intent intent_edit = new Intent(CarDetailActivity.this, ReleaseCarActivity.class);
                    intent_edit.putExtra("type",2);
                    intent_edit.putExtra("id",carDetailModel.getCar_id());
                    startActivity(intent_edit);
                }


                break;
            case R.id.title_right:
                // A new board config is made on every open, with item backgrounds drawn without a
                // rounded shape.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);//背景非圆角
                mShareAction.open(config);
                break;
            case R.id.item_call:
                // Calling and marking a favorite both run only when isLogin returns true for this
                // activity.
                if (UserInfoUtils.getInstance().isLogin(CarDetailActivity.this)) {
                    CommonUtils.getInstance().call(this, phoneNum);

                }
                break;
            case R.id.collect:
                if (UserInfoUtils.getInstance().isLogin(CarDetailActivity.this)) {
                    collect();
                }
                break;
        }
    }

    /**
     * Sends object_id from the intent with object_type "4"; the button's new state comes from the
     * server's collect_status, not from its current selected state.
     */
    private void collect() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }

        params.put("object_id", id);
        params.put("object_type", "4");


        Observable<HttpResult<List<CollectModel>>> ob = Api.getDefault().collect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CollectModel>>(this) {
            @Override
            protected void _onNext(List<CollectModel> ls) {
                if (ls.size() > 0) {

                    // "1" selects the button, shows "取消收藏" and a success toast; any other value
                    // clears the selection and shows "收藏" with no toast.
                    if (ls.get(0).getCollect_status().equals("1")) {
                        ln_collect.setSelected(true);
                        tv_collect.setText("取消收藏");
                        ToastUtils.getInstance().toastShow("收藏成功");
                    } else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }
                    //通知  我的收藏更新
                    EventBus.getDefault().post(new MyReleaseActivityEvent("4"));
                }

            }

            @Override
            public void onError(Throwable e) {
                // Failures are reported in order: no network shows "请检查网络"; an ApiException shows
                // its own message; anything else shows "收藏失败".
                dismissProgressDialog();
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("收藏失败");
                }
            }
        }, "collect", ActivityLifeCycleEvent.DESTROY,
                lifecycleSubject, false, false, false);
    }

    /**
     * Callbacks matched by request code 300 through the callback(this) registration in
     * checkPermission.
     */
    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限成功");
    }

    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限失败");
    }

    /**
     * Requests storage access only when it is missing; if the system wants a rationale,
     * mRationaleListener shows it before the request continues.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AndPermission.with(this)
                    .requestCode(301)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(this)
                    .start();
        }
    }

    /**
     * The rationale dialog lets the user resume the pending permission request or cancel it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(CarDetailActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拨打电话权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Resuming asks the system for the permission again; the cancel button
                            // below ends the request instead.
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


    //分享
    private class CustomShareListener implements UMShareListener {

        /**
         * Read only in onError to get a Context for the failure toast.
         */
        private WeakReference<CarDetailActivity> mActivity;

        private CustomShareListener(CarDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The WeChat favorite target is matched by its enum name and only shows "收藏成功",
            // without awarding points.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.getInstance().toastShow("收藏成功");
            } else {
                // For any platform not in this exclusion list a successful share awards points
                // through AddIntegral and shows "分享成功"; for example WEIXIN awards points, while
                // SMS or EMAIL finish silently.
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
                    AddIntegral.getInstance().addIntegral(CarDetailActivity.this);
                    ToastUtils.getInstance().toastShow("分享成功");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult, so failures on the excluded platforms show
            // no toast.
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
                // The toast names the platform by its enum value, such as "QQ 分享失败啦".
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    // The throwable may be null, so its message is logged only when one is
                    // present.
                    com.umeng.socialize.utils.Log.e("测试throw", "throw:" + t.getMessage());
                    Log.e("测试分享", String.valueOf(t.getMessage()));
                }
            }
        }

        /**
         * Started and cancelled shares need no action.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * 订阅式回调结果处理方法
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(CarDetailEvent event) {
        // Any CarDetailEvent, delivered on the main thread, reloads the detail with the same id
        // and parameters.
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate so EventBus no longer delivers events to, or
        // holds, this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
