package com.valvitro.fplus_pc.pojo;

/**
 * One row of a summary report: a product or group with its quantities and prices.
 */
public class SKUReport {

    private String GroupName;
    private String Itemcodeid;
    private String Item_name;
    private String StartIn;
    private String Withdraws;
    private String Sell;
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
    private String Price;

    public SKUReport() {
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public void setItemcodeid(String Itemcodeid) {
        this.Itemcodeid = Itemcodeid;
    }

    public void setItem_name(String Item_name) {
        this.Item_name = Item_name;
    }

    public void setStartIn(String StartIn) {
        this.StartIn = StartIn;
    }

    public void setWithdraws(String Withdraws) {
        this.Withdraws = Withdraws;
    }

    public void setSell(String Sell) {
        this.Sell = Sell;
    }

    public void setSellPrice(String SellPrice) {
        this.SellPrice = SellPrice;
    }

    public void setFree(String Free) {
        this.Free = Free;
    }

    public void setFreePrice(String FreePrice) {
        this.FreePrice = FreePrice;
    }

    public void setCollect(String Collect) {
        this.Collect = Collect;
    }

    public void setCollectPrice(String CollectPrice) {
        this.CollectPrice = CollectPrice;
    }

    public void setExchange(String Exchange) {
        this.Exchange = Exchange;
    }

    public void setExchangePrice(String ExchangePrice) {
        this.ExchangePrice = ExchangePrice;
    }

    public void setGive(String Give) {
        this.Give = Give;
    }

    public void setGivePrice(String GivePrice) {
        this.GivePrice = GivePrice;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
