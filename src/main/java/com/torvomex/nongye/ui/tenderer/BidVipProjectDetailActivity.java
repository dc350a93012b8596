/*
 * Shows one tender project's details and lets the user submit a bid on it. initData reads the
 * "type" and "invite_tenders_id" extras and prefills the form from values held by MyApplication.
 * It then loads the project record and the package categories from the server and builds the
 * option pickers. The pickers, the area selector and the map screen's result write into shared
 * fields (param_pack_id, param_invoice_id, str_province/str_city/str_district, the coordinates).
 * requestSubmit reads those fields, and it is reached only after every required field is
 * non-empty.
 */
package com.torvomex.nongye.ui.tenderer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.cates.PackageCategoryModel;
import com.torvomex.nongye.models.invite.InviteDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.GpsLocationActivity;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 投标项目详情
 */
public class BidVipProjectDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_connec_name)
    EditText etConnecName;
    @BindView(R.id.et_connec_phone)
    EditText etConnecPhone;
    @BindView(R.id.et_original_address)
    EditText etOriginalAddress;
    @BindView(R.id.rl_choose_area)
    RelativeLayout rlChooseArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_arrive_price)
    EditText etArrivePrice;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.rl_choose_pack_type)
    RelativeLayout rlChoosePackType;
    @BindView(R.id.tv_pack_type)
    TextView tvPackType;
    @BindView(R.id.rl_choose_pay_time)
    RelativeLayout rlChoosePayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.rl_choose_invoice)
    RelativeLayout rlChooseInvoice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.tv_history_count)
    TextView tv_history_count;
    @BindView(R.id.iv_go_shop)
    ImageView iv_go_shop;
    @BindView(R.id.tv_detailed_number)
    TextView tvDetailedNumber;
    @BindView(R.id.tv_detailed_catename)
    TextView tvDetailedCatename;
    @BindView(R.id.tv_detailed_price)
    TextView tvDetailedPrice;
    @BindView(R.id.tv_detailed_quality)
    TextView tvDetailedQuality;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_detailed_time)
    TextView tvDetailedTime;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.iv_next5)
    ImageView ivNext5;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.fb_btn)
    FancyButton fbBtn;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    @BindView(R.id.iv_next6)
    ImageView ivNext6;
    @BindView(R.id.tv_star5)
    TextView tvStar5;
    @BindView(R.id.tv_tip5)
    TextView tvTip5;
    @BindView(R.id.iv_next7)
    ImageView ivNext7;
    @BindView(R.id.iv_jmzx)
    ImageView ivJmzx;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_star6)
    TextView tvStar6;
    @BindView(R.id.tv_tip6)
    TextView tvTip6;
    @BindView(R.id.iv_next8)
    ImageView ivNext8;
    @BindView(R.id.tv_star7)
    TextView tvStar7;
    @BindView(R.id.tv_tip7)
    TextView tvTip7;
    @BindView(R.id.tv_star8)
    TextView tvStar8;
    @BindView(R.id.tv_tip8)
    TextView tvTip8;
    @BindView(R.id.iv_cer_icon)
    ImageView ivCerIcon;
    @BindView(R.id.tv_cer_name)
    TextView tvCerName;
    @BindView(R.id.rl_cer)
    RelativeLayout rl_cer;
    @BindView(R.id.tv_cer_content)
    TextView tvCerContent;

    /**
     * Launch mode taken from the "type" extra; an empty value or "2" selects the VIP variant of
     * the screen in initData.
     */
    private String type;
    private OptionsPickerView optionsPickerView;
    private OptionsPickerView invoicePickerView;
    private OptionsPickerView datePickerView;
    private List<City> cityModels = new ArrayList<>();
    /**
     * Package category id chosen in the package picker; it stays empty until a selection is made,
     * which blocks submission.
     */
    String param_pack_id = "";
    /**
     * Invoice choice as a one-based index string, set only by the invoice picker; empty blocks
     * submission.
     */
    String param_invoice_id = "";
    private String invite_tenders_id;
    /**
     * Region names sent with the bid; seeded from MyApplication and overwritten by the area
     * selector.
     */
    private String str_province;
    private String str_city;
    private String str_district;

    /**
     * Category titles shown by the package picker, kept in the same order as
     * goodsCategoryModelList so a picker index maps to the matching model.
     */
    private List<String> categroyList = new ArrayList<>();
    private List<String> invoiceList = new ArrayList<>();

    private List<PackageCategoryModel> goodsCategoryModelList = new ArrayList<>();
    /**
     * Payment-term labels; the picker strips the "天" suffix before the value reaches tvPayTime.
     */
    private List<String> dateList = new ArrayList<>();
    private String poiName;
    /**
     * Coordinates sent with the bid; seeded from MyApplication and replaced by the map screen's
     * result.
     */
    private String companyLongitude;
    private String companyLatitude;
    /**
     * Detail record from the server; stays null until getData succeeds, so share and call are
     * ignored before then.
     */
    private InviteDetailModel model;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView because it looks views up in the inflated
        // layout, and initData must come last because it writes into the bound views.
        setContentView(R.layout.activity_bid_vip_project_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        invite_tenders_id = getIntent().getStringExtra("invite_tenders_id");
        tvTitle.setText("VIP项目详情");
        // An empty type or "2" keeps the VIP title and shows the certification row; any other
        // value switches the title and hides ivCheck instead.
        if (isEmpty(type) || type.equals("2")) {
            rl_cer.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("项目详情");
            ivCheck.setVisibility(View.GONE);
        }
        // Draws a white 2px border and horizontal padding on the level badge; its text and colour
        // are filled later from the detail record.
        fbBtn.setBorderColor(Color.parseColor("#ffffff"));
        fbBtn.setBorderWidth(2);
        fbBtn.setPadding(10, 0, 10, 0);
        // The defaults come from the app-wide location values and are sent unchanged unless the
        // user picks another area or returns from the map screen.
        str_province = MyApplication.getInstances().getProvince();
        str_city = MyApplication.getInstances().getCity();
        str_district = MyApplication.getInstances().getdistrict();
        companyLongitude = MyApplication.getInstances().getLongitude();
        companyLatitude = MyApplication.getInstances().getAtitude();
        address = MyApplication.getInstances().getAddress();
        EventBus.getDefault().register(this);
        // Loads every City row into memory once, and getDataAddress filters this list for each
        // selector level.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        // The three names are joined without separators here, whereas the area selector writes
        // them separated by spaces.
        tvArea.setText(str_province + str_city + str_district);
        etOriginalAddress.setText(address);
        if (!TextUtils.isEmpty(MyApplication.getInstances().getCompanyName())) {
            etName.setText(MyApplication.getInstances().getCompanyName());
        }
        if (!TextUtils.isEmpty(MyApplication.getInstances().getRealName())) {
            etConnecName.setText(MyApplication.getInstances().getRealName());
        }
        if (!TextUtils.isEmpty(MyApplication.getInstances().getPhone())) {
            etConnecPhone.setText(MyApplication.getInstances().getPhone());
        }
        // The invoice and date lists are filled before their pickers are built below, because
        // those pickers are created right away from these lists.
        invoiceList.add("电子发票");
        invoiceList.add("纸质发票");
        invoiceList.add("不开发票");
        dateList.add("3天");
        dateList.add("7天");
        dateList.add("10天");
        dateList.add("15天");
        dateList.add("30天");
        // getData and getProduceCate return before their responses arrive. The package picker is
        // therefore built later, inside the category callback, while the invoice and date pickers
        // are built immediately.
        getData();
        getProduceCate();
        initinvoiceDialog();
        initdateDialog();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("invite_tenders_id", invite_tenders_id);
        Observable<HttpResult<List<InviteDetailModel>>> ob = Api.getDefault().invite_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<InviteDetailModel>>(this) {
            @Override
            protected void _onNext(List<InviteDetailModel> ls) {
                // Only the first element of the returned list is read.
                model = ls.get(0);
                tv_history_count.setText("历史招标：" + model.getHistory_count());
                tvCompanyName.setText(model.getShop_name());
                // A usertype of "2" shows the company icon; every other value shows the personal
                // icon.
                if (model.getUsertype().equals("2")) {
                    //公司
                    ivPerson.setImageResource(R.mipmap.firm_selected);
                } else {
                    ivPerson.setImageResource(R.mipmap.personage);
                }

                // A user_vip_status of "0" shows the disabled VIP icon; any other value shows the
                // active one.
                if (model.getUser_vip_status().equals("0")) {
                    //未开通vip
                    ivVip.setImageResource(R.mipmap.vip_disable);
                } else {
                    ivVip.setImageResource(R.mipmap.vip_selected);
                }


                if (!TextUtils.isEmpty(model.getLevel_title())) {
                    fbBtn.setText(model.getLevel_title());
                } else {
                    fbBtn.setVisibility(View.GONE);
                }
                // This check runs after the level-title check, so it decides fbBtn's final
                // visibility. Shop status "1" shows the badge even if the level title was empty,
                // and any other or empty status hides both the shop link and the badge.
                if (!TextUtils.isEmpty(model.getShop_status())) {
                    if (model.getShop_status().equals("1")) {
                        //有门店
                        iv_go_shop.setVisibility(View.VISIBLE);
                        fbBtn.setVisibility(View.VISIBLE);
                    } else {
                        iv_go_shop.setVisibility(View.GONE);
                        fbBtn.setVisibility(View.GONE);
                    }
                } else {
                    iv_go_shop.setVisibility(View.GONE);
                    fbBtn.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.getLevel_color())) {
                    // The server value is prefixed with "#", so "f24230" becomes "#f24230".
                    // Color.parseColor throws IllegalArgumentException for text that is not a
                    // valid colour.
                    fbBtn.setTextColor(Color.parseColor("#" + model.getLevel_color()));
                }
                tvDetailedCatename.setText(model.getCategory_name());
                tvDetailedNumber.setText(model.getNumber());
                tvDetailedPrice.setText(model.getUnit_price());
                tvDetailedQuality.setText(model.getQuality());
                tvDetailedAddress.setText(model.getAddress());
                // Shows the period as begin time and end time joined by a long dash.
                tvDetailedTime.setText(model.getBegin_time() + "——" + model.getEnd_time());
                // Loads the official profile image into ivCerIcon with the circular transform from
                // GlideUtils.
                Glide.with(BidVipProjectDetailActivity.this).load(model.getOfficial_profile()).apply(GlideUtils.getInstance().applyCircle()).into(ivCerIcon);
                tvCerContent.setText(model.getTip());
                if (!TextUtils.isEmpty(model.getOfficial_name())) {
                    tvCerName.setText(model.getOfficial_name());
                }

            }
        }, "invite_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back, R.id.iv_share, R.id.iv_submit, R.id.rl_choose_area, R.id.rl_choose_pack_type, R.id.rl_choose_pay_time, R.id.rl_choose_invoice, R.id.iv_call, R.id.iv_go_shop,R.id.rl_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_share:
                if (model == null) {
                    break;
                }
                ShareManager.getInstance().init(this, model.getShare_url(), model.getShare_title(), model.getShare_desc());
                ShareManager.getInstance().share();
                break;
            case R.id.iv_submit:
                // Every required field must be non-empty before submitting. The package and
                // invoice values are checked through their id fields, so a picker selection is
                // required, while the remark is optional.
                if (isEmpty(etName.getText().toString()) ||
                        isEmpty(etConnecName.getText().toString()) ||
                        isEmpty(etConnecPhone.getText().toString()) ||
                        isEmpty(etOriginalAddress.getText().toString()) ||
                        isEmpty(tvArea.getText().toString()) ||
                        isEmpty(etNumber.getText().toString()) ||
                        isEmpty(etArrivePrice.getText().toString()) ||
                        isEmpty(param_pack_id) ||
                        isEmpty(tvPayTime.getText().toString()) ||
                        isEmpty(param_invoice_id)) {
                    CommonUtils.setWorning(BidVipProjectDetailActivity.this, "请补充完整信息");
                    return;
                }
                requestSubmit();
                break;
            case R.id.rl_choose_area:
                showDialogAddress();
                break;
            case R.id.rl_choose_pack_type:
                // The package picker is null until the category request has returned, so a tap
                // before that is ignored.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                }
                break;
            case R.id.rl_choose_pay_time:
                if (datePickerView != null) {
                    datePickerView.show();
                }
                break;
            case R.id.rl_choose_invoice:
                if (invoicePickerView != null) {
                    invoicePickerView.show();
                }
                break;
            case R.id.iv_call:
                if (model == null) {
                    break;
                }
                // Dials only when the record has a contact phone; otherwise it shows a "number
                // unavailable" toast.
                if (!TextUtils.isEmpty(model.getContact_phone())) {
                    CommonUtils.getInstance().call(BidVipProjectDetailActivity.this, model.getContact_phone());

                } else {
                    ToastUtils.getInstance().toastShow("号码不可用");
                }
                break;
            case R.id.rl_location:
                // Opens the map screen with the current city as "location" and, as the search text
                // "dir", the district plus any typed address. The result comes back under request
                // code 1000.
                Intent intentLocation = new Intent(BidVipProjectDetailActivity.this, GpsLocationActivity.class);
                intentLocation.putExtra("location", str_city);
                if (!TextUtils.isEmpty(etOriginalAddress.getText())) {
                    intentLocation.putExtra("dir", str_district + etOriginalAddress.getText());
                } else {
                    intentLocation.putExtra("dir", str_district);
                }
                startActivityForResult(intentLocation, 1000);
                break;
            case R.id.iv_go_shop:
                //有门店
                Intent intent = new Intent(BidVipProjectDetailActivity.this, ShopDetailActivity.class);
                // The shop link is visible only after getData has set shop status "1", so model is
                // loaded by the time this runs.
                intent.putExtra("shop_id", model.getShop_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the bid from the form fields plus the state set by the pickers, the area selector and
     * the map result, then posts it with invite_competition.
     */
    private void requestSubmit() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("invite_tenders_id", invite_tenders_id);
        map.put("company_name", etName.getText().toString());
        map.put("contact_real_name", etConnecName.getText().toString());
        map.put("contact_phone", etConnecPhone.getText().toString());
        map.put("number", etNumber.getText().toString());
        map.put("unit_price", etArrivePrice.getText().toString());
        map.put("package_type", param_pack_id);
        // pay_time is the number of days without its unit, for example "7" after choosing "7天".
        map.put("pay_time", tvPayTime.getText().toString());
        map.put("invoice_type", param_invoice_id);
        map.put("province", str_province);
        map.put("city", str_city);
        map.put("district", str_district);
        map.put("address", etOriginalAddress.getText().toString());
        map.put("longitude", companyLongitude);
        map.put("latitude", companyLatitude);
        // The remark key is added only when text was entered, so an empty remark is left out of
        // the request.
        if (!TextUtils.isEmpty(etMark.getText().toString())) {
            map.put("remark", etMark.getText().toString());
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().invite_competition(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                // On success only a confirmation is shown; the screen stays open with its inputs
                // unchanged.
                CommonUtils.showSuccess(BidVipProjectDetailActivity.this, "发布成功");
            }
        }, "invite_competition", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getProduceCate() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type", "2");
        Observable<HttpResult<List<PackageCategoryModel>>> ob = Api.getDefault().packageCage(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<PackageCategoryModel>>(this) {
            @Override
            protected void _onNext(List<PackageCategoryModel> models) {
                // The models are appended to the kept list and their titles to categroyList in the
                // same order. The picker is then built from categroyList, so picker index i refers
                // to goodsCategoryModelList entry i.
                goodsCategoryModelList.addAll(models);
                for (int i = 0; i < models.size(); i++) {
                    categroyList.add(goodsCategoryModelList.get(i).getTitle());
                }
                initBottomDialog();
            }
        }, "packageCage", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void initBottomDialog() {
        // Single-column picker with the first entry preselected; tapping outside dismisses it.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index in categroyList and is used to read the id and title of
                // the matching model.
                param_pack_id = goodsCategoryModelList.get(options1).getId();
                tvPackType.setText(goodsCategoryModelList.get(options1).getTitle());
            }
        }).setSelectOptions(0).setOutSideCancelable(true).setCancelColor(getResources().getColor(R.color.red_f24230)).
                setSubmitColor(getResources().getColor(R.color.red_f24230)).build();
        optionsPickerView.setPicker(categroyList);
    }

    private void initinvoiceDialog() {
        invoicePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The stored id is the picked index plus one, so "纸质发票" at index 1 is sent as "2".
                param_invoice_id = (options1 + 1) + "";
                tvInvoice.setText(invoiceList.get(options1));

            }
        }).setSelectOptions(0).setOutSideCancelable(true).setCancelColor(getResources().getColor(R.color.red_f24230)).
                setSubmitColor(getResources().getColor(R.color.red_f24230)).build();
        invoicePickerView.setPicker(invoiceList);

    }

    private void initdateDialog() {
        datePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Strips the day unit so only the number is kept, for example "15天" becomes "15".
                // The submit check reads this text.
                tvPayTime.setText(dateList.get(options1).replace("天", ""));
            }
        }).setSelectOptions(0).setOutSideCancelable(true).setCancelColor(getResources().getColor(R.color.red_f24230)).
                setSubmitColor(getResources().getColor(R.color.red_f24230)).build();
        datePickerView.setPicker(dateList);
    }


    /**
     * EventBus delivers PubShopSuccessEvent posts here because initData registers this activity;
     * the body takes no action.
     */
    @Subscribe
    public void event(PubShopSuccessEvent event) {
    }

    private void showDialogAddress() {
        BottomDialog dialog_yh = new BottomDialog(this);
        // Three-level selector whose levels are filled by the province, city and district picks in
        // order.
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                // The first level always asks for children of the fixed parent id 100000. Deeper
                // levels pass the id of the item picked at the previous level.
                int dictId = preId;
                if (currentDeep == 0) {
                    dictId = 100000;
                }
                getDataAddress(currentDeep, dictId, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Joins the non-null picked names, each followed by a space, so picks A, B and C
                // give "A B C ".
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) {
                        result += selectAble.getName() + " ";
                    }
                }
                // Each level that was picked overwrites the matching region field; requestSubmit
                // sends these fields.
                if (selectAbles.get(0) != null) {
                    str_province = selectAbles.get(0).getName();
                }
                if (selectAbles.get(1) != null) {
                    str_city = selectAbles.get(1).getName();
                }
                if (selectAbles.get(2) != null) {
                    str_district = selectAbles.get(2).getName();
                }
                tvArea.setText(result);
                dialog_yh.dismiss();
            }
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();

    }

    /**
     * This field holds the list for the most recent level. A new list is filled on each request
     * and handed to the receiver.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();

    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        // With an empty city table the receiver is never called, so the selector gets no list for
        // that level.
        if (cityModels.size() > 0) {
            ls_yh = new ArrayList<>();
            for (int i = 0; i < cityModels.size(); i++) {
                // pid is stored as a string, so the numeric parent id is compared as text; a
                // parent of 100000 matches rows whose pid is "100000".
                if (cityModels.get(i).getPid().equals(preId + "")) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so backing out of the map screen leaves the coordinates and
        // address unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    //有地图定位回来的数据
                    companyLongitude = data.getStringExtra("longitude");
                    companyLatitude = data.getStringExtra("latitude");
                    poiName = data.getStringExtra("name");
                    // The address text is replaced only when the map screen returned a non-empty
                    // place name; the coordinates are replaced either way.
                    if (!TextUtils.isEmpty(poiName)) {
                        etOriginalAddress.setText(poiName);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
