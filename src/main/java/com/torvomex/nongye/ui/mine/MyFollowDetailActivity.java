/*
 * Shows one followed user's profile header above a paged list of that user's posts, with a follow
 * toggle and sharing. initData reads the user id and name from the intent and builds the adapter,
 * its header, the refresh and load-more hooks, and the share board. It then starts getInfoData and
 * the first getData. getInfoData fills the header views captured when the header was inflated, and
 * stores the share texts. getData walks the posts through the shared page counter.
 * requestAttention reloads the profile after a follow change, and the share callbacks show toasts
 * and may award points.
 */
package com.torvomex.nongye.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.CancelFollowPersonEvent;
import com.torvomex.nongye.models.MyDynamicDynamicModel;
import com.torvomex.nongye.models.user.FollowUserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.MyDynamicDynamicHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的关注
 */
public class MyFollowDetailActivity extends BaseActivity implements UMShareListener {

    /**
     * Bound by ButterKnife.bind in onCreate; initData sets its text.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    private NormalDialog logindialog;
    /**
     * Mirrors the adapter's items: cleared on a first-page response and appended with every page's
     * results at the same time as the adapter.
     */
    private List<MyDynamicDynamicModel> modelList = new ArrayList<>();
    /**
     * 1-based page index, sent as pageIndex.
     */
    private int page;
    /**
     * Created in initData. getData's callbacks and the footer listeners all use it, so initData
     * must run before any data load.
     */
    RecyclerArrayAdapter<MyDynamicDynamicModel> adapter;
    /**
     * These header views, and tvhasfollow below, are assigned only in the header's onCreateView.
     * They stay null until the adapter inflates the header, and getInfoData's success handler
     * writes to them.
     */
    ImageView ivHead;
    ImageView ivSmallIcon;
    TextView tvFollowNum;
    TextView tvReadNum;
    TextView tvCommentNum;
    private String name;
    private String id;
    /**
     * Latest profile from getInfoData. The follow button reads its is_follow flag when clicked, so
     * the dialog matches the most recent fetch.
     */
    private FollowUserInfoModel infoModel;
    private TextView tvhasfollow;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * The three share texts start empty and are replaced from the profile response. A share sent
     * before that response arrives carries empty title, description and URL.
     */
    private String share_title = "";
    private String share_desc = "";
    private String share_url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_detail);
        // Binding must come before initData, which uses tvTitle and easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Either extra may be absent. A null or empty name falls back to the default title.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("关注");
        }
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance (60dp) and the spinner offset (40dp) are converted to pixels for the
        // device's density.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is also kept in a field so that the footer listeners, the callbacks and
        // getData can reach it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyDynamicDynamicModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyDynamicDynamicHolder(parent, false);
            }
        });
        // Tapping the no-more footer calls resumeMore on the adapter, so the user can ask for more
        // items after the end was reached.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Both showing and tapping the error footer call resumeMore on the adapter.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        // The header's child views are stored in fields for getInfoData. The share button reads
        // mShareAction only when clicked, and initData builds it later, before it returns.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(MyFollowDetailActivity.this).inflate(R.layout.head_attention_detail, null);
                ivHead = (ImageView) view.findViewById(R.id.iv_head);
                ivSmallIcon = (ImageView) view.findViewById(R.id.iv_smallIcon);
                tvFollowNum = (TextView) view.findViewById(R.id.tv_follow_num);
                tvReadNum = (TextView) view.findViewById(R.id.tv_read_num);
                tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
                TextView tvshare = (TextView) view.findViewById(R.id.tv_share);
                tvhasfollow = (TextView) view.findViewById(R.id.tv_has_follow);
                tvshare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareBoardConfig config = new ShareBoardConfig();
                        // Removes the background shape behind each platform item on the share
                        // board.
                        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                        mShareAction.open(config);
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 after an 800 ms delay posted on the view's
                // handler. Load-more below uses 500 ms.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // The board offers four platforms. Picking one builds a web share from the current
        // share_url, share_title and share_desc, with the launcher icon as thumbnail. The result
        // goes to this activity's UMShareListener methods.
        mShareAction = new ShareAction(MyFollowDetailActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The two copy entries only show a toast. Every other entry performs a share.
                if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                    ToastUtils.getInstance().toastShow("复制文本按钮");
                } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                    ToastUtils.getInstance().toastShow("复制链接按钮");
                } else {
                    UMWeb myweb = new UMWeb(share_url);
                    myweb.setTitle(share_title);
                    myweb.setDescription(share_desc);
                    myweb.setThumb(new UMImage(MyFollowDetailActivity.this, R.mipmap.ic_launcher));  //缩略图
                    new ShareAction(MyFollowDetailActivity.this).withMedia(myweb)
                            .setPlatform(share_media)
                            .setCallback(MyFollowDetailActivity.this)
                            .share();
                }

            }
        });

        // The profile and the first page are requested independently, and neither waits for the
        // other.
        getInfoData();
        getData(true);
    }


    /**
     * Loads the followed user's profile. uid is sent only when id is non-empty. The first list
     * entry is applied to the header and the share texts.
     */
    private void getInfoData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(id)) {
            map.put("uid", id);
        }
        Observable<HttpResult<List<FollowUserInfoModel>>> ob = Api.getDefault().myFollowDetailInfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<FollowUserInfoModel>>(this) {
            @Override
            protected void _onNext(List<FollowUserInfoModel> result) {
                // Only the first entry is used. The header must already be inflated, or the view
                // fields it writes to are null.
                infoModel = result.get(0);
                Glide.with(MyFollowDetailActivity.this).load(Url.getImgBaseUrl() + infoModel.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);
                // usertype "1" and "2" select different badges. Any other value hides the badge
                // with INVISIBLE, so it still takes up space.
                if (infoModel.getUsertype().equals("1")) {
                    ivSmallIcon.setImageResource(R.mipmap.personage_attention);
                } else if (infoModel.getUsertype().equals("2")) {
                    ivSmallIcon.setImageResource(R.mipmap.company_attention);
                } else {
                    ivSmallIcon.setVisibility(View.INVISIBLE);
                }
                tvCommentNum.setText(infoModel.getComments());
                tvReadNum.setText(infoModel.getViews());
                tvFollowNum.setText(infoModel.getAttention());
                // is_follow "1" means the user is currently followed.
                if (infoModel.getIs_follow().equals("1")) {
                    tvhasfollow.setText("已关注");
                } else {
                    tvhasfollow.setText("关注");
                }
                // The listener is replaced on every profile load. Its dialog text depends on
                // is_follow at click time. The first button only dismisses; the second dismisses
                // and then calls requestAttention.
                tvhasfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logindialog = new NormalDialog(MyFollowDetailActivity.this);
                        logindialog.widthScale(0.8f);
                        logindialog.heightScale(0.3f);
                        if (infoModel.getIs_follow().equals("1")) {
                            logindialog.content("是否取消关注").contentTextSize(16f).style(NormalDialog.STYLE_TWO).titleTextSize(18f);
                            logindialog.btnText("不取消", "确认取消");
                        } else {
                            logindialog.content("是否关注该用户").contentTextSize(16f).style(NormalDialog.STYLE_TWO).titleTextSize(18f);
                            logindialog.btnText("取消", "确认");
                        }
                        logindialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                logindialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                logindialog.dismiss();
                                requestAttention();
                            }
                        });
                        logindialog.show();
                    }
                });
                // Stored for the share board's click callback, which reads them at share time.
                share_url = infoModel.getShare_url();
                share_title = infoModel.getShare_title();
                share_desc = infoModel.getShare_desc();

            }
        }, "saveInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * flag true restarts at page 1; false asks for the next page. Example: after pages 1 and 2
     * have loaded, load-more sets page to 3 and sends pageIndex=3 with pageSize=10. If that fails,
     * onError sets page back to 2, so the next attempt asks for 3 again.
     */
    private void getData(boolean flag) {
        if (flag) {
            page = 1;
        } else {
            // Page advances before the request and is rolled back if a load-more fails.
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        // Unlike getInfoData, uid is put even when id is empty.
        map.put("uid", id);

        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        Observable<HttpResult<List<MyDynamicDynamicModel>>> ob = Api.getDefault().myDynamic(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyDynamicDynamicModel>>(this) {
            @Override
            protected void _onNext(List<MyDynamicDynamicModel> result) {
                // A page-1 response replaces the contents of both the adapter and modelList. Later
                // pages append.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(result);
                adapter.addAll(result);
            }

            @Override
            public void onError(Throwable e) {
                // This override replaces the subscriber's default error handling, so it dismisses
                // the progress dialog itself.
                dismissProgressDialog();
                // A first-page failure empties the list and shows a toast; a later-page failure
                // steps the page back and stops the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // With no network, only the network toast is shown and the error message is
                    // skipped.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                        return;
                    }
                    // An empty or null error message shows no toast.
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "myFollowList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Only top_back is bound to this method, so the switch has one case.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }

    /**
     * Sends the same request, with type "1", whether or not the user is followed. On success it
     * posts CancelFollowPersonEvent for other subscribers and shows a success message without
     * finishing. It then reloads the profile so the button text and counts follow the server.
     */
    private void requestAttention() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("user_or_article_id", id);
        map.put("type", "1");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> result) {
                EventBus.getDefault().post(new CancelFollowPersonEvent());
                CommonUtils.setSuccessNoFinish(MyFollowDetailActivity.this, "操作成功");
                getInfoData();
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // WEIXIN_FAVORITE is matched by enum name. It shows its own toast and awards no points.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            ToastUtils.getInstance().toastShow("收藏成功");
        } else {
            // Listed platforms get no toast and no points. Any other platform calls addIntegral
            // with "17" and shows a success toast.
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
                AddIntegral.getInstance().addIntegral(MyFollowDetailActivity.this, "17");
                ToastUtils.getInstance().toastShow("分享成功");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // Uses the same exclusion list as onResult, so failures on the listed platforms pass
        // silently.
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
}
