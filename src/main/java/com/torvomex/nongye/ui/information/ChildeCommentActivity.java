/*
 * Shows one top-level comment passed in the intent, lists its child replies from the server page
 * by page, and lets the user like that comment or post a reply to it or to a listed reply.
 * initData reads the intent extras, fills the header and sets up the list, then
 * getSecondCommentLsit loads pages into the adapter and the commentChild mirror list. A successful
 * pubComment inserts a locally built row at index 0 of both lists, so positions arriving in
 * AskReplyItemModel events keep indexing the same row in each. Successful posts and likes are
 * broadcast over EventBus as ChildCommentEvent and PraiseModel.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AskReplyItemModel;
import com.torvomex.nongye.eventbus.ChildCommentEvent;
import com.torvomex.nongye.eventbus.PraiseModel;
import com.torvomex.nongye.models.PraiseNumberModel;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.ask.AskChildCommentItemHolder;
import com.torvomex.nongye.widget.FolderTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChildeCommentActivity extends BaseActivity {
    @BindView(R.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R.id.tv_pop_title)
    TextView tvPopTitle;
    @BindView(R.id.iv_pop_icon)
    ImageView ivPopIcon;
    @BindView(R.id.tv_pop_name)
    TextView tvPopName;
    @BindView(R.id.tv_pop_time)
    TextView tvPopTime;
    @BindView(R.id.tv_pop_spanner)
    FolderTextView tvPopSpanner;
    @BindView(R.id.iv_pop_prise)
    ImageView ivPopPrise;
    @BindView(R.id.tv_pop_first_number)
    TextView tvPopFirstNumber;
    @BindView(R.id.ll_pop_praise)
    LinearLayout llPopPraise;
    @BindView(R.id.easyrecyclerview_pop_hor)
    EasyRecyclerView easyrecyclerviewPopHor;
    @BindView(R.id.easyrecyclerview_pop)
    EasyRecyclerView recyclerViewPopVer;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;

    /**
     * Holds the same rows in the same order as adapterChild; reply targets are looked up here by
     * the position carried in events.
     */
    private List<AskCommentListModel> commentChild = new ArrayList<>();
    RecyclerArrayAdapter<AskCommentListModel> adapterChild;
    /**
     * position indexes commentChild and is set by each AskReplyItemModel event; intentPosition
     * comes from the intent and is only sent back inside PraiseModel events.
     */
    private int position, intentPosition;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    /**
     * True while the next post goes to commentChild.get(position) instead of the top comment; set
     * by a "reply" event, cleared after a successful reply post or when the keyboard closes with
     * an empty box.
     */
    private boolean isreply = false;
    private AskCommentListModel model;
    private AskCommentListModel bean;
    /**
     * pid is the top comment's id: parent for the list request, default post target and like
     * target; id is the intent extra sent with list requests.
     */
    private String id, pid;
    private String type;
    /**
     * Starts from the model's comment count and goes up by one per successful post; it feeds the
     * title text.
     */
    int currentCommentNumber = 0;
    private String commentString;
    /**
     * One-based page index of the last requested page.
     */
    private int page2;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_ask_back);
        ButterKnife.bind(this);
        // Window slide transitions need API 21, which is why the NewApi lint check is suppressed
        // on this method.
        getWindow().setEnterTransition(new Slide().setDuration(150));
        getWindow().setExitTransition(new Slide().setDuration(150));

        // Only above API 21 are light status bar icons and a transparent bar set; both branches
        // then tint the bar with transparent2.
        if (Build.VERSION.SDK_INT > 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.transparent2), 0);
        } else {
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.transparent2), 0);
        }
        initData();
    }

    @Override
    protected void initData() {
        // Registration lets event() receive reply and more taps from the list rows; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        intentPosition = getIntent().getIntExtra("position", 0);

        // The model extra is required: getId and getComments are called on it without a null
        // check.
        model = (AskCommentListModel) getIntent().getSerializableExtra("model");
        pid = model.getId();
        type = getIntent().getStringExtra("type");
        this.tvPopTitle.setText("回复");

        // parseInt throws NumberFormatException if the count is not plain integer text, such as an
        // empty string.
        currentCommentNumber = Integer.parseInt(model.getComments());
        Glide.with(this).load(model.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(ivPopIcon);
        if (!TextUtils.isEmpty(model.getRealname())) {
            tvPopName.setText(model.getRealname());
        }
        if (!TextUtils.isEmpty(model.getCreate_time())) {
            tvPopTime.setText(model.getCreate_time());
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            tvPopSpanner.setText(model.getContent());
        }
        if (!TextUtils.isEmpty(model.getLikes())) {
            tvPopFirstNumber.setText(model.getLikes());
        }
        // "0" shows the grey icon (not liked); any other non-empty value shows red. requestPraise
        // reads and flips the same field.
        if (!TextUtils.isEmpty(model.getPraise_type())) {
            if (model.getPraise_type().equals("0")) {
                ivPopPrise.setImageResource(R.mipmap.praise_big_gray);
            } else {
                ivPopPrise.setImageResource(R.mipmap.praise_big_red);
            }
        }

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // A layout shift larger than this is treated as the keyboard opening or closing; for a
        // 1920-pixel screen the threshold is 480.
        keyHeight = screenHeight / 4;
        recyclerViewPopVer.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows a progress view until the first rows arrive.
        recyclerViewPopVer.setAdapterWithProgress(adapterChild = new RecyclerArrayAdapter<AskCommentListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AskChildCommentItemHolder(parent);
            }
        });
        // Tapping the no-more footer resumes loading, so another page can still be requested.
        adapterChild.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                adapterChild.resumeMore();
            }
        });
        // Reaching the footer asks for the next page after a 500 ms delay posted on the list's
        // handler.
        adapterChild.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerViewPopVer.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSecondCommentLsit(false);
                    }
                }, 500);
            }
        });
        adapterChild.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // The first load is a refresh, so page2 starts at 1.
        getSecondCommentLsit(true);
    }

    /**
     * With isrefresh true, the list goes back to page 1 and replaces the rows. Otherwise it asks
     * for the next page of 20 and appends. A failed load-more request steps page2 back, so the
     * same page number is asked for on the next try.
     */
    private void getSecondCommentLsit(final boolean isrefresh) {
        if (isrefresh) {
            page2 = 1;
        } else {
            page2++;
        }
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("id", id);
        params.put("pid", pid);
        params.put("pageIndex", page2 + "");
        params.put("pageSize", "20");
        Observable<HttpResult<List<AskCommentListModel>>> ob = Api.getDefault().getAskComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AskCommentListModel>>(this) {
            @Override
            protected void _onNext(List<AskCommentListModel> ls) {
                // Both lists are cleared together on refresh so indices stay aligned.
                if (isrefresh) {
                    adapterChild.clear();
                    commentChild.clear();
                }
                adapterChild.addAll(ls);
                commentChild.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast: network missing, then the
                // server message for ApiException, then a general message. A failed load-more
                // stops the footer and steps page2 back.
                if(isrefresh){
                    adapterChild.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e instanceof ApiException) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    } else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                }else{
                    page2--;
                    adapterChild.stopMore();
                }
            }
        }, "getAskComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.iv_pop_close, R.id.ll_pop_praise, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_close:
                onBackPressed();
                break;
            case R.id.ll_pop_praise:
                requestPraise();
                break;
            case R.id.tv_publish:
                // Empty text shows a toast and sends nothing.
                if (!TextUtils.isEmpty(etComment.getText().toString())) {
                    pubComment();
                } else {
                    showToast("请输入评论内容");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener runs on every layout change of the bottom bar. Zero checks skip layouts
        // where a previous or new bottom is not yet known. If the bottom moves up by more than
        // keyHeight the keyboard counts as open. Example: keyHeight 480, oldBottom 1800, bottom
        // 1000, a shift of 800, so the bar is kept visible. A move down by more than keyHeight
        // counts as closing, and an empty box then goes back to commenting on the top comment.
        llBottomComment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    llBottomComment.setVisibility(View.VISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        isreply = false;
                        etComment.setHint("发评论得积分");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 评论
     */
    private void pubComment() {
        // Kept in a field so the success callback builds the local row from the text that was
        // sent, not whatever is typed later.
        commentString = etComment.getText().toString();
        Map<String, String> params = MapUtils.createMapWithToken();
        // A reply posts against the chosen child row's id; otherwise the top comment's pid is
        // used.
        if (isreply) {
            params.put("id", commentChild.get(position).getId());
        } else {
            params.put("id", pid);
        }
        params.put("type", "2");
        params.put("content", commentString);
        Observable<HttpResult<List<CommentModel>>> ob = Api.getDefault().pubComment(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentModel>>(this) {
            @Override
            protected void _onNext(List<CommentModel> ls) {
                String name = MyApplication.getInstances().getName();
                String profile = MyApplication.getInstances().getProfile();
                // The count and title change only after the server accepts the post.
                currentCommentNumber++;
                // type comes from the intent and picks which ChildCommentEvent is posted; unlisted
                // values post nothing, and a null type throws NullPointerException in the String
                // switch.
                switch (type) {
                    case "home_detail_more":
                        EventBus.getDefault().post(new ChildCommentEvent("home_detail_more"));
                        break;
                    case "current_detail_more":
                        EventBus.getDefault().post(new ChildCommentEvent("current_detail_more"));
                        break;
                    case "sopt_more":
                        EventBus.getDefault().post(new ChildCommentEvent("sopt_more"));
                        break;
                }
                ChildeCommentActivity.this.tvPopTitle.setText(currentCommentNumber + "条回复");

                // The new row takes its id from the first item of the response, so an empty
                // response list throws here.
                String id = ls.get(0).getId();
                // The new row is built locally instead of reloading the list. A reply row carries
                // "@" plus the target's name, read before isreply is reset.
                if (isreply) {
                    //回复评论
                    bean = new AskCommentListModel(id, "", "", "0", commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, "@" + commentChild.get(position).getRealname(), "", "0", null);
                    commentChild.add(0, bean);
                    isreply = false;
                } else {
                    bean = new AskCommentListModel(id, "", "", "0", commentString, "", GetTime.getInstance().Format(new Date(), 4), name, profile, "", "", "0", null);
                    commentChild.add(0, bean);
                }
                // Inserting at index 0, as commentChild.add(0, ...) did above, keeps the adapter
                // and the mirror list in the same order.
                adapterChild.setNotifyOnChange(true);
                adapterChild.insert(bean, 0);
                adapterChild.notifyDataSetChanged();
                // Resets the input box and hint and hides the keyboard, ready for a fresh
                // top-level comment.
                etComment.setText("");
                etComment.setHint("发评论得积分...");
                CommonUtils.hideSoft(ChildeCommentActivity.this, etComment);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, "pubComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Every event stores its position, including "more", which changes nothing else. "reply" shows
     * the bottom bar, focuses the box, opens the keyboard, names the target in the hint and sets
     * isreply so the next post goes to that row.
     */
    @Subscribe
    public void event(AskReplyItemModel event) {
        position = event.getPosition();
        switch (event.getType()) {
            case "reply":
                llBottomComment.setVisibility(View.VISIBLE);
                etComment.setFocusable(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
                etComment.setHint("回复：" + commentChild.get(position).getRealname());
                isreply = true;
                break;
            case "more":
                break;
        }
    }

    /**
     * The request always sends praise_type "1". On success the local state flips by
     * model.getPraise_type(): "1" becomes "0" with a grey icon, anything else becomes "1" with a
     * red icon and animation. The like count shown is the one the server returned, and the new
     * state goes out with intentPosition in a PraiseModel event.
     */
    private void requestPraise() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", pid);
        map.put("type", "2");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(this) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {
                if (model.getPraise_type().equals("1")) {
                    ivPopPrise.setImageResource(R.mipmap.praise_big_gray);
                    tvPopFirstNumber.setText(ls.get(0).getLikes());
                    model.setPraise_type("0");
                    EventBus.getDefault().post(new PraiseModel(intentPosition, "0", ls.get(0).getLikes()));
                } else {
                    ivPopPrise.setImageResource(R.mipmap.praise_big_red);
                    ivPopPrise.startAnimation(AnimationUtils.loadAnimation(ChildeCommentActivity.this, R.anim.praise));
                    tvPopFirstNumber.setText(ls.get(0).getLikes());
                    model.setPraise_type("1");
                    EventBus.getDefault().post(new PraiseModel(intentPosition, "1", ls.get(0).getLikes()));
                }
            }

        }, "praise", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
