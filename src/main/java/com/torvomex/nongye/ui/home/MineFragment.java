/*
 * Renders the user's account page: name, avatar, account kind, membership state, unread-message
 * and order badges, plus a grid of shortcuts into other screens. onCreateView binds the views,
 * registers with EventBus and draws a first layout from application-wide state. It then either
 * fetches the user profile, when a token exists, or shows a logged-out layout. getUserInfo stores
 * the reply and redraws through setui, which picks the enterprise or personal panel and passes
 * membership display to setVipEpUi or setVipPersonUi. Login, logout, membership-purchase and
 * recharge events go back through the same fetch or logged-out path, and onDestroyView undoes the
 * binding and registration made in onCreateView.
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
import com.torvomex.nongye.eventbus.RechargeSuccessEvent;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.eventbus.VipBuySuccessEvent;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.businessbill.BillActivity;
import com.torvomex.nongye.ui.businesscenter.BusinessCenterOrderActivity;
import com.torvomex.nongye.ui.dataanalyse.AuthManagerActivity;
import com.torvomex.nongye.ui.dataanalyse.StatisticalActivity;
import com.torvomex.nongye.ui.lnhy.MyTransportActivity;
import com.torvomex.nongye.ui.mine.FeedBackActivity;
import com.torvomex.nongye.ui.mine.MessageActivity;
import com.torvomex.nongye.ui.mine.MyCollectActivity;
import com.torvomex.nongye.ui.mine.MyCommentActivity;
import com.torvomex.nongye.ui.mine.MyFollowActivity;
import com.torvomex.nongye.ui.mine.MyPointActivity;
import com.torvomex.nongye.ui.mine.MySupplyAndBugActivity;
import com.torvomex.nongye.ui.mine.VipActivity;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.user.SettingsActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholders.mine.AccountUpDateActivity;
import com.torvomex.nongye.viewholders.mine.PersonInfoActivity;
import com.torvomex.nongye.widget.CircleTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The host must be MainActivity. getUserInfo casts the context to it to reach lifecycleSubject, so
 * any other host throws ClassCastException as soon as a fetch starts.
 */
public class MineFragment extends Fragment {


    /**
     * Holds the ButterKnife binding created in onCreateView. onDestroyView releases it so the
     * bound fields stop referring to a destroyed view tree.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_apply_auth)
    TextView tvApplyAuth;
    @BindView(R.id.tv_open_tip_ep)
    TextView tvOpenTipEp;
    @BindView(R.id.rl_ep_vip)
    RelativeLayout rlEpVip;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cerfity_state)
    TextView tvCerfityState;
    @BindView(R.id.iv_isCertify)
    ImageView ivIsCertify;
    @BindView(R.id.ll_islogin)
    LinearLayout llIsLogin;
    @BindView(R.id.tv_day_number_right)
    TextView tvDayNumberRight;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.ll_to_open)
    LinearLayout llToOpen;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.view_person)
    View viewPerson;
    @BindView(R.id.tv_day_number_right_ep)
    TextView tvDayNumberRightEp;
    @BindView(R.id.tv_day_number_ep)
    TextView tvDayNumberEp;
    @BindView(R.id.ll_num_tip)
    LinearLayout llNumTip;
    @BindView(R.id.ll_to_open_ep)
    LinearLayout llToOpenEp;
    @BindView(R.id.view_ep)
    View viewEp;
    @BindView(R.id.ll_num_tip_ep)
    LinearLayout llNumTipEp;

    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.rl_company_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.rl_person_vip)
    RelativeLayout rlPersonVip;
    @BindView(R.id.circlTextView1)
    CircleTextView circlTextView1;
    @BindView(R.id.circlTextView2)
    CircleTextView circlTextView2;
    @BindView(R.id.circlTextView3)
    CircleTextView circlTextView3;
    @BindView(R.id.circlTextView4)
    CircleTextView circlTextView4;

    private String realname;
    /**
     * Overwritten with the first profile record's value on each successful fetch.
     */
    private String individualAuthStatus;
    @BindView(R.id.tv_open_tip)
    TextView tvOpenTip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;


