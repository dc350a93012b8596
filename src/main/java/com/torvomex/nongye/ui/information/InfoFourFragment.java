/*
 * Shows a paged, pull-to-refresh list of news items whose header holds a tag cloud and a search
 * entry. initFragmentData sets up the adapter and its listeners, then starts two independent
 * requests: getData for the first page and getTags for the header tags. getData uses the page
 * counter and the acg_id filter, which a tag tap changes before reloading, and fills the adapter
 * and dataList together so that one position maps to the same model in each. A tap on an item
 * records its position in intentPosition, and a later comment event uses that position to raise
 * that item's comment count.
 */
package com.torvomex.nongye.ui.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.ChnageCommentNumberEvent;
import com.torvomex.nongye.models.home.FastInfoModel;
import com.torvomex.nongye.models.home.TagsModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.SearchAllActivity;
import com.torvomex.nongye.ui.user.ProtocolActivity;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.info.NewsViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class InfoFourFragment extends LazyLoadFragment {

    @BindView(R.id.easyrecyclerview_news)
    EasyRecyclerView easyRecyclerView;
    /**
     * Not bound by ButterKnife; it is assigned when the adapter creates the header view, so it
     * stays null until then.
     */
    TagFlowLayout tagFlow;
    LinearLayout llsearch;

    Unbinder unbinder;
    /**
     * Built when the tags arrive and kept so that a header view created afterwards can attach it.
     */
    private TagAdapter<TagsModel> adapte_tag;
    /**
     * Index of the selected tag, or -1 when none is selected; a second tap on the same index
     * clears it.
     */
    private int positionTag = -1;

    /**
     * Holds the same items as the adapter, in the same order, so the click and event handlers can
     * look up a model by adapter position.
     */
    private List<FastInfoModel> dataList=new ArrayList<FastInfoModel>();
    private List<TagsModel> tagList=new ArrayList<TagsModel>();

    /**
     * Current page number; getData(true) sets it back to 1.
     */
    private int page;

    /**
     * Sent as the acg_id filter; set to the selected tag's id and reset to empty when the
     * selection is cleared.
     */
    private String acg_id = "";

    private RecyclerArrayAdapter<FastInfoModel> adapter;
    Context context;
    /**
     * When the system recreates the fragment it uses the no-argument constructor, which leaves
     * context null; initFragmentData then falls back to the activity.
     */
    @SuppressLint("ValidFragment")
    public InfoFourFragment(Context context) {
        this.context=context;
    }
    public InfoFourFragment(){
    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_info_four;
    }

    @Override
    protected void initFragmentData() {
        if (context == null) context = getActivity();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);

        // A refresh needs a pull of 60 dp, converted to pixels for this screen.
        easyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(getActivity(),60));
        // The refresh spinner starts at the top edge and settles 40 dp down.
        easyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false,0,PxDp.dip2px(getActivity(),40));
        easyRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FastInfoModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsViewHolder(parent);
            }
        });
        // Tapping the error footer resumes load-more; showing the footer does nothing.
        adapter.setError(com.torvomex.nongye.R.layout.view_error,new RecyclerArrayAdapter.OnErrorListener(){
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs after 800 ms: the spinner is hidden first, then getData(true)
                // restarts from page 1.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone by the time the delayed task runs, so the task does
                        // nothing in that case.
                        if (getView() == null) return;
                        easyRecyclerView.setRefreshing(false);
                        getData(true);
                    }
                }, 800);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is deferred by 100 ms and then asks for the next page.
                easyRecyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getData(false);
                    }
                }, 100);
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                // Showing the no-more footer leaves loading stopped until the footer is tapped.
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns loading back on, so the next scroll to the end
                // requests another page.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembered so changeCommentNumber can update the article opened from this tap.
                intentPosition=position;
                Intent intent = new Intent(context, ProtocolActivity.class);
                intent.putExtra("title", "文章详情");
                intent.putExtra("url", dataList.get(position).getWeb_url());
                intent.putExtra("share_title", dataList.get(position).getShare_title());
                intent.putExtra("share_desc", dataList.get(position).getShare_desc());
                intent.putExtra("share_url", dataList.get(position).getShare_url());
                intent.putExtra("id", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflated each time the adapter asks for the header, and tagFlow and llsearch are
                // reassigned to the new views.
                View headerView = LayoutInflater.from(context).inflate(R.layout.head_info_four, null);
                tagFlow = (TagFlowLayout) headerView.findViewById(R.id.tagflow);
                // If the tags arrived first, their adapter is attached now; otherwise getTags
                // attaches it when they arrive.
                if (adapte_tag != null) tagFlow.setAdapter(adapte_tag);
                llsearch = (LinearLayout) headerView.findViewById(R.id.ll_search);
                tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // A tap on a new tag opens its list; a tap on the same tag again only
                        // clears the selection and opens nothing. Either way this list reloads
                        // with the new filter.
                        if (positionTag != position) {
                            positionTag = position;
                            acg_id = tagList.get(position).getId();
                            Intent intent = new Intent(context, InfoListActivity.class);
                            intent.putExtra("title", tagList.get(position).getName());
                            intent.putExtra("id", tagList.get(position).getId());
                            intent.putExtra("type", "tag");
                            startActivity(intent);
                        } else {
                            positionTag = -1;
                            acg_id = "";
                        }
                        getData(true);
                        //返回true表示点击有效，返回false不消费点击时间，显示没有点击效果
                        return true;
                    }
                });
                llsearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search row only opens SearchAllActivity.
                        openActivity(context,SearchAllActivity.class);
                    }
                });

                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Tags load in parallel with the first page; tagFlow is assigned when the header view is
        // created, which then takes any tag adapter that has already arrived.
        getData(true);
        getTags();



    }

    /**
     * Requests the tag list with type 1, copies it into tagList for the tag click handler, and
     * builds a TagAdapter that shows each tag's name in a text view.
     */
    private void getTags() {
        Map<String, String> map = MapUtils.createMap();
        map.put("type", "1");
        Observable<HttpResult<ArrayList<TagsModel>>> ob =
                Api.getDefault().getTags(map);
        // The subscription is tied to the lifecycle subject of the hosting activity, which is cast
        // to InformationActivity, and ends on its DESTROY event.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<TagsModel>>(context) {
            @Override
            protected void _onNext(final List<TagsModel> ls) {
                tagList.clear();
                tagList.addAll(ls);
                adapte_tag=new TagAdapter<TagsModel>(ls) {
                    @Override
                    public View getView(FlowLayout parent, int position, TagsModel s) {
                        // Inflated with tagFlow as parent only for its layout params, and not
                        // attached; the flow layout adds the view itself.
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_news_tag_select_text, tagFlow, false);
                        tv.setText(s.getName());
                        return tv;
                    }
                };
                // If the header does not exist yet, the adapter waits in adapte_tag until the
                // header's onCreateView attaches it.
                if (tagFlow != null) tagFlow.setAdapter(adapte_tag);
            }
        }, "getTags", ActivityLifeCycleEvent.DESTROY,((InformationActivity)context).lifecycleSubject, false, false, false);

    }
    /**
     * Adapter position of the article most recently opened; it is 0 until the first tap.
     */
    private int intentPosition;

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        // Uses the position recorded by the last item tap, so each event updates that article.
        FastInfoModel model = dataList.get(intentPosition);
        // The comment count is stored as a string; for example, "12" is parsed, raised to 13 and
        // written back as "13".
        int lastNumber = Integer.parseInt(model.getComments());
        lastNumber++;
        model.setComments(lastNumber+"");
        dataList.set(intentPosition,model);
        // Redraws every row, not only the changed one.
        adapter.notifyDataSetChanged();
    }
    /**
     * refresh resets to page 1; otherwise the page number goes up by one before the request and
     * goes back down if that load-more fails.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Each request sends the token map plus type 2, the current acg_id, the page number and a
        // page size of 10.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", "2");
        map.put("acg_id", acg_id);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        Observable<HttpResult<List<FastInfoModel>>> ob =
                Api.getDefault().fastInfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<FastInfoModel>>(context) {
            @Override
            protected void _onNext(final List<FastInfoModel> ls) {
                // Page 1 replaces the list and later pages append; the adapter and dataList
                // receive the same items so their positions stay aligned.
                if (page == 1) {
                    adapter.clear();
                    dataList.clear();
                }
                adapter.addAll(ls);
                dataList.addAll(ls);
            }

            @Override
            public void onError(final Throwable e) {
                dismissProgressDialog();
                // A failed first page empties the list so the error view shows; a failed later
                // page steps the page back and stops the load-more footer.
                if (page == 1) {
                    adapter.clear();
                    e.printStackTrace();
                    // With no network a fixed toast is shown; otherwise any non-empty error
                    // message is shown.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else if (e.getMessage() != null && !e.getMessage().equals("")) {
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }
                } else {
                    // For example, with page 2 loaded a load-more asks for page 3; if it fails,
                    // page returns to 2, so the next attempt asks for page 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "fastInfo", ActivityLifeCycleEvent.DESTROY,((InformationActivity)context).lifecycleSubject, false, false, false);
    }

    /**
     * Empty; all loading starts from initFragmentData.
     */
    @Override
    protected void lazyLoad() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds easyRecyclerView into the view produced by the base class, and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound easyRecyclerView; tagFlow and llsearch keep their references.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of comment events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
