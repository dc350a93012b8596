/*
 * Shows a web page as the header of a pull-to-refresh comment list, with a bottom bar for
 * commenting, following and sharing. initData reads the intent extras. For the "notify" type it
 * first fetches the article details to get the page URL; otherwise it goes straight to
 * initurlView, which builds the list and the WebView header and, for the about and protocol types,
 * asks the server for the page to load. Once the page reaches full progress and an article id is
 * known, comments are fetched page by page into both the adapter and the comment list, kept in the
 * same order so EventBus row events can look entries up by position. The page's script talks back
 * through a JavaScript bridge named zsln, which provides the token, image viewing, login prompts
 * and the follow state.
 */
package com.torvomex.nongye.ui.user;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AskReplyItemModel;
import com.torvomex.nongye.eventbus.ChnageCommentNumberEvent;
import com.torvomex.nongye.eventbus.PubHomeCommentEvent;
import com.torvomex.nongye.eventbus.ReadHotEvent;
import com.torvomex.nongye.models.AboutUsModel;
import com.torvomex.nongye.models.ProtocolModel;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.models.infomation.ArticleDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.SignInActivity;
import com.torvomex.nongye.ui.information.ChildeCommentActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.ask.AskCommentItemHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressLint("JavascriptInterface")
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottom;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * These fields come from intent extras or from the server. art_id gates comment loading and is
     * the target for follow requests and top-level comments. url is the page loaded in the header
     * and the host that header link handling compares against.
     */
    private String title, url, type, share_title, share_desc, art_id, share_url;
    InputMethodManager inputMethodManager;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    /**
     * Holds the comment rows under the WebView header; it is created in initurlView and stays null
     * until that runs.
     */
    RecyclerArrayAdapter<AskCommentListModel> adapter;
    /**
     * Follow state kept as "1" or "0". The page sets it first through the bridge's attention(),
     * and requestAttention flips it after each successful follow request.
     */
    private String isAttention = "0";
    private ShareAction mShareAction;
    /**
     * Natural size of the follow icon, measured once at the end of initurlView and used by
     * ivVisibile to restore the icon after ivGone shrinks it to zero.
     */
    private int imageview_width, imageview_height;
    /**
     * Set by a "reply" event and cleared after a successful reply or when the keyboard closes with
     * an empty box; decides whether pubComment replies to a comment or comments on the article.
     */
    boolean isReply;
    private String commentString;/*输入的内容*/
    /**
     * Last requested comment page, counted from 1; reset to 1 on refresh and increased before each
     * load-more request.
     */
    private int page;
    /**
     * Mirrors the adapter's rows in the same order; event handlers and pubComment reach an entry
     * with position - 1.
     */
    private List<AskCommentListModel> comment = new ArrayList<>();
    /**
     * Adapter position from the latest AskReplyItemModel event; a later pubComment reply reads it
     * to find its parent comment.
     */
    private int position;
    private AskCommentListModel bean; /*model*/
    private ArrayList<String> imagesList = new ArrayList<>(); /*图片浏览uri*/
    FrameLayout frame_layout;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private NormalDialog logindialog;
    private WebSettings settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Views must be bound before initData, which sets text, visibility and listeners on them.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        // Receives AskReplyItemModel events from the comment rows through event(); unregistered at
        // the end of onDestroy.
        EventBus.getDefault().register(this);//eventbus
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            // For these three titles the share icon and comment bar appear, and the share text,
            // link and article id come from the intent rather than from the server.
            if (title.equals("文章详情") || title.equals("热点详情") || title.equals("榜单详情")) {
                iv_share.setVisibility(View.VISIBLE);
                share_title = getIntent().getStringExtra("share_title");
                share_desc = getIntent().getStringExtra("share_desc");
                share_url = getIntent().getStringExtra("share_url");
                art_id = getIntent().getStringExtra("id");
                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });
                llBottom.setVisibility(View.VISIBLE);
            }
        } else {
            tvTitle.setText("详情");
        }
        // The "notify" type overrides the title and defers initurlView until getArticleData has
        // fetched the page URL; until then webView stays null, which onKeyDown and onDestroy check
        // for.
        if (type != null && type.equals("notify")) {
            tvTitle.setText("文章详情");
            art_id = getIntent().getStringExtra("id");
            iv_share.setVisibility(View.VISIBLE);//分享可见
            llBottom.setVisibility(View.VISIBLE); //底部评论
            getArticleData(); //文章详情
        } else {
            initurlView();
        }
    }

    //webview
    private WebView webView;
    private LinearLayout ll_comment_tip;

    private void initurlView() {

        //软键盘监听
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // The keyboard threshold is a quarter of the screen height: on a display 1920 px high
        // keyHeight is 480, so the bottom bar must move by more than 480 px to count as the
        // keyboard opening or closing.
        keyHeight = screenHeight / 4;
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(ProtocolActivity.this, 40));
        //adapter
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AskCommentListModel>(ProtocolActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskCommentItemHolder(parent);
            }
        });
        //error
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer retries the load-more that failed; getCommentLsit's
                // onError puts that footer up through stopMore.
                adapter.resumeMore();
            }
        });
        easyRecyclerView.setVerticalScrollBarEnabled(false); /*列表滚动条隐藏*/

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops after 800 ms and page 1 is requested again, which on success
                // clears and refills both the adapter and the comment list.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                        getCommentLsit(true);
                    }
                }, 800);
            }
        });
        /*加载更多*/
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Load-more asks for the next page after a 100 ms delay; the page counter is
                // increased inside getCommentLsit, not here.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentLsit(false);
                    }
                }, 100);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);

        //header
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(ProtocolActivity.this).inflate(R.layout.head_business_webview, null);
                webView = view.findViewById(R.id.head_webview);
                ll_comment_tip = view.findViewById(R.id.ll_comment_tip);
                settings = webView.getSettings();  //设置webview
                settings.setJavaScriptEnabled(true); //支持js
                settings.setBuiltInZoomControls(true);//设置显示缩放按钮
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);//支持viewport
                settings.setLoadWithOverviewMode(true);//显示整个页面
                settings.setSavePassword(true);//支持密码保存
                settings.setSaveFormData(true);       //支持保存表单数据
                settings.setDomStorageEnabled(true); //支持Dom Storage

                //获取焦点
                webView.requestFocus();
                webView.requestFocusFromTouch();
                // Exposes JSExternal to the page's script under the name zsln; the WebView calls
                // these methods when the page invokes them.
                webView.addJavascriptInterface(new JSExternal(), "zsln");
                Log.d("flag", "onCreateView:: " + url);

                // When url is empty nothing loads here, and only the about or protocol requests
                // made below can put a page into the WebView.
                if (!TextUtils.isEmpty(url)) {
                    // These events are posted each time the header view is created, before the
                    // page starts loading.
                    if (title != null && title.equals("热点详情")) {
                        EventBus.getDefault().post(new ReadHotEvent());
                    }
                    if (title != null && title.equals("榜单详情")) {
                        EventBus.getDefault().post(new PubHomeCommentEvent());
                    }

                    webView.setWebViewClient(new WebViewClient() {
                        // A link to another site opens in the browser, away from the zsln bridge
                        // and the token it hands out.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String link) {
                            // Returning false keeps a link in this WebView when its host equals
                            // the host of url. Any other host is handed to an ACTION_VIEW intent,
                            // and TextUtils.equals also treats two missing hosts as equal.
                            if (TextUtils.equals(Uri.parse(link).getHost(), Uri.parse(url).getHost())) {
                                return false;
                            }
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                            return true;
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            // Failures of subresources such as an image are ignored; only a failed
                            // main page hides the WebView, the list and the comment bar and shows
                            // the failure text.
                            if (!request.isForMainFrame()) return;
                            webView.setVisibility(View.GONE);
                            tvFail.setVisibility(View.VISIBLE);
                            easyRecyclerView.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                        }
                    });

                    /*通过WebChromeClient的方法来动态改变进度条的进度*/
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // Progress below 99 shows the bar, and 100 hides it and, if an article
                            // id is set, loads the first comment page. A report of exactly 99
                            // changes nothing.
                            if (newProgress < 99) {
                                progressBar.setVisibility(View.VISIBLE);
                            } else if (newProgress == 100) {
                                progressBar.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(art_id))
                                    getCommentLsit(true);
                            }
                        }
                    });
                    webView.loadUrl(url);
                }
                return view;

            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Each content type makes one request for its page URL; "protocol", "user" and "pub" share
        // getDataProtocol, which sends each a different type value.
        if (type != null && type.equals("about")) {
            getDataAboutUs();
        }
        if (type != null && type.equals("protocol")) { /*协议*/
            getDataProtocol();
        }
        if (type != null && type.equals("user")) {
            getDataProtocol();
        }
        if (type != null && type.equals("pub")) { /*发布协议*/
            getDataProtocol();
        }
        //初始化share
        initShare();
        //关注图标
        int lwidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int rheight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ivAttention.measure(lwidth, rheight);
        imageview_width = ivAttention.getMeasuredWidth();
        imageview_height = ivAttention.getMeasuredHeight();

    }


    /**
     * For the "notify" type, fetches the article by id, takes the share fields and page URL from
     * the first element of the response, then builds the screen with initurlView. It reads index
     * 0, so it expects the list to hold at least one element.
     */
    private void getArticleData() {
        Map<String, String>  map = MapUtils.createMapWithToken();
        map.put("id", art_id);
        Observable<HttpResult<List<ArticleDetailModel>>> ob = Api.getDefault().article_details(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ArticleDetailModel>>(this) {

            @Override
            protected void _onNext(List<ArticleDetailModel> ls) {
                ArticleDetailModel detailModel = ls.get(0);
                share_title = detailModel.getShare_title();
                share_desc = detailModel.getShare_desc();
                share_url = detailModel.getShare_url();
                url = detailModel.getWeb_url();
                initurlView();
            }

        }, "article_details", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Sends a follow request for art_id with type "2". Only after the server confirms does it flip
     * isAttention and the icon's selected state, so a failed request leaves both unchanged.
     */
    private void requestAttention() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("user_or_article_id", art_id);
        map.put("type", "2");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                if (isAttention.equals("1")) {
                    ivAttention.setSelected(false);
                    isAttention = "0";
                } else {
                    ivAttention.setSelected(true);
                    isAttention = "1";
                }
                CommonUtils.setSuccessNoFinish(ProtocolActivity.this, "操作成功");
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Requests one page of 10 comments for art_id. A refresh sets page to 1, and two load-mores
     * after it request pages 2 and 3.
     */
    private void getCommentLsit(final boolean isrefresh) {
        if (isrefresh)
            page = 1;
        else
            page++;
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", art_id);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "10");
        Observable<HttpResult<List<AskCommentListModel>>>ob= Api.getDefault().getAskComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskCommentListModel>>(this) {

            @Override
            protected void _onNext(List<AskCommentListModel> ls) {
                // The comment tip in the header shows once any page arrives, even an empty one.
                ll_comment_tip.setVisibility(View.VISIBLE);
                // A refresh replaces the contents of both lists, and a load-more appends the same
                // items to both, so adapter rows and comment indexes stay aligned.
                if (isrefresh) {
                    adapter.clear();
                    comment.clear();
                }
                adapter.addAll(ls);
                comment.addAll(ls);

            }

            @Override
            public void onError(Throwable e) {
                // During a refresh a failure empties the list and shows a toast when there is no
                // network or the error is not an ApiException; an ApiException gets no toast here.
                // During a load-more only stopMore is called.
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!(e instanceof ApiException)) {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else
                    adapter.stopMore();
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }



    //分享的显示
    private void share() {
        // Opens the share board for a logged-in user only; when isLogin returns false nothing
        // opens here.
        if (CommonUtils.getInstance().isLogin(this)) {
            //面板配置
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);  //选中显示文本按钮的样式
            mShareAction.open(config);
        }
    }

    //底部滑动距离大于keyHeight才处理
    @Override
    protected void onResume() {
        super.onResume();
        // Watches the comment bar to detect the soft keyboard. Its bottom edge rising by more than
        // keyHeight means the keyboard opened, and dropping back by more than keyHeight means it
        // closed; layouts where either bottom is 0 are skipped.
        llBottom.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The icon is hidden by sizing it to zero, not by visibility, so making it visible
                // on every layout change does not undo ivGone.
                ivAttention.setVisibility(View.VISIBLE);
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    //软键盘弹起
                    ivGone();
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                    //软键盘收起
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        // With an empty box, closing the keyboard cancels any pending reply and
                        // restores the hint and the icon; with text left in the box the icon stays
                        // collapsed.
                        isReply = false;
                        etComment.setHint("发评论得积分");
                        ivVisibile();
                    } else {
                        ivGone();
                    }
                }
            }
        });
    }


    private void ivVisibile() {
        // Restores the icon to the width and height measured at the end of initurlView.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageview_width, imageview_height);
        ivAttention.setLayoutParams(layoutParams);
    }

    private void ivGone() {
        // Collapses the icon to zero size while it stays VISIBLE; ivVisibile undoes this.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        ivAttention.setLayoutParams(layoutParams);
        ivAttention.invalidate();
    }

    /*关于我们*/
    private void getDataAboutUs() {
        // Requests the about page with type "3" and loads the URL of the first result.
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "3");
        Observable<HttpResult<List<AboutUsModel>>> ob = Api.getDefault().aboutUs(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AboutUsModel>>(this) {

            @Override
            protected void _onNext(final List<AboutUsModel> ls) {
                AboutUsModel model = ls.get(0);
                // webView must already have been set by the header's onCreateView when this
                // response arrives, and the response list must hold at least one element.
                webView.loadUrl(model.getWeb_url());

                // Replaces the header's WebViewClient, so any link tapped on this page reloads the
                // same about URL. The host check and main-frame error handling set in the header
                // no longer apply.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(ls.get(0).getWeb_url());
                        return true;
                    }
                });
            }

        }, "aboutUs", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /*用户协议*/
    private void getDataProtocol() {
        // Maps the screen type to the request value: "user" sends 1, "protocol" 2 and "pub" 4. Any
        // other type sends no type entry, though only these three reach this method.
        Map<String, String> map = MapUtils.createMap();
        if (type != null && type.equals("user")) {
            map.put("type", "1");
        } else if (type != null && type.equals("protocol")) {
            map.put("type", "2");
        } else if (type != null && type.equals("pub")) {
            map.put("type", "4");
        }

        Observable<HttpResult<List<ProtocolModel>>> ob = Api.getDefault().protocol(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProtocolModel>>(this) {

            @Override
            protected void _onNext(final List<ProtocolModel> ls) {
                ProtocolModel model = ls.get(0);
                // Like the about request, this reads the first element and needs webView to exist
                // already.
                webView.loadUrl(model.getWeb_url());

                // Replaces the header's WebViewClient, so any navigation on this page reloads the
                // same protocol URL.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(ls.get(0).getWeb_url());
                        return true;
                    }
                });
            }

        }, "protocol", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history, and only with no history left does the
        // activity handle it. The null check covers the "notify" case before the header exists and
        // the time after onDestroy.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {

            webView.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void initShare() {
        // Builds a share board for four platforms. Each tap creates a new ShareAction that reads
        // share_url, share_title and share_desc when tapped, so values set later by getArticleData
        // are still used.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The two copy buttons only show a toast and share nothing.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else {

                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(share_title);
                            web.setDescription(share_desc);
                            web.setThumb(new UMImage(ProtocolActivity.this, R.mipmap.ic_launcher));
                            new ShareAction(ProtocolActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA platform) {
                                            // A WEIXIN_FAVORITE result shows its own toast. Any
                                            // other success adds points through AddIntegral with
                                            // "17" and shows the success toast, but only for
                                            // platforms outside the listed ones.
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
                                                    AddIntegral.getInstance().addIntegral(ProtocolActivity.this, "17");
                                                    ToastUtils.getInstance().toastShow("分享成功");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA platform, Throwable throwable) {
                                            // A failure shows a toast only for platforms outside
                                            // the same list checked in onResult.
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

    @Override
    protected void onDestroy() {
        // 退出前加载空页面
        if (webView != null) {
            // Loads an empty page and clears history before destroying the view, then nulls the
            // field so onKeyDown skips the destroyed WebView.
            webView.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Following and publishing require login; publishing with an empty box shows a prompt and
     * makes no request.
     */
    @OnClick({R.id.top_back, R.id.iv_attention, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_attention:
                if (CommonUtils.getInstance().isLogin(this)) {
                    requestAttention();
                }
                break;
            case R.id.tv_publish:
                if (CommonUtils.getInstance().isLogin(this)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString()))
                        pubComment();
                    else
                        ToastUtils.getInstance().toastShow("请输入评论");
                }
                break;

        }
    }

    /**
     * Posts the typed text as a reply to comment position - 1 (type "2") or as a comment on art_id
     * (type "1"). On success it updates the lists locally with the returned id instead of
     * reloading them.
     */
    private void pubComment() {
        commentString = etComment.getText().toString();

        Map<String, String> params = MapUtils.createMapWithToken();
        if (isReply) {  /*评论回复*/
            params.put("id", comment.get(position - 1).getId());
            params.put("type", "2");/*类型*/
        } else {/*评论文章*/
            params.put("id", art_id);
            params.put("type", "1");/*类型*/
        }
        params.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>>ob= Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(this) {

            @Override
            protected void _onNext(final List<CommentModel> ls) {

                // Tells other listeners that a comment count has changed.
                EventBus.getDefault().post(new ChnageCommentNumberEvent());
                String name = MyApplication.getInstances().getName();
                String profile = MyApplication.getInstances().getProfile();
                String id = ls.get(0).getId();
                if (!isReply) {
                    // Builds a local top-level comment with the returned id, the current time, the
                    // user's name and profile and an empty reply list. It goes to index 0 of both
                    // comment and the adapter so the two stay aligned.
                    bean = new AskCommentListModel(id, "", "", "0", commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, "", "", "0", new ArrayList<>());
                    if (comment.size() == 0) {
                        comment.add(bean);
                    } else {
                        comment.add(0, bean);
                    }
                    adapter.setNotifyOnChange(true);/*add完之后刷新列表(只有主体)*/
                    if (comment.size() == 0) {
                        adapter.add(bean);
                    } else {
                        adapter.insert(bean, 0);
                    }
                    adapter.notifyDataSetChanged();/*刷新列表(主体和儿子)*/
                } else {/*回复新增*/
                    // The reply goes to the front of the parent's children and the whole list is
                    // redrawn; clearing isReply sends the next post to the article again.
                    List<AskCommentListModel.ChildrenBean> children = comment.get(position - 1).getChildren();
                    children.add(0, (new AskCommentListModel.ChildrenBean(id, "", "", "0",
                            commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile,
                            comment.get(position - 1).getPassivity_realname(), "", "0", null)));
                    comment.get(position - 1).setChildren(children);
                    adapter.notifyDataSetChanged();/*刷新列表*/
                    isReply = false;
                }
                // Hides the keyboard and empties the box, ready for the next comment.
                CommonUtils.hideSoft(ProtocolActivity.this, etComment);
                etComment.setText("");
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /*所有列表条目点击事件*/
    @Subscribe
    @SuppressLint("NewApi")
    public void event(AskReplyItemModel event) {
        // The event carries an adapter position; with one header ahead of the rows, position - 1
        // is the index into comment, and each case below assumes that index exists.
        position = event.getPosition();
        switch (event.getType()) {
            // The box gets focus and the keyboard, and its hint names the comment's author, so the
            // next publish becomes a reply.
            case "reply":/*回复*/
                isReply = true;
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                etComment.setHint("回复：" + comment.get(position - 1).getRealname());
                break;
            // Opens the child comment screen with the article id, the selected comment and its
            // index in comment, using a scene transition.
            case "item":/*item详情*/
                Log.d("flag", "event: detail");
                Intent intent = new Intent(ProtocolActivity.this, ChildeCommentActivity.class);
                intent.putExtra("id", art_id);
                intent.putExtra("model", comment.get(position - 1));
                intent.putExtra("position", position - 1);/*position - 1*/
                intent.putExtra("type", "home_detail_more");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ProtocolActivity.this).toBundle());

                break;
            // Only the like count stored in comment changes; the adapter is not told to redraw.
            case "praise":
                comment.get(position - 1).setLikes(event.getNumber());
                break;
        }
    }

    /**
     * Methods the page script calls through the name zsln. The WebView invokes them off the main
     * thread, so the ones that touch views post their work with runOnUiThread.
     */
    public class JSExternal {

        @JavascriptInterface
        public String token() {
            // Returns the app-wide token held by MyApplication to the calling page script.
            return MyApplication.getInstances().getToken();
        }

        @JavascriptInterface
        public void show_img(final String imgSrc) {
            Log.d("flag", "click_show_img: " + imgSrc);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows only the tapped image: the list is reset to that one URL and the
                    // browser opens at index 0, anchored on the WebView.
                    imagesList.clear();
                    imagesList.add(imgSrc);
                    MNImageBrowser.showImageBrowser(ProtocolActivity.this, webView, 0, imagesList);
                }
            });
        }


        @JavascriptInterface
        public void showLogin(final String state) {
            Log.d("flag", "showLogin: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only "1" shows the dialog. The left button just dismisses it; the right one
                    // dismisses it and opens LoginActivity.
                    if (state.equals("1")) {
                        logindialog = new NormalDialog(ProtocolActivity.this);
                        logindialog.widthScale(0.8f);
                        logindialog.heightScale(0.3f);
                        logindialog.content("您尚未登录，是否现在去登录？").contentTextSize(16).style(NormalDialog.STYLE_TWO)
                                .titleTextSize(18);
                        logindialog.btnText("取消", "去登录");
                        logindialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                logindialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                logindialog.dismiss();
                                Intent intent = new Intent(ProtocolActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        logindialog.show();
                    }
                }
            });
        }


        /*无权限提示*/
        @JavascriptInterface
        public void showAuth(final String state) {
            Log.d("flag", "showAuth: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // As with showLogin, only "1" shows the no-permission tip.
                    if (state.equals("1")) {
                        CommonUtils.getInstance().showNoAuthTip(ProtocolActivity.this);
                    }
                }
            });
        }

        @JavascriptInterface
        public void attention(final String state) {
            Log.d("flag", "attention: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stores the page's value as given, so requestAttention knows which way to
                    // flip. Any value other than "1" shows as not followed, and the next
                    // successful follow request sets it to "1".
                    isAttention = state;
                    if (state.equals("1")) {
                        ivAttention.setSelected(true);
                    } else {
                        ivAttention.setSelected(false);
                    }
                }
            });
        }

        @JavascriptInterface
        public void up(String s) {
            // Ignores its argument and opens SignInActivity; back() likewise ignores its argument
            // and closes this screen.
            openActivity(SignInActivity.class);
        }

        @JavascriptInterface
        public void back(String s) {
            finish();
        }

    }

}
