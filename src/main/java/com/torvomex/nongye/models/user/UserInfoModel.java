/*
 * Holds the full user record as 56 string fields. They cover identity and contact data, location,
 * company and department, several verification states, money fields and counters, VIP data and the
 * token. The class only exposes getters and nothing in it assigns a field, so values come from
 * JSON binding and any key the response leaves out reads as null.
 */
package com.torvomex.nongye.models.user;

/**
 * Server data of Api.bind, register, userinfo; fields are named as the JSON keys.
 */
public class UserInfoModel {
    private String address;
    private String affirm_order;
    /**
     * balance, money, deposit and payment are separate fields, all kept as text, so each must be
     * parsed before arithmetic and may be null.
     */
    private String balance;
    private String btk_yy_service_id;
    /**
     * Each verification kind (car, company, individual, info_dep) has a _status and a _value
     * field. The two are stored as sent and never checked against each other here.
     */
    private String car_auth_status;
    private String car_auth_value;
    /**
     * Location is split over province, city, district and address, each its own string.
     */
    private String city;
    private String company_auth_status;
    private String company_auth_value;
    private String company_id;
    private String company_name;
    /**
     * competition_number, coupon_count, intent_number, transport_number, unread_message and score
     * are strings, so any counting or comparing needs parsing and a null check first.
     */
    private String competition_number;
    private String coupon_count;
    private String create_time;
    /**
     * dep_id and dep_name come as a pair, as do company_id and company_name; neither pair is
     * checked here.
     */
    private String dep_id;
    private String dep_name;
    private String deposit;
    private String district;
    private String email;
    private String expires_time;
    /**
     * gender comes with gender_text beside it, and both are stored as sent.
     */
    private String gender;
    private String gender_text;
    /**
     * id and user_id are two separate fields, and nothing here ensures they match.
     */
    private String id;
    /**
     * Personal data such as idcard, phone and email is held in plain string fields and returned as
     * is by the getters.
     */
    private String idcard;
    private String individual_auth_status;
    private String individual_auth_value;
    private String info_dep_auth_status;
    private String info_dep_auth_value;
    private String intent_number;
    /**
     * is_sign and the status fields (pin_status, shop_status, logistics_status, transport_status,
     * status) are raw strings, not booleans or enums.
     */
    private String is_sign;
    private String logistics_status;
    private String money;
    private String name;
    private String payment;
    private String phone;
    private String pin_status;
    private String position;
    private String profile;
    private String profile_photos;
    private String province;
    private String qq;
    private String realname;
    private String rules;
    private String score;
    private String shop_status;
    private String show_tag;
    private String status;
    /**
     * token is returned exactly as received; nothing here stores, refreshes or clears it.
     */
    private String token;
    private String transport_number;
    private String transport_status;
    private String unread_message;
    private String user_id;
    private String username;
    /**
     * usertype and vip_type are raw strings, with no mapping to fixed values here.
     */
    private String usertype;
    /**
     * vip_days and expires_time are separate strings; nothing here derives one from the other.
     */
    private String vip_days;
    private String vip_type;

    public String getAddress() {
        return address;
    }

    public String getAffirm_order() {
        return affirm_order;
    }

    public String getBalance() {
        return balance;
    }

    public String getBtk_yy_service_id() {
        return btk_yy_service_id;
    }

    public String getCar_auth_status() {
        return car_auth_status;
    }

    public String getCar_auth_value() {
        return car_auth_value;
    }

    public String getCity() {
        return city;
    }

    public String getCompany_auth_status() {
        return company_auth_status;
    }

    public String getCompany_auth_value() {
        return company_auth_value;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompetition_number() {
        return competition_number;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDep_id() {
        return dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getExpires_time() {
        return expires_time;
    }

    public String getGender() {
        return gender;
    }

    public String getGender_text() {
        return gender_text;
    }

    public String getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIndividual_auth_status() {
        return individual_auth_status;
    }

    public String getIndividual_auth_value() {
        return individual_auth_value;
    }

    public String getInfo_dep_auth_status() {
        return info_dep_auth_status;
    }

    public String getInfo_dep_auth_value() {
        return info_dep_auth_value;
    }

    public String getIntent_number() {
        return intent_number;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getLogistics_status() {
        return logistics_status;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getPayment() {
        return payment;
    }

    public String getPhone() {
        return phone;
    }

    public String getPin_status() {
        return pin_status;
    }

    public String getPosition() {
        return position;
    }

    public String getProfile() {
        return profile;
    }

    public String getProfile_photos() {
        return profile_photos;
    }

    public String getProvince() {
        return province;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public String getRules() {
        return rules;
    }

    public String getScore() {
        return score;
    }

    public String getShop_status() {
        return shop_status;
    }

    public String getShow_tag() {
        return show_tag;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTransport_number() {
        return transport_number;
    }

    public String getTransport_status() {
        return transport_status;
    }

    public String getUnread_message() {
        return unread_message;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVip_days() {
        return vip_days;
    }

    public String getVip_type() {
        return vip_type;
    }
}
