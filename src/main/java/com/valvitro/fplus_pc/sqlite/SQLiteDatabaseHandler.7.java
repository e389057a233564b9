package com.valvitro.fplus_pc.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valvitro.fplus_pc.pojo.AvailableProduct;
import com.valvitro.fplus_pc.pojo.ExDetailJoinProduct;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.pojo.ProductInStock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {
    /**
     * Counts rows whose WD_Status is any of the three listed values. The rows themselves are never
     * read.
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
     * Counts rows with the single listed WD_Status.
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
    public List<ExOrder> changeAllExOrderBetweenDate(String salecode, String str_date, String sto_date, String ExNo, String StoreName) {
        List<ExOrder> exOrders  = new ArrayList<ExOrder>();
        List<String> args = new ArrayList<>();

        // GiveType '99' is always excluded, and only the listed ExType is returned.
        String query = "SELECT * FROM ExOrder WHERE SQLiteDateForm BETWEEN ? AND ?+1 AND SaleCode = ? AND GiveType != '99' AND ExType = 'ร้านค้าเปลี่ยนสินค้า'";
        args.add(String.valueOf(str_date));
        args.add(String.valueOf(sto_date));
        args.add(String.valueOf(salecode));

        // A blank or whitespace-only ExNo or StoreName adds no filter, but a null one throws. A
        // non-blank value matches anywhere in the column, and a % or _ in it acts as a LIKE
        // wildcard.
        if (ExNo.trim().length() != 0){
            query = query + " AND ExNO LIKE '%' || ? || '%'";
            args.add(ExNo);
        }
        if (StoreName.trim().length() != 0){
            query = query +" AND StoreName LIKE '%' || ? || '%'";
            args.add(StoreName);
        }
        // Newest first by SQLiteDateForm.
        query = query + " ORDER BY SQLiteDateForm DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query ,args.toArray(new String[0]));

        if (cursor.moveToFirst()) {
            do {
                ExOrder exorder = new ExOrder();

                // Indexes 0 to 13 follow the ExOrder column order from SELECT *.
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
        List<ExDetailJoinProduct> exDetailJoinProducts = new ArrayList<>();

        // Result positions are fixed by this SELECT list and read by index below. Positions 12, 15
        // and 16 are selected but never read.
        String query = "SELECT "
                +"g.ExNO, "                                 //ExNO 0
                +"(SELECT q.ExDate FROM ExOrder q INNER JOIN ExDetail w ON q.ExNO = w.ExNO), "
                + "g.Seq, "                                 //Seq 2
                + "p.ItemCodeID, "                          //ItemCodeID 3
                + "p.ProductName, "                         //ProductName 4
                + "g.Qty, "                                 //Qty 5
                + "g.RealQty, "                             //RealQty 6
                + "(SELECT u.UNIT_NAME FROM Unit u INNER JOIN ExDetail f ON u.UNIT_CODE = f.UnitCode WHERE g.UnitCode = f.UnitCode), "   //UNIT_NAME 7
                + "g.UnitCode, "                            //UnitCode 8
                + "g.Product_Status, "                      //Product_Status 9
                + "g.LOT, "                                 //LOT 10
                + "(SELECT n.PriceDifference FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO), "
                + "(SELECT n.StoreID FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreID, "   //StoreID 12
                + "(SELECT n.StoreName FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreName, "    //StoreName 13
                + "(SELECT n.StoreAddress FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO) AS StoreAddress, ";  //StoreAddress 14
        query = query   + "(SELECT n.StoreTel FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO), "
                + "(SELECT n.SQLiteDateForm FROM ExOrder n INNER JOIN ExDetail m ON n.ExNO = m.ExNO), "
                + " p.SellPrice, "          //SellPrice 17
                + " p.UnitName "              //UnitName 18
                + "FROM ExDetail g INNER JOIN Products p ON p.ItemCodeID = g.ItemCodeID "
                + "WHERE g.ExNO = ?"
                +" AND g.Product_Status != '2'";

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


                exDetailJoinProducts.add(exDetailJoinProduct);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null)
            cursor.close();

        return exDetailJoinProducts;
    }

    public List<ExDetailJoinProduct> ExDetailJoinProductChange(String exno) {
        List<ExDetailJoinProduct> exDetailJoinProducts = new ArrayList<>();

        // Each subquery is tied to g.ExNO, so every order column comes from this line's own
        // ExOrder row. Each is null when no ExOrder has that ExNO. Position 19 is CN_NO.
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

        List<ProductInStock> productsList = new ArrayList<>();
        List<String> args = new ArrayList<>();

        // The catalog filter is always applied. Brand, item weight and flavor are each applied
        // only when non-null. String.valueOf turns a null cat into the text "null".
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

                // Both columns must be non-null, because trim() on a null ProductQSize or UnitName
                // throws.
                String qSize =  cursor.getString(cursor.getColumnIndex("ProductQSize"));
                String unitName =  cursor.getString(cursor.getColumnIndex("UnitName"));
                String[] qSizeList = qSize.trim().split("\\*");
                String[] unitList = unitName.trim().split("/");

                List<Integer> stockByUnit = computeSplitQSize(qSizeList);

                LinkedHashMap<String , Integer> unit_size_map = new LinkedHashMap<>();
                // Pairs the i-th unit name with the i-th multiplier. UnitName must therefore have
                // at least as many "/"-separated names as ProductQSize has "*" levels, or
                // unitList[i] throws ArrayIndexOutOfBoundsException. With "24*10*10" and "A/B/C"
                // the map is A=100, B=10, C=1, in that order. A repeated unit name keeps its first
                // position but takes the later multiplier.
                for (int i=0; i<qSizeList.length; i++){
                    unit_size_map.put(unitList[i].trim().replaceAll("/", ""), stockByUnit.get(i));
                }
                ProductInStock products = new ProductInStock();
                // Indexes 0 to 13 follow the column order of the Products table as returned by
                // SELECT *.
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

        // Gives one row per matching Stock row, so an item with several Stock rows with REMAIN
        // above zero appears more than once.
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

                // Index 15 is s.REMAIN only while Products has exactly 15 columns, since p.* comes
                // first. Adding or removing a Products column shifts it. Index 14 is not read.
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
    List<AvailableProduct> productsList = new ArrayList<>();
    String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);

    // salecode is only echoed back as a result column and filters nothing. StockRemain and
    // StockTotal are the constant '10000'.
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

            // The product is looked up again by ItemCodeID, and only the first match is used. If
            // none is found the defaults stay: price "0", an empty item code, and a map with one
            // empty-key entry mapped to 1.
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
            // Column 4 is the constant StockRemain, so this always receives "10000", not a stock
            // count.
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
        // For "24*10*10" this returns [100, 10, 1]. Entry i is how many units of the last level
        // make one unit of level i. The first level (24 here) is never parsed, so any text there
        // is accepted. An empty string splits to [""] and yields [1] without any parsing.
        List<Integer> toReturn = new ArrayList<>();

        for (int i=0; i<qSizeList.length; i++){
            int accumulate = 1;
            for (int j=i+1; j<qSizeList.length; j++){
                // Throws NumberFormatException if any level after the first is blank or not an
                // integer, e.g. "24**10" or "24*x". A large product overflows int with no error.
                accumulate = accumulate * Integer.parseInt(qSizeList[j]);
            }
            toReturn.add(accumulate);
        }

        return toReturn;
    }

    public List<AvailableProduct> getAvailableProductsByProductCatalogName(String salecode,String product_catalog_name) {
        List<AvailableProduct> productsList = new ArrayList<>();
        String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);
        SQLiteDatabase db = this.getWritableDatabase();

        // Walks every Stock row with REMAIN above zero. The catalog filter is applied only in the
        // per-row product lookup below.
        String query = "SELECT * FROM Stock WHERE REMAIN > 0";

        Cursor cursor = db.rawQuery(query ,null);

        if (cursor.moveToFirst()) {
            do {
                String stockItemID = cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"));

                Cursor cursorD = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ? AND CatalogID = ?" ,new String[]{String.valueOf(stockItemID), String.valueOf(product_catalog_code)});
                String sellPrice = "0";
                String productQSize = "";
                String unitName = "";
                String itemcodeID = "";
                // A Stock item outside the catalog, or absent from Products, still produces an
                // entry. It gets price "0", an empty item code and a one-entry map with an empty
                // key mapped to 1.
                if(cursorD.moveToFirst()){
                    sellPrice = cursorD.getString(cursorD.getColumnIndex("SellPrice"));
                    productQSize = cursorD.getString(cursorD.getColumnIndex("ProductQSize"));
                    unitName = cursorD.getString(cursorD.getColumnIndex("UnitName"));
                    itemcodeID = cursorD.getString(cursorD.getColumnIndex("ItemCodeID"));
                }
                if (cursorD != null)
                    cursorD.close();


                String[] qSizeList = productQSize.trim().split("\\*");
                String[] unitList = unitName.trim().split("/");

                List<Integer> stockByUnit = computeSplitQSize(qSizeList);

                LinkedHashMap<String , Integer> unit_size_map = new LinkedHashMap<>();
                for (int i=0; i<qSizeList.length; i++){
                    unit_size_map.put(unitList[i].trim().replaceAll("/", ""), stockByUnit.get(i));
                }

                AvailableProduct products = new AvailableProduct();

                // Name and units left come from Stock columns 3 and 4 by position, not from
                // Products.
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

                // ORDER BY sorts only within one item's brands. The final list keeps first-seen
                // order across the Products rows, not alphabetical order.
                Cursor cursorD = db.rawQuery("SELECT DISTINCT BrandName FROM Products WHERE ItemCodeID = ? ORDER BY BrandName" ,new String[]{String.valueOf(ItemCodeID)});

                if(cursorD.moveToFirst()) {
                    do {
                        //Check if item not in list
                        if (!brandNameForSpinner.contains(cursorD.getString(cursorD.getColumnIndex("BrandName")))) {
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

    public List<String> getBrandNameListByProductCatalogName(String salecode,String product_catalog_name) {
        List<String> brandNameListForSpinner = new ArrayList<>();
        String product_catalog_code = getProductCatalogIDByCatalogName(product_catalog_name);
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "SELECT * FROM Stock WHERE REMAIN > 0";
        Cursor cursor = db.rawQuery(query ,null);

        if (cursor.moveToFirst()) {
            do {
                String itemCodeID = cursor.getString(cursor.getColumnIndex("ITEMCODE_ID"));

                // Same first-seen ordering as above, but walking Stock rows with REMAIN above zero
                // and keeping only brands of items in the catalog.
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
}
