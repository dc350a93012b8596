/*
 * Shows a fixed screen with a back button and two rows, each opening ArticleDetailActivity with a
 * title and a type key that tells that screen which agreement page to fetch. Nothing is loaded
 * from the network here.
 */
package com.torvomex.nongye.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_protocol)
    RelativeLayout rlProtocol;
    @BindView(R.id.rl_protocolpub)
    RelativeLayout rlProtocolpub;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come before initData, which writes to tvTitle; if it ran earlier, the field
        // would still be null.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("关于我们");
    }

    @OnClick({R.id.top_back, R.id.rl_protocol,R.id.rl_protocolpub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_protocol:
                // The type extra must match a key tested in ArticleDetailActivity.initData;
                // "protocol" there leads to a request with type value "2".
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("type", "protocol");
                startActivity(intent);
                break;
            case R.id.rl_protocolpub:
                Intent intentpro = new Intent(this, ArticleDetailActivity.class);
                intentpro.putExtra("title", "发布协议");
                // ArticleDetailActivity maps the key "pub" to request type value "4".
                intentpro.putExtra("type", "pub");
                startActivity(intentpro);
                break;
        }
    }
}
