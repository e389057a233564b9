/*
 * Describes one detail line of a collect record, read or written by Gson through the
 * SerializedName keys, with all values as Strings. It uses the same Col_ID key as CollectSave, and
 * the eight-argument constructor fills every field except COUNT.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class CollectSaveDetail {
    /**
     * Left null by the constructor; only Gson or setCOUNT fills it.
     */
    @SerializedName("COUNT")
    private String COUNT;

    @SerializedName("Col_ID")
    private String Col_ID;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("ItemName")
    private String ItemName;
    @SerializedName("Value")
    private String Value;
    /**
     * QTY and RealQTY are separate keys set independently; nothing here keeps them equal or
     * derives one from the other.
     */
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("RealQTY")
    private String RealQTY;
    @SerializedName("UnitCode")
    private String UnitCode;
    @SerializedName("Type")
    private String Type;

    /**
     * Kept because the eight-argument constructor removes the implicit no-argument one.
     */
    public CollectSaveDetail(){}


    public CollectSaveDetail(String col_ID, String itemCodeID, String itemName, String value, String QTY, String realQTY, String unitCode, String type) {
        Col_ID = col_ID;
        ItemCodeID = itemCodeID;
        ItemName = itemName;
        Value = value;
        // this. is needed only here, where the parameter QTY has the field's exact name; the other
        // parameters differ from their fields in case.
        this.QTY = QTY;
        RealQTY = realQTY;
        UnitCode = unitCode;
        Type = type;
    }

    public String getCol_ID() {
        return Col_ID;
    }

    public void setCol_ID(String col_ID) {
        Col_ID = col_ID;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        ItemCodeID = itemCodeID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getRealQTY() {
        return RealQTY;
    }

    public void setRealQTY(String realQTY) {
        RealQTY = realQTY;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String unitCode) {
        UnitCode = unitCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
