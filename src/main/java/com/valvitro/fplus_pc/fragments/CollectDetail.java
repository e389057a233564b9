/*
 * Shows one collect record as a read-only header plus two item lists with money totals, built from
 * fragment arguments and stored in SQLite. The CheckPoiter argument picks the mode:
 * "CollectChange" makes a new collect ID, and Next saves the header, the GetIn and ChangeOut rows,
 * the stock cuts and the logs before opening the print screen. "CollectSearch" only reprints on
 * Next, and its Cancel button, hidden once the record is synced or already cancelled, cancels the
 * record and returns the stock. Col_ID, Col_Date and Col_SQLiteDate are shared fields. They come
 * either from the arguments or from GenCollectID, and SaveList, GoToPrint and CancelOrder all read
 * them.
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
import com.valvitro.fplus_pc.pojo.CollectChangeValues;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.GenUnit;
import com.valvitro.fplus_pc.util.SessionManager;
import com.valvitro.fplus_pc.util.StockRemain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every field is filled in onCreateView, either from the arguments, the session or the layout. The
 * private helpers rely on that having happened first.
 */
public class CollectDetail extends Fragment {

    private Activity activity;
    private Context applicationContext;
    private LinearLayout linear_GetOrder, linear_ChangeOrder;
    private TextView txt_TotalGetValues, txt_TotalChangeValues;
    private TextView txt_Col_ID, txt_StoreID, txt_StoreName, txt_StoreAddress, txt_StoreTel;
    private Button btn_Next, btn_Cancel;
    private SQLiteDatabaseHandler sqlite;
    private String storeID, storeName, storeAddress, storeRemark, storeTel;
    private String Col_ID, Status, Col_Date, Col_SQLiteDate;
    private String CheckPoiter;
    private String saleCode, area, whID;
    private SessionManager sessionManager;
    private String col_remark, col_status, store_id;
    /**
     * The handle opened in onCreateView; every raw SQL statement in this fragment runs through it.
     */
    SQLiteDatabase db = null;
    private ArrayList<CollectGetValues> orderGetList = new ArrayList<>();
    private ArrayList<CollectChangeValues> orderChangeList = new ArrayList<>();
    /**
     * Filled by SaveList while it inserts rows, then handed to InsertLog in a single call.
     */
    private List<LogOrder> logOrders = new ArrayList<>();
    private Dialog customDialog;