    private Intent intentAuth;
    private boolean ischange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before any use of the fields below, since the refresh settings, setui
        // and the logged-out branch all touch bound views.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so the three event methods only run while the
        // bound views exist.
        EventBus.getDefault().register(this);
        refresh.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // The pull distance and spinner offset are given in dp and converted to pixels for the
        // current screen density.
        refresh.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));
        refresh.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always refetches. The spinner is stopped in both the success callback and
                // the error callback of getUserInfo.
                getUserInfo();
            }
        });
        // Draws a first layout from the user type cached in the application before any network
        // reply arrives, so the panels are set while the fetch runs.
        setui(MyApplication.getInstances().getUserType());
        // A non-empty token counts as logged in. Both null and empty fall through to the
        // logged-out layout.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            getUserInfo();
        } else {
            // Logged-out layout with the "Log in / Register" label and the default round avatar.
            // It must run after setui, which makes llIsLogin visible, so this branch can hide it
            // again and leave only the personal panel showing.
            tvName.setText("登录/注册");
            Glide.with(this).load(R.mipmap.ic_default_cir).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);
            llIsLogin.setVisibility(View.GONE);
            tvMsgNumber.setVisibility(View.GONE);
            rlSetting.setVisibility(View.GONE);
            llEnterprise.setVisibility(View.GONE);
            llPerson.setVisibility(View.VISIBLE);
            rlSetting.setVisibility(View.GONE);
            // Resets the enterprise membership panel to the not-opened state, type "0".
            setVipEpUi("0");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Builds the token map and adds platform "2". The reply comes back asynchronously, so
        // every view update happens in the callbacks below.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("platform", "2");
        Observable<HttpResult<List<UserInfoModel>>> ob = Api.getDefault().userinfo(map);
        // The subscription is named "getUserinfo" and tied to the host activity's lifecycleSubject
        // with ActivityLifeCycleEvent.DESTROY. The ProgressSubscriber is built on this fragment's
        // context.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(getContext()) {
            @Override
            protected void _onNext(List<UserInfoModel> userInfoList) {
                // Stops the spinner only when a swipe started this fetch. Fetches started from
                // onCreateView or an event leave it alone.
                if (refresh.isRefreshing())
                    refresh.setRefreshing(false);
                // Only the first record is used throughout, so the reply must hold at least one
                // element or get(0) throws.
                individualAuthStatus = userInfoList.get(0).getIndividual_auth_status();
                // Saving comes before setui and the user-type read below, so those reads run after
                // UserInfoUtils has been given the new profile.
                UserInfoUtils.saveInfo(getContext(), userInfoList);
                tvName.setText(userInfoList.get(0).getName());
                // The avatar path from the reply is appended to the image base URL and drawn with
                // the circular transform.
                Glide.with(getContext())
                        .load(Url.getImgBaseUrl() + userInfoList.get(0).getProfile_photos())
                        .apply(GlideUtils.getInstance().applyCircle())
                        .into(ivHead);
                ischange=false;
                // Redraws the panels from the type in this reply, not from the cached type that
                // onCreateView used.
                setui(userInfoList.get(0).getUsertype());
                // The badge check below uses the application-wide type, not the reply's usertype.
                String userType = MyApplication.getInstances().getUserType();

                //处理订单数
                if (userType.equals("2") || userType.equals("3")) {
                    // Order badges are updated only for user types "2" and "3"; other types keep
                    // their badges as they were. A badge shows only when the count is non-empty
                    // and not "0". For example, an Affirm_order value of "3" shows circlTextView1
                    // with 3, while "" or "0" hides it. The payment count follows the same rule on
                    // circlTextView4.
                    if(!TextUtils.isEmpty(userInfoList.get(0).getAffirm_order())&&!userInfoList.get(0).getAffirm_order().equals("0")){
                        circlTextView1.setText(userInfoList.get(0).getAffirm_order());
                        circlTextView1.setVisibility(View.VISIBLE);
                    }else{
                        circlTextView1.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(userInfoList.get(0).getPayment())&&!userInfoList.get(0).getPayment().equals("0")){
                        circlTextView4.setText(userInfoList.get(0).getPayment());
                        circlTextView4.setVisibility(View.VISIBLE);
                    }else{
                        circlTextView4.setVisibility(View.GONE);
                    }
                }
                //显示消息数量
                if(!TextUtils.isEmpty(userInfoList.get(0).getUnread_message())&&!userInfoList.get(0).getUnread_message().equals("0")){
                    // The unread-message count follows the same rule on tvMsgNumber for every user
                    // type: it is shown with its value unless it is empty or "0".
                    tvMsgNumber.setText(userInfoList.get(0).getUnread_message());
                    tvMsgNumber.setVisibility(View.VISIBLE);
                }else{
                    tvMsgNumber.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Stops the spinner before the base class handles the error. Without this, a
                // failed pull would leave it spinning.
                if (refresh.isRefreshing())
                    refresh.setRefreshing(false);
                super.onError(e);
            }
        }, "getUserinfo", ActivityLifeCycleEvent.DESTROY, ((MainActivity) getContext()).lifecycleSubject, false, false, false);
    }


    /**
     * Chooses the panel by usertype. "2" or "3" gives the enterprise panel, "1" the personal
     * panel, and "0" the trial view, which is the personal panel plus the apply-for-auth button.
     * Any other value matches no branch and only makes llIsLogin visible. Membership type and days
     * always come from the application instance, never from the argument.
     */
    private void setui(String usertype) {
        llIsLogin.setVisibility(View.VISIBLE);
        String vipType = MyApplication.getInstances().getVipType();
        String vipDays = MyApplication.getInstances().getVipDays();
        if (usertype.equals("2") || usertype.equals("3")) {
            tvCerfityState.setText("企业账户");
            ivIsCertify.setImageResource(R.mipmap.company_attention);
            ivIsCertify.setVisibility(View.VISIBLE);
            llEnterprise.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.GONE);
            rlSetting.setVisibility(View.VISIBLE);
            tvApplyAuth.setVisibility(View.GONE);
            setVipEpUi(vipType);
            // The enterprise branch writes the day count to tvDayNumberEp. The personal and trial
            // branches write it to tvDayNumber.
            tvDayNumberEp.setText(vipDays);
        } else if (usertype.equals("1")) {
            tvCerfityState.setText("个人账户");
            ivIsCertify.setImageResource(R.mipmap.personage_attention);
            ivIsCertify.setVisibility(View.VISIBLE);
            llEnterprise.setVisibility(View.GONE);
            llPerson.setVisibility(View.VISIBLE);
            rlSetting.setVisibility(View.GONE);
            tvApplyAuth.setVisibility(View.GONE);
            setVipPersonUi(vipType);
            tvDayNumber.setText(vipDays);

        } else if (usertype.equals("0")) {
            // Trial account: the certification icon is hidden, and this is the only branch that
            // shows tvApplyAuth.
            tvCerfityState.setText("体验账户");
            ivIsCertify.setVisibility(View.GONE);
            llEnterprise.setVisibility(View.GONE);
            llPerson.setVisibility(View.VISIBLE);
            rlSetting.setVisibility(View.GONE);
            tvApplyAuth.setVisibility(View.VISIBLE);
            setVipPersonUi(vipType);
            tvDayNumber.setText(vipDays);
        }

    }

    /**
     * Maps the membership type onto the personal panel. "0" hides the day count and shows the
     * "open now" prompt. "1" shows the days with the trial-membership suffix plus an upgrade
     * prompt. "2" and every other value show the days with the premium suffix and no prompt. For
     * example, vipType "1" with vipDays "7" reads as 7 followed by the trial suffix.
     */
    private void setVipPersonUi(String vipType) {
        switch (vipType) {
            case "0":
                viewPerson.setVisibility(View.VISIBLE);
                llNumTip.setVisibility(View.GONE);
                llToOpen.setVisibility(View.VISIBLE);
                tvOpenTip.setText("立即开通");
                break;
            case "1":
                llNumTip.setVisibility(View.VISIBLE);
                viewPerson.setVisibility(View.GONE);
                tvDayNumberRight.setText("天体验会员");
                llToOpen.setVisibility(View.VISIBLE);
                tvOpenTip.setText("开通高级会员");
                break;
            case "2":
                llNumTip.setVisibility(View.VISIBLE);
                viewPerson.setVisibility(View.GONE);
                llToOpen.setVisibility(View.GONE);
                tvDayNumberRight.setText("天高级会员");
                break;
            default:
                llNumTip.setVisibility(View.VISIBLE);
                viewPerson.setVisibility(View.GONE);
                llToOpen.setVisibility(View.GONE);
                tvDayNumberRight.setText("天高级会员");
                break;
        }
        // The ivVip badge is shared with setVipEpUi, so whichever of the two methods runs last
        // decides whether it shows. It is shown for every type except "0".
        if (!vipType.equals("0")) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }

    /**
     * Enterprise counterpart of setVipPersonUi with the same case structure. Types "1", "2" and
     * all others write the views ending in Ep, and the shared ivVip badge is set the same way.
     */
    private void setVipEpUi(String vipType) {
        switch (vipType) {
            case "0":
                viewEp.setVisibility(View.VISIBLE);
                llNumTipEp.setVisibility(View.GONE);
                llToOpen.setVisibility(View.VISIBLE);
                tvOpenTip.setText("立即开通");
                break;
            case "1":
                llNumTipEp.setVisibility(View.VISIBLE);
                viewEp.setVisibility(View.GONE);
                tvDayNumberRightEp.setText("天体验会员");
                llToOpenEp.setVisibility(View.VISIBLE);
                tvOpenTipEp.setText("开通高级会员");
                break;
            case "2":
                llNumTipEp.setVisibility(View.VISIBLE);
                viewEp.setVisibility(View.GONE);
                llToOpenEp.setVisibility(View.GONE);
                tvDayNumberRightEp.setText("天高级会员");
                break;
            default:
                llNumTipEp.setVisibility(View.VISIBLE);
                viewEp.setVisibility(View.GONE);
                llToOpenEp.setVisibility(View.GONE);
                tvDayNumberRightEp.setText("天高级会员");
                break;
        }
        if (!vipType.equals("0")) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }

    //用户登录和注销成功响应事件
    @Subscribe
    public void event(UserInfoEvent event) {
        ischange=true;
        // A non-empty event type always gives the logged-out layout, without checking the token.
        // An empty type refetches when a token exists and otherwise falls back to the logged-out
        // layout.
        if (!TextUtils.isEmpty(event.getType())) {
            tvName.setText("登录/注册");
            Glide.with(this).load(R.mipmap.ic_default_cir).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);
            llIsLogin.setVisibility(View.GONE);
            tvMsgNumber.setVisibility(View.GONE);
            rlSetting.setVisibility(View.GONE);
            llEnterprise.setVisibility(View.GONE);
            llPerson.setVisibility(View.VISIBLE);
            rlSetting.setVisibility(View.GONE);
            // Unlike the logged-out branch in onCreateView, this resets the personal membership
            // panel rather than the enterprise one.
            setVipPersonUi("0");

        } else {
            if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                getUserInfo();
            } else {
                tvName.setText("登录/注册");
                Glide.with(this).load(R.mipmap.ic_default_cir).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);
                llIsLogin.setVisibility(View.GONE);
                tvMsgNumber.setVisibility(View.GONE);
                rlSetting.setVisibility(View.GONE);
                llEnterprise.setVisibility(View.GONE);
                llPerson.setVisibility(View.VISIBLE);
                rlSetting.setVisibility(View.GONE);
                setVipPersonUi("0");
            }
        }

    }

    @Subscribe
    public void event(VipBuySuccessEvent event) {
        // Reloads the whole profile so the membership panels are redrawn from fresh data.
        getUserInfo();
    }

    @Subscribe
    public void event(RechargeSuccessEvent event) {
        // Recharge triggers the same full reload, and no token check is done here.
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering together undo what onCreateView set up, so no event reaches
        // views that have been released.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every id listed in the annotation, and each listed id has a case below.
     * Most entries first pass CommonUtils.isLogin before starting their screen.
     */
    @OnClick({R.id.ll_user_info, R.id.iv_head,
            R.id.rl_vip, R.id.rl_collect, R.id.rl_follow, R.id.rl_count, R.id.rl_comment, R.id.rl_feedback,
            R.id.ll_supply_my, R.id.ll_supply_buy,R.id.ll_supply_trans,R.id.ll_enterprise_integral, R.id.ll_enterprise_comment, R.id.ll_enterprise_collect, R.id.ll_enterprise_attention,
            R.id.rl_settings, R.id.ll_ep_money, R.id.ll_ep_order, R.id.ll_ep_pay, R.id.ll_ep_limit,
            R.id.ll_ep_data, R.id.ll_ordero, R.id.rl_msg_number, R.id.rl_company_setting, R.id.rl_person_vip, R.id.rl_vip_ep,R.id.ll_islogin,R.id.rl_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.ll_user_info:
                // Checks the raw token instead of CommonUtils.isLogin. With a token it opens
                // PersonInfoActivity; otherwise it goes straight to LoginActivity.
                if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
                    Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.ll_supply_my:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentBuy = new Intent(getContext(), MySupplyAndBugActivity.class);
                    // Passes index 0. ll_supply_buy opens the same activity with index 1.
                    intentBuy.putExtra("index",0);
                    startActivity(intentBuy);
                }
                break;

            case R.id.ll_supply_buy:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentBuy = new Intent(getContext(), MySupplyAndBugActivity.class);
                    intentBuy.putExtra("index",1);
                    startActivity(intentBuy);
                }
                break;

            case R.id.ll_supply_trans:
                if(CommonUtils.getInstance().isLogin(getContext())){
                    Intent intentTrans = new Intent(getContext(), MyTransportActivity.class);
                    startActivity(intentTrans);
                }
                break;
            case R.id.ll_ordero:
                // Enterprise shortcuts check login and then a permission code in the stored rules:
                // "5" here, "1" for ll_ep_order, "6" for ll_ep_pay, "2" for ll_ep_money, "4" for
                // ll_ep_limit and "3" for ll_ep_data. Because the outer if has no braces, its
                // whole body is the inner if/else, so noAuth runs only for a logged-in user who
                // lacks the code.
                if (CommonUtils.getInstance().isLogin(getContext()))
                    if (MyApplication.getInstances().getRules().contains("5")) {
                        Intent intent = new Intent(getContext(), BusinessCenterOrderActivity.class);
                        startActivity(intent);
                    } else {
                        noAuth();
                    }
                break;
            // Opens the same order screen as ll_ordero, but is gated by code "1" instead of "5".
            case R.id.ll_ep_order:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    if (MyApplication.getInstances().getRules().contains("1")) {
                        Intent intent = new Intent(getContext(), BusinessCenterOrderActivity.class);
                        startActivity(intent);
                    } else {
                        noAuth();
                    }
                break;
            case R.id.ll_ep_pay:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    if (MyApplication.getInstances().getRules().contains("6")) {
                        Intent intent = new Intent(getContext(), BillActivity.class);
                        startActivity(intent);
                    } else {
                        noAuth();
                    }
                break;
            // Opens the same bill screen as ll_ep_pay, but is gated by code "2" instead of "6".
            case R.id.ll_ep_money:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    if (MyApplication.getInstances().getRules().contains("2")) {
                        Intent intent = new Intent(getContext(), BillActivity.class);
                        startActivity(intent);
                    } else {
                        noAuth();
                    }
                break;
            case R.id.ll_ep_limit:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    if (MyApplication.getInstances().getRules().contains("4")) {
                        Intent intent = new Intent(getContext(), AuthManagerActivity.class);
                        startActivity(intent);
                    } else {
                        noAuth();
                    }
                break;
            case R.id.ll_ep_data:
                if (CommonUtils.getInstance().isLogin(getContext()))
                    if (MyApplication.getInstances().getRules().contains("3")) {
                        Intent intent = new Intent(getContext(), StatisticalActivity.class);
                        startActivity(intent);
                    } else {
                        noAuth();
                    }
                break;

            case R.id.rl_person_vip:
            case R.id.rl_vip:
            case R.id.rl_vip_ep:
                // All three membership entries lead to VipActivity once the login check passes.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intent = new Intent(getContext(), VipActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_collect:
            case R.id.ll_enterprise_collect:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentcount = new Intent(getContext(), MyCollectActivity.class);
                    startActivity(intentcount);
                }
                break;

            case R.id.rl_follow:
            case R.id.ll_enterprise_attention:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentFollow = new Intent(getContext(), MyFollowActivity.class);
                    startActivity(intentFollow);
                }
                break;

            case R.id.rl_comment:
            case R.id.ll_enterprise_comment:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentFollow = new Intent(getContext(), MyCommentActivity.class);
                    startActivity(intentFollow);
                }
                break;

            case R.id.ll_enterprise_integral:
            case R.id.rl_count:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentcount = new Intent(getContext(), MyPointActivity.class);
                    startActivity(intentcount);
                }
                break;

            case R.id.rl_settings:
            case R.id.rl_company_setting:
                // Settings opens without any login check.
                Intent intentsettings = new Intent(getContext(), SettingsActivity.class);
                startActivity(intentsettings);
                break;

            // Feedback also opens without any login check.
            case R.id.rl_feedback:
                //意见反馈
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_msg_number:
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentmsg = new Intent(getContext(), MessageActivity.class);
                    startActivity(intentmsg);
                }
                break;

            case R.id.ll_islogin:
            case R.id.rl_account:
                // The login row and the account entry both open AccountUpDateActivity after the
                // login check.
                if (CommonUtils.getInstance().isLogin(getContext())) {
                    Intent intentMsg = new Intent(getContext(), AccountUpDateActivity.class);
                    startActivity(intentMsg);
                }
                break;
        }

    }


    private void noAuth() {
        // Shared warning for enterprise shortcuts whose permission code is missing from the rules.
        // The text says the account has no access permission.
        CommonUtils.setWorning(getContext(), "账号无访问权限");
    }
}
