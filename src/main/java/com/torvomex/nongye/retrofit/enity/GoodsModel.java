/*
 * Goods listing record used both as a server result and as a stored history entry. It has a Long
 * local key beside the server's string id, plus time, date and count for history use. The full
 * constructor and the setters write fields directly, and getPointData hands date to PointData
 * consumers.
 */
package com.torvomex.nongye.retrofit.enity;

import com.torvomex.nongye.retrofit.PointData;

/**
 * Goods source record from the goods/search APIs; also kept as local browsing history (local_id,
 * time, date, count).
 */
public class GoodsModel implements PointData {
    /**
     * Boxed so it can be null; kept apart from id, and nothing in the class ties the two together.
     */
    private Long local_id;
    /**
     * Server id as text; it is never parsed here.
     */
    private String id;
    private String category_id;
    /**
     * sub_category_id, typeid1 and typeid2 are stored as strings with no check against category_id
     * or each other.
     */
    private String sub_category_id;
    private String category_name;
    private String fahuodi;
    private String mudidi;
    private String number;
    /**
     * Number, freight and car_length_value stay text; no numeric parsing happens here.
     */
    private String freight;
    private String depute;
    private String car_length_id;
    private String car_length_value;
    private String car_type_id;
    private String realname;
    private String phone;
    private String remark;
    /**
     * created_time is the server's text timestamp and is not converted to or from the long time
     * and date fields.
     */
    private String created_time;
    private String car_type_name;
    private String typeid1;
    private String typeid2;
    /**
     * Primitives default to 0 under the no-argument constructor, so zero can mean unset.
     */
    private long time;
    private long date;
    private int count;

    /**
     * Parameters are positional and mostly String; swapping neighbours such as fahuodi and mudidi
     * compiles yet mislabels both. Note that car_type_name comes after created_time, not beside
     * car_type_id, matching the field order.
     */
    public GoodsModel(Long local_id, String id, String category_id, String sub_category_id,
            String category_name, String fahuodi, String mudidi, String number, String freight,
            String depute, String car_length_id, String car_length_value, String car_type_id,
            String realname, String phone, String remark, String created_time,
            String car_type_name, String typeid1, String typeid2, long time, long date,
            int count) {
        // Each argument is stored unchanged, with no null checks or conversion.
        this.local_id = local_id;
        this.id = id;
        this.category_id = category_id;
        this.sub_category_id = sub_category_id;
        this.category_name = category_name;
        this.fahuodi = fahuodi;
        this.mudidi = mudidi;
        this.number = number;
        this.freight = freight;
        this.depute = depute;
        this.car_length_id = car_length_id;
        this.car_length_value = car_length_value;
        this.car_type_id = car_type_id;
        this.realname = realname;
        this.phone = phone;
        this.remark = remark;
        this.created_time = created_time;
        this.car_type_name = car_type_name;
        this.typeid1 = typeid1;
        this.typeid2 = typeid2;
        this.time = time;
        this.date = date;
        this.count = count;
    }

    /**
     * Leaves local_id and every string null and time, date and count at 0 until setters run.
     */
    public GoodsModel() {
    }

    public Long getLocal_id() {
        return local_id;
    }

    /**
     * Accepts null, as the field is a boxed Long.
     */
    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getFahuodi() {
        return fahuodi;
    }

    public void setFahuodi(String fahuodi) {
        this.fahuodi = fahuodi;
    }

    public String getMudidi() {
        return mudidi;
    }

    public void setMudidi(String mudidi) {
        this.mudidi = mudidi;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDepute() {
        return depute;
    }

    public void setDepute(String depute) {
        this.depute = depute;
    }

    public String getCar_length_id() {
        return car_length_id;
    }

    public void setCar_length_id(String car_length_id) {
        this.car_length_id = car_length_id;
    }

    public String getCar_length_value() {
        return car_length_value;
    }

    public void setCar_length_value(String car_length_value) {
        this.car_length_value = car_length_value;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    /**
     * car_type_name is stored on its own; setting it does not update car_type_id, or the reverse.
     */
    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getTypeid1() {
        return typeid1;
    }

    public void setTypeid1(String typeid1) {
        this.typeid1 = typeid1;
    }

    public String getTypeid2() {
        return typeid2;
    }

    public void setTypeid2(String typeid2) {
        this.typeid2 = typeid2;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDate() {
        return date;
    }

    /**
     * No setter for time, date or count checks its value, so negatives are kept.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns date, ignoring time and count; a record with date 7 and time 3 gives 7 to PointData
     * consumers.
     */
    @Override
    public long getPointData() {
        return date;
    }
}
