/*
 * Defines the app's HTTP endpoints as a Retrofit service and hands out one shared proxy for them.
 * getDefault reads the current base URL. When no proxy exists yet, or the URL text differs from
 * the one cached in Holder, it builds a new OkHttp client, Retrofit instance and proxy; otherwise
 * it returns the cached proxy. Each endpoint method POSTs to a path resolved against that base URL
 * and returns an RxJava 1 Observable whose Gson-parsed body is an HttpResult wrapping a list of
 * the declared model. Calling a method only prepares the request; it is sent when the Observable
 * is subscribed, and sent again on each new subscription.
 */
package com.torvomex.nongye.retrofit.http;

import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.models.AboutUsModel;
import com.torvomex.nongye.models.AppConfigModel;
import com.torvomex.nongye.models.BannerModel;
import com.torvomex.nongye.models.CompanyCateModel;
import com.torvomex.nongye.models.MyBiddingListModel;
import com.torvomex.nongye.models.MyDynamicDynamicModel;
import com.torvomex.nongye.models.MyBiddingDetailModel;
import com.torvomex.nongye.models.MyIntentListModel;
import com.torvomex.nongye.models.MyReceiveAddressModel;
import com.torvomex.nongye.models.PraiseNumberModel;
import com.torvomex.nongye.models.ProtocolModel;
import com.torvomex.nongye.models.PubSaleSucccessRecommandModel;
import com.torvomex.nongye.models.ScoreTaskModel;
import com.torvomex.nongye.models.SearchHotTagModel;
import com.torvomex.nongye.models.ShakeGoodsModel;
import com.torvomex.nongye.models.TagModel;
import com.torvomex.nongye.models.VersionModel;
import com.torvomex.nongye.models.ask.AskCommentListModel;
import com.torvomex.nongye.models.ask.AskDetailModel;
import com.torvomex.nongye.models.ask.CommentModel;
import com.torvomex.nongye.models.bill.BillItemDetailModel;
import com.torvomex.nongye.models.bill.BillItemModel;
import com.torvomex.nongye.models.bill.CheckBillModel;
import com.torvomex.nongye.models.bill.DataDealModel;
import com.torvomex.nongye.models.bill.PriceTrendModel;
import com.torvomex.nongye.models.bill.StockModel;
import com.torvomex.nongye.models.businesscenter.BranchCompanyModel;
import com.torvomex.nongye.models.businesscenter.CompanyListModel;
import com.torvomex.nongye.models.businesscenter.EpDeliverDetailModel;
import com.torvomex.nongye.models.businesscenter.EpLogisticsTrackModel;
import com.torvomex.nongye.models.businesscenter.EpMessageTip;
import com.torvomex.nongye.models.businesscenter.EpOrderDetailModel;
import com.torvomex.nongye.models.businesscenter.EpPurAndBuyItemModel;
import com.torvomex.nongye.models.businesscenter.RolerModel;
import com.torvomex.nongye.models.businesscenter.StaffDetailModel;
import com.torvomex.nongye.models.businesscenter.StaffModel;
import com.torvomex.nongye.models.cates.BusinessTitleCateModel;
import com.torvomex.nongye.models.cates.CategoryModel;
import com.torvomex.nongye.models.cates.GoodsCategoryModel;
import com.torvomex.nongye.models.cates.PackageCategoryModel;
import com.torvomex.nongye.models.counts.EmotionCountModel;
import com.torvomex.nongye.models.counts.SpotCountModel;
import com.torvomex.nongye.models.home.BusinessDetailModel;
import com.torvomex.nongye.models.home.BusinessItemModel;
import com.torvomex.nongye.models.home.FastInfoModel;
import com.torvomex.nongye.models.home.HomeAllDataModel;
import com.torvomex.nongye.models.home.HomeAllServiceModel;
import com.torvomex.nongye.models.home.HomeFastInfoModel;
import com.torvomex.nongye.models.home.HomeHotModel;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.models.home.SignModel;
import com.torvomex.nongye.models.home.SupplyAndDemandModel;
import com.torvomex.nongye.models.home.TagsModel;
import com.torvomex.nongye.models.home.UtilitiesModel;
import com.torvomex.nongye.models.home.factorysale.MyShopModel;
import com.torvomex.nongye.models.home.factorysale.ProductRecommendModel;
import com.torvomex.nongye.models.home.factorysale.ProductRecommentDetailModel;
import com.torvomex.nongye.models.home.factorysale.RecommendShopModel;
import com.torvomex.nongye.models.home.factorysale.ShopListModel;
import com.torvomex.nongye.models.infomation.ArticleDetailModel;
import com.torvomex.nongye.models.infomation.FastInfoListModel;
import com.torvomex.nongye.models.infomation.InfoCateTitleModel;
import com.torvomex.nongye.models.infomation.InfoContentTypeModel;
import com.torvomex.nongye.models.invite.InviteDetailModel;
import com.torvomex.nongye.models.invite.InviteModel;
import com.torvomex.nongye.models.invite.PubInviteSuccessModel;
import com.torvomex.nongye.models.lnhy.CommentDetailModel;
import com.torvomex.nongye.models.lnhy.CommentStarModel;
import com.torvomex.nongye.models.lnhy.GoodsModel;
import com.torvomex.nongye.models.lnhy.HyDetailModel;
import com.torvomex.nongye.models.lnhy.SwitchModel;
import com.torvomex.nongye.models.lnhy.TransportModel;
import com.torvomex.nongye.models.lnhy.TransportOrderDetailModel;
import com.torvomex.nongye.models.lnhy.TransportOrderModel;
import com.torvomex.nongye.models.logistics.CerCategoryModel;
import com.torvomex.nongye.models.logistics.CerQueryResultModel;
import com.torvomex.nongye.models.logistics.LocationModel;
import com.torvomex.nongye.models.logistics.LogisticServiceModel;
import com.torvomex.nongye.models.logistics.PraiseCommentModel;
import com.torvomex.nongye.models.logistics.ReportDetailModel;
import com.torvomex.nongye.models.logistics.ReportRecordModel;
import com.torvomex.nongye.models.logistics.RequestCerQueryModel;
import com.torvomex.nongye.models.logistics.VehiclePlateModel;
import com.torvomex.nongye.models.pay.AlipayPayModel;
import com.torvomex.nongye.models.pay.PayResultModel;
import com.torvomex.nongye.models.pay.WeixinPayModel;
import com.torvomex.nongye.models.supply.CollectModel;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.models.supply.IsCollectModel;
import com.torvomex.nongye.models.supply.PurchaseDetailModel;
import com.torvomex.nongye.models.supply.SearchQualityModel;
import com.torvomex.nongye.models.user.BankItemModel;
import com.torvomex.nongye.models.user.EnterpriseCertifyResultModel;
import com.torvomex.nongye.models.user.EnterpriseTypeModel;
import com.torvomex.nongye.models.user.FollowUserInfoModel;
import com.torvomex.nongye.models.user.ForbidRulesModel;
import com.torvomex.nongye.models.user.IdentityTagModel;
import com.torvomex.nongye.models.user.MyAccountBillModel;
import com.torvomex.nongye.models.user.MyAccountModel;
import com.torvomex.nongye.models.user.MyBankCardModel;
import com.torvomex.nongye.models.user.MyCollectModel;
import com.torvomex.nongye.models.user.MyCollectSupplyModel;
import com.torvomex.nongye.models.user.MyCommentMdoel;
import com.torvomex.nongye.models.user.MyFollowModel;
import com.torvomex.nongye.models.user.MyScoreModel;
import com.torvomex.nongye.models.user.MySupplyAndBuyModel;
import com.torvomex.nongye.models.user.NowMessageModel;
import com.torvomex.nongye.models.user.PersonCertityResultModel;
import com.torvomex.nongye.models.user.PersonVipInfoModel;
import com.torvomex.nongye.models.user.PointDetailModel;
import com.torvomex.nongye.models.user.ServiceMessageModel;
import com.torvomex.nongye.models.user.UploadModel;
import com.torvomex.nongye.models.user.UserDetailModel;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.models.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 服务器接口。路径为 "模块/方法名"；有屏蔽规则检查（CommonUtils.isContainer）的用规则里的路径。
 */
