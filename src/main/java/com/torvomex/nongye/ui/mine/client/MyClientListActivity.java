/*
 * Sets up the client list screen as a vertical list whose rows are MyClientListViewHolder over
 * MyBiddingListModel items, shown at once in its empty state, with the back bar closing the
 * screen.
 */
package com.torvomex.nongye.ui.mine.client;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.nongye.models.MyBiddingListModel;
import com.torvomex.nongye.viewholders.mine.MyClientListViewHolder;

/**
 * 我的客户：MyClientListViewHolder 的列表。代码里没有客户列表的接口，列表为空。
 */
public class MyClientListActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Assigned inline inside setAdapter; the holder is built from the parent alone, and no item is
     * added anywhere in this class.
     */
    private RecyclerArrayAdapter<MyBiddingListModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_client_list);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的客户");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<MyBiddingListModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyClientListViewHolder(parent);
            }
        });
        // Switches EasyRecyclerView to its empty view right away, since no load follows.
        recyclerView.showEmpty();
    }

    /**
     * Its binding attaches a debounced listener on top_back that calls this no-argument method.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
