package com.valvitro.fplus_pc.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.pojo.Stock;
import com.valvitro.fplus_pc.pojo.Withdraws;

import java.text.SimpleDateFormat;

/**
 * A single SQLiteOpenHelper that owns the whole local schema and maps Products, Promotion, Stock,
 * Orders, OrderDetail and Withdraws rows into their objects.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {
    /**
     * These WD constants are used both in the Withdraws CREATE TABLE and in
     * buildWithdrawsFromCursor. Renaming one changes the column name in new databases, while an
     * existing file keeps the old name until onUpgrade rebuilds it.
     */
    public static final String KEY_WD_NO = "WD_NO";
    public static final String KEY_WD_REMARK = "WD_Remark";
    public static final String KEY_WD_SALECODE = "SaleCode";
    public static final String KEY_WD_SQLITE_DATE_FORM = "SQLiteDateForm";
    public static final String KEY_WD_STATUS = "WD_Status";
    public static final String TABLE_COL_CHANGE_VALUES = "CollectChangeValues";
    public static final String TABLE_COL_GET_VALUES = "CollectGetValues";
    public static final String TABLE_COL_SAVE = "CollectSave";
    public static final String TABLE_COL_SAVE_DETAIL = "CollectSaveDetail";
    public static final String TABLE_EX_DETAIL = "ExDetail";
    public static final String TABLE_EX_ORDER = "ExOrder";
    public static final String TABLE_GIVE_HEADER = "GiveHeader";
    public static final String TABLE_GIVE_SAVE = "GiveSave";
    public static final String TABLE_GIVE_SAVE_DETAIL = "GiveSaveDetail";
    public static final String TABLE_GIVE_SAVE_HEADER = "GiveSaveHeader";
    public static final String TABLE_GIVE_TYPE = "GiveType";
    public static final String TABLE_LOG = "Log";
    public static final String TABLE_MT = "MoneyTransfer";
    public static final String TABLE_ORDER = "Orders";
    public static final String TABLE_ORDER_DETAIL = "OrderDetail";
    public static final String TABLE_PRODUCTS = "Products";
    public static final String TABLE_PROMOTION = "Promotion";
    public static final String TABLE_PROVINCE_DISTRICT = "ProvinceDistrict";
    public static final String TABLE_SKU = "SKU";
    public static final String TABLE_STOCK = "Stock";
    public static final String TABLE_TF_STATUS = "Transfer_Status";
    public static final String TABLE_TF_TYPE = "Transfer_Type";
    public static final String TABLE_UNIT = "Unit";
    public static final String TABLE_WITHDRAWS = "Withdraws";
    public static final String TABLE_WITHDRAWS_DESTINATION = "WithdrawsDestination";
    public static final String TABLE_WITHDRAWS_DETAIL = "WithdrawsDetail";
    public static SQLiteDatabaseHandler sqLiteDatabaseHandlerInstance;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public SQLiteDatabaseHandler(Context context) {
        // Raising this version from 1 triggers onUpgrade and with it the full wipe of local data.
        // onCreate runs only when the database file does not exist yet, so schema edits there
        // never reach an existing install without a version bump.
        super(context, "FPlusPCDatabase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column in every table is declared TEXT, including prices, quantities and totals.
        // SQL comparisons and ORDER BY on them therefore compare strings: "10" sorts before "9".
        // ItemCodeID is the only constrained column here, so inserting a second product with the
        // same code fails unless the caller asks for replace-on-conflict.
        String CREATE_TABLE_PRODUCTS = "CREATE TABLE " + TABLE_PRODUCTS + "("
                + "BrandID TEXT,BrandName TEXT,"
                + "CatalogID TEXT,CatalogName TEXT,"
                + "FlavorName TEXT,ItemCodeID TEXT PRIMARY KEY NOT NULL,"
                + "ItemWeight TEXT,ProductName TEXT,"
                + "ProductQSize TEXT,ProductSubName TEXT,"
                + "UnitCode TEXT,UnitName TEXT,"
                + "SellPrice TEXT,FlavorID TEXT,"
                + "IS_OPEN TEXT" + ")";
        db.execSQL(CREATE_TABLE_PRODUCTS);
        String CREATE_TABLE_PROVINCEDISTRICT = "CREATE TABLE " + TABLE_PROVINCE_DISTRICT + "("
                + "ProvinceID TEXT PRIMARY KEY NOT NULL, ProvinceName TEXT,"
                + "DistrictFullString TEXT, PostCode TEXT " + ")";
        db.execSQL(CREATE_TABLE_PROVINCEDISTRICT);
        String CREATE_TABLE_PROMOTION = "CREATE TABLE " + TABLE_PROMOTION + "("
                + "NO TEXT, ITEMCODE_ID TEXT, "
                + "GROUP_NAME TEXT, QTY TEXT, "
                + "UNIT TEXT, VALUE TEXT, "
                + "IS_OPEN TEXT " + ")";
        db.execSQL(CREATE_TABLE_PROMOTION);
        // Stock has no key, so the same ITEMCODE_ID can appear in several rows for one TRIP_DATE.
        // TOTAL and REMAIN are text like every other column.
        String CREATE_TABLE_STOCK = "CREATE TABLE " + TABLE_STOCK + "("
                + "TRIP_DATE TEXT, ITEMCODE_ID TEXT, "
                + "TOTAL TEXT, REMAIN TEXT " + ")";
        db.execSQL(CREATE_TABLE_STOCK);
        String CREATE_TABLE_LOG = "CREATE TABLE " + TABLE_LOG + "("
                + "ItemCodeID TEXT, Qty TEXT, PageProcess TEXT, "
                + "DateProcess TEXT, OrderId TEXT " + ")";
        db.execSQL(CREATE_TABLE_LOG);
        String CREATE_TABLE_ORDERS = "CREATE TABLE " + TABLE_ORDER + "("
                + "ORDER_ID TEXT, ORDER_DATE TEXT, "
                + "ORDER_PRICE TEXT, DISCOUNT TEXT, "
                + "CUS_CODE TEXT, CUS_NAME TEXT, "
                + "CUS_DISTRICT TEXT, CUS_PROVINCE TEXT, "
                + "CUS_POSTCODE TEXT, SALECODE TEXT, "
                + "AREA TEXT, ORDER_COMMENT TEXT, "
                + "ORDER_STATUS TEXT, ORDER_VAT TEXT, "
                + "SYNC TEXT " + ")";
        db.execSQL(CREATE_TABLE_ORDERS);
        // OrderDetail has no key or constraint, so identical rows can be inserted twice. ORDER_ID
        // links detail rows to Orders by value only, and Orders itself has no key on ORDER_ID.
        String CREATE_TABLE_ORDER_DETAIL = "CREATE TABLE " + TABLE_ORDER_DETAIL + "("
                + "ORDER_ID TEXT, SEQ TEXT, "
                + "ITEMCODE_ID TEXT, PRODUCT_NAME TEXT, "
                + "QTY TEXT, R_QTY TEXT, "
                + "UNIT_CODE TEXT, UNIT_NAME TEXT, "
                + "PRODUCT_PRICE TEXT, VALUE TEXT, "
                + "DISCOUNT TEXT, TYPE TEXT " + ")";
        db.execSQL(CREATE_TABLE_ORDER_DETAIL);
        String CREATE_TABLE_TF_TYPE = "CREATE TABLE " + TABLE_TF_TYPE + "("
                + "TF_Type TEXT PRIMARY KEY NOT NULL, "
                + "TF_TypeDetail TEXT, TF_TypeClass TEXT " + ")";
        db.execSQL(CREATE_TABLE_TF_TYPE);
        String CREATE_TABLE_TF_STATUS = "CREATE TABLE " + TABLE_TF_STATUS + "("
                + "TF_StatusID TEXT PRIMARY KEY NOT NULL, "
                + "TF_Status TEXT " + ")";
        db.execSQL(CREATE_TABLE_TF_STATUS);
        // WD_NO is the key, so inserting a second withdraw with the same number fails the PRIMARY
        // KEY constraint. WithdrawsDetail below has no key, so nothing here keeps SEQ unique
        // within one WD_NO.
        String CREATE_TABLE_WITHDRAWS = "CREATE TABLE " + TABLE_WITHDRAWS + "("
                + "WD_Date TEXT, " + KEY_WD_NO + " TEXT PRIMARY KEY NOT NULL, "
                + "WD_DeliveryDate TEXT, WD_Destination TEXT, "
                + KEY_WD_REMARK + " TEXT, " + KEY_WD_STATUS + " TEXT, "
                + "AREA TEXT, " + KEY_WD_SALECODE + " TEXT, "
                + KEY_WD_SQLITE_DATE_FORM + " TEXT " + ")";
        db.execSQL(CREATE_TABLE_WITHDRAWS);
        String CREATE_TABLE_WITHDRAWS_DETAIL = "CREATE TABLE " + TABLE_WITHDRAWS_DETAIL + "("
                + KEY_WD_NO + " TEXT, SEQ TEXT, "
                + "ItemCodeID TEXT, QTY TEXT, "
                + "Real_QTY TEXT, UnitCode TEXT, "
                + "Req_QTY TEXT " + ")";
        db.execSQL(CREATE_TABLE_WITHDRAWS_DETAIL);
        String CREATE_TABLE_WITHDRAWS_DESTINATION = "CREATE TABLE " + TABLE_WITHDRAWS_DESTINATION + "("
                + "Des_NO TEXT, Des_Name TEXT, "
                + "Des_Date TEXT " + ")";
        db.execSQL(CREATE_TABLE_WITHDRAWS_DESTINATION);
        // UNIT_NAME is NOT NULL, so a unit row without a name is rejected on insert.
        String CREATE_TABLE_UNIT = "CREATE TABLE " + TABLE_UNIT + "("
                + "UNIT_CODE TEXT PRIMARY KEY NOT NULL,"
                + "UNIT_NAME TEXT NOT NULL" + ")";
        db.execSQL(CREATE_TABLE_UNIT);
        String CREATE_TABLE_COL_GET_VALUES = "CREATE TABLE " + TABLE_COL_GET_VALUES + "("
                + "Col_GetNo TEXT, Col_GetName TEXT, "
                + "Col_GetGroup TEXT, Col_GetValue TEXT, "
                + "Col_GetIsOpen TEXT " + ")";
        db.execSQL(CREATE_TABLE_COL_GET_VALUES);
        String CREATE_TABLE_COL_CHANGE_VALUES = "CREATE TABLE " + TABLE_COL_CHANGE_VALUES + "("
                + "Col_ChangeNo TEXT, Col_ChangeItemCodeID TEXT, "
                + "Col_ChangeName TEXT, Col_ChangeGroup TEXT, "
                + "Col_ChangeQty TEXT, Col_ChangeUnit TEXT, "
                + "Col_ChangeValue TEXT, Col_ChangeIsOpen TEXT " + ")";
        db.execSQL(CREATE_TABLE_COL_CHANGE_VALUES);
        // The SQLiteDateForm column here and in ExOrder matches KEY_WD_SQLITE_DATE_FORM only by
        // spelling, not through the constant.
        String CREATE_TABLE_COL_SAVE = "CREATE TABLE " + TABLE_COL_SAVE + " ( "
                + "Col_ID TEXT PRIMARY KEY NOT NULL, Col_Date TEXT, "
                + "Col_StoreID TEXT, Col_StoreName TEXT, "
                + "Col_StoreAddress TEXT, Col_StoreTel TEXT, "
                + "Col_Remark TEXT, Col_Status TEXT, "
                + "SQLiteDateForm TEXT, SYNC TEXT "
                + " ) ";
        db.execSQL(CREATE_TABLE_COL_SAVE);
        String CREATE_TABLE_COL_SAVE_DETAIL = "CREATE TABLE " + TABLE_COL_SAVE_DETAIL + " ( "
                + "Col_ID TEXT, ItemCodeID TEXT, "
                + "ItemName TEXT, Value TEXT, "
                + "QTY TEXT, RealQTY TEXT, "
                + "UnitCode TEXT, Type TEXT "
                + " ) ";
        db.execSQL(CREATE_TABLE_COL_SAVE_DETAIL);
        String CREATE_TABLE_EX_ORDER = "CREATE TABLE " + TABLE_EX_ORDER + "("
                + "ExType TEXT,ExNO TEXT PRIMARY KEY NOT NULL,"
                + "ExDate TEXT,StoreID TEXT,"
                + "StoreName TEXT,StoreAddress TEXT,"
                + "StoreTel TEXT,GiveType TEXT,"
                + "Remark TEXT,SaleCode TEXT,"
                + "PriceDifference TEXT,SQLiteDateForm TEXT, "
                + "Sync TEXT, CN_NO TEXT "
                + ")";
        db.execSQL(CREATE_TABLE_EX_ORDER);
        String CREATE_TABLE_EX_DETAIL = "CREATE TABLE " + TABLE_EX_DETAIL + "("
                + "Seq TEXT,ExNO TEXT,"
                + "ItemCodeID TEXT,Qty TEXT,"
                + "RealQty TEXT,UnitCode TEXT,"
                + "Product_Status TEXT, "
                + "LOT TEXT "
                + ")";
        db.execSQL(CREATE_TABLE_EX_DETAIL);
        String CREATE_TABLE_GIVE_TYPE = "CREATE TABLE " + TABLE_GIVE_TYPE + "("
                + "TypeID TEXT PRIMARY KEY NOT NULL,"
                + "TypeName TEXT" + ")";
        db.execSQL(CREATE_TABLE_GIVE_TYPE);
        String CREATE_TABLE_GIVE_HEADER = "CREATE TABLE " + TABLE_GIVE_HEADER + "("
                + "GIVE_HEAD_ID TEXT, GIVE_HEAD_DESC TEXT, "
                + "GIVE_HEAD_COL TEXT, GIVE_HEAD_COL_TYPE TEXT, "
                + "GIVE_PRODUCT_TYPE TEXT " + ")";
        db.execSQL(CREATE_TABLE_GIVE_HEADER);
        String CREATE_TABLE_GIVE_SAVE = "CREATE TABLE " + TABLE_GIVE_SAVE + "("
                + "GIVE_ID TEXT, GIVE_DATE TEXT, "
                + "GIVE_HEAD_ID TEXT, GIVE_STATUS TEXT, "
                + "GIVE_AREA TEXT, GIVE_SYNC TEXT " + ")";
        db.execSQL(CREATE_TABLE_GIVE_SAVE);
        String CREATE_TABLE_GIVE_SAVE_HEADER = "CREATE TABLE " + TABLE_GIVE_SAVE_HEADER + "("
                + "GIVE_ID TEXT, GIVE_HEAD_SEQ TEXT, "
                + "GIVE_HEAD_COL TEXT, GIVE_HEAD_COL_DESC TEXT " + ")";
        db.execSQL(CREATE_TABLE_GIVE_SAVE_HEADER);
        String CREATE_TABLE_GIVE_SAVE_DETAIL = "CREATE TABLE " + TABLE_GIVE_SAVE_DETAIL + "("
                + "GIVE_ID TEXT, GIVE_SEQ TEXT, "
                + "GIVE_ITEMCODEID TEXT, GIVE_QTY TEXT, "
                + "GIVE_UNITCODE TEXT, GIVE_PRICE TEXT " + ")";
        db.execSQL(CREATE_TABLE_GIVE_SAVE_DETAIL);
        // MT_Date is the key, so the table holds at most one status per date value.
        String CREATE_TABLE_MT = "CREATE TABLE " + TABLE_MT + "("
                + "MT_Date TEXT PRIMARY KEY NOT NULL,"
                + "MT_Status TEXT" + ")";
        db.execSQL(CREATE_TABLE_MT);
        String CREATE_TABLE_SKU = "CREATE TABLE " + TABLE_SKU + "("
                + "GroupID TEXT, "
                + "GroupName TEXT, "
                + "ItemCodeID TEXT, "
                + "SEQ TEXT, "
                + "GroupSEQ TEXT)";
        db.execSQL(CREATE_TABLE_SKU);
    }

    /**
     * Any version change drops every table and rebuilds them empty, so all local rows are lost,
     * whatever their SYNC value. SQLiteOpenHelper calls this when the version passed to the
     * constructor is higher than the one stored in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table created in onCreate must also be dropped here. onCreate uses plain CREATE
        // TABLE without IF NOT EXISTS, so any table left in place makes the rebuild below throw
        // "table already exists" and the upgrade fails.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVINCE_DISTRICT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROMOTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STOCK);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TF_TYPE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TF_STATUS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WITHDRAWS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WITHDRAWS_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WITHDRAWS_DESTINATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_UNIT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COL_GET_VALUES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COL_CHANGE_VALUES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COL_SAVE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COL_SAVE_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EX_ORDER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EX_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_TYPE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_HEADER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_SAVE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_SAVE_HEADER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_SAVE_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SKU);
        this.onCreate(db);
    }

    /* Withdraw Table */
    public void deleteWithDrawsData() {
        // Removes every row of both withdraw tables, not a single withdraw; the tables themselves
        // remain.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WITHDRAWS, null, null);
        db.delete(TABLE_WITHDRAWS_DETAIL, null, null);
        // The helper returns the same SQLiteDatabase object from each getWritableDatabase call, so
        // closing it here also closes it for any other code still holding that reference. The next
        // getWritableDatabase call opens it again.
        db.close();
    }

    /* Delete All Data */
    public void deleteAllData() {
        // Empties every table but keeps the schema and version. Each delete runs on its own with
        // no enclosing transaction, so an exception part-way leaves the earlier tables already
        // empty. No foreign keys are declared, so the order of the deletes has no effect.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PRODUCTS, null, null);
        db.delete(TABLE_PROVINCE_DISTRICT, null, null);
        db.delete(TABLE_PROMOTION, null, null);
        db.delete(TABLE_STOCK, null, null);
        db.delete(TABLE_LOG, null, null);
        db.delete(TABLE_ORDER, null, null);
        db.delete(TABLE_ORDER_DETAIL, null, null);
        db.delete(TABLE_TF_TYPE, null, null);
        db.delete(TABLE_TF_STATUS, null, null);
        db.delete(TABLE_WITHDRAWS, null, null);
        db.delete(TABLE_WITHDRAWS_DETAIL, null, null);
        db.delete(TABLE_WITHDRAWS_DESTINATION, null, null);
        db.delete(TABLE_UNIT, null, null);
        db.delete(TABLE_COL_GET_VALUES, null, null);
        db.delete(TABLE_COL_CHANGE_VALUES, null, null);
        db.delete(TABLE_COL_SAVE_DETAIL, null, null);
        db.delete(TABLE_COL_SAVE, null, null);
        db.delete(TABLE_EX_ORDER, null, null);
        db.delete(TABLE_EX_DETAIL, null, null);
        db.delete(TABLE_GIVE_TYPE, null, null);
        db.delete(TABLE_GIVE_HEADER, null, null);
        db.delete(TABLE_GIVE_SAVE, null, null);
        db.delete(TABLE_GIVE_SAVE_HEADER, null, null);
        db.delete(TABLE_GIVE_SAVE_DETAIL, null, null);
        db.delete(TABLE_MT, null, null);
        db.delete(TABLE_SKU,null,null);
        db.close();
    }

    /* Initialize Singleton Pattern */
    public static SQLiteDatabaseHandler getInstance(Context context) {
        // The helper is built from the application context so the cached instance does not keep an
        // Activity or other short-lived context alive. Once it exists, the context passed to later
        // calls is ignored.
        if (sqLiteDatabaseHandlerInstance == null) {
            sqLiteDatabaseHandlerInstance = new SQLiteDatabaseHandler(context.getApplicationContext());
        }
        return sqLiteDatabaseHandlerInstance;
    }

    /**
     * The cursor must already be positioned on a row, and its projection must include every column
     * read here. getColumnIndex returns -1 for a missing column, and getString(-1) throws. SQL
     * NULL values come back as null strings.
     */
    private Product buildProductFromCursor(Cursor cursor) {
        Product product = new Product();
        product.setBrandID(cursor.getString(cursor.getColumnIndex("BrandID")));
        product.setBrandName(cursor.getString(cursor.getColumnIndex("BrandName")));
        product.setCatalogID(cursor.getString(cursor.getColumnIndex("CatalogID")));
        product.setCatalogName(cursor.getString(cursor.getColumnIndex("CatalogName")));
        product.setFlavorName(cursor.getString(cursor.getColumnIndex("FlavorName")));
        product.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
        product.setItemWeight(cursor.getString(cursor.getColumnIndex("ItemWeight")));
        product.setProductName(cursor.getString(cursor.getColumnIndex("ProductName")));
        product.setProductQSize(cursor.getString(cursor.getColumnIndex("ProductQSize")));
        product.setProductSubName(cursor.getString(cursor.getColumnIndex("ProductSubName")));
        // The table columns UnitCode and UnitName feed the setters named ProductUnitCode and
        // ProductUnitName.
        product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
        product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
        product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
        product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
        product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
        return product;
    }

    /**
     * Same cursor rules as buildProductFromCursor: positioned on a row, and all seven columns
     * present in the projection.
     */
    private Promotion buildPromotionFromCursor(Cursor cursor) {
        Promotion promotion = new Promotion();
        promotion.setNO(cursor.getString(cursor.getColumnIndex("NO")));
        promotion.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
        promotion.setGROUP_NAME(cursor.getString(cursor.getColumnIndex("GROUP_NAME")));
        promotion.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
        promotion.setUNIT(cursor.getString(cursor.getColumnIndex("UNIT")));
        promotion.setVALUE(cursor.getString(cursor.getColumnIndex("VALUE")));
        promotion.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
        return promotion;
    }

    private Stock buildStockFromCursor(Cursor cursor) {
        Stock stock = new Stock();
        stock.setTRIP_DATE(cursor.getString(cursor.getColumnIndex("TRIP_DATE")));
        stock.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
        stock.setTOTAL(cursor.getString(cursor.getColumnIndex("TOTAL")));
        stock.setREMAIN(cursor.getString(cursor.getColumnIndex("REMAIN")));
        return stock;
    }

    /**
     * Same cursor rules: positioned on a row, and every Orders column read here present in the
     * projection.
     */
    private Order buildOrderFromCursor(Cursor cursor) {
        Order order = new Order();
        order.setORDER_ID(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
        order.setORDER_DATE(cursor.getString(cursor.getColumnIndex("ORDER_DATE")));
        order.setORDER_PRICE(cursor.getString(cursor.getColumnIndex("ORDER_PRICE")));
        order.setDISCOUNT(cursor.getString(cursor.getColumnIndex("DISCOUNT")));
        order.setCUS_CODE(cursor.getString(cursor.getColumnIndex("CUS_CODE")));
        order.setCUS_NAME(cursor.getString(cursor.getColumnIndex("CUS_NAME")));
        order.setCUS_DISTRICT(cursor.getString(cursor.getColumnIndex("CUS_DISTRICT")));
        order.setCUS_PROVINCE(cursor.getString(cursor.getColumnIndex("CUS_PROVINCE")));
        order.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("CUS_POSTCODE")));
        order.setSALECODE(cursor.getString(cursor.getColumnIndex("SALECODE")));
        order.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));
        order.setORDER_COMMENT(cursor.getString(cursor.getColumnIndex("ORDER_COMMENT")));
        order.setORDER_STATUS(cursor.getString(cursor.getColumnIndex("ORDER_STATUS")));
        order.setORDER_VAT(cursor.getString(cursor.getColumnIndex("ORDER_VAT")));
        order.setSYNC(cursor.getString(cursor.getColumnIndex("SYNC")));
        return order;
    }

    private OrderDetail buildOrderDetailFromCursor(Cursor cursor) {
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setORDER_ID(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
        orderDetail.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
        orderDetail.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
        orderDetail.setPRODUCT_NAME(cursor.getString(cursor.getColumnIndex("PRODUCT_NAME")));
        orderDetail.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
        orderDetail.setR_QTY(cursor.getString(cursor.getColumnIndex("R_QTY")));
        orderDetail.setUNIT_CODE(cursor.getString(cursor.getColumnIndex("UNIT_CODE")));
        orderDetail.setUNIT_NAME(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));
        orderDetail.setPRODUCT_PRICE(cursor.getString(cursor.getColumnIndex("PRODUCT_PRICE")));
        orderDetail.setVALUE(cursor.getString(cursor.getColumnIndex("VALUE")));
        orderDetail.setDISCOUNT(cursor.getString(cursor.getColumnIndex("DISCOUNT")));
        orderDetail.setTYPE(cursor.getString(cursor.getColumnIndex("TYPE")));
        return orderDetail;
    }

    private Withdraws buildWithdrawsFromCursor(Cursor cursor) {
        Withdraws withdraws = new Withdraws();
        withdraws.setWD_Date(cursor.getString(cursor.getColumnIndex("WD_Date")));
        // Only some column names come from the shared constants; WD_Date, WD_DeliveryDate,
        // WD_Destination and AREA are literals that must be kept in step with onCreate by hand.
        withdraws.setWD_NO(cursor.getString(cursor.getColumnIndex(KEY_WD_NO)));
        withdraws.setWD_DeliveryDate(cursor.getString(cursor.getColumnIndex("WD_DeliveryDate")));
        withdraws.setWD_Destination(cursor.getString(cursor.getColumnIndex("WD_Destination")));
        withdraws.setWD_Remark(cursor.getString(cursor.getColumnIndex(KEY_WD_REMARK)));
        withdraws.setWD_Status(cursor.getString(cursor.getColumnIndex(KEY_WD_STATUS)));
        withdraws.setAREA(cursor.getString(cursor.getColumnIndex("AREA")));
        withdraws.setSaleCode(cursor.getString(cursor.getColumnIndex(KEY_WD_SALECODE)));
        withdraws.setSQLiteDateForm(cursor.getString(cursor.getColumnIndex(KEY_WD_SQLITE_DATE_FORM)));
        return withdraws;
    }

}
