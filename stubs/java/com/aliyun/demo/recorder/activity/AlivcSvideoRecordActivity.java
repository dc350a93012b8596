/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. There is no recorder here: the activity says
 * that recording is not available and finishes with RESULT_CANCELED. startRecord() starts it
 * with the parameters as extras ("param", "entrance", "token"). */
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

public class AlivcSvideoRecordActivity extends Activity {
    public static void startRecord(Context context, AliyunSnapVideoParam param, String entrance, String token) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra("param", param);
        intent.putExtra("entrance", entrance);
        intent.putExtra("token", token);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Video recording is not available", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
