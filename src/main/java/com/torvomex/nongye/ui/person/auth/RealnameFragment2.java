/*
 * Collects a company's name, legal representative, phone number and three photos and submits them
 * as a company certification request with rz_type "2", or shows the status of an existing
 * application. initFragmentData picks the form (ln1) or status panel (ln2) from the stored company
 * certification value and the host type, calling getData only for the status panel. Photo clicks
 * set the static RealnameActivity.tag to 4, 5 or 6, and onUserEvent uses that tag to preview,
 * compress and upload the picture into one of three slots. Uploads and the final submission both
 * override onError to report offline, server and other failures separately. Submission waits until
 * all three upload paths are filled.
 */
package com.torvomex.nongye.ui.person.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.event.ReAuthComEvent;
import com.torvomex.nongye.event.Realnamef2Event;
import com.torvomex.nongye.retrofit.enity.AuthCompanyModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/***
 * 认证 - 企业实名认证
 */
@SuppressLint("ValidFragment")
public class RealnameFragment2 extends LazyLoadFragment {
    private boolean isFirst = true;
    /**
     * Host screen used for dialogs, intents, the camera and the BaseActivity lifecycle cast;
     * injected by a constructor or taken from getActivity() in initFragmentData.
     */
    private Context context;

    /**
     * 0 means the status check runs and RealnameActivity is finished after submitting; any other
     * value shows only the form and finishes ReAuthCompanyActivity.
     */
    private int type = 0;

    /**
     * Leaves context null so initFragmentData derives both context and type from the host.
     */
    public RealnameFragment2() {
    }

    /**
     * Keeps type at 0, so a fragment built this way always checks the existing application status.
     */
    public RealnameFragment2(Context context) {
        this.context = context;
    }

    public RealnameFragment2(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @BindView(R.id.auth_img1)
    ImageView authImg1;
    @BindView(R.id.auth_img2)
    ImageView authImg2;
    @BindView(R.id.auth_img3)
    ImageView authImg3;
    /**
     * Legal representative's name, sent as the owner parameter.
     */
    @BindView(R.id.et_frdb)
    EditText etFrdb;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.auth_t)
    TextView tv_auth1;
    @BindView(R.id.auth_company)
    TextView tv_auth_company;
    @BindView(R.id.auth_frname)
    TextView tv_auth_frname;
    @BindView(R.id.auth_value)
    TextView tv_auth_value;
    @BindView(R.id.ln1)
    LinearLayout ln1;
    @BindView(R.id.ln2)
    LinearLayout ln2;

    /**
     * Last compressed copy for each photo slot; a compression failure leaves the earlier value and
     * skips the upload.
     */
    private File file1;
    private File file2;
    private File file3;

    /**
     * Server paths returned by the uploads, sent as ye_card, zu_card and sw_card; null until the
     * matching upload succeeds with a non-empty list.
     */
    private String params_img1;
    private String params_img2;
    private String params_img3;

    @Override
    protected int setLayout() {
        return R.layout.fragment_auth2;
    }

    @Override
    protected void initFragmentData() {
        if (context == null) {
            context = getActivity();
            // Only when nothing was injected: a RealnameActivity host gives type 0, any other host
            // gives 1.
            type = context instanceof RealnameActivity ? 0 : 1;
        }
        // Enables the event subscription that onUserEvent depends on for picked photos.
        setEventBus(true);
        if (type == 0) {
            // A positive stored value means an application already exists, so the status panel is
            // shown with the cached status text and getData then loads the server details.
            if (UserInfoUtils.getInstance().getAuthCompany() > 0) {//已申请认证
                ln1.setVisibility(View.GONE);
                ln2.setVisibility(View.VISIBLE);
                tv_auth1.setText(UserInfoUtils.getInstance().getAuthCompanyV());
                getData();
            } else {//未申请
                ln1.setVisibility(View.VISIBLE);
                ln2.setVisibility(View.GONE);
            }
        } else {
            ln1.setVisibility(View.VISIBLE);
            ln2.setVisibility(View.GONE);
        }
    }

