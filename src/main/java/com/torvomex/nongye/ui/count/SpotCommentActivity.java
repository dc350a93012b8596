/*
 * Shows a paged comment list for one item named by the "id" and "category_id" intent extras, and
 * lets the user post a top-level comment or a reply and share a link. getCommentLsit fills both
 * the adapter and the parallel `comment` list in the same order, because pubComment and the
 * event-bus handlers look rows up in `comment` by an adapter position. Replying takes two steps:
 * an AskReplyItemModel "reply" event stores isReply and position, and the next pubComment reads
 * them to choose the request. A layout listener on the bottom bar treats a large jump of its
 * bottom edge as the soft keyboard opening or closing and switches the bar's look to match. The
 * shown comment count lives in commendNumber and is raised locally after each successful post.
 */
package com.torvomex.nongye.ui.count;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.torvomex.nongye.eventbus.SpotCountNumberEvent;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.models.counts.SpotCountModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.information.ChildeCommentActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.ask.AskCommentItemHolder;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SpotCommentActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share_click)
    ImageView ivShareClick;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecyclerview_comment)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.iv_bottom_prise)
    ImageView ivBottomPrise;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    /**
     * Rows on screen; `comment` must hold the same models at the same indexes.
     */
    RecyclerArrayAdapter<AskCommentListModel> adapter;
    @BindView(R.id.tv_comment_number_right)
    TextView tvCommentNumberRight;
    private int page;//当前的页数
    /**
     * Mirror of the adapter's rows. Positions carried by AskReplyItemModel and PraiseModel events
     * index into this list, so any insert or clear must be applied to both lists.
     */
    private List<AskCommentListModel> comment = new ArrayList<>();
    /**
     * Holds the last top-level comment built locally after a successful post.
     */
    private AskCommentListModel bean;
    private String id;
    private String category_id;
    private String comments;
    /**
     * Set by a "reply" event. It is cleared after a reply is posted, or when the keyboard closes
     * while the input is empty, so the next send goes out as a top-level comment.
     */
    private boolean isReply;
    /**
     * Index into `comment` from the latest AskReplyItemModel event; pubComment uses it only while
     * isReply is true.
     */
    private int position;
    /**
     * Text captured when sending, so the success callback builds the new row from what was sent,
     * even though etComment is cleared afterwards.
     */
    private String commentString;
    private SpotCountModel spotCountModel;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    InputMethodManager inputMethodManager;
    /**
     * Starts from the "comments" extra: "12" gives 12, and the first successful post makes it 13.
     * An empty or "0" extra leaves it at 0.
     */
    int commendNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_comment);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData runs after ButterKnife.bind because it writes to the bound views and starts the
        // first load.
        initData();
        ivBottomPrise.setVisibility(View.GONE);
        tvCommentNumber.setVisibility(View.GONE);
        // The share fields are read in initData but used only when a platform is tapped, so
        // building the ShareAction afterwards is enough.
        initShare();
    }

    @Override
    protected void initData() {
        tvTitle.setText("现货指数");
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        comments = getIntent().getStringExtra("comments");
        // An empty or "0" extra skips parsing. Any other value goes through Integer.parseInt,
        // which throws NumberFormatException for non-numeric text.
        if (TextUtils.isEmpty(comments) || comments.equals("0")) {

        } else
            commendNumber = Integer.parseInt(comments);

        share_url = getIntent().getStringExtra("url");
        share_title = getIntent().getStringExtra("title");
        share_desc = getIntent().getStringExtra("des");

        category_id = getIntent().getStringExtra("category_id");
        // Shows the raw extra text; after a post the label switches to the numeric counter.
        tvCommentNumberRight.setText(comments);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // Example: a 1920 px tall screen gives a threshold of 480 px for the keyboard test in
        // onResume.
        keyHeight = screenHeight / 4;//阀值设置为屏幕高度的1/4

        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // The refresh spinner travels from the top edge to 40 dp down, without scaling.
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows the recycler's progress view until the first data arrives;
        // each row is an AskCommentItemHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<AskCommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskCommentItemHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // The "no more" footer stays until it is tapped; a tap re-arms loading.
            }

            @Override
            public void onNoMoreClick() {
                // Re-enables load-more after the user taps the "no more" footer, so the next
                // scroll to the bottom fires onLoadMore again.
                adapter.resumeMore();
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested 500 ms after the footer appears; a pull-to-refresh
                // below waits 800 ms and restarts from page 1.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentLsit(false);
                    }
                }, 500);
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentLsit(true);
                    }
                }, 800);
            }
        });
        // First load, treated as a refresh so page starts at 1.
        getCommentLsit(true);
    }
    /**
     * The three share fields are filled from the "title", "des" and "url" extras in initData and
     * read at share time.
     */
    private String share_title = "";
    private String share_desc = "";
    String share_url = "";
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    private void initShare() {
        // One listener is shared by every ShareAction built in the board callback.
        mShareListener = new CustomShareListener();
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy buttons only show a toast. The SMS branch shares plain text.
                        // Every other platform gets a web link built from the share fields, with
                        // the launcher icon as thumbnail.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(SpotCommentActivity.this).withText("来自分享面板标题").setPlatform(share_media).setCallback(mShareListener).share();
                        } else {
                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(share_title);//标题
                            web.setDescription(share_desc);//描述
                            web.setThumb(new UMImage(SpotCommentActivity.this, R.mipmap.ic_launcher));
                            new ShareAction(SpotCommentActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();

                        }
                    }
                });
    }

    private void getCommentLsit(final boolean isrefresh) {
        if (isrefresh) {
            // A refresh resets to page 1 and a load-more asks for the next page of 20. The counter
            // moves before the request and is rolled back if a load-more fails.
            page = 1;
        } else {
            page++;
        }
        // Request: token map plus item id, category id, 1-based pageIndex and a fixed pageSize of
        // 20.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", id);
        params.put("category_id", category_id);
        params.put("pageIndex", "" + page);
        params.put("pageSize", "20");
        Observable<HttpResult<List<AskCommentListModel>>> ob = Api.getDefault().getAskComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskCommentListModel>>(this) {

            @Override
            protected void _onNext(List<AskCommentListModel> ls) {
                // A refresh empties both lists before adding, so indexes start again at 0 in step.
                // A load-more appends to both.
                if (isrefresh) {
                    adapter.clear();
                    comment.clear();
                }
                adapter.addAll(ls);
                comment.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                // This override replaces the base subscriber's onError, so it dismisses the
                // progress dialog itself.
                dismissProgressDialog();
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    // Message choice: no network first, then the server's message for an
                    // ApiException, otherwise a generic failure text.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again; stopMore halts the loading footer.
                    page--;
                    adapter.stopMore();
                }
            }

        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Handles back, publish and share; ids bound by the annotation that match no case do nothing.
     */
    @OnClick({2131298228, 2131297804, 2131297082, 2131296920, 2131297191})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_publish://发布评论
                // Publishing needs a logged-in user and non-empty text; whitespace-only text
                // passes the TextUtils.isEmpty check.
                if (CommonUtils.getInstance().isLogin(this)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        pubComment();
                    } else {
                        ToastUtils.getInstance().toastShow("请输入评论");
                    }
                }
                break;
            case R.id.iv_share_click:
                ShareBoardConfig config = new ShareBoardConfig();
                // Opens the share board configured in initShare, with no background shape behind
                // the menu items.
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on every onResume and reacts to later layout changes of the bottom
        // bar.
        llBottomComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Both bottoms must be non-zero, which skips the first layout pass. Example with a
                // 480 px threshold: bottom moving from 1800 to 1000 (800 px up) counts as the
                // keyboard opening and switches to the compose look.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {//软键盘弹起
                    tvPublish.setText(getResources().getString(R.string.pub_comment_tip));
                    ivShareClick.setVisibility(View.GONE);
                    llComment.setVisibility(View.GONE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)
                        && TextUtils.isEmpty(etComment.getText().toString())) {
                    tvPublish.setText("");
                    etComment.setHint("发评论得积分");
                    ivShareClick.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.VISIBLE);
                    isReply = false;
                }
            }
        });
    }

    private void pubComment() {
        commentString = etComment.getText().toString();
        Map<String, String> params = MapUtils.createMapWithToken();
        // A reply sends the tapped comment's id with type "2". A top-level comment sends the item
        // id and category id with type "1".
        if (isReply) {
            params.put("id", comment.get(position).getId());
            params.put("type", "2");
        } else {
            params.put("id", id);
            params.put("category_id", category_id);
            params.put("type", "1");
        }
        params.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>> ob = Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(this) {

            @Override
            protected void _onNext(List<CommentModel> ls) {
                // Tells other subscribers that the count changed, then updates this screen's own
                // counter.
                EventBus.getDefault().post(new SpotCountNumberEvent());
                commendNumber += 1;
                tvCommentNumberRight.setText("" + commendNumber);

                String name = MyApplication.getInstances().getName();
                String profile = MyApplication.getInstances().getProfile();
                // The new row takes its id from the first element of the response; an empty list
                // makes get(0) throw IndexOutOfBoundsException.
                String id = ls.get(0).getId();
                if (!isReply) {
                    // Builds the row locally from the sent text, the current user's name and
                    // profile, the current time (format 4) and zero likes, so it shows without
                    // reloading the list.
                    bean = new AskCommentListModel(id, "", "",
                            "0", commentString, "", GetTime.getInstance().Format(new Date(), 4),
                            name, profile, "", "", "0", null);
                    if (comment.size() == 0) {
                        comment.add(bean);
                    } else {
                        // The newest comment goes to index 0 in `comment`, and the adapter gets
                        // the same insert, keeping positions aligned.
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
                    // A reply becomes the first child of the comment at `position`, addressed to
                    // that comment's passive realname; setChildren stores the list back before the
                    // redraw.
                    AskCommentListModel commentListModel = comment.get(position);
                    List<AskCommentListModel.ChildrenBean> children = commentListModel.getChildren();
                    children.add(0, new AskCommentListModel.ChildrenBean(id, "", "", "0", commentString, "", GetTime.getInstance().Format(new Date(), 4),
                            name, profile, comment.get(position).getPassivity_realname(),
                            "", "0", null));
                    commentListModel.setChildren(children);
                    adapter.notifyDataSetChanged();
                    isReply = false;
                }
                // Returns the bottom bar to its idle look, hides the keyboard and clears the
                // input.
                tvPublish.setText("");
                ivShareClick.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);
                CommonUtils.hideSoft(SpotCommentActivity.this, etComment);//隐藏软键盘
                etComment.setText("");
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can report the outcome to
        // mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    @SuppressLint("NewApi")
    public void event(AskReplyItemModel event) {

        // The position is stored for every event type, so a later pubComment replies to the most
        // recent comment tapped.
        position = event.getPosition();
        switch (event.getType()) {
            case "reply":
                isReply = true;
                // Focusing the field and showing the keyboard triggers the keyboard-open branch of
                // the layout listener, which switches the bar to its compose look.
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                etComment.setHint("回复：" + comment.get(position).getRealname());
                break;
            case "item":
                Intent intent = new Intent(SpotCommentActivity.this, ChildeCommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("model", comment.get(position));
                intent.putExtra("position", position);
                // "sopt_more" is the same type string that childCommentEvent checks, so replies
                // posted on the child screen raise this screen's counter.
                intent.putExtra("type", "sopt_more");
                // ActivityOptions.makeSceneTransitionAnimation needs API 21, which is why the
                // method carries @SuppressLint("NewApi").
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SpotCommentActivity.this).toBundle());
                break;
            case "praise":
                // Updates the like count in `comment` only; no adapter refresh follows.
                comment.get(position).setLikes(event.getNumber());
                break;
        }
    }

    @Subscribe
    public void eventPraise(PraiseModel model) {

        // Copies likes and praise type from the event into the row at its position and redraws
        // every row; a position outside `comment` throws IndexOutOfBoundsException.
        AskCommentListModel listModel = comment.get(model.getPosition());
        listModel.setLikes(model.getLikes());
        listModel.setPraise_type(model.getType());
        comment.set(model.getPosition(), listModel);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void childCommentEvent(ChildCommentEvent event) {
        // Only events from the child screen opened with type "sopt_more" raise the counter, and
        // they notify other subscribers the same way pubComment does.
        if (event.getType().equals("sopt_more")) {
            EventBus.getDefault().post(new SpotCountNumberEvent());
            commendNumber += 1;
            tvCommentNumberRight.setText("" + commendNumber);
        }

    }

    /**
     * Receives share outcomes; onStart and onCancel take no action.
     */
    private class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favorite is matched by enum name and only shows a toast. For a platform outside
            // the excluded list, a success calls AddIntegral with its fixed argument and shows a
            // success toast.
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
                    AddIntegral.getInstance().addIntegral(SpotCommentActivity.this, "17");
                    ToastUtils.getInstance().toastShow("分享成功");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same excluded list as onResult. For any other platform it shows a failure
            // toast naming the platform and logs the throwable's message when one is given.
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
                Toast.makeText(SpotCommentActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.e("测试分享", "" + t.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
