/*
 * Prices an order line from a product's price set, which is read through SQLiteDatabaseHandler as
 * a "/"-separated string with one price per unit level. The caller gives either a space-separated
 * quantity for each level, a quantity plus one unit code, or a quantity plus a unit to match
 * against the product's unit code set. The matched position then picks the price. Each method
 * reads the handler on every call, and the instance keeps no other per-call state.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class GenTotalPrice {
    private Context _context;
    private Context applicationContext;
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    String full_unit = "";

    /**
     * Opens or creates "FPlusPCDatabase" on the application context, sets version 1 and the
     * default locale, and keeps only the handler in a field; the database handle stays local.
     */
    public GenTotalPrice(Context context){
        this._context = context;
        this.sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        SQLiteDatabase db = null; // Database Declaration
        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
    }

    /**
     * Pairs the i-th space-separated quantity with the i-th "/" price, e.g. QSize "2 1 0" with
     * prices "480/40/10" gives 2*480 + 1*40 + 0*10 = 1000.0. The price set needs at least as many
     * entries as QSize, and every token must parse, or it throws.
     */
    public double GetPriceByQSize(String ItemCode,String QSize){

        String[] Q_Arr = QSize.split(" ");
        String PriceSet = sqlite.GetProductPrice(ItemCode);

        String[] P_Arr = PriceSet.split("/");

        double Total = 0.0;

        for(int i = 0 ; i <= Q_Arr.length-1 ; i++){

            int Qtemp = Integer.parseInt(Q_Arr[i]);
            double Ptemp = Double.parseDouble(P_Arr[i]);
            Total += Qtemp*Ptemp;
        }

        return Total;
    }

    public double GetPriceByUnitCode(String ItemCode,String Quantity,String UnitCode){

        ArrayList<String> data = new ArrayList<String>();
        data.addAll(sqlite.getUnitSetForGenSmallUnit2(ItemCode));

        // Uses the second entry of the handler's unit set as the "/" unit code list; if no code
        // matches, pointer stays 0 and the first price is used.
        String[] UnitCodeSet = data.get(1).split("/");
        /*FIND POINTER*/
        int pointer = 0;
        for(int i = 0;i<=UnitCodeSet.length-1;i++){
            /*IF UNIT CODE IS MATCH
                THAN POINTER = KEY ARRAY CORRECTLY.
             */
            if(UnitCodeSet[i].equals(UnitCode)){
                pointer = i;
                break;
            }
        }
        /*
            GET PRODUCT PRICE BY EACH KEY ARRAY.
         */
        String[] P_Arr = sqlite.GetProductPrice(ItemCode).split("/");

        double Ptemp = Double.parseDouble(P_Arr[pointer]);
        double Qtemp = Integer.parseInt(Quantity);
        return Ptemp*Qtemp;
    }


    public String GetPriceByRQty(String ItemCode,String RQuantity,String UnitTh,Boolean withComma){
        ArrayList<Product> pp = sqlite.getProductsByItemCodeID(ItemCode);
        String sale = "";

        // Unit matching below compares UnitTh with the unit codes, not the unit names, and the
        // price at that same index is used.
        String[] priceset = pp.get(0).getSellPrice().split("/");//ราคา 1 หน่วย
        String[] unitset = pp.get(0).getProductUnitCode().split("/");

        int pointer = 0;
        for(int i = 0;i<=unitset.length-1;i++){
            if(UnitTh.equals(unitset[i])){
                pointer = i;
                break;
            }
        }
        if(withComma == true){
            DecimalFormat df = new DecimalFormat("#,##0.00");
                // Example: RQuantity "3" at price 1234.5 gives 3703.5, scaled to 4 places HALF_UP
                // and then shown as "3,703.50"; without the comma option the result is
                // String.valueOf, here "3703.5".
                sale = df.format((new BigDecimal(Integer.parseInt(RQuantity) * Double.parseDouble(priceset[pointer]))).divide(new BigDecimal(1) ,4, RoundingMode.HALF_UP));
        }else{
            sale = String.valueOf(Integer.parseInt(RQuantity) * Double.parseDouble(priceset[pointer]));
        }
        return sale;
    }

}
