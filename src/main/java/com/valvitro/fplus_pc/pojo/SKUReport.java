/*
 * A mutable report row of String values: a group or item, its opening quantity, the quantities
 * moved by each activity (withdraw, sell, free, collect, exchange, give), and a price beside most
 * of them. Nothing here computes one field from another. Total and TotalPrice hold whatever the
 * filler sets, so keeping them consistent with the other columns is the caller's job, and every
 * field starts as null.
 */
package com.valvitro.fplus_pc.pojo;

/**
 * One row of a summary report: a product or group with its quantities and prices.
 */
public class SKUReport {

    /**
     * Set either this or Itemcodeid and Item_name, depending on whether the row is a group line or
     * a product line. The class itself does not enforce either.
     */
    private String GroupName;
    private String Itemcodeid;
    private String Item_name;
    /**
     * Quantities are kept as text in whatever unit and format the filler writes. Parse them before
     * doing arithmetic.
     */
    private String StartIn;
    private String Withdraws;
    private String Sell;
    /**
     * Each activity quantity has a matching price field (Sell with SellPrice, Free with FreePrice,
     * and so on). The pairs are independent fields, with no calculation linking them.
     */
    private String SellPrice;
    private String Free;
    private String FreePrice;
    private String Collect;
    private String CollectPrice;
    private String Exchange;
    private String ExchangePrice;
    private String Give;
    private String GivePrice;
    private String Total;
    private String TotalPrice;
    /**
     * A separate per-row price, apart from the activity prices. It is also a String.
     */
    private String Price;

    public SKUReport() {
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getItemcodeid() {
        return Itemcodeid;
    }

    public void setItemcodeid(String Itemcodeid) {
        this.Itemcodeid = Itemcodeid;
    }

    public String getItem_name() {
        return Item_name;
    }

    public void setItem_name(String Item_name) {
        this.Item_name = Item_name;
    }

    public String getStartIn() {
        return StartIn;
    }

    public void setStartIn(String StartIn) {
        this.StartIn = StartIn;
    }

    public String getWithdraws() {
        return Withdraws;
    }

    public void setWithdraws(String Withdraws) {
        this.Withdraws = Withdraws;
    }

    public String getSell() {
        return Sell;
    }

    public void setSell(String Sell) {
        this.Sell = Sell;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String SellPrice) {
        this.SellPrice = SellPrice;
    }

    public String getFree() {
        return Free;
    }

    public void setFree(String Free) {
        this.Free = Free;
    }

    public String getFreePrice() {
        return FreePrice;
    }

    public void setFreePrice(String FreePrice) {
        this.FreePrice = FreePrice;
    }

    public String getCollect() {
        return Collect;
    }

    public void setCollect(String Collect) {
        this.Collect = Collect;
    }

    public String getCollectPrice() {
        return CollectPrice;
    }

    public void setCollectPrice(String CollectPrice) {
        this.CollectPrice = CollectPrice;
    }

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String Exchange) {
        this.Exchange = Exchange;
    }

    public String getExchangePrice() {
        return ExchangePrice;
    }

    public void setExchangePrice(String ExchangePrice) {
        this.ExchangePrice = ExchangePrice;
    }

    public String getGive() {
        return Give;
    }

    public void setGive(String Give) {
        this.Give = Give;
    }

    public String getGivePrice() {
        return GivePrice;
    }

    public void setGivePrice(String GivePrice) {
        this.GivePrice = GivePrice;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
