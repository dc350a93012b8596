/* Stand-in for the Umeng share SDK (not served): plain stand-in. Base of the WeChat callback activity; with no
 * WeChat answer to handle it closes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
