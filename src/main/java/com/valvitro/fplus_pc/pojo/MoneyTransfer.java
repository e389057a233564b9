/*
 * Gson fills COUNT, MT_Date and MT_Status from keys of the same names. MT_Values and AREA carry no
 * annotation, so Gson matches them by field name and the app can also set them. All values are
 * kept as strings.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The money transfer of one day: its date, status and, on screen, the day's sales total.
 */
public class MoneyTransfer {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("MT_Date")
    private String MT_Date;
    @SerializedName("MT_Status")
    private String MT_Status;
    /**
     * Holds the day's sales total for display as text; the caller formats it.
     */
    private String MT_Values;
    /**
     * Has a setter and no getter, so it is read only when the object is serialized.
     */
    private String AREA;

    public MoneyTransfer() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getMT_Date() {
        return MT_Date;
    }

    public void setMT_Date(String MT_Date) {
        this.MT_Date = MT_Date;
    }

    public String getMT_Status() {
        return MT_Status;
    }

    public void setMT_Status(String MT_Status) {
        this.MT_Status = MT_Status;
    }

    public String getMT_Values() {
        return MT_Values;
    }

    public void setMT_Values(String MT_Values) {
        this.MT_Values = MT_Values;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }
}
