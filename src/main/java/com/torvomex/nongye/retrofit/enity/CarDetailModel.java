/*
 * Read-only holder for the full detail of one truck listing, covering route, vehicle, contact and
 * sharing data. No field is assigned inside the class, so every getter simply returns what the
 * parser stored, or null for a missing key. Ids, numbers and the collect flag all stay strings, so
 * callers must parse or compare them as text.
 */
package com.torvomex.nongye.retrofit.enity;

/**
 * Server data of Api.carDetail; fields are named as the JSON keys.
 */
public class CarDetailModel {
    /**
     * Each id field pairs with a display field, such as car_length_id with car_length_value and
     * category_id with category_name; both halves come from the server and are not cross-checked
     * here.
     */
    private String car_id;
    private String car_length_id;
    private String car_length_value;
    private String car_plate_id;
    private String car_plate_type;
    private String car_type_id;
    private String car_type_name;
    private String category_id;
    private String category_name;
    private String create_time;
    /**
     * The route is split into province, city and district parts for both destination and source,
     * with no combined address field.
     */
    private String destination_city;
    private String destination_district;
    private String destination_province;
    private String driver;
    private String expect_freight;
    private String is_collect;
    private String note;
    private String order_number;
    private String pay_load;
    private String phone;
    private String plate_number;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String source_city;
    private String source_district;
    private String source_province;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_length_id() {
        return car_length_id;
    }

    public String getCar_length_value() {
        return car_length_value;
    }

    public String getCar_plate_id() {
        return car_plate_id;
    }

    public String getCar_plate_type() {
        return car_plate_type;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public String getDestination_province() {
        return destination_province;
    }

    public String getDriver() {
        return driver;
    }

    public String getExpect_freight() {
        return expect_freight;
    }

    /**
     * Returned as the raw string with no boolean conversion, so callers decide which text counts
     * as set.
     */
    public String getIs_collect() {
        return is_collect;
    }

    public String getNote() {
        return note;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPay_load() {
        return pay_load;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    /**
     * Share title, description and URL are handed out as received, with no format or null check.
     */
    public String getShare_url() {
        return share_url;
    }

    public String getSource_city() {
        return source_city;
    }

    public String getSource_district() {
        return source_district;
    }

    public String getSource_province() {
        return source_province;
    }
}
