/*
 * Runs a sales-entry screen: the user types a store name, picks a province and a district from
 * linked spinners, and builds order lines by choosing products in a dialog and then entering a
 * quantity in a second dialog that checks stock. Order lines live in orderDetailList, and every
 * change to it is redrawn into linear_Product through showDataIntoLinear. The product dialog
 * narrows products through four spinners, type then brand then size then taste. Their adapters
 * wrap shared string lists that each selection handler clears, refills and re-notifies before
 * getDataBySpinner reloads the product list. Next checks the form, rebuilds the single customer
 * and passes both lists in a Bundle to Sale_Fragment_Promotion.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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
import com.valvitro.fplus_pc.fragments.adapter.SelectProductAdapter;
import com.valvitro.fplus_pc.pojo.Customer;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.SaleType;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.DialogSelling;
import com.valvitro.fplus_pc.util.GPSTracker;
import com.valvitro.fplus_pc.util.GenUnit;
import com.valvitro.fplus_pc.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Next replaces this fragment and adds it to the back stack, so the instance and its fields
 * outlive its view. When the user comes back, onCreateView runs again and rebuilds the screen from
 * the order lines and the province and district lists that are still held in these fields.
 */
public class Sale_Fragment extends Fragment {

    //fragment declaration
    private Dialog customDialog, subDialog;

    /**
     * The adapters below wrap these same list objects, so the handlers in setUpSpinnerNew change
     * the lists in place and call notifyDataSetChanged rather than creating new adapters for the
     * open dialog.
     */
    private Spinner spinnerShopDetailType, spinnerShopDetailBrand,spinnerShopDetailSize, spinnerShopDetailTaste;
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter, spinnerShopDetailBrandAdapter, spinnerShopDetailSizeAdapter, spinnerShopDetailTasteAdapter;
    private GPSTracker gps;

    /**
     * Each of the four placeholders sits at position 0 of its spinner while that level is open but
     * not yet chosen. getDataBySpinner turns both a placeholder and DEFAULE_DISABLE_STRING into
     * "-" before querying.
     */
    private static final String DEFAULE_TYPE_STRING ="---เลือกประเภท---";
    private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
    /**
     * Marks a level that cannot be chosen yet. It is the only entry in such a list, and the brand,
     * size and taste handlers return without doing anything when they read it.
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";

    private GenUnit genUnit;
    private DialogSelling dialogSelling;

    /**
     * Both values are read from the session singleton in onCreateView each time the view is
     * created.
     */
    private String saleCode,saleArea;

    private SQLiteDatabaseHandler sqlite;

    private Spinner spin_Province, spin_District;
    private EditText edt_StoreName;
    private LinearLayout linear_Product;
    private Button btn_searchProduct, btn_Next;

    private ArrayAdapter<String> spinnerProvinceAdapter, spinnerDistrictAdapter;
    private ListView list_ChangeAndGet;

    private Activity activity;
    private Context applicationContext;

    /**
     * Opened, or created if absent, in onCreateView on every view creation, with its version set
     * to 1 and the device's default locale.
     */
    SQLiteDatabase db = null;
    private ArrayList<SaleType> saleTypeList = new ArrayList<SaleType>();
    /**
     * Refilled by each selection handler with the products that match the levels chosen so far.
     * Whether it comes back empty decides between offering the next level and showing a toast with
     * the lower levels disabled.
     */
    private List<Product> availableProductList; //Temp Data;

    /**
     * Index 0 always holds DEFAULE_PROVINCE_STRING, followed by the province names loaded once
     * from SQLiteDatabaseHandler.
     */
    private List<String> provinceNameList; // For collecting province's name
    /**
     * Index 0 holds DEFAULE_DISTRICT_STRING. The rest is replaced by the province handler whenever
     * a real province is selected.
     */
    private List<String> districtNameList; // For collecting district's name
    /**
     * Kept index-aligned with districtNameList: the entry at i is the postcode for the district at
     * i, and the "" at index 0 pairs with the district placeholder. StoreList depends on this
     * alignment.
     */
    private List<String> postCodeNameList;

    /**
     * Compared by value in the Next validation, so the spinner text shown at position 0 must stay
     * equal to these fields.
     */
    private String DEFAULE_PROVINCE_STRING = "--- เลือก จังหวัด ---";
    private String DEFAULE_DISTRICT_STRING = "--- เลือก อำเภอ ---";

    /**
     * Reset to 0 each time showDataIntoLinear redraws the order lines.
     */
    private double totalPrice = 0;
    private SessionManager session;

    /**
     * Cleared to null at the start of each getDataBySpinner call.
     */
    private String catName = null, brandName = null, itemWeight = null, flavorName = null;

    /**
     * One entry per item and unit code. R_QTY is in the chosen unit, QTY is in base units, VALUE
     * is sell price times R_QTY, and DISCOUNT is stored as the string of 0.00, which is "0.0". The
     * list is put into the Bundle for the next fragment.
     */
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<OrderDetail>();
    /**
     * Holds at most one customer, because StoreList clears the list before adding.
     */
    private ArrayList<Customer> customerList = new ArrayList<Customer>();

    /**
     * Record the last type, brand, size and taste that a selection handler accepted. They start
     * out as the placeholders and are overwritten even when a query finds no products.
     */
    private String sub_productCatalogName = DEFAULE_TYPE_STRING,
            sub_brandName = DEFAULE_BRAND_STRING,
            sub_itemWeight = DEFAULE_SIZE_STRING,
            sub_flavorName = DEFAULE_TASTE_STRING;


