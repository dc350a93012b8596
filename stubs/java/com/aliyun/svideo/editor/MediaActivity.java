/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. There is no video editor here: the activity
 * says that editing is not available and finishes with RESULT_CANCELED. */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class MediaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Video editing is not available", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
