/*
 * Shows the list of results for one query, using the id passed in the launching intent. onCreate
 * binds the views and then calls initData. initData reads "query_id" and installs an adapter that
 * builds a QueryCerDetailHolder for each row. It then calls queryResult once. queryResult sends
 * the id, with the token map, to query_credentials_result and appends the returned list to the
 * adapter. The request is tied to the activity's DESTROY lifecycle event. The back bar closes the
 * activity.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.logistics.CerQueryResultModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.cate.QueryCerDetailHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CertifityDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    RecyclerArrayAdapter<CerQueryResultModel> adapter;

    private String query_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifity_detail);
        // Binding must come before initData, because initData writes to tvTitle and
        // easyrecycleview.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("详细信息");

        // Read before queryResult runs, since the request body carries this value.
        query_id = getIntent().getStringExtra("query_id");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows the list's progress view until the adapter receives rows.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CerQueryResultModel>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QueryCerDetailHolder(parent);
            }
        });

        queryResult();
    }

    private void queryResult() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("query_id", query_id);

        Observable<HttpResult<List<CerQueryResultModel>>> ob = Api.getDefault().query_credentials_result(map);

        // The subscriber is tagged "query_credentials_result" and bound to lifecycleSubject's
        // DESTROY event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CerQueryResultModel>>(this) {

            @Override
            protected void _onNext(List<CerQueryResultModel> ls) {
               // Rows are appended without clearing first; this works because queryResult runs
               // only once, from initData.
               adapter.addAll(ls);
            }
        },"query_credentials_result", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
