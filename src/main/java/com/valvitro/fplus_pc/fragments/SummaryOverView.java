/*
 * Builds a sales summary screen for a date range taken from the fragment arguments, reading
 * directly from a local SQLite database. onCreateView opens the database and turns the two
 * dd/MM/yyyy dates into full-day timestamp bounds. It then fills the header totals through
 * showStore and the per-group list through showListViewUnit. showListViewUnit first calls
 * showListViewPrice, so both lists are filled before one adapter receives them. cutUnit splits a
 * quantity counted in smallest units into larger pack units, and it passes its results back
 * through the sellUnit, totalUnit and SUnit fields rather than a return value.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.SummaryAdapter;
import com.valvitro.fplus_pc.pojo.SKUReport;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every query shares the db handle and the fromDate/toDate fields. Those fields hold timestamp
 * strings only after onCreateView rewrites them, and the show methods are called only after that
 * rewrite.
 */
public class SummaryOverView  extends Fragment {
    private SQLiteDatabaseHandler sqLite;
    private ListView list_group_or_product;
    private TextView txt_date,txt_totalPrice,txt_bill,txt_totalPrice2;
    SQLiteDatabase db = null;
    private String fromDate;
    private String toDate;
    /**
     * sellUnit, totalUnit and SUnit are outputs written by cutUnit. sellUnit is read right after
     * each cutUnit call, so its value belongs to the current row only.
     */
    private String sellUnit;
    private String totalUnit;
    private String SUnit;
    private ArrayList<String> groupNameList = new ArrayList<>();
    private ArrayList<String> groupSellList = new ArrayList<>();
    private ArrayList<String> groupFreeList = new ArrayList<>();
    private List<SKUReport> skuList = new ArrayList<>(); // ตัวแทนข้อมูล Unit&NoPrice
    private List<SKUReport> skuPriceList = new ArrayList<>(); // ตัวแทนข้อมูล Price
    private double priceDifference ;


