package com.valvitro.fplus_pc.util;

import android.app.Activity;

import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

/**
 * Moves one product's quantity, in the smallest unit the Stock table keeps, out of and back into
 * the local stock.
 */
public class StockRemain {

    private SQLiteDatabaseHandler sqlite;

    public StockRemain(Activity activity) {
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void CutStock(String itemCodeId, String qty) {
        sqlite.editStockRemain(itemCodeId, qty, "-");
    }

    /**
     * The stock is the rep's own, so saleCode picks nothing here; a product with no Stock row gets
     * one.
     */
    public void PlusStock(String itemCodeId, String qty, String saleCode) {
        sqlite.stockPlusRemain(itemCodeId, qty);
    }
}
