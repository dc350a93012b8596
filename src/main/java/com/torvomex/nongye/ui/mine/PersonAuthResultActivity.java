/*
 * Shows the result page for a real-person or enterprise certification whose review has failed or
 * is still pending. It picks the title, image and visible controls from two string extras read in
 * initData. onCreate binds the views before initData runs, so the bound fields are set when the
 * extras are applied. The retry button sends a real-person case back to PersonAuthActivity and an
 * enterprise case to AuthSuccessActivity with type "0", then closes this screen.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;

public class PersonAuthResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_againAuth)
    TextView tvAgainAuth;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    private String type;
    private String type_ep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_auth_result);
        // This must run before initData, because initData writes to the bound views.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }
    @Override
    protected void initData() {
        type=getIntent().getStringExtra("type");  //1 认证失败  3 审核中
        type_ep=getIntent().getStringExtra("type_ep");   //0 实人认证  其他 企业认证
        if(type_ep.equals("0"))
        {
            tvTitle.setText("实人认证");
        }else {
            tvTitle.setText("企业认证");
        }
        // A type other than "1" or "3" leaves the layout's default image, state text and
        // visibility untouched.
        if(type.equals("1"))
        {
            // A failed review hides the content block but keeps the retry button visible.
            llContent.setVisibility(View.GONE);
            if(type_ep.equals("0"))
            {
                ivImg.setImageResource(R.mipmap.defeated_autonym);
            }else{
                ivImg.setImageResource(R.mipmap.company_defeated);
            }

        }else if(type.equals("3")){
            if(type_ep.equals("0"))
            {
                ivImg.setImageResource(R.mipmap.review_autonym);
            }else{
                ivImg.setImageResource(R.mipmap.company_review);
            }
           // A pending review hides the retry button, so only the back button leaves this screen.
           tvAgainAuth.setVisibility(View.GONE);
            tvState.setText("审核中");
        }
    }

    @OnClick({R.id.top_back, R.id.tv_againAuth})
    public void onViewClicked(View  view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_againAuth:
                if(type_ep.equals("0"))
                {

                    openActivity(PersonAuthActivity.class);

                }else{
                    Intent intent=new Intent(this,AuthSuccessActivity.class);
                    intent.putExtra("type","0");  //0  未认证  1 审核失败  3 审核中
                    startActivity(intent);
                }
                // Finishing after either launch keeps this result page out of the back stack.
                finish();
                break;
        }
    }
}
