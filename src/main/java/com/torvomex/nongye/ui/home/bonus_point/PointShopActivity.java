/*
 * Shows the points shop: a two-column grid of PointModel items loaded page by page, a row of
 * category titles above it, and a search bar that slides into the title bar. initData wires up the
 * category navigator, the list, and the refresh and load-more hooks, then starts two requests:
 * getData for the items and getData2 for the categories. The fields params_type and params_search
 * hold the current filter, and getData reads them on every request; page holds the last page
 * requested. Tapping a category, submitting a search, pulling down or cancelling a search all end
 * in getData(true), which starts again at page 1.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.enity.IntegralTypeModel;
import com.torvomex.nongye.models.user.PointModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.PxDp;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholder.PointHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observable;

//积分商城
public class PointShopActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.title_search)
    LinearLayout title_search;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.search)
    EditText et_search;
    private InputMethodManager imm;
    private Animation mShowAnimation;
    private Animation mHiddenAnimation;//搜索动画
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter adapter_type;//模块
    @BindView(R.id.title_right_img)
    ImageView img_right;
    @BindView(R.id.title_right_text)
    TextView tv_right_text;
    /**
     * Category list behind the title navigator; getData2 replaces its contents, and getCount and
     * getTitleView read it by index.
     */
    private List<IntegralTypeModel> ls_title=new ArrayList<>();
    /**
     * Keeps the indicator's selected tab in step when a title is tapped or when
     * setIndicatorSelected resets it to the first tab.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private RecyclerArrayAdapter<PointModel> adapter;
    /**
     * Mirrors the adapter's items: cleared on each successful refresh and extended by each page in
     * the same order.
     */
    private List<PointModel> ls_point=new ArrayList<>();
    /**
     * Index of the last page requested; getData sets it to 1 on refresh, adds one for load-more
     * and takes one back if that load-more fails.
     */
    private int page=1;
    /**
     * Category id sent as type_id; it stays null until a title is tapped, and while null it is
     * left out of the request.
     */
    private String params_type;
    /**
     * Keyword sent with each request; null means no keyword, but an empty string is still sent as
     * keyword.
     */
    private String params_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonusshap);
        // Views must be bound before initData runs, because it uses the recycler, the indicator
        // and the search box.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mShowAnimation = AnimationUtils.loadAnimation(this, R.anim.an_search_show);
        mHiddenAnimation = AnimationUtils.loadAnimation(this, R.anim.an_search_hidden);
        //类型
        commonNavigator = new CommonNavigator(this);
        // Titles are built from ls_title on demand, so they appear only after getData2 calls
        // notifyDataSetChanged.
        adapter_type = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero titles until the category request succeeds.
                return ls_title == null ? 0 : ls_title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(ls_title.get(index).getType_name());
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_primary));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_primary));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting a title moves the indicator, switches params_type to that
                        // category's id and reloads from page 1; any keyword in params_search is
                        // kept.
                        mFragmentContainerHelper.handlePageSelected(index);
                        params_type=ls_title.get(index).getType_id();
                        getData(true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.color_primary));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(adapter_type);
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        recyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(this, 60));
        recyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(this, 40));
        // Two columns stacked vertically, with each column placing items of different heights on
        // its own.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //分隔线
        SpaceDecoration itemDecoration = new SpaceDecoration(PxDp.dip2px(this, 5));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerView.addItemDecoration(itemDecoration);

        //adapter
        adapter = new RecyclerArrayAdapter<PointModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PointHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        //没有加载更多
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

            // The no-more footer stays until it is tapped, so the end of the list does not keep
            // requesting further pages.
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the footer resumes load-more, which calls getData(false) for the next
                // page.
                adapter.resumeMore();
            }
        });
        //加载出错
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // The error footer waits for a tap, which retries the same page.
            }

            @Override
            public void onErrorClick() {
                // Asks for the same page again because the failed load-more already stepped page
                // back by one.
                adapter.resumeMore();
            }
        });
        //刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is posted 800 ms later on the recycler's handler, so getData(true) runs
                // on the UI thread after the delay.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(true);
                    }
                }, 800);
            }
        });
        //加载更多
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is posted 500 ms later and then requests the next page.
                recyclerView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
        // Both requests start here; the first item request carries no type or keyword filter.
        getData(true);
        getData2();
    }

    @OnClick({R.id.title_back,R.id.title_right,R.id.bonus_mypoint,R.id.bonus_myconversion,R.id.bonus_gainpoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Search bar hidden: animate it in and swap the right-hand icon for the text
                // label.
                if (title_search.getVisibility() == View.GONE) {//搜索
                    img_right.setVisibility(View.GONE);
                    tv_right_text.setVisibility(View.VISIBLE);
                    title_search.startAnimation(mShowAnimation);
                    title_search.setVisibility(View.VISIBLE);
                } else {//取消搜索
                    // Cancelling hides the keyboard, restores the icon, collapses the bar and sets
                    // params_search to null.
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 2);
                    img_right.setVisibility(View.VISIBLE);
                    tv_right_text.setVisibility(View.GONE);
                    title_search.startAnimation(mHiddenAnimation);
                    title_search.setVisibility(View.GONE);
                    params_search=null;
                    // A reload happens only if the box still held text. Clearing the box fires
                    // afterTextChange, which sets params_search to the empty string before
                    // getData(true) runs.
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        et_search.setText("");
                        getData(true);
                    }
                }
                break;
            case R.id.bonus_mypoint://我的积分
                Intent intent_mypoint=new Intent(this, MyPointActivity.class);
                startActivity(intent_mypoint);
                break;
            case R.id.bonus_myconversion://已兑换
                Intent intent_mycon=new Intent(this, AlreadyPointActivity.class);
                startActivity(intent_mycon);
                break;
            case R.id.bonus_gainpoint://获取积分
                Intent intent_gain=new Intent(this, GainPointActivity.class);
                startActivity(intent_gain);
                break;
        }
    }

    /**
     * Loads one page of items into the adapter: isrefresh true asks for page 1 and replaces the
     * list, otherwise it asks for page+1 and appends. Example: after two load-mores page is 3; the
     * next load-more asks for 4, and if that fails page returns to 3, so a retry asks for 4 again.
     */
    private void getData(boolean isrefresh) {
        if (isrefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params=new HashMap<>();
        // Filters are added only when set, so a null type or keyword is left out of the request
        // entirely.
        if (params_type!=null) {
            params.put("type_id", params_type);
        }
        if (params_search!=null) {
            params.put("keyword", params_search);
        }
        params.put("pageIndex", ""+page);
        // Ten items per page.
        params.put("pageSize", "10");
        Observable<HttpResult<List<PointModel>>> ob = Api.getDefault().point(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PointModel>>(this) {
            @Override
            protected void _onNext(List<PointModel> ls) {
                // Old items are cleared only once the new first page has arrived.
                if (isrefresh) {
                    adapter.clear();
                    ls_point.clear();
                }
                adapter.addAll(ls);
                ls_point.addAll(ls);
            }
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed refresh empties the list and shows one message: the network check comes
                // first, then the server's ApiException message, otherwise a generic retry notice.
                if (isrefresh) {
                    adapter.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {//检测网络
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }else if (e instanceof ApiException){
                        ToastUtils.getInstance().toastShow(e.getMessage());
                    }else {
                        ToastUtils.getInstance().toastShow("请求失败，请稍后再试...");
                    }
                } else {
                    // A failed load-more undoes the page step and stops loading more, leaving the
                    // error footer set up in initData to offer a retry.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "point", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange() {
        // Each edit copies the box text into params_search and moves the indicator to the first
        // tab, but does not reload; the request waits for the search key.
        params_search=et_search.getText().toString();
        setIndicatorSelected();
    }

    /**
     * Fetches the category list; on success it replaces ls_title and rebuilds the titles. On
     * failure the only message shown is for a missing network.
     */
    private void getData2() {
        Observable<HttpResult<List<IntegralTypeModel>>> ob = Api.getDefault().integralType();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IntegralTypeModel>>(this) {
            @Override
            protected void _onNext(List<IntegralTypeModel> ls) {
                ls_title.clear();
                ls_title.addAll(ls);
                adapter_type.notifyDataSetChanged();
            }
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {//检测网络
                    ToastUtils.getInstance().toastShow("请检查网络");
                }else if (e instanceof ApiException){
                }
            }
        }, "integralType", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, false);
    }

    @OnEditorAction(R.id.search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key hides the keyboard, sets the keyword (null when the box is empty), resets
        // the indicator and reloads from page 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 2);
            if (!TextUtils.isEmpty(et_search.getText().toString())) {
                params_search=et_search.getText().toString();
            }else {
                params_search=null;
            }
            setIndicatorSelected();
            getData(true);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Moves both the helper and the navigator to the first tab so the line indicator and the title
     * colours agree; params_type is left unchanged, so the category filter stays as it was.
     */
    private void setIndicatorSelected() {
        mFragmentContainerHelper.handlePageSelected(0);
        commonNavigator.onPageSelected(0);
    }

}
