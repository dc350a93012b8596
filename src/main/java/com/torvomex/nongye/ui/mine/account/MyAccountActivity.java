/*
 * Shows the account balance and links to the bill, withdraw and recharge screens. The balance is
 * fetched when the screen opens and again whenever a RechargeSuccessEvent arrives on EventBus, so
 * the amount updates after a recharge completes elsewhere. Registration happens in initData and is
 * undone in onDestroy.
 */
package com.torvomex.nongye.ui.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.RechargeSuccessEvent;
import com.torvomex.nongye.models.user.MyAccountModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {

        tvTitle.setText("账户余额");

        // Registered before the first fetch, so any recharge event posted from here on triggers a
        // reload.
        EventBus.getDefault().register(this);
        getData();
    }


    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<MyAccountModel>>> ob = Api.getDefault().my_account(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyAccountModel>>(this) {
            @Override
            protected void _onNext(List<MyAccountModel> ls) {

                // Only the first element is read. The text is prefixed with the yuan sign, e.g. a
                // balance of 12.50 shows as "￥12.50".
                MyAccountModel model = ls.get(0);

                tvMoney.setText("￥" + model.getBalance());


            }
        }, "my_account", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.tv_right, R.id.tv_withdraw, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_right:
                openActivity(MyAccountBillActivity.class);
                break;
            case R.id.tv_withdraw:
                openActivity(WithDrawActivity.class);
                break;
            case R.id.tv_recharge:
                openActivity(RechargeActivity.class);
                break;
        }
    }

    /**
     * Called by EventBus for each posted RechargeSuccessEvent; it repeats the balance request.
     */
    @Subscribe
    public void event(RechargeSuccessEvent event){
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
