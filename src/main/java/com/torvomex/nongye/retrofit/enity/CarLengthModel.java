/*
 * Holds one car length option as raw Strings and presents it to the ISelectAble selector. The
 * selector label comes from car_length_value, and the numeric id is parsed from car_length_id each
 * time getId is called.
 */
package com.torvomex.nongye.retrofit.enity;

import chihane.jdselector.ISelectAble;

public class CarLengthModel implements ISelectAble {
    private String car_length_id;
    private String car_length_value;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return car_length_value;
    }

    @Override
    public int getId() {
        int id = 0;
        try {
            id = Integer.parseInt(car_length_id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public Object getArg() {
        return null;
    }
}
