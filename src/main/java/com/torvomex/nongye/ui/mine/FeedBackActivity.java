/*
 * Collects a written suggestion and up to four photos, then submits them as feedback. The submit
 * button is enabled only while the text box is non-empty. Each picked photo goes through gallery,
 * compression and multipart upload. The server path is appended to paramList and the local path to
 * imageTrueList, and setImage then rebuilds the thumbnail strip and the add-photo button. The two
 * lists stay index-aligned: a SuggestEvent removes the same index from both. On submit the server
 * paths are joined with commas into image_path. The screen registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.torvomex.nongye.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.SuggestEvent;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.MD5Utils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.mine.SuggestViewHolder;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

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

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.suggest_et)
    EditText suggestEt;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.suggest_submit)
    TextView suggestSubmit;

    @BindView(R.id.suggest_iv)
    ImageView suggestIv;

    private RecyclerArrayAdapter<String> adapter;
    private File file;
    /**
     * Original path of the most recently picked image, read again when that image's upload
     * response arrives.
     */
    private String pathname;
    /**
     * Local paths shown as thumbnails; entry i belongs to the same image as entry i of paramList.
     */
    private List<String> imageTrueList = new ArrayList<>();
    /**
     * Server paths returned by the upload, in upload order; these are what the feedback request
     * sends.
     */
    private List<String> paramList = new ArrayList<>();
    private String params_img;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        EventBus.getDefault().register(this);
        // Starts disabled because the text box is empty; the text watcher turns it on once text is
        // typed.
        suggestSubmit.setEnabled(false);
        // Asks only when camera or storage access is missing; the listener callbacks are empty, so
        // the answer does not change what the screen does next.
        if (!AndPermission.hasPermission(FeedBackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            AndPermission.with(FeedBackActivity.this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        }
        initListener();
    }

    private void initListener() {
        suggestEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the untrimmed text, so spaces alone enable the button; the content
                // actually sent is trimmed.
                if (!TextUtils.isEmpty(suggestEt.getText().toString())) {
                    suggestSubmit.setEnabled(true);
                    suggestSubmit.setBackground(getResources().getDrawable(R.drawable.red_solid));
                } else {
                    suggestSubmit.setEnabled(false);
                    suggestSubmit.setBackground(getResources().getDrawable(R.drawable.gray_solid_5));

                }
            }
        });
    }

    /**
     * 意见反馈
     */
    private void subFeedback() {
        // Builds a comma-separated list, e.g. paramList ["a.png","b.png"] gives "a.png,b.png";
        // with no images, image_path is still sent as an empty string.
        StringBuffer paramString = new StringBuffer();
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("content", suggestEt.getText().toString().trim());
        if (paramList.size() > 0) {
            for (int i = 0; i < paramList.size(); i++) {
                if (i != paramList.size() - 1) {
                    paramString.append(paramList.get(i) + ",");
                } else {
                    paramString.append(paramList.get(i));
                }
            }

        }
        map.put("image_path", paramString.toString());

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().feedback(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                // Only shows a success message; the text, images and screen are left as they are.
                CommonUtils.showSuccess(FeedBackActivity.this, "反馈提交成功");

            }
        }, "feedback", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    @OnClick({R.id.top_back, R.id.suggest_iv, R.id.suggest_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.suggest_iv:

                openPhoto();
                break;

            case R.id.suggest_submit:
                // The click handler checks again for empty text before submitting, and warns
                // instead of sending.
                if (!TextUtils.isEmpty(suggestEt.getText().toString())) {
                    subFeedback();
                } else {
                    CommonUtils.setWorning(FeedBackActivity.this, "请填写您的意见");

                }

                break;
        }
    }

    private void openPhoto() {

        RxGalleryFinal.with(FeedBackActivity.this)
                .image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {

                    @Override
                    protected void onEvent(ImageMultipleResultEvent baseResultEvent) throws Exception {
                        // Only the first selected image is taken from the picker result.
                        pathname = baseResultEvent.getResult().get(0).getOriginalPath();
                        try {
                            // The compressed copy, not the original, is uploaded; on IOException
                            // the error is only printed and nothing is uploaded.
                            file = new Compressor(FeedBackActivity.this).compressToFile(new File(pathname));
                            submitImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .openGallery();
    }
    /**
     * 上传图片
     *
     * @param file
     */
    private void submitImg(File file) {


        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Multipart fields: other_path set to "suggestion", then the file under "upload" typed as
        // image/png, then a timestamp and a signature over it.
        builder.addFormDataPart("other_path", "suggestion");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        long l = System.currentTimeMillis();
        builder.addFormDataPart("request_time", l + "");
        // The signature is the MD5 of the millisecond timestamp string followed by MapUtils.SIGN;
        // if l is 123, the hashed text is "123" then SIGN.
        builder.addFormDataPart("sign", MD5Utils.getMD5(l + MapUtils.SIGN));
        RequestBody requestBody = builder.build();

        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(this) {

            @Override
            protected void _onNext(List<UploadModel> uploadModel) {

                // An empty response adds nothing, so the two lists stay the same length.
                if (uploadModel.size() > 0) {
                    params_img = uploadModel.get(0).getPath();
                    // Uses the pathname field as it stands when the response arrives, which is the
                    // latest picked image.
                    imageTrueList.add(pathname);  //存放本地路径
                    paramList.add(params_img);

                    setImage();
                }

            }

            @Override
            public void onError(Throwable e) {

                // This override replaces the subscriber's own error handling, so the progress
                // dialog is closed here first.
                dismissProgressDialog();

                Log.e("上传", String.valueOf(e.getMessage()));
                // Reports in order of priority: no network gets a toast, a server-side
                // ApiException gets a dialog with its message, and anything else gets a generic
                // retry toast.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(FeedBackActivity.this, 3)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }


            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    /**
     * 赋值图片
     */
    private void setImage() {

        // Builds a new layout manager and adapter on every call and refills it from the whole
        // imageTrueList, so the strip always matches the list.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SuggestViewHolder(parent, FeedBackActivity.this);
            }
        });
        adapter.addAll(imageTrueList);
        // The add-photo button reflects the count: 0 to 3 images show it with a different icon
        // each, e.g. after a third upload the size is 3 and camera_four is shown, while 4 hides it
        // so no further photos can be picked.
        if (imageTrueList.size() == 4) {

            suggestIv.setVisibility(View.GONE);
        } else if (imageTrueList.size() == 1) {
            suggestIv.setImageResource(R.mipmap.camera_two);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 2) {
            suggestIv.setImageResource(R.mipmap.camera_three);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 3) {
            suggestIv.setImageResource(R.mipmap.camera_four);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 0) {
            suggestIv.setImageResource(R.mipmap.camera_suggest);
            suggestIv.setVisibility(View.VISIBLE);
        }

    }


    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框。
            AlertDialog.newBuilder(FeedBackActivity.this)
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SuggestEvent event) {
        // Removes the same position from both lists so local and server paths stay paired, then
        // rebuilds the strip and button.
        adapter.clear();
        imageTrueList.remove(event.getPosition());
        paramList.remove(event.getPosition());
        setImage();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
