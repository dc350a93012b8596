package com.torvomex.nongye.ui.tenderer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyBaseFragment;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.models.invite.InviteModel;
import com.torvomex.nongye.viewholders.tenderer.BidPcrchaseListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 店铺页“求购”页签：店主发布的招标（type 由调用方给，店铺页为 "4"）
 */
public class BidPurchaseFragment extends MyBaseFragment {
    private EasyRecyclerView easyrecycleview;
    private RecyclerArrayAdapter<InviteModel> adapter;
    private List<InviteModel> modelList = new ArrayList<>();
    private int page;
    private String user_id;
    private String type;

    public BidPurchaseFragment() {
    }

    @SuppressLint("ValidFragment")
    public BidPurchaseFragment(String user_id, String type) {
        this.user_id = user_id;
        this.type = type;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_shop_supply;
    }

    @Override
    protected void initFragmentData() {
        easyrecycleview = (EasyRecyclerView) getView().findViewById(R.id.easyrecycleview);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InviteModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BidPcrchaseListViewHolder(parent, type);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), BidVipProjectDetailActivity.class);
                intent.putExtra("invite_tenders_id", modelList.get(position).getInvite_tenders_id());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    private void getData(boolean refresh) {
        page = refresh ? 1 : page + 1;
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("user_id", user_id);
        map.put("type", type);
        Observable<HttpResult<List<InviteModel>>> ob = Api.getDefault().invite_index(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteModel>>(getContext()) {
            @Override
            protected void _onNext(List<InviteModel> ls) {
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.stopMore();
            }
        }, "invite_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }
}
