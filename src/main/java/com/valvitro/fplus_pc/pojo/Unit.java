/*
 * A Gson-mapped unit row linking a unit code to its display name. COUNT is read-only and only
 * filled by deserialization.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A unit code and its name (Unit table).
 */
public class Unit {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("UNIT_CODE")
    private String UNIT_CODE;
    @SerializedName("UNIT_NAME")
    private String UNIT_NAME;

    public Unit() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getUNIT_CODE() {
        return UNIT_CODE;
    }

    public void setUNIT_CODE(String UNIT_CODE) {
        this.UNIT_CODE = UNIT_CODE;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }
}
