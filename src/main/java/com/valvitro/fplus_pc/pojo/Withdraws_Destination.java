/*
 * A read-only Gson row for one destination a stock request can name: number, name and date, all as
 * Strings.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A place stock can be requested from (WithdrawsDestination table).
 */
public class Withdraws_Destination {

    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("Des_NO")
    private String Des_NO;
    @SerializedName("Des_Name")
    private String Des_Name;
    @SerializedName("Des_Date")
    private String Des_Date;

    public Withdraws_Destination() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getDes_NO() {
        return Des_NO;
    }

    public String getDes_Name() {
        return Des_Name;
    }

    public String getDes_Date() {
        return Des_Date;
    }
}
