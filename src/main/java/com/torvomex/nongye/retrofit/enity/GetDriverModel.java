/*
 * Carries a driver's vehicle details as plain Strings: plate number, plate type id, car type id
 * and name, car length id and value, and pay load. The car length id and value pair uses the same
 * field names as CarLengthModel. Nothing is parsed or validated, and every field is null until its
 * setter is called.
 */
package com.torvomex.nongye.retrofit.enity;

public class GetDriverModel {
    private String plate_number;
    private String car_type_id;
    private String car_length_value; // 这里是长度
    private String car_length_id;
    /**
     * Stays text even though it reads like a quantity. Any arithmetic or comparison needs a parse
     * outside this class, where malformed text will fail.
     */
    private String pay_load;
    private String car_type_name;
    /**
     * Named plate_type_id here, while CarPlateModel names its id car_plate_id. No code in this
     * class converts between the two.
     */
    private String plate_type_id;

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_length_id() {
        return car_length_id;
    }

    public void setCar_length_id(String car_length_id) {
        this.car_length_id = car_length_id;
    }

    public String getPay_load() {
        return pay_load;
    }

    public void setPay_load(String pay_load) {
        this.pay_load = pay_load;
    }

    public String getCar_length_value() {
        return car_length_value;
    }

    public void setCar_length_value(String car_length_value) {
        this.car_length_value = car_length_value;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getPlate_type_id() {
        return plate_type_id;
    }

    public void setPlate_type_id(String plate_type_id) {
        this.plate_type_id = plate_type_id;
    }
}
