/*
 * Holds one ex-order detail line together with product, unit and store fields, read from or
 * written to JSON by Gson through the @SerializedName keys. Every value, including quantities and
 * prices, is kept as a String, so callers do any arithmetic or date handling after parsing. The
 * object is a plain mutable holder: each field has a getter and setter, nothing is validated, and
 * a null stays null.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class ExDetailJoinProduct {
    /**
     * Gson matches the annotation string, not the field name, so a field can be renamed freely but
     * editing a key string changes which JSON member fills it; the keys here match their field
     * names apart from letter case.
     */
    @SerializedName("CN_NO")
    private String CN_NO;
    @SerializedName("ExNO")
    private String exNO;
    @SerializedName("ExDate")
    private String exDate;
    @SerializedName("seq")
    private String seq;
    @SerializedName("ItemCodeID")
    private String itemCodeID;
    @SerializedName("ProductName")
    private String productName;
    /**
     * Qty and RealQty are separate strings and nothing here relates them; comparing them as text
     * goes character by character, so "10" sorts before "9" unless both are parsed first.
     */
    @SerializedName("Qty")
    private String qty;
    @SerializedName("RealQty")
    private String realQty;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("UnitCode")
    private String unitCode;
    @SerializedName("Product_Status")
    private String product_Status;
    @SerializedName("LOT")
    private String lot;
    @SerializedName("PriceDifference")
    private String priceDifference;
    @SerializedName("Price")
    private String price;
    /**
     * The key "UnitName" fills the field unitname, read through getUnitname; it is separate from
     * unit and unitCode, and nothing here keeps the three consistent.
     */
    @SerializedName("UnitName")
    private String unitname;
    /**
     * These three fields begin with a capital letter, so the constructor and setters assign them
     * without this: the lowercase parameters such as storeName do not shadow them.
     */
    @SerializedName("StoreName")
    private String StoreName;
    @SerializedName("StoreAddress")
    private String StoreAddress;
    @SerializedName("ListPrice")
    private String ListPrice;

    /**
     * All eighteen arguments are positional Strings, so swapping two of them compiles and silently
     * stores values in the wrong fields; CN_NO comes first, then the detail fields, and unitname,
     * store name, store address and list price come last.
     */
    public ExDetailJoinProduct(String CN_NO, String exNO, String exDate, String seq, String itemCodeID, String productName, String qty, String realQty, String unit, String unitCode, String product_Status, String lot, String priceDifference, String price, String unitname, String storeName, String storeAddress, String listPrice) {
        this.CN_NO = CN_NO;
        this.exNO = exNO;
        this.exDate = exDate;
        this.seq = seq;
        this.itemCodeID = itemCodeID;
        this.productName = productName;
        this.qty = qty;
        this.realQty = realQty;
        this.unit = unit;
        this.unitCode = unitCode;
        this.product_Status = product_Status;
        this.lot = lot;
        this.priceDifference = priceDifference;
        this.price = price;
        this.unitname = unitname;
        StoreName = storeName;
        StoreAddress = storeAddress;
        ListPrice = listPrice;
    }

    /**
     * Gson can build instances through this no-argument constructor and then fill fields by
     * reflection, so any key absent from the JSON leaves its field null.
     */
    public ExDetailJoinProduct() {
    }

    public String getCN_NO() {
        return CN_NO;
    }

    public void setCN_NO(String CN_NO) {
        this.CN_NO = CN_NO;
    }

    public String getExNO() {
        return exNO;
    }

    public void setExNO(String exNO) {
        this.exNO = exNO;
    }

    public String getExDate() {
        return exDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRealQty() {
        return realQty;
    }

    public void setRealQty(String realQty) {
        this.realQty = realQty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getProduct_Status() {
        return product_Status;
    }

    public void setProduct_Status(String product_Status) {
        this.product_Status = product_Status;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }

    public String getListPrice() {
        return ListPrice;
    }

    public void setListPrice(String listPrice) {
        ListPrice = listPrice;
    }
}
