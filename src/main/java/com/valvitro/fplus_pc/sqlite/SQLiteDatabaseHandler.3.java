package com.valvitro.fplus_pc.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus_pc.pojo.CollectChangeValues;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.pojo.CollectSave;
import com.valvitro.fplus_pc.pojo.CollectSaveDetail;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.pojo.ProvinceDistrict;
import com.valvitro.fplus_pc.pojo.Stock;
import com.valvitro.fplus_pc.pojo.TransferStatus;
import com.valvitro.fplus_pc.pojo.Unit;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Destination;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import java.util.List;

/**
 * Writes server lists into local tables and maps cursor rows back to pojos. Every add method
 * follows one pattern: get the helper's writable database, upsert each element with
 * CONFLICT_REPLACE, then close it. No loop runs inside an explicit transaction, so each row
 * commits on its own, and rows written before a failure stay in the table.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    //Table - Withdraws Detail
    public Withdraws_Detail buildWithdrawsDetailFromCursor(Cursor cursor)
    {
        // Reads the row the cursor currently points at, so the caller must have moved it onto a
        // row first. Each name must be a column of the query that produced the cursor:
        // getColumnIndex gives -1 for a missing one, and getString then throws. Every column is
        // read as text, whatever type it was stored with.
        Withdraws_Detail withdrawsDetail = new Withdraws_Detail();
        withdrawsDetail.setWD_NO(cursor.getString(cursor.getColumnIndex("WD_NO")));
        withdrawsDetail.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
        withdrawsDetail.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
        withdrawsDetail.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
        withdrawsDetail.setReal_QTY(cursor.getString(cursor.getColumnIndex("Real_QTY")));
        withdrawsDetail.setUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
        withdrawsDetail.setReq_QTY(cursor.getString(cursor.getColumnIndex("Req_QTY")));

        return withdrawsDetail;
    }


    //Table - Unit
    private Unit buildUnitFromCursor(Cursor cursor)
    {
        // Same contract as buildWithdrawsDetailFromCursor: the cursor is on a row and these column
        // names are in its projection.
        Unit unit = new Unit();
        unit.setUNIT_CODE(cursor.getString(cursor.getColumnIndex("UNIT_CODE")));
        unit.setUNIT_NAME(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));

        return unit;
    }

    //Table - CollectGetValues
    private CollectGetValues buildCollectGetValuesFromCursor(Cursor cursor){
        CollectGetValues cgv = new CollectGetValues();
        cgv.setCol_GetNo(cursor.getString(cursor.getColumnIndex("Col_GetNo")));
        cgv.setCol_GetName(cursor.getString(cursor.getColumnIndex("Col_GetName")));
        cgv.setCol_GetGroup(cursor.getString(cursor.getColumnIndex("Col_GetGroup")));
        cgv.setCol_GetValue(cursor.getString(cursor.getColumnIndex("Col_GetValue")));
        cgv.setCol_GetIsOpen(cursor.getString(cursor.getColumnIndex("Col_GetIsOpen")));

        return cgv;
    }

    //Table - CollectChangeValues
    private CollectChangeValues buildCollectChangeValuesFromCursor(Cursor cursor){
        CollectChangeValues ccv = new CollectChangeValues();
        ccv.setCol_ChangeNo(cursor.getString(cursor.getColumnIndex("Col_ChangeNo")));
        ccv.setCol_ChangeItemCodeID(cursor.getString(cursor.getColumnIndex("Col_ChangeItemCodeID")));
        ccv.setCol_ChangeName(cursor.getString(cursor.getColumnIndex("Col_ChangeName")));
        ccv.setCol_ChangeGroup(cursor.getString(cursor.getColumnIndex("Col_ChangeGroup")));
        ccv.setCol_ChangeQty(cursor.getString(cursor.getColumnIndex("Col_ChangeQty")));
        ccv.setCol_ChangeUnit(cursor.getString(cursor.getColumnIndex("Col_ChangeUnit")));
        ccv.setCol_ChangeValue(cursor.getString(cursor.getColumnIndex("Col_ChangeValue")));
        ccv.setCol_ChangeIsOpen(cursor.getString(cursor.getColumnIndex("Col_ChangeIsOpen")));

        return ccv;
    }

    //Table - CollectSave
    private CollectSave buildCollectSaveFromCursor(Cursor cursor){
        CollectSave collectSave = new CollectSave();
        collectSave.setCol_ID(cursor.getString(cursor.getColumnIndex("Col_ID")));
        collectSave.setCol_Date(cursor.getString(cursor.getColumnIndex("Col_Date")));
        collectSave.setCol_StoreID(cursor.getString(cursor.getColumnIndex("Col_StoreID")));
        collectSave.setCol_StoreName(cursor.getString(cursor.getColumnIndex("Col_StoreName")));
        collectSave.setCol_StoreAddress(cursor.getString(cursor.getColumnIndex("Col_StoreAddress")));
        collectSave.setCol_StoreTel(cursor.getString(cursor.getColumnIndex("Col_StoreTel")));
        collectSave.setCol_Remark(cursor.getString(cursor.getColumnIndex("Col_Remark")));
        collectSave.setCol_Status(cursor.getString(cursor.getColumnIndex("Col_Status")));
        collectSave.setSQLiteDateForm(cursor.getString(cursor.getColumnIndex("SQLiteDateForm")));
        // SYNC reads back whatever was stored; rows written through addCollectSaveListToSQLite
        // always hold "YES".
        collectSave.setSYNC(cursor.getString(cursor.getColumnIndex("SYNC")));

        return collectSave;
    }

    //Table - CollectSaveDetail
    private CollectSaveDetail buildCollectSaveDetailFromCursor(Cursor cursor){
        CollectSaveDetail collectSaveDetail = new CollectSaveDetail();
        collectSaveDetail.setCol_ID(cursor.getString(cursor.getColumnIndex("Col_ID")));
        collectSaveDetail.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
        collectSaveDetail.setItemName(cursor.getString(cursor.getColumnIndex("ItemName")));
        collectSaveDetail.setValue(cursor.getString(cursor.getColumnIndex("Value")));
        collectSaveDetail.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
        collectSaveDetail.setRealQTY(cursor.getString(cursor.getColumnIndex("RealQTY")));
        collectSaveDetail.setUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
        collectSaveDetail.setType(cursor.getString(cursor.getColumnIndex("Type")));

        return collectSaveDetail;
    }


    public void addProductListToSQLite(List<Product> ProductList) {

        // getWritableDatabase hands out the one database object this helper keeps, opening it if
        // needed.
        SQLiteDatabase db = this.getWritableDatabase();
        // CONFLICT_REPLACE means an incoming row that collides with an existing one on a primary
        // key or unique column deletes the old row and inserts this one whole. Columns not put
        // here get their defaults rather than keeping old values. If the table has no such
        // constraint, repeats simply add rows. An empty list writes nothing but still opens and
        // closes the database.
        for (Product productListAdd : ProductList) {
            ContentValues values = new ContentValues();
            values.put("BrandID", productListAdd.getBrandID());
            values.put("BrandName", productListAdd.getBrandName());
            values.put("CatalogID", productListAdd.getCatalogID());
            values.put("CatalogName", productListAdd.getCatalogName());
            values.put("FlavorName", productListAdd.getFlavorName());
            values.put("ItemCodeID", productListAdd.getItemCodeID());
            values.put("ItemWeight", productListAdd.getItemWeight());
            values.put("ProductName", productListAdd.getProductName());
            values.put("ProductQSize", productListAdd.getProductQSize());
            values.put("ProductSubName", productListAdd.getProductSubName());
            values.put("UnitCode", productListAdd.getProductUnitCode());
            values.put("UnitName", productListAdd.getProductUnitName());
            values.put("SellPrice", productListAdd.getSellPrice());
            values.put("FlavorID", productListAdd.getFlavorID());
            values.put("IS_OPEN", productListAdd.getIS_OPEN());

            // Inserting Row
            db.insertWithOnConflict("Products", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        // This closes the shared object from getWritableDatabase, so any other code still holding
        // it sees it closed, and the next call opens it again. If an insert throws, this line is
        // not reached.
        db.close();


    }

    public void addProvinceDistrictToSQLite(List<ProvinceDistrict> ProvinceDistrictList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (ProvinceDistrict PDListToSQL : ProvinceDistrictList) {
            ContentValues values = new ContentValues();
            // trim() strips surrounding spaces, so stored codes match keys that are also trimmed.
            // It also makes a null field throw NullPointerException, which ends the loop with the
            // earlier rows already stored.
            values.put("ProvinceID", PDListToSQL.getProvinceID().trim());
            values.put("ProvinceName", PDListToSQL.getProvinceName().trim());
            values.put("DistrictFullString", PDListToSQL.getDistrictFullString().trim());
            values.put("PostCode", PDListToSQL.getPostCode().trim());

            // Inserting Row
            db.insertWithOnConflict("ProvinceDistrict", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addPromotionToSQLite(List<Promotion> PromotionList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Promotion PromotionListToSQLite : PromotionList) {
            ContentValues values = new ContentValues();
            // Trimmed like addProvinceDistrictToSQLite; a null field throws partway through the
            // list.
            values.put("NO", PromotionListToSQLite.getNO().trim());
            values.put("ITEMCODE_ID", PromotionListToSQLite.getITEMCODE_ID().trim());
            values.put("GROUP_NAME", PromotionListToSQLite.getGROUP_NAME().trim());
            values.put("QTY", PromotionListToSQLite.getQTY().trim());
            values.put("UNIT", PromotionListToSQLite.getUNIT().trim());
            values.put("VALUE", PromotionListToSQLite.getVALUE().trim());
            values.put("IS_OPEN", PromotionListToSQLite.getIS_OPEN().trim());

            // Inserting Row
            db.insertWithOnConflict("Promotion", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addStockToSQLite(List<Stock> StockList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Stock StockListToSQLite : StockList) {
            ContentValues values = new ContentValues();
            // Trimmed; a null field throws and leaves the earlier rows written.
            values.put("TRIP_DATE", StockListToSQLite.getTRIP_DATE().trim());
            values.put("ITEMCODE_ID", StockListToSQLite.getITEMCODE_ID().trim());
            values.put("TOTAL", StockListToSQLite.getTOTAL().trim());
            values.put("REMAIN", StockListToSQLite.getREMAIN().trim());

            // Inserting Row
            db.insertWithOnConflict("Stock", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void InsertLog(List<LogOrder> LogList) {

        // Log rows use the same replace upsert, so whether repeated entries overwrite each other
        // or pile up depends on the Log table's keys.
        SQLiteDatabase db = this.getWritableDatabase();
        for (LogOrder LogListToSQL : LogList) {
            ContentValues values = new ContentValues();
            values.put("ItemCodeID", LogListToSQL.getItemCodeID().trim());
            values.put("Qty", LogListToSQL.getQty().trim());
            values.put("PageProcess", LogListToSQL.getPageProcess().trim());
            values.put("DateProcess", LogListToSQL.getDateProcess().trim());
            values.put("OrderId", LogListToSQL.getOrderID().trim());


            db.insertWithOnConflict("Log", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();

    }

    public void addOrderToSQLite(List<Order> OrderList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Order OrderListToSQL : OrderList) {
            ContentValues values = new ContentValues();
            // Every field is trimmed, so every getter must return non-null, including SYNC, which
            // comes from the object as given.
            values.put("ORDER_ID", OrderListToSQL.getORDER_ID().trim());
            values.put("ORDER_DATE", OrderListToSQL.getORDER_DATE().trim());
            values.put("ORDER_PRICE", OrderListToSQL.getORDER_PRICE().trim());
            values.put("DISCOUNT", OrderListToSQL.getDISCOUNT().trim());
            values.put("CUS_CODE", OrderListToSQL.getCUS_CODE().trim());
            values.put("CUS_NAME", OrderListToSQL.getCUS_NAME().trim());
            values.put("CUS_DISTRICT", OrderListToSQL.getCUS_DISTRICT().trim());
            values.put("CUS_PROVINCE", OrderListToSQL.getCUS_PROVINCE().trim());
            values.put("CUS_POSTCODE", OrderListToSQL.getCUS_POSTCODE().trim());
            values.put("SALECODE", OrderListToSQL.getSALECODE().trim());
            values.put("AREA", OrderListToSQL.getAREA().trim());
            values.put("ORDER_COMMENT", OrderListToSQL.getORDER_COMMENT().trim());
            values.put("ORDER_STATUS", OrderListToSQL.getORDER_STATUS().trim());
            values.put("ORDER_VAT", OrderListToSQL.getORDER_VAT().trim());
            values.put("SYNC", OrderListToSQL.getSYNC().trim());


            // Inserting Row
            db.insertWithOnConflict("Orders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addOrderDetailToSQLite(List<OrderDetail> OrderDetailList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (OrderDetail OrderDetailListToSQL : OrderDetailList) {
            ContentValues values = new ContentValues();
            // Trimmed like the order header; a null field stops the list with the earlier lines
            // already stored.
            values.put("ORDER_ID", OrderDetailListToSQL.getORDER_ID().trim());
            values.put("SEQ", OrderDetailListToSQL.getSEQ().trim());
            values.put("ITEMCODE_ID", OrderDetailListToSQL.getITEMCODE_ID().trim());
            values.put("PRODUCT_NAME", OrderDetailListToSQL.getPRODUCT_NAME().trim());
            values.put("QTY", OrderDetailListToSQL.getQTY().trim());
            values.put("R_QTY", OrderDetailListToSQL.getR_QTY().trim());
            values.put("UNIT_CODE", OrderDetailListToSQL.getUNIT_CODE().trim());
            values.put("UNIT_NAME", OrderDetailListToSQL.getUNIT_NAME().trim());
            values.put("PRODUCT_PRICE", OrderDetailListToSQL.getPRODUCT_PRICE().trim());
            values.put("VALUE", OrderDetailListToSQL.getVALUE().trim());
            values.put("DISCOUNT", OrderDetailListToSQL.getDISCOUNT().trim());
            values.put("TYPE", OrderDetailListToSQL.getTYPE().trim());

            // Inserting Row
            db.insertWithOnConflict("OrderDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addWithdrawsToSQLite(List<Withdraws> WithdrawsList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Withdraws WithdrawsListToSQL : WithdrawsList) {
            ContentValues values = new ContentValues();
            // Values go in untrimmed, and null getters are stored as SQL NULL. SQLiteDateForm must
            // already be filled by the caller; getWithdrawsToSQLite derives it instead.
            values.put("WD_Date", WithdrawsListToSQL.getWD_Date());
            values.put("WD_NO", WithdrawsListToSQL.getWD_NO());
            values.put("WD_DeliveryDate", WithdrawsListToSQL.getWD_DeliveryDate());
            values.put("WD_Destination", WithdrawsListToSQL.getWD_Destination());
            values.put("WD_Remark", WithdrawsListToSQL.getWD_Remark());
            values.put("WD_Status", WithdrawsListToSQL.getWD_Status());
            values.put("AREA", WithdrawsListToSQL.getAREA());
            values.put("SaleCode", WithdrawsListToSQL.getSaleCode());
            values.put("SQLiteDateForm", WithdrawsListToSQL.getSQLiteDateForm());

            // Inserting Row
            db.insertWithOnConflict("Withdraws", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void getWithdrawsToSQLite(List<Withdraws> WithdrawsList) {

        // Same upsert as addWithdrawsToSQLite, except SQLiteDateForm is built from WD_Date here
        // rather than read from the object.
        SQLiteDatabase db = this.getWritableDatabase();
        for (Withdraws WithdrawsListToSQL : WithdrawsList) {
            ContentValues values = new ContentValues();
            values.put("WD_Date", WithdrawsListToSQL.getWD_Date());
            values.put("WD_NO", WithdrawsListToSQL.getWD_NO());
            values.put("WD_DeliveryDate", WithdrawsListToSQL.getWD_DeliveryDate());
            values.put("WD_Destination", WithdrawsListToSQL.getWD_Destination());
            values.put("WD_Remark", WithdrawsListToSQL.getWD_Remark());
            values.put("WD_Status", WithdrawsListToSQL.getWD_Status());
            values.put("AREA", WithdrawsListToSQL.getAREA());
            values.put("SaleCode", WithdrawsListToSQL.getSaleCode());

            // WD_Date is "month/day/year time"; build "year-MM-dd time" from it
            String wdDate = WithdrawsListToSQL.getWD_Date();
            // The text before the first space is the date, and only split[1] is kept as the time,
            // so anything after a second space is dropped. A null WD_Date, a value with no space,
            // or a date with fewer than three slash parts throws and stops the loop.
            String[] split = wdDate.split(" ");
            String[] splitHead = split[0].split("/");

            // Month and day are parsed only so they can be zero-padded; a non-numeric part throws
            // NumberFormatException.
            int newMonth = Integer.parseInt(splitHead[0]);
            int newDate = Integer.parseInt(splitHead[1]);

            // Example: month 3 and day 7 become "03" and "07", giving year + "-03-07 " + time.
            // Two-digit month and day keep the text sorting in date order; unpadded, "-9-" would
            // sort after "-12-". The year and the time are copied as they stand, with no padding.
            values.put("SQLiteDateForm", splitHead[2] + "-" + String.format("%02d", newMonth) + "-" + String.format("%02d", newDate) + " " + split[1]);

            // Inserting Row
            db.insertWithOnConflict("Withdraws", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addWithdrawsDetailToSQLite(List<Withdraws_Detail> WithdrawsDetailList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Withdraws_Detail WithdrawsDetailListToSQL : WithdrawsDetailList) {
            ContentValues values = new ContentValues();
            values.put("WD_NO", WithdrawsDetailListToSQL.getWD_NO());
            values.put("SEQ", WithdrawsDetailListToSQL.getSEQ());
            values.put("ItemCodeID", WithdrawsDetailListToSQL.getItemCodeID());
            values.put("QTY", WithdrawsDetailListToSQL.getQTY());
            values.put("Real_QTY", WithdrawsDetailListToSQL.getReal_QTY());
            values.put("UnitCode", WithdrawsDetailListToSQL.getUnitCode());
            // Stored untrimmed; null getters become SQL NULL instead of throwing.
            values.put("Req_QTY", WithdrawsDetailListToSQL.getReq_QTY());
            // Inserting Row
            db.insertWithOnConflict("WithdrawsDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addWithdrawsDestinationToSQLite(List<Withdraws_Destination> WithdrawsDestinationList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Withdraws_Destination WithdrawsDestinationListToSQL : WithdrawsDestinationList) {
            ContentValues values = new ContentValues();
            values.put("Des_NO", WithdrawsDestinationListToSQL.getDes_NO());
            values.put("Des_Name", WithdrawsDestinationListToSQL.getDes_Name());
            values.put("Des_Date", WithdrawsDestinationListToSQL.getDes_Date());

            // Inserting Row
            db.insertWithOnConflict("WithdrawsDestination", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addUnitToSQLite(List<Unit> unitList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Unit UnitListToSQL : unitList) {
            ContentValues values = new ContentValues();
            // Trimmed, so a null code or name throws and ends the loop.
            values.put("UNIT_CODE", UnitListToSQL.getUNIT_CODE().trim());
            values.put("UNIT_NAME", UnitListToSQL.getUNIT_NAME().trim());

            // Inserting Row
            db.insertWithOnConflict("Unit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addTransferStatusToSQLite(List<TransferStatus> TFStatusList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (TransferStatus TFStatusListToSQL : TFStatusList) {
            ContentValues values = new ContentValues();
            // Trimmed like the other lookup lists; a null field throws.
            values.put("TF_StatusID", TFStatusListToSQL.getTf_statusID().trim());
            values.put("TF_Status", TFStatusListToSQL.getTf_status().trim());

            db.insertWithOnConflict("Transfer_Status", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    public void addCollectSaveListToSQLite(List<CollectSave> collectSaveList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSaveListToSQLite : collectSaveList) {
            ContentValues values = new ContentValues();
            // Fields are stored untrimmed, and SQLiteDateForm must already be filled by the
            // caller.
            values.put("Col_ID", collectSaveListToSQLite.getCol_ID());
            values.put("Col_Date", collectSaveListToSQLite.getCol_Date());
            values.put("Col_StoreID", collectSaveListToSQLite.getCol_StoreID());
            values.put("Col_StoreName", collectSaveListToSQLite.getCol_StoreName());
            values.put("Col_StoreAddress", collectSaveListToSQLite.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSaveListToSQLite.getCol_StoreTel());
            values.put("Col_Remark", collectSaveListToSQLite.getCol_Remark());
            values.put("Col_Status", collectSaveListToSQLite.getCol_Status());
            values.put("SQLiteDateForm", collectSaveListToSQLite.getSQLiteDateForm());
            // SYNC is always stored as "YES", whatever the object holds; addOrderToSQLite and
            // addExOrderSQLite take it from the object instead.
            values.put("SYNC", "YES");
            // Inserting Row
            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    public void addCollectSaveDetailListToSQLite(List<CollectSaveDetail> collectSaveDetailList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSaveDetail collectSaveDetailListToSQLite : collectSaveDetailList) {
            ContentValues values = new ContentValues();
            // Detail rows carry Col_ID as given, so they link to a CollectSave row only if the ids
            // match exactly, with no trimming.
            values.put("Col_ID", collectSaveDetailListToSQLite.getCol_ID());
            values.put("ItemCodeID", collectSaveDetailListToSQLite.getItemCodeID());
            values.put("ItemName", collectSaveDetailListToSQLite.getItemName());
            values.put("Value", collectSaveDetailListToSQLite.getValue());
            values.put("QTY", collectSaveDetailListToSQLite.getQTY());
            values.put("RealQTY", collectSaveDetailListToSQLite.getRealQTY());
            values.put("UnitCode", collectSaveDetailListToSQLite.getUnitCode());
            values.put("Type", collectSaveDetailListToSQLite.getType());

            // Inserting Row
            db.insertWithOnConflict("CollectSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    public void addCollectGetValuesSQLite(List<CollectGetValues> collectGetValuesList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectGetValues collectGetValuesListToSQLite : collectGetValuesList) {
            ContentValues values = new ContentValues();
            // Untrimmed; null fields are stored as SQL NULL.
            values.put("Col_GetNo", collectGetValuesListToSQLite.getCol_GetNo());
            values.put("Col_GetName", collectGetValuesListToSQLite.getCol_GetName());
            values.put("Col_GetGroup", collectGetValuesListToSQLite.getCol_GetGroup());
            values.put("Col_GetValue", collectGetValuesListToSQLite.getCol_GetValue());
            values.put("Col_GetIsOpen", collectGetValuesListToSQLite.getCol_GetIsOpen());

            db.insertWithOnConflict("CollectGetValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    public void addCollectChangeValuesSQLite(List<CollectChangeValues> collectChangeValuesList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectChangeValues collectChangeValuesListToSQLite : collectChangeValuesList) {
            ContentValues values = new ContentValues();
            // Untrimmed; null fields are stored as SQL NULL.
            values.put("Col_ChangeNo", collectChangeValuesListToSQLite.getCol_ChangeNo());
            values.put("Col_ChangeItemCodeID", collectChangeValuesListToSQLite.getCol_ChangeItemCodeID());
            values.put("Col_ChangeName", collectChangeValuesListToSQLite.getCol_ChangeName());
            values.put("Col_ChangeGroup", collectChangeValuesListToSQLite.getCol_ChangeGroup());
            values.put("Col_ChangeQty", collectChangeValuesListToSQLite.getCol_ChangeQty());
            values.put("Col_ChangeUnit", collectChangeValuesListToSQLite.getCol_ChangeUnit());
            values.put("Col_ChangeValue", collectChangeValuesListToSQLite.getCol_ChangeValue());
            values.put("Col_ChangeIsOpen", collectChangeValuesListToSQLite.getCol_ChangeIsOpen());

            db.insertWithOnConflict("CollectChangeValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    public void addExOrderSQLite(List<ExOrder> exOrderList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (ExOrder exOrderListToSQLite : exOrderList) {
            ContentValues values = new ContentValues();
            values.put("ExType", exOrderListToSQLite.getExType());
            values.put("ExNO", exOrderListToSQLite.getExNO());
            values.put("ExDate", exOrderListToSQLite.getExDate());
            values.put("StoreID", exOrderListToSQLite.getStoreID());
            values.put("StoreName", exOrderListToSQLite.getStoreName());
            values.put("StoreAddress", exOrderListToSQLite.getStoreAddress());
            values.put("StoreTel", exOrderListToSQLite.getStoreTel());
            values.put("GiveType", exOrderListToSQLite.getGiveType());
            values.put("Remark", exOrderListToSQLite.getRemark());
            values.put("SaleCode", exOrderListToSQLite.getSaleCode());
            values.put("PriceDifference", exOrderListToSQLite.getPriceDifference());
            // SQLiteDateForm and Sync come from the object unchanged; nothing here derives or
            // defaults them.
            values.put("SQLiteDateForm", exOrderListToSQLite.getSqliteDateForm());
            values.put("Sync", exOrderListToSQLite.getSync());
            values.put("CN_NO", exOrderListToSQLite.getCN_NO());

            db.insertWithOnConflict("ExOrder", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

}
