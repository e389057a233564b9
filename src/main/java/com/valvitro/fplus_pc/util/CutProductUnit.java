/*
 * Splits each give line into one line per unit part of its quantity, and prices each part.
 * cutGiveSaveDetail asks GenUnit for a one-line quantity text built from the product's unit names
 * and pack sizes. It splits that text on spaces into "qty/unit" tokens and turns each token into a
 * new GiveSaveDetail. Each new detail gets its own sequence number, a quantity in the smallest
 * unit, and a price from GetPriceByRQty.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valvitro.fplus_pc.pojo.GiveSaveDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CutProductUnit {
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    private Activity activity;

    private Context _context;

    public CutProductUnit(Context context) {
        this._context = context;
    }

    public ArrayList<GiveSaveDetail> cutGiveSaveDetail(ArrayList<GiveSaveDetail> givesavedetail) {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // The counter runs across all input lines, not per line, so the output is numbered 1..n
        // over the whole result.
        int runningNo = 1;
        ArrayList<GiveSaveDetail> cutusedgivedetail = new ArrayList<>();

        GenUnit genunit = new GenUnit(activity);
        for (int i = 0; i <= givesavedetail.size() - 1; i++) {
            String show_unit = genunit.getFullUnitOneLineForCut(givesavedetail.get(i).getGIVE_QTY(), sqlite.getProductUnitName(givesavedetail.get(i).getGIVE_ITEMCODEID()), sqlite.getProductQSize(givesavedetail.get(i).getGIVE_ITEMCODEID()));
            // Each token must have the form "qty/unitname"; the split on "/" below relies on it.
            String[] qty_unitlist = show_unit.split(" ");
            Log.e("echo", genunit.getFullUnitOneLineForCut(givesavedetail.get(i).getGIVE_QTY(), sqlite.getProductUnitName(givesavedetail.get(i).getGIVE_ITEMCODEID()), sqlite.getProductQSize(givesavedetail.get(i).getGIVE_ITEMCODEID())) + " top");
            for (int j = 0; j <= qty_unitlist.length - 1; j++) {
                Log.e("echo", qty_unitlist[j] + " low");
                // qty_unit[0] is the count and qty_unit[1] the unit name, which is looked up to a
                // unit code. A token without "/" makes qty_unit[1] throw.
                String[] qty_unit = qty_unitlist[j].split("/");
                String unitCode = sqlite.getUnitCode(qty_unit[1]);
                ArrayList<String> qsize_unit2 = new ArrayList<>();
                // Only the first two entries of this set are passed to getSmallQty, so it must
                // hold at least two.
                qsize_unit2.addAll(sqlite.getUnitSetForGenSmallUnit2(givesavedetail.get(i).getGIVE_ITEMCODEID()));

                GiveSaveDetail smallunit = new GiveSaveDetail();
                smallunit.setGIVE_ID(givesavedetail.get(i).getGIVE_ID());
                smallunit.setGIVE_SEQ((String.valueOf(runningNo)));
                smallunit.setGIVE_ITEMCODEID(givesavedetail.get(i).getGIVE_ITEMCODEID());
                smallunit.setGIVE_QTY(genunit.getSmallQty(qty_unit[0], unitCode, qsize_unit2.get(0), qsize_unit2.get(1)));
                smallunit.setGIVE_UNITCODE(unitCode);
                // Passing false returns the plain double text, e.g. qty "3" at price 12.5 gives
                // "37.5".
                smallunit.setGIVE_PRICE((GetPriceByRQty(givesavedetail.get(i).getGIVE_ITEMCODEID(), qty_unit[0], unitCode, false)));

                cutusedgivedetail.add(smallunit);
                runningNo++;
            }
        }

        db.close();
        return cutusedgivedetail;
    }

    public String GetPriceByRQty(String itemcodeid, String qty, String ucode, Boolean FormatNumber) {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        SQLiteDatabase db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        String result = "";
        int collum = 0;
        ArrayList<Product> p = sqlite.getProductsByItemCodeID(itemcodeid);
        // Prices and unit codes are parallel slash-separated lists, and get(0) throws if no
        // product has this item code id.
        String[] sellPrices = p.get(0).getSellPrice().split("/");
        String[] unitCodes = p.get(0).getProductUnitCode().split("/");
        // Finds the index of ucode among the unit codes. With no match, collum stays 0 and the
        // first price is used. Example: codes "BOX/PCK/PCS", prices "120/12/1", ucode "PCK", qty
        // "3" gives index 1 and 3 × 12.0 = 36.0.
        for (int i = 0; i <= unitCodes.length - 1; i++) {
            if (ucode.equals(unitCodes[i])) {
                collum = i;
                break;
            }
        }

        if (FormatNumber == true) {
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            // Dividing by 1 at scale 4 with HALF_UP rounds the product to four decimals; the
            // "#,##0.00" pattern then shows two, e.g. 36.0 becomes "36.00".
            result = formatter.format(new BigDecimal(Integer.parseInt(qty) * Double.parseDouble(sellPrices[collum])).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP));
        } else {
            // qty goes through Integer.parseInt, so a text such as "1.5" throws
            // NumberFormatException.
            result = String.valueOf(Integer.parseInt(qty) * Double.parseDouble(sellPrices[collum]));
        }

        db.close();
        return result;
    }
}
