/*
 * Shows one business post with its author, text, images, tags, address and the names of users who
 * praised it, followed by a paged list of comments, with an input bar at the bottom for writing a
 * comment or a reply. initData reads the post id and badge settings from the launching Intent,
 * registers with EventBus, and builds the comment adapter plus a header view whose widgets are
 * stored in fields. It then starts the detail request and the first comment page. The detail
 * callback fills those header fields. Comment rows report reply, open and praise actions through
 * EventBus, which set position and isReply before pubComment runs. The comment list is kept in
 * step with the adapter's items.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AskReplyItemModel;
import com.torvomex.nongye.eventbus.ChildCommentEvent;
import com.torvomex.nongye.eventbus.ChnageCommentNumberEvent;
import com.torvomex.nongye.eventbus.PraiseModel;
import com.torvomex.nongye.models.PraiseNumberModel;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.models.home.BusinessDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.follow.EnterPriseCardActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.ask.AskCommentItemHolder;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration;
import com.torvomex.nongye.widget.FolderTextView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class NewBusinessDetailActivity extends BaseActivity {

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_bottom_prise)
    ImageView ivBottomPrise;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    /**
     * Adapter for the comment rows; it also owns the header view, the load-more footer and the
     * error and no-more views.
     */
    private RecyclerArrayAdapter<AskCommentListModel> adapter;
    /**
     * Adapter for the three-column image grid in the header, created only when the post has more
     * than one image.
     */
    private RecyclerArrayAdapter<String> headadapter;

    /**
     * Post id from the Intent; it is sent as "id" with the detail, comment-list and praise
     * requests, and with top-level comments.
     */
    private String id;
    /**
     * Badge flag from the Intent; the header shows fb_btn only when this is non-empty and ends
     * with "1", so both "1" and "01" show it.
     */
    private String mark_status;
    private String mark_title;
    /**
     * Badge colour as hex digits without the leading "#", for example "FF8800", which becomes
     * "#FF8800" before Color.parseColor.
     */
    private String mark_color;
    // 头像，账号标志，时间，标题，是否关注，图片
    private ImageView iv_headIcon,iv_smallIcon;
    /**
     * Header widgets: they stay null until the header's onCreateView inflates
     * head_business_detail, and getDetailData's callback writes into them.
     */
    private TextView tv_name, tv_time, tv_title,tv_tags,tv_position;
    private TextView tv_follow_state_click;
    private LinearLayout ll_praise;
    private LinearLayout ll_location;
    private FolderTextView tv_prise_name;
    private ImageView iv_isOffice;
    private FancyButton fb_btn;

    private ImageView iv_image;
    private DividerGridItemDecoration decoration;
    private EasyRecyclerView easyrecyclerview_grid;
    private GridLayoutManager manager;
    /**
     * Current comment page, starting at 1; getCommentLsit resets it on refresh and moves it
     * forward or back for load-more.
     */
    private int page;
    /**
     * Mirror of the adapter's comment items; it is cleared and appended alongside the adapter so
     * event positions can index into it.
     */
    private List<AskCommentListModel> comment = new ArrayList<>();
    /**
     * URLs of every image in a multi-image post, shared by the grid adapter and the image browser
     * so a tapped grid position opens the same picture.
     */
    private ArrayList<String> imagesList = new ArrayList<>();
    /**
     * Single-element list used only when the post has exactly one image, so the browser can be
     * opened at index 0.
     */
    private ArrayList<String> images1List = new ArrayList<>();
    private BusinessDetailModel businessDetailModel;
    private AskCommentListModel bean;
    private String commentString;
    /**
     * Row position reported by the last AskReplyItemModel event; the code reads
     * comment.get(position - 1), so it must be at least 1.
     */
    private int position;
    private ImageUrlViewHolder viewHolder;
    /**
     * Caller's page value from the Intent, sent back in ChnageCommentNumberEvent after a comment
     * is published.
     */
    private int intentPage;
    /**
     * True while the input bar is replying to a comment rather than commenting on the post; it
     * decides the id and type in pubComment.
     */
    boolean isReply;
    /**
     * Height change above which the bottom bar's movement counts as the keyboard opening or
     * closing; it is set to a quarter of the screen in initData.
     */
    private int keyHeight = 0;
    private int screenHeight = 0;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before initData touches the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail2);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText(getResources().getString(R.string.bottom_text_ep));
        // Every Intent extra may be absent; the String values are then null and the page value
        // falls back to 0.
        id = getIntent().getStringExtra("id");
        mark_status = getIntent().getStringExtra("mark_status");
        mark_title = getIntent().getStringExtra("mark_title");
        mark_color = getIntent().getStringExtra("mark_color");
        intentPage = getIntent().getIntExtra("page", 0);
        // Registration is paired with the unregister in onDestroy, so the @Subscribe methods
        // receive events only while the activity lives.
        EventBus.getDefault().register(this);
        //初始化键盘的高度
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // For example, a 1920-pixel-tall display gives keyHeight 480, so the bottom bar must move
        // by more than 480 pixels to count.
        keyHeight = screenHeight / 4;//弹起高度为屏幕高度的1/4
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        // setAdapterWithProgress shows the progress view until the adapter first receives data,
        // and every comment row is built by AskCommentItemHolder.
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AskCommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskCommentItemHolder(parent);
            }
        });
        // Both the error view's display and a tap on it call resumeMore, which lets the load-more
        // footer request the next page again.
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
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh data here
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easyRecyclerView.setRefreshing(false);
                        getCommentLsit(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more waits 100 ms and then asks for the next page; getCommentLsit steps
                // page forward itself.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentLsit(false);
                    }
                }, 100);

            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // The header is built lazily by the adapter: its onCreateView inflates the view and stores
        // each widget in a field for later filling.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(NewBusinessDetailActivity.this).inflate(R.layout.head_business_detail, null);
                iv_headIcon = (ImageView) view.findViewById(R.id.iv_headIcon);
                iv_smallIcon = (ImageView) view.findViewById(R.id.iv_smallIcon);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_isOffice = (ImageView) view.findViewById(R.id.iv_isOffice);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_follow_state_click = (TextView) view.findViewById(R.id.tv_follow_state_click);
                iv_image = (ImageView) view.findViewById(R.id.iv_image);
                easyrecyclerview_grid = (EasyRecyclerView) view.findViewById(R.id.easyrecyclerview_grid);
                tv_tags = (TextView) view.findViewById(R.id.tv_tags);
                tv_position = (TextView) view.findViewById(R.id.tv_position);
                ll_praise = (LinearLayout) view.findViewById(R.id.ll_praise);
                ll_location = (LinearLayout) view.findViewById(R.id.ll_location);
                tv_prise_name = (FolderTextView) view.findViewById(R.id.tv_prise_name);
                // The praise-name text folds to two lines, with bracketed labels for expanding and
                // collapsing.
                tv_prise_name.setFoldLine(2);
                tv_prise_name.setUnFoldText("[全部]");
                tv_prise_name.setFoldText("[收起]");
                tv_prise_name.setTailColor(getResources().getColor(R.color.text_black));
                fb_btn = (FancyButton) view.findViewById(R.id.fb_btn);
                manager = new GridLayoutManager(NewBusinessDetailActivity.this, 3);//网格
                easyrecyclerview_grid.setLayoutManager(manager);
                // The grid has three columns; each item is separated by a 5-unit divider in colour
                // 0xFFFFFF.
                decoration = new DividerGridItemDecoration(NewBusinessDetailActivity.this, 5, 0xFFFFFF);
                easyrecyclerview_grid.addItemDecoration(decoration);
                fb_btn.setPadding(10, 0, 10, 0);
                fb_btn.setIconPadding(0, 0, 0, 0);
                // The badge decision uses only the Intent extras, so it is made once when the
                // header is created, before detail data arrives.
                if (!TextUtils.isEmpty(mark_status)) {

                    if (mark_status.endsWith("1")) {
                        fb_btn.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mark_title)) {
                            fb_btn.setText(mark_title);
                        }
                        if (!TextUtils.isEmpty(mark_color)) {
                            fb_btn.setBackgroundColor(Color.parseColor("#" + mark_color));
                        }
                    } else {
                        fb_btn.setVisibility(View.GONE);
                    }

                } else {
                    fb_btn.setVisibility(View.GONE);

                }

                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Row taps do nothing here; comment rows report their own actions through
        // AskReplyItemModel events instead.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
            }
        });

        // The bottom bar is reset first, then the detail and the first comment page are requested
        // independently, so either response may arrive first.
        showBottom();
        getDetailData();
        getCommentLsit(true);
    }

    /**
     * Puts the bottom bar back in its idle state: publish text set, and the share icon, praise
     * icon and llComment all hidden; pubComment calls it again after a post.
     */
    private void showBottom() {
        tvPublish.setText(getResources().getString(R.string.pub_comment_tip));
        ivShareClick.setVisibility(View.GONE);
        ivBottomPrise.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
    }

    private void getDetailData() {
        // The request map starts from MapUtils.createMapWithToken and adds only the post id.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<BusinessDetailModel>>> ob = Api.getDefault().businessDetail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BusinessDetailModel>>(this) {
            @Override
            protected void _onNext(List<BusinessDetailModel> ls) {
                // Only the first element of the response list is used, and it becomes the model
                // that the praise methods later update.
                businessDetailModel = ls.get(0);
                Glide.with(NewBusinessDetailActivity.this).load(businessDetailModel.getProfile_photos()).apply(GlideUtils.getInstance().applyCircleError(R.mipmap.ic_default_cir)).into(iv_headIcon);
                // The avatar and the name both open EnterPriseCardActivity with the author's user
                // id and name.
                iv_headIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewBusinessDetailActivity.this, EnterPriseCardActivity.class);
                        intent.putExtra("id", businessDetailModel.getUser_id());
                        intent.putExtra("name", businessDetailModel.getName());
                        startActivity(intent);
                    }
                });
                tv_name.setText(businessDetailModel.getName());
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewBusinessDetailActivity.this, EnterPriseCardActivity.class);
                        intent.putExtra("id", businessDetailModel.getUser_id());
                        intent.putExtra("name", businessDetailModel.getName());
                        startActivity(intent);
                    }
                });
                tv_time.setText(businessDetailModel.getCreate_time());
                // Account type "1" shows the personal icon and "2" the company icon, both hiding
                // iv_isOffice; "3" hides the small icon and shows iv_isOffice; null or other
                // values leave both as inflated.
                if (businessDetailModel.getAccount_type() != null) {
                    if (businessDetailModel.getAccount_type().equals("1")) {
                        iv_smallIcon.setImageResource(R.mipmap.personage_attention);
                        iv_smallIcon.setVisibility(View.VISIBLE);
                        iv_isOffice.setVisibility(View.GONE);
                    } else if (businessDetailModel.getAccount_type().equals("2")) {
                        iv_smallIcon.setImageResource(R.mipmap.company_attention);
                        iv_smallIcon.setVisibility(View.VISIBLE);
                        iv_isOffice.setVisibility(View.GONE);
                    } else if (businessDetailModel.getAccount_type().equals("3")) {
                        iv_smallIcon.setVisibility(View.GONE);
                        iv_isOffice.setVisibility(View.VISIBLE);
                    }
                }

                tv_title.setText(businessDetailModel.getDescription());

                // Exactly one of three display modes is chosen: a grid for two or more images, one
                // ImageView for a single image, or neither when the list is empty.
                if (businessDetailModel.getImages().size() > 1) {// 多张图片
                    // A fresh grid adapter is created and filled from imagesList on each detail
                    // response, and a tapped grid position is also the index into imagesList.
                    easyrecyclerview_grid.setAdapter(headadapter = new RecyclerArrayAdapter<String>(NewBusinessDetailActivity.this) {
                        @Override
                        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                            viewHolder = new ImageUrlViewHolder(parent, NewBusinessDetailActivity.this);
                            return viewHolder;
                        }
                    });
                    easyrecyclerview_grid.setVisibility(View.VISIBLE);
                    iv_image.setVisibility(View.GONE);
                    headadapter.clear();
                    imagesList.clear();
                    for (int i = 0; i < businessDetailModel.getImages().size(); i++) {
                        imagesList.add(businessDetailModel.getImages().get(i).getUrl());
                    }
                    headadapter.addAll(imagesList);
                    headadapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            // The browser is anchored on the outer comment list view and opened at
                            // the tapped index of imagesList.
                            MNImageBrowser.showImageBrowser(NewBusinessDetailActivity.this, easyRecyclerView, position, imagesList);
                        }
                    });

                } else if (businessDetailModel.getImages().size() == 1) {// 只有一张图片
                    easyrecyclerview_grid.setVisibility(View.GONE);
                    iv_image.setVisibility(View.VISIBLE);
                    Glide.with(NewBusinessDetailActivity.this).load(businessDetailModel.getImages().get(0).getUrl()).into(iv_image);
                    images1List.clear();
                    images1List.add(businessDetailModel.getImages().get(0).getUrl());
                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(NewBusinessDetailActivity.this, iv_image, 0, images1List);
                        }
                    });
                } else {// 没有任何图片
                    easyrecyclerview_grid.setVisibility(View.GONE);
                    iv_image.setVisibility(View.GONE);
                    // With no images, both image views are hidden and GlideCacheUtils'
                    // clearCacheMemory is called.
                    GlideCacheUtils.getInstances().clearCacheMemory();
                }


                // Tags and address are each hidden when empty; for the address both the row and
                // its text view are hidden.
                if (!TextUtils.isEmpty(businessDetailModel.getTags())) {
                    tv_tags.setText(businessDetailModel.getTags());
                } else {
                    tv_tags.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(businessDetailModel.getAddress())) {
                    ll_location.setVisibility(View.VISIBLE);
                    tv_position.setText(businessDetailModel.getAddress());
                } else {
                    ll_location.setVisibility(View.GONE);
                    tv_position.setVisibility(View.GONE);
                }
                setPraiseName();

                // The praise icon reflects is_praise, where "1" means the current user has praised
                // the post, even though showBottom keeps the icon hidden.
                if (businessDetailModel.getIs_praise().equals("1")) {
                    ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                } else {
                    ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                }
            }
        }, "buyDetail", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    /**
     * 设置点赞姓名
     */
    private void setPraiseName() {
        // Joins the praisers' ap_name values with commas and no spaces; for example names A, B and
        // C give "A,B,C". A null or empty praise list hides the whole praise row instead.
        String priseName = "";
        if (businessDetailModel.getPraise() != null && businessDetailModel.getPraise().size() > 0) {
            ll_praise.setVisibility(View.VISIBLE);
            for (int i = 0; i < businessDetailModel.getPraise().size(); i++) {
                if (i == 0) {
                    priseName += businessDetailModel.getPraise().get(i).getAp_name();
                } else {
                    priseName += "," + businessDetailModel.getPraise().get(i).getAp_name();
                }
            }
            tv_prise_name.setText(priseName);
        } else {
            ll_praise.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a praise request with the given type and praise_type "1"; the local state is changed
     * only after success and only when type is 1, the value passed by the bottom praise button.
     */
    private void requestPraise(String id, int type) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("type", type + "");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(this) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {
                if (type == 1) {
                    // Success toggles the stored state: if the post was praised, it shows the grey
                    // icon, sets is_praise to "0" and removes entries whose ap_user_id equals the
                    // current user id.
                    if (businessDetailModel.getIs_praise().equals("1")) {
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_gray);
                        businessDetailModel.setIs_praise("0");

                        for (int i = 0; i < businessDetailModel.getPraise().size(); i++) {
                            if (businessDetailModel.getPraise().get(i).getAp_user_id().equals(MyApplication.getInstances().getUserId_2())) {
                                businessDetailModel.getPraise().remove(i);
                            }
                        }

                    } else {
                        // Otherwise the post becomes praised: the red icon plays the praise
                        // animation, and a PraiseBean for the current user is put at the front so
                        // their name leads the list.
                        ivBottomPrise.setImageResource(R.mipmap.praise_big_red);
                        ivBottomPrise.startAnimation(AnimationUtils.loadAnimation(NewBusinessDetailActivity.this, R.anim.praise));
                        businessDetailModel.setIs_praise("1");
                        businessDetailModel.getPraise().add(0, new BusinessDetailModel.PraiseBean(MyApplication.getInstances().getUserId_2(), MyApplication.getInstances().getProfile(), MyApplication.getInstances().getName()));
                    }
                    // The name line is rebuilt from the updated praise list so it matches the new
                    // state without reloading the detail.
                    setPraiseName();
                }
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Watches the bottom bar's bottom edge: a drop of more than keyHeight is treated as the
        // keyboard opening, which does nothing, and a rise of more than keyHeight as it closing.
        llBottomComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Zero bottoms are excluded so the first layout pass, where oldBottom is 0, is not
                // mistaken for a keyboard change.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {

                } else {
                    if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                        //软键盘关闭
                        if (TextUtils.isEmpty(etComment.getText().toString())) {
                            isReply = false;
                            etComment.setHint("发评论得积分");
                        }

                    }
                }
            }
        });
    }

    /**
     * Loads one page of ten comments for the post; isrefresh chooses between replacing the list
     * from page 1 and appending the next page.
     */
    private void getCommentLsit(final boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            // page is advanced before the request is sent and stepped back if the load-more
            // fails.
            page++;
        }

        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", id);
        params.put("pageIndex", page + "");
        params.put("pageSize", "10");

        Observable<HttpResult<List<AskCommentListModel>>> ob = Api.getDefault().getAskComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskCommentListModel>>(this) {
            @Override
            protected void _onNext(List<AskCommentListModel> ls) {
                // On refresh the adapter and the comment list are cleared together before the new
                // page is added, which keeps their indexes aligned.
                if (isrefresh) {
                    adapter.clear();
                    comment.clear();
                }
                // Each page is appended to both collections so positions reported by comment rows
                // can be looked up in comment.
                adapter.addAll(ls);
                comment.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the adapter and shows a network toast when offline, or
                // a generic toast for errors that are not ApiException; ApiException errors get no
                // toast here.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (!(e instanceof ApiException)) {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // A failed load-more pauses the footer with stopMore, leaving page where it
                    // was before the attempt.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);

    }

    @OnClick({2131298228, 2131297082, 2131296920, 2131297191, 2131296687, 2131297804})
    public void onViewClicked(View view) {
        // Publishing requires a logged-in user and non-empty input; otherwise the prompt to enter
        // a comment is shown, or nothing happens when not logged in.
        switch (view.getId()) {
            case R.id.top_back: {
                finish();
                break;
            }
            case R.id.iv_bottom_prise: {
                // The bottom praise icon always sends type 1, the only type whose response updates
                // the local praise state.
                requestPraise(id, 1);
                break;
            }
            case R.id.tv_publish: {
                if (CommonUtils.getInstance().isLogin(this)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        pubComment();
                    } else {
                        ToastUtils.getInstance().toastShow("请输入评论");
                    }

                }
                break;
            }
            case R.id.iv_share_click: {
                if (CommonUtils.getInstance().isLogin(this)) {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                }
            }
        }
    }

    private void pubComment() {

        // The text is stored in a field so the success callback can build the local comment from
        // exactly what was sent.
        commentString = etComment.getText().toString();

        Map<String, String> params = MapUtils.createMapWithToken();
        // A reply targets the id of the comment at position - 1 with type "2"; a top-level comment
        // targets the post id with type "1".
        if (isReply) {
            params.put("id", comment.get(position - 1).getId());
            params.put("type", "2");

        } else {
            params.put("id", id);
            params.put("type", "1");
        }
        params.put("content", commentString);

        Observable<HttpResult<List<CommentModel>>> ob = Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(this) {
            @Override
            protected void _onNext(List<CommentModel> ls) {
                // After success, any subscriber is told the comment count changed, tagged with the
                // caller's page value.
                EventBus.getDefault().post(new ChnageCommentNumberEvent(intentPage));
                String name = MyApplication.getInstances().getName();
                String profile = Url.getImgBaseUrl() + MyApplication.getInstances().getProfile();
                // The id returned by the server becomes the local item's id, and the creation time
                // is formatted from the current Date with format 4.
                String id = ls.get(0).getId();
                if (!isReply) {
                    // A new top-level comment is built locally with zero likes and an empty
                    // children list and put at index 0 of both the comment list and the adapter,
                    // so no reload is needed.
                    bean = new AskCommentListModel(id, "", "", "0", commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, "", "", "0", new ArrayList<>());
                    if (comment.size() == 0) {
                        comment.add(bean);
                    } else {
                        //往头部新增一条数据
                        comment.add(0, bean);
                    }
                    adapter.setNotifyOnChange(true);
                    if (comment.size() == 0) {
                        adapter.add(bean);
                    } else {
                        //往头部新增一条数据
                        adapter.insert(bean, 0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A reply is added at the front of the parent's children with the parent's
                    // passivity_realname, and the row is redrawn; reply mode then ends.
                    List<AskCommentListModel.ChildrenBean> children = comment.get(position - 1).getChildren();
                    children.add(0, new AskCommentListModel.ChildrenBean(id, "", "", "0", commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, comment.get(position - 1).getPassivity_realname(), "", "0", null));
                    comment.get(position - 1).setChildren(children);
                    adapter.notifyDataSetChanged();
                    isReply = false;
                }
                // The bar is reset, the keyboard hidden and the input cleared only after success,
                // so a failed publish keeps the typed text.
                showBottom();
                CommonUtils.hideSoft(NewBusinessDetailActivity.this, etComment);
                etComment.setText("");
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }

    /**
     * Handles actions from comment rows; the reported position is saved first because every
     * branch, and a later pubComment, reads comment.get(position - 1).
     */
    @Subscribe
    @SuppressLint("NewApi")
    public void event(AskReplyItemModel event) {
        position = event.getPosition();
        switch (event.getType()) {
            case "reply":
                // Reply mode focuses the input, opens the soft keyboard and shows "回复：" followed
                // by the target commenter's real name as the hint.
                isReply = true;
                //获取焦点，键盘会起来
                etComment.setFocusable(true);//设置输入框可聚集
                etComment.requestFocus();//请求访获得焦点
                //自动将输入法显示
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                etComment.setHint("回复：" + comment.get(position - 1).getRealname());
                break;
            case "item":
                Log.d("flag", "event: detail");
                // Opening a comment passes the post id, the comment model, its index position - 1
                // and the type "home_detail_more" to ChildeCommentActivity with a scene
                // transition.
                Intent intent = new Intent(this, ChildeCommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("model", comment.get(position - 1));
                intent.putExtra("position", position - 1);
                intent.putExtra("type", "home_detail_more");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                break;
            case "praise":
                // The praise case updates only the stored like count; the adapter is not notified,
                // so the row redraws on its next bind.
                comment.get(position - 1).setLikes(event.getNumber());
                break;
        }
    }

    /**
     * The event position is used as a direct index into comment, without the minus-one offset used
     * by event, and the likes and praise type are written before every row is redrawn.
     */
    @Subscribe
    public void eventPraise(PraiseModel model) {

        AskCommentListModel listModel = comment.get(model.getPosition());
        listModel.setLikes(model.getLikes());
        listModel.setPraise_type(model.getType());
        comment.set(model.getPosition(), listModel);
        adapter.notifyDataSetChanged();

    }

    /**
     * Receives ChildCommentEvent with an empty body, so these events currently cause no change on
     * this screen.
     */
    @Subscribe
    public void commentEvent(ChildCommentEvent event) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initData, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

    }

}
