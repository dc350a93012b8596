/*
 * Lists the user's bank cards and returns the tapped card to the caller as an activity result. The
 * card list is fetched once when the screen opens and added both to the adapter and to modelList.
 * The click handler reads modelList by position, so the two lists must stay in the same order.
 * Tapping a card puts its id, name, icon and number into the result intent with RESULT_OK and
 * finishes.
 */
package com.torvomex.nongye.ui.mine.account;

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
import com.torvomex.nongye.models.user.MyBankCardModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.mine.ChooseMyBankItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseWithDrawBankActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Adapter holding the displayed rows; each row view is a ChooseMyBankItemHolder.
     */
    RecyclerArrayAdapter<MyBankCardModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_with_draw_bank);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的银行卡");

        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<MyBankCardModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseMyBankItemHolder(parent);
            }
        });
        // position indexes modelList, not the adapter. It lines up only because both receive the
        // same list in the same callback.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();

                intent.putExtra("bank_id", modelList.get(position).getBankcard_id());
                intent.putExtra("bank_name", modelList.get(position).getBank_name());
                intent.putExtra("bank_icon", modelList.get(position).getBank_icon());
                intent.putExtra("bank_no", modelList.get(position).getCard_no());

                // RESULT_OK with the four extras is the only result this screen sets. Leaving by
                // the back bar finishes without one, which Android reports as RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getData();
    }


    /**
     * Copy of the adapter data, kept so the click handler can look up a card by position.
     */
    private List<MyBankCardModel> modelList = new ArrayList<>();

    private void getData() {
        Map<String, String> mapWithToken = MapUtils.createMap();
        Observable<HttpResult<List<MyBankCardModel>>> ob = Api.getDefault().bankcard(mapWithToken);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyBankCardModel>>(this) {
            @Override
            protected void _onNext(List<MyBankCardModel> ls) {
                // Appends rather than replaces. getData runs once from initData, so each list
                // holds a single copy.
                adapter.addAll(ls);
                modelList.addAll(ls);
            }
        }, "bankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);


    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
