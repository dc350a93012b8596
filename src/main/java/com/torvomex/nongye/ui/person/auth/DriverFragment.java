/*
 * Collects two text fields and four photos inside CarActivity. Tapping a photo slot stores its
 * number in the shared CarActivity.tag and opens the camera. A Carf1Event with the captured image
 * path later reaches onUserEvent, which reads that tag to pick the slot, shows the photo,
 * compresses it and uploads it through submitImg. The first path in each upload reply is kept in a
 * public static params_img field, and the host reads the typed text through checkEt, getRealname
 * and getIdcard.
 */
package com.torvomex.nongye.ui.person.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.torvomex.nongye.event.Carf1Event;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Takes its Context through a constructor instead of arguments; when the system recreates it
 * through the no-argument constructor, the Context is taken from the host Activity instead. The
 * lint check is silenced for that reason.
 */
@SuppressLint("ValidFragment")
public class DriverFragment extends LazyLoadFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.auth_img1)
    ImageView authImg1;
    @BindView(R.id.auth_img2)
    ImageView authImg2;
    @BindView(R.id.auth_img3)
    ImageView authImg3;
    @BindView(R.id.auth_img4)
    ImageView authImg4;

    /**
     * The camera call casts this to Activity and the upload casts it to BaseActivity, so whatever
     * is passed in or taken from getActivity() must be both.
     */
    private Context context;

    /**
     * Cleared on the first visible lazyLoad; nothing else in this class reads it.
     */
    private boolean isFirst = true;

    /**
     * Static, so the paths outlive this fragment and are shared by every instance. Each stays null
     * until its own upload succeeds, and it keeps an older value when a later upload for that slot
     * fails.
     */
    public static String params_img1;
    public static String params_img2;
    public static String params_img3;
    public static String params_img4;


    public DriverFragment() {
    }

    public DriverFragment(Context context) {
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_driverauth;
    }

    @Override
    protected void initFragmentData() {
        // Covers the no-argument constructor, where no Context was passed in.
        if (context == null) {
            context = getActivity();
        }
        // onUserEvent only gets photos while events are delivered, and delivery is switched on
        // through the base class here.
        setEventBus(true);
    }

    @Override
    protected void lazyLoad() {
        if (isVisible) {
            if (isFirst) {
                isFirst = false;
            }
        }
    }


    /**
     * The slot number is stored before the camera opens because the photo comes back later as an
     * event that carries no slot. Example: tapping auth_img3 sets tag 3, so the next photo goes to
     * authImg3, file3 and params_img3.
     */
    @OnClick({R.id.auth_img1, R.id.auth_img2, R.id.auth_img3, R.id.auth_img4, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_img1:
                CarActivity.tag = 1;
                RxGalleryFinalApi.openZKCamera((Activity) context);
                break;
            case R.id.auth_img2:
                CarActivity.tag = 2;
                RxGalleryFinalApi.openZKCamera((Activity) context);
                break;
            case R.id.auth_img3:
                CarActivity.tag = 3;
                RxGalleryFinalApi.openZKCamera((Activity) context);
                break;
            case R.id.auth_img4:
                CarActivity.tag = 4;
                RxGalleryFinalApi.openZKCamera((Activity) context);
                break;
            // The host must be a CarActivity, or the casts below throw ClassCastException.
            case R.id.bt:
                ((CarActivity) getActivity()).setSelected(false);
                ((CarActivity) getActivity()).msetCurrentItem(1);
                break;
            default:
                break;
        }
    }

    //校验输入控件
    public boolean checkEt() {
        // Returns true only when both the name and the ID field hold text; otherwise it shows a
        // toast and returns false. Text made only of spaces counts as filled, since
        // TextUtils.isEmpty checks only length.
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            if (!TextUtils.isEmpty(etIdcard.getText().toString())) {
                return true;
            } else {
                ToastUtils.getInstance().toastShow("请输入真实姓名");
            }
        } else {
            ToastUtils.getInstance().toastShow("请输入真实姓名");
        }
        return false;
    }

    /**
     * Compressed copies of the four photos; each one is replaced when its slot gets a new photo.
     */
    private File file1;
    private File file2;
    private File file3;
    private File file4;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(Carf1Event r) {
        // Dispatches on the slot tapped last; a tag of 0 or above 4 drops the event without
        // showing or uploading anything.
        switch (CarActivity.tag) {
            case 1:
                // The original photo is shown before compression and upload, so the slot shows the
                // picture even if the upload fails later; the gray logo appears if the image
                // cannot be loaded.
                Glide.with(this).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg1);
                try {
                    // If compression throws, no upload is made for this photo.
                    file1 = new Compressor(context).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                submitImg(1, file1);
                break;
            case 2:
                Glide.with(context).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg2);
                try {
                    file2 = new Compressor(context).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                submitImg(2, file2);
                break;
            case 3:
                Glide.with(context).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg3);
                try {
                    file3 = new Compressor(context).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                submitImg(3, file3);
                break;
            case 4:
                Glide.with(context).load(r.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg4);
                try {
                    file4 = new Compressor(context).compressToFile(new File(r.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                submitImg(4, file4);
                break;
            default:
                break;
        }

    }

    /**
     * Returns null instead of an empty string when the field is blank, so callers can test for
     * null.
     */
    public String getRealname() {
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            return etName.getText().toString();
        } else {
            return null;
        }

    }

    /**
     * Same null-for-blank rule as getRealname.
     */
    public String getIdcard() {
        if (!TextUtils.isEmpty(etIdcard.getText().toString())) {
            return etIdcard.getText().toString();
        } else {
            return null;
        }
    }

    private void submitImg(final int index, File file) {

        // Each photo from this screen goes with a text part other_path set to driver. The file
        // part is always labelled image/png, whatever format the compressed file has.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "driver");

        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(requestBody);
        // The request is tied to the host's lifecycleSubject with the DESTROY event, which is why
        // the Context must also be a BaseActivity; the progress subscriber is built on the same
        // Context.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(context) {
            @Override
            protected void _onNext(List<UploadModel> data) {
                // Only the first returned path is kept, and an empty list leaves the slot's field
                // unchanged. Example: uploading slot 2 with a reply whose first entry has path P
                // sets params_img2 to P and leaves params_img1, 3 and 4 untouched.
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
                        case 4:
                            params_img4 = data.get(0).getPath();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed first, whichever message follows.
                dismissProgressDialog();
                // Log.e rejects a null message, so the message is passed through String.valueOf.
                Log.e("测试上传", String.valueOf(e.getMessage()));
                // Messages are checked in order: no network first, then an ApiException shown in a
                // dialog with its own text, then a generic retry toast for any other error.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else if (e instanceof ApiException) {
                    new SweetAlertDialog(DriverFragment.this.context, 3)
                            .setTitleText("操作失败")
                            .setContentText(e.getMessage())
                            .setConfirmText("返回")
                            .setTiming(2000)
                            .show();
                } else {
                    ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }
}
