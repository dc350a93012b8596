/*
 * Lets the user choose up to three services from a grouped catalogue, with the current picks in a
 * three-column grid on top and the catalogue groups in a list below. initData resets local state,
 * registers for EventBus events and sets up both adapters. It then loads the user's current picks,
 * and only after that request succeeds does it load the full catalogue. The picked id list is
 * stored in Hawk under "my_service" and the catalogue ids under "all_service". Each tap event
 * reads and rewrites "my_service", and the save click reads it again to send a comma-joined id
 * string to the server, posting ServiceEditSuccessEvent on success.
 */
package com.torvomex.nongye.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.torvomex.nongye.eventbus.ServiceAddOrDesEvent;
import com.torvomex.nongye.eventbus.ServiceEditSuccessEvent;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.home.ServiceEditBottomHolder;
import com.torvomex.nongye.viewholders.home.ServiceEditTopHolder;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MoreServiceEditActivity extends BaseActivity {

    /**
     * Flat list of every service id across all catalogue groups, filled in getdata and stored in
     * Hawk under "all_service".
     */
    private List<String> allDataListId = new ArrayList<>();//所有数据id
    /**
     * Ids of the current picks, kept in step with myList; event and the save click replace this
     * field with the list read back from Hawk "my_service".
     */
    private List<String> myDataListId = new ArrayList<>();//自己已经选择的数据id
    /**
     * Beans of the current picks, in the order they were added, which is the order the top grid
     * shows them.
     */
    private List<HomeAllServiceModel.DataListBean> myList = new ArrayList<>();
    private List<HomeAllServiceModel> allList = new ArrayList<>();
    /**
     * Comma-joined pick ids, rebuilt by the save click just before save reads it.
     */
    String ids_param = "";
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.easyrecycleview_top)
    EasyRecyclerView easyrecycleviewTop;
    @BindView(R.id.easyrecycleview_bottom)
    EasyRecyclerView easyrecycleviewBottom;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Top adapter always shows the whole of myList and is cleared and refilled after every change.
     */
    RecyclerArrayAdapter<HomeAllServiceModel.DataListBean> adapter_top;
    /**
     * Bottom adapter holds one row per catalogue group rather than one row per service.
     */
    RecyclerArrayAdapter<HomeAllServiceModel> adapter_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_service_edit);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的服务编辑");
        // Lists and Hawk keys are cleared so that picks from an earlier visit are not carried
        // over; the server response becomes the starting state.
        allDataListId.clear();
        myDataListId.clear();
        Hawk.delete("my_service");
        Hawk.delete("all_service");

        // Must run before any tap so event receives ServiceAddOrDesEvent; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        easyrecycleviewTop.setLayoutManager(new GridLayoutManager(this,3));
        easyrecycleviewTop.setAdapter(adapter_top = new RecyclerArrayAdapter<HomeAllServiceModel.DataListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ServiceEditTopHolder(parent);
            }
        });
        easyrecycleviewBottom.setLayoutManager(new LinearLayoutManager(this));
        easyrecycleviewBottom.setAdapter(adapter_bottom=new RecyclerArrayAdapter<HomeAllServiceModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ServiceEditBottomHolder(parent);
            }
        });

        // Starts the chained loads; getdata is called only from this request's success callback.
        getMyServicedata();
    }
    private void getMyServicedata(){
        Map<String,String> map= MapUtils.createMapWithToken();
        // Both load requests send the token map plus source_type "2".
        map.put("source_type","2");
        Observable<HttpResult<List<HomeAllServiceModel.DataListBean>>> ob=Api.getDefault().my_server(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeAllServiceModel.DataListBean>>(this) {
            @Override
            protected void _onNext(List<HomeAllServiceModel.DataListBean> ls) {
                // Appends rather than replaces; the top adapter is then cleared and refilled from
                // myList.
                myList.addAll(ls);
                adapter_top.clear();
                adapter_top.addAll(myList);
                // Ids are collected so that event can check membership and the save click can
                // build its string by id alone.
                for (int i=0;i<myList.size();i++){
                    myDataListId.add(myList.get(i).getId());
                }
                // Picks are persisted before the catalogue load starts, so "my_service" is set
                // before the bottom list fills.
                Hawk.put("my_service", myDataListId);
                // Chained here so the catalogue request starts only after the picks have loaded.
                getdata();
            }
        },"my_server", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    private void getdata() {
        Map<String,String> map=MapUtils.createMapWithToken();
        map.put("source_type","2");
        Observable<HttpResult<List<HomeAllServiceModel>>> ob=Api.getDefault().server_all(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<HomeAllServiceModel>>(this) {
            @Override
            protected void _onNext(List<HomeAllServiceModel> ls) {

                allList.addAll(ls);
                adapter_bottom.addAll(allList);
                for (int i=0;i<allList.size();i++){
                    // Flattens every group's services into one id list, e.g. groups holding 2 and
                    // 3 services give 5 ids in group order.
                    if (allList.get(i).getData_list().size()>0){
                        for (int k=0;k<allList.get(i).getData_list().size();k++){
                            allDataListId.add(allList.get(i).getData_list().get(k).getId());
                        }
                    }
                }
                Hawk.put("all_service", allDataListId);
            }
        },"server_all",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }
    /**
     * 点击item 添加或者删除 事件
     */
    @Subscribe
    public void event(ServiceAddOrDesEvent event){
        // Finds the catalogue bean whose id matches the tapped id; if several match, the last one
        // found is kept.
        HomeAllServiceModel.DataListBean bean=new HomeAllServiceModel.DataListBean();
        for (int i=0;i<allList.size();i++){
            for (int j=0;j<allList.get(i).getData_list().size();j++){
                if (allList.get(i).getData_list().get(j).getId().equals(event.getId())){
                    bean=allList.get(i).getData_list().get(j);
                }
            }
        }

        // Works on the stored list, and falls back to an empty list when Hawk has nothing under
        // the key.
        myDataListId= (List<String>) Hawk.get("my_service");
        if (myDataListId==null){
            myDataListId=new ArrayList<>();
        }

        // A tapped id that is already picked is removed from both myList and the id list;
        // otherwise it is added to both.
        if (myDataListId.contains(event.getId())){//表示点击的已经有这个item了
            for (int i=0;i<myList.size();i++){
                if (myList.get(i).getId().equals(event.getId())){
                    myList.remove(i);
                }
            }
           myDataListId.remove(event.getId());
        }else {
            // With three picks already (size 3 > 2), the add is refused with a toast and the
            // method returns before anything is stored or redrawn; removals have no limit.
            if (myList.size()>2){
                ToastUtils.getInstance().toastShow("最多只能选3个！");
                return;
            }
            myList.add(bean);
            myDataListId.add(event.getId());
        }

        // Persists the new pick list, rebuilds the top grid from myList and redraws the bottom
        // rows.
        Hawk.put("my_service", myDataListId);
        adapter_top.clear();
        adapter_top.addAll(myList);
        adapter_bottom.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_save:
//                保存  请求接口
                myDataListId= (List<String>) Hawk.get("my_service");
                if (myDataListId!=null&&myDataListId.size()>0){
                    ids_param="";
                    // Joins ids with commas and no trailing comma, e.g. "4", "9", "12" give
                    // "4,9,12".
                    for (int i=0;i<myDataListId.size();i++){
                        if (i==myDataListId.size()-1){
                            ids_param=ids_param+myDataListId.get(i);
                        }else {
                            ids_param=ids_param+myDataListId.get(i)+",";
                        }
                    }

                    save();
                }else {
                    // An empty or missing pick list sends no request.
                    showToast("至少选择一项服务");
                }
                break;
        }
    }
    private void save(){
        Map<String,String> map=MapUtils.createMapWithToken();
        // The joined ids are sent under the key app_utilities_ids together with the token fields.
        map.put("app_utilities_ids",ids_param);
        Observable<HttpResult<List<Object>>> ob=Api.getDefault().edit_my_server(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.showSuccess(MoreServiceEditActivity.this,"保存成功");
                // Posted only after a successful save.
                EventBus.getDefault().post(new ServiceEditSuccessEvent());
            }
        },"edit_my_server", ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,true);
    }
}
