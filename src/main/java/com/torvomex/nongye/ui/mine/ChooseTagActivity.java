/*
 * Lets the user pick one tag from a server-loaded list and hands the choice back to the calling
 * screen. On creation it binds the views, sets up a vertical list and requests tags with type "2".
 * The response fills both the adapter and the parallel tagModels list, and the first tag becomes
 * the default choice. Tapping a row overwrites id_pro and tag_name. Confirm returns them as the
 * "tag_id" and "tag_name" extras with RESULT_OK, while back finishes with no result.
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

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.ChooseTagViewholder;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.TagModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/****
 *
 * 选择标签
 *
 */
public class ChooseTagActivity extends BaseActivity {


    public static Map<String,String> selectid=new HashMap<String ,String>();
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    RecyclerArrayAdapter<TagModel> adapter;
    /**
     * Current selection; it starts as empty strings and is replaced by the first loaded tag, then
     * by each tapped row.
     */
    public String id_pro="";
    public String tag_name="";
    private String lontitude;
    private String atitude;
    private GeoCoder geoCoder;
    /**
     * Mirrors the adapter's items in the same order, so an adapter position can index into this
     * list.
     */
    private List<TagModel> tagModels=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tag);
        setStatusBarWhite();
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择标签");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter<TagModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseTagViewholder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, and it is valid here because tagModels and
                // the adapter are cleared together and filled with the same list.
                id_pro=tagModels.get(position).getId();
                tag_name=tagModels.get(position).getName();
                // Rebinds every row after the selection changes, so rows are redrawn against the
                // new id_pro.
                adapter.notifyDataSetChanged();
            }
        });

      getTagData();
    }


    private void getTagData() {
        // Both lists are emptied together so that a reload cannot leave their indices out of step.
        adapter.clear();
        tagModels.clear();
        Map<String, String> map = MapUtils.createMap();
        map.put("type","2");
        Observable<HttpResult<List<TagModel>>> ob = Api.getDefault().getTag(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TagModel>>(this) {

            @Override
            protected void _onNext(List<TagModel> ls) {

                tagModels.addAll(ls);
                adapter.addAll(ls);

                // On an empty result the selection keeps its previous values, initially "", so
                // confirm would return empty strings.
                if (!ls.isEmpty()) {
                    id_pro=ls.get(0).getId();
                    tag_name=ls.get(0).getName();
                }

            }

        }, "getTag", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }


    @OnClick({R.id.top_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // If confirm is pressed before the response arrives, the extras carry the initial
            // empty strings.
            case R.id.tv_confirm:
                intent = new Intent();
                intent.putExtra("tag_id", id_pro);
                intent.putExtra("tag_name", tag_name);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }







}
