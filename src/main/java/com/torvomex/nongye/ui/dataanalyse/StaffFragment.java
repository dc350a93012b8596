/*
 * Shows a paged, pull-to-refresh list of staff members, and acts on StaffEvent messages from the
 * default EventBus to delete, edit or reload them. onCreateView binds the layout. initView then
 * registers for events, sets up the list and loads page 1, and initDialog builds the delete
 * confirmation. The event handler stores the row index in positon, and delete reads it later, when
 * the dialog's confirm button is pressed. Successful loads and deletes change modelList and the
 * adapter in the same way, so one index addresses both.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.StaffEvent;
import com.torvomex.nongye.models.businesscenter.StaffModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.businesscenter.StaffHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StaffFragment extends Fragment {
    /**
     * Mirrors the adapter's rows, so an index taken from an event or from positon reads the
     * matching staff member's id here.
     */
    private List<StaffModel> modelList =new ArrayList<>();
    RecyclerArrayAdapter<StaffModel> adapter;
    /**
     * Last requested page number, counting from 1. getData sets it before sending, and the
     * callbacks read it to tell a first page from a later one.
     */
    private int page;
    Unbinder unbinder;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    /**
     * Row index from the latest StaffEvent. delete reads it when the user confirms, not when the
     * dialog opened.
     */
    private int positon;
    private NormalDialog dialog_call;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff, container, false);
        // Binding must come before initView, which uses easyrecycleview. The Unbinder is kept so
        // onDestroyView can release the view reference.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initDialog();
        return view;
    }

    private void initDialog() {
        // The dialog takes 80% of the screen width and 30% of its height. The first listener only
        // closes it, while the second deletes the member at positon and then closes it.
        dialog_call = new NormalDialog(getContext());
        dialog_call.widthScale(0.8f);
        dialog_call.heightScale(0.3f);
        dialog_call.content("确认删除该员工?").style(1).titleTextSize(18);
        // 设置按钮点击事件
        dialog_call.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog_call.dismiss();
            }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    delete();
                    dialog_call.dismiss();
                }
        });
    }

    private void delete() {
        // Sends the token map plus uid set to the id at positon. On success the row is removed
        // from the adapter and from modelList at the same index, and no reload follows. The cast
        // below requires the host activity to be a BaseActivity.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("uid", modelList.get(positon).getId());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().deleteStaff(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> ls) {
                adapter.remove(positon);
                modelList.remove(positon);
            }
        }, "deleteStaff", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    private void initView() {
        // Registration happens once per created view and is undone in onDestroyView, so StaffEvent
        // is only received while the fragment has a view.
        EventBus.getDefault().register(this);
        easyrecycleview.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        // A refresh starts after a 60 dp pull, and the spinner travels from 0 to 40 dp. Both
        // distances are converted to pixels for the device.
        easyrecycleview.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(), 60));
        easyrecycleview.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(getActivity(), 40));
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is kept in a field so the callbacks and delete can change rows. Every row is
        // a StaffHolder.
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<StaffModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StaffHolder(parent);
            }
        });
        // Tapping the "no more" footer resumes loading, so another page is requested
        // rather than the list stopping for good.
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }
            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }

        });
        // The error footer likewise resumes loading when clicked, which retries the failed
        // page.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }
            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh waits 800 ms before asking for page 1. The getView() check drops the
                // request if the view was destroyed during the wait.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(true);
                    }
                },800);

            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page after 500 ms, with the same destroyed-view
                // check.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                },500);

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Every view creation loads page 1 again, which replaces whatever modelList still held.
        getData(true);
    }

    /**
     * b true means refresh, so page is reset to 1. False means next page, so page goes up by 1: 1,
     * 2, 3… with 20 items each. A failed later page steps the counter back.
     */
    private void getData(boolean b) {
        // Example: a refresh sets page to 1, and two load-mores send pageIndex 2 and then 3. If
        // page 3 fails, onError puts page back to 2, so the next load-more asks for 3 again.
        if(b){
            page=1;
        }else{
            page++;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("pageIndex", page+"");
        map.put("pageSize", "20");
        Observable<HttpResult<List<StaffModel>>> ob = Api.getDefault().getStaffList(map);
        HttpUtil.getInstance().<List<StaffModel>>toSubscribe(ob, new ProgressSubscriber<List<StaffModel>>(getContext()) {
            @Override
            protected void _onNext(List<StaffModel> ls) {
                // Page 1 replaces the contents of both lists, while later pages append. An empty
                // later page therefore adds nothing.
                if(page==1){
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(ls);
                adapter.addAll(ls);

            }
            @Override
            public void onError(Throwable e) {
                // Because onError is overridden without calling the inherited version, the
                // progress dialog is dismissed here explicitly.
                dismissProgressDialog();
                // A failed first page empties the list and shows a toast: a network hint when
                // offline, otherwise the error message if it is non-empty. A failed later page
                // steps page back and stops the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        },"supply", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)getContext()).lifecycleSubject, false, false, false);
    }

    @Subscribe
    public void event(StaffEvent event){
        // The index is stored before branching so that both delete, through the dialog, and edit
        // can use it. Edit sends that row's id to AddStaffActivity as the "id" extra, update
        // reloads from page 1, and other types are ignored.
        positon = event.getPositon();
        String type = event.getType();
        if (type.equals("delete")){
            // The isShowing check stops a second delete event from reopening a dialog that is
            // already visible.
            if(!dialog_call.isShowing()){
                dialog_call.show();
            }
        }else if (type.equals("edit")){
            Intent intent = new Intent(getContext(), AddStaffActivity.class);
            intent.putExtra("id", modelList.get(positon).getId());
            startActivity(intent);
        }else if (type.equals("update")){
            getData(true);
        }
    }
    @Override
    public void onDestroyView() {
        // Unbinding clears easyrecycleview. Unregistering pairs with the register call in
        // initView, so a later onCreateView can register again.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
