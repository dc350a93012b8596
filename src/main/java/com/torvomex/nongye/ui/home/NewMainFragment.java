/*
 * Shows the user's account page: a profile header, balance, deposit, coupon and point counts, a
 * membership panel, order badges, and a grid of entries that open other screens. The page is
 * filled from two sources. setui fills most fields from values cached in MyApplication.
 * getUserInfo fetches the user record from the server, passes it to UserInfoUtils.saveInfo,
 * updates the header and then runs setui again. setMyInfo checks whether a token exists and either
 * fetches the record or shows the logged-out state. EventBus events from other screens trigger the
 * same refresh paths, and the fragment is registered only between onCreateView and onDestroyView.
 */
package com.torvomex.nongye.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.eventbus.VipBuySuccessEvent;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;
import com.torvomex.nongye.ui.mine.FeedBackActivity;
import com.torvomex.nongye.ui.mine.MessageActivity;
import com.torvomex.nongye.ui.mine.MyBankCardActivity;
import com.torvomex.nongye.ui.mine.MyCommentActivity;
import com.torvomex.nongye.ui.mine.MyFollowActivity;
import com.torvomex.nongye.ui.mine.MyPointActivity;
import com.torvomex.nongye.ui.mine.VipActivity;
import com.torvomex.nongye.ui.mine.account.MyAccountActivity;
import com.torvomex.nongye.ui.mine.account.MyReceiveAddressActivity;
import com.torvomex.nongye.ui.mine.businessfragments.PubShopActivity;
import com.torvomex.nongye.ui.mine.client.MyClientListActivity;
import com.torvomex.nongye.ui.mine.shop.MyBiddingActivity;
import com.torvomex.nongye.ui.mine.shop.MyIntentionOrderActivity;
import com.torvomex.nongye.ui.tenderer.MineTenderActivity;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.user.SettingsActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholders.mine.AccountUpDateActivity;
import com.torvomex.nongye.viewholders.mine.PersonInfoActivity;
import com.torvomex.nongye.widget.ScrollChangeScrollView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class NewMainFragment extends Fragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_msg_number)
    RelativeLayout rlMsgNumber;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_level_and_ccount)
    LinearLayout llLevelAndAcount;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_intent_number)
    TextView tvIntentNumber;
    @BindView(R.id.tv_bid_number)
    TextView tvBidNumber;
    @BindView(R.id.tv_fright_number)
    TextView tvFrightNumber;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;

    /**
     * Released in onDestroyView. ButterKnife then sets the bound view fields to null, so the
     * delayed refresh and the network callback below check a field for null before touching views.
     */
    Unbinder unbinder;
    /**
     * Holds the first record of the latest successful user-info response. It is assigned and read
     * only inside that response handler.
     */
    private UserInfoModel infoModel;

    @BindView(R.id.tv_vip_days)
    TextView tvVipDays;
    @BindView(R.id.tv_vip_year)
    TextView tvVipYear;
    @BindView(R.id.ll_has_vip)
    LinearLayout llHasVip;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.scroll_container)
    ScrollChangeScrollView scrollContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swiprefreshlayout)
    SwipeRefreshLayout swiprefreshlayout;
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.tv_myshop_tip)
    TextView tvMyshopTip;
    @BindView(R.id.iv_account_type)
    TextView ivAccountType;
    @BindView(R.id.rl_top_info)
    RelativeLayout rlTopInfo;
    @BindView(R.id.ll_attention_order)
    LinearLayout llAttentionOrder;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_bid_order)
    LinearLayout llBidOrder;
    @BindView(R.id.ll_cer)
    LinearLayout llCer;
    @BindView(R.id.ll_freight_order)
    LinearLayout llFreightOrder;
    @BindView(R.id.ll_integral_shop)
    LinearLayout llIntegralShop;
    @BindView(R.id.ll_my_client)
    LinearLayout llMyClient;
    @BindView(R.id.ll_my_follow)
    LinearLayout llMyFollow;
    @BindView(R.id.ll_my_shop)
    LinearLayout llMyShop;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_receive_address)
    LinearLayout llReceiveAddress;
    @BindView(R.id.ll_service_phone)
    LinearLayout llServicePhone;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.rl_settings)
    RelativeLayout rlSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main, container, false);
        // Binding must come before any use of the view fields below, since they are null until
        // this call fills them.
        unbinder = ButterKnife.bind(this, view);
        // Must stay paired with the unregister in onDestroyView, because the subscriber methods
        // below touch bound views and call getContext.
        EventBus.getDefault().register(this);
        scrollContainer.setupTitleView(llTopContainer);
        scrollContainer.setListener(new ScrollChangeScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Any offset from the top shows the compact title, and only an offset of exactly 0
                // hides it again. For example, scrolling back from 120 to 0 hides it.
                if (scrollY != 0) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        swiprefreshlayout.setColorSchemeResources(
                R.color.color_green_light, R.color.color_blue_bright,
                R.color.color_red_light);
        // The pull must travel 60dp, converted to pixels for the screen density, before onRefresh
        // fires. The spinner then sits 40dp from the top.
        swiprefreshlayout.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60.0f));
        swiprefreshlayout.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40.0f));
        swiprefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 500 ms. The spinner is stopped right after the request is sent,
                // not when its response arrives.
                swiprefreshlayout.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was destroyed during the delay, unbind has set this field to
                        // null, so the reload is skipped.
                        if (swiprefreshlayout == null) {
                            return;
                        }
                        getUserInfo();
                        swiprefreshlayout.setRefreshing(false);
                    }
                }, 500);

            }
        });
        setMyInfo();
        return view;
    }

    private void setMyInfo() {
        // Cached values are drawn first, so the page shows data before any network call, and the
        // branches below then overwrite parts of it. With no token, setUiNoLogin hides the level
        // row that setui just made visible and zeroes the amounts. It leaves the membership panel
        // and the account-type label as setui set them.
        setui(MyApplication.getInstances().getUserType());
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            getUserInfo();
        } else {
            setUiNoLogin();
        }
    }

    private void getUserInfo() {
        // The token map comes from MapUtils, and platform is sent as "2" on every request.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("platform", "2");
        Observable<HttpResult<List<UserInfoModel>>> observable = Api.getDefault().userinfo(map);
        // Results are tied to the host activity's lifecycle and dropped at DESTROY. Because of the
        // cast, the fragment must be hosted by MainActivity, otherwise this call throws
        // ClassCastException.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserInfoModel>>(getContext()) {

            @Override
            protected void _onNext(List<UserInfoModel> listHttpResult) {
                // Saving happens before the view check, so the response is stored even when the
                // view is already gone.
                UserInfoUtils.saveInfo(getContext(), listHttpResult);
                // Only the first element is used, so an empty list would throw here.
                infoModel = listHttpResult.get(0);
                // A null view field means onDestroyView ran while the request was in flight, so
                // the UI updates are skipped.
                if (tvShopName == null) {
                    return;
                }
                tvShopName.setText(infoModel.getName());
                Glide.with(getContext()).load(infoModel.getProfile()).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);
                // A vip_days of "0" hides the VIP badge, and any other string shows it. A null
                // value would throw.
                if (infoModel.getVip_days().equals("0")) {
                    ivIsVip.setVisibility(View.GONE);
                } else {
                    ivIsVip.setVisibility(View.VISIBLE);
                }
                ischange = false;
                // setui gets the server's user type here, but it still reads the counts and
                // membership data from MyApplication.
                setui(infoModel.getUsertype());
                // The unread badge appears only for a non-empty value other than "0". For example,
                // "5" shows 5, while "" or "0" hides it.
                if (TextUtils.isEmpty(listHttpResult.get(0).getUnread_message()) || listHttpResult.get(0).getUnread_message().equals("0")) {
                    tvMsgNumber.setVisibility(View.GONE);
                } else {
                    tvMsgNumber.setText(listHttpResult.get(0).getUnread_message());
                    tvMsgNumber.setVisibility(View.VISIBLE);
                }
                // This runs after setui, so the server's shop_status replaces the shop label that
                // setui derived from the cached status.
                if (infoModel.getShop_status().equals("1")) {
                    tvMyshopTip.setText("我的店铺");
                } else {
                    tvMyshopTip.setText("开通店铺");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, "getUserinfo", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, false, false, false);
    }

    private void setUiNoLogin() {
        // Puts the header and counters into the logged-out state: the login prompt and default
        // round avatar replace the name and photo, the amounts read "0", and the unread badge and
        // every order badge are hidden.
        tvShopName.setText("登录/注册");
        Glide.with(this).load(R.mipmap.ic_default_cir).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);
        tvMsgNumber.setVisibility(View.GONE);
        llLevelAndAcount.setVisibility(View.GONE);
        ivIsVip.setVisibility(View.GONE);
        tvBalance.setText("0");
        tvEnsure.setText("0");
        tvDiscount.setText("0");
        tvIntegral.setText("0");
        tvIntentNumber.setVisibility(View.GONE);
        tvBidNumber.setVisibility(View.GONE);
        tvFrightNumber.setVisibility(View.GONE);

    }

    /**
     * userType only chooses the account-type label, and everything else comes from MyApplication.
     * The cached strings compared with equals or used in the switch must not be null, or the call
     * throws. The counts tested with TextUtils.isEmpty may be null.
     */
    private void setui(String userType) {
        llLevelAndAcount.setVisibility(View.VISIBLE);
        String vipType = MyApplication.getInstances().getVipType();
        String vipDays = MyApplication.getInstances().getVipDays();
        if (MyApplication.getInstances().getShop_status().equals("1")) {
            tvMyshopTip.setText("我的店铺");
        } else
            tvMyshopTip.setText("开通店铺");
        tvBalance.setText(MyApplication.getInstances().getBalance());
        tvEnsure.setText(MyApplication.getInstances().getDeposit());
        tvDiscount.setText(MyApplication.getInstances().getCoupon_count());
        tvIntegral.setText(MyApplication.getInstances().getScore());
        // Each order badge follows the same rule: hidden when the count is empty or "0", otherwise
        // shown with the raw count string.
        if (TextUtils.isEmpty(MyApplication.getInstances().getIntent_number()) ||
                MyApplication.getInstances().getIntent_number().equals("0")) {
            tvIntentNumber.setVisibility(View.GONE);
        } else {
            tvIntentNumber.setVisibility(View.VISIBLE);
            tvIntentNumber.setText(MyApplication.getInstances().getIntent_number());
        }
        if (TextUtils.isEmpty(MyApplication.getInstances().getCompetition_number()) ||
                MyApplication.getInstances().getCompetition_number().equals("0")) {
            tvBidNumber.setVisibility(View.GONE);
        } else {
            tvBidNumber.setVisibility(View.VISIBLE);
            tvBidNumber.setText(MyApplication.getInstances().getCompetition_number());
        }
        if (TextUtils.isEmpty(MyApplication.getInstances().getTransport_number()) ||
                MyApplication.getInstances().getTransport_number().equals("0")) {
            tvFrightNumber.setVisibility(View.GONE);
        } else {
            tvFrightNumber.setVisibility(View.VISIBLE);
            tvFrightNumber.setText(MyApplication.getInstances().getTransport_number());
        }

        // Types "2" and "3" get the enterprise label and "1" gets the personal label. Anything
        // else, including "0", gets the trial-account label.
        if (userType.equals("2") | userType.equals("3")) {
            ivAccountType.setText("企业账户>");
        } else if (userType.equals("1")) {
            ivAccountType.setText("个人账户>");
        } else {
            ivAccountType.setText("体验账户>");
        }

        // vipType "0" shows the join panel. "1" shows the trial panel, with the day count in the
        // days line, for example vipDays "7". Any other value is treated as premium: the day count
        // goes in the year line and the savings text is shown.
        switch (vipType) {
            case "0":
                llNoVip.setVisibility(View.VISIBLE);
                llHasVip.setVisibility(View.GONE);
                break;
            case "1":
                llNoVip.setVisibility(View.GONE);
                llHasVip.setVisibility(View.VISIBLE);
                tvVipDays.setVisibility(View.VISIBLE);
                tvVipDays.setText("您已获得 " + vipDays + "日体验会员");
                tvVipYear.setText("开通高级会员，立享特权");
                tvSaveMoney.setVisibility(View.GONE);
                break;
            default:
                llNoVip.setVisibility(View.GONE);
                llHasVip.setVisibility(View.VISIBLE);
                tvVipYear.setText("您已获得 " + vipDays + "天高级会员");
                tvVipDays.setVisibility(View.GONE);
                tvSaveMoney.setVisibility(View.VISIBLE);
                break;
        }
    }

    private boolean ischange;

    // Called when a UserInfoEvent is posted
    @Subscribe
    public void event(UserInfoEvent event) {
        // A non-empty type string forces the logged-out view even if a token is still present. An
        // empty one refetches from the server when a token exists, and otherwise also shows the
        // logged-out view.
        ischange = true;
        if (!TextUtils.isEmpty(event.getType())) {
            setUiNoLogin();
        } else {
            if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                getUserInfo();
            } else {
                setUiNoLogin();
            }
        }
    }

    @Subscribe
    public void event(VipBuySuccessEvent event) {
        // Refetches the user record so the membership panel and VIP badge reflect the purchase.
        getUserInfo();
    }

    @Subscribe
    public void event(PubShopSuccessEvent event) {
        // Refetches the user record so the shop label reflects the new shop_status.
        getUserInfo();
    }

    // Posted by the older screens (authentication, profile, settings, login) when the user changed.
    @Subscribe
    public void event(PersonFragmentRfEvent event) {
        setMyInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which the delayed refresh and the response
        // handler check for.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_balance, R.id.rl_open, R.id.ll_point, R.id.ll_dynamic, R.id.ll_tender_order, R.id.ll_bank, R.id.ll_bid_order, R.id.ll_attention_order, R.id.ll_freight_order,
            R.id.ll_my_follow, R.id.ll_integral_shop, R.id.ll_receive_address, R.id.ll_my_shop, R.id.ll_opinion, R.id.ll_my_client,
            R.id.rl_msg_number, R.id.rl_settings, R.id.ll_cer, R.id.rl_top_info, R.id.ll_service_phone})
    public void onViewClicked(View view) {
        // Stays null when a login check fails or when an entry does something other than open a
        // screen, so only a non-null intent is started at the end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_msg_number:
                // Most entries are gated by CommonUtils.isLogin, and when it returns false no
                // screen opens from here.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MessageActivity.class);
                }
                break;
            case R.id.rl_top_info:
                // The header checks the token directly and sends logged-out users to the login
                // screen, instead of doing nothing.
                if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                    intent = new Intent(getContext(), PersonInfoActivity.class);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                }
                break;
            case R.id.rl_open://开通会员
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), VipActivity.class);
                }
                break;
            case R.id.rl_settings://设置
                // Settings and feedback open without a login check.
                intent = new Intent(getContext(), SettingsActivity.class);
                break;
            case R.id.ll_cer:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), AccountUpDateActivity.class);
                }
                break;
            // The points tile and the points-shop row both open the same screen.
            case R.id.ll_point:
            case R.id.ll_integral_shop://我的积分
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyPointActivity.class);
                }
                break;
            case R.id.ll_opinion://意见与帮助
                intent = new Intent(getContext(), FeedBackActivity.class);
                break;
            case R.id.ll_receive_address://收货地址
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyReceiveAddressActivity.class);
                }
                break;
            case R.id.ll_dynamic://我的动态
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyCommentActivity.class);
                }
                break;
            case R.id.ll_my_follow://我关注的
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyFollowActivity.class);
                }
                break;
            case R.id.ll_bank://我的银行卡
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyBankCardActivity.class);
                }
                break;
            case R.id.ll_tender_order://我的招标
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MineTenderActivity.class);
                }
                break;
            case R.id.ll_my_client://我的客户
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyClientListActivity.class);
                }
                break;
            case R.id.ll_freight_order://我的货运
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyTransportActivity.class);
                }
                break;
            case R.id.ll_attention_order://我的订单
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyIntentionOrderActivity.class);
                }
                break;
            case R.id.ll_bid_order://我的竞价
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyBiddingActivity.class);
                }
                break;
            case R.id.ll_my_shop://我的店铺
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    // The shop entry has three outcomes. An open shop (status "1") goes to the
                    // shop screen. Otherwise any user type except "0" goes to the shop setup
                    // screen, and type "0" gets the showNoAuthTip message with no screen opened.
                    if (MyApplication.getInstances().getShop_status().equals("1")) {
                        intent = new Intent(getContext(), MyShopActivity.class);
                    } else {
                        if (!MyApplication.getInstances().getUserType().equals("0")) {
                            intent = new Intent(getContext(), PubShopActivity.class);
                        } else {
                            CommonUtils.getInstance().showNoAuthTip(getContext());
                        }
                    }
                }

                break;
            case R.id.ll_balance://我的余额

                if (CommonUtils.getInstance().isLogin(getContext())) {
                    intent = new Intent(getContext(), MyAccountActivity.class);
                }

                break;
            case R.id.ll_service_phone:
                // Places a call to the fixed service number through CommonUtils, and no intent is
                // created.
                CommonUtils.getInstance().call(getContext(),"400-000-0000");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
