/*
 * Screen for creating a staff account or, when the intent carries an "id" extra, editing one.
 * initData fires three independent requests: companies, roles and, in edit mode, the staff detail.
 * Their callbacks fill the company lists, the role adapter and the form, in whatever order they
 * return. The chosen role lives in the static chooseMap, and the chosen company id lives in
 * param_cateId. save reads both along with the text fields and posts a StaffEvent when the server
 * accepts the record. Create mode sends passwords and edit mode sends uid instead.
 */
package com.torvomex.nongye.ui.dataanalyse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvomex.nongye.R;
import com.torvomex.nongye.adapter.ChooseRolerAdapter;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.StaffEvent;
import com.torvomex.nongye.models.businesscenter.CompanyListModel;
import com.torvomex.nongye.models.businesscenter.RolerModel;
import com.torvomex.nongye.models.businesscenter.StaffDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddStaffActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_company_name_tip)
    TextView tvCompanyNameTip;
    @BindView(R.id.et_companyname)
    TextView etCompanyname;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_star0)
    TextView tvStar0;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.tv_star6)
    TextView tvStar6;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_pwd_again)
    RelativeLayout rlPwdAgain;

    /**
     * Parallel lists filled together in getCompanyList: index i of compmayList is the display name
     * of compmay[i], so a picker index selects from both.
     */
    private List<String>  compmayList=new ArrayList<>();
    private List<CompanyListModel> compmay=new ArrayList<>();
    /**
     * Empty until a company is picked or the edit detail arrives; create-mode validation rejects
     * an empty value.
     */
    private String param_cateId="";//公司id
    /**
     * Filled in save from chooseMap's keys, not directly by the UI.
     */
    private String param_chooseid="";//角色id
    private ChooseRolerAdapter adapter;
    /**
     * Non-empty means edit mode; this value selects the title, hides the password rows and decides
     * which fields save sends.
     */
    private String id;

    /**
     * Static, so it outlives this activity and is shared with any other class that reads it. Each
     * entry maps a role id to itself. Callbacks here replace its contents with a single default or
     * loaded role.
     */
    public static Map<String,String> chooseMap=new HashMap<>();

    private List<RolerModel> rolerModelList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_staff);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        id=getIntent().getStringExtra("id");
        // Returning false turns off the list's own vertical scrolling, so the role rows do not
        // scroll independently.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new ChooseRolerAdapter(this);
        adapter.setList(rolerModelList);
        recyclerView.setAdapter(adapter);

        // These requests run concurrently, so callbacks can arrive in any order. Each one writes
        // only its own state, and the role callback leaves chooseMap alone in edit mode, so the
        // detail's role survives either ordering.
        getCompanyList();
        getRolerList();

        // Passwords are not edited here, so both password rows are hidden in edit mode and the
        // detail is loaded to prefill the form.
        if(!TextUtils.isEmpty(id)){
            tvTitle.setText("编辑员工信息");
            rlPwd.setVisibility(View.GONE);
            rlPwdAgain.setVisibility(View.GONE);
            getDetail();
        }else {
            tvTitle.setText("新增员工");
        }

    }

    private void getDetail(){
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("user_id", id);
        Observable<HttpResult<List<StaffDetailModel>>> ob = Api.getDefault().getStaffdDetail(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<StaffDetailModel>>(AddStaffActivity.this) {
            @Override
            protected void _onNext(List<StaffDetailModel> ls) {
                // Only the first record of the response is used.
                StaffDetailModel model=ls.get(0);
                chooseMap.clear();
                // Selects the staff member's current role. Refreshing the adapter afterwards shows
                // the selection if the role list is already loaded.
                chooseMap.put(model.getPosition_id(),model.getPosition_id());
                adapter.setList(rolerModelList);
                etAccount.setText(model.getPhone());
                etName.setText(model.getUsername());
                param_cateId=model.getCompany_id();
                etCompanyname.setText(model.getCompany_name());
            }
        }, "getRolerList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }


    /**
     * 获取角色列表
     */
    private void getRolerList(){
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<RolerModel>>> ob = Api.getDefault().getRolerList(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<RolerModel>>(AddStaffActivity.this) {
            @Override
            protected void _onNext(List<RolerModel> ls) {
                rolerModelList.clear();
                rolerModelList.addAll(ls);
                // Only in create mode is the first role made the default. In edit mode getDetail
                // sets the role, so this callback does not overwrite it.
                if(TextUtils.isEmpty(id)){
                    chooseMap.clear();
                    chooseMap.put(ls.get(0).getId(),ls.get(0).getId());
                }
                adapter.setList(rolerModelList);
            }
        }, "getRolerList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }


    /**
     * 获取公司列表
     */
    private void getCompanyList(){
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<CompanyListModel>>> ob = Api.getDefault().getCompanyList(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CompanyListModel>>(AddStaffActivity.this) {
            @Override
            protected void _onNext(List<CompanyListModel> ls) {
                compmay.clear();
                compmay.addAll(ls);
                compmayList.clear();
                // Copies names in response order, keeping compmayList index-aligned with compmay.
                for(int i=0;i<ls.size();i++){
                    compmayList.add(ls.get(i).getComname());
                }
            }
        }, "supply", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * 选择公司
     */
    private void showList(){
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(AddStaffActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rejects an index outside either list. An example is confirming the picker before
                // the company list has loaded: both sizes are 0, so index 0 fails the check and
                // nothing changes.
                if(options1<0||options1>=compmayList.size()||options1>=compmay.size()){
                    return;
                }
                etCompanyname.setText(compmayList.get(options1));
                // The displayed name and the stored id come from the same index of the two
                // parallel lists.
                param_cateId=compmay.get(options1).getId();
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.red_f24230))
                .setSubmitColor(getResources().getColor(R.color.red_f24230))
                .build();
        // The picker shows compmayList as it is at the moment it opens; names arriving later do
        // not appear until it is reopened.
        optionsPickerView.setPicker(compmayList);
        optionsPickerView.show();
    }




    @OnClick({R.id.top_back, R.id.tv_save,R.id.rl_choose_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_company:
                showList();
                break;
            case R.id.tv_save:
                // Edit mode saves without checking the fields. Create mode requires account, name,
                // both password fields and a chosen company; for example, filled text fields with
                // no company picked leave param_cateId as "" and show the warning.
                if(!TextUtils.isEmpty(id)){
                    save();
                }else if(!TextUtils.isEmpty(etAccount.getText().toString())&&!TextUtils.isEmpty(etName.getText().toString())&&
                        !TextUtils.isEmpty(etPwd.getText().toString())&&!TextUtils.isEmpty(etConfirmPwd.getText().toString())
                        &&!TextUtils.isEmpty(param_cateId)){
                    save();
                }else {
                    CommonUtils.setWorning(this, "请填写完整信息");
                }
                break;
        }
    }

    private void save(){

        // Leaves param_chooseid set to the last key iterated. chooseMap is filled with one entry
        // here, giving that role; if the map is empty, the previous value (initially "") is sent.
        for(String ch:chooseMap.keySet()){
            param_chooseid=ch;
        }

        Map<String, String> map = MapUtils.createMapWithToken();
        // Edit sends uid and omits passwords, since their rows are hidden. Create sends both
        // password fields and no uid.
        if(!TextUtils.isEmpty(id)){
            map.put("uid", id);
        }else {
            map.put("password", etPwd.getText().toString());
            map.put("affirm_password", etConfirmPwd.getText().toString());
        }

        map.put("phone", etAccount.getText().toString());
        map.put("username", etName.getText().toString());
        map.put("company_id", param_cateId);
        map.put("position_id", param_chooseid);

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().addStaff(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(AddStaffActivity.this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // Tells EventBus subscribers a staff record changed, so other screens can refresh.
                EventBus.getDefault().post(new StaffEvent(0,"update"));
                CommonUtils.showSuccess(AddStaffActivity.this,"操作成功");
            }
        }, "addStaff", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }


}
