/*
 * Displays one verification result as a title and a status text chosen from an integer code.
 * onCreate binds the two TextViews and the back button. initData then fills them through the
 * overridable title() and status() hooks, so a subclass can reuse the layout for another kind of
 * verification by returning its own title and code.
 */
package com.torvomex.nongye.ui.person.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

/**
 * 车辆认证结果：1 审核失败，2 已认证，3 审核中
 */
public class AuthResultCarActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_title;
    TextView tv_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_result);
        tv_title = (TextView) findViewById(R.id.title_text);
        tv_value = (TextView) findViewById(R.id.auth_value);
        findViewById(R.id.title_back).setOnClickListener(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        tv_title.setText(title());
        // Code 1 maps to failed and 2 to verified; every other value, including 3 or 0, falls to
        // the default and shows as under review.
        switch (status()) {
            case 1:
                tv_value.setText("审核失败");
                break;
            case 2:
                tv_value.setText("已认证");
                break;
            default:
                tv_value.setText("审核中");
                break;
        }
    }

    protected String title() {
        return "车辆认证";
    }

    protected int status() {
        return UserInfoUtils.getInstance().getAuthCar();
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener, so any click here
        // finishes the screen.
        finish();
    }
}
