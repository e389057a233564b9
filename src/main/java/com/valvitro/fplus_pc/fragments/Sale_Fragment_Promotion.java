/*
 * Lets a salesperson trade the value of an order for free promotion items. The ordered lines and
 * the customer arrive as fragment arguments. A group spinner and an item list dialog pick a
 * promotion item, and a quantity sub-dialog checks stock before adding that item to freeItemList
 * or merging it into an existing line. Every change to freeItemList goes through
 * ShowFreeItemInLinear, which rebuilds the rows and calls CalValues to recompute the ordered,
 * exchanged and remaining totals and to enable or disable Next. Next passes customerList,
 * orderDetailList and freeItemList to Sale_Fragment_Detail with saveOrder set to true.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.valvitro.fplus_pc.fragments.adapter.SaleFragmentPromotionAdapter;
import com.valvitro.fplus_pc.pojo.Customer;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.GPSTracker;
import com.valvitro.fplus_pc.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Sale_Fragment_Promotion extends Fragment {
    private Context applicationContext;
    private Activity activity;
    private SessionManager session;
    private SQLiteDatabaseHandler sqlite;

    private GPSTracker gps;
    private Dialog productDialog,productSubDialog;

    /**
     * Ordered lines, replaced by the "orderDetailList" argument in onCreateView; here they are
     * only read, for the ordered total and for stock already taken.
     */
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<OrderDetail>();
    /**
     * Free items picked on this screen, with at most one entry per ITEMCODE_ID because the OK
     * handler merges repeats; QTY, R_QTY and VALUE are kept as strings and parsed whenever they
     * are used.
     */
    private ArrayList<OrderDetail> freeItemList = new ArrayList<OrderDetail>();
    private ArrayList<Customer> customerList = new ArrayList<Customer>();

    private String saleCode,saleArea;

    private TextView txt_GetValues,txt_ChangeValues,txt_RemainValues;
    /**
     * One money format for every total shown, e.g. 1234.5 is shown as 1,234.50.
     */
    private DecimalFormat changeFormat;
    private LinearLayout linear_FreeItem;
    private Button btn_SearchFreeItem,btn_Next;

    SQLiteDatabase db = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_fragment_promotion, container, false);
        activity =  this.getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // The handle is opened to set version and locale and closed at once; every query on this
        // screen goes through sqlite instead.
        db = this.getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        db.close();
        session = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        saleArea = SessionManager.getInstance(applicationContext).getSALE_AREA();
        changeFormat = new DecimalFormat("#,##0.00");

        Bundle bundle = this.getArguments();
        // Both keys are required, since CalValues and the stock count call size() on these lists.
        orderDetailList = (ArrayList<OrderDetail>) bundle.getSerializable("orderDetailList");
        customerList = (ArrayList<Customer>) bundle.getSerializable("customerList");

        txt_GetValues = (TextView) rootView.findViewById(R.id.txt_GetValues);
        txt_ChangeValues = (TextView) rootView.findViewById(R.id.txt_ChangeValues);
        txt_RemainValues = (TextView) rootView.findViewById(R.id.txt_RemainValues);
        linear_FreeItem = (LinearLayout) rootView.findViewById(R.id.linear_FreeItem);
        btn_SearchFreeItem = (Button) rootView.findViewById(R.id.btn_SearchFreeItem);
        btn_SearchFreeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click, so the spinner and list start fresh;
                // productDialog is the field that setSpinnerProductDialog and
                // setListViewProductDialog look their views up in.
                productDialog = new Dialog(getActivity());
                productDialog.setContentView(R.layout.sale_fragment_promotion_dialog);
                productDialog.setTitle("สินค้าที่แลก");
                setSpinnerProductDialog();
                productDialog.show();
            }
        });

        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three lists are put in as they are, so the next screen gets the free items
                // merged here; addToBackStack lets Back return to this fragment.
                Sale_Fragment_Detail sfd = new Sale_Fragment_Detail();
                Bundle bundle = new Bundle();
                bundle.putString("customerType", "Sale_Fragment");
                bundle.putBoolean("saveOrder", true);
                bundle.putSerializable("customerList", customerList);
                bundle.putSerializable("orderDetailList",orderDetailList);
                bundle.putSerializable("freeItemList", freeItemList);
                sfd.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.frame_container, sfd).addToBackStack(null).commit();
            }
        });

        // Drawing the rows also runs CalValues, so totals and the Next state are set before the
        // view shows. On a new fragment freeItemList is empty and remain equals the ordered total;
        // when the view is rebuilt from the back stack, the field still holds earlier picks and
        // they are redrawn.
        ShowFreeItemInLinear();

        return rootView;
    }

    /**
     * Sums the VALUE strings of the ordered lines (got) and of the free items (changed) as doubles
     * and shows got, changed and their difference. For example, ordered 500.00 and free 350.00
     * shows remain 150.00 in green with Next enabled, while free 520.00 shows -20.00 in red with
     * Next disabled. A VALUE that is not a number makes parseDouble throw.
     */
    private void CalValues(){
        double getCal = 0;
        BigDecimal getCalBd,changCalBd,remainCalBd;
        double changCal = 0;
        double remainCal = 0;
        for (int i = 0; i <= orderDetailList.size()-1; i++){
            getCal += Double.parseDouble(orderDetailList.get(i).getVALUE());
        }
        for (int i = 0; i <= freeItemList.size()-1; i++){
            changCal += Double.parseDouble(freeItemList.get(i).getVALUE());
        }
        // new BigDecimal(double) keeps the binary error of the sum; dividing by 1 at scale 4 with
        // HALF_UP trims it, e.g. 0.30000000000000004 becomes 0.3000 before formatting.
        getCalBd = new BigDecimal(getCal).divide(
                new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        changCalBd = new BigDecimal(changCal).divide(
                new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        // The sign test below reads the rounded remain, so a double sum that misses the ordered
        // value by a rounding error does not count as more.
        remainCal = getCal-changCal;

        remainCalBd = new BigDecimal(remainCal).divide(
                new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

        txt_GetValues.setText(changeFormat.format(getCalBd));
        txt_ChangeValues.setText(changeFormat.format(changCalBd));
        txt_RemainValues.setText(changeFormat.format(remainCalBd));

        // A remain of exactly zero still allows Next; only a negative sign disables it.
        if (remainCalBd.signum() < 0){
            txt_RemainValues.setTextColor(Color.parseColor("#ff0000"));
            btn_Next.setEnabled(false);
        }else {
            txt_RemainValues.setTextColor(Color.parseColor("#07e602"));
            btn_Next.setEnabled(true);
        }
    }

    /**
     * Fills the group spinner with a placeholder at index 0 followed by the groups from
     * getFreeProductGroup. Any selection, the placeholder included, passes its text to
     * setListViewProductDialog, which reloads the item list for that group.
     */
    private void setSpinnerProductDialog(){
        final Spinner spin_Group = (Spinner) productDialog.findViewById(R.id.spin_Group);

        ArrayList<String> groupPromotion = new ArrayList<String>();
        groupPromotion.clear();

        groupPromotion.add("-----เลือกกลุ่ม-----");
        groupPromotion.addAll(sqlite.getFreeProductGroup());

        ArrayAdapter<String> spinnerArrayAdapterGroup = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_item, groupPromotion);
        spin_Group.setAdapter(spinnerArrayAdapterGroup);
        spin_Group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setListViewProductDialog(spin_Group.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Loads one group's promotion items into the dialog list; tapping an item opens the quantity
     * sub-dialog for it. productGetList is captured by the click, text watcher and OK listeners,
     * so position indexes the same list for the life of that sub-dialog.
     */
    private void setListViewProductDialog(final String Group){
        ListView lv = (ListView) productDialog.findViewById(R.id.listView_Product);
        final ArrayList<Promotion> productGetList = new ArrayList<Promotion>();

        productGetList.clear();
        productGetList.addAll(sqlite.getPromotionByGroup(Group));

        // The adapter is rebuilt on each group change, so the list shows only the group selected
        // last.
        lv.setAdapter(new SaleFragmentPromotionAdapter(getActivity().getApplicationContext(),
                R.layout.collect_product_dialog_row, productGetList));
        lv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                productSubDialog = new Dialog(getActivity());
                productSubDialog.setContentView(R.layout.collect_product_sub_dialog);
                productSubDialog.setTitle("จำนวน");

                final TextView txtName = (TextView) productSubDialog.findViewById(R.id.txt_Name);
                final TextView txtValues = (TextView) productSubDialog.findViewById(R.id.txt_Values);
                final TextView txt_Remain = (TextView) productSubDialog.findViewById(R.id.txt_Remain);
                final TextView txtRemainUnit = (TextView) productSubDialog.findViewById(R.id.txt_RemainUnit);
                final TextView txtUnit = (TextView) productSubDialog.findViewById(R.id.txt_Unit);
                final EditText edt_Qty = (EditText) productSubDialog.findViewById(R.id.edt_Qty);
                final TextView txt_TotalValues = (TextView) productSubDialog.findViewById(R.id.txt_TotalValues);
                final Button btn_Ok = (Button) productSubDialog.findViewById(R.id.btn_Ok);

                // quantity of this item already taken by ordered and free items
                int usedStock = 0;
                for(int p =0; p <= orderDetailList.size()-1; p++){
                    if(orderDetailList.get(p).getITEMCODE_ID().equals(productGetList.get(position).getITEMCODE_ID())){
                        usedStock += Integer.parseInt(orderDetailList.get(p).getQTY());
                    }
                }
                for(int s =0; s <= freeItemList.size()-1; s++){
                    if(freeItemList.get(s).getITEMCODE_ID().equals(productGetList.get(position).getITEMCODE_ID())){
                        usedStock += Integer.parseInt(freeItemList.get(s).getR_QTY());
                    }
                }

                // Available quantity is the database stock minus what is already taken; e.g. stock
                // 20 with 5 ordered and 3 already free gives 12. It is fixed when the sub-dialog
                // opens and can be negative if the order alone exceeds stock.
                final int ProductRemain = sqlite.getStockRemain(productGetList.get(position).getITEMCODE_ID())-usedStock;


                txt_Remain.setText(String.valueOf(ProductRemain));
                txtRemainUnit.setText(productGetList.get(position).getUNIT());
                txtUnit.setText(productGetList.get(position).getUNIT());
                txtName.setText(productGetList.get(position).getITEM_NAME());
                txtValues.setText(productGetList.get(position).getVALUE());

                // The total starts at zero and OK starts disabled until a quantity is typed.
                txt_TotalValues.setText("0.00");

                btn_Ok.setEnabled(false);

                edt_Qty.addTextChangedListener(new TextWatcher(){
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit recomputes the total and remain from the text and the
                        // ProductRemain captured at open, not from the previous value, so clearing
                        // the field restores the full remain. For example, value 25.00, remain 12
                        // and qty 4 give 100.00 and remain 8.
                        if(edt_Qty.getText().toString().length() != 0) {
                            double values = Double.parseDouble(productGetList.get(position).getVALUE());
                            int qty = Integer.parseInt(edt_Qty.getText().toString());
                            BigDecimal valuesAXqty= new BigDecimal(values*qty).divide(
                                    new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
                            txt_TotalValues.setText(changeFormat.format(valuesAXqty));
                            txt_Remain.setText(String.valueOf(ProductRemain-Integer.parseInt(edt_Qty.getText().toString())));
                            btn_Ok.setEnabled(true);
                            // OK stays enabled only while remain is zero or more; typing 13
                            // against 12 shows -1 and disables it.
                            if (Integer.parseInt(txt_Remain.getText().toString()) >= 0){
                                btn_Ok.setEnabled(true);
                            }else{
                                btn_Ok.setEnabled(false);
                            }
                        }else {
                            txt_TotalValues.setText("0.00");
                            txt_Remain.setText(String.valueOf(ProductRemain));
                            btn_Ok.setEnabled(false);
                        }

                        // Reads back the remain just written, so the colour follows both branches
                        // above.
                        if (Integer.parseInt(txt_Remain.getText().toString()) < 0){
                            txt_Remain.setTextColor(Color.RED);
                        }else {
                            txt_Remain.setTextColor(Color.parseColor("#45ad27"));
                        }

                    }
                });
                btn_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input and exactly "0" each show a toast and keep the sub-dialog
                        // open.
                        if(edt_Qty.getText().toString().length() <= 0){
                            Toast.makeText(getActivity(),"กรุณาใส่จำนวน",Toast.LENGTH_SHORT).show();
                        }else if(edt_Qty.getText().toString().equals("0")){
                            Toast.makeText(getActivity(),"จำนวนต้องมากกว่า 0",Toast.LENGTH_SHORT).show();
                        }else {
                            // Stock is checked again from the shown remain; a negative value shows
                            // the out-of-stock toast and leaves the sub-dialog open.
                            if (Integer.parseInt(txt_Remain.getText().toString()) >= 0){
                                boolean recheck = false;
                                int name_k = 0;
                                // Looks for an existing free line with the same ITEMCODE_ID, so a
                                // repeat pick is merged into that line rather than added as a
                                // second row.
                                for(int k = 0; k <= freeItemList.size()-1; k++){
                                    if(productGetList.get(position).getITEMCODE_ID().equals(freeItemList.get(k).getITEMCODE_ID())){
                                        recheck = true;
                                        name_k = k;
                                        break;
                                    }
                                }
                                if (recheck){

                                    // A merge adds the new quantity, copies the sum to R_QTY and
                                    // recomputes VALUE as the unit value times the whole quantity;
                                    // e.g. picks of 3 and then 2 at 25.0 give QTY 5 and VALUE
                                    // 125.0.
                                    freeItemList.get(name_k).setQTY(String.valueOf(Integer.parseInt(
                                            freeItemList.get(name_k).getQTY()) + Integer.parseInt(edt_Qty.getText().toString())));
                                    freeItemList.get(name_k).setR_QTY(freeItemList.get(name_k).getQTY());
                                    freeItemList.get(name_k).setVALUE(String.valueOf(Double.parseDouble(
                                            productGetList.get(position).getVALUE()) * Integer.parseInt(
                                            freeItemList.get(name_k).getQTY())));
                                }else {
                                    // A new free line has an empty ORDER_ID, price and discount
                                    // "0.0", TYPE "FREE", and unit code and name looked up by item
                                    // code; its VALUE is the promotion value times the quantity,
                                    // and CalValues counts it against the order.
                                    OrderDetail od = new OrderDetail();
                                    od.setORDER_ID("");
                                    od.setITEMCODE_ID(productGetList.get(position).getITEMCODE_ID());
                                    od.setPRODUCT_NAME(productGetList.get(position).getITEM_NAME());
                                    od.setQTY(edt_Qty.getText().toString());
                                    od.setR_QTY(edt_Qty.getText().toString());
                                    od.setUNIT_CODE(sqlite.getSUnitCode(productGetList.get(position).getITEMCODE_ID()));
                                    od.setUNIT_NAME(sqlite.getSUnitName(productGetList.get(position).getITEMCODE_ID()));
                                    od.setPRODUCT_PRICE("0.0");
                                    od.setVALUE(String.valueOf(
                                            Double.parseDouble(productGetList.get(position).getVALUE()) * Integer.parseInt(
                                                    edt_Qty.getText().toString())));
                                    od.setDISCOUNT("0.0");
                                    od.setTYPE("FREE");
                                    freeItemList.add(od);
                                }

                                // The redraw recalculates the totals and the Next state before the
                                // sub-dialog closes; the group dialog stays open for further
                                // picks.
                                ShowFreeItemInLinear();

                                productSubDialog.dismiss();
                            }else {
                                Toast.makeText(getActivity(),"สินค้าใน Stock ไม่พอ",Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
                productSubDialog.show();
            }
        });
    }

    /**
     * Clears the container and rebuilds one row per free item, then calls CalValues; both the add
     * path and the delete path go through here, so rows, indexes and totals stay in step.
     */
    private void ShowFreeItemInLinear(){
        linear_FreeItem.removeAllViews();
        for(int i = 0; i <= freeItemList.size()-1; i++) {
            // Each delete button captures its row index; because all rows are rebuilt after any
            // removal, those captured indexes match the current list.
            final int finalI = i;
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.sale_fragment_promotion_row, null);
            TextView text_Name = (TextView) addView.findViewById(R.id.txt_Name);
            TextView text_Qty = (TextView) addView.findViewById(R.id.txt_Qty);
            TextView txt_Values = (TextView) addView.findViewById(R.id.txt_Values);
            Button btn_Delete = (Button) addView.findViewById(R.id.btn_Del);

            // The row value is rounded the same way as the totals, so a row and the changed total
            // agree to the cent.
            double values = Double.parseDouble(freeItemList.get(i).getVALUE());
            BigDecimal valuesBd= new BigDecimal(values).divide(
                    new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

            text_Name.setText(freeItemList.get(i).getPRODUCT_NAME());
            text_Qty.setText(freeItemList.get(i).getQTY() + "\n" + freeItemList.get(i).getUNIT_NAME());
            txt_Values.setText(changeFormat.format(valuesBd));
            linear_FreeItem.addView(addView);

            btn_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DelInOrderLinear(finalI);
                }
            });
        }
        CalValues();
    }

    /**
     * Removes by index and redraws, which also recomputes the totals; the removed quantity no
     * longer counts as used the next time the sub-dialog opens.
     */
    private void DelInOrderLinear(int i) {
        freeItemList.remove(i);
        ShowFreeItemInLinear();
    }
}
