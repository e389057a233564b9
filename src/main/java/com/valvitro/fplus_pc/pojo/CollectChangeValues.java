/*
 * Carries one row of data mapped field by field from JSON keys through Gson's SerializedName, with
 * every value as a String. The nine-argument constructor fills the row fields, while COUNT is set
 * only by Gson or setCOUNT, and the no-argument constructor lets Gson and callers start from an
 * empty object.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 *Object รับค่าสำหรับ ข้อมูลการเบิกอุปกรณ์Manual
 * */

public class CollectChangeValues {
    @SerializedName("Col_ChangeNo")
    private String Col_ChangeNo;
    @SerializedName("Col_ChangeItemCodeID")
    private String Col_ChangeItemCodeID;
    @SerializedName("Col_ChangeName")
    private String Col_ChangeName;
    @SerializedName("Col_ChangeGroup")
    private String Col_ChangeGroup;
    @SerializedName("Col_ChangeQty")
    private String Col_ChangeQty;
    @SerializedName("Col_ChangeUnit")
    private String Col_ChangeUnit;
    @SerializedName("Col_ChangeValue")
    private String Col_ChangeValue;
    @SerializedName("Col_ChangeIsOpen")
    private String Col_ChangeIsOpen;

    /**
     * The key itself starts with "get", so the accessors read getGetChangeQty and setGetChangeQty;
     * renaming the field is harmless while the annotation keeps the key.
     */
    @SerializedName("getChangeQty")
    private String getChangeQty;

    /**
     * Not among the constructor's parameters, so a hand-built object has COUNT null until setCOUNT
     * is called.
     */
    @SerializedName("COUNT")
    private String COUNT;

    /**
     * Needed because declaring the nine-argument constructor removes Java's implicit no-argument
     * one.
     */
    public CollectChangeValues(){}

    public CollectChangeValues(String col_ChangeNo, String col_ChangeItemCodeID, String col_ChangeName, String col_ChangeGroup, String col_ChangeQty, String col_ChangeUnit, String col_ChangeValue, String col_ChangeIsOpen, String getChangeQty) {
        // These assignments need no this. because the lower-case parameter names differ from the
        // upper-case Col_ fields, Java names being case-sensitive.
        Col_ChangeNo = col_ChangeNo;
        Col_ChangeItemCodeID = col_ChangeItemCodeID;
        Col_ChangeName = col_ChangeName;
        Col_ChangeGroup = col_ChangeGroup;
        Col_ChangeQty = col_ChangeQty;
        Col_ChangeUnit = col_ChangeUnit;
        Col_ChangeValue = col_ChangeValue;
        Col_ChangeIsOpen = col_ChangeIsOpen;
        // Here the parameter has exactly the field's name, so this. is required; without it the
        // parameter would be assigned to itself and the field left null.
        this.getChangeQty = getChangeQty;
    }

    public String getCol_ChangeNo() {
        return Col_ChangeNo;
    }

    public void setCol_ChangeNo(String col_ChangeNo) {
        Col_ChangeNo = col_ChangeNo;
    }

    public String getCol_ChangeItemCodeID() {
        return Col_ChangeItemCodeID;
    }

    public void setCol_ChangeItemCodeID(String col_ChangeItemCodeID) {
        Col_ChangeItemCodeID = col_ChangeItemCodeID;
    }

    public String getCol_ChangeName() {
        return Col_ChangeName;
    }

    public void setCol_ChangeName(String col_ChangeName) {
        Col_ChangeName = col_ChangeName;
    }

    public String getCol_ChangeGroup() {
        return Col_ChangeGroup;
    }

    public void setCol_ChangeGroup(String col_ChangeGroup) {
        Col_ChangeGroup = col_ChangeGroup;
    }

    public String getCol_ChangeQty() {
        return Col_ChangeQty;
    }

    public void setCol_ChangeQty(String col_ChangeQty) {
        Col_ChangeQty = col_ChangeQty;
    }

    public String getCol_ChangeUnit() {
        return Col_ChangeUnit;
    }

    public void setCol_ChangeUnit(String col_ChangeUnit) {
        Col_ChangeUnit = col_ChangeUnit;
    }

    public String getCol_ChangeValue() {
        return Col_ChangeValue;
    }

    public void setCol_ChangeValue(String col_ChangeValue) {
        Col_ChangeValue = col_ChangeValue;
    }

    public String getCol_ChangeIsOpen() {
        return Col_ChangeIsOpen;
    }

    public void setCol_ChangeIsOpen(String col_ChangeIsOpen) {
        Col_ChangeIsOpen = col_ChangeIsOpen;
    }

    public String getGetChangeQty() {
        return getChangeQty;
    }

    public void setGetChangeQty(String getChangeQty) {
        this.getChangeQty = getChangeQty;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
