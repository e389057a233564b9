/*
 * Shows one product exchange with a store and either saves it or cancels it. The items that go
 * into stock (the get lists), the items that leave stock (the change lists) and the price
 * difference all come from the fragment arguments. When billPointer is 1 the screen shows an
 * exchange that is already saved, which can be reprinted or cancelled. When it is 2 the exchange
 * is unsaved, and print assigns numbers, writes the order through SQLiteDatabaseHandler and opens
 * Print_Fragment. Saving and cancelling move stock in opposite directions, so each undoes the
 * other's stock changes.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.GenOrder;
import com.valvitro.fplus_pc.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * State lives in fields that onCreateView fills from the arguments. The click handlers and helpers
 * read these fields later, so they see the values captured when the view was built.
 */
public class ChangeProductDetail extends Fragment {

    private View rootView;

    private TextView txtNumberAndDate, txtSaleName, txtStore, txtDifference;
    private Button btnPrintDetail, btnCancelDetail, btnCancelDetailClose, btnCancelDetailConfirm;
    private LinearLayout linearGet, linearChange;

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private SessionManager session;
    private HashMap<String, String> userDetails;
    private Context applicationContext;
    private Activity activity;
    private SQLiteDatabase db = null;
    private Dialog customDialog;

    /**
     * Holds 1 or 2 from "billPointer". Any other value leaves the number and date label unset, and
     * neither button does anything, because both click handlers only test 1 and 2.
     */
    private int pointer = 0;

