/*
 * Lets a user list saved orders by date range, status, customer name and order ID, and open one
 * order's lines in a detail screen. onCreateView switches the default locale to Thai with
 * Gregorian years, fills the two date fields with the first day of the current month and today,
 * and builds the status spinner, whose selection listener runs searchOrder. searchOrder turns the
 * dd/MM/yyyy fields into range strings, queries SQLiteDatabaseHandler and binds the results;
 * tapping a row loads that order's SELL and FREE lines and shows Sale_Fragment_Detail. The nested
 * date-picker dialogs write the chosen date back through the static date fields.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.Order_FragmentAdapter;
import com.valvitro.fplus_pc.pojo.Customer;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.InternetConnectionDetector;
import com.valvitro.fplus_pc.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Handles clicks for the search button, both date text fields and both calendar buttons through
 * the one onClick switch.
 */
public class Order_Fragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private Spinner spin_Status;
    private Button btn_Search;
    private ListView listOrder;
    private ImageButton btnFromDate, btnToDate;
    private EditText edt_CusName, edt_OrderID;
    private Context applicationContext;
    private Activity activity;
    /**
     * Static so that the static nested picker dialogs, which have no reference to this fragment,
     * can write into them; they point at the views found by the most recent onCreateView.
     */
    private static EditText edtFromDate, edtToDate;
    private Locale localeForDisplayThaiMonth;
    private HashMap<String, String> userDetails;
    private InternetConnectionDetector internetConnectionDetector;
    private Boolean isInternetPresent = false;
    SQLiteDatabase db = null;

    private SessionManager sessionManager;
    private SQLiteDatabaseHandler sqlite;
    /**
     * Spinner labels, cleared and refilled on each setSpinner call so repeated calls never
     * duplicate entries.
     */
    private ArrayList<String> statusList = new ArrayList<String>();
    /**
     * Shared by searchOrder and the row-click listener: the adapter is given this same list, so a
     * clicked position indexes the row the user sees.
     */
    private ArrayList<Order> orderList = new ArrayList<Order>();
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<OrderDetail>();
    private ArrayList<OrderDetail> freeItemList = new ArrayList<OrderDetail>();
    private ArrayList<Customer> customerList = new ArrayList<Customer>();
    private String fromDate, todate, saleCode;
    /**
     * First spinner entry, and the label searchOrder checks to decide that no status filter was
     * chosen.
     */
    private String DEFAULE_STATUS_STRING = "All";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Captured before the default locale is changed, then edited and pushed back so resources
        // follow the Thai locale.
        final Configuration currentConfiguration = getActivity().getBaseContext()
                .getResources().getConfiguration();
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // Opens or creates the database, stamps version 1 and the locale current at that moment,
        // then closes it at once; the queries below go through the SQLiteDatabaseHandler instead.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase",
                db.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        db.close();

        sessionManager = SessionManager.getInstance(applicationContext);
        /** Process LOcal Config **/
        localeForDisplayThaiMonth = Locale.forLanguageTag("th-TH-u-ca-gregory"); // Thai, with the Gregorian years the dates are stored in
        // Set before the SimpleDateFormat calls below, which take the default locale, so the
        // fields get the same Gregorian year that searchOrder later moves to the front of its
        // range strings.
        Locale.setDefault(localeForDisplayThaiMonth);
        currentConfiguration.locale = localeForDisplayThaiMonth;
        getActivity()
                .getBaseContext()
                .getResources()
                .updateConfiguration(
                        currentConfiguration,
                        getActivity().getBaseContext().getResources()
                                .getDisplayMetrics());

        rootView = inflater.inflate(R.layout.order_fragment, container, false);
        edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
        edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
        edt_CusName = (EditText) rootView.findViewById(R.id.edt_CusName);
        edt_OrderID = (EditText) rootView.findViewById(R.id.edt_OrderID);
        btnFromDate = (ImageButton) rootView.findViewById(R.id.imageButton_fromdate);
        btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_todate);
        spin_Status = (Spinner) rootView.findViewById(R.id.spin_Status);
        btn_Search = (Button) rootView.findViewById(R.id.btn_Search);
        listOrder = (ListView) rootView.findViewById(R.id.listOrder);
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();

        //----------- Get days Today ----------
        Calendar c = Calendar.getInstance();
        // The dd/MM/yyyy layout is a contract with searchOrder, which splits on '/' and expects
        // the day, month and year at indexes 0, 1 and 2.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        edtToDate.setText(formattedDate);

        //----------- get days FirstMonth ----------
        c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance()
                .getActualMinimum(Calendar.DAY_OF_MONTH));
        formattedDate = df.format(c.getTime());
        edtFromDate.setText(formattedDate);

        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);
        btnFromDate.setOnClickListener(this);
        btnToDate.setOnClickListener(this);
        btn_Search.setOnClickListener(this);

        // Called last because its listener calls searchOrder, which reads the date fields filled
        // above.
        setSpinner();

        return rootView;
    }

    private void setSpinner() {

        statusList.clear();
        statusList.add(DEFAULE_STATUS_STRING);
        statusList.add("New Order");
        statusList.add("Order Complete");
        statusList.add("Order Cancel");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, statusList);
        spin_Status.setAdapter(adapter);
        // Android normally reports the initial selection of position 0 once the spinner is laid
        // out, so this listener also runs the first search for the default range and status; each
        // later change of status searches again.
        spin_Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchOrder();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    private void searchOrder() {
        orderList.clear();

        // Text not holding at least two '/' separators leaves index 2 missing and throws
        // ArrayIndexOutOfBoundsException.
        String[] separated_fromdate = edtFromDate.getText().toString().split("/");
        String[] separated_todate = edtToDate.getText().toString().split("/");

        // Reorders day/month/year into year-month-day, so 01/05/YYYY becomes YYYY-05-01 00:00:00
        // AM and the to-date gets 23:59:59 PM, covering the whole last day.
        String fromdate = separated_fromdate[2] + "-" + separated_fromdate[1] + "-" + separated_fromdate[0] + " 00:00:00 AM";
        String todate = separated_todate[2] + "-" + separated_todate[1] + "-" + separated_todate[0] + " 23:59:59 PM";
        String cusName = edt_CusName.getText().toString();
        String invoiceID = edt_OrderID.getText().toString();
        String status = "";
        // Choosing All sends "-" rather than the label; any other choice sends its label text as
        // the status.
        if (!spin_Status.getSelectedItem().toString().equals(DEFAULE_STATUS_STRING)) {
            status = spin_Status.getSelectedItem().toString();
        } else {
            status = "-";
        }

        orderList.addAll(sqlite.getOrderSearch(fromdate, todate, status, cusName, invoiceID));

        // A new adapter and a new click listener are set on every search, replacing the previous
        // ones.
        Order_FragmentAdapter adapter = new Order_FragmentAdapter(getActivity().getApplicationContext(), R.layout.show_newcustomer_row, orderList);
        listOrder.setAdapter(adapter);
        listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Order> selectedOrderList = new ArrayList<Order>();
                selectedOrderList.clear();
                selectedOrderList.add(orderList.get(position));
                orderDetailList.clear();
                // Detail lines are fetched twice by the same order ID, once with "SELL" and once
                // with "FREE", into separate lists for the detail screen.
                orderDetailList.addAll(sqlite.getOrderDetailByID(orderList.get(position).getORDER_ID(), "SELL"));
                freeItemList.clear();
                freeItemList.addAll(sqlite.getOrderDetailByID(orderList.get(position).getORDER_ID(), "FREE"));

                Sale_Fragment_Detail fragment = new Sale_Fragment_Detail();
                Bundle bundle = new Bundle();
                bundle.putString("customerType","Order_Fragment");
                // saveOrder false and customerType "Order_Fragment" are the flags
                // Sale_Fragment_Detail receives to know it was opened from this order list.
                bundle.putBoolean("saveOrder", false);
                bundle.putSerializable("customerList", customerList);
                bundle.putSerializable("orderDetailList", orderDetailList);
                bundle.putSerializable("freeItemList", freeItemList);
                fragment.setArguments(bundle);
                // Replaces the content of frame_container and adds to the back stack, so Back
                // returns to this list.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Search:
                searchOrder();
                break;

            // The text field and its calendar button open the same picker, so either can be
            // tapped.
            case R.id.editText_fromdate:
                showPickerFromDate();
                break;

            case R.id.editText_todate:
                showPickerToDate();
                break;

            case R.id.imageButton_fromdate:
                showPickerFromDate();
                break;

            case R.id.imageButton_todate:
                showPickerToDate();
                break;
        }
    }

    private void showPickerFromDate() {
        DialogFragment newFragment = new DatePickerFROMFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    private void showPickerToDate() {
        DialogFragment newFragment = new DatePickerTOFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Picker for the end date; choosing a date only updates the field, and the user must press
     * Search or change the status to re-run the query.
     */
    public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The dialog always opens on today's date, not on the date already in the field.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.setTitle("กรุณาเลือกวันที่");
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            final Calendar c = Calendar.getInstance();
            // DatePicker months start at 0, as Calendar.set expects, so the value passes straight
            // through; formatting with MM turns month 0 into "01".
            c.set(year, month, day);

            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            edtToDate.setText(formattedDate);
        }
    }

    /**
     * Picker for the start date, the same as DatePickerTOFragment except that it writes into the
     * from-date field.
     */
    public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.setTitle("กรุณาเลือกวันที่");
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            final Calendar c = Calendar.getInstance();
            // Same zero-based month handling as the end-date picker; the result feeds the same
            // dd/MM/yyyy layout that searchOrder splits.
            c.set(year, month, day);

            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            edtFromDate.setText(formattedDate);
        }
    }
}
