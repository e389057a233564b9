/*
 * Describes one give header definition as Strings mapped to JSON keys by Gson: its id,
 * description, column, column type and product type. The five-argument constructor sets all of
 * these; COUNT is filled only by setCOUNT or by deserialization.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveHeader {

    /**
     * COUNT is taken by neither constructor, so it stays null until setCOUNT is called or a JSON
     * member named COUNT is read.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("GIVE_HEAD_ID")
    private String GIVE_HEAD_ID;
    @SerializedName("GIVE_HEAD_DESC")
    private String GIVE_HEAD_DESC;
    @SerializedName("GIVE_HEAD_COL")
    private String GIVE_HEAD_COL;
    @SerializedName("GIVE_HEAD_COL_TYPE")
    private String GIVE_HEAD_COL_TYPE;
    @SerializedName("GIVE_PRODUCT_TYPE")
    private String GIVE_PRODUCT_TYPE;

    /**
     * The argument order follows the field declarations after COUNT; all are Strings, so passing
     * the column type before the column compiles and silently swaps the two values.
     */
    public GiveHeader(String GIVE_HEAD_ID, String GIVE_HEAD_DESC, String GIVE_HEAD_COL, String GIVE_HEAD_COL_TYPE, String GIVE_PRODUCT_TYPE) {
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
        this.GIVE_HEAD_DESC = GIVE_HEAD_DESC;
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
        this.GIVE_HEAD_COL_TYPE = GIVE_HEAD_COL_TYPE;
        this.GIVE_PRODUCT_TYPE = GIVE_PRODUCT_TYPE;
    }

    public GiveHeader() {
    }

    public String getGIVE_HEAD_ID() {
        return GIVE_HEAD_ID;
    }

    public void setGIVE_HEAD_ID(String GIVE_HEAD_ID) {
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
    }

    public String getGIVE_HEAD_DESC() {
        return GIVE_HEAD_DESC;
    }

    public void setGIVE_HEAD_DESC(String GIVE_HEAD_DESC) {
        this.GIVE_HEAD_DESC = GIVE_HEAD_DESC;
    }

    public String getGIVE_HEAD_COL() {
        return GIVE_HEAD_COL;
    }

    public void setGIVE_HEAD_COL(String GIVE_HEAD_COL) {
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
    }

    public String getGIVE_HEAD_COL_TYPE() {
        return GIVE_HEAD_COL_TYPE;
    }

    public void setGIVE_HEAD_COL_TYPE(String GIVE_HEAD_COL_TYPE) {
        this.GIVE_HEAD_COL_TYPE = GIVE_HEAD_COL_TYPE;
    }

    public String getGIVE_PRODUCT_TYPE() {
        return GIVE_PRODUCT_TYPE;
    }

    public void setGIVE_PRODUCT_TYPE(String GIVE_PRODUCT_TYPE) {
        this.GIVE_PRODUCT_TYPE = GIVE_PRODUCT_TYPE;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