    /**
     * Only clears isFirst the first time the fragment is visible; data loading is done in
     * initFragmentData.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible) {
            if (isFirst) {//如果是第一次显示
                isFirst = false;
            }
        }
    }

    @OnClick({R.id.auth_img1, R.id.auth_img2, R.id.auth_img3, R.id.bt, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:// 重新提交
                Intent intent_re = new Intent(context, ReAuthCompanyActivity.class);
                startActivity(intent_re);
                break;
            case R.id.auth_img1:
                RxGalleryFinalApi.openZKCamera((Activity) context);
                // Tags 4 to 6 keep these slots apart from the 1 to 3 written by RealnameFragment1
                // into the same static field; the last tapped image decides which slot the next
                // photo fills.
                RealnameActivity.tag = 4;
                break;
            case R.id.auth_img2:
                RxGalleryFinalApi.openZKCamera((Activity) context);
                RealnameActivity.tag = 5;
                break;
            case R.id.auth_img3:
                RxGalleryFinalApi.openZKCamera((Activity) context);
                RealnameActivity.tag = 6;
                break;
            case R.id.bt://提交
                // Checks run in the order company name, legal representative, phone, photos, and
                // the first failure shows its toast and breaks; the phone is only tested for being
                // non-empty.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入公司名称");
                    break;
                }
                if (TextUtils.isEmpty(etFrdb.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入法人代表");
                    break;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入手机号");
                    break;
                }
                // A path is set only in the upload callback, so submitting while an upload is
                // running or after it failed is refused here.
                if (params_img1 == null || params_img2 == null || params_img3 == null) {
                    ToastUtils.getInstance().toastShow("图片上传中,请稍后提交");
                    break;
                }
                submitAuth();
                break;
        }
    }


    /**
     * 提交图片
     */
    private void submitImg(final int i, final File file) {
        // Uses other_path "company" with the file part always labelled image/png.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "company");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        // Bound to the host's lifecycleSubject with ActivityLifeCycleEvent.DESTROY, so the context
        // must be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(context) {

            @Override
            protected void _onNext(List<UploadModel> ls) {
                // Keeps only the first returned path; an empty list or an i outside 1 to 3 leaves
                // every slot unchanged.
                if (ls.size() > 0) {
                    switch (i) {
                        case 1:
                            params_img1 = ls.get(0).getPath();
                            break;
                        case 2:
                            params_img2 = ls.get(0).getPath();
                            break;
                        case 3:
                            params_img3 = ls.get(0).getPath();
                            break;
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed here before anything else is reported.
                dismissProgressDialog();
                // The message may be null, so it is turned into a string before logging.
                Log.e("测试上传", String.valueOf(e.getMessage()));
                // Connectivity is tested first, so an offline failure shows the network toast even
                // when the error is an ApiException; otherwise server errors show their message in
                // a warning dialog and all others a retry toast.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("操作失败").setContentText(e.getMessage()).setConfirmText("返回").setTiming(2000).show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }

            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * 提交信息
     */
    private void submitAuth() {
        // user_id is added only when known; the three paths are non-null because onViewClicked
        // checked them before calling.
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("company_name", etName.getText().toString());
        params.put("owner", etFrdb.getText().toString());
        params.put("phone", etPhone.getText().toString());
        // The same rz_type "2" is sent by getData when reading the result.
        params.put("rz_type", "2");
        params.put("ye_card", params_img1);
        params.put("zu_card", params_img2);
        params.put("sw_card", params_img3);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().companyCertification(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(context) {

            @Override
            protected void _onNext(List<Object> ls) {
                // PersonFragmentRfEvent(2) and ReAuthComEvent notify other screens before the
                // success dialog, whose finish callback closes the host chosen by type.
                EventBus.getDefault().post(new PersonFragmentRfEvent(2));
                EventBus.getDefault().post(new ReAuthComEvent());
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        if (type==0){
                            ((RealnameActivity) context).finish();
                        }else {
                            ((ReAuthCompanyActivity) context).finish();
                        }
                    }
                }.setConfirmText("返回").setTitleText("提交成功").setTiming(2000).show();
            }

            @Override
            public void onError(Throwable e) {
                // Same order as the upload handler: the dialog is closed, the network is checked
                // first, and a server message is shown as a toast instead of a dialog.
                dismissProgressDialog();
                Log.e("测试提交", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("提交失败，请稍后再试...");
                }

            }
        }, "companyCertification", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(Realnamef2Event e) {
        // Tags 1 to 3 belong to the personal fragment and match no case here, so those events are
        // ignored.
        switch (RealnameActivity.tag) {
            case 4:
                // The preview shows the original picked file; only the compressed copy is
                // uploaded.
                Glide.with(this).load(e.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg1);
                try {
                    // If compression throws, nothing is uploaded and the user is asked to retry.
                    file1 = new Compressor(context).compressToFile(new File(e.getUrl()));
                } catch (IOException e1) {
                    e1.printStackTrace();
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                    break;
                }
                // Reached only when compression returned without throwing, so file1 holds the new
                // copy.
                submitImg(1, file1);
                break;
            case 5:
                Glide.with(context).load(e.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg2);
                try {
                    file2 = new Compressor(context).compressToFile(new File(e.getUrl()));
                } catch (IOException e1) {
                    e1.printStackTrace();
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                    break;
                }
                // As in slot 4, a failed compression breaks before this call, so slot 2 keeps its
                // earlier path.
                submitImg(2, file2);
                break;
            case 6:
                Glide.with(context).load(e.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg3);
                try {
                    file3 = new Compressor(context).compressToFile(new File(e.getUrl()));
                } catch (IOException e1) {
                    e1.printStackTrace();
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                    break;
                }
                submitImg(3, file3);
                break;
        }

    }

    /**
     * 获取状态信息
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        // The same user_id and rz_type pair as submitAuth identifies the company application to
        // query.
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("rz_type", "2");
        Observable<HttpResult<List<AuthCompanyModel>>> ob = Api.getDefault().companyCertificationResult(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AuthCompanyModel>>(context) {

            @Override
            protected void _onNext(List<AuthCompanyModel> ls) {
                // The first record fills the company name, legal representative and result;
                // tv_auth1 is left with the cached text from initFragmentData, and an empty list
                // changes nothing.
                if (ls.size() > 0) {
                    tv_auth_company.setText(ls.get(0).getCompany_name());
                    tv_auth_frname.setText(ls.get(0).getFaren());
                    tv_auth_value.setText(ls.get(0).getCheck_result());
                }
            }
        }, "companyCertificationResult", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }
}
