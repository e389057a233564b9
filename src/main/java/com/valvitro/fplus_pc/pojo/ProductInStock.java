/*
 * A plain holder for one product row on the exchange screens: names, codes, price, remaining stock
 * and unit sizes, all filled through setters after the no-argument constructor. Every value except
 * UnitSizeMap is kept as a String, so callers parse StockRemain, SellPrice or ProductQSize
 * themselves. Fields with only a setter can be written here but not read back through this class.
 */
package com.valvitro.fplus_pc.pojo;

import java.util.LinkedHashMap;

/**
 * A product with the quantity left in stock, for the exchange screens. UnitSizeMap gives
 * each unit code its size in the smallest unit.
 */
public class ProductInStock {

    private String BrandID;
    private String BrandName;
    private String CatalogID;
    private String CatalogName;
    private String FlavorName;
    private String ItemCodeID;
    private String ItemWeight;
    private String ProductName;
    private String ProductQSize;
    private String ProductSubName;
    private String ProductUnitCode;
    private String ProductUnitName;
    private String SellPrice;
    private String FlavorID;
    /**
     * Kept as text. A caller that compares or subtracts must parse it first, and a null or
     * non-numeric value fails at that parse, not here.
     */
    private String StockRemain;
    /**
     * A LinkedHashMap, so iterating it returns the unit codes in the order they were put in, not
     * sorted. Each value is that unit's size in the smallest unit, for example 12 for a code whose
     * unit holds 12 pieces.
     */
    private LinkedHashMap<String,Integer> UnitSizeMap;

    public ProductInStock() {
    }

    public void setBrandID(String BrandID) {
        this.BrandID = BrandID;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public void setCatalogID(String CatalogID) {
        this.CatalogID = CatalogID;
    }

    public void setCatalogName(String CatalogName) {
        this.CatalogName = CatalogName;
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

    public void setFlavorID(String FlavorID) {
        this.FlavorID = FlavorID;
    }

    public String getStockRemain() {
        return StockRemain;
    }

    public void setStockRemain(String StockRemain) {
        this.StockRemain = StockRemain;
    }

    /**
     * Stores the caller's map itself, so a later change to that map shows here too.
     */
    public void setUnitSizeMap(LinkedHashMap<String,Integer> UnitSizeMap) {
        this.UnitSizeMap = UnitSizeMap;
    }
}
