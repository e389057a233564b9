/*
 * A Gson-mapped stock row for one product on one trip date. TOTAL and REMAIN are Strings, and
 * nothing here checks that REMAIN stays at or below TOTAL.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The stock of one product on a trip date: TOTAL loaded and REMAIN left (Stock table).
 */
public class Stock {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("TRIP_DATE")
    private String TRIP_DATE;
    @SerializedName("ITEMCODE_ID")
    private String ITEMCODE_ID;
    @SerializedName("TOTAL")
    private String TOTAL;
    /**
     * Text, not a number, so callers parse it before cutting or adding stock.
     */
    @SerializedName("REMAIN")
    private String REMAIN;

    public Stock() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getTRIP_DATE() {
        return TRIP_DATE;
    }

    public void setTRIP_DATE(String TRIP_DATE) {
        this.TRIP_DATE = TRIP_DATE;
    }

    public String getITEMCODE_ID() {
        return ITEMCODE_ID;
    }

    public void setITEMCODE_ID(String ITEMCODE_ID) {
        this.ITEMCODE_ID = ITEMCODE_ID;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(String TOTAL) {
        this.TOTAL = TOTAL;
    }

    public String getREMAIN() {
        return REMAIN;
    }

    public void setREMAIN(String REMAIN) {
        this.REMAIN = REMAIN;
    }
}
