/*
 * Collects a shop's profile in one form and sends it to the shop_edit endpoint, either to open a
 * shop or, when the is_edit extra is true, to edit one whose text fields are first filled from
 * shop_index. Picking a category or location opens another screen for a result, which
 * onActivityResult stores in fields. Picking a picture opens a gallery, compresses the image and
 * uploads it, and the returned server path is kept for saving. save validates the form, builds the
 * request from the views and stored fields, then records the shop status, posts
 * PubShopSuccessEvent and closes.
 */
package com.torvomex.nongye.ui.mine.businessfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.eventbus.PubShopSuccessEvent;
import com.torvomex.nongye.models.home.factorysale.MyShopModel;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.home.factorysale.GpsLocationActivity;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.mine.shop.ChooseCatePopActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.MD5Utils;
import com.torvomex.nongye.utils.SPUtils;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 开店 / 编辑店铺（is_edit=true 时先用 shop_index 填好表单）
 */
public class PubShopActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_ep_logo)
    ImageView ivEpLogo;
    @BindView(R.id.tv_ep_name)
    TextView tvEpName;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_registier_time)
    TextView tvRegistierTime;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_shopname_tip)
    TextView tvShopnameTip;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.tv_logo_tip)
    TextView tvLogoTip;
    @BindView(R.id.next2)
    ImageView next2;
    @BindView(R.id.iv_small_logo)
    ImageView ivSmallLogo;
    @BindView(R.id.rl_choose_logo)
    RelativeLayout rlChooseLogo;
    @BindView(R.id.tv_star3)
    TextView tvStar3;
    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;
    @BindView(R.id.next3)
    ImageView next3;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.rl_choose_shop_address)
    RelativeLayout rlChooseShopAddress;
    @BindView(R.id.tv_star4)
    TextView tvStar4;
    @BindView(R.id.tv_cate_tip)
    TextView tvCateTip;
    @BindView(R.id.next4)
    ImageView next4;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rl_choose_cate)
    RelativeLayout rlChooseCate;
    @BindView(R.id.tv_star5)
    TextView tvStar5;
    @BindView(R.id.tv_leave_tip)
    TextView tvLeaveTip;
    @BindView(R.id.tv_leavel)
    TextView tvLeavel;
    @BindView(R.id.tv_star6)
    TextView tvStar6;
    @BindView(R.id.tv_shopdes_tip)
    TextView tvShopdesTip;
    @BindView(R.id.et_shop)
    EditText etShop;
    @BindView(R.id.tv_pic1_tip)
    TextView tvPic1Tip;
    @BindView(R.id.next7)
    ImageView next7;
    @BindView(R.id.rl_select1)
    RelativeLayout rlSelect1;
    @BindView(R.id.tv_pic_tip1)
    TextView tvPicTip1;
    @BindView(R.id.easyrecycleview_pic1)
    EasyRecyclerView easyrecycleviewPic1;
    @BindView(R.id.tv_star8)
    TextView tvStar8;
    @BindView(R.id.tv_shopservice_tip)
    TextView tvShopserviceTip;
    @BindView(R.id.et_product)
    EditText etProduct;
    @BindView(R.id.tv_pic2_tip)
    TextView tvPic2Tip;
    @BindView(R.id.next9)
    ImageView next9;
    @BindView(R.id.rl_select2)
    RelativeLayout rlSelect2;
    @BindView(R.id.tv_pic_tip2)
    TextView tvPicTip2;
    @BindView(R.id.easyrecycleview_pic2)
    EasyRecyclerView easyrecycleviewPic2;
    @BindView(R.id.tv_star10)
    TextView tvStar10;
    @BindView(R.id.tv_owner_tip)
    TextView tvOwnerTip;
    @BindView(R.id.et_owner_name)
    EditText etOwnerName;
    @BindView(R.id.tv_star11)
    TextView tvStar11;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.et_owner_phone)
    EditText etOwnerPhone;
    @BindView(R.id.tv_star12)
    TextView tvStar12;
    @BindView(R.id.tv_addressdes_tip)
    TextView tvAddressdesTip;
    @BindView(R.id.next5)
    ImageView next5;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.rl_detail_address)
    RelativeLayout rlDetailAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_shop_detail_address)
    EditText etShopDetailAddress;

    /**
     * Read once from the intent; it relaxes the category check in save and skips opening
     * MyShopActivity after saving.
     */
    private boolean is_edit;
    /**
     * Set only from the ChooseCatePopActivity result, so it stays null until a category is picked
     * on this screen, even when editing.
     */
    private String category_id, sub_category_id;
    /**
     * Strings from the GpsLocationActivity result; save sends both only when longitude is
     * non-null.
     */
    private String longitude, latitude;
    /** 上传后的服务器路径：logo，店铺图片，产品图片 */
    private String logo;
    /**
     * shopImages pairs with rl_select1 and adapter1, and serverImages with rl_select2 and
     * adapter2; the lists hold relative paths for the request while the adapters hold full URLs
     * for display, and only images uploaded on this screen are added.
     */
    private List<String> shopImages = new ArrayList<>(), serverImages = new ArrayList<>();
    /**
     * These only render the grids; what save sends comes from the two lists above.
     */
    private RecyclerArrayAdapter<String> adapter1, adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_shop);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        is_edit = getIntent().getBooleanExtra("is_edit", false);
        tvTitle.setText(is_edit ? "编辑店铺" : "开通店铺");
        // Set up before the edit request so both grids exist whichever branch runs.
        adapter1 = images(easyrecycleviewPic1);
        adapter2 = images(easyrecycleviewPic2);
        if (is_edit) {
            Map<String, String> map = MapUtils.createMapWithToken();
            Observable<HttpResult<List<MyShopModel>>> ob = Api.getDefault().shop_index(map);
            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MyShopModel>>(this) {
                @Override
                protected void _onNext(List<MyShopModel> ls) {
                    // Only the first shop is used, and only text fields are filled: category ids,
                    // logo, images and coordinates are not restored, so save sends them only if
                    // they are chosen again.
                    MyShopModel m = ls.get(0);
                    etShopName.setText(m.getShop_name());
                    tvCategory.setText(m.getShop_category());
                    etShop.setText(m.getShop_desc());
                    etProduct.setText(m.getServer_desc());
                    etOwnerName.setText(m.getContact_real_name());
                    etOwnerPhone.setText(m.getContact_phone());
                    etShopDetailAddress.setText(m.getAddress());
                }
            }, "shop_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
        }
    }

    /**
     * Dispatches by view id: the three location ids share one branch, as do the three picture
     * rows, whose id is passed on to mark where the upload belongs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_choose_cate:
                // Request code 1000 is matched in onActivityResult to read the category extras.
                startActivityForResult(new Intent(this, ChooseCatePopActivity.class), 1000);
                break;
            case R.id.rl_choose_location:
            case R.id.rl_detail_address:
            case R.id.rl_choose_shop_address:
                Intent intent = new Intent(this, GpsLocationActivity.class);
                // Hands over the typed detail address as the starting text; the result returns
                // under request code 1001.
                intent.putExtra("location", etShopDetailAddress.getText().toString());
                startActivityForResult(intent, 1001);
                break;
            case R.id.rl_choose_logo:
            case R.id.rl_select1:
            case R.id.rl_select2:
                choose(view.getId());
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /** 选好的图片，三张一行 */
    private RecyclerArrayAdapter<String> images(EasyRecyclerView list) {
        // Items are image URL strings, each drawn by an ImageUrlViewHolder.
        RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent, getContext());
            }
        };
        // With three columns, seven images fill three rows: 3, 3 and 1.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        return adapter;
    }

    /** 从相册选一张图，压缩后上传给点的那一行（logo、店铺图片、产品图片） */
    private void choose(final int row) {
        // Cropping is off and Picasso loads the thumbnails; row is final so the callback can carry
        // it on to upload.
        RxGalleryFinal.with(this)
                .image()
                .crop(false)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                        // Uses only the first selected image, compressing its original file to a
                        // new file before uploading it.
                        upload(row, new Compressor(PubShopActivity.this).compressToFile(new File(event.getResult().get(0).getOriginalPath())));
                    }
                })
                .openGallery();
    }

    private void upload(final int row, File file) {
        // A FORM builder sends a multipart/form-data body, with other_path set to shop next to the
        // file part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("other_path", "shop");
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        long l = System.currentTimeMillis();
        builder.addFormDataPart("request_time", l + "");
        // The sign is the MD5 of the exact request_time string followed by MapUtils.SIGN, so both
        // must come from the same value l.
        builder.addFormDataPart("sign", MD5Utils.getMD5(l + MapUtils.SIGN));
        Observable<HttpResult<List<UploadModel>>> ob = Api.getDefault().upload(builder.build());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<UploadModel>>(this) {
            @Override
            protected void _onNext(List<UploadModel> ls) {
                // Takes the first returned path; the row id captured in choose decides where it
                // goes.
                String path = ls.get(0).getPath();
                // A logo pick replaces any earlier logo, while the picture rows append, so each
                // pick adds one more image.
                if (row == R.id.rl_choose_logo) {
                    logo = path;
                    Glide.with(PubShopActivity.this).load(Url.getImgBaseUrl() + path).into(ivSmallLogo);
                } else {
                    (row == R.id.rl_select1 ? shopImages : serverImages).add(path);
                    (row == R.id.rl_select1 ? adapter1 : adapter2).add(Url.getImgBaseUrl() + path);
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void save() {
        // Name and phone are trimmed before checking and sending; the descriptions and address
        // below are sent untrimmed.
        String name = etShopName.getText().toString().trim();
        String phone = etOwnerPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().toastShow("请输入店铺名称");
            return;
        }
        // Checks run in order and stop at the first failure with a toast; when editing, the
        // category may stay unpicked because the form does not load the existing ids.
        if (TextUtils.isEmpty(category_id) && !is_edit) {
            ToastUtils.getInstance().toastShow("请选择主营类目");
            return;
        }
        if (TextUtils.isEmpty(etOwnerName.getText().toString().trim())) {
            ToastUtils.getInstance().toastShow("请输入联系人");
            return;
        }
        // CommonUtils.isPhoneNumber alone decides validity, so an empty phone also reaches this
        // check.
        if (!CommonUtils.isPhoneNumber(phone)) {
            ToastUtils.getInstance().toastShow("请输入正确的手机号");
            return;
        }
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("shop_name", name);
        // Category keys are sent only when a category was picked here; a missing sub id then goes
        // as an empty string, and shop_category takes the shown name.
        if (!TextUtils.isEmpty(category_id)) {
            map.put("category_id", category_id);
            map.put("sub_category_id", sub_category_id == null ? "" : sub_category_id);
            map.put("shop_category", tvCategory.getText().toString());
        }
        map.put("shop_desc", etShop.getText().toString());
        map.put("server_desc", etProduct.getText().toString());
        map.put("contact_real_name", etOwnerName.getText().toString().trim());
        map.put("contact_phone", phone);
        map.put("address", etShopDetailAddress.getText().toString());
        if (logo != null) {
            map.put("shop_logo", logo);
        }
        // An empty list leaves the key out; otherwise paths are comma-joined, so a.png and b.png
        // become a.png,b.png.
        if (!shopImages.isEmpty()) {
            map.put("shop_image", TextUtils.join(",", shopImages));
        }
        if (!serverImages.isEmpty()) {
            map.put("server_image", TextUtils.join(",", serverImages));
        }
        // latitude goes with longitude because both come from the same location result.
        if (longitude != null) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().shop_edit(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> ls) {
                // Stores shop_status as 1 in preferences and broadcasts PubShopSuccessEvent before
                // leaving.
                SPUtils.put(PubShopActivity.this, "shop_status", "1");
                EventBus.getDefault().post(new PubShopSuccessEvent());
                // Only a newly opened shop goes on to MyShopActivity; an edit just returns to the
                // previous screen.
                if (!is_edit) {
                    openActivity(MyShopActivity.class);
                }
                finish();
            }
        }, "shop_edit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so earlier choices stay in place.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 1000) {
            category_id = data.getStringExtra("id");
            sub_category_id = data.getStringExtra("sub_id");
            tvCategory.setText(data.getStringExtra("name"));
        } else if (requestCode == 1001) {
            // The returned name shows in tvDetailAddress, while save still takes the address from
            // etShopDetailAddress.
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            tvDetailAddress.setText(data.getStringExtra("name"));
        }
    }
}
