/*
 * Records one order log entry (item code, quantity, page, date and order id) as Strings mapped to
 * JSON keys by Gson. Unlike ExOrder and the Give classes, it has no COUNT field, and its
 * five-argument constructor sets every field.
 */
package com.valvitro.fplus_pc.pojo;

import com.google.gson.annotations.SerializedName;

public class LogOrder {

    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("Qty")
    private String Qty;
    @SerializedName("PageProcess")
    private String PageProcess;
    /**
     * DateProcess is stored as given with no format check, so comparing or sorting dates depends
     * on the caller parsing them.
     */
    @SerializedName("DateProcess")
    private String DateProcess;
    @SerializedName("OrderID")
    private String OrderID;

    public LogOrder() {
    }

    /**
     * The parameters are lowercase and the fields capitalized, so plain assignment reaches the
     * fields here; the setters instead take capitalized parameters that shadow the fields and so
     * need this.
     */
    public LogOrder(String itemCodeID, String qty, String pageProcess, String dateProcess, String orderID) {
        ItemCodeID = itemCodeID;
        Qty = qty;
        PageProcess = pageProcess;
        DateProcess = dateProcess;
        OrderID = orderID;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String ItemCodeID) {
        this.ItemCodeID = ItemCodeID;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getPageProcess() {
        return PageProcess;
    }

    public void setPageProcess(String PageProcess) {
        this.PageProcess = PageProcess;
    }

    public String getDateProcess() {
        return DateProcess;
    }

    public void setDateProcess(String DateProcess) {
        this.DateProcess = DateProcess;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }
}
