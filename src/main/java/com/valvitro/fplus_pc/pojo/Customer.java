/*
 * Holds one record mapped by Gson from the six CUS_ keys, all as Strings. It can be built empty
 * for Gson or filled at once through the six-argument constructor, and its accessors only read and
 * write the fields.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 *Object รับค่าสำหรับ ข้อมูลสาขา
 * */

public class Customer {
    @SerializedName("CUS_ID")
    private String CUS_ID;
    @SerializedName("CUS_NAME")
    private String CUS_NAME;
    @SerializedName("CUS_DISTRICT")
    private String CUS_DISTRICT;
    @SerializedName("CUS_PROVINCE")
    private String CUS_PROVINCE;
    /**
     * A String rather than a number, so a postcode with leading zeros keeps them.
     */
    @SerializedName("CUS_POSTCODE")
    private String CUS_POSTCODE;
    @SerializedName("CUS_COMMENT")
    private String CUS_COMMENT;

    /**
     * Parameter order is ID, name, district, province, postcode, comment; since all are Strings, a
     * swapped argument still compiles.
     */
    public Customer(String CUS_ID, String CUS_NAME, String CUS_DISTRICT, String CUS_PROVINCE, String CUS_POSTCODE,String CUS_COMMENT) {
        this.CUS_ID = CUS_ID;
        this.CUS_NAME = CUS_NAME;
        this.CUS_DISTRICT = CUS_DISTRICT;
        this.CUS_PROVINCE = CUS_PROVINCE;
        this.CUS_POSTCODE = CUS_POSTCODE;
        this.CUS_COMMENT=CUS_COMMENT;
    }

    /**
     * The explicit super() changes nothing; this constructor exists because the six-argument one
     * removes Java's implicit default.
     */
    public Customer() {
        super();
    }

    public String getCUS_ID() {
        return CUS_ID;
    }

    public void setCUS_ID(String CUS_ID) {
        this.CUS_ID = CUS_ID;
    }

    public String getCUS_NAME() {
        return CUS_NAME;
    }

    public void setCUS_NAME(String CUS_NAME) {
        this.CUS_NAME = CUS_NAME;
    }

    public String getCUS_DISTRICT() {
        return CUS_DISTRICT;
    }

    public void setCUS_DISTRICT(String CUS_DISTRICT) {
        this.CUS_DISTRICT = CUS_DISTRICT;
    }

    public String getCUS_PROVINCE() {
        return CUS_PROVINCE;
    }

    public void setCUS_PROVINCE(String CUS_PROVINCE) {
        this.CUS_PROVINCE = CUS_PROVINCE;
    }

    public String getCUS_POSTCODE() {
        return CUS_POSTCODE;
    }

    public void setCUS_POSTCODE(String CUS_POSTCODE) {
        this.CUS_POSTCODE = CUS_POSTCODE;
    }

    public String getCUS_COMMENT() {
        return CUS_COMMENT;
    }

    public void setCUS_COMMENT(String CUS_COMMENT) {
        this.CUS_COMMENT = CUS_COMMENT;
    }
}
