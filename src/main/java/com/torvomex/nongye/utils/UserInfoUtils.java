/*
 * Reads and writes the signed-in user's profile through SPUtils under fixed string keys. saveInfo
 * copies each non-null field of the first login model to its key, and the getters read those keys
 * back. A missing string reads as "", and a missing or non-numeric status reads as 0. Key names in
 * saveInfo and in the getters must match; for example, the company name is written as "comname".
 * getUserId is the one getter that reads MyApplication instead of SPUtils.
 */
package com.torvomex.nongye.utils;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.UserInfoModel;

import java.util.List;

public class UserInfoUtils {
    private static UserInfoUtils instance;

    /**
     * Lazily creates the single instance on first use.
     */
    public static UserInfoUtils getInstance() {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        return instance;
    }

    /**
     * 当前登录用户的 id（登录时保存的 user_id）；未登录时为 null。
     */
    public String getUserId() {
        String id = MyApplication.getInstances().getUserId_2();
        // Maps both null and "" to null, so callers only need a null check.
        return TextUtils.isEmpty(id) ? null : id;
    }

    /** 已登录返回 true；未登录时由 CommonUtils 打开登录页 */
    public boolean isLogin(Context context) {
        return CommonUtils.getInstance().isLogin(context);
    }

    // 以下读取登录时 saveInfo 保存的用户信息
    private static String get(String key) {
        // The default "" means a missing key reads as an empty string. The cast assumes the value
        // under the key was stored as a String.
        return (String) SPUtils.get(MyApplication.getContext(), key, "");
    }

    private static int getInt(String key) {
        String value = get(key);
        // isDigitsOnly returns true for "", so the isEmpty test is what stops parseInt("") from
        // throwing. Examples: "2" gives 2, "" gives 0, and "-1" gives 0 because '-' is not a
        // digit. A digit string too long for an int, such as "99999999999", still passes the test
        // and makes parseInt throw NumberFormatException.
        return TextUtils.isDigitsOnly(value) && !value.isEmpty() ? Integer.parseInt(value) : 0;
    }

    /** 实名认证状态 */
    public int getStatus() {
        return getInt("individual_auth_status");
    }

    /**
     * Reads the same key as getStatus, so the two always return the same value.
     */
    public int getAuthPerson() {
        return getInt("individual_auth_status");
    }

    public String getAuthPersonV() {
        return get("individual_auth_value");
    }

    public int getAuthCompany() {
        return getInt("company_auth_status");
    }

    public String getAuthCompanyV() {
        return get("company_auth_value");
    }

    /** 物流信息部认证 */
    public int getAuthInfo() {
        return getInt("info_dep_auth_status");
    }

    public String getAuthLogis() {
        // Returns the raw stored text, with "0" standing in when nothing is saved, instead of
        // parsing it like getAuthInfo.
        String status = get("info_dep_auth_status");
        return status.isEmpty() ? "0" : status;
    }

    /** 车辆认证 */
    public int getAuthCar() {
        return getInt("car_auth_status");
    }

    /** 认证了车辆或物流信息部才能发布车源 */
    public int getCanReleaseCar() {
        // Takes the larger of the two status numbers; for example, car 0 and info 2 gives 2, and
        // both missing gives 0.
        return Math.max(getAuthCar(), getAuthInfo());
    }

    public String getName() {
        return get("name");
    }

    public String getHead() {
        return get("profile_photos");
    }

    public String getCompany() {
        return get("comname");
    }

    public String getPhone() {
        return get("phone");
    }

    public String getQQ() {
        return get("qq");
    }

    public String getEmail() {
        return get("email");
    }

    public String getAddress() {
        return get("address");
    }

    /** 省、市、区、详细地址中的前 n 项 */
    public String getPlace(int n) {
        // Parts are joined in order with no separator. For example, n = 2 gives province followed
        // by city, n <= 0 gives "", and any n above 4 stops at the fourth part.
        String[] parts = {get("province"), get("city"), get("district"), get("address")};
        StringBuilder place = new StringBuilder();
        for (int i = 0; i < n && i < parts.length; i++) {
            place.append(parts[i]);
        }
        return place.toString();
    }

