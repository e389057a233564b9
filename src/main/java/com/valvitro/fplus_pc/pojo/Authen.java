/*
 * Holds the login API response as Gson fills it: each field is bound to the JSON key named in its
 * SerializedName, and every value, status included, arrives as a String. The class declares no
 * constructor, so Java supplies the public no-argument one that Gson and callers use, and the
 * getters and setters only read and write the fields.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Object ดิบ json ที่ได้จาก api การเข้าสู่ระบบ
 * */

public class Authen {
    //คีย์ json ว่า SALE_USERNAME
    //สามารถอ้าง ชื่อ var อะไร ก็ได้ แต่คีย์ใน SerializedName ต้องตรงกับคีย์ json
    @SerializedName("SALE_USERNAME")
     private String SALE_USERNAME;
    @SerializedName("SALE_PASSWORD")
     private String SALE_PASSWORD;
    @SerializedName("SALECODE")
    private String SALECODE;
    @SerializedName("SALE_PAYER")
    private String SALE_PAYER;
    @SerializedName("SALE_NAME")
    private String SALE_NAME;
    @SerializedName("SALE_SNAME")
    private String SALE_SNAME;
    @SerializedName("SALE_ZONE")
    private String SALE_ZONE;
    @SerializedName("SALE_AREA")
    private String SALE_AREA;
    @SerializedName("SALE_STOCK")
    private String SALE_STOCK;
    /**
     * Unlike the upper-case sales keys this one is lower case; Gson matches the annotation text
     * exactly, so the case here must follow the response.
     */
    @SerializedName("status")
    private String status;



    /**
     * Returns null when the response omitted the key, since Gson leaves unmatched fields at their
     * default and no field here has an initial value.
     */
    public String getSALE_USERNAME() {
        return SALE_USERNAME;
    }

    public void setSALE_USERNAME(String SALE_USERNAME) {
        this.SALE_USERNAME = SALE_USERNAME;
    }

    public String getSALE_PASSWORD() {
        return SALE_PASSWORD;
    }

    public void setSALE_PASSWORD(String SALE_PASSWORD) {
        this.SALE_PASSWORD = SALE_PASSWORD;
    }

    public String getSALECODE() {
        return SALECODE;
    }

    public void setSALECODE(String SALECODE) {
        this.SALECODE = SALECODE;
    }

    public String getSALE_PAYER() {
        return SALE_PAYER;
    }

    public void setSALE_PAYER(String SALE_PAYER) {
        this.SALE_PAYER = SALE_PAYER;
    }

    public String getSALE_NAME() {
        return SALE_NAME;
    }

    public void setSALE_NAME(String SALE_NAME) {
        this.SALE_NAME = SALE_NAME;
    }

    public String getSALE_SNAME() {
        return SALE_SNAME;
    }

    public void setSALE_SNAME(String SALE_SNAME) {
        this.SALE_SNAME = SALE_SNAME;
    }

    public String getSALE_ZONE() {
        return SALE_ZONE;
    }

    public void setSALE_ZONE(String SALE_ZONE) {
        this.SALE_ZONE = SALE_ZONE;
    }

    public String getSALE_AREA() {
        return SALE_AREA;
    }

    public void setSALE_AREA(String SALE_AREA) {
        this.SALE_AREA = SALE_AREA;
    }

    public String getSALE_STOCK() {
        return SALE_STOCK;
    }

    public void setSALE_STOCK(String SALE_STOCK) {
        this.SALE_STOCK = SALE_STOCK;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
