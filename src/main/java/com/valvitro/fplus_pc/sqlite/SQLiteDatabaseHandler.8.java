package com.valvitro.fplus_pc.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvitro.fplus_pc.pojo.AvailableProduct;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Product and stock lookups over the Products and Stock tables. Methods without "Available" in
 * their name walk every Products row of the catalog and report a fixed 10000 units left. The
 * "Available" methods walk Stock rows with REMAIN > 0 and apply the catalog filter in the inner
 * query.
 */
public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    /**
     * Lists the catalog's products that have a Products row for this brand, with one entry per row
     * of the outer query.
     */
    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandName(String saleCode,
                                                                              String productCatalogName,
                                                                              String brandName) {

        List<AvailableProduct> availableProductList = new ArrayList<AvailableProduct>();

        String[] QSizeList;
        String sellPrice, unitName, qSize, itemCodeID;

        // Placeholders bind in textual order: the SaleCode one in the select list comes first,
        // then CatalogID. selectArgs must keep that order. StockRemain and StockTotal are the
        // constant text 10000.
        String selectQuery = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, " +
                "'" + 10000 + "' as StockRemain, " +
                "'" + 10000 + "' as StockTotal  " +
                "FROM Products WHERE CatalogID = ?";
        // String.valueOf turns a null argument into the text "null" instead of a null bind value,
        // which rawQuery rejects. Such a filter then matches only rows that hold that text.
        String[] selectArgs = {String.valueOf(saleCode), String.valueOf(getProductCatalogIDByCatalogName(productCatalogName))};

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectArgs);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ?",
                        new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"))), String.valueOf(brandName)});

                // Only the first matching row is used. Further Products rows with the same item
                // code and brand are ignored.
                if (temp.moveToFirst()) {
                    sellPrice = temp.getString(temp.getColumnIndex("SellPrice"));
                    qSize = temp.getString(temp.getColumnIndex("ProductQSize"));
                    unitName = temp.getString(temp.getColumnIndex("UnitName"));
                    itemCodeID = temp.getString(temp.getColumnIndex("ItemCodeID"));

                    // The i-th "*" part of ProductQSize pairs with the i-th "/" part of UnitName,
                    // so UnitName needs at least as many parts or the loop below throws. For
                    // example, "1*12" with "box/piece" gives the keys box and piece. Both columns
                    // must be non-NULL. split drops trailing empty parts, so "12*" yields one
                    // part.
                    QSizeList = qSize.trim().split("\\*");
                    String[] unitList = unitName.trim().split("/");

                    List<Integer> splitQSizeList = computeSplitQSize(QSizeList);

                    // Keeps units in UnitName order. A repeated unit name overwrites the earlier
                    // size but keeps its first position.
                    LinkedHashMap<String, Integer> qSizeInUnitMap = new LinkedHashMap<>();

                    for(int index = 0 ; index < QSizeList.length ; index++){
                        qSizeInUnitMap.put(unitList[index].trim().replaceAll("/", ""), splitQSizeList.get(index));
                    }

                    AvailableProduct product = new AvailableProduct();
                    // Read by position from the outer query: index 3 is ProductName and 4 is the
                    // constant StockRemain, so unitLeft is always "10000" here.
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



    /**
     * Drives from Stock rows with REMAIN > 0, so only items with remaining stock appear. The
     * catalog and brand filters are applied per item in the inner query.
     */
    public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandName(String saleCode,
                                                                                       String productCatalogName,
                                                                                       String brandName) {

        List<AvailableProduct> availableProductList = new ArrayList<AvailableProduct>();

        String[] QSizeList;
        String sellPrice, unitName, qSize, itemCodeID;


        // Looked up once before the loop. When the name matches no row, this is "" and is still
        // bound as the CatalogID filter.
        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Placeholder order is item code, catalog, brand, and must match the argument
                // array.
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
                    // Read by position from the Stock row, not from Products, so changing Stock's
                    // column order changes what lands in name and unitLeft.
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
     * Collects the distinct ItemWeight values for this brand across the catalog's items, driven by
     * Products rows.
     */
    public List<String> getSizeListByProductCatalogNameAndBrandName2(String saleCode,
                                                                     String productCatalogName,
                                                                     String brandName) {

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
                Cursor temp = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "ORDER BY ItemWeight",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(brandName)});

                // Deduplicates across all outer rows. ORDER BY sorts only within one item, so the
                // list is in first-seen order. For example, item A giving 100,200 and then item B
                // giving 50,100 yields [100,200,50]. A NULL weight can be added once as null.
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



    /**
     * Stock-driven counterpart of the size list: only items with REMAIN > 0 contribute weights.
     */
    public List<String> getSizeListByProductCatalogNameAndBrandName(String saleCode,
                                                                    String productCatalogName,
                                                                    String brandName) {

        List<String> sizeList = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                Cursor temp = db.rawQuery("SELECT DISTINCT ItemWeight FROM Products WHERE ItemCodeID = ? " +
                        "AND CatalogID = ? " +
                        "AND BrandName = ? " +
                        "ORDER BY ItemWeight",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(catalogID), String.valueOf(brandName)});

                // Same first-seen deduplication as the Products-driven size list, so the result is
                // not globally sorted.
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


    /**
     * Like the brand-only product list, but the inner row must also match itemWeight exactly as
     * text.
     */
    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeight(String saleCode,
                                                                                           String productCatalogName,
                                                                                           String brandName,
                                                                                           String itemWeight) {

        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        // SaleCode binds first and CatalogID second, and unitLeft again comes from the constant
        // 10000.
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
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ?",
                        new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"))), String.valueOf(brandName), String.valueOf(itemWeight)});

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


    /**
     * Stock-driven product list filtered by catalog, brand and exact itemWeight. Only items with
     * REMAIN > 0 are considered.
     */
    public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeight(String saleCode,
                                                                                                    String productCatalogName,
                                                                                                    String brandName,
                                                                                                    String itemWeight) {

        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Placeholder order is item code, catalog, brand, weight, and must match the
                // argument array.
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


    /**
     * Collects distinct FlavorName values for the brand and weight across the catalog's items,
     * driven by Products rows.
     */
    public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(String saleCode,
                                                                                   String productCatalogName,
                                                                                   String brandName,
                                                                                   String itemWeight) {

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
                Cursor temp = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ? " +
                        "ORDER BY FlavorName",
                        new String[]{String.valueOf(stock.getString(stock.getColumnIndex("ITEMCODE_ID"))), String.valueOf(brandName), String.valueOf(itemWeight)});

                // Deduplicates across outer rows in first-seen order; ORDER BY FlavorName applies
                // only within one item.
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


    /**
     * Stock-driven counterpart of the flavor list: only items with REMAIN > 0 contribute.
     */
    public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight(String saleCode,
                                                                                  String productCatalogName,
                                                                                  String brandName,
                                                                                  String itemWeight) {

        List<String> tasteList = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);

        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Placeholder order is item code, catalog, brand, weight, and must match the
                // argument array.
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

    /**
     * Narrowest Products-driven lookup: brand, weight and flavor must all match the inner row
     * exactly.
     */
    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String saleCode,
                                                                                                        String productCatalogName,
                                                                                                        String brandName,
                                                                                                        String itemWeight,
                                                                                                        String flavorName) {

        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        // SaleCode binds first and CatalogID second, so selectArgs order is fixed.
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
                // Placeholder order is item code, brand, weight, flavor, and must match the
                // argument array.
                Cursor temp = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? " +
                        "AND BrandName = ? " +
                        "AND ItemWeight = ? " +
                        "AND FlavorName = ?",
                        new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"))), String.valueOf(brandName), String.valueOf(itemWeight), String.valueOf(flavorName)});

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


    /**
     * Narrowest Stock-driven lookup: only items with REMAIN > 0 whose Products row matches
     * catalog, brand, weight and flavor.
     */
    public List<AvailableProduct> getAvailableProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String saleCode,
                                                                                                                 String productCatalogName,
                                                                                                                 String brandName,
                                                                                                                 String itemWeight,
                                                                                                                 String flavorName) {

        List<AvailableProduct> availableProductList = new ArrayList<>();
        String[] QSizeList;

        String sellPrice, unitName, qSize, itemCodeID;

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor stock = db.rawQuery("SELECT * FROM Stock WHERE REMAIN > 0", null);


        // looping through all rows and adding to list
        if (stock.moveToFirst()) {
            do {
                // Five placeholders bind in the order item code, catalog, brand, weight, flavor.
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
     * Returns the CatalogID of the first row carrying this name, or "" when none does. If a name
     * appears under several IDs, only one is returned.
     */
    public String getProductCatalogIDByCatalogName(String catalogName) {

        String catalogID = "";

        String selectQuery = "SELECT DISTINCT CatalogID FROM Products WHERE CatalogName = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(catalogName)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // With LIMIT 1, this loop runs at most once.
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
     * Adds deductedQuantity to the item's REMAIN when a Stock row exists, and otherwise creates
     * one holding that quantity.
     */
    public void stockPlusRemain(String FK_code, String deductedQuantity){

        String selectQuery = "SELECT COUNT(ITEMCODE_ID) From Stock WHERE ITEMCODE_ID = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(FK_code)});
        // COUNT always yields exactly one row, so moving to it needs no check.
        cursor.moveToFirst();

        // Any positive count takes the update path. With several rows for the item code, every one
        // of them is incremented.
        if(Integer.parseInt(cursor.getString(0)) > 0) { //Yes, then update

            // SQLite converts numeric bound text for the addition, so REMAIN 3 plus "2" gives 5.
            // Text that is not numeric adds 0.
            String updateQuery = "UPDATE Stock SET REMAIN = REMAIN + ? WHERE ITEMCODE_ID = ?";

            SQLiteDatabase db2 = this.getReadableDatabase();
            db2.execSQL(updateQuery, new Object[]{deductedQuantity, String.valueOf(FK_code)});

            db2.close(); // Closing database connection


        } else { //No, then insert

            // The new row starts with TOTAL 0 and REMAIN equal to the quantity.
            stockAddRemain(FK_code, deductedQuantity);

        }


    }

    /**
     * Inserts a Stock row with TRIP_DATE "-" and TOTAL "0". The total argument becomes REMAIN, so
     * the row shows up in the REMAIN > 0 queries only when that value is positive.
     */
    public void stockAddRemain(String itemCode, String total){

        String insertQuery = "INSERT INTO Stock (TRIP_DATE, ITEMCODE_ID, TOTAL, REMAIN) " +
                "VALUES ('-', ?, '0', ?) ";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(insertQuery, new Object[]{String.valueOf(itemCode), String.valueOf(total)});

        db.close(); // Closing database connection

    }

}
