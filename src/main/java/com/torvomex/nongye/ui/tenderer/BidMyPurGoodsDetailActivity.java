/*
 * Shows the activity_bid_my_pur_goods_detail layout and nothing more, since onCreate only sets the
 * content view and initData is empty.
 */
package com.torvomex.nongye.ui.tenderer;

import android.os.Bundle;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

public class BidMyPurGoodsDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_my_pur_goods_detail);
    }

    @Override
    protected void initData() {

    }
}
