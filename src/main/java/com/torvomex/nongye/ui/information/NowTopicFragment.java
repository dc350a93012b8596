/*
 * Shows one "now chat" topic screen: a header with the topic's title, end state, HTML description
 * and a two-sided support bar, a paged comment list below, and a bottom bar for commenting,
 * praising and sharing. getData loads the topic detail into the header and then calls
 * getCommentLsit for the first page of comments, and refresh, voting and praising all go back
 * through these requests. Comment posting, replies and like counts are kept in step between the
 * local comment list and the adapter, and EventBus events from the list rows and other screens
 * update both. Every request casts context to an activity type for its lifecycle subject.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AskReplyItemModel;
import com.torvomex.nongye.eventbus.ChildCommentEvent;
import com.torvomex.nongye.eventbus.PraiseModel;
import com.torvomex.nongye.eventbus.PubHomeCommentEvent;
import com.torvomex.nongye.models.PraiseNumberModel;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.models.ask.AskDetailModel;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.ArithUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.ask.AskCommentFragmentItemHolder;
import com.torvomex.nongye.widget.CornersRelative;
import com.torvomex.nongye.widget.PercentCornerView;
import com.torvomex.nongye.widget.RichTextView;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 现在来聊
 */

public class NowTopicFragment extends LazyLoadFragment {
    /**
     * Takes the host context directly; when the framework recreates the fragment through the
     * no-arg constructor this stays null until initFragmentData fills it in.
     */
    @SuppressLint("ValidFragment")
    public NowTopicFragment(Context context) {
        this.context = context;
    }

    /**
     * No-arg constructor kept for framework recreation. On that path context is taken from the
     * activity in initFragmentData.
     */
    public NowTopicFragment() {
    }

