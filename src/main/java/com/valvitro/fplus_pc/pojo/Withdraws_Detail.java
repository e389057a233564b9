/*
 * One Gson-mapped line of a stock request, linked to its header by the WD_NO key and ordered by
 * SEQ. It holds three separate quantity Strings (QTY, Real_QTY and Req_QTY) plus a unit code, and
 * nothing here relates them to each other.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a stock request (WithdrawsDetail table).
 */
public class Withdraws_Detail {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("WD_NO")
    private String WD_NO;
    @SerializedName("SEQ")
    private String SEQ;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    /**
     * QTY, Real_QTY and Req_QTY are set independently. Which one a screen shows or sends depends
     * on the caller, and each is parsed from text when used.
     */
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("Real_QTY")
    private String Real_QTY;
    @SerializedName("UnitCode")
    private String UnitCode;
    @SerializedName("Req_QTY")
    private String Req_QTY;

    public Withdraws_Detail() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getWD_NO() {
        return WD_NO;
    }

    public void setWD_NO(String WD_NO) {
        this.WD_NO = WD_NO;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String ItemCodeID) {
        this.ItemCodeID = ItemCodeID;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getReal_QTY() {
        return Real_QTY;
    }

    public void setReal_QTY(String Real_QTY) {
        this.Real_QTY = Real_QTY;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String UnitCode) {
        this.UnitCode = UnitCode;
    }

    public String getReq_QTY() {
        return Req_QTY;
    }

    public void setReq_QTY(String Req_QTY) {
        this.Req_QTY = Req_QTY;
    }
}
