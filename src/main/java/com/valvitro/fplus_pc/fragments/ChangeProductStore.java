/*
 * Lets the user pick a date range and an optional order number or store name, then queries
 * matching orders from the SQLite handler and lists them. Tapping a row loads that order's get and
 * change product lines and flattens each side into parallel string lists with a per-line price. It
 * then sums both sides and passes everything in a Bundle to ChangeProductDetail. The date fields
 * are static so the two nested picker dialogs can write the chosen day into them. The shared lists
 * are emptied by clearArrayList before each refill, and searching needs the views bound in
 * onCreateView.
 */
package com.valvitro.fplus_pc.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.GiveProductStoreAdapter;
import com.valvitro.fplus_pc.pojo.ExDetailJoinProduct;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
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
 * Every date field and button routes through onClick, which opens a picker dialog, runs a search,
 * or moves on to ChangeToStore.
 */
@SuppressLint("SimpleDateFormat")
public class ChangeProductStore extends Fragment implements View.OnClickListener {

	/**
	 * Static so the static picker fragments can set the text; it points at the views from the most
	 * recent onCreateView of this fragment.
	 */
	private static EditText edtFromDate;
	private static EditText edtToDate;
	private ImageButton btnFromDate;
	private ImageButton btnToDate;
	private Button btnSearchList;
	private Button btnAddList;

	private EditText txt_number;
	private EditText txt_storename;

	private Dialog customDialog;

	private Context applicationContext;
	private SessionManager session;
	private SQLiteDatabaseHandler sqLiteDatabaseHandler;
	private Locale myLocale;
	private HashMap<String, String> userDetails;

	private ListView listStore;

	/**
	 * Orders found by the last search. The adapter is built over this list and row positions index
	 * into it, so it must not change between display and click.
	 */
	private List<ExOrder> giveList = new ArrayList<ExOrder>();
	/**
	 * Product lines of the tapped order, fetched separately for the get side and the change side.
	 */
	private List<ExDetailJoinProduct> getOrderList = new ArrayList<ExDetailJoinProduct>();
	private List<ExDetailJoinProduct> changeOrderList = new ArrayList<ExDetailJoinProduct>();

	/**
	 * Parallel lists: index i of each describes the i-th get line. The price list can differ in
	 * length, because a line adds one price for each unit name that matches.
	 */
	private ArrayList<String> productGetIDList = new ArrayList<String>();
	private ArrayList<String> productGetNameList = new ArrayList<String>();
	private ArrayList<String> productGetAmountList = new ArrayList<String>();
	private ArrayList<String> productGetRealAmountList = new ArrayList<String>();
	private ArrayList<String> productGetUnitList = new ArrayList<String>();
	private ArrayList<String> productGetUnitCodeList = new ArrayList<String>();
	private ArrayList<String> productGetStatusList = new ArrayList<String>();
	private ArrayList<String> productGetLOTList = new ArrayList<String>();
	private ArrayList<String> productGetPriceList = new ArrayList<String>(); // Get price

	/**
	 * Same parallel layout for the change lines; all of these are reused and emptied on every row
	 * tap.
	 */
	private ArrayList<String> productChangeIDList = new ArrayList<String>();
	private ArrayList<String> productChangeNameList = new ArrayList<String>();
	private ArrayList<String> productChangeAmountList = new ArrayList<String>();
	private ArrayList<String> productChangeRealAmountList = new ArrayList<String>();
	private ArrayList<String> productChangeUnitList = new ArrayList<String>();
	private ArrayList<String> productChangeUnitCodeList = new ArrayList<String>();
	private ArrayList<String> productChangeStatusList = new ArrayList<String>();
	private ArrayList<String> productChangeLOTList = new ArrayList<String>();
	private ArrayList<String> productChangePriceList = new ArrayList<String>(); // Change price

