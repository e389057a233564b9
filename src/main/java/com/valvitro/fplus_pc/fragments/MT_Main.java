/*
 * Shows one row per day that has sales within a chosen date range, with the day's total and its
 * money-transfer status, and lets the user send a day's transfer once. onCreateView opens the
 * local SQLite database and makes Thai with Gregorian years the default locale. It then fills the
 * two date fields with the first of this month and today, and builds the list. Any change to
 * either date field reruns searchDataToList, whether the change is typed or comes from the two
 * static picker dialogs. That method queries Orders, ExOrder and MoneyTransfer into my_list and
 * then redraws the rows. Syncing in, or sending a day through the confirm dialog, calls a service
 * and redraws the list two seconds later.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.MoneyTransfer;
import com.valvitro.fplus_pc.service.MTSyncInService;
import com.valvitro.fplus_pc.service.MTSyncOutService;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.InternetConnectionDetector;
import com.valvitro.fplus_pc.util.ProgressDialogController;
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
 * Registers itself as the click listener for the date fields, the picker buttons and the sync
 * button, and tells them apart by view id in onClick.
 */
public class MT_Main extends Fragment implements View.OnClickListener {
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    private Activity activity;
    private InternetConnectionDetector internetConnectionDetector;
    private Boolean isInternetPresent = false;
    private SessionManager sessionManager;
    private String salecode;
    private String AREA;
    private String TEST;
    private Locale localeForDisplayThaiMonth;
    /**
     * Rows of the current search, one per day, newest first. The list is cleared and refilled on
     * every search, and the row send buttons index into it.
     */
    private List<MoneyTransfer> my_list = new ArrayList<MoneyTransfer>();
    private SyncFragment syncFragment;
    /**
     * Search bounds in yyyy-MM-dd HH:mm:ss text form, to match the BETWEEN text comparison in the
     * query. They are reset on each search.
     */
    private String fromDate;
    private String todate;
    private HashMap<String, String> userDetails;
    /**
     * Opened in onCreateView and used by every query and insert in this fragment.
     */
    SQLiteDatabase db = null;
    private View rootView;
    private Button btnSync;
    private Button btn_send;
    private LinearLayout linearList;
    /**
     * Static so the static picker fragments can write into them. They hold the fields of the most
     * recently created view.
     */
    private static EditText edtFromDate;
    private static EditText edtToDate;
    private ImageButton btnFromDate, btnToDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Configuration config = getActivity().getBaseContext().getResources().getConfiguration();

