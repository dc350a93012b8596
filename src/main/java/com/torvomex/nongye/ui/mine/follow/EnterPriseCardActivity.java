/*
 * Shows a user's profile card: the "id" intent extra is used to fetch the user's details, fill the
 * header views and feed two pager fragments. The tabs are "动态" and "视频", and the sliding tab bar
 * and the pager are linked by index. The follow button opens a confirmation dialog. Confirming
 * sends the attention request, posts an event and reloads the details. Each detail response also
 * stores share text that the share board uses later, and share results award points or show
 * toasts. The app bar's scroll offset drives the toolbar's alpha, the icon set and whether the
 * main-product line is shown.
 */
package com.torvomex.nongye.ui.mine.follow;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvomex.nongye.Integral.AddIntegral;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.CancelFollowPersonEvent;
import com.torvomex.nongye.models.user.UserDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.ToastUtils;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @Descrip: 用户企业名片
 */
public class EnterPriseCardActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_useravator)
    ImageView ivUseravator;
    @BindView(R.id.iv_ep_icon)
    ImageView ivEpIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_views_number)
    TextView tvViewsNumber;
    @BindView(R.id.tv_attention_number)
    TextView tvAttentionNumber;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_attention_click)
    TextView tvAttentionClick;
    @BindView(R.id.tv_main_pro)
    TextView tvMainPro;
    @BindView(R.id.ll_personal_me)
    RelativeLayout llPersonalMe;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.system_bar_view)
    View systemBarView;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lay_header)
    RelativeLayout layHeader;


    /**
     * Tab titles, paired by index with the fragments added in initData, so their order must match
     * that list.
     */
    String[] titleEp = {"动态", "视频"};

    /**
     * Backing list for the pager adapter, filled once in initData: position 0 is the dynamic
     * fragment, position 1 the goods/video fragment.
     */
    private ArrayList<Fragment> ls_fragment_viewpager = new ArrayList<>();

    private MyFrageStatePagerAdapter adapter;
    private NormalDialog logindialog;
    private ShareAction mShareAction;
    /**
     * The three share fields stay empty until the first detail response replaces them, and each
     * later reload overwrites them again.
     */
    private String share_url = "";
    private String share_title = "";
    private String share_desc = "";
    /**
     * Holds just the avatar URL for the image browser; getUserDetail clears it before adding, so
     * reloads never stack duplicates.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private String user_id;
    private String user_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_prise_card);
        ButterKnife.bind(this);//绑定ButterKnife
        // On API 21 and up, content is drawn behind a transparent status bar; the light-status-bar
        // flag itself only takes effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // initData reads the intent extras and starts the first request before the scroll listener
        // is attached.
        initData();
        setAvatorChange();
        // The title starts white over the header image; once the app bar reports an offset, the
        // listener recolours it black at the scroll fraction's alpha.
        tv2.setTextColor(Color.WHITE);

    }


    @Override
    protected void initData() {
        // This id is passed to both fragments and sent as "uid" and "user_or_article_id" in the
        // two requests.
        user_id = getIntent().getStringExtra("id");
        user_name = getIntent().getStringExtra("name");
        //viewpager初始化
        ls_fragment_viewpager.add(new UserDynamicFragment(user_id));
        // Both fragments receive the user id through their constructors, so they are built only
        // after the extras are read.
        ls_fragment_viewpager.add(new UserShakeGoodsFragment(user_id));
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Takes the titles and the fragment list together; the tab bar binds them by position.
        slidingTablayout.setViewPager(viewPager, titleEp, this, ls_fragment_viewpager);
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            // A tab tap moves the pager to the same index; reselecting a tab does nothing.
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //分享
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The two copy buttons only show a toast; every other board item gets a
                        // web share.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            ToastUtils.getInstance().toastShow("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtils.getInstance().toastShow("复制链接按钮");
                        } else {
                            // The web share is built at click time, so it uses the share fields
                            // stored by the latest detail response.
                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(share_title);
                            web.setDescription(share_desc);//描述
                            web.setThumb(new UMImage(EnterPriseCardActivity.this, R.mipmap.ic_launcher));
                            // Results come back to this activity's UMShareListener methods
                            // (onResult, onError, onCancel).
                            new ShareAction(EnterPriseCardActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(EnterPriseCardActivity.this)
                                    .share();
                        }
                    }
                });

        // First detail load; requestAttention calls it again after every follow change.
        getUserDetail();
    }


    /**
     * 获取用户信息
     */
    private void getUserDetail() {
        // The token map carries the session token; only the viewed user's uid is added.
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("uid", user_id);
        Observable<HttpResult<List<UserDetailModel>>> ob = Api.getDefault().userDetail(params);
        // The request is tagged "userDetail" and bound to lifecycleSubject, so it is dropped when
        // the activity reaches DESTROY.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserDetailModel>>(this) {
            @Override
            protected void _onNext(List<UserDetailModel> ls) {
                // Only the first entry is used, so the response list must hold at least one entry;
                // it is final so the click listener below can capture it.
                final UserDetailModel model = ls.get(0);
                Glide.with(EnterPriseCardActivity.this).load(model.getProfile_photos()).apply(GlideUtils.getInstance().applyCircleError(R.mipmap.ic_default_cir)).into(ivUseravator);
                //图片点击放大缩小
                imageList.clear();
                imageList.add(model.getProfile_photos());

                tvUsername.setText(model.getName());
                // Usertype "0" hides the badge, "1" shows the personal badge, and "2" or "3" show
                // the company badge; any other value leaves the badge and label as they were.
                if (model.getUsertype().equals("0")) {
                    ivEpIcon.setVisibility(View.GONE);
                    tvAuthor.setText("体验账户");
                } else if (model.getUsertype().equals("1")) {//实名认证
                    ivEpIcon.setVisibility(View.VISIBLE);
                    ivEpIcon.setImageResource(R.mipmap.personage_attention);
                    tvAuthor.setText("实人认证");
                } else if (model.getUsertype().equals("2") | model.getUsertype().equals("3")) {//企业认证
                    ivEpIcon.setVisibility(View.VISIBLE);
                    ivEpIcon.setImageResource(R.mipmap.company_attention);
                    tvAuthor.setText("企业认证");
                }
                // An empty address leaves the address view's current text untouched.
                if (!TextUtils.isEmpty(model.getAddress())) {
                    tvAddress.setText("地址：" + model.getAddress());
                }
                tvViewsNumber.setText(model.getViews());
                tvAttentionNumber.setText(model.getAttention());
                tvCommentNumber.setText(model.getComments());

                //是否关注
                if (model.getIs_follow().equals("1")) {
                    tvAttentionClick.setText("已关注");
                } else {
                    tvAttentionClick.setText("关注");
                }

                //是否显示关注
                if (model.getIs_myself().equals("1")) {
                    tvAttentionClick.setVisibility(View.GONE);
                } else {
                    tvAttentionClick.setVisibility(View.VISIBLE);
                }
                //点击事件
                tvAttentionClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is only built for a logged-in user.
                        if (CommonUtils.getInstance().isLogin(EnterPriseCardActivity.this)) {
                            logindialog = new NormalDialog(EnterPriseCardActivity.this);
                            logindialog.widthScale(0.80f);
                            logindialog.heightScale(0.30f);
                            // Only the wording differs between follow and unfollow; both confirm
                            // buttons end in the same requestAttention call.
                            if (model.getIs_follow().equals("1")) {
                                logindialog.content("是否取消关注").contentTextSize(16).style(NormalDialog.STYLE_TWO).titleTextSize(18);
                                logindialog.btnText("不取消", "确认取消");
                            } else {
                                logindialog.content("是否关注该用户").contentTextSize(16).style(NormalDialog.STYLE_TWO).titleTextSize(18);
                                logindialog.btnText("取消", "确认");
                            }
                            logindialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        // The left button only closes the dialog.
                                        @Override
                                        public void onBtnClick() {
                                            logindialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        // The right button closes the dialog, then sends the
                                        // request.
                                        @Override
                                        public void onBtnClick() {
                                            logindialog.dismiss();
                                            requestAttention();
                                        }
                                    });
                            logindialog.show();
                        }

                    }


                });

                //分享记录
                share_url = model.getShare_url();
                share_title = model.getShare_title();
                share_desc = model.getShare_desc();

            }
        }, "userDetail", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);


    }


    /**
     * 关注 或 取消关注
     */
    private void requestAttention() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // The same request, with type "1" and this user as target, serves both follow and
        // unfollow.
        map.put("user_or_article_id", user_id);
        map.put("type", "1");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                // The event tells listening screens that a follow changed; the reload then
                // refreshes the label, the counts and the model used by the click listener.
                EventBus.getDefault().post(new CancelFollowPersonEvent());
                CommonUtils.setSuccessNoFinish(EnterPriseCardActivity.this, "操作成功");
                getUserDetail();

            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, this.lifecycleSubject, false, false, false);
    }


    /**
     * 监听AppBarLayout 偏移量 改变标题栏透明度及图标.
     */
    private void setAvatorChange() {
        //设置监听
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是一个负数， 代表着移动的多少的距离
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                //不断改变Toolbar的背景颜色的透明值
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent));
                //字体颜色
                tv2.setTextColor(changeAlpha(Color.BLACK, percent));
                //返回和分享按钮
                if (percent == 1) {
                    tv1.setImageResource(R.mipmap.back);
                    iv_share.setImageResource(R.mipmap.share_product);
                } else {
                    tv1.setImageResource(R.mipmap.left_back_white);
                    iv_share.setImageResource(R.mipmap.share_product_white);
                }
                //主营产品显示
                if (percent == 0) {
                    tv22.setVisibility(View.VISIBLE);
                } else {
                    tv22.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 修改颜色透明度
     *
     * @param color    color
     * @param fraction 透明度
     * @return color
     */
    public int changeAlpha(int color, float fraction) {
        // RGB is kept and only the alpha is scaled; for WHITE with fraction 0.5, 255 * 0.5 = 127.5
        // truncates to 127.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * The click handler is bound through ButterKnife for the share icon, the avatar and the back
     * area.
     */
    @OnClick({R.id.iv_share, R.id.iv_useravator, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // No background shape is drawn behind the board items; opening reuses mShareAction
                // from initData.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_useravator:
                // The browser opens at index 0 of imageList, which holds only the avatar and is
                // empty until the first detail response arrives.
                MNImageBrowser.showImageBrowser(this, ivUseravator, 0, imageList);
                break;

        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The platform is matched by enum name; saving to WeChat favorites gets its own toast and
        // earns no points.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            ToastUtils.getInstance().toastShow("收藏成功");
        } else {
            // Platforms outside this list earn points under code "17" and a success toast; none of
            // the board's four platforms is on the list.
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
                AddIntegral.getInstance().addIntegral(this, "17");
                ToastUtils.getInstance().toastShow("分享成功");
            }
        }


    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // The same exclusion list decides whether a failure toast is shown; errors from listed
        // platforms stay silent.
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


    //适配器
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The adapter serves fragments from ls_fragment_viewpager, so its count is that list's
         * size (two).
         */
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The prebuilt instances are returned every time, so a page rebuilt after the adapter
            // drops it reuses the same fragment object.
            return ls_fragment_viewpager.get(position);
        }

        @Override
        public int getCount() {
            return ls_fragment_viewpager.size();
        }
    }


}
