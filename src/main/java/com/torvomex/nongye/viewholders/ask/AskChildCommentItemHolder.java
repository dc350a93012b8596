/*
 * Binds one reply row of an ask comment thread from an AskCommentListModel and sets up its click
 * handlers again on each bind. A like tap, once CommonUtils reports a login, runs requestPraise,
 * whose success callback flips the icon and the model's praise_type and shows the server's count.
 * Reply and container taps post an AskReplyItemModel over EventBus with the row's adapter position
 * and a "reply" or "more" tag, leaving the handling to a subscriber.
 */
package com.torvomex.nongye.viewholders.ask;

import android.text.Html;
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
import com.torvomex.nongye.widget.FolderTextView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The lookups are field initializers, so they run after the super constructor has inflated the
 * layout, once per holder, and the views are reused across binds.
 */
public class AskChildCommentItemHolder extends BaseViewHolder<AskCommentListModel> {


    ImageView icon = (ImageView) $(R.id.iv_icon);
    LinearLayout llprise = (LinearLayout) $(R.id.ll_prasie);
    ImageView prise = (ImageView) $(R.id.iv_prise);
    TextView number = (TextView) $(R.id.tv_praise_number);
    TextView name = (TextView) $(R.id.tv_anme);
    TextView content = (TextView) $(R.id.tv_content);
    TextView time = (TextView) $(R.id.tv_time);
    TextView reback = (TextView) $(R.id.tv_back);
    TextView more = (TextView) $(R.id.tv_more);

    LinearLayout ll_container = (LinearLayout) $(R.id.ll_container);
    LinearLayout llcomment1 = (LinearLayout) $(R.id.ll_coomment1);
    LinearLayout llcomment2 = (LinearLayout) $(R.id.ll_comment2);
    LinearLayout llcomment3 = (LinearLayout) $(R.id.ll_comment3);
    TextView tvname1 = (TextView) $(R.id.tv_name1);
    TextView tvname2 = (TextView) $(R.id.tv_name2);
    FolderTextView tvcomment1 = (FolderTextView) $(R.id.tv_comment1);
    FolderTextView tvcomment2 = (FolderTextView) $(R.id.tv_comment2);


    public AskChildCommentItemHolder(ViewGroup parent) {
        super(parent, R.layout.ask_child_comment_detail_layout);
    }


    @Override
    public void setData(AskCommentListModel data) {
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircle()).into(icon);
        name.setText(data.getRealname());
        String str = data.getContent();
        // With a passive name, the escaped content, a literal "//" and the escaped name in blue
        // are rendered as HTML. For content "ok" and name "X" the row shows ok//X with X coloured.
        // Otherwise the raw content is set as plain text.
        if (!TextUtils.isEmpty(data.getPassivity_realname())) {
            // user text is escaped before it goes into the HTML markup
            str = TextUtils.htmlEncode(str) + "//<font color=\"#2291f0\">" + TextUtils.htmlEncode(data.getPassivity_realname()) + "</font>";
            content.setText(Html.fromHtml(str));
        } else {
            content.setText(str);
        }
        time.setText(data.getCreate_time());
        number.setText(data.getLikes());
        // Only the exact string "0" gives the grey icon, and any other value gives red. A null
        // praise_type throws here.
        if (data.getPraise_type().equals("0")) {
            prise.setImageResource(R.mipmap.praise_big_gray);
        } else {
            prise.setImageResource(R.mipmap.praise_big_red);
        }
        llprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // praise_type is read when the tap happens, not when the row is bound, so after a
                // successful toggle the next tap passes the updated state.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    requestPraise(data.getId(), data.getPraise_type(), data);
                }
            }
        });

        // The 100-char threshold is measured on the raw content, not on the HTML string with the
        // appended name. Short rows clear maxLines and ellipsize, so a recycled view does not keep
        // the 4-line limit from a long row.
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

        // The label's text is the fold state. A tap on the collapsed label allows ten lines, and a
        // tap on the other label goes back to four. End ellipsis stays on, so text longer than ten
        // lines is still cut.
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

        reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read on click, so it follows the row's current place in the
                // adapter. It can be RecyclerView.NO_POSITION while the row is being removed.
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(), "reply"));
            }
        });

        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AskReplyItemModel(getAdapterPosition(), "more"));
            }
        });

    }


    /**
     * The request always sends type "2" and praise_type "1". Which way the screen toggles depends
     * only on the praise argument.
     */
    private void requestPraise(String id, final String praise, final AskCommentListModel data) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("type", "2");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        // The cast requires the holder's context to be a BaseActivity, or it throws
        // ClassCastException.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(getContext()) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {
                // Writing the new state into the model as well as the icon keeps it after the view
                // is recycled and rebound.
                if (praise.equals("1")) {
                    prise.setImageResource(R.mipmap.praise_big_gray);
                    data.setPraise_type("0");
                } else {
                    prise.setImageResource(R.mipmap.praise_big_red);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.praise);
                    prise.startAnimation(animation);
                    data.setPraise_type("1");
                }
                // The count comes from the first element of the server's list, so an empty list
                // throws here.
                number.setText(ls.get(0).getLikes());
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);


    }


}