public interface Api {

    /** 按 Url.getBaseUrl() 建的实例；地址改了（如测试换了端口）就重建 */
    static Api getDefault() {
        // The URL is read fresh on each call, so a change takes effect the next time a caller asks
        // for the proxy. Callers that kept a reference to an earlier proxy keep sending to the old
        // address until they call getDefault again.
        String baseUrl = Url.getBaseUrl();
        // On the first call the null check short-circuits, so equals never sees the still-null
        // cached URL. Example: the cached base ends in port 8080 and the new one in port 8081, so
        // the strings differ and a new client and proxy are built. If the text is the same, the
        // cached proxy comes back with nothing allocated. The comparison is by content, not
        // identity.
        if (Holder.api == null || !baseUrl.equals(Holder.baseUrl)) {
            // A fresh client is built on each rebuild, so its connection pool belongs to this
            // proxy alone. OkHttp applies each limit per I/O operation, not to the whole call: 15
            // s to open a connection, 30 s between reads, and 60 s per write. The write limit, the
            // longest of the three, also bounds the caller-built bodies sent by upload and
            // pubAtricle.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Retrofit turns the interface into a dynamic proxy. Gson parses bodies into the
            // declared HttpResult type. The RxJava adapter runs each call synchronously on
            // whichever thread subscribes, so callers pick threads with subscribeOn. A non-2xx
            // status arrives as an HttpException in onError. Retrofit requires the base URL's path
            // to end in '/'. Relative paths such as "account/add_withdraw" are then appended to
            // it.
            Holder.api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Both cache fields are written only after create returns. If the builder throws, for
            // example on a malformed URL, the previous pair stays intact and the next call tries
            // again. Storing the URL alongside the proxy lets the check at the top compare against
            // the address the cached proxy was actually built with.
            Holder.baseUrl = baseUrl;
        }
        // Every caller receives the same proxy until the URL text changes. All of them therefore
        // share one OkHttp client and its connection pool.
        return Holder.api;
    }

    /**
     * Interface fields are implicitly public static final, so the mutable cache lives in this
     * nested class, which is itself implicitly public and static. Its fields are package-private,
     * start null, and in the shown code are set by getDefault.
     */
    class Holder {
        /**
         * The cached proxy. It stays null until a build in getDefault completes.
         */
        static Api api;
        /**
         * The base URL the cached proxy was built with. getDefault compares it by text to decide
         * whether to rebuild.
         */
        static String baseUrl;
    }

