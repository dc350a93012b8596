/*
 * Shows a fixed title and a failure message. Both the top back button and the tv_back text close
 * the screen.
 */
package com.torvomex.nongye.ui.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

/**
 * 支付失败：支付、充值失败或取消后打开，只告知结果，返回即关闭。
 */
public class PayFailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fail_tip)
    TextView tvFailTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付结果");
        // The message is fixed text and does not depend on why the payment failed.
        tvFailTip.setText("支付未成功，请重新支付");
    }

    /**
     * Both ids call the same handler, and it finishes the activity whichever view was tapped.
     */
    @OnClick({R.id.top_back, R.id.tv_back})
    public void onViewClicked(View view) {
        finish();
    }
}
