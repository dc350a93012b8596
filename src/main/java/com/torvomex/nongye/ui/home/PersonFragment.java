/*
 * Shows the signed-in user's profile header (avatar, name, company, verification badge, VIP text)
 * and sends taps on the profile entries to other screens. On its first visible lazy load it asks
 * the server for the user record, writes every field into the "userinfo" shared preferences and
 * then redraws the header from UserInfoUtils. It also fetches the customer service numbers and
 * keeps the first one. Pull-to-refresh and PersonFragmentRfEvent events run the same fetch or
 * redraw again, and the fetch callback writes through the editor created in initFragmentData, so
 * that method must have run first.
 */
package com.torvomex.nongye.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.retrofit.enity.CustomerServiceTelModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.ui.IndexActivity;
import com.torvomex.nongye.ui.home.bonus_point.PointShopActivity;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.person.BuyVipActivity;
import com.torvomex.nongye.ui.person.MyInfoActivity;
import com.torvomex.nongye.ui.person.SettingActivity;
import com.torvomex.nongye.ui.person.ShareActivity;
import com.torvomex.nongye.ui.person.auth.AuthResultCarActivity;
import com.torvomex.nongye.ui.person.auth.AuthResultLogisticsActivity;
import com.torvomex.nongye.ui.person.auth.CarActivity;
import com.torvomex.nongye.ui.person.auth.LogisticsActivity;
import com.torvomex.nongye.ui.person.auth.RealnameActivity;
import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;
import com.torvomex.nongye.utils.GetTime;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;

@SuppressLint("ValidFragment")
public class PersonFragment extends LazyLoadFragment {
    /**
     * Pull-to-refresh container; its colors, trigger distance and listener are set up only on the
     * first lazy load.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    /**
     * Makes sure the first fetch and the refresh setup happen once per fragment instance, even
     * when lazyLoad runs on every visibility change.
     */
    private boolean isFirst=true;
    //头像
    @BindView(R.id.person_headimg)
    ImageView img_head;
    //认证状态
    @BindView(R.id.person_status)
    ImageView img_status;
    //公司名称
    @BindView(R.id.person_company)
    TextView tv_company;
    //姓名
    @BindView(R.id.person_name)
    TextView tv_name;

    @BindView(R.id.t_vip)
    TextView tv_vip;
    /**
     * Cached login state, set by setUserInfo and by the logged-out branch of getData; only the
     * header tap reads it.
     */
    private boolean isLogin=false;

    @BindView(R.id.person_view)
    View personView;

    /**
     * Opened in initFragmentData from the application context, so the preferences do not depend on
     * this fragment's host.
     */
    private SharedPreferences sp_user = null;
    /**
     * A single editor is created once and reused by every fetch; values are staged with putString
     * and written together by commit.
     */
    private SharedPreferences.Editor editor;
    /**
     * Used for every Intent and cast to BaseActivity in getServicePhone, so the host is expected
     * to be a BaseActivity.
     */
    private Context context;

    /**
     * The non-default constructor is why ValidFragment lint is suppressed; a fragment recreated by
     * the system through the no-argument constructor gets its Context in onAttach.
     */
    public PersonFragment(Context context) {
        this.context = context;
    }

