package com.valvitro.fplus_pc.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.pojo.GiveHeader;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.pojo.GiveSaveDetail;
import com.valvitro.fplus_pc.pojo.GiveSaveHeader;
import com.valvitro.fplus_pc.pojo.Product;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All methods get their database from this helper, which hands back one cached connection, so a
 * db.close() in one method closes the instance the others share; the next get*Database() call
 * reopens it.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public void updateCancelExOrder(String exNO, String giveType, String remark){

        // Appends the fixed cancel text and the reason to the existing Remark. In SQLite, || with
        // a NULL operand yields NULL, so an order whose Remark is NULL ends up with a NULL Remark.
        String query = "UPDATE ExOrder SET GiveType = ?, Remark = Remark||' /ยกเลิกรายการเพราะ '||? WHERE ExNO = ?";

        // getReadableDatabase() normally returns the same writable connection, which is what lets
        // this UPDATE run.
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf on a null String gives the text "null", so a null remark is stored as
        // that word rather than as SQL NULL.
        db.execSQL(query, new Object[]{ String.valueOf(giveType), String.valueOf(remark), String.valueOf(exNO) });
        // Runs after the update and before the shared connection is closed.
        CancelLog(exNO);
        db.close();

    }

    public void addExDetailToSQLite(String exNO, String itemCodeID, String qty, String realQty, String unitCode, String seq, String productStatus, String lot) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("ExNO", exNO );
        values.put("ItemCodeID", itemCodeID);
        values.put("Qty", qty);
        values.put("RealQty", realQty);
        values.put("UnitCode", unitCode);
        values.put("Seq", seq);
        values.put("Product_Status", productStatus);
        values.put("LOT", lot);

        // A row that collides on a unique key is deleted and replaced, not merged. The stock log
        // below is still written on every call, so re-adding the same detail adds another Log row.
        db.insertWithOnConflict("ExDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        // insert stock Log
        if(productStatus.equals("0")){
            InsertLog2( itemCodeID, qty, "Ex_Out_Give", exNO );
        }else if(productStatus.equals("1")){
            InsertLog2( itemCodeID, qty, "Ex_In", exNO );
        }else if(productStatus.equals("2")){
            InsertLog2( itemCodeID, qty, "Ex_Out", exNO );
        }else if(productStatus.equals("3")){
            InsertLog2( itemCodeID, qty, "Ex_In_Dmg", exNO );
        }


        // Closed only after InsertLog2, which gets the same cached connection.
        db.close();
    }

    /**
     * Writes one stock movement row stamped with the device's current local time as "yyyy-MM-dd
     * HH:mm:ss". Zero-padded fields make these strings sort in time order.
     */
    public void InsertLog2(String itemCodeID, String qty, String pageProcess, String orderId){

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String DateProcess = dateformat.format(cal.getTime());

        String query = "INSERT INTO Log (ItemCodeID, Qty, PageProcess, DateProcess, OrderId  )" +
                " VALUES (?, ?, ?, ?, ?  )";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID), String.valueOf(qty),
                String.valueOf(pageProcess), DateProcess, String.valueOf(orderId) } );
        // the statement only runs once the cursor is moved
        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }
    }

    public  void addExOrderToSQLite(String exType, String exNO, String exDate, String storeID, String storeName, String storeAddress, String storeTel,
                                    String giveType, String remark, String saleCode, String priceDifference, String sqliteDateForm, String sync, String cnNO){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put( "ExType", exType );
        values.put( "ExNO", exNO );
        values.put( "ExDate", exDate );
        values.put("StoreID", storeID);
        values.put("StoreName", storeName);
        values.put("StoreAddress", storeAddress);
        values.put("StoreTel", storeTel);
        values.put("GiveType", giveType);
        values.put("Remark", remark);
        values.put("SaleCode", saleCode);
        values.put("PriceDifference", priceDifference);
        values.put("SQLiteDateForm", sqliteDateForm);
        values.put("Sync", sync);
        values.put("CN_NO", cnNO);

        // Same replace rule as the detail insert: an existing order with the same key is
        // overwritten as a whole row.
        db.insertWithOnConflict("ExOrder", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public List<ExOrder> getAllExOrder(String saleCode) {
        List<ExOrder> exOrderList = new ArrayList<ExOrder>();

        // SELECT * is read by position below (0 to 13), so this depends on the ExOrder column
        // order matching those setters. Returns an empty list when the sale code has no orders.
        String selectQuery = "SELECT * FROM ExOrder WHERE SaleCode = ?" ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(saleCode) });

        if (cursor.moveToFirst()) {
            do {
                ExOrder order = new ExOrder();
                order.setExType(cursor.getString(0));
                order.setExNO(cursor.getString(1));
                order.setExDate(cursor.getString(2));
                order.setStoreID(cursor.getString(3));
                order.setStoreName(cursor.getString(4));
                order.setStoreAddress(cursor.getString(5));
                order.setStoreTel(cursor.getString(6));
                order.setGiveType(cursor.getString(7));
                order.setRemark(cursor.getString(8));
                order.setSaleCode(cursor.getString(9));
                order.setPriceDifference(cursor.getString(10));
                order.setSqliteDateForm(cursor.getString(11));
                order.setSync(cursor.getString(12));
                order.setCN_NO(cursor.getString(13));
                exOrderList.add(order);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }

        return exOrderList;
    }

    public int getCountGive_ExDateFromGiveOrder(String exDate) {

        // SUBSTR is 1-based in SQLite: for ExNO "ABCDEFGH" it yields "CDEF", characters 3 to 6,
        // which are compared with exDate.
        String query = "SELECT COUNT(*) FROM ExOrder" + " WHERE SUBSTR(ExNO,3,4) = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(exDate) } );
        cursor.moveToFirst();
        // COUNT(*) always returns exactly one row, so this reads 0 when nothing matches.
        int count = cursor.getInt(0);
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public String getGiveColName(String giveHeadID){
        String result = "-";
        String query = "SELECT GIVE_HEAD_DESC " +
                " FROM GiveHeader" +
                " WHERE GIVE_HEAD_ID = ?" +
                " LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(giveHeadID) } );
        cursor.moveToFirst();

        // With no matching header, moveToFirst() fails and getString throws, which is turned into
        // "-". A matching row with a NULL description returns null, not "-".
        try{
            result = cursor.getString(0);
        }catch (Exception e){
            result = "-";
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return result;
    }



    public List<GiveSave> getAllGiveSave(String fromDate, String toDate, String giveID) {

        List<GiveSave> list = new ArrayList<GiveSave>();

        String query = "";;
        String[] args;
        // "-" means no ID filter. The date arguments go last in both arrays because the BETWEEN
        // clause is appended after the optional LIKE, and positional ? binding must follow that
        // order.
        if(giveID.equals("-")){
            query = "SELECT GIVE_ID, GIVE_DATE, GIVE_HEAD_ID, GIVE_STATUS, GIVE_AREA, GIVE_SYNC " +
                    " FROM GiveSave" +
                    " WHERE GIVE_ID IS NOT NULL ";
            args = new String[]{ String.valueOf(fromDate), String.valueOf(toDate) };
        }else{
            query = "SELECT GIVE_ID, GIVE_DATE, GIVE_HEAD_ID, GIVE_STATUS, GIVE_AREA, GIVE_SYNC " +
                    " FROM GiveSave" +
                    " WHERE GIVE_ID IS NOT NULL " +
                    " AND GIVE_ID LIKE ? ";
            // Substring match. Any % or _ in giveID acts as a wildcard, and SQLite LIKE ignores
            // case for ASCII letters.
            args = new String[]{ "%" + giveID + "%", String.valueOf(fromDate), String.valueOf(toDate) };
        }

        // Both bounds are inclusive. Values are compared as stored, so fromDate and toDate need
        // the same format as GIVE_DATE.
        query += " AND GIVE_DATE BETWEEN ? AND ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, args );

        if (cursor.moveToFirst()) {
            do {
                GiveSave giveSave = new GiveSave();
                giveSave.setGIVE_ID(       cursor.getString( cursor.getColumnIndex("GIVE_ID")) );
                giveSave.setGIVE_DATE(     cursor.getString( cursor.getColumnIndex("GIVE_DATE")) );
                giveSave.setGIVE_HEAD_ID(  cursor.getString( cursor.getColumnIndex("GIVE_HEAD_ID")) );
                giveSave.setGIVE_STATUS(   cursor.getString( cursor.getColumnIndex("GIVE_STATUS")) );
                giveSave.setGIVE_AREA(     cursor.getString( cursor.getColumnIndex("GIVE_AREA")) );
                giveSave.setGIVE_SYNC(     cursor.getString( cursor.getColumnIndex("GIVE_SYNC")) );

                list.add(giveSave);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }


    public List<GiveSave> getOneGiveSave(String giveID) {

        List<GiveSave> list = new ArrayList<GiveSave>();
        // Shared by all three queries below; each has exactly one placeholder, the give ID.
        String[] args = new String[]{ String.valueOf(giveID) };

        String query = "";;
        query = "SELECT " +
                "  a.GIVE_ID, " +
                "  a.GIVE_DATE, " +
                "  a.GIVE_HEAD_ID, " +
                "  a.GIVE_STATUS, " +
                "  a.GIVE_AREA, " +
                "  a.GIVE_SYNC " +
                " FROM GiveSave a" +
                " WHERE a.GIVE_ID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, args );

        // Every GiveSave row with this ID is returned, and each gets its own detail and header
        // lists queried again for the same ID.
        if (cursor.moveToFirst()) {
            do {
                GiveSave giveSave = new GiveSave();
                giveSave.setGIVE_ID(       cursor.getString( cursor.getColumnIndex("GIVE_ID")) );
                giveSave.setGIVE_DATE(     cursor.getString( cursor.getColumnIndex("GIVE_DATE")) );
                giveSave.setGIVE_HEAD_ID(  cursor.getString( cursor.getColumnIndex("GIVE_HEAD_ID")) );
                giveSave.setGIVE_STATUS(   cursor.getString( cursor.getColumnIndex("GIVE_STATUS")) );
                giveSave.setGIVE_AREA(     cursor.getString( cursor.getColumnIndex("GIVE_AREA")) );
                giveSave.setGIVE_SYNC(     cursor.getString( cursor.getColumnIndex("GIVE_SYNC")) );

                List<GiveSaveDetail> detailList = new ArrayList<GiveSaveDetail>();
                String query2 = "";;
                query2 = "SELECT" +
                        " GIVE_ID, " +
                        " GIVE_SEQ, " +
                        " GIVE_ITEMCODEID, " +
                        " GIVE_QTY, " +
                        " GIVE_UNITCODE, " +
                        " GIVE_PRICE " +
                        " FROM GiveSaveDetail" +
                        " WHERE GIVE_ID = ?";

                Cursor cursor2 = db.rawQuery( query2, args );
                if (cursor2.moveToFirst()) {
                    do{
                        GiveSaveDetail detail = new GiveSaveDetail();
                        detail.setGIVE_ID(      cursor2.getString( cursor2.getColumnIndex("GIVE_ID")) );
                        detail.setGIVE_SEQ(     cursor2.getString( cursor2.getColumnIndex("GIVE_SEQ")) );
                        detail.setGIVE_ITEMCODEID(    cursor2.getString( cursor2.getColumnIndex("GIVE_ITEMCODEID")) );
                        detail.setGIVE_QTY(       cursor2.getString( cursor2.getColumnIndex("GIVE_QTY")) );
                        detail.setGIVE_UNITCODE(     cursor2.getString( cursor2.getColumnIndex("GIVE_UNITCODE")) );
                        detail.setGIVE_PRICE(     cursor2.getString( cursor2.getColumnIndex("GIVE_PRICE")) );
                        detailList.add(detail);
                    }while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                giveSave.setGiveSaveDetail(detailList);

                List<GiveSaveHeader> headerList = new ArrayList<GiveSaveHeader>();
                String query3 = "";;
                query3 = "SELECT" +
                        " GIVE_ID, " +
                        " GIVE_HEAD_SEQ, " +
                        " GIVE_HEAD_COL, " +
                        " GIVE_HEAD_COL_DESC " +
                        " FROM GiveSaveHeader" +
                        " WHERE GIVE_ID = ?";

                Cursor cursor3 = db.rawQuery( query3, args );
                if (cursor3.moveToFirst()) {
                    do{
                        GiveSaveHeader header = new GiveSaveHeader();
                        header.setGIVE_ID(           cursor3.getString( cursor3.getColumnIndex("GIVE_ID")) );
                        header.setGIVE_HEAD_SEQ(     cursor3.getString( cursor3.getColumnIndex("GIVE_HEAD_SEQ")) );
                        header.setGIVE_HEAD_COL(     cursor3.getString( cursor3.getColumnIndex("GIVE_HEAD_COL")) );
                        header.setGIVE_HEAD_COL_DESC(     cursor3.getString( cursor3.getColumnIndex("GIVE_HEAD_COL_DESC")) );
                        headerList.add(header);
                    }while (cursor3.moveToNext());
                }
                cursor3.moveToFirst();
                giveSave.setGiveSaveHeader(headerList);

                list.add(giveSave);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * The two updates are not in one transaction: the status change is already written when the
     * header update runs.
     */
    public void GiveOrderCancel(String giveID, String reason){

        String query = "UPDATE GiveSave" +
                " SET GIVE_STATUS = 'Cancel' " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{ String.valueOf(giveID) });
        db.close();


        // Only the header row whose GIVE_HEAD_COL equals the fixed remark label is changed. A NULL
        // description stays NULL after ||.
        String query2 = "UPDATE GiveSaveHeader" +
                " SET GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC||' / ยกเลิกรายการเพราะ '||?" +
                " WHERE GIVE_ID = ?" +
                " AND GIVE_HEAD_COL = 'หมายเหตุ'";

        SQLiteDatabase db2 = this.getReadableDatabase();
        db2.execSQL(query2, new Object[]{ String.valueOf(reason), String.valueOf(giveID) });
        db2.close();

    }

    /**
     * Returns "-" when the product is unknown.
     */
    public String getProductUnitName(String itemCodeID) {
        String result = "";
        String query = "SELECT UnitName FROM Products WHERE ItemCodeID = ? LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );

        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }else{
            result = "-";
        }

        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    public String getProductQSize(String itemCodeID) {
        String result = "";
        String query = "SELECT ProductQSize FROM Products WHERE ItemCodeID = ? LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );

        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }else{
            result = "-";
        }

        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Keeps the code of the last matching row. Returns "" when the name is unknown.
     */
    public String getUnitCode(String unitName) {

        String result = "";
        String query = "SELECT UNIT_CODE FROM Unit WHERE UNIT_NAME = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(unitName) } );

        if (cursor.moveToFirst()) {
            do{
                result = cursor.getString(cursor.getColumnIndex("UNIT_CODE"));
            }while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }


    /**
     * Returns [ProductQSize, UnitCode] for the first matching product. If there is no row,
     * getString throws, and the list is cleared so callers get an empty list rather than a partial
     * one.
     */
    public ArrayList<String> getUnitSetForGenSmallUnit2(String itemCodeID){

        String query = "SELECT ProductQSize, UnitCode " +
                " FROM Products" +
                " WHERE ItemCodeID = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );
        ArrayList<String> result = new ArrayList<String>();
        cursor.moveToFirst();

        try{
            result.add( cursor.getString(0) );
            result.add( cursor.getString(1) );
        }catch (Exception e){
            result.clear();
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return result;
    }



    public ArrayList<Product> getProductsByItemCodeID(String itemCodeID) {
        ArrayList<Product> list = new ArrayList<Product>();
        // Read by position 0 to 13, so the Products column order must match these setters.
        String query = "SELECT  * FROM Products WHERE ItemCodeID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );

        if (cursor.moveToFirst()) {
            do {
                Product product = new Product();
                product.setBrandID(   cursor.getString(0) );
                product.setBrandName(   cursor.getString(1) );
                product.setCatalogID(   cursor.getString(2) );
                product.setCatalogName(   cursor.getString(3) );
                product.setFlavorName(   cursor.getString(4) );
                product.setItemCodeID(   cursor.getString(5) );
                product.setItemWeight(   cursor.getString(6) );
                product.setProductName(   cursor.getString(7) );
                product.setProductQSize(   cursor.getString(8) );
                product.setProductSubName(   cursor.getString(9) );
                product.setProductUnitCode(   cursor.getString(10) );
                product.setProductUnitName(   cursor.getString(11) );
                product.setSellPrice(   cursor.getString(12) );
                product.setFlavorID(   cursor.getString(13) );

                list.add(product);
            } while(cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }




    public ArrayList<GiveHeader> getGiveHeader() {
        ArrayList<GiveHeader> list = new ArrayList<GiveHeader>();

        list.clear();
        String query = "SELECT GIVE_HEAD_ID, GIVE_HEAD_DESC, GIVE_HEAD_COL, GIVE_HEAD_COL_TYPE, GIVE_PRODUCT_TYPE " +
                " FROM GiveHeader";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, null );

        if (cursor.moveToFirst()) {
            do {
                GiveHeader header = new GiveHeader();
                header.setGIVE_HEAD_ID(         cursor.getString( cursor.getColumnIndex("GIVE_HEAD_ID")) );
                header.setGIVE_HEAD_DESC(       cursor.getString( cursor.getColumnIndex("GIVE_HEAD_DESC")) );
                header.setGIVE_HEAD_COL(        cursor.getString( cursor.getColumnIndex("GIVE_HEAD_COL")) );
                header.setGIVE_HEAD_COL_TYPE(   cursor.getString( cursor.getColumnIndex("GIVE_HEAD_COL_TYPE")) );
                header.setGIVE_PRODUCT_TYPE(          cursor.getString( cursor.getColumnIndex("GIVE_PRODUCT_TYPE")) );

                list.add(header);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Unlike the other product lookups, an unknown item yields "0/0/0", not "-".
     */
    public String GetProductPrice(String itemCodeID) {
        String result = "";
        String query = "SELECT SellPrice FROM Products WHERE ItemCodeID = ? LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );

        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }else{
            result = "0/0/0";
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public int getGiveSaveSyncNoCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM GiveSave WHERE GIVE_SYNC = 'NO'";
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return count;
    }

    /**
     * True when at least one Stock row exists for the item.
     */
    public boolean checkStockItem(String itemCodeID){

        boolean result = false;

        String query = "SELECT COUNT(*) FROM Stock" +
                " WHERE ITEMCODE_ID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );
        cursor.moveToFirst();
        int count = cursor.getInt(0);

        if(count != 0){
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Mode 1 and mode 2 count disjoint status sets, and any other mode counts all four statuses.
     * For example, with 3 rows for mode 1 and 2 for mode 2, mode 0 returns 5.
     */
    public int getWithdrawsCheckNoSyncCount(int mode){
        String query = "";
        if(mode == 1){
            query = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'";
        }else if(mode == 2){
            query = "SELECT * FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'";
        }else{
            query = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว' OR WD_Status = 'รอรับสินค้า'";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return count;
    }


}
