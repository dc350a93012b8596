/*
 * Truck listing record that serves both as a server result and as a stored history entry. The
 * all-arguments constructor and the setters write every field, while the no-argument constructor
 * leaves objects null and the numeric fields at zero. Through PointData the record exposes its
 * date value, so any code consuming PointData sees date rather than time or count.
 */
package com.torvomex.nongye.retrofit.enity;

import com.torvomex.nongye.retrofit.PointData;

/**
 * Truck record from the carList/search APIs; also kept as local browsing history (id, time, date,
 * count).
 */
public class CarListModel implements PointData {
    /**
     * Boxed Long so it can be null, unlike the server car_id string; the two ids are separate and
     * nothing here links them.
     */
    private Long id;
    private String car_id;
    private String driver;
    private String category_id;
    private String category_name;
    private String car_plate_id;
    private String car_plate_type;
    private String plate_number;
    private String note;
    /**
     * Load, freight, lengths and ids are kept as text exactly as given; no parsing happens in this
     * class.
     */
    private String pay_load;
    private String car_length_id;
    private String car_length_value;
    private String car_type_id;
    private String car_type_name;
    /**
     * create_time is the server's text timestamp and is separate from the long time and date
     * fields; nothing converts between them.
     */
    private String create_time;
    private String expect_freight;
    /**
     * Source and destination are each split into province, city and district strings, with no
     * combined route field.
     */
    private String source_province;
    private String source_city;
    private String source_district;
    private String destination_province;
    private String destination_city;
    private String destination_district;
    /**
     * Primitive fields default to 0 when the no-argument constructor is used, so a zero here may
     * mean never set.
     */
    private long time;
    private long date;
    private int count;

    /**
     * Arguments are positional and most are String, so swapping two neighbours, such as
     * car_length_id and car_length_value, still compiles but stores each value in the wrong field.
     * The order matches the field declarations above.
     */
    public CarListModel(Long id, String car_id, String driver, String category_id,
            String category_name, String car_plate_id, String car_plate_type, String plate_number,
            String note, String pay_load, String car_length_id, String car_length_value,
            String car_type_id, String car_type_name, String create_time, String expect_freight,
            String source_province, String source_city, String source_district,
            String destination_province, String destination_city, String destination_district,
            long time, long date, int count) {
        // Values are stored as given, with no null checks, trimming or conversion.
        this.id = id;
        this.car_id = car_id;
        this.driver = driver;
        this.category_id = category_id;
        this.category_name = category_name;
        this.car_plate_id = car_plate_id;
        this.car_plate_type = car_plate_type;
        this.plate_number = plate_number;
        this.note = note;
        this.pay_load = pay_load;
        this.car_length_id = car_length_id;
        this.car_length_value = car_length_value;
        this.car_type_id = car_type_id;
        this.car_type_name = car_type_name;
        this.create_time = create_time;
        this.expect_freight = expect_freight;
        this.source_province = source_province;
        this.source_city = source_city;
        this.source_district = source_district;
        this.destination_province = destination_province;
        this.destination_city = destination_city;
        this.destination_district = destination_district;
        this.time = time;
        this.date = date;
        this.count = count;
    }

    /**
     * Leaves id and every string null and time, date and count at 0; callers fill the record
     * through setters.
     */
    public CarListModel() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, since the field is a boxed Long.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCar_plate_id() {
        return car_plate_id;
    }

    public void setCar_plate_id(String car_plate_id) {
        this.car_plate_id = car_plate_id;
    }

    public String getCar_plate_type() {
        return car_plate_type;
    }

    public void setCar_plate_type(String car_plate_type) {
        this.car_plate_type = car_plate_type;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPay_load() {
        return pay_load;
    }

    public void setPay_load(String pay_load) {
        this.pay_load = pay_load;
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

    public String getCar_type_name() {
        return car_type_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getExpect_freight() {
        return expect_freight;
    }

    public void setExpect_freight(String expect_freight) {
        this.expect_freight = expect_freight;
    }

    public String getSource_province() {
        return source_province;
    }

    public void setSource_province(String source_province) {
        this.source_province = source_province;
    }

    public String getSource_city() {
        return source_city;
    }

    public void setSource_city(String source_city) {
        this.source_city = source_city;
    }

    public String getSource_district() {
        return source_district;
    }

    public void setSource_district(String source_district) {
        this.source_district = source_district;
    }

    public String getDestination_province() {
        return destination_province;
    }

    public void setDestination_province(String destination_province) {
        this.destination_province = destination_province;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public String getDestination_district() {
        return destination_district;
    }

    public void setDestination_district(String destination_district) {
        this.destination_district = destination_district;
    }

    /**
     * Returns the stored long unchanged; 0 after the no-argument constructor until setTime is
     * called.
     */
    public long getTime() {
        return time;
    }

    /**
     * None of the time, date and count setters checks its range, so negative values are stored as
     * given.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    /**
     * count is an int while time and date are long; nothing in the class links count to the other
     * two.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Implements PointData by returning date; time is never consulted, so two records with equal
     * date give the same point value even if their time differs. Example: date 5 and time 9 yields
     * 5.
     */
    @Override
    public long getPointData() {
        return date;
    }
}
