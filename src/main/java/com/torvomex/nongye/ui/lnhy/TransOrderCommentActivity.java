/*
 * Screen where the user rates a transport order. It shows the order number and time passed in the
 * intent, loads rating categories from the server into a star list, and lets the user pick up to
 * six photos into a three-column grid. Photo picks, removals and grid taps come back through
 * EventBus SelectPhotoEvent messages, and imageFileList is kept in step with the photo adapter,
 * ending with an empty-string add tile while fewer than six photos are held. Submitting compresses
 * and uploads each photo, and only when every upload has returned a path does requestData send the
 * comment text, the star ratings read from Hawk and the joined image paths. EventBus registration
 * in initData is matched by unregister in onDestroy.
 */
package com.torvomex.nongye.ui.lnhy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.nongye.eventbus.AddCommentSuccess;
import com.torvomex.nongye.eventbus.SelectPhotoEvent;
import com.torvomex.nongye.models.lnhy.CommentStarModel;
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
import com.torvomex.nongye.viewholders.lnhy.ChooseStarViewHolder;
import com.torvomex.nongye.viewholders.mine.ChoosePhotViewHolder;
import com.orhanobut.hawk.Hawk;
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

/**
 * 订单评价界面
 */

public class TransOrderCommentActivity extends BaseActivity {
    /**
     * Hawk key of the stored map from rating-category id to chosen star value; initData clears it
     * and requestData reads it.
     */
    public static final String choose_star = "choose_star";
    /**
     * Photo grid adapter whose items mirror imageFileList, including the trailing empty add tile.
     */
    RecyclerArrayAdapter<String> adapter;
    RecyclerArrayAdapter<CommentStarModel> adapterStar;
    private Compressor compressor;
private String id;

