/*
 * Shows a freight bill read from the intent extras and, on confirm, opens PayInsuranceActivity to
 * pay it. initData fills the labels and registers this activity on the default EventBus, and
 * onDestroy unregisters it. A later PayInsuranceSuccessEvent finishes this screen as well, so a
 * paid bill is not left open behind the payment screen. Clicks on back, phone and confirm all go
 * through one listener into onViewClicked.
 */
package com.torvomex.nongye.ui.lnhy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PayInsuranceSuccessEvent;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 确认运费：extras no、plate、name、phone、id、money、pay_type（支付方式文字）；确认后去支付
 */
public class ConfirmFrightActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvNo;
    TextView tvPlate;
    TextView tvName;
    TextView tvPhone;
    TextView tvPayType;
    TextView tvMoney;

    /**
     * Kept from the extras because onViewClicked reuses them after the labels are filled: id and
     * money go on to the payment screen, and phone is the number dialed.
     */
    private String id, money, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_fright);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.top_back).setOnClickListener(listener);
        findViewById(R.id.tv_phone).setOnClickListener(listener);
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("确认运费");
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        phone = getIntent().getStringExtra("phone");
        tvNo.setText(getIntent().getStringExtra("no"));
        tvPlate.setText(getIntent().getStringExtra("plate"));
        tvName.setText(getIntent().getStringExtra("name"));
        tvPhone.setText(phone);
        tvPayType.setText(getIntent().getStringExtra("pay_type"));
        tvMoney.setText("¥" + money);
        // Must stay paired with the unregister in onDestroy so the event method stops receiving
        // once the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_phone:
                CommonUtils.getInstance().call(this, phone);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(this, PayInsuranceActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("money", money);
                // The pay_type extra shown on this screen is not forwarded. The fixed value
                // "freight" makes PayInsuranceActivity title itself as a freight payment and send
                // order type 5.
                intent.putExtra("pay_type", "freight");
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void event(PayInsuranceSuccessEvent event) {
        finish();
    }
}
