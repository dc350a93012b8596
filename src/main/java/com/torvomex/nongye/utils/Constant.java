/*
 * Holds shared constants: config keys, point-action codes, event names, endpoint paths that need a
 * login, home click-count keys, tab title arrays, payment result codes and a province list. The
 * census_home_* strings serve as switch case labels in ClickCountUtils.postClick and as the path
 * tail of stock_url. They must therefore stay compile-time constants.
 */
package com.torvomex.nongye.utils;

public class Constant {
    public static final String Config_service = "customer_service_hotline";
    public static final String Forbid_rules = "forbid_rules";
    public static final String Protocol_goods = "protocol_goods";//商品协议(农批)
    public static final String Protocol_transport = "protocol_transport";//运输注册协议
    /**
     * Unlike most fields here, rule_url is not final, so any code can reassign it at runtime.
     */
    public static String rule_url =  "http://m.agri-app.example/user/level_rule/is_app/1";
    public static final String WX_APPID = "WX_APPID_PLACEHOLDER";

    /**
     * The point-action codes are numeric strings, not ints, so callers must compare them with
     * equals rather than ==.
     */
    public static final String Intrgral_QD = "18";//签到
    public static final String Intrgral_ZC = "11";//注册
    public static final String Intrgral_GQ = "15";//邀请更清
    public static final String Intrgral_WL = "16";//完善个人信息
    public static final String Intrgral_FX = "17";//分享
    public static final String Intrgral_HT = "14";//合同

    /**
     * These keys are plain strings with no link to a server path; each value matches its field
     * name.
     */
    public static final String goods_cate = "goods_cate";//商品分类
    public static final String current_detail_more = "current_detail_more";//现货详情点击更多
    public static final String find_car_goods = "find_car_goods";//全部找车源
    public static final String sopt_more = "sopt_more";//全部找货源
    public static final String home_detail_more = "home_detail_more";//每日报价详情点击更多

    /**
     * The event values drop the event_ prefix that the field names carry.
     */
    public static final String event_choose_tag = "choose_tag";//模板选择标签
    public static final String event_find_car = "find_car";//找车
    public static final String event_find_goods = "find_goods";//找货
    public static final String event_logistics_query = "logistics_query";//物流查询
    public static final String event_vehicle_plate = "vehicle_plate";//车牌号

    //需要登录的接口 start
    public static final String Limit_pub_dynamic = "tradecircle/publish_dynamic_article";//发布动态
    /**
     * The endpoint paths are relative, with no leading slash. Each has the form module/action,
     * e.g. goods/pub.
     */
    public static final String Limit_goods_pub = "goods/pub";//发布商品

    /**
     * 收货 供应商 编辑
     */
    public static final String Limit_purchase_detail = "supply/purchase_detail";
    /**
     * 供货 供应商 编辑
     */
    public static final String Limit_supply_detail = "supply/supply_detail";
    /**
     * 新增 收购商  编辑
     */
    public static final String Limit_purchase_edit = "supply/purchase_edit";//发布采购求购
    /**
     * 新增 供应商 编辑
     */
    public static final String Limit_supply_edit = "supply/supply_edit";//发布供应单

    /**
     * Same relative module/action form as the paths above.
     */
    public static final String Limit_pub_shake = "tradecircle/publish_shake_goods";//发布摇现货
    public static final String Limit_article_list = "article/article_list";//资讯列表
    public static final String Limit_article_detail = "article/article_details";//资讯详情
    public static final String Limit_sign = "sign/sign_in";//签到
    //需要登录的接口 end

    //首页十四个入口的点击 统计
    public static final String census_home_emotion = "home_emotion";
    public static final String census_home_number = "home_number";
    public static final String census_home_goods = "home_goods";
    public static final String census_home_bean = "home_bean";
    public static final String census_home_corn = "home_corn";
    public static final String census_home_news = "home_news";
    public static final String census_home_stock = "home_stock";
    public static final String census_home_selfsale = "home_selfsale";
    public static final String census_home_map = "home_map";
    public static final String census_home_supply = "home_supply";
    public static final String census_home_cms_top_first = "home_cms_top_first";
    public static final String census_home_cms_hot_first = "home_cms_hot_first";
    public static final String census_home_fast_news = "home_fast_news";
    public static final String census_home_talk = "home_talk";
    /**
     * home_shake_first has no case in postClick. It forms the tail of ClickCountUtils.stock_url
     * instead.
     */
    public static final String census_home_shake_first = "home_shake_first";


    /**
     * These title arrays are public, static and not final, so any caller can swap or edit their
     * entries. In three of them the first title is padded with two spaces on each side.
     */
    public static String[] tab_order_titles = {"  全部  ", "已派车", "运输中", "已完成"};
    public static String[] tab_titles = { "  全部  ","未完成", "已完成"};
    public static String[] ep_tab_titles = { "  全部  ","待确认", "已确定"};
    /**
     * The payment result codes are ints 1 to 3, so a value of 0 matches none of them.
     */
    public static class pay {//支付结果码
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
        public static final int CANCEL = 3;
    }

    /**
     * These arrays are also mutable, and their length sets how many titles a caller gets.
     */
    public static String[] supply_buy_titles = { "供应单", "求购单"};
    public static String[] message_titles = { "即时消息", "服务通知"};
    public static String[] business_titles = { "关注", "发现", "热门", "视频", "问答"};
    public static String[] lnhy_tab_titles = { "找车中", "已派车"};

    /**
     * The reference is final but the elements can still be changed. The array holds 34 names, not
     * all with a 省 suffix (e.g. 山东, 西藏). Any code matching against it must use exactly these
     * strings.
     */
    public static final String[] provice = {
           "北京市"
           ,"天津市"
           ,"上海市"
           ,"重庆市"
           , "河北省"
           ,"河南省"
           ,"云南省"
           ,"辽宁省"
           ,"黑龙江省"
           ,"湖南省"
           ,"安徽省"
           ,"山东"
           ,"新疆维吾尔"
           ,"江苏省"
           ,"浙江省"
           ,"江西省"
           ,"湖北省"
           ,"广西壮族"
           ,"甘肃省"
           ,"山西省"
           ,"内蒙古"
           ,"陕西省"
           ,"吉林省"
           ,"福建省"
           ,"贵州省"
           ,"广东省"
           ,"青海省"
           ,"西藏"
           ,"四川省"
           ,"宁夏回族"
           ,"海南省"
           ,"台湾"
           ,"香港"
           ,"澳门"
    };


}
