/*
 * Builds a stock report screen over a local SQLite database for the date range and category the
 * user picks, with three views: stock in, stock out and remaining balance. onCreateView converts
 * the incoming dates into SQL datetime bounds, fills the category spinner and loads the in view
 * first. The buttons and the spinner both route to GetProductIn, GetProductOut or
 * GetProductBalance, picked by the shared swicth mode. Each of those methods clears the shared
 * productList and running sums, runs one aggregate query per product, turns each row into an
 * SKUReport, hands the list to its adapter and writes the totals into txt_SumTotal.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.SummaryStockBalanceAdapter;
import com.valvitro.fplus_pc.fragments.adapter.SummaryStockInAdapter;
import com.valvitro.fplus_pc.fragments.adapter.SummaryStockOutAdapter;
import com.valvitro.fplus_pc.pojo.SKUReport;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.GenUnit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryStock extends Fragment {

    //Database
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqLite;
    /**
     * Application context handed to every GenUnit that formats quantities into unit text.
     */
    private Context applicationContext;
    private Activity activity;
    /**
     * Holds the "/"-separated date from the arguments at first, then is overwritten with a
     * "yyyy-MM-dd 00:00:00" bound that every report query concatenates into its BETWEEN clauses.
     */
    private String fromDate;
    private String toDate;
    private String group;

    /**
     * Spinner items; setSpinner always puts defaltCat first, so the spinner has at least one item
     * even when the Products table is empty.
     */
    private ArrayList<String> catList = new ArrayList<String>();
    /**
     * One list reused by all three report methods; each clears it before refilling it and then
     * builds a new adapter over it.
     */
    private List<SKUReport> productList = new ArrayList<SKUReport>();
    /**
     * Choosing this entry means no category filter: the report methods compare against it and skip
     * the WHERE clause on a match.
     */
    private String defaltCat = "-----ทั้งหมด-----";
    /**
     * Current report mode: 1 for stock in, 2 for stock out, 3 for balance. The button handlers set
     * it, and the spinner listener reads it to rerun the same report for a new category.
     */
    private int swicth = 1;

    /**
     * Money total of the current report, reset at the start of each report method and shown in
     * txt_SumTotal.
     */
    private double sumTotal = 0.0;
    /**
     * Per-kind money totals filled by GetProductOut for its multi-line summary.
     */
    private double sumSell = 0.0;
    private double sumFree = 0.0;
    private double sumEx = 0.0;
    private double sumCol = 0.0;
    private double sumGive = 0.0;

    // Layout Declare
    private TextView txt_SumTotal;
    /**
     * Shows the date range in its original "/"-separated form.
     */
    private TextView txt_date;
    private Button btn_in;

    private Button btn_out;


    /**
     * Category filter; its selected text is passed as cat to every report method.
     */
    private Spinner spin_category;
    private ListView list_product;
    private Button btn_balance;

    /**
     * Expects arguments "fromDate" and "toDate" as day/month/year strings split by "/". With a
     * missing key or fewer than three parts the split and indexing below throw before the view is
     * returned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.summary_stock, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        // Opens the app database file by name, creating it if it does not exist; every query in
        // this class runs on this handle.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        //Sets the version of the database schema to the specified version.
        db.setVersion(1);
        //Sets the locale of the database to the
        //the default locale of the device.
        db.setLocale(Locale.getDefault());

        Bundle inBundle = getArguments();
        fromDate = inBundle.getString("fromDate");
        toDate = inBundle.getString("toDate");

        // Split now, while the fields still hold the user-facing form that txt_date shows next.
        String[] fromdateArray = fromDate.split("/");
        String[] todateArray = toDate.split("/");

        // Set the label before fromDate and toDate are overwritten below, so it shows the input
        // format and not the SQL one.
        txt_date = (TextView) rootView.findViewById(R.id.txt_StoreID);
        txt_date.setText("วันที่ "+fromDate+" ถึง "+toDate);

        // Reorders d/m/y into y-m-d and widens the range to whole days: "a/b/c" becomes "c-b-a
        // 00:00:00", and the end bound becomes "... 23:59:59". The BETWEEN tests in the queries
        // compare text, so stored dates must use this same layout to fall inside the range.
        fromDate = fromdateArray[2] + "-" + fromdateArray[1] + "-" +fromdateArray[0] + " 00:00:00";
        toDate = todateArray[2] + "-" + todateArray[1] + "-" +todateArray[0]  + " 23:59:59";

        txt_SumTotal = (TextView) rootView.findViewById(R.id.txt_SumTotal);

        spin_category = (Spinner) rootView.findViewById(R.id.spin_category);
        list_product = (ListView) rootView.findViewById(R.id.list_product);


        // Button In
        btn_in = (Button) rootView.findViewById(R.id.btn_in);
        // Highlights this button, switches the mode to stock in and reloads for the current
        // category. btn_out and btn_balance are assigned further down, but this only runs on a
        // click, after onCreateView has set both.
        btn_in.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                btn_in.setBackgroundResource(R.drawable.selector_sku_btn);
                btn_out.setBackgroundResource(R.drawable.unselector_sku_btn);
                btn_balance.setBackgroundResource(R.drawable.unselector_sku_btn);
                swicth = 1;

                GetProductIn(spin_category.getSelectedItem().toString());
            }
        });

        // Same pattern as btn_in, for the stock-out report (mode 2).
        btn_out = (Button) rootView.findViewById(R.id.btn_out);
        btn_out.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                btn_in.setBackgroundResource(R.drawable.unselector_sku_btn);
                btn_out.setBackgroundResource(R.drawable.selector_sku_btn);
                btn_balance.setBackgroundResource(R.drawable.unselector_sku_btn);
                swicth = 2;

                GetProductOut(spin_category.getSelectedItem().toString());
            }
        });

        // Same pattern, for the balance report (mode 3).
        btn_balance = (Button) rootView.findViewById(R.id.btn_balance);
        btn_balance.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                btn_in.setBackgroundResource(R.drawable.unselector_sku_btn);
                btn_out.setBackgroundResource(R.drawable.unselector_sku_btn);
                btn_balance.setBackgroundResource(R.drawable.selector_sku_btn);
                swicth = 3;

                GetProductBalance(spin_category.getSelectedItem().toString());
            }
        });


        // The spinner must have its adapter before getSelectedItem is read below; otherwise there
        // is no selected item to call toString on.
        setSpinner();
        spinnerClick();

        // Initial report matches the initial mode value of 1.
        GetProductIn(spin_category.getSelectedItem().toString());

        return rootView;
    }

    /**
     * Refills catList from scratch with the placeholder followed by each distinct category name in
     * the Products table. Because DISTINCT applies only to CatalogName, the ORDER BY on CatalogID
     * decides the order in which names appear.
     */
    private void setSpinner(){
        catList.clear();

        //Add Group to list
        catList.add(defaltCat);

        //Set Category Group
        String selectGroup = "SELECT DISTINCT "
                +"CatalogName"
                +" FROM "+"Products"
                +" ORDER BY "
                +"CatalogID";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectGroup, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {

                catList.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Attaching the adapter replaces any earlier item set, so calling this again does not
        // duplicate entries.
        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, catList);
        spin_category.setAdapter(aa1);
    }

    //******************** Select Spinner *******************//
    private void spinnerClick(){

        // On a category change, reruns whichever report the last button picked; any swicth value
        // other than 1 or 2 falls through to the balance report.
        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {

                if(swicth == 1){
                    GetProductIn(spin_category.getSelectedItem().toString());
                }else if(swicth == 2){
                    GetProductOut(spin_category.getSelectedItem().toString());
                }else{
                    GetProductBalance(spin_category.getSelectedItem().toString());
                }



            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Lists, for each product joined to its Stock row, the starting stock plus what came in during
     * the range, and the money value of the sum. Query columns by index: 0 code, 1 name, 2 stock
     * TOTAL, 3 finished withdrawals, 4 exchanges with Product_Status '1', 5 SellPrice, 6 UnitName,
     * 7 ProductQSize. Without a category filter every joined product is listed, including ones
     * with no movement.
     */
    private void GetProductIn(String cat){

        productList.clear();

        sumSell = 0.0;
        sumFree = 0.0;
        sumEx = 0.0;

        sumTotal = 0.0;

        // Both subqueries are correlated on s.ITEMCODE_ID and limited to the converted date range.
        // Withdrawals count only headers whose WD_Status equals the fixed value in the query, and
        // exchanges leave out GiveType '99'.
        String selectGroup = "SELECT  p.ItemCodeID, p.ProductName, s.TOTAL"
                +", (SELECT SUM(a.QTY) " +
                    "FROM WithdrawsDetail a " +
                    "INNER JOIN Withdraws b ON a.WD_NO = b.WD_NO  " +
                    "WHERE a.ItemCodeID = s.ITEMCODE_ID  " +
                    "AND b.WD_Status = 'เสร็จสิ้น' AND b.SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate+"'" +
                    ") AS ExOrder" +
                ", (SELECT SUM(a.Qty) " +
                    "FROM ExDetail a " +
                    "INNER JOIN ExOrder b ON a.ExNO = b.ExNO  " +
                    "WHERE a.ItemCodeID = s.ITEMCODE_ID AND a.Product_Status = '1' AND b.GiveType != '99' " +
                    "AND b.SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate+"') AS Exchange" +
                ", p.SellPrice, p.UnitName, p.ProductQSize"
                +"  FROM Products p INNER JOIN Stock s ON p.ItemCodeID = s.ITEMCODE_ID";
        String[] selectArgs = null;
        // The category goes in as a bound argument; the dates are already part of the SQL text.
        if(!cat.equals(defaltCat)){
            selectGroup +=" WHERE p.CatalogName = ?";
            selectArgs = new String[]{cat};
        }

        // Logs the full SQL at error level under the tag "echo".
        Log.e("echo", "StockIn\n" + selectGroup);
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectGroup, selectArgs);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                SKUReport rpt = new SKUReport();
                rpt.setItemcodeid(cursor.getString(0));
                rpt.setItem_name(cursor.getString(1));

                // Converts a raw quantity, using the row's UnitName and ProductQSize, into the
                // one-line unit text the list shows.
                GenUnit gu = new GenUnit(applicationContext);

                String startIn = "0";
                String withdraws = "0";
                String exchange = "0";

                // SUM over no rows, or a missing stock total, comes back as null; "0" keeps the
                // parse calls below from failing.
                if(cursor.getString(2)==null){
                    startIn = "0";
                }else{
                    startIn = cursor.getString(2);
                }

                rpt.setStartIn(gu.getFullUnitOneLine(startIn, cursor.getString(6), cursor.getString(7)));

                if(cursor.getString(3)==null){
                    withdraws = "0";
                }else{
                    withdraws = cursor.getString(3);
                }

                rpt.setWithdraws(gu.getFullUnitOneLine(withdraws, cursor.getString(6), cursor.getString(7)));

                if(cursor.getString(4)==null){
                    exchange = "0";
                }else{
                    exchange = cursor.getString(4);
                }

                rpt.setExchange(gu.getFullUnitOneLine(exchange, cursor.getString(6), cursor.getString(7)));

                rpt.setPrice(cursor.getString(5));

                double price = 0.0;
                // SellPrice may hold several "/"-separated prices, and the last one is used:
                // "10/20/30" gives 30, "20/35" gives 35, and a plain "35" is parsed whole.
                String[] priceArr = cursor.getString(5).split("/");
                if(priceArr.length==3){
                    price = Double.parseDouble(priceArr[2]);
                }else if(priceArr.length==2){
                    price = Double.parseDouble(priceArr[1]);
                }else{
                    price = Double.parseDouble(cursor.getString(5));
                }

                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                // Dividing by 1 at scale 4 with HALF_UP rounds the value to four decimals before
                // the two-decimal format: 1234.56789 becomes 1234.5679 and shows as "1,234.57".
                BigDecimal prc = new BigDecimal((Double.parseDouble(startIn) + Double.parseDouble(withdraws) + Double.parseDouble(exchange))*price).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

                //Total qty
                rpt.setTotal(gu.getFullUnitOneLine(String.valueOf(Integer.parseInt(startIn)+Integer.parseInt(withdraws)+Integer.parseInt(exchange)), cursor.getString(6), cursor.getString(7)));
                rpt.setTotalPrice(decimalFormat.format(prc));


                // Adds the unrounded value, so the footer total is rounded once at the end and not
                // per row.
                sumTotal += (Double.parseDouble(startIn) + Double.parseDouble(withdraws) + Double.parseDouble(exchange))*price;

                productList.add(rpt);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The adapter is still replaced below, so an empty result also clears rows left over from
        // the previous report.
        if(productList.size()==0){
            Toast.makeText(getActivity(),"ไม่พบสินค้าใน Stock",Toast.LENGTH_SHORT).show();
        }

        SummaryStockInAdapter adapter = new SummaryStockInAdapter(getActivity().getApplicationContext(),
                R.layout.summary_stock_row, productList);
        list_product.setAdapter(adapter);

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // Same rounding to four decimals as the row values, then shown with two decimals and
        // thousands separators.
        BigDecimal toTal = new BigDecimal(sumTotal).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        txt_SumTotal.setText(" รวมมูลค่าสินค้ารับเข้า : " + decimalFormat.format(toTal) + " บาท");

    }

    /**
     * Lists what left stock in the range, split into five kinds, each with a quantity and a money
     * value. Columns by index: 0 code, 1 name, 2 sold qty, 3 sales money, 4 free qty, 5 SellPrice,
     * 6 UnitName, 7 ProductQSize, 8 exchange-out qty, 9 collect qty, 10 give qty. Sales money
     * comes straight from the database; the other four values are quantity times the unit price
     * parsed from column 5.
     */
    private void GetProductOut(String cat){

        productList.clear();

        sumSell = 0.0;
        sumFree = 0.0;
        sumEx = 0.0;
        sumCol = 0.0;
        sumGive = 0.0;
        sumTotal = 0.0;

        // Orders marked 'Order Cancel' are left out. A line counts as sold when its price is above
        // zero and as free when its price is zero or below. The sales-money subquery accepts
        // prices of zero and up and multiplies by R_QTY, not QTY, so it need not equal sold qty
        // times price.
        String selectGroup = "SELECT  p.ItemCodeID, p.ProductName"
                +", (SELECT SUM(a.QTY) FROM OrderDetail a " +
                    "INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID" +
                    " WHERE a.ITEMCODE_ID = s.ITEMCODE_ID AND CAST(a.PRODUCT_PRICE as decimal) > 0.00 " +
                    "AND b.ORDER_STATUS != 'Order Cancel' " +
                    "AND b.ORDER_DATE BETWEEN '"+fromDate+"' AND '"+toDate+"') AS Sell" +
                ", (SELECT SUM(a.PRODUCT_PRICE*a.R_QTY) " +
                    "FROM OrderDetail a " +
                    "INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID" +
                    " WHERE a.ITEMCODE_ID = s.ITEMCODE_ID AND CAST(a.PRODUCT_PRICE as decimal) >= 0.00 " +
                    "AND b.ORDER_STATUS != 'Order Cancel' " +
                    "AND b.ORDER_DATE BETWEEN '"+fromDate+"' AND '"+toDate+"') AS SellPrice" +
                ", (SELECT SUM(a.QTY) " +
                    "FROM OrderDetail a " +
                    "INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID" +
                    " WHERE a.ITEMCODE_ID = s.ITEMCODE_ID AND CAST(a.PRODUCT_PRICE as decimal) <= 0.00 " +
                    "AND b.ORDER_STATUS != 'Order Cancel' " +
                    "AND b.ORDER_DATE BETWEEN '"+fromDate+"' AND '"+toDate+"') AS Free" +
                ", p.SellPrice AS FreePrice"+
                ", p.UnitName, p.ProductQSize" +
                ", (SELECT SUM(Qty) " +
                "FROM ExDetail a " +
                "INNER JOIN ExOrder b ON a.ExNO = b.ExNO" +
                " WHERE a.ItemCodeID = s.ITEMCODE_ID AND a.Product_Status = '2' " +
                "AND b.GiveType != '99' " +
                "AND b.SQLiteDateForm BETWEEN '" + fromDate + "' AND '" + toDate + "') AS Exchange" +
                ",  (SELECT SUM(QTY) " +
                "FROM CollectSaveDetail a " +
                "INNER JOIN CollectSave b ON a.Col_ID = b.Col_ID " +
                " WHERE a.ItemCodeID = s.ITEMCODE_ID AND b.Col_Status != 'CANCEL' " +
                " AND b.SQLiteDateForm BETWEEN '" + fromDate + "' AND '" + toDate + "') AS Collect" +
                ", (SELECT SUM(GIVE_QTY)  " +
                "FROM GiveSaveDetail a " +
                "INNER JOIN GiveSave b ON a.GIVE_ID = b.GIVE_ID " +
                " WHERE a.GIVE_ITEMCODEID = s.ITEMCODE_ID AND b.GIVE_STATUS != 'Cancel'  " +
                " AND b.GIVE_DATE BETWEEN '" + fromDate + "' AND '" + toDate + "') AS Give " +
                " FROM Products p INNER JOIN Stock s ON p.ItemCodeID = s.ITEMCODE_ID";
        String[] selectArgs = null;
        if(!cat.equals(defaltCat)){
            selectGroup +=" WHERE p.CatalogName = ?";
            selectArgs = new String[]{cat};
        }

        Log.e("echo", "StockOut\n" + selectGroup);
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectGroup, selectArgs);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                SKUReport rpt = new SKUReport();
                rpt.setItemcodeid(cursor.getString(0));
                rpt.setItem_name(cursor.getString(1));

                GenUnit gu = new GenUnit(applicationContext);

                String sell = "0";
                String free = "0";
                String exchange = "0";
                String collect = "0";
                String give = "0";

                if(cursor.getString(2)==null){
                    sell = "0";
                }else{
                    sell = cursor.getString(2);
                }

                rpt.setSell(gu.getFullUnitOneLine(sell, cursor.getString(6), cursor.getString(7)));

                // Null, when no order lines match, becomes "0" so the money value still parses and
                // adds into the totals.
                String tempSellPrice = "0";
                if(cursor.getString(3) == null){
                    tempSellPrice = "0";
                    rpt.setSellPrice(tempSellPrice);
                }else{
                    tempSellPrice = cursor.getString(3);
                    rpt.setSellPrice(tempSellPrice);
                }

                if(cursor.getString(4)==null){
                    free = "0";
                }else{
                    free = cursor.getString(4);
                }

                //Calculate bonus Qty
                rpt.setFree(gu.getFullUnitOneLine(free, cursor.getString(6), cursor.getString(7)));

                rpt.setPrice(cursor.getString(5));

                // Same last-part price rule as in GetProductIn; it sets the price for free,
                // exchange, collect and give values.
                double price = 0.0;
                String[] priceArr = cursor.getString(5).split("/");
                if(priceArr.length==3){
                    price = Double.parseDouble(priceArr[2]);
                }else if(priceArr.length==2){
                    price = Double.parseDouble(priceArr[1]);
                }else{
                    price = Double.parseDouble(cursor.getString(5));
                }

                //Calculate bonus total
                rpt.setFreePrice(String.valueOf(Double.parseDouble(free) * price));
                // Kept as a string so the row total and sumTotal below add exactly the same parsed
                // value that went into the row.
                String tempFreePrice = String.valueOf(Double.parseDouble(free) * price);

                if(cursor.getString(8)==null){
                    exchange = "0";
                }else{
                    exchange = cursor.getString(8);
                }

                rpt.setExchange(gu.getFullUnitOneLine(exchange, cursor.getString(6), cursor.getString(7)));
                rpt.setExchangePrice(String.valueOf(Double.parseDouble(exchange) * price));

                String tempExchangePrice = String.valueOf(Double.parseDouble(exchange) * price);

                if(cursor.getString(9)==null){
                    collect = "0";
                }else{
                    collect = cursor.getString(9);
                }

                rpt.setCollect(gu.getFullUnitOneLine(collect, cursor.getString(6), cursor.getString(7)));
                rpt.setCollectPrice(String.valueOf(Double.parseDouble(collect) * price));

                String tempCollectPrice = String.valueOf(Double.parseDouble(collect) * price);

                if(cursor.getString(10)==null){
                    give = "0";
                }else{
                    give = cursor.getString(10);
                }

                rpt.setGive(gu.getFullUnitOneLine(give, cursor.getString(6), cursor.getString(7)));
                rpt.setGivePrice(String.valueOf(Double.parseDouble(give) * price));

                String tempGivePrice = String.valueOf(Double.parseDouble(give) * price);

                // Sales use the summed order money; free, exchange, collect and give use quantity
                // times the parsed price, matching the per-row values.
                sumSell += Double.parseDouble(tempSellPrice);
                sumFree += Double.parseDouble(free) * price;
                sumEx += Double.parseDouble(exchange) * price;
                sumCol += Double.parseDouble(collect) * price;
                sumGive += Double.parseDouble(give) * price;

                // The overall out value is the sum of the five kinds: sold money 100 plus free 2 ×
                // 15 gives 130 when the other three are zero.
                sumTotal += Double.parseDouble(tempSellPrice) + Double.parseDouble(tempFreePrice) + Double.parseDouble(tempExchangePrice)
                        + Double.parseDouble(tempCollectPrice) + Double.parseDouble(tempGivePrice);


                //Total qty
                rpt.setTotal(gu.getFullUnitOneLine(String.valueOf(Integer.parseInt(sell)
                                +Integer.parseInt(free)
                                +Integer.parseInt(exchange)
                                +Integer.parseInt(collect)
                                +Integer.parseInt(give))
                        , cursor.getString(6), cursor.getString(7)));

                //Total Price
                rpt.setTotalPrice(String.valueOf(Double.parseDouble(tempSellPrice) + Double.parseDouble(tempFreePrice) + Double.parseDouble(tempExchangePrice)
                        + Double.parseDouble(tempCollectPrice) + Double.parseDouble(tempGivePrice)));


                productList.add(rpt);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Shows a notice on an empty result, then still sets the adapter so the list is cleared.
        if(productList.size()==0){
            Toast.makeText(getActivity(),"ไม่พบสินค้าใน Stock",Toast.LENGTH_SHORT).show();
        }

        SummaryStockOutAdapter adapter = new SummaryStockOutAdapter(getActivity().getApplicationContext(),
                R.layout.summary_stock_out_row, productList);
        list_product.setAdapter(adapter);

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // Each total is rounded to four decimals with HALF_UP, then shown with two, like the other
        // reports.
        BigDecimal sl = new BigDecimal(sumSell).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal fr = new BigDecimal(sumFree).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal ex = new BigDecimal(sumEx).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal co = new BigDecimal(sumCol).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal to = new BigDecimal(sumTotal).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal gi = new BigDecimal(sumGive).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // Six lines: one per kind, then the overall out total; the tabs pad the labels into a
        // rough column.
        txt_SumTotal.setText(" รวมมูลค่าขาย"+"\t\t\t\t: " + decimalFormat.format(sl) + " บาท"
                +"\n รวมมูลค่าแถม"+"\t\t\t\t: " + decimalFormat.format(fr) + " บาท"
                +"\n รวมมูลค่าเปลี่ยน"+"\t\t\t\t: " + decimalFormat.format(ex) + " บาท"
                +"\n รวมมูลค่าแลกซอง"+"\t\t\t\t: " + decimalFormat.format(co) + " บาท"
                +"\n รวมมูลค่าตัดสต็อกทำชิม"+"\t\t: " + decimalFormat.format(gi) + " บาท"
                +"\n รวมมูลค่าสินค้าออก"+"\t: " + decimalFormat.format(to) + " บาท\n");

    }

    /**
     * Computes each product's remaining stock in SQL and values it at its unit price. Columns by
     * index: 0 code, 1 name, 2 StockRemain, 3 SellPrice, 4 UnitName, 5 ProductQSize.
     */
    private void GetProductBalance(String cat){

        productList.clear();

        sumSell = 0.0;
        sumFree = 0.0;

        sumTotal = 0.0;

        // StockRemain = (stock TOTAL + withdrawals + exchange in) − (sold + free + exchange out +
        // collect + give), each term defaulted by ifnull when empty. Example: 100 + 20 + 5 − (40 +
        // 3 + 2 + 1 + 4) = 75. The sold term here also drops lines whose price text is exactly
        // '0', which the out report's sold filter does not do.
        String selectGroup = "SELECT  p.ItemCodeID"
                +", "
                +" p.ProductName"
                +", "
                +" ("
                    +"( "
                        +"ifnull(s.TOTAL, '0')"
                        +" + ifnull((SELECT SUM(a.QTY) " +
                            "FROM WithdrawsDetail a " +
                            "INNER JOIN Withdraws b ON a.WD_NO = b.WD_NO  " +
                            "WHERE a.ItemCodeID = p.ItemCodeID  " +
                            "AND b.WD_Status = 'เสร็จสิ้น'  " +
                                "AND b.SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate +"'), '0')"
                        +" + ifnull((SELECT SUM(a.Qty) " +
                            "FROM ExDetail a " +
                            "INNER JOIN ExOrder b ON a.ExNO = b.ExNO  " +
                            "WHERE a.ItemCodeID = p.ItemCodeID AND a.Product_Status = '1' " +
                            "AND b.GiveType != '99' AND b.SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate+"'), '0')"
                    +" ) "
                +"- ("
                    +" ifnull((SELECT SUM(a.QTY) " +
                            "FROM OrderDetail a " +
                            "INNER JOIN Orders b " +
                                " ON a.ORDER_ID = b.ORDER_ID  " +
                            "WHERE a.ITEMCODE_ID = s.ITEMCODE_ID " +
                                "AND CAST(a.PRODUCT_PRICE as decimal) > 0.00 " +
                                " AND a.PRODUCT_PRICE != '0' " +
                                "AND b.ORDER_STATUS != 'Order Cancel' " +
                                " AND b.ORDER_DATE BETWEEN '"+fromDate+"' AND '"+toDate+"'), '0')"
                        +" + ifnull((SELECT SUM(a.QTY) " +
                            "FROM OrderDetail a " +
                            "INNER JOIN Orders b " +
                                " ON a.ORDER_ID = b.ORDER_ID  " +
                            "WHERE a.ITEMCODE_ID = s.ITEMCODE_ID " +
                                "AND CAST(a.PRODUCT_PRICE as decimal) <= 0.00 " +
                                "AND b.ORDER_STATUS != 'Order Cancel' " +
                                " AND b.ORDER_DATE BETWEEN '"+fromDate+"' AND '"+toDate+"'), '0')"
                        +" + ifnull((SELECT SUM(Qty) " +
                            "FROM ExDetail a " +
                            "INNER JOIN ExOrder b ON a.ExNO = b.ExNO  " +
                            "WHERE a.ItemCodeID = s.ITEMCODE_ID AND a.Product_Status = '2' " +
                            " AND b.GiveType != '99' AND b.SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate+"'), '0')"
                        +" + ifnull((SELECT SUM(QTY) FROM "
                            +"CollectSaveDetail a INNER JOIN "
                            +"CollectSave b ON a."
                            +"Col_ID = b.Col_ID  WHERE a."
                            +"ItemCodeID = s.ITEMCODE_ID AND b."
                            +"Col_Status != 'CANCEL'  AND b.SQLiteDateForm BETWEEN '"+fromDate+"' AND '"+toDate+"'), '0') "
                        +" + ifnull((SELECT SUM(GIVE_QTY) FROM "
                            +"GiveSaveDetail a INNER JOIN "
                            +"GiveSave b ON a."
                            +"GIVE_ID = b.GIVE_ID  WHERE a."
                            +"GIVE_ITEMCODEID = s.ITEMCODE_ID AND b."
                            +"GIVE_STATUS != 'Cancel'  AND b.GIVE_DATE BETWEEN '"+fromDate+"' AND '"+toDate+"'), '0')"
                    +"  )"
                +")"
                +"AS StockRemain, "

                +" p.SellPrice, "
                +" p.UnitName, "
                +" p.ProductQSize "
                +" FROM Products p INNER JOIN Stock s ON p.ItemCodeID = s.ITEMCODE_ID";
        String[] selectArgs = null;
        if(!cat.equals(defaltCat)){
            selectGroup +=" WHERE p.CatalogName = ?";
            selectArgs = new String[]{cat};
        }

        Log.e("echo", selectGroup);
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectGroup, selectArgs);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                SKUReport rpt = new SKUReport();
                rpt.setItemcodeid(cursor.getString(0));
                rpt.setItem_name(cursor.getString(1));

                GenUnit gu = new GenUnit(applicationContext);

                String sell = "0";

                // The null branch only arises if the whole expression is null; the defaulted parts
                // keep missing sums from causing that.
                if(cursor.getString(2)==null){
                    sell = "0";
                    rpt.setTotal(gu.getFullUnitOneLine(sell, cursor.getString(4), cursor.getString(5)));
                }else{
                    sell = cursor.getString(2);
                    rpt.setTotal(gu.getFullUnitOneLine(cursor.getString(2), cursor.getString(4), cursor.getString(5)));
                }

                rpt.setPrice(cursor.getString(3));

                double price = 0.0;
                // Same last-part price rule as the other reports, read from column 3 here.
                String[] priceArr = cursor.getString(3).split("/");
                if(priceArr.length==3){
                    price = Double.parseDouble(priceArr[2]);
                }else if(priceArr.length==2){
                    price = Double.parseDouble(priceArr[1]);
                }else{
                    price = Double.parseDouble(cursor.getString(3));
                }

                // Remaining value = remaining qty × price, e.g. 75 × 12.5 = 937.5; a negative
                // remainder gives a negative value.
                rpt.setTotalPrice(String.valueOf(Double.parseDouble(sell) * price));

                sumTotal += Double.parseDouble(sell) * price;

                productList.add(rpt);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Notice on an empty result; the adapter below still replaces any previous rows.
        if(productList.size()==0){
            Toast.makeText(getActivity(),"ไม่พบสินค้าใน Stock",Toast.LENGTH_SHORT).show();
        }

        SummaryStockBalanceAdapter adapter = new SummaryStockBalanceAdapter(getActivity().getApplicationContext(),
                R.layout.summary_stock_balance_row, productList);
        list_product.setAdapter(adapter);

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // Rounded to four decimals, then formatted to two for the footer.
        BigDecimal toTal = new BigDecimal(sumTotal).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        txt_SumTotal.setText(" รวมมูลค่าสินค้าคงเหลือ : " + decimalFormat.format(toTal) + " บาท");
    }

}
