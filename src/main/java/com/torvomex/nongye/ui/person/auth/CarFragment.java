/*
 * Collects the vehicle half of the certification form and submits the whole form, driver half
 * included. Plate type, car type and car length are picked in bottom-sheet selectors whose options
 * are fetched from the server when the selector asks for data; each pick keeps the item's id for
 * sending and shows its name. Tapping the licence photo sets CarActivity.tag to 5 and opens the
 * camera; the activity then posts the path as a Carf2Event, which this fragment previews,
 * compresses and uploads, keeping the server path in params_img1. The submit button validates
 * every field, reading driver values from the DriverFragment at index 0 of
 * CarActivity.ls_fragment_viewpager, then posts the form and closes the activity on success.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.LazyLoadFragment;
import com.torvomex.nongye.event.Carf2Event;
import com.torvomex.nongye.event.PersonFragmentRfEvent;
import com.torvomex.nongye.retrofit.enity.CarLengthModel;
import com.torvomex.nongye.retrofit.enity.CarPlateModel;
import com.torvomex.nongye.retrofit.enity.CarTypeModel;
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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车才认证 车辆信息Fragment
 */
@SuppressLint("ValidFragment")
public class CarFragment extends LazyLoadFragment {
    /**
     * Lets the body of lazyLoad run once; after the first visible pass it is false.
     */
    private boolean isFirst = true;
    /**
     * Host activity; set by the one-argument constructor or, when still null, taken from
     * getActivity() in initFragmentData.
     */
    private Context context;

    @BindView(R.id.auth_img1)
    ImageView authImg1;
    @BindView(R.id.t_cplx)
    TextView tCplx;
    @BindView(R.id.t_cartype)
    TextView tCartype;
    @BindView(R.id.t_carlength)
    TextView tCarlength;
    @BindView(R.id.et_numcp)
    EditText etNumcp;
    @BindView(R.id.et_zdzz)
    EditText etZdzz;

    /**
     * Option lists for the three selectors; each is replaced as a whole whenever the server
     * returns a non-empty list.
     */
    private List<ISelectAble> ls_cp = new ArrayList<>();
    private List<ISelectAble> ls_cartype = new ArrayList<>();
    private List<ISelectAble> ls_carlength = new ArrayList<>();

    /**
     * Created once in initFragmentData; each is set up again with a fresh Selector every time its
     * field is tapped.
     */
    private BottomDialog dialog_cp, dialog_cartype, dialog_carlength;

    /**
     * Server path of the uploaded vehicle licence photo, sent as car_license; it is null until an
     * upload succeeds, and submission is refused while it is null.
     */
    public static String params_img1;

    /**
     * Each pair holds the chosen item's id as text, which is sent to the server, and its name,
     * which is shown; the ids stay null until a choice is made, and the submit checks rely on
     * that.
     */
    private String params_cartype = null, str_cartype = null;
    private String params_carlength = null, str_carlength = null;
    private String params_cp = null, str_cp = null;

    private File file;

    public CarFragment() {
    }

    /**
     * The context must be the CarActivity, because it is cast to Activity, BaseActivity and
     * CarActivity below. This constructor is not kept when the system recreates the fragment, so
     * the context is then taken from the host Activity; hence the lint suppression.
     */
    @SuppressLint("ValidFragment")
    public CarFragment(Context context) {
        this.context = context;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_carauth;
    }


    @Override
    protected void initFragmentData() {
        // Falls back to the host activity when the no-argument constructor was used.
        if (context == null) {
            context = getActivity();
        }
        setEventBus(true);
        // The dialogs need a context, so they are created only after the fallback above.
        dialog_cp = new BottomDialog(context);
        dialog_cartype = new BottomDialog(context);
        dialog_carlength = new BottomDialog(context);

    }


    @Override
    protected void lazyLoad() {
        // Returns unless the page is visible and this is the first visible pass; that first pass
        // only clears isFirst and loads nothing.
        if (!isVisible || !isFirst) {
            return;
        }
        isFirst = false;
    }

