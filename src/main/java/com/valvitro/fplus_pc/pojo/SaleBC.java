/*
 * A sales rep row read from JSON by Gson. Code, name and zone are readable but have no setters.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A sales rep as the sale search dialog lists it.
 */
public class SaleBC {

    /**
     * The Java field names differ from the JSON keys. SerializedName decides which key fills each
     * field.
     */
    @SerializedName("SALECODE")
    private String SaleCode;
    @SerializedName("SALE_NAME")
    private String SaleName;
    @SerializedName("SALE_ZONE")
    private String SaleZone;

    public SaleBC() {
    }

    public String getSaleCode() {
        return SaleCode;
    }

    public String getSaleName() {
        return SaleName;
    }

    public String getSaleZone() {
        return SaleZone;
    }
}
