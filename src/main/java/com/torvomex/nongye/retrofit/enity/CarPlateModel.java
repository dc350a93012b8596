/*
 * Holds one plate type option as raw Strings and presents it to the ISelectAble selector. The
 * label shown is car_plate_type, and the numeric id is parsed from car_plate_id on each getId
 * call.
 */
package com.torvomex.nongye.retrofit.enity;

import chihane.jdselector.ISelectAble;

public class CarPlateModel implements ISelectAble {
    private String car_plate_id;
    private String car_plate_type;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return car_plate_type;
    }

    @Override
    public int getId() {
        int id = 0;
        try {
            id = Integer.parseInt(car_plate_id);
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
