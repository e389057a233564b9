/*
 * Builds a list of product lines and passes it on for saving. A dialog with four chained spinners
 * (type, brand, size, taste) narrows the products read through SQLiteDatabaseHandler. Tapping a
 * product opens a quantity dialog whose unit buttons pick the unit, price and conversion factor,
 * and saving merges the line into WithdrawsDetailList, which is redrawn as rows that can each be
 * deleted. The Next button needs a comment and at least one line, builds header records with
 * GenOrder and hands both lists to WD_Detail in a Bundle. The date field starts at today and can
 * be changed through a nested date picker.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.SelectProductAdapter;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.GenOrder;
import com.valvitro.fplus_pc.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * All screen state lives in fields shared by the anonymous listeners. The picked lines in
 * WithdrawsDetailList outlive each product dialog, while the spinner lists and adapters are
 * rebuilt every time the product dialog opens.
 */
public class WD_Main extends Fragment implements OnClickListener {
	/**
	 * These placeholders are the first entry of their spinner lists and are matched with equals(),
	 * so changing one changes which selections count as "nothing chosen". DEFAULE_DISABLE_STRING
	 * is the only entry of a disabled spinner.
	 */
	private static final String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
	private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
	private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
	private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
	private static final String DEFAULE_DISABLE_STRING = "-------------------";

	private Button btnSearchProduct, btnNext;
	private LinearLayout linearGetProduct;
	/**
	 * Static so the static nested DatePickerTOFragment can write the picked date into it without
	 * holding a reference to this fragment.
	 */
	private static EditText txtDate;
	private EditText txtComment;
	private Spinner spinDestination;

	private ImageButton btn_calender;

	/**
	 * customDialog holds the filter spinners and product list. subDialog is the quantity dialog
	 * opened from a product row, and it is replaced on every tap.
	 */
	private Dialog customDialog, subDialog;
	private ListView list_ChangeAndGet;

	private SQLiteDatabaseHandler sqlite;
	/**
	 * Opened in onCreateView with version 1 and the default locale. Product and unit lookups go
	 * through the sqlite handler instead.
	 */
	SQLiteDatabase db = null;

	/**
	 * These four are reset to null at the start of every getDataBySpinner call.
	 */
	private String catName = null;// ชื่อหมวดหมู่สินค้า
	private String brandName = null;
	private String itemWeight = null;// น้ำหนัก
	private String flavorName = null;// รสชาติ
	private Activity activity;
	private Context applicationContext;
	private String SaleCode;
	private String SaleStock;
	private String SaleArea;

	// creating session manager object
	private SessionManager sessionManager;

	/**
	 * Header records built by GenOrder when Next is pressed. The list is cleared and refilled on
	 * each press, then put into the Bundle for WD_Detail.
	 */
	private ArrayList<Withdraws> WithdrawsList = new ArrayList<Withdraws>();
	/**
	 * Picked lines. The save handler merges a new quantity into an entry with the same item code
	 * and unit code, so the list holds at most one entry per such pair. Rows in linearGetProduct
	 * are drawn from it by index.
	 */
	private ArrayList<Withdraws_Detail> WithdrawsDetailList = new ArrayList<Withdraws_Detail>();

	/**
	 * Hold the latest type, brand, size and taste that the spinner listeners recorded. They start
	 * at the matching placeholders.
	 */
	private String sub_productCatalogName = DEFAULE_TYPE_STRING;
	private String sub_brandName = DEFAULE_BRAND_STRING;
	private String sub_itemWeight = DEFAULE_SIZE_STRING;
	private String sub_flavorName = DEFAULE_TASTE_STRING;

	private Spinner spinnerShopDetailType;
	private Spinner spinnerShopDetailBrand;
	private Spinner spinnerShopDetailSize;
	private Spinner spinnerShopDetailTaste;

	private ArrayAdapter<String> spinnerShopDetailTypeAdapter;
	private ArrayAdapter<String> spinnerShopDetailBrandAdapter;
	private ArrayAdapter<String> spinnerShopDetailSizeAdapter;
	private ArrayAdapter<String> spinnerShopDetailTasteAdapter;

	/**
	 * The adapters keep these same list objects, so the listeners clear and refill them in place
	 * and then call notifyDataSetChanged. Assigning a new list here would leave an adapter showing
	 * the old data.
	 */
	private List<String> typeDataList;
	private List<String> brandDataList;
	private List<String> sizeDataList;
	private List<String> tasteDataList;

	/**
	 * Refilled by each spinner listener with the products that match the current choices. The
	 * listeners use only whether it is empty to decide between enabling the next spinner and
	 * showing a toast.
	 */
	private List<Product> availableProductList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates the layout, opens the database, reads session values, wires the buttons and
		// fills the destination spinner. It also sets the date field to today.
		View rootView = inflater.inflate(R.layout.wd_main, container, false);

		// load SQLite
		db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// activity and applicationContext are kept for the listeners. Adapters, toasts and the
		// sqlite handler use the application context.
		activity = this.getActivity();
		applicationContext = activity.getApplicationContext();
		sqlite = new SQLiteDatabaseHandler(applicationContext);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// Setup session manager
		sessionManager = SessionManager.getInstance(applicationContext);
		// Sale code, stock and area come from the SessionManager singleton for the current
		// application context.
		SaleCode = sessionManager.getInstance(applicationContext).getSALECODE();
		SaleStock = sessionManager.getInstance(applicationContext).getSALE_STOCK();
		SaleArea = sessionManager.getInstance(applicationContext).getSALE_AREA();

		txtDate = (EditText) rootView.findViewById(R.id.txtDate);
		txtComment = (EditText) rootView.findViewById(R.id.txtComment);
		spinDestination = (Spinner) rootView.findViewById(R.id.spinDestination);
		btnSearchProduct = (Button) rootView.findViewById(R.id.btnSearchProduct);
		btnNext = (Button) rootView.findViewById(R.id.btnNext);

		linearGetProduct = (LinearLayout) rootView.findViewById(R.id.linearGetProduct);

		btn_calender = (ImageButton) rootView.findViewById(R.id.btn_calender);

		// Set Date format now!
		Calendar c = Calendar.getInstance();
		// Two-digit day and month and a four-digit year, separated by slashes.
		// DatePickerTOFragment writes dates in the same pattern.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = df.format(c.getTime());
		txtDate.setText(formattedDate);
		// The date field and the calendar button both go to this fragment's onClick, which opens
		// the date picker.
		txtDate.setOnClickListener(this);
		btn_calender.setOnClickListener(this);

		linearGetProduct.setClickable(true);

