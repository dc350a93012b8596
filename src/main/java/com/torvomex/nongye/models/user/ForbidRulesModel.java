/*
 * Four string fields, each with a getter and setter that pass the value through unchanged.
 */
package com.torvomex.nongye.models.user;

public class ForbidRulesModel {

    private String jump_type;
    private String prompting;
    private String name;
    /**
     * All four fields are Strings with no defaults, so a value missing from the source data reads
     * back as null.
     */
    private String astrict;

    public String getAstrict() {
        return astrict;
    }

    public void setAstrict(String astrict) {
        this.astrict = astrict;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrompting() {
        return prompting;
    }

    public void setPrompting(String prompting) {
        this.prompting = prompting;
    }
}
