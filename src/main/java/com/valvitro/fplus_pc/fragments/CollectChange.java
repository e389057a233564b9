/*
 * Second step of a collect: it reads the envelopes picked earlier and the store fields from its
 * arguments, shows their total value, and builds orderChangeList, the products given in return.
 * Picking follows a fixed path: the group spinner, then that group's product list, then a quantity
 * dialog that checks stock, then orderChangeList, then ChangeToOrderListView, which redraws every
 * row and the total. Rows come from raw queries on db, while stock and unit names come from the
 * sqlite handler. Next passes both lists and the store fields to CollectDetail on the back stack.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.CollectChangeProductAdapter;
import com.valvitro.fplus_pc.pojo.CollectChangeValues;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The second step of a collect: the products given to the store for the envelopes picked on
 * CollectMain. Next goes on to CollectDetail, which numbers and saves the collect.
 */
public class CollectChange extends Fragment {

    private Activity activity;
    private Context applicationContext;
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;
    private Bundle bundle;
    /**
     * Replaced in onCreateView by the list passed in as "orderList"; the initial empty list is
     * never read.
     */
    private ArrayList<CollectGetValues> orderGetList = new ArrayList<>();
    /**
     * Holds one entry per Col_ChangeNo, each with GetChangeQty set; a repeat pick adds to the
     * existing entry's quantity instead of adding a row.
     */
    private ArrayList<CollectChangeValues> orderChangeList = new ArrayList<>();
    private LinearLayout linear_ChangeOrder;
    private TextView txt_TotalGetValues, txt_TotalChangeValues;
    /**
     * Replaced on each search tap; the dialog helpers always read the latest one.
     */
    private Dialog productDialog, productSubDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.collect_change, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        // The raw queries below read CollectChangeValues through this direct handle, while stock
        // and unit lookups go through sqlite.
        db = activity.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        bundle = getArguments();
        // "orderList" must be present, because the total loop below walks it without a null check.
        orderGetList = (ArrayList<CollectGetValues>) bundle.getSerializable("orderList");

        txt_TotalGetValues = (TextView) rootView.findViewById(R.id.txt_TotalGetValues);
        txt_TotalChangeValues = (TextView) rootView.findViewById(R.id.txt_TotalChangeValues);
        linear_ChangeOrder = (LinearLayout) rootView.findViewById(R.id.linear_ChangeOrder);

        // The total is the sum of value times quantity over each envelope. For example, "5.5" with
        // qty "4" and "2" with qty "3" give 22 + 6 = 28.0, shown as "28.0". A non-numeric field
        // throws NumberFormatException.
        double totalGetValues = 0;
        for (CollectGetValues get : orderGetList) {
            totalGetValues += Double.parseDouble(get.getCol_GetValue()) * Integer.parseInt(get.getGetQty());
        }
        txt_TotalGetValues.setText(String.valueOf(totalGetValues));

