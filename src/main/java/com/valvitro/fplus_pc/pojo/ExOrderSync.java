/*
 * Carries an ex-order header together with its list of ExDetail lines, so Gson can map a JSON
 * object whose "EX_Detail" member is an array into a single object. The header fields match those
 * of ExOrder, apart from the SQLite date form and sync marker, which this type has no fields for.
 * COUNT and COUNT_DETAIL are outside the constructor and are set separately.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExOrderSync {

    @SerializedName("COUNT")
    private String COUNT;
    /**
     * COUNT_DETAIL is a String set independently of exDetail; nothing here derives it from the
     * list size, so a list of three lines can travel with any count the caller stored.
     */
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
    @SerializedName("CN_NO")
    private String CN_NO;
    /**
     * If the "EX_Detail" member is missing from the JSON, this list is left null rather than
     * empty, so code that iterates it without a null check throws NullPointerException.
     */
    @SerializedName("EX_Detail")
    private List<ExDetail> exDetail;

    public ExOrderSync() {

    }

    /**
     * The list argument is stored as given, not copied, so items the caller later adds to that
     * list also appear here and in any JSON produced from this object.
     */
    public ExOrderSync(String exType, String exNO, String exDate, String storeID, String storeName, String storeAddress, String storeTel, String giveType, String remark, String saleCode, String priceDifference, String cn_no, List<ExDetail> exdetail) {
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
        this.CN_NO = cn_no;
        this.exDetail = exdetail;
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

    public String getCN_NO() {
        return CN_NO;
    }

    public void setCN_NO(String CN_NO) {
        this.CN_NO = CN_NO;
    }

    public List<com.valvitro.fplus_pc.pojo.ExDetail> getExDetail() {
        return exDetail;
    }

    /**
     * The setter also keeps the caller's list reference itself, and passing null clears the
     * details.
     */
    public void setExDetail(List<com.valvitro.fplus_pc.pojo.ExDetail> exDetail) {
        this.exDetail = exDetail;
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
