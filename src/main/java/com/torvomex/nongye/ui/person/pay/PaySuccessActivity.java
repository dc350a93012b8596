/*
 * Shows a payment-success screen with a tinted status bar. Its title_back view, the only one given
 * a listener, closes the screen.
 */
package com.torvomex.nongye.ui.person.pay;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

/**
 * 支付成功（BuyVipActivity 在服务器确认 pay_status 为 1 后打开）
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        findViewById(R.id.title_back).setOnClickListener(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Finishes without checking which view was clicked, relying on title_back being the only
        // view registered.
        finish();
    }
}
