/*
 * Binds one feed post into a row: avatar, name, account badge, tags, counts, follow state, mark
 * tag, description and images. Several images go into a three-column grid whose adapter is created
 * only in init(), so init() must run before setData binds a post with more than one image. Follow
 * taps open a shared confirmation dialog that leads to requestAttention; like taps call
 * requestPraise, which flips the model's is_praise and the icon when the server answers. Item
 * clicks and successful follows are posted as DynamicItemClickEvent with code 1 or 2, and the
 * context must be a BaseActivity for the requests' lifecycle.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.DynamicItemClickEvent;
import com.torvomex.nongye.models.PraiseNumberModel;
import com.torvomex.nongye.models.home.BusinessItemModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.follow.EnterPriseCardActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.widget.DividerGridItemDecoration;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class BusinessItemHolder extends BaseViewHolder<BusinessItemModel> implements View.OnClickListener {
    /**
     * Page value passed through unchanged into every DynamicItemClickEvent this holder posts.
     */
    private int page;
    /**
     * Overwritten each time the grid adapter creates a cell, so it refers to the most recently
     * created one.
     */
    private ImageUrlViewHolder viewHolder;//自定义Holder

    //list集合
    private ArrayList<String> imagesList = new ArrayList<>();//点击多张查看
    /**
     * Holds the one URL of a single-image post and is refilled on each such bind.
     */
    private ArrayList<String> images1List = new ArrayList<>();//点击一张查看

    private RelativeLayout rlContainer;//容器点击
    private TextView name;//姓名
    private TextView time;//时间
    private TextView state;//关注状态
    private TextView title;//标题
    private TextView readNum;//阅读数量
    private TextView commentNum;//评论数量
    private TextView priseNum;//点赞数量
    private ImageView icon;//大头像
    private ImageView smallIcon;//小头像
    private ImageView image;//图片展示
    private ImageView prise;//是否点赞
    private FancyButton fb;//动态标签
    private EasyRecyclerView easyRecyclerView;//图片
    private LinearLayout llread;//阅读
    private LinearLayout llcomment;//评论
    private LinearLayout llprise;//点赞

    private Context context;
    private TextView tags;//标签
    private ImageView isOffice;//是否认证
    private TextView point;//小点

    private GridLayoutManager manager;//网格布局管理器
    private DividerGridItemDecoration decoration;//分割线
    RecyclerArrayAdapter<String> adapter;//适配器

    private NormalDialog dialogDel;//关注取消关注对话框
    /**
     * Likes parsed as an int on bind; it only formats the displayed count and is not updated after
     * a like.
     */
    private int dataLikes;


    /**
     * The passed context, not getContext(), is what the grid, colours, animation and request
     * lifecycles use.
     */
    public BusinessItemHolder(ViewGroup parent, Context context, int page) {
        super(parent, R.layout.dynamic_item_layout);
        this.context = context;
        this.page = page;

        //组件初始化
        rlContainer = $(R.id.rl_container_click);
        name = $(R.id.tv_name);
        time = $(R.id.tv_time);
        state = $(R.id.tv_follow_state_click);
        title = $(R.id.tv_title);
        readNum = $(R.id.tv_read_number);
        commentNum = $(R.id.tv_comment_number);
        priseNum = $(R.id.tv_prise_number);
        icon = $(R.id.iv_headIcon);
        smallIcon = $(R.id.iv_smallIcon);
        image = $(R.id.iv_image);
        prise = $(R.id.iv_prise);
        easyRecyclerView = $(R.id.easyrecyclerview_grid);
        llread = $(R.id.ll_read_click);
        llcomment = $(R.id.ll_comment_click);
        llprise = $(R.id.ll_prise_click);
        tags = $(R.id.tv_tags);
        isOffice = $(R.id.iv_isOffice);
        point = $(R.id.tv_point);
        fb = $(R.id.fb_btn);

        //添加监听
        rlContainer.setOnClickListener(this);

        //对话框初始化 以及大小设置
        dialogDel = new NormalDialog(getContext());
        // One dialog per holder, created here and reconfigured by showDialog on every follow tap;
        // the scales set its width and height to 0.80 and 0.30 of the display.
        dialogDel.widthScale(0.80f);
        dialogDel.heightScale(0.30f);
    }

    /**
     * 页面控件初始化
     */
    public void init() {
        //设置网格布局管理器
        manager = new GridLayoutManager(context, 3);
        easyRecyclerView.setLayoutManager(manager);
        //设置间距
        decoration = new DividerGridItemDecoration(context, 5, 0xffffff);
        easyRecyclerView.addItemDecoration(decoration);
        //设置适配器事件
        adapter = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = new ImageUrlViewHolder(parent, context);
                return viewHolder;
            }
        };
        easyRecyclerView.setAdapter(adapter);
    }


    /**
     * 设置数据和监听
     *
     * @param data
     */
    @Override
    public void setData(final BusinessItemModel data) {
        // The avatar is cropped round, with ic_default_cir applied on load error.
        Glide.with(getContext()).load(data.getProfile_photos()).apply(GlideUtils.getInstance().applyCircleError(R.mipmap.ic_default_cir)).into(icon);
        // Avatar and name both open EnterPriseCardActivity with the poster's user id and name as
        // the "id" and "name" extras; the listeners are replaced on each bind so they follow the
        // current model.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转企业卡片
                Intent intent = new Intent(getContext(), EnterPriseCardActivity.class);
                intent.putExtra("id", data.getUser_id());
                intent.putExtra("name", data.getName());
                getContext().startActivity(intent);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转企业卡片
                Intent intent = new Intent(getContext(), EnterPriseCardActivity.class);
                intent.putExtra("id", data.getUser_id());
                intent.putExtra("name", data.getName());
                getContext().startActivity(intent);
            }
        });

        /**-------------------1.判断是否是个人或企业账号 2.是否显示加加--------------------*/
        if (data.getAccount_type() != null) {
            // Types "1" and "2" show the personal or company badge plus the follow button; type
            // "3" shows the isOffice badge and hides both. A null or any other type leaves these
            // views as the previous bind set them.
            if (data.getAccount_type().equals("1")) {
                smallIcon.setImageResource(R.mipmap.personage_attention);
                smallIcon.setVisibility(View.VISIBLE);
                isOffice.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
            } else if (data.getAccount_type().equals("2")) {
                smallIcon.setImageResource(R.mipmap.company_attention);
                smallIcon.setVisibility(View.VISIBLE);
                isOffice.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);
            } else if (data.getAccount_type().equals("3")) {
                smallIcon.setVisibility(View.GONE);
                isOffice.setVisibility(View.VISIBLE);
                state.setVisibility(View.GONE);
            }
        }

        //标签显示
        if (!TextUtils.isEmpty(data.getTags())) {
            tags.setVisibility(View.VISIBLE);
            tags.setText(data.getTags());
        } else {
            tags.setVisibility(View.GONE);
        }

        //数量
        if (data.getLikes() != null) {
            // The count is parsed and written back, so "007" displays as "7"; a null likes value
            // leaves the previous text.
            dataLikes = Integer.parseInt(data.getLikes());
            priseNum.setText("" + dataLikes);
        }
        /**------------------2.是否点赞------------------*/
        if (data.getIs_praise().equals("1")) {
            prise.setImageResource(R.mipmap.praise_big_red);
        } else {
            prise.setImageResource(R.mipmap.praise_big_gray);
        }

        commentNum.setText(data.getComments());
        name.setText(data.getName());

        // The dot shows only for names over ten characters: an 11-character name shows it, and a
        // 10-character one hides it.
        if (data.getName() != null && data.getName().length() > 10) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
        /**----------------------3.是否显示动态标签------------------*/

        fb.setPadding(10, 0, 10, 0);
        fb.setIconPadding(0, 0, 0, 0);
        if (!TextUtils.isEmpty(data.getMark_status())) {
            // endsWith("1") matches "1" and also any longer status ending in 1, such as "11". When
            // the tag is shown, an empty title or colour leaves the text or background the button
            // already had.
            if (data.getMark_status().endsWith("1")) {
                fb.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getMark_title())) {
                    fb.setText(data.getMark_title());
                }
                if (!TextUtils.isEmpty(data.getMark_color())) {
                    // Mark colours come as hex digits and get the hash prefixed before parsing.
                    fb.setBackgroundColor(Color.parseColor("#" + data.getMark_color()));
                }
            } else {
                fb.setVisibility(View.GONE);
            }
        } else {
            fb.setVisibility(View.GONE);
        }

        /**----------------------4.点击关注与回调关注------------------*/
        time.setText(data.getCreate_time());
        // Is_follow "1" renders the gray followed label; any other value renders the red follow
        // prompt. The click handler below reads is_follow again at tap time.
        if (data.getIs_follow().equals("1")) {
            state.setTextColor(context.getResources().getColor(R.color.gray_727272));
            state.setText("已关注");
        } else {
            state.setTextColor(context.getResources().getColor(R.color.red_f24230));
            state.setText(" + 关注");
        }
        /**----------------------5.标题------------------*/
        if (!TextUtils.isEmpty(data.getDescription())) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.getDescription());
        } else {
            title.setVisibility(View.GONE);
        }

        /**---------------------6.图片-------------------*/
        if (data.getImages().size() > 1) {
            easyRecyclerView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            // The adapter and imagesList are both emptied first, so a recycled row never keeps the
            // previous post's images.
            adapter.clear();
            imagesList.clear();
            for (int i = 0; i < data.getImages().size(); i++) {
                imagesList.add(data.getImages().get(i).getUrl());
            }
            adapter.addAll(imagesList);
            // The listener is set again each time, but it reads imagesList only when tapped, so it
            // browses the current URLs starting from the tapped position.
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //跳转到浏览页面
                    MNImageBrowser.showImageBrowser(getContext(), easyRecyclerView, position, imagesList);
                }
            });
        } else if (data.getImages().size() == 1) {
            easyRecyclerView.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            //设置展示图片
            Glide.with(context).load(data.getImages().get(0).getUrl()).into(image);
            images1List.clear();
            images1List.add(data.getImages().get(0).getUrl());
            // Opens the browser at index 0 of the one-element list, anchored on the ImageView.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到浏览页面
                    MNImageBrowser.showImageBrowser(getContext(), image, 0, images1List);
                }
            });
        } else {
            easyRecyclerView.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            GlideCacheUtils.getInstances().clearCacheMemory();
        }
        /**----------------------阅读数------------------*/
        readNum.setText(data.getViews());
        /**-----------------------关注------------------*/
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow and like only act when CommonUtils reports a logged-in user.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    if (data.getIs_follow().equals("1")) {
                        // The dialog text follows is_follow: "1" offers to unfollow, otherwise it
                        // offers to follow; both confirm through the same requestAttention call.
                        showDialog("取消关注", data.getUser_id());
                    } else {
                        showDialog("关注", data.getUser_id());
                    }
                }
            }
        });
        llprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    // The current is_praise is passed so the success handler knows which way to
                    // flip.
                    final String is_praise = data.getIs_praise();
                    requestPraise(data.getId(), is_praise, data);

                }
            }
        });

    }

    /**
     * 点赞
     *
     * @param id
     * @param praise
     */
    private void requestPraise(String id, final String praise, final BusinessItemModel data) {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        map.put("type", "1");
        map.put("praise_type", "1");
        Observable<HttpResult<List<PraiseNumberModel>>> ob = Api.getDefault().praise(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PraiseNumberModel>>(context) {
            @Override
            protected void _onNext(List<PraiseNumberModel> ls) {
                if (praise.equals("1")) {
                    prise.setImageResource(R.mipmap.praise_big_gray);
                    data.setIs_praise("0");
                } else {
                    prise.setImageResource(R.mipmap.praise_big_red);
                    //动画
                    prise.startAnimation(AnimationUtils.loadAnimation(BusinessItemHolder.this.context, R.anim.praise));
                    data.setIs_praise("1");
                }
                //数量 变化
                priseNum.setText(ls.get(0).getLikes());
            }
        }, "praise", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * item监听点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the container click is handled; it posts code 1 with the current adapter position
        // and page.
        switch (v.getId()) {
            case R.id.rl_container_click:
                //跳转到详情页面
                EventBus.getDefault().post(new DynamicItemClickEvent(getAdapterPosition(), 1, page));
                break;
        }
    }

    /**
     * 关注
     *
     * @param userId
     */
    private void requestAttention(String userId) {
        // Sends the follow request for the user id under user_or_article_id with type "1"; nothing
        // in the map tells follow from unfollow. On success it posts a DynamicItemClickEvent with
        // code 2, and the holder itself changes neither the label nor is_follow.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("user_or_article_id", userId);
        map.put("type", "1");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(context) {
            @Override
            protected void _onNext(List<Object> ls) {
                // getAdapterPosition() is read when the response arrives, not at tap time, and
                // RecyclerView returns NO_POSITION (-1) when it cannot compute one.
                EventBus.getDefault().post(new DynamicItemClickEvent(getAdapterPosition(), 2, page));
                Log.d("flag", "_onNext: " + page);
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    private void showDialog(String action, final String userid) {
        // Reconfigures the shared dialog on each call; an action of "关注" yields the prompt
        // "是否关注该用户?".
        dialogDel.content("是否" + action + "该用户?")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18)
                .btnText("取消", "确认");
        // Both listeners are replaced on every call so confirm uses this call's userid; cancel
        // only dismisses, while confirm dismisses and then sends the request.
        dialogDel.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogDel.dismiss();
                        //请求关注接口
                        requestAttention(userid);
                    }
                });
        // Skipping show() while the dialog is visible keeps repeated taps from showing it twice.
        if(!dialogDel.isShowing()){
            dialogDel.show();
        }

    }
}
