/*
 * An Android screen that creates a new supply listing, or edits an existing one when the intent's
 * "type" extra is 2. The user fills in quantity, price, origin or manufacturer, region, category
 * and quality standards, and the button handler validates them before submit() sends them to the
 * supplyEdit endpoint. The category picker sets the sub-category id. That id drives the
 * quality-standard fetch, and the standards list is handed to QualityActivity, whose result
 * supplies the joined quality ids and values. In edit mode getDataEdit first fills the form from
 * the detail endpoint. It then fetches standards and marks the already-chosen ones in the public
 * static position set. On success the screen posts refresh events, returns RESULT_OK and finishes.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddress.BottomDialog2;
import chihane.jdaddress.OnAddressSelectedListener;
import chihane.jdaddress.model.City;
import chihane.jdaddress.model.County;
import chihane.jdaddress.model.Province;
import chihane.jdaddress.model.Street;
import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.FindSupplyDetailEvent;
import com.torvomex.nongye.event.HomeFragmentRefreshEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.event.ReleaseSupplyEvent;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.torvomex.nongye.viewholder.QualityHolder2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * Form state lives in string fields that stay null until a picker, the edit load or the quality
 * result fills them. submit() sends an optional field only when it is non-null.
 */
public class ReleaseSupplyActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView tv_title;
    @BindView(R.id.num_supply)
    EditText numSupply;
    @BindView(R.id.num_price)
    EditText numPrice;
    @BindView(R.id.num_place)
    EditText numPlace;
    @BindView(R.id.t_place)
    TextView tPlace;
    @BindView(R.id.cj)
    EditText cj;
    @BindView(R.id.others)
    EditText others;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.bt)
    FancyButton bt;
    @BindView(R.id.t_cate)
    TextView tCate;
    @BindView(R.id.ln_cd)
    RelativeLayout re_cd;
    @BindView(R.id.ln_cj)
    RelativeLayout re_cj;
    @BindView(R.id.t_quality)
    TextView tQuality;

    /**
     * Indices into ls_qu whose quality type id matches one of the listing's existing standards. It
     * is static, so it outlives any single instance, and initData clears it on each start.
     */
    public static Set<Integer> myselectPosSet = new HashSet<>();
    /**
     * Static copy of the edited listing's quality details, which onDataSynEvent reloads into the
     * visible list.
     */
    public static List<DetailModel.QualityDetailBean> ls_qu_detail = new ArrayList<>();
    private RecyclerArrayAdapter<DetailModel.QualityDetailBean> adapter_qu;

    private BottomDialog dialog;
    private BottomDialog2 dialog2;
    /**
     * Number of levels the category Selector walks: a top category and then its node list,
     * matching cases 0 and 1 in provideData.
     */
    private int deep=2;
    /**
     * Reused buffer, cleared on every provideData call before the current level is copied in.
     */
    private List<ISelectAble> ls2=new ArrayList<>();
    private List<CategoryModel> ls_cate=new ArrayList<>();

    /**
     * Comma-joined quality type ids, with every entry followed by a comma, so ids 3 and 7 become
     * "3,7,". The button handler refuses to submit while this is null.
     */
    private String params_id = null;
    /**
     * Values joined the same way and in the same order as params_id.
     */
    private String params_value = null;
    /**
     * Top-level category id, taken from the first item of a picker selection.
     */
    private String params_cate_id = null;
    private String str_cate= null;
    /**
     * Sub-category id, taken from the last item of a picker selection. It gates the quality button
     * and keys the quality fetch.
     */
    private String params_cate_id2 = null;
    private String str_cate2= null;
    /**
     * The region ids are set only by the address dialog. submit sends the names, not these ids.
     */
    private String params_province_id = null;
    private String str_province=null;
    private String params_city_id = null;
    private String str_city=null;
    private String params_district_id = null;
    private String str_district=null;

    /**
     * Set only by the edit load. When present, submit includes supply_id, so the same endpoint
     * serves both create and edit.
     */
    private String params_supply_id = null;

    private List<DetailModel.QualityDetailBean> ls_qu=new ArrayList<>();
    private DetailModel detailModel;

    /**
     * Stays 0 until a quality fetch finishes, whether it succeeds or fails, or the edit load
     * completes. The quality button shows a wait message while it is 0.
     */
    private int tag_isqu=0;

    /**
     * 1 creates a listing and 2 edits one. The value comes from the intent and defaults to 1.
     */
    private int type = 1;
    private String id_supplied = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resupply);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        // Registers before initData so the ReleaseSupplyEvent handler is live. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initData();

    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);

        // Empties the static collections so selections left by an earlier instance of this screen
        // do not carry over.
        myselectPosSet.clear();
        ls_qu_detail.clear();

        dialog=new BottomDialog(this);
        dialog2=new BottomDialog2(this);

        // Turns each null level into an empty string, so after any pick all three names are
        // non-null, which the submit check needs. When the province and city names match, only the
        // city and county are shown: province "A", city "A", county "B" displays "AB".
        dialog2.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {

                params_province_id = province==null?"":""+province.id;
                params_city_id = city==null?"":""+city.id;
                params_district_id = county==null?"":""+county.id;
                str_province = province==null?"":""+province.name;
                str_city = city==null?"":""+city.name;
                str_district = county==null?"":""+county.name;

                if(str_province.equals(str_city)) {
                    tPlace.setText((city==null?"":""+city.name)
                            +(county==null?"":""+county.name));
                }else {
                    tPlace.setText((province==null?"":""+province.name)
                            +(city==null?"":""+city.name)
                            +(county==null?"":""+county.name));
                }
                dialog2.dismiss();
            }
        });
        // Preloads categories without opening the picker, so a later tap can show it at once.
        getDataCate2(false);

        // Vertical scrolling is turned off for this list's layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter_qu = new RecyclerArrayAdapter<DetailModel.QualityDetailBean>(this){
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new QualityHolder2(parent);
            }


        });

        // Edit mode relabels the button and title and loads the existing listing by the "id"
        // extra.
        if(type==2){
            id_supplied = getIntent().getStringExtra("id");

            bt.setText("保存");
            tv_title.setText("修改发布");

            getDataEdit();
        }

    }

    /**
     * Requests the listing with is_edit=1 and fills the form from the first element of the result.
     * The user id is added only when one is known.
     */
    private void getDataEdit() {
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("supply_id",id_supplied);
        params.put("is_edit","1");
        Observable<HttpResult<List<DetailModel>>> ob = Api.getDefault().detail(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel>>(this) {
            @Override
            protected void _onNext(List<DetailModel> ls) {

                detailModel = ls.get(0);

                tCate.setText(detailModel.getSupply_detail().getCategory_name());
                // Keeps the category name so validation and submit choose the origin or
                // manufacturer field the same way as a fresh pick would.
                str_cate2 = detailModel.getSupply_detail().getCategory_name();

                params_cate_id2 = detailModel.getSupply_detail().getSub_category_id();

                params_cate_id = detailModel.getSupply_detail().getCategory_id();

                numSupply.setText(detailModel.getSupply_detail().getMass());
                numPrice.setText(detailModel.getSupply_detail().getPrice());
                cj.setText(detailModel.getSupply_detail().getPro_company());
                numPlace.setText(detailModel.getSupply_detail().getPro_address());
                str_province = detailModel.getSupply_detail().getProvince();
                str_city = detailModel.getSupply_detail().getCity();
                str_district = detailModel.getSupply_detail().getDistrict();

                others.setText(detailModel.getSupply_detail().getQua_mark());
                // Shows the stored names separated by spaces, unlike the address dialog, which
                // joins them without separators.
                tPlace.setText(str_province+" "+str_city+" "+str_district);

                adapter_qu.clear();
                adapter_qu.addAll(detailModel.getQuality_detail());

                params_supply_id = detailModel.getSupply_detail().getSupply_id();

                //根据接口item的顺序
                params_id="";
                params_value="";
                // Rebuilds params_id and params_value from the server's existing standards, so
                // saving without opening QualityActivity resends them unchanged.
                for (int i=0;i<detailModel.getQuality_detail().size();i++){
                    params_id = params_id + detailModel.getQuality_detail().get(i).getQuality_type_id()+",";
                    params_value = params_value + detailModel.getQuality_detail().get(i).getQuality_value()+",";
                }

                tQuality.setText("修改质量标准");

                // Copies the details into the static list so getDataQuality can match them and
                // onDataSynEvent can redisplay them.
                ls_qu_detail.clear();
                ls_qu_detail.addAll(detailModel.getQuality_detail());

                // Loads the sub-category's standards into ls_qu, and in edit mode marks the
                // existing ones in myselectPosSet.
                getDataQuality(params_cate_id2);//获取质量标准

                // Marks quality data ready even before getDataQuality answers.
                tag_isqu=1;

            }
            @Override
            public void onError(Throwable e) {
                // Failures are only logged. No toast is shown here.
                Log.e("FindSupplyDetailActiv",String.valueOf(e.getMessage()));
                if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    if (e instanceof ApiException) {
                    }
                }
            }
        },"detail2", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
    }

    @OnClick({R.id.title_back, R.id.bt, R.id.pro_class, R.id.place, R.id.pro_quality})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt:
                // Checks run in order: quantity, then price, then either origin or manufacturer
                // depending on the category name, then the non-null category, region and quality
                // ids. An empty price with a filled quantity shows only the price message.
                if(!TextUtils.isEmpty(numSupply.getText().toString())) {
                    if(!TextUtils.isEmpty(numPrice.getText().toString())) {
                        if ("小麦".equals(str_cate2) || "玉米".equals(str_cate2)) {
                            if (!TextUtils.isEmpty(numPlace.getText().toString())) {
                                // params_id becomes null again whenever the sub-category changes,
                                // so a new category's quality standards must be picked before
                                // saving.
                                if (params_cate_id2 == null || str_province == null || str_city == null || str_district == null || params_id == null) {
                                    ToastUtils.getInstance().toastShow("请完善信息");
                                } else {
                                    submit();
                                }
                            } else {
                                ToastUtils.getInstance().toastShow("请输入产地");
                            }
                        } else {
                            if(!TextUtils.isEmpty(cj.getText().toString())) {
                                if (params_cate_id2 == null || str_province == null || str_city == null || str_district == null || params_id == null) {
                                    ToastUtils.getInstance().toastShow("请完善信息");
                                } else {
                                    submit();
                                }
                            } else {
                                ToastUtils.getInstance().toastShow("请输入厂家");
                            }
                        }
                    }else {
                        ToastUtils.getInstance().toastShow("请输入单价");
                    }
                }else {
                    ToastUtils.getInstance().toastShow("请输入供应数量");
                }

                break;
            case R.id.pro_class:
                // When categories are already loaded the picker opens directly. Otherwise
                // getDataCate2(true) fetches them and opens the picker from its success callback.
                if(ls_cate.size()>0) {
                    showDialog();
                }else {
                    getDataCate2(true);//无数据，再次获取
                }
                showDialog();
                break;
            case R.id.place:
                dialog2.show();
                break;
            case R.id.pro_quality:
                // The quality screen opens only after a sub-category is chosen, the fetch has
                // finished and at least one standard exists.
                if (params_cate_id2 == null) {
                    ToastUtils.getInstance().toastShow("请先选择品类");
                } else if (tag_isqu == 0) {

                    ToastUtils.getInstance().toastShow("质量数据加载中，请稍候");

                } else {
                    if (ls_qu.size() > 0) {
                        Intent intent = new Intent(this, QualityActivity.class);
                        // ls_qu is passed as a Serializable extra under request code 1, which
                        // onActivityResult handles.
                        intent.putExtra("list", (Serializable) ls_qu);
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.getInstance().toastShow("该品类暂无质量标准");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request code 1 replaces the quality ids and values. A
        // cancelled result keeps the previous ones.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 1:
                    params_id=data.getStringExtra("params_id");
                    params_value=data.getStringExtra("params_value");
                    tQuality.setText("修改质量标准");
                    break;
            }
        }
    }

    /**
     * Builds the request from the form. Required text fields are always sent, and the ids, region
     * names, quality strings and remark are sent only when set.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        if(UserInfoUtils.getInstance().getUserId()!=null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if(params_supply_id!=null) {
            params.put("supply_id", params_supply_id);
        }
        if(params_cate_id!=null) {
            params.put("category_id", params_cate_id);
        }
        if(params_cate_id2!=null) {
            params.put("sub_category_id", params_cate_id2);
        }
        params.put("mass", numSupply.getText().toString());
        params.put("price", numPrice.getText().toString());

        // Sends exactly one of pro_address or pro_company, chosen by the same category-name test
        // used in validation.
        if ("小麦".equals(str_cate2) || "玉米".equals(str_cate2)) {
            params.put("pro_address", numPlace.getText().toString());
        }else {
            params.put("pro_company", cj.getText().toString());
        }
        if(str_province!=null) {
            params.put("province", str_province);
        }
        if(str_city!=null) {
            params.put("city", str_city);
        }
        if(str_district!=null) {
            params.put("district", str_district);
        }
        if(params_id!=null) {
            params.put("quality_type_ids", params_id);
        }
        if(params_value!=null) {
            params.put("quality_values", params_value);
        }
        if(!TextUtils.isEmpty(others.getText().toString())) {
            params.put("qua_mark", others.getText().toString());
        }

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().supplyEdit(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {

                // Edit mode also posts FindSupplyDetailEvent. Both modes post
                // MyReleaseActivityEvent("1") and HomeFragmentRefreshEvent.
                if(type==2) {
                    EventBus.getDefault().post(new FindSupplyDetailEvent());
                    EventBus.getDefault().post(new MyReleaseActivityEvent("1"));//刷新
                }else {
                    EventBus.getDefault().post(new MyReleaseActivityEvent("1"));//刷新
                }

                EventBus.getDefault().post(new HomeFragmentRefreshEvent());

                // Confirming the dialog sets RESULT_OK and finishes the screen. Its title reflects
                // whether this was an edit or a new listing.
                new SweetAlertDialog(ReleaseSupplyActivity.this, 2) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        ReleaseSupplyActivity.this.setResult(RESULT_OK);
                        ReleaseSupplyActivity.this.finish();
                    }
                }.setConfirmText("返回").setTitleText(type==2?"修改成功":"发布成功").setTiming(2000).show();
            }
        }, "supplyEdit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,true);
    }

    /**
     * Builds a fresh Selector on each call over the loaded ls_cate. Depth 0 lists the categories,
     * and depth 1 lists the node list of the category at the tapped position.
     */
    private void showDialog() {

        Selector selector = new Selector(this,deep);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                ls2.clear();
                switch (currentDeep){
                    case 0:
                        ls2.addAll(ls_cate);
                        break;
                    case 1:
                        ls2.addAll(ls_cate.get(position).getNode());
                        break;
                }
                receiver.send(ls2);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The last selected item is the sub-category and the first is the top category, so
                // with two levels the picks at positions 0 and 1 give params_cate_id and
                // params_cate_id2.
                String sub=""+selectAbles.get(selectAbles.size()-1).getId();
                // Standards belong to a sub-category, so those picked for another one are dropped.
                if (!sub.equals(params_cate_id2)) {
                    params_id=null;
                    params_value=null;
                    ls_qu_detail.clear();
                    myselectPosSet.clear();
                    adapter_qu.clear();
                }
                // Assigned after the comparison above, so the reset only happens when the choice
                // really differs.
                params_cate_id2=sub;
                params_cate_id=""+selectAbles.get(0).getId();
                str_cate2=selectAbles.get(selectAbles.size()-1).getName();
                tCate.setText(str_cate2);
                dialog.dismiss();

                // Every pick refetches standards, which also resets ls_qu for the new
                // sub-category.
                getDataQuality(params_cate_id2);//获取质量标准

                // Shows the origin row for the two named categories and the manufacturer row for
                // all others, matching the fields the button handler checks.
                if (str_cate2.equals("小麦") || str_cate2.equals("玉米")) {
                    re_cd.setVisibility(View.VISIBLE);
                    re_cj.setVisibility(View.GONE);
                }else {
                    re_cd.setVisibility(View.GONE);
                    re_cj.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.init(this,selector);
        dialog.show();
    }

    /**
     * Replaces ls_cate with the server's categories. When isshow is true the picker opens once
     * they arrive. On error a toast appears only when the network is unavailable.
     */
    private void getDataCate2(final boolean isshow) {
        Observable<HttpResult<List<CategoryModel>>> ob = Api.getDefault().category();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CategoryModel>>(this) {
            @Override
            protected void _onNext(List<CategoryModel> ls) {
                ls_cate.clear();
                ls_cate.addAll(ls);
                if(isshow) {
                    showDialog();
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                e.printStackTrace();
                if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    if (e instanceof ApiException) {
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请检查网络");
                }
            }
        },"category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true,true,false);
    }

    /**
     * The request reads the params_cate_id2 field, and both callers also pass that same field as
     * the argument.
     */
    private void getDataQuality(String category_id) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", params_cate_id2);
        Observable<HttpResult<List<DetailModel.QualityDetailBean>>> ob = Api.getDefault().categoryQuality(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<DetailModel.QualityDetailBean>>(this) {
            @Override
            protected void _onNext(List<DetailModel.QualityDetailBean> ls) {
                // Replaces ls_qu with the standards of the current sub-category.
                ls_qu.clear();
                ls_qu.addAll(ls);

                tag_isqu=1;

                // For each existing detail, the index of every standard with the same quality type
                // id goes into myselectPosSet. Existing ids [5] against standards [2, 5, 9] add
                // index 1.
                if(type==2) {

                    for (int i=0;i<ls_qu_detail.size();i++){
                        for (int j=0;j<ls_qu.size();j++){
                            if(ls_qu.get(j).getQuality_type_id().equals(ls_qu_detail.get(i).getQuality_type_id())){

                                myselectPosSet.add(j);

                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On failure the flag is still set and ls_qu is emptied, so the quality button
                // reports that no standards exist instead of waiting forever.
                tag_isqu=1;
                ls_qu.clear();
                e.printStackTrace();
                if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    if (e instanceof ApiException) {
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请检查网络");
                }
            }
        },"categoryQuality", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
    }

    /**
     * Runs on the main thread and redisplays the static ls_qu_detail list in the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ReleaseSupplyEvent event){

        adapter_qu.clear();
        adapter_qu.addAll(ls_qu_detail);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
