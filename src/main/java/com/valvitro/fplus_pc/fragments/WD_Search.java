/*
 * Lists records from the local Withdraws table for a date range, with optional number and status
 * filters, and opens a detail or new-entry screen. onCreateView opens the database connection,
 * switches the app to a Thai locale, fills the status spinner, sets a month-to-date range and runs
 * a first search. onDestroyView closes that connection. Clicking a date field or its icon opens a
 * picker that writes back into the static date fields. The search button reruns the query, and the
 * sync button asks SyncFragment for a status update, then reloads after five seconds. Tapping a
 * row replaces this screen with WD_Detail for that one record.
 */
package com.valvitro.fplus_pc.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.WD_SearchAdapter;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.service.WithdrawsDetailService;
import com.valvitro.fplus_pc.service.WithdrawsService;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.InternetConnectionDetector;
import com.valvitro.fplus_pc.util.ProgressDialogController;
import com.valvitro.fplus_pc.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WD_Search extends Fragment implements OnClickListener {

	/**
	 * These are static so the static nested picker fragments can reach them. Each onCreateView
	 * overwrites them with the fields of the newest view.
	 */
	private static EditText edtFromDate, edtToDate;
	private ImageButton btnFromDate, btnToDate;
	private Button btnSearchList, btnAddList, btnSync;

	private ListView listStore;
	private ListView listSale;

	/**
	 * Set by searchDataToList to "yyyy-MM-dd HH:mm:ss" strings and used as the bounds of the
	 * BETWEEN query.
	 */
	private String fromDate, todate;
	private EditText txt_number;
	private EditText txt_salename;
	private Spinner spin_destination;

	private View rootView;
	private Activity activity;
	private Context applicationContext;
	private SyncFragment syncFragment;

	private SessionManager sessionManager;
	private SQLiteDatabaseHandler sqlite;
	SQLiteDatabase db = null;
	private HashMap<String, String> userDetails;
	private String saleCode;
	private ArrayList<String> destinationList = new ArrayList<String>();
	/**
	 * Always the first spinner entry. While it is selected, searchDataToList adds no status
	 * filter.
	 */
	private String spinStart = "---ทั้งหมด---";

	private Locale localeForDisplayThaiMonth;

	private InternetConnectionDetector internetConnectionDetector;
	private Boolean isInternetPresent = false;

	/**
	 * Backs the list adapter and is cleared and refilled by each search. Row clicks index into it
	 * by position, so it must stay the same list the adapter shows.
	 */
	private List<Withdraws> WDList = new ArrayList<Withdraws>();

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read before the locale change; its locale is replaced below and pushed back through
		// updateConfiguration.
		Configuration config = getActivity().getBaseContext()
				.getResources().getConfiguration();

		activity = getActivity();
		applicationContext = activity.getApplicationContext();

		// open database
		this.db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// This connection is the one every rawQuery in this fragment uses. It is opened again on
		// each onCreateView and closed in onDestroyView.
		this.db.setVersion(1);
		this.db.setLocale(Locale.getDefault());
		this.sqlite = SQLiteDatabaseHandler.getInstance(activity);

		// init session manager
		sessionManager = SessionManager.getInstance(applicationContext);

		// local language
		localeForDisplayThaiMonth = Locale.forLanguageTag("th-TH-u-ca-gregory"); // Thai, with the Gregorian years the dates are stored in
		// SimpleDateFormat built without a locale, as everywhere in this class, uses this default,
		// so the dd/MM/yyyy texts it writes follow this locale.
		Locale.setDefault(localeForDisplayThaiMonth);
		config.locale = localeForDisplayThaiMonth;
		getActivity()
				.getBaseContext()
				.getResources()
				.updateConfiguration(
						config,
						getActivity().getBaseContext().getResources()
								.getDisplayMetrics());

		rootView = inflater.inflate(R.layout.tf_search, container, false);

		edtFromDate = (EditText) rootView.findViewById(R.id.editText_fromdate);
		edtToDate = (EditText) rootView.findViewById(R.id.editText_todate);
		btnFromDate = (ImageButton) rootView
				.findViewById(R.id.imageButton_fromdate);
		btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_todate);

		btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
		btnAddList = (Button) rootView.findViewById(R.id.btnAddList);
		btnSync = (Button) rootView.findViewById(R.id.btn_sync);

		txt_number = (EditText) rootView.findViewById(R.id.editText_number);
		spin_destination = (Spinner) rootView
				.findViewById(R.id.spin_destination);

		// The sales code is passed to SyncFragment and the withdraw services so they work on this
		// user's data.
		saleCode = SessionManager.getInstance(applicationContext).getSALECODE();

		syncFragment = new SyncFragment();

		// Must run after the database is open and the spinner is found, and before
		// searchDataToList, which reads the spinner's selected item.
		setSpinner();

		// default range: first day of the current month until today
		Calendar datec = Calendar.getInstance();
		SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
		String currentdate = dateformat.format(datec.getTime());
		edtToDate.setText(currentdate);


		// The actual minimum day is 1, so if today is the 17th, From becomes the 1st of the same
		// month and year.
		datec.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
		currentdate = dateformat.format(datec.getTime());
		edtFromDate.setText(currentdate);

		// add date listeners
		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);

		// add button listener
		btnSearchList.setOnClickListener(this);
		btnAddList.setOnClickListener(this);
		btnSync.setOnClickListener(this);

		// With the default range, an empty number and the sentinel status, this lists every row
		// except those with the excluded status, from the 1st of the month to the end of today.
		searchDataToList();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes the connection opened in onCreateView; a new one is opened when the view is
		// created again.
		this.db.close();
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		// Each date field and its icon button open the same picker, so either can be tapped.
		switch (v.getId()) {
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
		case R.id.btnSearchList:
			searchDataToList();
			break;
		case R.id.btnAddList:
			add();
			break;
		case R.id.btn_sync:
			syncFragment.WithdrawsUpdateStatus(getActivity(), saleCode);
			// reload the list once the status update had time to finish
			new CountDownTimer(5000, 5000) {
			     @Override
			     public void onTick(long millisUntilFinished) {}

			     @Override
			     public void onFinish() {
			    	 // The screen may have been left in the meantime.
			    	 if (isAdded()) searchDataToList();
			     }
			  }.start();
			break;
		default:
			break;
		}

	}

	/**
	 * Runs the full reload only when online and both counts below are zero; otherwise it shows a
	 * toast explaining why.
	 */
	@SuppressLint("NewApi")
	private void syncData(){
		// check internet connection
		this.internetConnectionDetector = new InternetConnectionDetector(this.applicationContext);
		this.isInternetPresent = this.internetConnectionDetector.isConnectingToInternet();

		// count withdraws that are not synced yet
		SQLiteCursor cWDNONACTIVEC = (SQLiteCursor) this.db.rawQuery("SELECT Count(*) FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'", null);
		cWDNONACTIVEC.moveToFirst();
		
		SQLiteCursor cWDACTIVE = (SQLiteCursor) this.db.rawQuery("SELECT Count(*) FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'", null);
		cWDACTIVE.moveToFirst();

		// Both counts are read before the cursors are closed, since a closed cursor can no longer
		// be read.
		int countWDNONACTIVE = cWDNONACTIVEC.getInt(0);
		int countWDACTIVE = cWDACTIVE.getInt(0);
		cWDNONACTIVEC.close();
		cWDACTIVE.close();

		if(this.isInternetPresent){
			
			if(countWDNONACTIVE == 0 && countWDACTIVE == 0){
				ProgressDialogController loader = new ProgressDialogController(this.activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 2);
				loader.show();
				// Local withdraw data is deleted first, then both services load fresh data and
				// share one progress dialog.
				this.sqlite.deleteWithDrawsData();

				// create service withdraws
				WithdrawsService withdrawsService = new WithdrawsService(this.activity);
				withdrawsService.getService(loader, this.saleCode, SyncFragment.TEST);

				// create service detail
				WithdrawsDetailService withdrawsDetailService = new WithdrawsDetailService(this.activity);
				withdrawsDetailService.getService(loader, this.saleCode, SyncFragment.TEST);

			} else {
				// The count of rows in the single status is checked first, so when both counts are
				// positive only its message is shown.
				if(countWDACTIVE > 0){
					Toast.makeText(getActivity(), "มีสินค้าที่ยังไม่ได้กดรับ \nกรุณากดรับสินค้าและ Sync ข้อมูล", Toast.LENGTH_LONG).show();
				} else {
					if(countWDNONACTIVE > 0){
						Toast.makeText(getActivity(), "มีรายการที่ยังไม่ได้ Sync (สีเทา) \nกรุณา Sync แต่ละรายการก่อน", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getActivity(), "เกิดการผิดพลาดขณะส่งข้อมูล \nกรุณาลองอีกครั้ง", Toast.LENGTH_LONG).show();
					}
				}
			}

		}else{
			Toast.makeText(getActivity(), "ไม่มีการเชื่อมต่ออินเทอร์เน็ต \nไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Rebuilds WDList from the form fields and binds a new adapter and click listener to the list
	 * each time.
	 */
	private void searchDataToList(){
		WDList.clear();
		
		// format date
        String date = edtFromDate.getText().toString();
        // Expects dd/MM/yyyy and reverses the parts: for 31/01/YYYY the tokens are 31, 01 and
        // YYYY, giving YYYY-01-31. Text without two slashes throws ArrayIndexOutOfBoundsException
        // at tokens[2].
        String[] tokens = date.split("/");
        String checkFromDate = tokens[2]+"-"+tokens[1]+"-"+tokens[0];

        date = edtToDate.getText().toString();
        tokens = date.split("/");
        String checkToDate = tokens[2]+"-"+tokens[1]+"-"+tokens[0];

        fromDate = checkFromDate+" 00:00:00";
        todate = checkToDate+" 23:59:59";

		// get all withdraws
		List<String> queryArgs = new ArrayList<String>();
		// SQLite's BETWEEN compares these as text, which sorts correctly only when SQLiteDateForm
		// uses the same yyyy-MM-dd HH:mm:ss layout.
		String selectWithdrawsQuery = "SELECT * FROM Withdraws WHERE SQLiteDateForm BETWEEN ? AND ? ";
		queryArgs.add(this.fromDate);
		queryArgs.add(this.todate);

		// Wrapping the number in % makes this a substring match. A % or _ typed by the user also
		// acts as a LIKE wildcard.
		if(!txt_number.getText().toString().equals("")){
			selectWithdrawsQuery += " AND WD_NO LIKE ? ";
			queryArgs.add("%"+txt_number.getText().toString()+"%");
		}
		// The spinner always holds at least the sentinel, so getSelectedItem has an item here.
		if(!spin_destination.getSelectedItem().toString().equals(spinStart)){ 
			selectWithdrawsQuery += " AND WD_Status = ? ";
			queryArgs.add(spin_destination.getSelectedItem().toString());
		}
		// Rows with this status are always excluded, whatever filter is chosen. WD_NO is sorted as
		// stored, newest number first when numbers share one format.
		selectWithdrawsQuery += " AND WD_Status != 'ยกเลิก' ORDER BY WD_NO DESC ";
		SQLiteCursor cWithdraws = (SQLiteCursor) this.db.rawQuery(selectWithdrawsQuery, queryArgs.toArray(new String[0]));

		// Columns are read by index from SELECT *, so this mapping depends on the Withdraws
		// table's column order: index 0 is WD_Date through index 8, SQLiteDateForm.
		if (cWithdraws.moveToFirst()) {
			do {
				Withdraws wd = new Withdraws();
				wd.setWD_Date(cWithdraws.getString(0));
				wd.setWD_NO(cWithdraws.getString(1));
				wd.setWD_DeliveryDate(cWithdraws.getString(2));
				wd.setWD_Destination(cWithdraws.getString(3));											
				wd.setWD_Remark(cWithdraws.getString(4));
				wd.setWD_Status(cWithdraws.getString(5));
				wd.setAREA(cWithdraws.getString(6));
				wd.setSaleCode(cWithdraws.getString(7));
				wd.setSQLiteDateForm(cWithdraws.getString(8));


				WDList.add(wd);
			} while (cWithdraws.moveToNext());
		}
		cWithdraws.close();

		// Built with the application context. Setting a new adapter replaces the rows from any
		// earlier search.
		WD_SearchAdapter adapter = new WD_SearchAdapter(getActivity().getApplicationContext(), R.layout.tf_search_row,WDList);
		ListView listView = (ListView) rootView.findViewById(R.id.listSale);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

				// Only the tapped record is sent, wrapped in a one-element ArrayList under
				// "WithdrawsList", with Save false and pointer "search".
				ArrayList<Withdraws> list = new ArrayList<Withdraws>();
				list.clear();
				list.add(WDList.get(position));

				Fragment newContent = new WD_Detail();
				Bundle args = new Bundle();
				args.putBoolean("Save", false);
				args.putString("pointer", "search");
				args.putSerializable("WithdrawsList", list);
				newContent.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				// addToBackStack lets Back return here. That recreates this view, reopening the
				// database, resetting the default dates and searching again.
				fragmentTransaction.replace(R.id.frame_container, newContent).addToBackStack(null).commit();

            }
		});

	}

	private void add(){

		// The new-entry screen is opened with an empty argument bundle.
		Fragment newContent = new WD_Main();
		Bundle args = new Bundle();
		newContent.setArguments(args);

		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, newContent).addToBackStack(null)
				.commit();

	}

	private void setSpinner()
	{
		destinationList.clear();
		// set spinner destination
		destinationList.add(spinStart);

		// get all withdraws status
		SQLiteCursor cWithdrawsStatus = (SQLiteCursor) this.db.rawQuery("SELECT TF_Status FROM Transfer_Status WHERE TF_StatusID != 'S005'", null);
		if(cWithdrawsStatus.moveToFirst()){
			do{
				destinationList.add(cWithdrawsStatus.getString(0));
			}while(cWithdrawsStatus.moveToNext());
		}
		cWithdrawsStatus.close();

		ArrayAdapter<String> adapter_destination = new ArrayAdapter<String>(
				getActivity(), R.layout.spinner_item,
				destinationList);
		spin_destination.setAdapter(adapter_destination);
	}

	/* Date */
	private void showPickerFromDate() {
		// Both pickers use the same "datePicker" tag.
		DialogFragment newFragment = new DatePickerFROMFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	private void showPickerToDate() {
		DialogFragment newFragment = new DatePickerTOFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	@SuppressLint("ValidFragment")
	public static class DatePickerFROMFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
					year, month, day);
			dialog.setTitle("กรุณาเลือกวันที่");

			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Do something with the date chosen by the user
			Calendar c = Calendar.getInstance();
			// DatePickerDialog reports a zero-based month, as Calendar expects, so it is passed
			// through unchanged.
			c.set(year, month, day);
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			String currentdate = df.format(c.getTime());
			// Writes into the static field, which is the From field of the most recently created
			// WD_Search view.
			edtFromDate.setText(currentdate);
		}
	}

	@SuppressLint("ValidFragment")
	public static class DatePickerTOFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
					year, month, day);

			dialog.setTitle("กรุณาเลือกวันที่");

			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Do something with the date chosen by the user

			Calendar c = Calendar.getInstance();
			c.set(year, month, day);

			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			String currentdate = df.format(c.getTime());
			// Sets the To field that searchDataToList reads to get the end of the range.
			edtToDate.setText(currentdate);

		}
	}


}
