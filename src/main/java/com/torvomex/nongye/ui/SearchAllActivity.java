/*
 * The search entry screen. The user types a keyword, taps a hot tag fetched from the server, or
 * taps a past search. Each path opens SearchResultActivity with the keyword under the extra key
 * and then closes this screen. Typed and hot-tag keywords are first added to a history of at most
 * ten distinct entries. That history is stored with Hawk under search_history and shown as tags
 * when the screen opens. initData wires the listeners, loads the saved history, and then requests
 * hot tags, which fill the upper tag layout when they arrive.
 */
package com.torvomex.nongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.SearchHotTagModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.SearchResultActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SearchAllActivity extends BaseActivity {
    /**
     * The Hawk key shared by the history save, load and clear steps.
     */
    public static final String search_tag = "search_history";
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.taglayout)
    TagFlowLayout taglayout;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.taglayout_history)
    TagFlowLayout taglayoutHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    private List<SearchHotTagModel> tagmodelList = new ArrayList<>();
    /**
     * setHistory replaces this with the list read from Hawk, which is null when nothing was saved;
     * insertHistiry recreates it in that case.
     */
    private List<String> historyList = new ArrayList<>();
    private TagAdapter<SearchHotTagModel> tagAdapter;
    /**
     * Stays null when no history was saved at startup; the clear button is hidden in that case.
     */
    private TagAdapter<String> historyAdapter;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        ButterKnife.bind(this);
        setStatusBar();
        initData();
    }

    @Override
    protected void initData() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets other
                // actions get default handling. An empty query still hides the keyboard but
                // neither saves nor navigates.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoft(SearchAllActivity.this, etContent);
                    content = etContent.getText().toString();
                    if (!TextUtils.isEmpty(content)
                    ) {
                        insertHistiry(etContent.getText().toString());
                        intentNext(etContent.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes tagmodelList, the same list the hot-tag adapter was built from.
                String keyword = tagmodelList.get(position).getKeyword();
                insertHistiry(keyword);
                intentNext(keyword);
                return true;
            }
        });
        taglayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // History taps navigate without calling insertHistiry, so the saved order stays as
                // it was.
                intentNext(historyList.get(position));
                return true;
            }
        });
        setHistory();
        getTags();
    }

    private void insertHistiry(String keyword) {
        // historyList can be null here when Hawk held no saved history.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // A keyword already present is neither added again nor moved, but the list is still saved
        // below.
        if (!historyList.contains(keyword)) {
            historyList.add(keyword);
            // Keeps the newest ten by dropping from the front. With eleven entries, subList(1, 11)
            // leaves the last ten; subList returns a view over the old list, not a copy.
            if (historyList.size() > 10) {
                historyList = historyList.subList(historyList.size() - 10, historyList.size());
            }
        }
        Hawk.put(search_tag, historyList);
    }

    private void setHistory() {
        // A null result, meaning nothing is stored under the key, hides the clear button and
        // leaves the history layout without an adapter.
        historyList = Hawk.get(search_tag);
        if (historyList != null) {
            tvClear.setVisibility(View.VISIBLE);
            // The adapter is built over the list instance just read from storage.
            historyAdapter = new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(SearchAllActivity.this).inflate(R.layout.product_flow_item, taglayoutHistory, false);
                    tv.setText(s);
                    return tv;
                }
            };
            taglayoutHistory.setAdapter(historyAdapter);
        } else {
            tvClear.setVisibility(View.GONE);
        }
    }

    private void getTags() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<SearchHotTagModel>>> ob = Api.getDefault().searchHotTag(map);
        // This activity is passed to the subscriber as its context, together with a request key,
        // the DESTROY event and lifecycleSubject.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SearchHotTagModel>>(this) {
            @Override
            protected void _onNext(List<SearchHotTagModel> ls) {
                // Results are appended to whatever tagmodelList already holds, and a new adapter
                // is built and set on each arrival.
                tagmodelList.
                        addAll(ls);
                tagAdapter = new TagAdapter<SearchHotTagModel>(tagmodelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchHotTagModel s) {
                        TextView tv = (TextView) LayoutInflater.from(SearchAllActivity.this).inflate(R.layout.product_flow_item, taglayout, false);
                        tv.setText(s.getKeyword());
                        return tv;
                    }
                };
                taglayout.setAdapter(tagAdapter);
            }

            // The error handler has an empty body, so a failed request just leaves the hot-tag
            // area empty.
            @Override
            public void onError(Throwable e) {
            }
        }, "searchHotTag", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * finish() removes this screen from the back stack, so pressing back on the results screen
     * does not return here.
     */
    public void intentNext(String key) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Follows the same flow as the keyboard search action, except that an empty field
                // shows a warning.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    insertHistiry(etContent.getText().toString());
                    intentNext(etContent.getText().toString());
                } else {
                    CommonUtils.setWorning(this, "请输入搜索内容");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Empties the in-memory list, notifies the adapter so the tags disappear, deletes
                // the stored copy and hides the button.
                historyList.clear();
                historyAdapter.notifyDataChanged();
                Hawk.delete(search_tag);
                tvClear.setVisibility(View.GONE);
                break;
        }
    }
}
