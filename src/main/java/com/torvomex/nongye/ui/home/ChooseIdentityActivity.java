/*
 * Lets the user set a profile tag: gender, a personal or enterprise identity, a company type, a
 * produce-category text, an optional company name and a region, and then posts them to the server.
 * The intent's send_type chooses the flow: "change" first loads the saved tag to fill the form,
 * while any other value starts with defaults; both flows then fetch company types and produce
 * categories. Company types go to a picker whose choice comes back as a PickerOptionEvent, produce
 * categories fill a bottom dialog, and regions come from a three-level selector over the locally
 * stored City table. The activity registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.torvomex.nongye.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.ChooseIdentityViewholder;
import com.torvomex.nongye.base.ActivityManager;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PickerOptionEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.CompanyCateModel;
import com.torvomex.nongye.models.cates.GoodsCategoryModel;
import com.torvomex.nongye.models.user.ChooseIdentityEvent;
import com.torvomex.nongye.models.user.IdentityTagModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * @bref 选择标签页面
 */
public class ChooseIdentityActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.ll_gender_man)
    LinearLayout llGenderMan;
    @BindView(R.id.ll_gender_woman)
    LinearLayout llGenderWoman;
    @BindView(R.id.ll_identity_person)
    LinearLayout llIdentityPerson;
    @BindView(R.id.ll_identity_ep)
    LinearLayout llIdentityEp;
    @BindView(R.id.rl_cate)
    RelativeLayout rlCate;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.tv_star5)
    TextView tvStar5;
    @BindView(R.id.iv_gender_man)
    ImageView ivGenderMan;
    @BindView(R.id.iv_gender_woman)
    ImageView ivGenderWoman;
    @BindView(R.id.iv_identity_person)
    ImageView ivIdentityPerson;
    @BindView(R.id.iv_identity_ep)
    ImageView ivIdentityEp;
    @BindView(R.id.iv_more_3)
    ImageView ivMore3;
    @BindView(R.id.iv_more_4)
    ImageView ivMore4;
    @BindView(R.id.iv_more_5)
    ImageView ivMore5;
    @BindView(R.id.rb_submit)
    FancyButton rbSubmit;
    @BindView(R.id.tv_ep_name)
    TextView tvEpName;
    @BindView(R.id.tv_star0)
    TextView tvStar0;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.et_cate_name_new)
    EditText etCateNameNew;
    @BindView(R.id.et_ep_name)
    EditText etEpName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Id of the deepest non-null level picked in the region selector; requestSubmit does not send
     * it.
     */
    private int region_id;
    private String str_province = "";
    private String str_city = "";
    private String str_district = "";
    private String token,send_type;
    private String strCate;
    private String strCateID;
    /**
     * Category names kept in the same order as goodsCategoryModelList, because both are filled in
     * one pass in getProduceCate.
     */
    private List<String> categroyList = new ArrayList<String>();
    private List<GoodsCategoryModel> goodsCategoryModelList = new ArrayList<GoodsCategoryModel>();
    private List<String> checkList = new ArrayList<String>();

    private List<City> cityModels = new ArrayList<City>();
    /**
     * typeList and cateModels are parallel, so index i of typeList names the model at index i of
     * cateModels; the picker position in event() relies on this.
     */
    private List<String> typeList = new ArrayList<String>();
    private List<CompanyCateModel> cateModels = new ArrayList<CompanyCateModel>();


    private EasyRecyclerView dia_recyclerView;
    RecyclerArrayAdapter<String> dialogAdapter;
    /**
     * Null until getProduceCate succeeds and calls initBottomDialog, so tapping rl_cate before the
     * categories arrive does nothing.
     */
    private Dialog dialog;
    /**
     * Hawk key that the confirm handler reads to get the list of checked category names.
     */
    public static final String CHECK_TAG = "check_identity";
    public static final String CHECK_TAG_ID = "check_identity_id";
    /**
     * Both default to "1" (man, person) to match the initial selection in initData; requestSubmit
     * recomputes them from the selection state before sending.
     */
    private String strGender = "1";
    private String strIdentity = "1";
    /**
     * Stays empty until a type is picked or a saved tag is loaded, and submit refuses to send
     * while it is empty.
     */
    private String com_type_id = "";
    private IdentityTagModel identityTagModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_identity);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择标签");
        // send_type must be present: it is compared with equals here, in requestSubmit and in
        // onBackPressed.
        send_type = getIntent().getStringExtra("send_type");
        token = getIntent().getStringExtra("token");
        // Preselects man and person so the UI agrees with the defaults of strGender and
        // strIdentity.
        llGenderMan.setSelected(true);
        llIdentityPerson.setSelected(true);

        EventBus.getDefault().register(this);
        // All regions are loaded at once; getDataAddress filters this list in memory for each
        // level of the selector.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        // In "change" mode the category and type requests run only after the saved tag arrives,
        // because getUserTag starts them from its callback.
        if (send_type.equals("change")){
            topBack.setVisibility(View.VISIBLE);
            getUserTag();
        }else {
            topBack.setVisibility(View.GONE);
            getEpCate();
            getProduceCate();
        }
    }

    private void getUserTag() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<IdentityTagModel>>> ob = Api.getDefault().getUserTag(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<IdentityTagModel>>(this) {
            @Override
            protected void _onNext(List<IdentityTagModel> models) {
                // Uses only the first returned tag.
                identityTagModel = models.get(0);
                if (!TextUtils.isEmpty(identityTagModel.getCompany_name())){
                    etEpName.setText(identityTagModel.getCompany_name());
                }
                // Only the value "2" changes the selection; any other gender or identity value
                // keeps the man and person defaults.
                if (identityTagModel.getGender().equals("2")){
                    llGenderWoman.setSelected(true);
                    llGenderMan.setSelected(false);
                    strGender = "2";
                }
                if (identityTagModel.getSuppose_user_type().equals("2")){
                    llIdentityEp.setSelected(true);
                    llIdentityPerson.setSelected(false);
                    strIdentity = "2";
                    // Shows the star that marks the company name as required for enterprises.
                    tvStar0.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(identityTagModel.getProvince())){
                    str_province = identityTagModel.getProvince();
                }
                if (!TextUtils.isEmpty(identityTagModel.getCity())){
                    str_city = identityTagModel.getCity();
                }
                // Shows province and city separated by two spaces; the saved district is not
                // restored.
                tvArea.setText(str_province+"  "+str_city);

                // Restoring the type id lets the user submit again without reopening the type
                // picker.
                com_type_id = identityTagModel.getCom_type_id();
                tvType.setText(identityTagModel.getCom_type_name());
                etCateNameNew.setText(identityTagModel.getCategory_title());

                getEpCate();
                getProduceCate();
            }
        }, "getUserTag", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 获取企业类型
     */
    private void getEpCate() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<CompanyCateModel>>> ob = Api.getDefault().companyCategory(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CompanyCateModel>>(this) {
            @Override
            protected void _onNext(List<CompanyCateModel> models) {
                // Since this runs once per screen, cateModels is empty before addAll, so
                // cateModels.get(i) is the same item as models.get(i).
                cateModels.addAll(models);
                for (int i = 0; i < models.size(); i++) {
                    typeList.add(cateModels.get(i).getCom_type_name());
                }

            }
        }, "companyCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 获取农产品分类
     */
    private void getProduceCate() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<GoodsCategoryModel>>> ob = Api.getDefault().goods_type(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GoodsCategoryModel>>(this) {
            @Override
            protected void _onNext(List<GoodsCategoryModel> models) {
                goodsCategoryModelList.addAll(models);
                for (int i = 0; i < models.size(); i++) {
                    categroyList.add(goodsCategoryModelList.get(i).getName());
                }
                // The dialog is built only here, after categroyList holds the names it copies into
                // its adapter.
                initBottomDialog();

            }
        }, "companyCategory", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.ll_gender_man, R.id.ll_gender_woman, R.id.ll_identity_ep, R.id.ll_identity_person, R.id.rb_submit, R.id.rl_area, R.id.rl_cate, R.id.rl_type, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gender_man:
                // Gender and identity taps only change selection state; requestSubmit reads that
                // state at send time.
                llGenderMan.setSelected(true);
                llGenderWoman.setSelected(false);
                break;
            case R.id.ll_gender_woman:
                llGenderMan.setSelected(false);
                llGenderWoman.setSelected(true);
                break;
            case R.id.ll_identity_person:
                llIdentityPerson.setSelected(true);
                llIdentityEp.setSelected(false);

                tvStar0.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_identity_ep:
                llIdentityPerson.setSelected(false);
                llIdentityEp.setSelected(true);
                tvStar0.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_cate:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.rl_area:
                showDialogAddress();
                break;
            case R.id.rb_submit:
                // Type, category text and province are required in every case; a company name is
                // also required when the enterprise identity is selected.
                if (TextUtils.isEmpty(com_type_id)||TextUtils.isEmpty(etCateNameNew.getText().toString())||
                        TextUtils.isEmpty(str_province)){
                    CommonUtils.setWorning(this,"请补充完整信息");
                }else {
                    if (llIdentityEp.isSelected()){
                        if (TextUtils.isEmpty(etEpName.getText().toString())){
                            CommonUtils.setWorning(this,"请补充完整信息");
                        }else {
                            requestSubmit();
                        }
                    }else {
                        requestSubmit();
                    }
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_type:
                // The "choose_tag" tag is what event() filters on to take the picker's answer.
                CommonUtils.showSelectOptions(this, typeList, "choose_tag");
                break;
        }
    }

    private void requestSubmit(){
        Map<String, String> map = MapUtils.createMapWithToken();
        // Any token from the intent replaces the "token" entry of the base map.
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        if (llGenderMan.isSelected()){
            strGender = "1";
        }else {
            strGender = "2";
        }
        map.put("gender",strGender);

        if (llIdentityPerson.isSelected()){
            strIdentity = "1";
        }else {
            strIdentity = "2";
        }
        map.put("suppose_user_type",strIdentity);
        map.put("com_type_id",com_type_id);
        map.put("category_title",etCateNameNew.getText().toString());
        if (!TextUtils.isEmpty(str_province)) {
            map.put("province", str_province);
        }
        if (!TextUtils.isEmpty(str_city)) {
            map.put("city", str_city);
        }
        // The company name is sent whenever it is filled in, even when the personal identity is
        // selected.
        if (!TextUtils.isEmpty(etEpName.getText().toString())){
            map.put("company_name",etEpName.getText().toString());
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().updateUserTag(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                // In "login" and "bind" flows the result is announced with a ChooseIdentityEvent
                // carrying the flow name and the screen closes; in any other flow, such as
                // "change", a success message is shown and the screen stays open.
                if (send_type.equals("login")){
                    EventBus.getDefault().post(new ChooseIdentityEvent("login"));
                    finish();
                }else if (send_type.equals("bind")){
                    EventBus.getDefault().post(new ChooseIdentityEvent("bind"));
                    finish();
                }else {
                    CommonUtils.showSuccess(ChooseIdentityActivity.this,"修改成功");
                }

            }
        }, "updateUserTag", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Reused for every level: getDataAddress clears it and refills it before each send.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();

    private void showDialogAddress() {
        final BottomDialog dialog_yh = new BottomDialog(this);
        // Three levels: province, city and district.
        Selector selector = new Selector(this, 3);
        DataProvider DataProvider = new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                // top level starts from the root region id
                if (currentDeep == 0) {
                    preId = 100000;
                }
                getDataAddress(currentDeep, preId, position, receiver);
            }
        };
        selector.setDataProvider(DataProvider);
        SelectedListener listener = new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Joins the names of the non-null levels, each followed by a space, for display in
                // tvArea.
                String str = "";
                for (ISelectAble address : selectAbles) {
                    if (address != null) {
                        str += address.getName() + " ";
                    }
                }
                // Slots 0 to 2 are read by index and a null slot is skipped, so a level left
                // unpicked keeps its earlier value in str_province, str_city or str_district.
                if (selectAbles.get(0) != null) {
                    str_province = selectAbles.get(0).getName();
                }
                if (selectAbles.get(1) != null) {
                    str_city = selectAbles.get(1).getName();
                }
                if (selectAbles.get(2) != null) {
                    str_district = selectAbles.get(2).getName();
                }

                // Walks from the last slot back to find the deepest level picked; with province
                // and city picked and district null, region_id becomes the city's id.
                for (int k = selectAbles.size() - 1; k >= 0; k--) {
                    if (selectAbles.get(k) != null) {
                        region_id = selectAbles.get(k).getId();
                        break;
                    }
                }

                tvArea.setText(str);
                dialog_yh.dismiss();

            }
        };
        selector.setSelectedListener(listener);
        dialog_yh.init(this, selector);
        dialog_yh.show();
    }

    /**
     * Returns the regions whose pid string equals preId, for example every City with pid "100000"
     * at the top level. When cityModels is empty, nothing is sent to the receiver.
     */
    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals("" + preId)) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }

    }

    private void initBottomDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        TextView cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        dia_recyclerView = (EasyRecyclerView) view.findViewById(R.id.easyrecycleview_dialog);
        dia_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built by ChooseIdentityViewholder.
        dia_recyclerView.setAdapter(dialogAdapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseIdentityViewholder(parent);
            }
        });
        dialogAdapter.addAll(categroyList);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strCate = "";
                strCateID = "";
                // This local list hides the field of the same name; it is read fresh from Hawk on
                // every confirm.
                List<String> checkList = (List<String>) Hawk.get(CHECK_TAG);

                // Joins names with "/" and matching ids with ",", leaving no separator after the
                // last entry: checked names "A" and "B" with ids 3 and 7 give strCate "A/B" and
                // strCateID "3,7". A name that matches several models adds each of their ids.
                if (checkList != null && checkList.size() > 0) {
                    for (int i = 0; i < checkList.size(); i++) {
                        if (i == checkList.size() - 1) {
                            strCate += checkList.get(i);
                            for (int j = 0; j < goodsCategoryModelList.size(); j++) {
                                if (goodsCategoryModelList.get(j).getName().equals(checkList.get(i))) {
                                    strCateID += goodsCategoryModelList.get(j).getId();
                                }
                            }
                        } else {
                            strCate += checkList.get(i) + "/";
                            for (int j = 0; j < goodsCategoryModelList.size(); j++) {
                                if (goodsCategoryModelList.get(j).getName().equals(checkList.get(i))) {
                                    strCateID += goodsCategoryModelList.get(j).getId() + ",";
                                }
                            }
                        }
                    }
                }

                Log.d("flag", "onClick: " + strCateID);
                // Only the joined names are shown here; requestSubmit sends the text of
                // etCateNameNew as category_title, not strCate or strCateID.
                tvCate.setText(strCate);
                dialog.dismiss();
            }
        });
        // Docks the dialog to the bottom of the screen at full width, with the menu animation
        // style.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Receives the choice from the picker opened on rl_type. The event's position indexes typeList
     * and cateModels together, so the label shown and the id sent name the same company type.
     */
    @Subscribe
    public void event(PickerOptionEvent optionEvent){
        if (optionEvent.getType().equals("choose_tag")){
            tvType.setText(typeList.get(optionEvent.getPosition()));
            com_type_id = cateModels.get(optionEvent.getPosition()).getCom_type_id();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Outside "change" mode there is no back button in the layout, so a system back press
        // clears all activities held by ActivityManager as well as closing this one.
        if (!send_type.equals("change")){
            ActivityManager.getInstance().removeAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so this activity stops receiving picker events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
