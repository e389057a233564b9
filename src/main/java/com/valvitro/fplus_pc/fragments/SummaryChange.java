/*
 * Lists every exchange made by the logged-in salesperson between two dd/MM/yyyy dates from the
 * arguments. Each exchange gets one row, with the products taken back and the products given
 * filled in by separate queries on its ExNO.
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
import com.valvitro.fplus_pc.pojo.ExDetailJoinProduct;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

/**
 * The exchanges made between two dates: for each, its store, the products taken back with their
 * status and the products given.
 */
public class SummaryChange extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.summary_change, container, false);
        SQLiteDatabaseHandler sqlite = SQLiteDatabaseHandler.getInstance(getActivity());
        String saleCode = SessionManager.getInstance(getActivity().getApplicationContext()).getSALECODE();

        Bundle args = getArguments();
        String fromDate = args.getString("fromDate");
        String toDate = args.getString("toDate");
        ((TextView) v.findViewById(R.id.txt_StoreID)).setText("วันที่ " + fromDate + " ถึง " + toDate);
        // Splitting on "/" gives day, month, year, which are rebuilt as year-month-day for the
        // query.
        String[] parts = fromDate.split("/");
        String[] parts2 = toDate.split("/");

        LinearLayout linearChangeList = (LinearLayout) v.findViewById(R.id.linearChangeList);
        // The range runs from 00:00:00 on the first day to 23:59:59 on the last, so the whole end
        // day is included.
        for (ExOrder exOrder : sqlite.changeAllExOrderBetweenDate(saleCode, parts[2] + "-" + parts[1] + "-" + parts[0] + " 00:00:00",
                parts2[2] + "-" + parts2[1] + "-" + parts2[0] + " 23:59:59", "", "")) {
            // Inflating with the parent but attach set to false gives the row the list's layout
            // params before addView attaches it.
            View row = inflater.inflate(R.layout.summary_change_row, linearChangeList, false);
            ((TextView) row.findViewById(R.id.txt_ExNO)).setText(exOrder.getExNO());
            ((TextView) row.findViewById(R.id.txt_StoreName)).setText(exOrder.getStoreName());
            StringBuilder got = new StringBuilder("รับคืน");
            for (ExDetailJoinProduct product : sqlite.ExDetailJoinProductGet(exOrder.getExNO())) {
                // A status of "3" appends the first label; any other value appends the second.
                got.append("\n").append(product.getProductName()).append(" ").append(product.getRealQty()).append(" ").append(product.getUnit())
                        .append(product.getProduct_Status().equals("3") ? " เสีย" : " ดี");
            }
            ((TextView) row.findViewById(R.id.txt_productGetName)).setText(got);
            StringBuilder given = new StringBuilder("เปลี่ยนให้");
            for (ExDetailJoinProduct product : sqlite.ExDetailJoinProductChange(exOrder.getExNO())) {
                given.append("\n").append(product.getProductName()).append(" ").append(product.getQty()).append(" ").append(product.getUnit());
            }
            ((TextView) row.findViewById(R.id.txt_productName)).setText(given);
            linearChangeList.addView(row);
        }
        return v;
    }
}