    public String getVipStatus() {
        return get("vip_type");
    }

    public String getVipTime() {
        return get("expires_time");
    }

    /** 客服电话：save400 保存的号码，没有时用 MainActivity 从 config 存下的客服热线 */
    public String get400() {
        // Falls back to the Hawk value only when tel_400 reads as empty. The Hawk default "" means
        // both being absent yields "".
        return get("tel_400").isEmpty() ? Hawk.get(Constant.Config_service, "") : get("tel_400");
    }

    public void save400(String tel) {
        SPUtils.put(MyApplication.getContext(), "tel_400", tel);
    }

    /** 退出登录：清除保存的用户信息 */
    public void cleanCache() {
        SPUtils.clear(MyApplication.getContext());
    }

    /**
     * The list must hold at least one model, since get(0) throws on an empty list. A null field
     * skips its write, so the value saved by an earlier login stays in place instead of being
     * cleared.
     */
    public static void saveInfo(Context mContext, List<UserInfoModel> loginModel) {
        UserInfoModel model1 = loginModel.get(0);

        if (model1.getToken() != null) {
            SPUtils.put(mContext, "token", model1.getToken());
        }
        if (model1.getIs_sign() != null) {
            SPUtils.put(mContext, "is_sign", model1.getIs_sign());
        }
        if (model1.getId() != null) {
            SPUtils.put(mContext, "user_id", model1.getId());
        }
        if (model1.getUsername() != null) {
            SPUtils.put(mContext, "username", model1.getUsername());
        }
        if (model1.getRealname() != null) {
            SPUtils.put(mContext, "realname", model1.getRealname());
        }
        if (model1.getName() != null) {
            SPUtils.put(mContext, "name", model1.getName());
        }
        if (model1.getProvince() != null) {
            SPUtils.put(mContext, "province", model1.getProvince());
        }
        if (model1.getCity() != null) {
            SPUtils.put(mContext, "city", model1.getCity());
        }
        if (model1.getDistrict() != null) {
            SPUtils.put(mContext, "district", model1.getDistrict());
        }
        if (model1.getAddress() != null) {
            SPUtils.put(mContext, "address", model1.getAddress());
        }
        if (model1.getCompany_id() != null) {
            SPUtils.put(mContext, "company_id", model1.getCompany_id());
        }
        if (model1.getStatus() != null) {
            // Both auth status keys first get the general status. The specific individual and
            // company status writes further down run later, so they replace it whenever those
            // fields are non-null.
            SPUtils.put(mContext, "individual_auth_status", model1.getStatus());
        }
        if (model1.getStatus() != null) {
            SPUtils.put(mContext, "company_auth_status", model1.getStatus());
        }
        if (model1.getPhone() != null) {
            SPUtils.put(mContext, "phone", model1.getPhone());
        }
        if (model1.getQq() != null) {
            SPUtils.put(mContext, "qq", model1.getQq());
        }
        if (model1.getEmail() != null) {
            SPUtils.put(mContext, "email", model1.getEmail());
        }
        if (model1.getGender() != null) {
            SPUtils.put(mContext, "gender", model1.getGender());
        }
        if (model1.getGender_text() != null) {
            SPUtils.put(mContext, "gender_text", model1.getGender_text());
        }
        if (model1.getUsertype() != null) {
            SPUtils.put(mContext, "usertype", model1.getUsertype());
        }
        if (model1.getIdcard() != null) {
            SPUtils.put(mContext, "idcard", model1.getIdcard());
        }
        if (model1.getProfile_photos() != null) {
            // Saved under profile_photos, which getHead reads back.
            SPUtils.put(mContext, "profile_photos", model1.getProfile_photos());
        }
        if (model1.getPosition() != null) {
            SPUtils.put(mContext, "position", model1.getPosition());
        }
        if (model1.getDep_id() != null) {
            SPUtils.put(mContext, "dep_id", model1.getDep_id());
        }
        if (model1.getDep_name() != null) {
            SPUtils.put(mContext, "dep_name", model1.getDep_name());
        }
        if (model1.getCompany_name() != null) {
            // Saved as comname, the key getCompany reads.
            SPUtils.put(mContext, "comname", model1.getCompany_name());
        }
        if (model1.getCompany_id() != null) {
            SPUtils.put(mContext, "company_id", model1.getCompany_id());
        }
        if (model1.getMoney() != null) {
            SPUtils.put(mContext, "money", model1.getMoney());
        }
        if (model1.getBtk_yy_service_id() != null) {
            SPUtils.put(mContext, "btk_yy_service_id", model1.getBtk_yy_service_id());
        }
        if (model1.getTransport_status() != null) {
            SPUtils.put(mContext, "transport_status", model1.getTransport_status());
        }
        if (model1.getTransport_status() != null) {
            SPUtils.put(mContext, "transport_status", model1.getTransport_status());
        }
        if(model1.getProfile() != null){
            SPUtils.put(mContext,"profile",model1.getProfile());
        }
        //个人认证
        if (model1.getIndividual_auth_value() != null) {
            SPUtils.put(mContext, "individual_auth_value", model1.getIndividual_auth_value());
        }
        if (model1.getIndividual_auth_status() != null) {
            // Runs after the general-status write above, so a non-null individual status is the
            // value that remains under this key.
            SPUtils.put(mContext, "individual_auth_status", model1.getIndividual_auth_status());
        }
        //企业认证
        if(model1.getCompany_auth_value() != null){
            SPUtils.put(mContext,"company_auth_value",model1.getCompany_auth_value());
        }
        if(model1.getCompany_auth_status() != null){
            SPUtils.put(mContext,"company_auth_status",model1.getCompany_auth_status());
        }
        //信息部认证
        if (model1.getInfo_dep_auth_value() != null) {
            SPUtils.put(mContext, "info_dep_auth_value", model1.getInfo_dep_auth_value());
        }
        if (model1.getInfo_dep_auth_status() != null) {
            // This key backs both getAuthInfo and getAuthLogis, and through getAuthInfo also feeds
            // getCanReleaseCar.
            SPUtils.put(mContext, "info_dep_auth_status", model1.getInfo_dep_auth_status());
        }
        //车辆认证
        if (model1.getCar_auth_value() != null) {
            SPUtils.put(mContext, "car_auth_value", model1.getCar_auth_value());
        }
        if (model1.getCar_auth_status() != null) {
            SPUtils.put(mContext, "car_auth_status", model1.getCar_auth_status());
        }

        //other

        if (model1.getExpires_time() != null) {
            // Read back by getVipTime, and vip_type just below by getVipStatus.
            SPUtils.put(mContext, "expires_time", model1.getExpires_time());
        }
        if (model1.getRules() != null) {
            SPUtils.put(mContext, "rules", model1.getRules());
        }
        if (model1.getVip_type() != null) {
            SPUtils.put(mContext, "vip_type", model1.getVip_type());
        }
        if (model1.getVip_days() != null) {
            SPUtils.put(mContext, "vip_days", model1.getVip_days());
        }
        if (model1.getBalance() != null) {
            SPUtils.put(mContext, "balance", model1.getBalance());
        }
        if (model1.getDeposit() != null) {
            SPUtils.put(mContext, "deposit", model1.getDeposit());
        }
        if (model1.getCoupon_count() != null) {
            SPUtils.put(mContext, "coupon_count", model1.getCoupon_count());
        }
        if (model1.getScore() != null) {
            SPUtils.put(mContext, "score", model1.getScore());
        }
        if (model1.getCompetition_number() != null) {
            SPUtils.put(mContext, "competition_number", model1.getCompetition_number());
        }
        if (model1.getIntent_number() != null) {
            SPUtils.put(mContext, "intent_number", model1.getIntent_number());
        }
        if (model1.getTransport_number() != null) {
            SPUtils.put(mContext, "transport_number", model1.getTransport_number());
        }
        if (model1.getCreate_time() != null) {
            SPUtils.put(mContext, "create_time", model1.getCreate_time());
        }
        if (model1.getShop_status() != null) {
            SPUtils.put(mContext, "shop_status", model1.getShop_status());
        }
    }
}
