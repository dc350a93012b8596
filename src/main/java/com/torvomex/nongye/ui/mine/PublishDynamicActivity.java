/*
 * Publishing screen for a post or a question: the user writes text, picks up to nine photos,
 * optionally chooses a tag and a location, and must tick the agreement box before submitting.
 * Picked photo paths live in imageFileList, which the grid adapter mirrors; a trailing empty
 * string in that list acts as the "add more" cell whenever fewer than nine photos are chosen. Grid
 * cells talk back through EventBus SelectPhotoEvent messages, so the activity registers in
 * onCreate and must unregister in onDestroy. Submitting compresses each photo and sends one
 * multipart request with the token, a time-based sign and the form fields.
 */
package com.torvomex.nongye.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PublishDynamicEvent;
import com.torvomex.nongye.eventbus.SelectPhotoEvent;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.user.ArticleDetailActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.MD5Utils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.glide.GlideCacheUtils;
import com.torvomex.nongye.viewholders.mine.ChoosePhotViewHolder;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PublishDynamicActivity extends Activity{

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.iv_agree)
    CheckBox ivAgree;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.rl_protocol)
    RelativeLayout rlProtocol;
    @BindView(R.id.tv_addTag)
    TextView tvAddTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Decides which article_type value pubContent sends; any value other than the two it checks
     * adds no article_type part.
     */
    private String pub_type; //dynamic 动态  ask问题
    private String profile;
    /**
     * Grid adapter whose items are the same strings as imageFileList; every change to the list is
     * mirrored here by clear/addAll or by matching add/remove calls.
     */
    private RecyclerArrayAdapter<String> adapter;
    private Unbinder bind;
    private Compressor compressor;
    /**
     * Result of the latest makeFile call; it is overwritten on each call, so it is only meaningful
     * right after makeFile returns.
     */
    private File file;
    /**
     * Filled from ChooseTagActivity's result; tag_id is sent as "tags" only when it is non-empty.
     */
    private String tag_id, tag_name;

    /**
     * Passed to every HttpUtil.toSubscribe call together with ActivityLifeCycleEvent.DESTROY.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private String path;

    /**
     * Chosen image paths in display order, plus at most one trailing "" placeholder for the add
     * cell while fewer than nine images are held.
     */
    private ArrayList<String> imageFileList = new ArrayList<>();

    /**
     * Filled by "param" events from the grid cells and cleared when an image is closed or an
     * upload succeeds; getImageUrl joins it.
     */
    private List<String> path_param = new ArrayList<>();

    List<File> fileList = new ArrayList();
    private String img_url_path = "";
    /**
     * Number of images returned by the most recent gallery selection.
     */
    private int size;
    private int REQUEST_CODE_CHOOSE = 1000;
    private File upLoadFile;
    /**
     * Name returned by ChooseLocationActivity; the value "hide" means the user chose not to show a
     * location, and pubContent then leaves out the address.
     */
    private String lovationname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic);
        bind = ButterKnife.bind(this);
        // From API 23 the status bar is transparent with dark icons over a white bar; older
        // versions get a gray bar, since dark icons are not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_999999), 0);
        }
        // Registration is required before the grid cells can deliver SelectPhotoEvent messages to
        // onDataSynEvent.
        EventBus.getDefault().register(this);
        pub_type = getIntent().getStringExtra("pub_type");
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("发布动态");
        // Starts with the application's current location; ChooseLocationActivity can later replace
        // or hide it.
        tvLocation.setText(MyApplication.getInstances().getLocation());
        //设置adapter
        easyrecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each cell gets the activity so it can report clicks, closes and parameters back
                // as SelectPhotoEvent messages.
                return new ChoosePhotViewHolder(parent, PublishDynamicActivity.this);
            }
        };
        easyrecycleview.setAdapter(adapter);
    }

    @OnClick({R.id.rl_pub, R.id.iv_default, R.id.ll_location,R.id.top_back, R.id.ll_protocol_click
            ,R.id.tv_addTag,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pub:
                // Submission needs the agreement box ticked and either some text or at least one
                // list entry; the placeholder "" also counts as an entry here.
                if (ivAgree.isChecked()) {
                    if ((imageFileList != null && imageFileList.size() > 0) ||
                            !TextUtils.isEmpty(etContent.getText().toString())) {
                        pubContent();
                    } else {
                        CommonUtils.setWorning(this, "请完善发布内容");
                    }
                } else {
                    CommonUtils.setWorning(this, "请同意协议");
                }
                break;
            case R.id.iv_default:
                chechPermission();
                break;
            case R.id.ll_location:
                // Location picking opens only when the application already has a location string,
                // otherwise a toast is shown.
                if (!TextUtils.isEmpty(MyApplication.getInstances().getLocation())) {
                    Intent intent2 = new Intent(this, ChooseLocationActivity.class);
                    startActivityForResult(intent2, 200);

                } else {
                    ToastUtils.getInstance().toastShow("获取位置信息失败");
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_protocol_click:
                // The whole protocol row toggles the checkbox, so tapping anywhere on it flips the
                // agreement state.
                if (ivAgree.isChecked()) {
                    ivAgree.setChecked(false);
                } else {
                    ivAgree.setChecked(true);
                }
                break;
            case R.id.tv_addTag:
                Intent intent = new Intent(this, ChooseTagActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_protocol:
                Intent intentpro = new Intent(this, ArticleDetailActivity.class);
                intentpro.putExtra("title", "发布协议");
                intentpro.putExtra("type", "pub");
                startActivity(intentpro);
                break;

        }
    }

    /**
     * Builds the publish request from the current form state and sends it; on success it notifies
     * listeners with the pub_type and shows the success dialog.
     */
    private void pubContent() {
        // The add-cell placeholder is not a file, so it must be dropped before every entry is
        // compressed and attached below.
        if (imageFileList.contains("")) {
            imageFileList.remove("");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", MyApplication.getInstances().getToken());
        long current = System.currentTimeMillis();
        builder.addFormDataPart("request_time", current + "");
        // The sign is the MD5 of the same millisecond timestamp sent as request_time followed by
        // MapUtils.SIGN, so both parts must use one value of current.
        builder.addFormDataPart("sign", MD5Utils.getMD5(current + MapUtils.SIGN));

        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            builder.addFormDataPart("description", etContent.getText().toString());
        }
        if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
            // When the user picked "hide", tvLocation shows a hint text rather than a place, so
            // the address is skipped even though the view is not empty.
            if (!TextUtils.isEmpty(tvLocation.getText().toString()) && !lovationname.equals("hide")) {
                builder.addFormDataPart("address", tvLocation.getText().toString());
            }
        }
        if (pub_type.equals("dynamic")) {
            builder.addFormDataPart("article_type", "1");     //1动态  3问题
        } else if (pub_type.equals("ask")) {
            builder.addFormDataPart("article_type", "3");
        }
        if (!TextUtils.isEmpty(tag_id)) {
            builder.addFormDataPart("tags", tag_id);
        }
        if (imageFileList != null && imageFileList.size() > 0) {
            for (int i = 0; i < imageFileList.size(); i++) {
                // Each path is compressed to a new file first; all images share the "images[]"
                // part name and are labelled image/png.
                upLoadFile = makeFile(imageFileList.get(i));
                builder.addFormDataPart("images[]", upLoadFile.getName(), RequestBody.create(MediaType.parse("image/png"), upLoadFile));
            }
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().pubAtricle(builder.build());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(PublishDynamicActivity.this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // PublishDynamicEvent carries the pub_type so subscribers can tell a post from a
                // question.
                EventBus.getDefault().post(new PublishDynamicEvent(pub_type));
                CommonUtils.showSuccess(PublishDynamicActivity.this,
                        PublishDynamicActivity.this.getResources().getString(R.string.pub_success));
            }
        }, "pubAtricle", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }

    /**
     * Joins path_param with commas, appending to img_url_path; for ["x", "y"] on an empty field
     * the result is "x,y".
     */
    private String getImageUrl() {
        for (int i = 0; i < path_param.size(); i++) {
            if (i != path_param.size() - 1) {
                img_url_path += path_param.get(i) + ",";
            } else {
                img_url_path += path_param.get(i);
            }
        }
        return img_url_path;
    }

    /**
     * Opens the picker only once both storage and camera are granted; otherwise it requests them,
     * and permissionListener calls back into this method after a grant.
     */
    private void chechPermission() {
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            // Free slots are nine minus the list size, plus one when the "" placeholder takes a
            // slot; for example three photos plus the placeholder gives 9 - 4 + 1 = 6.
            int num = 9 - imageFileList.size();
            if (imageFileList.contains("")) {
                num += 1;
            }
            if (num > 0) {
                selectPhoto(num);
            } else {
                // Reached with zero free slots, that is nine entries and no placeholder.
                if (imageFileList.get(imageFileList.size() - 1) == null) {
                    selectPhoto(1);
                } else {
                    ToastUtils.getInstance().toastShow("最多上传9张图片");
                }
            }
        }
    }

    /**
     * Opens a multi-select gallery limited to num images and appends the chosen original paths to
     * imageFileList.
     */
    private void selectPhoto(int num) {
        RxGalleryFinal.with(this).image().multiple().maxSize(num)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        size = imageMultipleResultEvent.getResult().size();
                        ivDefault.setVisibility(View.GONE);
                        // Removes the trailing placeholder before appending so new photos stay
                        // ahead of it, for example [a, ""] plus two picks becomes [a, b, c] before
                        // the placeholder is restored.
                        if (imageFileList.size() < 10) {
                            if (imageFileList.size() > 0) {
                                if (TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                                    adapter.remove(imageFileList.get(imageFileList.size() - 1));
                                    imageFileList.remove(imageFileList.get(imageFileList.size() - 1));
                                }
                            }
                        }
                        for (int i = 0; i < size; i++) {
                            path = imageMultipleResultEvent.getResult().get(i).getOriginalPath();
                            imageFileList.add(path);
                        }
                        // The placeholder comes back only while there is room, so a list that
                        // reaches nine photos shows no add cell.
                        if (imageFileList.size() < 9) {
                            imageFileList.add("");
                        }
                        // The adapter is rebuilt from the list so its positions match
                        // imageFileList exactly, which the position-based events rely on.
                        adapter.clear();
                        adapter.addAll(imageFileList);
                    }
                }).openGallery();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // After permissions are granted the same check runs again and now opens the picker.
            chechPermission();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    private RationaleListener mRationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown when the system wants a rationale; the agree button resumes the permission
            // request and the refuse button cancels it.
            AlertDialog.newBuilder(PublishDynamicActivity.this)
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
     * Compresses the image at path with Compressor and returns the compressed file; on IOException
     * the stack trace is printed and the file field is returned unchanged.
     */
    private File makeFile(String path) {
        try {
            compressor = new Compressor(this);
            file = compressor.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SelectPhotoEvent event) {
        if (event.getType().equals("close")) {
            // List and adapter are changed by the same position so they stay aligned; then the
            // placeholder is restored if it is absent, since removing a photo always frees a slot.
            imageFileList.remove(event.getPosition());
            path_param.clear();
            adapter.remove(event.getPosition());
            if (!imageFileList.contains("")) {
                imageFileList.add("");
                adapter.add("");
            }
        } else if (event.getType().equals("click")) {
            chechPermission();
        } else if (event.getType().equals("param")) {
            path_param.add(event.getParam());
        } else if (event.getType().equals("brower")) {
            Log.d("flag", "onDataSynEvent: brower" + imageFileList.get(event.getPosition()));
        }
    }

    /**
     * Uploads one image with other_path "dynamic" and the same timestamp/sign pair as pubContent,
     * then adds the returned server path to imageFileList and refreshes the grid.
     */
    private void submitImg(final File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "dynamic");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        long current = System.currentTimeMillis();
        builder.addFormDataPart("request_time", current + "");
        builder.addFormDataPart("sign", MD5Utils.getMD5(current + MapUtils.SIGN));
        RequestBody requestBody = builder.build();

        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> ls) {
                // Only the first returned item's path is used; an empty result leaves the list and
                // grid unchanged.
                if (ls.size() > 0) {
                    profile = ls.get(0).getPath();
                    imageFileList.add(profile);
                    adapter.clear();
                    path_param.clear();
                    adapter.addAll(imageFileList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed here because this override handles the error.
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                // Network availability is checked first, so an offline failure shows the network
                // toast even when the error is an ApiException.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    // Server-side errors show their message in a warning dialog set to a 2000 ms
                    // timing.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PublishDynamicActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("操作失败")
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

    private void selectPhoto2() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Both the memory and the disk image caches are cleared when this screen closes.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
        // Pairs with the registration in onCreate so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 returns the tag chosen in ChooseTagActivity; the label is updated only when a
        // non-empty tag_id came back.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            tag_id = data.getStringExtra("tag_id");
            tag_name = data.getStringExtra("tag_name");
            if (!TextUtils.isEmpty(tag_id)) {
                tvAddTag.setText(tag_name);
            }
        }else if(requestCode == 200 && resultCode == RESULT_OK){
            lovationname = data.getStringExtra("name");
            if(!TextUtils.isEmpty(lovationname)){
                if(lovationname.equals("hide")){
                    tvLocation.setText("我在哪？");
                    tvLocation.setTextColor(getResources().getColor(R.color.gray_999999));
                }else{
                    tvLocation.setText(lovationname);
                    tvLocation.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        }
    }

}
