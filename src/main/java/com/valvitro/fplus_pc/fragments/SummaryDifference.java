/*
 * Lists the exchange orders recorded under the session's sale code between two dates, one inflated
 * row per order, and shows the sum of their price differences at the bottom. The caller passes the
 * dates as dd/MM/yyyy arguments. They are reordered into yyyy-MM-dd HH:mm:ss bounds that cover
 * both end days whole. Rows come from SQLiteDatabaseHandler.changeAllExOrderBetweenDate, and each
 * price difference is parsed with Double.parseDouble, so a null or non-numeric value makes
 * onCreateView throw.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import java.text.DecimalFormat;

/**
 * The price differences of the exchanges made between two dates, and their sum.
 */
public class SummaryDifference extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.summary_difference, container, false);
        SQLiteDatabaseHandler sqlite = SQLiteDatabaseHandler.getInstance(getActivity());
        String saleCode = SessionManager.getInstance(getActivity().getApplicationContext()).getSALECODE();
        // The pattern groups thousands and always keeps two decimals, so 1234.5 shows as 1,234.50
        // and 0 as 0.00.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        // The caller must set arguments holding both fromDate and toDate; the screen has nothing
        // to query without them.
        Bundle args = getArguments();
        String fromDate = args.getString("fromDate");
        String toDate = args.getString("toDate");
        ((TextView) v.findViewById(R.id.txt_StoreID)).setText("วันที่ " + fromDate + " ถึง " + toDate);
        // Splitting dd/MM/yyyy on "/" gives day, month and year in that order, so index 2 is the
        // year and goes first in the query bound.
        String[] parts = fromDate.split("/");
        String[] parts2 = toDate.split("/");

        LinearLayout linearChangeList = (LinearLayout) v.findViewById(R.id.linearChangeList);
        double sumDifference = 0;
        // The start is pinned to 00:00:00 and the end to 23:59:59 so every entry on either end day
        // falls inside the range; the two trailing empty strings are passed unchanged.
        for (ExOrder exOrder : sqlite.changeAllExOrderBetweenDate(saleCode, parts[2] + "-" + parts[1] + "-" + parts[0] + " 00:00:00",
                parts2[2] + "-" + parts2[1] + "-" + parts2[0] + " 23:59:59", "", "")) {
            View row = inflater.inflate(R.layout.summary_difference_row, linearChangeList, false);
            double difference = Double.parseDouble(exOrder.getPriceDifference());
            ((TextView) row.findViewById(R.id.txt_ExNO)).setText(exOrder.getExNO());
            ((TextView) row.findViewById(R.id.txt_StoreName)).setText(exOrder.getStoreName());
            ((TextView) row.findViewById(R.id.txt_difference)).setText(decimalFormat.format(difference));
            // The total is summed from the unformatted doubles, so it is not affected by the
            // two-decimal rounding of each shown row.
            sumDifference += difference;
            linearChangeList.addView(row);
        }
        ((TextView) v.findViewById(R.id.txt_SumTotal)).setText("รวมส่วนต่าง " + decimalFormat.format(sumDifference) + " บาท");
        return v;
    }
}
