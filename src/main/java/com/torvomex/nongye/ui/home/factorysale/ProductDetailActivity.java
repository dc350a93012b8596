/*
 * Shows one sale listing, chosen by the "sale_id" intent extra, with two lists beneath it: shops
 * recommended for the listing, sortable through four tags, and similar listings. onCreate binds
 * the views and calls initData, which wires the adapters and tags and starts getData. Only when
 * the detail arrives does getData fill the header and start getList and getSamelierList, so model
 * stays null until then. The bottom bar reads model to praise, call, navigate, share, open the
 * shop, follow, or open an intention dialog whose date range comes back through an EventBus event.
 * The activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.torvomex.nongye.ui.home.factorysale;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.eventbus.ShowAttentionEvent;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.models.home.factorysale.ProductRecommentDetailModel;
import com.torvomex.nongye.models.home.factorysale.RecommendShopModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.newlogistics.QueryTrackSelectDateActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.GlideUtils;
import com.torvomex.nongye.utils.NavigateUtils;
import com.torvomex.nongye.utils.ShareManager;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.viewholders.factorysale.ProductRecommendViewHolder;
import com.torvomex.nongye.viewholders.factorysale.ShopRecommendViewHolder;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * lifecycleSubject, which ties every request below to the DESTROY event, is not declared here and
 * is inherited from the superclass chain.
 */