	/**
	 * Two-decimal totals written by genereteTotalPrice and read when the Bundle is built.
	 */
	private String sentTotalGetPrice;
	private String sentTotalChangePrice;
	private String storeTel;
	private String difference;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The locale is also made the JVM default, so SimpleDateFormat instances created later in
		// this class, including those in the pickers, format with it.
		Configuration config = getActivity().getBaseContext().getResources().getConfiguration();
		myLocale = Locale.forLanguageTag("th-TH-u-ca-gregory"); // Thai, with the Gregorian years the dates are stored in
		Locale.setDefault(myLocale);
		config.locale = myLocale;
		getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

		applicationContext = getActivity().getApplicationContext();
		sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(applicationContext);

		View rootView = inflater.inflate(R.layout.change_product_store, container, false);

		edtFromDate = (EditText) rootView.findViewById(R.id.editText_from_date);
		edtToDate = (EditText) rootView.findViewById(R.id.editText_to_date);
		btnFromDate = (ImageButton) rootView.findViewById(R.id.imageButton_from_date);
		btnToDate = (ImageButton) rootView.findViewById(R.id.imageButton_to_date);
		btnSearchList = (Button) rootView.findViewById(R.id.btnSearchList);
		btnAddList = (Button) rootView.findViewById(R.id.btnAddList);

