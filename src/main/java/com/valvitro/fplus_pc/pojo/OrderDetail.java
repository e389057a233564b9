/*
 * Gson maps each order line field to the JSON key of the same name, and every value, quantities
 * and prices included, is a string. ORDER_ID ties a line to its Order, and SEQ orders the lines
 * within it. SummaryGroup reads the table form of these columns to total quantities and value per
 * product.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an order (OrderDetail table). TYPE tells a sold line from a free one.
 */
public class OrderDetail {

    /**
     * There is no setter, so only deserialization fills it.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("ORDER_ID")
    private String ORDER_ID;
    @SerializedName("SEQ")
    private String SEQ;
    @SerializedName("ITEMCODE_ID")
    private String ITEMCODE_ID;
    @SerializedName("PRODUCT_NAME")
    private String PRODUCT_NAME;
    /**
     * SummaryGroup sums QTY for both the sold and the free quantity of a product.
     */
    @SerializedName("QTY")
    private String QTY;
    /**
     * SummaryGroup uses R_QTY rather than QTY when it computes the sold value: PRODUCT_PRICE times
     * R_QTY, minus DISCOUNT.
     */
    @SerializedName("R_QTY")
    private String R_QTY;
    @SerializedName("UNIT_CODE")
    private String UNIT_CODE;
    @SerializedName("UNIT_NAME")
    private String UNIT_NAME;
    /**
     * Kept as text. SummaryGroup casts the stored price to decimal and treats a line above zero as
     * sold and one at zero or below as free.
     */
    @SerializedName("PRODUCT_PRICE")
    private String PRODUCT_PRICE;
    @SerializedName("VALUE")
    private String VALUE;
    /**
     * Subtracted once per line from price times R_QTY in SummaryGroup's value total.
     */
    @SerializedName("DISCOUNT")
    private String DISCOUNT;
    /**
     * Kept as a string; this class does not check its value.
     */
    @SerializedName("TYPE")
    private String TYPE;

    public OrderDetail() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getITEMCODE_ID() {
        return ITEMCODE_ID;
    }

    public void setITEMCODE_ID(String ITEMCODE_ID) {
        this.ITEMCODE_ID = ITEMCODE_ID;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getR_QTY() {
        return R_QTY;
    }

    public void setR_QTY(String R_QTY) {
        this.R_QTY = R_QTY;
    }

    public String getUNIT_CODE() {
        return UNIT_CODE;
    }

    public void setUNIT_CODE(String UNIT_CODE) {
        this.UNIT_CODE = UNIT_CODE;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
