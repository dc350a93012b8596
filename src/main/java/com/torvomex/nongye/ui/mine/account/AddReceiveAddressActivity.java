/*
 * Lets the user add a new receiving address or edit an existing one, depending on whether the
 * launching intent carries an "id" extra. In edit mode the saved record is fetched, then copied
 * into the form fields and into the province, city and district strings. The region can also be
 * picked from a three-level bottom dialog fed from the locally stored city table. Saving checks
 * that every shown field has text, posts the form plus the optional id to the edit endpoint and,
 * on success, broadcasts an AddOrEditReceiveSuccessEvent over EventBus.
 */
package com.torvomex.nongye.ui.mine.account;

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

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.AddOrEditReceiveSuccessEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.MyReceiveAddressModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddReceiveAddressActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_choose_area)
    RelativeLayout rlChooseArea;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Address id from the launching intent. Empty or null means add mode; otherwise it sets the
     * title, triggers the detail load and is sent with the save request.
     */
    private String id;
    /**
     * Region names sent on save. They are filled either from the fetched record or from the
     * selector, never from typing in a field.
     */
    private String provice, city, distract;//城市

    /**
     * Whole city table, loaded once in initData; the selector filters it by parent id at each
     * depth.
     */
    private List<City> cityModels;//所有地区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_receive_address);
        ButterKnife.bind(this);
        setStatusBarWhite();
        // initData must run after ButterKnife.bind because it writes to the bound title view.
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            tvTitle.setText("添加收货地址");
        } else {
            tvTitle.setText("编辑收货地址");
            getDetailData();
        }


        // Must be loaded before the area dialog opens, because getDataAddress reads this list.
        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();

    }


    private void getDetailData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("id", id);
        Observable<HttpResult<List<MyReceiveAddressModel>>> ob = Api.getDefault().receive_address_details(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> ls) {
                // Only the first record of the returned list is used.
                MyReceiveAddressModel addressModel = ls.get(0);
                etName.setText(addressModel.getContact_name());
                etPhone.setText(addressModel.getContact_phone());
                etDetail.setText(addressModel.getAddress());
                provice = addressModel.getProvince();
                city = addressModel.getCity();
                distract = addressModel.getDistract();
                // Here the names are joined with no separator, while the selector path joins them
                // with spaces.
                tvArea.setText(provice + city + distract);
            }
        }, "receive_address_details", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick({R.id.top_back, R.id.rl_choose_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_area:
                showDialogAddress();
                break;
            case R.id.tv_save:
                // The area check reads the displayed text rather than the three region fields, so
                // a region shown from the fetched record counts as filled.
                if (isEmpty(etName.getText().toString()) || isEmpty(etPhone.getText().toString())
                        || isEmpty(tvArea.getText().toString()) || isEmpty(etDetail.getText().toString())) {
                    CommonUtils.setWorning(this, "请完善信息");
                } else {
                    requestSave();
                }
                break;
        }
    }

    private void requestSave() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // Add and edit call the same endpoint; only the presence of the "id" key differs between
        // them.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("contact_name", etName.getText().toString());
        map.put("contact_phone", etPhone.getText().toString());
        map.put("province", provice);
        map.put("city", city);
        map.put("distract", distract);
        map.put("address", etDetail.getText().toString());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().receive_address_edit(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                EventBus.getDefault().post(new AddOrEditReceiveSuccessEvent());
                CommonUtils.showSuccess(AddReceiveAddressActivity.this, "保存成功");
            }
        }, "receive_address_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    private void showDialogAddress() {
        BottomDialog dialog_yh = new BottomDialog(this);
        // Three levels, whose picks are copied in order into provice, city and distract.
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                // Depth 0 asks for the root list with fixed parent id 100000. Deeper levels use
                // preId, e.g. preId 110000 at depth 1 lists the rows whose pid is "110000".
                int i = preId;
                if (currentDeep == 0) {
                    i = 100000;
                }
                getDataAddress(currentDeep, i, position, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Builds the shown text by joining each non-null pick with a trailing space, e.g.
                // picks A, B, C give "A B C ".
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) {
                        result += (selectAble.getName() + " ");
                    }
                }
                // Each level is copied only when it was picked, so an unpicked level keeps the
                // value from the fetched record or from an earlier selection.
                if (selectAbles.get(0) != null) {
                    provice = selectAbles.get(0).getName();
                }
                if (selectAbles.get(1) != null) {
                    city = selectAbles.get(1).getName();
                }
                if (selectAbles.get(2) != null) {
                    distract = selectAbles.get(2).getName();
                }
                tvArea.setText(result);
                dialog_yh.dismiss();
            }
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();
    }

    /**
     * A single list reused across provideData calls; it is cleared and refilled each time before
     * being sent.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();


    /**
     * Linear scan over all cities, comparing each pid string with the decimal text of preId. If
     * the table is empty, nothing is sent to the receiver.
     */
    private void getDataAddress(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals(""+preId )) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }
}
