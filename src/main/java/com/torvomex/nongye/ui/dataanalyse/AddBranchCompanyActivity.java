/*
 * Shows a form that creates a branch company or, when handed a BranchCompanyModel, edits it, and
 * sends the result through Api.addBranchCompany. onCreate binds the views and then runs initData,
 * which reads the extra, wires the address picker and, in edit mode, prefills the fields. The
 * fields model, the three region ids and param_status are shared state: initData and the click
 * handler set them, and save reads them all into one request. A successful save posts
 * BranchCompanyEvent on EventBus and shows a success notice, while the screen itself stays open.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.BranchCompanyEvent;
import com.torvomex.nongye.models.businesscenter.BranchCompanyModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Creates a branch company when no "model" extra is passed, or edits the BranchCompanyModel
 * passed as "model" (password rows hidden, no password sent).
 */
public class AddBranchCompanyActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_company_Id)
    TextView tvCompanyId;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_company_name_tip)
    TextView tvCompanyNameTip;
    @BindView(R.id.et_companyname)
    EditText etCompanyname;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_star5)
    TextView tvStar5;
    @BindView(R.id.et_mainName)
    EditText etMainName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_openOrClose)
    ImageView ivOpenOrClose;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_pwd_again)
    RelativeLayout rlPwdAgain;

    /**
     * Null means create mode. It decides the title, which rows show, whether save checks the
     * fields first and whether the request carries the id or the passwords.
     */
    private BranchCompanyModel model;
    private BottomDialog2 dialogAddress;
    /**
     * Each region id stays "" until the address dialog reports a choice, and save sends them
     * exactly as they are.
     */
    private String param_province_id = "", param_city_id = "", param_district_id = "";
    /**
     * 是否启用：ivOpenOrClose 选中 = "1"，未选中 = "0"。
     */
    private String param_status = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_branch_company);
        // Binding has to happen before initData, which writes to the bound views; they are null
        // until then.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // getSerializableExtra gives null when no "model" extra was put, and that null is what
        // selects create mode.
        model = (BranchCompanyModel) getIntent().getSerializableExtra("model");
        // Starts the toggle on to match the initial param_status of "1"; edit mode may turn it off
        // below.
        ivOpenOrClose.setSelected(true);
        dialogAddress = new BottomDialog2(this);
        // Any level may come back null; a null level gives an empty id and adds nothing to the
        // label. For example, a province with id 22 named 吉林省 and no city or county gives province
        // id "22", city and district "", and the label 吉林省.
        dialogAddress.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                param_province_id = province == null ? "" : province.id + "";
                param_city_id = city == null ? "" : city.id + "";
                param_district_id = county == null ? "" : county.id + "";
                tvAddress.setText((province == null ? "" : province.name) + (city == null ? "" : city.name)
                        + (county == null ? "" : county.name));
                // The listener closes the dialog itself after each choice.
                dialogAddress.dismiss();
            }
        });
        if (model != null) {
            tvTitle.setText("编辑分公司");
            // Edit mode shows the company number and hides both password rows, since save sends no
            // password when editing.
            tvCompanyId.setVisibility(View.VISIBLE);
            tvCompanyId.setText("公司编号：" + model.getId());
            rlPwd.setVisibility(View.GONE);
            rlPwdAgain.setVisibility(View.GONE);
            etCompanyname.setText(model.getComname());
            etMainName.setText(model.getLegal_representative());
            etPhone.setText(model.getMobile());
            // Only "0" stays disabled; "1", null or any other status is loaded as "1".
            param_status = "0".equals(model.getStatus()) ? "0" : "1";
            // Keeps the toggle's look equal to param_status.
            ivOpenOrClose.setSelected("1".equals(param_status));
        } else {
            tvTitle.setText("新增分公司");
            tvCompanyId.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.top_back, R.id.tv_save, R.id.iv_openOrClose, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_openOrClose:
                // The view is flipped first and param_status is read back from it, so the two
                // never differ.
                ivOpenOrClose.setSelected(!ivOpenOrClose.isSelected());
                param_status = ivOpenOrClose.isSelected() ? "1" : "0";
                break;
            case R.id.rl_address:
                // The one dialog built in initData is shown again on every tap.
                dialogAddress.show();
                break;
            case R.id.tv_save:
                // As in AddStaffActivity: editing saves with no check; creating needs every starred
                // field (company name, account, both passwords, main contact).
                if (model != null) {
                    save();
                } else if (!TextUtils.isEmpty(etCompanyname.getText().toString()) && !TextUtils.isEmpty(etAccount.getText().toString())
                        && !TextUtils.isEmpty(etPwd.getText().toString()) && !TextUtils.isEmpty(etConfirmPwd.getText().toString())
                        && !TextUtils.isEmpty(etMainName.getText().toString())) {
                    save();
                } else {
                    // Nothing is sent on this branch; only the warning shows.
                    CommonUtils.setWorning(this, "请填写完整信息");
                }
                break;
        }
    }

    /**
     * 点击空白处收起键盘
     */
    @OnClick
    public void onViewClicked() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view holds focus, so both checks avoid a
        // NullPointerException.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void save() {
        // Starts from the map MapUtils.createMapWithToken returns and adds the form's values to it
        // as strings.
        Map<String, String> map = MapUtils.createMapWithToken();
        // The two modes differ only here: editing adds the company id, creating adds both
        // passwords, and every other key is sent in both.
        if (model != null) {
            map.put("id", model.getId());
        } else {
            map.put("password", etPwd.getText().toString());
            map.put("affirm_password", etConfirmPwd.getText().toString());
        }
        map.put("comname", etCompanyname.getText().toString());
        // The account field goes out under the key "phone", while the contact number goes under
        // "mobile".
        map.put("phone", etAccount.getText().toString());
        map.put("legal_representative", etMainName.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("province_id", param_province_id);
        map.put("city_id", param_city_id);
        map.put("district_id", param_district_id);
        map.put("address", etAddress.getText().toString());
        // Status is sent in edit mode too, so an edit keeps the loaded status unless the toggle
        // was tapped.
        map.put("status", param_status);

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().addBranchCompany(map);
        // The returned list is not read; success shows only as the event and the notice, and the
        // activity does not finish.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(AddBranchCompanyActivity.this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // BranchCompanyFragment reloads its list on this event.
                EventBus.getDefault().post(new BranchCompanyEvent());
                CommonUtils.showSuccess(AddBranchCompanyActivity.this, "操作成功");
            }
        }, "addBranchCompany", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
