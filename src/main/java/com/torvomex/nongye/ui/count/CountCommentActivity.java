/*
 * An activity that only inflates the activity_count_comment layout in onCreate, with no fields,
 * bindings or other behavior.
 */
package com.torvomex.nongye.ui.count;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvomex.nongye.R;

public class CountCommentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_comment);
    }
}
