/*
 * Shows a menu of five summary reports and opens each one for a chosen date range. Every report
 * button builds a fresh dialog from summary_dialog and calls dateProcess to prefill and wire the
 * two date fields. Its search button copies the field texts into a Bundle and replaces
 * frame_container with the report fragment, adding the change to the back stack. The group report
 * also fills a spinner from the local SQLite database, and the stock report checks that the range
 * runs forward before opening. The date pickers are static nested fragments that write back
 * through the static date fields, which point at the most recently prepared dialog.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class SummarizingFragment extends Fragment implements OnClickListener {

	private Button btn_sum, btn_sumGroup, btn_sumProductStatus, btn_sumDifference, btn_sumStock, btn_summatySearch;
	private Dialog customDialog;
	private Spinner spin_group;
	/**
	 * Static so the static picker fragments below can write into them; dateProcess rebinds them
	 * each time a dialog is built, so a picker result lands in the latest dialog.
	 */
	private static EditText edtFromDate, edtToDate;
	/**
	 * Opened in onCreateView and read by setSpinner for the group list.
	 */
	SQLiteDatabase db = null;
	private Context applicationContext;
	private Locale localeForDisplayThaiMonth;
	private ImageButton btnFromDate, btnToDate;
	private LinearLayout linearGroup;
	private SessionManager session;
	private HashMap<String, String> userDetails;
	private String group;
	private SQLiteDatabaseHandler sqLite;
	/**
	 * Reused across dialogs; setSpinner clears it and puts the placeholder first before loading
	 * groups.
	 */
	private ArrayList<String> groupList = new ArrayList<String>();
	/**
	 * Placeholder shown as the first spinner entry; the group search treats it as no selection.
	 */
	private String defaltTextSpin = "---กรุณาเลือก---";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_summarizing, container,
				false);

		// --> Create connection to database
		Activity objActivity = getActivity();
		// CREATE_IF_NECESSARY creates the database file on first use instead of failing when it is
		// absent.
		db = objActivity.openOrCreateDatabase("FPlusPCDatabase",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// Writes 1 into the database's user_version each time the fragment view is created.
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// search summary table

		btn_sum = (Button) view.findViewById(R.id.btn_sum);
		btn_sum.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new dialog is built on every click, and the shared customDialog field is
				// repointed so dateProcess and setSpinner find its views.
				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");
				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				// INVISIBLE hides the group row but keeps its space in the layout; the four
				// reports without a group all hide it this way.
				linearGroup.setVisibility(linearGroup.INVISIBLE);
				// Argument 1 leaves both date fields editable; only the stock report passes 0.
				dateProcess(1);

				// search summary

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The field texts are read when search is pressed, so dates picked after
						// the dialog opened are the ones sent, exactly as the fields show them.
						SummaryOverView summaryOverView = new SummaryOverView();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate", edtFromDate.getText()
								.toString());
						bundle.putString("toDate", edtToDate.getText()
								.toString());
						summaryOverView.setArguments(bundle);
						FragmentTransaction fm = getFragmentManager()
								.beginTransaction().replace(
										R.id.frame_container, summaryOverView)
								.addToBackStack(null);
						fm.commit();
						// Dismissed after the commit is queued; because the change is on the back
						// stack, Back returns to this menu.
						customDialog.dismiss();
					}

				});
				customDialog.show();
			}
		});

		btn_sumGroup = (Button) view.findViewById(R.id.btn_sumGroup);
		btn_sumGroup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");
				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				// Only the group report shows the spinner row.
				linearGroup.setVisibility(linearGroup.VISIBLE);
				
				dateProcess(1);
				// Needs customDialog's content already set, since it looks up the spinner inside
				// the dialog.
				setSpinner();

				// search summary

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						SummaryGroup summaryGroup = new SummaryGroup();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate", edtFromDate.getText().toString());
						bundle.putString("toDate", edtToDate.getText().toString());
						bundle.putString("group", spin_group.getSelectedItem().toString());
						// The group is put in the bundle first, but while the placeholder is still
						// selected only a toast is shown and the dialog stays open for another
						// choice.
						if (spin_group.getSelectedItem().toString().equals(defaltTextSpin)) {
							Toast.makeText(getActivity(), "กรุณาเลือกกลุ่ม", Toast.LENGTH_SHORT).show();
						} else {
							summaryGroup.setArguments(bundle);
							FragmentTransaction fm = getFragmentManager().beginTransaction().replace(
									R.id.frame_container, summaryGroup).addToBackStack(null);
							fm.commit();
							customDialog.dismiss();
							
						}
					}});
				customDialog.show();
			}
		});

		btn_sumProductStatus = (Button) view
				.findViewById(R.id.btn_sumProductStatus);
		btn_sumProductStatus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");
				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(linearGroup.INVISIBLE);
				dateProcess(1);

				// search summary

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						SummaryChange summaryChange = new SummaryChange();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate", edtFromDate.getText()
								.toString());
						bundle.putString("toDate", edtToDate.getText()
								.toString());
						summaryChange.setArguments(bundle);
						FragmentTransaction fm = getFragmentManager()
								.beginTransaction().replace(
										R.id.frame_container, summaryChange)
								.addToBackStack(null);
						fm.commit();
						customDialog.dismiss();
					}

				});
				customDialog.show();
			}
		});

		btn_sumDifference = (Button) view.findViewById(R.id.btn_sumDifference);
		btn_sumDifference.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");
				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(linearGroup.INVISIBLE);
				dateProcess(1);

				// search summary

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						SummaryDifference summaryDifference = new SummaryDifference();
						Bundle bundle = new Bundle();
						bundle.putString("fromDate", edtFromDate.getText()
								.toString());
						bundle.putString("toDate", edtToDate.getText()
								.toString());
						summaryDifference.setArguments(bundle);
						FragmentTransaction fm = getFragmentManager()
								.beginTransaction().replace(
										R.id.frame_container,
										summaryDifference).addToBackStack(null);
						fm.commit();
						customDialog.dismiss();
					}

				});
				customDialog.show();
			}
		});

		btn_sumStock = (Button) view.findViewById(R.id.btn_sumStock);
		btn_sumStock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				customDialog = new Dialog(getActivity());
				customDialog.setContentView(R.layout.summary_dialog);
				customDialog.setTitle("เลือกช่วงเวลา");
				linearGroup = (LinearLayout) customDialog
						.findViewById(R.id.linearGroup);
				linearGroup.setVisibility(linearGroup.INVISIBLE);
				// Argument 0 disables the from-date field and its button, so the stock report's
				// start stays at the first day of the current month written by dateProcess.
				dateProcess(0);

				// search summary

				btn_summatySearch = (Button) customDialog
						.findViewById(R.id.btn_summarySearch);
				btn_summatySearch.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						String fromDate = edtFromDate.getText().toString();
						// Splits the dd/MM/yyyy text into day, month and year; text without three
						// slash-separated parts throws an index error, and a non-numeric part
						// makes parseInt throw NumberFormatException.
						String[] parts = fromDate.split("/"); 
						String ff = parts[2];
						int yearFromDate = Integer.parseInt(ff);

						String monthFromDate = parts[1]; 
						int mm = Integer.parseInt(monthFromDate); 
						
						String dayFromDate = parts[0];
						int dd = Integer.parseInt(dayFromDate); 
						
						String toDate = edtToDate.getText().toString();
						String[] part = toDate.split("/"); 
						String gg = part[2];
						int yearToDate = Integer.parseInt(gg);

						String monthToDate = part[1]; 
						int mmm = Integer.parseInt(monthToDate); 
						
						String dayToDate = part[0];
						int ddd = Integer.parseInt(dayToDate); 
						// The dates are compared as a whole: a later year passes the month and
						// day checks, and a later month passes the day check. A failing check
						// shows its own toast and leaves the dialog open.
						if (yearFromDate <= yearToDate) {
							if (mm <= mmm || yearFromDate < yearToDate) {
								// For example, from day 20 month 3 to day 5 month 4 of one year:
								// the year and month checks pass, the day check 20 <= 5 fails, but
								// mm < mmm (3 < 4) lets it through.
								if (dd <= ddd || mm < mmm || yearFromDate < yearToDate) {
									// The unparsed field texts, not the parsed numbers, are passed
									// on to the report.
									SummaryStock summaryStock = new SummaryStock();
									Bundle bundle = new Bundle();
									bundle.putString("fromDate", edtFromDate.getText()
											.toString());
									bundle.putString("toDate", edtToDate.getText()
											.toString());
									summaryStock.setArguments(bundle);
									FragmentTransaction fm = getFragmentManager()
											.beginTransaction().replace(
													R.id.frame_container, summaryStock)
											.addToBackStack(null);
									fm.commit();
									customDialog.dismiss();
								} else {
									Toast.makeText(getActivity(), "ไม่ควรเลือกวันที่น้อยกว่าช่องบน", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(getActivity(), "ไม่ควรเลือกเดือนที่น้อยกว่าช่องบน", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getActivity(), "ไม่ควรเลือกปีที่น้อยกว่าช่องบน", Toast.LENGTH_SHORT).show();
						}

					}
				});
				customDialog.show();
			}
		});

		return view;
	}// end View oncreate

	private void setSpinner() {
		// Looks up the spinner in the current dialog, so it must run after setContentView on
		// customDialog.
		spin_group = (Spinner) customDialog.findViewById(R.id.spin_group);
		groupList.clear();
		groupList.add(defaltTextSpin);
		// Distinct group names from the SKU table, ordered by GroupSEQ cast to a number, so a
		// value of 10 sorts after 2 rather than between 1 and 2 as text would.
		SQLiteCursor cursorGroup = (SQLiteCursor) db.rawQuery("SELECT DISTINCT " + "GroupName"
				+ " FROM " + "SKU"
				+ " ORDER BY CAST(" + "GroupSEQ" + " as decimal)", null);
	    cursorGroup.moveToFirst();
	    // With no rows the loop is skipped and the spinner offers only the placeholder.
	    if (cursorGroup.moveToFirst()) {
		do {
			groupList.add(cursorGroup.getString(0));
		} while (cursorGroup.moveToNext());
	}
	// The names are already copied into groupList, so the cursor can be closed before the adapter
	// is built.
	cursorGroup.close();
    ArrayAdapter<String> adapta = new ArrayAdapter<String>(
			getActivity(), R.layout.spinner_item, groupList);
	spin_group.setAdapter(adapta);
	}

	/**
	 * Receives clicks for the four date views wired in dateProcess; the text field and the image
	 * button on each side open the same picker, and any other id is ignored.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.editText_from_date:
			showPickerFromDate();
			break;

		case R.id.editText_to_date:
			showPickerToDate();
			break;

		case R.id.imageButton_from_date:
			showPickerFromDate();
			break;

		case R.id.imageButton_to_date:
			showPickerToDate();
			break;
		}

	}

	private void dateProcess(int i) {
		
		Configuration config = getActivity().getBaseContext()
				.getResources().getConfiguration();

		localeForDisplayThaiMonth = Locale.forLanguageTag("th-TH-u-ca-gregory"); // Thai, with the Gregorian years the dates are stored in
		// Sets the process-wide default locale and the base context's resource configuration, so
		// the change lasts for the rest of the app once any report dialog opens, and the Calendar
		// and SimpleDateFormat below pick it up.
		Locale.setDefault(localeForDisplayThaiMonth);
		config.locale = localeForDisplayThaiMonth;

		getActivity()
				.getBaseContext()
				.getResources()
				.updateConfiguration(
						config,
						getActivity().getBaseContext().getResources()
								.getDisplayMetrics());

		edtFromDate = (EditText) customDialog
				.findViewById(R.id.editText_from_date);
		edtToDate = (EditText) customDialog
				.findViewById(R.id.editText_to_date);

		btnFromDate = (ImageButton) customDialog
				.findViewById(R.id.imageButton_from_date);
		btnToDate = (ImageButton) customDialog
				.findViewById(R.id.imageButton_to_date);
		
		// Disabled views take no clicks, so the listeners attached below never open the from-date
		// picker for the stock report.
		if (i == 0) {
			edtFromDate
					.setEnabled(false);
			btnFromDate
					.setEnabled(false);
		}

		// Calendar.getInstance() here already follows the locale just set as default.
		Calendar calender = Calendar.getInstance();
		SimpleDateFormat dmyFormet = new SimpleDateFormat("dd/MM/yyyy");

		String currentDate = dmyFormet.format(calender.getTime());
		// The to-date defaults to today.
		edtToDate.setText(currentDate);

		// getActualMinimum(DATE) is 1, so the from-date becomes the first day of the same month
		// and year as the to-date.
		calender.set(Calendar.DATE, Calendar.getInstance()
				.getActualMinimum(Calendar.DATE));
		String firstDateOfMonth = dmyFormet.format(calender.getTime());
		edtFromDate.setText(firstDateOfMonth);

		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);

		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
	}

	

	private void showPickerFromDate() {
		DialogFragment DateFragment = new DatePickerFROMFragment();
		// Both pickers share the tag datePicker and are shown through this fragment's
		// FragmentManager.
		DateFragment.show(getFragmentManager(), "datePicker");
	}

	private void showPickerToDate() {
		DialogFragment DateFragment = new DatePickerTOFragment();
		DateFragment.show(getFragmentManager(), "datePicker");
	}

	/**
	 * Static, so it holds no reference to the summary fragment and writes its result through the
	 * static edtFromDate.
	 */
	public static class DatePickerFROMFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// The picker opens on today's date, not on the date already in the field.
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dpd = new DatePickerDialog(getActivity(), this,
					year, month, day);
			dpd.setTitle("กรุณาเลือกวันที่");
			return dpd;

		}

		public void onDateSet(DatePicker view, int year, int month, int day) {

			Calendar calFromDate = Calendar.getInstance();
			// The picker passes a zero-based month, the same convention Calendar.set expects, so
			// it is used unchanged.
			calFromDate.set(year, month, day);
			SimpleDateFormat dmyFormet = new SimpleDateFormat("dd/MM/yyyy");
			// Formatted as dd/MM/yyyy to match dateProcess, which the stock check's split on the
			// slash relies on.
			String fromDate = dmyFormet.format(calFromDate.getTime());

			edtFromDate.setText(fromDate);
		}

	}

	/**
	 * Same as the from-date picker but writes to edtToDate.
	 */
	public static class DatePickerTOFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dpd = new DatePickerDialog(getActivity(), this,
					year, month, day);
			dpd.setTitle("กรุณาเลือกวันที่");
			return dpd;
		}

		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar calToDate = Calendar.getInstance();
			calToDate.set(year, month, day);
			SimpleDateFormat dmyFormet = new SimpleDateFormat("dd/MM/yyyy");
			String toDate = dmyFormet.format(calToDate.getTime());
			// Writes into whichever to-date field dateProcess bound last.
			edtToDate.setText(toDate);
		}

	}

}// end class