    /**
     * Requires arguments holding fromDate and toDate. The order of steps matters: the date text
     * view shows the original dates before they are overwritten with the timestamp forms that
     * every query binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.summary_overview,container, false);

        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        Bundle args = getArguments();

        fromDate = args.getString("fromDate");
        toDate = args.getString("toDate");

        txt_date             = (TextView)v.findViewById(R.id.txt_StoreID);
        txt_date.setText("วันที่ "+fromDate+" ถึง "+toDate);

        // Splitting on '/' takes the parts as day, month, year, so parts[2] is the year.
        String[] parts = fromDate.split("/");
        String[] parts2 = toDate.split("/");

        // dd/MM/yyyy -> yyyy-MM-dd HH:mm:ss covering the whole day range
        fromDate = parts[2]+"-"+parts[1]+"-"+parts[0]+" "+"00"+":"+"00"+":00";
        // The end bound is 23:59:59 so that BETWEEN, which is inclusive, takes in the whole last
        // day when ORDER_DATE is text in the same format, because the values are compared as text.
        toDate = parts2[2]+"-"+parts2[1]+"-"+parts2[0]+" "+"23"+":"+"59"+":59";

        list_group_or_product   = (ListView)v.findViewById(R.id.list_group_or_product);
        txt_bill                = (TextView)v.findViewById(R.id.txt_bill);
        txt_totalPrice          = (TextView)v.findViewById(R.id.txt_totalPrice);
        txt_totalPrice2         = (TextView)v.findViewById(R.id.txt_totalPrice2);

        showStore();
        showListViewUnit();

        return v;
    }

    private void showStore(){

        // Only the row count is used; it gives the number of non-cancelled orders in the range.
        SQLiteCursor cursorOrder = (SQLiteCursor)db.rawQuery("SELECT * FROM Orders WHERE ORDER_STATUS != 'Order Cancel' AND ORDER_DATE BETWEEN ? AND ? ",
                new String[]{fromDate, toDate});
        cursorOrder.moveToFirst();

        // Gross sales: each line's price times R_QTY, less its discount, summed over non-cancelled
        // orders in the range. This figure includes VAT.
        SQLiteCursor cursornetPrice = (SQLiteCursor)db.rawQuery("SELECT "+
                "SUM((d.PRODUCT_PRICE*d.R_QTY)-d.DISCOUNT) "+
                "FROM OrderDetail d "+
                "INNER JOIN Orders a "+
                "ON d.ORDER_ID = a.ORDER_ID "+
                "WHERE a.ORDER_STATUS != 'Order Cancel' AND " +
                "a.ORDER_DATE BETWEEN ? AND ?" , new String[]{fromDate, toDate});
        cursornetPrice.moveToFirst();

        // Extra income from ExOrder rows with GiveType '00', filtered on that table's own
        // SQLiteDateForm column using the same bounds.
        SQLiteCursor cursorIncome = (SQLiteCursor)db.rawQuery(" SELECT SUM(PriceDifference) FROM ExOrder WHERE GiveType = '00'"+
                " AND SQLiteDateForm BETWEEN ? AND ?", new String[]{fromDate, toDate});
        cursorIncome.moveToFirst();

        // price excluding 7% VAT
        double netPrice = cursornetPrice.getDouble(0) * 100 / 107;
        DecimalFormat df = new DecimalFormat("#,##0.00");
        // Dividing by 1 with scale 4 only rounds half-up to four decimals, and DecimalFormat then
        // shows two. For example, gross 1070 gives net 1000 and vat 70, while gross 100 gives net
        // 93.4579, shown as 93.46, with vat 6.54.
        BigDecimal totalPrice = new BigDecimal(cursornetPrice.getDouble(0)).divide(new BigDecimal(1),4,BigDecimal.ROUND_HALF_UP);
        BigDecimal netPrice_Use = new BigDecimal(netPrice).divide(new BigDecimal(1),4,BigDecimal.ROUND_HALF_UP);
        BigDecimal vat = new BigDecimal(cursornetPrice.getDouble(0) - netPrice).divide(new BigDecimal(1),4,BigDecimal.ROUND_HALF_UP);
        BigDecimal incomePrice = new BigDecimal(cursorIncome.getDouble(0)).divide(new BigDecimal(1),4,BigDecimal.ROUND_HALF_UP);
        // totalPrice2 adds the ExOrder income to the VAT-inclusive gross, not to the net.
        BigDecimal totalPrice2 = new BigDecimal(cursornetPrice.getDouble(0) + cursorIncome.getDouble(0)).divide(new BigDecimal(1),4,BigDecimal.ROUND_HALF_UP);

        txt_bill.setText("  จำนวนบิลที่เปิด : " + String.valueOf(cursorOrder.getCount()));
        txt_totalPrice.setText("  ยอดโอนเงินสะสม : - บาท"
                +"\n  ค่าใช้จ่ายสะสม     : - บาท");
        // Five lines in this order: net, VAT, gross, income, then gross plus income.
        txt_totalPrice2.setText(" "+df.format(netPrice_Use)+"\n "+df.format(vat)+"\n "+df.format(totalPrice)
                +"\n "+df.format(incomePrice) +"\n "+df.format(totalPrice2));
        // The cursors are closed only after all their values have been read.
        cursorOrder.close();
        cursornetPrice.close();
        cursorIncome.close();

    }

    /**
     * Clearing skuList first keeps a repeated call from appending duplicate rows.
     * showListViewPrice runs first so that skuPriceList is ready when the adapter is built at the
     * end.
     */
    private void showListViewUnit(){
        skuList.clear();
        showListViewPrice();

        // For each SKU, the inner query sums the sold quantity (lines priced above zero) and the
        // free quantity (lines priced zero or below) from non-cancelled orders in the range. The
        // outer query sums these per GroupName. Unit and Qsize are not aggregated, so SQLite takes
        // them from one row of each group.
        String query = "" +
                "SELECT " +
                "q.GroupName, " +
                "SUM(q.sell), " +
                "SUM(q.free), " +
                "q.Unit, " +
                "q.Qsize "+
                "FROM" +
                " (SELECT s.GroupID, s.GroupName, s.SEQ,  s.GroupSEQ, " +
                " (SELECT SUM (a.QTY) " +
                "FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID " +
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND " +
                "CAST(a.PRODUCT_PRICE as decimal) > 0 AND b.ORDER_STATUS != 'Order Cancel' "+
                " AND b.ORDER_DATE BETWEEN ? AND ?) AS sell, " +
                "(SELECT SUM (a.QTY) " +
                "FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID "+
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND " +
                "CAST(a.PRODUCT_PRICE as decimal) <= 0 AND b.ORDER_STATUS != 'Order Cancel' " +
                " AND b.ORDER_DATE BETWEEN ? AND ?) AS free, " +
                "(SELECT ORDER_ID FROM OrderDetail WHERE ITEMCODE_ID = s.ItemCodeID) AS orderID, " +
                "(SELECT p.UnitName FROM Products p WHERE p.ItemCodeID = s.ItemCodeID) AS Unit, " +
                "(SELECT p.ProductQSize FROM Products p WHERE p.ItemCodeID = s.ItemCodeID) AS Qsize "+
                "FROM SKU s" +
                ") q GROUP BY q.GroupName ORDER BY CAST(q.GroupSEQ  as decimal)";

        // The four parameters bind the two BETWEEN clauses in order: the sell range first, then
        // the free range.
        SQLiteCursor cursorListViewApp = (SQLiteCursor)db.rawQuery(query, new String[]{fromDate, toDate, fromDate, toDate});

        cursorListViewApp.moveToFirst();

        Log.e("echo","Unit" +
                "\n" + query);

        // An empty result leaves skuList empty, and the adapter is still set, so the list shows no
        // rows.
        if (cursorListViewApp.moveToFirst()) {
            do {
                SKUReport skuReport = new SKUReport();

                // cutUnit must run before setFree because it sets sellUnit from the group's sold
                // quantity and sets SUnit, the last unit name, which labels the free quantity.
                cutUnit(cursorListViewApp.getString(1),cursorListViewApp.getString(3),cursorListViewApp.getString(4),"list");

                skuReport.setGroupName(cursorListViewApp.getString(0));
                skuReport.setSell(sellUnit);
                // A group with no free lines in the range sums to NULL, which is shown as 0.
                if(cursorListViewApp.getString(2) == null){
                    skuReport.setFree("0"+"\n"+ SUnit);
                } else {
                    skuReport.setFree(cursorListViewApp.getString(2)+"\n"+ SUnit);
                }

                skuList.add(skuReport);
            } while (cursorListViewApp.moveToNext());
        }
        cursorListViewApp.close();

        SummaryAdapter adapter = new SummaryAdapter(getActivity().getApplicationContext(), R.layout.summary_row, skuList,skuPriceList);
        list_group_or_product.setAdapter(adapter);

    }

