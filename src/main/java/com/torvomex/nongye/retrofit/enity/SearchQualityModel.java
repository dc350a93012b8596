/*
 * Holds one entry with name, two id Strings, a unit and a list of Strings. Every value is kept
 * exactly as set, with no parsing.
 */
package com.torvomex.nongye.retrofit.enity;

import java.util.List;

public class SearchQualityModel {
    private String qt_name;
    private String qt_id;
    private String cqt_id;
    private String quality_type_unit;
    /**
     * The same list object is stored and returned without copying, so edits made through
     * getSe_array change this model. A null list stays null.
     */
    private List<String> se_array;

    public String getQt_name() {
        return qt_name;
    }

    public void setQt_name(String qt_name) {
        this.qt_name = qt_name;
    }

    public String getQt_id() {
        return qt_id;
    }

    public void setQt_id(String qt_id) {
        this.qt_id = qt_id;
    }

    public String getQuality_type_unit() {
        return quality_type_unit;
    }

    public void setQuality_type_unit(String quality_type_unit) {
        this.quality_type_unit = quality_type_unit;
    }

    public String getCqt_id() {
        return cqt_id;
    }

    public void setCqt_id(String cqt_id) {
        this.cqt_id = cqt_id;
    }

    public List<String> getSe_array() {
        return se_array;
    }

    public void setSe_array(List<String> se_array) {
        this.se_array = se_array;
    }
}
