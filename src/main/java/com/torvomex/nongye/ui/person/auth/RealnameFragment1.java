/*
 * Collects a person's real name, ID card number and three photos and sends them as a personal
 * certification request, or shows the status of one already applied for. initFragmentData decides
 * whether the form (ln1) or the status panel (ln2) is visible, and only the status path calls
 * getData. A photo click opens the camera and records the chosen slot in the static
 * RealnameActivity.tag. onUserEvent reads that tag to preview, compress and upload the picked
 * picture, and each successful upload stores its server path in params_img1 to params_img3. The
 * submit button sends only once all three paths exist, then posts refresh events and closes the
 * host chosen by type.
 */
package com.torvomex.nongye.ui.person.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.event.ReAuthPerEvent;
import com.torvomex.nongye.event.Realnamef1Event;
import com.torvomex.nongye.retrofit.enity.AuthPersonModel;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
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
 * 认证 - 个人实名认证
 */
@SuppressLint("ValidFragment")
public class RealnameFragment1 extends LazyLoadFragment {
    private boolean isFirst = true;
    /**
     * Host screen used for dialogs, the camera, intents and the BaseActivity lifecycle cast; it
     * comes from a constructor or, when none was passed, from getActivity() in initFragmentData.
     */
    private Context context;

    /**
     * 0 selects the status check and finishing RealnameActivity on success; any other value shows
     * only the form and finishes ReAuthPersonActivity instead.
     */
    private int type = 0;
    /**
     * Leaves context null, so initFragmentData later derives both context and type from the host
     * activity.
     */
    public RealnameFragment1() {
    }

    /**
     * Keeps type at 0, so a fragment built this way always runs the status check.
     */
    public RealnameFragment1(Context context) {
        this.context = context;
    }

    public RealnameFragment1(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @BindView(R.id.auth_img1)
    ImageView authImg1;
    @BindView(R.id.auth_img2)
    ImageView authImg2;
    @BindView(R.id.auth_img3)
    ImageView authImg3;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.auth_t)
    TextView tv_auth1;
    @BindView(R.id.auth_name)
    TextView tv_auth_name;
    @BindView(R.id.auth_idcard)
    TextView tv_auth_idcard;
    @BindView(R.id.auth_value)
    TextView tv_auth_value;
    @BindView(R.id.ln1)
    LinearLayout ln1;
    @BindView(R.id.ln2)
    LinearLayout ln2;


    /**
     * Server paths of the three uploaded photos, sent as ye_card, zu_card and sw_card; each stays
     * null until its upload returns a non-empty list.
     */
    private String params_img1;
    private String params_img2;
    private String params_img3;

    @Override
    protected int setLayout() {
        return R.layout.fragment_auth1;
    }

