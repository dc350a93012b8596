/*
 * Holds the data of a single transport order as plain strings. It covers the shipper and consignee
 * contacts, vehicle and driver, deposit, premium and freight amounts, status values, and the
 * loading and unloading records. Each private field has one getter and one setter that read or
 * overwrite it directly, with no validation, conversion or cross-field logic. A field that was
 * never set therefore reads back as null. Unlike TransportOrderModel in the same package, this
 * class does not implement Serializable.
 */
package com.torvomex.nongye.models.lnhy;

/**
 * 订单详情
 */
public class TransportOrderDetailModel {

    /**
     * Every field is a String, including amounts such as deposit, premium and total_freight and
     * times such as create_time and estimate_time. A caller that computes or compares must parse
     * them itself, and a blank or non-numeric value passes through this class unchanged.
     */
    private String id;
    private String transport_no;
    private String source_address;
    private String source_real_name;
    private String source_phone;
    private String destination_address;
    private String destination_real_name;
    private String destination_phone;
    private String plate_number;
    private String driver_real_name;
    private String driver_phone;
    private String deposit;
    private String premium;
    private String consignor_freight_pay_type_text;
    /**
     * consignor_freight_pay_type and consignor_freight_pay_type_text are set by separate setters,
     * and changing one never updates the other, so callers must keep the pair consistent.
     */
    private String consignor_freight_pay_type;
    /**
     * total_freight, original_total_freight and total_carriage are independent fields. Nothing
     * here derives any of them from unit_freight and number, so a mismatch between them is stored
     * as given.
     */
    private String total_freight;
    private String estimate_time;
    /**
     * transport_status_value and transport_status_value_color are stored apart from
     * transport_status, and no code in this class ties the three together.
     */
    private String transport_status_value;
    private String transport_status_value_color;
    private String create_time;
    private String title;
    private String mark;
    /**
     * number, ru_number and unload_number are unrelated strings to this class; none is checked
     * against another.
     */
    private String number;
    private String ru_number;
    private String unit_freight;
    private String original_total_freight;
    private String transport_status;
    private String vehicle_status;
    private String loading_bill;  //装货单
    private String loading_time;  //装货时间
    /**
     * The unload fields parallel loading_bill and loading_time. Nothing here requires them, so
     * they stay null until a setter is called.
     */
    private String unload_number;
    private String unload_bill;
    private String unload_time;
    private String total_carriage;
    private String is_invoice_text;
    private String info_fee;

    /**
     * The accessors do not follow the field declaration order. Each getter returns its field as
     * stored, and each setter accepts any value, null and empty included. Accessor names keep the
     * field's underscore, so JavaBeans introspection maps getConsignor_freight_pay_type to the
     * property consignor_freight_pay_type, because only the first letter after "get" is lowered.
     */
    public String getConsignor_freight_pay_type() {
        return consignor_freight_pay_type;
    }

    public void setConsignor_freight_pay_type(String consignor_freight_pay_type) {
        this.consignor_freight_pay_type = consignor_freight_pay_type;
    }

    public String getConsignor_freight_pay_type_text() {
        return consignor_freight_pay_type_text;
    }

    public void setConsignor_freight_pay_type_text(String consignor_freight_pay_type_text) {
        this.consignor_freight_pay_type_text = consignor_freight_pay_type_text;
    }

    public String getDriver_real_name() {
        return driver_real_name;
    }

    public void setDriver_real_name(String driver_real_name) {
        this.driver_real_name = driver_real_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Example: setTransport_no("A1") followed by getTransport_no() returns the same "A1"
     * reference; there is no trimming or copying.
     */
    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public String getSource_real_name() {
        return source_real_name;
    }

    public void setSource_real_name(String source_real_name) {
        this.source_real_name = source_real_name;
    }

    public String getSource_phone() {
        return source_phone;
    }

    public void setSource_phone(String source_phone) {
        this.source_phone = source_phone;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public String getDestination_real_name() {
        return destination_real_name;
    }

    public void setDestination_real_name(String destination_real_name) {
        this.destination_real_name = destination_real_name;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public void setDestination_phone(String destination_phone) {
        this.destination_phone = destination_phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRu_number() {
        return ru_number;
    }

    public void setRu_number(String ru_number) {
        this.ru_number = ru_number;
    }

    public String getUnit_freight() {
        return unit_freight;
    }

    public void setUnit_freight(String unit_freight) {
        this.unit_freight = unit_freight;
    }

    public String getInfo_fee() {
        return info_fee;
    }

    public void setInfo_fee(String info_fee) {
        this.info_fee = info_fee;
    }

    public String getOriginal_total_freight() {
        return original_total_freight;
    }

    public void setOriginal_total_freight(String original_total_freight) {
        this.original_total_freight = original_total_freight;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public String getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(String estimate_time) {
        this.estimate_time = estimate_time;
    }

    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTransport_status_value() {
        return transport_status_value;
    }

    public void setTransport_status_value(String transport_status_value) {
        this.transport_status_value = transport_status_value;
    }

    public String getTransport_status_value_color() {
        return transport_status_value_color;
    }

    public void setTransport_status_value_color(String transport_status_value_color) {
        this.transport_status_value_color = transport_status_value_color;
    }

    public String getLoading_bill() {
        return loading_bill;
    }

    public void setLoading_bill(String loading_bill) {
        this.loading_bill = loading_bill;
    }

    /**
     * The loading time is returned exactly as stored. No format is imposed, so the caller must
     * know how the time text is written.
     */
    public String getLoading_time() {
        return loading_time;

    }

    public void setLoading_time(String loading_time) {
        this.loading_time = loading_time;
    }

    public String getUnload_number() {
        return unload_number;
    }

    public void setUnload_number(String unload_number) {
        this.unload_number = unload_number;
    }

    public String getUnload_bill() {
        return unload_bill;
    }

    public void setUnload_bill(String unload_bill) {
        this.unload_bill = unload_bill;
    }

    public String getUnload_time() {
        return unload_time;
    }

    public void setUnload_time(String unload_time) {
        this.unload_time = unload_time;
    }

    public String getTotal_carriage() {
        return total_carriage;
    }

    public void setTotal_carriage(String total_carriage) {
        this.total_carriage = total_carriage;
    }

    /**
     * is_invoice_text is held as free text rather than a boolean, so any test on it is a string
     * comparison done by the caller.
     */
    public String getIs_invoice_text() {
        return is_invoice_text;
    }

    public void setIs_invoice_text(String is_invoice_text) {
        this.is_invoice_text = is_invoice_text;
    }
}
