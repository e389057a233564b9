/*
 * Holds one header entry of a give record (id, sequence, column and column description) as
 * Gson-mapped Strings, and serves as the element type of GiveSave's header list.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveSaveHeader {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("GIVE_ID")
    private String GIVE_ID;
    @SerializedName("GIVE_HEAD_SEQ")
    private String GIVE_HEAD_SEQ;
    /**
     * GIVE_HEAD_COL shares its JSON key with GiveHeader's field of the same name, while
     * GIVE_HEAD_COL_DESC exists only in this class.
     */
    @SerializedName("GIVE_HEAD_COL")
    private String GIVE_HEAD_COL;
    @SerializedName("GIVE_HEAD_COL_DESC")
    private String GIVE_HEAD_COL_DESC;

    /**
     * The four arguments follow the field order after COUNT; COUNT stays null until setCOUNT is
     * called or the JSON supplies it.
     */
    public GiveSaveHeader(String GIVE_ID, String GIVE_HEAD_SEQ, String GIVE_HEAD_COL, String GIVE_HEAD_COL_DESC) {
        this.GIVE_ID = GIVE_ID;
        this.GIVE_HEAD_SEQ = GIVE_HEAD_SEQ;
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
        this.GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC;
    }

    public GiveSaveHeader() {
    }

    public String getGIVE_ID() {
        return GIVE_ID;
    }

    public void setGIVE_ID(String GIVE_ID) {
        this.GIVE_ID = GIVE_ID;
    }

    public String getGIVE_HEAD_SEQ() {
        return GIVE_HEAD_SEQ;
    }

    public void setGIVE_HEAD_SEQ(String GIVE_HEAD_SEQ) {
        this.GIVE_HEAD_SEQ = GIVE_HEAD_SEQ;
    }

    public String getGIVE_HEAD_COL() {
        return GIVE_HEAD_COL;
    }

    public void setGIVE_HEAD_COL(String GIVE_HEAD_COL) {
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
    }

    public String getGIVE_HEAD_COL_DESC() {
        return GIVE_HEAD_COL_DESC;
    }

    public void setGIVE_HEAD_COL_DESC(String GIVE_HEAD_COL_DESC) {
        this.GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
