/*
 * Hosts the factory-direct sale list. initData titles the screen, wires the back, search and
 * publish taps, and puts a ProductRecommentFragment built with "1" into fl_content. The search
 * text does not go to the fragment directly; it is posted as a SearchEventModel on the default
 * EventBus. Publishing opens PubSaleActivity only when the login check passes.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.SearchEventModel;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 厂家直销：在售产品列表（ProductRecommentFragment），可按关键字搜索、去发布
 */
public class BusinessSaleActivity extends BaseActivity {
    /**
     * Looked up once in initData and read again on every search tap.
     */
    private EditText etSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_sale);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("厂家直销");
        etSearchContent = (EditText) findViewById(R.id.et_search_content);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before posting. An empty box still posts an event,
                // carrying an empty string.
                CommonUtils.hideSoft(BusinessSaleActivity.this, etSearchContent);
                EventBus.getDefault().post(new SearchEventModel(etSearchContent.getText().toString()));
            }
        });
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, this listener opens nothing.
                if (CommonUtils.getInstance().isLogin(BusinessSaleActivity.this)) {
                    openActivity(PubSaleActivity.class);
                }
            }
        });
        // replace drops whatever fl_content held, so a second initData call swaps in a fresh
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new ProductRecommentFragment("1")).commit();
    }
}
