/*
 * Binds a top-level ask comment row with the same layout and steps as
 * AskCommentFragmentItemHolder. It fills avatar, name, foldable content, time, likes and like
 * state, and previews up to two child replies. The like area calls requestPraise only for a
 * logged-in user. Its success path updates the icon, the model's praise_type and the visible
 * count, then broadcasts the count on EventBus tagged "praise". Reply taps, and container taps on
 * rows with three or more replies, post AskReplyItemModel events tagged "reply" and "item"
 * carrying the adapter position read at tap time.
 */
package com.torvomex.nongye.viewholders.ask;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.AskReplyItemModel;
import com.torvomex.nongye.models.PraiseNumberModel;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The view fields are resolved through $() as initializers after super() has inflated the layout,
 * so later binds reuse the same views.
 */
public class AskCommentItemHolder extends BaseViewHolder<AskCommentListModel> {


    ImageView icon = (ImageView) $(R.id.iv_icon);
    LinearLayout llprise = (LinearLayout) $(R.id.ll_prasie);
    ImageView prise = (ImageView) $(R.id.iv_prise);
    TextView number = (TextView) $(R.id.tv_praise_number);
    TextView name = (TextView) $(R.id.tv_anme);
    TextView content = (TextView) $(R.id.tv_content);
    TextView time = (TextView) $(R.id.tv_time);
    TextView reback = (TextView) $(R.id.tv_back);

    LinearLayout ll_container = (LinearLayout) $(R.id.ll_container);
    LinearLayout llcomment1 = (LinearLayout) $(R.id.ll_coomment1);
    LinearLayout llcomment2 = (LinearLayout) $(R.id.ll_comment2);
    LinearLayout llcomment3 = (LinearLayout) $(R.id.ll_comment3);
    TextView tvname1 = (TextView) $(R.id.tv_name1);
    TextView tvname2 = (TextView) $(R.id.tv_name2);
    TextView tvcomment1 = (TextView) $(R.id.tv_comment1);
    TextView tvcomment2 = (TextView) $(R.id.tv_comment2);
    TextView more = (TextView) $(R.id.tv_more);

    public AskCommentItemHolder(ViewGroup parent) {
        super(parent, R.layout.ask_comment_detail_layout);
    }


    @Override
    public void setData(AskCommentListModel data) {
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(icon);
        name.setText(data.getRealname());
        content.setText(data.getContent());
        // Throws on null content. Short comments clear maxLines and ellipsize, so a recycled
        // long-comment state does not carry over.
        if (data.getContent().length() <= 100) {
            content.setMaxLines(Integer.MAX_VALUE);
            content.setEllipsize(null);
            more.setVisibility(View.GONE);
            more.setText("收起");
        } else {
            content.setMaxLines(4);
            content.setEllipsize(TextUtils.TruncateAt.END);
            more.setVisibility(View.VISIBLE);
            more.setText("查看全部");
        }

        // Whether a tap expands or collapses is decided by comparing the label's current text.
        // Collapsed rows allow four lines and expanded ones ten, both with end ellipsis kept. A
        // 300-char comment longer than ten lines stays cut even when expanded.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (more.getText().equals("查看全部")) {
                    content.setMaxLines(10);
                    more.setText("收起");
                } else {
                    content.setMaxLines(4);
                    more.setText("查看全部");
                }

            }
        });

        time.setText(data.getCreate_time());
        number.setText(data.getLikes());
        // Grey only for the exact value "0", and red for every other value. A null value throws.
        if (data.getPraise_type().equals("0")) {
            prise.setImageResource(R.mipmap.praise_big_gray);
        } else {
            prise.setImageResource(R.mipmap.praise_big_red);
        }
        llprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state passed on is read at tap time from the model, which requestPraise
                // rewrites on success, so consecutive taps alternate.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    requestPraise(data.getId(), data.getPraise_type(), data);
                }
            }
        });

        // Null or empty children hide the preview. One child fills row one, and two children fill
        // rows one and two. Three or more fill rows one and two from the first two entries and
        // make row three visible too. Each name gets a trailing ":".
        if (data.getChildren() != null && data.getChildren().size() > 0) {
            int size = data.getChildren().size();
            if (size == 0) {
                ll_container.setVisibility(View.GONE);
            } else if (size == 1) {
                ll_container.setVisibility(View.VISIBLE);
                llcomment1.setVisibility(View.VISIBLE);
                llcomment2.setVisibility(View.GONE);
                llcomment3.setVisibility(View.GONE);

                AskCommentListModel.ChildrenBean children = data.getChildren().get(0);
                tvname1.setText(children.getRealname() + ":");
                tvcomment1.setText(children.getContent());
            } else if (size == 2) {
                ll_container.setVisibility(View.VISIBLE);
                llcomment1.setVisibility(View.VISIBLE);
                AskCommentListModel.ChildrenBean children1 = data.getChildren().get(0);
                tvname1.setText(children1.getRealname() + ":");
                tvcomment1.setText(children1.getContent());

                llcomment2.setVisibility(View.VISIBLE);
                AskCommentListModel.ChildrenBean children2 = data.getChildren().get(1);
                tvname2.setText(children2.getRealname() + ":");
                tvcomment2.setText(children2.getContent());

                llcomment3.setVisibility(View.GONE);

            } else {
                ll_container.setVisibility(View.VISIBLE);
                llcomment1.setVisibility(View.VISIBLE);
                llcomment2.setVisibility(View.VISIBLE);
                llcomment3.setVisibility(View.VISIBLE);

                AskCommentListModel.ChildrenBean children1 = data.getChildren().get(0);
                tvname1.setText(children1.getRealname() + ":");
                tvcomment1.setText(children1.getContent());

                AskCommentListModel.ChildrenBean children2 = data.getChildren().get(1);
                tvname2.setText(children2.getRealname() + ":");
                tvcomment2.setText(children2.getContent());

                // This listener is only attached in the three-or-more branch. It posts "item" with
                // the row's position at tap time.
                ll_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(), "item"));
                    }
                });
            }
        } else {
            ll_container.setVisibility(View.GONE);
        }

        // Reply taps post the "reply" tag. The position may be RecyclerView.NO_POSITION if the row
        // is mid-removal.
        reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(), "reply"));
            }
        });

    }


    /**
     * The payload is fixed apart from the id: type "2" and praise_type "1". The praise argument,
     * captured at tap time, decides only how the view and model are toggled afterwards.
     */
    private void requestPraise(String id, final String praise, final AskCommentListModel data) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("type", "2");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        // The cast to BaseActivity throws ClassCastException for any other host context. The
        // activity's lifecycleSubject and DESTROY event are handed to HttpUtil with the
        // observable.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(getContext()) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {
                // From "1" the icon turns grey and the model becomes "0". From any other value it
                // turns red, plays the praise animation and becomes "1". Updating the model keeps
                // the state across rebinds.
                if (praise.equals("1")) {
                    prise.setImageResource(R.mipmap.praise_big_gray);
                    data.setPraise_type("0");
                } else {
                    prise.setImageResource(R.mipmap.praise_big_red);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.praise);
                    prise.startAnimation(animation);
                    data.setPraise_type("1");
                }
                // The shown count is the server's first element rather than a local increment, so
                // an empty response list throws.
                number.setText(ls.get(0).getLikes());
                // The same count is broadcast with the "praise" tag and the current position for
                // any subscriber to apply.
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(), "praise", ls.get(0).getLikes()));

            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);


    }


}