public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.taglayout)
    TagFlowLayout taglayout;
    @BindView(R.id.easyrecycleview_shop)
    EasyRecyclerView easyrecycleviewShop;
    @BindView(R.id.easyrecycleview_same)
    EasyRecyclerView easyrecycleviewSame;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_address)
    TextView tvProAddress;
    @BindView(R.id.tv_pro_price)
    TextView tvProPrice;
    @BindView(R.id.tv_pro_number)
    TextView tvProNumber;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_pro_brand)
    TextView tvProBrand;
    @BindView(R.id.tv_pro_time)
    TextView tvProTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_ep_name)
    TextView tvEpName;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_goshop)
    ImageView ivGoshop;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.fb_btn)
    FancyButton fbBtn;
    @BindView(R.id.iv_navigate)
    ImageView ivNavigate;

    /**
     * Mirrors the shop adapter's items in the same order, so a click position from the adapter
     * indexes the right shop here.
     */
    private List<RecommendShopModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<RecommendShopModel> adapter;

    /**
     * Plays the same role for the similar-listings adapter; both are cleared and appended together
     * in getSamelierList.
     */
    private List<ProductRecommendModel> sameModelList = new ArrayList<>();
    RecyclerArrayAdapter<ProductRecommendModel> adapter_same;

    private TagAdapter<String> adapte_tag;
    /**
     * Labels for the four sort tags; a tag's index plus one becomes select_type.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Listing id sent with the requests. It starts from the intent extra but is overwritten when
     * the intention dialog opens, either from model or from a ShowAttentionEvent, and list
     * requests made later use the new value.
     */
    private String sale_id;
    /**
     * Sort code sent as "type" to the shop list; "1" matches the first tag, which initData
     * preselects.
     */
    private String select_type = "1";

    /**
     * Page counter shared by getList and getSamelierList: each resets it to 1 on a clear load or
     * increments it otherwise, and their callbacks clear their list only when it reads 1 at
     * response time.
     */
    private int page;
    /**
     * Null until the first detail response; replaced whenever getData succeeds again, for example
     * after a follow request.
     */
    private ProductRecommentDetailModel model;
    /**
     * Rebuilt by every showDalog call; the dialog view fields below always point at the views of
     * the latest dialog.
     */
    private AlertDialog dialog;
    /**
     * Stays null until the dialog is first built, which is how the date event handler knows there
     * is nothing to fill yet.
     */
    private TextView tv_time;
    private EditText et_num;
    private EditText et_connect_name;
    private EditText et_connect_phone;
    private EditText et_connect_mark;
    TextView tv_submit;
    TextView tv_surplus_number;
    /**
     * Start and end of the chosen date range. Both are empty until a LogisticsChooseDataEvent
     * arrives, are passed back to the date picker, and are sent as begin_time and end_time.
     */
    String paramStart = "";
    String paramEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come before initData, which uses the bound views at once.
        ButterKnife.bind(this);

        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("产品详情");
        tagList.add("综合排序");
        tagList.add("关注最多");
        tagList.add("价格最低");
        tagList.add("离我最近");

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        sale_id = getIntent().getStringExtra("sale_id");

        // Returning false from canScrollVertically stops this list from scrolling vertically by
        // itself.
        easyrecycleviewShop.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecycleviewShop.setAdapter(adapter = new RecyclerArrayAdapter<RecommendShopModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShopRecommendViewHolder(parent);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opening a shop needs a logged-in user; when isLogin returns false nothing
                // happens here.
                if (CommonUtils.getInstance().isLogin(ProductDetailActivity.this)) {
                    Intent intent = new Intent(ProductDetailActivity.this, ShopDetailActivity.class);
                    intent.putExtra("shop_id", modelList.get(position).getShop_id());
                    startActivity(intent);
                }
            }
        });
        easyrecycleviewSame.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyrecycleviewSame.setAdapter(adapter_same = new RecyclerArrayAdapter<ProductRecommendModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProductRecommendViewHolder(parent);
            }
        });
        adapter_same.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens another instance of this same activity for the similar listing, stacked
                // above the current one.
                Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("sale_id", sameModelList.get(position).getSale_id());
                startActivity(intent);
            }
        });

        adapte_tag = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ProductDetailActivity.this).inflate
                        (R.layout.tag_select_text, taglayout, false);
                tv.setText(s);
                return tv;
            }
        };
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Worked example: tapping "价格最低" at index 2 sets select_type to "3".
                select_type = "" + (position + 1);

                switch (position) {
                    case 0:
                        adapte_tag.setSelectedList(0);
                        break;
                    case 1:
                        adapte_tag.setSelectedList(1);
                        break;
                    case 2:
                        adapte_tag.setSelectedList(2);
                        break;
                    case 3:
                        adapte_tag.setSelectedList(3);
                        break;
                }
                // A sort change reloads from page 1, so the old shop list is cleared when the
                // response arrives.
                getList(true);
                return false;
            }
        });
        // Preselecting index 0 matches the initial select_type of "1".
        adapte_tag.setSelectedList(0);
        taglayout.setAdapter(adapte_tag);

        getData();

        fbBtn.setBorderWidth(2);
        fbBtn.setPadding(10, 0, 10, 0);
    }

    /**
     * 详情接口
     **/
    private void getData() {
        final Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);

        Observable<HttpResult<List<ProductRecommentDetailModel>>> ob = Api.getDefault().sale_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommentDetailModel>>
                (this) {

            @Override
            protected void _onNext(List<ProductRecommentDetailModel> ls) {
                // Only the first element of the returned list is used as the detail.
                model = ls.get(0);

                //设置数据
                tvProName.setText(model.getCategory_name());
                tvProPrice.setText(model.getUnit_price());
                tvProTime.setText(model.getCreate_time());

                //品牌 规格 供应货物量 交货地址
                tvProBrand.setText("品牌：" + model.getBrand());
                tvProType.setText("规格：" + model.getQuality());
                tvProNumber.setText("供应数量：" + model.getWeight());
                tvProAddress.setText("交货地：" + model.getAddress());

                //name
                tvEpName.setText(model.getShop_name());

                //头像
                Glide.with(ProductDetailActivity.this).load(model.getProfile_photos()).apply(GlideUtils.getInstance
                        ().apply(R.mipmap.default_x)).into(ivLogo);
                //个人或企业
                if (model.getUsertype().equals("1")) {
                    // Usertype "1" shows the personal icon; any other value shows the company
                    // icon.
                    ivPerson.setImageResource(R.mipmap.personage);
                } else {
                    ivPerson.setImageResource(R.mipmap.firm_selected);
                }
                //等级
                if (!TextUtils.isEmpty(model.getLevel_title())) {
                    // The level badge is hidden when either its title or its color is empty, so a
                    // title with no color stays hidden even though its text was set.
                    fbBtn.setText(model.getLevel_title());
                } else {
                    fbBtn.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.getLevel_color())) {
                    // The color arrives without a leading '#': a value such as "FF6600" becomes
                    // "#FF6600" for both the text and the border.
                    fbBtn.setTextColor(Color.parseColor("#" + model.getLevel_color()));
                    fbBtn.setBorderColor(Color.parseColor("#" + model.getLevel_color()));
                } else {
                    fbBtn.setVisibility(View.GONE);
                }
                //VIP 状态
                if (!TextUtils.isEmpty(model.getVip_status())) {
                    // Vip status "1" or "2" lights the VIP icon; any other value, or none, shows
                    // it disabled.
                    if (model.getVip_status().equals("1") || model.getVip_status().equals("2")) {
                        ivVip.setImageResource(R.mipmap.vip_selected);
                    } else {
                        ivVip.setImageResource(R.mipmap.vip_disable);
                    }
                } else {
                    ivVip.setImageResource(R.mipmap.vip_disable);
                }

                // Shop status "0" hides the go-to-shop button; nothing here makes it visible
                // again, so a refresh can only hide it.
                if (model.getShop_status().equals("0")) {
                    ivGoshop.setVisibility(View.GONE);
                }
                // The lists start only after the detail succeeds, and both pass clear as true, so
                // each replaces its content.
                getList(true);
                getSamelierList(true);
            }
        }, "sale_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 推荐商家列表
     **/
    private void getList(final boolean clear) {
        // Example: a first call with clear true sets page to 1; a later call with clear false sets
        // page to 2, and that response is appended.
        if (clear) {
            page = 1;
        } else {
            page++;
        }

        final Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);
        map.put("type", select_type);
        // Longitude and latitude are each added only when the application holds a non-empty value
        // for it.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getLongitude())) {
            map.put("longitude", MyApplication.getInstances().getLongitude());
        }
        if (!TextUtils.isEmpty(MyApplication.getInstances().getAtitude())) {
            map.put("latitude", MyApplication.getInstances().getAtitude());
        }

        Observable<HttpResult<List<RecommendShopModel>>> ob = Api.getDefault().sale_business(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<RecommendShopModel>>
                (this) {

            @Override
            protected void _onNext(List<RecommendShopModel> ls) {
                // page is read when the response arrives. Because getSamelierList writes the same
                // field, the value seen here is whatever the last of the two loaders set.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                // Appending to both lists keeps modelList index-aligned with the adapter for the
                // click handler.
                modelList.addAll(ls);
                adapter.addAll(ls);
            }
        }, "sale_business", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 大家还看了
     **/
    private void getSamelierList(final boolean clear) {
        // Same counter logic as getList, on the same page field.
        if (clear) {
            page = 1;
        } else {
            page++;
        }

        final Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);
        // Only sale_id is sent; this list takes no sort type or location.
        Observable<HttpResult<List<ProductRecommendModel>>> ob = Api.getDefault().sale_similar(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProductRecommendModel>>
                (this) {

            @Override
            protected void _onNext(List<ProductRecommendModel> ls) {
                if (page == 1) {
                    adapter_same.clear();
                    sameModelList.clear();
                }
                sameModelList.addAll(ls);
                adapter_same.addAll(ls);
            }
        }, "sale_similar", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 点赞
     **/
    private void ball() {
        // Sends only sale_id, so it can run before the detail loads; the click guard lets the
        // praise tap through.
        final Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().ball(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>
                (this) {

            @Override
            protected void _onNext(List<Object> ls) {
                // On success the praise icon switches to its red image and plays the praise
                // animation; tvPraise is not changed here.
                ivPraise.setImageResource(R.mipmap.icon_vegasnic_red);
                ivPraise.startAnimation(AnimationUtils.loadAnimation(ProductDetailActivity.this, R.anim.praise));
            }
        }, "ball", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * 发布意向接口
     **/
    private void send_intent() {
        // Reads the EditTexts of the most recent dialog, so it can only work after showDalog has
        // built one; the submit listener is its only caller.
        final Map<String, String> map = MapUtils.createMapWithToken();
        map.put("sale_id", sale_id);
        map.put("weight", et_num.getText().toString());
        map.put("contact_phone", et_connect_phone.getText().toString());
        map.put("contact_real_name", et_connect_name.getText().toString());
        map.put("note", et_connect_mark.getText().toString());
        // paramStart and paramEnd are still empty strings if no date event has arrived.
        map.put("begin_time", paramStart);
        map.put("end_time", paramEnd);
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().send_intent(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>
                (this) {

            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(ProductDetailActivity.this, "发布成功");
                // Dismisses only if the dialog is still showing, since the user may have closed it
                // while the request was in flight.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, "send_intent", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * model is read by most of these cases, so those taps are ignored until the detail has loaded.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.tv_intention, R.id.iv_call, R.id.top_back, R.id.iv_goshop, R.id.ll_praise, R
            .id.ll_attention, R.id.rl_share, R.id.iv_navigate})
    public void onViewClicked(View view) {
        // top_back and ll_praise pass this guard because neither of their cases reads model.
        if (model == null && view.getId() != R.id.top_back && view.getId() != R.id.ll_praise) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_goshop:
                Intent intent3 = new Intent(ProductDetailActivity.this, ShopDetailActivity.class);
                intent3.putExtra("shop_id", model.getShop_id());
                startActivity(intent3);
                break;
            case R.id.rl_share:
                ShareManager.getInstance().init(ProductDetailActivity.this, model.getShare_url(), model
                        .getShare_title(), model.getShare_desc());
                ShareManager.getInstance().share();
                break;
            case R.id.ll_praise:
                if (CommonUtils.getInstance().isLogin(this)) {
                    ball();
                }
                break;
            case R.id.tv_intention:
                if (CommonUtils.getInstance().isLogin(this)) {
                    // Resets sale_id to the loaded listing's own id before opening the dialog,
                    // replacing any id set by an earlier ShowAttentionEvent.
                    sale_id = model.getSale_id();
                    showDalog();
                }
                break;
            case R.id.iv_call:
                // Places a call only when a contact phone is present; otherwise a toast says the
                // number is unavailable.
                if (!TextUtils.isEmpty(model.getContact_phone())) {
                    CommonUtils.getInstance().call(ProductDetailActivity.this, model.getContact_phone());
                } else {
                    showToast("号码不可用");
                }
                break;
            case R.id.ll_attention:
                // Login is checked inside addention, whereas the praise and intention cases check
                // it here.
                addention();
                break;
            case R.id.iv_navigate:
                // Navigation needs both coordinates; the address is passed along with them.
                if (!TextUtils.isEmpty(model.getLongitude()) && !TextUtils.isEmpty(model.getLatitude())) {
                    NavigateUtils.getInstance().checkNum(ProductDetailActivity.this, model
                            .getAddress(), model.getLongitude(), model.getLatitude());
                } else {
                    ToastUtils.getInstance().toastShow("位置信息不完整");
                }
                break;
            default:
                break;
        }
    }

    private void showDalog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pub_attention, null);
        RelativeLayout rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        et_num = (EditText) view.findViewById(R.id.et_num);
        et_connect_name = (EditText) view.findViewById(R.id.et_connect_name);
        et_connect_phone = (EditText) view.findViewById(R.id.et_connect_phone);
        et_connect_mark = (EditText) view.findViewById(R.id.et_connect_mark);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_surplus_number = (TextView) view.findViewById(R.id.tv_surplus_number);

        builder.setView(view);
        dialog = builder.create();
        Window window = dialog.getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        rl_time.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // The current range goes to the picker; the chosen range comes back through
                // LogisticsChooseDataEvent rather than an activity result.
                Intent intentDate = new Intent(ProductDetailActivity.this, QueryTrackSelectDateActivity.class);
                intentDate.putExtra("start", paramStart);
                intentDate.putExtra("end", paramEnd);
                // makeSceneTransitionAnimation needs API 21, which is why this handler and
                // onViewClicked carry RequiresApi for LOLLIPOP.
                startActivity(intentDate, ActivityOptions.makeSceneTransitionAnimation
                        (ProductDetailActivity.this).toBundle());
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is optional; quantity, date range, name and phone must all be non-empty
                // before send_intent runs.
                if (!TextUtils.isEmpty(et_num.getText()) && !TextUtils.isEmpty(tv_time.getText()) &&
                        !TextUtils.isEmpty(et_connect_name.getText()) && !TextUtils.isEmpty
                        (et_connect_phone.getText())) {
                    send_intent();
                } else {
                    ToastUtils.getInstance().toastShow("请补充完整信息");
                }
            }
        });
        // Each call creates a new dialog, which is not yet showing, so this branch shows it.
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.dismiss();
    }

    @Subscribe
    public void event(LogisticsChooseDataEvent event) {
        // Ignores date events that arrive before any dialog was built, since there is no text view
        // to fill.
        if (tv_time == null) {
            return;
        }
        paramStart = event.getStartDate();
        paramEnd = event.getEndDate();
        // The range is shown on two lines, start above end.
        tv_time.setText(paramStart + "\n" + paramEnd);
    }

    @Subscribe
    public void event(ShowAttentionEvent event) {
        // The event's shop id is stored as sale_id, so the next intention submitted and later list
        // loads use it.
        sale_id = event.getShop_id();
        showDalog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recreated on each addention call; kept as a field so the button listeners can dismiss it.
     */
    private NormalDialog attentionDialog;

    private void addention() {
        if (CommonUtils.getInstance().isLogin(this)) {
            attentionDialog = new NormalDialog(this);
            attentionDialog.widthScale(0.8f);
            attentionDialog.heightScale((float) 0.3);
            // Is_collect 1 means the shop is already followed, so the dialog offers to unfollow;
            // any other value offers to follow, and both take the same confirm path.
            if (model.getIs_collect() == 1) {
                attentionDialog.content("是否取消关注").contentTextSize(16).style(1).titleTextSize(18);
                attentionDialog.btnText("不取消", "确认取消");
            } else {
                attentionDialog.content("是否关注该用户").contentTextSize(16).style(1).titleTextSize(18);
                attentionDialog.btnText("取消", "确认");
            }
            attentionDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            attentionDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            attentionDialog.dismiss();
                            // Only the confirm button sends the request; the first button just
                            // closes the dialog.
                            requestAttention();
                        }
                    });
            attentionDialog.show();
        }
    }

    private void requestAttention() {
        final Map<String, String> map = MapUtils.createMapWithToken();
        // The shop id is sent as the target with type "1"; the same call serves both follow and
        // unfollow.
        map.put("user_or_article_id", model.getShop_id());
        map.put("type", "1");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().attention(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>
                (this) {

            @Override
            protected void _onNext(List<Object> ls) {
                CommonUtils.setSuccessNoFinish(ProductDetailActivity.this, "操作成功");
                // Reloading the detail refreshes is_collect for the next dialog, and it also
                // reloads both lists from page 1.
                getData();
            }
        }, "attention", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }
}
