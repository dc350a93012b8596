package com.torvomex.nongye.models.logistics;

/**
 * Server data of Api.get_vehicle_location, get_vehicle_track; fields are named as the JSON keys.
 */
public class LocationModel {
    /**
     * Coordinates are kept as text, so convert them before numeric use and expect null when
     * absent.
     */
    private String drc;
    private String lat;
    private String lon;

    public String getDrc() {
        return drc;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
