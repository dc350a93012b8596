/*
 * Mutable holder for an int tag plus six optional strings: a profile photo, province, city and
 * district ids, a QQ number and an email. Three constructors fill none, only the tag, or all of
 * the fields. The getters and setters read and write the fields directly with no checks, so any
 * value, null included, passes through unchanged. The class itself never reads the tag, so what
 * each tag value means is set by the code that builds and reads the event.
 */
package com.torvomex.nongye.event;

public class PersonFragmentRfEvent {
    /**
     * Stays 0 after the no-argument constructor; no range is enforced here.
     */
    private int tag = 0;
    /**
     * Each string field is null unless the seven-argument constructor or its setter assigns it, so
     * a reader must handle null.
     */
    private String params_profile_photos = null;
    private String params_province_id = null;
    private String params_city_id = null;
    private String params_district_id = null;
    private String qq = null;
    private String email = null;
    /**
     * Leaves tag at 0 and all six strings null.
     */
    public PersonFragmentRfEvent() {
    }

    /**
     * Sets only the tag; the six strings keep their null defaults.
     */
    public PersonFragmentRfEvent(int tag) {
        this.tag = tag;
    }

    /**
     * Copies arguments in the order tag, photo, province, city, district, qq, email. The three ids
     * are all String, so passing them in the wrong order still compiles.
     */
    public PersonFragmentRfEvent(int tag, String params_profile_photos,
                                 String params_province_id, String params_city_id, String params_district_id, String qq, String email) {
        this.tag = tag;
        this.params_profile_photos = params_profile_photos;
        this.params_province_id = params_province_id;
        this.params_city_id = params_city_id;
        this.params_district_id = params_district_id;
        this.qq = qq;
        this.email = email;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getParams_profile_photos() {
        return params_profile_photos;
    }

    public void setParams_profile_photos(String params_profile_photos) {
        this.params_profile_photos = params_profile_photos;
    }

    public String getParams_province_id() {
        return params_province_id;
    }

    public void setParams_province_id(String params_province_id) {
        this.params_province_id = params_province_id;
    }

    public String getParams_city_id() {
        return params_city_id;
    }

    public void setParams_city_id(String params_city_id) {
        this.params_city_id = params_city_id;
    }

    public String getParams_district_id() {
        return params_district_id;
    }

    public void setParams_district_id(String params_district_id) {
        this.params_district_id = params_district_id;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