		// A new product dialog is built on every press. Its spinners, lists and adapters are
		// therefore created fresh, while WithdrawsDetailList keeps earlier picks.
		btnSearchProduct.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog's content view must be set before setUpSpinnerNew runs, because that
				// method looks up the spinners with customDialog.findViewById.
				customDialog = new Dialog(getActivity());

				customDialog.setContentView(R.layout.select_product);

				customDialog.setTitle("เลือกสินค้า");

				list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);

				// Called before show() so the spinners already have adapters and listeners when
				// the dialog appears.
				setUpSpinnerNew();
				customDialog.show();

			}
		});

		// Create new Fragment to Show All data before save
		btnNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both checks run before any record is built: an empty comment or an empty line
				// list shows a short toast and returns.
				if (txtComment.length() == 0) {
					Toast.makeText(getActivity(), "กรุณากรอกหมายเหตุ", Toast.LENGTH_SHORT).show();
					return;
				}

				if (WithdrawsDetailList.size() == 0) {
					Toast.makeText(getActivity(), "กรุณาเลือกสินค้า", Toast.LENGTH_SHORT).show();
					return;
				}

				// Create WD
				GenOrder genOrder = new GenOrder(getActivity());

				// WithdrawsList is a field, so what an earlier press built is cleared before the
				// header records built by GenOrder are added.
				WithdrawsList.clear();
				// GenOrder receives the lines, the destination spinner's selected text, the date
				// text and the comment, and returns the header records.
				WithdrawsList.addAll(genOrder.getWithdraws(WithdrawsDetailList,
						spinDestination.getSelectedItem().toString(), txtDate.getText().toString(),
						txtComment.getText().toString()));

				// WD_Detail gets "Save" set to true, "pointer" set to "main", and both lists as
				// Serializable extras.
				WD_Detail saveFragment = new WD_Detail();

				Bundle args = new Bundle();
				args.putBoolean("Save", true);
				args.putString("pointer", "main");
				args.putSerializable("WithdrawsList", WithdrawsList);
				args.putSerializable("WithdrawsDetailList", WithdrawsDetailList);
				saveFragment.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				// Replacing frame_container and adding to the back stack lets Back return to this
				// screen.
				fragmentTransaction.replace(R.id.frame_container, saveFragment).addToBackStack(null).commit();

			}
		});

		// Filled after the views and listeners are wired.
		setSpinnerDestination();
		return rootView;
	}

	/**
	 * Fills the destination spinner with the descriptions returned by getWithdrawsDestinationDesc,
	 * in the order returned.
	 */
	private void setSpinnerDestination() {

		List<String> deltinationList = new ArrayList<String>();
		deltinationList.clear();
		// The list was just created, so the clear() before this has nothing to remove.
		deltinationList.addAll(sqlite.getWithdrawsDestinationDesc());
		ArrayAdapter<String> destinationAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item,
				deltinationList);
		spinDestination.setAdapter(destinationAdapter);
	}

	/**
	 * Removes every row and inflates one give_to_store_row per entry in WithdrawsDetailList, so
	 * the rows always match the list after any add, merge or delete.
	 */
	private void showDataIntoLinear() {
		linearGetProduct.removeAllViews();

		// Row i shows entry i, and its delete button keeps that index.
		for (int i = 0; i <= WithdrawsDetailList.size() - 1; i++) {
			LayoutInflater inflater = (LayoutInflater) activity.getBaseContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View addView = inflater.inflate(R.layout.give_to_store_row, null);
			TextView productGiveID = (TextView) addView.findViewById(R.id.productGiveID);
			TextView productGiveName = (TextView) addView.findViewById(R.id.productGiveName);
			TextView productGiveAmount = (TextView) addView.findViewById(R.id.productGiveAmount);
			Button btnDelete = (Button) addView.findViewById(R.id.give_del);

			// set data
			productGiveID.setText(WithdrawsDetailList.get(i).getItemCodeID());
			// The product name and unit name are looked up again for every row from the item code
			// and unit code stored in the line.
			productGiveName
					.setText(sqlite.getProductName(WithdrawsDetailList.get(i).getItemCodeID()));
			// The amount cell shows Real_QTY, the quantity in the chosen unit, with the unit name
			// on a second line.
			productGiveAmount.setText(WithdrawsDetailList.get(i).getReal_QTY() + "\n"
					+ sqlite.getUnitName(WithdrawsDetailList.get(i).getUnitCode()));
			linearGetProduct.addView(addView);

			// Copied into a final local so the listener can use it. The index stays valid because
			// every delete rebuilds all rows.
			final int currentPosition = i;

			btnDelete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AlertDialog.Builder alertMessage = new AlertDialog.Builder(
							WD_Main.this.getActivity());
					alertMessage.setMessage("ต้องการลบรายการสินค้าหรือไม่?");
					alertMessage.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Runs only after the positive button is pressed. The negative button
							// just closes the dialog.
							DelInGiveLinear(currentPosition);

						}
					});
					alertMessage.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}

					});
					AlertDialog dialog = alertMessage.create();
					dialog.show();
				}
			});

		}

		double fDelivery = 0.0;
		double amount = fDelivery * 1 / 1;

		DecimalFormat formatter = new DecimalFormat("#,##0.00");
		BigDecimal bDelivery = new BigDecimal(amount);
		bDelivery = bDelivery.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Removes by index and then redraws. After the redraw, each delete button holds the new index
	 * of its row.
	 */
	private void DelInGiveLinear(int currentPosition) {
		WithdrawsDetailList.remove(currentPosition);
		showDataIntoLinear();
	}

	/**
	 * Set up filter to spinners
	 */
	private void setUpSpinnerNew() {

		/**************** Prepare set Array data into Spinners */
		spinnerShopDetailType = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
		// The spinners belong to customDialog's content view, which must already be set.
		spinnerShopDetailBrand = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
		spinnerShopDetailSize = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
		spinnerShopDetailTaste = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);

		// Only the type list starts with data. Brand, size and taste start with just the disabled
		// placeholder.
		typeDataList = getTypeDataList();
		brandDataList = getBrandDataList();
		sizeDataList = geSizeDataList();
		tasteDataList = getTasteDataList();
		// A new list for each dialog. The listeners below clear and refill it.
		availableProductList = new ArrayList<Product>();

		// Each adapter wraps the field list assigned just above, which the listeners change in
		// place.
		spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, typeDataList);
		spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

		spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, brandDataList);
		spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

		spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, sizeDataList);
		spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

		spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext,
				R.layout.spinner_item, tasteDataList);
		spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

		// Set Item select to all Spinners
		spinnerShopDetailType.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Handles a type pick. A real type loads its brands and resets size and taste to
			// disabled. The placeholder disables all three lower spinners.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// ***** setOnItemSelectedListener ********************** //
				String currentSelectedType = spinnerShopDetailType.getSelectedItem().toString();
				// Select other than DEFAULE_TYPE_STRING
				if (!currentSelectedType.equals(DEFAULE_TYPE_STRING)) {
					// Get data from product selected
					availableProductList.clear();
					// "-" is passed for brand, size and taste because only the type is chosen at
					// this point. This call decides only whether the type has any product.
					availableProductList.addAll(sqlite.getAllProductForSpinner(currentSelectedType,
							"-", "-", "-"));
					// 4. Check if product selected is not null,do next else set DEFAULE_STRING
					// to spinner brand
					if (availableProductList.size() != 0) {
						// Check if brand selected is not null,do next else set DEFAULE_STRING
						// to spinner size
						List<String> brand = new ArrayList<String>();
						// Brands for the type. If there are none, the brand spinner stays disabled
						// instead of offering an empty choice.
						brand.addAll(sqlite.getBrandProductForSpin(currentSelectedType));
						if (brand.size() != 0) {
							// The brand list gets the placeholder first and then the brands, and
							// is set back to position 0. This forces a fresh brand choice after
							// the type changes.
							brandDataList.clear();
							brandDataList.add(DEFAULE_BRAND_STRING);
							brandDataList.addAll(brand);
							spinnerShopDetailBrand.setEnabled(true);
							spinnerShopDetailBrand.setSelection(0);
							spinnerShopDetailBrandAdapter.notifyDataSetChanged();

							// Size and taste always go back to the disabled placeholder when the
							// type changes, since they depend on the brand.
							sizeDataList.clear();
							sizeDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailSize.setEnabled(false);
							spinnerShopDetailSize.setSelection(0);
							spinnerShopDetailSizeAdapter.notifyDataSetChanged();

							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						} else {
							// The type has products but no brands, so all three lower spinners are
							// disabled.
							brandDataList.clear();
							brandDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailBrand.setEnabled(false);
							spinnerShopDetailBrand.setSelection(0);
							spinnerShopDetailBrandAdapter.notifyDataSetChanged();

							sizeDataList.clear();
							sizeDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailSize.setEnabled(false);
							spinnerShopDetailSize.setSelection(0);
							spinnerShopDetailSizeAdapter.notifyDataSetChanged();

							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						}
						// Recorded only when the type has products. getDataBySpinner then lists
						// the products for the current spinner texts.
						sub_productCatalogName = currentSelectedType;
						getDataBySpinner();
					} else {
						// No products for the type: a long toast, all lower spinners disabled, and
						// the product list refreshed.
						Toast.makeText(applicationContext,
								"ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG)
								.show();
						brandDataList.clear();
						brandDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailBrand.setEnabled(false);
						spinnerShopDetailBrand.setSelection(0);
						spinnerShopDetailBrandAdapter.notifyDataSetChanged();

						sizeDataList.clear();
						sizeDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailSize.setEnabled(false);
						spinnerShopDetailSize.setSelection(0);
						spinnerShopDetailSizeAdapter.notifyDataSetChanged();

						tasteDataList.clear();
						tasteDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailTaste.setEnabled(false);
						spinnerShopDetailTaste.setSelection(0);
						spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						getDataBySpinner();
					}

				}
				// Get DEFAULE_TYPE_STRING event from spinner
				else {
					// The type placeholder clears the product results and disables the lower
					// spinners. It does not call setSelection or getDataBySpinner, so the product
					// list keeps its last contents.
					availableProductList.clear();
					brandDataList.clear();
					brandDataList.add(DEFAULE_DISABLE_STRING);
					spinnerShopDetailBrand.setEnabled(false);
					spinnerShopDetailBrandAdapter.notifyDataSetChanged();

					sizeDataList.clear();
					sizeDataList.add(DEFAULE_DISABLE_STRING);
					spinnerShopDetailSize.setEnabled(false);
					spinnerShopDetailSizeAdapter.notifyDataSetChanged();

					tasteDataList.clear();
					tasteDataList.add(DEFAULE_DISABLE_STRING);
					spinnerShopDetailTaste.setEnabled(false);
					spinnerShopDetailTasteAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Set Item select to Brand Spinner
		spinnerShopDetailBrand.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Brand pick handler. The type is read from its spinner on every call because the
				// type listener may have just rebuilt the lists.
				String currentSelectedType = spinnerShopDetailType.getSelectedItem().toString();
				String currentSelectedBrand = spinnerShopDetailBrand.getSelectedItem().toString();
				// Disabled placeholder: nothing to do
				if (currentSelectedBrand.equals(DEFAULE_DISABLE_STRING)) {
					// Returns early on the disabled placeholder. A brand spinner that was just
					// reset to that entry therefore triggers no queries or resets.
					return;
				}

				// Event is "--- SELECT BRAND ---"
				if (currentSelectedBrand.equals(DEFAULE_BRAND_STRING)) {
					// Get data from product selected
					availableProductList.clear();
					// The brand placeholder rebuilds the brand spinner from the type alone, the
					// same way the type listener does.
					availableProductList.addAll(sqlite.getAllProductForSpinner(currentSelectedType,
							"-", "-", "-"));
					// 4. Check if product selected is not null,do next else set DEFAULE_STRING
					// to spinner brand
					if (availableProductList.size() != 0) {
						// Check if brand selected is not null,do next else set DEFAULE_STRING
						// to spinner size
						List<String> brand = new ArrayList<String>();
						brand.addAll(sqlite.getBrandProductForSpin(currentSelectedType));
						if (brand.size() != 0) {
							brandDataList.clear();
							brandDataList.add(DEFAULE_BRAND_STRING);
							brandDataList.addAll(brand);
							spinnerShopDetailBrand.setEnabled(true);
							spinnerShopDetailBrand.setSelection(0);
							spinnerShopDetailBrandAdapter.notifyDataSetChanged();

							sizeDataList.clear();
							sizeDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailSize.setEnabled(false);
							spinnerShopDetailSize.setSelection(0);
							spinnerShopDetailSizeAdapter.notifyDataSetChanged();

							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						} else {
							brandDataList.clear();
							brandDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailBrand.setEnabled(false);
							spinnerShopDetailBrand.setSelection(0);
							spinnerShopDetailBrandAdapter.notifyDataSetChanged();

							sizeDataList.clear();
							sizeDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailSize.setEnabled(false);
							spinnerShopDetailSize.setSelection(0);
							spinnerShopDetailSizeAdapter.notifyDataSetChanged();

							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						}
						// Here sub_brandName receives the placeholder text itself.
						sub_productCatalogName = currentSelectedType;
						sub_brandName = currentSelectedBrand;
						getDataBySpinner();
					} else {
						Toast.makeText(applicationContext,
								"ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG)
								.show();
						brandDataList.clear();
						brandDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailBrand.setEnabled(false);
						spinnerShopDetailBrand.setSelection(0);
						spinnerShopDetailBrandAdapter.notifyDataSetChanged();

						sizeDataList.clear();
						sizeDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailSize.setEnabled(false);
						spinnerShopDetailSize.setSelection(0);
						spinnerShopDetailSizeAdapter.notifyDataSetChanged();

						tasteDataList.clear();
						tasteDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailTaste.setEnabled(false);
						spinnerShopDetailTaste.setSelection(0);
						spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						getDataBySpinner();
					}
				}

				// //Select other than "--SELECT BRAND--",
				// "----------------" event
				else {
					// A real brand filters products by type and brand, with "-" for size and
					// taste.
					availableProductList.clear();
					availableProductList.addAll(sqlite
							.getAllProductForSpinner(currentSelectedType, currentSelectedBrand,
									"-", "-"));
					// 4. Check if product selected is not null,do next else disable Size, Taste
					if (availableProductList.size() != 0) {
						// Check if size selected is not null,do next else set
						// DEFAULE_STRING to
						// spinner size
						List<String> size = new ArrayList<String>();
						// Sizes for this type and brand. If there are any, the size spinner gets
						// the placeholder and the sizes, and taste goes back to disabled.
						size.addAll(sqlite.getSizeProductForSpin(currentSelectedType,
								currentSelectedBrand));
						if (size.size() != 0) {
							sizeDataList.clear();
							sizeDataList.add(DEFAULE_SIZE_STRING);
							sizeDataList.addAll(size);
							spinnerShopDetailSize.setEnabled(true);
							spinnerShopDetailSize.setSelection(0);
							spinnerShopDetailSizeAdapter.notifyDataSetChanged();

							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();

						} else {
							// No sizes: only taste is reset, and the size list keeps whatever it
							// held before.
							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						}
						// Recorded only when the brand has products. Size and flavor records are
						// left unchanged here.
						sub_productCatalogName = currentSelectedType;
						sub_brandName = currentSelectedBrand;

						getDataBySpinner();
					} else {
						Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก",
								Toast.LENGTH_LONG).show();
						// The brand has no products: toast, both lower spinners disabled, and the
						// product list refreshed with the current texts.
						availableProductList.clear();
						sizeDataList.clear();
						sizeDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailSize.setEnabled(false);
						spinnerShopDetailSize.setSelection(0);
						spinnerShopDetailSizeAdapter.notifyDataSetChanged();

						tasteDataList.clear();
						tasteDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailTaste.setEnabled(false);
						spinnerShopDetailTaste.setSelection(0);
						spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						getDataBySpinner();
					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Set Item select to Size Spinner
		spinnerShopDetailSize.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Size pick handler. It reads all three upper spinners so queries use the texts on
				// screen now.
				String currentSelectedType = spinnerShopDetailType.getSelectedItem().toString();
				String currentSelectedBrand = spinnerShopDetailBrand.getSelectedItem().toString();
				String currentSelectedSize = spinnerShopDetailSize.getSelectedItem().toString();
				// Disabled placeholder: nothing to do
				if (currentSelectedSize.equals(DEFAULE_DISABLE_STRING)) {
					// A size spinner reset to the disabled placeholder starts no work, which stops
					// the chain of resets there.
					return;
				}

				// Event is "--- SELECT SIZE ---"
				if (currentSelectedSize.equals(DEFAULE_SIZE_STRING)) {

					// The size placeholder reloads the size list from type and brand and resets
					// taste, like a brand pick.
					availableProductList.clear();
					availableProductList.addAll(sqlite.getAllProductForSpinner(
							currentSelectedType, currentSelectedBrand, "-", "-"));
					// 4. Check if product selected is not null,do next else set DEFAULE_STRING
					// to spinner size
					if (availableProductList.size() != 0) {
						// Check if size list is not empty,do next else set DEFAULE_STRING
						// to spinner taste
						List<String> size = new ArrayList<String>();
						size.addAll(sqlite.getSizeProductForSpin(currentSelectedType,
								currentSelectedBrand));
						if (size.size() != 0) {
							sizeDataList.clear();
							sizeDataList.add(DEFAULE_SIZE_STRING);
							sizeDataList.addAll(size);
							spinnerShopDetailSize.setEnabled(true);
							spinnerShopDetailSize.setSelection(0);
							spinnerShopDetailSizeAdapter.notifyDataSetChanged();

							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						} else {
							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						}
						// With the placeholder selected, sub_itemWeight receives the placeholder
						// text.
						sub_productCatalogName = currentSelectedType;
						sub_brandName = currentSelectedBrand;
						sub_itemWeight = currentSelectedSize;
						getDataBySpinner();
					} else {
						Toast.makeText(applicationContext,
								"ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG)
								.show();
						availableProductList.clear();
						sizeDataList.clear();
						sizeDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailSize.setEnabled(false);
						spinnerShopDetailSize.setSelection(0);
						spinnerShopDetailSizeAdapter.notifyDataSetChanged();

						tasteDataList.clear();
						tasteDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailTaste.setEnabled(false);
						spinnerShopDetailTaste.setSelection(0);
						spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						getDataBySpinner();
					}

				}

				// //Select other than "---SELECT SIZE---"
				else {
					// A real size filters by type, brand and size, with "-" for taste.
					availableProductList.clear();
					availableProductList.addAll(sqlite.getAllProductForSpinner(
							currentSelectedType, currentSelectedBrand, currentSelectedSize, "-"));
					// 4. Check if product selected is not null,do next else disable Taste
					if (availableProductList.size() != 0) {
						// Check if size selected is not null,do next else
						// disable spinner taste
						List<String> taste = new ArrayList<String>();
						// Tastes for the three choices. Taste is enabled only when this list is
						// not empty.
						taste.addAll(sqlite.getTasteProductForSpin(currentSelectedType,
								currentSelectedBrand, currentSelectedSize));
						if (taste.size() != 0) {
							tasteDataList.clear();
							tasteDataList.add(DEFAULE_TASTE_STRING);
							tasteDataList.addAll(taste);
							spinnerShopDetailTaste.setEnabled(true);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						} else {
							// No tastes for this size, so the taste spinner shows only the
							// disabled entry.
							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						}
						sub_productCatalogName = currentSelectedType;
						sub_brandName = currentSelectedBrand;
						sub_itemWeight = currentSelectedSize;
						getDataBySpinner();
					} else {
						Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก",
								Toast.LENGTH_LONG).show();
						// No product matches the size: toast, taste disabled, and the list
						// refreshed.
						availableProductList.clear();
						tasteDataList.clear();
						tasteDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailTaste.setEnabled(false);
						spinnerShopDetailTaste.setSelection(0);
						spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						getDataBySpinner();
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Set Item select to Taste Spinner
		spinnerShopDetailTaste.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Taste pick handler. It reads all four spinners.
				String currentSelectedType = spinnerShopDetailType.getSelectedItem().toString();
				String currentSelectedBrand = spinnerShopDetailBrand.getSelectedItem().toString();
				String currentSelectedSize = spinnerShopDetailSize.getSelectedItem().toString();
				String currentSelectedTaste = spinnerShopDetailTaste.getSelectedItem().toString();

				// Disabled placeholder: nothing to do
				if (currentSelectedTaste.equals(DEFAULE_DISABLE_STRING)) {
					// The disabled taste entry is ignored, so resetting taste in the handlers
					// above starts no query here.
					return;
				}

				// Event is "--- SELECT TASTE---"
				if (currentSelectedTaste.equals(DEFAULE_TASTE_STRING)) {

					// The taste placeholder reloads the taste list from type, brand and size.
					availableProductList.clear();
					availableProductList.addAll(sqlite.getAllProductForSpinner(
							currentSelectedType, currentSelectedBrand, currentSelectedSize, "-"));
					// 4. Check if product selected is not null,do next else disable Taste
					if (availableProductList.size() != 0) {
						// Check if taste list is not empty,do next else set DEFAULE_STRING
						// to spinner taste
						List<String> taste = new ArrayList<String>();
						taste.addAll(sqlite.getTasteProductForSpin(currentSelectedType,
								currentSelectedBrand, currentSelectedSize));
						if (taste.size() != 0) {
							tasteDataList.clear();
							tasteDataList.add(DEFAULE_TASTE_STRING);
							tasteDataList.addAll(taste);
							spinnerShopDetailTaste.setEnabled(true);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						} else {
							tasteDataList.clear();
							tasteDataList.add(DEFAULE_DISABLE_STRING);
							spinnerShopDetailTaste.setEnabled(false);
							spinnerShopDetailTaste.setSelection(0);
							spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						}
						sub_productCatalogName = currentSelectedType;
						sub_brandName = currentSelectedBrand;
						sub_itemWeight = currentSelectedSize;
						sub_flavorName = currentSelectedTaste;
						getDataBySpinner();
					} else {
						Toast.makeText(applicationContext,
								"ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG)
								.show();
						availableProductList.clear();
						tasteDataList.clear();
						tasteDataList.add(DEFAULE_DISABLE_STRING);
						spinnerShopDetailTaste.setEnabled(false);
						spinnerShopDetailTaste.setSelection(0);
						spinnerShopDetailTasteAdapter.notifyDataSetChanged();
						getDataBySpinner();
					}

				}

				else {
					// A real taste filters on all four levels. Even when nothing matches, the
					// choices are still recorded and the list refreshed.
					availableProductList.clear();
					availableProductList.addAll(sqlite.getAllProductForSpinner(
							currentSelectedType, currentSelectedBrand, currentSelectedSize,
							currentSelectedTaste));
					// No match only shows a toast. The spinners keep their current choices.
					if (availableProductList.size() == 0) {
						Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก",
								Toast.LENGTH_LONG).show();
						availableProductList.clear();
						getDataBySpinner();
					}
					sub_productCatalogName = currentSelectedType;
					sub_brandName = currentSelectedBrand;
					sub_itemWeight = currentSelectedSize;
					sub_flavorName = currentSelectedTaste;
					getDataBySpinner();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Size and taste start disabled. They are enabled only after a brand or size with matching
		// data is picked.
		spinnerShopDetailSize.setEnabled(false);
		spinnerShopDetailTaste.setEnabled(false);
	}

	/**
	 * Get product types for the type spinner
	 * 
	 * @return default entry followed by the product types
	 */
	private List<String> getTypeDataList() {
		List<String> typeAddList = new ArrayList<String>();
		typeAddList.add(DEFAULE_TYPE_STRING);
		// Types come after the placeholder, so position 0 is always the "choose type" entry.
		typeAddList.addAll(sqlite.getTypeProductForSpin());
		return typeAddList;
	}

	/**
	 * Initial data for the brand spinner
	 * 
	 * @return list holding only the disabled entry
	 */
	private List<String> getBrandDataList() {

		// A single disabled entry, so the spinner shows a dash line until a type is picked.
		List<String> brandAddList = new ArrayList<String>();
		brandAddList.add(DEFAULE_DISABLE_STRING);
		return brandAddList;
	}

	/**
	 * Initial data for the size spinner
	 * 
	 * @return list holding only the disabled entry
	 */
	private List<String> geSizeDataList() {

		// Starts like the brand list: only the disabled entry.
		List<String> sizeAddList = new ArrayList<String>();
		sizeAddList.add(DEFAULE_DISABLE_STRING);
		return sizeAddList;
	}

	/**
	 * Initial data for the taste spinner
	 * 
	 * @return list holding only the disabled entry
	 */
	private List<String> getTasteDataList() {

		// Starts like the brand and size lists: only the disabled entry.
		List<String> tasteAddList = new ArrayList<String>();
		tasteAddList.add(DEFAULE_DISABLE_STRING);
		return tasteAddList;
	}

	/**
	 * Queries products for the four spinner texts, replaces the product list's adapter, and
	 * attaches the click handler that opens the quantity dialog. Each call builds a new
	 * productList, so clicks refer to the latest results.
	 */
	private void getDataBySpinner() {
		final List<Product> productList;
		productList = new ArrayList<Product>();

		// These are cleared on every call and not set again in this method.
		catName = null;
		brandName = null;
		itemWeight = null;
		flavorName = null;

		String selectedType;
		String selectedBrand;
		String selectedSize;
		String selectedTaste;

		// A placeholder or disabled entry on any spinner becomes "-", the same text the listeners
		// pass for a level not chosen. With a type chosen and everything below on placeholders,
		// the query receives (type, "-", "-", "-").
		if (spinnerShopDetailType.getSelectedItem().toString().equals(DEFAULE_TYPE_STRING)
				|| spinnerShopDetailType.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING)) {
			selectedType = "-";// ใส่เลขขีดในกรณีที่เลือกหมวดหมู่มา
		} else {
			selectedType = spinnerShopDetailType.getSelectedItem().toString();
		}
		if (spinnerShopDetailBrand.getSelectedItem().toString().equals(DEFAULE_BRAND_STRING)
				|| spinnerShopDetailBrand.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING)) {
			selectedBrand = "-";// ใส่เลขขีดในกรณีที่เลือกหมวดหมู่มา
		} else
			selectedBrand = spinnerShopDetailBrand.getSelectedItem().toString();

		if (spinnerShopDetailSize.getSelectedItem().toString().equals(DEFAULE_SIZE_STRING)
				|| spinnerShopDetailSize.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING)) {
			selectedSize = "-";// ใส่เลขขีดในกรณีที่เลือกหมวดหมู่มา
		} else
			selectedSize = spinnerShopDetailSize.getSelectedItem().toString();

		if (spinnerShopDetailTaste.getSelectedItem().toString().equals(DEFAULE_TASTE_STRING)
				|| spinnerShopDetailTaste.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING)) {
			selectedTaste = "-";// ใส่เลขขีดในกรณีที่เลือกหมวดหมู่มา
		} else
			selectedTaste = spinnerShopDetailTaste.getSelectedItem().toString();
		// Filled once per call. The click listener below holds this list, so a row position always
		// indexes these results.
		productList.addAll(sqlite.getAllProductForSpinner(selectedType, selectedBrand, selectedSize,
				selectedTaste));

		// A new adapter on each call, built with the application context and the header layout id.
		final SelectProductAdapter adapter = new SelectProductAdapter(getActivity()
				.getApplicationContext(), R.layout.select_product_header, productList);
		list_ChangeAndGet.setAdapter(adapter);

		// Re-set on every call and replacing the previous listener, so positions match the newest
		// productList.
		list_ChangeAndGet.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Each row tap builds a new quantity dialog, so unit buttons and listeners never
				// carry over from another product.
				subDialog = new Dialog(activity);
				subDialog.setContentView(R.layout.custom_dialog_selling);
				subDialog.setTitle("จำนวน");

				final TextView txtProductName = (TextView) subDialog
						.findViewById(R.id.txt_product_name);
				final TableRow row = (TableRow) subDialog.findViewById(R.id.tableRow1);
				final TextView txt_price_per_unit = (TextView) subDialog
						.findViewById(R.id.txt_price_per_unit);
				final TextView txtTotalPrice = (TextView) subDialog
						.findViewById(R.id.txt_total_price);

				EditText edtQtyView = (EditText) subDialog.findViewById(R.id.edt_qty);
				final EditText edt_qty = edtQtyView;

				Button btnSizeL = (Button) subDialog.findViewById(R.id.btnSizeL);
				final Button btnSizeM = (Button) subDialog.findViewById(R.id.btnSizeM);
				final Button btnSizeS = (Button) subDialog.findViewById(R.id.btnSizeS);
				final Button btnSave = (Button) subDialog.findViewById(R.id.savebtn);

				// tableRow1 is made invisible and given zero height, so it takes no space.
				row.setVisibility(View.INVISIBLE);
				row.getLayoutParams().height = 0;

				// Units, unit codes and prices are "/"-separated; the first one is selected initially
				String[] cutUnitName = productList.get(position).getProductUnitName().split("/");
				// Unit name, unit code and price are each "/"-separated, and entries at the same
				// index belong together. Index 0 is current until a unit button changes it.
				final String[] currentUnitName = { cutUnitName[0] };

				// Unit codes are split the same way as the names. The current unit code is what
				// the save handler stores and matches on.
				String[] cutUnitCode = productList.get(position).getProductUnitCode().split("/");
				final String[] currentUnitCode = { cutUnitCode[0] };

				// Prices are split the same way as the names, and the current price feeds the
				// total.
				String[] cutPrice = productList.get(position).getSellPrice().split("/");
				final String[] currentPrice = { cutPrice[0] };

				// The pack size is split on "*". Index 0 is never used, and indexes 1 and 2 are
				// the multipliers for converting to the smallest unit.
				String[] cutCrossUnitQty = productList.get(position).getProductQSize()
						.split("\\*");
				// One-element arrays because the anonymous listeners must change these values, and
				// Java lets them capture only final locals.
				final int[] crossUnitQty = new int[1];
				crossUnitQty[0] = 1;

				// Holds the last quantity parsed from the text field. The unit buttons use it to
				// recompute the total.
				final int[] totalQTY = new int[1];
				totalQTY[0] = 0;
				// End Define value unit.
				for (int i = 0; i <= WithdrawsDetailList.size() - 1; i++) {
					if (WithdrawsDetailList.get(i).getItemCodeID()
							.equals(productList.get(position).getItemCodeID())) {
						Integer.parseInt(WithdrawsDetailList.get(i).getReal_QTY());
					}
				}

				// The starting factor matches the first unit button. "x*3*6" gives 3×6 = 18,
				// "x*12" gives 12, and any other shape gives 1.
				if (cutCrossUnitQty.length == 3) {// =3*6
					crossUnitQty[0] = Integer.parseInt(cutCrossUnitQty[1])
							* Integer.parseInt(cutCrossUnitQty[2]);
				} else if (cutCrossUnitQty.length == 2) {
					crossUnitQty[0] = Integer.parseInt(cutCrossUnitQty[1]);
				} else {
					crossUnitQty[0] = 1;
				}

				// Shows item code and name, and the price of the first unit.
				txtProductName.setText(productList.get(position).getItemCodeID() + "\n"
						+ productList.get(position).getProductName());
				txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / " + currentUnitName[0]);
				txtTotalPrice.setText("0.00");
				// Save stays disabled until the quantity field holds text. The TextWatcher below
				// enables it.
				btnSave.setEnabled(false);
				// The item code's first character decides which unit buttons stay enabled.
				final String itemCodeID = productList.get(position).getItemCodeID();

				// Three units: L, M and S show unit names 0, 1 and 2. Two units hide S. Any other
				// count shows only L.
				if (cutUnitName.length == 3) {
					btnSizeL.setText(cutUnitName[0]);
					btnSizeM.setText(cutUnitName[1]);
					btnSizeS.setText(cutUnitName[2]);

					// Selecting a unit highlights its button, switches unit name, code and price,
					// recomputes total = quantity × price, and sets the factor used when saving.
					OnClickListener listenerL = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnSizeL.setBackgroundResource(R.drawable.selector_btn);
							btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
							btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

							currentUnitName[0] = cutUnitName[0];
							currentUnitCode[0] = cutUnitCode[0];
							currentPrice[0] = cutPrice[0];

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(totalQTY[0]
									* Double.parseDouble(currentPrice[0]));
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							// The first of three units takes both multipliers. With "x*3*6" one
							// unit means 18 of the smallest.
							crossUnitQty[0] = Integer.parseInt(cutCrossUnitQty[1])
									* Integer.parseInt(cutCrossUnitQty[2]);
							txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / "
									+ currentUnitName[0]);
							txtTotalPrice.setText(formatter.format(bDelivery));
						}
					};
					btnSizeL.setOnClickListener(listenerL);

					OnClickListener listenerM = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
							btnSizeM.setBackgroundResource(R.drawable.selector_btn);
							btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

							currentUnitName[0] = cutUnitName[1];
							currentUnitCode[0] = cutUnitCode[1];
							currentPrice[0] = cutPrice[1];

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(totalQTY[0]
									* Double.parseDouble(currentPrice[0]));
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / "
									+ currentUnitName[0]);
							txtTotalPrice.setText(formatter.format(bDelivery));
							// The middle unit takes only the last multiplier: with "x*3*6", one
							// unit is 6 of the smallest.
							crossUnitQty[0] = Integer.parseInt(cutCrossUnitQty[2]);
						}
					};
					btnSizeM.setOnClickListener(listenerM);

					OnClickListener listenerS = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
							btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
							btnSizeS.setBackgroundResource(R.drawable.selector_btn);

							currentUnitName[0] = cutUnitName[2];
							currentUnitCode[0] = cutUnitCode[2];
							currentPrice[0] = cutPrice[2];

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(totalQTY[0]
									* Double.parseDouble(currentPrice[0]));
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / "
									+ currentUnitName[0]);
							txtTotalPrice.setText(formatter.format(bDelivery));
							// The third unit is the smallest, so its factor is 1.
							crossUnitQty[0] = 1;
						}
					};
					btnSizeS.setOnClickListener(listenerS);

					// Item codes starting with "1" leave only the first unit button enabled, and
					// codes starting with "6" leave only the smallest, which then becomes the
					// current unit.
					if (itemCodeID.startsWith("1")) {
						btnSizeM.setEnabled(false);
						btnSizeS.setEnabled(false);
					} else if (itemCodeID.startsWith("6")) {
						btnSizeL.setEnabled(false);
						btnSizeM.setEnabled(false);
						listenerS.onClick(btnSizeS);
					}

				} else if (cutUnitName.length == 2) {
					// Two units: the first uses multiplier 1 and the second counts as the
					// smallest.
					btnSizeL.setText(cutUnitName[0]);
					btnSizeM.setText(cutUnitName[1]);
					btnSizeS.setVisibility(View.INVISIBLE);

					OnClickListener listenerL = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnSizeL.setBackgroundResource(R.drawable.selector_btn);
							btnSizeM.setBackgroundResource(R.drawable.unselector_btn);

							currentUnitName[0] = cutUnitName[0];
							currentUnitCode[0] = cutUnitCode[0];
							currentPrice[0] = cutPrice[0];

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(totalQTY[0]
									* Double.parseDouble(currentPrice[0]));
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / "
									+ currentUnitName[0]);
							txtTotalPrice.setText(formatter.format(bDelivery));
							// With pack size "x*12", one first unit is 12 of the second.
							crossUnitQty[0] = Integer.parseInt(cutCrossUnitQty[1]);
						}
					};
					btnSizeL.setOnClickListener(listenerL);

					OnClickListener listenerM = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
							btnSizeM.setBackgroundResource(R.drawable.selector_btn);

							currentUnitName[0] = cutUnitName[1];
							currentUnitCode[0] = cutUnitCode[1];
							currentPrice[0] = cutPrice[1];

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(totalQTY[0]
									* Double.parseDouble(currentPrice[0]));
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / "
									+ currentUnitName[0]);
							txtTotalPrice.setText(formatter.format(bDelivery));
							// The second of two units is the base unit, with factor 1.
							crossUnitQty[0] = 1;
						}
					};
					btnSizeM.setOnClickListener(listenerM);

					// With two units, codes starting with "6" keep only the second button, which
					// then becomes the current unit.
					if (itemCodeID.startsWith("1")) {
						btnSizeM.setEnabled(false);
						btnSizeS.setEnabled(false);
					} else if (itemCodeID.startsWith("6")) {
						btnSizeL.setEnabled(false);
						btnSizeS.setEnabled(false);
						listenerM.onClick(btnSizeM);
					}

				} else {
					// One unit, or any count other than two or three: only L is shown, with the
					// first name.
					btnSizeL.setText(cutUnitName[0]);
					btnSizeM.setVisibility(View.INVISIBLE);
					btnSizeS.setVisibility(View.INVISIBLE);

					OnClickListener listenerL = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							btnSizeL.setBackgroundResource(R.drawable.selector_btn);

							currentUnitName[0] = cutUnitName[0];
							currentUnitCode[0] = cutUnitCode[0];
							currentPrice[0] = cutPrice[0];

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(totalQTY[0]
									* Double.parseDouble(currentPrice[0]));
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							txt_price_per_unit.setText("ราคา " + currentPrice[0] + " / "
									+ currentUnitName[0]);
							txtTotalPrice.setText(formatter.format(bDelivery));
							crossUnitQty[0] = 1;
						}
					};
					btnSizeL.setOnClickListener(listenerL);

					// With one unit, both prefixes only disable the already hidden M and S
					// buttons, so the first unit stays current.
					if (itemCodeID.startsWith("1")) {
						btnSizeM.setEnabled(false);
						btnSizeS.setEnabled(false);
					} else if (itemCodeID.startsWith("6")) {
						btnSizeM.setEnabled(false);
						btnSizeS.setEnabled(false);
					}

				}

				// Recomputes the total on every edit and enables Save only while the field has
				// text.
				edt_qty.addTextChangedListener(new TextWatcher() {
					@Override
					public void afterTextChanged(Editable editable) {
						if (edt_qty.getText().toString().length() != 0) {
							// Stored so a later unit switch recomputes the total with this
							// quantity.
							totalQTY[0] = Integer.parseInt(edt_qty.getText().toString());
							// TotalCount
							double fDelivery = 0;

							// Quantity 3 at price "12.50" gives 37.5, which is shown as "37.50"
							// after rounding to 4 places half-up and formatting with "#,##0.00".
							fDelivery = 0 + Double.parseDouble(currentPrice[0])
									* Integer.parseInt(edt_qty.getText().toString());

							DecimalFormat formatter = new DecimalFormat("#,##0.00");
							BigDecimal bDelivery = new BigDecimal(fDelivery);
							bDelivery = bDelivery.divide(new BigDecimal(1), 4,
									BigDecimal.ROUND_HALF_UP);

							txtTotalPrice.setText(formatter.format(bDelivery));

							btnSave.setEnabled(true);
						} else {
							// An empty field sets the quantity to 0 and shows 0 × price as a plain
							// double string without the grouping format, and Save is disabled.
							totalQTY[0] = 0;
							txtTotalPrice.setText(String.valueOf(totalQTY[0]
									* Double.parseDouble(currentPrice[0])));
							btnSave.setEnabled(false);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});

				// Save merges the typed quantity into an entry with the same item and unit, or
				// adds a new entry. It then redraws the rows, closes the dialog and refreshes the
				// product list.
				btnSave.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Text equal to "0" is refused with a toast and the dialog stays open.
						// Save is disabled while the field is empty.
						if (edt_qty.getText().toString().equals("0")) {
							Toast.makeText(applicationContext, "กรุณาใส่จำนวนให้ถูกต้อง",
									Toast.LENGTH_SHORT).show();
						} else {

							// With an empty list there is nothing to merge, so the else branch
							// adds the entry directly.
							if (WithdrawsDetailList.size() != 0) {
								boolean checkPosition = false;
								for (int i = 0; i <= WithdrawsDetailList.size() - 1; i++) {
									// A match needs the same item code and the same unit code, so
									// one item picked in two units gives two separate entries.
									if (productList.get(position).getItemCodeID()
											.equals(WithdrawsDetailList.get(i).getItemCodeID())) {
										if (currentUnitCode[0].equals(WithdrawsDetailList.get(i)
												.getUnitCode())) {

											// Quantities add in the chosen unit. Existing Real_QTY
											// 2 plus 3 typed gives 5 for Real_QTY and Req_QTY, and
											// with factor 12 QTY becomes 60 smallest units.
											int newQty = Integer
													.parseInt(WithdrawsDetailList.get(i)
															.getReal_QTY())
													+ Integer.parseInt(edt_qty.getText()
															.toString());
											// set new REAL_QTY
											WithdrawsDetailList.get(i).setReal_QTY(
													String.valueOf(newQty));
											// set new REQ_QTY
											WithdrawsDetailList.get(i).setReq_QTY(
													String.valueOf(newQty));
											// set new QTY
											WithdrawsDetailList.get(i).setQTY(
													String.valueOf(newQty * crossUnitQty[0]));
											// Stops at the first match. Since entries are merged
											// this way, there is at most one.
											checkPosition = true;
											break;
										}
									}// compare

								}// FOR

								// No matching item and unit: a new entry with empty WD_NO and SEQ,
								// the typed text as Real_QTY and Req_QTY, and QTY in smallest
								// units.
								if (checkPosition == false) {
									Withdraws_Detail withdrawsD = new Withdraws_Detail();
									withdrawsD.setWD_NO("");
									withdrawsD.setSEQ("");
									withdrawsD.setItemCodeID(productList.get(position)
											.getItemCodeID());
									// Typing 2 for a unit with factor 18 stores QTY 36.
									int tmpQty = 0;
									tmpQty = Integer.parseInt(edt_qty.getText().toString())
											* crossUnitQty[0];
									withdrawsD.setQTY(String.valueOf(tmpQty));
									withdrawsD.setReal_QTY(edt_qty.getText().toString());
									withdrawsD.setUnitCode(currentUnitCode[0]);

									withdrawsD.setReq_QTY(edt_qty.getText().toString());
									// END push Data to Give List
									WithdrawsDetailList.add(withdrawsD);
								}
							}

							else {
								// Same new-entry construction as in the loop branch above.
								Withdraws_Detail withdrawsD = new Withdraws_Detail();
								withdrawsD.setWD_NO("");
								withdrawsD.setSEQ("");
								withdrawsD.setItemCodeID(productList.get(position)
										.getItemCodeID());
								int tmpQty = 0;
								tmpQty = Integer.parseInt(edt_qty.getText().toString())
										* crossUnitQty[0];

								withdrawsD.setQTY(String.valueOf(tmpQty));
								withdrawsD.setReal_QTY(edt_qty.getText().toString());
								withdrawsD.setUnitCode(currentUnitCode[0]);

								withdrawsD.setReq_QTY(edt_qty.getText().toString());
								// END push Data to Give List
								WithdrawsDetailList.add(withdrawsD);
							}

							// Rows are redrawn before the dialog closes, so the new or merged
							// quantity shows at once.
							showDataIntoLinear();
							subDialog.dismiss();
						}
						// Runs on every press, including a refused "0". It rebuilds the product
						// list and reattaches the row listener.
						getDataBySpinner();

					}
				});

				// The dialog is shown after all buttons and listeners are wired.
				subDialog.show();
			}
		});

	}

	/**
	 * Shared click handler for the date field and the calendar button, set in onCreateView. Both
	 * open the same date picker.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.txtDate:
			showPickerToDate();
			break;
		case R.id.btn_calender:
			showPickerToDate();
			break;
		}

	}

	/*
	 * Show date on view
	 */
	private void showPickerToDate() {
		// A new picker fragment on each click, shown under the "datePicker" tag.
		DialogFragment DatePickerTOFragment = new DatePickerTOFragment();
		DatePickerTOFragment.show(getFragmentManager(), "datePicker");
	}

	/**
	 * Public and static, so the framework can create it with its no-argument constructor. It
	 * reaches the screen only through the static txtDate.
	 */
	public static class DatePickerTOFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			// The picker opens at today's date, not at the date already in txtDate.
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog mDialog = new DatePickerDialog(getActivity(), this, year, month, day);
			// Sets the dialog title before it is returned to the framework.
			mDialog.setTitle("กรุณาเลือกวันที่");
			return mDialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar c = Calendar.getInstance();
			// Calendar months start at 0 like DatePicker months, so the picked month is passed
			// through unchanged.
			c.set(year, month, day);

			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			String formattedDate = df.format(c.getTime());

			// Writes the date in the same dd/MM/yyyy pattern that onCreateView uses.
			txtDate.setText(formattedDate);
		}
	}

}
