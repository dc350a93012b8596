/*
 * Searches place suggestions as the user types and returns the chosen place's coordinates to the
 * caller. Each text change sends a suggestion request limited to the "location" city from the
 * intent, and the listener replaces the shown list with each non-null result. Tapping a suggestion
 * that has coordinates hides the keyboard and finishes with latitude and longitude as strings,
 * which GpsLocationActivity reads under request code 100.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.businesscenter.SearchHolder;
import com.torvomex.nongye.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 厂家销售 地图搜索定位界面
 */
public class GpsSearchActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView searchRecycleview;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    private RecyclerArrayAdapter<SuggestionResult.SuggestionInfo> adapter;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Holds the latest result list; item clicks index into it, which works because the adapter is
     * refilled from the same list in the same order.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
    private OnGetSuggestionResultListener listener;
    private String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_search);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        tvTitle.setText("搜索");
        location = getIntent().getStringExtra("location");
        searchRecycleview.setLayoutManager(new LinearLayoutManager(this));
        searchRecycleview.addItemDecoration(new DividerGridItemDecoration(this));
        searchRecycleview.setAdapter(adapter=new RecyclerArrayAdapter<SuggestionResult.SuggestionInfo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LatLng latLng = suggestions.get(position).pt;
                // Some suggestions carry no coordinates; those show a toast and keep the screen
                // open.
                if (latLng != null) {
                    CommonUtils.hideSoft(GpsSearchActivity.this,etSearchKey);
                    backAct(latLng.latitude,latLng.longitude);
                } else {
                    ToastUtils.getInstance().toastShow("请选择正确地址信息");
                }
            }
        });
        // One SuggestionSearch instance serves every request from this screen.
        mSuggestionSearch = SuggestionSearch.newInstance();
        listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                // A null response or a null list leaves the previous suggestions on screen.
                if (res == null || res.getAllSuggestions() == null) {
                    return;
                }
                // Both the old list and the adapter are emptied before the new result is swapped
                // in and shown.
                suggestions.clear();
                adapter.clear();
                suggestions = res.getAllSuggestions();
                adapter.addAll(suggestions);
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    private void initListener() {
        etSearchKey.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke sends a new request; the keyword is
                // trimmed first, e.g. " farm " is sent as "farm".
                suggestionPoiSearch(s.toString().trim());
            }
        });
    }

    public void suggestionPoiSearch(String keyWord) {
        // Asynchronous; the answer comes back through the listener set in initData.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(location).keyword(keyWord));
    }
    /**
     * Unlike the backAct in GpsLocationActivity this sends no name, so the caller only gets
     * coordinates.
     */
    private void backAct(double latitude, double longitude) {
        Intent intent = new Intent();
        intent.putExtra("latitude", latitude + "");
        intent.putExtra("longitude", longitude + "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        // Finishing without setResult reports RESULT_CANCELED, which the caller's check for
        // RESULT_OK ignores.
        finish();
    }
}
