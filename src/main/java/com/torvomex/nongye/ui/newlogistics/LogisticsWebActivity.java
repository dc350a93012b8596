/*
 * Shows a web page named by intent extras. initData titles the screen from "title" and loads "url"
 * unless isEmpty(url) is true. It shows the share row only when isEmpty(share_url) is false.
 * onViewClicked lets top_back step back through the page history before closing the activity. The
 * share row passes share_url and share_title to ShareManager, calling init before share.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.utils.ShareManager;

/**
 * 网页：extras title、url，有 share_url 时可分享
 */
public class LogisticsWebActivity extends BaseActivity {
    TextView tvTitle;
    RelativeLayout rlShare;
    WebView webview;

    /**
     * Read once in initData and used only when the share row is tapped, which can only happen when
     * share_url passed the isEmpty check, since the row is gone otherwise.
     */
    private String share_url, share_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_web);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlShare = (RelativeLayout) findViewById(R.id.rl_share);
        webview = (WebView) findViewById(R.id.webview);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.top_back).setOnClickListener(listener);
        findViewById(R.id.rl_share).setOnClickListener(listener);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        share_url = getIntent().getStringExtra("share_url");
        share_title = getIntent().getStringExtra("share_title");
        rlShare.setVisibility(isEmpty(share_url) ? View.GONE : View.VISIBLE);
        webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView rather than in another app,
        // which gives canGoBack a history to walk.
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.rl_share:
                ShareManager.getInstance().init(this, share_url, share_title, share_title);
                ShareManager.getInstance().share();
                break;
        }
    }
}
