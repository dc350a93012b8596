/*
 * Shows a list of banks fetched from the bank_list endpoint and returns the one the user taps to
 * the calling activity. initData sets up the adapter and tap handler, then starts the request. The
 * response is appended both to the adapter and to modelList. A tap returns bank_id and bank_name
 * with RESULT_OK and closes the screen, so callers should start this with startActivityForResult.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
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
import com.torvomex.nongye.models.user.BankItemModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.mine.BankItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseBankActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * adapter and modelList receive the same items in the same order. onItemClick indexes
     * modelList with the adapter position, so both must always be appended together.
     */
    RecyclerArrayAdapter<BankItemModel> adapter;
    List<BankItemModel> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择银行卡");
        easyrecycleview.setLayoutManager(new LinearLayoutManager(ChooseBankActivity.this));
        // The adapter is assigned inside the setAdapter call, so it is non-null before the click
        // listener and getData use it.
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<BankItemModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BankItemHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The result carries only bank_id and bank_name. Back navigation finishes without
                // setResult, so the caller then receives the default canceled result.
                Intent intent = new Intent();
                intent.putExtra("bank_id", modelList.get(position).getBank_id());
                intent.putExtra("bank_name", modelList.get(position).getBank_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Called last, so results only arrive once the adapter and listener exist.
        getData();
    }

    private void getData() {
        // The request parameters come from MapUtils.createMap, and nothing is added to them here.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<BankItemModel>>> ob = Api.getDefault().bank_list(map);
        // The request is registered under the tag bank_list, with ActivityLifeCycleEvent.DESTROY
        // and lifecycleSubject, which ties it to this activity's lifecycle.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<BankItemModel>>(ChooseBankActivity.this) {
            @Override
            protected void _onNext(List<BankItemModel> ls) {
                // Appends rather than replaces. Calling getData again would therefore duplicate
                // the list in both the adapter and modelList.
                adapter.addAll(ls);
                modelList.addAll(ls);
            }
        }, "bank_list", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
