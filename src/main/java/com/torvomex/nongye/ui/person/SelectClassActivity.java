/*
 * Shows the activity_resupply layout under a primary-coloured status bar; initData is empty, so
 * the screen loads no data and handles no clicks.
 */
package com.torvomex.nongye.ui.person;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

public class SelectClassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resupply);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {

    }
}