    public PersonFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any Context passed to the constructor, so an instance rebuilt through the
        // no-argument constructor still has one.
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initFragmentData() {
        setEventBus(true);
        // Private preferences file named "userinfo", which holds the fields written in getData.
        sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp_user.edit();
        //获取需要设置空状态栏的布局
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) personView
                .getLayoutParams();
        //设置当前控件布局的高度
        params.height =getStatusBarHeight();
        Log.e("PersonFragment",params.height+"");
        params.weight = LinearLayout.LayoutParams.WRAP_CONTENT;
        //将设置的数值赋值给需要修改布局
        personView.setLayoutParams(params);
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyLoadFragment; clearing isFirst here keeps later visibility
        // changes from fetching again or adding another listener.
        if (isVisible&&isFirst){
            isFirst=false;
            getData();
            swipe.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
            // The swipe must travel 44 pixels before a refresh starts.
            swipe.setDistanceToTriggerSync(44);//设置距离触发同步的距离
            // The spinner appears between offsets 0 and 100 pixels, without scaling.
            swipe.setProgressViewOffset(false, 0, 100);
            swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The Handler is created on the main thread, so the reload runs on the UI
                    // thread one second after the swipe.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view may be destroyed during the 1000 ms delay; returning early
                            // avoids touching swipe on a dead layout.
                            if (getView() == null) return;
                            //执行数据刷新操作
                            getData();
                            //刷新结束
                            swipe.setRefreshing(false);
                        }
                    }, 1000);
                }
            });
            // The service number is fetched only with the first load, not on refresh or events.
            getServicePhone();
        }
    }
    /**
     * One handler serves all listed entries. Entries guarded by UserInfoUtils.isLogin(context) do
     * nothing here when it returns false, while share and vip open without a check.
     */
    @OnClick({R.id.share, R.id.person_ln_login, R.id.mysupply, R.id.myqg, R.id.myfindcar, R.id.myfindgoods, R.id.vip, R.id.person_realname, R.id.person_carauth, R.id.person_wl, R.id.person_pointshop, R.id.person_foot, R.id.person_mycollect, R.id.person_myinfo, R.id.person_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                Intent intent_share=new Intent(context,ShareActivity.class);
                startActivity(intent_share);
                break;
            case R.id.person_ln_login:
                // Uses the cached isLogin field from the last setUserInfo rather than asking
                // UserInfoUtils again.
                if (isLogin){
                    Intent intent_myinfo = new Intent(context, MyInfoActivity.class);
                    startActivity(intent_myinfo);
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mysupply:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_mysupply = new Intent(context, MyReleaseActivity.class);
                    // MyReleaseActivity is opened with two extras: type is 0 to 3 across supply,
                    // purchase, find-car and find-goods, with type2 set to 1, while the footprint
                    // and collection entries use type 0 with type2 2 and 3.
                    intent_mysupply.putExtra("type", 0);
                    intent_mysupply.putExtra("type2", 1);
                    startActivity(intent_mysupply);
                }
                break;
            case R.id.myqg:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_mybuy = new Intent(context, MyReleaseActivity.class);
                    intent_mybuy.putExtra("type", 1);
                    intent_mybuy.putExtra("type2", 1);
                    startActivity(intent_mybuy);
                }
                break;
            case R.id.myfindcar:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_findcar = new Intent(context, MyReleaseActivity.class);
                    intent_findcar.putExtra("type", 2);
                    intent_findcar.putExtra("type2", 1);
                    startActivity(intent_findcar);
                }
                break;
            case R.id.myfindgoods:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_findgoods = new Intent(context, MyReleaseActivity.class);
                    intent_findgoods.putExtra("type", 3);
                    intent_findgoods.putExtra("type2", 1);
                    startActivity(intent_findgoods);
                }
                break;
            case R.id.vip:
                Intent intent_vip=new Intent(context,BuyVipActivity.class);
                startActivity(intent_vip);
                break;
            case R.id.person_realname:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                        Intent intent_readname = new Intent(context, RealnameActivity.class);
                        startActivity(intent_readname);
                }
                break;
            case R.id.person_carauth:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    // Car verification needs getStatus() > 0 first; otherwise a toast asks for
                    // real-name verification. A positive getAuthCar() opens the result screen, and
                    // anything else opens the application form.
                    if (UserInfoUtils.getInstance().getStatus() > 0) {
                        if (UserInfoUtils.getInstance().getAuthCar() > 0) {
                            Intent intent_car2 = new Intent(context, AuthResultCarActivity.class);
                            startActivity(intent_car2);
                        } else {
                            Intent intent_carauth = new Intent(context, CarActivity.class);
                            startActivity(intent_carauth);
                        }
                    }else {
                        ToastUtils.getInstance().toastShow("请先进行实名认证");
                    }
                }
                break;
            case R.id.person_wl:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    // Same gate as car verification, but getAuthInfo() picks between the logistics
                    // result screen and the logistics form.
                    if (UserInfoUtils.getInstance().getStatus() > 0) {
                        if (UserInfoUtils.getInstance().getAuthInfo() > 0) {
                            Intent intent_logis = new Intent(context, AuthResultLogisticsActivity.class);
                            startActivity(intent_logis);
                        } else {
                            Intent intent_logistics = new Intent(context, LogisticsActivity.class);
                            startActivity(intent_logistics);
                        }
                    }else {
                        ToastUtils.getInstance().toastShow("请先进行实名认证");
                    }
                }
                break;
            case R.id.person_pointshop:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_point = new Intent(context, PointShopActivity.class);
                    startActivity(intent_point);
                }
                break;
            case R.id.person_foot:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_foot = new Intent(context, MyReleaseActivity.class);
                    intent_foot.putExtra("type", 0);
                    intent_foot.putExtra("type2", 2);
                    startActivity(intent_foot);
                }
                break;
            case R.id.person_mycollect:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_collect = new Intent(context, MyReleaseActivity.class);
                    intent_collect.putExtra("type", 0);
                    intent_collect.putExtra("type2", 3);
                    startActivity(intent_collect);
                }
                break;
            case R.id.person_myinfo:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_myinfo = new Intent(context, MyInfoActivity.class);
                    startActivity(intent_myinfo);
                }
                break;
            case R.id.person_set:
                if (UserInfoUtils.getInstance().isLogin(context)) {
                    Intent intent_setting=new Intent(context, SettingActivity.class);
                    startActivity(intent_setting);
                }
                break;
        }
    }


    /**
     * Requests the customer service number list and stores the first entry's tel through save400.
     * The request is tied to the host's lifecycleSubject and ends at its DESTROY event.
     */
    private void getServicePhone(){
        Observable<HttpResult<List<CustomerServiceTelModel>>> ob = Api.getDefault().customerServiceTel();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CustomerServiceTelModel>>(context) {
            @Override
            protected void _onNext(List<CustomerServiceTelModel> ls) {
                // An empty list leaves the previously stored number unchanged.
                if (ls.size()>0){
                    UserInfoUtils.getInstance().save400(ls.get(0).getTel());
                }
            }

            // Errors are swallowed here, so a failed request changes neither the UI nor the stored
            // number.
            @Override
            public void onError(Throwable e) {

            }
        },"customerServiceTel", ActivityLifeCycleEvent.DESTROY,((BaseActivity)context).lifecycleSubject,false,false, false);

    }


    //获取状态栏高度
    private int getStatusBarHeight() {
        // Stays -1 when any reflective step throws.
        int statusBarHeight = -1;
        try {
            // Reads the resource id of the platform's status_bar_height dimension through
            // reflection on com.android.internal.R$dimen, then converts that id to pixels with
            // getDimensionPixelSize.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Delivered on the main thread, so handlers may touch views directly. Tag 2 fetches from the
     * server again, tag 1 only redraws from stored data, and tag 3 or any other tag does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(PersonFragmentRfEvent event) {
        if (event.getTag()==2){//个人信息
            getData();
        }else if (event.getTag()==1){

            setUserInfo();
        }else if (event.getTag()==3){


        }

    }

    /**
     * 设置界面用户信息
     */
    private void setUserInfo() {
            // A non-null user id is the only test for being logged in; the other fields are read
            // without further checks.
            if (UserInfoUtils.getInstance().getUserId() != null) {
                isLogin = true;
                // Company visibility changes only when getAuthCompany() is 2; for other values the
                // view keeps its previous visibility, although its text is still set below.
                if (UserInfoUtils.getInstance().getAuthCompany()==2){
                    if (!UserInfoUtils.getInstance().getCompany().equals("")){
                        tv_company.setVisibility(View.VISIBLE);
                    }else {
                        tv_company.setVisibility(View.GONE);
                    }

                }
                // The avatar is cropped to a circle and cached on disk; if it fails to load, the
                // default round icon is shown instead.
                Glide.with(getActivity()).load(UserInfoUtils.getInstance().getHead())
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(getActivity())))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_default_cir)
                        .into(img_head);
                tv_name.setText(UserInfoUtils.getInstance().getName());
                tv_company.setText(UserInfoUtils.getInstance().getCompany());
                // The verification badge shows only for a positive status.
                if (UserInfoUtils.getInstance().getStatus() >0) {
                    img_status.setVisibility(View.VISIBLE);
                } else {
                    img_status.setVisibility(View.GONE);
                }
                tv_vip.setText(UserInfoUtils.getInstance().getVipTime());
            } else {
                // Logged-out state: the company line and badge are hidden, the name slot becomes
                // the login/register prompt, and the default avatar is loaded.
                isLogin = false;
                tv_company.setVisibility(View.GONE);
                tv_name.setText("登录/注册");
                img_status.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.mipmap.ic_default_cir)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img_head);
            }
    }


    /**
     * 获取用户信息
     */
    private void getData() {
        // Fetches only when a user id exists. Otherwise the header is reset, and setUserInfo then
        // applies the full logged-out state again.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
            Observable<HttpResult<List<UserInfoModel>>> ob = Api.getDefault().userInfo(params);
            // The progress subscriber is given getActivity(), and the subscription is bound to the
            // lifecycleSubject of the host cast to IndexActivity, so this path expects
            // IndexActivity as the host.
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(getActivity()) {
                @Override
                protected void _onNext(List<UserInfoModel> ls) {
                    // Only the first record is read, so the callback expects the list to hold at
                    // least one entry.
                    editor.putString("user_id", ls.get(0).getUser_id());
                    // Stores the time of this fetch, as formatted by GetTime in format 2.
                    editor.putString("date", GetTime.getInstance().FormatTime(2));
                    editor.putString("username", ls.get(0).getUsername());
                    editor.putString("realname", ls.get(0).getRealname());
                    editor.putString("province", ls.get(0).getProvince());
                    editor.putString("city", ls.get(0).getCity());
                    // The district value is stored under the key "distract", and readers must use
                    // that same key.
                    editor.putString("distract", ls.get(0).getDistrict());
                    editor.putString("company_id", ls.get(0).getCompany_id());
                    editor.putString("status", ls.get(0).getStatus());
                    editor.putString("phone", ls.get(0).getPhone());
                    editor.putString("money", ls.get(0).getMoney());
                    editor.putString("qq", ls.get(0).getQq());
                    editor.putString("email", ls.get(0).getEmail());
                    editor.putString("usertype", ls.get(0).getUsertype());
                    editor.putString("expires_time", ls.get(0).getExpires_time());
                    editor.putString("idcard", ls.get(0).getIdcard());
                    editor.putString("pin_status", ls.get(0).getPin_status());
                    editor.putString("profile_photos", ls.get(0).getProfile_photos());
                    editor.putString("profile", ls.get(0).getProfile());
                    editor.putString("position", ls.get(0).getPosition());
                    editor.putString("dep_id", ls.get(0).getDep_id());
                    editor.putString("dep_name", ls.get(0).getDep_name());
                    editor.putString("company_name", ls.get(0).getCompany_name());
                    editor.putString("logistics_status", ls.get(0).getLogistics_status());
                    editor.putString("individual_auth_value",ls.get(0).getIndividual_auth_value());
                    editor.putString("individual_auth_status",ls.get(0).getIndividual_auth_status());
                    editor.putString("company_auth_value",ls.get(0).getCompany_auth_value());
                    editor.putString("company_auth_status",ls.get(0).getCompany_auth_status());
                    editor.putString("info_dep_auth_value",ls.get(0).getInfo_dep_auth_value());
                    editor.putString("info_dep_auth_status",ls.get(0).getInfo_dep_auth_status());
                    editor.putString("car_auth_value",ls.get(0).getCar_auth_value());
                    editor.putString("car_auth_status",ls.get(0).getCar_auth_status());
                    editor.putString("address",ls.get(0).getAddress());



                    // commit writes synchronously, so every field is saved before setUserInfo
                    // redraws the header.
                    editor.commit();

                    setUserInfo();
                }
            },"userInfo", ActivityLifeCycleEvent.DESTROY,((IndexActivity)getActivity()).lifecycleSubject,false,false, false);




                        } else {
                            // Clears the cached login flag so the next header tap opens the login
                            // screen.
                            isLogin = false;
            tv_company.setVisibility(View.GONE);
            tv_name.setText("登录/注册");
            setUserInfo();
        }

    }

}
