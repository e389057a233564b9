/*
 * Converts a quantity in the smallest unit into a breakdown across a product's unit levels and
 * prices that breakdown. The product's size string (for example "500*12*4") and "/" unit list are
 * read either from SQLiteDatabaseHandler, by a raw query on Products, or from the caller. For a
 * three-part size the divisors are the product of the last two factors, then the last factor, then
 * 1; the first factor never enters the arithmetic. genRealQty runs queryProductDetail, then
 * splitUnit, then ruleUnit, which share UnitQSize, UnitCodeAll and pointer through fields.
 * getSmallQty also writes pointer.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.Locale;

public class GenUnit {
    private Context _context;
    private Context applicationContext;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;
    private SQLiteDatabase db = null; // Database Declaration
    /**
     * Filled by queryProductDetail and read by ruleUnit, so it holds the size of the last product
     * queried on this instance.
     */
    private String UnitQSize ;/*999*99*9*/
    private String UnitCodeAll ;/*BOX/CTN/PK*/
    /**
     * Index of the selected unit level, shared by splitUnit, ruleUnit and getSmallQty. It is never
     * reset, so a unit that matches nothing keeps the index from an earlier call.
     */
    private int pointer = 0;
    String full_unit = "";

    public GenUnit(Context context){
        this._context = context;
    }

    /**
     * Splits RealQty into whole amounts of each level, each followed by its unit name and joined
     * by separate. The first product returned by getDataForChangeUnit supplies the names and the
     * size. Zero parts are kept, so the output always has one part per level of the size.
     */
    public String getFullUnit(String ItemCodeID,String RealQty,String separate){

        this.sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        ArrayList<Product> items = new ArrayList<Product>();
        items.addAll(sqlite.getDataForChangeUnit(ItemCodeID));

        String unit0 = items.get(0).getProductUnitName().trim();/*ชิ้นดดดดดดด/กล่อง/โหล*/
        String[] unit = unit0.split("/"); /*["ชิ้นดดดดดดด","กล่อง","โหล"]*/
        String size = items.get(0).getProductQSize().trim();/*500*12*4*/
        String[] arr_size = size.split("\\*");/*["500","12","4"]*/
        int QTY = Integer.parseInt(RealQty);
        int result;

                if(arr_size.length == 3){

                    // Example with size "500*12*4", RealQty 100 and units A/B/C: cut = 48, so
                    // 100/48 = 2 A with remainder 4; cut2 = 4, so 4/4 = 1 B with remainder 0; the
                    // result is "2A", "1B" and "0C" joined by separate.
                    int cut = Integer.parseInt(arr_size[1])*Integer.parseInt(arr_size[2]);

                    int cut2 = Integer.parseInt(arr_size[2]);
                    String Fulldata = String.valueOf(QTY/cut)+unit[0];
                    result = QTY%cut;

                    String Fulldata2 = String.valueOf(result/cut2)+unit[1];
                    result = result%cut2;

                    String Fulldata3 = String.valueOf((result / 1))+unit[2];

                    full_unit = Fulldata + separate + Fulldata2 + separate + Fulldata3;

                }else if(arr_size.length == 2){

                    int cut = Integer.parseInt(arr_size[1]);
                    String Fulldata = String.valueOf(QTY/cut)+unit[0];
                    result = QTY%cut;


                    String Fulldata2 = String.valueOf((result / 1))+unit[1];

                    full_unit = Fulldata + separate + Fulldata2;

                }else{

                    int cut = 1;
                    String Fulldata = String.valueOf(QTY/cut)+unit[0];

                    full_unit = Fulldata;
                }


        return full_unit;
    }

    /**
     * Uses the same breakdown as getFullUnit but multiplies each part by the price at the same "/"
     * position and sums them. For size "500*12*4", prices "480/40/10" and RealQty 100 it gives
     * 2*480 + 1*40 + 0*10 = "1000.0". The price set needs one entry per size level.
     */
    public String getTotalPrice(String ItemCodeID,String RealQty){

        this.sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        ArrayList<Product> items = new ArrayList<Product>();

        items.addAll(sqlite.getDataForChangeUnit(ItemCodeID));

        String Price0 = items.get(0).getSellPrice().trim();
        String[] Price = Price0.split("/");
        String size = items.get(0).getProductQSize().trim();/*500*12*4*/
        String[] arr_size = size.split("\\*");/*["500","12","4"]*/
        int QTY = Integer.parseInt(RealQty);
        int result;
        int Fulldata;
        String totalPrice;

                if(arr_size.length == 3){

                    int cut = Integer.parseInt(arr_size[1])*Integer.parseInt(arr_size[2]);

                    int cut2 = Integer.parseInt(arr_size[2]);
                    Fulldata = QTY / cut;
                    result = QTY%cut;
                    Double Fulldata_temp = Double.parseDouble(Price[0]) * Fulldata;

                    Double Fulldata2 = Double.parseDouble(Price[1]) * (result / cut2);
                    result = result%cut2;

                    Double Fulldata3 = (Double.parseDouble(Price[2]) * (result / 1));

                    Double fulldataTotal = Fulldata_temp + Fulldata2 + Fulldata3;
                    totalPrice = String.valueOf(fulldataTotal);

                }else if(arr_size.length == 2){

                    int cut = Integer.parseInt(arr_size[1]);
                    Double Fulldata_temp = Double.parseDouble(Price[0]) * (QTY / cut);
                    result = QTY%cut;

                    Double Fulldata2 = Double.parseDouble(Price[1]) * (result / 1);

                    Double fulldataTotal = Fulldata_temp + Fulldata2;
                    totalPrice = String.valueOf(fulldataTotal);

                }else{

                    int cut = 1;
                    Double Fulldata_temp = Double.parseDouble(Price[0]) * (QTY / cut);

                    Double fulldataTotal = Fulldata_temp;
                    totalPrice = String.valueOf(fulldataTotal);
                }


        return totalPrice;
    }

    /**
     * Converts a quantity in the given unit down to a count of that unit's level. Integer division
     * drops any remainder, e.g. 100 with the first level of "500*12*4" gives 100/48 = 2.
     */
    public String genRealQty(String ItemCodeID,String Quantity,String Unit){

        return UnitQuantity(ItemCodeID,Quantity,Unit);
    }


    private String UnitQuantity(String ItemCodeID,String Quantity,String Unit){
        queryProductDetail(ItemCodeID);/*setup UnitQSize/UnitCodeAll*/
        splitUnit(Unit);
        return ruleUnit(Quantity)+"";
    }

    /**
     * Reads ProductQSize and UnitCode for the item into the shared fields. The cursor is read
     * right after moveToFirst, so an item with no row makes getString throw.
     */
    private void queryProductDetail(String ItemCodeID) {
        this.sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        String sqls;
        SQLiteCursor resultSet;
        sqls = "SELECT ProductQSize, UnitCode FROM Products WHERE ItemCodeID = ?";
        resultSet = (SQLiteCursor) db.rawQuery(sqls,new String[]{String.valueOf(ItemCodeID)});
        resultSet.moveToFirst();
        UnitQSize = resultSet.getString(0);
        UnitCodeAll = resultSet.getString(1);
        resultSet.close();
    }

    /**
     * Unlike the loops in GenTotalPrice, this one does not break, so if a code appears twice the
     * last match wins.
     */
    private void splitUnit(String Unit){
        String[] UnitCodeSet = UnitCodeAll.split("/");
        /*FIND POINTER*/
        for(int i = 0;i<=UnitCodeSet.length-1;i++){
            /*IF UNIT CODE IS MATCH
                THAN POINTER = KEY ARRAY CORRECTLY.
             */
            if(UnitCodeSet[i].equals(Unit)){
                pointer = i;
            }
        }
    }

    /**
     * Builds one divisor per level, e.g. "500*12*4" gives {48, 4, 1}, "12*4" gives {4, 1} and a
     * single value gives {1}, then divides Quantity by the divisor at pointer. The pointer must be
     * within the level count of this size, or the lookup throws.
     */
    private int ruleUnit(String Quantity){

        String[] arrSizeFinal = {};
        String[] arrSize;
        int tempQ;
        arrSize = UnitQSize.split("\\*"); /*["500","12","4"]*/

        if(arrSize.length == 3){

            tempQ = Integer.parseInt(arrSize[1])*Integer.parseInt(arrSize[2]);/*กำหนดค่าหารของดิจิต1*/

            arrSizeFinal = new String[]{String.valueOf(tempQ),arrSize[2],"1"};

        }else if(arrSize.length == 2){

            arrSizeFinal = new String[]{arrSize[1],"1"};

        }else{
            /*ONLY BOX*/
            arrSizeFinal = new String[]{"1"};
        }
        return Integer.parseInt(Quantity)/Integer.parseInt(arrSizeFinal[pointer]);
    }


    /**
     * Like getFullUnitOneLine, but each part is written as "count/unit" and parts whose count is
     * zero are left out. For "500*12*4" and 100 it returns "2/A 1/B " with a trailing space. When
     * every part is zero it returns an empty string.
     */
    public String getFullUnitOneLineForCut(String RealQty, String arr_unit_str, String arr_size_str){

        String[] unit = arr_unit_str.trim().split("/"); /*["ชิ้นดดดดดดด","กล่อง","โหล"]*/
        String size = arr_size_str.trim();/*500*12*4*/
        String[] arr_size = size.split("\\*");/*["500","12","4"]*/
        int QTY = Integer.parseInt(RealQty);
        int result;

        if(arr_size.length == 3){

            int cut = Integer.parseInt(arr_size[1])*Integer.parseInt(arr_size[2]);

            int cut2 = Integer.parseInt(arr_size[2]);
            String Fulldata = "";
            if(QTY / cut > 0){
                Fulldata = String.valueOf(QTY / cut) + "/" + unit[0] + " ";
            }
            result = QTY%cut;

            String Fulldata2 = "";
            if(result / cut2 > 0){
                Fulldata2 = String.valueOf(result / cut2) + "/" + unit[1] + " ";
            }
            result = result%cut2;

            String Fulldata3 = "";
            if((result / 1) > 0){
                Fulldata3 = String.valueOf((result / 1)) + "/" + unit[2];
            }

            full_unit = Fulldata + Fulldata2 + Fulldata3;

        }else if(arr_size.length == 2){

            int cut = Integer.parseInt(arr_size[1]);

            String Fulldata = "";
            if(QTY / cut > 0){
                Fulldata = String.valueOf(QTY/cut) + "/" + unit[0] + " ";
            }
            result = QTY%cut;


            String Fulldata2 = "";
            if((result / 1) > 0){
                Fulldata2 = String.valueOf((result / 1)) + "/" + unit[1];
            }

            full_unit = Fulldata + Fulldata2;

        }else{

            int cut = 1;

            String Fulldata = "";
            if((QTY / cut) > 0){
                Fulldata = String.valueOf(QTY/cut)+"/"+unit[0];
            }

            full_unit = Fulldata;
        }


        return full_unit;
    }



    /**
     * The reverse of ruleUnit: it multiplies Quantity by the divisor of the matched unit, e.g. 2
     * of the first level of "500*12*4" gives 2*48 = "96". Both the size set and the unit codes
     * come from the caller, and the match is stored in the shared pointer.
     */
    public String getSmallQty(String Quantity,String Unit,String SizeSet,String UnitCodeSet){

        String[] arrSizeFinal = {};
        String[] arrSize;
        String[] UnitCodeAll = {};

        UnitCodeAll = UnitCodeSet.split("/");
        /*FIND POINTER*/
        for(int i = 0;i<=UnitCodeAll.length-1;i++){
            /*IF UNIT CODE IS MATCH
                THAN POINTER = KEY ARRAY CORRECTLY.
             */
            if(UnitCodeAll[i].equals(Unit)){
                pointer = i;
            }
        }

        arrSize = SizeSet.split("\\*"); /*["500","12","4"]*/

        if(arrSize.length == 3){

            int tempQ = Integer.parseInt(arrSize[1])*Integer.parseInt(arrSize[2]);/*กำหนดค่าหารของดิจิต1*/

            arrSizeFinal = new String[]{String.valueOf(tempQ),arrSize[2],"1"};

        }else if(arrSize.length == 2){

            arrSizeFinal = new String[]{arrSize[1],"1"};

        }else{
            /*ONLY BOX*/
            arrSizeFinal = new String[]{"1"};
        }

        return String.valueOf(Integer.parseInt(Quantity)*Integer.parseInt(arrSizeFinal[pointer]));
    }

    /**
     * Same breakdown as getFullUnit, but with sizes and unit names from the caller and a single
     * space as the separator; zero parts are kept.
     */
    public String getFullUnitOneLine(String RealQty, String arr_unit_str, String arr_size_str){

        String[] unit = arr_unit_str.trim().split("/"); /*["ชิ้นดดดดดดด","กล่อง","โหล"]*/
        String size = arr_size_str.trim();/*500*12*4*/
        String[] arr_size = size.split("\\*");/*["500","12","4"]*/
        int QTY = Integer.parseInt(RealQty);
        int result;


        if(arr_size.length == 3){

            int cut = Integer.parseInt(arr_size[1])*Integer.parseInt(arr_size[2]);

            int cut2 = Integer.parseInt(arr_size[2]);
            String Fulldata = String.valueOf(QTY/cut)+unit[0];
            result = QTY%cut;

            String Fulldata2 = String.valueOf(result/cut2)+unit[1];
            result = result%cut2;

            String Fulldata3 = String.valueOf((result / 1))+unit[2];

            full_unit = Fulldata + " " + Fulldata2 + " " + Fulldata3;

        }else if(arr_size.length == 2){

            int cut = Integer.parseInt(arr_size[1]);
            String Fulldata = String.valueOf(QTY/cut)+unit[0];
            result = QTY%cut;


            String Fulldata2 = String.valueOf((result / 1))+unit[1];

            full_unit = Fulldata + " " + Fulldata2;

        }else{

            int cut = 1;
            String Fulldata = String.valueOf(QTY/cut)+unit[0];

            full_unit = Fulldata;
        }


        return full_unit;
    }
}