    private String no;
    private String time;

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_trans_order_no)
    TextView tvTransOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.easyrecyclerview_photo)
    EasyRecyclerView easyrecyclerviewPhoto;

    @BindView(R.id.easyrecyclerview_star)
    EasyRecyclerView easyrecyclerviewStar;
    /**
     * Copy of the rating categories loaded by getCommentList, filled alongside adapterStar.
     */
    private List<CommentStarModel> commentStarModelList = new ArrayList<>();

    @BindView(R.id.et_more)
    EditText etMore;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_order_comment);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText("评价");
        id=getIntent().getStringExtra("id");
        no=getIntent().getStringExtra("no");
        time=getIntent().getStringExtra("time");
        tvTransOrderNo.setText("运单编号："+no);
        tvTime.setText(time);

        // Cleared on entry so ratings left from an earlier comment screen are not submitted with
        // this one; the cleared map is written back.
        Map<String, String> map_star = (Map<String, String>) Hawk.get(choose_star);
        if (map_star != null) {
            map_star.clear();
            Hawk.put(choose_star, map_star);
        }

        easyrecyclerviewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        easyrecyclerviewPhoto.setAdapter(adapter = new RecyclerArrayAdapter<String>(TransOrderCommentActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChoosePhotViewHolder(parent,TransOrderCommentActivity.this);
            }
        });
        // Vertical scrolling of the star list is turned off through its layout manager; rows
        // appear once getCommentList returns.
        easyrecyclerviewStar.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecyclerviewStar.setAdapter(adapterStar = new RecyclerArrayAdapter<CommentStarModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChooseStarViewHolder(parent);
            }
        });

        getCommentList();
    }

    private File file;
    /**
     * Number of images in the latest gallery result.
     */
    private int size;
    /**
     * Local paths of chosen photos in pick order; while fewer than six photos are held it ends
     * with one empty string that stands for the add tile.
     */
    private List<String> imageFileList = new ArrayList<>();
    private String img_url_path = "";

    private void checkPermissions() {
        if (!AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA")) {
            // 申请权限。
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {// 有权限直接执行。
            // Free slots are six minus the list size, plus one when the last entry is the empty
            // add tile, since that tile is not a photo. Example: four photos plus the tile gives
            // size 5, so num = 1, then 2, and the gallery allows two picks.
            int num = 6 - imageFileList.size();
            if (imageFileList.size() > 0 && TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                num++;
            }
            if (num > 0) {
                selectPhoto(num);
            }else {
                // With six photos no slot is free; a null last entry still allows one pick,
                // otherwise a toast reports the six-image limit.
                if(imageFileList.get(imageFileList.size()-1)==null){
                    selectPhoto(1);
                }else {
                    ToastUtils.getInstance().toastShow("最多上传6张图片");
                }
            }
        }
    }

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        // Agree resumes the pending permission request and refuse cancels it; the dialog is closed
        // first either way.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框。
            AlertDialog.newBuilder(TransOrderCommentActivity.this)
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
     * 回调监听。
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
        }
    };

    /**
     * Opens a multi-select gallery capped at num images and merges the result into imageFileList.
     * Example: two photos plus the add tile, with three picked, becomes five photos plus the tile.
     */
    private void selectPhoto(int num) {
        RxGalleryFinal.with(this)
                .image()
                .multiple()
                .maxSize(num)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        size = imageMultipleResultEvent.getResult().size();
                        ivDefault.setVisibility(View.GONE);
                        // The trailing add tile is dropped before appending, so new paths land
                        // after the earlier photos and not after the tile.
                        if (imageFileList.size() < 7 && imageFileList.size() > 0 && TextUtils.isEmpty(imageFileList.get(imageFileList.size() - 1))) {
                            adapter.remove(imageFileList.get(imageFileList.size() - 1));
                            imageFileList.remove(imageFileList.get(imageFileList.size() - 1));
                        }
                        for (int i = 0; i < size; i++) {
                            path = imageMultipleResultEvent.getResult().get(i).getOriginalPath();

                            imageFileList.add(path);


                        }
                        // The add tile comes back only while there is still room; at six photos
                        // the list holds photos alone.
                        if (imageFileList.size() < 6) {
                            imageFileList.add("");
                        }

                        // The adapter is cleared and refilled rather than patched, so its
                        // positions match imageFileList exactly.
                        adapter.clear();
                        adapter.addAll(imageFileList);
                    }
                })
                .openGallery();
    }

    private File upLoadFile;

    /**
     * Clears the results of any earlier attempt and drops the add tile so only real photos count.
     * It then sends one upload per photo; with no photos the comment is sent at once.
     */
    private void submit() {
        path_param.clear();
        upload_image_param = "";
        if (imageFileList.contains("")) {
            imageFileList.remove("");
        }
        if (imageFileList != null && imageFileList.size() > 0) {
            for (int i = 0; i < imageFileList.size(); i++) {
                upLoadFile = makeFile(imageFileList.get(i));

                submitImg(upLoadFile);

            }

        } else {
            requestData();
        }


    }

    /**
     * When compression throws, the original file is returned uncompressed.
     */
    private File makeFile(String path) {
        try {
            compressor = new Compressor(this);
            file = compressor.compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(path);
        }
        return file;
    }

    /**
     * Sends one photo as a multipart form with other_path set to comment, the file under upload,
     * the current time in milliseconds, and a sign made by MD5 of that time joined to
     * MapUtils.SIGN.
     */
    private void submitImg(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "comment");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        long current = System.currentTimeMillis();
        builder.addFormDataPart("request_time", current + "");
        builder.addFormDataPart("sign", MD5Utils.getMD5(current + MapUtils.SIGN));
        RequestBody requestBody = builder.build();

        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> ls) {

                // Only the first returned path is kept, and paths are added in the order replies
                // arrive. The comment goes out when the number of paths reaches the number of
                // photos, so if any upload fails that count is not reached and requestData is not
                // called.
                if (ls.size() > 0) {
                    path_param.add(ls.get(0).getPath());
                    if (path_param.size() == imageFileList.size()) {
                        requestData();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // The message is chosen in order: no network first, then an ApiException's own
                // message in a warning dialog, else a generic retry toast.
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(TransOrderCommentActivity.this, SweetAlertDialog.WARNING_TYPE)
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

    /**
     * Server paths returned by the uploads; submit clears it before each attempt.
     */
    private List<String> path_param = new ArrayList<>();
    /**
     * Original path of the image last read from a gallery result.
     */
    private String path = "";
    /**
     * Comma-joined image paths, reset in submit so a second submit does not append to the first.
     */
    private String upload_image_param = "";

    /**
     * Joins the Hawk star map into two comma-separated strings in the same key order, so for {3:5,
     * 7:4} the ids are "3,7" and the stars are "5,4". If the map was never stored, both strings
     * stay empty.
     */
    private void requestData() {
        String param_cate_id = "";
        String param_value = "";
        Map<String, String> map_param = (Map<String, String>) Hawk.get(choose_star);
        if (map_param != null) {
            for (String key : map_param.keySet()) {
                param_cate_id = param_cate_id + key + ",";
                param_value = param_value + map_param.get(key) + ",";
            }
        }
        Log.d("flag", "requestData: " + param_cate_id + param_value);

        // Both strings gain one comma per key, so a single check on the ids trims the trailing
        // comma from both; with no keys both stay empty.
        if (param_cate_id.endsWith(",")) {
            param_cate_id = param_cate_id.substring(0, param_cate_id.length() - 1);
            param_value = param_value.substring(0, param_value.length() - 1);
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("transport_id", id);
        // Comment text and suggestion are sent only when filled in, while the rating fields below
        // are always sent, even when empty.
        if (!TextUtils.isEmpty(etComment.getText())) {
            map.put("content", etComment.getText().toString());
        }
        if (!TextUtils.isEmpty(etMore.getText())) {
            map.put("suggestion", etMore.getText().toString());
        }
        if (path_param != null && path_param.size() > 0) {
            for (int i = 0; i < path_param.size(); i++) {
                upload_image_param += path_param.get(i) + ",";
            }
            // Paths a and b build "a,b," and are trimmed to "a,b".
            if (upload_image_param.endsWith(",")) {
                upload_image_param = upload_image_param.substring(0, upload_image_param.lastIndexOf(","));
            }
            map.put("image_path", upload_image_param);
        }
        map.put("review_category_id", param_cate_id);
        map.put("star", param_value);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().request_comment(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> models) {
                // On success AddCommentSuccess is posted on EventBus for other subscribers before
                // the success message is shown.
                EventBus.getDefault().post(new AddCommentSuccess());
                CommonUtils.showSuccess(TransOrderCommentActivity.this, "评价提交成功");
            }
        }, "request_comment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * Runs on the main thread. The event position indexes both imageFileList and the grid adapter,
     * so every change here is made to both.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(SelectPhotoEvent event) {


        if (event.getType().equals("close")) {
            imageFileList.remove(event.getPosition());
            adapter.remove(event.getPosition());
            // Removing a photo from a full list of six leaves no add tile, so one is added back to
            // both the list and the adapter.
            if (!imageFileList.contains("")) {
                imageFileList.add("");
                adapter.add("");
            }
        } else if (event.getType().equals("click")) {
            checkPermissions();
        } else if (event.getType().equals("param")) {

        } else if (event.getType().equals("brower")) {
            Log.d("flag", "onDataSynEvent: brower" + imageFileList.get(event.getPosition()));
        }
    }

    /**
     * Fetches the rating categories once at start and shows one star row per category.
     */
    private void getCommentList() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<CommentStarModel>>> ob = Api.getDefault().review_category(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CommentStarModel>>(this) {
            @Override
            protected void _onNext(List<CommentStarModel> models) {
                commentStarModelList.addAll(models);
                adapterStar.addAll(models);
            }
        }, "review_category", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * 返回、提交；图片点击，直接跳到相册
     */
    @OnClick({R.id.top_back, R.id.tv_submit, R.id.iv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            // The default image also opens the photo picker, after the same permission check as
            // the grid tile.
            case R.id.iv_default:
                checkPermissions();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in initData.
        EventBus.getDefault().unregister(this);
    }
}