    @OnClick({R.id.auth_img1, R.id.cplx, R.id.cartype, R.id.carlength, R.id.bt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_img1:
                // Tag 5 makes CarActivity.onActivityResult post a Carf2Event, since 5 > 4, and it
                // is the only case that onUserEvent handles.
                CarActivity.tag = 5;
                RxGalleryFinalApi.openZKCamera((Activity) context);
                break;
            case R.id.cplx:
                showDialogCp();
                break;
            case R.id.cartype:
                showDialogCarType();
                break;
            case R.id.carlength:
                showDialogCarLength();
                break;
            case R.id.bt2:
                // Checks run in a fixed order and stop at the first gap, each with its own toast:
                // driver name, ID number and the four driver photo paths, then plate type, plate
                // number, car type, car length, maximum load, and last the licence photo. A null
                // params_img1 is reported as an upload still in progress, because it is only set
                // when the upload response arrives.
                if (((DriverFragment) CarActivity.ls_fragment_viewpager.get(0)).getRealname() == null
                        || ((DriverFragment) CarActivity.ls_fragment_viewpager.get(0)).getIdcard() == null
                        || DriverFragment.params_img1 == null
                        || DriverFragment.params_img2 == null
                        || DriverFragment.params_img3 == null
                        || DriverFragment.params_img4 == null) {
                    ToastUtils.getInstance().toastShow("请完善驾驶员相关信息");
                    return;
                } else if (params_cp == null) {
                    ToastUtils.getInstance().toastShow("请选择车牌类型");
                    return;
                } else if (TextUtils.isEmpty(etNumcp.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入车牌号码");
                    return;
                } else if (params_cartype == null) {
                    ToastUtils.getInstance().toastShow("请选择车型");
                    return;
                } else if (params_carlength == null) {
                    ToastUtils.getInstance().toastShow("请选择车长");
                    return;
                } else if (TextUtils.isEmpty(etZdzz.getText().toString())) {
                    ToastUtils.getInstance().toastShow("请输入最大载重");
                    return;
                } else if (params_img1 == null
                        ) {
                    ToastUtils.getInstance().toastShow("图片上传中,请稍候");
                    return;
                } else {
                    submitAuth();
                }
                break;
        }
    }

    /**
     * Builds the request from both pages: user_id only when the stored user id is non-null, the
     * driver's name, ID number and four photo paths, then this page's selected ids, typed texts
     * and licence photo path. Every value is a string; for example, a car type picked with id 3 is
     * sent as car_type_id "3".
     */
    private void submitAuth() {
        Map<String, String> params = new HashMap<>();
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        params.put("real_name", ((DriverFragment) CarActivity.ls_fragment_viewpager.get(0)).getRealname());
        params.put("id_card", ((DriverFragment) CarActivity.ls_fragment_viewpager.get(0)).getIdcard());
        params.put("id_card_front", DriverFragment.params_img1);
        params.put("id_card_back", DriverFragment.params_img2);
        params.put("id_card_person", DriverFragment.params_img3);
        params.put("driver_license", DriverFragment.params_img4);

        params.put("plate_type_id", params_cp);
        params.put("plate_number", etNumcp.getText().toString());
        params.put("car_type_id", params_cartype);
        params.put("car_length_id", params_carlength);
        params.put("pay_load", etZdzz.getText().toString());
        params.put("car_license", params_img1);

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().driverCertification(params);
        // The call is tied to the activity's lifecycleSubject with ActivityLifeCycleEvent.DESTROY,
        // which is why the context must be a BaseActivity.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(context) {
            @Override
            protected void _onNext(List<Object> ls) {
                // After a successful submit, a PersonFragmentRfEvent is posted, then a dialog is
                // shown whose finish handler closes CarActivity.
                EventBus.getDefault().post(new PersonFragmentRfEvent(2));
                new SweetAlertDialog(CarFragment.this.context, 2) {
                    @Override
                    public void dialogFinishOnClickListener() {
                        ((CarActivity) CarFragment.this.context).finish();
                    }
                }.setConfirmText("返回")
                        .setTitleText("提交成功")
                        .setTiming(2000)
                        .show();
            }
        }, "driverCertification", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, true);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserEvent(Carf2Event event) {
        // Only tag 5 is handled here; any other tag value leaves the event unused by this page.
        switch (CarActivity.tag) {
            case 5://行驶证正面
                // The local file is previewed at once, before the upload has finished.
                Glide.with(this).load(event.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.graylogo)
                        .into(authImg1);

                try {
                    // If compression fails, the uncompressed photo is uploaded instead.
                    file = new Compressor(context).compressToFile(new File(event.getUrl()));
                } catch (IOException e) {
                    e.printStackTrace();
                    file = new File(event.getUrl());
                }
                // The upload starts at once; params_img1 keeps its earlier value, null on the
                // first photo, until the server replies.
                submitImg(5, file);
                break;
        }
    }


