/*
 * Shows one supply listing, whose id comes from the "id" intent extra, by fetching it from the
 * server and writing it into bound text views and a quality-detail list inside a scroll view. The
 * "type" extra picks which controls appear: share and call buttons, or an edit button.
 * Pull-to-refresh and any FindSupplyDetailEvent on EventBus rerun the same fetch, and the collect
 * button changes the favourite state on the server and then posts MyReleaseActivityEvent. Share
 * title, description and link kept from the last successful load feed the Umeng share board, whose
 * results go to CustomShareListener. On setup it also requests external-storage write permission
 * through AndPermission under request code 300.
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
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.FindSupplyDetailEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.home.bonus_point.AddIntegral;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseSupplyActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.FindSupplyDetailHolder;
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
 * Detail screen for a supply listing; the views are bound by ButterKnife in onCreate, so none of
 * the bound fields may be used before that call.
 */
public class FindSupplyDetailActivity extends BaseActivity {

    private static final String PACKAGE_URL_SCHEME = "package:";
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter;
    /**
     * Supply id from the launching intent, sent as "supply_id" when loading and as "object_id"
     * when collecting; it is null if the extra is absent.
     */
    private String id;
    /**
     * First element of the last non-empty detail response; it stays null until a load succeeds,
     * which is why the edit click checks it.
     */
    private DetailModel detailModel;
    private MaterialDialog dialog;
    private NormalDialog dialog_call;
    @BindView(R.id.title_right)
    ImageView title_right;
    @BindView(R.id.item_pro)
    TextView itemPro;
    @BindView(R.id.item_cj)
    TextView itemCj;
    @BindView(R.id.item_cd)
    TextView itemCd;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.item_jhd)
    TextView itemJhd;
    @BindView(R.id.item_company)
    TextView itemCompany;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.ln_nomy)
    LinearLayout ln_nomy;
    @BindView(R.id.ln_cd)
    RelativeLayout re_cd;
    @BindView(R.id.ln_cj)
    RelativeLayout re_cj;
    @BindView(R.id.title_right_edit)
    TextView title_right_edit;
    @BindView(R.id.supply_detail_progress)
    ProgressBar progressBar;
    @BindView(R.id.supply_detail_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.collect)
    LinearLayout ln_collect;
    @BindView(R.id.ln_call)
    LinearLayout ln_call;
    @BindView(R.id.collect_text)
    TextView tv_collect;
    @BindView(R.id.item_detail)
    TextView tv_detail;
    /**
     * Display mode from the "type" extra; it defaults to 0 when the extra is missing.
     */
    private int intentType;
    /**
     * Seller phone filled by getData; until then a call click passes the empty string.
     */
    private String phoneNum = "";

    /*UMENG分享相关*/
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * The three share fields stay null until a load succeeds, so a share started earlier builds
     * its web link from nulls.
     */
    private String share_title = null;
    private String share_desc = null;
    private String share_url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findsupply_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(FindSupplyDetailActivity.this, getResources().getColor(R.color.color_primary), 0);
        // Registration happens before initData so a refresh event can be received at once;
        // onDestroy removes it again.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        intentType = getIntent().getIntExtra("type", 0);
        // Types 0, 2 and any value not listed show the ln_nomy block, the call bar and the share
        // icon; type 1 hides all three and shows only the edit text; type 3 hides ln_nomy but
        // keeps call and share.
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

        // Vertical scrolling is turned off on the list so it lays out all rows and lets the
        // surrounding NestedScrollView do the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Divider in the light line colour with height 1 and no side padding, drawn after the last
        // row too.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_line_light), 1, 0, 0);
        itemDecoration.setDrawLastItem(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FindSupplyDetailHolder(parent);
            }
        });

        // A 25 dp pull starts the refresh, and the spinner sits 40 dp below the top; dip2px turns
        // both into pixels for the screen.
        swipe.setDistanceToTriggerSync(PxDp.dip2px(this, 25));
        swipe.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts one second after the pull, and the spinner keeps turning until
                // a response or error callback clears it.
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

        // First load; the progress bar in the layout stays visible until the first callback hides
        // it.
        getData();


        /*UMENG分享相关*/
        mShareListener = new CustomShareListener(this);
        // The share board offers WeChat, WeChat Moments, QQ and Qzone; its click callback picks
        // how the chosen platform is shared.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Copy buttons are told apart by their mShowWord key and only show a
                        // toast, while SMS gets plain text and every other platform gets the web
                        // link.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(FindSupplyDetailActivity.this).withText("来自分享面板标题").setPlatform(share_media).setCallback(mShareListener).share();
                        } else {
                            // The web link is built at click time from the share fields set by the
                            // latest successful load, with the app logo as thumbnail.
                            UMWeb web = new UMWeb(share_url);
                            Log.e("测试url", String.valueOf(share_url));
                            web.setTitle(share_title);//标题
                            web.setDescription(share_desc);//描述
                            web.setThumb(new UMImage(FindSupplyDetailActivity.this, R.mipmap.logo_22));
                            new ShareAction(FindSupplyDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });


        // Runs on each setup; checkPermission does nothing when the permission is already granted.
        checkPermission();
    }

    /*UMENG分享相关*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, since the share SDK gets replies from the external
        // apps through this activity's result callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the listing and fills the screen; called on setup, after a pull-to-refresh and for
     * each FindSupplyDetailEvent.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        // user_id is sent only when a user id is stored; the request still goes out without it.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("supply_id", id);
        params.put("is_edit", "0");
        Observable<HttpResult<List<DetailModel>>> ob = Api.getDefault().detail(params);
        // The request is tagged "detail" and tied to the DESTROY lifecycle event through the
        // inherited lifecycleSubject; the three false flags are passed to HttpUtil as they are.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel>>(this) {
            @Override
            protected void _onNext(List<DetailModel> ls) {
                // Hides the first-load progress bar; on later refreshes it is already gone and
                // this does nothing.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                // With an empty list nothing on screen changes, the refresh spinner included.
                if (ls.size() > 0) {
                    detailModel = ls.get(0);
                    swipe.setRefreshing(false);

                    itemPro.setText(ls.get(0).getSupply_detail().getCategory_name());
                    itemCj.setText(ls.get(0).getSupply_detail().getPro_company());
                    itemCd.setText(ls.get(0).getSupply_detail().getPro_address());
                    itemTime.setText(ls.get(0).getSupply_detail().getCreate_time());
                    itemPrice.setText(ls.get(0).getSupply_detail().getPrice());
                    itemCount.setText(ls.get(0).getSupply_detail().getMass());
                    // Province and city are joined with no separator.
                    itemJhd.setText(ls.get(0).getSupply_detail().getProvince() + ls.get(0).getSupply_detail().getCity());
                    itemCompany.setText(ls.get(0).getSupply_detail().getSupplier());
                    itemName.setText(ls.get(0).getSupply_detail().getRealname());
                    tv_detail.setText(ls.get(0).getSupply_detail().getQua_mark());

                    // A null is_collect, or any value but "1", shows the not-collected state, so
                    // only an exact "1" selects the button.
                    if (ls.get(0).getSupply_detail().getIs_collect()!=null) {
                        if (ls.get(0).getSupply_detail().getIs_collect().equals("1")) {
                            ln_collect.setSelected(true);
                            tv_collect.setText("取消收藏");
                        } else {
                            ln_collect.setSelected(false);
                            tv_collect.setText("收藏");
                        }
                    }else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }
                    // When the category name is exactly wheat or corn in Chinese, the
                    // production-address row is shown and the producing-company row hidden; every
                    // other category gets the reverse.
                    if (ls.get(0).getSupply_detail().getCategory_name().equals("小麦")||ls.get(0).getSupply_detail().getCategory_name().equals("玉米")){
                        re_cd.setVisibility(View.VISIBLE);
                        re_cj.setVisibility(View.GONE);
                    }else {
                        re_cd.setVisibility(View.GONE);
                        re_cj.setVisibility(View.VISIBLE);
                    }
                    // Clearing before addAll makes a refresh replace the rows rather than append
                    // them; taking focus away from the list and scrolling to 0,0 keeps the page at
                    // its top once the rows are inserted.
                    if (ls.get(0).getQuality_detail().size() > 0) {

                        adapter.clear();
                        adapter.addAll(ls.get(0).getQuality_detail());
                        recyclerView.setFocusable(false);
                        scrollView.smoothScrollTo(0,0);
                    } else {
                        // With no quality rows the list shows its empty view.
                        recyclerView.showEmpty();
                    }
                    phoneNum = ls.get(0).getSupply_detail().getPhone();

                    /*UMENG分享相关*/
                    share_title = ls.get(0).getSupply_detail().getShare_title();
                    share_desc = ls.get(0).getSupply_detail().getShare_desc();
                    share_url = ls.get(0).getSupply_detail().getShare_url();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                swipe.setRefreshing(false);
                adapter.clear();
                Log.e("FindSupplyDetailActiv", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                }
            }
        }, "detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * One handler for back, share, edit, call and collect clicks.
     */
    @OnClick({R.id.title_back, R.id.title_right_edit, R.id.title_right, R.id.item_call, R.id.collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                /*UMENG分享相关*/
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
            case R.id.title_right_edit://编辑
                // Opens the release screen in mode 2 with the loaded supply id; before the first
                // successful load the click does nothing.
                if (detailModel != null) {
                    Intent intent_edit = new Intent(FindSupplyDetailActivity.this, ReleaseSupplyActivity.class);
                    intent_edit.putExtra("type", 2);
                    intent_edit.putExtra("id", detailModel.getSupply_detail().getSupply_id());
                    startActivity(intent_edit);
                }
                break;
            case R.id.item_call:
                // Calling and collecting both go ahead only when isLogin returns true.
                if (UserInfoUtils.getInstance().isLogin(FindSupplyDetailActivity.this)) {
                    CommonUtils.getInstance().call(FindSupplyDetailActivity.this, phoneNum);
                }
                break;
            case R.id.collect:
                if (UserInfoUtils.getInstance().isLogin(FindSupplyDetailActivity.this)) {
                    collect();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the collect request for this supply; the server's collect_status decides the new
     * button state, not the state shown before.
     */
    private void collect() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        // object_type "1" marks the collected object as a supply listing.
        params.put("object_id", id);
        params.put("object_type", "1");
        Observable<HttpResult<List<CollectModel>>> ob = Api.getDefault().collect(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CollectModel>>(this) {
            @Override
            protected void _onNext(List<CollectModel> ls) {
                if (ls.size() > 0) {
                    // Status "1" selects the button and confirms with a toast; any other status
                    // unselects it without a toast.
                    if (ls.get(0).getCollect_status().equals("1")) {
                        ln_collect.setSelected(true);
                        tv_collect.setText("取消收藏");
                        ToastUtils.getInstance().toastShow("收藏成功");
                    } else {
                        ln_collect.setSelected(false);
                        tv_collect.setText("收藏");
                    }
                    // Posted after every non-empty reply, whichever way the state changed, so
                    // listeners of MyReleaseActivityEvent can refresh.
                    EventBus.getDefault().post(new MyReleaseActivityEvent("1"));

                }
            }

            @Override
            public void onError(Throwable e) {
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
     * 自定义分享的回调接口
     */
    private class CustomShareListener implements UMShareListener {
        /**
         * Held weakly so the listener does not keep the activity alive; get() returns null once it
         * has been collected.
         */
        private WeakReference<FindSupplyDetailActivity> mActivity;

        private CustomShareListener(FindSupplyDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WeChat favourites is matched by enum name and only shows a collected toast, while
            // every platform outside the excluded list awards points through AddIntegral and shows
            // a share-success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.getInstance().toastShow("收藏成功");
            } else {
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
                    AddIntegral.getInstance().addIntegral(FindSupplyDetailActivity.this);
                    ToastUtils.getInstance().toastShow("分享成功");
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures are reported only for platforms outside the same excluded list as onResult,
            // and those in the list fail without a message.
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
                    // The error is written both to the Umeng log and to the Android log.
                    com.umeng.socialize.utils.Log.e("测试throw", "throw:" + t.getMessage());
                    Log.e("测试分享", String.valueOf(t.getMessage()));
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    /**
     * 申请存储权限
     */
    private void checkPermission() {
        // Requests only when the permission is not yet granted; code 300 ties the request to the
        // @PermissionYes(300) and @PermissionNo(300) methods, which AndPermission finds on this
        // activity through callback(this).
        if (ContextCompat.checkSelfPermission(FindSupplyDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AndPermission.with(FindSupplyDetailActivity.this)
                    .requestCode(300)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(this)
                    .start();
        }

    }

    /**
     * Shown when the system asks for a rationale: agreeing closes the dialog and resumes the
     * request, refusing closes it and cancels.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(FindSupplyDetailActivity.this)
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
                    })
                    .show();
        }
    };


    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限成功");
    }

    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限失败");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(FindSupplyDetailEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
