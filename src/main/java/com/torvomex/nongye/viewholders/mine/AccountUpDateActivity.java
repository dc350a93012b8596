/*
 * Shows the signed-in user's account tier screen. On create it reads phone, name, user type and
 * avatar from the MyApplication instance. It then highlights one of three tier labels, reveals the
 * matching privilege panel and adjusts the bottom area by user type. Back, detail and upgrade
 * clicks go through onViewClicked, which branches on the same user type and, for personal
 * accounts, on an enterprise status read at click time to pick the next screen. The view fields
 * are filled by ButterKnife.bind, so initData must run after setContentView and bind.
 */
package com.torvomex.nongye.viewholders.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.mine.AuthSuccessActivity;
import com.torvomex.nongye.ui.mine.AuthenActivity;
import com.torvomex.nongye.ui.mine.PersonAuthResultActivity;
import com.torvomex.nongye.ui.mine.PersonaCerSuccessActivity;
import com.torvomex.nongye.utils.GlideUtils;

public class AccountUpDateActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_account_one)
    TextView tvAccountOne;
    @BindView(R.id.tv_account_two)
    TextView tvAccountTwo;
    @BindView(R.id.tv_account_three)
    TextView tvAccountThree;
    @BindView(R.id.ll_account_staute)
    LinearLayout llAccountStaute;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.ll_privilege_test)
    LinearLayout llPrivilegeTest;
    @BindView(R.id.ll_privilege_person)
    LinearLayout llPrivilegePerson;
    @BindView(R.id.ll_privilege_enterprise)
    LinearLayout llPrivilegeEnterprise;
    @BindView(R.id.rl_privilege)
    RelativeLayout rlPrivilege;
    @BindView(R.id.tv_update_tip1)
    TextView tvUpdateTip1;
    @BindView(R.id.tv_update_tip2)
    TextView tvUpdateTip2;
    @BindView(R.id.tv_toUpdate)
    TextView tvToUpdate;
    @BindView(R.id.tl_bottom)
    RelativeLayout tlBottom;
    /**
     * Session values copied from MyApplication once in initData. The screen does not refresh them
     * later; usertype drives both the layout choice and click routing.
     */
    private String phone;
    private String realName;
    private String usertype;
    private String profile;
    private String epStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before any content is added, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);//状态栏设置成透明
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, hence the check. The flag is OR-ed into
        // the current flags so keep-screen-on, added just above, stays set.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        setContentView(R.layout.activity_account_up_date);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        phone = MyApplication.getInstances().getPhone();
        realName = MyApplication.getInstances().getName();
        usertype = MyApplication.getInstances().getUserType();
        profile = MyApplication.getInstances().getProfile();
        // The avatar path or URL from the session is loaded by Glide with the shared circle-crop
        // options.
        Glide.with(this).load(profile).apply(GlideUtils.getInstance().applyCircle()).into(ivHead);

        // 根据不同账户类型信息显示
        if (!TextUtils.isEmpty(realName)) {
            // An empty name or phone leaves the layout's default text in place.
            tvName.setText(realName);
        }

        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }

        // usertype must be non-null, because a switch on a null String throws
        // NullPointerException. A value other than "0" to "3" matches no case, leaving every panel
        // as the layout defines it. In each case the current tier's label is orange and the other
        // two are gray.
        switch (usertype) {
            case "0": //试用账户
                llPrivilegeTest.setVisibility(View.VISIBLE);
                tvAccountOne.setTextColor(this.getResources().getColor(R.color.orange_e8cb9d));
                tvAccountTwo.setTextColor(this.getResources().getColor(R.color.gray_d2d2d2));
                tvAccountThree.setTextColor(this.getResources().getColor(R.color.gray_d2d2d2));
                // Trial accounts hide the detail link, so the detail click branch is not reached
                // for them. Their progress image is left as the layout's default.
                tvDetail.setVisibility(View.GONE);
                break;
            case "1":  //个人账户
                llPrivilegePerson.setVisibility(View.VISIBLE);
                ivProgress.setImageResource(R.mipmap.progress_two);
                tvAccountOne.setTextColor(this.getResources().getColor(R.color.gray_d2d2d2));
                tvAccountTwo.setTextColor(this.getResources().getColor(R.color.orange_e8cb9d));
                tvAccountThree.setTextColor(this.getResources().getColor(R.color.gray_d2d2d2));
                // Personal accounts keep the bottom area but change the first upgrade tip text.
                tvUpdateTip1.setText("升级至企业账户");
                break;
            // "2" falls through to "3", so enterprise-pending and enterprise accounts render
            // identically, with the bottom area tlBottom hidden.
            case "2":     //企业认证中
            case "3":      //企业
                llPrivilegeEnterprise.setVisibility(View.VISIBLE);
                ivProgress.setImageResource(R.mipmap.progress_three);
                tvAccountOne.setTextColor(this.getResources().getColor(R.color.gray_d2d2d2));
                tvAccountTwo.setTextColor(this.getResources().getColor(R.color.gray_d2d2d2));
                tvAccountThree.setTextColor(this.getResources().getColor(R.color.orange_e8cb9d));
                tlBottom.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Receives clicks from the back, detail and upgrade views through the generated binding,
     * dispatching on view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_detail, R.id.tv_toUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:
                // Type "1" opens the personal success page. Types "2" and "3" open the enterprise
                // success page with type "1". Type "0" does nothing here.
                if (usertype.equals("1")) { //个人认证成功详情
                    Intent intent = new Intent(this, PersonaCerSuccessActivity.class);
                    startActivity(intent);
                } else if (usertype.equals("3")||usertype.equals("2")) { //企业认证成功详情
                    Intent intent = new Intent(this, AuthSuccessActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
                break;
            // Trial users go to enterprise authentication. Types "2" and "3" have no action, and
            // initData hides tlBottom for them.
            case R.id.tv_toUpdate:
                if (usertype.equals("0")) {  // 试用升级去企业认证
                    openActivity(AuthenActivity.class);
                } else if (usertype.equals("1")) {  // 个人升级去企业认证
                    // For personal accounts the enterprise status is read at click time, so it
                    // reflects changes since the screen opened. "0" opens AuthSuccessActivity with
                    // type "0". "1" and "3" open PersonAuthResultActivity with type equal to the
                    // status and type_ep "1". Any other status does nothing, and a null status
                    // would throw on equals.
                    String epStatus = MyApplication.getInstances().getEpStatus();
                    if (epStatus.equals("0")) {
                        Intent intent = new Intent(this, AuthSuccessActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }else if (epStatus.equals("1")) {
                        Intent intent = new Intent(this, PersonAuthResultActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("type_ep", "1");
                        startActivity(intent);
                    }else if (epStatus.equals("3")) {
                        Intent intent = new Intent(this, PersonAuthResultActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("type_ep", "1");
                        startActivity(intent);
                    }
                } else if (usertype.equals("2")) {  // 企业认证中

                } else if (usertype.equals("3")) {  // 企业认证

                }
                break;
        }
    }


}