    /**
     * Uses the same grouping and ordering as the unit query, but its sell column is money: price
     * times R_QTY less discount, for lines priced above zero. The free column is still a quantity.
     */
    private void showListViewPrice(){
        skuPriceList.clear();

        String query = "" +
                "SELECT " +
                "q.GroupName, " +
                "SUM(q.sell), " +
                "SUM(q.free) " +
                "FROM" +
                " (SELECT s.GroupID, s.GroupName, s.SEQ,  s.GroupSEQ, " +
                " (SELECT SUM ((a.PRODUCT_PRICE * a.R_QTY)-a.DISCOUNT) " +
                "FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID " +
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND " +
                "CAST(a.PRODUCT_PRICE as decimal) > 0 AND b.ORDER_STATUS != 'Order Cancel' " +
                " AND b.ORDER_DATE BETWEEN ? AND ?) AS sell, " +
                "(SELECT SUM (a.QTY) " +
                "FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID " +
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND " +
                "CAST(a.PRODUCT_PRICE as decimal) <= 0 AND b.ORDER_STATUS != 'Order Cancel' " +
                " AND b.ORDER_DATE BETWEEN ? AND ?) AS free, " +
                "(SELECT ORDER_ID FROM OrderDetail WHERE ITEMCODE_ID = s.ItemCodeID) AS orderID " +
                "FROM SKU s" +
                ") q GROUP BY q.GroupName ORDER BY CAST(q.GroupSEQ  as decimal)";

        SQLiteCursor cursorListViewApp = (SQLiteCursor)db.rawQuery(query, new String[]{fromDate, toDate, fromDate, toDate});
        cursorListViewApp.moveToFirst();

        Log.e("echo","Price" +
                "\n" + query);

        if (cursorListViewApp.moveToFirst()) {
            do {
                SKUReport skuReport = new SKUReport();

                // A NULL sum means the group had no priced sales in the range, so it is shown as
                // 0.
                if(cursorListViewApp.getString(1) == null){
                    skuReport.setPrice("0"+"\n"+"บาท");
                } else {
                    skuReport.setPrice(cursorListViewApp.getString(1)+"\n"+"บาท");
                }
                if(cursorListViewApp.getString(2) == null){
                    skuReport.setFree("0"+"\n"+ SUnit);
                } else {
                    skuReport.setFree(cursorListViewApp.getString(2)+"\n"+ SUnit);
                }
                skuReport.setGroupName(cursorListViewApp.getString(0));

                skuPriceList.add(skuReport);
            } while (cursorListViewApp.moveToNext());
        }
        cursorListViewApp.close();


    }
    /**
     * Splits a count in smallest units into the pack levels described by qSizeUnit, a
     * '*'-separated size string. qtyUnit gives the matching '/'-separated unit names.
     * Preconditions: mainUnit must be an integer string, each size part used must be an integer
     * above zero, and there must be at least as many names as levels.
     */
    private void cutUnit(String mainUnit,String qtyUnit,String qSizeUnit,String page){
        /*
        * mainUnit : หน่วย ขาย
        * qtyUnit : หน่วยรวม
        * qSizeUnit : ขนาดของแต่ละหน่วย
        * page : "list" or "total"
        */
        if (mainUnit == null||mainUnit.equals("")|| mainUnit.isEmpty())
            mainUnit = "0";

        Log.e("echo",qSizeUnit);
        // In the two- and three-part cases the first size part is never read; only the later parts
        // set the multipliers.
        String[] spSize = qSizeUnit.split("\\*");
        String[] splitUnitName = qtyUnit.split("/");
        // Three levels: qSize 1*12*6 with 100 units gives calcSize1 72 and calcSize2 6, so Ln is
        // 1, M is 4 (28/6) and S is 4, since 72+24+4 = 100.
        if(spSize.length == 3){

            int calcSize1 = Integer.parseInt(spSize[1])*Integer.parseInt(spSize[2]);
            int calcSize2 = Integer.parseInt(spSize[2]);
            int Ln = Integer.parseInt(mainUnit)/calcSize1;
            int M = (Integer.parseInt(mainUnit)%calcSize1)/calcSize2;
            int S = (((Integer.parseInt(mainUnit)%calcSize1))%calcSize2)/1;

            // 'list' writes sellUnit and 'total' writes totalUnit; any other page value leaves
            // both unchanged.
            if (page.equals("list")){
                sellUnit = Ln+splitUnitName[0]+"\n"+M+splitUnitName[1]+"\n"+S+splitUnitName[2];
            } else if (page.equals("total")){
                totalUnit = Ln+splitUnitName[0]+"\n"+M+splitUnitName[1]+"\n"+S+splitUnitName[2];
            }

        } else if (spSize.length == 2) {
            // Two levels: qSize 1*24 with 50 units gives Ln 2 and S 2.
            int calcSize1 = Integer.parseInt(spSize[1]);
            int Ln = Integer.parseInt(mainUnit)/calcSize1;
            int S = (Integer.parseInt(mainUnit)%calcSize1)/1;

            if (page.equals("list")){
                sellUnit = Ln+splitUnitName[0]+"\n"+S+splitUnitName[1];
            } else if (page.equals("total")){
                totalUnit = Ln+splitUnitName[0]+"\n"+S+splitUnitName[1];
            }

        } else if (spSize.length == 1) {
            // One level: only the number of whole packs is shown. Size 24 with 50 units gives 2.
            int calcSize1 = Integer.parseInt(spSize[0]);
            int Ln = Integer.parseInt(mainUnit)/calcSize1;
            int S = (Integer.parseInt(mainUnit)%calcSize1)/1;

            if (page.equals("list")){
                sellUnit = Ln+splitUnitName[0];
            } else if (page.equals("total")){
                totalUnit = Ln+"\n"+splitUnitName[0];
            }
        }

        // This runs on every call, even when qSizeUnit has more than three parts and no branch
        // matched. In that case sellUnit and totalUnit keep their earlier values.
        SUnit = splitUnitName[splitUnitName.length-1];
    }

}
