/*
 * Entry screen that routes to enterprise or personal verification, depending on the verification
 * status stored in MyApplication. Each tap reads the status fresh, so the route follows the value
 * held at that moment. Enterprise status "1" or "3" and personal status "1" or "3" open
 * PersonAuthResultActivity, with extras that carry the status and which kind is shown. Other known
 * codes open the matching form or success screen.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;

public class AuthenActivity extends BaseActivity {
    /**
     * Holds the status most recently read by a tap. Each branch overwrites it, so it carries
     * nothing between taps.
     */
    private String status;
    private String epStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.top_back, R.id.tv_enterprise, R.id.tv_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_enterprise:
                // getEpStatus must not return null here, because status.equals would then throw
                // NullPointerException.
                status = MyApplication.getInstances().getEpStatus();
                // Status "3" or "1" opens the result screen with type equal to the status and
                // type_ep "1" to mark the enterprise case. "2" opens AuthSuccessActivity with type
                // "1", and "0" opens it with type "0". Any other value does nothing.
                if (status.equals("3")) {
                    Intent intent = new Intent(this, PersonAuthResultActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("type_ep","1");
                    startActivity(intent);
                } else if (status.equals("1")) {
                    Intent intent = new Intent(this, PersonAuthResultActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("type_ep","1");
                    startActivity(intent);
                } else if (status.equals("2")) {
                    Intent intent = new Intent(this, AuthSuccessActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                } else if (status.equals("0")) {
                    Intent intent = new Intent(this, AuthSuccessActivity.class);
                    intent.putExtra("type","0");
                    startActivity(intent);
                }
                break;
            case R.id.tv_person:
                // Mirrors the enterprise branch for the personal status, with type_ep "0". As
                // above, a null status throws.
                status = MyApplication.getInstances().getStatus();
                if (status.equals("3")) {
                    Intent intent = new Intent(this, PersonAuthResultActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("type_ep","0");
                    startActivity(intent);
                } else if (status.equals("1")) {
                    Intent intent = new Intent(this, PersonAuthResultActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("type_ep","0");
                    startActivity(intent);
                } else if (status.equals("2")) {
                    // "2" and "0" open their screens through openActivity, with no extras.
                    openActivity(PersonaCerSuccessActivity.class);
                } else if (status.equals("0")) {
                    openActivity(PersonAuthActivity.class);
                }
                break;
        }
    }
}
