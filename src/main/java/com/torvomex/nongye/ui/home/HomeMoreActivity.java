/*
 * Shows a services screen with two lists: a horizontal top list filled by the my_server request
 * and a vertical bottom list filled by server_all, both sent with the token map plus source_type
 * "2". initData registers with EventBus, builds both adapters, then starts the two requests. A
 * ServiceEditSuccessEvent repeats both requests, and onDestroy unregisters. Tapping a top item
 * opens a web page if it has a url, otherwise a named activity, otherwise a screen picked from its
 * mark. modelList mirrors adapter_top so that clicks can look items up by position.
 */
package com.torvomex.nongye.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.nongye.eventbus.ServiceEditSuccessEvent;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.newlogistics.LogisticsWebActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.viewholders.home.HomeServiceBottomHolder;
import com.torvomex.nongye.viewholders.home.MyServiceTopItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeMoreActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.easyrecycleview_top)
    EasyRecyclerView easyrecycleviewTop;
    @BindView(R.id.easyrecycleview_bottom)
    EasyRecyclerView easyrecycleviewBottom;
    /**
     * The top adapter always holds the same items as modelList, because getMyServicedata fills
     * both from the same response.
     */
    RecyclerArrayAdapter<HomeAllServiceModel.DataListBean> adapter_top;
    RecyclerArrayAdapter<HomeAllServiceModel> adapter;
    private Intent intent;
    /**
     * Used by the top list's click handler. It is replaced in full on each my_server response, so
     * its positions line up with adapter_top.
     */
    private List<HomeAllServiceModel.DataListBean> modelList = new ArrayList<HomeAllServiceModel.DataListBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData runs after ButterKnife.bind because it uses the bound views; calling it earlier
        // would hit null fields.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("全部");
        // This register is paired with the unregister in onDestroy. initData must run only once
        // per instance, because EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        easyrecycleviewBottom.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleviewBottom.setAdapter(adapter = new RecyclerArrayAdapter<HomeAllServiceModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeServiceBottomHolder(parent);
            }
        });
        // The top list scrolls horizontally and is not reversed, so the first item appears at the
        // start.
        easyrecycleviewTop.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        easyrecycleviewTop.setAdapter(adapter_top = new RecyclerArrayAdapter<HomeAllServiceModel.DataListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyServiceTopItemHolder(parent);
            }
        });
        adapter_top.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from adapter_top, but the item is read from modelList; this
                // works only while both hold the same items in the same order.
                HomeAllServiceModel.DataListBean listBean = modelList.get(position);
                // The url takes priority, then activity_name, then mark. For example, an item with
                // both a url and an activity_name opens the web page, and one with neither falls
                // through to the mark.
                if (!TextUtils.isEmpty(listBean.getUrl())){
                    listBean.getMark();
                    // The web screen receives the item's name as "title" and its address as "url".
                    intent = new Intent(HomeMoreActivity.this, LogisticsWebActivity.class);
                    intent.putExtra("title",listBean.getName());
                    intent.putExtra("url",listBean.getUrl());
                    startActivity(intent);
                }else if(!TextUtils.isEmpty(listBean.getActivity_name())) {
                    // This path is used only when the url is empty and an activity name is
                    // present; the item's android_param is passed along with it.
                    CommonUtils.jumpCustomActivity(HomeMoreActivity.this, listBean.getActivity_name(), listBean.getAndroid_param());
                } else {
                    CommonUtils.jumpMarkActivity(HomeMoreActivity.this, modelList.get(position).getMark(),modelList.get(position).getName());
                }
            }
        });
        getMyServicedata();
        getdata();
    }
    //获取上面推荐的内容
    private void getMyServicedata() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // Both requests send source_type as the string "2" on top of the token map.
        map.put("source_type", "2");
        Observable<HttpResult<List<HomeAllServiceModel.DataListBean>>> ob = Api.getDefault().my_server(map);
        // The tag "my_server" is passed to HttpUtil together with the DESTROY event and this
        // activity's lifecycleSubject; the three trailing flags are all false.
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<HomeAllServiceModel.DataListBean>>(this) {
                    @Override
                    protected void _onNext(List<HomeAllServiceModel.DataListBean> list) {
                        // Both the lookup list and the adapter are cleared before adding, so a
                        // refresh replaces the items instead of appending them. An empty response
                        // leaves the top list empty.
                        modelList.clear();
                        modelList.addAll(list);
                        adapter_top.clear();
                        adapter_top.addAll(list);

                    }
                }, "my_server", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
    //获取全部内容
    private void getdata() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("source_type", "2");
        Observable<HttpResult<List<HomeAllServiceModel>>> ob = Api.getDefault().server_all(map);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<HomeAllServiceModel>>(this) {
                    @Override
                    protected void _onNext(List<HomeAllServiceModel> list) {
                        // The bottom list follows the same rule: each response replaces the
                        // previous contents.
                        adapter.clear();
                        adapter.addAll(list);
                    }
                }, "server_all", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.edit})
    public void onViewClicked(View view) {
        // Only the back and edit views are routed here. Back finishes this screen, and edit opens
        // MoreServiceEditActivity.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.edit:
                openActivity(MoreServiceEditActivity.class);
                break;
        }
    }

    /**
     * Runs for each ServiceEditSuccessEvent posted while this activity is registered. Both
     * requests are sent again, so the top and bottom lists reflect the edit.
     */
    @Subscribe
    public void event(ServiceEditSuccessEvent editSuccessEvent){
        //修改成功后，刷新页面
        getMyServicedata();
        getdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initData. Without it, EventBus would keep this
        // destroyed activity reachable and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
