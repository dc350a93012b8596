/*
 * Truck type option usable by the jdselector picker through ISelectAble, with the name shown and
 * the id parsed.
 */
package com.torvomex.nongye.retrofit.enity;

import chihane.jdselector.ISelectAble;

/**
 * Server data of Api.carType; fields are named as the JSON keys.
 */
public class CarTypeModel implements ISelectAble {
    private String car_type_id;
    private String car_type_name;

    public String getCar_type_id() {
        return car_type_id;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    @Override
    public String getName() {
        return car_type_name;
    }

    @Override
    public int getId() {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id; "12" gives
        // 12.
        return Integer.parseInt(car_type_id);
    }

    @Override
    public Object getArg() {
        return null;
    }
}