    /**
     * The database and the warehouse id must be ready before GenCollectID runs, because it queries
     * db and puts whID into the ID. The views must be bound before setTextHeader and
     * addDataToLinear write to them.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.collect_detail, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // Opens the database file by name, creating it if it does not exist yet.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        sessionManager = SessionManager.getInstance(applicationContext);
        // saleCode is passed to PlusStock when a collect is cancelled. whID becomes part of every
        // generated collect ID.
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();
        whID = SessionManager.getInstance(applicationContext).getSALE_STOCK();

        linear_GetOrder = (LinearLayout) rootView.findViewById(R.id.linear_GetOrder);
        linear_ChangeOrder = (LinearLayout) rootView.findViewById(R.id.linear_ChangeOrder);
        txt_TotalGetValues = (TextView) rootView.findViewById(R.id.txt_TotalGetValues);
        txt_TotalChangeValues = (TextView) rootView.findViewById(R.id.txt_TotalChangeValues);
        txt_Col_ID = (TextView) rootView.findViewById(R.id.txt_Col_ID);
        txt_StoreID = (TextView) rootView.findViewById(R.id.txt_StoreID);
        txt_StoreName = (TextView) rootView.findViewById(R.id.txt_StoreName);
        txt_StoreAddress = (TextView) rootView.findViewById(R.id.txt_StoreAddress);
        txt_StoreTel = (TextView) rootView.findViewById(R.id.txt_StoreTel);
        btn_Cancel = (Button) rootView.findViewById(R.id.btn_Cancel);

        // This same Bundle object is changed later by the save handler. The view is rebuilt from
        // it when the user comes back from the print screen.
        final Bundle bundle = this.getArguments();
        storeID = bundle.getString("StoreID");
        storeName = bundle.getString("StoreName");
        storeTel = bundle.getString("StoreTel");
        storeRemark = bundle.getString("StoreRemark");
        storeAddress = bundle.getString("StoreAddress");
        // Callers must supply both lists, because addDataToLinear and SaveList call size() on them
        // without a null check.
        orderGetList = (ArrayList<CollectGetValues>) bundle.getSerializable("orderGetList");
        orderChangeList = (ArrayList<CollectChangeValues>) bundle.getSerializable("orderChangeList");
        Col_ID = bundle.getString("Col_ID");
        Col_Date = bundle.getString("Col_Date");
        Col_SQLiteDate = bundle.getString("Col_SQLiteDate");
        CheckPoiter = bundle.getString("CheckPoiter");
        Status = bundle.getString("Status");

        // CheckPoiter must be present, since equals is called on it. Any value other than the two
        // handled ones keeps the Cancel button and uses the Col_ID from the arguments as it is.
        if (CheckPoiter.equals("CollectChange")) {
            // Setting the height to 0 collapses the button's space in the layout. INVISIBLE alone
            // would still keep that space.
            btn_Cancel.getLayoutParams().height = 0;
            btn_Cancel.setVisibility(View.INVISIBLE);
            // a new collect: its id and dates are made here
            GenCollectID();
        } else if (CheckPoiter.equals("CollectSearch")) {
            // A collect counts as synced only when checkCollectSync returns exactly "YES". Once
            // synced it can no longer be cancelled here.
            if (sqlite.checkCollectSync(Col_ID).equals("YES")) {
                btn_Cancel.getLayoutParams().height = 0;
                btn_Cancel.setVisibility(View.INVISIBLE);
            }
            // A record that is already cancelled cannot be cancelled a second time.
            if (Status.equals("CANCEL")) {
                btn_Cancel.getLayoutParams().height = 0;
                btn_Cancel.setVisibility(View.INVISIBLE);
            }
        }

        // In CollectChange mode GenCollectID has already set the header. This call writes the same
        // values again.
        setTextHeader(Col_ID);
        addDataToLinear();

        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a new collect is saved. In search mode the record already exists, so Next
                // goes straight to printing.
                if (CheckPoiter.equals("CollectChange")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("ต้องการบันทึกรายการ " + Col_ID + " หรือไม่?");
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton("บันทึก",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SaveList();
                                    // Back from printing rebuilds this view as the stored collect.
                                    bundle.putString("Col_ID", Col_ID);
                                    bundle.putString("Col_Date", Col_Date);
                                    bundle.putString("Col_SQLiteDate", Col_SQLiteDate);
                                    bundle.putString("Status", "NEW");
                                    // Switching to CollectSearch with Status NEW, which matches
                                    // what SaveList inserted, stops the rebuilt view from
                                    // generating a new ID and saving again.
                                    bundle.putString("CheckPoiter", "CollectSearch");
                                    Toast.makeText(getActivity(), "บันทึกรายการขายแล้ว", Toast.LENGTH_SHORT).show();
                                    dialogInterface.dismiss();
                                    GoToPrint();
                                }
                            });

                    builder.setNegativeButton("ตรวจสอบ",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Closes the dialog without saving, so the user can go on
                                    // checking the lists.
                                    dialogInterface.dismiss();
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    GoToPrint();
                }

            }
        });


        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.cancel_detail_dialog);
                customDialog.setTitle("ยกเลิกรายการแลกซอง");

                SQLiteDatabase database = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                database.setVersion(1);
                database.setLocale(Locale.getDefault());

                Button btn_CancelDetailClose = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
                Button btn_CancelDetailConfirm = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);
                final TextView txt_Subhead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
                final TextView txt_ExNo = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
                final TextView txt_CancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);

                txt_Subhead.setText("ยกเลิกรายการ เลขที่ ");
                txt_ExNo.setText(Col_ID);

                btn_CancelDetailConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // length() counts characters, so an empty reason blocks the cancel but a
                        // reason of only spaces gets through.
                        if (txt_CancelComment.length() == 0) {
                            Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
                        } else {
                            final String txt_Cancel = txt_CancelComment.getText().toString();

                            CancelOrder(txt_Cancel);
                            Toast.makeText(getActivity(), "ยกเลิกรายการแลกซองที่ " + Col_ID + " เรียบร้อย", Toast.LENGTH_SHORT).show();
                            customDialog.dismiss();
                            // After cancelling, the fragment pops itself, and the previous screen
                            // is shown again.
                            getFragmentManager().popBackStack();
                        }

                    }
                });

                btn_CancelDetailClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            }
        });

        return rootView;
    }

    /**
     * The totals are sent as the text already formatted in the total views, so addDataToLinear
     * must have run before this. replace plus addToBackStack means Back returns here and
     * onCreateView runs again from the arguments.
     */
    private void GoToPrint() {
        Print_Fragment print_fragment = new Print_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeID", storeID);
        bundle.putString("storeName", storeName);
        bundle.putString("storeAddress", storeAddress);
        bundle.putString("CollectID", Col_ID);
        bundle.putString("CollectDate", Col_Date);
        bundle.putSerializable("orderGetList", orderGetList);
        bundle.putSerializable("orderChangeList", orderChangeList);
        bundle.putString("TotalGetValues", txt_TotalGetValues.getText().toString());
        bundle.putString("TotalChangeValues", txt_TotalChangeValues.getText().toString());
        bundle.putString("customerType", "CollectMain");
        print_fragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, print_fragment, "collect_print").addToBackStack(null).commit();
    }

    /**
     * Cancels in three steps: it sets the header status to CANCEL, puts stock back for every
     * ChangeOut row, and records the cancel in the log. GetIn rows change no stock, which matches
     * SaveList, where only ChangeOut rows cut stock.
     */
    private void CancelOrder(String txt_cancel) {
        StockRemain stockRemain = new StockRemain(getActivity());

        // the cancel reason is bound as a parameter and appended to the existing remark
        final String UPDATE_BILL = "UPDATE CollectSave SET Col_Status = 'CANCEL',  Col_Remark = Col_Remark||' / ยกเลิกรายการเพราะ '||? WHERE Col_ID = ?";
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(UPDATE_BILL, new String[]{txt_cancel, String.valueOf(Col_ID)});
        // rawQuery does not run the statement until the cursor is moved, so this moveToFirst is
        // what actually applies the UPDATE.
        cursor.moveToFirst();

        String orderId = Col_ID;
        final String UPDATE_BILL_DETAIL = "SELECT ItemCodeID, QTY FROM CollectSaveDetail WHERE Col_ID = ? AND Type = 'ChangeOut'";
        SQLiteCursor sqLiteCursor = (SQLiteCursor) db.rawQuery(UPDATE_BILL_DETAIL, new String[]{String.valueOf(orderId)});
        sqLiteCursor.moveToFirst();
        // moveToFirst returns false when the collect has no ChangeOut rows, and in that case the
        // loop body never runs.
        if (sqLiteCursor.moveToFirst()) {
            do {
                // It returns the QTY column, which holds the same entered quantity that SaveList
                // passed to CutStock. Cancelling therefore reverses exactly what saving took.
                stockRemain.PlusStock(sqLiteCursor.getString(0), sqLiteCursor.getString(1), saleCode);
            } while (sqLiteCursor.moveToNext());
        }
        sqlite.CancelLog(Col_ID);

    }


    /**
     * Builds the ID as "P" + two year digits + two month digits + whID + a sequence number. For
     * example, if 4 rows already share the same four year-and-month characters, numLen is 5 and
     * the ID ends in "05".
     */
    private void GenCollectID() {
        Calendar c = Calendar.getInstance();

        Col_Date = new SimpleDateFormat("M/d/yyyy HH:mm:ss a", Locale.US).format(c.getTime());
        // Both strings come from the same Calendar instant, so the display date and the stored
        // date always agree.
        Col_SQLiteDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());

        // Buddhist era year
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(c.getTime()));
        // The Gregorian year plus 543 gives the Buddhist era year used in the ID.
        year = year + 543;

        SimpleDateFormat df = new SimpleDateFormat("MM");

        // substring(2) drops the first two digits of the four-digit year and keeps the last two.
        String xyear = String.valueOf(year).substring(2);
        String month = df.format(c.getTime());

        final String GET_ID = xyear + month;

        // SUBSTR(Col_ID,2,4) reads the four characters right after the leading "P", which are the
        // year and month. Collects from every warehouse in the same month are counted together.
        final String GET_FPLUS_COLLECTTABLE_LENGTH = "SELECT COUNT(*) FROM CollectSave WHERE SUBSTR(Col_ID,2,4) = '" + GET_ID + "'";
        SQLiteCursor job = (SQLiteCursor) db.rawQuery(GET_FPLUS_COLLECTTABLE_LENGTH, null);
        job.moveToFirst();
        // COUNT(*) always returns exactly one row, so reading column 0 after moveToFirst is valid
        // even when nothing matches. In that case numLen is 1.
        int numLen = job.getInt(0) + 1;

        // %02d only pads. A count of 8 gives "09", but after 99 rows the sequence becomes three
        // digits, such as "100".
        String txtLen = String.format("%02d", numLen);

        Col_ID = "P" + GET_ID + whID + txtLen;

        setTextHeader(Col_ID);

    }

    /**
     * String concatenation turns a missing argument into the text "null" rather than throwing.
     */
    private void setTextHeader(String collectID) {
        txt_Col_ID.setText(" : " + collectID);
        txt_StoreID.setText(" : " + storeID);
        txt_StoreName.setText(" : " + storeName);
        txt_StoreAddress.setText(" : " + storeAddress);
        txt_StoreTel.setText(" : " + storeTel);
    }

    /**
     * Inserts the header with Col_Status 'NEW' and SYNC 'NO', then one GetIn row per received item
     * and one ChangeOut row per given-out item. Each ChangeOut row also cuts stock. Finally all
     * log entries are written together. Col_ID and the dates must already come from GenCollectID.
     */
    private void SaveList() {
        StockRemain stockRemain = new StockRemain(getActivity());
        GenUnit genUnit = new GenUnit(getActivity());

        String SQLInsertCollectBill = "INSERT INTO CollectSave " +
                "( Col_ID" +
                ", Col_Date" +
                ", Col_StoreID" +
                ", Col_StoreName" +
                ", Col_StoreAddress" +
                ", Col_StoreTel" +
                ", Col_Remark" +
                ", Col_Status" +
                ", SQLiteDateForm" +
                ", SYNC " +
                " ) VALUES ( " +
                "?, " +
                "?, " +
                "?, " +
                "?, " +
                "?, " +
                "?, " +
                "?, " +
                "'NEW', " +
                "?," +
                "'NO' ) ";

        // storeRemark becomes Col_Remark, which CancelOrder may later extend. String.valueOf on a
        // null String stores the text "null".
        SQLiteCursor sqLiteCursor = (SQLiteCursor) db.rawQuery(SQLInsertCollectBill, new String[]{
                String.valueOf(Col_ID),
                String.valueOf(Col_Date),
                String.valueOf(storeID),
                String.valueOf(storeName),
                String.valueOf(storeAddress),
                String.valueOf(storeTel),
                String.valueOf(storeRemark),
                String.valueOf(Col_SQLiteDate)});
        // Moving the cursor is what executes the INSERT, since rawQuery runs its statement only
        // when the cursor is first read.
        sqLiteCursor.moveToFirst();

        // GetIn rows always use unit '0001' and store the entered quantity as both QTY and
        // RealQTY. They leave stock unchanged.
        for (int i = 0; i <= orderGetList.size() - 1; i++) {
            String SQLInsertCollectBillDetail = "INSERT INTO CollectSaveDetail " +
                    "( Col_ID" +
                    ", ItemCodeID" +
                    ", ItemName" +
                    ", Value" +
                    ", QTY" +
                    ", RealQTY" +
                    ", UnitCode" +
                    ", Type " +
                    " ) VALUES ( " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "'0001', " +
                    "'GetIn' ) ";

            SQLiteCursor sqLiteCursor2 = (SQLiteCursor) db.rawQuery(SQLInsertCollectBillDetail, new String[]{
                    String.valueOf(Col_ID),
                    String.valueOf(orderGetList.get(i).getCol_GetNo()),
                    String.valueOf(orderGetList.get(i).getCol_GetName()),
                    String.valueOf(orderGetList.get(i).getCol_GetValue()),
                    String.valueOf(orderGetList.get(i).getGetQty()),
                    String.valueOf(orderGetList.get(i).getGetQty())});
            sqLiteCursor2.moveToFirst();

            // One log entry per GetIn row, marked with page "Col_GetIn" and the entered quantity.
            LogOrder logOrder = new LogOrder();
            logOrder.setOrderID(Col_ID);
            logOrder.setItemCodeID(orderGetList.get(i).getCol_GetNo());
            logOrder.setDateProcess(Col_Date);
            logOrder.setPageProcess("Col_GetIn");
            logOrder.setQty(orderGetList.get(i).getGetQty());
            logOrders.add(logOrder);

        }

        // For ChangeOut rows, the unit code comes from getSUnitCode for the item. RealQTY is what
        // genRealQty derives from the item, the entered quantity and that unit.
        for (int i = 0; i <= orderChangeList.size() - 1; i++) {

            String SQLInsertCollectBillDetail = "INSERT INTO CollectSaveDetail " +
                    "( Col_ID" +
                    ", ItemCodeID" +
                    ", ItemName" +
                    ", Value" +
                    ", QTY" +
                    ", RealQTY" +
                    ", UnitCode" +
                    ", Type " +
                    " ) VALUES ( " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "?, " +
                    "'ChangeOut'  ) ";

            SQLiteCursor sqLiteCursor3 = (SQLiteCursor) db.rawQuery(SQLInsertCollectBillDetail, new String[]{
                    String.valueOf(Col_ID),
                    String.valueOf(orderChangeList.get(i).getCol_ChangeItemCodeID()),
                    String.valueOf(orderChangeList.get(i).getCol_ChangeName()),
                    String.valueOf(orderChangeList.get(i).getCol_ChangeValue()),
                    String.valueOf(orderChangeList.get(i).getGetChangeQty()),
                    String.valueOf(genUnit.genRealQty(orderChangeList.get(i).getCol_ChangeItemCodeID(), orderChangeList.get(i).getGetChangeQty(),
                            sqlite.getSUnitCode(orderChangeList.get(i).getCol_ChangeItemCodeID()))),
                    String.valueOf(sqlite.getSUnitCode(orderChangeList.get(i).getCol_ChangeItemCodeID()))});
            sqLiteCursor3.moveToFirst();

            // Stock is reduced by the entered quantity, not by RealQTY. CancelOrder adds back the
            // same QTY value.
            stockRemain.CutStock(orderChangeList.get(i).getCol_ChangeItemCodeID(), orderChangeList.get(i).getGetChangeQty());

            LogOrder logOrder = new LogOrder();
            logOrder.setOrderID(Col_ID);
            logOrder.setItemCodeID(orderChangeList.get(i).getCol_ChangeItemCodeID());
            logOrder.setDateProcess(Col_Date);
            // Logged with page "Col_ChangeOut" so these entries can be told apart from the GetIn
            // entries of the same Col_ID.
            logOrder.setPageProcess("Col_ChangeOut");
            logOrder.setQty(orderChangeList.get(i).getGetChangeQty());
            logOrders.add(logOrder);

        }

        sqlite.InsertLog(logOrders);

    }

    /**
     * Rebuilds both lists from scratch; removeAllViews keeps repeated calls from adding duplicate
     * rows. Each row's value is the unit value times the quantity. The value must parse as a
     * double and the quantity as an int, or a NumberFormatException is thrown.
     */
    private void addDataToLinear() {

        linear_GetOrder.removeAllViews();

        double TotalValues = 0;
        for (int i = 0; i <= orderGetList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.collect_main_row, null);

            TextView txt_NoList = (TextView) addView.findViewById(R.id.txt_No);
            TextView txt_NameList = (TextView) addView.findViewById(R.id.txt_Name);
            TextView txt_QtyList = (TextView) addView.findViewById(R.id.txt_Qty);
            TextView txt_ValuesList = (TextView) addView.findViewById(R.id.txt_Values);
            Button btn_Del = (Button) addView.findViewById(R.id.btn_Del);

            // Rows are read-only on this screen, so the delete button from the shared row layout
            // is hidden.
            btn_Del.setVisibility(View.INVISIBLE);

            txt_NoList.setText(String.valueOf(i + 1));
            txt_NameList.setText(orderGetList.get(i).getCol_GetName());
            // Received rows always show the same fixed unit text after the quantity. Given-out
            // rows show each item's own unit instead.
            txt_QtyList.setText(orderGetList.get(i).getGetQty() + "\nซอง");
            // For example, a value "12.5" with a quantity "4" gives 50.0, which is shown as "50.0"
            // followed by the currency label.
            double temp = Double.parseDouble(orderGetList.get(i).getCol_GetValue()) * Integer.parseInt(orderGetList.get(i).getGetQty());
            txt_ValuesList.setText(String.valueOf(temp) + "\nบาท");

            TotalValues = TotalValues + (Double.parseDouble(orderGetList.get(i).getCol_GetValue()) * Integer.parseInt(orderGetList.get(i).getGetQty()));

            linear_GetOrder.addView(addView);

        }


        linear_ChangeOrder.removeAllViews();

        double TotalChangeValues = 0;
        for (int i = 0; i <= orderChangeList.size() - 1; i++) {
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.collect_main_row, null);

            TextView txt_NoList = (TextView) addView.findViewById(R.id.txt_No);
            TextView txt_NameList = (TextView) addView.findViewById(R.id.txt_Name);
            TextView txt_QtyList = (TextView) addView.findViewById(R.id.txt_Qty);
            TextView txt_ValuesList = (TextView) addView.findViewById(R.id.txt_Values);
            Button btn_Del = (Button) addView.findViewById(R.id.btn_Del);

            btn_Del.setVisibility(View.INVISIBLE);

            txt_NoList.setText(String.valueOf(i + 1));
            txt_NameList.setText(orderChangeList.get(i).getCol_ChangeName());
            txt_QtyList.setText(orderChangeList.get(i).getGetChangeQty() + "\n" + orderChangeList.get(i).getCol_ChangeUnit());
            double temp = Double.parseDouble(orderChangeList.get(i).getCol_ChangeValue()) * Integer.parseInt(orderChangeList.get(i).getGetChangeQty());
            txt_ValuesList.setText(String.valueOf(temp) + "\nบาท");

            TotalChangeValues = TotalChangeValues + (Double.parseDouble(orderChangeList.get(i).getCol_ChangeValue()) * Integer.parseInt(orderChangeList.get(i).getGetChangeQty()));

            linear_ChangeOrder.addView(addView);

        }


        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        // Dividing by 1 at scale 4 rounds the double's exact binary value to four decimal places
        // before it is formatted. For example, 1234.5 becomes 1234.5000, which the formatter shows
        // as "1,234.50".
        BigDecimal bdTotalPrice = new BigDecimal(TotalValues).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal bdTotalChangePrice = new BigDecimal(TotalChangeValues).divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
        // These formatted strings are the totals that GoToPrint passes to the print screen.
        txt_TotalGetValues.setText(formatter.format(bdTotalPrice));
        txt_TotalChangeValues.setText(formatter.format(bdTotalChangePrice));

    }
}
