/*
 * Shows, for one report group named in the arguments, each product's quantity sold, quantity given
 * free and value sold between two dates. It opens the app database file by name and runs one
 * query. Three correlated subqueries in that query total the order lines of each product in the
 * group. Each cursor row becomes an SKUReport whose texts are ready to display, and the list goes
 * to SummaryAdapter. Orders whose status is 'Order Cancel' are left out of all three totals.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Fragment;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.SummaryAdapter;
import com.valvitro.fplus_pc.pojo.SKUReport;
import com.valvitro.fplus_pc.util.GenUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The overview's figures for the products of one report group: quantities sold and free, and the
 * price sold, between two dates.
 */
public class SummaryGroup extends Fragment {

    private SQLiteDatabase db = null;
    /**
     * Filled in cursor order by onCreateView and handed to SummaryAdapter as both its report list
     * and its price list.
     */
    private List<SKUReport> skuList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.summary_group, container, false);

        // Opens the database file directly by name rather than through SQLiteDatabaseHandler;
        // CREATE_IF_NECESSARY creates an empty file if none exists.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        Bundle args = getArguments();
        String fromDate = args.getString("fromDate");
        String toDate = args.getString("toDate");
        String group = args.getString("group");
        ((TextView) v.findViewById(R.id.txt_StoreID)).setText(group + " วันที่ " + fromDate + " ถึง " + toDate);

        // The dd/MM/yyyy arguments are reordered year first, so that text comparison in BETWEEN
        // follows time order for dates stored in the same yyyy-MM-dd HH:mm:ss form.
        String[] parts = fromDate.split("/");
        String[] parts2 = toDate.split("/");
        fromDate = parts[2] + "-" + parts[1] + "-" + parts[0] + " 00:00:00";
        toDate = parts2[2] + "-" + parts2[1] + "-" + parts2[0] + " 23:59:59";

        // A line with PRODUCT_PRICE above zero counts as sold, and one at zero or below counts as
        // free. The value column sums PRODUCT_PRICE times R_QTY minus DISCOUNT over the sold lines
        // only. A product with no matching lines gets NULL from a subquery, not 0. SEQ is cast to
        // a number so that 10 sorts after 9.
        String query = "SELECT p.ProductName, " +
                "(SELECT SUM(a.QTY) FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID " +
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND CAST(a.PRODUCT_PRICE as decimal) > 0 AND b.ORDER_STATUS != 'Order Cancel' " +
                "AND b.ORDER_DATE BETWEEN ? AND ?) AS sell, " +
                "(SELECT SUM(a.QTY) FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID " +
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND CAST(a.PRODUCT_PRICE as decimal) <= 0 AND b.ORDER_STATUS != 'Order Cancel' " +
                "AND b.ORDER_DATE BETWEEN ? AND ?) AS free, " +
                "(SELECT SUM((a.PRODUCT_PRICE * a.R_QTY) - a.DISCOUNT) FROM OrderDetail a INNER JOIN Orders b ON a.ORDER_ID = b.ORDER_ID " +
                "WHERE a.ITEMCODE_ID = s.ItemCodeID AND CAST(a.PRODUCT_PRICE as decimal) > 0 AND b.ORDER_STATUS != 'Order Cancel' " +
                "AND b.ORDER_DATE BETWEEN ? AND ?) AS price, " +
                "p.UnitName, p.ProductQSize " +
                "FROM SKU s INNER JOIN Products p ON p.ItemCodeID = s.ItemCodeID " +
                "WHERE s.GroupName = ? ORDER BY CAST(s.SEQ as decimal)";
        // The bind values follow the placeholders in order: the date pair once for each of the
        // three subqueries, then the group name.
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[]{fromDate, toDate, fromDate, toDate, fromDate, toDate, group});
        GenUnit genUnit = new GenUnit(getActivity());
        if (cursor.moveToFirst()) {
            do {
                // UnitName is joined with "/" from the largest unit down, so its last element is
                // the smallest unit, and that unit labels the free quantity.
                String[] units = cursor.getString(4).split("/");
                SKUReport skuReport = new SKUReport();
                skuReport.setGroupName(cursor.getString(0));
                // A NULL total is shown as "0". The sold quantity goes to GenUnit together with
                // the unit names and ProductQSize, while the free quantity below is shown raw.
                skuReport.setSell(genUnit.getFullUnitOneLine(cursor.getString(1) == null ? "0" : cursor.getString(1), cursor.getString(4), cursor.getString(5)));
                skuReport.setFree((cursor.getString(2) == null ? "0" : cursor.getString(2)) + "\n" + units[units.length - 1]);
                // The value is shown as SQLite returns it, without rounding, followed by a line
                // break and the currency word.
                skuReport.setPrice((cursor.getString(3) == null ? "0" : cursor.getString(3)) + "\n" + "บาท");
                skuList.add(skuReport);
            } while (cursor.moveToNext());
        }
        cursor.close();

        ListView list_group_or_product = (ListView) v.findViewById(R.id.list_group_or_product);
        // The same list is passed twice, so each row's price is read from that row's own
        // SKUReport.
        list_group_or_product.setAdapter(new SummaryAdapter(getActivity().getApplicationContext(), R.layout.summary_row, skuList, skuList));
        return v;
    }
}