    @Override
    protected void initFragmentData() {
        // Type is derived only when no context was injected: attached to RealnameActivity gives 0,
        // any other host gives 1.
        if (context == null) {
            context = getActivity();
            type = context instanceof RealnameActivity ? 0 : 1;
        }
        // Enables the event subscription that onUserEvent relies on to receive picked photos.
        setEventBus(true);
        if (type == 0) {//审核判断
            // A positive stored value means an application exists, so the status panel replaces
            // the form, first showing the cached status text and then refreshing it from the
            // server through getData.
            if (UserInfoUtils.getInstance().getAuthPerson() > 0) {//已申请认证
                ln1.setVisibility(View.GONE);
                ln2.setVisibility(View.VISIBLE);
                tv_auth1.setText(UserInfoUtils.getInstance().getAuthPersonV());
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
     * Only clears isFirst on the first visible call; all loading happens in initFragmentData
     * instead.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible) {
            if (isFirst) {//如果是第一次显示
                isFirst = false;
            }
        }
    }

    private File file1;
    private File file2;
    private File file3;

    @OnClick({R.id.auth_img1, R.id.auth_img2, R.id.auth_img3, R.id.bt, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:// 重新提交
                Intent intent_re = new Intent(context, ReAuthPersonActivity.class);
                startActivity(intent_re);
                break;
            case R.id.auth_img1:
                // RealnameActivity.tag is static and also written by RealnameFragment2 with 4 to
                // 6, so the slot that receives the next photo event is whichever image was tapped
                // last.
                RxGalleryFinalApi.openZKCamera((Activity) context);
                RealnameActivity.tag = 1;
                break;
            case R.id.auth_img2:
                RxGalleryFinalApi.openZKCamera((Activity) context);
                RealnameActivity.tag = 2;
                break;
            case R.id.auth_img3:
                RxGalleryFinalApi.openZKCamera((Activity) context);
                RealnameActivity.tag = 3;
                break;
            case R.id.bt://提交
                // Checks run in the order name, ID number, photos; the first failure shows its
                // toast and breaks, so a filled name with an empty ID number reports only the ID
                // number.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(etIdcard.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入身份证号");
                    break;
                }
                // Blocks submission while any upload is still running or after one failed, because
                // a path is set only in the upload callback.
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
        // Sends other_path "user" alongside the file, whose part is always labelled image/png
        // whatever format was compressed.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "user");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        // The request is bound to the host's lifecycleSubject with ActivityLifeCycleEvent.DESTROY,
        // which requires the context to be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(context) {

            @Override
            protected void _onNext(List<UploadModel> ls) {
                // Only the first returned path is kept; an empty list leaves the slot null, and
                // values of i other than 1 to 3 store nothing.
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
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }

    /**
     * 提交信息
     */
    private void submitAuth() {
        // user_id is added only when known; the image paths are non-null here because
        // onViewClicked checked them before calling.
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("real_name", etName.getText().toString());
        params.put("id_card", etIdcard.getText().toString());
        params.put("ye_card", params_img1);
        params.put("zu_card", params_img2);
        params.put("sw_card", params_img3);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().individualCertification(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(context) {

            @Override
            protected void _onNext(List<Object> ls) {
                // Other screens are notified through PersonFragmentRfEvent(2) and ReAuthPerEvent
                // before the success dialog, whose finish callback closes the host picked by type.
                EventBus.getDefault().post(new PersonFragmentRfEvent(2));
                EventBus.getDefault().post(new ReAuthPerEvent());
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        if (type == 0) {
                            ((RealnameActivity) context).finish();
                        } else {
                            ((ReAuthPersonActivity) context).finish();
                        }
                    }
                }.setConfirmText("返回").setTitleText("提交成功").setTiming(2000).show();
            }
        }, "individualCertification", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(Realnamef1Event e) {
        // Tags 4 to 6 belong to the company fragment and match no case here, so such events are
        // ignored by this fragment.
        switch (RealnameActivity.tag) {
            case 1:
                // The preview loads the original picked file, while the compressed copy is what
                // gets uploaded.
                Glide.with(this).load(e.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg1);
                try {
                    // If compression throws, file1 keeps its old value; on the first pick that is
                    // null and no upload is sent.
                    file1 = new Compressor(context).compressToFile(new File(e.getUrl()));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (file1 != null) {
                    submitImg(1, file1);
                }
                break;
            case 2:
                Glide.with(context).load(e.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg2);
                try {
                    file2 = new Compressor(context).compressToFile(new File(e.getUrl()));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (file2 != null) {
                    submitImg(2, file2);
                }
                break;
            case 3:
                Glide.with(context).load(e.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.graylogo).into(authImg3);
                try {
                    file3 = new Compressor(context).compressToFile(new File(e.getUrl()));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (file3 != null) {
                    submitImg(3, file3);
                }
                break;
        }

    }


    /**
     * 获取状态信息
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());

        Observable<HttpResult<List<AuthPersonModel>>> ob = Api.getDefault().individualCertificationResult(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AuthPersonModel>>(context) {

            @Override
            protected void _onNext(List<AuthPersonModel> ls) {
                // The first record fills the status panel, with the check result written to both
                // tv_auth1 and tv_auth_value; an empty list keeps the cached text set in
                // initFragmentData.
                if (ls.size() > 0) {
                    tv_auth1.setText(ls.get(0).getCheck_result());
                    tv_auth_name.setText(ls.get(0).getFaren());
                    tv_auth_idcard.setText(ls.get(0).getId_card());
                    tv_auth_value.setText(ls.get(0).getCheck_result());
                }
            }
        }, "individualCertificationResult", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }


}