    // account
    @FormUrlEncoded @POST("account/add_withdraw")
    Observable<HttpResult<List<Object>>> add_withdraw(@FieldMap Map<String, String> map);
    /**
     * For form-encoded methods, each map entry becomes one URL-encoded name=value field. Retrofit
     * rejects a null map, key or value with an IllegalArgumentException. The request is built at
     * subscription, so that failure comes through onError rather than from this method call.
     */
    @FormUrlEncoded @POST("account/alipay_pay")
    Observable<HttpResult<List<AlipayPayModel>>> alipay_pay(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("account/bankcard")
    Observable<HttpResult<List<MyBankCardModel>>> bankcard(@FieldMap Map<String, String> map);
    /**
     * Same path as check_pay_result further down, which names the same PayResultModel by its
     * qualified class name. Given the same map, the two methods send identical requests and parse
     * identically.
     */
    @FormUrlEncoded @POST("account/checkPay")
    Observable<HttpResult<List<PayResultModel>>> checkPay(@FieldMap Map<String, String> map);
    /**
     * A List<Object> payload gives callers no typed fields. Gson builds each item as a map, list,
     * String, Double, Boolean or null. The same holds for every endpoint below that declares
     * Object.
     */
    @FormUrlEncoded @POST("account/default_address")
    Observable<HttpResult<List<Object>>> default_address(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("account/del_receive_address")
    Observable<HttpResult<List<Object>>> del_receive_address(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("account/my_account")
    Observable<HttpResult<List<MyAccountModel>>> my_account(@FieldMap Map<String, String> map);
    /**
     * Shares MyReceiveAddressModel with receive_address_list, so one address parses the same
     * whether it comes from the detail call or the list call.
     */
    @FormUrlEncoded @POST("account/receive_address_details")
    Observable<HttpResult<List<MyReceiveAddressModel>>> receive_address_details(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("account/receive_address_edit")
    Observable<HttpResult<List<Object>>> receive_address_edit(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("account/receive_address_list")
    Observable<HttpResult<List<MyReceiveAddressModel>>> receive_address_list(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("account/trans_list")
    Observable<HttpResult<List<MyAccountBillModel>>> trans_list(@FieldMap Map<String, String> map);
    /**
     * This path, and mine/wxPay (used by both wxPay and weixin_pay), all parse WeixinPayModel.
     * Only this one posts under account/.
     */
    @FormUrlEncoded @POST("account/wx_pay")
    Observable<HttpResult<List<WeixinPayModel>>> wx_pay(@FieldMap Map<String, String> map);

    // article
    @FormUrlEncoded @POST("article/article_details")
    Observable<HttpResult<List<ArticleDetailModel>>> article_details(@FieldMap Map<String, String> map);
    /**
     * Posts to article/article_list, despite the method name. Its FastInfoModel items are the same
     * class myFollowArticle returns, so both responses produce objects of one type.
     */
    @FormUrlEncoded @POST("article/article_list")
    Observable<HttpResult<List<FastInfoModel>>> fastInfo(@FieldMap Map<String, String> map);

    // businessbill
    @FormUrlEncoded @POST("businessbill/epBillDetail")
    Observable<HttpResult<List<BillItemDetailModel>>> epBillDetail(@FieldMap Map<String, String> map);
    /**
     * The list call parses BillItemModel, while epBillDetail above parses the separate
     * BillItemDetailModel. A list item therefore cannot be reused as a detail object without
     * conversion.
     */
    @FormUrlEncoded @POST("businessbill/epBillList")
    Observable<HttpResult<List<BillItemModel>>> epBillList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("businessbill/getPriceTrend")
    Observable<HttpResult<List<PriceTrendModel>>> getPriceTrend(@FieldMap Map<String, String> map);

    // businesscenter
    @FormUrlEncoded @POST("businesscenter/epLogisticsTrack")
    Observable<HttpResult<List<EpLogisticsTrackModel>>> epLogisticsTrack(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("businesscenter/epMessageTip")
    Observable<HttpResult<List<EpMessageTip>>> epMessageTip(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("businesscenter/epOrderDetail")
    Observable<HttpResult<List<EpOrderDetailModel>>> epOrderDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("businesscenter/getDealOrder")
    Observable<HttpResult<List<EpPurAndBuyItemModel>>> getDealOrder(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("businesscenter/getEpDetail")
    Observable<HttpResult<List<EpDeliverDetailModel>>> getEpDetail(@FieldMap Map<String, String> map);

    // businessfragments
    @FormUrlEncoded @POST("businessfragments/businessDynamic")
    Observable<HttpResult<List<BusinessItemModel>>> businessDynamic(@FieldMap Map<String, String> map);
    /**
     * Same module as businessDynamic but parses ShakeGoodsModel instead of BusinessItemModel. The
     * two responses produce different classes and cannot replace each other in callers.
     */
    @FormUrlEncoded @POST("businessfragments/businessDynamic4")
    Observable<HttpResult<List<ShakeGoodsModel>>> businessDynamic4(@FieldMap Map<String, String> map);

    // click
    @FormUrlEncoded @POST("click/home_bean")
    Observable<HttpResult<List<Object>>> home_bean(@FieldMap Map<String, String> map);
    /**
     * Each click/ method takes the same form map and returns List<Object>, so they differ only in
     * their path. Adding another means a new path string and method declaration here.
     */
    @FormUrlEncoded @POST("click/home_cms_hot_first")
    Observable<HttpResult<List<Object>>> home_cms_hot_first(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_cms_top_first")
    Observable<HttpResult<List<Object>>> home_cms_top_first(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_corn")
    Observable<HttpResult<List<Object>>> home_corn(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_emotion")
    Observable<HttpResult<List<Object>>> home_emotion(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_fast_news")
    Observable<HttpResult<List<Object>>> home_fast_news(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_goods")
    Observable<HttpResult<List<Object>>> home_goods(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_map")
    Observable<HttpResult<List<Object>>> home_map(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_news")
    Observable<HttpResult<List<Object>>> home_news(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_number")
    Observable<HttpResult<List<Object>>> home_number(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_selfsale")
    Observable<HttpResult<List<Object>>> home_selfsale(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_stock")
    Observable<HttpResult<List<Object>>> home_stock(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_supply")
    Observable<HttpResult<List<Object>>> home_supply(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("click/home_talk")
    Observable<HttpResult<List<Object>>> home_talk(@FieldMap Map<String, String> map);

    // count
    @FormUrlEncoded @POST("count/getEmotionCount")
    Observable<HttpResult<List<EmotionCountModel>>> getEmotionCount(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("count/getSpotGoods")
    Observable<HttpResult<List<SpotCountModel>>> getSpotGoods(@FieldMap Map<String, String> map);
    /**
     * Overloaded by goodsCategory() near the end, which posts to the same path with no fields.
     * Both parse GoodsCategoryModel, as do home/goods_type and lnhy/vehicle_category, so all four
     * responses fill one class.
     */
    @FormUrlEncoded @POST("count/goodsCategory")
    Observable<HttpResult<List<GoodsCategoryModel>>> goodsCategory(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("count/infoContentType")
    Observable<HttpResult<List<InfoContentTypeModel>>> infoContentType(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("count/setVote")
    Observable<HttpResult<List<Object>>> setVote(@FieldMap Map<String, String> map);

    // dataanalyse
    @FormUrlEncoded @POST("dataanalyse/addBranchCompany")
    Observable<HttpResult<List<Object>>> addBranchCompany(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/addStaff")
    Observable<HttpResult<List<Object>>> addStaff(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/checkBill")
    Observable<HttpResult<List<CheckBillModel>>> checkBill(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/deleteStaff")
    Observable<HttpResult<List<Object>>> deleteStaff(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/epDataDeal")
    Observable<HttpResult<List<DataDealModel>>> epDataDeal(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/getBranchCompany")
    Observable<HttpResult<List<BranchCompanyModel>>> getBranchCompany(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/getCompanyList")
    Observable<HttpResult<List<CompanyListModel>>> getCompanyList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/getRolerList")
    Observable<HttpResult<List<RolerModel>>> getRolerList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/getStaffList")
    Observable<HttpResult<List<StaffModel>>> getStaffList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/getStaffdDetail")
    Observable<HttpResult<List<StaffDetailModel>>> getStaffdDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dataanalyse/getStock")
    Observable<HttpResult<List<StockModel>>> getStock(@FieldMap Map<String, String> map);

    // dynamic
    @FormUrlEncoded @POST("dynamic/deleteComment")
    Observable<HttpResult<List<Object>>> deleteComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dynamic/deleteDynamic")
    Observable<HttpResult<List<Object>>> deleteDynamic(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dynamic/getMyComment")
    Observable<HttpResult<List<MyCommentMdoel>>> getMyComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("dynamic/myDynamic")
    Observable<HttpResult<List<MyDynamicDynamicModel>>> myDynamic(@FieldMap Map<String, String> map);

    // factorysale
    @FormUrlEncoded @POST("factorysale/attention")
    Observable<HttpResult<List<Object>>> attention(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/ball")
    Observable<HttpResult<List<Object>>> ball(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/sale_business")
    Observable<HttpResult<List<RecommendShopModel>>> sale_business(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/sale_detail")
    Observable<HttpResult<List<ProductRecommentDetailModel>>> sale_detail(@FieldMap Map<String, String> map);
    /**
     * Like invite_edit, this edit call parses a typed result. shop_edit, receive_address_edit and
     * supplyEdit instead return Object lists.
     */
    @FormUrlEncoded @POST("factorysale/sale_edit")
    Observable<HttpResult<List<PubSaleSucccessRecommandModel>>> sale_edit(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/sale_index")
    Observable<HttpResult<List<ProductRecommendModel>>> sale_index(@FieldMap Map<String, String> map);
    /**
     * Parses the same ProductRecommendModel as sale_index, so similar-item lists and the index
     * list share one item shape.
     */
    @FormUrlEncoded @POST("factorysale/sale_similar")
    Observable<HttpResult<List<ProductRecommendModel>>> sale_similar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/send_intent")
    Observable<HttpResult<List<Object>>> send_intent(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/shop_edit")
    Observable<HttpResult<List<Object>>> shop_edit(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/shop_follow")
    Observable<HttpResult<List<Object>>> shop_follow(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("factorysale/shop_index")
    Observable<HttpResult<List<MyShopModel>>> shop_index(@FieldMap Map<String, String> map);

    // follow
    @FormUrlEncoded @POST("follow/myFollow")
    Observable<HttpResult<List<MyFollowModel>>> myFollow(@FieldMap Map<String, String> map);
    /**
     * Returns FastInfoModel, the class fastInfo uses for article/article_list.
     */
    @FormUrlEncoded @POST("follow/myFollowArticle")
    Observable<HttpResult<List<FastInfoModel>>> myFollowArticle(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("follow/userDetail")
    Observable<HttpResult<List<UserDetailModel>>> userDetail(@FieldMap Map<String, String> map);

    // home
    @FormUrlEncoded @POST("home/banner")
    Observable<HttpResult<List<BannerModel>>> banner(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/businessTitleCate")
    Observable<HttpResult<List<BusinessTitleCateModel>>> businessTitleCate(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/categorySearchQuality")
    Observable<HttpResult<List<SearchQualityModel>>> categorySearchQuality(@FieldMap Map<String, String> map);
    /**
     * The one endpoint here whose model comes from the greendao package rather than the models
     * packages. Gson fills City directly from the response.
     */
    @FormUrlEncoded @POST("home/cityList")
    Observable<HttpResult<List<City>>> cityList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/companyCategory")
    Observable<HttpResult<List<CompanyCateModel>>> companyCategory(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/config")
    Observable<HttpResult<List<AppConfigModel>>> config(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/edit_my_server")
    Observable<HttpResult<List<Object>>> edit_my_server(@FieldMap Map<String, String> map);
    /**
     * Same path as getScoreOld, which parses into GetScoreModel instead of ScoreTaskModel. Gson
     * skips JSON fields a model does not declare and leaves missing ones at their defaults. The
     * two methods can therefore read different parts of one response.
     */
    @FormUrlEncoded @POST("home/getScore")
    Observable<HttpResult<List<ScoreTaskModel>>> getScore(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/getUserTag")
    Observable<HttpResult<List<IdentityTagModel>>> getUserTag(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/goods_type")
    Observable<HttpResult<List<GoodsCategoryModel>>> goods_type(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/homeAllData")
    Observable<HttpResult<List<HomeAllDataModel>>> homeAllData(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/homeHot")
    Observable<HttpResult<List<HomeHotModel>>> homeHot(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/homeIndex")
    Observable<HttpResult<List<HomeMultiplyModel>>> homeIndex(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/homefastInfo")
    Observable<HttpResult<List<HomeFastInfoModel>>> homefastInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/infoCateTitle")
    Observable<HttpResult<List<InfoCateTitleModel>>> infoCateTitle(@FieldMap Map<String, String> map);
    /**
     * Items are HomeAllServiceModel.DataListBean, a type nested in the model that server_all
     * returns. One class thus covers both responses.
     */
    @FormUrlEncoded @POST("home/my_server")
    Observable<HttpResult<List<HomeAllServiceModel.DataListBean>>> my_server(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/newVersionInfo")
    Observable<HttpResult<List<VersionModel>>> newVersionInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/server_all")
    Observable<HttpResult<List<HomeAllServiceModel>>> server_all(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/shop_list")
    Observable<HttpResult<List<ShopListModel>>> shop_list(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/signGainIntegral")
    Observable<HttpResult<List<Object>>> signGainIntegral(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/updateUserTag")
    Observable<HttpResult<List<Object>>> updateUserTag(@FieldMap Map<String, String> map);
    /**
     * userInfo near the end posts to the same path with the same model. Java treats the two names,
     * which differ only in case, as separate methods.
     */
    @FormUrlEncoded @POST("home/userinfo")
    Observable<HttpResult<List<UserInfoModel>>> userinfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("home/utilities")
    Observable<HttpResult<List<UtilitiesModel>>> utilities(@FieldMap Map<String, String> map);

    // information
    @FormUrlEncoded @POST("information/businessDetail")
    Observable<HttpResult<List<BusinessDetailModel>>> businessDetail(@FieldMap Map<String, String> map);
    /**
     * Declares ArrayList rather than List, so Gson builds an ArrayList and callers can use it
     * without a cast. getTags does the same.
     */
    @FormUrlEncoded @POST("information/fastInfoList")
    Observable<HttpResult<ArrayList<FastInfoListModel>>> fastInfoList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("information/getAskComment")
    Observable<HttpResult<List<AskCommentListModel>>> getAskComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("information/getAskDetail")
    Observable<HttpResult<List<AskDetailModel>>> getAskDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("information/getTags")
    Observable<HttpResult<ArrayList<TagsModel>>> getTags(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("information/praise")
    Observable<HttpResult<List<PraiseNumberModel>>> praise(@FieldMap Map<String, String> map);
    /**
     * Returns a CommentModel list, from the ask package, not the lnhy CommentDetailModel that
     * comment_detail parses.
     */
    @FormUrlEncoded @POST("information/pubComment")
    Observable<HttpResult<List<CommentModel>>> pubComment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("information/setAttitude")
    Observable<HttpResult<List<Object>>> setAttitude(@FieldMap Map<String, String> map);

    // integral
    @FormUrlEncoded @POST("integral/addIntegralLog")
    Observable<HttpResult<List<Object>>> addIntegralLog(@FieldMap Map<String, String> map);

    // lnhy
    @FormUrlEncoded @POST("lnhy/lnhyList")
    Observable<HttpResult<List<GoodsModel>>> lnhyList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/myGoodsDetail")
    Observable<HttpResult<List<HyDetailModel>>> myGoodsDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/myTransport")
    Observable<HttpResult<List<TransportModel>>> myTransport(@FieldMap Map<String, String> map);
    /**
     * Orders parse TransportOrderModel here and TransportOrderDetailModel in
     * myTransportOrderDetail. These are separate classes, unlike lnhyList and lnhyDetail.
     */
    @FormUrlEncoded @POST("lnhy/myTransportOrder")
    Observable<HttpResult<List<TransportOrderModel>>> myTransportOrder(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/myTransportOrderDetail")
    Observable<HttpResult<List<TransportOrderDetailModel>>> myTransportOrderDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/request_comment")
    Observable<HttpResult<List<Object>>> request_comment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/review_category")
    Observable<HttpResult<List<CommentStarModel>>> review_category(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/switchGoods")
    Observable<HttpResult<List<SwitchModel>>> switchGoods(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/pubGoods")
    Observable<HttpResult<List<Object>>> pubGoods(@FieldMap Map<String, String> map);
    /**
     * Parses the same GoodsModel as lnhyList, so a detail response and a list item share one
     * shape. This GoodsModel is the lnhy one, not the retrofit.enity GoodsModel that goods and
     * collect3 return.
     */
    @FormUrlEncoded @POST("lnhy/lnhyDetail")
    Observable<HttpResult<List<GoodsModel>>> lnhyDetail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/vehicle_category")
    Observable<HttpResult<List<GoodsCategoryModel>>> vehicle_category(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("lnhy/comment_detail")
    Observable<HttpResult<List<CommentDetailModel>>> comment_detail(@FieldMap Map<String, String> map);

    // mine
    @FormUrlEncoded @POST("mine/aliPay")
    Observable<HttpResult<List<AlipayPayModel>>> aliPay(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/articleMessage")
    Observable<HttpResult<List<NowMessageModel>>> articleMessage(@FieldMap Map<String, String> map);
    /**
     * Also parses AlipayPayModel, the class used by account/alipay_pay and mine/aliPay. A balance
     * payment response is read through the same class.
     */
    @FormUrlEncoded @POST("mine/balance_pay")
    Observable<HttpResult<List<AlipayPayModel>>> balance_pay(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/bank_list")
    Observable<HttpResult<List<BankItemModel>>> bank_list(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/enterpriseCate")
    Observable<HttpResult<List<EnterpriseTypeModel>>> enterpriseCate(@FieldMap Map<String, String> map);
    /**
     * Same path as companyCertification below. Both send the map as form fields and return Object
     * lists, so their requests are identical.
     */
    @FormUrlEncoded @POST("mine/enterpriseCertification")
    Observable<HttpResult<List<Object>>> enterpriseCertification(@FieldMap Map<String, String> map);
    /**
     * companyCertificationResult posts to this same path but parses AuthCompanyModel. The response
     * is read through whichever class the chosen method declares.
     */
    @FormUrlEncoded @POST("mine/enterpriseCertificationResult")
    Observable<HttpResult<List<EnterpriseCertifyResultModel>>> enterpriseCertificationResult(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/exchange")
    Observable<HttpResult<List<Object>>> exchange(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/feedback")
    Observable<HttpResult<List<Object>>> feedback(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/getTag")
    Observable<HttpResult<List<TagModel>>> getTag(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/individualCertification")
    Observable<HttpResult<List<Object>>> individualCertification(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/myCollect")
    Observable<HttpResult<List<MyCollectModel>>> myCollect(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/myCollectSupply")
    Observable<HttpResult<List<MyCollectSupplyModel>>> myCollectSupply(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/myFollowDetailInfo")
    Observable<HttpResult<List<FollowUserInfoModel>>> myFollowDetailInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/myScore")
    Observable<HttpResult<List<MyScoreModel>>> myScore(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/mySupplyAndDemand")
    Observable<HttpResult<List<MySupplyAndBuyModel>>> mySupplyAndDemand(@FieldMap Map<String, String> map);
    /**
     * individualCertificationResult posts here too and parses AuthPersonModel instead of
     * PersonCertityResultModel.
     */
    @FormUrlEncoded @POST("mine/personCertificationResult")
    Observable<HttpResult<List<PersonCertityResultModel>>> personCertificationResult(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/pointlog")
    Observable<HttpResult<List<PointDetailModel>>> pointlog(@FieldMap Map<String, String> map);
    @POST("mine/pubAtricle")
    Observable<HttpResult<List<Object>>> pubAtricle(@Body MultipartBody body);
    @FormUrlEncoded @POST("mine/systemMessage")
    Observable<HttpResult<List<ServiceMessageModel>>> systemMessage(@FieldMap Map<String, String> map);
    /**
     * Same path and Object result as updateUserInfo further down, so the two send identical
     * requests for one map.
     */
    @FormUrlEncoded @POST("mine/upDateInfo")
    Observable<HttpResult<List<Object>>> upDateInfo(@FieldMap Map<String, String> map);
    /**
     * Takes any RequestBody; its media type and bytes come entirely from the caller. The body is
     * written under the 60-second write limit set in getDefault.
     */
    @POST("mine/upload")
    Observable<HttpResult<List<UploadModel>>> upload(@Body RequestBody body);
    @FormUrlEncoded @POST("mine/vipInfo")
    Observable<HttpResult<List<PersonVipInfoModel>>> vipInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/wxPay")
    Observable<HttpResult<List<WeixinPayModel>>> wxPay(@FieldMap Map<String, String> map);

    // newlogistics
    @FormUrlEncoded @POST("newlogistics/get_vehicle_location")
    Observable<HttpResult<List<LocationModel>>> get_vehicle_location(@FieldMap Map<String, String> map);
    /**
     * A track parses as a list of the same LocationModel that get_vehicle_location returns. A
     * single location and a track point have one shape.
     */
    @FormUrlEncoded @POST("newlogistics/get_vehicle_track")
    Observable<HttpResult<List<LocationModel>>> get_vehicle_track(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/query_category")
    Observable<HttpResult<List<CerCategoryModel>>> query_category(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/query_credentials")
    Observable<HttpResult<List<RequestCerQueryModel>>> query_credentials(@FieldMap Map<String, String> map);
    /**
     * query_credentials parses RequestCerQueryModel, and this result call parses the separate
     * CerQueryResultModel. The two responses are not interchangeable.
     */
    @FormUrlEncoded @POST("newlogistics/query_credentials_result")
    Observable<HttpResult<List<CerQueryResultModel>>> query_credentials_result(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/report")
    Observable<HttpResult<List<Object>>> report(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/report_detail")
    Observable<HttpResult<List<ReportDetailModel>>> report_detail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/report_history")
    Observable<HttpResult<List<ReportRecordModel>>> report_history(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/server_comment")
    Observable<HttpResult<List<PraiseCommentModel>>> server_comment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/server_index")
    Observable<HttpResult<List<LogisticServiceModel>>> server_index(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("newlogistics/vehicle_plate")
    Observable<HttpResult<List<VehiclePlateModel>>> vehicle_plate(@FieldMap Map<String, String> map);

    // search
    @FormUrlEncoded @POST("search/searchHotTag")
    Observable<HttpResult<List<SearchHotTagModel>>> searchHotTag(@FieldMap Map<String, String> map);

    // shop
    @FormUrlEncoded @POST("shop/competition_list")
    Observable<HttpResult<List<MyBiddingListModel>>> competition_list(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("shop/competition_status")
    Observable<HttpResult<List<Object>>> competition_status(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("shop/competition_detail")
    Observable<HttpResult<List<MyBiddingDetailModel>>> competition_detail(@FieldMap Map<String, String> map);
    /**
     * Parses the same MyIntentListModel as intent_list, so a detail record arrives in the
     * list-item shape.
     */
    @FormUrlEncoded @POST("shop/intent_detail")
    Observable<HttpResult<List<MyIntentListModel>>> intent_detail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("shop/intent_list")
    Observable<HttpResult<List<MyIntentListModel>>> intent_list(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("shop/intent_status")
    Observable<HttpResult<List<Object>>> intent_status(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("shop/sale_status")
    Observable<HttpResult<List<Object>>> sale_status(@FieldMap Map<String, String> map);

    // sign
    @FormUrlEncoded @POST("sign/sign_in")
    Observable<HttpResult<List<SignModel>>> sign(@FieldMap Map<String, String> map);

    // supply
    @FormUrlEncoded @POST("supply/category")
    Observable<HttpResult<List<CategoryModel>>> category(@FieldMap Map<String, String> map);
    @POST("supply/category")
    Observable<HttpResult<List<CategoryModel>>> category();
    /**
     * Items are DetailModel.QualityDetailBean, a type nested in the model that detail
     * (supply/supply_detail) returns.
     */
    @FormUrlEncoded @POST("supply/categoryQuality")
    Observable<HttpResult<List<DetailModel.QualityDetailBean>>> categoryQuality(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("supply/collect")
    Observable<HttpResult<List<CollectModel>>> collect(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("supply/iscollect")
    Observable<HttpResult<List<IsCollectModel>>> iscollect(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("supply/purchase_detail")
    Observable<HttpResult<List<PurchaseDetailModel>>> purchaseDetail(@FieldMap Map<String, String> map);
    /**
     * Same path as purchaseEdit near the end, with the same Object result. For one map, both send
     * identical requests.
     */
    @FormUrlEncoded @POST("supply/purchase_edit")
    Observable<HttpResult<List<Object>>> demandEdit(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("supply/supplyAndDemand")
    Observable<HttpResult<List<SupplyAndDemandModel>>> supplyAndDemand(@FieldMap Map<String, String> map);
    /**
     * Posts to supply/supply_detail; the method name is the bare word detail.
     */
    @FormUrlEncoded @POST("supply/supply_detail")
    Observable<HttpResult<List<DetailModel>>> detail(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("supply/supply_edit")
    Observable<HttpResult<List<Object>>> supplyEdit(@FieldMap Map<String, String> map);

    // tenderer
    @FormUrlEncoded @POST("tenderer/invite_competition")
    Observable<HttpResult<List<Object>>> invite_competition(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("tenderer/invite_detail")
    Observable<HttpResult<List<InviteDetailModel>>> invite_detail(@FieldMap Map<String, String> map);
    /**
     * Parses PubInviteSuccessModel.
     */
    @FormUrlEncoded @POST("tenderer/invite_edit")
    Observable<HttpResult<List<PubInviteSuccessModel>>> invite_edit(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("tenderer/invite_index")
    Observable<HttpResult<List<InviteModel>>> invite_index(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("tenderer/packageCage")
    Observable<HttpResult<List<PackageCategoryModel>>> packageCage(@FieldMap Map<String, String> map);

    // user
    @FormUrlEncoded @POST("user/aboutUs")
    Observable<HttpResult<List<AboutUsModel>>> aboutUs(@FieldMap Map<String, String> map);
    /**
     * bind, msgLogin, pwdLogin, register and thirdLogin all parse UserInfoModel, as does
     * home/userinfo. A login response and a profile fetch therefore fill the same class.
     */
    @FormUrlEncoded @POST("user/bind")
    Observable<HttpResult<List<UserInfoModel>>> bind(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/changePwd")
    Observable<HttpResult<List<Object>>> changePwd(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/forbidRules")
    Observable<HttpResult<List<ForbidRulesModel>>> forbidRules(@FieldMap Map<String, String> map);
    /**
     * Same path as sendCode near the end. Both return Object lists and send identical requests for
     * one map.
     */
    @FormUrlEncoded @POST("user/getMsg")
    Observable<HttpResult<List<Object>>> getMsg(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/msgLogin")
    Observable<HttpResult<List<UserInfoModel>>> msgLogin(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/protocol")
    Observable<HttpResult<List<ProtocolModel>>> protocol(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/pwdLogin")
    Observable<HttpResult<List<UserInfoModel>>> pwdLogin(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/register")
    Observable<HttpResult<List<UserInfoModel>>> register(@FieldMap Map<String, String> map);
    /**
     * Same path as resetPwd near the end, with the same Object result.
     */
    @FormUrlEncoded @POST("user/reset")
    Observable<HttpResult<List<Object>>> reset(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("user/thirdLogin")
    Observable<HttpResult<List<UserInfoModel>>> thirdLogin(@FieldMap Map<String, String> map);

    // older version (ui.person, auth, bonus_point, home.information, famous_company)
    @FormUrlEncoded @POST("mine/personCertificationResult")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.AuthPersonModel>>> individualCertificationResult(@FieldMap Map<String, String> map);
    /**
     * Mirrors enterpriseCertification above: same path, same Object result.
     */
    @FormUrlEncoded @POST("mine/enterpriseCertification")
    Observable<HttpResult<List<Object>>> companyCertification(@FieldMap Map<String, String> map);
    /**
     * Parses AuthCompanyModel from the same path that enterpriseCertificationResult reads as
     * EnterpriseCertifyResultModel.
     */
    @FormUrlEncoded @POST("mine/enterpriseCertificationResult")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.AuthCompanyModel>>> companyCertificationResult(@FieldMap Map<String, String> map);
    /**
     * Unlike the module/method paths above, this path has a single segment and resolves directly
     * under the base URL's path. The same holds for point, integralType, index and the other
     * single-segment paths below.
     */
    @FormUrlEncoded @POST("driverCertification")
    Observable<HttpResult<List<Object>>> driverCertification(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("mine/upDateInfo")
    Observable<HttpResult<List<Object>>> updateUserInfo(@FieldMap Map<String, String> map);
    /**
     * Shares home/getScore with getScore but reads it as GetScoreModel. Gson fills only the fields
     * this model declares.
     */
    @FormUrlEncoded @POST("home/getScore")
    Observable<HttpResult<List<com.torvomex.nongye.models.user.GetScoreModel>>> getScoreOld(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("point")
    Observable<HttpResult<List<com.torvomex.nongye.models.user.PointModel>>> point(@FieldMap Map<String, String> map);
    /**
     * Parameterless POST: no fields are sent and the body is empty, as with category(). morning,
     * GoldMemberTimeList, the car* lists and customerServiceTel work the same way.
     */
    @POST("integralType")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.IntegralTypeModel>>> integralType();
    /**
     * Parses the same PointModel as point, so both responses fill one class.
     */
    @FormUrlEncoded @POST("userGoodsList")
    Observable<HttpResult<List<com.torvomex.nongye.models.user.PointModel>>> userGoodsList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("delete")
    Observable<HttpResult<List<Object>>> delete(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("news")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.NewsModel>>> news(@FieldMap Map<String, String> map);
    /**
     * Parses the same NewsModel as news, so a detail response and a list item share one shape.
     */
    @FormUrlEncoded @POST("newsDetail")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.NewsModel>>> newsDetail(@FieldMap Map<String, String> map);
    @POST("morning")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.MorningModel>>> morning();
    @FormUrlEncoded @POST("brand")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.BrandModel>>> brand(@FieldMap Map<String, String> map);
    /**
     * Detail uses BrandDetailModel, a separate class from brand's BrandModel.
     */
    @FormUrlEncoded @POST("detail_brand")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.BrandDetailModel>>> detail_brand(@FieldMap Map<String, String> map);
    @POST("GoldMemberTimeList")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.GoldMemberTimeListModel>>> GoldMemberTimeList();
    /**
     * The qualified name refers to the WeixinPayModel imported at the top. Together with the
     * shared path, this makes it identical in request and parsing to wxPay.
     */
    @FormUrlEncoded @POST("mine/wxPay")
    Observable<HttpResult<List<com.torvomex.nongye.models.pay.WeixinPayModel>>> weixin_pay(@FieldMap Map<String, String> map);
    /**
     * The qualified name refers to the imported PayResultModel, and the path matches checkPay. The
     * two methods therefore behave identically.
     */
    @FormUrlEncoded @POST("account/checkPay")
    Observable<HttpResult<List<com.torvomex.nongye.models.pay.PayResultModel>>> check_pay_result(@FieldMap Map<String, String> map);

    // older version (IndexActivity, home.find, home.source, home.search, person.myrelaese, login)
    @FormUrlEncoded @POST("index")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.IndexModel>>> index(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("purchase")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.PurchaseModel>>> purchase(@FieldMap Map<String, String> map);
    /**
     * Parses retrofit.enity.GoodsModel, a different class from the lnhy GoodsModel used by
     * lnhyList and lnhyDetail.
     */
    @FormUrlEncoded @POST("goods")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.GoodsModel>>> goods(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("carList")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarListModel>>> carList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("goodsDetail")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.GoodsDetailModel>>> goodsDetail(@FieldMap Map<String, String> map);
    /**
     * carDetail parses CarDetailModel, separate from carList's CarListModel, so a list item is not
     * a detail object.
     */
    @FormUrlEncoded @POST("carDetail")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarDetailModel>>> carDetail(@FieldMap Map<String, String> map);
    /**
     * The four car* lookups that follow take no arguments and post empty bodies. Each parses its
     * own enity model.
     */
    @POST("carType")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarTypeModel>>> carType();
    @POST("carLength")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarLengthModel>>> carLength();
    @POST("carCategory")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarCategoryModel>>> carCategory();
    @POST("carPlate")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarPlateModel>>> carPlate();
    /**
     * Parameterless overload of goodsCategory(map) on count/goodsCategory. It posts an empty body
     * and parses the same GoodsCategoryModel.
     */
    @POST("count/goodsCategory")
    Observable<HttpResult<List<GoodsCategoryModel>>> goodsCategory();
    @FormUrlEncoded @POST("pub")
    Observable<HttpResult<List<Object>>> pub(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("carPub")
    Observable<HttpResult<List<Object>>> carPub(@FieldMap Map<String, String> map);
    /**
     * Parses GetDriverModel from the single-segment getDriver path.
     */
    @FormUrlEncoded @POST("getDriver")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.GetDriverModel>>> getDriver(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("supply/purchase_edit")
    Observable<HttpResult<List<Object>>> purchaseEdit(@FieldMap Map<String, String> map);
    /**
     * Same path as myCollectSupply but parsed as retrofit.enity.IndexModel instead of
     * MyCollectSupplyModel. Gson fills whichever fields the chosen model declares and skips the
     * rest.
     */
    @FormUrlEncoded @POST("mine/myCollectSupply")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.IndexModel>>> collect1(@FieldMap Map<String, String> map);
    /**
     * Same path as myCollect but parsed as retrofit.enity.PurchaseModel instead of MyCollectModel.
     */
    @FormUrlEncoded @POST("mine/myCollect")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.PurchaseModel>>> collect2(@FieldMap Map<String, String> map);
    /**
     * Unlike collect1 and collect2, this one and collect4 post to their own single-segment paths.
     * They parse the enity GoodsModel and CarListModel respectively.
     */
    @FormUrlEncoded @POST("collect3")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.GoodsModel>>> collect3(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("collect4")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CarListModel>>> collect4(@FieldMap Map<String, String> map);
    /**
     * Returns HotKeywordModel items, a separate class from SearchHotTagModel, which
     * search/searchHotTag returns.
     */
    @FormUrlEncoded @POST("hot_keyword")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.HotKeywordModel>>> hot_keyword(@FieldMap Map<String, String> map);
    @POST("customerServiceTel")
    Observable<HttpResult<List<com.torvomex.nongye.retrofit.enity.CustomerServiceTelModel>>> customerServiceTel();
    /**
     * Same path and model as userinfo above; only the letter case of the name differs.
     */
    @FormUrlEncoded @POST("home/userinfo")
    Observable<HttpResult<List<UserInfoModel>>> userInfo(@FieldMap Map<String, String> map);
    /**
     * Posts to user/getMsg, the path getMsg uses, with the same Object result.
     */
    @FormUrlEncoded @POST("user/getMsg")
    Observable<HttpResult<List<Object>>> sendCode(@FieldMap Map<String, String> map);
    /**
     * Single-segment path. Its Object result gives callers no typed fields.
     */
    @FormUrlEncoded @POST("codeVerify")
    Observable<HttpResult<List<Object>>> codeVerify(@FieldMap Map<String, String> map);
    /**
     * Posts to user/reset, the path reset uses, with the same Object result.
     */
    @FormUrlEncoded @POST("user/reset")
    Observable<HttpResult<List<Object>>> resetPwd(@FieldMap Map<String, String> map);
}
