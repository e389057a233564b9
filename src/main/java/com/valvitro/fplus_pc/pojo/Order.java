/*
 * Gson maps each field to the JSON key named in its SerializedName. Every value is kept as a
 * string, including prices, dates and flags, and the order lines are a nested list under
 * "OrderDetail". Some fields have only a getter (COUNT) and some only a setter (COUNT_DETAIL,
 * OrderDetail), so those move only through serialization in one direction.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An order or sale of the Orders table with its detail rows, as it is sent to the server and
 * read back from it.
 */
public class Order {

    /**
     * There is no setter, so only deserialization sets it.
     */
    @SerializedName("COUNT")
    private String COUNT;
    /**
     * There is no getter, so the value set here is read only when the object is serialized.
     */
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;
    @SerializedName("ORDER_ID")
    private String ORDER_ID;
    /**
     * Kept as text; SummaryGroup compares the stored ORDER_DATE against yyyy-MM-dd HH:mm:ss
     * bounds.
     */
    @SerializedName("ORDER_DATE")
    private String ORDER_DATE;
    /**
     * Stored as text, so it must be parsed before any arithmetic; a null value here stays null in
     * JSON.
     */
    @SerializedName("ORDER_PRICE")
    private String ORDER_PRICE;
    @SerializedName("DISCOUNT")
    private String DISCOUNT;
    @SerializedName("CUS_CODE")
    private String CUS_CODE;
    @SerializedName("CUS_NAME")
    private String CUS_NAME;
    @SerializedName("CUS_DISTRICT")
    private String CUS_DISTRICT;
    @SerializedName("CUS_PROVINCE")
    private String CUS_PROVINCE;
    @SerializedName("CUS_POSTCODE")
    private String CUS_POSTCODE;
    @SerializedName("SALECODE")
    private String SALECODE;
    @SerializedName("AREA")
    private String AREA;
    @SerializedName("ORDER_COMMENT")
    private String ORDER_COMMENT;
    /**
     * SummaryGroup leaves out orders whose stored status is 'Order Cancel' when it totals sales.
     */
    @SerializedName("ORDER_STATUS")
    private String ORDER_STATUS;
    @SerializedName("ORDER_VAT")
    private String ORDER_VAT;
    @SerializedName("SYNC")
    private String SYNC;
    /**
     * The field shares its name with its element type, and the JSON key is the same. It has a
     * setter only, so the lines are attached before sending and reach the rest of the app through
     * serialization.
     */
    @SerializedName("OrderDetail")
    private List<OrderDetail> OrderDetail;

    public Order() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getORDER_DATE() {
        return ORDER_DATE;
    }

    public void setORDER_DATE(String ORDER_DATE) {
        this.ORDER_DATE = ORDER_DATE;
    }

    public String getORDER_PRICE() {
        return ORDER_PRICE;
    }

    public void setORDER_PRICE(String ORDER_PRICE) {
        this.ORDER_PRICE = ORDER_PRICE;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getCUS_CODE() {
        return CUS_CODE;
    }

    public void setCUS_CODE(String CUS_CODE) {
        this.CUS_CODE = CUS_CODE;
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

    public String getSALECODE() {
        return SALECODE;
    }

    public void setSALECODE(String SALECODE) {
        this.SALECODE = SALECODE;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getORDER_COMMENT() {
        return ORDER_COMMENT;
    }

    public void setORDER_COMMENT(String ORDER_COMMENT) {
        this.ORDER_COMMENT = ORDER_COMMENT;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getORDER_VAT() {
        return ORDER_VAT;
    }

    public void setORDER_VAT(String ORDER_VAT) {
        this.ORDER_VAT = ORDER_VAT;
    }

    public String getSYNC() {
        return SYNC;
    }

    public void setSYNC(String SYNC) {
        this.SYNC = SYNC;
    }

    public void setOrderDetail(List<OrderDetail> OrderDetail) {
        this.OrderDetail = OrderDetail;
    }
}
