/*
 * A Gson-mapped promotion row: each annotated field takes the JSON key named in its
 * SerializedName, and all values stay Strings. COUNT can only be filled by deserialization.
 * ITEM_NAME is filled by a screen after loading.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion row: the free item of a promotion group, its quantity, unit and value.
 * ITEM_NAME is not a column; it is filled from the Products table where a screen shows it.
 */
public class Promotion {

    /**
     * Has a getter but no setter, so only Gson's reflective fill writes it.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("NO")
    private String NO;
    @SerializedName("ITEMCODE_ID")
    private String ITEMCODE_ID;
    @SerializedName("GROUP_NAME")
    private String GROUP_NAME;
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("UNIT")
    private String UNIT;
    @SerializedName("VALUE")
    private String VALUE;
    @SerializedName("IS_OPEN")
    private String IS_OPEN;
    /**
     * Carries no SerializedName, so it is not tied to a named column key. It stays null until a
     * screen calls setITEM_NAME.
     */
    private String ITEM_NAME;

    public Promotion() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getNO() {
        return NO;
    }

    public void setNO(String NO) {
        this.NO = NO;
    }

    public String getITEMCODE_ID() {
        return ITEMCODE_ID;
    }

    public void setITEMCODE_ID(String ITEMCODE_ID) {
        this.ITEMCODE_ID = ITEMCODE_ID;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }

    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }
}
