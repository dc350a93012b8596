/*
 * Loads the category tree from the category endpoint and shows it as two lists: tapping a
 * top-level entry fills the right list with that entry's nodes, and tapping a node hands the
 * chosen pair back to the caller with RESULT_OK. ls_cate and ls_cate2 stay index-aligned with
 * adapter1 and adapter2, so a list position maps straight to a model. Tapping outside finishes
 * with no result set, which the caller receives as RESULT_CANCELED.
 */
package com.torvomex.nongye.ui.mine.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 选品类：左边一级，右边二级；选中二级后返回 id（一级）、sub_id（二级）、name
 */
public class ChooseCatePopActivity extends BaseActivity {
    private ListView lvCate1, lvCate2;
    private List<CategoryModel> ls_cate = new ArrayList<>();
    private List<CategoryModel.NodeBean> ls_cate2 = new ArrayList<>();
    private ArrayAdapter<String> adapter1, adapter2;
    /**
     * Index into ls_cate of the top-level entry whose nodes are shown; read when a node is tapped
     * to supply the parent id.
     */
    private int choose1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cate_pop);
        lvCate1 = (ListView) findViewById(R.id.lv_cate1);
        lvCate2 = (ListView) findViewById(R.id.lv_cate2);
        findViewById(R.id.view_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters are created before initData so the network callback always has them to
        // fill.
        lvCate1.setAdapter(adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
        lvCate2.setAdapter(adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
        lvCate1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showNode(position);
            }
        });
        lvCate2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // For example, after tapping left row 2 and then right row 0, id comes from
                // ls_cate[2], and sub_id and name come from its first node.
                intent.putExtra("id", ls_cate.get(choose1).getCategory_id());
                intent.putExtra("sub_id", ls_cate2.get(position).getCategory_id());
                intent.putExtra("name", ls_cate2.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initData();
    }

    @Override
    protected void initData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
                // Replaces rather than appends, so ls_cate stays aligned with the positions in
                // adapter1.
                ls_cate.clear();
                ls_cate.addAll(ls);
                adapter1.clear();
                for (CategoryModel m : ls) {
                    adapter1.add(m.getCategory_name());
                }
                // Preselects the first entry so the right list is not blank; with an empty
                // response both lists stay empty and nothing can be returned.
                if (ls.size() > 0) {
                    showNode(0);
                }
            }
        }, "category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void showNode(int position) {
        choose1 = position;
        ls_cate2.clear();
        // An entry with null nodes leaves the right list empty, so nothing under it can be chosen.
        if (ls_cate.get(position).getNode() != null) {
            ls_cate2.addAll(ls_cate.get(position).getNode());
        }
        adapter2.clear();
        for (CategoryModel.NodeBean n : ls_cate2) {
            adapter2.add(n.getName());
        }
    }
}