        /* GET Activity, Context*/
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        // SQLite database
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Sets the schema version to 1. The collation locale is set from the default still in
        // force, before the Thai locale is applied below.
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        // connection manager
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);
        sessionManager = SessionManager.getInstance(applicationContext);
        // The sale area read here is the one passed to both sync services.
        salecode = SessionManager.getInstance(applicationContext).getSALECODE();
        AREA = SessionManager.getInstance(applicationContext).getSALE_AREA();
        // Thai locale for month display
        localeForDisplayThaiMonth = Locale.forLanguageTag("th-TH-u-ca-gregory"); // Thai, with the Gregorian years the dates are stored in
        // Making this the process-wide default means every SimpleDateFormat created later without
        // a locale, including those in the pickers, formats with it.
        Locale.setDefault(localeForDisplayThaiMonth);
        config.locale = localeForDisplayThaiMonth;
        // Applies the same locale to the activity's resources, so locale-dependent resources
        // follow it too.
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        rootView = inflater.inflate(R.layout.mt_main, container, false);

        edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
        edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
        btnFromDate = (ImageButton) rootView.findViewById(R.id.imageButton_fromdate);
        btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_todate);
        btnSync = (Button) rootView.findViewById(R.id.btn_sync);
        btn_send = (Button) rootView.findViewById(R.id.btn_send);
        linearList = (LinearLayout) rootView.findViewById(R.id.linearList);

        syncFragment = new SyncFragment();

        Calendar c = Calendar.getInstance(); // Today, full date
        SimpleDateFormat formate = new SimpleDateFormat("dd/MM/yyyy");
        String strDateTO = formate.format(c.getTime());
        edtToDate.setText(strDateTO);
        // getActualMinimum of DAY_OF_MONTH is 1, so the from field starts at the first of the
        // current month and the range covers this month up to today.
        c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH)); // 1st date, of the Month
        String strDateFROM = formate.format(c.getTime()); // 1st date, of the Month
        edtFromDate.setText(strDateFROM);

        // The text field and its icon button open the same picker; see onClick.
        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);

        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);

        btnSync.setOnClickListener(this);

        // Runs before the watchers are attached, so the setText calls above did not already
        // trigger a search.
        searchDataToList();

        //listen Textbox Child
        edtFromDate.addTextChangedListener(myTextWatcher);
        // From here on, each setText on either field reruns the search, including the ones made by
        // the pickers.
        edtToDate.addTextChangedListener(myTextWatcher);

        searchDataToList();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // For each end of the range, the text field's id and the image button's id lead to the
        // same picker.
        switch (v.getId()) {
            case R.id.editText_fromdate:
                showPickerFromDate();
                break;
            case R.id.imageButton_fromdate:
                showPickerFromDate();
                break;

            case R.id.editText_todate:
                showPickerToDate();
                break;
            case R.id.imageButton_todate:
                showPickerToDate();
                break;
            case R.id.btn_sync:
                SyncInData();
                // Refreshes the list once after two seconds without waiting on the service, so a
                // sync that takes longer shows up only on a later search. The interval equals the
                // length, so onTick has nothing to do.
                CountDownTimer actionSUMTimer = new CountDownTimer(2000, 2000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        searchDataToList();
                    }
                };
                actionSUMTimer.start();
                break;
        }
    }

    /**
     * Sends one day's transfer, given as the yyyy-MM-dd date from the list row. With a connection,
     * it first records the day in MoneyTransfer with the pending status. The next search therefore
     * shows that status and hides the row's send button.
     */
    private void SyncOutData(String CALL_PRO_DATE) {
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();
        Activity mActivity = getActivity();
        Context context = mActivity.getApplicationContext();
        // Without a connection nothing is written, so the day keeps status '-' and stays sendable.
        if (!isInternetPresent) {
            Toast.makeText(context, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้",
                    Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialogController dialog_pro = new ProgressDialogController(mActivity, "กรุณารอสักครู่...", "กำลังส่งข้อมูลการโอนเงิน...", 1);
            dialog_pro.show();
            // rawQuery only prepares a cursor. The statement runs, and the row is inserted, when
            // moveToFirst steps the cursor.
            db.rawQuery("INSERT INTO MoneyTransfer(MT_Date, MT_Status) VALUES (?, 'รอตรวจสอบ')", new String[]{CALL_PRO_DATE}).moveToFirst();
            MTSyncOutService service = new MTSyncOutService(mActivity);
            // The progress dialog is handed to the service together with the date, the area and
            // SyncFragment.TEST.
            service.getOrder(CALL_PRO_DATE, AREA, dialog_pro, SyncFragment.TEST);
        }
    }

    //Begin SyncIN Data
    private void SyncInData() {

        // Same connection check as SyncOutData. Only with a connection is the progress dialog
        // shown and the in-sync service started for the sale area.
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();
        Activity mActivity = getActivity();
        Context context = mActivity.getApplicationContext();

        if (!isInternetPresent) {
            Toast.makeText(context, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้",
                    Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialogController dialog_pro = new ProgressDialogController(mActivity, "กรุณารอสักครู่...", "กำลังเช็คสถานะละล่าสุด", 1);
            dialog_pro.show();
            MTSyncInService service = new MTSyncInService(mActivity);
            service.getService(AREA, dialog_pro, SyncFragment.TEST, true);
        }
    }
    //End SyncIN Data

    // TextWatcher
    private TextWatcher myTextWatcher = new TextWatcher() {

        // Reruns the whole search on every edit, and the search expects each field to hold three
        // '/'-separated parts.
        public void afterTextChanged(Editable s) {
            searchDataToList();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    //Begin ShowSearchList
    private void searchDataToList() {
        // Clearing first keeps old rows out when the new range has no data. In that case the list
        // stays empty and the layout is emptied as well.
        my_list.clear();
        // Splitting dd/MM/yyyy on '/' and reversing the parts builds yyyy-MM-dd. Padding it to
        // 00:00:00 and 23:59:59 makes the text comparison include both end days whole.
        String[] FromDate = edtFromDate.getText().toString().split("/");
        String[] ToDate = edtToDate.getText().toString().split("/");
        fromDate = FromDate[2] + "-" + FromDate[1] + "-" + FromDate[0] + " 00:00:00";
        todate = ToDate[2] + "-" + ToDate[1] + "-" + ToDate[0] + " 23:59:59";

        //Begin MT
        String query = "SELECT  s.Date,  (   ifnull((SELECT SUM(CAST(ORDER_PRICE AS DECIMAL) - CAST(DISCOUNT AS DECIMAL)) FROM Orders WHERE ORDER_STATUS != 'Order Cancel' AND substr(ORDER_DATE,0, 11) = s.Date) , '0')    +   ifnull((SELECT SUM(PriceDifference) FROM ExOrder WHERE GiveType != '99' AND substr(SQLiteDateForm,0, 11) = s.Date), '0')  ) AS Price FROM  (   SELECT DISTINCT   substr(a.ORDER_DATE,0, 11) AS Date    FROM Orders a   WHERE a.ORDER_STATUS != 'Order Cancel' AND a.ORDER_DATE BETWEEN ? AND ?   UNION   SELECT DISTINCT    substr(e.SQLiteDateForm,0, 11) AS Date    FROM ExOrder e   WHERE e.GiveType != '99' AND e.SQLiteDateForm BETWEEN ? AND ?   ) s ORDER BY s.Date DESC";
        // Collects the distinct days from non-cancelled Orders and from ExOrder rows whose
        // GiveType is not '99' within the range; UNION drops days found in both. substr(...,0,11)
        // keeps the first ten characters, the yyyy-MM-dd part. For each day, Price adds the sum of
        // ORDER_PRICE minus DISCOUNT to the sum of PriceDifference. ifnull turns a side with no
        // rows into 0.
        Log.e("echo", "MT\n" + query);
        Cursor cursor = db.rawQuery(query, new String[]{fromDate, todate, fromDate, todate});
        // moveToFirst is false when no day matches, which leaves my_list empty.
        if (cursor.moveToFirst()) {
            do {
                MoneyTransfer mt_data = new MoneyTransfer();
                mt_data.setMT_Date(cursor.getString(0));
                // The price is kept as text and parsed into a number only when the row is drawn.
                mt_data.setMT_Values(cursor.getString(1));

                // Transfer status of this date, "-" when not sent yet
                Cursor c;
                // One extra query per day, matching on the same yyyy-MM-dd text that SyncOutData
                // stores.
                c = db.rawQuery("SELECT MT_Status FROM MoneyTransfer WHERE MT_Date = ?", new String[]{cursor.getString(0)});
                c.moveToFirst();
                // If a day has several rows, the first row returned gives its status.
                if (c.getCount() == 0)
                    mt_data.setMT_Status("-");
                else
                    mt_data.setMT_Status(c.getString(0));
                c.close();

                my_list.add(mt_data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        //End MT

        showDataIntoLinear();
    }

    //End ShowSearchList

    private void showDataIntoLinear() {
        // Removes the rows of the previous search before adding one row per my_list entry.
        linearList.removeAllViews();
        for (int i = 0; i <= my_list.size() - 1; i++) {
            View rowView = ((LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mt_search_row, null);

            TextView id_txt = (TextView) rowView.findViewById(R.id.txt_StoreID);
            TextView price_txt = (TextView) rowView.findViewById(R.id.txt_no);
            TextView status_txt = (TextView) rowView.findViewById(R.id.txt_status);
            final Button btnSend = (Button) rowView.findViewById(R.id.btn_send);

            // Set Value
            final MoneyTransfer mt_data = my_list.get(i);
            // Hidden by default and shown below only for days with status '-'.
            btnSend.setVisibility(View.INVISIBLE);
            // Round value
            DecimalFormat formatter = new DecimalFormat("#,##0.00");
            // The price text is parsed as a double, rounded half-up to four places, then shown
            // with grouping and two decimals. For example, 1234.5 becomes 1234.5000 and then
            // 1,234.50. Text that is not a number makes parseDouble throw.
            BigDecimal tmp = new BigDecimal(Double.parseDouble(mt_data.getMT_Values()));
            BigDecimal value2 = tmp.divide(new BigDecimal("1"), 4, BigDecimal.ROUND_HALF_UP);
            // Shows the yyyy-MM-dd day back as dd/MM/yyyy.
            String[] DATE = mt_data.getMT_Date().split("-");

            id_txt.setText(DATE[2] + "/" + DATE[1] + "/" + DATE[0]);
            price_txt.setText(formatter.format(value2));
            status_txt.setText(mt_data.getMT_Status());

            // Green for OK, blue for the pending status that SyncOutData writes, and black for
            // anything else, '-' included.
            if (mt_data.getMT_Status().equals("OK"))
                status_txt.setTextColor(Color.parseColor("#07e602"));
            else if (mt_data.getMT_Status().equals("รอตรวจสอบ"))
                status_txt.setTextColor(Color.parseColor("#097dff"));
            else
                status_txt.setTextColor(Color.parseColor("#000000"));

            // Sent Button
            if (mt_data.getMT_Status().equals("-")) {
                // Only days not yet sent get a usable send button, which is how a day is kept to a
                // single send from this list.
                btnSend.setVisibility(View.VISIBLE);
            }

            // Captures the row position so the dialog can look the day up in my_list.
            final int finalI = i;
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogSync(finalI);
                    // The two-second refresh starts when the dialog opens, not when the user
                    // confirms. A later confirmation shows its new status only after another
                    // search.
                    CountDownTimer actionSUMTimer = new CountDownTimer(2000, 2000) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            searchDataToList();
                        }
                    };
                    actionSUMTimer.start();
                }
            });

            linearList.addView(rowView);
        }
    }

    //Begin AlertSyncDialog
    private void AlertDialogSync(final int i) {
        //Begin of check data which not sync yet
        String sqlorder = "SELECT * FROM Orders WHERE SYNC = 'NO'";
        // Each query checks its own table's unsynced mark: 'NO' in Orders' SYNC column and 'No' in
        // ExOrder's Sync column.
        String sqlexorder = "SELECT * FROM ExOrder WHERE " + "Sync" + " = 'No'";

        //Order
        Cursor orderdata = db.rawQuery(sqlorder, null);
        orderdata.moveToFirst();
        //ExOrder
        Cursor exorderdata = db.rawQuery(sqlexorder, null);
        exorderdata.moveToFirst();

        int ordercount = orderdata.getCount();
        int exordercount = exorderdata.getCount();

        // Any unsynced row in either table blocks sending and asks the user to sync first. The
        // confirm dialog appears only when none are left.
        if (ordercount != 0 || exordercount != 0) {
            Toast.makeText(getActivity(), "มีรายการยังไม่ได้ Sync ขึ้นระบบ กรุณากด Sync ข้อมูลก่อน", Toast.LENGTH_LONG).show();
        } else {
            String[] DATE = my_list.get(i).getMT_Date().split("-");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage("ข้อมูลวันที่ " + DATE[2] + "/" + DATE[1] + "/" + DATE[0] + " ส่งได้ครั้งเดียวเท่านั้น\nต้องการส่งข้อมูลหรือไม่?");
            alertDialogBuilder.setPositiveButton("ส่ง", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // Reads my_list when the user confirms, using the index captured when the row
                    // was drawn.
                    SyncOutData(my_list.get(i).getMT_Date());
                    dialog.cancel();
                }
            });
            alertDialogBuilder.setNegativeButton("ไม่ใช่ตอนนี้", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }

            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    //Begin DatePicker
    public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * The picker opens on today's date, not on the date already in the field.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.setTitle("กรุณาเลือกวันที่");
            return dialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user

            Calendar cal = Calendar.getInstance();
            // Only the date part is replaced; the time stays at now, and the dd/MM/yyyy pattern
            // drops it.
            cal.set(year, month, day);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
            String strDate = dateFormatter.format(cal.getTime());

            // Writes through the static field, which fires the text watcher and so reruns the
            // search.
            edtFromDate.setText(strDate);

        }
    }

    /**
     * Same as DatePickerFROMFragment, but writes into the to field.
     */
    public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            Dialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.setTitle("กรุณาเลือกวันที่");
            return dialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
            String strDate = dateFormatter.format(cal.getTime());

            // As in the from picker, this setText triggers the search through the watcher.
            edtToDate.setText(strDate);
        }
    }

    /**
     * Both pickers are shown under the same datePicker tag in the fragment manager.
     */
    private void showPickerFromDate() {
        DatePickerFROMFragment d = new DatePickerFROMFragment();
        d.show(getFragmentManager(), "datePicker");
    }

    private void showPickerToDate() {
        DatePickerTOFragment d = new DatePickerTOFragment();
        d.show(getFragmentManager(), "datePicker");
    }
//End DatePicker

}