		// Get Current Date
		final Calendar c = Calendar.getInstance();
		// Display format for both date fields. searchDataToListStore later splits this text on
		// slashes, so the two must stay in step.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String currentDate = sdf.format(c.getTime());
		edtToDate.setText(currentDate);
		// get first day of month
		c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH));
		// c now sits on the actual minimum day of the current month, so the default range runs
		// from the first of the month to today.
		String firstDayOfMonth = sdf.format(c.getTime());
		edtFromDate.setText(firstDayOfMonth);
		// set on click listener
		edtFromDate.setOnClickListener(this);
		edtToDate.setOnClickListener(this);
		btnFromDate.setOnClickListener(this);
		btnToDate.setOnClickListener(this);
		btnSearchList.setOnClickListener(this);
		btnAddList.setOnClickListener(this);

		return rootView;
	}

	/**
	 * Reads the date and keyword fields and queries orders for the session's SALECODE. It shows
	 * the results in listStore and installs the row handler that opens the detail screen.
	 */
	private void searchDataToListStore() {
		session = new SessionManager(applicationContext);
		userDetails = session.getUserDetails();

		// Found through the activity, not a stored root view, so this only works while this
		// fragment's layout is attached.
		listStore = (ListView) getActivity().findViewById(R.id.listStore);

		txt_number = (EditText) getActivity().findViewById(R.id.editText_number);

		txt_storename = (EditText) getActivity().findViewById(R.id.editText_store_name);

		// ################################################ Get all
		// ExOrder
		// ################################################

		giveList.clear();

		String startDate = edtFromDate.getText().toString();
		String stopDate = edtToDate.getText().toString();

		// Each date must be in dd/MM/yyyy form; text without three slash-separated parts makes the
		// index access below throw.
		String[] partsFrom = startDate.split("/");
		String[] partsTo = stopDate.split("/");

		// Reorders into a timestamp: dd/MM/yyyy becomes yyyy-MM-dd 00:00:00 for the start and
		// yyyy-MM-dd 23:59:59 for the end, so the whole last day is included.
		startDate = partsFrom[2] + "-" + partsFrom[1] + "-" + partsFrom[0] + " 00:00:00";

		stopDate = partsTo[2] + "-" + partsTo[1] + "-" + partsTo[0] + " 23:59:59";

		String keyword_number = txt_number.getText().toString();
		String keyword_name = txt_storename.getText().toString();

		// This first query filters by name only. When both keywords are filled, no branch below
		// queries again, so the list keeps these name-filtered rows while the toast is shown.
		giveList.addAll(sqLiteDatabaseHandler.changeAllExOrderBetweenDate(userDetails.get("SALECODE"), startDate, stopDate, "", keyword_name));

		// One search mode is chosen. Both keywords empty returns every order in the range, a
		// number alone filters by number, and a name alone filters by name.
		if (keyword_number.length() > 0 && keyword_name.length() > 0) {
			Toast.makeText(getActivity(), "'เลขที่' หรือ 'ชื่อร้านค้า' กรุณาค้นหาอย่างใดอย่างหนึ่ง", Toast.LENGTH_SHORT).show();
		} else if (keyword_number.length() == 0 && keyword_name.length() == 0) {
			// return all
			giveList.clear();
			giveList.addAll(sqLiteDatabaseHandler.changeAllExOrderBetweenDate(userDetails.get("SALECODE"), startDate, stopDate, "", ""));
		} else if (keyword_number.length() > 0) {
			// search key for number
			giveList.clear();
			giveList.addAll(sqLiteDatabaseHandler.changeAllExOrderBetweenDate(userDetails.get("SALECODE"), startDate, stopDate, keyword_number, ""));
		} else if (keyword_name.length() > 0) {
			// search key for name
			giveList.clear();
			giveList.addAll(sqLiteDatabaseHandler.changeAllExOrderBetweenDate(userDetails.get("SALECODE"), startDate, stopDate, "", keyword_name));
		}

		// A new adapter is built on every search, reading giveList directly.
		listStore.setAdapter(new GiveProductStoreAdapter(getActivity().getApplicationContext(), R.layout.give_product_store_row, giveList));

		listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Target screen for the Bundle built below.
				ChangeProductDetail cpd = new ChangeProductDetail();

				// The shared lists still hold the previous tap's data; clearing first keeps lines
				// from two orders from being mixed.
				clearArrayList();

				// Get the received and the changed products of the selected order

				getOrderList.addAll(sqLiteDatabaseHandler.ExDetailJoinProductGet(giveList.get(position).getExNO()));

				// Copies each get line field by field into the parallel lists, keeping index
				// order.
				for (int i = 0; i <= getOrderList.size() - 1; i++) {
					productGetIDList.add(getOrderList.get(i).getItemCodeID());
					productGetNameList.add(getOrderList.get(i).getProductName());
					productGetAmountList.add(getOrderList.get(i).getQty());
					productGetRealAmountList.add(getOrderList.get(i).getRealQty());
					productGetUnitList.add(getOrderList.get(i).getUnit());
					productGetUnitCodeList.add(getOrderList.get(i).getUnitCode());
					productGetStatusList.add(getOrderList.get(i).getProduct_Status());
					productGetLOTList.add(getOrderList.get(i).getLot());

					// Price and Unitname hold slash-separated values in matching order. The price
					// at the index whose unit name equals the line's unit is multiplied by
					// RealQty. Example: Price "10/120", Unitname "PCS/BOX", unit "BOX" and RealQty
					// "2" give 120 * 2, stored as "240.0". No matching unit adds no price, and a
					// non-numeric part throws NumberFormatException.
					String[] parts1 = getOrderList.get(i).getPrice().split("/");
					String[] parts2 = getOrderList.get(i).getUnitname().split("/");
					for (int j = 0; j <= parts2.length - 1; j++) {
						if (parts2[j].equals(getOrderList.get(i).getUnit())) {
							productGetPriceList.add(String.valueOf(Double.parseDouble(parts1[j]) * Double.parseDouble(getOrderList.get(i).getRealQty())));

							Log.e("echo", "GET\n" + Double.parseDouble(parts1[j]) + " * " + Double.parseDouble(getOrderList.get(i).getRealQty()));
						}
					}

				}

				changeOrderList.addAll(sqLiteDatabaseHandler.ExDetailJoinProductChange(giveList.get(position).getExNO()));

				for (int i = 0; i <= changeOrderList.size() - 1; i++) {
					productChangeIDList.add(changeOrderList.get(i).getItemCodeID());
					productChangeNameList.add(changeOrderList.get(i).getProductName());
					productChangeAmountList.add(changeOrderList.get(i).getQty());
					productChangeRealAmountList.add(changeOrderList.get(i).getRealQty());
					productChangeUnitList.add(changeOrderList.get(i).getUnit());
					productChangeUnitCodeList.add(changeOrderList.get(i).getUnitCode());
					productChangeStatusList.add(changeOrderList.get(i).getProduct_Status());
					productChangeLOTList.add(changeOrderList.get(i).getLot());

					// Same unit lookup for change lines, but the multiplier here is Qty, not
					// RealQty.
					String[] parts1 = changeOrderList.get(i).getPrice().split("/");
					String[] parts2 = changeOrderList.get(i).getUnitname().split("/");
					for (int j = 0; j <= parts2.length - 1; j++) {
						if (parts2[j].equals(changeOrderList.get(i).getUnit())) {
							productChangePriceList.add(String.valueOf(Double.parseDouble(parts1[j]) * Double.parseDouble(changeOrderList.get(i).getQty())));

							Log.e("echo", "CHANGE\n" + Double.parseDouble(parts1[j]) + " * " + Double.parseDouble(changeOrderList.get(i).getQty()));
						}
					}
				}

				// Must run after both price lists are filled, since it sums them into
				// sentTotalGetPrice and sentTotalChangePrice.
				genereteTotalPrice();

				Bundle b = new Bundle();

				// billPointer is 1 for every order opened from this list.
				b.putInt("billPointer", 1);

				b.putString("getCN_NO", giveList.get(position).getCN_NO());
				b.putString("getEx_NO", giveList.get(position).getExNO());
				b.putString("getEx_Date", giveList.get(position).getExDate());
				b.putString("selectType", giveList.get(position).getGiveType());
				b.putString("txtComment", giveList.get(position).getRemark());
				b.putString("storeID", giveList.get(position).getStoreID());
				b.putString("storeName", giveList.get(position).getStoreName());
				b.putString("storeTel", giveList.get(position).getStoreTel());
				b.putString("storeAddress", giveList.get(position).getStoreAddress());
				// The difference is taken from the order row as stored, not recomputed from the
				// two totals computed here.
				b.putString("difference", giveList.get(position).getPriceDifference());

				b.putString("getProductTotalPrice", sentTotalGetPrice);
				b.putString("changeProductTotalPrice", sentTotalChangePrice);

				b.putStringArrayList("getProductID", productGetIDList);
				b.putStringArrayList("getProductName", productGetNameList);
				b.putStringArrayList("getProductAmount", productGetAmountList);
				b.putStringArrayList("getProductRealAmount", productGetRealAmountList);
				b.putStringArrayList("getProductUnit", productGetUnitList);
				b.putStringArrayList("getProductUnitCode", productGetUnitCodeList);
				b.putStringArrayList("getProductStatus", productGetStatusList);
				b.putStringArrayList("getProductLOT", productGetLOTList);
				b.putStringArrayList("getProductPrice", productGetPriceList); // get

				b.putStringArrayList("changeProductID", productChangeIDList);
				b.putStringArrayList("changeProductName", productChangeNameList);
				b.putStringArrayList("changeProductAmount", productChangeAmountList);
				b.putStringArrayList("changeProductRealAmount", productChangeRealAmountList);
				b.putStringArrayList("changeProductUnit", productChangeUnitList);
				b.putStringArrayList("changeProductUnitCode", productChangeUnitCodeList);
				b.putStringArrayList("changeProductStatus", productChangeStatusList);
				b.putStringArrayList("changeProductLOT", productChangeLOTList);
				b.putStringArrayList("changeProductPrice", productChangePriceList); // change

				cpd.setArguments(b);

				// Replaces the content of frame_container and adds to the back stack, so Back
				// returns to this search screen.
				getFragmentManager().beginTransaction().replace(R.id.frame_container, cpd).addToBackStack(null).commit();

			}
		});

	}

	/**
	 * Sums each price list as doubles, rounds each sum to four places with HALF_UP through
	 * BigDecimal, then formats it to two decimals. Example: prices 240.0 and 35.5 sum to 275.5,
	 * which becomes 275.5000 and then "275.50". An empty list gives "0.00", and an unparsable
	 * entry throws NumberFormatException.
	 */
	private void genereteTotalPrice() {
		double totalGetPrice = 0.0;
		for (int i = 0; i <= productGetPriceList.size() - 1; i++) {
			totalGetPrice += Double.parseDouble(productGetPriceList.get(i));
		}

		double totalChangePrice = 0.0;
		for (int i = 0; i <= productChangePriceList.size() - 1; i++) {
			totalChangePrice += Double.parseDouble(productChangePriceList.get(i));
		}

		// At least one integer digit, exactly two decimals, and no grouping separator.
		DecimalFormat formatter = new DecimalFormat("###0.00");

		BigDecimal total1 = new BigDecimal(totalGetPrice);
		// Dividing by one at scale 4 only rounds. new BigDecimal(double) keeps the double's exact
		// binary value, and this step trims it before formatting.
		total1 = total1.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

		BigDecimal total2 = new BigDecimal(totalChangePrice);
		total2 = total2.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

		sentTotalGetPrice = formatter.format(total1);
		sentTotalChangePrice = formatter.format(total2);

	}

	/**
	 * Empties both order lists and all eighteen parallel lists, so a new tap starts from nothing.
	 */
	private void clearArrayList() {
		getOrderList.clear();
		productGetIDList.clear();
		productGetNameList.clear();
		productGetAmountList.clear();
		productGetRealAmountList.clear();
		productGetUnitList.clear();
		productGetUnitCodeList.clear();
		productGetStatusList.clear();
		productGetLOTList.clear();
		productGetPriceList.clear(); // get

		changeOrderList.clear();
		productChangeIDList.clear();
		productChangeNameList.clear();
		productChangeAmountList.clear();
		productChangeRealAmountList.clear();
		productChangeUnitList.clear();
		productChangeUnitCodeList.clear();
		productChangeStatusList.clear();
		productChangeLOTList.clear();
		productChangePriceList.clear(); // change
	}

	@Override
	public void onClick(View v) {
		// Each date field and its image button open the same picker, so tapping either one works.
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
		case R.id.btnSearchList:
			searchDataToListStore();
			break;
		case R.id.btnAddList:
			addStore();
			break;
		}
	}

	/**
	 * A fresh dialog fragment is created on each tap, and both pickers use the same "datePicker"
	 * tag.
	 */
	private void showPickerFromDate() {
		DialogFragment pickerFromDate = new DatePickerFROMFragment();
		pickerFromDate.show(getFragmentManager(), "datePicker");

	}

	private void showPickerToDate() {
		DialogFragment pickerToDate = new DatePickerTOFragment();
		pickerToDate.show(getFragmentManager(), "datePicker");

	}

	/**
	 * Start-date dialog. It always opens on today rather than on the date already in the field,
	 * and writes its choice back through the static edtFromDate.
	 */
	@SuppressLint("SimpleDateFormat")
	public static class DatePickerFROMFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();

			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog d = new DatePickerDialog(getActivity(), this, year, month, day);
			d.setTitle("กรุณาเลือกวันที่");

			return d;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// DatePicker's month is zero-based like Calendar's, so it passes straight through. The
			// time of day stays the current time, which the format drops.
			Calendar cal = Calendar.getInstance();
			cal.set(year, month, day);
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String dateDisplayFormatDate = dateFormat.format(cal.getTime());
			edtFromDate.setText(dateDisplayFormatDate);
		}
	}

	/**
	 * Works like the start-date picker but writes into edtToDate.
	 */
	@SuppressLint("SimpleDateFormat")
	public static class DatePickerTOFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {

			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();

			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog d = new DatePickerDialog(getActivity(), this, year, month, day);
			d.setTitle("กรุณาเลือกวันที่");
			return d;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {

			Calendar cal = Calendar.getInstance();
			cal.set(year, month, day);
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			String dateDisplayFormatDate = dateFormat.format(cal.getTime());
			edtToDate.setText(dateDisplayFormatDate);
		}
	}

	/**
	 * Opens ChangeToStore in frame_container with an empty argument Bundle and adds it to the back
	 * stack.
	 */
	private void addStore() {
		ChangeToStore cos = new ChangeToStore();

		Bundle initData = new Bundle();

		getFragmentManager().beginTransaction().replace(R.id.frame_container, cos).addToBackStack(null).commit();

		cos.setArguments(initData);
	}

}
