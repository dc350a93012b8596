/*
 * Sets a fixed title, then loads the contract page for the order_id extra into a WebView. The back
 * button closes the screen.
 */
package com.torvomex.nongye.ui.businesscenter;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.http.Url;

/**
 * 购销合同：按 "order_id" 显示该订单的合同网页（服务器 businesscenter/contract 页面）。
 */
public class BuySaleConstractActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sale_constract);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("购销合同");
        order_id = getIntent().getStringExtra("order_id");
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // passing links to another app.
        webView.setWebViewClient(new WebViewClient());
        // Example: with order_id "12", the URL is the base URL followed by
        // "businesscenter/contract?order_id=12". A missing extra is appended as the text "null".
        webView.loadUrl(Url.getBaseUrl() + "businesscenter/contract?order_id=" + order_id);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        finish();
    }
}
