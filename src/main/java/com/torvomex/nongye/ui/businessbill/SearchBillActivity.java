/*
 * Lets the user type a search term and opens SearchBillActivity's result screen,
 * SearchBillResultActivity, with it, then closes itself. onViewClicked handles both the back icon
 * and the search text; initData does nothing.
 */
package com.torvomex.nongye.ui.businessbill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.utils.CommonUtils;

public class SearchBillActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bill);
        ButterKnife.bind(this);
        setStatusBar();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_search,R.id.iv_back})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Empty input shows a warning and keeps this screen open. Otherwise the text goes
                // in the "key" extra and this screen finishes, so pressing back from the results
                // skips it.
                if (!TextUtils.isEmpty(etContent.getText().toString())){
                    Intent intent = new Intent(SearchBillActivity.this,SearchBillResultActivity.class);
                    intent.putExtra("key",etContent.getText().toString());
                    startActivity(intent);
                     finish();

                }else {
                    CommonUtils.setWorning(SearchBillActivity.this,"请输入搜索内容");
                }
                break;
        }
    }
}
