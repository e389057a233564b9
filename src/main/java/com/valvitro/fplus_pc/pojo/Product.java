/*
 * Gson maps product fields to JSON keys, with every value kept as a string. Two fields differ from
 * their keys: ProductUnitCode reads "UnitCode" and ProductUnitName reads "UnitName". Renaming
 * those fields therefore needs the annotations kept. SummaryGroup reads the table's UnitName and
 * ProductQSize columns to label and split quantities.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A product row of the Products table, as the server sends it and the local table keeps it.
 * UnitCode, UnitName and SellPrice hold one value per unit, joined with "/" from the largest
 * unit down; ProductQSize holds the unit sizes joined with "*".
 */
public class Product {

    /**
     * There is no setter, so only deserialization fills it.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("BrandID")
    private String BrandID;
    @SerializedName("BrandName")
    private String BrandName;
    @SerializedName("CatalogID")
    private String CatalogID;
    @SerializedName("CatalogName")
    private String CatalogName;
    @SerializedName("FlavorName")
    private String FlavorName;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("ItemWeight")
    private String ItemWeight;
    @SerializedName("ProductName")
    private String ProductName;
    /**
     * SummaryGroup passes this together with the unit names to GenUnit when it builds the sold
     * quantity text.
     */
    @SerializedName("ProductQSize")
    private String ProductQSize;
    @SerializedName("ProductSubName")
    private String ProductSubName;
    /**
     * The Java name differs from the JSON key "UnitCode", so the annotation alone links them.
     */
    @SerializedName("UnitCode")
    private String ProductUnitCode;
    /**
     * Mapped from "UnitName". Its last "/" element is the smallest unit, which SummaryGroup uses
     * as the label of the free quantity.
     */
    @SerializedName("UnitName")
    private String ProductUnitName;
    /**
     * Element i here pairs with element i of the unit code and unit name, since all three are
     * listed from the largest unit down.
     */
    @SerializedName("SellPrice")
    private String SellPrice;
    @SerializedName("FlavorID")
    private String FlavorID;
    /**
     * Kept as a string exactly as the server sends it; this class does not interpret it.
     */
    @SerializedName("IS_OPEN")
    private String IS_OPEN;

    public Product() {
    }

    public String getCOUNT() {
        return COUNT;
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String BrandID) {
        this.BrandID = BrandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getCatalogID() {
        return CatalogID;
    }

    public void setCatalogID(String CatalogID) {
        this.CatalogID = CatalogID;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String CatalogName) {
        this.CatalogName = CatalogName;
    }

    public String getFlavorName() {
        return FlavorName;
    }

    public void setFlavorName(String FlavorName) {
        this.FlavorName = FlavorName;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String ItemCodeID) {
        this.ItemCodeID = ItemCodeID;
    }

    public String getItemWeight() {
        return ItemWeight;
    }

    public void setItemWeight(String ItemWeight) {
        this.ItemWeight = ItemWeight;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductQSize() {
        return ProductQSize;
    }

    public void setProductQSize(String ProductQSize) {
        this.ProductQSize = ProductQSize;
    }

    public String getProductSubName() {
        return ProductSubName;
    }

    public void setProductSubName(String ProductSubName) {
        this.ProductSubName = ProductSubName;
    }

    public String getProductUnitCode() {
        return ProductUnitCode;
    }

    public void setProductUnitCode(String ProductUnitCode) {
        this.ProductUnitCode = ProductUnitCode;
    }

    public String getProductUnitName() {
        return ProductUnitName;
    }

    public void setProductUnitName(String ProductUnitName) {
        this.ProductUnitName = ProductUnitName;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String SellPrice) {
        this.SellPrice = SellPrice;
    }

    public String getFlavorID() {
        return FlavorID;
    }

    public void setFlavorID(String FlavorID) {
        this.FlavorID = FlavorID;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }
}
