/*
 * Shows a share screen whose back button closes it and whose share button hands off to the
 * ShareManager singleton. onCreate wires both click handlers and tints the status bar. It then
 * calls initData, which configures ShareManager with the base URL from Url, the app name and an
 * empty string before any tap can reach share().
 */
package com.torvomex.nongye.ui.person;

import android.os.Bundle;

import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.utils.ShareManager;

/**
 * 分享App（分享成功由 ShareManager 记分享积分）
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.share_bt).setOnClickListener(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        ShareManager.getInstance().init(this, Url.getBaseUrl(), getString(R.string.app_name), "");
    }

    @Override
    public void onClick(View view) {
        // Only the two registered ids reach this switch; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.share_bt:
                ShareManager.getInstance().share();
                break;
        }
    }
}
