package com.valvitro.fplus_pc.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus_pc.pojo.ExDetail;
import com.valvitro.fplus_pc.pojo.GiveHeader;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.pojo.GiveSaveDetail;
import com.valvitro.fplus_pc.pojo.GiveSaveHeader;
import com.valvitro.fplus_pc.pojo.GiveType;
import com.valvitro.fplus_pc.pojo.MoneyTransfer;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.pojo.ProvinceDistrict;
import com.valvitro.fplus_pc.pojo.SKU;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper over the app's local SQLite file. Each add method writes a whole list and then closes the
 * database, while most read methods close only their cursor and leave the shared connection open.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    /**
     * Each row replaces any stored row that collides with it on a unique or primary key. No
     * transaction is opened, so each insert commits on its own. A failed insert returns -1 and the
     * loop moves on. An empty list opens and closes the database without writing. A null list
     * throws before anything is written.
     */
    public void addExDetailSQLite(List<ExDetail> exDetailList){
        SQLiteDatabase db = this.getWritableDatabase();

        for (ExDetail exdl : exDetailList){
            ContentValues values = new ContentValues();
            values.put("Seq", exdl.getSeq());
            values.put("ExNO", exdl.getExNO());
            values.put("ItemCodeID", exdl.getItemCodeID());
            values.put("Qty", exdl.getQty());
            values.put("RealQty", exdl.getRealQty());
            values.put("UnitCode", exdl.getUnitCode());
            values.put("Product_Status", exdl.getProduct_Status());
            values.put("LOT", exdl.getLot());

            // Inserting Row
            db.insertWithOnConflict("ExDetail", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }

    /**
     * Same replace-per-row pattern as addExDetailSQLite, keyed by whatever unique constraint
     * GiveType declares.
     */
    public void addGiveTypeSQLite(List<GiveType> gvtList){
        SQLiteDatabase db = this.getWritableDatabase();

        for (GiveType gt : gvtList){
            ContentValues values = new ContentValues();
            values.put("TypeID", gt.getTypeID());
            values.put("TypeName", gt.getTypeName());

            // Inserting Row
            db.insertWithOnConflict("GiveType", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }

    public void addGiveHeaderListToSQLite(List<GiveHeader> gvheadlist){
        SQLiteDatabase db = this.getWritableDatabase();

        for(GiveHeader gvhead : gvheadlist){
            ContentValues values = new ContentValues();
            values.put("GIVE_HEAD_ID", gvhead.getGIVE_HEAD_ID());
            values.put("GIVE_HEAD_DESC", gvhead.getGIVE_HEAD_DESC());
            values.put("GIVE_HEAD_COL", gvhead.getGIVE_HEAD_COL());
            values.put("GIVE_HEAD_COL_TYPE", gvhead.getGIVE_HEAD_COL_TYPE());
            values.put("GIVE_PRODUCT_TYPE", gvhead.getGIVE_PRODUCT_TYPE());

            // Inserting Row
            db.insertWithOnConflict("GiveHeader", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection

    }

    /**
     * GiveSave IDs written here also feed getRunningCollect, which reads characters 2–5 and 9–10
     * of GIVE_ID.
     */
    public void addGiveSaveListToSQLite(List<GiveSave> gvsavelist){
        SQLiteDatabase db = this.getWritableDatabase();

        for(GiveSave gvsave : gvsavelist){
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", gvsave.getGIVE_ID());
            values.put("GIVE_DATE", gvsave.getGIVE_DATE());
            values.put("GIVE_HEAD_ID", gvsave.getGIVE_HEAD_ID());
            values.put("GIVE_STATUS", gvsave.getGIVE_STATUS());
            values.put("GIVE_AREA", gvsave.getGIVE_AREA());
            values.put("GIVE_SYNC", gvsave.getGIVE_SYNC());

            // Inserting Row
            db.insertWithOnConflict("GiveSave", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection


    }

    public void addGiveSaveHeaderListToSQLite(List<GiveSaveHeader> gvsavehedlist){
        SQLiteDatabase db = this.getWritableDatabase();

        for(GiveSaveHeader gvsavehd : gvsavehedlist){
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", gvsavehd.getGIVE_ID());
            values.put("GIVE_HEAD_SEQ", gvsavehd.getGIVE_HEAD_SEQ());
            values.put("GIVE_HEAD_COL", gvsavehd.getGIVE_HEAD_COL());
            values.put("GIVE_HEAD_COL_DESC", gvsavehd.getGIVE_HEAD_COL_DESC());

            // Inserting Row
            db.insertWithOnConflict("GiveSaveHeader", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection


    }

    public void addGiveSaveDetailListToSQLite(List<GiveSaveDetail> gvsavedetlist){
        SQLiteDatabase db = this.getWritableDatabase();

        for(GiveSaveDetail gvsavedet : gvsavedetlist){
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", gvsavedet.getGIVE_ID());
            values.put("GIVE_SEQ", gvsavedet.getGIVE_SEQ());
            values.put("GIVE_ITEMCODEID", gvsavedet.getGIVE_ITEMCODEID());
            values.put("GIVE_QTY", gvsavedet.getGIVE_QTY());

            values.put("GIVE_UNITCODE", gvsavedet.getGIVE_UNITCODE());
            values.put("GIVE_PRICE", gvsavedet.getGIVE_PRICE());

            // Inserting Row
            db.insertWithOnConflict("GiveSaveDetail", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }



    /**
     * Only MT_Date and MT_Status are stored. The area is not persisted and is re-applied on read
     * by getMoneyTransferSyncOut.
     */
    public void addMoneyTransferToSQLite(List<MoneyTransfer> moneyTransferList){
        SQLiteDatabase db = this.getWritableDatabase();

        for (MoneyTransfer mt : moneyTransferList){
            ContentValues values = new ContentValues();
            values.put("MT_Date", mt.getMT_Date());
            values.put("MT_Status", mt.getMT_Status());

            // Inserting Row
            db.insertWithOnConflict("MoneyTransfer", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }





    public void addSKUToSQLite(List<SKU> sku){
        SQLiteDatabase db = this.getWritableDatabase();
        for(SKU s : sku){
            ContentValues values = new ContentValues();
            values.put("GroupID", s.getGroupID());
            values.put("GroupName", s.getGroupName());
            values.put("ItemCodeID", s.getItemcodeid());
            values.put("SEQ", s.getSeq());
            values.put("GroupSEQ", s.getGroupSEQ());

            // Inserting Row
            db.insertWithOnConflict("SKU", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }


    /**
     * tableName is spliced into the SQL text instead of being bound, because bind parameters
     * cannot stand for identifiers. It must therefore be a plain table name.
     */
    public int countAllDataInTable(String tableName) {
        int count = 0;
        String countQuery = "SELECT COUNT(*) FROM " + tableName;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        // COUNT(*) always yields exactly one row, so moveToFirst succeeds. If reading it fails,
        // the catch leaves count at 0.
        cursor.moveToFirst();
        try {
            count = cursor.getInt(0);
        } catch (Exception e){}

        if (cursor != null)
            cursor.close();

        return count;
    }
    /**
     * Filters only on MT_Date. The area argument is not part of the query and is stamped onto
     * every returned row.
     */
    public List<MoneyTransfer> getMoneyTransferSyncOut(String date, String area){
        List<MoneyTransfer> moneyTransferList = new ArrayList<>();

        String selectQuery = "SELECT MT_Date, MT_Status"
                + " "
                + " FROM MoneyTransfer"
                +" WHERE MT_Date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        if(cursor.moveToFirst()){

            do{
                MoneyTransfer mt = new MoneyTransfer();
                mt.setMT_Date(cursor.getString(0));
                mt.setMT_Status(cursor.getString(1));
                mt.setAREA(area);

                moneyTransferList.add(mt);
            }while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();

        return moneyTransferList;
    }



    /**
     * Returns the highest two-character sequence found in Col_ID or GIVE_ID among IDs whose
     * characters 2–5 equal statusAR. SQLite SUBSTR is 1-based. For "X1234ABC07", SUBSTR(…,2,4) is
     * "1234" and SUBSTR(…,9,2) is "07". The result is text, and "0" is returned when neither table
     * matches.
     */
    public String getRunningCollect(String statusAR){
        // highest running number of the period across collect and give records
        String max = "SELECT IFNULL(( "
                + " SELECT SUBSTR(a.Col_ID,9,2) AS col1 FROM "
                + "CollectSave a WHERE SUBSTR(a.Col_ID,2,4) = ? "
                + " UNION "
                + " SELECT SUBSTR(b.GIVE_ID,9,2) FROM "
                + "GiveSave b WHERE SUBSTR(b.GIVE_ID,2,4) = ? "
                + " ORDER BY col1 DESC "
                + " LIMIT 1 ), '0')";

        SQLiteDatabase db = this.getReadableDatabase();
        // statusAR is bound twice, once for each placeholder in the two halves of the UNION.
        Cursor cursor = db.rawQuery(max, new String[]{String.valueOf(statusAR), String.valueOf(statusAR)});

        // IFNULL guarantees one row, so getString(0) normally succeeds. If it still fails, maxNo
        // stays "0".
        cursor.moveToFirst();
        String maxNo = "0";
        try {
            maxNo = cursor.getString(0);
        } catch (Exception e) {

        }

        if (cursor != null)
            cursor.close();

        db.close();

        return maxNo;

    }

    /**
     * colid must exist in CollectSave. With no match, moveToFirst returns false and getString(0)
     * throws.
     */
    public String checkCollectSync(String colid){
        String qry = "SELECT SYNC FROM "
                + "CollectSave WHERE "
                + "Col_ID = ?";

        // Logs the query text only, not the bound colid.
        Log.e("echo", qry);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(colid)});

        cursor.moveToFirst();
        String syntatus = cursor.getString(0);

        if (cursor != null)
            cursor.close();

        db.close();

        return syntatus;
    }

    /**
     * DISTINCT removes repeated provinces. With no ORDER BY, the order is whatever SQLite returns.
     */
    public List<String> getProvince(){
        List<String> provList = new ArrayList<String>();
        String selectQuery = "SELECT DISTINCT ProvinceName "
                + " FROM ProvinceDistrict";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){

            do{
                String word = cursor.getString(cursor.getColumnIndex("ProvinceName"));

                provList.add(word);
            }while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();

        return provList;
    }

    /**
     * Names come back in Des_NO order, with duplicate names collapsed to one entry.
     */
    public List<String> getWithdrawsDestinationDesc(){
        List<String> des = new ArrayList<String>();
        String destName = "";
        String selectQuery = "SELECT DISTINCT Des_Name "
                + " FROM WithdrawsDestination ORDER BY Des_NO";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);

        if(cursor.moveToFirst()){
            do{
                destName = cursor.getString(cursor.getColumnIndex("Des_Name"));
                des.add(destName);
            }while(cursor.moveToNext());
        }
        if (cursor != null)
                cursor.close();

            return des;
        }

    /**
     * Only open promotions (IS_OPEN = 'Y') in the given group are returned. ITEM_NAME comes from a
     * correlated subquery with LIMIT 1. A promotion whose item is missing from Products still
     * appears with a null name, and duplicate product rows never multiply promotion rows as a join
     * would.
     */
    public ArrayList<Promotion> getPromotionByGroup(String gName){

        ArrayList<Promotion> promotionList = new ArrayList<>();

        String selectQuery = "SELECT  "
                + " a.NO,"
                + " a.ITEMCODE_ID,"
                + " ("
                + "SELECT b.ProductName"
                + " FROM Products"
                + " b WHERE b.ItemCodeID"
                + " = a.ITEMCODE_ID"
                + " LIMIT 1 ) AS ITEM_NAME, "
                + " a.GROUP_NAME,"
                + " a.QTY,"
                + " a.UNIT,"
                + " a.VALUE,"
                + " a.IS_OPEN"
                + " FROM Promotion"
                + " a "
                + " WHERE a.IS_OPEN = 'Y' AND "

                + " a.GROUP_NAME = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(gName)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion prom = new Promotion();

                prom.setNO(cursor.getString(cursor.getColumnIndex("NO")));
                prom.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
                prom.setITEM_NAME(cursor.getString(cursor.getColumnIndex("ITEM_NAME")));
                prom.setGROUP_NAME(cursor.getString(cursor.getColumnIndex("GROUP_NAME")));
                prom.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
                prom.setUNIT(cursor.getString(cursor.getColumnIndex("UNIT")));
                prom.setVALUE(cursor.getString(cursor.getColumnIndex("VALUE")));
                prom.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));

                promotionList.add(prom);
            } while (cursor.moveToNext());
        }

        // return promotion list
        if (cursor != null)
            cursor.close();
        return promotionList;
    }

    /**
     * Values are read by position, so columns 0 and 1 must stay in the SELECT order ItemCodeID,
     * QTY.
     */
    public List<Withdraws_Detail> getWD_DetailSyncStock(String wd_no){
        List<Withdraws_Detail> wddetailList = new ArrayList<>();

        String selectQuery = "SELECT ItemCodeID, "
                + "QTY "
                + " FROM WithdrawsDetail"
                + " WHERE WD_NO = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wd_no)});

        if(cursor.moveToFirst()){

            do{
                Withdraws_Detail wd = new Withdraws_Detail();
                wd.setItemCodeID(cursor.getString(0));
                wd.setQTY(cursor.getString(1));
                wddetailList.add(wd);
            }while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        if (cursor != null)
            cursor.close();
        return wddetailList;
    }

    /**
     * Fills only from the first matching row. With no match, an empty ProvinceDistrict is returned
     * rather than null.
     */
    public ProvinceDistrict getDistrictByProvinceName(String provinceName){
        ProvinceDistrict provDis = new ProvinceDistrict();

        String selectQuery = "SELECT  * FROM "
                + "ProvinceDistrict"
                + " WHERE ProvinceName = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(provinceName)});

        // read the first matching row
        if (cursor.moveToFirst()) {
            provDis.setProvinceID(cursor.getString(cursor.getColumnIndex("ProvinceID")));
            provDis.setProvinceName(cursor.getString(cursor.getColumnIndex("ProvinceName")));
            provDis.setDistrictFullString(cursor.getString(cursor.getColumnIndex("DistrictFullString")));
            provDis.setPostCode(cursor.getString(cursor.getColumnIndex("PostCode")));
        }

        if (cursor != null)
            cursor.close();

        return provDis;
    }

    /**
     * Only open products with a Stock row whose REMAIN is above zero are listed. None of the four
     * arguments may be null, since equals is called on each. A product with several matching Stock
     * rows appears once per row.
     */
    public List<Product> getProductForSpinner(String catalog, String brand, String size, String flavor){
        List<Product> prodList = new ArrayList<>();
        List<String> args = new ArrayList<>();

        // "-" means no filter on that field
        boolean all_type = catalog.equals("-");
        // REMAIN is cast because SQLite ranks any TEXT value above any INTEGER. Without the cast,
        // a stored '0' would pass "> 0".
        String selectQuery = "SELECT "
                + " a.BrandID,"
                + " a.BrandName,"
                + " a.CatalogID,"
                + " a.CatalogName,"
                + " a.FlavorName,"
                + " a.ItemCodeID,"
                + " a.ItemWeight,"
                + " a.ProductName,"
                + " a.ProductQSize,"
                + " a.ProductSubName,"
                + " a.UnitCode,"
                + " a.UnitName,"
                + " a.SellPrice,"
                + " a.FlavorID,"
                + " a.IS_OPEN"
                + " FROM Products"
                + " a INNER JOIN Stock b "
                + " ON a.ItemCodeID = b.ITEMCODE_ID"
                + " WHERE a.IS_OPEN = 'Y' AND CAST(b.REMAIN AS INTEGER) > 0";

        // The catalog filter swaps in a full query that already ends with its own condition. Later
        // filters can therefore always append " AND …".
        if(!all_type){
            selectQuery = "SELECT  "
                    + " a.BrandID,"
                    + " a.BrandName,"
                    + " a.CatalogID,"
                    + " a.CatalogName,"
                    + " a.FlavorName,"
                    + " a.ItemCodeID,"
                    + " a.ItemWeight,"
                    + " a.ProductName,"
                    + " a.ProductQSize,"
                    + " a.ProductSubName,"
                    + " a.UnitCode,"
                    + " a.UnitName,"
                    + " a.SellPrice,"
                    + " a.FlavorID,"
                    + " a.IS_OPEN"
                    + " FROM Products"
                    + " a INNER JOIN Stock b "
                    +" ON a.ItemCodeID = b.ITEMCODE_ID"
                    + " WHERE a.IS_OPEN = 'Y' AND CAST(b.REMAIN AS INTEGER) > 0 AND "
                    + "a.CatalogName = ?";
            args.add(catalog);
        }
        // Conditions and args are appended in the same order so each ? lines up with its value.
        // Example: catalog "-", brand "B", size "-", flavor "F" gives "… > 0 AND a.BrandName = ?
        // AND a.FlavorName = ?" with args [B, F].
        if(!brand.equals("-")){
            selectQuery += " AND a.BrandName = ?" ;
            args.add(brand);
        }

        if(!size.equals("-")){
            selectQuery += " AND a.ItemWeight = ?";
            args.add(size);
        }

        if(!flavor.equals("-")){
            selectQuery += " AND a.FlavorName = ?" ;
            args.add(flavor);
        }


        SQLiteDatabase db = this.getWritableDatabase();
        // With no filters, args is empty and the query carries no placeholders.
        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Product prod = new Product();
                // Columns are looked up by name, so the SELECT list may be reordered, but each
                // name must stay in it.
                prod.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                prod.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                prod.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                prod.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                prod.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                prod.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                prod.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                prod.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                prod.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                prod.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                prod.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                prod.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                prod.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                prod.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                prod.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));

                prodList.add(prod);
            } while (cursor.moveToNext());
        }

        // return product list
        if (cursor != null)
            cursor.close();
        return prodList;
    }

    /**
     * Same "-" filtering as getProductForSpinner without the Stock join. Open products are listed
     * even when out of stock, each exactly once per Products row.
     */
    public List<Product> getAllProductForSpinner(String catalog, String brand, String size, String flavor){
        List<Product> prodList = new ArrayList<>();
        List<String> args = new ArrayList<>();

        // "-" means no filter on that field
        boolean all_type = catalog.equals("-");

        String selectQuery = "SELECT "
                + "BrandID, "
                + "BrandName, "
                + "CatalogID, "
                + "CatalogName, "
                + "FlavorName, "
                + "ItemCodeID, "
                + "ItemWeight, "
                + "ProductName, "
                + "ProductQSize, "
                + "ProductSubName, "
                + "UnitCode, "
                + "UnitName, "
                + "SellPrice, "
                + "FlavorID, "
                + "IS_OPEN "
                + " FROM Products"
                + " WHERE IS_OPEN = 'Y' ";

        // Base and catalog queries both end in a WHERE condition, so the later " AND …" appends
        // stay valid.
        if(!all_type){
            selectQuery = "SELECT "
                    + "BrandID, "
                    + "BrandName, "
                    + "CatalogID, "
                    + "CatalogName, "
                    + "FlavorName, "
                    + "ItemCodeID, "
                    + "ItemWeight, "
                    + "ProductName, "
                    + "ProductQSize, "
                    + "ProductSubName, "
                    + "UnitCode, "
                    + "UnitName, "
                    + "SellPrice, "
                    + "FlavorID, "
                    + "IS_OPEN "
                    + " FROM Products"
                    + " WHERE IS_OPEN = 'Y'  AND CatalogName = ?";
            args.add(catalog);
        }
        // Appends and args must stay in step, as in getProductForSpinner.
        if(!brand.equals("-")){
            selectQuery += " AND BrandName = ?" ;
            args.add(brand);
        }

        if(!size.equals("-")){
            selectQuery += " AND ItemWeight = ?";
            args.add(size);
        }

        if(!flavor.equals("-")){
            selectQuery += " AND FlavorName = ?" ;
            args.add(flavor);
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));



        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Product prod = new Product();
                prod.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
                prod.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
                prod.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
                prod.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
                prod.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
                prod.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                prod.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
                prod.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
                prod.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
                prod.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
                prod.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                prod.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                prod.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
                prod.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
                prod.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));

                prodList.add(prod);
            } while (cursor.moveToNext());
        }

        // return product list
        if (cursor != null)
            cursor.close();
        return prodList;
    }

    /**
     * No IS_OPEN filter, so catalogs holding only closed products still appear. They are ordered
     * by CatalogID even though only the name is returned.
     */
    public List<String> getTypeProductForSpin(){
        List<String> catagory = new ArrayList<String>();
        String selectQuery = "SELECT DISTINCT CatalogName"
                + " FROM Products"
                + " ORDER BY CatalogID";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                String word = cursor.getString(cursor.getColumnIndex("CatalogName"));

                catagory.add(word);
            } while (cursor.moveToNext());
        }

        // closing cursor
        if (cursor != null)
            cursor.close();

        return catagory;
    }

    /**
     * Lists brands of every product in the catalog, open or closed and with or without stock.
     */
    public List<String> getBrandProductForSpin(String type){
        List<String> brand = new ArrayList<String>();
        String selectQuery = "SELECT DISTINCT BrandName"
                + " FROM Products WHERE CatalogName = ?"
                + " ORDER BY BrandName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                String word = cursor.getString(cursor.getColumnIndex("BrandName"));

                brand.add(word);
            } while (cursor.moveToNext());
        }

        // closing cursor
        if (cursor != null)
            cursor.close();

        return brand;
    }

    /**
     * type and brand are both bound, so both must be actual values. Passing "-" matches nothing.
     */
    public List<String> getSizeProductForSpin(String type, String brand){
        List<String> size = new ArrayList<String>();
        String selectQuery = "SELECT DISTINCT ItemWeight"
                + " FROM Products"
                + " WHERE CatalogName = ? "
                + "AND BrandName = ?"
                + " ORDER BY ItemWeight";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(brand)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                String word = cursor.getString(cursor.getColumnIndex("ItemWeight"));

                size.add(word);
            } while (cursor.moveToNext());
        }

        // closing cursor
        if (cursor != null)
            cursor.close();

        return size;
    }

}
