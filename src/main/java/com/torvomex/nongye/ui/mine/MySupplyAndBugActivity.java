/*
 * Shows either the user's supply list or purchase list by handing the intent's index to a
 * SupplyAndBuyFragment placed in fl_content; the title follows the same index and the back bar
 * just closes the screen.
 */
package com.torvomex.nongye.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

/**
 * 我的供应 / 我的求购：extra "index" 0 供应，1 求购，列表在 SupplyAndBuyFragment 里
 */
public class MySupplyAndBugActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supply_and_bug);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, and any value other than 0 (not just 1) picks the purchase
        // title, while the fragment gets the raw value.
        int index = getIntent().getIntExtra("index", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(index == 0 ? "我的供应" : "我的求购");
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace rather than add, so a fragment restored after recreation is swapped out instead
        // of stacked under the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, SupplyAndBuyFragment.newInstance(index))
                .commit();
    }
}
