/*
 * Carries one sale identifier, read through its accessors or, since the field has no modifier,
 * directly within the package.
 */
package com.torvomex.nongye.models;

public class PubSaleSucccessRecommandModel {
    String sale_id;//农产品销售信息ID

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public String getSale_id() {
        return sale_id;
    }

}
