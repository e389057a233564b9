/*
 * Represents one detail line of a give record, holding id, sequence, item code, quantity, unit
 * code and price as Strings under Gson JSON keys. It is the element type of GiveSave's detail
 * list, and COUNT is filled only by its setter or by deserialization.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveSaveDetail {

    @SerializedName("COUNT")
    private String COUNT;
    /**
     * GIVE_ID uses the same JSON key as GiveSave's GIVE_ID; nothing here checks that a detail's id
     * matches the record that contains it.
     */
    @SerializedName("GIVE_ID")
    private String GIVE_ID;
    /**
     * GIVE_SEQ is a String, so sorting lines by it compares text and puts "10" before "2" unless
     * the caller parses it as a number first.
     */
    @SerializedName("GIVE_SEQ")
    private String GIVE_SEQ;
    @SerializedName("GIVE_ITEMCODEID")
    private String GIVE_ITEMCODEID;
    /**
     * Quantity and price have no enforced format; a value such as an empty string reaches the
     * caller unchanged and fails only when it is parsed.
     */
    @SerializedName("GIVE_QTY")
    private String GIVE_QTY;
    @SerializedName("GIVE_UNITCODE")
    private String GIVE_UNITCODE;
    @SerializedName("GIVE_PRICE")
    private String GIVE_PRICE;

    /**
     * The six arguments are positional Strings in field order after COUNT, which stays null.
     */
    public GiveSaveDetail(String GIVE_ID, String GIVE_SEQ, String GIVE_ITEMCODEID, String GIVE_QTY, String GIVE_UNITCODE, String GIVE_PRICE) {
        this.GIVE_ID = GIVE_ID;
        this.GIVE_SEQ = GIVE_SEQ;
        this.GIVE_ITEMCODEID = GIVE_ITEMCODEID;
        this.GIVE_QTY = GIVE_QTY;
        this.GIVE_UNITCODE = GIVE_UNITCODE;
        this.GIVE_PRICE = GIVE_PRICE;
    }

    public GiveSaveDetail() {
    }

    public String getGIVE_ID() {
        return GIVE_ID;
    }

    public void setGIVE_ID(String GIVE_ID) {
        this.GIVE_ID = GIVE_ID;
    }

    public String getGIVE_SEQ() {
        return GIVE_SEQ;
    }

    public void setGIVE_SEQ(String GIVE_SEQ) {
        this.GIVE_SEQ = GIVE_SEQ;
    }

    public String getGIVE_ITEMCODEID() {
        return GIVE_ITEMCODEID;
    }

    public void setGIVE_ITEMCODEID(String GIVE_ITEMCODEID) {
        this.GIVE_ITEMCODEID = GIVE_ITEMCODEID;
    }

    public String getGIVE_QTY() {
        return GIVE_QTY;
    }

    public void setGIVE_QTY(String GIVE_QTY) {
        this.GIVE_QTY = GIVE_QTY;
    }

    public String getGIVE_UNITCODE() {
        return GIVE_UNITCODE;
    }

    public void setGIVE_UNITCODE(String GIVE_UNITCODE) {
        this.GIVE_UNITCODE = GIVE_UNITCODE;
    }

    public String getGIVE_PRICE() {
        return GIVE_PRICE;
    }

    public void setGIVE_PRICE(String GIVE_PRICE) {
        this.GIVE_PRICE = GIVE_PRICE;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
