/*
 * Describes one line tied to an ExNO as Gson maps it: each Java field is bound to its JSON key by
 * SerializedName, and the keys are often spelled differently from the fields, such as seq for Seq
 * or product_Status for Product_Status. The eleven-argument constructor fills everything but
 * COUNT, and each value, quantities and prices included, is a String.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class ExDetail {

    /**
     * Gson goes by the annotation, not the field name, so these fields can be renamed freely but
     * the annotation text must stay as the JSON spells it.
     */
    @SerializedName("Seq")
    private String seq;
    @SerializedName("ExNO")
    private String exNO;
    @SerializedName("ItemCodeID")
    private String itemCodeID;
    @SerializedName("Qty")
    private String qty;
    @SerializedName("RealQty")
    private String realQty;
    @SerializedName("UnitCode")
    private String unitCode;
    @SerializedName("Product_Status")
    private String product_Status;
    @SerializedName("LOT")
    private String lot;

    /**
     * Unlike the fields above, this field and the next two keep the capitalised JSON spelling as
     * their Java names.
     */
    @SerializedName("UnitQSize")
    private String UnitQSize;

    @SerializedName("AllUnitCode")
    private String AllUnitCode;

    @SerializedName("ListPrice")
    private String ListPrice;


    /**
     * Not a constructor parameter, so hand-built objects keep COUNT null.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public ExDetail() {
    }

    public ExDetail(String seq, String exNO, String itemCodeID, String qty, String realQty, String unitCode, String product_Status, String lot, String UnitQSize, String AllUnitCode, String ListPrice) {
        this.seq = seq;
        this.exNO = exNO;
        this.itemCodeID = itemCodeID;
        this.qty = qty;
        this.realQty = realQty;
        this.unitCode = unitCode;
        this.product_Status = product_Status;
        this.lot = lot;
        // These parameters share the fields' exact names, so this. is required; a bare UnitQSize =
        // UnitQSize would leave the field null.
        this.UnitQSize=UnitQSize;
        this.AllUnitCode=AllUnitCode;
        this.ListPrice=ListPrice;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getExNO() {
        return exNO;
    }

    public void setExNO(String exNO) {
        this.exNO = exNO;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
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

    public String getUnitQSize() {
        return UnitQSize;
    }

    /**
     * The parameter unitQSize differs in case from the field, which is why no this. is needed
     * here.
     */
    public void setUnitQSize(String unitQSize) {
        UnitQSize = unitQSize;
    }

    public String getAllUnitCode() {
        return AllUnitCode;
    }

    public void setAllUnitCode(String allUnitCode) {
        AllUnitCode = allUnitCode;
    }

    public String getListPrice() {
        return ListPrice;
    }

    public void setListPrice(String listPrice) {
        ListPrice = listPrice;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