    /**
     * Sends one multipart form holding a fixed other_path field and the photo under the name
     * upload, labelled image/png whatever the real file format is; the first returned path becomes
     * params_img1.
     */
    private void submitImg(final int i, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", "driver");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody requestBody = builder.build();
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(context) {

            @Override
            protected void _onNext(List<UploadModel> ls) {
                // Only the first returned entry is read; a later photo's upload overwrites the
                // path from an earlier one.
                params_img1 = ls.get(0).getPath();
            }

            // Replaces the default error handling: the progress dialog is closed here, then a
            // missing network gives a toast, an ApiException shows its message in a dialog, and
            // any other error gives a retry toast. params_img1 is left unchanged, so after a
            // failed first upload, submit keeps reporting the upload as in progress.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                        new SweetAlertDialog(CarFragment.this.context, 3)
                                .setTitleText("操作失败")
                                .setContentText(e.getMessage())
                                .setConfirmText("返回")
                                .setTiming(2000)
                                .show();
                    } else {
                        ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                    }
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);
    }


    /**
     * 车辆类型
     */
    private void showDialogCarType() {
        // A new Selector is built on every tap, so its data provider runs again and the car types
        // are fetched from the server each time the dialog opens.
        Selector selector_cartype = new Selector(context, 1);
        selector_cartype.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate2(currentDeep, preId, position, receiver);
            }
        });
        selector_cartype.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // Only the first selected item is read; its numeric id is turned into the string
                // sent as car_type_id.
                params_cartype = selectAbles.get(0).getId() + "";
                str_cartype = selectAbles.get(0).getName();
                tCartype.setText(str_cartype);
                dialog_cartype.dismiss();
            }
        });
        dialog_cartype.init(context, selector_cartype);
        dialog_cartype.show();
    }

    private void getDataCate2(int currentDeep, int preId, int position, final DataProvider.DataReceiver receiver) {
        // Fetches the full car-type list whatever level, parent id or position the selector asks
        // for; an empty response never calls receiver.send, so the selector is left without items.
        Observable<HttpResult<List<CarTypeModel>>> ob = Api.getDefault().carType();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarTypeModel>>(context) {
            @Override
            protected void _onNext(List<CarTypeModel> ls) {
                if (ls.size() > 0) {
                    ls_cartype.clear();
                    ls_cartype.addAll(ls);
                    receiver.send(ls_cartype);
                }
            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }


    /**
     * 车长选择
     */
    private void showDialogCarLength() {
        // Built anew on every tap, like the car-type selector, so the lengths are fetched again
        // each time the dialog opens.
        Selector selector_carlength = new Selector(context, 1);
        selector_carlength.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate3(currentDeep, preId, position, receiver);
            }
        });
        selector_carlength.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The first selected item's id becomes the car_length_id string and its name is
                // shown in the field.
                params_carlength = selectAbles.get(0).getId() + "";
                str_carlength = selectAbles.get(0).getName();
                tCarlength.setText(str_carlength);
                dialog_carlength.dismiss();
            }
        });
        dialog_carlength.init(context, selector_carlength);
        dialog_carlength.show();
    }

    private void getDataCate3(int currentDeep, int preId, int position, final DataProvider.DataReceiver receiver) {
        // Same pattern as getDataCate2 with the car-length list: the shared list is refilled and
        // sent only for a non-empty response.
        Observable<HttpResult<List<CarLengthModel>>> ob = Api.getDefault().carLength();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarLengthModel>>(context) {
            @Override
            protected void _onNext(List<CarLengthModel> ls) {
                if (ls.size() > 0) {
                    ls_carlength.clear();
                    ls_carlength.addAll(ls);
                    receiver.send(ls_carlength);
                }
            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }


    /**
     * 车牌类型选择
     */
    private void showDialogCp() {
        // Built anew on every tap, so the plate types are fetched from the server each time the
        // dialog opens.
        Selector selector_cp = new Selector(context, 1);
        selector_cp.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                getDataCate4(currentDeep, preId, position, receiver);
            }
        });
        selector_cp.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The first selected item's id becomes plate_type_id; until this runs, params_cp
                // stays null and submit asks for a plate type.
                params_cp = selectAbles.get(0).getId() + "";
                str_cp = selectAbles.get(0).getName();
                tCplx.setText(str_cp);
                dialog_cp.dismiss();
            }
        });
        dialog_cp.init(context, selector_cp);
        dialog_cp.show();
    }

    private void getDataCate4(int currentDeep, int preId, int position, final DataProvider.DataReceiver receiver) {
        // Same pattern as getDataCate2 with the plate-type list: the shared list is refilled and
        // sent only for a non-empty response.
        Observable<HttpResult<List<CarPlateModel>>> ob = Api.getDefault().carPlate();
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CarPlateModel>>(context) {
            @Override
            protected void _onNext(List<CarPlateModel> ls) {
                if (ls.size() > 0) {
                    ls_cp.clear();
                    ls_cp.addAll(ls);
                    receiver.send(ls_cp);
                }
            }
        }, "carPlate", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, true, true, false);
    }


}
