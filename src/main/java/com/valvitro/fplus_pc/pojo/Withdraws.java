/*
 * A stock request header and its lines, converted both ways by Gson. The lines sit in the
 * Withdraws_Detail list under the key of the same name. COUNT_DETAIL and the line list have
 * setters only, so they are set before the object is written out and are not read back through
 * this class.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A stock request (Withdraws table) with its lines, as it is sent to the server and read back.
 */
public class Withdraws {

    @SerializedName("COUNT")
    private String COUNT;
    /**
     * Write-only here. The caller sets it, for example to the number of lines, before sending.
     */
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;
    @SerializedName("WD_Date")
    private String WD_Date;
    @SerializedName("WD_NO")
    private String WD_NO;
    @SerializedName("WD_DeliveryDate")
    private String WD_DeliveryDate;
    @SerializedName("WD_Destination")
    private String WD_Destination;
    @SerializedName("WD_Remark")
    private String WD_Remark;
    @SerializedName("WD_Status")
    private String WD_Status;
    @SerializedName("AREA")
    private String AREA;
    @SerializedName("SaleCode")
    private String SaleCode;
    /**
     * The SerializedName ties it to the key "SQLiteDateForm". It is a String, in whatever format
     * the caller sets.
     */
    @SerializedName("SQLiteDateForm")
    private String SQLiteDateForm;
    /**
     * Each element carries its own WD_NO key. Nothing here makes the lines' WD_NO match this
     * header's WD_NO.
     */
    @SerializedName("Withdraws_Detail")
    private List<Withdraws_Detail> Withdraws_Detail;

    public Withdraws() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    public String getWD_Date() {
        return WD_Date;
    }

    public void setWD_Date(String WD_Date) {
        this.WD_Date = WD_Date;
    }

    public String getWD_NO() {
        return WD_NO;
    }

    public void setWD_NO(String WD_NO) {
        this.WD_NO = WD_NO;
    }

    public String getWD_DeliveryDate() {
        return WD_DeliveryDate;
    }

    public void setWD_DeliveryDate(String WD_DeliveryDate) {
        this.WD_DeliveryDate = WD_DeliveryDate;
    }

    public String getWD_Destination() {
        return WD_Destination;
    }

    public void setWD_Destination(String WD_Destination) {
        this.WD_Destination = WD_Destination;
    }

    public String getWD_Remark() {
        return WD_Remark;
    }

    public void setWD_Remark(String WD_Remark) {
        this.WD_Remark = WD_Remark;
    }

    public String getWD_Status() {
        return WD_Status;
    }

    public void setWD_Status(String WD_Status) {
        this.WD_Status = WD_Status;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getSaleCode() {
        return SaleCode;
    }

    public void setSaleCode(String SaleCode) {
        this.SaleCode = SaleCode;
    }

    public String getSQLiteDateForm() {
        return SQLiteDateForm;
    }

    public void setSQLiteDateForm(String SQLiteDateForm) {
        this.SQLiteDateForm = SQLiteDateForm;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are serialized
     * too.
     */
    public void setWithdraws_Detail(List<Withdraws_Detail> Withdraws_Detail) {
        this.Withdraws_Detail = Withdraws_Detail;
    }
}
