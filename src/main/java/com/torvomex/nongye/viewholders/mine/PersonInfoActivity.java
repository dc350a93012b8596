/*
 * Shows and edits the signed-in user's account profile. initData copies cached values from the
 * application singleton into fields and views, and onViewClicked routes taps to a
 * province/city/district picker, a gender sheet, the password screen, the avatar flow and save.
 * The avatar flow checks camera and storage permissions, takes a photo or picks one from the
 * gallery, compresses it and uploads it as a multipart form, and the returned path replaces
 * profile. The fields profile, provice, city, distract and params_gender are shared state: the
 * pickers and the upload write them, and save reads them together with the edited text fields.
 */
package com.torvomex.nongye.viewholders.mine;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.UserInfoEvent;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.user.ChangePwdActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.MD5Utils;
import com.torvomex.nongye.utils.NetworkUtils;
import com.torvomex.nongye.utils.ToastUtils;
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

/**
 * 编辑资料
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_cerStates)
    TextView tvCerStates;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detailaddress)
    EditText etDetailaddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.et_nickName)
    EditText etNickName;

    @BindView(R.id.rl_nickname)
    RelativeLayout rl_nickname;

    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;

    /**
     * The compressed image most recently handed to submitImg; each new camera or gallery pick
     * overwrites it.
     */
    private File file;

    /**
     * Uncompressed path of the last captured or picked image, taken before Compressor writes its
     * smaller copy.
     */
    private String stringPath;
    /**
     * Order matters: showType treats position 0 as the camera and any other position as the
     * gallery.
     */
    String[] picItems = {"拍照", "我的相册"};

    private String phone, name, usertype, profile;
    private String realName;

    /**
     * Region names loaded in initData and sent by save; the picker replaces only the levels whose
     * selection is non-null.
     */
    private String provice, city, distract;


    /**
     * Set to the id of the deepest non-null level chosen in the region picker.
     */
    private int region_id;
    private String address;

    /**
     * Every City row from the local DAO, loaded once in initData; getDataCate filters it by parent
     * id to feed each picker level.
     */
    private List<City> cityModels = new ArrayList<>();
    private ActionSheetDialog imgDialog;
    /**
     * Built once in initGenderChoose, so it exists before any rl_gender tap can reach
     * onViewClicked.
     */
    private ActionSheetDialog genderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        setStatusBarWhite();

        // initData runs first so params_gender already holds the cached code before the gender
        // sheet can change it.
        initData();

        initGenderChoose();
    }

    @Override
    protected void initData() {
        tvTitle.setText("账户信息");
        phone = MyApplication.getInstances().getPhone();
        name = MyApplication.getInstances().getName();
        realName = MyApplication.getInstances().getRealName();
        usertype = MyApplication.getInstances().getUserType();
        profile = MyApplication.getInstances().getProfile();


        provice = MyApplication.getInstances().getProvince();
        city = MyApplication.getInstances().getCity();
        distract = MyApplication.getInstances().getdistrict();
        address  = MyApplication.getInstances().getAddress();
        // Replaces the declared default "0"; a switch on a String throws NullPointerException when
        // the value is null, so usertype and this value must be non-null here.
        params_gender  =  MyApplication.getInstances().getGender();

        cityModels = MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        // Codes outside 0 to 3 match no case and leave the label as the layout set it.
        switch (usertype) {
            case "0":
                tvCerStates.setText("体验账户");
                break;
            case "1":
                tvCerStates.setText("个人账户");
                break;
            case "2":
            case "3":
                tvCerStates.setText("企业账户");
                break;

        }

        // The codes match positions in genderItems, so the sheet position and the stored code
        // agree (position 1 is "男" and code "1").
        switch (params_gender){
            case "0":
                tvGender.setText("保密");
                break;

            case "1":
                tvGender.setText("男");
                break;

            case "2":
                tvGender.setText("女");
                break;
        }

        if (!TextUtils.isEmpty(realName))
            tvMyname.setText(realName);
        if (!TextUtils.isEmpty(name))
            etNickName.setText(name);
        if (!TextUtils.isEmpty(phone))
            etPhone.setText(phone);

        // Joined with no separator, and string concatenation turns a null part into the text
        // "null"; the picker later writes names separated by spaces instead.
        tvAddress.setText(provice+city+distract);
        if (!TextUtils.isEmpty(address))
            etDetailaddress.setText(address);
        // The cached profile is loaded as stored, without the image base URL that submitImg
        // prepends to a freshly uploaded path.
        Glide.with(this)
                .load(profile)
                .apply(GlideUtils.getInstance().applyCircle())
                .into(ivHead);
    }


    /**
     * The binding class wires these six ids to this method through debouncing listeners.
     */
    @OnClick({R.id.rl_address,R.id.rl_change_pwd, R.id.rl_gender, R.id.top_back, R.id.rl_head, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_address://地址选择
                showDialogCate();
                break;

            case R.id.rl_gender://设置性别
                // The guard keeps a second tap from showing the sheet again while it is already
                // open.
                if (!genderDialog.isShowing()) {
                    genderDialog.show();
                }
                break;

            case R.id.rl_change_pwd:
                openActivity(ChangePwdActivity.class);
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_head:
                checkPermissions();
                break;
            case R.id.tv_save://保存

                save();
                break;
        }
    }

    /**
     * Region names, gender and profile come from fields that the pickers and the upload update,
     * while address, phone and nickname are read from the edit boxes at the moment of saving.
     * profile is the initData value unless an upload succeeded, in which case it is the server's
     * relative path.
     */
    private void save() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("profile_photos", profile);
        map.put("province", provice);
        map.put("city", city);
        map.put("district", distract);
        map.put("address", etDetailaddress.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("gender", params_gender);
        map.put("nickname", etNickName.getText().toString());
        // The response list is ignored; a successful call posts a UserInfoEvent for subscribers
        // and shows a success message.
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().upDateInfo(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                EventBus.getDefault().post(new UserInfoEvent());
                CommonUtils.showSuccess(PersonInfoActivity.this,"保存成功");
            }
        }, "saveInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Runs when the permission library asks for a rationale: agreeing resumes the pending request,
     * refusing cancels it.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(PersonInfoActivity.this)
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
     * A grant opens the photo-source sheet; a denial does nothing, so the avatar stays as it is.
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

    /**
     * Both storage write and camera must already be held to skip the request. If either is
     * missing, the camera and storage groups are requested with code 100, and the result arrives
     * in permissionListener instead of here.
     */
    private void checkPermissions() {
        if (!AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // Request permission.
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
     * Index equals the gender code sent by save: 0 "保密", 1 "男", 2 "女".
     */
    String[] genderItems = {"保密", "男", "女"};
    /**
     * Only a fallback; initData overwrites it with the cached code before the sheet is usable.
     */
    private String params_gender = "0";
    private void initGenderChoose(){
        genderDialog = new ActionSheetDialog(this, genderItems, null);
        genderDialog.layoutAnimation(null);
        genderDialog.isTitleShow(false);
        genderDialog.itemTextColor(getResources().getColor(R.color.red_f24230));
        genderDialog.cancelText(getResources().getColor(R.color.red_f24230));
        genderDialog.setCanceledOnTouchOutside(true);
        genderDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With three items, only positions 0 to 2 can arrive; each updates the label and
                // the code together, so the view and the value sent by save stay in step.
                switch (position) {
                    case 0:
                        tvGender.setText("保密");
                        params_gender = "0";
                        break;
                    case 1:
                        tvGender.setText("男");
                        params_gender = "1";
                        break;
                    case 2:
                        tvGender.setText("女");
                        params_gender = "2";
                        break;
                }
                genderDialog.dismiss();
            }
        });
    }


    /**
     * A new sheet is built on every call. A camera capture comes back through onActivityResult and
     * a gallery pick through the RxBus callback below; both paths compress the image, then call
     * submitImg.
     */
    private void showType() {
        imgDialog = new ActionSheetDialog(this, picItems, null);
        imgDialog.layoutAnimation(null);
        imgDialog.isTitleShow(false);
        imgDialog.itemTextColor(getResources().getColor(R.color.red_f24230));
        imgDialog.cancelText(getResources().getColor(R.color.red_f24230));
        imgDialog.setCanceledOnTouchOutside(true);
        imgDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//拍照
                    RxGalleryFinalApi.openZKCamera(PersonInfoActivity.this);
                } else {//相册
                    RxGalleryFinal.with(PersonInfoActivity.this)
                            .image()
                            .crop(false)
                            .imageLoader(ImageLoaderType.PICASSO)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(
                                        ImageMultipleResultEvent baseResultEvent)
                                        throws Exception {
                                    // Only the first selected image is used, and get(0) assumes
                                    // the result list holds at least one entry.
                                    stringPath = baseResultEvent.getResult()
                                            .get(0)
                                            .getOriginalPath();
                                    try {
                                        // If compression throws IOException, the stack trace is
                                        // printed and no upload happens, so profile keeps its
                                        // previous value.
                                        file = new Compressor(
                                                PersonInfoActivity.this).compressToFile(
                                                new File(stringPath));
                                        submitImg(file);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            })
                            .openGallery();
                }
                // Dismissed after the chosen source has been launched, whichever branch ran.
                imgDialog.dismiss();
            }
        });
        imgDialog.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19001 with RESULT_OK counts as a finished capture; a cancelled capture
        // or any other result only logs.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            // The capture path is read from the static field RxGalleryFinalApi keeps for the
            // camera file, not from the Intent.
            stringPath = RxGalleryFinalApi.fileImagePath.getPath();
            try {
                file = new Compressor(PersonInfoActivity.this).compressToFile(
                        new File(stringPath));
                submitImg(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("拍照成功___",
                    String.format("拍照成功,图片存储路径:%s",
                            RxGalleryFinalApi.fileImagePath.getPath()));
        } else {
            Logger.i("失敗");
        }
    }

    /**
     * Builds a form with other_path, the image file, request_time and sign. The file part is
     * labelled image/png whatever the real format is. The sign is the MD5 of the millisecond time
     * followed by MapUtils.SIGN: a time of 12345 gives MD5("12345" + SIGN).
     */
    private void submitImg(File file) {
        MultipartBody.Builder builder =
                new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("other_path", "profile");

        builder.addFormDataPart("upload",
                file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));

        // One timestamp feeds both request_time and the signed string, so the two fields match.
        long current = System.currentTimeMillis();
        builder.addFormDataPart("request_time", "" + current);
        builder.addFormDataPart("sign",
                MD5Utils.getMD5(current + MapUtils.SIGN));
        RequestBody requestBody = builder.build();

        Observable<HttpResult<List<UploadModel>>> ob =
                Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<UploadModel>>(this) {
                    @Override
                    protected void _onNext(List<UploadModel> ls) {
                        // An empty list leaves the avatar and profile unchanged. Otherwise the
                        // first entry's path becomes profile, which the next save sends, and it is
                        // shown with the image base URL prepended.
                        if (ls.size() > 0) {
                            profile = ls.get(0).getPath();
                            Glide.with(PersonInfoActivity.this)
                                    .load(Url.getImgBaseUrl() + profile)
                                    .apply(GlideUtils.getInstance()
                                            .applyCircle()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(ivHead);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // A null e.getMessage() is logged as the text "null".
                        Log.e("测试上传", String.valueOf(e.getMessage()));
                        if (!NetworkUtils.getInstance()
                                .isNetworkAvailable(MyApplication.getInstances())) {
                            ToastUtils.getInstance().toastShow("请检查网络");
                        } else if (e instanceof ApiException) {
                            new SweetAlertDialog(PersonInfoActivity.this,
                                    SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("操作失败")
                                    .setContentText(e.getMessage())
                                    .setConfirmText("返回")
                                    .setTiming(2000)
                                    .show();
                        } else {
                            ToastUtils.getInstance()
                                    .toastShow("上传图片失败，请重试...");
                        }
                    }
                }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }



    /**
     * The list of the latest picker level; each fill makes a new one, so a receiver that keeps an
     * earlier level's list keeps its entries.
     */
    List<ISelectAble> ls_yh = new ArrayList<>();
    /**
     * Opens a three-level Selector in a bottom dialog, and each level is filled synchronously from
     * cityModels.
     */
    private void showDialogCate() {
        final BottomDialog dialog_yh = new BottomDialog(this);
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataProvider.DataReceiver receiver) {
                // The first level always asks for children of parent id 100000; deeper levels use
                // the preId the selector passes, which is the id of the item chosen one level up.
                if (currentDeep == 0) {
                    preId = 100000;
                }
                getDataCate(currentDeep, preId, position, receiver);
            }

        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Non-null names are joined with a trailing space, so three levels give "P C D ".
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    if (selectAble != null) {
                        result += selectAble.getName() + " ";
                    }
                }
                // get(0) to get(2) assume three slots. A null slot keeps the earlier name, so
                // choosing no district leaves the previous distract in place while the label shows
                // only the new names.
                if(selectAbles.get(0)!=null){
                    provice = selectAbles.get(0).getName();
                }
                if (selectAbles.get(1)!=null){
                    city = selectAbles.get(1).getName();
                }
                if(selectAbles.get(2)!=null){
                    distract = selectAbles.get(2).getName();
                }

                // Walks backward so the deepest chosen level supplies the id; for a full pick that
                // is the district's id.
                for (int i = selectAbles.size() - 1; i >= 0; i--) {
                    if (selectAbles.get(i) != null) {
                        region_id = selectAbles.get(i).getId();//最后的ID
                        break;
                    }
                }
                tvAddress.setText(result);
                dialog_yh.dismiss();
            }
        });
        dialog_yh.init(this, selector);
        dialog_yh.show();
    }

    /**
     * A linear scan that compares each row's pid string with preId written in decimal, so preId
     * 100000 matches pid "100000". Only preId affects the result. When cityModels is empty,
     * receiver.send is never called and the level stays empty.
     */
    private void getDataCate(final int currentDeep, int preId, int position, final DataProvider.DataReceiver receiver) {
        if (cityModels.size() > 0) {
            ls_yh = new ArrayList<>();
            for (int i = 0; i < cityModels.size(); i++) {
                if (cityModels.get(i).getPid().equals(preId + "")) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            receiver.send(ls_yh);
        }
    }
}