    /**
     * These are parallel lists with one entry per item, so the same index in each list describes
     * the same item. onCreateView replaces them with the argument lists. Status "1" items are
     * added to stock on save, and status "3" is shown as damaged.
     */
    private ArrayList<String> getProductID = new ArrayList<>();
    private ArrayList<String> getProductName = new ArrayList<>();
    private ArrayList<String> getProductAmount = new ArrayList<>();
    private ArrayList<String> getProductRealAmount = new ArrayList<>();
    private ArrayList<String> getProductUnit = new ArrayList<>();
    private ArrayList<String> getProductUnitCode = new ArrayList<>();
    private ArrayList<String> getProductStatus = new ArrayList<>();
    private ArrayList<String> getProductLOT = new ArrayList<>();
    private ArrayList<String> getProductPrice = new ArrayList<>();
    /**
     * Parallel per-item lists for the items taken out of stock on save and put back on cancel.
     */
    private ArrayList<String> changeProductID = new ArrayList<>();
    private ArrayList<String> changeProductName = new ArrayList<>();
    private ArrayList<String> changeProductAmount = new ArrayList<>();
    private ArrayList<String> changeProductRealAmount = new ArrayList<>();
    private ArrayList<String> changeProductUnit = new ArrayList<>();
    private ArrayList<String> changeProductUnitCode = new ArrayList<>();
    private ArrayList<String> changeProductStatus = new ArrayList<>();
    private ArrayList<String> changeProductLOT = new ArrayList<>();
    private ArrayList<String> changeProductPrice = new ArrayList<>();
    /**
     * Filled only by addDataProductToSQLite, with all get entries first and all change entries
     * after them. The sequence number saved for each row is its index plus one across both parts.
     */
    private ArrayList<String> productIDList = new ArrayList<>();
    private ArrayList<String> productNameList = new ArrayList<>();
    private ArrayList<String> productAmountList = new ArrayList<>();
    private ArrayList<String> productAmountRealList = new ArrayList<>();
    private ArrayList<String> productUnitList = new ArrayList<>();
    private ArrayList<String> productUnitCodeList = new ArrayList<>();
    private ArrayList<String> productStatusList = new ArrayList<>();
    private ArrayList<String> productLOTList = new ArrayList<>();
    private String getEx_NO, getEx_Date, getCN_NO, selectType, txtComment;
    private String storeID, storeName, storeTel, storeAddress;
    /**
     * nuwSub is the reformatted date of a saved exchange. saveExDate and sqliteDate are timestamps
     * taken when the view was created.
     */
    private String difference, nuwSub, saveExDate, sqliteDate;
    private String getProductTotalPrice, changeProductTotalPrice;
    private String formattedDate, initialFormattedToDate;
    /**
     * ex_no and cn_no are assigned by GenerateInvoiceNumber in mode 2. They are read both by the
     * save confirmation message and by the saved rows.
     */
    private String ex_no, cn_no, invoiceNumber;
    /**
     * Set to 1 after a save. It is only checked while onCreateView runs, so it disables print only
     * if this instance builds its view again.
     */
    private int notSave = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.change_product_detail, container, false);
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        session = new SessionManager(applicationContext);
        userDetails = session.getUserDetails();
        // Opens the app database directly, for the raw Sync and stock queries that bypass the
        // handler.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        // The combined lists are appended to, so they must start empty. The get and change lists
        // are cleared here before the argument lists replace them.
        clearArrayList();
        Bundle bundle = getArguments();
        // Arguments must be set. A missing "billPointer" gives 0, which matches neither mode.
        pointer = bundle.getInt("billPointer");
        getCN_NO = bundle.getString("getCN_NO");
        getEx_NO = bundle.getString("getEx_NO");
        getEx_Date = bundle.getString("getEx_Date");
        selectType = bundle.getString("selectType");
        txtComment = bundle.getString("txtComment");
        storeID = bundle.getString("storeID");
        storeName = bundle.getString("storeName");
        storeTel = bundle.getString("storeTel");
        storeAddress = bundle.getString("storeAddress");
        difference = bundle.getString("difference");
        // Every list key is expected to be present, because the row builders and save loops call
        // size() and get() on these lists.
        getProductID = bundle.getStringArrayList("getProductID");
        getProductName = bundle.getStringArrayList("getProductName");
        getProductAmount = bundle.getStringArrayList("getProductAmount");
        getProductRealAmount = bundle.getStringArrayList("getProductRealAmount");
        getProductUnit = bundle.getStringArrayList("getProductUnit");
        getProductUnitCode = bundle.getStringArrayList("getProductUnitCode");
        getProductStatus = bundle.getStringArrayList("getProductStatus");
        getProductLOT = bundle.getStringArrayList("getProductLOT");
        getProductPrice = bundle.getStringArrayList("getProductPrice");
        getProductTotalPrice = bundle.getString("getProductTotalPrice");
        changeProductID = bundle.getStringArrayList("changeProductID");
        changeProductName = bundle.getStringArrayList("changeProductName");
        changeProductAmount = bundle.getStringArrayList("changeProductAmount");
        changeProductRealAmount = bundle.getStringArrayList("changeProductRealAmount");
        changeProductUnit = bundle.getStringArrayList("changeProductUnit");
        changeProductUnitCode = bundle.getStringArrayList("changeProductUnitCode");
        changeProductStatus = bundle.getStringArrayList("changeProductStatus");
        changeProductLOT = bundle.getStringArrayList("changeProductLOT");
        changeProductPrice = bundle.getStringArrayList("changeProductPrice");
        changeProductTotalPrice = bundle.getString("changeProductTotalPrice");

        txtNumberAndDate = (TextView) rootView.findViewById(R.id.txtNumberAndDate);
        txtSaleName = (TextView) rootView.findViewById(R.id.txtSaleName);
        txtStore = (TextView) rootView.findViewById(R.id.txtStore);
        txtDifference = (TextView) rootView.findViewById(R.id.txtDifference);
        btnPrintDetail = (Button) rootView.findViewById(R.id.btnPrintDetail);
        btnCancelDetail = (Button) rootView.findViewById(R.id.btnCancelDetail);
        linearGet = (LinearLayout) rootView.findViewById(R.id.linearGet);
        linearChange = (LinearLayout) rootView.findViewById(R.id.linearChange);

        // All three timestamps come from this one instant. A saved order therefore carries the
        // time the screen opened, not the time save was pressed.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        initialFormattedToDate = dateFormat.format(calendar.getTime());
        // This is the M/d/yyyy form that addChangeOrderToDB stores as the exchange date. Mode 1
        // assumes the incoming getEx_Date has the same shape.
        final SimpleDateFormat getNewDateFormat = new SimpleDateFormat("M/d/yyyy HH:mm:ss", Locale.US);
        saveExDate = getNewDateFormat.format(calendar.getTime());
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sqliteDate = sdf.format(calendar.getTime());

        if (pointer == 1) {
            // Takes the part before the first space and swaps its first two slash fields. For
            // example, "a/b/c hh:mm:ss" becomes "b/a/c", which turns month/day/year into
            // day/month/year without zero padding.
            String[] oldDate = getEx_Date.split(" ")[0].split("/");
            nuwSub = oldDate[1] + "/" + oldDate[0] + "/" + oldDate[2];
            String txtEx = " : ".concat(getEx_NO);
            String txtDate = " : ".concat(nuwSub);
            txtNumberAndDate.setText("เลขที่" + txtEx + "\t\t\t\t" + "วันที่" + txtDate);
            btnCancelDetail.setText(R.string.change_cancel_detail);
        } else if (pointer == 2) {
            // There is no number yet in mode 2, so only today's dd/MM/yyyy date is shown.
            String txtDate = " : ".concat(initialFormattedToDate);
            txtNumberAndDate.setText("เลขที่ : -" + "\t\t" + "วันที่" + txtDate);
            btnCancelDetail.setText("ย้อนกลับ");
        }

        txtSaleName.setText("พนักงานขาย : " + userDetails.get("SALE_FULLNAME"));
        txtStore.setText("ชื่อร้านค้า : " + storeName + "\t\t" + "ที่อยู่ : " + storeAddress);

        // For example, "1234.5" parses to 1234.5, the division by 1 sets scale 4 (1234.5000), and
        // the pattern prints "1,234.50". A value of "-20" prints "-20.00".
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            BigDecimal bigOld = new BigDecimal(Double.parseDouble(difference));
            BigDecimal bigNew = new BigDecimal(1);
            BigDecimal price = bigOld.divide(bigNew, 4, BigDecimal.ROUND_HALF_UP);
            String showPrice = decimalFormat.format(price);
            txtDifference.setText("ค่าส่วนต่าง " + showPrice + " บาท");
        } catch (Exception e) {
            txtDifference.setText("ค่าส่วนต่าง " + difference + " บาท");
        }

        addToGetLinear();
        addToChangeLinear();

        // In a saved exchange, a Sync value of "Yes" locks the cancel button. New orders are saved
        // with "No", so they stay cancellable until that column changes elsewhere.
        if (pointer == 1) {
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("SELECT Sync FROM ExOrder WHERE ExNO = ?",
                    new String[]{String.valueOf(getEx_NO)});
            cursor.moveToFirst();
            if (cursor.getString(0).equalsIgnoreCase("Yes")) {
                btnCancelDetail.setEnabled(false);
                btnCancelDetail.setText("Sync ข้อมูลแล้ว");
            } else {
                btnCancelDetail.setEnabled(true);
            }
            cursor.close();
        }

        btnCancelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 opens the cancel dialog. Mode 2 only goes back, since nothing has been
                // saved yet.
                if (pointer == 1) {
                    customDialog = new Dialog(getActivity());
                    customDialog.setContentView(R.layout.cancel_detail_dialog);
                    customDialog.setTitle("ยกเลิกรายการเปลี่ยนสินค้า");
                    Activity act = getActivity();
                    final SQLiteDatabase db = act.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                    db.setVersion(1);
                    db.setLocale(Locale.getDefault());
                    btnCancelDetailClose = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
                    btnCancelDetailConfirm = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);
                    final TextView subHead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
                    final TextView giveExNO = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
                    final TextView txt_CancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);
                    String head = "ยกเลิกรายการ เลขที่ ";
                    subHead.setText(head);
                    giveExNO.setText(getEx_NO);

                    // The count is taken once when the dialog opens, not when confirm is pressed,
                    // so stock changes in between are not seen.
                    final int checkStockRemain = CheckRemainForCancel(getEx_NO);

                    btnCancelDetailConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A reason is required before the stock check applies. Any shortfall
                            // blocks the whole cancel, and no stock is moved.
                            if (txt_CancelComment.length() == 0) {
                                Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
                            } else if (checkStockRemain > 0) {
                                Toast.makeText(getActivity(), "Stock คงเหลือไม่เพียงพอ\nไม่สามารถยกเลิกรายการนี้ได้", Toast.LENGTH_SHORT).show();
                            } else {
                                // This reverses the stock moves made on save. Good received items
                                // are subtracted again and given items are added back.
                                for (int i = 0; i <= getProductID.size() - 1; i++) {
                                    if (getProductStatus.get(i).equals("1")) {
                                        sqLiteDatabaseHandler.editStockRemain(getProductID.get(i), getProductAmount.get(i), "-");
                                    }
                                }
                                for (int i = 0; i <= changeProductID.size() - 1; i++) {
                                    sqLiteDatabaseHandler.stockPlusRemain(changeProductID.get(i), changeProductAmount.get(i));
                                }
                                // Marks the order with status "99", where save writes "00", and
                                // stores the typed reason.
                                sqLiteDatabaseHandler.updateCancelExOrder(getEx_NO, "99", txt_CancelComment.getText().toString());
                                Toast.makeText(getActivity(), "ยกเลิกรายการแลกสินค้าที่ " + getEx_NO + " เรียบร้อย", Toast.LENGTH_SHORT).show();
                                customDialog.dismiss();
                                getFragmentManager().popBackStack();
                            }
                        }
                    });

                    btnCancelDetailClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                } else if (pointer == 2) {
                    getFragmentManager().popBackStack();
                }
            }
        });

        if (notSave == 1) {
            btnPrintDetail.setEnabled(false);
        }

        btnPrintDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointer == 1) {
                    // Reprints with the stored numbers and the reformatted date. Nothing is
                    // written to the database.
                    sentDataToNextFrag(nuwSub, getEx_NO, getCN_NO);
                } else if (pointer == 2) {
                    // Numbers are generated before the prompt so the message can show ex_no. Each
                    // press, including one after choosing "ตรวจสอบ", generates them again.
                    GenerateInvoiceNumber();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage("ต้องการบันทึกรายการ " + ex_no + " หรือไม่?");
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("บันทึก", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The invoice numbers were generated with the message above; both the
                            // print arguments and the saved rows read ex_no and cn_no.
                            sentDataToNextFrag(initialFormattedToDate, ex_no, cn_no);
                            // The navigation runs first, but commit only schedules the
                            // transaction, so these writes still run inside this callback.
                            addChangeOrderToDB();
                            notSave = 1;
                            Toast.makeText(getActivity(), "บันทึกรายการแล้ว", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("ตรวจสอบ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert11 = dialog.create();
                    alert11.show();
                }
            }
        });
        return rootView;
    }

    /**
     * Counts the status "1" items in the ExDetail rows of exNO whose stock REMAIN is below their
     * Qty. For example, Qty 5 against REMAIN 3 adds 1, and any result above 0 blocks the cancel. A
     * zero result means every item can be subtracted without going below zero.
     */
    private int CheckRemainForCancel(String exNO) {
        int count = 0;
        String checkRemainSQL = "SELECT ItemCodeID, Qty FROM ExDetail WHERE ExNO = ? AND Product_Status = '1'";
        SQLiteCursor cursorCheckRemain = (SQLiteCursor) db.rawQuery(checkRemainSQL, new String[]{String.valueOf(exNO)});
        if (cursorCheckRemain.moveToFirst()) {
            do {
                String checkStock = "SELECT REMAIN FROM Stock WHERE ITEMCODE_ID = ?";
                SQLiteCursor sqLiteCursorCheck = (SQLiteCursor) db.rawQuery(checkStock,
                        new String[]{String.valueOf(cursorCheckRemain.getString(0))});
                sqLiteCursorCheck.moveToFirst();
                // Both values are parsed as whole numbers. A matching Stock row is expected for
                // every item code.
                if (Integer.parseInt(sqLiteCursorCheck.getString(0)) < Integer.parseInt(cursorCheckRemain.getString(1))) {
                    count = count + 1;
                }
            } while (cursorCheckRemain.moveToNext());
        }
        return count;
    }

    /**
     * Sends the exchange to Print_Fragment under the "ChangeToStore" type. For the get side it
     * sends the real amounts under the key "getProductAmount". For the change side it sends the
     * plain amounts, which matches what the row builders show.
     */
    private void sentDataToNextFrag(String date, String ex_no, String cn_no) {
        Print_Fragment nextFrag = new Print_Fragment();
        Bundle args = new Bundle();
        String customerType = "ChangeToStore";

        args.putString("customerType", customerType);
        args.putString("cn_no", cn_no);
        args.putString("ex_no", ex_no);
        args.putString("ex_date", date);
        args.putString("store_id", storeID);
        args.putString("store_name", storeName);
        args.putString("store_address", storeAddress);
        args.putString("difference", difference);
        args.putString("getProductTotalPrice", getProductTotalPrice);
        args.putString("changeProductTotalPrice", changeProductTotalPrice);
        args.putStringArrayList("getProductID", getProductID);
        args.putStringArrayList("getProductName", getProductName);
        args.putStringArrayList("getProductAmount", getProductRealAmount);
        args.putStringArrayList("getProductUnit", getProductUnit);
        args.putStringArrayList("getProductStatus", getProductStatus);
        args.putStringArrayList("getProductLOT", getProductLOT);
        args.putStringArrayList("getProductPrice", getProductPrice);
        args.putStringArrayList("changeProductID", changeProductID);
        args.putStringArrayList("changeProductName", changeProductName);
        args.putStringArrayList("changeProductAmount", changeProductAmount);
        args.putStringArrayList("changeProductUnit", changeProductUnit);
        args.putStringArrayList("changeProductPrice", changeProductPrice);
        nextFrag.setArguments(args);
        // Clears the whole back stack first, so going back from the print screen does not return
        // to this detail screen.
        getFragmentManager().popBackStack(null, getFragmentManager().POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.frame_container, nextFrag, "change_print").addToBackStack(null).commit();
    }

    /**
     * Writes one ExDetail row per item under ex_no, then applies the save stock moves. Given items
     * are subtracted, and received items with status "1" are added. It relies on each side's lists
     * having equal lengths, so that the combined lists stay aligned by index.
     */
    private void addDataProductToSQLite() {
        Activity activity = getActivity();
        final SQLiteDatabase db = activity.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        productIDList.addAll(getProductID);
        productIDList.addAll(changeProductID);
        productNameList.addAll(getProductName);
        productNameList.addAll(changeProductName);
        productAmountList.addAll(getProductAmount);
        productAmountList.addAll(changeProductAmount);
        productAmountRealList.addAll(getProductRealAmount);
        productAmountRealList.addAll(changeProductRealAmount);
        productUnitList.addAll(getProductUnit);
        productUnitList.addAll(changeProductUnit);
        productUnitCodeList.addAll(getProductUnitCode);
        productUnitCodeList.addAll(changeProductUnitCode);
        productStatusList.addAll(getProductStatus);
        productStatusList.addAll(changeProductStatus);
        productLOTList.addAll(getProductLOT);
        productLOTList.addAll(changeProductLOT);
        // With 2 received items and 1 given item, the rows get sequence numbers 1, 2 and 3. A
        // status "2" row stores its amount in both quantity arguments. Every other row stores the
        // real amount in the second one.
        for (int j = 0; j <= productIDList.size() - 1; j++) {
            if (productStatusList.get(j).equals("2")) {
                sqLiteDatabaseHandler.addExDetailToSQLite(ex_no, productIDList.get(j), productAmountList.get(j), productAmountList.get(j), productUnitCodeList.get(j), String.valueOf(j + 1), productStatusList.get(j), productLOTList.get(j));
            } else {
                sqLiteDatabaseHandler.addExDetailToSQLite(ex_no, productIDList.get(j), productAmountList.get(j), productAmountRealList.get(j), productUnitCodeList.get(j), String.valueOf(j + 1), productStatusList.get(j), productLOTList.get(j));
            }
        }
        for (int i = 0; i <= changeProductID.size() - 1; i++) {
            sqLiteDatabaseHandler.editStockRemain(changeProductID.get(i), changeProductAmount.get(i), "-");
        }
        // Indices of the good received items are collected as strings and parsed back before their
        // stock is added.
        List<String> checkID = new ArrayList<>();
        for (int k = 0; k <= getProductID.size() - 1; k++) {
            if (getProductStatus.get(k).equals("1")) {
                checkID.add(String.valueOf(k));
            }
        }
        for (int l = 0; l <= checkID.size() - 1; l++) {
            int ck = Integer.parseInt(checkID.get(l));
            sqLiteDatabaseHandler.stockPlusRemain(getProductID.get(ck), getProductAmount.get(ck));
        }
    }

    /**
     * Empties every list field so that nothing from an earlier view leaks into a later save or
     * into the built rows.
     */
    private void clearArrayList() {
        productIDList.clear();
        productNameList.clear();
        productAmountList.clear();
        productAmountRealList.clear();
        productUnitList.clear();
        productUnitCodeList.clear();
        productStatusList.clear();
        productLOTList.clear();
        getProductID.clear();
        changeProductID.clear();
        getProductName.clear();
        changeProductName.clear();
        getProductAmount.clear();
        changeProductAmount.clear();
        getProductRealAmount.clear();
        changeProductRealAmount.clear();
        getProductUnit.clear();
        changeProductUnit.clear();
        getProductUnitCode.clear();
        changeProductUnitCode.clear();
        getProductStatus.clear();
        changeProductStatus.clear();
        getProductLOT.clear();
        changeProductLOT.clear();
    }

    /**
     * Fills ex_no and cn_no from a new GenOrder. formattedDate is set to today's dd/MM/yyyy date.
     */
    private void GenerateInvoiceNumber() {
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        formattedDate = dateFormat.format(calendar.getTime());
        GenOrder genCN = new GenOrder(getActivity());
        ex_no = genCN.getOrderID();
        cn_no = genCN.getCN_NO();
    }

    /**
     * Writes the detail rows and stock changes first, then the ExOrder header. The header has
     * status "00", Sync "No", the sale code from the session and the timestamps captured in
     * onCreateView.
     */
    private void addChangeOrderToDB() {
        session = new SessionManager(applicationContext);
        addDataProductToSQLite();
        sqLiteDatabaseHandler.addExOrderToSQLite("ร้านค้าเปลี่ยนสินค้า", ex_no, saveExDate, storeID, storeName, storeAddress, storeTel, "00", "", userDetails.get("SALECODE"), difference, sqliteDate, "No", cn_no);
    }

    /**
     * Adds one row per received item to linearGet. Each row shows its 1-based position, the real
     * amount, the unit, a condition label and the lot.
     */
    private void addToGetLinear() {
        for (int i = 0; i <= getProductName.size() - 1; i++) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View addView = layoutInflater.inflate(R.layout.change_product_detail_get_row, null);
            final TextView txtGetSeq = (TextView) addView.findViewById(R.id.txtGetSeq);
            final TextView txtGetName = (TextView) addView.findViewById(R.id.txtGetName);
            final TextView txtGetAmount = (TextView) addView.findViewById(R.id.txtGetAmount);
            final TextView txtGetUnit = (TextView) addView.findViewById(R.id.txtGetUnit);
            final TextView txtGetStatus = (TextView) addView.findViewById(R.id.txtGetStatus);
            final TextView txtGetLOT = (TextView) addView.findViewById(R.id.txtGetLOT);

            txtGetSeq.setText(String.valueOf(i + 1));
            txtGetName.setText(getProductName.get(i));
            txtGetAmount.setText(getProductRealAmount.get(i));
            txtGetUnit.setText(getProductUnit.get(i));
            // Only status "3" is labelled "เสีย" (damaged). Every other status, including "1" and
            // "2", shows "ดี".
            if (getProductStatus.get(i).equals("3")) {
                txtGetStatus.setText("เสีย");
            } else {
                txtGetStatus.setText("ดี");
            }
            txtGetLOT.setText(getProductLOT.get(i));
            linearGet.addView(addView);
        }
    }

    /**
     * Adds one row per given item to linearChange. Each row shows its 1-based position, name,
     * amount and unit, with no status or lot.
     */
    private void addToChangeLinear() {
        for (int i = 0; i <= changeProductName.size() - 1; i++) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View addView = layoutInflater.inflate(R.layout.change_product_detail_change_row, null);
            final TextView txtChangeSeq = (TextView) addView.findViewById(R.id.txtChangeSeq);
            final TextView txtChangeName = (TextView) addView.findViewById(R.id.txtChangeName);
            final TextView txtChangeAmount = (TextView) addView.findViewById(R.id.txtChangeAmount);
            final TextView txtChangeUnit = (TextView) addView.findViewById(R.id.txtChangeUnit);

            txtChangeSeq.setText(String.valueOf(i + 1));
            txtChangeName.setText(changeProductName.get(i));
            txtChangeAmount.setText(changeProductAmount.get(i));
            txtChangeUnit.setText(changeProductUnit.get(i));
            linearChange.addView(addView);
        }
    }
}
