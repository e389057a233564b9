/*
 * Keeps the app's local SQLite store: it creates one database of all-TEXT tables for products,
 * stock, promotions, orders, withdrawals, collections, exchanges, give records and a process log.
 * It offers four kinds of methods: bulk loaders that copy POJO lists into tables, single-value
 * lookups with fallback values, filtered queries that feed spinners and searches, and sync readers
 * that gather unsynced header rows with their detail rows. Callers get the shared helper through
 * getInstance. Each method then fetches the database itself with getWritableDatabase or
 * getReadableDatabase; some close it when done and others leave it open for the helper to return
 * on the next call. Because every column is TEXT, numbers, flags and dates are stored as strings
 * and compared as text unless a query casts them, and the sync and status update methods flip the
 * flags the sync readers filter on.
 */
package com.valvitro.fplus_pc.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus_pc.pojo.AvailableProduct;
import com.valvitro.fplus_pc.pojo.CollectChangeValues;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.pojo.CollectSave;
import com.valvitro.fplus_pc.pojo.CollectSaveDetail;
import com.valvitro.fplus_pc.pojo.ExDetail;
import com.valvitro.fplus_pc.pojo.ExDetailJoinProduct;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.pojo.ExOrderSync;
import com.valvitro.fplus_pc.pojo.GiveHeader;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.pojo.GiveSaveDetail;
import com.valvitro.fplus_pc.pojo.GiveSaveHeader;
import com.valvitro.fplus_pc.pojo.GiveType;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.pojo.MoneyTransfer;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.ProductInStock;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.pojo.ProvinceDistrict;
import com.valvitro.fplus_pc.pojo.SKU;
import com.valvitro.fplus_pc.pojo.Stock;
import com.valvitro.fplus_pc.pojo.TransferStatus;
import com.valvitro.fplus_pc.pojo.Unit;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Destination;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * SQLiteOpenHelper subclass: the framework calls onCreate the first time the database file is
 * opened, and onUpgrade when the version passed to the constructor is higher than the one stored
 * in the file. All schema, bulk-load, lookup and sync logic for the app's local data sits in this
 * one class.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 1;
    // Database Name
    public static final String DATABASE_NAME = "FPlusPCDatabase";

    /**
     * ItemCodeID is this table's only key, so a second insert of the same item with
     * CONFLICT_REPLACE overwrites the earlier row. UnitName and ProductQSize hold chains split on
     * "/" and "*" that the availability methods pair up index by index.
     */
    private static final String CREATE_PRODUCTS_TABLE = "CREATE TABLE Products(BrandID TEXT,BrandName TEXT,CatalogID TEXT,CatalogName TEXT,FlavorName TEXT,ItemCodeID TEXT PRIMARY KEY NOT NULL,ItemWeight TEXT,ProductName TEXT,ProductQSize TEXT,ProductSubName TEXT,UnitCode TEXT,UnitName TEXT,SellPrice TEXT,FlavorID TEXT,IS_OPEN TEXT)";

    // Products Table Columns names
    public static final String KEY_PRODUCT_BRAND_ID = "BrandID";
    public static final String KEY_PRODUCT_BRAND_NAME = "BrandName";
    public static final String KEY_PRODUCT_CATALOG_ID = "CatalogID";
    public static final String KEY_PRODUCT_CATALOG_NAME = "CatalogName";
    public static final String KEY_PRODUCT_FLAVOR_NAME = "FlavorName";
    /**
     * ItemCodeID is the join column to Stock.ITEMCODE_ID, Promotion.ITEMCODE_ID and the ItemCodeID
     * columns of the detail tables in the queries further down.
     */
    public static final String KEY_PRODUCT_ITEMCODE_ID = "ItemCodeID";
    public static final String KEY_PRODUCT_ITEM_WEIGHT = "ItemWeight";
    public static final String KEY_PRODUCT_NAME = "ProductName";
    public static final String KEY_PRODUCT_Q_SIZE = "ProductQSize";
    public static final String KEY_PRODUCT_SUB_NAME = "ProductSubName";
    public static final String KEY_PRODUCT_UNIT_CODE = "UnitCode";
    public static final String KEY_PRODUCT_UNIT_NAME = "UnitName";
    /**
     * SellPrice is stored and returned as raw text; GetProductPrice falls back to a fixed literal
     * when the item is missing instead of returning an empty string.
     */
    public static final String KEY_PRODUCT_SELL_PRICE = "SellPrice";
    public static final String KEY_PRODUCT_FLAVOR_ID = "FlavorID";
    /**
     * The spinner and promotion queries treat only the exact text 'Y' as open; any other value,
     * including lower-case 'y' or NULL, hides the row from them.
     */
    public static final String KEY_PRODUCT_IS_OPEN = "IS_OPEN";

    //SKU
    private static final String CREATE_SKU_TABLE = "CREATE TABLE SKU(" +
            "GroupID TEXT, " +
            "GroupName TEXT, " +
            "ItemCodeID TEXT, " +
            "SEQ TEXT, " +
            "GroupSEQ TEXT)";

    // SKU Table Column names
    public static final String KEY_SKU_GROUP_ID = "GroupID";
    /**
     * SKU has no key column, so addSKUToSQLite appends one row for every entry it receives, and
     * loading the same list twice leaves two copies of each entry.
     */
    public static final String KEY_SKU_GROUP_NAME = "GroupName";
    public static final String KEY_SKU_ITEMCODE_ID = "ItemCodeID";
    public static final String KEY_SKU_SEQ = "SEQ";
    public static final String KEY_SKU_GROUP_SEQ = "GroupSEQ";

    //Promotion
    private static final String CREATE_PROMOTION_TABLE = "CREATE TABLE Promotion(" +
            "NO TEXT, " +
            "ITEMCODE_ID TEXT, " +
            "GROUP_NAME TEXT, " +
            "QTY TEXT, " +
            "UNIT TEXT, " +
            "VALUE TEXT, " +
            "IS_OPEN TEXT " +
            ")";

    //Promotion Column Names
    public static final String KEY_PROMOTION_NO = "NO";
    /**
     * Promotion has no key column, so CONFLICT_REPLACE never finds a conflict here and each load
     * appends the whole list again.
     */
    public static final String KEY_PROMOTION_ITEMCODE_ID = "ITEMCODE_ID";
    /**
     * GROUP_NAME is the value getFreeProductGroup lists and getPromotionByGroup filters on, so the
     * two methods must see the same spelling.
     */
    public static final String KEY_PROMOTION_GROUP_NAME = "GROUP_NAME";
    public static final String KEY_PROMOTION_QTY = "QTY";
    public static final String KEY_PROMOTION_UNIT = "UNIT";
    public static final String KEY_PROMOTION_VALUE = "VALUE";
    /**
     * getPromotionByGroup and getFreeProductGroup keep only rows whose IS_OPEN is exactly 'Y'.
     */
    public static final String KEY_PROMOTION_IS_OPEN = "IS_OPEN";

    /**
     * CollectSave
     */
    private static final String CREATE_COL_SAVE_TABLE = "CREATE TABLE CollectSave ( " +
            "Col_ID TEXT PRIMARY KEY NOT NULL, " +
            "Col_Date TEXT, " +
            "Col_StoreID TEXT, " +
            "Col_StoreName TEXT, " +
            "Col_StoreAddress TEXT, " +
            "Col_StoreTel TEXT, " +
            "Col_Remark TEXT, " +
            "Col_Status TEXT, " +
            "SQLiteDateForm TEXT, " +
            "SYNC TEXT " +
            " ) ";

    //CollectSave Column names
    public static final String KEY_COL_SAVE_ID = "Col_ID";
    /**
     * Col_ID is the CollectSave key; getRunningCollect reads its characters 2 to 5 as the period
     * prefix and 9 to 10 as the running number.
     */
    public static final String KEY_COL_SAVE_DATE = "Col_Date";
    public static final String KEY_COL_SAVE_STORE_ID = "Col_StoreID";
    public static final String KEY_COL_SAVE_STORE_NAME = "Col_StoreName";
    public static final String KEY_COL_SAVE_STORE_ADDRESS = "Col_StoreAddress";
    public static final String KEY_COL_SAVE_STORE_TEL = "Col_StoreTel";
    public static final String KEY_COL_SAVE_REMARK = "Col_Remark";
    public static final String KEY_COL_SAVE_STATUS = "Col_Status";
    public static final String KEY_COL_SAVE_SQLITE_DATE_FORMAT = "SQLiteDateForm";
    /**
     * Holds 'YES' or 'NO'. getCollectSaveSync and getCollectSyncNoCount look for 'NO',
     * updateCollectAllSync writes 'YES', and addCollectSaveListToSQLite always writes 'YES'.
     */
    public static final String KEY_COL_SAVE_SYNC = "SYNC";

    /**
     * CollectSaveDetail
     */
    private static final String CREATE_COL_SAVE_D_TABLE = "CREATE TABLE CollectSaveDetail ( " +
            "Col_ID TEXT, " +
            "ItemCodeID TEXT, " +
            "ItemName TEXT, " +
            "Value TEXT, " +
            "QTY TEXT, " +
            "RealQTY TEXT, " +
            "UnitCode TEXT, " +
            "Type TEXT " +
            " ) ";

    //CollectSaveDetail Column names
    public static final String KEY_COL_SAVE_D_ID = "Col_ID";
    /**
     * Detail rows have no key and are tied to their CollectSave header only by Col_ID;
     * getCollectSaveSync fetches them with one extra query per header.
     */
    public static final String KEY_COL_SAVE_D_ITEMCODEID = "ItemCodeID";
    public static final String KEY_COL_SAVE_D_ITEMNAME = "ItemName";
    public static final String KEY_COL_SAVE_D_VALUES = "Value";
    public static final String KEY_COL_SAVE_D_QTY = "QTY";
    public static final String KEY_COL_SAVE_D_R_QTY = "RealQTY";
    public static final String KEY_COL_SAVE_D_UNITCODE = "UnitCode";
    public static final String KEY_COL_SAVE_D_TYPE = "Type";


    /**
     * Collect Get Values
     */
    private static final String CREATE_COL_GET_VALUES = "CREATE TABLE CollectGetValues(" +
            "Col_GetNo TEXT, " +
            "Col_GetName TEXT, " +
            "Col_GetGroup TEXT, " +
            "Col_GetValue TEXT, " +
            "Col_GetIsOpen TEXT " +
            ")";

    //Collect Get Values Columns names
    public static final String KEY_COL_GET_NO = "Col_GetNo";
    /**
     * CollectGetValues has no key column, so every addCollectGetValuesSQLite call appends its full
     * list even when identical rows are already stored.
     */
    public static final String KEY_COL_GET_NAME = "Col_GetName";
    public static final String KEY_COL_GET_GROUP = "Col_GetGroup";
    public static final String KEY_COL_GET_VALUES = "Col_GetValue";
    public static final String KEY_COL_GET_IS_OPEN = "Col_GetIsOpen";

    /**
     * Collect Change Values
     */
    private static final String CREATE_COL_CHANGE_VALUES = "CREATE TABLE CollectChangeValues(" +
            "Col_ChangeNo TEXT, " +
            "Col_ChangeItemCodeID TEXT, " +
            "Col_ChangeName TEXT, " +
            "Col_ChangeGroup TEXT, " +
            "Col_ChangeQty TEXT, " +
            "Col_ChangeUnit TEXT, " +
            "Col_ChangeValue TEXT, " +
            "Col_ChangeIsOpen TEXT " +
            ")";

    //Collect Change Values Columns names
    public static final String KEY_COL_CHANGE_NO = "Col_ChangeNo";
    /**
     * Same keyless shape as CollectGetValues, with item code, quantity and unit per row; repeated
     * loads append rather than replace.
     */
    public static final String KEY_COL_CHANGE_ITEMCODEID = "Col_ChangeItemCodeID";
    public static final String KEY_COL_CHANGE_NAME = "Col_ChangeName";
    public static final String KEY_COL_CHANGE_GROUP = "Col_ChangeGroup";
    public static final String KEY_COL_CHANGE_QTY = "Col_ChangeQty";
    public static final String KEY_COL_CHANGE_UNIT = "Col_ChangeUnit";
    public static final String KEY_COL_CHANGE_VALUES = "Col_ChangeValue";
    public static final String KEY_COL_CHANGE_IS_OPEN = "Col_ChangeIsOpen";

    // Give Header
    private static final String CREATE_GIVE_H = "CREATE TABLE GiveHeader(" +
            "GIVE_HEAD_ID TEXT, " +
            "GIVE_HEAD_DESC TEXT, " +
            "GIVE_HEAD_COL TEXT, " +
            "GIVE_HEAD_COL_TYPE TEXT, " +
            "GIVE_PRODUCT_TYPE TEXT " +
            ")";

    // Give Header Column names
    public static final String KEY_GIVE_H_ID = "GIVE_HEAD_ID";
    /**
     * getGiveColName returns this description for the first GiveHeader row whose GIVE_HEAD_ID
     * matches, or "-" when none does.
     */
    public static final String KEY_GIVE_H_DESC = "GIVE_HEAD_DESC";
    public static final String KEY_GIVE_H_COL = "GIVE_HEAD_COL";
    public static final String KEY_GIVE_H_COL_TYPE = "GIVE_HEAD_COL_TYPE";
    public static final String KEY_GIVE_H_PRODUCT_TYPE = "GIVE_PRODUCT_TYPE";

    // Give Save
    private static final String CREATE_GIVE_S = "CREATE TABLE GiveSave(" +
            "GIVE_ID TEXT, " +
            "GIVE_DATE TEXT, " +
            "GIVE_HEAD_ID TEXT, " +
            "GIVE_STATUS TEXT, " +
            "GIVE_AREA TEXT, " +
            "GIVE_SYNC TEXT " +
            ")";

    // Give Save Column names
    public static final String KEY_GIVE_S_ID = "GIVE_ID";
    /**
     * GIVE_DATE is compared as text by getAllGiveSave's BETWEEN, so the stored format decides
     * which rows fall inside a requested range.
     */
    public static final String KEY_GIVE_S_DATE = "GIVE_DATE";
    public static final String KEY_GIVE_S_HEAD_ID = "GIVE_HEAD_ID";
    public static final String KEY_GIVE_S_STATUS = "GIVE_STATUS";
    public static final String KEY_GIVE_S_AREA = "GIVE_AREA";
    /**
     * 'NO' marks a give record still to send; getGiveSaveSyncOut and getGiveSaveSyncNoCount filter
     * on it and updateGiveSaveAllSync writes 'YES'.
     */
    public static final String KEY_GIVE_S_SYNC = "GIVE_SYNC";

    // Give Save Header
    private static final String CREATE_GIVE_SH = "CREATE TABLE GiveSaveHeader(" +
            "GIVE_ID TEXT, " +
            "GIVE_HEAD_SEQ TEXT, " +
            "GIVE_HEAD_COL TEXT, " +
            "GIVE_HEAD_COL_DESC TEXT " +
            ")";

    // Give Save Header Column Names
    public static final String KEY_GIVE_SH_ID = "GIVE_ID";
    public static final String KEY_GIVE_SH_HEAD_SEQ = "GIVE_HEAD_SEQ";
    /**
     * GiveOrderCancel appends its cancel reason only to the header row whose GIVE_HEAD_COL equals
     * one fixed Thai label.
     */
    public static final String KEY_GIVE_SH_HEAD_COL = "GIVE_HEAD_COL";
    public static final String KEY_GIVE_SH_HEAD_COL_DESC = "GIVE_HEAD_COL_DESC";

    // Give Save Detail
    private static final String CREATE_GIVE_SD = "CREATE TABLE GiveSaveDetail(" +
            "GIVE_ID TEXT, " +
            "GIVE_SEQ TEXT, " +
            "GIVE_ITEMCODEID TEXT, " +
            "GIVE_QTY TEXT, " +
            "GIVE_UNITCODE TEXT, " +
            "GIVE_PRICE TEXT " +
            ")";

    // Give Save Detail Column Names
    public static final String KEY_GIVE_SD_ID = "GIVE_ID";
    /**
     * GiveSaveDetail rows link to GiveSave only through GIVE_ID; no constraint ties them, so
     * deleting a header leaves its details behind.
     */
    public static final String KEY_GIVE_SD_SEQ = "GIVE_SEQ";
    public static final String KEY_GIVE_SD_ITEMCODEID = "GIVE_ITEMCODEID";
    public static final String KEY_GIVE_SD_QTY = "GIVE_QTY";
    public static final String KEY_GIVE_SD_UNITCODE = "GIVE_UNITCODE";
    public static final String KEY_GIVE_SD_PRICE = "GIVE_PRICE";

    /**
     * Order
     */
    private static final String CREATE_ORDER_TABLE = "CREATE TABLE Orders(" +
            "ORDER_ID TEXT, " +
            "ORDER_DATE TEXT, " +
            "ORDER_PRICE TEXT, " +
            "DISCOUNT TEXT, " +
            "CUS_CODE TEXT, " +
            "CUS_NAME TEXT, " +
            "CUS_DISTRICT TEXT, " +
            "CUS_PROVINCE TEXT, " +
            "CUS_POSTCODE TEXT, " +
            "SALECODE TEXT, " +
            "AREA TEXT, " +
            "ORDER_COMMENT TEXT, " +
            "ORDER_STATUS TEXT, " +
            "ORDER_VAT TEXT, " +
            "SYNC TEXT " +
            ")";

    //Order Column names
    public static final String KEY_OR_ORDER_ID = "ORDER_ID";
    /**
     * ORDER_DATE is compared with BETWEEN and sorted in getOrderSearch, both as text, so stored
     * dates need a format whose text order follows time order.
     */
    public static final String KEY_OR_ORDER_DATE = "ORDER_DATE";
    public static final String KEY_OR_ORDER_PRICE = "ORDER_PRICE";
    public static final String KEY_OR_DISCOUNT = "DISCOUNT";
    public static final String KEY_OR_CUS_CODE = "CUS_CODE";
    public static final String KEY_OR_CUS_NAME = "CUS_NAME";
    public static final String KEY_OR_CUS_DISTRICT = "CUS_DISTRICT";
    public static final String KEY_OR_CUS_PROVINCE = "CUS_PROVINCE";
    public static final String KEY_OR_CUS_POSTCODE = "CUS_POSTCODE";
    public static final String KEY_OR_SALECODE = "SALECODE";
    public static final String KEY_OR_AREA = "AREA";
    public static final String KEY_OR_ORDER_COMMENT = "ORDER_COMMENT";
    /**
     * Status text: CancelOrder sets 'Order Cancel', updateOrderAllSync stores whatever the caller
     * passes, and getOrderSyncOut sends 'New Order' as 'Order Complete' without changing the row.
     */
    public static final String KEY_OR_ORDER_STATUS = "ORDER_STATUS";
    public static final String KEY_OR_ORDER_VAT = "ORDER_VAT";
    /**
     * 'NO' marks an order still to send; getOrderNoSyncCount and getOrderSyncOut filter on it and
     * updateOrderAllSync sets 'YES'.
     */
    public static final String KEY_OR_SYNC = "SYNC";

    private static final String CREATE_ORDER_D_TABLE = "CREATE TABLE OrderDetail(" +
            "ORDER_ID TEXT, " +
            "SEQ TEXT, " +
            "ITEMCODE_ID TEXT, " +
            "PRODUCT_NAME TEXT, " +
            "QTY TEXT, " +
            "R_QTY TEXT, " +
            "UNIT_CODE TEXT, " +
            "UNIT_NAME TEXT, " +
            "PRODUCT_PRICE TEXT, " +
            "VALUE TEXT, " +
            "DISCOUNT TEXT, " +
            "TYPE TEXT " +
            ")";

    // Order Detail Column names
    public static final String KEY_OR_D_ORDER_ID = "ORDER_ID";
    public static final String KEY_OR_D_SEQ = "SEQ";
    public static final String KEY_OR_D_ITEMCODE_ID = "ITEMCODE_ID";
    public static final String KEY_OR_D_PRODUCT_NAME = "PRODUCT_NAME";
    public static final String KEY_OR_D_QTY = "QTY";
    public static final String KEY_OR_D_R_QTY = "R_QTY";
    public static final String KEY_OR_D_UNIT_CODE = "UNIT_CODE";
    public static final String KEY_OR_D_UNIT_NAME = "UNIT_NAME";
    public static final String KEY_OR_D_PRODUCT_PRICE = "PRODUCT_PRICE";
    public static final String KEY_OR_D_VALUE = "VALUE";
    public static final String KEY_OR_D_DISCOUNT = "DISCOUNT";
    /**
     * getOrderDetailByID filters on an exact TYPE, so each call returns only one kind of line for
     * the order.
     */
    public static final String KEY_OR_D_TYPE = "TYPE";


    /**
     * Withdraws Destination
     */
    private static final String CREATE_WD_DES_TABLE = "CREATE TABLE WithdrawsDestination(" +
            "Des_NO TEXT, " +
            "Des_Name TEXT, " +
            "Des_Date TEXT " +
            ")";

    //Withdraws Destination Columns names
    public static final String KEY_WD_DES_NO = "Des_NO";
    /**
     * getWithdrawsDestinationDesc returns distinct names ordered by Des_NO, which is TEXT, so '10'
     * sorts before '9'.
     */
    public static final String KEY_WD_DES_NAME = "Des_Name";
    public static final String KEY_WD_DES_DATE = "Des_Date";

    /**
     * Withdraws
     */
    private static final String CREATE_WD_TABLE = "CREATE TABLE Withdraws(" +
            "WD_Date TEXT, " +
            "WD_NO TEXT PRIMARY KEY NOT NULL, " +
            "WD_DeliveryDate TEXT, " +
            "WD_Destination TEXT, " +
            "WD_Remark TEXT, " +
            "WD_Status TEXT, " +
            "AREA TEXT, " +
            "SaleCode TEXT, " +
            "SQLiteDateForm TEXT " +
            ")";

    //Withdraws Columns names
    public static final String KEY_WD_DATE = "WD_Date";
    public static final String KEY_WD_DELIVERY_DATE = "WD_DeliveryDate";
    public static final String KEY_WD_DESTINATION = "WD_Destination";
    public static final String KEY_WD_AREA = "AREA";

    /**
     * Withdraws Detail
     */
    private static final String CREATE_WD_DETAIL_TABLE = "CREATE TABLE WithdrawsDetail(" +
            "WD_NO TEXT, " +
            "SEQ TEXT, " +
            "ItemCodeID TEXT, " +
            "QTY TEXT, " +
            "Real_QTY TEXT, " +
            "UnitCode TEXT, " +
            "Req_QTY TEXT " +
            ")";

    //Withdraws Detail Columns names
    public static final String KEY_WD_DETAIL_WD_NO = "WD_NO";
    /**
     * Detail rows join to Withdraws by WD_NO. getWithdrawsSyncOut reads them with SELECT * by
     * position, so the column order onCreate gives this table must stay fixed.
     */
    public static final String KEY_WD_DETAIL_SEQ = "SEQ";
    public static final String KEY_WD_DETAIL_ITEMCODE_ID = "ItemCodeID";
    public static final String KEY_WD_DETAIL_QTY = "QTY";
    public static final String KEY_WD_DETAIL_REAL_QTY = "Real_QTY";
    public static final String KEY_WD_DETAIL_UNIT_CODE = "UnitCode";
    public static final String KEY_WD_DETAIL_REQ_QTY = "Req_QTY";

    /**
     * Unit
     */
    private static final String CREATE_UNIT_TABLE = "CREATE TABLE Unit(" +
            "UNIT_CODE TEXT PRIMARY KEY NOT NULL," +
            "UNIT_NAME TEXT NOT NULL" +
            ")";

    //Unit Columns names
    public static final String KEY_UNIT_CODE = "UNIT_CODE";
    /**
     * UNIT_CODE is the Unit key, so reloading a code replaces its row; getUnitName maps code to
     * name and getUnitCode maps name back to code.
     */
    public static final String KEY_UNIT_NAME = "UNIT_NAME";

    /**
     * Money Transfer
     */
    private static final String CREATE_MT_TABLE = "CREATE TABLE MoneyTransfer(" +
            "MT_Date TEXT PRIMARY KEY NOT NULL," +
            "MT_Status TEXT" +
            ")";

    //MoneyTransfer Columns names
    public static final String KEY_MT_DATE = "MT_Date";
    /**
     * MT_Date is the key, so the table holds one status per date and getMoneyTransferSyncOut
     * returns at most one row.
     */
    public static final String KEY_MT_STATUS = "MT_Status";

    /**
     * ExOrder
     */
    private static final String CREATE_EX_ORDER_TABLE = "CREATE TABLE ExOrder(" +
            "ExType TEXT," +
            "ExNO TEXT PRIMARY KEY NOT NULL," +
            "ExDate TEXT," +
            "StoreID TEXT," +
            "StoreName TEXT," +
            "StoreAddress TEXT," +
            "StoreTel TEXT," +
            "GiveType TEXT," +
            "Remark TEXT," +
            "SaleCode TEXT," +
            "PriceDifference TEXT," +
            "SQLiteDateForm TEXT, " +
            "Sync TEXT, " +
            "CN_NO TEXT " +
            ")";

    public static final String KEY_EX_ORDER_EXTYPE = "ExType";
    /**
     * ExNO is the ExOrder key. getRunningOrderID matches its characters 1 to 4 and reads 10 to 13,
     * and getCountGive_ExDateFromGiveOrder matches characters 3 to 6.
     */
    public static final String KEY_EX_ORDER_EXNO = "ExNO";
    public static final String KEY_EX_ORDER_EXDATE = "ExDate";
    public static final String KEY_EX_ORDER_STORE_ID = "StoreID";
    public static final String KEY_EX_ORDER_STORE_NAME = "StoreName";
    public static final String KEY_EX_ORDER_STORE_ADDRESS = "StoreAddress";
    public static final String KEY_EX_ORDER_STORE_TEL = "StoreTel";
    /**
     * changeAllExOrderBetweenDate leaves out rows whose GiveType is '99' or NULL;
     * updateCancelExOrder overwrites this column with the value it is given.
     */
    public static final String KEY_EX_ORDER_GIVE_TYPE = "GiveType";
    public static final String KEY_EX_ORDER_REMARK = "Remark";
    public static final String KEY_EX_ORDER_SALECODE = "SaleCode";
    public static final String KEY_EX_ORDER_PRICE_DIFFERENCE = "PriceDifference";
    /**
     * changeAllExOrderBetweenDate filters with BETWEEN and sorts on this column as text, so values
     * must be written in a form whose text order follows time order.
     */
    public static final String KEY_EX_ORDER_SQLITE_DATEFORM = "SQLiteDateForm";
    /**
     * Holds 'No' or 'Yes' in mixed case, unlike the 'NO'/'YES' of the other tables.
     * getAllExOrderSync and getExOrderSyncNoCount compare with 'No', and SQLite's '=' on text is
     * case-sensitive.
     */
    public static final String KEY_EX_ORDER_SYNC =  "Sync";
    /**
     * getRunningCN_NO matches the first four characters of CN_NO and reads characters 10 to 13 as
     * its running number.
     */
    public static final String KEY_EX_ORDER_CN_NO = "CN_NO";

    /**
     * ExDetail
     */
    private static final String CREATE_EX_DETAIL_TABLE = "CREATE TABLE ExDetail(" +
            "Seq TEXT," +
            "ExNO TEXT," +
            "ItemCodeID TEXT," +
            "Qty TEXT," +
            "RealQty TEXT," +
            "UnitCode TEXT," +
            "Product_Status TEXT, " +
            "LOT TEXT " +
            ")";

    //ExDetail Column names
    public static final String KEY_EX_DETAIL_SEQ = "Seq";
    /**
     * ExDetail has no key; its rows tie to ExOrder only through ExNO, and addExDetailToSQLite
     * appends one per call.
     */
    public static final String KEY_EX_DETAIL_EXNO = "ExNO";
    public static final String KEY_EX_DETAIL_ITEMCODEID = "ItemCodeID";
    public static final String KEY_EX_DETAIL_QTY = "Qty";
    public static final String KEY_EX_DETAIL_REAL_QTY = "RealQty";
    public static final String KEY_EX_DETAIL_UNITCODE = "UnitCode";
    /**
     * Values '0' to '3' choose the log label in addExDetailToSQLite. Rows with '2' are the ones
     * ExDetailJoinProductChange returns and ExDetailJoinProductGet leaves out.
     */
    public static final String KEY_EX_DETAIL_STATUS = "Product_Status";
    public static final String KEY_EX_DETAIL_LOT = "LOT";

    /**
     * GiveType
     */
    private static final String CREATE_GIVE_TYPE_TABLE = "CREATE TABLE GiveType(" +
            "TypeID TEXT PRIMARY KEY NOT NULL," +
            "TypeName TEXT" +
            ")";

    //GiveType Column names
    public static final String KEY_GIVE_TYPE_ID = "TypeID";
    public static final String KEY_GIVE_TYPE_NAME = "TypeName";

    /**
     * TF Type
     */
    private static final String CREATE_TF_TYPE_TABLE = "CREATE TABLE Transfer_Type(" +
            "TF_Type TEXT PRIMARY KEY NOT NULL, " +
            "TF_TypeDetail TEXT, " +
            "TF_TypeClass TEXT " +
            ")";

    //TF Type Column names
    public static final String KEY_TF_TYPE_ID = "TF_Type";
    public static final String KEY_TF_TYPE_DETAIL = "TF_TypeDetail";
    public static final String KEY_TF_TYPE_CLASS = "TF_TypeClass";

    private static final String CREATE_TF_STATUS_TABLE = "CREATE TABLE Transfer_Status(" +
            "TF_StatusID TEXT PRIMARY KEY NOT NULL, " +
            "TF_Status TEXT " +
            ")";

    //TF Status Column names
    public static final String KEY_TF_STATUS_ID = "TF_StatusID";
    /**
     * TF_StatusID is the key, so addTransferStatusToSQLite replaces a status that is loaded again
     * rather than adding a second row.
     */
    public static final String KEY_TF_STATUS_DETAIL = "TF_Status";

    /**
     * Province and District table
     */
    private static final String CREATE_PROVINCE_DISTRICT_TABLE = "CREATE TABLE ProvinceDistrict(" +
            "ProvinceID TEXT PRIMARY KEY NOT NULL, " +
            "ProvinceName TEXT," +
            "DistrictFullString TEXT, " +
            "PostCode TEXT " +
            ")";

    //Province and Districts Columns Names
    public static final String KEY_PROVINCE_ID = "ProvinceID";
    public static final String KEY_PROVINCE_NAME = "ProvinceName";
    /**
     * One text column per province; getDistrictByProvinceName returns it whole and unsplit.
     */
    public static final String KEY_PROVINCE_DISTRICTS = "DistrictFullString";
    public static final String KEY_PROVINCE_POSTCODE = "PostCode";

    /**
     * LOG TABLE
     */
    private static final String CREATE_LOG_TABLE = "CREATE TABLE Log(" +
            "ItemCodeID TEXT, " +
            "Qty TEXT, " +
            "PageProcess TEXT, " +
            "DateProcess TEXT, " +
            "OrderId TEXT " +
            ")";

    //Columns names
    public static final String KEY_LOG_ITEMCODEID = "ItemCodeID";
    public static final String KEY_LOG_QTY = "Qty";
    /**
     * Names the action, such as the Ex_ labels written by addExDetailToSQLite; CancelLog prefixes
     * 'Cancel ' to it.
     */
    public static final String KEY_LOG_PAGE = "PageProcess";
    public static final String KEY_LOG_DATE = "DateProcess";
    /**
     * Holds whichever document number the entry belongs to: CancelLog is called with order
     * numbers, withdrawal numbers and exchange numbers, all matched against this column.
     */
    public static final String KEY_LOG_ORDER_ID = "OrderId";

    /**
     * STOCK TABLE
     */
    private static final String CREATE_STOCK_TABLE = "CREATE TABLE Stock(" +
            "TRIP_DATE TEXT, " +
            "ITEMCODE_ID TEXT, " +
            "TOTAL TEXT, " +
            "REMAIN TEXT " +
            ")";

    //Columns names
    public static final String KEY_STK_TRIP_DATE = "TRIP_DATE";
    /**
     * Stock has no key, so one item can have several rows; single-value lookups then read
     * whichever row comes first, and the UPDATE methods change all rows of the item.
     */
    public static final String KEY_STK_ITEMCODE_ID = "ITEMCODE_ID";
    public static final String KEY_STK_TOTAL = "TOTAL";
    /**
     * REMAIN is TEXT. Some queries CAST it before comparing; others compare it with 0 directly,
     * which SQLite does as text against '0'.
     */
    public static final String KEY_STK_REMAIN = "REMAIN";


    /**
     * WD_NO is the Withdraws key; getRunningWD_NO matches characters 2 to 5 and reads characters 9
     * to 10 as the running number.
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
    /**
     * The shared helper; getInstance fills it on first use and returns the same object afterwards.
     */
    public static SQLiteDatabaseHandler sqLiteDatabaseHandlerInstance;
    /**
     * Day/month/year pattern. CancelLog and InsertLog2 build their own yyyy-MM-dd HH:mm:ss
     * formatters rather than using this one.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * The literals match DATABASE_NAME and DATABASE_VERSION. Raising the version passed here makes
     * SQLiteOpenHelper run onUpgrade, which discards every local row.
     */
    public SQLiteDatabaseHandler(Context context) {
        super(context, "FPlusPCDatabase", null, 1);
    }

    /**
     * Runs once when the file is first created. Every column is TEXT, and only Products,
     * ProvinceDistrict, Transfer_Type, Transfer_Status, Withdraws, Unit, CollectSave, ExOrder,
     * GiveType and MoneyTransfer have a primary key; only in those tables does CONFLICT_REPLACE
     * overwrite instead of append.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // ItemCodeID as PRIMARY KEY NOT NULL makes addProductListToSQLite an upsert: loading a
        // product again replaces all fifteen columns of its row.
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
        // ProvinceID is the key, so each province has one row and its districts live in the single
        // DistrictFullString column.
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
        // Stock has no key; stockPlusRemain counts existing rows for an item before choosing
        // between UPDATE and INSERT.
        String CREATE_TABLE_STOCK = "CREATE TABLE " + TABLE_STOCK + "("
                + "TRIP_DATE TEXT, ITEMCODE_ID TEXT, "
                + "TOTAL TEXT, REMAIN TEXT " + ")";
        db.execSQL(CREATE_TABLE_STOCK);
        // Log has no key, so InsertLog, InsertLog2 and repeated loads all append; CancelLog
        // rewrites rows in place by OrderId.
        String CREATE_TABLE_LOG = "CREATE TABLE " + TABLE_LOG + "("
                + "ItemCodeID TEXT, Qty TEXT, PageProcess TEXT, "
                + "DateProcess TEXT, OrderId TEXT " + ")";
        db.execSQL(CREATE_TABLE_LOG);
        // Orders has no key, so reloading an order list adds second copies of the same ORDER_ID,
        // and searches then return both.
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
        // Built from the KEY_WD_ constants, so renaming one of them changes the column here but
        // not the literal column names used in other queries of this class.
        String CREATE_TABLE_WITHDRAWS = "CREATE TABLE " + TABLE_WITHDRAWS + "("
                + "WD_Date TEXT, " + KEY_WD_NO + " TEXT PRIMARY KEY NOT NULL, "
                + "WD_DeliveryDate TEXT, WD_Destination TEXT, "
                + KEY_WD_REMARK + " TEXT, " + KEY_WD_STATUS + " TEXT, "
                + "AREA TEXT, " + KEY_WD_SALECODE + " TEXT, "
                + KEY_WD_SQLITE_DATE_FORM + " TEXT " + ")";
        db.execSQL(CREATE_TABLE_WITHDRAWS);
        // The KEY_WD_NO column here is what getOneWithdrawsDetail, getWD_DetailSyncStock and
        // getWithdrawsSyncOut match a withdrawal's lines on.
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
        // UNIT_NAME NOT NULL rejects a unit without a name; addUnitToSQLite trims both fields
        // before insert, so a null name already fails in Java.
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
        // Col_ID as key lets a collect record be replaced whole by addCollectSaveListToSQLite when
        // it is loaded again.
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
        // Column order here is relied on by changeAllExOrderBetweenDate and getAllExOrder, which
        // read SELECT * results by position 0 to 13.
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
        // Keyless; Product_Status and LOT are per line, and the join queries pick lines by
        // Product_Status.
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
        String CREATE_TABLE_MT = "CREATE TABLE " + TABLE_MT + "("
                + "MT_Date TEXT PRIMARY KEY NOT NULL,"
                + "MT_Status TEXT" + ")";
        db.execSQL(CREATE_TABLE_MT);
        // SKU has no key; GroupSEQ and SEQ are TEXT like every other column, so any sort on them
        // is textual unless cast.
        String CREATE_TABLE_SKU = "CREATE TABLE " + TABLE_SKU + "("
                + "GroupID TEXT, "
                + "GroupName TEXT, "
                + "ItemCodeID TEXT, "
                + "SEQ TEXT, "
                + "GroupSEQ TEXT)";
        db.execSQL(CREATE_TABLE_SKU);
    }

    /**
     * Any version increase drops every table, with all unsynced orders and records, then recreates
     * the empty schema through onCreate; there is no data migration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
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
        // onCreate issues plain CREATE TABLE, so a table added there but missing from this drop
        // list makes the upgrade fail because it still exists.
        this.onCreate(db);
    }

    /* Withdraw Table */
    public void deleteWithDrawsData() {
        // Clears withdrawal headers and their detail lines together, so no detail row is left
        // pointing at a removed WD_NO.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WITHDRAWS, null, null);
        db.delete(TABLE_WITHDRAWS_DETAIL, null, null);
        db.close();
    }

    /* Delete All Data */
    public void deleteAllData() {
        // Empties every table onCreate makes but keeps the tables themselves, so the database
        // stays usable without recreation. Each delete runs on its own; there is no surrounding
        // transaction.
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
        // Created lazily on the first call; later calls ignore their context and return the same
        // helper. The application context is stored so an Activity passed in is not held by this
        // static field.
        if (sqLiteDatabaseHandlerInstance == null) {
            sqLiteDatabaseHandlerInstance = new SQLiteDatabaseHandler(context.getApplicationContext());
        }
        return sqLiteDatabaseHandlerInstance;
    }

    /**
     * Maps by column name, so the cursor may list columns in any order but must contain all
     * fifteen; a missing one makes getColumnIndex return -1 and getString then throws.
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
        product.setProductUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
        product.setProductUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
        product.setSellPrice(cursor.getString(cursor.getColumnIndex("SellPrice")));
        product.setFlavorID(cursor.getString(cursor.getColumnIndex("FlavorID")));
        product.setIS_OPEN(cursor.getString(cursor.getColumnIndex("IS_OPEN")));
        return product;
    }

    /**
     * Maps the seven Promotion columns by name; the ITEM_NAME column that getPromotionByGroup adds
     * through a subquery is not read here.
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

    /**
     * Maps all four Stock columns by name; REMAIN stays text in the Stock object.
     */
    private Stock buildStockFromCursor(Cursor cursor) {
        Stock stock = new Stock();
        stock.setTRIP_DATE(cursor.getString(cursor.getColumnIndex("TRIP_DATE")));
        stock.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
        stock.setTOTAL(cursor.getString(cursor.getColumnIndex("TOTAL")));
        stock.setREMAIN(cursor.getString(cursor.getColumnIndex("REMAIN")));
        return stock;
    }

    /**
     * Reads the fifteen Orders columns by name; getOrderSearch selects exactly those columns so
     * every lookup resolves.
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

    /**
     * Reads all twelve OrderDetail columns by name, matching the select list in
     * getOrderDetailByID.
     */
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

    /**
     * Mixes KEY_WD_ constants and literal names; both resolve to the same Withdraws columns, so
     * the cursor must carry all nine, as SELECT * in getOneWithdraws does.
     */
    private Withdraws buildWithdrawsFromCursor(Cursor cursor) {
        Withdraws withdraws = new Withdraws();
        withdraws.setWD_Date(cursor.getString(cursor.getColumnIndex("WD_Date")));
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



    //Table - Withdraws Detail
    public Withdraws_Detail buildWithdrawsDetailFromCursor(Cursor cursor)
    {
        // Public unlike the other builders; reads all seven detail columns by name, so the query
        // must select each of them, as getOneWithdrawsDetail does.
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
        // Maps the two Unit columns by name.
        Unit unit = new Unit();
        unit.setUNIT_CODE(cursor.getString(cursor.getColumnIndex("UNIT_CODE")));
        unit.setUNIT_NAME(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));

        return unit;
    }

    //Table - CollectGetValues
    private CollectGetValues buildCollectGetValuesFromCursor(Cursor cursor){
        // Maps the five CollectGetValues columns by name.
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
        // Maps the eight CollectChangeValues columns by name.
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
        // Maps the ten CollectSave columns by name, including the SYNC flag.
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
        collectSave.setSYNC(cursor.getString(cursor.getColumnIndex("SYNC")));

        return collectSave;
    }

    //Table - CollectSaveDetail
    private CollectSaveDetail buildCollectSaveDetailFromCursor(Cursor cursor){
        // Maps the eight CollectSaveDetail columns by name.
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


    /**
     * Inserts one row per Product without trimming. ItemCodeID is the key, so a repeated item
     * replaces its stored row. Inserts run one by one outside a transaction, so an exception
     * midway keeps the rows already written.
     */
    public void addProductListToSQLite(List<Product> ProductList) {

        SQLiteDatabase db = this.getWritableDatabase();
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

        db.close();


    }

    /**
     * Trims every field before storing, so no getter may return null or a NullPointerException
     * stops the load partway; ProvinceID is the key, so a repeated province replaces its row.
     */
    public void addProvinceDistrictToSQLite(List<ProvinceDistrict> ProvinceDistrictList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (ProvinceDistrict PDListToSQL : ProvinceDistrictList) {
            ContentValues values = new ContentValues();
            values.put("ProvinceID", PDListToSQL.getProvinceID().trim());
            values.put("ProvinceName", PDListToSQL.getProvinceName().trim());
            values.put("DistrictFullString", PDListToSQL.getDistrictFullString().trim());
            values.put("PostCode", PDListToSQL.getPostCode().trim());

            // Inserting Row
            db.insertWithOnConflict("ProvinceDistrict", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Trims each of the seven fields, so none may be null. Promotion has no key, so
     * CONFLICT_REPLACE never triggers and every call appends the whole list.
     */
    public void addPromotionToSQLite(List<Promotion> PromotionList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Promotion PromotionListToSQLite : PromotionList) {
            ContentValues values = new ContentValues();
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

    /**
     * Trims every field, so none may be null. Stock is keyless, so a reload without clearing
     * leaves two rows per item, and getStockRemain then reads whichever comes first.
     */
    public void addStockToSQLite(List<Stock> StockList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Stock StockListToSQLite : StockList) {
            ContentValues values = new ContentValues();
            values.put("TRIP_DATE", StockListToSQLite.getTRIP_DATE().trim());
            values.put("ITEMCODE_ID", StockListToSQLite.getITEMCODE_ID().trim());
            values.put("TOTAL", StockListToSQLite.getTOTAL().trim());
            values.put("REMAIN", StockListToSQLite.getREMAIN().trim());

            // Inserting Row
            db.insertWithOnConflict("Stock", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Bulk counterpart of InsertLog2 for ready-made LogOrder entries; all five fields are trimmed
     * and must be non-null, and each entry is appended because Log has no key.
     */
    public void InsertLog(List<LogOrder> LogList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (LogOrder LogListToSQL : LogList) {
            ContentValues values = new ContentValues();
            values.put("ItemCodeID", LogListToSQL.getItemCodeID().trim());
            values.put("Qty", LogListToSQL.getQty().trim());
            values.put("PageProcess", LogListToSQL.getPageProcess().trim());
            values.put("DateProcess", LogListToSQL.getDateProcess().trim());
            values.put("OrderId", LogListToSQL.getOrderID().trim());


            // CONFLICT_REPLACE has no effect on the keyless Log table; each call adds a row.
            db.insertWithOnConflict("Log", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();

    }

    /**
     * Trims all fifteen fields, so every one must be non-null, including SYNC. Orders is keyless,
     * so an order loaded twice appears twice.
     */
    public void addOrderToSQLite(List<Order> OrderList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Order OrderListToSQL : OrderList) {
            ContentValues values = new ContentValues();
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

    /**
     * Trims all twelve fields before insert; lines accumulate because OrderDetail has no key.
     */
    public void addOrderDetailToSQLite(List<OrderDetail> OrderDetailList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (OrderDetail OrderDetailListToSQL : OrderDetailList) {
            ContentValues values = new ContentValues();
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

    /**
     * Stores SQLiteDateForm exactly as supplied, whereas getWithdrawsToSQLite derives it from
     * WD_Date. WD_NO is the key, so a reloaded number replaces its row.
     */
    public void addWithdrawsToSQLite(List<Withdraws> WithdrawsList) {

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
            values.put("SQLiteDateForm", WithdrawsListToSQL.getSQLiteDateForm());

            // Inserting Row
            db.insertWithOnConflict("Withdraws", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Writes rows like addWithdrawsToSQLite, except that SQLiteDateForm is rebuilt from WD_Date
     * instead of being copied from the object.
     */
    public void getWithdrawsToSQLite(List<Withdraws> WithdrawsList) {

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
            // split(" ") puts the time in split[1], so a WD_Date without a space throws
            // ArrayIndexOutOfBoundsException, and anything after a second space is dropped.
            String[] split = wdDate.split(" ");
            String[] splitHead = split[0].split("/");

            // parseInt turns month and day into numbers so %02d can pad them; a non-numeric part
            // throws NumberFormatException and ends the load.
            int newMonth = Integer.parseInt(splitHead[0]);
            int newDate = Integer.parseInt(splitHead[1]);

            // Example: date part 3/7/Y with time t becomes Y-03-07 t. The zero padding makes the
            // text sort in calendar order for equal-width years.
            values.put("SQLiteDateForm", splitHead[2] + "-" + String.format("%02d", newMonth) + "-" + String.format("%02d", newDate) + " " + split[1]);

            // Inserting Row
            db.insertWithOnConflict("Withdraws", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Copies the seven detail fields without trimming; WithdrawsDetail has no key, so lines
     * accumulate on repeated loads.
     */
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
            values.put("Req_QTY", WithdrawsDetailListToSQL.getReq_QTY());
            // Inserting Row
            db.insertWithOnConflict("WithdrawsDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Three fields per destination; the table is keyless, so a second load duplicates every
     * destination name (getWithdrawsDestinationDesc removes these with DISTINCT).
     */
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

    /**
     * Both fields are trimmed, so neither may be null; UNIT_CODE is the key, so each code keeps
     * one row.
     */
    public void addUnitToSQLite(List<Unit> unitList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (Unit UnitListToSQL : unitList) {
            ContentValues values = new ContentValues();
            values.put("UNIT_CODE", UnitListToSQL.getUNIT_CODE().trim());
            values.put("UNIT_NAME", UnitListToSQL.getUNIT_NAME().trim());

            // Inserting Row
            db.insertWithOnConflict("Unit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Trims both fields; TF_StatusID is the key, so a status loaded again replaces its earlier
     * row.
     */
    public void addTransferStatusToSQLite(List<TransferStatus> TFStatusList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (TransferStatus TFStatusListToSQL : TFStatusList) {
            ContentValues values = new ContentValues();
            values.put("TF_StatusID", TFStatusListToSQL.getTf_statusID().trim());
            values.put("TF_Status", TFStatusListToSQL.getTf_status().trim());

            db.insertWithOnConflict("Transfer_Status", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();


    }

    /**
     * Col_ID is the key, so a record loaded again replaces the stored one, including its SYNC
     * value.
     */
    public void addCollectSaveListToSQLite(List<CollectSave> collectSaveList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSaveListToSQLite : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSaveListToSQLite.getCol_ID());
            values.put("Col_Date", collectSaveListToSQLite.getCol_Date());
            values.put("Col_StoreID", collectSaveListToSQLite.getCol_StoreID());
            values.put("Col_StoreName", collectSaveListToSQLite.getCol_StoreName());
            values.put("Col_StoreAddress", collectSaveListToSQLite.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSaveListToSQLite.getCol_StoreTel());
            values.put("Col_Remark", collectSaveListToSQLite.getCol_Remark());
            values.put("Col_Status", collectSaveListToSQLite.getCol_Status());
            values.put("SQLiteDateForm", collectSaveListToSQLite.getSQLiteDateForm());
            // Forced to 'YES' whatever the object holds, so rows loaded here do not appear in
            // getCollectSaveSync or getCollectSyncNoCount while they keep that value.
            values.put("SYNC", "YES");
            // Inserting Row
            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    /**
     * Appends every line; CollectSaveDetail has no key, so reloading a record's details duplicates
     * them.
     */
    public void addCollectSaveDetailListToSQLite(List<CollectSaveDetail> collectSaveDetailList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSaveDetail collectSaveDetailListToSQLite : collectSaveDetailList) {
            ContentValues values = new ContentValues();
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

    /**
     * Copies the five fields as they are, without trimming; rows accumulate because the table has
     * no key.
     */
    public void addCollectGetValuesSQLite(List<CollectGetValues> collectGetValuesList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectGetValues collectGetValuesListToSQLite : collectGetValuesList) {
            ContentValues values = new ContentValues();
            values.put("Col_GetNo", collectGetValuesListToSQLite.getCol_GetNo());
            values.put("Col_GetName", collectGetValuesListToSQLite.getCol_GetName());
            values.put("Col_GetGroup", collectGetValuesListToSQLite.getCol_GetGroup());
            values.put("Col_GetValue", collectGetValuesListToSQLite.getCol_GetValue());
            values.put("Col_GetIsOpen", collectGetValuesListToSQLite.getCol_GetIsOpen());

            db.insertWithOnConflict("CollectGetValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }

    /**
     * Copies the eight fields as they are; rows accumulate because the table has no key.
     */
    public void addCollectChangeValuesSQLite(List<CollectChangeValues> collectChangeValuesList) {

        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectChangeValues collectChangeValuesListToSQLite : collectChangeValuesList) {
            ContentValues values = new ContentValues();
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

    /**
     * ExNO is the key, so each exchange record is replaced when loaded again. Sync is copied as
     * given and must be 'No' for getAllExOrderSync to pick the row up.
     */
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
            values.put("SQLiteDateForm", exOrderListToSQLite.getSqliteDateForm());
            values.put("Sync", exOrderListToSQLite.getSync());
            values.put("CN_NO", exOrderListToSQLite.getCN_NO());

            db.insertWithOnConflict("ExOrder", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.close();
    }



    /**
     * Appends one ExDetail row per entry. Unlike addExDetailToSQLite it writes no Log rows.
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
     * TypeID is the key, so a type loaded again replaces its name.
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

    /**
     * GiveHeader is keyless, so every call appends the full header list.
     */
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
     * GiveSave is keyless, so a record with the same GIVE_ID loaded twice appears twice in the
     * give queries.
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

    /**
     * Appends each header column row for a give record; linking is by GIVE_ID only.
     */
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

    /**
     * Appends each detail line for a give record; linking is by GIVE_ID only.
     */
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
     * MT_Date is the key, so the status for a date is replaced rather than added.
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





    /**
     * Appends every SKU entry; the table has no key to collapse repeats.
     */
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
     * The table name is joined into the SQL, not bound, so it must be a real table name such as
     * one of the TABLE_ constants. COUNT(*) always yields one row; the catch returns 0 if reading
     * it fails.
     */
    public int countAllDataInTable(String tableName) {
        int count = 0;
        String countQuery = "SELECT COUNT(*) FROM " + tableName;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();
        try {
            count = cursor.getInt(0);
        } catch (Exception e){}

        if (cursor != null)
            cursor.close();

        return count;
    }
    /**
     * MT_Date is the key, so the list has zero or one entry. Area is not a column of the table and
     * is stamped onto each result from the argument.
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
     * Collect and give records share one running series: both ID kinds are filtered on characters
     * 2 to 5 equal to statusAR, and the two characters at 9 to 10 are taken from each.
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
        // Example: IDs A1234xyz07 and B1234xyz11 with statusAR 1234 yield 07 and 11; text order
        // puts 11 first and it is returned. With no match IFNULL yields '0'. The result is text
        // and the next number is not computed here.
        Cursor cursor = db.rawQuery(max, new String[]{String.valueOf(statusAR), String.valueOf(statusAR)});

        cursor.moveToFirst();
        // The IFNULL wrapper always produces one row, so this fallback only matters if reading the
        // cursor fails.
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
     * No try around getString: if no CollectSave row has that Col_ID, the cursor is empty and
     * getString throws CursorIndexOutOfBoundsException to the caller.
     */
    public String checkCollectSync(String colid){
        String qry = "SELECT SYNC FROM "
                + "CollectSave WHERE "
                + "Col_ID = ?";

        // Logs the query text at error level under tag "echo"; the bound Col_ID is not part of the
        // string.
        Log.e("echo", qry);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(colid)});

        cursor.moveToFirst();
        String syncStatus = cursor.getString(0);

        if (cursor != null)
            cursor.close();

        db.close();

        return syncStatus;
    }

    /**
     * Distinct province names in whatever order SQLite yields them, since there is no ORDER BY.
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

    public List<String> getWithdrawsDestinationDesc(){
        List<String> des = new ArrayList<String>();
        String destName = "";
        // DISTINCT on the name together with ORDER BY Des_NO, a text column, so numbers order as
        // text: '10' before '9'.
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
     * Joins each open promotion of the group to a product name through a correlated subquery;
     * LIMIT 1 keeps it scalar, and a promotion whose item is missing from Products keeps a NULL
     * ITEM_NAME instead of being dropped.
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
     * Reads only item code and quantity for one withdrawal's lines; the other Withdraws_Detail
     * fields stay unset in the returned objects.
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
     * Returns an empty ProvinceDistrict, not null, when no row matches. ProvinceName is not the
     * key, so with several matches only the first is read.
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
     * Each argument equal to "-" turns off its filter; any other value adds an equality test bound
     * as a parameter, with args collected in the same order as the ? marks.
     */
    public List<Product> getProductForSpinner(String catalog, String brand, String size, String flavor){
        List<Product> prodList = new ArrayList<>();
        List<String> args = new ArrayList<>();

        // "-" means no filter on that field
        boolean all_type = catalog.equals("-");
        // INNER JOIN Stock keeps only items that have a Stock row whose REMAIN, cast to integer,
        // is above 0. An item with several such Stock rows appears once per row.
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

        // A specific catalog replaces the whole query with one ending in the CatalogName test, so
        // the later AND clauses attach after it in both branches.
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
        // Example: catalog "-", brand B, size "-", flavor F gives the base query plus " AND
        // a.BrandName = ? AND a.FlavorName = ?" with args [B, F].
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
        // With every filter off, toArray gives an empty array, which rawQuery accepts for a query
        // without placeholders.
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
     * Same "-" filter scheme as getProductForSpinner, but over Products alone, so items with no
     * Stock row or zero REMAIN are included as long as IS_OPEN is 'Y'.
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
        // Each added clause and its arg are appended together, keeping the placeholder order and
        // the args list in step.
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
     * Lists every catalog name, open or not, with no stock check, ordered by CatalogID as text.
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
     * Brands within one catalog, alphabetised as text; closed products are included because
     * IS_OPEN is not tested.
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
     * Weights for one catalog and brand; ItemWeight is TEXT, so the ORDER BY sorts "10" before
     * "9".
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




    /**
     * The three arguments bind in order to CatalogName, BrandName and ItemWeight; the flavors come
     * back distinct and alphabetised as text.
     */
    public List<String> getTasteProductForSpin(String tg_code, String itemcat_code, String uniqty_code) {
        List<String> spinData = new ArrayList<>();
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

    /**
     * Returns "" when the item is missing or its UnitName is NULL, because the resulting exception
     * is swallowed.
     */
    public String getSUnitName(String ITEMCODE_ID) {
        String sUnitName = "";
        String selectQuery = "SELECT UnitName  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();
        try {
            // keep the last part of a "/"-separated unit list
            String[] tmp = cursor.getString(0).split("/");
            // The loop overwrites sUnitName each pass, so it ends on the final segment: A/B/C
            // gives C, and a value without '/' is returned whole.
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

    /**
     * Same last-segment rule as getSUnitName, applied to UnitCode; "" when there is no row or the
     * value is NULL.
     */
    public String getSUnitCode(String ITEMCODE_ID) {
        String sUnitCode = "";
        String selectQuery = "SELECT UnitCode  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();

        try {
            // keep the last part of a "/"-separated unit list
            String[] tmp = cursor.getString(0).split("/");
            // Keeps the final "/"-separated part: X/Y gives Y.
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

    /**
     * Distinct group names of open promotions in SQLite's default order.
     */
    public List<String> getFreeProductGroup() {
        List<String> listGroup = new ArrayList<>();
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

    /**
     * ItemCodeID is the Products key, so this yields at most one Product carrying only unit name,
     * size chain and price.
     */
    public List<Product> getDataForChangeUnit(String ITEMCODE_ID) {
        List<Product> data = new ArrayList<>();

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

    /**
     * "-" when the item is unknown, because getString on the empty cursor throws and the catch
     * keeps the default.
     */
    public String getProductName(String ITEMCODE_ID) {
        String PRODUCT_NAME = "-";
        String selectQuery = "SELECT ProductName  FROM Products WHERE ItemCodeID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();
        try {
            PRODUCT_NAME = cursor.getString(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return PRODUCT_NAME;
    }

    /**
     * "-" when no Unit row has the code; UNIT_CODE is the key, so at most one name exists.
     */
    public String getUnitName(String UNIT_CODE) {
        String UNIT_NAME = "-";
        String selectQuery = "SELECT UNIT_NAME  FROM Unit WHERE UNIT_CODE = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(UNIT_CODE)});
        cursor.moveToFirst();
        try {
            UNIT_NAME = cursor.getString(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return UNIT_NAME;
    }

    /**
     * getInt converts the TEXT REMAIN; 0 comes back both for a missing item and for a stored zero,
     * and with several Stock rows the first one read decides.
     */
    public int getStockRemain(String ITEMCODE_ID) {
        int REMAIN = 0;
        String selectQuery = "SELECT REMAIN  FROM Stock WHERE ITEMCODE_ID = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ITEMCODE_ID)});
        cursor.moveToFirst();
        try {
            REMAIN = cursor.getInt(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return REMAIN;
    }

    /**
     * Orders and exchange records share one counter: both number kinds are filtered on their first
     * four characters and the four characters at 10 to 13 are compared as text, which matches
     * numeric order while every value is four characters wide.
     */
    public int getRunningOrderID(String Spot_code) {
        int runNo = 1;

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
            // Example: the highest suffix 0041 casts to 41 and runNo becomes 42. With no match the
            // cursor is empty, getInt throws, and the catch keeps 1.
            runNo += cursor.getInt(0);
        } catch (Exception ex) {
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return runNo;
    }

    /**
     * Orders by the whole CN_NO text rather than the suffix, so the row chosen is the greatest
     * full number with that prefix; its characters 10 to 13 plus one are returned, or 1 when none
     * exist. A NULL CN_NO never matches the prefix test.
     */
    public int getRunningCN_NO(String Spot_code) {
        int runNo = 1;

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

    /**
     * Prefix is characters 2 to 5 of WD_NO and the running part is characters 9 to 10; a top
     * number ending in 09 returns 10, and no match returns 1.
     */
    public int getRunningWD_NO(String Spot_code) {
        int runNo = 1;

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

        // Only a trimmed "-" subtracts; null, "+" or any other text adds. The operator comes from
        // two fixed strings, so only qty and the item code reach SQL, as bound values.
        String operator = "-".equals(plus_minus == null ? null : plus_minus.trim()) ? "-" : "+";
        // Example: REMAIN '10', qty '3' and "-" give 7; SQLite turns the bound text '3' into a
        // number for the arithmetic. Every Stock row of the item is changed.
        String sql_remain = "UPDATE Stock "
                + " SET REMAIN = CAST(REMAIN AS INTEGER) " + operator + " ? "
                + " WHERE ITEMCODE_ID = ?";

        // getReadableDatabase normally hands back the same writable connection, so the UPDATE goes
        // through here.
        SQLiteDatabase dba = this.getReadableDatabase();
        dba.execSQL(sql_remain, new Object[]{String.valueOf(qty), String.valueOf(ITEMCODE_ID)});
        dba.close();
    }

    /**
     * Always inserts, even if the item already has a row, with empty TRIP_DATE and TOTAL '0';
     * stockAddRemain does the same with TRIP_DATE '-'.
     */
    public void addStockRemain(String ITEMCODE_ID, String remain) {
        String sql_remain = "INSERT INTO Stock( TRIP_DATE, ITEMCODE_ID, TOTAL, REMAIN  ) VALUES( '', ?, '0', ?)";
        SQLiteDatabase dba = this.getReadableDatabase();
        dba.execSQL(sql_remain, new Object[]{String.valueOf(ITEMCODE_ID), String.valueOf(remain)});
        dba.close();
    }

    /**
     * Empties MoneyTransfer with a raw DELETE; the other tables are untouched.
     */
    public void deleteAllMoneyTransfer() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM MoneyTransfer");
        db.close();
    }

    /**
     * Marks the order 'Order Cancel', appends a fixed Thai phrase and the reason to its comment,
     * then renames the order's log entries through CancelLog.
     */
    public void CancelOrder(String ORDER_ID, String ORDER_COMMENT) {
        // If ORDER_COMMENT is NULL, SQLite's || yields NULL, so the column stays NULL; an
        // empty-string comment keeps the appended text.
        String query = "UPDATE Orders " +
                "SET ORDER_STATUS = 'Order Cancel', ORDER_COMMENT = ORDER_COMMENT || '/ยกเลิกรายการเพราะ ' || ?" +
                "  WHERE ORDER_ID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The UPDATE goes through rawQuery, which executes only once the cursor is stepped;
        // moveToFirst is what applies it.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(ORDER_COMMENT), String.valueOf(ORDER_ID)});
        cursor.moveToFirst();
        // CancelLog runs after the Orders update and fetches the database through the same helper.
        CancelLog(ORDER_ID);
        if (cursor != null) {
            cursor.close();
        }
        db.close();
    }

    /**
     * "-" as remark means status only. Any other remark is appended after a fixed Thai phrase and
     * also makes CancelLog mark the withdrawal's log rows, which happens before the Withdraws
     * update itself.
     */
    public void UpdateWithdrawsStatus(String WD_NO, String WD_Status, String WD_Remark) {
        List<String> args = new ArrayList<>();
        String query = "UPDATE Withdraws " +
                "SET WD_Status = ? ";
        args.add(String.valueOf(WD_Status));
        if (!WD_Remark.equals("-")) {
            query += ", WD_Remark = WD_Remark || '/ยกเลิกรายการเพราะ ' || ? ";
            args.add(WD_Remark);
            CancelLog(WD_NO);
        }
        // Example: status S, remark R and number N give args [S, R, N], matching the ? marks in
        // SET, SET and WHERE order.
        query += " WHERE WD_NO = ?";
        args.add(String.valueOf(WD_NO));
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, args.toArray(new String[0]));
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        db.close();
    }

    /**
     * Prefixes 'Cancel ' to every Log row of the document and restamps DateProcess with the
     * current time; calling it twice gives 'Cancel Cancel …'.
     */
    public void CancelLog(String OrderId) {
        Calendar cal;
        cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String DateProcess = sdf.format(cal.getTime());
        // DateProcess is spliced into the SQL text; it comes from the local formatter, so it holds
        // only digits, dashes, colons and a space.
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

    /**
     * Each "-" argument turns off its filter. ID and name match as substrings through LIKE, so
     * "12" matches any ID containing 12.
     */
    public List<Order> getOrderSearch(String sqlTransTrip, String sqlTransTrip2, String ORDER_STATUS, String CUS_NAME, String ORDER_ID) {
        List<Order> list = new ArrayList<Order>();
        List<String> args = new ArrayList<>();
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
        // The date range applies only when both bounds are given, and only then is ORDER BY
        // ORDER_DATE DESC added, so other searches come back in unspecified order.
        if (!sqlTransTrip.equals("-") && !sqlTransTrip2.equals("-")) {
            // BETWEEN compares text, so both bounds must use the same format as the stored
            // ORDER_DATE values.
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

    /**
     * WD_NO is the key, so the list holds zero or one element; SELECT * supplies every column
     * buildWithdrawsFromCursor reads.
     */
    public ArrayList<Withdraws> getOneWithdraws(String WD_NO) {
        ArrayList<Withdraws> list = new ArrayList<>();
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
        // The select list names all seven columns buildWithdrawsDetailFromCursor reads by name.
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

    /**
     * "-" returns every order still flagged 'NO'; any other value returns that order only if it is
     * still unsynced. Each order gets COUNT_DETAIL from a subquery and its full line list from a
     * second query.
     */
    public List<Order> getOrderSyncOut(String Order_id) {
        List<Order> list = new ArrayList<>();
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
        // args stays null in the all-orders case, which rawQuery accepts because that query has no
        // placeholders.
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
                // 'New Order' is sent as 'Order Complete'; the stored status stays as it is until
                // updateOrderAllSync writes one. A NULL ORDER_STATUS makes equals throw.
                if (cursor.getString(cursor.getColumnIndex("ORDER_STATUS")).equals("New Order"))
                    O.setORDER_STATUS("Order Complete");
                else
                    O.setORDER_STATUS(cursor.getString(cursor.getColumnIndex("ORDER_STATUS")));
                O.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));

                String tmpSql = "SELECT ORDER_ID, SEQ, ITEMCODE_ID, PRODUCT_NAME, QTY," +
                        " R_QTY, UNIT_CODE, UNIT_NAME, PRODUCT_PRICE, VALUE," +
                        " DISCOUNT, TYPE  FROM OrderDetail WHERE ORDER_ID = ?";
                // A second cursor on the same connection while the outer one is still open; it is
                // closed before the outer loop moves on.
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
                tmpCur.close();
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

        // Only records still flagged 'NO' are read; the area is not a column and is stamped onto
        // each record from the argument.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CollectSave co = new CollectSave();
                String Col_ID = cursor.getString(0);

                co.setAREA(area);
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
                // One detail query per header; COUNT_DETAIL from the subquery and the size of this
                // list describe the same rows.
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
                cursorDetail.close();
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

        // Filters on Sync = 'No' with exactly that case; rows stored with 'NO' are not returned.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ExOrderSync exOrder = new ExOrderSync();
                String ExNO = cursor.getString(0);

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
                // Detail columns are read by the positions of this select list, which differs from
                // the table order: Qty comes last here.
                String selectQueryDetail = "SELECT  Seq, ItemCodeID, RealQty, UnitCode, Product_Status, LOT, Qty " +
                        " FROM ExDetail" +
                        " WHERE ExNO = ?";
                Cursor cursorDetail = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(ExNO)});
                if (cursorDetail.moveToFirst()) {
                    do {

                        ExDetail excd = new ExDetail();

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
                cursorDetail.close();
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


    public List<GiveSave> getGiveSaveSyncOut(String giveID) {

        // Select All Query
        List<GiveSave> giveSave = new ArrayList<GiveSave>();
        String selectQuery = "";
        String[] selectArgs = null;
        // "-" selects every unsynced give record; any other value selects only that record, and
        // only while it is unsynced.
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
        // selectArgs is null in the all-records branch, matching a query with no placeholders.
        Cursor cursor = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                GiveSave giveSaveSingle = new GiveSave();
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
                // Details and header columns are fetched with two further queries per record and
                // attached with the two subquery counts.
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
                cursorDetail.close();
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
                cursorHeader.close();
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

        // Selects by WD_NO alone, so the result has zero or one withdrawal, since WD_NO is the
        // key.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(wdNo)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String wdNoLoop = cursor.getString(1);

                Withdraws wd = new Withdraws();
                wd.setWD_Date(cursor.getString(0));
                wd.setWD_NO(cursor.getString(1));
                wd.setWD_DeliveryDate(cursor.getString(2));
                wd.setWD_Destination(cursor.getString(3));
                wd.setWD_Remark(cursor.getString(4));

                // Three stored status literals are sent as three other literals; any other status
                // passes through unchanged. The stored row keeps its value until
                // updateWithdrawsAllSync writes one, and a NULL status makes equals throw.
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
                // SELECT * is read by position 1 to 6, so this relies on the column order onCreate
                // gives WithdrawsDetail; WD_NO comes from the header instead of column 0.
                String selectQueryDetail = "SELECT * FROM WithdrawsDetail " +
                        " WHERE WD_NO = ?";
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
                cursorDetail.close();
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
     * Marks the order sent and stores the chosen status in one statement; getReadableDatabase
     * still allows the write.
     */
    public void updateOrderAllSync(String id,String status) {

        String countQuery = "UPDATE Orders SET SYNC = 'YES', ORDER_STATUS = ? " +
                " WHERE ORDER_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(status), String.valueOf(id)});

        db.close();

    }

    /**
     * Sets the collect record's flag to 'YES', removing it from getCollectSaveSync and
     * getCollectSyncNoCount.
     */
    public void updateCollectAllSync(String id) {

        String countQuery = "UPDATE CollectSave SET SYNC = 'YES' " +
                " WHERE Col_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(id)});

        db.close();

    }

    /**
     * Writes 'Yes' in the same mixed case the ExOrder sync reads compare with 'No'.
     */
    public void updateExOrderAllSync(String id) {

        String countQuery = "UPDATE ExOrder SET Sync = 'Yes' " +
                " WHERE ExNO = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(id)});

        db.close();

    }

    /**
     * Marks the give record sent and stores the status the caller passes, in one statement.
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

        // Stores the given status as it is; Withdraws has no separate sync flag, so the status
        // itself decides whether the count methods still see the row.
        String countQuery = "UPDATE Withdraws SET WD_Status = ? "+
                " WHERE WD_NO = ? ";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery, new Object[]{String.valueOf(status), String.valueOf(id)});

        db.close();

    }

    /**
     * Counts orders still flagged 'NO' by loading them into a cursor and taking getCount.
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
     * Returns every Log row with no filter; deleteAllLog is the method that removes them.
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
     * Empties the Log table in one statement.
     */
    public void deleteAllLog(){
        String countQuery = "DELETE FROM Log";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(countQuery);

        db.close();

    }

    /**
     * Counts CollectSave rows still flagged 'NO'.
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
     * Counts ExOrder rows whose Sync is exactly 'No'.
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

    /**
     * Counts withdrawals in four status values; getWithdrawsCheckNoSyncCount with any mode other
     * than 1 or 2 counts the same set.
     */
    public int getWithdrawsSyncNoCount() {

        int i = 0;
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


    /**
     * Counts three status values; the same set getWithdrawsCheckNoSyncCount counts for mode 1.
     */
    public int getAllWithdrawsCount() {
        int countWithdraws= 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'";

        Cursor cursor = db.rawQuery(query, null);

        countWithdraws = cursor.getCount();

        if (cursor != null)
            cursor.close();
        db.close();

        return countWithdraws;
    }
    /**
     * Counts a single status value; the same set getWithdrawsCheckNoSyncCount counts for mode 2.
     */
    public int getAllWithdrawsCount2() {
        int countWithdraws= 0;
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'";

        Cursor cursor = db.rawQuery(query, null);

        countWithdraws = cursor.getCount();

        if (cursor != null)
            cursor.close();
        db.close();

        return countWithdraws;
    }
    /**
     * Returns one sales code's exchange records of one fixed ExType inside a SQLiteDateForm range,
     * newest first, leaving out GiveType '99' and NULL GiveType, since NULL != '99' is not true in
     * SQL.
     */
    public List<ExOrder> changeAllExOrderBetweenDate(String salecode, String str_date, String sto_date, String ExNo, String StoreName) {
        List<ExOrder> exOrders  = new ArrayList<ExOrder>();
        List<String> args = new ArrayList<>();

        String query = "SELECT * FROM ExOrder WHERE SQLiteDateForm BETWEEN ? AND ? AND SaleCode = ? AND GiveType != '99' AND ExType = 'ร้านค้าเปลี่ยนสินค้า'";
        args.add(String.valueOf(str_date));
        args.add(String.valueOf(sto_date));
        args.add(String.valueOf(salecode));

        // Blank or whitespace-only ExNo and StoreName are skipped; other text becomes a bound
        // substring LIKE, so "07" matches any ExNO containing 07. trim() means neither may be
        // null.
        if (ExNo.trim().length() != 0){
            query = query + " AND ExNO LIKE '%' || ? || '%'";
            args.add(ExNo);
        }
        if (StoreName.trim().length() != 0){
            query = query +" AND StoreName LIKE '%' || ? || '%'";
            args.add(StoreName);
        }
        // ORDER BY is appended last so it follows every optional filter.
        query = query + " ORDER BY SQLiteDateForm DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                ExOrder exorder = new ExOrder();

                // Reads SELECT * by position, relying on ExOrder's onCreate column order from 0
                // ExType through 13 CN_NO.
                exorder.setExType(cursor.getString(0));
                exorder.setExNO(cursor.getString(1));
                exorder.setExDate(cursor.getString(2));
                exorder.setStoreID(cursor.getString(3));
                exorder.setStoreName(cursor.getString(4));
                exorder.setStoreAddress(cursor.getString(5));
                exorder.setStoreTel(cursor.getString(6));
                exorder.setGiveType(cursor.getString(7));
                exorder.setRemark(cursor.getString(8));
                exorder.setSaleCode(cursor.getString(9));
                exorder.setPriceDifference(cursor.getString(10));
                exorder.setSqliteDateForm(cursor.getString(11));
                exorder.setSync(cursor.getString(12));
                exorder.setCN_NO(cursor.getString(13));
                exOrders.add(exorder);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null)
            cursor.close();

        return exOrders;
    }

    //----------------------------------------------ExDetails------------------------------------------------------------>

    public List<ExDetailJoinProduct> ExDetailJoinProductGet(String exno) {
        // Lines of one exchange except Product_Status '2', each joined to its product and to
        // header fields from ExOrder. The INNER JOIN drops lines whose item is not in Products.
        List<ExDetailJoinProduct> exDetailJoinProducts = new ArrayList<>();

        // Header values come from scalar subqueries that join ExOrder to ExDetail, so each returns
        // the first matching row; the unit name is found through any ExDetail row with the same
        // UnitCode.
        String query = "SELECT "
                +"g.ExNO, "                                 //ExNO 0
                +"(SELECT q.ExDate FROM ExOrder q INNER JOIN ExDetail w ON q.ExNO = w.ExNO WHERE q.ExNO = g.ExNO), "
                + "g.Seq, "                                 //Seq 2
                + "p.ItemCodeID, "                          //ItemCodeID 3
                + "p.ProductName, "                         //ProductName 4
                + "g.Qty, "                                 //Qty 5
                + "g.RealQty, "                             //RealQty 6
                + "(SELECT u.UNIT_NAME FROM Unit u INNER JOIN ExDetail f ON u.UNIT_CODE = f.UnitCode WHERE g.UnitCode = f.UnitCode), "   //UNIT_NAME 7
                + "g.UnitCode, "                            //UnitCode 8
                + "g.Product_Status, "                      //Product_Status 9
                + "g.LOT, "                                 //LOT 10
                + "(SELECT n.PriceDifference FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.StoreID FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO WHERE n.ExNO = g.ExNO) AS StoreID, "   //StoreID 12
                + "(SELECT n.StoreName FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO WHERE n.ExNO = g.ExNO) AS StoreName, "    //StoreName 13
                + "(SELECT n.StoreAddress FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO WHERE n.ExNO = g.ExNO) AS StoreAddress, ";  //StoreAddress 14
        query = query   + "(SELECT n.StoreTel FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.SQLiteDateForm FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO WHERE n.ExNO = g.ExNO), "
                + " p.SellPrice, "          //SellPrice 17
                + " p.UnitName "              //UnitName 18
                + "FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID "
                + "WHERE g.ExNO = ?"
                +" AND g.Product_Status != '2'";

        // Every header subquery runs per result line, so the cost grows with the line count.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,new String[]{String.valueOf(exno)});

        if (cursor.moveToFirst()) {
            do {
                ExDetailJoinProduct exDetailJoinProduct = new ExDetailJoinProduct();
                // Columns are read by position; the inline numbers in the select list mark those
                // positions, and inserting a column earlier shifts price and unit name.
                exDetailJoinProduct.setExNO(cursor.getString(0));
                exDetailJoinProduct.setExDate(cursor.getString(1));
                exDetailJoinProduct.setSeq(cursor.getString(2));
                exDetailJoinProduct.setItemCodeID(cursor.getString(3));
                exDetailJoinProduct.setProductName(cursor.getString(4));
                exDetailJoinProduct.setQty(cursor.getString(5));
                exDetailJoinProduct.setRealQty(cursor.getString(6));
                exDetailJoinProduct.setUnit(cursor.getString(7));
                exDetailJoinProduct.setUnitCode(cursor.getString(8));
                exDetailJoinProduct.setProduct_Status(cursor.getString(9));
                exDetailJoinProduct.setLot(cursor.getString(10));
                exDetailJoinProduct.setPriceDifference(cursor.getString(11));
                exDetailJoinProduct.setStoreName(cursor.getString(13));
                exDetailJoinProduct.setStoreAddress(cursor.getString(14));
                exDetailJoinProduct.setPrice(cursor.getString(17));  //17 is price
                exDetailJoinProduct.setUnitname(cursor.getString(18));


                exDetailJoinProducts.add(exDetailJoinProduct);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null)
            cursor.close();

        return exDetailJoinProducts;
    }

    /**
     * Complement of ExDetailJoinProductGet: only Product_Status '2' lines, with header values from
     * direct ExOrder lookups and CN_NO at position 19.
     */
    public List<ExDetailJoinProduct> ExDetailJoinProductChange(String exno) {
        List<ExDetailJoinProduct> exDetailJoinProducts = new ArrayList<>();

        // Unit_Name and Unit_Code resolve to UNIT_NAME and UNIT_CODE because SQLite column names
        // are case-insensitive; a code missing from Unit yields NULL.
        String query = "SELECT "
                +"g.ExNO, "                                 //ExNO 0
                +"(SELECT q.ExDate FROM ExOrder q WHERE q.ExNO = g.ExNO), "
                + "g.Seq, "                                 //Seq 2
                + "p.ItemCodeID, "                          //ItemCodeID 3
                + "p.ProductName, "                         //ProductName 4
                + "g.Qty, "                                 //Qty 5
                + "g.RealQty, "                             //RealQty 6
                + "(SELECT u.Unit_Name FROM Unit u WHERE u.Unit_Code = g.UnitCode), "   //UNIT_NAME 7
                + "g.UnitCode, "                            //UnitCode 8
                + "g.Product_Status, "                      //Product_Status 9
                + "g.LOT, "                                 //LOT 10
                + "(SELECT n.PriceDifference FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.StoreID FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreID, "   //StoreID 12
                + "(SELECT n.StoreName FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreName, "    //StoreName 13
                + "(SELECT n.StoreAddress FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreAddress, ";  //StoreAddress 14
        query = query   + "(SELECT n.StoreTel FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.SQLiteDateForm FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + " p.SellPrice, "          //SellPrice 17
                + " p.UnitName, "              //UnitName 18
                + " (SELECT z.CN_NO FROM ExOrder z WHERE z.ExNO = g.ExNO) "  //CN_NO 19
                + "FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID "
                + "WHERE g.ExNO = ?"
                +" AND g.Product_Status = '2'";

        // Logs the full query text at error level under tag "echo".
        Log.e("echo", query);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,new String[]{String.valueOf(exno)});

        if (cursor.moveToFirst()) {
            do {
                ExDetailJoinProduct exDetailJoinProduct = new ExDetailJoinProduct();
                exDetailJoinProduct.setExNO(cursor.getString(0));
                exDetailJoinProduct.setExDate(cursor.getString(1));
                exDetailJoinProduct.setSeq(cursor.getString(2));
                exDetailJoinProduct.setItemCodeID(cursor.getString(3));
                exDetailJoinProduct.setProductName(cursor.getString(4));
                exDetailJoinProduct.setQty(cursor.getString(5));
                exDetailJoinProduct.setRealQty(cursor.getString(6));
                exDetailJoinProduct.setUnit(cursor.getString(7));
                exDetailJoinProduct.setUnitCode(cursor.getString(8));
                exDetailJoinProduct.setProduct_Status(cursor.getString(9));
                exDetailJoinProduct.setLot(cursor.getString(10));
                exDetailJoinProduct.setPriceDifference(cursor.getString(11));
                exDetailJoinProduct.setStoreName(cursor.getString(13));
                exDetailJoinProduct.setStoreAddress(cursor.getString(14));
                exDetailJoinProduct.setPrice(cursor.getString(17));  //17 is price
                exDetailJoinProduct.setUnitname(cursor.getString(18));
                exDetailJoinProduct.setCN_NO(cursor.getString(19));


                exDetailJoinProducts.add(exDetailJoinProduct);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null)
            cursor.close();

        return exDetailJoinProducts;
    }


    //-----------------------------------------------------ExDetails----------------------------------------------------------->

//-----------------------------------------------------ProductList----------------------------------------------------------->

    public List<ProductInStock> getAllProductsToSpinner(String cat,String brand, String iw, String fn) {

        // cat is required; brand, iw and fn each add an equality filter unless null, unlike the
        // "-" convention of getProductForSpinner. Neither IS_OPEN nor stock is checked.
        List<ProductInStock> productsList = new ArrayList<>();
        List<String> args = new ArrayList<>();

        String query = "SELECT  * FROM Products WHERE CatalogName = ? ";
        args.add(String.valueOf(cat));
        if (brand != null) {
            query = query + " AND BrandName = ?";
            args.add(brand);
        }
        if (iw != null) {
            query = query + " AND ItemWeight = ?";
            args.add(iw);
        }
        if (fn != null) {
            query = query + " AND FlavorName = ?";
            args.add(fn);
        }


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {

                String qSize =  cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName =  cursor.getString(cursor.getColumnIndex("UnitName"));
                // Both chains feed the unit map; a NULL ProductQSize or UnitName throws on trim.
                String[] qSizeList = qSize.trim().split("\\*");
                String[] unitList = unitName.trim().split("/");

                // One entry per "*" level of the size chain, from computeSplitQSize.
                List<Integer> stockByUnit = computeSplitQSize(qSizeList);

                LinkedHashMap<String , Integer> unit_size_map = new LinkedHashMap<>();
                for (int i=0; i<qSizeList.length; i++){
                    // UnitName needs at least as many "/" parts as ProductQSize has "*" parts, or
                    // unitList[i] throws. Example: 24*10 with A/B maps A to 10 and B to 1, in
                    // chain order.
                    unit_size_map.put(unitList[i].trim().replaceAll("/", ""), stockByUnit.get(i));
                }
                ProductInStock products = new ProductInStock();
                // SELECT * positions 0 to 13 follow the Products column order from onCreate.
                products.setBrandID(cursor.getString(0));
                products.setBrandName(cursor.getString(1));
                products.setCatalogID(cursor.getString(2));
                products.setCatalogName(cursor.getString(3));
                products.setFlavorName(cursor.getString(4));
                products.setItemCodeID(cursor.getString(5));
                products.setItemWeight(cursor.getString(6));
                products.setProductName(cursor.getString(7));
                products.setProductQSize(cursor.getString(8));
                products.setProductSubName(cursor.getString(9));
                products.setProductUnitCode(cursor.getString(10));
                products.setProductUnitName(cursor.getString(11));
                products.setSellPrice(cursor.getString(12));
                products.setFlavorID(cursor.getString(13));
                products.setUnitSizeMap(unit_size_map);

                productsList.add(products);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return productsList;
    }

    public List<ProductInStock> getAllProductsStockToSpinner(String cat, String brand, String iw, String fn) {

        List<ProductInStock> productsList = new ArrayList<>();
        List<String> args = new ArrayList<>();

        // REMAIN is TEXT and 0 is an untyped literal, so SQLite compares as text against '0': '5'
        // and '12' pass, '0' and '-3' fail. p.* has fifteen columns, so REMAIN is position 15.
        String query = "SELECT  p.*, s.REMAIN FROM Products p INNER JOIN Stock s ON p.ItemCodeID = s.ITEMCODE_ID WHERE p.CatalogName = ? AND s.REMAIN > 0";
        args.add(String.valueOf(cat));
        if (brand != null) {
            query = query + " AND p.BrandName = ?";
            args.add(brand);
        }
        if (iw != null) {
            query = query + " AND p.ItemWeight = ?";
            args.add(iw);
        }
        if (fn != null) {
            query = query + " AND p.FlavorName = ?";
            args.add(fn);
        }


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                ProductInStock products = new ProductInStock();
                products.setBrandID(cursor.getString(0));
                products.setBrandName(cursor.getString(1));
                products.setCatalogID(cursor.getString(2));
                products.setCatalogName(cursor.getString(3));
                products.setFlavorName(cursor.getString(4));
                products.setItemCodeID(cursor.getString(5));
                products.setItemWeight(cursor.getString(6));
                products.setProductName(cursor.getString(7));
                products.setProductQSize(cursor.getString(8));
                products.setProductSubName(cursor.getString(9));
                products.setProductUnitCode(cursor.getString(10));
                products.setProductUnitName(cursor.getString(11));
                products.setSellPrice(cursor.getString(12));
                products.setFlavorID(cursor.getString(13));

                // Position 15 is the s.REMAIN that follows the fifteen Products columns.
                products.setStockRemain(cursor.getString(15));

                productsList.add(products);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return productsList;
    }
//-----------------------------------------------------------ProductCatalogList------------------------------------------------------------->
public List<AvailableProduct> getProductsByProductCatalogName(String salecode,String product_catalog_name) {
    // Lists every product of the catalog, in stock or not. The name is resolved to a CatalogID
    // first; an unknown name gives "" and so an empty list.
    List<AvailableProduct> productsList = new ArrayList<>();
    String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);

    // salecode only fills a SaleCode result column and filters nothing; StockRemain is the
    // constant '10000', which becomes each product's UnitLeft.
    String query = "SELECT "
            +"ItemCodeID, "                 //ItemCodeID -> 0
            +"? AS SaleCode, "
            +"CatalogID AS ProductCatalog, "
            +"ProductName, "         //ProductName -> 3
            +"'10000' as StockRemain, "        // StockRemain
            +"'10000' as StockTotal "
            + " FROM Products WHERE CatalogID = ?";

    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(query ,new String[]{String.valueOf(salecode), String.valueOf(product_catalog_code)});

    if (cursor.moveToFirst()) {
        do {
            String ItemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));

            // Re-reads the full product row by its key to get price, size chain and unit names for
            // the map.
            Cursor cursorD = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?" ,new String[]{String.valueOf(ItemCodeID)});
            String sellPrice = "0";
            String productQSize = "";
            String unitName = "";
            String itemcodeID = "";
            if(cursorD.moveToFirst()){
                sellPrice = cursorD.getString(cursorD.getColumnIndex("SellPrice"));
                productQSize = cursorD.getString(cursorD.getColumnIndex("ProductQSize"));
                unitName = cursorD.getString(cursorD.getColumnIndex("UnitName"));
                itemcodeID = cursorD.getString(cursorD.getColumnIndex("ItemCodeID"));
            }
            if (cursorD != null)
                cursorD.close();


            // The chain is split on "*" and the unit names on "/", then paired by index as in the
            // other availability methods.
            String[] qSizeList = productQSize.trim().split("\\*");
            String[] unitList = unitName.trim().split("/");

            List<Integer> stockByUnit = computeSplitQSize(qSizeList);

            LinkedHashMap<String , Integer> unit_size_map = new LinkedHashMap<>();
            for (int i=0; i<qSizeList.length; i++){
                unit_size_map.put(unitList[i].trim().replaceAll("/", ""), stockByUnit.get(i));
            }

            AvailableProduct products = new AvailableProduct();

            products.setName(cursor.getString(3));
            products.setPrice(sellPrice);
            products.setUnitLeft(cursor.getString(4));
            products.setUnitSizeMap(unit_size_map);
            products.setItemCodeID(itemcodeID);



            productsList.add(products);
        } while (cursor.moveToNext());
    }

    if (cursor != null)
        cursor.close();
    return productsList;
}
    // For each level of a size chain such as "24*10*10", the product of all the levels below it.
    private List<Integer> computeSplitQSize(String[] qSizeList) {
        // Example: [24, 10, 10] gives 10×10 = 100, then 10, then 1; the last entry is always 1.
        // Each part must parse as an int, so an empty or non-numeric part throws
        // NumberFormatException, and large products overflow int without warning.
        List<Integer> toReturn = new ArrayList<>();

        for (int i=0; i<qSizeList.length; i++){
            int accumulate = 1;
            // Multiplies only the parts after position i, so part 0 never enters any product.
            for (int j=i+1; j<qSizeList.length; j++){
                accumulate = accumulate * Integer.parseInt(qSizeList[j]);
            }
            toReturn.add(accumulate);
        }

        return toReturn;
    }

    /**
     * Walks Stock rows with REMAIN > 0 (a text comparison) and keeps those whose item is in
     * Products under the resolved catalog; an item with several qualifying Stock rows appears more
     * than once.
     */
    public List<AvailableProduct> getAvailableProductsByProductCatalogName(String salecode,String product_catalog_name) {
        List<AvailableProduct> productsList = new ArrayList<>();
        String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT * FROM Stock WHERE REMAIN > 0";

        Cursor cursor = db.rawQuery(query ,null);

        if (cursor.moveToFirst()) {
            do {
                String stockItemID = cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"));

                // Both the item code and the catalog ID must match; ItemCodeID is the key, so at
                // most one row comes back.
                Cursor cursorD = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND CatalogID = ?" ,new String[]{String.valueOf(stockItemID), String.valueOf(product_catalog_code)});
                String sellPrice = "0";
                String productQSize = "";
                String unitName = "";
                String itemcodeID = "";
                // A Stock item outside the catalog, or absent from Products, produces no entry.
                if(cursorD.moveToFirst()){
                    sellPrice = cursorD.getString(cursorD.getColumnIndex("SellPrice"));
                    productQSize = cursorD.getString(cursorD.getColumnIndex("ProductQSize"));
                    unitName = cursorD.getString(cursorD.getColumnIndex("UnitName"));
                    itemcodeID = cursorD.getString(cursorD.getColumnIndex("ItemCodeID"));
                }
                if (cursorD != null)
                    cursorD.close();
                // itemcodeID stays "" when the product lookup found nothing, so continue skips the
                // entry before the empty size chain reaches computeSplitQSize.
                if (itemcodeID.isEmpty())
                    continue;


                String[] qSizeList = productQSize.trim().split("\\*");
                String[] unitList = unitName.trim().split("/");

                List<Integer> stockByUnit = computeSplitQSize(qSizeList);

                LinkedHashMap<String , Integer> unit_size_map = new LinkedHashMap<>();
                for (int i=0; i<qSizeList.length; i++){
                    unit_size_map.put(unitList[i].trim().replaceAll("/", ""), stockByUnit.get(i));
                }

                AvailableProduct products = new AvailableProduct();

                products.setName(cursor.getString(3));
                products.setPrice(sellPrice);
                products.setUnitLeft(cursor.getString(4));
                products.setUnitSizeMap(unit_size_map);
                products.setItemCodeID(itemcodeID);

                productsList.add(products);
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return productsList;
    }

    /**
     * Brand names of every product in the catalog with no stock check, deduplicated in first-seen
     * order; each per-item query returns a single row, so the list as a whole is not alphabetised.
     */
    public List<String> getBrandNameListByProductCatalogName2(String salecode,String product_catalog_name) {
        List<String> brandNameForSpinner = new ArrayList<>();

        String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);

        String query = "SELECT "
                +"ItemCodeID, "                 //ItemCodeID -> 0
                +"? AS SaleCode, "
                +"CatalogID AS ProductCatalog, "
                +"ProductName, "                 //ProductName -> 3
                +"'10000' as StockRemain, "        // StockRemain
                +"'10000' as StockTotal "
                + " FROM Products WHERE CatalogID = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,new String[]{String.valueOf(salecode), String.valueOf(product_catalog_code)});

        if (cursor.moveToFirst()) {
            do {
                String ItemCodeID = cursor.getString(cursor.getColumnIndex("ItemCodeID"));

                Cursor cursorD = db.rawQuery("SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? ORDER BY BrandName" ,new String[]{String.valueOf(ItemCodeID)});

                if(cursorD.moveToFirst()) {
                    do {
                        //Check if item not in list
                        if (!brandNameForSpinner.contains(cursorD.getString(cursorD.getColumnIndex("BrandName")))) {
                            // contains keeps the first occurrence, so each brand appears once
                            // whatever the number of items.
                            brandNameForSpinner.add(cursorD.getString(cursorD.getColumnIndex("BrandName")));
                        }
                    } while (cursorD.moveToNext());
                }
                if (cursorD != null)
                    cursorD.close();
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return brandNameForSpinner;
    }

    /**
     * Brands of catalog items that have a Stock row with REMAIN > 0 (text comparison),
     * deduplicated in Stock's row order.
     */
    public List<String> getBrandNameListByProductCatalogName(String salecode,String product_catalog_name) {
        List<String> brandNameListForSpinner = new ArrayList<>();
        String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT * FROM Stock WHERE REMAIN > 0";
        Cursor cursor = db.rawQuery(query ,null);

        if (cursor.moveToFirst()) {
            do {
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"));

                // Item code and catalog ID must both match, so stock of other catalogs contributes
                // nothing.
                Cursor cursorD = db.rawQuery("SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? AND CatalogID = ? ORDER BY BrandName" ,new String[]{String.valueOf(itemCodeID), String.valueOf(product_catalog_code)});
                if(cursorD.moveToFirst()) {
                    do {
                        //Check if item not in list
                        if (!brandNameListForSpinner.contains(cursorD.getString(cursorD.getColumnIndex("BrandName")))) {
                            brandNameListForSpinner.add(cursorD.getString(cursorD.getColumnIndex("BrandName")));
                        }
                    } while (cursorD.moveToNext());
                }
                if (cursorD != null)
                    cursorD.close();
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return brandNameListForSpinner;
    }

//-----------------------------------------------------------ProductCatalogList------------------------------------------------------------->


    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandName(String saleCode,
                                                                              String productCatalogName,
                                                                              String brandName) {

        // Catalog-wide list narrowed to one brand; items of other brands find no row in the inner
        // query and are skipped, and stock is not consulted.
        List<AvailableProduct> availableProductList = new ArrayList<AvailableProduct>();

        String[] QSizeList;
        String sellPrice, unitName, qSize, itemCodeID;

        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, " +
                "'" + 10000 + "' as StockRemain, " +
                "'" + 10000 + "' as StockTotal  " +
                "FROM Products WHERE CatalogID = ?";
        // The catalog name is resolved to its ID before the query; the positional args bind
        // saleCode to the SaleCode column and the ID to CatalogID.
        String[] selectArgs = {String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ?",
                        new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(brandName)});

                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    // A missing unit part for any size level throws ArrayIndexOutOfBoundsException
                    // in the map loop below.
                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    product.setName(cursor.getString(3));
                    product.setPrice(sellPrice);
                    product.setUnitLeft(cursor.getString(4));

                    product.setUnitSizeMap(qSizeInUnitMap);
                    product.setItemCodeID(itemCodeID);
                    availableProductList.add(product);
                }
                if (temp != null) {
                    temp.close();
                }

            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return availableProductList;

    }



    public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandName(String saleCode,
                                                                                       String productCatalogName,
                                                                                       String brandName) {

        // Stock-driven variant: only items with a Stock row whose REMAIN passes the text
        // comparison with 0, under the catalog and brand given.
        List<AvailableProduct> availableProductList = new ArrayList<AvailableProduct>();

        String[] QSizeList;
        String sellPrice, unitName, qSize, itemCodeID;


        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Three-way match on item, catalog and brand; ItemCodeID is the key, so each Stock
                // row yields at most one product.
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND CatalogID = ? " +
                        "AND BrandName = ?",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(catalogID), String.valueOf(brandName)});

                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    product.setName(stock.getString(3));
                    product.setPrice(sellPrice);
                    product.setUnitLeft(stock.getString(4));

                    product.setUnitSizeMap(qSizeInUnitMap);
                    product.setItemCodeID(itemCodeID);
                    availableProductList.add(product);
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return availableProductList;

    }



    public List<String> getSizeListByProductCatalogNameAndBrandName2(String saleCode,
                                                                     String productCatalogName,
                                                                     String brandName) {

        // Distinct weights of the brand across every product in the catalog, with no stock check,
        // in first-seen order.
        List<String> sizeList = new ArrayList<>();

        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, " +
                "'" + 10000 + "' as StockRemain, " +
                "'" + 10000 + "' as StockTotal  " +
                "FROM Products WHERE CatalogID = ?";
        String[] selectArgs = {String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Per-item query; the ORDER BY sorts at most one row, so the overall list keeps
                // the catalog query's order.
                Cursor temp = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "ORDER BY ItemWeight",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ItemCodeID"))), String.valueOf(brandName)});

                if (temp.moveToFirst()) {
                    do {
                        if (!sizeList.contains(temp.getString(temp.getColumnIndex("ItemWeight")))) {
                            sizeList.add(temp.getString(temp.getColumnIndex("ItemWeight")));
                        }
                    }
                    while (temp.moveToNext());
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return sizeList;

    }



    public List<String> getSizeListByProductCatalogNameAndBrandName(String saleCode,
                                                                    String productCatalogName,
                                                                    String brandName) {

        // Distinct weights of the brand among catalog items that have a Stock row with REMAIN > 0
        // as text.
        List<String> sizeList = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Item, catalog and brand must all match before a weight is added.
                Cursor temp = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? " +
                        "AND CatalogID = ? " +
                        "AND BrandName = ? " +
                        "ORDER BY ItemWeight",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(catalogID), String.valueOf(brandName)});

                if (temp.moveToFirst()) {
                    do {
                        if (!sizeList.contains(temp.getString(temp.getColumnIndex("ItemWeight")))) {
                            sizeList.add(temp.getString(temp.getColumnIndex("ItemWeight")));
                        }
                    }
                    while (temp.moveToNext());
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return sizeList;

    }


    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeight(String saleCode,
                                                                                           String productCatalogName,
                                                                                           String brandName,
                                                                                           String itemWeight) {

        // Catalog-wide list narrowed to one brand and weight; stock is not consulted.
        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, " +
                "'" + 10000 + "' as StockRemain, " +
                "'" + 10000 + "' as StockTotal  " +
                "FROM Products WHERE CatalogID = ?";
        String[] selectArgs = {String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The brand and weight tests are applied in the per-item query, so non-matching
                // catalog items produce no entry.
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ?",
                        new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight)});

                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    product.setName(cursor.getString(3));
                    product.setPrice(sellPrice);
                    product.setUnitLeft(cursor.getString(4));

                    product.setUnitSizeMap(qSizeInUnitMap);
                    product.setItemCodeID(itemCodeID);
                    availableProductList.add(product);
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return availableProductList;

    }


    public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(String saleCode,
                                                                                                    String productCatalogName,
                                                                                                    String brandName,
                                                                                                    String itemWeight) {

        // Stock-driven variant narrowed to brand and weight; an item with several qualifying Stock
        // rows is listed once per row.
        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Four-way match on item, catalog, brand and weight.
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND CatalogID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ?",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(catalogID), String.valueOf(brandName), String.valueOf(itemWeight)});

                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    product.setName(stock.getString(3));
                    product.setPrice(sellPrice);
                    product.setUnitLeft(stock.getString(4));

                    product.setUnitSizeMap(qSizeInUnitMap);
                    product.setItemCodeID(itemCodeID);
                    availableProductList.add(product);
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return availableProductList;

    }


    public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(String saleCode,
                                                                                   String productCatalogName,
                                                                                   String brandName,
                                                                                   String itemWeight) {

        // Distinct flavors for the brand and weight across the catalog, with no stock check, in
        // first-seen order.
        List<String> tasteList = new ArrayList<>();

        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, " +
                "'" + 10000 + "' as StockRemain, " +
                "'" + 10000 + "' as StockTotal  " +
                "FROM Products WHERE CatalogID = ?";
        String[] selectArgs = {String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // ItemCodeID is the Products key, so each inner query yields at most one flavor.
                Cursor temp = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ? " +
                        "ORDER BY FlavorName",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight)});

                if (temp.moveToFirst()) {
                    do {
                        if (!tasteList.contains(temp.getString(temp.getColumnIndex("FlavorName")))) {
                            tasteList.add(temp.getString(temp.getColumnIndex("FlavorName")));
                        }
                    }
                    while (temp.moveToNext());
                }
                if (temp != null) {
                    temp.close();
                }

            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return tasteList;

    }


    public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight(String saleCode,
                                                                                  String productCatalogName,
                                                                                  String brandName,
                                                                                  String itemWeight) {

        // Distinct flavors among stocked catalog items of the brand and weight, in Stock row
        // order.
        List<String> tasteList = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Item, catalog, brand and weight must all match before the flavor is collected.
                Cursor temp = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? " +
                        "AND CatalogID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ? " +
                        "ORDER BY FlavorName",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(catalogID), String.valueOf(brandName), String.valueOf(itemWeight)});

                if (temp.moveToFirst()) {
                    do {
                        if (!tasteList.contains(temp.getString(temp.getColumnIndex("FlavorName")))) {
                            tasteList.add(temp.getString(temp.getColumnIndex("FlavorName")));
                        }
                    }
                    while (temp.moveToNext());
                }
                if (temp != null) {
                    temp.close();
                }

            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return tasteList;

    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String saleCode,
                                                                                                        String productCatalogName,
                                                                                                        String brandName,
                                                                                                        String itemWeight,
                                                                                                        String flavorName) {

        // Catalog-wide list narrowed to brand, weight and flavor; stock is not consulted.
        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, " +
                "'" + 10000 + "' as StockRemain, " +
                "'" + 10000 + "' as StockTotal  " +
                "FROM Products WHERE CatalogID = ?";
        String[] selectArgs = {String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // All four product attributes are tested against the one Products row of the item.
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ? " +
                        "AND FlavorName = ?",
                        new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))), String.valueOf(brandName), String.valueOf(itemWeight), String.valueOf(flavorName)});

                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    product.setName(cursor.getString(3));
                    product.setPrice(sellPrice);
                    product.setUnitLeft(cursor.getString(4));

                    product.setUnitSizeMap(qSizeInUnitMap);
                    product.setItemCodeID(itemCodeID);
                    availableProductList.add(product);
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return availableProductList;

    }


    public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String saleCode,
                                                                                                                 String productCatalogName,
                                                                                                                 String brandName,
                                                                                                                 String itemWeight,
                                                                                                                 String flavorName) {

        // Stock-driven variant narrowed to brand, weight and flavor; each qualifying Stock row can
        // add an entry.
        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);


        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Five-way match on item, catalog, brand, weight and flavor.
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND CatalogID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ? " +
                        "AND FlavorName = ?",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(catalogID), String.valueOf(brandName), String.valueOf(itemWeight), String.valueOf(flavorName)});

                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    product.setName(stock.getString(3));
                    product.setPrice(sellPrice);
                    product.setUnitLeft(stock.getString(4));

                    product.setUnitSizeMap(qSizeInUnitMap);
                    product.setItemCodeID(itemCodeID);
                    availableProductList.add(product);
                }
                if (temp != null) {
                    temp.close();
                }
            }
            while (stock.moveToNext());
        }
        if (stock != null) {
            stock.close();
        }
        return availableProductList;

    }


    /**
     * First CatalogID for the name, or "" when none; the loop runs at most once because of LIMIT
     * 1.
     */
    public String getProductCatalogIDByCatalogName(String catalogName) {

        String catalogID = "";

        String selectQuery = "SELECT DISTINCT CatalogID FROM Products WHERE CatalogName = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(catalogName)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                catalogID = cursor.getString(0);
            }
            while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return catalogID;

    }

    /**
     * Adds to an existing Stock entry or creates one: COUNT decides between an UPDATE of every row
     * of the item and a fresh insert through stockAddRemain.
     */
    public void stockPlusRemain(String FK_code, String deductedQuantity){

        String selectQuery = "SELECT COUNT(ITEMCODE_ID) From Stock WHERE ITEMCODE_ID = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FK_code)});
        cursor.moveToFirst();

        // COUNT always yields one row, so parseInt reads a real number here.
        if(Integer.parseInt(cursor.getString(0)) > 0) { //Yes, then update

            // REMAIN + ? has no CAST; SQLite converts numeric text on both sides, so '10' plus '4'
            // stores 14.
            String updateQuery = "UPDATE Stock SET REMAIN = REMAIN + ? WHERE ITEMCODE_ID = ?";

            SQLiteDatabase db2 = this.getReadableDatabase();
            db2.execSQL(updateQuery, new Object[]{deductedQuantity, String.valueOf(FK_code)});

            db2.close(); // Closing database connection


        } else { //No, then insert

            // New rows start with TRIP_DATE '-', TOTAL '0' and the added amount as REMAIN.
            stockAddRemain(FK_code, deductedQuantity);

        }


    }

    /**
     * Always inserts; it does not check for an existing row, which is why stockPlusRemain counts
     * first.
     */
    public void stockAddRemain(String itemCode, String total){

        String insertQuery = "INSERT INTO Stock (TRIP_DATE, ITEMCODE_ID, TOTAL, REMAIN) " +
                "VALUES ('-', ?, '0', ?) ";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(insertQuery, new Object[]{String.valueOf(itemCode), String.valueOf(total)});

        db.close(); // Closing database connection

    }



    /**
     * Overwrites GiveType (a value of '99' hides the record from changeAllExOrderBetweenDate),
     * appends a fixed Thai phrase and the reason to Remark, then marks the exchange's log rows
     * through CancelLog.
     */
    public void updateCancelExOrder(String exNO, String giveType, String remark){

        // If Remark is NULL, the || concatenation yields NULL and the column stays NULL.
        String query = "UPDATE ExOrder SET GiveType = ?, Remark = Remark||' /ยกเลิกรายการเพราะ '||? WHERE ExNO = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{ String.valueOf(giveType), String.valueOf(remark), String.valueOf(exNO) });
        CancelLog(exNO);
        db.close();

    }

    /**
     * ExDetail is keyless, so each call appends a line; the matching Log row is written through
     * InsertLog2 right after the insert.
     */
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

        db.insertWithOnConflict("ExDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        // insert stock Log
        if(productStatus.equals("0")){
            // Status to label: 0 Ex_Out_Give, 1 Ex_In, 2 Ex_Out, 3 Ex_In_Dmg; any other status
            // writes no log, and a null status throws.
            InsertLog2( itemCodeID, qty, "Ex_Out_Give", exNO );
        }else if(productStatus.equals("1")){
            InsertLog2( itemCodeID, qty, "Ex_In", exNO );
        }else if(productStatus.equals("2")){
            InsertLog2( itemCodeID, qty, "Ex_Out", exNO );
        }else if(productStatus.equals("3")){
            InsertLog2( itemCodeID, qty, "Ex_In_Dmg", exNO );
        }


        db.close();
    }

    /**
     * Adds one Log row stamped with the current local time as yyyy-MM-dd HH:mm:ss, which sorts as
     * text in time order.
     */
    public void InsertLog2(String itemCodeID, String qty, String pageProcess, String orderId){

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String DateProcess = dateformat.format(cal.getTime());

        String query = "INSERT INTO Log (ItemCodeID, Qty, PageProcess, DateProcess, OrderId  )" +
                " VALUES (?, ?, ?, ?, ?  )";

        SQLiteDatabase db = this.getWritableDatabase();
        // All five values are bound, so quotes in the item code or label cannot break the INSERT.
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID), String.valueOf(qty),
                String.valueOf(pageProcess), DateProcess, String.valueOf(orderId) } );
        // the statement only runs once the cursor is moved
        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * ExNO is the key, so saving the same number again replaces the entire row, Sync and CN_NO
     * included.
     */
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

        db.insertWithOnConflict("ExOrder", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public List<ExOrder> getAllExOrder(String saleCode) {
        List<ExOrder> exOrderList = new ArrayList<ExOrder>();

        String selectQuery = "SELECT * FROM ExOrder WHERE SaleCode = ?" ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(saleCode) });

        if (cursor.moveToFirst()) {
            do {
                ExOrder order = new ExOrder();
                // Reads SELECT * by position, so it relies on ExOrder keeping its onCreate column
                // order from ExType to CN_NO.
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

    /**
     * Counts exchange records whose ExNO characters 3 to 6 equal the argument; COUNT(*) always
     * returns one row, so getInt has a row to read even with no matches.
     */
    public int getCountGive_ExDateFromGiveOrder(String exDate) {

        String query = "SELECT COUNT(*) FROM ExOrder" + " WHERE SUBSTR(ExNO,3,4) = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(exDate) } );
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * "-" when no GiveHeader row has the ID, because getString on the empty cursor throws and the
     * catch sets the fallback.
     */
    public String getGiveColName(String giveHeadID){
        String result = "-";
        String query = "SELECT GIVE_HEAD_DESC " +
                " FROM GiveHeader" +
                " WHERE GIVE_HEAD_ID = ?" +
                " LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(giveHeadID) } );
        cursor.moveToFirst();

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
        // Both branches keep GIVE_ID IS NOT NULL, so the date clause below can always start with
        // AND.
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
            args = new String[]{ "%" + giveID + "%", String.valueOf(fromDate), String.valueOf(toDate) };
        }

        // Appended last in both branches, so the two date args always follow any LIKE arg: [from,
        // to] or [%id%, from, to].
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


    /**
     * args holds only the GIVE_ID, so it is reused for the detail and header queries, whose single
     * ? is also GIVE_ID.
     */
    public List<GiveSave> getOneGiveSave(String giveID) {

        List<GiveSave> list = new ArrayList<GiveSave>();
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

                // Detail and header rows are attached to each record found; GIVE_ID is not a key,
                // so duplicate records each get the same lists.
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
                cursor2.close();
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
                cursor3.close();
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
     * Two separate statements, not one transaction: the status becomes 'Cancel' first, then the
     * reason is appended to the header row whose GIVE_HEAD_COL equals a fixed Thai label. A record
     * without such a row keeps no reason.
     */
    public void GiveOrderCancel(String giveID, String reason){

        String query = "UPDATE GiveSave" +
                " SET GIVE_STATUS = 'Cancel' " +
                " WHERE GIVE_ID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{ String.valueOf(giveID) });
        db.close();


        // A NULL GIVE_HEAD_COL_DESC stays NULL, because || with NULL yields NULL.
        String query2 = "UPDATE GiveSaveHeader" +
                " SET GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC||' / ยกเลิกรายการเพราะ '||?" +
                " WHERE GIVE_ID = ?" +
                " AND GIVE_HEAD_COL = 'หมายเหตุ'";

        SQLiteDatabase db2 = this.getReadableDatabase();
        db2.execSQL(query2, new Object[]{ String.valueOf(reason), String.valueOf(giveID) });
        db2.close();

    }

    /**
     * "-" when the item is missing; unlike getSUnitName it returns the whole "/"-separated value.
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

    /**
     * Returns the whole "*"-separated size chain, or "-" when the item is missing.
     */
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
     * If several units share a name, the last row read wins; "" when none match.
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
     * Returns [ProductQSize, UnitCode] for the item, or an empty list when there is no row.
     */
    public ArrayList<String> getUnitSetForGenSmallUnit2(String itemCodeID){

        String query = "SELECT ProductQSize, UnitCode " +
                " FROM Products" +
                " WHERE ItemCodeID = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery( query, new String[]{ String.valueOf(itemCodeID) } );
        ArrayList<String> result = new ArrayList<String>();
        cursor.moveToFirst();

        // If the second read fails after the first succeeded, clear empties the list, so the
        // result has either two entries or none.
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



    /**
     * Positions 0 to 13 follow the Products column order from onCreate; ItemCodeID is the key, so
     * the list has zero or one element.
     */
    public ArrayList<Product> getProductsByItemCodeID(String itemCodeID) {
        ArrayList<Product> list = new ArrayList<Product>();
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




    /**
     * Returns every GiveHeader row in SQLite's default order, mapped by column name.
     */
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
     * Falls back to the literal "0/0/0" rather than "" or "-" when the item is unknown.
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

    /**
     * Counts give records still flagged 'NO'.
     */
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
     * True when the item has at least one Stock row, whatever its REMAIN.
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
     * Mode 1 counts three status values, mode 2 one other, and any other mode all four together,
     * matching getAllWithdrawsCount, getAllWithdrawsCount2 and getWithdrawsSyncNoCount
     * respectively.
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
