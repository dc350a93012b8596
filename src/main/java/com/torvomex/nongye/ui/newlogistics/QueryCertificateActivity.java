/*
 * Runs a paid vehicle-credential query: the user types a plate number with a custom plate
 * keyboard, picks a query category and submits, and the returned price is shown in a confirm
 * dialog that leads to a payment screen. initData registers for EventBus, loads the plate-type and
 * category option lists, and builds the dialog once, so the dialog and its price view exist before
 * any query result arrives. Picker choices and purchase success come back as EventBus events,
 * handled by the two event methods. The option lists, the chosen category id and the query id are
 * shared fields that the network callbacks fill and the click and event handlers read.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PickerOptionEvent;
import com.torvomex.nongye.eventbus.QueryBuySuccessEvent;
import com.torvomex.nongye.models.logistics.CerCategoryModel;
import com.torvomex.nongye.models.logistics.RequestCerQueryModel;
import com.torvomex.nongye.models.logistics.VehiclePlateModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.mine.PayActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.InputPlateKeyBoardUtils;
import com.yanzhenjie.alertdialog.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class QueryCertificateActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.et_plate)
    EditText etPlate;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_car_cate)
    TextView tvCarCate;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.tv_cer_cate)
    TextView tvCerCate;
    @BindView(R.id.rl_cer_cate)
    RelativeLayout rlCerCate;
    @BindView(R.id.tv_get_cer_info)
    TextView tvGetCerInfo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Filled in step with vehicleStringList by getPlateCate, so index i in both lists refers to
     * the same plate type.
     */
    private List<VehiclePlateModel> vehiclePlateModelList=new ArrayList<>();
    private List<String> vehicleStringList=new ArrayList<>();
    /**
     * Id of the chosen plate type, set when a "vehicle_plate" picker event arrives.
     */
    String param_cate="";
    /**
     * Parallel to queryStringList: the models supply the id and description, and the string list
     * supplies the picker labels.
     */
    private List<CerCategoryModel> queryModelList=new ArrayList<>();
    private List<String> queryStringList=new ArrayList<>();
    /**
     * Id of the chosen query category; it stays empty until a "logistics_query" pick arrives, and
     * submitting is blocked while it is empty.
     */
    String param_query="";
    private AlertDialog dialog;
    private TextView price;
    private RequestCerQueryModel queryModel;
    /**
     * Query id from the last query response, sent to PayActivity when the dialog's pay button is
     * tapped.
     */
    String query_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_certificate);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so picker and purchase events reach this
        // activity only while it exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("证件查询");
        InputPlateKeyBoardUtils.getInstance().bindKeyBoard(this,etPlate);
        getPlateCate();
        getCerCate();
        // Builds the dialog and sets price and dialog, which requestQuery's callback then uses.
        showDalog();

    }

    @OnClick({R.id.top_back, R.id.rl_choose_cate, R.id.rl_cer_cate, R.id.tv_get_cer_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_choose_cate:
                CommonUtils.hideSoft(this,rlChooseCate);
                // The tag string is the same one the PickerOptionEvent handler checks, which is
                // how it tells which list the picked position belongs to.
                CommonUtils.showSelectOptions(this,vehicleStringList,"vehicle_plate");
                break;
            case R.id.rl_cer_cate:
                CommonUtils.hideSoft(this,rlCerCate);
                CommonUtils.showSelectOptions(this,queryStringList,"logistics_query");
                break;
            case R.id.tv_get_cer_info:
                // The plate is checked before the category, so with both empty only the plate
                // warning is shown.
                if (TextUtils.isEmpty(etPlate.getText())){
                    CommonUtils.setWorning(this,getString(R.string.input_plate_tip));
                }else if (TextUtils.isEmpty(param_query)){
                    CommonUtils.setWorning(this,"请选择查询类型");
                }else {
                    requestQuery();
                }
                break;
        }
    }

    private void getPlateCate(){
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<VehiclePlateModel>>> ob = Api.getDefault().vehicle_plate(map);
        // The trailing arguments tie the request to the DESTROY lifecycle event through
        // lifecycleSubject; the three flags are false here, while requestQuery passes true for the
        // last one.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<VehiclePlateModel>>(this) {
            @Override
            protected void _onNext(List<VehiclePlateModel> ls) {
                // Both lists only grow here and are never cleared, so the one-to-one index match
                // depends on this being the only place they are filled.
                vehiclePlateModelList.addAll(ls);
                for (int i = 0; i <ls.size() ; i++) {
                    vehicleStringList.add(ls.get(i).getPlate_name());
                }
            }
        }, "vehicle_plate", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getCerCate(){
        Map<String, String> map = MapUtils.createMapWithToken();
        // Adds type "1" to the token map for the category request.
        map.put("type","1");
        Observable<HttpResult<List<CerCategoryModel>>> ob = Api.getDefault().query_category(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CerCategoryModel>>(this) {
            @Override
            protected void _onNext(List<CerCategoryModel> ls) {
                queryModelList.addAll(ls);
                for (int i = 0; i <ls.size() ; i++) {
                    queryStringList.add(ls.get(i).getName());
                }
            }
        }, "query_category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Sends the typed plate and the chosen category id; the plate-type id is not part of this
     * request.
     */
    private void requestQuery(){
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("plate_number",etPlate.getText().toString());
        map.put("query_category_id",param_query);
        Observable<HttpResult<List<RequestCerQueryModel>>> ob = Api.getDefault().query_credentials(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<RequestCerQueryModel>>(this) {
            @Override
            protected void _onNext(List<RequestCerQueryModel> ls) {
                // Only the first element of the response list is used; its price fills the dialog
                // and its query id is kept for payment.
                queryModel=ls.get(0);
                price.setText(queryModel.getPrice());
                query_id=queryModel.getQuery_id();
                dialog.show();
            }
        }, "query_credentials", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Opens the detail screen with the id of the last query response, so it relies on requestQuery
     * having succeeded first.
     */
    private void queryResult(){
        Intent intent=new Intent(this,CertifityDetailActivity.class);
        intent.putExtra("query_id",queryModel.getQuery_id());
        startActivity(intent);
    }

    @Subscribe
    public void event(PickerOptionEvent event){
        // The position indexes the label list and the model list, which works because they are
        // parallel. For example, position 1 shows the second plate name and stores the second
        // model's id.
        if (event.getType().equals("vehicle_plate")){
            tvCarCate.setText(vehicleStringList.get(event.getPosition()));
            param_cate=vehiclePlateModelList.get(event.getPosition()).getId();
        }else if (event.getType().equals("logistics_query")){
            tvCerCate.setText(queryStringList.get(event.getPosition()));
            param_query=queryModelList.get(event.getPosition()).getId();
            // A category pick also shows that category's description under the selector.
            tvDes.setText(queryModelList.get(event.getPosition()).getDesc());
        }
    }

    @Subscribe
    public void event(QueryBuySuccessEvent event){
        queryResult();
    }

    /**
     * Inflates the dialog layout once and keeps a reference to its price text view in the price
     * field, so later queries only update the text and show the same dialog.
     */
    private void showDalog(){
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_query_pay,null);
        price=(TextView)view.findViewById(R.id.tv_price);
        TextView cancel=(TextView)view.findViewById(R.id.tv_cancel);
        TextView toPay=(TextView)view.findViewById(R.id.tv_toPay);
        builder.setView(view);
        dialog=  builder.create();
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before PayActivity starts, and the query id is read at
                // tap time, so it is the one from the latest query.
                dialog.dismiss();
                Intent intent=new Intent(QueryCertificateActivity.this,PayActivity.class);
                intent.putExtra("type","pay_query");
                intent.putExtra("query_id",query_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