        Button btnSearchChangeProduct = (Button) rootView.findViewById(R.id.btnSearchChangeProduct);
        btnSearchChangeProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog on every tap means the group spinner and product list start empty
                // each time.
                productDialog = new Dialog(getActivity());
                productDialog.setContentView(R.layout.collect_product_dialog);
                productDialog.setTitle("สินค้าที่ให้");
                setSpinnerProductDialog();
                productDialog.show();
            }
        });

        Button btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect's id and dates are made by CollectDetail when it opens in this mode.
                CollectDetail collectDetail = new CollectDetail();
                // Store fields are copied under the same keys they arrived with; "CheckPoiter"
                // tells CollectDetail which screen sent it.
                Bundle b = new Bundle();
                b.putString("StoreID", bundle.getString("StoreID"));
                b.putString("StoreName", bundle.getString("StoreName"));
                b.putString("StoreTel", bundle.getString("StoreTel"));
                b.putString("StoreAddress", bundle.getString("StoreAddress"));
                b.putString("StoreRemark", bundle.getString("StoreRemark"));
                b.putSerializable("orderGetList", orderGetList);
                b.putSerializable("orderChangeList", orderChangeList);
                b.putString("CheckPoiter", "CollectChange");
                collectDetail.setArguments(b);
                // addToBackStack lets Back return here, and this fragment instance keeps its
                // orderChangeList while its view is rebuilt.
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, collectDetail)
                        .addToBackStack(null).commit();
            }
        });

        // Draws the rows already in orderChangeList, so on first open it shows no rows and a total
        // of 0.0.
        ChangeToOrderListView();
        return rootView;
    }

    private void setSpinnerProductDialog() {
        final Spinner spin_Group = (Spinner) productDialog.findViewById(R.id.spin_Group);
        ArrayList<String> group = new ArrayList<String>();
        // The placeholder sits at index 0 and is selected first. Its text is then queried as a
        // group name, which matches no group from the query below, so the list starts empty.
        group.add("-----เลือกกลุ่ม-----");
        // DISTINCT gives each group once; no ORDER BY is given, so the spinner follows the
        // database's row order.
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT DISTINCT Col_ChangeGroup FROM CollectChangeValues", null);
        if (cursor.moveToFirst()) {
            do {
                group.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        spin_Group.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, group));
        spin_Group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item's text is used as the group filter for the product list.
                setListViewProductDialog(spin_Group.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Lists the group's products; a tap asks for the quantity, in the smallest unit, which may not
     * be more than the stock left after what is already given.
     */
    private void setListViewProductDialog(String group) {
        ListView listView = (ListView) productDialog.findViewById(R.id.listView_Product);
        final ArrayList<CollectChangeValues> productChangeList = new ArrayList<CollectChangeValues>();
        // The group is bound through the ? placeholder rather than joined into the SQL text.
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT Col_ChangeNo, Col_ChangeItemCodeID, Col_ChangeName, Col_ChangeGroup,"
                + " Col_ChangeQty, Col_ChangeUnit, Col_ChangeValue, Col_ChangeIsOpen FROM CollectChangeValues WHERE Col_ChangeGroup = ?", new String[]{group});
        if (cursor.moveToFirst()) {
            do {
                CollectChangeValues change = new CollectChangeValues();
                change.setCol_ChangeNo(cursor.getString(0));
                change.setCol_ChangeItemCodeID(cursor.getString(1));
                change.setCol_ChangeName(cursor.getString(2));
                change.setCol_ChangeGroup(cursor.getString(3));
                change.setCol_ChangeQty(cursor.getString(4));
                change.setCol_ChangeUnit(cursor.getString(5));
                change.setCol_ChangeValue(cursor.getString(6));
                change.setCol_ChangeIsOpen(cursor.getString(7));
                productChangeList.add(change);
            } while (cursor.moveToNext());
        }
        cursor.close();

        listView.setAdapter(new CollectChangeProductAdapter(applicationContext, R.layout.collect_product_dialog_row, productChangeList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This same object is what gets added to orderChangeList, so its GetChangeQty is
                // set in place.
                final CollectChangeValues product = productChangeList.get(position);
                // Adds up quantities already given for this item code. Matching is by item code,
                // not Col_ChangeNo, so rows sharing an item draw on one stock.
                int given = 0;
                for (CollectChangeValues change : orderChangeList) {
                    if (change.getCol_ChangeItemCodeID().equals(product.getCol_ChangeItemCodeID())) {
                        given += Integer.parseInt(change.getGetChangeQty());
                    }
                }
                // For example, a stock of 10 with 4 already given leaves a remain of 6; the dialog
                // shows this and the OK check enforces it.
                final int remain = sqlite.getStockRemain(product.getCol_ChangeItemCodeID()) - given;

                productSubDialog = new Dialog(getActivity());
                productSubDialog.setContentView(R.layout.collect_product_sub_dialog);
                productSubDialog.setTitle("จำนวน");
                ((TextView) productSubDialog.findViewById(R.id.txt_Name)).setText(product.getCol_ChangeName());
                ((TextView) productSubDialog.findViewById(R.id.txt_Values)).setText(product.getCol_ChangeValue());
                ((TextView) productSubDialog.findViewById(R.id.txt_Remain)).setText(String.valueOf(remain));
                ((TextView) productSubDialog.findViewById(R.id.txt_RemainUnit)).setText(sqlite.getSUnitName(product.getCol_ChangeItemCodeID()));
                ((TextView) productSubDialog.findViewById(R.id.txt_Unit)).setText(sqlite.getSUnitName(product.getCol_ChangeItemCodeID()));
                final EditText edt_Qty = (EditText) productSubDialog.findViewById(R.id.edt_Qty);
                Button btn_Ok = (Button) productSubDialog.findViewById(R.id.btn_Ok);
                btn_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejects empty input and the exact text "0"; anything else is parsed as
                        // an int.
                        if (edt_Qty.length() == 0 || edt_Qty.getText().toString().equals("0")) {
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน", Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(edt_Qty.getText().toString()) > remain) {
                            Toast.makeText(getActivity(), "สินค้าใน Stock ไม่พอ", Toast.LENGTH_SHORT).show();
                        } else {
                            // Finds the entry with the same Col_ChangeNo so a second pick merges
                            // into it.
                            CollectChangeValues same = null;
                            for (CollectChangeValues change : orderChangeList) {
                                if (change.getCol_ChangeNo().equals(product.getCol_ChangeNo())) {
                                    same = change;
                                }
                            }
                            if (same == null) {
                                product.setGetChangeQty(edt_Qty.getText().toString());
                                orderChangeList.add(product);
                            } else {
                                // Adds to the stored quantity; for example, "3" plus an entry of 2
                                // stores "5".
                                same.setGetChangeQty(String.valueOf(Integer.parseInt(same.getGetChangeQty())
                                        + Integer.parseInt(edt_Qty.getText().toString())));
                            }
                            // Redraws rows and the total before closing only the quantity dialog;
                            // the product dialog stays open for more picks.
                            ChangeToOrderListView();
                            productSubDialog.dismiss();
                        }
                    }
                });
                productSubDialog.show();
            }
        });
    }

    /**
     * Rebuilds the rows of the products given and their total.
     */
    private void ChangeToOrderListView() {
        // Clears the old rows first so each rebuild does not append duplicates.
        linear_ChangeOrder.removeAllViews();
        double totalChangeValues = 0;
        for (int i = 0; i <= orderChangeList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = inflater.inflate(R.layout.collect_main_row, null);
            CollectChangeValues change = orderChangeList.get(i);
            // A row's value is unit value times quantity; for example, "12.5" times "2" gives
            // 25.0, shown as "25.0" over the baht label.
            double values = Double.parseDouble(change.getCol_ChangeValue()) * Integer.parseInt(change.getGetChangeQty());
            ((TextView) myView.findViewById(R.id.txt_No)).setText(String.valueOf(i + 1));
            ((TextView) myView.findViewById(R.id.txt_Name)).setText(change.getCol_ChangeName());
            ((TextView) myView.findViewById(R.id.txt_Qty)).setText(change.getGetChangeQty() + "\n" + sqlite.getSUnitName(change.getCol_ChangeItemCodeID()));
            ((TextView) myView.findViewById(R.id.txt_Values)).setText(values + "\nบาท");
            totalChangeValues += values;
            // Each delete triggers a full rebuild, so the captured index always matches the row's
            // current list position.
            final int finalI = i;
            myView.findViewById(R.id.btn_Del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(int) deletes by position, not by matching object.
                    orderChangeList.remove(finalI);
                    ChangeToOrderListView();
                }
            });
            linear_ChangeOrder.addView(myView);
        }
        txt_TotalChangeValues.setText(String.valueOf(totalChangeValues));
    }
}
