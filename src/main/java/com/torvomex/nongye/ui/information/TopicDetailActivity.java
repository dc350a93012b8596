/*
 * Shows one question-and-answer topic, chosen by the "id" intent extra: a header with title, end
 * state, HTML description and a two-sided vote bar, then a paged comment list, and a bottom bar
 * for commenting, sharing and liking. initData prepares the rules dialog, builds the list and its
 * header, then getData loads the topic. Its success fills the header and share fields and, unless
 * the load follows a vote, restarts the comment list through getCommentLsit. The comment field
 * mirrors the adapter's rows, so EventBus events that carry row positions can find the matching
 * model. Posting, voting and liking each call the server, then either patch the screen locally or
 * reload the topic.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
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
import com.torvomex.nongye.viewholders.ask.AskCommentItemHolder;
import com.torvomex.nongye.widget.CornersRelative;
import com.torvomex.nongye.widget.PercentCornerView;
import com.torvomex.nongye.widget.RichTextView;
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
 * 问答详情
 */
public class TopicDetailActivity extends BaseActivity {

    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.easyrecyclerview_comment)
    EasyRecyclerView easyrecycleview;
    /**
     * Holds the comment rows below one header; its item order is kept equal to the comment list.
     */
    RecyclerArrayAdapter<AskCommentListModel> adapter;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;
    @BindView(R.id.iv_bottom_prise)
    ImageView ivBottomPrise;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Text being published, stored so the success callback can build the local row from the same
     * text that was sent.
     */
    private String commentString;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    /**
     * Topic id from the intent; only the detail request uses it, while later requests use the id
     * from askDetailModel.
     */
    private String id;

    /**
     * Share board built once by initShare; onViewClicked opens it only for logged-in users.
     */
    private ShareAction mShareAction;
    private AskCommentListModel bean;
    /**
     * Comments loaded so far, indexed in step with the adapter's data; both must be cleared,
     * appended and inserted together or positions from events point at the wrong model.
     */
    private List<AskCommentListModel> comment = new ArrayList<>();
    /**
     * page is the last requested comment page and starts again at 1 on each refresh.
     */
    private int page, page2;
    private RecyclerArrayAdapter.ItemView headView;
    TextView tvTopTitle, tvEnd, tvTime, tvActivityTip, tvContent, tvHoldLeft, tvHoldRight, tvAllComment, tvNumberComment;
    RichTextView tvRich;
    WebView web_content;
    CornersRelative rlPercent;
    TextView tvTitle2;
    View viewRed;
    TextView tvChooseIdea;
    PercentCornerView percentView;
    ImageView ivPk, ivPraiseLeft, ivPraiseRight;
    ImageView ivEnd;
    LinearLayout llCommentTip;

    /**
     * Set by a "reply" event; cleared after a reply is posted or when the keyboard closes with
     * empty input. It decides whether pubComment targets a comment or the topic.
     */
    boolean isReply;
    /**
     * Row position from the last AskReplyItemModel event; the comment it refers to is
     * comment.get(position - 1).
     */
    private int position;
    /**
     * Share of the vote bar given to the left side, from 0 to 1; it keeps its previous value when
     * initPercent matches none of its cases, so a first load of that kind shows 0.5.
     */
    private float rate = 0.5f;
    private int ivPKwidth;
    private int y;
    private AlertDialog dialog;
    /**
     * Set true once initView has run; the layout listeners in initPercent measure and place the PK
     * icon only while it is true.
     */
    boolean isfirst = false;
    /**
     * Local comment total, seeded from the server count and raised on each own post or matching
     * child-comment event, so the labels update without a reload.
     */
    private int countNumber = 0;
    Unbinder unbinder;
    InputMethodManager inputMethodManager;
    /**
     * Width of the vote bar as measured on layout; read when the PK icon is placed.
     */
    private int percentWidth;
    boolean isAttitude;//是否点击强弱
    /**
     * True between a vote request and the next initPercent call, so the reload after voting
     * redraws only the vote bar.
     */
    private AskDetailModel askDetailModel;
    private RichTextView richDialog;
    /**
     * "1" when the topic was opened from the home screen; a PubHomeCommentEvent is then posted on
     * open and on every comment count change.
     */
    private String is_home;
    /**
     * Empty until getData fills them; the share callback reads them when a platform is clicked, so
     * a share before the first load sends empty values.
     */
    private String share_title = "";
    private String share_desc = "";
    private String share_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initData because initData and the getData it starts use the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        is_home = getIntent().getStringExtra("is_home");
        // initDialog must run before initView, because initView ends with getData, whose success
        // writes into richDialog.
        initDialog();
        initView();
        isfirst = true;
        // mShareAction only exists from here on, so the share click depends on initData having
        // finished.
        initShare();
        ivBottomPrise.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // Registration is paired with the unregister in onDestroy; the subscribed events update
        // comment rows and counts.
        EventBus.getDefault().register(this);
        // Only topics opened with is_home "1" post PubHomeCommentEvent, here on open and again
        // after each count change.
        if (is_home != null && is_home.equals("1")) {
            EventBus.getDefault().post(new PubHomeCommentEvent());
        }
        tvTitle.setText("问答详情");
        swipeRefreshLayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        swipeRefreshLayout.setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        swipeRefreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        // The keyboard threshold is a quarter of the screen height; for example, a 1920 px screen
        // gives 480 px. onResume treats a bottom-bar jump larger than this as the keyboard opening
        // or closing.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 4;
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        // The adapter is assigned to the field inline because the load-more, no-more and header
        // callbacks below refer to it.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AskCommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskCommentItemHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer resumes loading, so another page can be requested.
                adapter.resumeMore();
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 500 ms this calls getCommentLsit(false), which raises page by one before
                // it sends the request.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentLsit(false);
                    }
                }, 500);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 800 ms the spinner is hidden and the topic reloaded; with isAttitude
                // false, getData also resets the comments to page 1.
                swipeRefreshLayout.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getData();
                    }
                }, 800);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemClick(int position) {

            }
        });
        // The single header holds the topic views; its children are stored in fields here, so
        // getData and initPercent can fill them only after this view exists.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(TopicDetailActivity.this).inflate(R.layout.ask_now_head_layout, null);
                tvTopTitle = (TextView) view.findViewById(R.id.tv_title_tip);
                ivEnd = (ImageView) view.findViewById(R.id.iv_end);
                tvEnd = (TextView) view.findViewById(R.id.tv_end);
                tvTime = (TextView) view.findViewById(R.id.tv_time);
                tvActivityTip = (TextView) view.findViewById(R.id.tv_activity_tip);
                tvContent = (TextView) view.findViewById(R.id.tv_content);
                web_content = (WebView) view.findViewById(R.id.content_web);
                tvTitle2 = (TextView) view.findViewById(R.id.tv_title2);
                viewRed = view.findViewById(R.id.view_red);
                tvChooseIdea = (TextView) view.findViewById(R.id.tv_choose_idea);
                tvHoldLeft = (TextView) view.findViewById(R.id.tv_hold_left);
                tvHoldRight = (TextView) view.findViewById(R.id.tv_hold_right);
                percentView = (PercentCornerView) view.findViewById(R.id.ask_percentView);
                ivPk = (ImageView) view.findViewById(R.id.iv_pk);
                ivPraiseLeft = (ImageView) view.findViewById(R.id.iv_praise_left);
                ivPraiseRight = (ImageView) view.findViewById(R.id.iv_praise_right);
                rlPercent = (CornersRelative) view.findViewById(R.id.rl_percent);
                tvAllComment = (TextView) view.findViewById(R.id.tv_all_comment);
                tvNumberComment = (TextView) view.findViewById(R.id.tv_number_comment);
                llCommentTip = (LinearLayout) view.findViewById(R.id.ll_comment_tip);
                tvRich = (RichTextView) view.findViewById(R.id.tv_rich);
                rlPercent.setRound(10);
                tvActivityTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                    }
                });
                // The left and right icons vote "1" and "2" through setAttidtude, and only for
                // logged-in users.
                ivPraiseLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.getInstance().isLogin(TopicDetailActivity.this)) {
                            setAttidtude("1");
                        }
                    }
                });
                ivPraiseRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.getInstance().isLogin(TopicDetailActivity.this)) {
                            setAttidtude("2");
                        }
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

    /**
     * Lays out the vote bar from the topic's two counts and puts the PK marker on the boundary
     * between the sides.
     */
    private void initPercent(AskDetailModel question) {
        // Clearing the flag here turns the next getData, such as one from pull-to-refresh, back
        // into a full reload.
        isAttitude = false;
        percentView.setColor(Color.parseColor("#f14230"), Color.parseColor("#118df8"), Color.parseColor("#000000"), "PK");
        // Both counts arrive as strings and are parsed as doubles; a non-numeric value throws
        // NumberFormatException.
        double supportNumber = Double.parseDouble(question.getSupport_number());
        double nonsupportNumber = Double.parseDouble(question.getNonsupport_number());
        // When one side is at 100 the bar is filled by that side (rate 1 or 0) and the marker is
        // hidden because there is no boundary.
        if (supportNumber == 100) {
            rate = 1;
            ivPk.setVisibility(View.GONE);
        } else if (nonsupportNumber == 100) {
            rate = 0;
            ivPk.setVisibility(View.GONE);
        } else if (supportNumber != 0 && nonsupportNumber != 0) {
            rate = (float) ArithUtils.getInstance().div(supportNumber, 100, 2);
            if (rate <= 0.14) {
                rate = 0.14f;
            } else if (rate >= 0.86) {
                rate = 0.86f;
            }
            ivPk.setVisibility(View.VISIBLE);
        }
        percentView.setRate(rate);
        tvHoldLeft.setText(question.getSupport());
        tvHoldRight.setText(question.getNonsupport());

        // Measures the bar once on layout, since the listener removes itself, and stores its width
        // for the marker placement below.
        final ViewTreeObserver percentViewTreeObserver = percentView.getViewTreeObserver();
        percentViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst) {
                    percentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    percentView.getMeasuredHeight();
                    percentWidth = percentView.getMeasuredWidth();
                }
            }
        });

        // Centres the PK icon on the boundary: left margin = percentWidth * rate - ivPKwidth / 2,
        // halving the icon width with integer division. For example, width 600, rate 0.6 and icon
        // 81 px give 360 - 40 = 320. It uses percentWidth as last stored by the listener above.
        final ViewTreeObserver pkViewTreeObserver = ivPk.getViewTreeObserver();
        pkViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst) {
                    ivPk.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ivPKwidth = ivPk.getMeasuredWidth();
                    float translateWidth = percentWidth * rate;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPk.getLayoutParams();
                    int left = (int) (translateWidth - ivPKwidth / 2);
                    layoutParams.setMargins(left, 0, 0, 0);
                    ivPk.setLayoutParams(layoutParams);
                }
            }
        });
        // Each call adds a fresh pair of one-shot listeners, so the marker is placed again after
        // every reload.
        rlPercent.setVisibility(View.VISIBLE);
    }

    private void initShare() {
        // The board lists four platforms; the shared page is built only when one is clicked, from
        // the share_* fields current at that moment.
        mShareAction = new ShareAction(this)
                .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN
                        , com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE
                        , com.umeng.socialize.bean.SHARE_MEDIA.QQ
                        , com.umeng.socialize.bean.SHARE_MEDIA.QZONE
                )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                        // The two copy entries only show a toast; every other entry shares a web
                        // page.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(share_title);//标题
                            web.setDescription(share_desc);//描述
                            web.setThumb(new UMImage(TopicDetailActivity.this, R.mipmap.ic_launcher));
                            new ShareAction(TopicDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                            // Saving to favorites gets its own toast and earns
                                            // nothing. Shares to platforms outside the listed set
                                            // add integral "17" and report success.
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
                                                    AddIntegral.getInstance().addIntegral(TopicDetailActivity.this, "17");
                                                    ToastUtils.getInstance().toastShow("分享成功");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                                            // Failures are reported only for the same platforms
                                            // that can earn integral on success.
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
                                        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                        }
                                    }).share();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Watches the bottom bar's layout to switch between compose mode and the normal bar, using
        // keyHeight from initView.
        llBottomComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Both edges must be non-zero, so the first layout pass, with oldBottom 0, is
                // ignored; a rise of more than keyHeight counts as the keyboard opening.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    // 软键盘弹起
                    tvPublish.setText(getResources().getString(R.string.pub_comment_tip));
                    ivShareClick.setVisibility(View.GONE);
                    ivBottomPrise.setVisibility(View.GONE);
                    llComment.setVisibility(View.GONE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                    // 软键盘收起
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        isReply = false;
                        tvPublish.setText("");
                        etComment.setHint("发评论得积分");
                        ivShareClick.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.VISIBLE);
                        ivBottomPrise.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<AskDetailModel>>> ob = Api.getDefault().getAskDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskDetailModel>>(this) {
            @Override
            protected void _onNext(List<AskDetailModel> ls) {
                // Expects at least one element; the first is kept as the topic and supplies the id
                // for every later request.
                askDetailModel = ls.get(0);
                // After a vote only the bar is redrawn, leaving the list, WebView, counts and
                // share fields unchanged.
                if (!isAttitude) {
                    //设置分享的内容
                    share_url = askDetailModel.getShare_url();
                    share_title = askDetailModel.getShare_title();
                    share_desc = askDetailModel.getShare_desc();

                    tvTopTitle.setText(askDetailModel.getTitle());
                    tvEnd.setText(askDetailModel.getIs_end_text());
                    // The colour is sent without a leading '#'; parseColor throws
                    // IllegalArgumentException on text it cannot read.
                    tvEnd.setTextColor(Color.parseColor("#" + askDetailModel.getIs_end_text_color()));
                    tvTime.setText(askDetailModel.getEnd_time());
                    web_content.setVerticalScrollBarEnabled(false);
                    web_content.getSettings().setSupportZoom(false);
                    String data = askDetailModel.getDescription();
                    // The description is HTML and is loaded with no base URL.
                    web_content.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                    // The content goes into the rules dialog that tvActivityTip opens.
                    richDialog.setRichText(askDetailModel.getContent());
                    tvNumberComment.setText("(" + askDetailModel.getComments() + ")");
                    // A count that is empty or "0" hides the bottom counter and leaves countNumber
                    // unchanged.
                    if (!TextUtils.isEmpty(askDetailModel.getComments()) && !askDetailModel.getComments().equals("0")) {
                        tvCommentNumber.setText(askDetailModel.getComments());
                        countNumber = Integer.parseInt(askDetailModel.getComments());
                    } else {
                        tvCommentNumber.setVisibility(View.GONE);
                    }
                    // "1" means the user has liked the topic; any other value shows the gray icon.
                    if (askDetailModel.getIs_praise().equals("1")) {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                    } else {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                    }
                    initPercent(askDetailModel);
                    // Comments are loaded only after the topic, because getCommentLsit needs its
                    // id.
                    getCommentLsit(true);
                } else {
                    initPercent(askDetailModel);
                }
            }
        }, "getAskDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getCommentLsit(final boolean isrefresh) {
        // A refresh starts again at page 1; load-more raises the page first, so moving from page 2
        // sends pageIndex 3.
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", askDetailModel.getId());
        params.put("pageIndex", "" + page);
        // Pages hold 20 comments.
        params.put("pageSize", "20");
        Observable<HttpResult<List<AskCommentListModel>>> ob = Api.getDefault().getAskComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskCommentListModel>>(this) {
            @Override
            protected void _onNext(List<AskCommentListModel> ls) {
                // A refresh replaces the rows in both lists and load-more appends to both, keeping
                // indices aligned.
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
                // On a failed refresh, the list is emptied and a network or generic message is
                // shown. An ApiException gets no toast here. On a failed load-more, page steps back
                // and paging is stopped.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        String toastError = "请检查网络";
                        ToastUtils.getInstance().toastShow(toastError);
                    } else {
                        if (!(e instanceof ApiException)) {
                            ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                        }
                    }
                } else {
                    // Steps page back so a later load-more asks for the same page again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void initDialog() {
        // Builds the rules dialog once; getData fills its rich text, and the iv_konw icon closes
        // it.
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_worm_tip, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_konw);
        richDialog = (RichTextView) view.findViewById(R.id.tv_dialog_rich);
        builder.setView(view);
        dialog = builder.create();
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showDialog() {
        // The check stops repeated taps from calling show on a dialog that is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_bottom_prise, R.id.ll_comment, R.id.top_back, R.id.tv_publish, R.id.iv_share_click, R.id.see_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_publish:
                // Publishing needs a login and non-empty text; pubComment then reads isReply to
                // pick its target.
                if (CommonUtils.getInstance().isLogin(this)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        pubComment();
                    } else {
                        ToastUtils.getInstance().toastShow("请输入评论");
                    }
                }
                break;
            case R.id.iv_share_click:
                if (CommonUtils.getInstance().isLogin(this)) {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                    mShareAction.open(config);
                }
                break;
            case R.id.iv_bottom_prise:
                if (CommonUtils.getInstance().isLogin(this)) {
                    // Type 1 toggles the like on the topic itself.
                    requestPraise(askDetailModel.getId(), 1);
                }
                break;
            case R.id.ll_comment:
                // Position 1 is the first comment row, just below the header at 0; nothing happens
                // while no comments are loaded.
                if (comment.size() > 0) {
                    easyrecycleview.scrollToPosition(1);
                }
                break;
            default:
                break;
        }
    }

    private void pubComment() {
        commentString = etComment.getText().toString();
        Map<String, String> params = MapUtils.createMapWithToken();
        // A reply targets the comment at position - 1 with type "2"; otherwise the topic is
        // targeted with type "1".
        if (isReply) {
            params.put("id", comment.get(position - 1).getId());
            params.put("type", "2");
        } else {
            params.put("id", askDetailModel.getId());
            params.put("type", "1");
        }
        params.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>> ob = Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(this) {
            @Override
            protected void _onNext(List<CommentModel> ls) {
                // Each own post raises countNumber and rewrites both count labels.
                countNumber++;
                tvNumberComment.setText("(" + countNumber + ")");
                tvCommentNumber.setText(countNumber + "");
                if (is_home != null && is_home.equals("1")) {
                    EventBus.getDefault().post(new PubHomeCommentEvent());
                }
                String realname = MyApplication.getInstances().getName();
                String profile = MyApplication.getInstances().getProfile();
                // The local row uses the server id from the first returned element, the current
                // time, and the logged-in user's name and avatar, with zero likes.
                String id = ls.get(0).getId();
                if (!isReply) {
                    // A new top-level comment goes in at index 0 of both lists, so it shows
                    // directly under the header.
                    bean = new AskCommentListModel(id, "", "", "0", commentString, "",
                            GetTime.getInstance().Format(new Date(), 4), realname, profile,
                            "", "", "0", null);
                    if (comment.size() == 0) {
                        comment.add(bean);
                    } else {
                        comment.add(0, bean);
                    }
                    adapter.setNotifyOnChange(true);
                    if (comment.size() == 0) {
                        adapter.add(bean);
                    } else {
                        adapter.insert(bean, 0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A reply is put first among the target comment's children, naming that
                    // comment's passivity realname, then a redraw shows it.
                    List<AskCommentListModel.ChildrenBean> children = comment.get(position - 1).getChildren();
                    children.add(0, new AskCommentListModel.ChildrenBean(id, "", "", "0", commentString, "",
                            GetTime.getInstance().Format(new Date(), 4), realname, profile,
                            comment.get(position - 1).getPassivity_realname(), "", "0", null));
                    comment.get(position - 1).setChildren(children);
                    adapter.notifyDataSetChanged();
                    // Clearing the flag sends the next post to the topic unless another "reply"
                    // event arrives.
                    isReply = false;
                }
                // Returns the bottom bar to normal mode, hides the keyboard and then empties the
                // input.
                tvPublish.setText("");
                ivShareClick.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);
                ivBottomPrise.setVisibility(View.VISIBLE);
                CommonUtils.hideSoft(TopicDetailActivity.this, etComment);
                etComment.setText("");
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void setAttidtude(final String attitude) {
        // Set before the request, so the getData that follows success takes the vote-only path.
        isAttitude = true;
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", askDetailModel.getId());
        params.put("attitude", attitude);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().setAttitude(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                ToastUtils.getInstance().toastShow("投票成功");
                // Animates the tapped side; any attitude other than "1" animates the right icon.
                if (attitude.equals("1")) {
                    ivPraiseLeft.startAnimation(AnimationUtils.loadAnimation(TopicDetailActivity.this, R.anim.praise));
                } else {
                    ivPraiseRight.startAnimation(AnimationUtils.loadAnimation(TopicDetailActivity.this, R.anim.praise));
                }
                // Reloads the topic to get the new counts for the bar.
                getData();
            }
        }, "setAttitude", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Subscribe
    @SuppressLint("NewApi")
    public void event(AskReplyItemModel event) {
        // The stored position is read later by pubComment when a reply is sent.
        position = event.getPosition();
        switch (event.getType()) {
            case "reply":
                // "reply" focuses the input, asks for the keyboard and shows who is being
                // answered; pubComment will then target that comment.
                isReply = true;
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                etComment.setHint("回复：" + comment.get(position - 1).getRealname());
                break;
            case "item":
                Log.d("flag", "event: detail");
                // "item" opens ChildeCommentActivity with the topic id, the comment model, its
                // list index and type "home_detail_more", which is the type commentEvent counts.
                Intent intent = new Intent(this, ChildeCommentActivity.class);
                intent.putExtra("id", askDetailModel.getId());
                intent.putExtra("model", comment.get(position - 1));
                intent.putExtra("position", position - 1);
                intent.putExtra("type", "home_detail_more");
                // makeSceneTransitionAnimation needs API 21, which the NewApi suppression on this
                // method covers.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                break;
            case "praise":
                // "praise" only updates the stored likes; no redraw is requested here.
                comment.get(position - 1).setLikes(event.getNumber());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void eventPraise(PraiseModel model) {
        // Indexes comment directly by the model's position, without the -1 offset used for
        // AskReplyItemModel, then redraws every row.
        AskCommentListModel listModel = comment.get(model.getPosition());
        listModel.setLikes(model.getLikes());
        listModel.setPraise_type(model.getType());
        comment.set(model.getPosition(), listModel);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void commentEvent(ChildCommentEvent event) {
        // Only events of type "home_detail_more" change the count; other types still rewrite the
        // labels with the current count and notify home.
        if (event.getType().equals("home_detail_more")) {
            countNumber++;
        }
        tvNumberComment.setText("(" + countNumber + ")");
        tvCommentNumber.setText(countNumber + "");
        if (is_home != null && is_home.equals("1")) {
            EventBus.getDefault().post(new PubHomeCommentEvent());
        }
    }


    /**
     * 点赞
     */
    private void requestPraise(String id, final int type) {
        // Sends a like toggle with praise_type "1". The response is not read, and for type 1 the
        // topic's is_praise flips between "1" and "0" locally, with the icon changing to match.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("type", type + "");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(this) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {
                // Only type 1 changes the screen, and onViewClicked always passes 1.
                if (type == 1) {
                    if (askDetailModel.getIs_praise().equals("1")) {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                        askDetailModel.setIs_praise("0");
                    } else {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                        // Only liking plays the animation; unliking just swaps the icon.
                        ivBottomPrise.startAnimation(AnimationUtils.loadAnimation(TopicDetailActivity.this,R.anim.praise));
                        askDetailModel.setIs_praise("1");
                    }
                }
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
