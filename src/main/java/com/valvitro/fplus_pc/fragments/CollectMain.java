/*
 * Builds a collect entry screen: a store is chosen in a province and district dialog, products are
 * picked by group with a quantity each, and the result goes to the CollectChange fragment in a
 * Bundle. The shared state is orderList, which the quantity dialog merges into and the delete
 * buttons remove from. Every change to it goes through GetToOrderListView, which rebuilds the
 * rows, recomputes the total and writes the store fields back into the form. Province, district
 * and saved-collect data come through SQLiteDatabaseHandler, while product groups and products are
 * read with raw queries on the database opened in onCreateView, so onCreateView must run before
 * any dialog opens. The list under the form shows saved collects for the session's area and opens
 * one in CollectDetail.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.CollectGetProductAdapter;
import com.valvitro.fplus_pc.fragments.adapter.CollectProductStoreAdapter;
import com.valvitro.fplus_pc.pojo.CollectChangeValues;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.pojo.CollectSave;
import com.valvitro.fplus_pc.pojo.CollectSaveDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CollectMain extends Fragment {

    /**
     * Placeholder first entries of the province and district spinners; the store dialog compares
     * the selected text with them to tell no choice from a real one, so these strings must not
     * equal any name the database returns.
     */
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    private Button btn_SearchStore, btn_SearchCollect, btn_Next;
    private EditText edt_StoreName, edt_Tel, edt_Remark;
    private LinearLayout linear_GetOrder;
    private TextView txt_TotalOrderValues;

    /**
     * Store fields set only by the store dialog's confirm button: getStoreName and store_address
     * from the dialog, getStoreTel as empty text and getStoreId as the session payer; saleCode,
     * payer and area are read from SessionManager in onCreateView.
     */
    private String area, saleCode, payer, shopProvince, shopDistrict,
            getStoreId, getStoreName, getStoreTel, store_address;

    private int totalValues;
    private Context applicationContext;
    /**
     * Opened in onCreateView and used for the raw queries on the CollectGetValues table in
     * setSpinnerProductDialog and setListViewProductDialog.
     */
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private Activity activity;
    private SessionManager sessionManager;
    /**
     * productSubDialog must point at the quantity dialog currently shown, because
     * dynamicTextTotalValues looks up its views through this field.
     */
    private Dialog payerDialog, productDialog, productSubDialog;
    /**
     * The order being built; each entry is one product with its quantity held as text, and a
     * product code appears at most once because the quantity dialog adds to an existing entry
     * instead of appending a second one.
     */
    private ArrayList<CollectGetValues> orderList = new ArrayList<CollectGetValues>();
    /**
     * Backing lists for the store dialog spinners, created on the first dialog and kept for later
     * ones; the province list is read once per fragment instance, while the district and post-code
     * lists are cleared and refilled in place so the adapters built on them see the change after
     * notifyDataSetChanged.
     */
    private List<String> provinceNameList;
    private List<String> districtNameList;
    private List<String> postCodeNameList;
    private ArrayAdapter<String> spinnerProvinceAdapter;
    private ArrayAdapter<String> spinnerDistrictAdapter;
    private ListView list_store;
    private Button btnDialogSearch, btnPayer;
    private Dialog customDialog;
    private EditText txtDialogStoreName, txtDialogStoreCode;

    /**
     * Wires the screen in order: database and session first, then the form views, since
     * GetToOrderListView touches linear_GetOrder, txt_TotalOrderValues and both store fields and
     * would fail if called before they are found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.collect_main, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // The same database file is opened by name on the activity so the product dialogs can run
        // raw SQL; version and locale are set on each open.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase",
                Context.MODE_NO_LOCALIZED_COLLATORS, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // saleCode, payer and area are read once here, so a later session change is only seen when
        // the view is created again.
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        payer = SessionManager.getInstance(applicationContext).getSALE_PAYER();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();

        edt_StoreName = (EditText) rootView.findViewById(R.id.edt_StoreName);
        edt_Tel = (EditText) rootView.findViewById(R.id.edt_Tel);
        edt_Remark = (EditText) rootView.findViewById(R.id.edt_Remark);
        linear_GetOrder = (LinearLayout) rootView.findViewById(R.id.linear_GetOrder);
        txt_TotalOrderValues = (TextView) rootView.findViewById(R.id.txt_TotalOrderValues);

        // When this instance returns from the back stack its orderList field is kept, so lines
        // added earlier are drawn again here.
        GetToOrderListView();
        SetCollectList(rootView);

        btn_SearchStore = (Button) rootView.findViewById(R.id.btn_SearchStore);
        btn_SearchStore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap, so its spinners start on their first entries,
                // the placeholders, every time.
                payerDialog = new Dialog(getActivity());
                payerDialog.setContentView(R.layout.dialog_payer_store);
                payerDialog.setTitle("ร้านค้าทั่วไป");
                final EditText txt_payerName = (EditText) payerDialog.findViewById(R.id.txt_payerName);
                final Spinner spinnerProvince = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_province);
                final Spinner spinnerDistrict = (Spinner) payerDialog.findViewById(R.id.spinner_sale_selected_district);
                final Button button = (Button) payerDialog.findViewById(R.id.btnPayerNext);
                // The placeholder is added before the database names so it sits at position 0.
                if (provinceNameList == null) {
                    provinceNameList = new ArrayList<String>();
                    provinceNameList.add(DEFAULE_PROVINC_STRING);
                    provinceNameList.addAll(sqlite.getProvince());
                }
                if (districtNameList == null) {
                    districtNameList = new ArrayList<String>();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                }
                if (postCodeNameList == null) {
                    postCodeNameList = new ArrayList<String>();
                    postCodeNameList.add("");
                }
                // New adapters each time, but they share the cached lists, so a district list left
                // from the last dialog is reused until the province listener resets it.
                spinnerProvinceAdapter = new ArrayAdapter<String>(
                        applicationContext, R.layout.spinner_item, provinceNameList);
                spinnerProvince.setAdapter(spinnerProvinceAdapter);
                spinnerDistrictAdapter = new ArrayAdapter<String>(
                        applicationContext, R.layout.spinner_item, districtNameList);
                spinnerDistrict.setAdapter(spinnerDistrictAdapter);
                // The spinner also reports its first selection after layout; with the placeholder
                // at position 0 that takes the else branch and resets the district list to its
                // placeholder alone.
                spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        String selectedItem = spinnerProvince.getSelectedItem().toString();
                        // A real province: the district list becomes the placeholder plus the
                        // names from getDistrictByProvinceName and the post-code list an empty
                        // entry plus that lookup's post codes, the lookup running once for each;
                        // setSelection(0) puts the district spinner back on its placeholder so a
                        // district of the previous province cannot stay chosen.
                        if (!selectedItem.equals(DEFAULE_PROVINC_STRING)) {
                            districtNameList.clear();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                            districtNameList.addAll(sqlite.getDistrictByProvinceName(selectedItem).getDistrictNameList());
                            spinnerDistrictAdapter.notifyDataSetChanged();
                            postCodeNameList.clear();
                            postCodeNameList.add("");
                            postCodeNameList.addAll(sqlite.getDistrictByProvinceName(selectedItem).getPostCodeList());
                            spinnerDistrict.setSelection(0);
                        } else {
                            districtNameList.clear();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                            spinnerDistrictAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A non-empty name and a province and district that are not placeholders
                        // are all required; otherwise a toast is shown and the dialog stays open.
                        if (txt_payerName.length() == 0 || spinnerProvince.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING)
                                || spinnerDistrict.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING)) {
                            Toast.makeText(getActivity(), "กรุณากรอกข้อมูลให้ครบ",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // The phone becomes empty text and the store ID the session payer, so
                            // every store picked here gets the same ID; the address is the
                            // district then the province, each after its short prefix.
                            getStoreName = txt_payerName.getText().toString();
                            getStoreTel = "";
                            store_address = "อ." + spinnerDistrict.getSelectedItem().toString()
                                    +" "+"จ."+spinnerProvince.getSelectedItem().toString();
                            getStoreId = payer;
                            // The name field is overwritten with the dialog name, while the phone
                            // is filled only when empty, so a number already typed stays.
                            setText();
                            payerDialog.dismiss();
                        }

                    }
                });
                payerDialog.show();
            }
        });

        btn_SearchCollect = (Button) rootView.findViewById(R.id.btn_SearchCollect);
        btn_SearchCollect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Product picking has three layers: this dialog with a group spinner, a product
                // list for the chosen group, and a quantity dialog for each tapped product.
                productDialog = new Dialog(getActivity());
                productDialog.setContentView(R.layout.collect_product_dialog);
                productDialog.setTitle("ประเภทซอง");
                setSpinnerProductDialog();
                productDialog.show();
            }
        });

        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Name, phone and remark are checked before the order, so when both are missing
                // only the store message appears.
                boolean isStoreNameEmpty = edt_StoreName.getText().length() == 0;
                boolean isStoreTelEmpty = edt_Tel.getText().length() == 0;
                boolean isRemarkEmpty = edt_Remark.getText().length() == 0;
                boolean isOrderListEmpty = orderList.size() == 0;
                if (isStoreNameEmpty || isStoreTelEmpty || isRemarkEmpty) {
                    Toast.makeText(getActivity(), "กรุณากรอกข้อมูลร้านค้าให้ครบ",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (isOrderListEmpty)
                        Toast.makeText(getActivity(), "กรุณาเลือกซองที่รับ",
                                Toast.LENGTH_SHORT).show();
                    else {

                        // The store ID and address come from the store dialog fields, while name,
                        // phone and remark come from the edit fields, which the user may have
                        // changed after picking; the replace is added to the back stack so Back
                        // returns to this screen.
                        CollectChange collectChange = new CollectChange();
                        Bundle b = new Bundle();
                        b.putString("StoreID", getStoreId);
                        b.putString("StoreName", edt_StoreName.getText().toString());
                        b.putString("StoreTel", edt_Tel.getText().toString());
                        b.putString("StoreAddress", store_address);
                        b.putString("StoreRemark", edt_Remark.getText().toString());
                        b.putSerializable("orderList", orderList);
                        collectChange.setArguments(b);
                        getFragmentManager().beginTransaction()
                                .replace(R.id.frame_container, collectChange)
                                .addToBackStack(null).commit();
                    }
                }
            }
        });

        return rootView;


    }

    /**
     * Lists the collects not yet sent; a tap opens one in CollectDetail, where it can be reprinted
     * or cancelled.
     */
    private void SetCollectList(View rootView) {
        list_store = (ListView) rootView.findViewById(R.id.list_store);
        // Collects are filtered by the session area and read once per onCreateView, so the rows
        // show the database as it was when the view was created.
        final List<CollectSave> collectList = sqlite.getCollectSaveSync(area);
        list_store.setAdapter(new CollectProductStoreAdapter(applicationContext, R.layout.give_product_store_row, collectList));
        list_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes into collectList, the same list the adapter was given.
                CollectSave collect = collectList.get(position);
                ArrayList<CollectGetValues> orderGetList = new ArrayList<CollectGetValues>();
                ArrayList<CollectChangeValues> orderChangeList = new ArrayList<CollectChangeValues>();
                // Each saved detail goes to the get list when its type is exactly "GetIn" and to
                // the change list in every other case.
                for (CollectSaveDetail detail : collect.getCollectSaveDetail()) {
                    if (detail.getType().equals("GetIn")) {
                        CollectGetValues get = new CollectGetValues();
                        get.setCol_GetNo(detail.getItemCodeID());
                        get.setCol_GetName(detail.getItemName());
                        get.setCol_GetValue(detail.getValue());
                        get.setGetQty(detail.getQTY());
                        orderGetList.add(get);
                    } else {
                        CollectChangeValues change = new CollectChangeValues();
                        change.setCol_ChangeItemCodeID(detail.getItemCodeID());
                        change.setCol_ChangeName(detail.getItemName());
                        change.setCol_ChangeValue(detail.getValue());
                        change.setCol_ChangeUnit(detail.getUnitCode());
                        change.setGetChangeQty(detail.getQTY());
                        orderChangeList.add(change);
                    }
                }
                CollectDetail collectDetail = new CollectDetail();
                Bundle b = new Bundle();
                b.putString("StoreID", collect.getCol_StoreID());
                b.putString("StoreName", collect.getCol_StoreName());
                b.putString("StoreTel", collect.getCol_StoreTel());
                b.putString("StoreAddress", collect.getCol_StoreAddress());
                b.putString("StoreRemark", collect.getCol_Remark());
                b.putSerializable("orderGetList", orderGetList);
                b.putSerializable("orderChangeList", orderChangeList);
                b.putString("Col_ID", collect.getCol_ID());
                b.putString("Col_Date", collect.getCol_Date());
                b.putString("Col_SQLiteDate", collect.getSQLiteDateForm());
                b.putString("Status", collect.getCol_Status());
                // CheckPoiter is set to the fixed text CollectSearch and goes to CollectDetail
                // with the saved ID, both dates and the status.
                b.putString("CheckPoiter", "CollectSearch");
                collectDetail.setArguments(b);
                getFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, collectDetail)
                        .addToBackStack(null).commit();
            }
        });
    }

    /**
     * Writes getStoreName into the name field on every call, whatever it holds; the phone is
     * written only when its field is empty, so a typed number survives both the store dialog and
     * every list rebuild.
     */
    private void setText() {

        edt_StoreName.setText(getStoreName);
        if (edt_Tel.getText().toString().length() <= 0) {
            edt_Tel.setText(getStoreTel);
        }

    }

    /**
     * Fills the group spinner with a placeholder followed by each distinct Col_GetGroup value in
     * CollectGetValues, in the order SQLite returns them.
     */
    private void setSpinnerProductDialog() {

        Spinner spin_Group = (Spinner) productDialog.findViewById(R.id.spin_Group);

        ArrayList<String> group = new ArrayList<String>();
        group.clear();
        group.add("-----เลือกกลุ่ม-----");

        String selectQuery = "SELECT DISTINCT "
                + "Col_GetGroup"
                + "  FROM " + "CollectGetValues";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery, null);
        // The if repeats this moveToFirst; on an empty table the loop is skipped and only the
        // placeholder remains.
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                group.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        ArrayAdapter<String> s_Group = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, group);
        spin_Group.setAdapter(s_Group);
        // Any choice, including the placeholder when the spinner first reports its selection,
        // reloads the product list; the placeholder text is then queried as a group name and
        // yields no rows unless a group carries that name.
        spin_Group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                setListViewProductDialog(spin_Group.getSelectedItem().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Loads every distinct product row of the given group into a fresh list and adapter, so
     * switching groups replaces the list; the click listener captures this list, so a position
     * always refers to the group on screen.
     */
    private void setListViewProductDialog(String Grop) {

        ListView listView = (ListView) productDialog.findViewById(R.id.listView_Product);
        final ArrayList<CollectGetValues> productGetList = new ArrayList<CollectGetValues>();
        productGetList.clear();
        // The group is bound through the ? argument rather than joined into the SQL, so any group
        // text is matched as a plain value.
        String selectQuery = "SELECT DISTINCT "
                + "Col_GetNo" + ", "
                + "Col_GetName" + ", "
                + "Col_GetGroup" + ", "
                + "Col_GetValue" + ", "
                + "Col_GetIsOpen" + " "
                + " FROM " + "CollectGetValues"
                + " WHERE " + "Col_GetGroup" + " = ?";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(selectQuery, new String[]{Grop});
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            do {
                CollectGetValues onCollectGetValues = new CollectGetValues();
                onCollectGetValues.setCol_GetNo(cursor.getString(0));
                onCollectGetValues.setCol_GetName(cursor.getString(1));
                onCollectGetValues.setCol_GetGroup(cursor.getString(2));
                onCollectGetValues.setCol_GetValue(cursor.getString(3));
                onCollectGetValues.setCol_GetIsOpen(cursor.getString(4));
                productGetList.add(onCollectGetValues);
            } while (cursor.moveToNext());
        }

        CollectGetProductAdapter adapter =
                new CollectGetProductAdapter(getActivity().getApplicationContext(),
                        R.layout.collect_product_dialog_row, productGetList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // A fresh quantity dialog per tap is stored in productSubDialog before the watcher
                // can fire, since dynamicTextTotalValues reads its views through that field.
                productSubDialog = new Dialog(getActivity());
                productSubDialog.setContentView(R.layout.collect_product_sub_dialog);
                productSubDialog.setTitle("จำนวน");
                TextView txt_Name = (TextView) productSubDialog.findViewById(R.id.txt_Name);
                final TextView txt_Values = (TextView) productSubDialog.findViewById(R.id.txt_Values);
                final EditText edt_Qty = (EditText) productSubDialog.findViewById(R.id.edt_Qty);
                Button btn_Ok = (Button) productSubDialog.findViewById(R.id.btn_Ok);
                TableRow row_Remain = (TableRow) productSubDialog.findViewById(R.id.row_Remain);
                // Height 0 makes the Remain row take no room; INVISIBLE alone would still keep its
                // space.
                row_Remain.getLayoutParams().height = 0;
                row_Remain.setVisibility(View.INVISIBLE);

                // The unit value is rounded to 4 places half up and shown with 2 decimals without
                // grouping, e.g. "12.5" gives 12.5000 and shows "12.50"; having no grouping lets
                // dynamicTextTotalValues parse the text back, which a form like "1,234.50" would
                // not allow.
                DecimalFormat decimalFormat = new DecimalFormat("###0.00");
                BigDecimal decimal = new BigDecimal(Double.parseDouble(productGetList.get(position).getCol_GetValue()))
                        .divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

                txt_Name.setText(productGetList.get(position).getCol_GetName());
                txt_Values.setText(decimalFormat.format(decimal));
                // After each edit of the quantity the watcher recomputes the line total shown in
                // this dialog.
                edt_Qty.addTextChangedListener(myTextWatcher);
                btn_Ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Empty text and the exact text "0" are rejected with a toast and the
                        // dialog stays open.
                        int checkEdtTextCnt = edt_Qty.getText().toString().length();
                        if (checkEdtTextCnt <= 0)
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน",
                                    Toast.LENGTH_SHORT).show();
                        else if (edt_Qty.getText().toString().equals("0"))
                            Toast.makeText(getActivity(), "จำนวนต้องมากกว่า 0",
                                    Toast.LENGTH_SHORT).show();
                        else {
                            // Merge the quantity into an existing line for the same product
                            boolean checkSame = false;
                            int sSame = 0;
                            // The first matching product code wins, and since merging keeps codes
                            // unique there is at most one; sSame only matters when checkSame is
                            // true.
                            for (int i = 0; i <= orderList.size() - 1; i++) {
                                if (productGetList.get(position).getCol_GetNo().equals(
                                        orderList.get(i).getCol_GetNo())) {
                                    checkSame = true;
                                    sSame = i;
                                    break;
                                }
                            }

                            if (checkSame) {
                                // Quantities add as integers, e.g. an entry holding "3" plus a
                                // typed "2" becomes "5"; Integer.parseInt throws on text that is
                                // not a whole number.
                                int upQty = Integer.parseInt(orderList.get(sSame).getGetQty()) +
                                        Integer.parseInt(edt_Qty.getText().toString());
                                orderList.get(sSame).setGetQty(String.valueOf(upQty));
                            } else {
                                // A new object copies the product fields, so the order entry does
                                // not share the instance held by the product list.
                                CollectGetValues onCollectGetValues = new CollectGetValues();
                                onCollectGetValues.setCol_GetNo(productGetList.get(position).getCol_GetNo());
                                onCollectGetValues.setCol_GetName(productGetList.get(position).getCol_GetName());
                                onCollectGetValues.setCol_GetGroup(productGetList.get(position).getCol_GetGroup());
                                onCollectGetValues.setCol_GetValue(productGetList.get(position).getCol_GetValue());
                                onCollectGetValues.setCol_GetIsOpen(productGetList.get(position).getCol_GetIsOpen());
                                onCollectGetValues.setGetQty(edt_Qty.getText().toString());
                                orderList.add(onCollectGetValues);
                            }
                            // Rows and total are rebuilt before the dialog closes.
                            GetToOrderListView();
                            productSubDialog.dismiss();
                        }
                    }
                });
                productSubDialog.show();
            }
        });

    }

    /**
     * Rebuilds every row from orderList rather than updating one; each delete button captures its
     * index at build time, and since any removal triggers a rebuild, the captured indexes stay in
     * step with the list.
     */
    private void GetToOrderListView() {

        linear_GetOrder.removeAllViews();
        for (int i = 0; i <= orderList.size() - 1; i++) {

            LayoutInflater inflater = (LayoutInflater) activity
                    .getBaseContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row's root layout attributes from XML are not
            // applied here.
            View myView = inflater.inflate(R.layout.collect_main_row, null);
            TextView txt_No = (TextView) myView.findViewById(R.id.txt_No);
            TextView txt_Name = (TextView) myView.findViewById(R.id.txt_Name);
            TextView txt_Qty = (TextView) myView.findViewById(R.id.txt_Qty);
            TextView txt_Values = (TextView) myView.findViewById(R.id.txt_Values);
            Button btn_Del = (Button) myView.findViewById(R.id.btn_Del);
            // Row numbers start at 1 for display while finalI keeps the 0-based index.
            txt_No.setText(String.valueOf(i + 1));
            txt_Name.setText(orderList.get(i).getCol_GetName());
            txt_Qty.setText(orderList.get(i).getGetQty() + "\nซอง");
            // Line value is unit value × quantity, e.g. 20 × 3 shows "60.0" over the unit line.
            txt_Values.setText(String.valueOf(
                    Double.parseDouble(orderList.get(i).getCol_GetValue()) *
                            Integer.parseInt(orderList.get(i).getGetQty())) + "\nบาท");
            linear_GetOrder.addView(myView);

            final int finalI = i;
            btn_Del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DelInOrderLinear(finalI);
                }
            });

        }
        CalTotalOrderValues();
        // This runs on every list rebuild, including the first one in onCreateView. A name typed
        // by hand is kept as getStoreName first, so writing getStoreName back into edt_StoreName
        // keeps it, while the phone field is only filled when it is empty.
        if (edt_StoreName.length() > 0) getStoreName = edt_StoreName.getText().toString();
        setText();
    }

    private void CalTotalOrderValues() {

        double getValues_tmp = 0;

        for (int i = 0; i <= orderList.size() - 1; i++) {

            double price = Double.parseDouble(orderList.get(i).getGetQty());
            double values = Double.parseDouble(orderList.get(i).getCol_GetValue());
            getValues_tmp += price * values;
        }
        txt_TotalOrderValues.setText(String.valueOf(getValues_tmp));
    }

    /**
     * Removing by position shifts later lines down by one, and the rebuild that follows renumbers
     * the rows and their delete indexes.
     */
    private void DelInOrderLinear(int position) {

        orderList.remove(position);
        GetToOrderListView();
    }

    /**
     * One watcher instance is shared by every quantity dialog; it reads the views of whichever
     * dialog productSubDialog points to, which is the one last opened.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            dynamicTextTotalValues();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    };

    /**
     * Recomputes quantity times unit value from the dialog's own texts, with an empty quantity
     * counted as 0, then rounds to 4 places half up and formats with grouping, e.g. 12.50 × 3
     * shows "37.50" and 1000.00 × 2 shows "2,000.00".
     */
    private void dynamicTextTotalValues() {

        TextView txt_Values = (TextView) productSubDialog.findViewById(R.id.txt_Values);
        EditText edt_Qty = (EditText) productSubDialog.findViewById(R.id.edt_Qty);
        TextView txt_TotalValues = (TextView) productSubDialog.findViewById(R.id.txt_TotalValues);
        // The unit value is parsed from the text written in the click handler, which depends on
        // that text having no grouping separator.
        double values = Double.parseDouble(txt_Values.getText().toString());
        int qty = edt_Qty.length() == 0 ? 0 : Integer.parseInt(edt_Qty.getText().toString());
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        BigDecimal decimal = new BigDecimal(values * qty)
                .divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        txt_TotalValues.setText(decimalFormat.format(decimal));
    }


}
