/*
 * Holds one ex-order header as Strings mapped to JSON keys by Gson's @SerializedName: type,
 * number, date, store details, remark, sale code, price difference, SQLite date form, sync marker
 * and CN_NO. Two count fields, COUNT and COUNT_DETAIL, travel with the header but are filled only
 * through their setters or by deserialization, never by the constructor. No field is validated or
 * converted, so whoever reads the dates, flags and numbers parses them.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class ExOrder {

    /**
     * COUNT and COUNT_DETAIL stay null after the fourteen-argument constructor; a Gson instance
     * with default settings leaves null fields out of its output, so a header built that way is
     * written without these two keys unless the setters are called first.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;
    @SerializedName("ExType")
    private String exType;
    @SerializedName("ExNO")
    private String exNO;
    @SerializedName("ExDate")
    private String exDate;
    @SerializedName("StoreID")
    private String storeID;
    @SerializedName("StoreName")
    private String storeName;
    @SerializedName("StoreAddress")
    private String storeAddress;
    @SerializedName("StoreTel")
    private String storeTel;
    @SerializedName("GiveType")
    private String giveType;
    @SerializedName("Remark")
    private String remark;
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("PriceDifference")
    private String priceDifference;
    /**
     * The field name sqliteDateForm differs from its key "SQLiteDateForm" in letter case, so a
     * case-sensitive search of the JSON for the field name will not find it; Gson matches only the
     * key string.
     */
    @SerializedName("SQLiteDateForm")
    private String sqliteDateForm;
    /**
     * Sync is a free-form String; no set of allowed values is enforced here, so whatever the
     * caller stores is serialized as is.
     */
    @SerializedName("Sync")
    private String sync;
    @SerializedName("CN_NO")
    private String CN_NO;

    public ExOrder() {
    }

    /**
     * CN_NO comes last here but first in ExDetailJoinProduct's constructor; since every parameter
     * is a String, a call written in the other class's order still compiles.
     */
    public ExOrder(String exType, String exNO, String exDate, String storeID, String storeName, String storeAddress, String storeTel, String giveType, String remark, String saleCode, String priceDifference, String sqliteDateForm, String sync, String CN_NO) {
        this.exType = exType;
        this.exNO = exNO;
        this.exDate = exDate;
        this.storeID = storeID;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storeTel = storeTel;
        this.giveType = giveType;
        this.remark = remark;
        this.saleCode = saleCode;
        this.priceDifference = priceDifference;
        this.sqliteDateForm = sqliteDateForm;
        this.sync = sync;
        this.CN_NO = CN_NO;
    }

    public String getExType() {
        return exType;
    }

    public void setExType(String exType) {
        this.exType = exType;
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

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public String getSqliteDateForm() {
        return sqliteDateForm;
    }

    public void setSqliteDateForm(String sqliteDateForm) {
        this.sqliteDateForm = sqliteDateForm;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getCN_NO() {
        return CN_NO;
    }

    public void setCN_NO(String CN_NO) {
        this.CN_NO = CN_NO;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCOUNT_DETAIL() {
        return COUNT_DETAIL;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }
}
