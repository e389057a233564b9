package com.valvitro.fplus_pc.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus_pc.pojo.CollectSave;
import com.valvitro.fplus_pc.pojo.CollectSaveDetail;
import com.valvitro.fplus_pc.pojo.ExDetail;
import com.valvitro.fplus_pc.pojo.ExOrderSync;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.pojo.GiveSaveDetail;
import com.valvitro.fplus_pc.pojo.GiveSaveHeader;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows that are still pending from the local tables and marks them done afterwards. Each
 * table keeps its own pending marker: a SYNC, Sync or GIVE_SYNC text flag, or for Withdraws the
 * WD_Status value alone.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {


    /**
     * Returns every CollectSave row with SYNC = 'NO', each with its detail rows. COUNT_DETAIL
     * comes from a correlated subquery and arrives as text, e.g. "3" for three detail rows. It
     * equals the size of the detail list as long as no rows change between the two queries.
     */
    public List<CollectSave> getCollectSaveSync(String area) {

        List<CollectSave> collectSave = new ArrayList<CollectSave>();
        // Select All Query
        String selectQuery =
                "SELECT  " +
                        "a.Col_ID, " +
                        " a.Col_Date, " +
                        " a.Col_StoreID, " +
                        " a.Col_StoreName, " +
                        " a.Col_StoreAddress, " +
                        " a.Col_StoreTel, " +
                        " a.Col_Remark, " +
                        " a.Col_Status, " +
                        " a.SQLiteDateForm, " +
                        " (SELECT COUNT(*) FROM CollectSaveDetail WHERE Col_ID = a.Col_ID) AS COUNT_DETAIL" +
                        " FROM CollectSave a WHERE a.SYNC='NO'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CollectSave co = new CollectSave();
                String Col_ID = cursor.getString(0);

                // The area is not read from CollectSave. Every returned row gets the same value
                // from the argument.
                co.setAREA(area);
                // Indices follow the SELECT list order, from 0 for Col_ID through 9 for
                // COUNT_DETAIL. Changing the query means renumbering these.
                co.setCol_ID(cursor.getString(0));
                co.setCol_Date(cursor.getString(1));
                co.setCol_StoreID(cursor.getString(2));
                co.setCol_StoreName(cursor.getString(3));
                co.setCol_StoreAddress(cursor.getString(4));
                co.setCol_StoreTel(cursor.getString(5));
                co.setCol_Remark(cursor.getString(6));
                co.setCol_Status(cursor.getString(7));
                co.setSQLiteDateForm(cursor.getString(8));
                co.setCOUNT_DETAIL(cursor.getString(9));

                // Detail List
                List<CollectSaveDetail> collectSaveDetail = new ArrayList<CollectSaveDetail>();
                String selectQueryDetail = "SELECT Col_ID, ItemCodeID, ItemName, Value, QTY, RealQTY, UnitCode, Type " +
                        " FROM CollectSaveDetail" +
                        " WHERE Col_ID = ?";
                // If Col_ID is null, String.valueOf yields the text "null", which matches no row.
                // The detail list then comes back empty instead of failing.
                Cursor cursorDetail = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(Col_ID)});
                if (cursorDetail.moveToFirst()) {
                    do {

                        CollectSaveDetail cod = new CollectSaveDetail();
                        cod.setCol_ID(cursorDetail.getString(0));
                        cod.setItemCodeID(cursorDetail.getString(1));
                        cod.setItemName(cursorDetail.getString(2));
                        cod.setValue(cursorDetail.getString(3));
                        cod.setQTY(cursorDetail.getString(4));
                        cod.setRealQTY(cursorDetail.getString(5));
                        cod.setUnitCode(cursorDetail.getString(6));
                        cod.setType(cursorDetail.getString(7));
                        collectSaveDetail.add(cod);

                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                co.setCollectSaveDetail(collectSaveDetail);

                // Adding row to list
                collectSave.add(co);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        // Close cursor
        if (cursor != null)
            cursor.close();

        return collectSave;
    }

    /**
     * Returns every ExOrder row with Sync = 'No', each with its ExDetail rows. The match is
     * case-sensitive, so a row stored with 'NO' is not returned. The list is empty when nothing is
     * pending.
     */
    public List<ExOrderSync> getAllExOrderSync() {

        List<ExOrderSync> exOrderSync = new ArrayList<ExOrderSync>();
        // Select All Query
        String selectQuery = "SELECT " +
                " a.ExNO, " +
                " a.ExDate, " +
                " a.SaleCode, " +
                " a.StoreID, " +
                " a.StoreName, " +
                " a.StoreAddress, " +
                " a.StoreTel, " +
                " a.ExType, " +
                " a.GiveType, " +
                " a.PriceDifference, " +
                " a.Remark, " +
                " a.CN_NO, " +
                " (SELECT COUNT(*) FROM ExDetail WHERE ExNO = a.ExNO) AS COUNT_DETAIL" +
                " FROM ExOrder a WHERE a.Sync = 'No'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ExOrderSync exOrder = new ExOrderSync();
                String ExNO = cursor.getString(0);

                // Indices follow the SELECT list order, from 0 for ExNO through 12 for
                // COUNT_DETAIL.
                exOrder.setExNO(ExNO);
                exOrder.setExDate(cursor.getString(1));
                exOrder.setSaleCode(cursor.getString(2));
                exOrder.setStoreID(cursor.getString(3));
                exOrder.setStoreName(cursor.getString(4));
                exOrder.setStoreAddress(cursor.getString(5));
                exOrder.setStoreTel(cursor.getString(6));
                exOrder.setExType(cursor.getString(7));
                exOrder.setGiveType(cursor.getString(8));
                exOrder.setPriceDifference(cursor.getString(9));
                exOrder.setRemark(cursor.getString(10));
                exOrder.setCN_NO(cursor.getString(11));
                exOrder.setCOUNT_DETAIL(cursor.getString(12));

                // Detail List
                List<ExDetail> exDetail = new ArrayList<ExDetail>();
                String selectQueryDetail = "SELECT  Seq, ItemCodeID, RealQty, UnitCode, Product_Status, LOT, Qty " +
                        " FROM ExDetail" +
                        " WHERE ExNO = ?";
                Cursor cursorDetail = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(ExNO)});
                if (cursorDetail.moveToFirst()) {
                    do {

                        ExDetail excd = new ExDetail();

                        // Indices follow this detail query's column order, not the table's.
                        excd.setSeq(cursorDetail.getString(0));
                        excd.setItemCodeID(cursorDetail.getString(1));
                        excd.setRealQty(cursorDetail.getString(2));
                        excd.setUnitCode(cursorDetail.getString(3));
                        excd.setProduct_Status(cursorDetail.getString(4));
                        excd.setLot(cursorDetail.getString(5));
                        excd.setQty(cursorDetail.getString(6));
                        exDetail.add(excd);

                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                exOrder.setExDetail(exDetail);

                // Adding row to list
                exOrderSync.add(exOrder);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        // Close cursor
        if (cursor != null)
            cursor.close();

        return exOrderSync;
    }


    /**
     * Each returned row carries its detail and header rows, plus two subquery counts (COUNT_DETAIL
     * and COUNT_HEADER) that let a receiver check both lists are complete.
     */
    public List<GiveSave> getGiveSaveSyncOut(String giveID) {

        // Select All Query
        List<GiveSave> giveSave = new ArrayList<GiveSave>();
        String selectQuery = "";
        String[] selectArgs = null;
        // "-" selects every GiveSave row with GIVE_SYNC = 'NO'. Any other value limits the result
        // to that GIVE_ID, and only while that row is still unsynced. giveID must not be null.
        if (!giveID.equals("-")) {
            selectQuery = "SELECT " +
                    " a.GIVE_ID," +
                    " a.GIVE_DATE," +
                    " a.GIVE_HEAD_ID," +
                    " a.GIVE_STATUS," +
                    " a.GIVE_AREA," +
                    " a.GIVE_SYNC," +
                    " (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL," +
                    " (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER" +
                    " FROM GiveSave a WHERE a.GIVE_SYNC = 'NO' "+
                    " AND GIVE_ID = ? ";
            selectArgs = new String[]{giveID};
        }else{
            selectQuery = "SELECT " +
                    " a.GIVE_ID," +
                    " a.GIVE_DATE," +
                    " a.GIVE_HEAD_ID," +
                    " a.GIVE_STATUS," +
                    " a.GIVE_AREA," +
                    " a.GIVE_SYNC," +
                    " (SELECT COUNT(*) FROM GiveSaveDetail WHERE GIVE_ID = a.GIVE_ID) AS COUNT_DETAIL," +
                    " (SELECT COUNT(*) FROM GiveSaveHeader WHERE GIVE_ID = a.GIVE_ID) AS COUNT_HEADER" +
                    " FROM GiveSave a WHERE a.GIVE_SYNC = 'NO' ";

        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                GiveSave giveSaveSingle = new GiveSave();
                // Columns are looked up by name, so reordering the SELECT list is harmless. Each
                // name here must still match a column or alias in the query.
                String GIVE_ID = cursor.getString(cursor.getColumnIndex("GIVE_ID"));

                giveSaveSingle.setGIVE_ID(cursor.getString(cursor.getColumnIndex("GIVE_ID")));
                giveSaveSingle.setGIVE_DATE(cursor.getString(cursor.getColumnIndex("GIVE_DATE")));
                giveSaveSingle.setGIVE_HEAD_ID(cursor.getString(cursor.getColumnIndex("GIVE_HEAD_ID")));
                giveSaveSingle.setGIVE_STATUS(cursor.getString(cursor.getColumnIndex("GIVE_STATUS")));
                giveSaveSingle.setGIVE_AREA(cursor.getString(cursor.getColumnIndex("GIVE_AREA")));
                giveSaveSingle.setGIVE_SYNC(cursor.getString(cursor.getColumnIndex("GIVE_SYNC")));
                giveSaveSingle.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));
                giveSaveSingle.setCOUNT_HEADER(cursor.getString(cursor.getColumnIndex("COUNT_HEADER")));


                // Detail List
                List<GiveSaveDetail> giveSaveDetail = new ArrayList<GiveSaveDetail>();
                String selectQueryDetail = "SELECT GIVE_ID, GIVE_SEQ, GIVE_ITEMCODEID, GIVE_QTY, GIVE_UNITCODE, GIVE_PRICE " +
                        " FROM GiveSaveDetail" +
                        " WHERE GIVE_ID = ?";
                Cursor cursorDetail = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(GIVE_ID)});
                if (cursorDetail.moveToFirst()) {
                    do {

                        GiveSaveDetail singleDetail = new GiveSaveDetail();
                        singleDetail.setGIVE_ID(cursorDetail.getString(cursorDetail.getColumnIndex("GIVE_ID")));
                        singleDetail.setGIVE_SEQ(cursorDetail.getString(cursorDetail.getColumnIndex("GIVE_SEQ")));
                        singleDetail.setGIVE_ITEMCODEID(cursorDetail.getString(cursorDetail.getColumnIndex("GIVE_ITEMCODEID")));
                        singleDetail.setGIVE_QTY(cursorDetail.getString(cursorDetail.getColumnIndex("GIVE_QTY")));
                        singleDetail.setGIVE_UNITCODE(cursorDetail.getString(cursorDetail.getColumnIndex("GIVE_UNITCODE")));
                        singleDetail.setGIVE_PRICE(cursorDetail.getString(cursorDetail.getColumnIndex("GIVE_PRICE")));
                        giveSaveDetail.add(singleDetail);

                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                giveSaveSingle.setGiveSaveDetail(giveSaveDetail);



                // Header List
                List<GiveSaveHeader> giveSaveHeader = new ArrayList<GiveSaveHeader>();
                String selectQueryHeader = "SELECT GIVE_ID, GIVE_HEAD_SEQ, GIVE_HEAD_COL, GIVE_HEAD_COL_DESC " +
                        " FROM GiveSaveHeader" +
                        " WHERE GIVE_ID = ?";
                Cursor cursorHeader = db.rawQuery(selectQueryHeader, new String[]{String.valueOf(GIVE_ID)});
                if (cursorHeader.moveToFirst()) {
                    do {

                        GiveSaveHeader singleHeader = new GiveSaveHeader();

                        singleHeader.setGIVE_ID(cursorHeader.getString(cursorHeader.getColumnIndex("GIVE_ID")));
                        singleHeader.setGIVE_HEAD_SEQ(cursorHeader.getString(cursorHeader.getColumnIndex("GIVE_HEAD_SEQ")));
                        singleHeader.setGIVE_HEAD_COL(cursorHeader.getString(cursorHeader.getColumnIndex("GIVE_HEAD_COL")));
                        singleHeader.setGIVE_HEAD_COL_DESC(cursorHeader.getString(cursorHeader.getColumnIndex("GIVE_HEAD_COL_DESC")));
                        giveSaveHeader.add(singleHeader);

                    } while (cursorHeader.moveToNext());
                }
                cursorHeader.moveToFirst();
                giveSaveSingle.setGiveSaveHeader(giveSaveHeader);


                // Adding row to list
                giveSave.add(giveSaveSingle);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        // Close cursor
        if (cursor != null)
            cursor.close();

        return giveSave;
    }


    /**
     * Returns the rows whose WD_NO equals wdNo, whatever their status, each with its detail rows.
     * If no row has that number, the list is empty.
     */
    public List<Withdraws> getWithdrawsSyncOut(String wdNo, String Status) {

        List<Withdraws> withdraws = new ArrayList<Withdraws>();

        // Select Query
        String selectQuery = " SELECT " +
                " a.WD_Date," +
                " a.WD_NO," +
                " a.WD_DeliveryDate," +
                " a.WD_Destination," +
                " a.WD_Remark," +
                " a.WD_Status," +
                " a.AREA," +
                " a.SaleCode," +
                " a.SQLiteDateForm," +
                " (SELECT COUNT(*) FROM WithdrawsDetail WHERE WD_NO = a.WD_NO) AS COUNT_DETAIL" +
                " FROM Withdraws a " +
                " WHERE a.WD_NO = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wdNo)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String wdNoLoop = cursor.getString(1);

                Withdraws wd = new Withdraws();
                // Indices follow the SELECT list, where WD_Date comes before WD_NO, so index 1 is
                // the order number.
                wd.setWD_Date(cursor.getString(0));
                wd.setWD_NO(cursor.getString(1));
                wd.setWD_DeliveryDate(cursor.getString(2));
                wd.setWD_Destination(cursor.getString(3));
                wd.setWD_Remark(cursor.getString(4));

                // WD_Status must not be null, since equals is called on it. Three stored status
                // values are translated to other values before being returned, and any other value
                // passes through unchanged.
                if (cursor.getString(5).equals("รายการใหม่")) {
                    wd.setWD_Status("รออนุมัติ");
                } else if (cursor.getString(5).equals("รายการยกเลิกใหม่")) {
                    wd.setWD_Status("ยกเลิก");
                } else if (cursor.getString(5).equals("รอรับสินค้า")) {
                    wd.setWD_Status("เสร็จสิ้น");
                }else{
                    wd.setWD_Status(cursor.getString(5));
                }

                wd.setAREA(cursor.getString(6));
                wd.setSaleCode(cursor.getString(7));
                wd.setSQLiteDateForm(cursor.getString(8));
                wd.setCOUNT_DETAIL(cursor.getString(9));

                // Detail List
                List<Withdraws_Detail> withdrawsDetail = new ArrayList<Withdraws_Detail>();
                // SELECT * ties the indices below to WithdrawsDetail's column order, so adding or
                // reordering columns shifts every field. Index 0 is never read, and WD_NO is
                // copied from the header row instead.
                String selectQueryDetail = "SELECT * FROM WithdrawsDetail " +
                        " WHERE WD_NO = ?";
                // Binds wdNo rather than wdNoLoop. Both are equal, because the outer query only
                // returns rows with WD_NO = wdNo.
                Cursor cursorDetail = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(wdNo)});
                if (cursorDetail.moveToFirst()) {
                    do {

                        Withdraws_Detail wddell = new Withdraws_Detail();

                        wddell.setWD_NO(wdNoLoop);
                        wddell.setSEQ(cursorDetail.getString(1));
                        wddell.setItemCodeID(cursorDetail.getString(2));
                        wddell.setQTY(cursorDetail.getString(3));
                        wddell.setReal_QTY(cursorDetail.getString(4));
                        wddell.setUnitCode(cursorDetail.getString(5));
                        wddell.setReq_QTY(cursorDetail.getString(6));
                        withdrawsDetail.add(wddell);

                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                wd.setWithdraws_Detail(withdrawsDetail);

                // Adding row to list
                withdraws.add(wd);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        // Close cursor
        if (cursor != null)
            cursor.close();

        return withdraws;
    }

    /**
     * Marks one order as synced and stores the given status. The row then drops out of
     * getOrderNoSyncCount.
     */
    public void updateOrderAllSync(String id,String status) {

        String countQuery = "UPDATE Orders SET SYNC = 'YES', ORDER_STATUS = ? " +
                " WHERE ORDER_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(status), String.valueOf(id)});

        db.close();

    }

    /**
     * After this, the row no longer appears in getCollectSaveSync or in getCollectSyncNoCount.
     */
    public void updateCollectAllSync(String id) {

        String countQuery = "UPDATE CollectSave SET SYNC = 'YES' " +
                " WHERE Col_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(id)});

        db.close();

    }

    public void updateExOrderAllSync(String id) {

        // ExOrder uses 'Yes'/'No' where the other tables use 'YES'/'NO'. SQLite compares these
        // literals case-sensitively, so this must match the 'No' that getAllExOrderSync and
        // getExOrderSyncNoCount look for.
        String countQuery = "UPDATE ExOrder SET Sync = 'Yes' " +
                " WHERE ExNO = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(id)});

        db.close();

    }

    /**
     * Sets GIVE_SYNC to 'YES', so the row no longer appears in getGiveSaveSyncOut, even when its
     * id is passed explicitly.
     */
    public void updateGiveSaveAllSync(String id,String status) {

        String countQuery = "UPDATE GiveSave SET GIVE_SYNC = 'YES', GIVE_STATUS = ? " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(status), String.valueOf(id)});

        db.close();

    }

    public void updateWithdrawsAllSync(String id,String status) {

        if(status.equals("รายการใหม่") || status.equals("รายการยกเลิกใหม่")){

        }else if(status.equals("รอรับสินค้า")){

        }

        // The status is stored exactly as passed. Withdraws has no separate sync flag, so this
        // value alone decides whether the row still counts as pending.
        String countQuery = "UPDATE Withdraws SET WD_Status = ? "+
                " WHERE WD_NO = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(status), String.valueOf(id)});

        db.close();

    }

    /**
     * Number of Orders rows with SYNC = 'NO'. Returns 0 when none are pending.
     */
    public int getOrderNoSyncCount() {

        int i = 0;
        String countQuery = "SELECT * FROM Orders WHERE SYNC = 'NO' ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        i = cursor.getCount();

        // Close Cursor
        if (cursor != null)
            cursor.close();
        db.close();

        return i;

    }

    /**
     * Returns every Log row with no filter. Rows stay in the table until deleteAllLog runs, so
     * calling this again returns them again.
     */
    public List<LogOrder> getLogSyncOut() {

        // Select All Query
        List<LogOrder> logorder = new ArrayList<LogOrder>();
        String selectQuery = " SELECT " +
                " ItemCodeID," +
                " Qty," +
                " PageProcess," +
                " DateProcess," +
                " OrderId" +
                " FROM Log ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                LogOrder lo = new LogOrder();

                lo.setItemCodeID(cursor.getString(0));
                lo.setQty(cursor.getString(1));
                lo.setPageProcess(cursor.getString(2));
                lo.setDateProcess(cursor.getString(3));
                lo.setOrderID(cursor.getString(4));
                logorder.add(lo);

            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        // Close cursor
        if (cursor != null)
            cursor.close();

        return logorder;
    }

    /**
     * Removes every Log row, including any written after getLogSyncOut read them. Run it only once
     * what was read has been handled.
     */
    public void deleteAllLog(){
        String countQuery = "DELETE FROM Log";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery);

        db.close();

    }

    /**
     * Uses the same SYNC = 'NO' test as getCollectSaveSync, so both agree on what is pending.
     */
    public int getCollectSyncNoCount() {

        int i = 0;
        String countQuery = "SELECT * FROM CollectSave WHERE SYNC = 'NO' ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        i = cursor.getCount();

        // Close Cursor
        if (cursor != null)
            cursor.close();
        db.close();

        return i;

    }

    /**
     * Uses the same case-sensitive 'No' as getAllExOrderSync.
     */
    public int getExOrderSyncNoCount() {

        int i = 0;
        String countQuery = "SELECT * FROM ExOrder WHERE Sync = 'No' ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        i = cursor.getCount();

        // Close Cursor
        if (cursor != null)
            cursor.close();
        db.close();

        return i;

    }

    public int getWithdrawsSyncNoCount() {

        int i = 0;
        // Counts rows whose status is one of these four values. A row written by
        // updateWithdrawsAllSync leaves this count only if its new status is outside this set.
        String countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' " +
                " OR WD_Status = 'รอรับสินค้า' " +
                " OR WD_Status = 'รับสินค้าแล้ว' " +
                " OR WD_Status = 'รายการยกเลิกใหม่' ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        i = cursor.getCount();

        // Close Cursor
        if (cursor != null)
            cursor.close();
        db.close();

        return i;

    }


}
