/*
 * Shows the signed-in user's profile, lets them pick a new head image and a region, and sends the
 * edited profile to the server. initData fills the views from UserInfoUtils and wires the region
 * dialog, whose selection fills the str_* fields. A new image, from either the camera crop or the
 * album crop, is posted as a MyinfoEvent to this same activity, which compresses and uploads it
 * and keeps the returned server path in params_img1. Only the title_right button calls submitInfo,
 * so an image goes out with the profile only if its upload has already finished by then. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.torvomex.nongye.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddress.BottomDialog2;
import chihane.jdaddress.OnAddressSelectedListener;
import chihane.jdaddress.model.City;
import chihane.jdaddress.model.County;
import chihane.jdaddress.model.Province;
import chihane.jdaddress.model.Street;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.MyinfoEvent;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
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
import com.torvomex.nongye.utils.rxgalleryfinal.SimpleRxGalleryFinal;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class MyInfoActivity extends BaseActivity {


    /**
     * Region picker built once in initData; its listener fills the province, city and district
     * fields below and the place label.
     */
    private BottomDialog2 dialog_place;
    /**
     * Each of these six stays null until a region is picked; after a pick, a missing level becomes
     * an empty string rather than null.
     */
    private String params_province_id = null; //参数省
    private String str_province = null;     //显示省
    private String params_city_id = null; //参数市
    private String str_city = null;     //显示市
    private String params_district_id = null; //区
    private String str_district = null;     //显示区


    @BindView(R.id.headimg)
    ImageView img_head;
    /**
     * Action-sheet entries: position 0 takes a photo and position 1 picks from the album, matching
     * the cases in onViewClicked.
     */
    final String[] stringItems = {"拍照", "从相册中选择"};
    private ActionSheetDialog dialog;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.t_place)
    TextView tv_place;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * Last image the Compressor produced in onDataSynEvent; it is the file handed to submitImg.
     */
    private File file1;

    /**
     * Server path of the most recently uploaded head image, taken from the first UploadModel in
     * submitImg's response; while it is null, submitInfo sends no profile_photos key.
     */
    private String params_img1;

    private String params_qq = null;
    private String params_email = null;

    @BindView(R.id.qq)
    EditText qq;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.xxdz)
    EditText xxdz;
    @BindView(R.id.t1)
    TextView t1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);

        // Registered before initData so onDataSynEvent can receive the MyinfoEvent posts made by
        // the image pickers.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void initData() {
        // Head image is drawn as a circle, cached on disk, with a default round image when the
        // stored head cannot be loaded.
        Glide.with(this).load(UserInfoUtils.getInstance().getHead())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(this)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_default_cir)
                .into(img_head);
        // Created once; its item listener is attached each time the head image row is clicked.
        dialog = new ActionSheetDialog(this, stringItems, null);


        realname.setText(UserInfoUtils.getInstance().getName());
        tv_place.setText(UserInfoUtils.getInstance().getPlace(4));

        phone.setText(UserInfoUtils.getInstance().getPhone());


        // The QQ, email and address boxes start with the stored values, so submitting them
        // unchanged sends those same values back.
        qq.setText(UserInfoUtils.getInstance().getQQ());
        email.setText(UserInfoUtils.getInstance().getEmail());
        xxdz.setText(UserInfoUtils.getInstance().getAddress());

        //选择区域弹框
        dialog_place = new BottomDialog2(this);
        // Example: a province named A and a city named B with a null county set str_district to ""
        // and show "AB"; that empty district is still sent later, since submitInfo skips only
        // nulls.
        dialog_place.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                params_province_id = province == null ? "" : province.id + "";
                params_city_id = city == null ? "" : city.id + "";
                params_district_id = county == null ? "" : county.id + "";
                str_province = province == null ? "" : province.name + "";
                str_city = city == null ? "" : city.name + "";
                str_district = county == null ? "" : county.name + "";
                tv_place.setText((province == null ? "" : province.name + "") +
                        (city == null ? "" : city.name + "") +
                        (county == null ? "" : county.name + ""));

                // Closed after each pick; tapping myinfo_place reopens the same dialog instance.
                dialog_place.dismiss();
            }
        });

    }


    /**
     * Routes the four clickable views: back closes, title_right submits the form, myinfo_img
     * offers camera or album, and myinfo_place opens the region picker.
     */
    @OnClick({R.id.title_back, R.id.myinfo_img, R.id.myinfo_place, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Blank text boxes become null so submitInfo leaves those keys out; an emptied QQ
                // box sends no qq key at all rather than an empty one. Region names stay null
                // unless a region was picked on this screen.
                submitInfo(params_img1,str_province, str_city, str_district, TextUtils.isEmpty(xxdz.getText().toString()) ? null : xxdz.getText().toString(), TextUtils.isEmpty(qq.getText().toString()) ? null : qq.getText().toString(), TextUtils.isEmpty(email.getText().toString()) ? null : email.getText().toString());
                break;
            case R.id.myinfo_img:
                dialog.layoutAnimation(null);
                dialog.isTitleShow(false).show();
                // Reattached on every click, replacing the listener set by the previous click.
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // Camera path: SimpleRxGalleryFinal opens the camera and crop
                                // steps, which report back through onActivityResult below; a
                                // successful crop posts a MyinfoEvent with code 1 and the file
                                // path.
                                SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                                    @NonNull
                                    @Override
                                    public Activity getSimpleActivity() {
                                        return MyInfoActivity.this;
                                    }

                                    @Override
                                    public void onCropCancel() {
                                        Toast.makeText(getSimpleActivity(), "裁剪被取消", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCropSuccess(@Nullable Uri uri) {
                                        // Handled by onDataSynEvent, which shows, compresses and
                                        // uploads the cropped file.
                                        EventBus.getDefault().post(new MyinfoEvent(1, uri.getPath()));
                                    }

                                    @Override
                                    public void onCropError(@NonNull String errorMessage) {
                                        Toast.makeText(getSimpleActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }).openCamera();
                                dialog.dismiss();
                                break;
                            case 1:
                                // Album path: one image is chosen and cropped; only cropAfter acts
                                // on the result, while onEvent only logs each selection.
                                RxGalleryFinalApi api = RxGalleryFinalApi.getInstance(MyInfoActivity.this);
                                api.openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                        Logger.i("只要选择图片就会触发");
                                    }
                                }).onCropImageResult(new IRadioImageCheckedListener() {
                                    @Override
                                    public void cropAfter(Object t) {
                                        // Code 2 triggers the same upload as the camera path; the
                                        // Glide load here shows the crop at once, and
                                        // onDataSynEvent loads it again.
                                        EventBus.getDefault().post(new MyinfoEvent(2, t.toString()));
                                        Glide.with(MyInfoActivity.this).load(t.toString()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation(MyInfoActivity.this)))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(img_head);
                                    }

                                    @Override
                                    public boolean isActivityFinish() {
                                        Logger.i("返回false不关闭，返回true则为关闭");
                                        return true;
                                    }
                                });
                                dialog.dismiss();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.myinfo_place:
                dialog_place.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to SimpleRxGalleryFinal so the camera and crop steps started in
        // case 0 get their results.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Runs on the main thread because it touches img_head; each event reloads the head preview,
     * compresses the image file and uploads the compressed copy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(MyinfoEvent event) {

        Glide.with(this).load(event.getUrl())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(this)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_head);
        try {
            // If compression throws, file1 keeps its earlier value, and that value is what gets
            // uploaded. On the first failure it is null and nothing is uploaded.
            file1 = new Compressor(this).compressToFile(new File(event.getUrl()));

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (file1 != null)
            submitImg(1, file1);

    }

    /**
     * Builds a multipart form with other_path set to profile and the file as the upload part,
     * typed image/png, and posts it through Api.upload.
     */
    private void submitImg(int num, File file2) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)

                .addFormDataPart("other_path", "profile");

        builder.addFormDataPart("upload", file2.getName(), RequestBody.create(MediaType.parse("image/png"), file2));

        RequestBody requestBody = builder.build();

        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().<List<UploadModel>>toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> o) {
                // An empty list leaves params_img1 unchanged, so the earlier uploaded path, or
                // null, is what submitInfo sends.
                if (o.size() > 0) {

                    params_img1 = o.get(0).getPath();

                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));

                // Errors are checked in order: no network first, then an ApiException's server
                // message in a warning dialog, then a generic retry toast for anything else.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");

                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(MyInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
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
     * Adds each argument to the form only when it is non-null, plus user_id when a user id is
     * stored; for example, only an email filled in with no region or image yields just user_id and
     * email. On success the person page is sent PersonFragmentRfEvent(2) and a success dialog
     * closes the activity.
     */
    public void submitInfo(String profile_photos, String province, String city, String district, String xxdz, String qq, String email) {

        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null)
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        if (profile_photos != null)
            params.put("profile_photos", profile_photos);
        if (province != null)
            params.put("province", province);
        if (city != null)
            params.put("city", city);

        if (district != null)
            params.put("district", district);
        if (district != null)
            params.put("district", district);

        if (xxdz != null)
            params.put("address", xxdz);
        if (qq != null)
            params.put("qq", qq);
        if (email != null)
            params.put("email", email);

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().updateUserInfo(params);
        HttpUtil.getInstance().<List<Object>>toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> o) {
                EventBus.getDefault().post(new PersonFragmentRfEvent(2));
                new SweetAlertDialog(MyInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        // RESULT_OK is set before finishing so a caller that started this screen
                        // for a result can tell the profile changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                        .setConfirmText("返回")
                        .setTitleText("修改成功")
                        .setTiming(2000)
                        .show();

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("测试提交", String.valueOf(e.getMessage()));

                // Same order of checks as the upload error handler, but a server message appears
                // as a toast instead of a dialog.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");

                } else if (e instanceof ApiException) {

                    ToastUtils.getInstance().toastShow(e.getMessage());
                } else {
                    ToastUtils.getInstance().toastShow("提交失败，请稍后再试...");
                }
            }
        }, "updateUserInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the finished activity stops receiving
        // MyinfoEvent posts.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Crop listener with the same four methods as SimpleRxGalleryFinal.RxGalleryFinalCropListener;
     * the camera path above implements the SimpleRxGalleryFinal one.
     */
    public interface RxGalleryFinalCropListener {
        void onCropCancel();

        void onCropSuccess(@Nullable Uri result);

        void onCropError(@NonNull String errorMessage);

        @NonNull
        Activity getSimpleActivity();
    }
}
