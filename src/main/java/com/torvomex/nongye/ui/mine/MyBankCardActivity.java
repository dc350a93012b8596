/*
 * Lists the user's bank cards and toggles an edit mode for selecting cards. onCreate binds the
 * views and calls initData, which resets the shared selection map, hides the delete bar, attaches
 * a BankCardAdapter and requests the card list; the reply replaces the adapter's list. setEdit
 * keeps isEdit, the adapter's mode, the edit label and the visibility of the delete bar and the
 * add-card button in step. The add-card view opens ChooseBankActivity for a result under
 * REQUEST_BANK.
 */
package com.torvomex.nongye.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.BankCardAdapter;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.user.MyBankCardModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的银行卡：列出已绑定的卡（bankcard）。编辑模式下 BankCardAdapter 显示勾选框，
 * 勾选的卡记在 bank_id 里；添加卡先去 ChooseBankActivity 选银行。
 */
public class MyBankCardActivity extends BaseActivity {
    /**
     * 编辑模式下勾选的卡，bankcard_id -> bankcard_id，由 BankCardAdapter 读写。
     */
    public static Map<String, String> bank_id = new HashMap<>();
    private static final int REQUEST_BANK = 1001;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    private BankCardAdapter adapter;
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的银行卡");
        // bank_id is static and outlives this activity, so it is emptied here to stop selections
        // from an earlier instance from carrying over.
        bank_id.clear();
        ll_delete.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BankCardAdapter(this));
        getData();
    }

    private void getData() {
        // The only parameters sent to the bankcard endpoint are those from
        // MapUtils.createMapWithToken.
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<MyBankCardModel>>> ob = Api.getDefault().bankcard(map);
        // On success, the whole reply list replaces the adapter's contents. The call is registered
        // under the tag bankcard, with ActivityLifeCycleEvent.DESTROY and lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyBankCardModel>>(this) {
            @Override
            protected void _onNext(List<MyBankCardModel> ls) {
                adapter.setList(ls);
            }
        }, "bankcard", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        // Clearing on every switch means that entering or leaving edit mode always starts with no
        // card selected.
        bank_id.clear();
        adapter.setEdit(edit);
        tvEdit.setText(edit ? "完成" : "编辑");
        // The delete bar and the add-card button are never visible together. For example,
        // setEdit(true) gives the label 完成, the delete bar VISIBLE and the add-card button GONE,
        // and setEdit(false) reverses all three.
        ll_delete.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvAddCard.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    /**
     * Dispatches on the tapped view's id and ignores any other id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_edit:
                // Each tap flips the mode: from browsing it enters edit mode, and from edit mode
                // it goes back.
                setEdit(!isEdit);
                break;
            case R.id.tv_add_card:
                startActivityForResult(new Intent(this, ChooseBankActivity.class), REQUEST_BANK);
                break;
            case R.id.ll_delete:
                // 没有解绑接口：只退出编辑模式
                setEdit(false);
                break;
        }
    }
}
