/*
 * Lets the user file a complaint, either about one transport order or a general one, made of
 * optional text and up to five photos. A non-empty "id" intent extra selects the order complaint,
 * and the header is filled from the serialized "model" extra; without it the header is hidden. The
 * picked paths live in imageFileList, which the adapter mirrors and which ends with an
 * empty-string add slot while fewer than five are chosen. SelectPhotoEvent messages over EventBus
 * remove a photo or open the picker. Submitting compresses and uploads each photo on its own,
 * collects the returned server paths, and sends the report once their count matches the photo
 * count, or at once when there are no photos.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.torvomex.nongye.eventbus.SelectPhotoEvent;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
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
import com.torvomex.nongye.viewholders.mine.ChoosePhotViewHolder;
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

public class OtherReportActivity extends BaseActivity {


    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.easyrecyclerview_photo)
    EasyRecyclerView easyrecyclerviewPhoto;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Count of images returned by the latest pick, used only inside the picker callback.
     */
    private int size; //图片数量
    /**
     * Real paths in selection order, plus at most one trailing "" that stands for the add cell;
     * the limit passed to the picker keeps real paths at five or fewer.
     */
    private List<String> imageFileList = new ArrayList<>();//图片地址集合
    /**
     * Server paths from successful uploads, appended as each upload response is handled, so their
     * order follows completion rather than selection.
     */
    private List<String> path_param = new ArrayList<>(); //最后提交图片地址参数
    /**
     * Built by appending in requestData, so submit must reset it first or a second submit would
     * carry the earlier paths too.
     */
    private String upload_image_param = ""; //最后提交图片地址拼成字符串
    RecyclerArrayAdapter<String> adapter;
    /**
     * Scratch holder for the original path of the image being copied in selectPhoto.
     */
    private String path = "";
    private String id; //意见反馈的transport_id为空，字段不传，投诉的时候此字段必传
    private Compressor compressor;
    private File file;
    private File upLoadFile;
    /**
     * Order shown in the header; read only when id is non-empty, so the "model" extra must be
     * present then or initview fails.
     */
    private TransportOrderModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_report);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; registration must happen before any photo cell
        // can send a SelectPhotoEvent.
        EventBus.getDefault().register(this);//初始化EventBus
        id = getIntent().getStringExtra("id");
        // A non-empty id selects the order complaint, which shows the order header and hides the
        // bottom tip; otherwise the header is hidden.
        if (!isEmpty(id)) {//不为空，是投诉
            tvTitle.setText("投诉");
            tvBottomTip.setVisibility(View.GONE);
            model = (TransportOrderModel) getIntent().getSerializableExtra("model");
            initview();
        } else {
            tvTitle.setText("其他投诉");
            llTop.setVisibility(View.GONE);
        }
        // Three-column grid, so five photos plus the add cell fill two rows.
        easyrecyclerviewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is kept in a field because selectPhoto and onDataSynEvent change its
        // contents to match imageFileList.
        easyrecyclerviewPhoto.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChoosePhotViewHolder(parent, OtherReportActivity.this);
            }
        });
    }

    private void initview() {
        // Each header text comes straight from the order model; a null getter result is shown as
        // "null" where it is joined into a string.
        tvPhone.setText("手机号：" + model.getDriver_phone());
        tvLine.setText(model.getFahuodi() + " - " + model.getMudidi());
        tvName.setText(model.getDriver_real_name());
        tvNo.setText(model.getTransport_no());
        tvState.setText(model.getTransport_status_value());
        tvTime.setText(model.getCreate_time());
    }

    /*权限*/
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            com.yanzhenjie.alertdialog.AlertDialog.newBuilder(OtherReportActivity.this).setTitle("温馨提示").setMessage("请授予应用拍照和存储权限").setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.resume();
                }
            }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    rationale.cancel();
                }
            }).show();
        }
    };

    /**
     * Both callbacks are empty, so granting access does not open the gallery; it opens on the next
     * tap that reaches checkPermissions.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {


        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    /**
     * 权限管理
     */
    private void checkPermissions() {

        // The check names WRITE_EXTERNAL_STORAGE and CAMERA, while the request asks for the whole
        // CAMERA and STORAGE groups under request code 100, with mRationaleListener deciding
        // whether to ask again after a refusal.
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            // 这两个权限需要开发者在运行时处理
            AndPermission.with(this).requestCode(100).permission(Permission.CAMERA, Permission.STORAGE).rationale(mRationaleListener).callback(permissionListener).start();
        } else {
            // Works out how many more images may be picked. The trailing "" slot is not a real
            // image, so one is added back when the list ends with it. For example, 2 images plus
            // the slot gives 5 - 3 + 1 = 3.
            int num = -1;
            num = 5 - imageFileList.size();
            if (imageFileList.size() > 0 && TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                num = num + 1;
            }
            if (num > 0) {
                selectPhoto(num);
            } else {
                // This is reached only with five images chosen and the slot hidden. "" is not
                // null, so picking one more is offered only for a literal null entry.
                if (imageFileList.get(imageFileList.size() - 1) == null) {
                    selectPhoto(1);
                } else {
                    ToastUtils.getInstance().toastShow("最多上传5张图片");
                }

            }
        }
    }

    /**
     * Opens a multi-select gallery capped at num images and merges the result into imageFileList.
     * For example, 2 photos plus the slot, and 3 more picked: the slot is dropped, giving 5 paths,
     * and no slot is added back.
     */
    private void selectPhoto(int num) {
        RxGalleryFinal.with(this).image().multiple().maxSize(num).imageLoader(ImageLoaderType.PICASSO).subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                size = imageMultipleResultEvent.getResult().size(); //获取选择图片的数量
                // The large default add image is hidden once any pick returns; after that the
                // grid's empty slot plays its part.
                ivDefault.setVisibility(View.GONE);
                //判断adapter里最后一项有没有”“
                if (imageFileList.size() < 6 && imageFileList.size() > 0 && TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                    adapter.remove(imageFileList.get(imageFileList.size() - 1));
                    imageFileList.remove(imageFileList.get(imageFileList.size() - 1));
                }
                for (int i = 0; i < size; i++) {
                    path = imageMultipleResultEvent.getResult().get(i).getOriginalPath();
                    imageFileList.add(path);
                }
                // Below five real paths the add slot is restored at the end; at five it is left
                // out, which stops further adds.
                if (imageFileList.size() < 5) {
                    imageFileList.add("");
                }
                // Rebuilding the adapter from the whole list keeps its positions equal to
                // imageFileList indexes, which the close event relies on.
                adapter.clear();
                adapter.addAll(imageFileList);
            }

        }).openGallery();
    }

    /*提交*/
    private void submit() {
        path_param.clear();
        upload_image_param = "";
        // The slot must go before uploading, so that the loop sends only real files and the
        // completion check in submitImg compares against the real photo count.
        if (imageFileList.contains("")) {
            imageFileList.remove("");
        }
        if (imageFileList != null && imageFileList.size() > 0) {
            // Uploads start one after another without waiting, and each one's response is handled
            // separately in submitImg.
            for (int i = 0; i < imageFileList.size(); i++) {//循环上传图片
                upLoadFile = makeFile(imageFileList.get(i));
                submitImg(upLoadFile);
            }
        } else {
            requestData();//最后提交请求
        }
    }

    /**
     * 压缩图片
     */
    private File makeFile(String path) {
        // If compression throws, the original uncompressed file is returned instead.
        try {
            // A new Compressor is built for every image; the shared file field is only a scratch
            // slot for the return value.
            compressor = new Compressor(this);
            file = compressor.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(path);
        }
        return file;
    }

    /**
     * Sends one photo as a multipart form with an "other_path" value, the file as "upload", the
     * current time and a signature, then records the first returned server path.
     */
    private void submitImg(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("other_path", "comment");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        long current = System.currentTimeMillis();
        builder.addFormDataPart("request_time", current + "");
        // The signature is the MD5 of the same millisecond timestamp sent in request_time,
        // followed by MapUtils.SIGN, so both must come from the one value held in current.
        builder.addFormDataPart("sign", MD5Utils.getMD5(current + MapUtils.SIGN));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(OtherReportActivity.this) {
            @Override
            protected void _onNext(List<UploadModel> ls) {
                // An empty response adds no path, so the count can then never reach the photo
                // count and the report is not sent; the same holds when an upload fails.
                if (ls.size() > 0) {
                    path_param.add(ls.get(0).getPath());
                    if (path_param.size() == imageFileList.size()) {//图片提交完毕
                        requestData();//最后提交请求
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override replaces the subscriber's own error handling, so the progress
                // dialog is closed here first.
                dismissProgressDialog();

                Log.e("测试上传", String.valueOf(e.getMessage()));
                // The network check comes first, so a server error reported while offline still
                // shows the network message.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(OtherReportActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("操作失败").setContentText(e.getMessage()).setConfirmText("返回").setTiming(2000).show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Builds the report with the token map, adding transport_id only for an order complaint,
     * content only when text was typed, and image_path only when photos were uploaded.
     */
    private void requestData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        if (!isEmpty(id)) {
            map.put("transport_id", id);
        }
        if (!TextUtils.isEmpty(etContent.getText())) {
            map.put("content", etContent.getText().toString());
        }
        if (path_param != null && path_param.size() > 0) {
            for (int i = 0; i < path_param.size(); i++) {
                // Joins the paths with commas and then trims the last one. For example, ["a", "b"]
                // gives "a,b," and then "a,b".
                upload_image_param = upload_image_param + path_param.get(i) + ",";
            }
            if (upload_image_param.endsWith(",")) {
                upload_image_param = upload_image_param.substring(0, upload_image_param.lastIndexOf(","));
            }
            map.put("image_path", upload_image_param);
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().report(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(OtherReportActivity.this) {
            @Override
            protected void _onNext(List<Object> models) {
                // The success message is the only handling of a successful report here.
                CommonUtils.showSuccess(OtherReportActivity.this, "提交成功");

            }
        }, "report", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * 接收eventbus
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SelectPhotoEvent event) {
        if (event.getType().equals("close")) {
            // The entry at the event's position is removed from both the list and the adapter so
            // that they stay in step.
            imageFileList.remove(event.getPosition());
            adapter.remove(event.getPosition());
            // If the removed photo was one of five, no slot was present, so one is added to let
            // the user pick again.
            if (!imageFileList.contains("")) {
                imageFileList.add("");
                adapter.add("");
            }
        } else if (event.getType().equals("click")) {
            checkPermissions();
        } else if (event.getType().equals("param")) {

        } else if (event.getType().equals("brower")) {//查看大图
            Log.d("flag", "onDataSynEvent: brower" + imageFileList.get(event.getPosition()));
        }
    }

    @OnClick({R.id.top_back, R.id.tv_submit, R.id.iv_default})
    public void onViewClicked(View view) {
        // The back arrow closes the screen, the submit text starts submit, and the default image
        // opens the picker check, the same as the grid's add cell.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_default:
                checkPermissions();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops events from reaching the activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
