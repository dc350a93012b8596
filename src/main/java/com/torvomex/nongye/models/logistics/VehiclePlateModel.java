package com.torvomex.nongye.models.logistics;

/**
 * Server data of Api.vehicle_plate; fields are named as the JSON keys.
 */
public class VehiclePlateModel {
    /**
     * Both fields bind by exact name, so renaming either one breaks its JSON mapping.
     */
    private String id;
    private String plate_name;

    public String getId() {
        return id;
    }

    public String getPlate_name() {
        return plate_name;
    }
}
