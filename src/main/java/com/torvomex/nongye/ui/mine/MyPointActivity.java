/*
 * Shows the user's available points, a row of rules for earning points and a two-column grid of
 * goods that can be bought with points. initData sets up both lists with their holders and calls
 * getData. getData fetches the score data and refills the balance and both adapters from the first
 * element of the reply. Each call rebuilds the lists from scratch, so repeated refreshes do not
 * pile up items.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.torvomex.nongye.models.user.MyScoreModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.mine.GetPointHolder;
import com.torvomex.nongye.viewholders.mine.MyPointHolder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的积分：可用积分、赚积分规则和可兑换商品；积分明细进 PointDetailActivity。
 * 兑换成功后 MyPointHolder 调 getData() 刷新。
 */
public class MyPointActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_point_detail)
    TextView tvPointDetail;
    @BindView(R.id.rv_rule)
    EasyRecyclerView rvRule;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<MyScoreModel.IntegralRegulationBean> ruleAdapter;
    private RecyclerArrayAdapter<MyScoreModel.JfgoodsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的积分");
        // A staggered grid with one span and horizontal orientation lays the rules out as a single
        // scrolling row.
        rvRule.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvRule.setAdapter(ruleAdapter = new RecyclerArrayAdapter<MyScoreModel.IntegralRegulationBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GetPointHolder(parent);
            }
        });
        // Two spans in vertical orientation give a two-column grid of goods.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With setAdapterWithProgress, EasyRecyclerView shows its progress view until the adapter
        // receives data.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MyScoreModel.JfgoodsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every goods item uses MyPointHolder, whatever the viewType.
                return new MyPointHolder(parent);
            }
        });
        getData();
    }

    public void getData() {
        Map<String, String> params = MapUtils.createMapWithToken();
        // The request sends only the parameters from MapUtils.createMapWithToken to the myScore
        // endpoint.
        Observable<HttpResult<List<MyScoreModel>>> ob = Api.getDefault().myScore(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyScoreModel>>(this) {
            @Override
            protected void _onNext(List<MyScoreModel> ls) {
                // Only the first element is read. An empty reply leaves the balance and both lists
                // as they were.
                if (ls.size() > 0) {
                    tvPoint.setText(ls.get(0).getAvailable());
                    // Clearing before addAll keeps a refresh from appending a second copy of the
                    // items. A null rule list leaves this adapter empty rather than stale.
                    ruleAdapter.clear();
                    if (ls.get(0).getIntegral_regulation() != null) {
                        ruleAdapter.addAll(ls.get(0).getIntegral_regulation());
                    }
                    // The same rule applies to the goods: cleared on every non-empty reply, and
                    // left empty when getJfgoods() is null.
                    adapter.clear();
                    if (ls.get(0).getJfgoods() != null) {
                        adapter.addAll(ls.get(0).getJfgoods());
                    }
                }
            }
        }, "myScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Butter Knife wires both ids to this method, and the switch tells the two apart by id.
     */
    @OnClick({R.id.top_back, R.id.tv_point_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Opens the detail screen on top of this one, so returning from it lands back here.
            case R.id.tv_point_detail://积分明细
                startActivity(new Intent(this, PointDetailActivity.class));
                break;
        }
    }
}
