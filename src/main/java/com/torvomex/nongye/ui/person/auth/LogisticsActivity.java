/*
 * Runs a company certification form with three text fields (etName, etFrdb, etPhone) and three
 * photos. Tapping a photo slot opens the camera and records the slot in the static tag. The camera
 * result arrives in onActivityResult, which posts a LogisticsEvent. This same activity receives
 * that event in onUserEvent, where the photo is shown, compressed and uploaded. Each upload's
 * returned path fills params_img1–3, and the submit button sends the text plus all three paths
 * through submitAuth only once every path is present. Storage permission is requested at start,
 * and the event-bus registration lasts from onCreate to onDestroy.
 */
package com.torvomex.nongye.ui.person.auth;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.Logger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.LogisticsEvent;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.event.ReAuthLogisEvent;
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
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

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

public class LogisticsActivity extends BaseActivity {
    /**
     * Static and shared: the slot (1–3) tapped last, read when the photo event arrives. It is 0
     * until a slot is tapped and keeps its value afterwards, so a later photo event with no new
     * tap goes to the same slot.
     */
    public static int tag = 0;
    @BindView(R.id.auth_img1)
    ImageView authImg1;
    @BindView(R.id.auth_img2)
    ImageView authImg2;
    @BindView(R.id.auth_img3)
    ImageView authImg3;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_frdb)
    EditText etFrdb;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The close button hides this banner for the rest of the activity's life.
     */
    @BindView(R.id.hint)
    LinearLayout ln_hint;

    private File file1;
    private File file2;
    private File file3;
    /**
     * Server paths of the uploaded photos. Each is null until its upload succeeds, and that null
     * is what the submit check tests.
     */
    private String params_img1;
    private String params_img2;
    private String params_img3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_logistics);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);

        // Registered before initData and undone in onDestroy; onUserEvent only receives posts
        // while this activity is registered.
        EventBus.getDefault().register(this);

        initData();
    }

    @Override
    protected void initData() {
        checkPermission();
    }

    @OnClick({R.id.title_back, R.id.close, R.id.auth_img1, R.id.auth_img2, R.id.auth_img3, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.close:
                ln_hint.setVisibility(View.GONE);
                break;
            case R.id.auth_img1:
                // The tag can be set after the camera opens because it is read only later, when
                // the photo event arrives.
                RxGalleryFinalApi.openZKCamera(this);
                tag = 1;
                break;
            case R.id.auth_img2:
                RxGalleryFinalApi.openZKCamera(this);
                tag = 2;
                break;
            case R.id.auth_img3:
                RxGalleryFinalApi.openZKCamera(this);
                tag = 3;
                break;
            case R.id.bt:
                // Checks run in order: name, etFrdb, phone, then photos, and only the first
                // failing check shows a toast. Example: all three fields are filled but
                // params_img2 is still null because its upload has not returned, so the
                // wait-for-upload toast shows and nothing is sent.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    if (!TextUtils.isEmpty(etFrdb.getText().toString())) {
                        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                            if (params_img1 != null && params_img2 != null && params_img3 != null) {
                                submitAuth();
                            } else {
                                ToastUtils.getInstance().toastShow("图片上传中,请稍后提交");
                            }
                        } else {
                            ToastUtils.getInstance().toastShow("请输入手机号");
                        }
                    } else {
                        ToastUtils.getInstance().toastShow("请输入法人代表");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请输入公司名称");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19001 is matched as the camera request code. A photo is posted only with RESULT_OK, so a
        // cancelled capture leaves tag and every slot as they were.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            //拍照成功
            EventBus.getDefault().post(new LogisticsEvent(RxGalleryFinalApi.fileImagePath.getPath().toString()));
        } else {
            Logger.i("失敗");
        }
    }

    /**
     * Runs on the main thread because it updates ImageViews.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(LogisticsEvent r) {
        // Any tag other than 1–3 ignores the photo.
        switch (tag) {
            case 1:
                // The original photo is shown before compression, so the slot shows it even when
                // compression or upload fails.
                Glide.with(this).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(authImg1);
                try {
                    // When compression fails, nothing is uploaded for this slot.
                    file1 = new Compressor(this).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                submitImg(1, file1);
                break;
            case 2:
                Glide.with(this).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(authImg2);
                try {
                    file2 = new Compressor(this).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                submitImg(2, file2);
                break;
            case 3:
                Glide.with(this).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(authImg3);
                try {
                    file3 = new Compressor(this).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                submitImg(3, file3);
                break;
            default:
                break;
        }
    }

    private void submitAuth() {
        // user_id is left out when no user id is stored, rather than sent as null. The three photo
        // values are server paths that the submit check has already found non-null.
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("company_name", etName.getText().toString());
        params.put("owner", etFrdb.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("rz_type", "4");
        params.put("ye_card", params_img1);
        params.put("zu_card", params_img2);
        params.put("sw_card", params_img3);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().companyCertification(params);
        // Bound to lifecycleSubject with the DESTROY event, like the uploads; unlike them, the
        // last flag here is true.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(LogisticsActivity.this) {
            @Override
            protected void _onNext(List<Object> data) {
                // On success, two events go out to other listeners (PersonFragmentRfEvent with 2,
                // then ReAuthLogisEvent). A success dialog then follows, and its finish callback
                // closes this activity.
                EventBus.getDefault().post(new PersonFragmentRfEvent(2));
                EventBus.getDefault().post(new ReAuthLogisEvent());
                new SweetAlertDialog(LogisticsActivity.this, 2) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        LogisticsActivity.this.finish();
                    }
                }
                        .setConfirmText("返回")
                        .setTitleText("提交成功")
                        .setTiming(2000)
                        .show();
            }
        }, "companyCertification", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void submitImg(final int index, File file) {

        // The text part other_path is set to logistics. The file part is labelled image/png
        // regardless of the compressed file's format.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "logistics");

        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(LogisticsActivity.this) {
            @Override
            protected void _onNext(List<UploadModel> data) {
                // Only the first returned path is kept and an empty list stores nothing, so the
                // submit check keeps failing for that slot until a new photo uploads.
                if (data.size() > 0) {
                    switch (index) {
                        case 1:
                            params_img1 = data.get(0).getPath();
                            break;
                        case 2:
                            params_img2 = data.get(0).getPath();
                            break;
                        case 3:
                            params_img3 = data.get(0).getPath();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Closes the progress dialog first, then picks one message: no network, then an
                // ApiException shown in a dialog with the server text, then a generic retry toast.
                dismissProgressDialog();
                // Log.e throws on a null message, so the message is converted to a string first.
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(LogisticsActivity.this, 3)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    private void checkPermission() {
        // Asks only when write-external-storage is not already granted; code 301 links the request
        // to the two annotated callbacks below.
        if (ContextCompat.checkSelfPermission(LogisticsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            AndPermission.with(this)
                    .requestCode(301)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(mRationaleListener)
                    .callback(this)
                    .start();
        }
    }

    /**
     * Shown when a rationale is due: agreeing resumes the pending request and refusing cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(LogisticsActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问照片权限")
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
     * AndPermission finds both callbacks through code 301 and callback(this). Each only shows a
     * toast, and a denial does not disable the camera buttons.
     */
    @PermissionYes(301)
    private void getPermissionYes(List<String> grantedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限成功");
    }

    @PermissionNo(301)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtils.getInstance().toastShow("申请权限失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