    /**
     * Order matters here: the context, SQLite handler and session are set up first, the views are
     * looked up next, and only then do SetSpinner and showDataIntoLinear run, because both need
     * spin_Province, spin_District and linear_Product to be non-null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.sale_fragment, container, false);

        activity = getActivity();
        // Dialogs and the row inflater use the activity, while spinner adapters and toasts use
        // this application context. A Dialog needs an activity window to show.
        applicationContext = activity.getApplicationContext();
        sqlite = new SQLiteDatabaseHandler(applicationContext);

        //init database connection
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        session = SessionManager.getInstance(applicationContext);

        // The session singleton is fetched again for each value; it is the same instance that is
        // stored in session.
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        saleArea = SessionManager.getInstance(applicationContext).getSALE_AREA();

        genUnit = new GenUnit(activity);

        dialogSelling = new DialogSelling(activity);

        //fragment references
        spin_Province = (Spinner) v.findViewById(R.id.spin_Province);
        spin_District = (Spinner) v.findViewById(R.id.spin_District);
        edt_StoreName = (EditText) v.findViewById(R.id.edt_StoreName);
        linear_Product = (LinearLayout) v.findViewById(R.id.linear_Product);
        btn_searchProduct = (Button) v.findViewById(R.id.btn_searchProduct);

        // Each click builds a fresh picker dialog. list_ChangeAndGet must be found before
        // setUpSpinnerNew runs, because the type handler calls getDataBySpinner, which sets that
        // list's adapter; customDialog must likewise be assigned first, because setUpSpinnerNew
        // looks its spinners up inside it.
        btn_searchProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.select_product);
                customDialog.setTitle("เลือกสินค้า");
                list_ChangeAndGet = (ListView) customDialog.findViewById(R.id.list_ChangeAndGet);
                setUpSpinnerNew();
                customDialog.show();
            }
        });

        btn_Next = (Button) v.findViewById(R.id.btn_Next);
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: store name, province, district, then at least one order
                // line. Only the first failed check shows its toast. The name check tests text
                // length alone, so any non-empty text passes.
                if (edt_StoreName.length() == 0) {
                    Toast.makeText(getActivity(), "กรุณากรอกชื่อร้านค้า", Toast.LENGTH_SHORT).show();
                }else if(spin_Province.getSelectedItem().toString().equals(DEFAULE_PROVINCE_STRING)){
                    Toast.makeText(getActivity(),"กรุณาเลือกจังหวัด", Toast.LENGTH_SHORT).show();
                }else if(spin_District.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING)){
                    Toast.makeText(getActivity(),"กรุณาเลือกอำเภอ", Toast.LENGTH_SHORT).show();
                } else if (orderDetailList.size() == 0) {
                    Toast.makeText(getActivity(), "กรุณาเลือกสินค้า", Toast.LENGTH_SHORT).show();
                } else {
                    // The customer is rebuilt from the form before both lists go into the Bundle
                    // as Serializable, so the next fragment receives what the form shows at the
                    // moment of the click.
                    StoreList();
                    Sale_Fragment_Promotion SaleFragmentObject = new Sale_Fragment_Promotion();
                    Bundle data = new Bundle();

                    data.putSerializable("customerList",customerList);
                    data.putSerializable("orderDetailList",orderDetailList);

                    SaleFragmentObject.setArguments(data);
                    android.app.FragmentManager fragmentManager = getFragmentManager();
                    // Replaces the content of frame_container and records the transaction, so Back
                    // pops to this fragment with its order lines still held in orderDetailList.
                    fragmentManager.beginTransaction().replace(R.id.frame_container, SaleFragmentObject).addToBackStack(null).commit();
                }

            }
        });

        SetSpinner();

        showDataIntoLinear();

        return v;
    }

    /**
     * Clears linear_Product and inflates one row per order line, each with a delete button that
     * asks for confirmation. It is called when the view is created, after a delete and after a
     * save, so the rows always follow orderDetailList.
     */
    public void showDataIntoLinear() {
        // selected Product for Linear
        linear_Product.removeAllViews();
        totalPrice = 0;
        // Indices run from 0 to size - 1, so an empty order draws no rows and leaves the layout
        // empty.
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {

            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.sale_fragment_order_row, null);

            TextView productID = (TextView) v.findViewById(R.id.productGiveID);
            TextView productName = (TextView) v.findViewById(R.id.productGiveName);
            TextView productAmount = (TextView) v.findViewById(R.id.productGiveAmount);
            TextView productDiscount = (TextView) v.findViewById(R.id.productGiveDiscount);
            TextView productPrrice = (TextView) v.findViewById(R.id.productGivePrice);
            TextView productTotalPrice = (TextView) v.findViewById(R.id.productGiveTotalPrice);
            Button giveButton = (Button) v.findViewById(R.id.give_del);

            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            // Value of the whole order line
            BigDecimal mathPricePerAllUnit = new BigDecimal(Double.parseDouble(orderDetailList.get(i).getVALUE()));
            mathPricePerAllUnit = mathPricePerAllUnit.divide(new BigDecimal(1), 4, 4);

            productID.setText(orderDetailList.get(i).getITEMCODE_ID());
            productName.setText(orderDetailList.get(i).getPRODUCT_NAME());
            // Shows R_QTY, the count in the chosen unit, with the unit name on the next line. The
            // base-unit count in QTY is not displayed.
            productAmount.setText(orderDetailList.get(i).getR_QTY() + "\n" + orderDetailList.get(i).getUNIT_NAME());
            productDiscount.setText(orderDetailList.get(i).getDISCOUNT());
            productPrrice.setText(formatter.format(mathPricePerAllUnit));
            // The row total is VALUE minus the discount read back from the TextView set just
            // above, written with String.valueOf and no formatting. With VALUE "120.0" and
            // DISCOUNT "0.0" it shows "120.0". A discount that is not a number would throw here.
            double temp = Double.parseDouble(orderDetailList.get(i).getVALUE()) - Double.parseDouble(productDiscount.getText().toString());
            productTotalPrice.setText(String.valueOf(temp));

            linear_Product.addView(v);

            // The anonymous listener needs a final copy of the index. That index stays correct
            // because every delete redraws all rows with fresh indices.
            final int finalI = i;
            giveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positive button removes the line through DelInGiveLinear; the negative
                    // button only dismisses the dialog.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    // set message
                    alertDialogBuilder.setMessage("ต้องการลบรายการสินค้าหรือไม่?");
                    // set positive button: confirm delete
                    alertDialogBuilder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            DelInGiveLinear(finalI);
                        }
                    });
                    // set negative button: cancel
                    alertDialogBuilder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // show alert
                    alertDialog.show();
                }
            });
        }
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        BigDecimal mathTotalPrice = new BigDecimal(totalPrice);
        mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);
    }

    /**
     * Removing by index shifts the later lines down one place. The redraw that follows rebuilds
     * every row, so the delete buttons are bound to the new positions.
     */
    private void DelInGiveLinear(int finalI) {
        orderDetailList.remove(finalI);
        showDataIntoLinear();
    }

    /**
     * This replaces the customer with one built from the form, so a Next after Back carries the
     * form as it is now. The postcode is read from the list parallel
     * to the districts, at the position of the chosen district.
     */
    private void StoreList() {
        customerList.clear();
        Customer customer = new Customer();
        customer.setCUS_ID("-");
        customer.setCUS_NAME(edt_StoreName.getText().toString());
        customer.setCUS_DISTRICT(spin_District.getSelectedItem().toString());
        customer.setCUS_PROVINCE(spin_Province.getSelectedItem().toString());
        // If the third district in the list is chosen, for example, the postcode comes from
        // postCodeNameList.get(3). Next refuses the placeholder at index 0, so the empty postcode
        // there is never stored.
        customer.setCUS_POSTCODE(postCodeNameList.get(spin_District.getSelectedItemPosition()));
        customer.setCUS_COMMENT("-");
        customerList.add(customer);
    }

    /**
     * The three lists are built only while they are null, so provinces are loaded from SQLite once
     * per fragment instance and survive a return from the back stack. The adapters are recreated
     * every time, because each onCreateView finds new spinner views.
     */
    private void SetSpinner(){

        if(provinceNameList==null){
            provinceNameList = new ArrayList<String>();
            provinceNameList.add(DEFAULE_PROVINCE_STRING);
            // Province names from SQLite are appended after the placeholder, which keeps it at
            // position 0.
            provinceNameList.addAll(sqlite.getProvince());
        }
        if(districtNameList==null){
            districtNameList = new ArrayList<String>();
            districtNameList.add(DEFAULE_DISTRICT_STRING);
        }

        if(postCodeNameList == null){
            postCodeNameList = new ArrayList<String>();
            // Seeded with "" so that it stays aligned with the district placeholder at index 0.
            postCodeNameList.add("");
        }

        spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext,R.layout.spinner_item,provinceNameList);
        spin_Province.setAdapter(spinnerProvinceAdapter);

        spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
        spin_District.setAdapter(spinnerDistrictAdapter);

        // The spinner also reports its initial selection once it is laid out, so this handler
        // first runs with the placeholder and takes the else branch.
        spin_Province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectProvinceName = spin_Province.getSelectedItem().toString();
                if(!selectProvinceName.equals(DEFAULE_PROVINCE_STRING)){
                    // Both lists are cleared and refilled together, each with its index-0 entry
                    // first, so that a district's position still finds its postcode. This relies
                    // on the two getDistrictByProvinceName calls returning districts and postcodes
                    // in the same order.
                    districtNameList.clear();
                    postCodeNameList.clear();

                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    postCodeNameList.add("");
                    districtNameList.addAll(sqlite.getDistrictByProvinceName(selectProvinceName).getDistrictNameList());
                    postCodeNameList.addAll(sqlite.getDistrictByProvinceName(selectProvinceName).getPostCodeList());

                    spinnerDistrictAdapter.notifyDataSetChanged();
                    // Moves the district back to the placeholder, so a district from the previous
                    // province cannot stay selected.
                    spin_District.setSelection(0);

                }else{
                    // With the province placeholder selected, the district spinner is left with
                    // only its placeholder, which the Next check rejects.
                    districtNameList.clear();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                    spinnerDistrictAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Nothing is done on a district change; StoreList reads the selected district and its
        // position when Next is pressed.
        spin_District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds the four spinners of the newly built picker and wires them as a cascade. Choosing a
     * level queries the products matching the levels chosen so far, refills the next level's list,
     * disables every level below it, and calls getDataBySpinner to reload the product list.
     * Choosing a level's placeholder rebuilds that level's own list from the levels above it.
     */
    private void setUpSpinnerNew(){

        spinnerShopDetailType   = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand  = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize   = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste  = (Spinner) customDialog.findViewById(R.id.spinner_shop_detail_taste);

        // Type gets its placeholder plus the types from SQLite. Brand, size and taste each start
        // with only DEFAULE_DISABLE_STRING.
        typeDataList    =    getTypeDataList();
        brandDataList   = 	getBrandDataList();
        sizeDataList =		geSizeDataList();
        tasteDataList =		getTasteDataList();

        // Each picker dialog starts with a new, empty product list.
        availableProductList = new ArrayList<Product>();

        spinnerShopDetailTypeAdapter   = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);

        spinnerShopDetailBrandAdapter  = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);

        spinnerShopDetailSizeAdapter= new ArrayAdapter<>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);

        spinnerShopDetailTasteAdapter = new ArrayAdapter<>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        // Type handler. On the placeholder, all three lower levels are cut back to the disabled
        // marker. On a real type, products are queried; if none exist a toast is shown and every
        // lower level is disabled. Otherwise brand is opened with its placeholder plus the brands
        // found, or disabled when none are found, and size and taste are disabled in both cases.
        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sub_type =spinnerShopDetailType.getSelectedItem().toString();

                if(!sub_type.equals(DEFAULE_TYPE_STRING)){
                    availableProductList.clear();

                    // "-" is passed for the brand, size and taste levels that are not chosen yet,
                    // the same value getDataBySpinner uses for placeholders.
                    availableProductList.addAll(sqlite.getProductForSpinner(sub_type,"-","-","-"));

                    if(availableProductList.size() != 0){
                        List<String> tempFilterBrandList = sqlite.getBrandProductForSpin(sub_type);

                        if(tempFilterBrandList.size() != 0){
                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(tempFilterBrandList);
                            spinnerShopDetailBrand.setEnabled(true);
                            // Brand is reset to its placeholder, so a brand left over from the
                            // previous type is not kept.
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
                        }else{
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

                        // Only the type is recorded here. The brand, size and taste fields keep
                        // whatever an earlier handler stored.
                        sub_productCatalogName = sub_type;

                        // Reloads the product list for type alone, because brand, size and taste
                        // now show placeholder or disabled entries that map to "-".
                        getDataBySpinner();
                    }else{
                        Toast.makeText(applicationContext,"ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();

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

                        // The list is reloaded even when the type has no products, so the picker
                        // shows the result of the new query rather than the products from the
                        // previous choice.
                        getDataBySpinner();
                    }

                }else{
                    // The placeholder branch does not call setSelection, because each lower list
                    // now holds only its single disabled entry.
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

        // Brand handler. It returns without action when the brand list holds only the disabled
        // marker. On the brand placeholder it re-queries by type alone and rebuilds the brand
        // list. On a real brand it queries type and brand and opens the size level with the sizes
        // found.
        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sub_type =spinnerShopDetailType.getSelectedItem().toString();
                String sub_brand =spinnerShopDetailBrand.getSelectedItem().toString();

                // A brand list holding only DEFAULE_DISABLE_STRING means no brand level is
                // available, so nothing is queried.
                if(!sub_brand.equals(DEFAULE_DISABLE_STRING)){
                    if(!sub_brand.equals(DEFAULE_BRAND_STRING)){
                        availableProductList.clear();

                        availableProductList.addAll(sqlite.getProductForSpinner(sub_type,sub_brand,"-","-"));



                        if(availableProductList.size() != 0){
                            // Sizes are asked for with the current type and brand, and their order
                            // is the order SQLite returns.
                            List<String> tempFilterSizeList = sqlite.getSizeProductForSpin(sub_type,sub_brand);


                            if(tempFilterSizeList.size() != 0){
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(tempFilterSizeList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            // Records both the type and the brand that produced this result before
                            // the list is reloaded.
                            sub_productCatalogName = sub_type;
                            sub_brandName = sub_brand;

                            getDataBySpinner();



                        }else{
                            // No products match this type and brand, so size and taste are
                            // disabled and the list is reloaded to match.
                            Toast.makeText(applicationContext,"ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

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

                    }else{
                        // Choosing the brand placeholder repeats the type handler's logic with the
                        // current type. The brand list is rebuilt fresh and the size and taste
                        // levels are disabled again.
                        availableProductList.clear();

                        availableProductList.addAll(sqlite.getProductForSpinner(sub_type,"-","-","-"));

                        if(availableProductList.size() != 0){
                            List<String> tempFilterBrandList = sqlite.getBrandProductForSpin(sub_type);

                            if(tempFilterBrandList.size() != 0){
                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(tempFilterBrandList);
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
                            }else{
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

                            sub_productCatalogName = sub_type;
                            // sub_brandName here receives DEFAULE_BRAND_STRING, the placeholder
                            // that was just selected.
                            sub_brandName = sub_brand;

                            getDataBySpinner();


                        }else{
                            Toast.makeText(applicationContext,"ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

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

                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Size handler, built like the brand handler one level down. A real size queries type,
        // brand and size and opens taste. The size placeholder re-queries by type and brand and
        // rebuilds the size list.
        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sub_type =spinnerShopDetailType.getSelectedItem().toString();
                String sub_brand =spinnerShopDetailBrand.getSelectedItem().toString();
                String sub_weight =spinnerShopDetailSize.getSelectedItem().toString();

                if(!sub_weight.equals(DEFAULE_DISABLE_STRING)){
                    if(!sub_weight.equals(DEFAULE_SIZE_STRING)){
                        availableProductList.clear();

                        availableProductList.addAll(sqlite.getProductForSpinner(sub_type,sub_brand,sub_weight,"-"));

                        if(availableProductList.size() != 0){
                            // Tastes are asked for with the three chosen levels. When the list
                            // comes back empty, taste stays disabled.
                            List<String> tempFilterTasteList = sqlite.getTasteProductForSpin(sub_type,sub_brand,sub_weight);

                            if(tempFilterTasteList.size() != 0){
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tempFilterTasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            sub_productCatalogName = sub_type;
                            sub_brandName = sub_brand;
                            // Records the size along with the type and brand that were in effect
                            // when it was chosen.
                            sub_itemWeight = sub_weight;

                            getDataBySpinner();
                        }else{
                            Toast.makeText(applicationContext,"ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();
                                availableProductList.clear();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();

                            getDataBySpinner();
                        }

                    }else{
                        // The size placeholder restores the state right after a brand choice:
                        // sizes are rebuilt from type and brand, and taste is disabled.
                        availableProductList.clear();

                        availableProductList.addAll(sqlite.getProductForSpinner(sub_type,sub_brand,"-","-"));

                        if(availableProductList.size() != 0){
                            List<String> tempFilterSizeList = sqlite.getSizeProductForSpin(sub_type,sub_brand);

                            if(tempFilterSizeList.size() != 0){
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(tempFilterSizeList);
                                spinnerShopDetailSize.setEnabled(true);
                                spinnerShopDetailSize.setSelection(0);
                                spinnerShopDetailSizeAdapter.notifyDataSetChanged();

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            sub_productCatalogName = sub_type;
                            sub_brandName = sub_brand;
                            sub_itemWeight = sub_weight;

                            getDataBySpinner();
                        }else{
                            Toast.makeText(applicationContext,"ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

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
            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Taste handler, the last level. A real taste queries all four levels, and there is no
        // further level to fill. The taste placeholder re-queries type, brand and size and
        // rebuilds the taste list.
        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sub_type =spinnerShopDetailType.getSelectedItem().toString();
                String sub_brand =spinnerShopDetailBrand.getSelectedItem().toString();
                String sub_weight =spinnerShopDetailSize.getSelectedItem().toString();
                String sub_taste =spinnerShopDetailTaste.getSelectedItem().toString();

                if(!sub_taste.equals(DEFAULE_DISABLE_STRING)){
                    if(!sub_taste.equals(DEFAULE_TASTE_STRING)){
                        availableProductList.clear();

                        availableProductList.addAll(sqlite.getProductForSpinner(sub_type,sub_brand,sub_weight,sub_taste));

                        // When no product matches all four levels, a toast is shown and the list
                        // is reloaded.
                        if(availableProductList.size() == 0){
                            Toast.makeText(applicationContext,"ไม่พบข้อมูลจากรสชาติที่เลือก" , Toast.LENGTH_LONG).show();

                                availableProductList.clear();
                                getDataBySpinner();

                        }
                        // All four filter fields are recorded whether or not the query found
                        // products.
                        sub_productCatalogName = sub_type;
                        sub_brandName = sub_brand;
                        sub_itemWeight = sub_weight;
                        sub_flavorName = sub_taste;

                        getDataBySpinner();
                    }else{
                        // The taste placeholder rebuilds the taste list from the current type,
                        // brand and size, and keeps taste enabled while tastes are found.
                        availableProductList.clear();

                        availableProductList.addAll(sqlite.getProductForSpinner(sub_type,sub_brand,sub_weight,"-"));

                        if(availableProductList.size() != 0){
                            List<String> tempFilterTasteList = sqlite.getTasteProductForSpin(sub_type,sub_brand,sub_weight);

                            if(tempFilterTasteList.size() != 0){
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(tempFilterTasteList);
                                spinnerShopDetailTaste.setEnabled(true);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }else{
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_DISABLE_STRING);
                                spinnerShopDetailTaste.setEnabled(false);
                                spinnerShopDetailTaste.setSelection(0);
                                spinnerShopDetailTasteAdapter.notifyDataSetChanged();
                            }
                            sub_productCatalogName = sub_type;
                            sub_brandName = sub_brand;
                            sub_itemWeight = sub_weight;
                            sub_flavorName = sub_taste;
                            getDataBySpinner();
                        }else{
                            Toast.makeText(applicationContext,"ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();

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
            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Size and taste start switched off. Brand stays enabled, but it holds only the disabled
        // marker, which the brand handler ignores.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Builds a new list on each call: the type placeholder followed by the product types from
     * SQLite.
     */
    private List<String> getTypeDataList(){
        List<String> tempTypeList = new ArrayList<>();

        tempTypeList.add(DEFAULE_TYPE_STRING);
        tempTypeList.addAll(sqlite.getTypeProductForSpin());
        return tempTypeList;
    }

    /**
     * Brand, size and taste each start as a new single-entry list holding the disabled marker. A
     * lower level stays closed until the level above it is chosen.
     */
    private List<String> getBrandDataList(){
        List<String> tempBrandList = new ArrayList<>();

        tempBrandList.add(DEFAULE_DISABLE_STRING);
        return tempBrandList;
    }

    /**
     * Same shape as the brand list: one disabled marker, replaced when a brand is chosen.
     */
    private List<String> geSizeDataList(){
        List<String> tempSizeList = new ArrayList<>();

        tempSizeList.add(DEFAULE_DISABLE_STRING);
        return tempSizeList;
    }

    /**
     * Same shape again: one disabled marker, replaced when a size is chosen.
     */
    private List<String> getTasteDataList(){
        List<String> tempTasteList = new ArrayList<>();

        tempTasteList.add(DEFAULE_DISABLE_STRING);
        return tempTasteList;
    }

    /**
     * Reloads the product list from the selected items of the four spinners, not from the sub_
     * fields, mapping each placeholder or disabled marker to "-". For example, with type "X"
     * chosen and brand still on its placeholder, the query is ("X", "-", "-", "-"). It then
     * installs a new adapter and a new click handler that opens the quantity dialog.
     */
    private void getDataBySpinner(){

        // A new list is built on each call, and the click handler captures it, so a clicked
        // position always indexes the list that the adapter is showing.
        List<Product> tempProductList = new ArrayList<>();
        catName=null;
        brandName=null;
        itemWeight=null;
        flavorName=null;

        String filterCatName = (spinnerShopDetailType.getSelectedItem().toString().equals(DEFAULE_TYPE_STRING))||(spinnerShopDetailType.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING))?"-":spinnerShopDetailType.getSelectedItem().toString();
        String filterBrandName = (spinnerShopDetailBrand.getSelectedItem().toString().equals(DEFAULE_BRAND_STRING))||(spinnerShopDetailBrand.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING))?"-":spinnerShopDetailBrand.getSelectedItem().toString();
        String filterWeightName =(spinnerShopDetailSize.getSelectedItem().toString().equals(DEFAULE_SIZE_STRING))||(spinnerShopDetailSize.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING))?"-":spinnerShopDetailSize.getSelectedItem().toString();
        String filterFlavorName =(spinnerShopDetailTaste.getSelectedItem().toString().equals(DEFAULE_TASTE_STRING))||(spinnerShopDetailTaste.getSelectedItem().toString().equals(DEFAULE_DISABLE_STRING))?"-":spinnerShopDetailTaste.getSelectedItem().toString();


        // The four filter values go to the query in the order type, brand, size, taste.
        tempProductList.addAll(sqlite.getProductForSpinner(filterCatName,filterBrandName,filterWeightName,filterFlavorName));

        // A new SelectProductAdapter replaces the previous one each time the filter changes.
        SelectProductAdapter listAdapter = new SelectProductAdapter(getActivity().getApplicationContext(), R.layout.select_product_header, tempProductList);
        list_ChangeAndGet.setAdapter(listAdapter);
        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The quantity dialog is built on the activity. Its views and one-element state
                // arrays belong to this click only.
                subDialog = new Dialog(activity);
                subDialog.setContentView(R.layout.custom_dialog_selling);
                subDialog.setTitle("จำนวน");

                TextView txt_product_name = (TextView) subDialog.findViewById(R.id.txt_product_name);
                TextView txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
                TextView txt_price_per_unit = (TextView) subDialog.findViewById(R.id.txt_price_per_unit);
                TextView txt_total_price = (TextView) subDialog.findViewById(R.id.txt_total_price);
                EditText edt_qty = (EditText) subDialog.findViewById(R.id.edt_qty);
                Button btnSizeL = (Button) subDialog.findViewById(R.id.btnSizeL);
                Button btnSizeM = (Button) subDialog.findViewById(R.id.btnSizeM);
                Button btnSizeS = (Button) subDialog.findViewById(R.id.btnSizeS);
                Button savebtn = (Button) subDialog.findViewById(R.id.savebtn);


                // Unit names, unit codes and sell prices are "/"-separated lists indexed the same
                // way, from the largest unit at 0 to the base unit last. For example, names
                // "Box/Pack/Piece" with prices "240/25/2" pair Pack with price 25. The dialog
                // starts on index 0.
                final String[] tempUnitNameList =tempProductList.get(position).getProductUnitName().split("/");
                final String[] tempUnitCodeList =tempProductList.get(position).getProductUnitCode().split("/");
                final String[] tempSellPriceList =tempProductList.get(position).getSellPrice().split("/");
                // One-element arrays let the anonymous listeners below change the selected unit,
                // price and quantity, which plain captured locals cannot allow.
                final String[] currentUnitName = {tempUnitNameList[0]};
                final String[] currentUnitCode ={tempUnitCodeList[0]};
                final String[] currentSellPrice = {tempSellPriceList[0]};

                // The "*" is escaped because split takes a regular expression and a bare "*" is a
                // quantifier.
                final String[] tempQSizeList = tempProductList.get(position).getProductQSize().split("\\*");
                final int[] currentQSize = {1};
                final int[] nUnitPurchase ={0}; // quantity entered by the user

                // base units contained in the largest unit
                if(tempQSizeList.length==3){
                    // For example, "1*10*12" has three parts and gives 10 * 12 = 120 base units
                    // per largest unit, while "1*24" gives 24. This matches the index-0 unit that
                    // the dialog starts on.
                    currentQSize[0]=Integer.parseInt(tempQSizeList[1])*Integer.parseInt(tempQSizeList[2]);
                }else if(tempQSizeList.length==2){
                    currentQSize[0]=Integer.parseInt(tempQSizeList[1]);
                }else{
                    currentQSize[0]=1;
                }

                // quantity of this item already in the order
                final int[] currentBuy = {0};
                // This sums QTY, in base units, of every order line with the same item code. The
                // total is taken once, when the dialog opens.
                for(int i=0;i<=orderDetailList.size()-1;i++){
                    if(orderDetailList.get(i).getITEMCODE_ID().equals(tempProductList.get(position).getItemCodeID())){
                        currentBuy[0] =currentBuy[0]+ Integer.parseInt(orderDetailList.get(i).getQTY());
                    }
                }

                // Stock left for this dialog is the stock from SQLite minus the base units already
                // in the order. Stock 500 with 120 already ordered gives 380. The value is fixed
                // when the dialog opens.
                final int ProductRemain = sqlite.getStockRemain(tempProductList.get(position).getItemCodeID()) - currentBuy[0];

                txt_product_name.setText(tempProductList.get(position).getItemCodeID()+"\n"+tempProductList.get(position).getProductName());
                txt_remain.setText(String.valueOf(ProductRemain));
                txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                txt_total_price.setText("0.00");

                // Save stays disabled until a quantity or unit choice leaves a remaining stock of
                // zero or more.
                savebtn.setEnabled(false);

                // The number of unit names decides the buttons: three names show L, M and S; two
                // names hide S; any other count shows L alone.
                if(tempUnitNameList.length==3){
                    btnSizeL.setText(tempUnitNameList[0]);
                    btnSizeM.setText(tempUnitNameList[1]);
                    btnSizeS.setText(tempUnitNameList[2]);

                    // Selects the largest unit. It recomputes the total from the current quantity,
                    // sets the size to part 1 times part 2, and shows the remaining stock. With
                    // 380 left and a size of 120, quantity 3 leaves 20 and save is enabled;
                    // quantity 4 gives -100, shown in red with save disabled.
                    btnSizeL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                            btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                            btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

                            currentUnitName[0] = tempUnitNameList[0];
                            currentUnitCode[0] = tempUnitCodeList[0];
                            currentSellPrice[0] = tempSellPriceList[0];

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice
                                    = new BigDecimal(nUnitPurchase[0]* Double.parseDouble(currentSellPrice[0]));
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            // This needs the size string to have three parts whenever there are
                            // three unit names. With fewer parts, the index 2 read throws.
                            currentQSize[0]=Integer.parseInt(tempQSizeList[1])*Integer.parseInt(tempQSizeList[2]);

                            txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                            txt_total_price.setText(formatter.format(mathTotalPrice));
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));

                            // The remaining stock is read back from the TextView just written, and
                            // that value alone decides whether save is enabled.
                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    });
                    // Selects the middle unit, index 1, whose size is the last part of the size
                    // string, for example 12 in "1*10*12". With 380 left, quantity 5 leaves 320.
                    btnSizeM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                            btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                            btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

                            currentUnitName[0] = tempUnitNameList[1];
                            currentUnitCode[0] = tempUnitCodeList[1];
                            currentSellPrice[0] = tempSellPriceList[1];

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice
                                    = new BigDecimal(nUnitPurchase[0] * Double.parseDouble(currentSellPrice[0]));
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                            txt_total_price.setText(formatter.format(mathTotalPrice));

                            currentQSize[0]=Integer.parseInt(tempQSizeList[2]);
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));


                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    });
                    // Selects the base unit, index 2, whose size is 1, so the remaining stock
                    // falls by exactly the quantity entered.
                    btnSizeS.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                            btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                            btnSizeS.setBackgroundResource(R.drawable.selector_btn);

                            currentUnitName[0] = tempUnitNameList[2];
                            currentUnitCode[0] = tempUnitCodeList[2];
                            currentSellPrice[0] = tempSellPriceList[2];

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice
                                    = new BigDecimal(nUnitPurchase[0]* Double.parseDouble(currentSellPrice[0]));
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                            txt_total_price.setText(formatter.format(mathTotalPrice));

                            currentQSize[0]=1;
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));


                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    });
                }else if(tempUnitNameList.length==2) {
                    // With two units, L's size is part 1 of the size string, for example 24 in
                    // "1*24", and M is the base unit with size 1.
                    btnSizeL.setText(tempUnitNameList[0]);
                    btnSizeM.setText(tempUnitNameList[1]);
                    btnSizeS.setVisibility(View.INVISIBLE);

                    btnSizeL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                            btnSizeM.setBackgroundResource(R.drawable.unselector_btn);

                            currentUnitName[0] = tempUnitNameList[0];
                            currentUnitCode[0] = tempUnitCodeList[0];
                            currentSellPrice[0] = tempSellPriceList[0];

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice
                                    = new BigDecimal(nUnitPurchase[0] * Double.parseDouble(currentSellPrice[0]));
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                            txt_total_price.setText(formatter.format(mathTotalPrice));

                            currentQSize[0]=Integer.parseInt(tempQSizeList[1]);
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));

                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    });
                    btnSizeM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                            btnSizeM.setBackgroundResource(R.drawable.selector_btn);

                            currentUnitName[0] = tempUnitNameList[1];
                            currentUnitCode[0] = tempUnitCodeList[1];
                            currentSellPrice[0] = tempSellPriceList[1];

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice
                                    = new BigDecimal(nUnitPurchase[0] * Double.parseDouble(currentSellPrice[0]));
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                            txt_total_price.setText(formatter.format(mathTotalPrice));

                            currentQSize[0]=1;
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));


                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    });
                }else{
                    // A single unit is the base unit, so its size stays 1. M and S are hidden.
                    btnSizeL.setText(tempUnitNameList[0]);
                    btnSizeM.setVisibility(View.INVISIBLE);
                    btnSizeS.setVisibility(View.INVISIBLE);

                    btnSizeL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnSizeL.setBackgroundResource(R.drawable.selector_btn);

                            currentUnitName[0] = tempUnitNameList[0];
                            currentUnitCode[0] = tempUnitCodeList[0];
                            currentSellPrice[0] = tempSellPriceList[0];

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice
                                    = new BigDecimal(nUnitPurchase[0] * Double.parseDouble(currentSellPrice[0]));
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            txt_price_per_unit.setText("ราคา " + currentSellPrice[0] + " / " + currentUnitName[0]);
                            txt_total_price.setText(formatter.format(mathTotalPrice));

                            currentQSize[0]=1;
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));


                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    });
                }

                // Each edit recomputes the total and the remaining stock from the unit currently
                // selected. Text that is not made of digits would make parseInt throw. Clearing
                // the field resets the quantity to 0 and disables save.
                edt_qty.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (edt_qty.getText().toString().length() != 0) {

                            nUnitPurchase[0] = Integer.parseInt(edt_qty.getText().toString());

                            double getProduct__Price = Double.parseDouble(currentSellPrice[0]);
                            // Price times quantity: 25.0 * 4 gives 100.0, shown as "100.00" after
                            // the BigDecimal rounding to four places.
                            double tempTotalPrice = getProduct__Price * Integer.parseInt(edt_qty.getText().toString());

                            DecimalFormat formatter = new DecimalFormat("#,##0.00");
                            BigDecimal mathTotalPrice = new BigDecimal(tempTotalPrice);
                            mathTotalPrice = mathTotalPrice.divide(new BigDecimal(1), 4, 4);

                            txt_total_price.setText(formatter.format(mathTotalPrice));

                            // Quantity times the size of the selected unit, in base units, is
                            // taken from the stock fixed when the dialog opened.
                            txt_remain.setText(String.valueOf(ProductRemain - (nUnitPurchase[0]*currentQSize[0])));

                            if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                                savebtn.setEnabled(true);
                                txt_remain.setTextColor(Color.parseColor("#000000"));
                            } else {
                                savebtn.setEnabled(false);
                                txt_remain.setTextColor(Color.parseColor("#ff0000"));
                            }
                        } else {
                            nUnitPurchase[0] = 0;
                            // Writes String.valueOf(0 * price), so the total shows "0.0" without
                            // the #,##0.00 formatting.
                            txt_total_price.setText(String.valueOf(nUnitPurchase[0]*Double.parseDouble(currentSellPrice[0])));
                            txt_remain.setText(String.valueOf(ProductRemain));
                            savebtn.setEnabled(false);
                        }
                    }

                });

                // Save rejects the exact text "0". Otherwise it merges into an existing line with
                // the same item code and unit code, or appends a new line, then redraws the rows
                // and closes the dialog.
                savebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (edt_qty.getText().toString().equals("0")) {
                            Toast.makeText(applicationContext, "กรุณาใส่จำนวนให้ถูกต้อง", Toast.LENGTH_SHORT).show();
                        } else {

                            if (orderDetailList.size() != 0) {
                                Boolean _flag = false;
                                for (int j = 0; j <= orderDetailList.size() - 1; j++) {

                                    // same item in the same unit: add to the existing line
                                    if ((tempProductList.get(position).getItemCodeID().equals(orderDetailList.get(j).getITEMCODE_ID()))  &&
                                            (currentUnitCode[0].equals(orderDetailList.get(j).getUNIT_CODE())
                                            )) {
                                        _flag = true;

                                        // The merged R_QTY is the old count plus the new one. QTY
                                        // and VALUE are recomputed from that sum. For example, 2
                                        // packs already ordered plus 3 more with a size of 12 and
                                        // a price of 25 give R_QTY 5, QTY 60 and VALUE 125.0. The
                                        // discount is reset.
                                        String tempR_Qty= String.valueOf(Integer.parseInt(orderDetailList.get(j).getR_QTY())+Integer.parseInt(edt_qty.getText().toString()));
                                        String tempQTY= String.valueOf(currentQSize[0]*Integer.parseInt(tempR_Qty));
                                        orderDetailList.get(j).setR_QTY(tempR_Qty);
                                        orderDetailList.get(j).setQTY(tempQTY);
                                        orderDetailList.get(j).setDISCOUNT(String.valueOf(0.00));

                                        double getProduct__Price = Double.parseDouble(currentSellPrice[0]);
                                        double tempTotalPrice = getProduct__Price * Integer.parseInt(tempR_Qty);
                                        orderDetailList.get(j).setVALUE(String.valueOf(tempTotalPrice));
                                        // Only the first matching line is updated.
                                        break;
                                    }
                                }

                                // No line has this item in this unit, so a new line is appended.
                                // The same item in a different unit ends up as a separate line.
                                if (_flag == false) {
                                    OrderDetail orderList = new OrderDetail();

                                    orderList.setORDER_ID("");
                                    orderList.setITEMCODE_ID(tempProductList.get(position).getItemCodeID());
                                    orderList.setPRODUCT_NAME(tempProductList.get(position).getProductName());
                                    orderList.setR_QTY(edt_qty.getText().toString());
                                    orderList.setQTY(String.valueOf(Integer.parseInt(edt_qty.getText().toString())*currentQSize[0]));
                                    orderList.setUNIT_CODE(currentUnitCode[0]);
                                    orderList.setUNIT_NAME(currentUnitName[0]);
                                    orderList.setPRODUCT_PRICE(currentSellPrice[0]);

                                    double tempTotalPrice = Double.parseDouble(currentSellPrice[0]) *
                                            Integer.parseInt(edt_qty.getText().toString());
                                    orderList.setVALUE(String.valueOf(tempTotalPrice));
                                    orderList.setDISCOUNT(String.valueOf(0.00));
                                    // Every line added here gets type "SELL" and an empty order
                                    // id.
                                    orderList.setTYPE("SELL");

                                    orderDetailList.add(orderList);
                                }

                            } else {
                                // With an empty order there is nothing to merge into, so the line
                                // is built exactly as in the no-match case above.
                                OrderDetail orderDetail = new OrderDetail();

                                orderDetail.setORDER_ID("");
                                orderDetail.setITEMCODE_ID(tempProductList.get(position).getItemCodeID());
                                orderDetail.setPRODUCT_NAME(tempProductList.get(position).getProductName());
                                orderDetail.setR_QTY(edt_qty.getText().toString());
                                orderDetail.setQTY(String.valueOf(Integer.parseInt(edt_qty.getText().toString())*currentQSize[0]));
                                orderDetail.setUNIT_CODE(currentUnitCode[0]);
                                orderDetail.setUNIT_NAME(currentUnitName[0]);
                                orderDetail.setPRODUCT_PRICE(currentSellPrice[0]);

                                double tempTotalPrice = Double.parseDouble(currentSellPrice[0]) *
                                        Integer.parseInt(edt_qty.getText().toString());
                                orderDetail.setVALUE(String.valueOf(tempTotalPrice));
                                orderDetail.setDISCOUNT(String.valueOf(0.00));
                                orderDetail.setTYPE("SELL");

                                orderDetailList.add(orderDetail);
                            }
                            // Redraws the rows before closing the dialog, so the new or merged
                            // line appears immediately.
                            showDataIntoLinear();
                            subDialog.dismiss();
                        }

                        // Runs whether or not the quantity was accepted, reloading the product
                        // list from the current spinner values and replacing its click handler.
                        getDataBySpinner();
                    }
                });
                // The dialog opens on the largest unit, with save disabled until a valid quantity
                // is entered.
                subDialog.show();
            }
        });
    }
}
