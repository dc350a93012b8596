/*
 * Data statistics menu screen. After binding the layout it sets the title, and each of the four
 * rows opens its own analysis activity, while the back row closes the screen. Clicks reach
 * onViewClicked through the generated binding.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.ui.businessbill.GoodsPriceTendenceActivity;

public class StatisticalActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.rl_analyse1)
    LinearLayout rlAnalyse1;
    @BindView(R.id.rl_analyse2)
    LinearLayout rlAnalyse2;
    @BindView(R.id.rl_analyse3)
    LinearLayout rlAnalyse3;
    @BindView(R.id.rl_analyse4)
    LinearLayout rlAnalyse4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical);
        // Binding must follow setContentView and come before initData, which writes to tvTitle.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        tvTitle.setText("数据统计");
    }


    @OnClick({R.id.top_back, R.id.rl_analyse1, R.id.rl_analyse2, R.id.rl_analyse3, R.id.rl_analyse4})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The cases match the five ids listed in @OnClick, so
        // a new row needs its id added there and a case added here.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_analyse1:
                openActivity(AnalyseDealActivity.class);
                break;
            case R.id.rl_analyse2:
                openActivity(StockGoodsActivity.class);
                break;
            case R.id.rl_analyse3:
                openActivity(GoodsPriceTendenceActivity.class);
                break;
            case R.id.rl_analyse4:
                openActivity(MoneyCheckBillActivity.class);
                break;
        }
    }
}
