/*
 * Plain product model with no Gson annotations, whose price and remaining count are kept as
 * Strings that callers must parse before any arithmetic.
 */
package com.valvitro.fplus_pc.pojo;

import java.util.LinkedHashMap;

/**
 *Object สำหรับ ข้อมูลสินค้า
 *ข้อมูลสินค้าพร้อมมูลค่า และจำนวนที่เหลือ
 * */

public class AvailableProduct {


//ชื่อสินค้า
    private String name;
//ราคาสินค้า
    private String price;
//จำนวนที่เหลือ
    private String unitLeft;
//รหัสสินค้า
    private String itemCodeID;
    //ชื่อหน่วยสินค้าคู่กับ id รูป key String value integer
    private LinkedHashMap<String,Integer> unitSizeMap;

    public AvailableProduct(){
        super();
    }
    /**ตัวอย่าง
     * AvailableProduct productBurata=new AvailableProduct("บูราต้า","100","24","r18851");
     * */
    public AvailableProduct(String name, String price, String unitLeft,String itemCodeID) {
        // This constructor leaves unitSizeMap null, so code reading getUnitSizeMap must check for
        // null before iterating it.
        this.name = name;
        this.price = price;
        this.unitLeft = unitLeft;
        this.itemCodeID=itemCodeID;
    }

    /**
     * Keeps the caller's map instance rather than a copy, so later changes to that map show up
     * here; being a LinkedHashMap, it iterates units in the order they were put.
     */
    public AvailableProduct(String name, String price, String unitLeft, String itemCodeID, LinkedHashMap<String, Integer> unitSizeMap) {
        this.name = name;
        this.price = price;
        this.unitLeft = unitLeft;
        this.itemCodeID = itemCodeID;
        this.unitSizeMap = unitSizeMap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitLeft() {
        return unitLeft;
    }

    public void setUnitLeft(String unitLeft) {
        this.unitLeft = unitLeft;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    /**
     * Returns the stored instance itself, so edits made through it change this product.
     */
    public LinkedHashMap<String, Integer> getUnitSizeMap() {
        return unitSizeMap;
    }

    public void setUnitSizeMap(LinkedHashMap<String, Integer> unitSizeMap) {
        this.unitSizeMap = unitSizeMap;
    }
}
