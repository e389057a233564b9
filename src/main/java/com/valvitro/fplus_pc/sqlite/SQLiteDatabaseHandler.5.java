package com.valvitro.fplus_pc.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Query and update helpers over the local tables. Lookups that find no row return a default ("",
 * "-", 0 or 1) instead of throwing, and list queries return an empty list.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {


    public List<String> getTasteProductForSpin(String tg_code, String itemcat_code, String uniqty_code) {
        List<String> spinData = new ArrayList<>();
        // The arguments are matched in order: tg_code to CatalogName, itemcat_code to BrandName,
        // uniqty_code to ItemWeight. DISTINCT with ORDER BY gives each flavour once, sorted.
        String selectQuery = "SELECT DISTINCT FlavorName FROM Products WHERE CatalogName = ? AND BrandName = ? AND ItemWeight = ? ORDER BY FlavorName";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tg_code), String.valueOf(itemcat_code), String.valueOf(uniqty_code)});
        if (cursor.moveToFirst()) {
            do {
                spinData.add(cursor.getString(cursor.getColumnIndex("FlavorName")));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return spinData;
    }

    public String getSUnitName(String ITEMCODE_ID) {
        String sUnitName = "";
        String selectQuery = "SELECT UnitName  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();
        try {
            // keep the last part of a "/"-separated unit list
            String[] tmp = cursor.getString(0).split("/");
            for (int i = 0; i <= tmp.length - 1; i++) {
                sUnitName = tmp[i];
            }
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return sUnitName;
    }

    public String getSUnitCode(String ITEMCODE_ID) {
        String sUnitCode = "";
        String selectQuery = "SELECT UnitCode  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();

        try {
            // keep the last part of a "/"-separated unit list
            String[] tmp = cursor.getString(0).split("/");
            for (int i = 0; i <= tmp.length - 1; i++) {
                sUnitCode = tmp[i];
            }
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return sUnitCode;
    }

    public List<String> getFreeProductGroup() {
        List<String> listGroup = new ArrayList<>();
        // The match is exact, so only 'Y' counts as open; groups are listed once each.
        String selectQuery = "SELECT DISTINCT GROUP_NAME FROM Promotion WHERE IS_OPEN = 'Y'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                listGroup.add(cursor.getString(cursor.getColumnIndex("GROUP_NAME")));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return listGroup;
    }

    public List<Product> getDataForChangeUnit(String ITEMCODE_ID) {
        List<Product> data = new ArrayList<>();

        // One Product per distinct unit, size and price combination of the item; all three stay
        // strings as stored.
        String selectQuery = "SELECT DISTINCT UnitName, ProductQSize, SellPrice  FROM Products WHERE ItemCodeID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        if (cursor.moveToFirst()) {
            do {
                Product p = new Product();
                p.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                p.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                p.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                data.add(p);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return data;
    }

    public String getProductName(String ITEMCODE_ID) {
        String PRODUCT_NAME = "-";
        String selectQuery = "SELECT ProductName  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();
        try {
            // "-" is returned only when no row matches; a row whose ProductName is NULL returns
            // null.
            PRODUCT_NAME = cursor.getString(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return PRODUCT_NAME;
    }

    public String getUnitName(String UNIT_CODE) {
        String UNIT_NAME = "-";
        String selectQuery = "SELECT UNIT_NAME  FROM Unit WHERE UNIT_CODE = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(UNIT_CODE)});
        cursor.moveToFirst();
        try {
            // "-" only when no Unit row matches; a NULL UNIT_NAME comes back as null.
            UNIT_NAME = cursor.getString(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return UNIT_NAME;
    }

    public int getStockRemain(String ITEMCODE_ID) {
        int REMAIN = 0;
        String selectQuery = "SELECT REMAIN  FROM Stock WHERE ITEMCODE_ID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();
        try {
            // No matching row gives 0; if the item has several Stock rows, only the first one
            // returned is read.
            REMAIN = cursor.getInt(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return REMAIN;
    }

    public int getRunningOrderID(String Spot_code) {
        int runNo = 1;

        // The running number is characters 10 to 13 of the id and the first four characters must
        // equal Spot_code. Orders and ExOrder share one sequence, so neither table reuses a number
        // the other has taken. The outer ORDER BY sorts the four-character text, which matches
        // numeric order only while the field stays four digits wide.
        String selectQuery = "SELECT CAST(ID AS INT) FROM " +
                " (SELECT   SUBSTR(ORDER_ID,10,4) AS ID  FROM Orders " +
                "WHERE SUBSTR(ORDER_ID,1,4) = ? UNION  " +
                "SELECT   SUBSTR(ExNO,10,4)  FROM ExOrder " +
                "WHERE SUBSTR(ExNO,1,4) = ?) " +
                " ORDER BY ID DESC LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Spot_code), String.valueOf(Spot_code)});
        cursor.moveToFirst();
        try {
            // With no matching row getInt throws and is caught, so the first number is 1; if the
            // highest field is "0042", this returns 43.
            runNo += cursor.getInt(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return runNo;
    }

    public int getRunningCN_NO(String Spot_code) {
        int runNo = 1;

        // The newest CN_NO is picked by sorting the whole string as text, not by the number alone;
        // its characters 10 to 13 plus one give the next number, or 1 when none match.
        String selectQuery = "SELECT  CAST(SUBSTR(CN_NO,10,4) AS INT) FROM ExOrder " +
                "WHERE SUBSTR(CN_NO,1,4) = ?  ORDER BY CN_NO DESC LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Spot_code)});
        cursor.moveToFirst();
        try {
            runNo += cursor.getInt(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return runNo;
    }

    public int getRunningWD_NO(String Spot_code) {
        int runNo = 1;

        // Spot_code is matched at characters 2 to 5 and the number is the two characters at 9 and
        // 10, so the value read is 0 to 99 and the result is 1 to 100.
        String selectQuery = "SELECT  CAST(SUBSTR(WD_NO,9,2) AS INT)  FROM Withdraws " +
                "WHERE SUBSTR(WD_NO, 2,4) = ? ORDER BY WD_NO DESC LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Spot_code)});
        cursor.moveToFirst();
        try {
            runNo += cursor.getInt(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return runNo;
    }

    public void editStockRemain(String ITEMCODE_ID, String qty, String plus_minus) {

        // The operator is pasted into the SQL text, but it can only be one of two fixed
        // characters: a trimmed "-" subtracts and anything else, including null, adds.
        String operator = "-".equals(plus_minus == null ? null : plus_minus.trim()) ? "-" : "+";
        String sql_remain = "UPDATE Stock "
                + " SET REMAIN = CAST(REMAIN AS INTEGER) " + operator + " ? "
                + " WHERE ITEMCODE_ID = ?";

        SQLiteDatabase dba = this.getReadableDatabase();
        dba.execSQL(sql_remain, new Object[]{String.valueOf(qty), String.valueOf(ITEMCODE_ID)});
        dba.close();
    }

    public void addStockRemain(String ITEMCODE_ID, String remain) {
        // This always inserts, so calling it for an item that already has a Stock row leaves two
        // rows for that item.
        String sql_remain = "INSERT INTO Stock( TRIP_DATE, ITEMCODE_ID, TOTAL, REMAIN  ) VALUES( '', ?, '0', ?)";
        SQLiteDatabase dba = this.getReadableDatabase();
        dba.execSQL(sql_remain, new Object[]{String.valueOf(ITEMCODE_ID), String.valueOf(remain)});
        dba.close();
    }

    public void deleteAllMoneyTransfer() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM MoneyTransfer");
        db.close();
    }

    public void CancelOrder(String ORDER_ID, String ORDER_COMMENT) {
        String query = "UPDATE Orders " +
                "SET ORDER_STATUS = 'Order Cancel', ORDER_COMMENT = ORDER_COMMENT || '/ยกเลิกรายการเพราะ ' || ?" +
                "  WHERE ORDER_ID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(ORDER_COMMENT), String.valueOf(ORDER_ID)});
        // rawQuery only runs the UPDATE when the cursor is stepped, so this call is what applies
        // the cancel. It must stay before CancelLog and close.
        cursor.moveToFirst();
        CancelLog(ORDER_ID);
        if (cursor != null) {
            cursor.close();
        }
        db.close();
    }

    public void UpdateWithdrawsStatus(String WD_NO, String WD_Status, String WD_Remark) {
        List<String> args = new ArrayList<>();
        String query = "UPDATE Withdraws " +
                "SET WD_Status = ? ";
        args.add(String.valueOf(WD_Status));
        // "-" means a status-only change with no remark appended and no cancel log; any other
        // value appends the remark and marks the log entry.
        if (!WD_Remark.equals("-")) {
            query += ", WD_Remark = WD_Remark || '/ยกเลิกรายการเพราะ ' || ? ";
            args.add(WD_Remark);
            CancelLog(WD_NO);
        }
        query += " WHERE WD_NO = ?";
        args.add(String.valueOf(WD_NO));
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, args.toArray(new String[0]));
        // Stepping the cursor is what runs the UPDATE. The arguments must stay in placeholder
        // order: status, then the optional remark, then WD_NO.
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        db.close();
    }

    public void CancelLog(String OrderId) {
        Calendar cal;
        cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String DateProcess = sdf.format(cal.getTime());
        // Every Log row for this OrderId is updated, and the prefix builds up: calling this twice
        // turns "Sale" into "Cancel Cancel Sale". The time is local time in yyyy-MM-dd HH:mm:ss
        // form.
        String query = "UPDATE Log " +
                "SET PageProcess = 'Cancel '||PageProcess, DateProcess = '" + DateProcess + "'" +
                "  WHERE OrderId = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(OrderId)});
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        db.close();
    }

    public List<Order> getOrderSearch(String sqlTransTrip, String sqlTransTrip2, String ORDER_STATUS, String CUS_NAME, String ORDER_ID) {
        List<Order> list = new ArrayList<Order>();
        List<String> args = new ArrayList<>();
        // Each filter given as "-" is left out. Placeholders and args are added in the same order,
        // so a new filter must append both together.
        boolean ORDER_STATUS_ALL = ORDER_STATUS.equals("-");

        String selectQuery = "SELECT ORDER_ID, ORDER_DATE, ORDER_PRICE, DISCOUNT, CUS_CODE," +
                " CUS_NAME, CUS_DISTRICT, CUS_PROVINCE, CUS_POSTCODE, SALECODE," +
                " AREA, ORDER_COMMENT, ORDER_STATUS, ORDER_VAT, SYNC " +
                " FROM Orders WHERE ORDER_ID IS NOT NULL ";

        if (!ORDER_STATUS_ALL) {
            selectQuery = "SELECT ORDER_ID, ORDER_DATE, ORDER_PRICE, DISCOUNT, CUS_CODE," +
                    " CUS_NAME, CUS_DISTRICT, CUS_PROVINCE, CUS_POSTCODE, SALECODE," +
                    " AREA, ORDER_COMMENT, ORDER_STATUS, ORDER_VAT, SYNC " +
                    " FROM Orders WHERE ORDER_ID IS NOT NULL  AND ORDER_STATUS = ? ";
            args.add(ORDER_STATUS);
        }
        if (!ORDER_ID.equals("-")) {
            selectQuery += " AND ORDER_ID LIKE ? ";
            args.add("%" + ORDER_ID + "%");
        }
        if (!CUS_NAME.equals("-")) {
            selectQuery += " AND CUS_NAME LIKE ? ";
            args.add("%" + CUS_NAME + "%");
        }
        // The date range applies only when both bounds are given, and only then are results
        // sorted; otherwise the row order is whatever SQLite returns. BETWEEN compares the dates
        // as text.
        if (!sqlTransTrip.equals("-") && !sqlTransTrip2.equals("-")) {
            selectQuery += " AND ORDER_DATE BETWEEN ? AND ? ORDER BY ORDER_DATE DESC ";
            args.add(sqlTransTrip);
            args.add(sqlTransTrip2);
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                Order O = buildOrderFromCursor(cursor);
                list.add(O);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public List<OrderDetail> getOrderDetailByID(String ORDER_ID, String TYPE) {
        List<OrderDetail> list = new ArrayList<OrderDetail>();

        String selectQuery = "SELECT ORDER_ID, SEQ, ITEMCODE_ID, PRODUCT_NAME, QTY," +
                " R_QTY, UNIT_CODE, UNIT_NAME, PRODUCT_PRICE, VALUE," +
                " DISCOUNT, TYPE  FROM OrderDetail" +
                " WHERE ORDER_ID = ? AND TYPE = ? ORDER BY CAST(SEQ AS INTEGER)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ORDER_ID), String.valueOf(TYPE)});

        if (cursor.moveToFirst()) {
            do {
                OrderDetail O = buildOrderDetailFromCursor(cursor);
                list.add(O);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public ArrayList<Withdraws> getOneWithdraws(String WD_NO) {
        ArrayList<Withdraws> list = new ArrayList<>();
        // A list is returned because WD_NO is not forced to be unique here; no match gives an
        // empty list.
        String selectQuery = "SELECT * FROM Withdraws WHERE WD_NO = ?";
        Log.e("echo", selectQuery);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(WD_NO)});

        if (cursor.moveToFirst()) {
            do {
                Withdraws w = buildWithdrawsFromCursor(cursor);
                list.add(w);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public ArrayList<Withdraws_Detail> getOneWithdrawsDetail(String WD_NO) {
        ArrayList<Withdraws_Detail> list = new ArrayList<>();
        String selectQuery = "SELECT WD_NO, SEQ, ItemCodeID, QTY, Real_QTY," +
                " UnitCode, Req_QTY  FROM WithdrawsDetail" +
                " WHERE WD_NO = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(WD_NO)});

        if (cursor.moveToFirst()) {
            do {
                Withdraws_Detail w = buildWithdrawsDetailFromCursor(cursor);
                list.add(w);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public List<Order> getOrderSyncOut(String Order_id) {
        List<Order> list = new ArrayList<>();
        // "-" selects every order still marked SYNC = 'NO'; any other value selects just that
        // order, and only while it is unsynced.
        boolean ORDER_ID_ALL = Order_id.equals("-");
        String[] args = null;

        String selectQuery = "SELECT   a.ORDER_ID," +
                "  a.ORDER_DATE," +
                "  a.ORDER_PRICE," +
                "  a.DISCOUNT," +
                "  a.CUS_CODE," +
                "  a.CUS_NAME," +
                "  a.CUS_DISTRICT," +
                "  a.CUS_PROVINCE," +
                "  a.CUS_POSTCODE," +
                "  a.SALECODE," +
                "  a.AREA," +
                "  a.ORDER_COMMENT," +
                "  a.ORDER_STATUS," +
                "  a.ORDER_VAT," +
                "  (SELECT COUNT(*) FROM OrderDetail b" +
                " WHERE b.ORDER_ID = a.ORDER_ID) AS COUNT_DETAIL " +
                " FROM Orders a" +
                " WHERE a.SYNC = 'NO' ";

        if (!ORDER_ID_ALL) {
            selectQuery = "SELECT   a.ORDER_ID," +
                    "  a.ORDER_DATE," +
                    "  a.ORDER_PRICE," +
                    "  a.DISCOUNT," +
                    "  a.CUS_CODE," +
                    "  a.CUS_NAME," +
                    "  a.CUS_DISTRICT," +
                    "  a.CUS_PROVINCE," +
                    "  a.CUS_POSTCODE," +
                    "  a.SALECODE," +
                    "  a.AREA," +
                    "  a.ORDER_COMMENT," +
                    "  a.ORDER_STATUS," +
                    "  a.ORDER_VAT," +
                    "  (SELECT COUNT(*) FROM OrderDetail b" +
                    " WHERE b.ORDER_ID = a.ORDER_ID) AS COUNT_DETAIL " +
                    " FROM Orders a" +
                    " WHERE a.SYNC = 'NO'  AND a.ORDER_ID = ? ";
            args = new String[]{Order_id};
        }

        Log.e("echo", "OSO Query\n" + selectQuery);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);

        if (cursor.moveToFirst()) {
            do {
                Order O = new Order();
                String orderID = cursor.getString(cursor.getColumnIndex("ORDER_ID"));
                O.setORDER_ID(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                O.setORDER_DATE(cursor.getString(cursor.getColumnIndex("ORDER_DATE")));
                O.setORDER_PRICE(cursor.getString(cursor.getColumnIndex("ORDER_PRICE")));
                O.setDISCOUNT(cursor.getString(cursor.getColumnIndex("DISCOUNT")));
                O.setCUS_CODE(cursor.getString(cursor.getColumnIndex("CUS_CODE")));
                O.setCUS_NAME(cursor.getString(cursor.getColumnIndex("CUS_NAME")));
                O.setCUS_DISTRICT(cursor.getString(cursor.getColumnIndex("CUS_DISTRICT")));
                O.setCUS_PROVINCE(cursor.getString(cursor.getColumnIndex("CUS_PROVINCE")));
                O.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("CUS_POSTCODE")));
                O.setSALECODE(cursor.getString(cursor.getColumnIndex("SALECODE")));
                O.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));
                O.setORDER_COMMENT(cursor.getString(cursor.getColumnIndex("ORDER_COMMENT")));
                O.setORDER_VAT(cursor.getString(cursor.getColumnIndex("ORDER_VAT")));
                // Only the returned object shows "New Order" as "Order Complete"; the stored row
                // keeps its status.
                if (cursor.getString(cursor.getColumnIndex("ORDER_STATUS")).equals("New Order"))
                    O.setORDER_STATUS("Order Complete");
                else
                    O.setORDER_STATUS(cursor.getString(cursor.getColumnIndex("ORDER_STATUS")));
                O.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));

                String tmpSql = "SELECT ORDER_ID, SEQ, ITEMCODE_ID, PRODUCT_NAME, QTY," +
                        " R_QTY, UNIT_CODE, UNIT_NAME, PRODUCT_PRICE, VALUE," +
                        " DISCOUNT, TYPE  FROM OrderDetail WHERE ORDER_ID = ?";
                Cursor tmpCur = db.rawQuery(tmpSql, new String[]{String.valueOf(orderID)});
                List<OrderDetail> listOD = new ArrayList<>();

                if (tmpCur.moveToFirst()) {
                    do {
                        OrderDetail OD = new OrderDetail();
                        OD.setORDER_ID(tmpCur.getString(tmpCur.getColumnIndex("ORDER_ID")));
                        OD.setSEQ(tmpCur.getString(tmpCur.getColumnIndex("SEQ")));
                        OD.setITEMCODE_ID(tmpCur.getString(tmpCur.getColumnIndex("ITEMCODE_ID")));
                        OD.setPRODUCT_NAME(tmpCur.getString(tmpCur.getColumnIndex("PRODUCT_NAME")));
                        OD.setQTY(tmpCur.getString(tmpCur.getColumnIndex("QTY")));
                        OD.setR_QTY(tmpCur.getString(tmpCur.getColumnIndex("R_QTY")));
                        OD.setUNIT_CODE(tmpCur.getString(tmpCur.getColumnIndex("UNIT_CODE")));
                        OD.setUNIT_NAME(tmpCur.getString(tmpCur.getColumnIndex("UNIT_NAME")));
                        OD.setPRODUCT_PRICE(tmpCur.getString(tmpCur.getColumnIndex("PRODUCT_PRICE")));
                        OD.setVALUE(tmpCur.getString(tmpCur.getColumnIndex("VALUE")));
                        OD.setDISCOUNT(tmpCur.getString(tmpCur.getColumnIndex("DISCOUNT")));
                        OD.setTYPE(tmpCur.getString(tmpCur.getColumnIndex("TYPE")));
                        listOD.add(OD);
                    } while (tmpCur.moveToNext());
                }
                tmpCur.moveToFirst();
                O.setOrderDetail(listOD);
                list.add(O);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }
}
