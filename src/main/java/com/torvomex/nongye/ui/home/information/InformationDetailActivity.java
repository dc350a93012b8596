/*
 * Displays one news item: the "id" extra from the starting intent is sent to the newsDetail
 * endpoint, and the title, time and abstract of the first returned entry fill three text views.
 * The back button is the only click source and closes the screen.
 */
package com.torvomex.nongye.ui.home.information;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.enity.NewsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 资讯详情：intent 的 "id" 为资讯 id
 */
public class InformationDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_title;
    TextView tv_time;
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        tv_title = (TextView) findViewById(R.id.detail_title);
        tv_time = (TextView) findViewById(R.id.detail_time);
        tv_content = (TextView) findViewById(R.id.detail_content);
        findViewById(R.id.title_back).setOnClickListener(this);
        // Tints the status bar with the primary color; the trailing 0 is the alpha passed to
        // StatusBarUtil.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Called after the views are looked up, because the response writes straight into them.
        initData();
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // A missing extra yields null, which is put into the request unchanged.
        params.put("id", getIntent().getStringExtra("id"));
        Observable<HttpResult<List<NewsModel>>> ob = Api.getDefault().newsDetail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<NewsModel>>(this) {
            @Override
            protected void _onNext(List<NewsModel> ls) {
                // An empty list leaves the views as laid out; entries beyond the first are
                // ignored.
                if (ls.size() > 0) {
                    tv_title.setText(ls.get(0).getTitle());
                    tv_time.setText(ls.get(0).getAdd_time());
                    tv_content.setText(ls.get(0).getBlog_abstract());
                }
            }
        }, "newsDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    public void onClick(View view) {
        // Only the back button uses this listener, so any click here closes the activity.
        finish();
    }
}
