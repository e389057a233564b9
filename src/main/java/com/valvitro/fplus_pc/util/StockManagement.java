package com.valvitro.fplus_pc.util;

import android.app.Activity;

import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;

/**
 * Moves the quantities of order lines out of and back into the local stock. QTY is already in the
 * smallest unit, the one the Stock table keeps.
 */
public class StockManagement {

    private SQLiteDatabaseHandler sqlite;

    public StockManagement(Activity activity) {
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void cutStock(ArrayList<OrderDetail> orderDetailList) {
        for (OrderDetail orderDetail : orderDetailList) {
            sqlite.editStockRemain(orderDetail.getITEMCODE_ID(), orderDetail.getQTY(), "-");
        }
    }

    public void plusStock(ArrayList<OrderDetail> orderDetailList) {
        for (OrderDetail orderDetail : orderDetailList) {
            sqlite.editStockRemain(orderDetail.getITEMCODE_ID(), orderDetail.getQTY(), "+");
        }
    }
}
