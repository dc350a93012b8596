/*
 * Shows enterprise certification in one of two modes picked by the intent extra "type": a
 * read-only view of an existing certification, or an application form. In the read-only mode it
 * fetches the certification result and fills the disabled fields with it. In the application mode
 * it first loads the enterprise categories into two parallel lists that feed a picker. It then
 * lets the user take or choose a licence image, which is compressed and uploaded, and keeps the
 * returned server path in profile. Finally it submits the form together with that path. Every
 * request goes through HttpUtil.toSubscribe with a ProgressSubscriber bound to lifecycleSubject up
 * to DESTROY, so results are handled asynchronously on this screen.
 */
package com.torvomex.nongye.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.models.user.EnterpriseCertifyResultModel;
import com.torvomex.nongye.models.user.EnterpriseTypeModel;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.MD5Utils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class AuthSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.iv_limit1)
    ImageView ivLimit1;
    @BindView(R.id.tv_limit1)
    TextView tvLimit1;
    @BindView(R.id.iv_limit2)
    ImageView ivLimit2;
    @BindView(R.id.tv_limit2)
    TextView tvLimit2;
    @BindView(R.id.iv_limit3)
    ImageView ivLimit3;
    @BindView(R.id.tv_limit3)
    TextView tvLimit3;
    @BindView(R.id.iv_limit4)
    ImageView ivLimit4;
    @BindView(R.id.tv_limit4)
    TextView tvLimit4;
    @BindView(R.id.tv_image_tipLeft)
    TextView tvImageTipLeft;
    @BindView(R.id.tv_image_tipRight)
    TextView tvImageTipRight;
    @BindView(R.id.iv_enterprise_img)
    ImageView ivEnterpriseImg;
    @BindView(R.id.tv_enterprise_allpy)
    TextView tvEnterPriseApply;
    @BindView(R.id.iv_enterprise_allpy)
    ImageView ivEnterpriseApply;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_enperprise_bottom)
    LinearLayout llEnperpriseBottom;
    @BindView(R.id.ll_person_lable)
    LinearLayout llPersonLable;
    @BindView(R.id.ll_bottom_info)
    LinearLayout llEnperpriseInfo;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.tv_enterprise_type)
    TextView tvEnterpriseType;
    @BindView(R.id.et_owner_name)
    EditText etOwnerName;
    @BindView(R.id.et_owner_phone)
    EditText etOwnerPhone;
    @BindView(R.id.et_enterprise_accountName)
    EditText etEnterpriseAccountName;
    @BindView(R.id.et_enterprise_accountPwd)
    EditText etEnterpriseAccountPwd;
    @BindView(R.id.tv_enterprise_accountName)
    TextView tvEnterpriseAccountName;
    @BindView(R.id.tv_enterprise_accountPwd)
    TextView tvEnterpriseAccountPwd;
    @BindView(R.id.tv_limit_tip)
    TextView tvLimitTip;
    @BindView(R.id.ll_person_ep)
    LinearLayout llPersonEp;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.transview)
    TextView tvTransView;
    @BindView(R.id.rl_select_image)
    RelativeLayout rlSelectImage;
    @BindView(R.id.rl_enterprise_type)
    RelativeLayout rlEnterpriseType;

    //传递过来type==0是企业待审核，type==1是企业信息，type==2是个人信息
    private String type = "";
    /**
     * Values compared with the "type" intent extra in initData; callers starting this screen must
     * pass one of these strings.
     */
    public static final String TYPE_ENTERPRISE_AUTH_APPLY = "0";
    public static final String TYPE_ENTERPRISE_AUTH = "1";
    public static final String TYPE_PERSON_AUTH = "2";
    /**
     * Filled together in getEnterPriseType, so index i of cateName is the display name of element
     * i here. The picker relies on this to map a chosen row back to its category id.
     */
    private List<EnterpriseTypeModel> enterpriseTypeModelList = new ArrayList<>();
    private List<String> cateName = new ArrayList<>();
    /**
     * Stays empty until a category is picked, and the submit check rejects an empty value, so
     * picking a category is required before saving.
     */
    private String param_cateId = "";
    /**
     * Path and compressed file of the image most recently taken or chosen; overwritten on every
     * new pick.
     */
    private String stringPath;
    private File file;
    private boolean ishsowIcon;
    /**
     * Server path returned by the last successful upload. It is sent as "ye_card" in save, and the
     * submit check requires it to be non-empty.
     */
    private String profile;
    /**
     * Order matters: the sheet listener treats position 0 as the camera and any other position as
     * the gallery.
     */
    String[] picItems = {"拍照", "我的相册"};
    /**
     * Held in a field so the item listener created in showType can dismiss the same dialog.
     */
    private ActionSheetDialog imgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_success);
        // Views must be bound before initData, because initData and the request callbacks write to
        // them immediately.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("认证");
        // The extra read here decides the layout mode; it is compared against the three TYPE_
        // constants below.
        type = getIntent().getStringExtra("type");
        // Read-only mode: the form controls and submit button are hidden, and the view fields are
        // filled later when getEnterPriseResult returns.
        if (type.equals(TYPE_ENTERPRISE_AUTH)) {
            tvTitle.setText("企业认证");
            ivBg.setImageResource(R.mipmap.enterprise_authenticated);
            llPersonLable.setVisibility(View.GONE);
            llPersonEp.setVisibility(View.VISIBLE);
            ivEnterpriseApply.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the block's space in the layout while hiding it.
            llEnperpriseInfo.setVisibility(View.INVISIBLE);
            getEnterPriseResult();
        } else if (type.equals(TYPE_PERSON_AUTH)) {

        } else if (type.equals(TYPE_ENTERPRISE_AUTH_APPLY)) {
            tvTitle.setText("企业认证");
            llPersonLable.setVisibility(View.GONE);
            llPersonEp.setVisibility(View.VISIBLE);
            tvEnterPriseApply.setVisibility(View.VISIBLE);
            ivEnterpriseApply.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvIdentity.setVisibility(View.GONE);
            llEnperpriseBottom.setVisibility(View.VISIBLE);
            tvEnterPriseApply.setText("企业认证");
            tvLimitTip.setText("认证后您将获得以下权限");
            getEnterPriseType();
        }
    }

    /**
     * 企业类型
     */
    private void getEnterPriseType() {
        // Uses createMap, unlike the other requests here, which start from createMapWithToken.
        Map<String, String> mapWithToken = MapUtils.createMap();
        Observable<HttpResult<List<EnterpriseTypeModel>>> ob = Api.getDefault().enterpriseCate(mapWithToken);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<EnterpriseTypeModel>>(this) {
                    @Override
                    protected void _onNext(List<EnterpriseTypeModel> ls) {
                        // Appends rather than replaces, and the only caller is initData during
                        // onCreate, so each list is filled once. For example, categories A (id 3)
                        // and B (id 7) give cateName ["A","B"]; picking row 1 later sets
                        // param_cateId to "7".
                        enterpriseTypeModelList.addAll(ls);
                        for (int i = 0; i < ls.size(); i++) {
                            cateName.add(ls.get(i).getCom_type_name());
                        }
                    }
                }, "enterCate", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    @OnClick({R.id.top_back, R.id.rl_select_image, R.id.tv_submit, R.id.rl_enterprise_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_enterprise_type:
                //条件选择器
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Guards against an index outside the lists, which can happen when the
                        // category request has not yet filled cateName and the picker is empty.
                        if (options1 < 0 || options1 >= cateName.size()) {
                            return;
                        }
                        tvEnterpriseType.setText(cateName.get(options1));
                        // Once a category is chosen, the text view is disabled; param_cateId is
                        // taken from the matching element of the parallel model list.
                        tvEnterpriseType.setEnabled(false);
                        param_cateId = enterpriseTypeModelList.get(options1).getCom_type_id();
                    }
                }).setSelectOptions(0)
                        .setOutSideCancelable(true)
                        .setCancelColor(getResources().getColor(R.color.red_f24230))
                        .setSubmitColor(getResources().getColor(R.color.red_f24230)).build();
                optionsPickerView.setPicker(cateName);
                optionsPickerView.show();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_submit:
                // All six values must be non-empty: name, chosen category id, uploaded image path,
                // owner name, owner phone and account name. Any empty one shows a warning and
                // stops before save.
                if (TextUtils.isEmpty(etEnterpriseName.getText()) || TextUtils.isEmpty(param_cateId)
                        || TextUtils.isEmpty(profile) || TextUtils.isEmpty(etOwnerName.getText())
                        || TextUtils.isEmpty(etOwnerPhone.getText())
                        || TextUtils.isEmpty(etEnterpriseAccountName.getText())) {
                    CommonUtils.setWorning(this, "请填写完整信息");
                    return;
                }
                save();
                break;
            case R.id.rl_select_image:
                // The image source sheet only opens after the camera and storage permissions are
                // granted.
                checkPermissions();
                break;
        }
    }

    private void save() {
        // The token-bearing map is extended with the form values under the keys the certification
        // request expects; profile supplies the already uploaded image path.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("company_name", etEnterpriseName.getText().toString());
        map.put("com_type_id", param_cateId);
        map.put("owner", etOwnerName.getText().toString());
        map.put("phone", etOwnerPhone.getText().toString());
        map.put("ye_card", profile);
        map.put("username",etEnterpriseAccountName.getText().toString());
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().enterpriseCertification(map);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<Object>>(this) {
                    @Override
                    protected void _onNext(List<Object> ls) {
                        // On success an UserInfoEvent is posted so subscribers can refresh, and
                        // the cached user info is reloaded from the server before the success
                        // message appears.
                        EventBus.getDefault().post(new UserInfoEvent());
                        getUserInfo();
                        CommonUtils.showSuccess(AuthSuccessActivity.this, "提交成功");
                    }
                }, "enterpriseCertification", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void getUserInfo() {
        Map<String, String> map = MapUtils.createMapWithToken();
        // Sends platform "2" with the token; the returned list is handed to UserInfoUtils.saveInfo
        // to be stored.
        map.put("platform", "2");
        Observable<HttpResult<List<UserInfoModel>>> ob = Api.getDefault().userinfo(map);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<UserInfoModel>>(this) {
                    @Override
                    protected void _onNext(List<UserInfoModel> ls) {
                        UserInfoUtils.saveInfo(AuthSuccessActivity.this, ls);
                    }
                }, "getUserinfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 认证结果
     */
    private void getEnterPriseResult() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<EnterpriseCertifyResultModel>>> ob = Api.getDefault().enterpriseCertificationResult(map);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<EnterpriseCertifyResultModel>>(this) {
                    @Override
                    protected void _onNext(List<EnterpriseCertifyResultModel> ls) {
                        // Only the first element of the result list is used to fill the screen.
                        EnterpriseCertifyResultModel resultModel = ls.get(0);
                        tvName.setText(resultModel.getCompany_name());
                        etEnterpriseName.setText(resultModel.getCompany_name());
                        // Each filled field is disabled so the certification can be viewed but not
                        // edited in this mode.
                        etEnterpriseName.setEnabled(false);
                        tvIdentity.setText("企业类型：" + resultModel.getCom_type_name());
                        tvEnterpriseType.setText(resultModel.getCom_type_name());
                        etOwnerName.setText(resultModel.getFaren());
                        etOwnerName.setEnabled(false);
                        etOwnerPhone.setText(resultModel.getPhone());
                        etOwnerPhone.setEnabled(false);
                        tvTransView.setVisibility(View.GONE);
                        // The avatar comes from the profile held by MyApplication and is drawn as
                        // a circle; the licence image uses the URL from the result as given.
                        Glide.with(AuthSuccessActivity.this).load(MyApplication.getInstances().getProfile()).
                                apply(GlideUtils.getInstance().applyCircle()).into(ivIcon);
                        Glide.with(AuthSuccessActivity.this).load(resultModel.getYe_card()).into(ivEnterpriseImg);
                        // Disabling both rows stops the category picker and the image picker from
                        // opening in read-only mode.
                        rlEnterpriseType.setEnabled(false);
                        rlSelectImage.setEnabled(false);
                    }
                }, "result", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Called by AndPermission when it wants a rationale shown. "Agree" resumes the pending
     * permission request and "refuse" cancels it, so the outcome still reaches permissionListener.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(AuthSuccessActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * A grant continues straight to the image source sheet; a denial leaves the screen unchanged.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            showType();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private void checkPermissions() {
        // Both storage write and camera must already be held to skip the request; otherwise both
        // are requested with request code 100, and the rationale and result go to the two
        // listeners above.
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showType();
        }
    }

    /**
     * 选择上传方式
     */
    private void showType() {
        // A fresh sheet is built on each call and stored in imgDialog, replacing any earlier one.
        imgDialog = new ActionSheetDialog(this, picItems, null);
        imgDialog.layoutAnimation(null);
        imgDialog.isTitleShow(false);
        imgDialog.itemTextColor(getResources().getColor(R.color.red_f24230));
        imgDialog.cancelText(getResources().getColor(R.color.red_f24230));
        imgDialog.setCanceledOnTouchOutside(true);
        imgDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Camera captures come back through onActivityResult, while gallery picks come
                // back through the RxBus event below; both paths end in compressing and calling
                // submitImg.
                if (position == 0) {
                    //拍照
                    RxGalleryFinalApi.openZKCamera(AuthSuccessActivity.this);
                } else {
                    //相册
                    RxGalleryFinal.with(AuthSuccessActivity.this)
                            .image()
                            .crop(false)
                            .imageLoader(ImageLoaderType.PICASSO)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent baseResultEvent) throws Exception {
                                    // Only the first selected image is used, taken from its
                                    // original path rather than a cropped copy, since cropping is
                                    // turned off.
                                    stringPath = baseResultEvent.getResult().get(0).getOriginalPath();
                                    try {
                                        // The image is compressed before uploading. On an
                                        // IOException the trace is printed and no upload happens,
                                        // so profile keeps its earlier value.
                                        file = new Compressor(AuthSuccessActivity.this).compressToFile(new File(stringPath));
                                        submitImg(file);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .openGallery();
                }
                // Dismissed after starting either source, so the sheet never stays open behind the
                // camera or gallery.
                imgDialog.dismiss();
            }
        });
        imgDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19001 together with RESULT_OK is treated as a finished photo; the
        // photo's path is read from RxGalleryFinalApi.fileImagePath.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            //拍照成功
            stringPath = RxGalleryFinalApi.fileImagePath.getPath();
            try {
                file = new Compressor(this).compressToFile(new File(stringPath));
                submitImg(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("拍照成功___", String.format("拍照成功,图片存储路径:%s", RxGalleryFinalApi.fileImagePath.getPath()));
        } else {
            // Every other result, including a cancelled capture, is only logged.
            Logger.i("失敗");
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void submitImg(File file) {
        // Builds a multipart form with a fixed "other_path" value of "profile", the file under
        // "upload", and a time-based signature.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "profile");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // The same timestamp is sent as request_time and hashed into sign. For example, current
        // 1000 yields sign = MD5 of "1000" followed by MapUtils.SIGN, which lets the server
        // recompute the value.
        long current = System.currentTimeMillis();
        builder.addFormDataPart("request_time", current + "");
        builder.addFormDataPart("sign", MD5Utils.getMD5(current + MapUtils.SIGN));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<UploadModel>>(this) {
                    @Override
                    protected void _onNext(List<UploadModel> ls) {
                        // An empty list leaves profile and the preview unchanged.
                        if (ls.size() > 0) {
                            profile = ls.get(0).getPath();
                            // profile keeps the relative path returned by the server for save;
                            // only the preview prefixes it with Url.getImgBaseUrl().
                            Glide.with(AuthSuccessActivity.this).load(Url.getImgBaseUrl() + profile).into(ivEnterpriseImg);
                            // Hiding this overlay uncovers the preview image once an image is
                            // present.
                            tvTransView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("测试上传", String.valueOf(e.getMessage()));
                        if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                            ToastUtils.getInstance().toastShow("请检查网络");
                        } else if (e instanceof ApiException) {
                            new SweetAlertDialog(AuthSuccessActivity.this, 3)
                                    .setTitleText("操作失败")
                                    .setContentText(e.getMessage())
                                    .setConfirmText("返回")
                                    .setTiming(2000)
                                    .show();
                        } else {
                            ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                        }
                    }
                }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    public static final String EVENT_TYPE = "auth";
}
