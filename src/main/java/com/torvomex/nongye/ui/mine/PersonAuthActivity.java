/*
 * Lets a user enter a real name and an 18-character identity number, pick photos of the card's
 * front and back, and submit them for identity verification. A tap on either card area records the
 * side in select, checks camera and storage permission, then opens an image picker. The chosen
 * image is compressed and uploaded, and the server path that comes back is stored in profileFront
 * or profileBack and shown as a preview. Submitting sends the name, the number and both stored
 * paths; on success it posts a UserInfoEvent, reloads the user's profile into local storage and
 * shows a confirmation. Images also reach the upload through onActivityResult when a result with
 * request code 19001 returns.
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
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.UserInfoEvent;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/***
 * 身份认证
 * */
public class PersonAuthActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.ll_card_front)
    LinearLayout llCardFront;
    @BindView(R.id.rl_card_front)
    RelativeLayout rlCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.ll_card_back)
    LinearLayout llCardBack;
    @BindView(R.id.rl_card_back)
    RelativeLayout rlCardBack;
    /**
     * 1 means the front card was tapped and 2 the back. It is set before the permission check and
     * read only when an upload answer arrives, so the answer is filed under the most recently
     * tapped side. Any value other than 1 is treated as the back.
     */
    private int select;
    /**
     * Server-side paths returned by the upload call, not local files. Submission is refused while
     * either one is empty.
     */
    private String profileFront, profileBack;
    private ActionSheetDialog imgDialog;
    /**
     * The compressed copy of the last chosen image and the path of its uncompressed source. Each
     * new pick overwrites both.
     */
    private File file;
    private String stringPath;

    //权限
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(PersonAuthActivity.this)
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
     * Only a grant leads anywhere: onSucceed opens the image picker, while onFailed has no body,
     * so a denial leaves the screen as it was.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_auth);
        // Views must be bound before initData, which writes the title into tvTitle.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("实人认证");
    }

    /**
     * Every clickable id routes here. The two card areas differ only in the side number they store
     * before following the same permission and picking path.
     */
    @OnClick({R.id.rl_card_back, R.id.rl_card_front, R.id.top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_card_back:
                select = 2;
                checkPermissions();
                break;
            case R.id.rl_card_front:
                select = 1;
                checkPermissions();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_submit:
                // The checks run in order. An empty name, an empty number or a missing card path
                // stops with the first warning, and only after that is the number's length tested.
                // For example, a complete form whose number has 17 characters gets the second
                // warning and nothing is sent.
                if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etIdentity.getText().toString())
                        || TextUtils.isEmpty(profileFront) || TextUtils.isEmpty(profileBack)) {
                    CommonUtils.setWorning(this, "请上传完整信息");
                } else if (etIdentity.getText().toString().length() != 18) {
                    CommonUtils.setWorning(this, "请输入正确的身份证号");
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Builds on the map from MapUtils.createMapWithToken. The four values added are the form text
     * and the two paths from earlier uploads, not the images themselves.
     */
    private void submit() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("real_name", etName.getText().toString());
        map.put("id_card", etIdentity.getText().toString());
        map.put("id_face", profileFront);
        map.put("id_back", profileBack);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().individualCertification(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            // On success the event is posted first, so listeners learn that verification status
            // changed. Next the profile refresh is started, and then the success message is shown.
            @Override
            protected void _onNext(List<Object> ls) {
                //更新信息的状态
                EventBus.getDefault().post(new UserInfoEvent());
                //刷新本地信息
                getUserInfo();
                CommonUtils.showSuccess(PersonAuthActivity.this, "提交成功");
            }
        }, "individualCertification", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,false);
    }

    /**
     * Fetches the current user's profile with platform set to "2" and passes the resulting list to
     * UserInfoUtils.saveInfo so the locally saved copy matches. It is started only after a
     * successful submission.
     */
    private void getUserInfo() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("platform", "2");
        Observable<HttpResult<List<UserInfoModel>>> ob = Api.getDefault().userinfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UserInfoModel>>(this) {
            @Override
            protected void _onNext(List<UserInfoModel> ls) {
                //处理一些用户信息
                UserInfoUtils.saveInfo(PersonAuthActivity.this, ls);
            }
        }, "getUserinfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,false);
    }

    private void checkPermissions() {
        //判断有没有权限
        boolean has = AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Write-storage and camera permission must both already be granted to skip the request.
        // Otherwise the camera and storage groups are requested under code 100, and the picker
        // opens only through permissionListener.onSucceed.
        if (!has) {
            AndPermission.with(this).requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showType();
        }
    }

    /**
     * Opens the image picker with cropping disabled and Picasso as the loader. The picked result
     * arrives later in onEvent, not as a return value.
     */
    private void showType() {
        RxGalleryFinal.with(this)
                .image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent baseResultEvent) throws Exception {
                        // Only the first item of the result list is used, through its original
                        // path. The compressor writes a smaller copy, and that copy is uploaded
                        // rather than the original. If an IOException occurs it is printed and
                        // nothing is uploaded.
                        stringPath = ((MediaBean) baseResultEvent.getResult().get(0)).getOriginalPath();
                        try {
                            file = new Compressor(PersonAuthActivity.this).compressToFile(new File(stringPath));
                            submitImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results with request code 19001 and RESULT_OK. It reads the image path from
        // RxGalleryFinalApi.fileImagePath, then compresses and uploads the image just as the
        // picker callback does; any other result is only logged.
        if (requestCode == 19001
                && resultCode == RESULT_OK) {
            stringPath = RxGalleryFinalApi.fileImagePath.getPath();
            try {
                file = new Compressor(this).compressToFile(new File(stringPath));
                submitImg(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("拍照成功___", String.format("拍照成功,图片存储路径:%s", RxGalleryFinalApi.fileImagePath.getPath()));
        } else {
            Logger.i("失敗");
        }
    }

    /**
     * Uploads one image as a multipart form and, on success, stores the returned path for the side
     * held in select.
     */
    private void submitImg(File file) {
        //创建RequestBody，表单
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("other_path", "profile");//其他表单;
        // The file part goes under the name upload, with the file's own name and content type
        // image/png, next to the other_path field set to profile.
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        //额外请求参数
        long request_time = System.currentTimeMillis();
        builder.addFormDataPart("request_time", String.valueOf(request_time));
        builder.addFormDataPart("sign", MD5Utils.getMD5(request_time + MapUtils.SIGN));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> ls) {
                // An empty list changes nothing. Otherwise the first entry's path is kept and
                // prefixed with Url.getImgBaseUrl() to load the preview, and the ll_card_front or
                // ll_card_back layout over that card is hidden.
                if (ls.size() > 0) {
                    if (select == 1) {
                        profileFront = ls.get(0).getPath();
                        Glide.with(PersonAuthActivity.this).load(Url.getImgBaseUrl() + profileFront).into(ivCardFront);
                        llCardFront.setVisibility(View.GONE);
                    } else {
                        profileBack = ls.get(0).getPath();
                        Glide.with(PersonAuthActivity.this).load(Url.getImgBaseUrl() + profileBack).into(ivCardBack);
                        llCardBack.setVisibility(View.GONE);
                    }
                }
            }

            // Overrides onError for uploads only. It closes the progress dialog first, then shows
            // one message: a network prompt when no network is available, a dialog with the
            // server's own message for an ApiException, or otherwise a generic retry toast.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(PersonAuthActivity.this, 3)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();

                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,true);
    }
}
