/*
 * Lets the user pick quality attributes from a tag flow list, taken from the "list" intent extra,
 * and type a value for each picked one in a non-scrolling list below it. The "type" extra chooses
 * which calling screen's static selection set and value list are read on open and overwritten on
 * confirm. Editable fields are reached through the static map_et. Confirming checks that every
 * field is filled, stores the selection and values, returns the ids and values as comma-joined
 * strings, and posts a release event.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.ReleaseSupplyEvent;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.ui.home.factorysale.PubSaleActivity;
import com.torvomex.nongye.ui.supply.EditSupplyActivity;
import com.torvomex.nongye.ui.supply.PublishSupplyActivity;
import com.torvomex.nongye.ui.tenderer.BidPubPurchaseActivity;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholder.QualityHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QualityActivity extends BaseActivity {


    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.recyclerView2)
    EasyRecyclerView recyclerView;
    @BindView(R.id.supply_detail_scroll)
    NestedScrollView supplyDetailScroll;
    private String category_id = null;
    private List<DetailModel.QualityDetailBean> ls_qu = new ArrayList<>();
    private List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;
    /**
     * The key array's first element is read as an index into ls_qu_detail, and its second as a
     * quality type id. The map is cleared each time the value rows are rebuilt, so EditTexts from
     * earlier rows do not stay in it.
     */
    public static Map<String[], EditText> map_et = new HashMap<>();
    /**
     * Built on confirm with a trailing comma each, for example ids "5,7," with values "A,B,".
     */
    private String params_id = "";
    private String params_value = "";
    private boolean tag_isnull = false;
    /**
     * Positions into ls_qu of the currently selected tags.
     */
    private Set<Integer> myselectPosSet = new HashSet<>();
    private QualityHolder holder;
    private TagAdapter<DetailModel.QualityDetailBean> adapter;
    /** 调用方保存的选择："add" 发布供应，"edit" 编辑供应，"new_supply" 直销发布，"new_purchase" 招标发布，无 type 为旧版 ReleaseSupplyActivity */
    private String type;
    /**
     * ReleaseSupplyActivity's shared state is the default, kept when type matches none of the
     * known values.
     */
    private List<DetailModel.QualityDetailBean> saved_detail = ReleaseSupplyActivity.ls_qu_detail;
    private Set<Integer> saved_pos = ReleaseSupplyActivity.myselectPosSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quality);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Each branch points at the caller's own static objects, so writes made on confirm are
        // seen by that screen.
        if ("add".equals(type)) {
            saved_detail = PublishSupplyActivity.ls_qu_detail;
            saved_pos = PublishSupplyActivity.myselectPosSet;
        } else if ("edit".equals(type)) {
            saved_detail = EditSupplyActivity.ls_qu_detail;
            saved_pos = EditSupplyActivity.myselectPosSet;
        } else if ("new_supply".equals(type)) {
            saved_detail = PubSaleActivity.ls_qu_detail;
            saved_pos = PubSaleActivity.myselectPosSet;
        } else if ("new_purchase".equals(type)) {
            saved_detail = BidPubPurchaseActivity.ls_qu_detail;
            saved_pos = BidPubPurchaseActivity.myselectPosSet;
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        // Returning false from setSelected means the adapter preselects nothing; preselection
        // comes only from setSelectedList in getData.
        adapter = new TagAdapter<DetailModel.QualityDetailBean>(ls_qu) {
            @Override
            public View getView(FlowLayout parent, int position, DetailModel.QualityDetailBean s) {
                TextView tv = (TextView) LayoutInflater.from(QualityActivity.this).inflate(R.layout.flow_item,
                        flowlayout, false);
                tv.setText(s.getQuality_type_name());
                return tv;
            }

            @Override
            public boolean setSelected(int position, DetailModel.QualityDetailBean s) {
                return false;
            }
        };
        flowlayout.setAdapter(adapter);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilds the value rows from the selected positions with empty values, then
                // fills them by type id. Saved values are used when any exist; otherwise the text
                // currently in the EditTexts is used. For example, with tags {0,2} selected and a
                // saved value "x" for tag 2's id, row 2 gets "x" and row 0 stays empty.
                ls_qu_detail.clear();
                for (Integer i : selectPosSet) {
                    ls_qu_detail.add(new DetailModel.QualityDetailBean(
                            ls_qu.get(i).getQuality_type_name(),
                            ls_qu.get(i).getQuality_type_id(),
                            "",
                            ls_qu.get(i).getQuality_type_unit()
                    ));
                }
                if (saved_detail.size() > 0)
                    for (int i = 0; i < saved_detail.size(); i++) {
                        for (int x = 0; x < ls_qu_detail.size(); x++) {
                            if (saved_detail.get(i).getQuality_type_id()
                                    .equals(ls_qu_detail.get(x).getQuality_type_id())) {
                                ls_qu_detail.get(x).setQuality_value(saved_detail.get(i).getQuality_value());
                            }
                        }
                    }
                else {
                    for (Map.Entry<String[], EditText> entry : map_et.entrySet()) {
                        for (int i = 0; i < ls_qu_detail.size(); i++) {
                            if (TextUtils.equals(entry.getKey()[1], ls_qu_detail.get(i).getQuality_type_id()))
                                ls_qu_detail.get(i).setQuality_value(entry.getValue().getText().toString());
                        }
                    }
                }
                // map_et is cleared after its text was read above and before the new rows are
                // bound.
                adapter_qu.clear();
                map_et.clear();
                adapter_qu.addAll(ls_qu_detail);
                myselectPosSet = selectPosSet;
            }
        });

        // Vertical scrolling is turned off for the list itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Cleared before the adapter is set, so no fields from an earlier open remain.
        map_et.clear();
        recyclerView.setAdapter(adapter_qu = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                holder = new QualityHolder(parent);
                return holder;
            }
        });
        // Restores the value rows entered on an earlier visit.
        if (saved_detail.size() > 0) {
            adapter_qu.clear();
            map_et.clear();
            ls_qu_detail.clear();
            ls_qu_detail.addAll(saved_detail);
            adapter_qu.addAll(ls_qu_detail);
        }
        // Runs last, because getData calls setSelectedList on the tag adapter created above.
        getData();
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                View view2 = getWindow().peekDecorView();
                if (view2 != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window's decor view is only checked for null; the keyboard is hidden
                    // using the clicked view's token.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                tag_isnull = false;
                params_id = "";
                params_value = "";
                // Stops at the first empty field and shows a toast. With two fields where the
                // second is empty, only the first value is recorded in ls_qu_detail and the params
                // strings, and tag_isnull becomes true.
                for (Map.Entry<String[], EditText> entry : map_et.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue().getText().toString())) {
                        ToastUtils.getInstance().toastShow("\u8bf7\u5b8c\u5584\u8d28\u91cf\u4fe1\u606f");
                        tag_isnull = true;
                        break;
                    } else {
                        ls_qu_detail.get(Integer.parseInt(entry.getKey()[0])).setQuality_value(entry.getValue().getText().toString());
                        params_id = params_id + entry.getKey()[1] + ",";
                        params_value = params_value + entry.getValue().getText().toString() + ",";
                    }
                }
                // The selection and values are written back even when validation failed, so
                // partial input is restored the next time the screen opens.
                saved_pos.clear();
                saved_pos.addAll(myselectPosSet);
                saved_detail.clear();
                saved_detail.addAll(ls_qu_detail);
                // The result is returned and the screen closed only when every field was filled.
                if (!tag_isnull) {
                    Intent intent = new Intent();
                    intent.putExtra("params_id", params_id);
                    intent.putExtra("params_value", params_value);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                // Posted whether or not validation passed. With no type, the event class from the
                // event package is used; otherwise the one from the eventbus package is used.
                EventBus.getDefault().post(type == null ? new ReleaseSupplyEvent()
                        : new com.torvomex.nongye.eventbus.ReleaseSupplyEvent());

                break;
        }
    }

    private void getData() {
        ls_qu.clear();
        // The "list" extra must hold a list of QualityDetailBean, since it is cast and passed
        // straight to addAll.
        ls_qu.addAll((ArrayList<DetailModel.QualityDetailBean>) getIntent().getSerializableExtra("list"));
        // Reselects the saved tags, or clears the selection and redraws the tags when nothing was
        // saved.
        if (saved_pos.size() > 0) {
            myselectPosSet.clear();
            myselectPosSet.addAll(saved_pos);
            adapter.setSelectedList(myselectPosSet);
        } else {
            myselectPosSet.clear();
            adapter.notifyDataChanged();
        }
    }

}
