package com.valvitro.fplus_pc.sqlite;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema for the local database. Each CREATE string is paired with KEY_ constants that repeat its
 * column names, so renaming a column means changing both the string and the constant.
 * SQLiteOpenHelper creates tables only for a database that does not exist yet. An installed copy
 * keeps its old tables unless DATABASE_VERSION is raised, which sends SQLiteOpenHelper through its
 * upgrade callback instead.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 1;
    // Database Name
    public static final String DATABASE_NAME = "FPlusPCDatabase";

    /**
     * Every column is TEXT, prices and sizes included, so ORDER BY and comparisons on them are
     * textual: "100" sorts before "20" unless the query casts to a number. ItemCodeID is the only
     * key, so a second plain insert of the same item code fails. NOT NULL is spelled out because
     * SQLite otherwise accepts NULL in a non-integer primary key.
     */
    private static final String CREATE_PRODUCTS_TABLE = "CREATE TABLE Products(BrandID TEXT,BrandName TEXT,CatalogID TEXT,CatalogName TEXT,FlavorName TEXT,ItemCodeID TEXT PRIMARY KEY NOT NULL,ItemWeight TEXT,ProductName TEXT,ProductQSize TEXT,ProductSubName TEXT,UnitCode TEXT,UnitName TEXT,SellPrice TEXT,FlavorID TEXT,IS_OPEN TEXT)";

    // Products Table Columns names
    public static final String KEY_PRODUCT_BRAND_ID = "BrandID";
    public static final String KEY_PRODUCT_BRAND_NAME = "BrandName";
    public static final String KEY_PRODUCT_CATALOG_ID = "CatalogID";
    public static final String KEY_PRODUCT_CATALOG_NAME = "CatalogName";
    public static final String KEY_PRODUCT_FLAVOR_NAME = "FlavorName";
    public static final String KEY_PRODUCT_ITEMCODE_ID = "ItemCodeID";
    public static final String KEY_PRODUCT_ITEM_WEIGHT = "ItemWeight";
    public static final String KEY_PRODUCT_NAME = "ProductName";
    public static final String KEY_PRODUCT_Q_SIZE = "ProductQSize";
    public static final String KEY_PRODUCT_SUB_NAME = "ProductSubName";
    public static final String KEY_PRODUCT_UNIT_CODE = "UnitCode";
    public static final String KEY_PRODUCT_UNIT_NAME = "UnitName";
    public static final String KEY_PRODUCT_SELL_PRICE = "SellPrice";
    public static final String KEY_PRODUCT_FLAVOR_ID = "FlavorID";
    /**
     * "IS_OPEN" is also a column of Promotion, so a query joining Products and Promotion must
     * qualify it with the table name.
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
     * SKU has no key, so an item code can appear in several groups or repeat within one. SEQ and
     * GroupSEQ are TEXT, so ordering by them puts "10" before "2" unless cast.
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
     * Promotion declares no key, so the same NO or ITEMCODE_ID can be inserted repeatedly. QTY and
     * VALUE are TEXT like every other column.
     */
    public static final String KEY_PROMOTION_ITEMCODE_ID = "ITEMCODE_ID";
    public static final String KEY_PROMOTION_GROUP_NAME = "GROUP_NAME";
    public static final String KEY_PROMOTION_QTY = "QTY";
    public static final String KEY_PROMOTION_UNIT = "UNIT";
    public static final String KEY_PROMOTION_VALUE = "VALUE";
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
    public static final String KEY_COL_SAVE_DATE = "Col_Date";
    public static final String KEY_COL_SAVE_STORE_ID = "Col_StoreID";
    public static final String KEY_COL_SAVE_STORE_NAME = "Col_StoreName";
    public static final String KEY_COL_SAVE_STORE_ADDRESS = "Col_StoreAddress";
    public static final String KEY_COL_SAVE_STORE_TEL = "Col_StoreTel";
    public static final String KEY_COL_SAVE_REMARK = "Col_Remark";
    public static final String KEY_COL_SAVE_STATUS = "Col_Status";
    /**
     * The same "SQLiteDateForm" column name also appears in Withdraws and ExOrder.
     */
    public static final String KEY_COL_SAVE_SQLITE_DATE_FORMAT = "SQLiteDateForm";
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
     * These rows share Col_ID with CollectSave, where it is the primary key. Here it is not
     * unique, and no foreign key ties the two tables, so keeping them consistent rests on the code
     * that writes both.
     */
    public static final String KEY_COL_SAVE_D_ITEMCODEID = "ItemCodeID";
    public static final String KEY_COL_SAVE_D_ITEMNAME = "ItemName";
    /**
     * The constant name is plural, but the column it names is "Value".
     */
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
    public static final String KEY_COL_GET_NAME = "Col_GetName";
    public static final String KEY_COL_GET_GROUP = "Col_GetGroup";
    /**
     * The constant name is plural, but the column it names is "Col_GetValue".
     */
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
    public static final String KEY_COL_CHANGE_ITEMCODEID = "Col_ChangeItemCodeID";
    public static final String KEY_COL_CHANGE_NAME = "Col_ChangeName";
    public static final String KEY_COL_CHANGE_GROUP = "Col_ChangeGroup";
    public static final String KEY_COL_CHANGE_QTY = "Col_ChangeQty";
    public static final String KEY_COL_CHANGE_UNIT = "Col_ChangeUnit";
    /**
     * The constant name is plural, but the column it names is "Col_ChangeValue".
     */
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
    public static final String KEY_GIVE_S_DATE = "GIVE_DATE";
    /**
     * GIVE_HEAD_ID repeats the GiveHeader column of the same name. Neither table declares a key,
     * so a header ID may occur more than once on either side.
     */
    public static final String KEY_GIVE_S_HEAD_ID = "GIVE_HEAD_ID";
    public static final String KEY_GIVE_S_STATUS = "GIVE_STATUS";
    public static final String KEY_GIVE_S_AREA = "GIVE_AREA";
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
    /**
     * GiveSaveHeader rows carry the GIVE_ID of GiveSave and are not unique per ID.
     */
    public static final String KEY_GIVE_SH_HEAD_SEQ = "GIVE_HEAD_SEQ";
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
     * GiveSaveDetail rows carry the GIVE_ID of GiveSave, with GIVE_SEQ as TEXT, so ordering is
     * textual unless cast.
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
    public static final String KEY_OR_ORDER_STATUS = "ORDER_STATUS";
    public static final String KEY_OR_ORDER_VAT = "ORDER_VAT";
    /**
     * CollectSave uses the same "SYNC" name. ExOrder's "Sync" is the same identifier to SQLite,
     * because column names are case-insensitive.
     */
    public static final String KEY_OR_SYNC = "SYNC";

    /**
     * OrderDetail declares no key, and Orders declares none on ORDER_ID, so repeated order IDs and
     * repeated SEQ values are both accepted. An equal ORDER_ID is the only link between a detail
     * row and its order, and nothing in the schema removes detail rows when an order row is
     * deleted.
     */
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
    /**
     * WD_NO, declared in Withdraws as the primary key, has no constant in this group. It is named
     * KEY_WD_DETAIL_WD_NO below, with the same string.
     */
    public static final String KEY_WD_DELIVERY_DATE = "WD_DeliveryDate";
    public static final String KEY_WD_DESTINATION = "WD_Destination";
    /**
     * "AREA" is also a column of Orders, so a join between the two tables needs qualified names.
     */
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
     * WD_NO is the primary key of Withdraws but is not unique here, so many detail rows can share
     * one withdrawal number.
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
     * UNIT_NAME is NOT NULL, so inserting a unit code without a name fails.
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
     * MT_Date is the key, so there is at most one status row per distinct date string. Two
     * spellings of the same day, such as one with a time part and one without, count as different
     * keys.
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
     * ExNO is the primary key of ExOrder, so a second plain insert with the same number fails.
     */
    public static final String KEY_EX_ORDER_EXNO = "ExNO";
    public static final String KEY_EX_ORDER_EXDATE = "ExDate";
    public static final String KEY_EX_ORDER_STORE_ID = "StoreID";
    public static final String KEY_EX_ORDER_STORE_NAME = "StoreName";
    public static final String KEY_EX_ORDER_STORE_ADDRESS = "StoreAddress";
    public static final String KEY_EX_ORDER_STORE_TEL = "StoreTel";
    public static final String KEY_EX_ORDER_GIVE_TYPE = "GiveType";
    public static final String KEY_EX_ORDER_REMARK = "Remark";
    public static final String KEY_EX_ORDER_SALECODE = "SaleCode";
    public static final String KEY_EX_ORDER_PRICE_DIFFERENCE = "PriceDifference";
    public static final String KEY_EX_ORDER_SQLITE_DATEFORM = "SQLiteDateForm";
    public static final String KEY_EX_ORDER_SYNC =  "Sync";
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
     * ExNO is unique in ExOrder but may repeat here. The schema does not enforce the link between
     * the two tables.
     */
    public static final String KEY_EX_DETAIL_EXNO = "ExNO";
    public static final String KEY_EX_DETAIL_ITEMCODEID = "ItemCodeID";
    public static final String KEY_EX_DETAIL_QTY = "Qty";
    public static final String KEY_EX_DETAIL_REAL_QTY = "RealQty";
    public static final String KEY_EX_DETAIL_UNITCODE = "UnitCode";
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
    /**
     * TypeID is the key of GiveType, so each give type has one row.
     */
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
    /**
     * TF_Type is the key of Transfer_Type, with the same NOT NULL rule as the other text keys.
     */
    public static final String KEY_TF_TYPE_DETAIL = "TF_TypeDetail";
    public static final String KEY_TF_TYPE_CLASS = "TF_TypeClass";

    /**
     * TF_StatusID is unique, so inserting an existing ID again with a plain insert fails.
     */
    private static final String CREATE_TF_STATUS_TABLE = "CREATE TABLE Transfer_Status(" +
            "TF_StatusID TEXT PRIMARY KEY NOT NULL, " +
            "TF_Status TEXT " +
            ")";

    //TF Status Column names
    public static final String KEY_TF_STATUS_ID = "TF_StatusID";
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
    public static final String KEY_PROVINCE_DISTRICTS = "DistrictFullString";
    /**
     * ProvinceID is the key, so each province has exactly one row. All of its districts share the
     * single DistrictFullString text field.
     */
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
    public static final String KEY_LOG_PAGE = "PageProcess";
    public static final String KEY_LOG_DATE = "DateProcess";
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
    public static final String KEY_STK_ITEMCODE_ID = "ITEMCODE_ID";
    public static final String KEY_STK_TOTAL = "TOTAL";
    /**
     * TOTAL and REMAIN are TEXT. SQLite arithmetic converts numeric text, so TOTAL "12" minus
     * REMAIN "5" gives 7, but a direct comparison stays textual and "9" > "12" is true. With no
     * key, the same ITEMCODE_ID and TRIP_DATE pair can be stored more than once.
     */
    public static final String KEY_STK_REMAIN = "REMAIN";

}
