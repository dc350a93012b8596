/*
 * Shows the detail of one purchase request identified by the intent's "id" extra, fetching it with
 * purchaseDetail and filling the text views, the phone number and the share fields from the first
 * returned row. The "type" extra decides which bottom bars, share icon and edit button are
 * visible. The data is loaded once from initData and again on a delayed swipe refresh or on any
 * FindBuyDetailEvent, which is why the activity registers with EventBus in onCreate and
 * unregisters in onDestroy. The collect button toggles the favorite state through the collect API
 * and broadcasts a MyReleaseActivityEvent. The share board built in initData reads the share
 * fields at click time, so it uses whatever the latest successful fetch stored.
 */
package com.torvomex.nongye.ui.home.find;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.FindBuyDetailEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.supply.PurchaseDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.bonus_point.AddIntegral;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseBuyActivity;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FindBuyDetailActivity extends BaseActivity implements UMShareListener {

    private static final String PACKAGE_URL_SCHEME = "package:";

    @BindView(R.id.title_right_edit)
    TextView title_right_edit;
    @BindView(R.id.supply_detail_scroll)
    NestedScrollView supplyDetailScroll;
    @BindView(R.id.supply_detail_progress)
    ProgressBar supplyDetailProgress;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    @BindView(R.id.item_pro)
    TextView itemPro;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.item_thd)
    TextView itemThd;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_company)
    TextView itemCompany;
    @BindView(R.id.item_detail)
    TextView itemDetail;
    @BindView(R.id.title_right)
    ImageView title_right;
    @BindView(R.id.ln_nomy)
    LinearLayout ln_nomy;
    @BindView(R.id.ln_call)
    LinearLayout ln_call;
    @BindView(R.id.collect)
    LinearLayout ln_collect;

    /**
     * Taken from the "id" extra and sent as qiugou_id when fetching and as object_id when
     * collecting; null if the extra is absent.
     */
    private String id;
    private RecyclerArrayAdapter<PurchaseDetailModel> adapter;
    private NormalDialog dialog_call;
    /**
     * Starts empty and is replaced by the contact phone of each fetched row; the call button
     * passes whatever it holds at click time.
     */
    private String phoneNum = "";
    @BindView(R.id.collect_text)
    TextView tv_collect;
    /**
     * First row of the latest non-empty fetch; stays null until then, which keeps the edit button
     * from doing anything.
     */
    private PurchaseDetailModel purchaseDetailModel;
    /**
     * Always sent as the is_edit parameter; nothing in this class changes it.
     */
    private String params_isEdit = "0";
    /**
     * Read from the "type" extra with 0 as the default; any value outside 0 to 3 gets the same
     * layout as 0 in initData.
     */
    private int intentType;//2.代表草稿箱 1.代表切换编辑(类型为切换中) 0.代表普通查看 3表示已下架状态
    /**
     * These three stay null until a fetch returns a row, and they are read only when a share
     * platform is tapped.
     */
    private String share_title = null;
    private String share_desc = null;
    private String share_url = null;
    /**
     * Built once in initData and opened by the title_right click.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findbuy_datail);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_primary),0);
        // Registered before initData so an event posted during loading already reaches
        // onDataSynEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        intentType = getIntent().getIntExtra("type",0);
        // Types 0, 2 and any unknown value show everything except the edit button; type 1 hides
        // the two bottom bars and the share icon and shows the edit button; type 3 hides only
        // ln_nomy.
        if (intentType == 0){
           ln_nomy.setVisibility(View.VISIBLE);
           ln_call.setVisibility(View.VISIBLE);
           title_right.setVisibility(View.VISIBLE);
           title_right_edit.setVisibility(View.GONE);
        }else if (intentType == 1){
            ln_nomy.setVisibility(View.GONE);
            ln_call.setVisibility(View.GONE);
            title_right.setVisibility(View.GONE);
            title_right_edit.setVisibility(View.VISIBLE);
        }else if (intentType == 2){
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }else if (intentType == 3){
            ln_nomy.setVisibility(View.GONE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }else {
            ln_nomy.setVisibility(View.VISIBLE);
            ln_call.setVisibility(View.VISIBLE);
            title_right.setVisibility(View.VISIBLE);
            title_right_edit.setVisibility(View.GONE);
        }
        // Converts dp to px for this screen's density, so the pull distance and spinner offset (25
        // dp and 40 dp) look the same on all devices.
        swipe.setDistanceToTriggerSync(PxDp.dip2px(this, 25));
        swipe.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refetch starts one second after the pull; the spinner is stopped later, in
                // _onNext when a row arrives or in onError.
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

        // The board lists four platforms; the callback handles the copy buttons by their mShowWord
        // and otherwise shares a web link to the chosen platform.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,  SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        }else {
                            // share_url, share_title and share_desc are read here, at click time,
                            // so a refresh after the board was built is still reflected.
                            UMWeb web = new UMWeb(share_url);
                            Log.e("测试url",String.valueOf(share_url));
                            web.setTitle(share_title);
                            web.setDescription(share_desc);
                            web.setThumb(new UMImage(FindBuyDetailActivity.this, R.mipmap.logo_22));
                            // A fresh ShareAction is built for each share, with this activity as
                            // the callback, so onResult, onError and onCancel below receive the
                            // outcome.
                            new ShareAction(FindBuyDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(FindBuyDetailActivity.this).share();
                        }
                    }
                });
        // Runs after the share setup, so the storage permission request comes last in initData.
        checkPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so it can finish platform logins and shares that
        // return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        // user_id is added only when one is stored, so a logged-out fetch sends just qiugou_id and
        // is_edit.
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId() != null){
            params.put("user_id",UserInfoUtils.getInstance().getUserId());
        }
        params.put("qiugou_id", id);
        params.put("is_edit", params_isEdit);
        Observable<HttpResult<List<PurchaseDetailModel>>> ob = Api.getDefault().purchaseDetail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PurchaseDetailModel>>(this) {
            @Override
            protected void _onNext(List<PurchaseDetailModel> list) {
                // Hides the full-screen loading bar after the first response; later refreshes find
                // it already gone.
                if (supplyDetailProgress.getVisibility() == View.VISIBLE) {
                    supplyDetailProgress.setVisibility(View.GONE);
                }
                // Only the first row is shown; an empty list leaves every view, the stored model
                // and the share fields as they were.
                if (list.size() > 0) {
                    purchaseDetailModel = list.get(0);
                    swipe.setRefreshing(false);
                    itemPro.setText(list.get(0).getCategory_name());
                    itemTime.setText(list.get(0).getCreate_time());
                    itemCount.setText(list.get(0).getMass());
                    itemThd.setText(list.get(0).getProvince() + " " + list.get(0).getCity() + " " + list.get(0).getDistrict());
                    itemCompany.setText(list.get(0).getPurchaser());
                    itemName.setText(list.get(0).getContact_user());
                    itemDetail.setText(list.get(0).getQua_mark());
                    // The item counts as collected only when is_collect equals "1"; null or any
                    // other value shows the uncollected state.
                    if (list.get(0).getIs_collect()!=null) {
                        if (!list.get(0).getIs_collect().equals("1")) {
                            ln_collect.setSelected(false);
                            tv_collect.setText("收藏");
                        } else {
                            ln_collect.setSelected(true);
                            tv_collect.setText("取消收藏");
                        }
                    }else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }
                    // Overwritten on every successful fetch, so sharing and calling use the newest
                    // values.
                    phoneNum = list.get(0).getContact_phone();
                    share_title = list.get(0).getShare_title();
                    share_desc = list.get(0).getShare_desc();
                    share_url = list.get(0).getShare_url();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent handler runs first, and then this screen resets its own progress bar
                // and swipe spinner.
                super.onError(e);
                if (supplyDetailProgress.getVisibility() == View.VISIBLE) {
                    supplyDetailProgress.setVisibility(View.GONE);
                }
                swipe.setRefreshing(false);
                // the adapter is never assigned in this screen
                if (adapter != null) {
                    adapter.clear();
                }
            }
        }, "purchaseDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.title_back, R.id.title_right_edit,R.id.title_right,R.id.item_call,R.id.collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_edit:
                // The edit screen gets type 2 and the qiugou id from the fetched model rather than
                // the intent's id, so editing waits until a fetch has succeeded.
                if (purchaseDetailModel != null){
                    Intent intent_edit = new Intent(this, ReleaseBuyActivity.class);
                    intent_edit.putExtra("type",2);
                    intent_edit.putExtra("id",purchaseDetailModel.getQiugou_id());
                    startActivity(intent_edit);
                }
                break;
            case R.id.title_right:
                // A new config is built on each tap, with menu items drawn without a background
                // shape.
                ShareBoardConfig config=new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
            case R.id.item_call:
                // isLogin(this) gates the call; before any fetch, phoneNum is still the empty
                // string.
                if (UserInfoUtils.getInstance().isLogin(this)) {
                    CommonUtils.getInstance().call(this, phoneNum);
                }
                break;
            case R.id.collect:
                // Collecting also requires login, and the server response decides the new state
                // rather than the current selection.
                if (UserInfoUtils.getInstance().isLogin(this)) {
                    collect();
                }
                break;
        }
    }

    private void collect() {
        // user_id is sent only when a user id is stored.
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId() != null){
            params.put("user_id",UserInfoUtils.getInstance().getUserId());
        }
        params.put("object_id", id);
        // object_type is always "2" for this screen, and object_id is the intent's id rather than
        // the fetched model's.
        params.put("object_type", "2");
        Observable<HttpResult<List<CollectModel>>> ob = Api.getDefault().collect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CollectModel>>(this) {
            @Override
            protected void _onNext(List<CollectModel> list) {
                if (list.size() > 0) {
                    // collect_status "1" means the item is now collected: the button is selected
                    // and a toast is shown; any other value resets the button without a toast.
                    if (list.get(0).getCollect_status().equals("1")) {
                        ln_collect.setSelected(true);
                        tv_collect.setText("取消收藏");
                        ToastUtils.getInstance().toastShow("收藏成功");
                    } else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }
                    // Posted after every non-empty response, whether the item was collected or
                    // uncollected, so other screens can refresh.
                    EventBus.getDefault().post(new MyReleaseActivityEvent("2"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent onError is not called here, so this handler dismisses the progress
                // dialog itself. The checks run in order: no network first, then the ApiException
                // message, and otherwise a generic failure toast.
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
        }, "collect", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 成功回调。
     */
    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        // Reached through AndPermission's annotation for request code 300, and it only shows a
        // toast.
        ToastUtils.getInstance().toastShow("申请权限成功");
    }

    /**
     * 失败回调。
     */
    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        // Reached through AndPermission's annotation for request code 300, and it only shows a
        // toast.
        ToastUtils.getInstance().toastShow("申请权限失败");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The platform is compared by enum name; that favorite target gets its own toast and no
        // points.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            ToastUtils.getInstance().toastShow("收藏成功");
        } else {
            // Points are added and success is shown only for platforms outside this list of
            // twelve; the same list appears in onError and both must be kept in step.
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
                //调用添加积分接口
                AddIntegral.getInstance().addIntegral(this);

                ToastUtils.getInstance().toastShow("分享成功");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // Uses the same exclusion list as onResult, so a failure toast appears only for platforms
        // that could earn points.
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

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    // RationaleListener 对象。
    private RationaleListener mRationaleListener = new RationaleListener() {
        // The positive button resumes the pending request through rationale.resume(), and the
        // negative button cancels it; the dialog itself is closed first in both cases.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
            AlertDialog.newBuilder(FindBuyDetailActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拨打电话权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();  // 用户同意继续申请。
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();  // 用户拒绝申请。
                        }
                    }).show();
        }
    };

    private void checkPermission() {
        //判断是否有写入存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AndPermission.with(this)
                    .requestCode(301)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(this)
                    .start();
        }}

    /**
     * Runs on the main thread and ignores the event's contents, so any posted FindBuyDetailEvent
     * simply reloads this detail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(FindBuyDetailEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
