/*
 * Shows the business detail layout and nothing more: initData is left empty, so no data is loaded
 * into the views.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.os.Bundle;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

public class BusinessDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
    }

    @Override
    protected void initData() {

    }

}
