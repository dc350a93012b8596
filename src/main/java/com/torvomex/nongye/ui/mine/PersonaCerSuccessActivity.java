/*
 * Shows the signed-in user's completed real-person certification and offers a way on to enterprise
 * certification. initData sets the title and fetches the certification records through
 * HttpUtil.toSubscribe, which ties the request to the activity's DESTROY event via
 * lifecycleSubject. The response fills in the name, the ID number and the avatar. The update
 * button picks its next screen from the enterprise status stored in MyApplication. Status "0"
 * opens AuthSuccessActivity, while "1" and "3" open PersonAuthResultActivity as an enterprise
 * failed or pending result.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.torvomex.nongye.models.user.PersonCertityResultModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.GlideUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PersonaCerSuccessActivity extends BaseActivity {
    private String epStatus;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.iv_enterprise_allpy)
    ImageView ivEnterpriseAllpy;
    @BindView(R.id.tv_enterprise_allpy)
    TextView tvEnterpriseAllpy;
    @BindView(R.id.tv_limit_tip)
    TextView tvLimitTip;
    @BindView(R.id.ll_person_ep)
    LinearLayout llPersonEp;
    @BindView(R.id.tv_update_tip1)
    TextView tvUpdateTip1;
    @BindView(R.id.tv_update_tip2)
    TextView tvUpdateTip2;
    @BindView(R.id.tv_toUpdate)
    TextView tvToUpdate;
    @BindView(R.id.tl_update)
    RelativeLayout tlUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persona_cer_success);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("实人认证");
        getPersonResult();
    }

    private void getPersonResult() {
        // The token-bearing map from MapUtils is the only request parameter.
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<PersonCertityResultModel>>> ob = Api.getDefault().personCertificationResult(map);
        // The tag "result" and the DESTROY event are passed with lifecycleSubject, so the
        // subscription ends when this activity is destroyed.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PersonCertityResultModel>>(this) {
            // Sets the name and ID from the list, then loads the avatar from the profile held in
            // MyApplication, cropped to a circle, whether or not the list had records.
            @Override
            protected void _onNext(List<PersonCertityResultModel> ls) {
                // Only the first record is shown. An empty list leaves the name and ID number
                // unset.
                if (!ls.isEmpty()) {
                    tvName.setText(ls.get(0).getFaren());
                    tvIdentity.setText("身份证号："+ls.get(0).getId_card());
                }
                //展示用户头像
                Glide.with(PersonaCerSuccessActivity.this).load(MyApplication.getInstances().getProfile()).apply(GlideUtils.getInstance().applyCircle()).into(ivIcon);
            }
        }, "result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.tv_toUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_toUpdate:
                // The status is read at click time, so the value current in MyApplication is used
                // rather than one captured when the screen opened.
                String epStatus = MyApplication.getInstances().getEpStatus();
                // Any status other than "0", "1" or "3" makes the click do nothing.
                if (epStatus.equals("0")) {
                    Intent intent = new Intent(this, AuthSuccessActivity.class);
                    intent.putExtra("type", "0");  //0  未认证  1 审核失败  3 审核中
                    startActivity(intent);
                } else if (epStatus.equals("1")) {
                    // Unlike the retry in PersonAuthResultActivity, this screen stays open after
                    // launching the next one.
                    Intent intent = new Intent(this, PersonAuthResultActivity.class);
                    intent.putExtra("type", "1");  //0  未认证  1 审核失败  3 审核中
                    // type_ep "1" makes PersonAuthResultActivity show the enterprise title and
                    // images, and the "3" branch below does the same.
                    intent.putExtra("type_ep", "1");
                    startActivity(intent);
                } else if (epStatus.equals("3")) {
                    Intent intent = new Intent(this, PersonAuthResultActivity.class);
                    intent.putExtra("type", "3");  //0  未认证  1 审核失败  3 审核中
                    intent.putExtra("type_ep", "1");
                    startActivity(intent);
                }
                break;
        }
    }
}