    /**
     * Host context used for inflation, requests and toasts; each request casts it to AskActivity
     * or BaseActivity, so it must be such an activity.
     */
    Context context;
    @BindView(R.id.easyrecyclerview_comment)
    EasyRecyclerView easyrecycleview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.view)
    TextView view;
    /**
     * Header views are inflated inside the adapter header in initView, so these fields stay null
     * until the adapter creates that header.
     */
    private RecyclerArrayAdapter.ItemView headView;
    RecyclerArrayAdapter<AskCommentListModel> adapter;
    @BindView(R.id.iv_bottom_prise)
    ImageView ivBottomPrise;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;

    TextView tvTitle;
    ImageView ivEnd, ivPk, ivPraiseLeft, ivPraiseRight;
    TextView tvEnd, tvTime, tvActivityTip, tvContent, tvTitle2, tvChooseIdea,
            tvHoldLeft, tvHoldRight, tvAllComment, tvNumberComment;
    private RichTextView tvRich;
    private RichTextView tvRichDialog;
    PercentCornerView percentView;
    WebView web_content;
    CornersRelative rlPercent;
    View viewRed;
    Unbinder unbinder;
    InputMethodManager m;
    /**
     * The header views are inflated in the adapter's header, while the bottom bar and list are
     * bound by ButterKnife from the fragment layout.
     */
    LinearLayout llCommentTip; //评论列表上面的话题提示和评论数量
    private int percentWidth, ivPKwidth;
    /**
     * Topic id sent to the detail request; when empty, no id is put in the request map.
     */
    private String id;
    private AskDetailModel askDetailModel;
    /**
     * Local copy of the comment rows, kept in the same order as the adapter's items so reply and
     * event handlers can index into it.
     */
    private List<AskCommentListModel> comment = new ArrayList<>();
    /**
     * page is the current comment page: getCommentLsit resets it to 1 on refresh, increments it
     * before each load-more request and decrements it if that request fails.
     */
    private int page, page2;
    /**
     * Set by setAttidtude before it refetches the topic, so the next getData response only redraws
     * the support bar; initPercent clears it again.
     */
    boolean isAttitude;



    @Override
    protected int setLayout() {
        return R.layout.fragment_now_topic;
    }

    @Override
    protected void initFragmentData() {
        // Falls back to the hosting activity when the no-arg constructor was used.
        if (context == null) context = getActivity();
        if (!Hawk.contains("hasShow")) {
        }
        // The dialog must exist before getData runs, because the detail response writes the topic
        // content into its rich-text view.
        initDialog();
        initShare();
        initView();
        // The praise icon is shown here and hidden again by the keyboard layout listener while
        // typing.
        ivBottomPrise.setVisibility(View.VISIBLE);
    }

    private int y;
    /**
     * Height of the default display in pixels, read in initView.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * A bottom-bar shift larger than this quarter-screen value is treated as the soft keyboard
     * opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度
    private String commentString;
    private String is_home;
    private void initView() {
        // Posts a PubHomeCommentEvent as soon as the view is set up; the same event is posted
        // after each comment-count change.
        EventBus.getDefault().post(new PubHomeCommentEvent());
        swipeRefreshLayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        //设置下拉触发距离
        swipeRefreshLayout.setDistanceToTriggerSync(PxDp.dip2px(context, 60));
        //设置刷新视图的起始及停止偏移量
        swipeRefreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
        //获取屏幕高度
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/4
        keyHeight = screenHeight / 4;

        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        // The adapter shows a progress view until data arrives, and each comment row is built by
        // AskCommentFragmentItemHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AskCommentListModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskCommentFragmentItemHolder(parent);
            }
        });
        // Tapping the no-more footer re-arms loading, so a tap fetches the next page again.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        // Load-more waits 500 ms before fetching the next page and skips the fetch if the
        // fragment's view is gone by then.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getCommentLsit(false);
                    }
                }, 500);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 800 ms the spinner is stopped and the whole screen reloads: getData
                // refetches the topic and then the first comment page.
                swipeRefreshLayout.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the view is unbound, so the bound refresh
                        // layout may be null by then.
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        getData();
                    }
                }, 800);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(int position) {

            }
        });
        // The single header added to the adapter; its views are assigned to fields when it is
        // created, and getData and initPercent write into them.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {

                View view = LayoutInflater.from(context).inflate(R.layout.ask_now_head_layout, null);
                tvTitle = view.findViewById(R.id.tv_title_tip);
                ivEnd = view.findViewById(R.id.iv_end);
                tvEnd = view.findViewById(R.id.tv_end);
                tvTime = view.findViewById(R.id.tv_time);
                tvActivityTip = view.findViewById(R.id.tv_activity_tip);
                tvContent = view.findViewById(R.id.tv_content);
                web_content = view.findViewById(R.id.content_web);
                tvTitle2 = view.findViewById(R.id.tv_title2);
                tvRich = view.findViewById(R.id.tv_rich);


                viewRed = view.findViewById(R.id.view_red);
                tvChooseIdea = view.findViewById(R.id.tv_choose_idea);
                tvHoldLeft = view.findViewById(R.id.tv_hold_left);
                tvHoldRight = view.findViewById(R.id.tv_hold_right);
                percentView = view.findViewById(R.id.ask_percentView);
                ivPk = view.findViewById(R.id.iv_pk);
                ivPraiseLeft = view.findViewById(R.id.iv_praise_left);
                ivPraiseRight = view.findViewById(R.id.iv_praise_right);
                rlPercent = view.findViewById(R.id.rl_percent);
                tvAllComment = view.findViewById(R.id.tv_all_comment);
                tvNumberComment = view.findViewById(R.id.tv_number_comment);
                llCommentTip = view.findViewById(R.id.ll_comment_tip);

                // Rounds the support bar's container before it is shown by initPercent.
                rlPercent.setRound(10);

                tvActivityTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog();
                    }
                });

                // The left icon votes attitude "1" (support) and the right one "2"; both need a
                // logged-in user.
                ivPraiseLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtils.getInstance().isLogin(context))
                            setAttidtude("1");
                    }
                });

                ivPraiseRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtils.getInstance().isLogin(context))
                            setAttidtude("2");
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        getData();
    }

    private void initHeadView() {
        headView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the one-time layout listeners in initPercent, and registers this fragment for the
        // @Subscribe handlers below until onDestroyView unregisters it.
        isfirst = true;
        EventBus.getDefault().register(this);
    }

    boolean isfirst=false;
    /**
     * Share of the support bar given to the support side, from 0 to 1; it stays 0.5 until
     * initPercent sets a value.
     */
    private float rate = 0.5f;

    /**
     * Sets the bar split from the support and nonsupport numbers, then positions the PK icon on
     * that split once the views are measured.
     */
    private void initPercent(AskDetailModel question) {
        isAttitude = false;
        percentView.setColor(Color.parseColor("#f14230"), Color.parseColor("#118df8"),
                Color.parseColor("#000000"), "PK");
        // Both counts are parsed as doubles, so a non-numeric string from the server throws here.
        double supportNumber = Double.parseDouble(question.getSupport_number());
        double nonsupportNumber = Double.parseDouble(question.getNonsupport_number());
        // A side at exactly 100 fills the whole bar and hides the PK icon.
        if(supportNumber == 100){
            rate = 1;
            ivPk.setVisibility(View.GONE);
        }else if(nonsupportNumber == 100){
            rate = 0;
            ivPk.setVisibility(View.GONE);
        }else if(supportNumber == 0 || nonsupportNumber == 0){
        }else{
            ivPk.setVisibility(View.VISIBLE);
            // Support is read as a percentage: support 37 gives div(37, 100, 2) = 0.37.
            rate = (float) ArithUtils.getInstance().div(supportNumber,100,2);
            // Clamps the split to 0.14..0.86 so neither side gets too thin; support 5 gives 0.05,
            // raised to 0.14, and 95 gives 0.95, lowered to 0.86.
            if(rate <= 0.14){
                rate = 0.14f;
            }else if(rate >= 0.86){
                rate = 0.86f;
            }
        }
        percentView.setRate(rate);
        tvHoldLeft.setText(question.getSupport());
        tvHoldRight.setText(question.getNonsupport());

        ViewTreeObserver vto = percentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs only after onActivityCreated has set isfirst, and removes itself so the
                // width is read once.
                if (isfirst) {
                    percentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    percentView.getMeasuredHeight();
                    percentWidth = percentView.getMeasuredWidth();
                }
            }
        });

        ViewTreeObserver vtoPk = ivPk.getViewTreeObserver();
        vtoPk.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst) {
                    ivPk.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ivPKwidth = ivPk.getMeasuredWidth();
                    // Centres the icon on the split point: with a 600 pixel bar, rate 0.37 and a
                    // 60 pixel icon, offset is 222 and the left margin 222 - 30 = 192.
                    float offset = percentWidth * rate;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPk.getLayoutParams();
                    layoutParams.setMargins((int) (offset - ivPKwidth/2), 0, 0, 0);
                    ivPk.setLayoutParams(layoutParams);
                }
            }
        });
        rlPercent.setVisibility(View.VISIBLE);
    }

    private String share_title = "",share_desc = "",share_url = "";
    private ShareAction mShareAction;
    /**
     * The share board lists four platforms; the chosen platform gets a web link built from the
     * share_url, share_title and share_desc fields that getData fills.
     */
    private void initShare() {
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Copy-text and copy-link buttons only show a toast and don't share.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(share_title);
                            web.setDescription(share_desc);
                            web.setThumb(new UMImage(context, R.mipmap.ic_launcher));
                            new ShareAction(getActivity())
                                    .withMedia(web)
                                    .setPlatform(share_media).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    //分享开始时回调
                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    // A WeChat favourite only reports success; for other platforms
                                    // outside the excluded list a success adds points with action
                                    // code "17" and shows a toast.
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
                                            //加积分
                                            AddIntegral.getInstance().addIntegral(context, "17");
                                            ToastUtils.getInstance().toastShow("分享成功");
                                        }
                                    }
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable throwable) {
                                    // Failure is toasted only for platforms outside the same
                                    // excluded list as in onResult.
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
                            }).share();
                        }
                    }
                });
    }

    /**
     * True while the fragment is resumed or visible, cleared in onStop and onDestroyView; the
     * "item" event opens the child-comment screen only while it is true.
     */
    boolean ishsow = false;
    @Override
    public void onResume() {
        super.onResume();
        ishsow = true;
        // Watches the bottom comment bar move to tell whether the soft keyboard opened or closed.
        llBottomComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // The bar rose by more than keyHeight, so the keyboard opened: the publish label
                // appears and the other bottom controls hide.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    tvPublish.setText(getResources().getString(R.string.pub_comment_tip)); //发表评论
                    ivShareClick.setVisibility(View.GONE);
                    ivBottomPrise.setVisibility(View.GONE);
                    llComment.setVisibility(View.GONE);

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight && (TextUtils.isEmpty(etComment.getText().toString()))) {
                    tvPublish.setText("");
                    etComment.setHint("发评论得积分");
                    ivShareClick.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.VISIBLE);
                    ivBottomPrise.setVisibility(View.VISIBLE);
                    isReply = false;

                }
            }
        });

    }

    /**
     * Fetches the topic detail; a full response fills the header, share data, dialog content and
     * comment count, then loads the first comment page.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        Observable<HttpResult<List<AskDetailModel>>> ob = Api.getDefault().getAskDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskDetailModel>>(context) {
            @Override
            protected void _onNext(List<AskDetailModel> ls) {
                // Only the first element of the returned list is used; an empty list throws here.
                askDetailModel = ls.get(0);
                // After a vote only the support bar is redrawn, so the comment list and header
                // text are left alone.
                if (!isAttitude) {
                    share_url = askDetailModel.getShare_url();
                    share_title = askDetailModel.getShare_title();
                    share_desc = askDetailModel.getShare_desc();
                    tvTitle.setText(askDetailModel.getTitle());
                    tvEnd.setText(askDetailModel.getIs_end_text());
                    // The end-text color comes from the server without a leading "#", which is
                    // added here before parsing.
                    tvEnd.setTextColor(Color.parseColor("#" + askDetailModel.getIs_end_text_color()));
                    tvTime.setText(askDetailModel.getEnd_time());
                    web_content.setVerticalScrollBarEnabled(false);
                    web_content.getSettings().setSupportZoom(false);
                    // The description is HTML loaded with a null base URL.
                    web_content.loadDataWithBaseURL(null, askDetailModel.getDescription(), "text/html", "UTF-8", null);
                    tvRichDialog.setRichText(askDetailModel.getContent());
                    tvNumberComment.setText("(" + askDetailModel.getComments() + ")");
                    // With no comments the badge is hidden and commentNumber keeps its current
                    // value, starting at 0; otherwise the server count becomes the base for local
                    // increments.
                    if (TextUtils.isEmpty(askDetailModel.getComments()) || askDetailModel.getComments().equals("0")) {
                        tvCommentNumber.setVisibility(View.GONE);
                    } else {
                        tvCommentNumber.setText(askDetailModel.getComments());
                        commentNumber = Integer.parseInt(askDetailModel.getComments());
                    }
                    initPercent(askDetailModel);
                    // Is_praise "1" means the user already praised the topic and shows the red
                    // icon.
                    if(askDetailModel.getIs_praise().equals("1"))
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                    else
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                    getCommentLsit(true);
                }else
                    initPercent(askDetailModel);
            }

        }, "getAskDetail", ActivityLifeCycleEvent.DESTROY, ((AskActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * Loads one 20-item page of comments for the current topic; isrefresh restarts at page 1 and
     * replaces the list, otherwise the next page is appended.
     */
    private void getCommentLsit(boolean isrefresh) {
        if (isrefresh)
            page = 1;
        else
            page++;
        Map<String, String> params = MapUtils.createMapWithToken();
        // Needs askDetailModel, so it runs only after getData has received the topic.
        params.put("id", askDetailModel.getId());
        params.put("pageIndex", page + "");
        params.put("pageSize", "20");
        Observable<HttpResult<List<AskCommentListModel>>> ob = Api.getDefault().getAskComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskCommentListModel>>(context) {
            @Override
            protected void _onNext(List<AskCommentListModel> ls) {
                // A refresh clears the adapter and the local list together so the two stay
                // index-aligned.
                if (isrefresh) {
                    adapter.clear();
                    comment.clear();
                }
                adapter.addAll(ls);
                comment.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and toasts a network or general error.
                // ApiException errors are not toasted here. A failed load-more steps page back and
                // stops the more footer.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    //到底网络的判断
                    if (!(NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances()))) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!(e instanceof ApiException)) {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, ((AskActivity) context).lifecycleSubject, false, false, false);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        ishsow = true;
        Log.d("flag", "onVisible: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        ishsow = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("flag", "onPause: ");

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        Log.d("flag", "onInvisible: ");
    }

    private AlertDialog dialog;

    /**
     * Builds the tip dialog once; its rich-text view is kept in tvRichDialog so getData can fill
     * it, and the close image dismisses it.
     */
    private void initDialog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_worm_tip, null);
        ImageView iv = view.findViewById(R.id.iv_konw);
        tvRichDialog = view.findViewById(R.id.tv_dialog_rich);


        builder.setView(view);
        dialog = builder.create();
        Window window = dialog.getWindow();
        // Transparent window background so only the inflated layout shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Records in Hawk storage that the tip has been set up, writing the flag only the first
        // time.
        if (!Hawk.contains("hasShow")) {
            Hawk.put("hasShow", "1");
        }
    }

    private void showDialog() {
        // Guards against calling show on a dialog that is already showing.
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from setLayout; ButterKnife then binds the @BindView
        // fields and @OnClick handlers to that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinds views and unregisters from EventBus here, pairing with the registration in
        // onActivityCreated.
        unbinder.unbind();
        ishsow = false;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }


    @OnClick({R.id.iv_bottom_prise, R.id.iv_share_click, R.id.tv_all_comment,R.id.ll_comment,R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bottom_prise:
                // Praises the topic itself (type 1) for a logged-in user; the icon toggles only
                // after the server confirms.
                if (CommonUtils.getInstance().isLogin(context))
                    requestPraise(askDetailModel.getId(), 1);
                break;
            case R.id.iv_share_click:
                if (CommonUtils.getInstance().isLogin(context)) {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    // Opens the share board configured in initShare with plain menu item
                    // backgrounds.
                    mShareAction.open(config);
                }
                break;
            case R.id.tv_all_comment:
                break;
            case R.id.ll_comment:
                // Scrolls to adapter position 1, the first comment after the header, when any
                // comments are loaded.
                if (comment.size() > 0)
                    easyrecycleview.scrollToPosition(1);
                break;
            case R.id.tv_publish:
                if (CommonUtils.getInstance().isLogin(context)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString()))
                        pubComment();
                    else
                        ToastUtils.getInstance().toastShow("请输入评论");
                }
                break;
        }
    }

    private int commentNumber = 0;

    /**
     * Posts either a top-level comment on the topic (type "1", topic id) or a reply to a comment
     * (type "2", that comment's id), then adds it to the list locally without refetching.
     */
    private void pubComment() {
        commentString = etComment.getText().toString();
        Map<String, String> params = MapUtils.createMapWithToken();
        if (isReply) {
            // Reply mode reads the comment chosen in the last "reply" event; its position is one
            // ahead of the index in the comment list.
            params.put("id", comment.get(position - 1).getId());
            params.put("type", "2");
        } else {
            params.put("id", askDetailModel.getId());
            params.put("type", "1");
        }
        params.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>> ob = Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(context) {
            @Override
            protected void _onNext(List<CommentModel> ls) {
                // Increments the local count that getData seeded, updating both the bottom badge
                // and the header count.
                commentNumber++;
                tvCommentNumber.setText(commentNumber + "");
                tvNumberComment.setText("(" + commentNumber + ")");
                EventBus.getDefault().post(new PubHomeCommentEvent());
                String name = MyApplication.getInstances().getName();
                String profile = MyApplication.getInstances().getProfile();
                // The new comment's id is the id of the first item in the response.
                String id = ls.get(0).getId();
                if (!isReply) {
                    // Builds the new row from the entered text, the current time and the user's
                    // name and profile from MyApplication, and puts it first in both the local
                    // list and the adapter.
                    bean = new AskCommentListModel(id, "", "", "0",  commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, "", "", "0",null);
                    if (comment.size() == 0)
                        comment.add(bean);
                    else
                        comment.add(0, bean);
                    adapter.setNotifyOnChange(true);
                    if (comment.size() == 0)
                        adapter.add(bean);
                    else
                        adapter.insert(bean, 0);
                    adapter.notifyDataSetChanged();
                }else {
                    // A reply is put first in its parent's children, with the parent's
                    // passivity_realname copied into it, and the row is redrawn.
                    List<AskCommentListModel.ChildrenBean> children = comment.get(position - 1).getChildren();
                    children.add(0,new AskCommentListModel.ChildrenBean(id, "", "", "0",  commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, comment.get(position - 1).getPassivity_realname(), "", "0",null));
                    comment.get(position-1).setChildren(children);
                    adapter.notifyDataSetChanged();
                    isReply = false;
                }
                // Restores the default bottom bar, hides the keyboard and clears the input after a
                // successful post.
                tvPublish.setText("");
                ivShareClick.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);
                ivBottomPrise.setVisibility(View.VISIBLE);
                CommonUtils.hideSoft(context, etComment);
                etComment.setText("");
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, ((AskActivity) context).lifecycleSubject, false, false, false);
    }


    boolean isReply = false;

    private AskCommentListModel bean;

    /**
     * Sends a vote for the given side, plays the praise animation on that icon and then calls
     * getData, which only redraws the bar because isAttitude is set here.
     */
    private void setAttidtude(final String attitude) {
        isAttitude = true;
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", askDetailModel.getId());
        params.put("attitude", attitude);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().setAttitude(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(context) {
            @Override
            protected void _onNext(List<Object> ls) {
                ToastUtils.getInstance().toastShow("投票成功");
                if (attitude.equals("1")) {
                    ivPraiseLeft.startAnimation(AnimationUtils.loadAnimation(context,R.anim.praise));
                } else {
                    ivPraiseRight.startAnimation(AnimationUtils.loadAnimation(context,R.anim.praise));
                }
                getData();
            }

        }, "setAttitude", ActivityLifeCycleEvent.DESTROY, ((AskActivity) context).lifecycleSubject, false, false, false);
    }

    //回复点击事件
    private int position;
    /**
     * Receives row actions by type: "reply" puts the input into reply mode, "item" opens the
     * comment's child-comment screen, "praise" stores a new like count.
     */
    @SuppressLint("NewApi")
    @Subscribe
    public void event(AskReplyItemModel event) {
        // Event positions are one ahead of comment indexes, so each branch reads
        // comment.get(position - 1).
        position = event.getPosition();
        switch (event.getType()) {
            case "reply":
                isReply = true;
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                // The hint names the comment being replied to; the layout listener clears reply
                // mode if the keyboard closes with an empty input.
                etComment.setHint("回复：" + comment.get(position - 1).getRealname());
                break;
            case "item":
                if (ishsow){
                    Intent intent = new Intent(context, ChildeCommentActivity.class);
                    intent.putExtra("id", askDetailModel.getId());
                    intent.putExtra("model", comment.get(position - 1));
                    intent.putExtra("position", position - 1);
                    intent.putExtra("type", "current_detail_more");
                    // Uses a shared-element scene transition and passes the comment, its list
                    // index and the "current_detail_more" type that commentEvent listens for.
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }

                break;
            case "praise":
                // Only the stored model changes here; the adapter isn't notified in this branch.
                comment.get(position - 1).setLikes(event.getNumber());
                break;
        }

    }

    /**
     * Applies a like count and praise type from another screen; this position is used directly as
     * the index into comment, not shifted by one.
     */
    @Subscribe
    public void eventPraise(PraiseModel model) {
        AskCommentListModel listModel = comment.get(model.getPosition());
        listModel.setLikes(model.getLikes());
        listModel.setPraise_type(model.getType());
        comment.set(model.getPosition(),listModel);
        adapter.notifyDataSetChanged();

    }

    /**
     * Counts a comment posted from the child-comment screen opened by this fragment, identified by
     * the "current_detail_more" type, and notifies other screens.
     */
    @Subscribe
    public void commentEvent(ChildCommentEvent event) {
        if(event.getType().equals("current_detail_more")){
            commentNumber++;
            tvCommentNumber.setText(commentNumber + "");
            tvNumberComment.setText("(" + commentNumber + ")");
            EventBus.getDefault().post(new PubHomeCommentEvent());
        }
    }


    /**
     * Sends a praise request; for type 1 the topic's icon and is_praise flag flip based on their
     * state before the call, and the response list isn't read.
     */
    private void requestPraise(String id, int type) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("type", type + "");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(context) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {

                if (type == 1) {
                    if (askDetailModel.getIs_praise().equals("1")) {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                        askDetailModel.setIs_praise("0");
                    } else {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                        ivBottomPrise.startAnimation(AnimationUtils.loadAnimation(context,R.anim.praise));
                        askDetailModel.setIs_praise("1");
                    }

                }

            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);

    }

}
