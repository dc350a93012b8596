/*
 * Presents a form for publishing a new vehicle listing, or editing an existing one when the
 * launching intent carries type 2. initData builds the dialogs and prefills the form, from the
 * driver profile for a new listing or from the listing's details in edit mode. Four single-level
 * selector dialogs load their options from the server and store the chosen ids. The two address
 * dialogs store departure and destination names. The main button checks the required fields, then
 * submit posts everything to carPub, broadcasts refresh events over EventBus and closes with
 * RESULT_OK once the success dialog is confirmed.
 */
package com.torvomex.nongye.ui.person.myrelaese;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.CarDetailEvent;
import com.torvomex.nongye.event.HomeFragmentRefreshEvent;
import com.torvomex.nongye.eventbus.MyReleaseActivityEvent;
import com.torvomex.nongye.retrofit.enity.CarCategoryModel;
import com.torvomex.nongye.retrofit.enity.CarDetailModel;
import com.torvomex.nongye.retrofit.enity.CarLengthModel;
import com.torvomex.nongye.retrofit.enity.CarPlateModel;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
import com.torvomex.nongye.retrofit.enity.GetDriverModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class ReleaseCarActivity extends BaseActivity {

	@BindView(R.id.t_cate)
	TextView tCate;
	@BindView(R.id.et_zdzz)
	EditText etZdzz;
	@BindView(R.id.et_price)
	EditText etPrice;
	@BindView(R.id.others)
	EditText others;
	@BindView(R.id.t_place1)
	TextView tPlace1;
	@BindView(R.id.t_place2)
	TextView tPlace2;
	@BindView(R.id.bt)
	FancyButton bt;
	@BindView(R.id.t_cplx)
	TextView tCplx;
	@BindView(R.id.et_numcp)
	EditText etNumcp;
	@BindView(R.id.t_cartype)
	TextView tCartype;
	@BindView(R.id.t_carlength)
	TextView tCarlength;
	@BindView(R.id.title_text)
	TextView tv_title;

	/**
	 * One bottom sheet is created per picker in initData and reused; each open re-initialises it
	 * with a fresh Selector.
	 */
	private BottomDialog dialog_cate;
	private BottomDialog dialog_cp;
	private BottomDialog dialog_cartype;
	private BottomDialog dialog_carlength;
	/**
	 * Holds the last option list received for each picker; every non-empty response clears and
	 * refills it before it is handed to the selector.
	 */
	private List<ISelectAble> ls_cate = new ArrayList<>();
	private List<ISelectAble> ls_cp = new ArrayList<>();
	private List<ISelectAble> ls_cartype = new ArrayList<>();
	private List<ISelectAble> ls_carlength = new ArrayList<>();
	/**
	 * The params_* fields hold server ids sent on submit, and the str_* fields hold display names.
	 * Null means nothing was chosen or loaded, and submit then omits the key or the validation in
	 * onViewClicked rejects the form.
	 */
	private String params_cate_id = null;
	private String str_cate = null;
	private String params_cartype = null;
	private String str_cartype = null;
	private String params_carlength = null;
	private String str_carlength = null;
	/**
	 * Plate type id: it is the first field validation checks, and getDriver never prefills it, so
	 * a new listing needs an explicit pick.
	 */
	private String params_cp = null;
	private String str_cp = null;
	/**
	 * Set only from the loaded listing in edit mode; submit adds car_id only when it is non-null,
	 * which separates editing from publishing in the same carPub call.
	 */
	private String params_car_id = null;
	/**
	 * The address listeners store both ids and names, but submit sends only the names
	 * (str_province and the others) for departure and destination.
	 */
	private String params_province_id = null;
	private String str_province = null;
	private String params_city_id = null;
	private String str_city = null;
	private String params_district_id = null;
	private String str_district = null;
	private String params_province_id2 = null;
	private String str_province2 = null;
	private String params_city_id2 = null;
	private String str_city2 = null;
	private String params_district_id2 = null;
	private String str_district2 = null;
	private BottomDialog2 dialog_place1;
	private BottomDialog2 dialog_place2;
	/**
	 * Mode read from the intent extra "type", defaulting to 1; 2 switches to edit mode (different
	 * title and button text, details loaded by id, extra CarDetailEvent on success), and any other
	 * value prefills from the driver profile.
	 */
	private int type = 1;
	/**
	 * Listing id sent as car_id when loading details; stays "0" unless edit mode replaces it with
	 * the intent extra "id".
	 */
	private String id_car = "0";
	/**
	 * Last listing loaded in edit mode; submit reads the id copied into params_car_id, not this
	 * object.
	 */
	private CarDetailModel carDetailModel;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recar);
		ButterKnife.bind(this);
		StatusBarUtil.setColor(this,getResources().getColor(R.color.color_primary),0);
		initData();
	}

	@Override
	protected void initData() {
		type = getIntent().getIntExtra("type",1);
		dialog_cate = new BottomDialog(this);
		dialog_cp = new BottomDialog(this);
		dialog_cartype = new BottomDialog(this);
		dialog_carlength = new BottomDialog(this);
		//出发地
		dialog_place1 = new BottomDialog2(this);
		// Null levels become empty strings so the equals check below cannot throw. When province
		// and city share a name, the province is dropped from the label: province "A", city "A",
		// county "B" shows "AB" rather than "AAB".
		dialog_place1.setOnAddressSelectedListener(new OnAddressSelectedListener() {
			@Override
			public void onAddressSelected(Province province, City city, County county, Street street) {
				params_province_id = province == null?"":province.id+"";
				params_city_id = city == null?"" : city.id + "";
				params_district_id = county == null?"":county.id+"";
				str_province = province == null?"":province.name+"";
				str_city = city==null?"":city.name+"";
				str_district = county==null?"":county.name+"";
				if(str_province.equals(str_city)){
					tPlace1.setText((city == null?"":city.name+"") + (county==null?"":county.name+""));
				}else{
					tPlace1.setText((province == null? "" :province.name+"") + (city == null?"":city.name+"")+(county==null?"":county.name+""));
				}
				dialog_place1.dismiss();
			}
		});
		//目的地
		dialog_place2 = new BottomDialog2(this);
		// Same handling as the departure listener, writing the *2 fields and the tPlace2 label
		// instead.
		dialog_place2.setOnAddressSelectedListener(new OnAddressSelectedListener() {
			@Override
			public void onAddressSelected(Province province, City city, County county, Street street) {
				params_province_id2 = province == null?"":province.id+"";
				params_city_id2 = city == null?"" : city.id + "";
				params_district_id2 = county == null?"":county.id+"";
				str_province2 = province == null?"":province.name+"";
				str_city2 = city==null?"":city.name+"";
				str_district2 = county==null?"":county.name+"";
				if(str_province2.equals(str_city2)){
					tPlace2.setText((city == null?"":city.name+"") + (county==null?"":county.name+""));
				}else{
					tPlace2.setText((province == null? "" :province.name+"") + (city == null?"":city.name+"")+(county==null?"":county.name+""));
				}
				dialog_place2.dismiss();
			}
		});
		// The driver-profile prefill is skipped in edit mode so it cannot overwrite the listing's
		// own values, which getDataEdit loads instead.
		if (type != 2)
			getDriver();
		if(type==2){
			id_car = getIntent().getStringExtra("id");
			bt.setText("保存");
			tv_title.setText("修改车源");
			getDataEdit();
		}
	}

	/**
	 * Requests the listing's details with is_edit set to 1 and copies the first returned item into
	 * the form; an empty list leaves every field untouched.
	 */
	private void getDataEdit() {
		Map<String,String> params = new HashMap<>();
		if (UserInfoUtils.getInstance().getUserId() != null)
			params.put("user_id", UserInfoUtils.getInstance().getUserId());
		params.put("car_id",id_car);
		params.put("is_edit","1");
		Observable<HttpResult<List<CarDetailModel>>> ob = Api.getDefault().carDetail(params);
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarDetailModel>>(this){
			@Override
			protected void _onNext(List<CarDetailModel> ls) {
				if(ls.size()>0){
					carDetailModel = ls.get(0);
					// The category and place names are skipped when they equal "不限", so that value
					// never reaches a label or the str_* fields. The place names are stored even
					// though the place labels are not filled here, so saving without reopening the
					// address pickers resends the original places.
					if(carDetailModel.getCategory_name() != null && !carDetailModel.getCategory_name().equals("不限")){
						params_cate_id = carDetailModel.getCategory_id();
						tCate.setText(carDetailModel.getCategory_name());
					}
					if(carDetailModel.getSource_province() != null && !carDetailModel.getSource_province().equals("不限")){
						str_province = carDetailModel.getSource_province()+"";
					}
					if(carDetailModel.getSource_city() != null && !carDetailModel.getSource_city().equals("不限")){
						str_city = carDetailModel.getSource_city()+"";
					}
					if(carDetailModel.getSource_district() != null && !carDetailModel.getSource_district().equals("不限")){
						str_district = carDetailModel.getSource_district()+"";
					}
					if(carDetailModel.getDestination_province() != null && !carDetailModel.getDestination_province().equals("不限")){
						str_province2 = carDetailModel.getDestination_province()+"";
					}
					if(carDetailModel.getDestination_city() != null && !carDetailModel.getDestination_city().equals("不限")){
						str_city2 = carDetailModel.getDestination_city()+"";
					}
					if(carDetailModel.getDestination_district() != null && !carDetailModel.getDestination_district().equals("不限")){
						str_district2 = carDetailModel.getDestination_district()+"";
					}
					// Plate type, car type and car length are taken only when their id is
					// non-null, which keeps the id and the label text paired.
					if(carDetailModel.getCar_plate_id() != null){
						params_cp = carDetailModel.getCar_plate_id();
						tCplx.setText(carDetailModel.getCar_plate_type());
					}
					if(carDetailModel.getPlate_number() != null)
						etNumcp.setText(carDetailModel.getPlate_number());
					if(carDetailModel.getCar_type_id() != null){
						params_cartype = carDetailModel.getCar_type_id();
						tCartype.setText(carDetailModel.getCar_type_name());
					}
					if(carDetailModel.getCar_length_id() != null){
						params_carlength = carDetailModel.getCar_length_id();
						tCarlength.setText(carDetailModel.getCar_length_value());
					}
					if(carDetailModel.getPay_load() != null){
						etZdzz.setText(carDetailModel.getPay_load());
					}
					if(carDetailModel.getExpect_freight() != null)
						etPrice.setText(carDetailModel.getExpect_freight());
					if(carDetailModel.getNote() != null)
					others.setText(carDetailModel.getNote());
					// Assigned unconditionally, so from here on submit includes car_id and the
					// server receives an edit of this listing.
					params_car_id = carDetailModel.getCar_id();
				}
			}
		},"carDetail2", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
	}

	@OnClick({R.id.title_back , R.id.bt, R.id.pro_class,R.id.place1,R.id.place2,R.id.cplx,R.id.cartype,R.id.carlength})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			// Checks run in a fixed order (plate type, plate number, car type, car length, maximum
			// load), and only the first missing one is reported as a toast. Price, note, category
			// and places are optional, so submit runs once these five are present.
			case R.id.bt:
				if(params_cp != null){
					if(!TextUtils.isEmpty(etNumcp.getText().toString())){
						if(params_cartype != null){
							if(params_carlength != null){
								if(TextUtils.isEmpty(etZdzz.getText().toString()))
									ToastUtils.getInstance().toastShow("请填写最大载重");
								else
								submit();
							}else
							ToastUtils.getInstance().toastShow("请选择车长");
						}else
						ToastUtils.getInstance().toastShow("请选择车型");
					}else
					ToastUtils.getInstance().toastShow("请输入车牌号");
				}else
				ToastUtils.getInstance().toastShow("请选择车牌类型");
				break;
			case R.id.pro_class:
				showDialogCate();
				//进行展示dialog_cate
				break;
			case R.id.place1:
				//地点展示
				dialog_place1.show();
				break;
			case R.id.place2:
				//地点展示
				dialog_place2.show();
				break;
			case R.id.cplx:
				showDialogCp();
				break;
			case R.id.cartype:
				showDialogCarType();
				break;
			case R.id.carlength:
				showDialogCarLength();
				break;
		}
	}

	/**
	 * Builds the carPub request from the current fields. The five validated values are always put;
	 * user_id, car_id, category, price, note and place names are added only when present. A place
	 * name may still be "" when the picker returned no value for that level.
	 */
	private void submit() {
		Map<String,String> params = new HashMap<>();
		if (UserInfoUtils.getInstance().getUserId() != null)
			params.put("user_id", UserInfoUtils.getInstance().getUserId());
		if(params_car_id != null)
			params.put("car_id",params_car_id);
		if(params_cate_id != null)
			params.put("category_id",params_cate_id);
		params.put("car_plate_id",params_cp);
		params.put("car_type_id",params_cartype);
		params.put("car_length_id",params_carlength);
		params.put("pay_load",etZdzz.getText().toString());
		if(!TextUtils.isEmpty(etPrice.getText().toString()))
			params.put("expect_freight",etPrice.getText().toString());
		if(!TextUtils.isEmpty(others.getText().toString()))
			params.put("note",others.getText().toString());
		params.put("plate_number",etNumcp.getText().toString());
		if (str_province != null)
			params.put("source_province", str_province + "");
		if (str_city != null)
			params.put("source_city", str_city + "");
		if (str_district != null)
			params.put("source_district", str_district + "");
		if (str_province2 != null)
			params.put("destination_province", str_province2 + "");
		if (str_city2 != null)
			params.put("destination_city", str_city2 + "");
		if (str_district2 != null)
			params.put("destination_district", str_district2 + "");
		Observable<HttpResult<List<Object>>> ob = Api.getDefault().carPub(params);
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this){
			@Override
			protected void _onNext(List<Object> ls) {
				// Edit mode also posts CarDetailEvent; both modes post MyReleaseActivityEvent with
				// "4", and HomeFragmentRefreshEvent is always posted after the branch.
				if(type == 2){
					EventBus.getDefault().post(new CarDetailEvent());
					EventBus.getDefault().post(new MyReleaseActivityEvent("4"));
				}else{
					EventBus.getDefault().post(new MyReleaseActivityEvent("4"));
				}
				EventBus.getDefault().post(new HomeFragmentRefreshEvent());
				// The anonymous subclass overrides dialogFinishOnClickListener so that, when it is
				// invoked, the activity reports RESULT_OK to its caller and closes.
				new SweetAlertDialog(ReleaseCarActivity.this, SweetAlertDialog.SUCCESS_TYPE){
					@Override
					public void dialogFinishOnClickListener() {
						setResult(RESULT_OK);
						finish();
					}
				}.setConfirmText("返回")
						.setTitleText(type == 2? "保存成功" : "发布成功")
						.setTiming(2000)
						.show();
			}
		},"carPub", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,true);

	}

	/**
	 * Each open builds a new one-level Selector whose data comes from getDataCate; the first
	 * selected item's id and name become the category.
	 */
	private void showDialogCate() {
		Selector selector = new Selector(this, 1);//一级数据
		selector.setDataProvider(new DataProvider() {
			@Override
			public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
				getDataCate(currentDeep,preId,position,receiver);
			}
		});
		selector.setSelectedListener(new SelectedListener() {
			@Override
			public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
				// With a one-level selector the chosen item is at index 0; the id is turned into a
				// String because every request parameter is a String.
				params_cate_id = "" + selectAbles.get(0).getId();
				tCate.setText(selectAbles.get(0).getName());
				dialog_cate.dismiss();
			}
		});
		dialog_cate.init(this,selector);
		dialog_cate.show();

	}


	/**
	 * Each call fetches the whole category list from the server. Unlike the three other loaders it
	 * refills the cache and sends the list even when it is empty.
	 */
	private void getDataCate(int currentDeep,int preId,int position, DataProvider.DataReceiver receiver) {
		Observable<HttpResult<List<CarCategoryModel>>> ob = Api.getDefault().carCategory();
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarCategoryModel>>(this){
			@Override
			protected void _onNext(List<CarCategoryModel> ls) {
				ls_cate.clear();
				ls_cate.addAll(ls);
				receiver.send(ls_cate);
			}
		},"category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true,true,false);
	}

	/**
	 * Same pattern as the category picker, backed by getDataCate2, filling params_cartype and the
	 * car-type label.
	 */
	private void showDialogCarType() {
		Selector selector_cartype = new Selector(this, 1);//一级数据
		selector_cartype.setDataProvider(new DataProvider() {
			@Override
			public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
				getDataCate2(currentDeep,preId,position,receiver);
			}
		});
		selector_cartype.setSelectedListener(new SelectedListener() {
			@Override
			public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
				params_cartype = "" + selectAbles.get(0).getId();
				str_cartype = selectAbles.get(0).getName();
				tCartype.setText(str_cartype);
				dialog_cartype.dismiss();
			}
		});
		dialog_cartype.init(this,selector_cartype);
		dialog_cartype.show();

	}

	/**
	 * Fetches the car types; an empty response leaves the cache untouched and sends nothing to the
	 * receiver.
	 */
	private void getDataCate2(int currentDeep,int preId,int position, DataProvider.DataReceiver receiver) {
		Observable<HttpResult<List<CarTypeModel>>> ob = Api.getDefault().carType();
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarTypeModel>>(this){
			@Override
			protected void _onNext(List<CarTypeModel> ls) {
				if(ls.size()>0){
					ls_cartype.clear();
					ls_cartype.addAll(ls);
					receiver.send(ls_cartype);
				}
			}
		},"carType", ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true,true,false);
	}

	/**
	 * Same pattern, backed by getDataCate3, filling params_carlength and the car-length label.
	 */
	private void showDialogCarLength() {
		Selector selector_carlength = new Selector(this, 1);//一级数据
		selector_carlength.setDataProvider(new DataProvider() {
			@Override
			public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
				getDataCate3(currentDeep,preId,position,receiver);
			}
		});
		selector_carlength.setSelectedListener(new SelectedListener() {
			@Override
			public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
				params_carlength = "" + selectAbles.get(0).getId();
				str_carlength = selectAbles.get(0).getName();
				tCarlength.setText(str_carlength);
				dialog_carlength.dismiss();
			}
		});
		dialog_carlength.init(this,selector_carlength);
		dialog_carlength.show();

	}

	/**
	 * Fetches the car lengths; only a non-empty list replaces ls_carlength and is passed to the
	 * selector.
	 */
	private void getDataCate3(int currentDeep,int preId,int position, DataProvider.DataReceiver receiver) {
		Observable<HttpResult<List<CarLengthModel>>> ob = Api.getDefault().carLength();
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarLengthModel>>(this){
			@Override
			protected void _onNext(List<CarLengthModel> ls) {
				if(ls.size()>0){
					ls_carlength.clear();
					ls_carlength.addAll(ls);
					receiver.send(ls_carlength);
				}
			}
		},"carLength",ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true,true,false);
	}

	/**
	 * Same pattern, backed by getDataCate4, filling params_cp, the plate type that validation
	 * checks first.
	 */
	private void showDialogCp() {
		Selector selector_cp = new Selector(this, 1);//一级数据
		selector_cp.setDataProvider(new DataProvider() {
			@Override
			public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
				getDataCate4(currentDeep,preId,position,receiver);
			}
		});
		selector_cp.setSelectedListener(new SelectedListener() {
			@Override
			public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
				params_cp = "" + selectAbles.get(0).getId();
				str_cp = selectAbles.get(0).getName();
				tCplx.setText(str_cp);
				dialog_cp.dismiss();
			}
		});
		dialog_cp.init(this,selector_cp);
		dialog_cp.show();

	}

	/**
	 * Fetches the plate types; only a non-empty list replaces ls_cp and is passed to the selector.
	 */
	private void getDataCate4(int currentDeep,int preId,int position, DataProvider.DataReceiver receiver) {
		Observable<HttpResult<List<CarPlateModel>>> ob = Api.getDefault().carPlate();
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarPlateModel>>(this){
			@Override
			protected void _onNext(List<CarPlateModel> ls) {
				if(ls.size()>0){
					ls_cp.clear();
					ls_cp.addAll(ls);
					receiver.send(ls_cp);
				}
			}
		},"carPlate",ActivityLifeCycleEvent.DESTROY, lifecycleSubject,true,true,false);
	}
	/**
	 * Prefills a new listing from the first item returned for the user: plate number, car type,
	 * car length and maximum load, each assigned even if that item's value is null. Plate type is
	 * not prefilled, and an empty response leaves the form blank.
	 */
	private void getDriver(){
		Map<String,String> params = new HashMap<>();
		if (UserInfoUtils.getInstance().getUserId() != null)
			params.put("user_id", UserInfoUtils.getInstance().getUserId());
		Observable<HttpResult<List<GetDriverModel>>> ob = Api.getDefault().getDriver(params);
		HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<GetDriverModel>>(this){
			@Override
			protected void _onNext(List<GetDriverModel> ls) {
				if(ls.size()>0){
					etNumcp.setText(ls.get(0).getPlate_number());
					// Setting the ids as well as the labels means a prefilled car type and length
					// can pass the validation in onViewClicked without the user opening those
					// pickers.
					params_cartype = ls.get(0).getCar_type_id();
					tCartype.setText(ls.get(0).getCar_type_name());
					params_carlength = ls.get(0).getCar_length_id();
					tCarlength.setText(ls.get(0).getCar_length_value());
					etZdzz.setText(ls.get(0).getPay_load());
				}
			}
		},"getDriver",ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
	}
}
