/*
 * Models one collect record with its header fields and a list of detail lines, which Gson writes
 * or reads as a JSON array under the key CollectSaveDetail. The twelve-argument constructor fills
 * the header, SYNC and the list, while COUNT and COUNT_DETAIL are only set by Gson or their
 * setters. All scalar values are Strings, dates included, so any format rules live with the
 * callers.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *Object รับค่าสำหรับ *ส่งค่าสำหรับ เพิ่มข้อมูล Collect
 * */

public class CollectSave {
    /**
     * Neither count is a constructor parameter, so an object built with the long constructor has
     * both null.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;
    @SerializedName("AREA")
    private String AREA;
    @SerializedName("Col_ID")
    private String Col_ID;
    @SerializedName("Col_Date")
    private String  Col_Date;
    @SerializedName("Col_StoreID")
    private String  Col_StoreID;
    @SerializedName("Col_StoreName")
    private String  Col_StoreName;
    @SerializedName("Col_StoreAddress")
    private String  Col_StoreAddress;
    @SerializedName("Col_StoreTel")
    private String  Col_StoreTel;
    @SerializedName("Col_Remark")
    private String  Col_Remark;
    @SerializedName("Col_Status")
    private String  Col_Status;
    @SerializedName("SQLiteDateForm")
    private String SQLiteDateForm;
    /**
     * The field shares its name with the CollectSaveDetail type; in an expression the bare name
     * means this field, so a static use of the type inside this class would need its full package
     * name.
     */
    @SerializedName("CollectSaveDetail")
    private List<CollectSaveDetail> CollectSaveDetail;
    @SerializedName("SYNC")
    private String SYNC;

    public CollectSave(){}

    /**
     * Arguments are positional and all but the last are Strings, so a swap such as passing
     * col_StoreName where col_StoreID goes still compiles; SYNC comes just before the detail list.
     */
    public CollectSave(String AREA, String col_ID, String col_Date, String col_StoreID, String col_StoreName, String col_StoreAddress, String col_StoreTel, String col_Remark, String col_Status, String SQLiteDateForm, String SYNC,List<CollectSaveDetail> CollectSaveDetail) {
        this.AREA = AREA;
        this.Col_ID = col_ID;
        this.Col_Date = col_Date;
        this.Col_StoreID = col_StoreID;
        this.Col_StoreName = col_StoreName;
        this.Col_StoreAddress = col_StoreAddress;
        this.Col_StoreTel = col_StoreTel;
        this.Col_Remark = col_Remark;
        this.Col_Status = col_Status;
        this.SQLiteDateForm = SQLiteDateForm;
        // Stores the caller's list reference, so lines added to it later also appear when this
        // object is serialized.
        this.CollectSaveDetail=CollectSaveDetail;
        this.SYNC = SYNC;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getCol_ID() {
        return Col_ID;
    }

    public void setCol_ID(String col_ID) {
        Col_ID = col_ID;
    }

    public String getCol_Date() {
        return Col_Date;
    }

    public void setCol_Date(String col_Date) {
        Col_Date = col_Date;
    }

    public String getCol_StoreID() {
        return Col_StoreID;
    }

    public void setCol_StoreID(String col_StoreID) {
        Col_StoreID = col_StoreID;
    }

    public String getCol_StoreName() {
        return Col_StoreName;
    }

    public void setCol_StoreName(String col_StoreName) {
        Col_StoreName = col_StoreName;
    }

    public String getCol_StoreAddress() {
        return Col_StoreAddress;
    }

    public void setCol_StoreAddress(String col_StoreAddress) {
        Col_StoreAddress = col_StoreAddress;
    }

    public String getCol_StoreTel() {
        return Col_StoreTel;
    }

    public void setCol_StoreTel(String col_StoreTel) {
        Col_StoreTel = col_StoreTel;
    }

    public String getCol_Remark() {
        return Col_Remark;
    }

    public void setCol_Remark(String col_Remark) {
        Col_Remark = col_Remark;
    }

    public String getCol_Status() {
        return Col_Status;
    }

    public void setCol_Status(String col_Status) {
        Col_Status = col_Status;
    }

    public String getSQLiteDateForm() {
        return SQLiteDateForm;
    }

    public void setSQLiteDateForm(String SQLiteDateForm) {
        this.SQLiteDateForm = SQLiteDateForm;
    }

    public String getSYNC() {
        return SYNC;
    }

    public void setSYNC(String SYNC) {
        this.SYNC = SYNC;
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

    /**
     * Returns the stored list itself, or null when none was given or the JSON lacked the key.
     */
    public List<CollectSaveDetail> getCollectSaveDetail() {
        return CollectSaveDetail;
    }

    public void setCollectSaveDetail(List<CollectSaveDetail> CollectSaveDetail) {
        this.CollectSaveDetail = CollectSaveDetail;
    }
}
