/*
 * Plain data holder of four string fields with getters and setters that pass values through
 * unchanged.
 */
package com.torvomex.nongye.models.user;

public class PersonCertityResultModel {

    /**
     * id, faren and is_check share names with EnterpriseCertifyResultModel, and id_card is the
     * field only this class has.
     */
    private String id;
    private String faren;
    private String id_card;
    private String is_check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFaren() {
        return faren;
    }

    public void setFaren(String faren) {
        this.faren = faren;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }
}
