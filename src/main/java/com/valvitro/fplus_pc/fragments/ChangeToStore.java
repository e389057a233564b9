/*
 * Builds a store product exchange. A dialog names the store, then two lists are filled: goods
 * taken back from the store and goods handed over. Each is picked through a four-level cascading
 * filter dialog and sized in a quantity dialog. The field pointer (1 for taken back, 2 for handed
 * over) tells the shared dialog code which list to fill, and it is set before setUpSpinnerNew
 * runs. The sub_ fields carry the current filter to getDataBySpinner. Rows live in nine parallel
 * string lists per side, which drive the row views, the totals and the difference label. On Next,
 * the checked lists and formatted totals go in a Bundle to ChangeProductDetail.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.adapter.ProductInStockAdapter;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.ProductInStock;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All entry state sits in instance fields rather than in the view. When the view is destroyed by
 * the back-stack replace in the Next handler and later rebuilt on the same instance, onCreateView
 * can therefore redraw what was entered.
 */
public class ChangeToStore extends Fragment {

    /**
     * These strings are the first items of the province, district, type, brand, size and taste
     * spinners. Every selection handler compares the selected text against them to tell a real
     * choice from no choice.
     */
    private static final String DEFAULE_PROVINC_STRING = "---เลือกจังหวัด---";
    private static final String DEFAULE_DISTRICT_STRING = "---เลือกอำเภอ---";
    private static final String DEFAULE_TYPE_STRING = "---เลือกประเภท---";
    private static final String DEFAULE_BRAND_STRING = "---เลือกแบรนด์---";
    private static final String DEFAULE_SIZE_STRING = "---เลือกขนาด---";
    private static final String DEFAULE_TASTE_STRING = "---เลือกรสชาติ---";
    /**
     * Sole item of a filter level that currently has nothing to offer. The brand, size and taste
     * handlers do nothing when it is the selected item, and the initial brand, size and taste
     * lists hold only this entry.
     */
    private static final String DEFAULE_DISABLE_STRING = "-------------------";
    private EditText txtName,txtPhone;
    private Button btnSizeL,btnSizeM,btnSizeS;
    private Button btnNext, btnSearchGetProduct, btnSearchChangeProduct, btnSearchStore;
    private ListView list_store, list_ChangeAndGet;
    private TextView txt_GetSumPrice,txt_Difference,txt_ChangeSumPrice;
    private Dialog subDialog,payerDialog;
    private Dialog customDialog;
    /**
     * Set on each product tap, from getProductQSize split on "*" and getSellPrice split on "/".
     * Their length, from 1 to 3, decides how the per-unit counts and prices below are filled.
     */
    private String[] sUnit;
    private String[] sPrice;
    private String unitSize;
    /**
     * Unit names and codes of the tapped product, split on "/". Index 0 belongs to button L, 1 to
     * M and 2 to S, and the array length decides which buttons swiftButton shows.
     */
    private String[] unitNameList;
    private String[] unitCodeList;
    private String selectedCustomerType;
    /**
     * How many smallest units one L, M or S unit holds, copied into the multiplier productAmount.
     * For a size text of "1*12*6" the code gives SPerS 1, SPerM 6 and SPerL 72. A unit the product
     * lacks gets 0.
     */
    private int SPerL,SPerM,SPerS;
    /**
     * Per-unit price for L, M and S, read from the sell price text in that order. So
     * "120.00/12.00/2.00" gives PriceL 120, PriceM 12 and PriceS 2; missing units get 0.00.
     */
    private double PriceL,PriceM,PriceS;
    private String getStoreName;
    /**
     * Filled when the store dialog is confirmed. They start as empty text, so the Next handler
     * always has a value to put in the Bundle, though it refuses to go on while the name field is
     * empty.
     */
    private String getStoreTel ="";
    private String getStoreAddress ="";
    private String getStoreID ="";
    private String shopProvince,shopDistrict;
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    SQLiteDatabase db = null;
    private Spinner spin_province, spin_district;
    private ArrayAdapter<String> spinnerProvinceAdapter, spinnerDistrictAdapter;
    private List<String> provinceNameList, districtNameList;
    private EditText txtDialogStoreName, txtDialogStoreCode;

    /**
     * Get-side rows are held as parallel lists: index i across all nine lists is one row. Every
     * add and every remove must touch all nine at the same index, or a row would pair a name with
     * another row's amount or price.
     */
    private ArrayList<String> productGetIDList = new ArrayList<String>();
    private ArrayList<String> productGetNameList = new ArrayList<String>();
    /**
     * Amount holds the entered count times productAmount, that is, in smallest units. RealAmount
     * holds the count as typed. With 3 entered at a unit of 72, Amount is "216" and RealAmount is
     * "3".
     */
    private ArrayList<String> productGetAmountList = new ArrayList<String>();
    private ArrayList<String> productGetRealAmountList = new ArrayList<String>();
    private ArrayList<String> productGetUnitList = new ArrayList<String>();
    private ArrayList<String> productGetUnitCodeList = new ArrayList<String>();
    /**
     * Price holds the line value, selectPrice times the typed count, as a double turned into text.
     * It is parsed back when a row is removed or when genereteTotalPrice sums the list.
     */
    private ArrayList<String> productGetPriceList = new ArrayList<String>();
    private ArrayList<String> productGetLOTList = new ArrayList<String>();
    /**
     * Status is "3" when the checkbox checkDmg was ticked at save time and "1" otherwise. The row
     * views map "3" to one label and anything else to the other.
     */
    private ArrayList<String> productGetStatusList = new ArrayList<String>();
    /**
     * Change-side rows, kept parallel like the get side. Their status is always "2" and their LOT
     * always empty. A second save of the same product name and smallest unit merges into the
     * existing row instead of adding a new one.
     */
    private ArrayList<String> productChangeIDList = new ArrayList<String>();
    private ArrayList<String> productChangeNameList = new ArrayList<String>();
    private ArrayList<String> productChangeAmountList = new ArrayList<String>();
    private ArrayList<String> productChangeRealAmountList = new ArrayList<String>();
    private ArrayList<String> productChangeUnitList = new ArrayList<String>();
    private ArrayList<String> productChangeUnitCodeList = new ArrayList<String>();
    private ArrayList<String> productChangeLOTList = new ArrayList<String>();
    private ArrayList<String> productChangeStatusList = new ArrayList<String>();
    private ArrayList<String> productChangePriceList = new ArrayList<String>();

    /**
     * productAmount is the smallest-unit multiplier of the selected unit button. pointer is 1
     * while picking goods taken back and 2 while picking goods handed over. n records whether the
     * last change-side save merged into an existing row.
     */
    private int productAmount = 0, pointer=0, m=0,n=0;
    /**
     * selectPrice is the per-unit price of the selected unit button. The two totals are running
     * sums kept by save and delete. genereteTotalPrice builds its own sums from the price lists
     * instead of reading them.
     */
    private double selectPrice, totalGetPrice = 0.00, totalChangePrice = 0.00;

    private LinearLayout linearGetList, linearChangeList;
    private String getUnit,  getUnitCode,getSUnit,getSUnitCode;
    private String payer;
    /**
     * The first three keep label texts saved on Next, so the restore block in onCreateView can put
     * them back. sentTotalGetPrice, sentTotalChangePrice and difference are the "###0.00" strings
     * sent on. textRemain is the stock left for the tapped product, as text, in change mode.
     */
    private String getSumPrice, changeSumPrice, differencePrice, getDifference, sentTotalGetPrice, sentTotalChangePrice, difference, textRemain="0";
    private Button btnPayer;
    private Context applicationContext;

    /**
     * Current filter read by getDataBySpinner. A level not chosen holds its placeholder.
     * getDataBySpinner uses the most specific chosen level and passes null for the levels below
     * it.
     */
    private String sub_productCatalogName = DEFAULE_TYPE_STRING;
    private String sub_brandName = DEFAULE_BRAND_STRING;
    private String sub_itemWeight = DEFAULE_SIZE_STRING;
    private String sub_flavorName = DEFAULE_TASTE_STRING;
    private SessionManager sessionManager;
    private String saleCode;
    private String area;

    private Spinner spinnerShopDetailType, spinnerShopDetailBrand, spinnerShopDetailSize, spinnerShopDetailTaste;
    private ArrayAdapter<String> spinnerShopDetailTypeAdapter, spinnerShopDetailBrandAdapter,spinnerShopDetailSizeAdapter,spinnerShopDetailTasteAdapter;
    private List<String> typeDataList, brandDataList, sizeDataList, tasteDataList;
    /**
     * Refilled by each filter handler from the database. In this class its contents are only
     * checked for being empty, which decides whether the next level gets choices.
     */
    private List<Product> availableProductList;

    /**
     * Attached to the quantity field only in change mode. Each edit reruns dynamicTextAmount,
     * which looks up its views in whatever subDialog currently holds, so it follows the newest
     * quantity dialog.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            dynamicTextAmount();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.add_store_change_product,container,false);

        // Opens or creates the database file and sets its version and locale. The handler built
        // below is a separate object, and it runs every query made in this class.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase",SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(activity.getApplicationContext());
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Session values are read once per view creation. payer later becomes the store ID when a
        // store is confirmed in the store dialog.
        sessionManager = SessionManager.getInstance(applicationContext);
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        payer = SessionManager.getInstance(applicationContext).getSALE_PAYER();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();

        // The fragment must be created with arguments. Otherwise getArguments() returns null and
        // the getString call throws.
        Bundle bundle = getArguments();
        selectedCustomerType = bundle.getString("CustomerType");

        txtName = rootView.findViewById(R.id.txtName);
        txtPhone = rootView.findViewById(R.id.txtPhone);
        txt_GetSumPrice = rootView.findViewById(R.id.txt_GetSumPrice);
        txt_ChangeSumPrice = rootView.findViewById(R.id.txt_ChangeSumPrice);
        txt_Difference = rootView.findViewById(R.id.txt_Difference);
        linearGetList = rootView.findViewById(R.id.linearGetList);
        linearChangeList = rootView.findViewById(R.id.linearChangeList);

        // The lists survive on this instance when the user comes back through the back stack, so a
        // non-empty get list means the screen is being redrawn. The saved label texts go back and
        // both row containers are rebuilt. Those texts are set only in the Next handler, which
        // also requires both lists to have rows.
        if(productGetNameList.size() > 0){
            txt_GetSumPrice.setText(getSumPrice);
            txt_ChangeSumPrice.setText(changeSumPrice);
            txt_Difference.setText(differencePrice);
            txtName.setText(getStoreName);
            txtPhone.setText(getStoreTel);
            editToGetLinear();
            editToChangeLinear();
        }

        btnSearchStore = rootView.findViewById(R.id.btnSearchStore);
        // Opens a fresh store dialog on each press. The province and district lists are fields, so
        // they are loaded once and reused by later openings.
        btnSearchStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                payerDialog = new Dialog(getActivity());
                payerDialog.setContentView(R.layout.dialog_payer_store);
                payerDialog.setTitle("ร้านค้าทั่วไป");

                EditText txt_payerName = payerDialog.findViewById(R.id.txt_payerName);
                final Spinner spinnerProvince = payerDialog.findViewById(R.id.spinner_sale_selected_province);
                final Spinner spinnerDistrict = payerDialog.findViewById(R.id.spinner_sale_selected_district);

                Button button = payerDialog.findViewById(R.id.btnPayerNext);

                //set up province
                if (provinceNameList == null) {
                    // Built once: the placeholder first, then every province the handler returns.
                    // Later openings keep this list as it is.
                    provinceNameList = new ArrayList<String>();
                    provinceNameList.add(DEFAULE_PROVINC_STRING);
                    provinceNameList.addAll(sqLiteDatabaseHandler.getProvince());
                }

                //set up district
                if (districtNameList == null) {
                    // Starts with only the placeholder. The province handler refills it whenever a
                    // real province is chosen.
                    districtNameList = new ArrayList<String>();
                    districtNameList.add(DEFAULE_DISTRICT_STRING);
                }

                // The adapters are rebuilt for each new dialog around the same field lists.
                // Calling notifyDataSetChanged on them is what redraws the spinners after a list
                // changes in place.
                spinnerProvinceAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, provinceNameList);
                spinnerProvince.setAdapter(spinnerProvinceAdapter);
                spinnerDistrictAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, districtNameList);
                spinnerDistrict.setAdapter(spinnerDistrictAdapter);

                spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The selected province text is what the district query receives. A real
                        // province reloads the district list behind its placeholder and resets the
                        // district spinner to the placeholder. The placeholder itself leaves only
                        // the district placeholder in the list.
                        String selectedProvinceCode = spinnerProvince.getSelectedItem().toString();
                        if (!selectedProvinceCode.equals(DEFAULE_PROVINC_STRING)) {
                            districtNameList.clear();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                            districtNameList.addAll(sqLiteDatabaseHandler.getDistrictByProvinceName(selectedProvinceCode).getDistrictNameList());
                            spinnerDistrictAdapter.notifyDataSetChanged();
                            spinnerDistrict.setSelection(0);
                        } else {
                            districtNameList.clear();
                            districtNameList.add(DEFAULE_DISTRICT_STRING);
                            spinnerDistrictAdapter.notifyDataSetChanged();
                        }

                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }

                });

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming needs a non-empty name and a real province and district.
                        // Otherwise a toast is shown and the dialog stays open.
                        if(txt_payerName.length() == 0 || spinnerProvince.getSelectedItem().toString().equals(DEFAULE_PROVINC_STRING) || spinnerDistrict.getSelectedItem().toString().equals(DEFAULE_DISTRICT_STRING)){
                            Toast.makeText(getActivity(), "กรุณากรอกข้อมูลให้ครบ", Toast.LENGTH_SHORT).show();
                        } else{

                            getStoreName = txt_payerName.getText().toString();
                            getStoreTel = "";
                            // The address is built from fixed short prefixes around the chosen
                            // district and province names. The phone is set to empty because the
                            // code reads no phone from this dialog.
                            getStoreAddress = "อ." + spinnerDistrict.getSelectedItem().toString() + " จ." + spinnerProvince.getSelectedItem().toString();
                            // The store ID is the session's payer value, so every store confirmed
                            // here in a session gets the same ID.
                            getStoreID = payer;

                            txtName.setText(getStoreName);
                            txtPhone.setText(getStoreTel);


                            payerDialog.dismiss();
                        }
                    }
                });

                payerDialog.show();

            }
        });

        btnSearchGetProduct = rootView.findViewById(R.id.btnSearchGetProduct);
        btnSearchGetProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both search buttons share one dialog layout and setUpSpinnerNew; only the title
                // and pointer differ. Setting pointer before setUpSpinnerNew matters, because the
                // filter handlers and getDataBySpinner choose their queries by it.
                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่รับมาจากร้านค้า");

                list_ChangeAndGet = customDialog.findViewById(R.id.list_ChangeAndGet);
                pointer=1;

                setUpSpinnerNew();

                customDialog.show();
            }
        });

        btnSearchChangeProduct = rootView.findViewById(R.id.btnSearchChangeProduct);
        btnSearchChangeProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customDialog = new Dialog(getActivity());
                customDialog.setContentView(R.layout.change_search_change_product);
                customDialog.setTitle("สินค้าที่เปลี่ยนให้ร้านค้า");

                list_ChangeAndGet = customDialog.findViewById(R.id.list_ChangeAndGet);

                // Change mode: queries switch to the stock variants, and the quantity dialog shows
                // the remaining stock instead of the LOT row.
                pointer=2;

                setUpSpinnerNew();

                customDialog.show();
            }
        });

        btnNext = (Button) rootView.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: a store must be chosen, both lists must have rows, and the
                // taken-back value may not exceed the handed-over value. Equal values pass. Each
                // failure only shows a toast.
                if (txtName == null || txtName.length()==0){
                    Toast.makeText(getActivity(), "กรุณาเลือกร้านค้า", Toast.LENGTH_SHORT).show();
                } else {
                    if(productGetNameList.size() == 0 || productChangeNameList.size() == 0){
                        Toast.makeText(getActivity(), "กรุณาทำรายการสินค้าให้เสร็จ", Toast.LENGTH_SHORT).show();
                    } else{
                        if (totalGetPrice > totalChangePrice){
                            Toast.makeText(getActivity(), "สินค้าเปลี่ยนไม่ควรมีมูลค้าน้อยกว่าสินค้าที่รับ",Toast.LENGTH_LONG).show();
                        } else{

                            // Label texts are stored before leaving, so the restore block can show
                            // them again when the user comes back.
                            getSumPrice = txt_GetSumPrice.getText().toString();
                            changeSumPrice = txt_ChangeSumPrice.getText().toString();
                            differencePrice = txt_Difference.getText().toString();
                            // Must run before the Bundle is built, since it sets
                            // sentTotalGetPrice, sentTotalChangePrice and difference. The check
                            // above ensures the get total is not above the change total, so
                            // difference is not negative here.
                            genereteTotalPrice();


                            ChangeProductDetail fragment = new ChangeProductDetail();

                            Bundle bundle = new Bundle();
                            // billPointer is always 2 from this screen. The phone is taken from
                            // the text field as it stands, not from getStoreTel.
                            bundle.putInt("billPointer", 2);
                            bundle.putString("storeID", getStoreID);
                            bundle.putString("storeName", getStoreName);
                            bundle.putString("storeTel", txtPhone.getText().toString());
                            bundle.putString("storeAddress", getStoreAddress);

                            bundle.putStringArrayList("getProductID", productGetIDList);
                            bundle.putStringArrayList("getProductName", productGetNameList);
                            bundle.putStringArrayList("getProductAmount", productGetAmountList);
                            bundle.putStringArrayList("getProductRealAmount", productGetRealAmountList);
                            bundle.putStringArrayList("getProductUnit", productGetUnitList);
                            bundle.putStringArrayList("getProductUnitCode", productGetUnitCodeList);
                            bundle.putStringArrayList("getProductStatus", productGetStatusList);
                            bundle.putStringArrayList("getProductLOT", productGetLOTList);
                            bundle.putStringArrayList("getProductPrice", productGetPriceList);
                            bundle.putString("getProductTotalPrice",sentTotalGetPrice);

                            bundle.putStringArrayList("changeProductID", productChangeIDList);
                            bundle.putStringArrayList("changeProductName", productChangeNameList);
                            bundle.putStringArrayList("changeProductAmount", productChangeAmountList);
                            bundle.putStringArrayList("changeProductRealAmount", productChangeRealAmountList);
                            bundle.putStringArrayList("changeProductUnit", productChangeUnitList);
                            bundle.putStringArrayList("changeProductUnitCode", productChangeUnitCodeList);
                            bundle.putStringArrayList("changeProductStatus", productChangeStatusList);
                            bundle.putStringArrayList("changeProductLOT", productChangeLOTList);
                            bundle.putStringArrayList("changeProductPrice", productChangePriceList);
                            bundle.putString("changeProductTotalPrice",sentTotalChangePrice);

                            bundle.putString("difference",difference);
                            fragment.setArguments(bundle);
                            // Replacing and adding to the back stack keeps this fragment instance.
                            // Its fields then feed the restore block when the user presses Back.
                            getFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).addToBackStack(null).commit();
                        }
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Rebuilds the get rows from the lists after the view is recreated. It shows the count as
     * typed, as getListToLinear does, beside the chosen unit. It adds to the container
     * without clearing it, which relies on the container being freshly inflated.
     */
    private void editToGetLinear(){
        for (int i = 0; i<=productGetNameList.size()-1; i++){
            final int finalI = i;
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.get_product_row, null);
            TextView _productName = (TextView) addView.findViewById(R.id.txt_productGetName);
            TextView _productAmount = (TextView) addView.findViewById(R.id.txt_productGetAmount);
            TextView _productUnit = (TextView) addView.findViewById(R.id.txt_productGetUnit);
            TextView _dmg = (TextView) addView.findViewById(R.id.txt_dmg);
            TextView _LOT = (TextView) addView.findViewById(R.id.txt_LOT);
            Button _btn_delItem = (Button) addView.findViewById(R.id.btn_GetDel);


            _productName.setText(productGetNameList.get(i));
            _productAmount.setText(productGetRealAmountList.get(i));
            _productUnit.setText(productGetUnitList.get(i));
            _LOT.setText(productGetLOTList.get(i));

            if (productGetStatusList.get(i).equals("3")){
                _dmg.setText("เสีย");
            } else{
                _dmg.setText("ดี");
            }


            linearGetList.addView(addView);
            // finalI is the list index at the moment the row is built. It matches the list only
            // because each removal rebuilds every row in list order.
            _btn_delItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DelInGetLinear(finalI);
                }
            });
        }
    }

    /**
     * Used only by the restore path, and unlike editToGetLinear it clears the container first.
     * Change rows show the smallest-unit amount beside the smallest unit name, not the count as
     * typed.
     */
    private void editToChangeLinear(){
        linearChangeList.removeAllViews();
        for (int i = 0; i<=productChangeNameList.size()-1; i++){
            final int finalI = i;
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.change_product_row, null);
            TextView _productName = (TextView) addView.findViewById(R.id.txt_Name);
            TextView _productAmount = (TextView) addView.findViewById(R.id.txt_Amount);
            TextView _productUnit = (TextView) addView.findViewById(R.id.txt_Unit);

            Button _btn_delItem = (Button) addView.findViewById(R.id.btn_ChangeDel);


            _productName.setText(productChangeNameList.get(i));
            _productAmount.setText(productChangeAmountList.get(i));
            _productUnit.setText(productChangeUnitList.get(i));


            linearChangeList.addView(addView);
            _btn_delItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DelInChangeLinear(finalI);
                }
            });
        }
    }

    /**
     * Rebuilds all get rows after a save or a delete. The sum label and the difference are
     * refreshed inside the loop, so with an empty list neither runs; DelInGetLinear covers that
     * case itself.
     */
    private void getListToLinear(){
        linearGetList.removeAllViews();
        for (int i = 0; i<=productGetNameList.size()-1; i++){
            final int finalI = i;
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.get_product_row, null);
            TextView _productName = (TextView) addView.findViewById(R.id.txt_productGetName);
            TextView _productAmount = (TextView) addView.findViewById(R.id.txt_productGetAmount);
            TextView _productUnit = (TextView) addView.findViewById(R.id.txt_productGetUnit);
            TextView _dmg = (TextView) addView.findViewById(R.id.txt_dmg);
            TextView _LOT = (TextView) addView.findViewById(R.id.txt_LOT);
            Button _btn_delItem = (Button) addView.findViewById(R.id.btn_GetDel);

            DecimalFormat df = new DecimalFormat("#,##0.00");
            // Scales the total to four places with rounding mode 4 (half up). The format then
            // rounds to two places with grouping, so 1234.5 shows as 1,234.50.
            BigDecimal formattedTotalPrice = new BigDecimal(totalGetPrice).divide(new BigDecimal(1), 4, 4);
            txt_GetSumPrice.setText("มูลค่า " + df.format(formattedTotalPrice) + " บาท");

            _productName.setText(productGetNameList.get(i));
            _productAmount.setText(productGetRealAmountList.get(i));
            _productUnit.setText(productGetUnitList.get(i));
            _LOT.setText(productGetLOTList.get(i));

            if (productGetStatusList.get(i).equals("3")){
                _dmg.setText("เสีย");
            } else{
                _dmg.setText("ดี");
            }

            // Called once per row. Each call gives the same result, since the totals do not change
            // inside the loop.
            difference();

            linearGetList.addView(addView);
            _btn_delItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DelInGetLinear(finalI);
                }
            });
        }
    }
    /**
     * Counterpart of getListToLinear for the change side. The amount shown is the smallest-unit
     * count, and the sum label shows totalChangePrice.
     */
    private void changeListToLinear(){
        linearChangeList.removeAllViews();
        for (int i = 0; i<=productChangeNameList.size()-1; i++){
            final int finalI = i;
            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.change_product_row, null);
            TextView _productName = (TextView) addView.findViewById(R.id.txt_Name);
            TextView _productAmount = (TextView) addView.findViewById(R.id.txt_Amount);
            TextView _productUnit = (TextView) addView.findViewById(R.id.txt_Unit);

            Button _btn_delItem = (Button) addView.findViewById(R.id.btn_ChangeDel);

            DecimalFormat df = new DecimalFormat("#,##0.00");
            BigDecimal formattedTotalPrice = new BigDecimal(totalChangePrice).divide(new BigDecimal(1), 4, 4);
            txt_ChangeSumPrice.setText("มูลค่า " + df.format(formattedTotalPrice) + " บาท");

            _productName.setText(productChangeNameList.get(i));
            _productAmount.setText(productChangeAmountList.get(i));
            _productUnit.setText(productChangeUnitList.get(i));

            difference();

            linearChangeList.addView(addView);
            _btn_delItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DelInChangeLinear(finalI);
                }
            });
        }
    }

    /**
     * Shows the handed-over total minus the taken-back total, or 0.00 when that is not positive,
     * and keeps the same text in getDifference. For example, change 500 and get 360 give 140.00,
     * while change 300 and get 360 give 0.00. The label is found through the activity, so this
     * works only while the fragment's view is attached.
     */
    private void difference(){
        TextView txt_Difference = (TextView) activity.findViewById(R.id.txt_Difference);
        DecimalFormat df = new DecimalFormat("#,##0.00");

        // Rounded to four places half up before formatting, matching the sum labels.
        BigDecimal defference = new BigDecimal(totalChangePrice - totalGetPrice).divide(new BigDecimal(1), 4, 4);

        if(totalChangePrice>totalGetPrice){
            txt_Difference.setText("มูลค่าส่วนต่าง " + df.format(defference) + " บาท");
            getDifference = df.format(defference);
        } else if(totalGetPrice>totalChangePrice){
            txt_Difference.setText("มูลค่าส่วนต่าง 0.00 บาท");
            getDifference = "0.00";
        } else{
            txt_Difference.setText("มูลค่าส่วนต่าง 0.00 บาท");
            getDifference = "0.00";
        }

    }

    /**
     * Takes row ix's price off the running total, removes that index from all nine get lists, then
     * refreshes the difference and redraws. ix comes from the row's delete button.
     */
    private void DelInGetLinear(int ix){
        totalGetPrice -= Double.parseDouble(productGetPriceList.get(ix));

        productGetIDList.remove(ix);
        productGetNameList.remove(ix);
        productGetAmountList.remove(ix);
        productGetRealAmountList.remove(ix);
        productGetUnitList.remove(ix);
        productGetUnitCodeList.remove(ix);
        productGetLOTList.remove(ix);
        productGetStatusList.remove(ix);
        productGetPriceList.remove(ix);

        // getListToLinear sets the sum label only while drawing a row, so when the last row goes
        // this line writes it. It uses the raw double, for example 0.0, rather than the two-place
        // format.
        if (productGetPriceList.size() == 0){
            txt_GetSumPrice.setText("มูลค่า " + totalGetPrice + " บาท");
        }

        // With no rows left, getListToLinear calls difference zero times, so it is called here
        // directly.
        difference();
        getListToLinear();
    }

    /**
     * Counterpart of DelInGetLinear for the change side, with the same empty-list handling of the
     * sum label.
     */
    private void DelInChangeLinear(int ix){
        totalChangePrice -= Double.parseDouble(productChangePriceList.get(ix));

        productChangeIDList.remove(ix);
        productChangeNameList.remove(ix);
        productChangeAmountList.remove(ix);
        productChangeRealAmountList.remove(ix);
        productChangeUnitList.remove(ix);
        productChangeUnitCodeList.remove(ix);
        productChangeLOTList.remove(ix);
        productChangeStatusList.remove(ix);
        productChangePriceList.remove(ix);

        if (productChangePriceList.size() == 0){
            txt_ChangeSumPrice.setText("มูลค่า " + totalChangePrice + " บาท");
        }

        difference();
        changeListToLinear();
    }

    /**
     * Fills the product list of the open search dialog from the sub_ filter. The most specific
     * chosen level decides the call: a taste passes all four values, a size passes three and null,
     * and so on. With no type chosen nothing is queried and the list is empty. pointer 1 uses
     * getAllProductsToSpinner and pointer 2 uses getAllProductsStockToSpinner.
     */
    private void getDataBySpinner(){

        List<ProductInStock> productList = new ArrayList<>();

        if (pointer == 1){
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight, sub_flavorName));
            } else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight,null));
            } else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName, sub_brandName, null, null));
            } else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsToSpinner(sub_productCatalogName, null , null, null));
            }
        } else if(pointer == 2) {
            if (!sub_flavorName.equals(DEFAULE_TASTE_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight, sub_flavorName));
            } else if (!sub_itemWeight.equals(DEFAULE_SIZE_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, sub_brandName, sub_itemWeight,null));
            } else if (!sub_brandName.equals(DEFAULE_BRAND_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, sub_brandName, null, null));
            } else if (!sub_productCatalogName.equals(DEFAULE_TYPE_STRING)){
                productList.addAll(sqLiteDatabaseHandler.getAllProductsStockToSpinner(sub_productCatalogName, null , null, null));
            }
        }

        // The adapter receives the change amount and ID lists and pointer. Since this method runs
        // again after each save, each rebuild hands over the lists as they stand at that moment.
        ProductInStockAdapter adapter = new ProductInStockAdapter(getActivity().getApplicationContext(), R.layout.change_and_get_product_row, productList, productChangeAmountList, productChangeIDList, pointer);
        list_ChangeAndGet.setAdapter(adapter);

        list_ChangeAndGet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each tap builds a new quantity dialog. subDialog is a field so that swiftButton
                // and dynamicTextAmount find their views in it.
                subDialog = new Dialog(getActivity());
                subDialog.setContentView(R.layout.change_sub_dialog2);
                subDialog.setTitle("จำนวน");

                // The tapped product is read from the list built in this call, which the listener
                // closes over.
                ProductInStock product = productList.get(position);

                // In change mode, the remaining stock is the product's stock minus every
                // smallest-unit amount already on the change list under the same item code.
                if (pointer==2){
                    textRemain = product.getStockRemain();
                    if (productChangeIDList.size() != 0){

                        textRemain = product.getStockRemain();
                        for (int i=0; i<=productChangeIDList.size()-1; i++){
                            if (productChangeIDList.get(i).equals(product.getItemCodeID())){

                                // For example, stock "500" with one listed row of "216" for this
                                // item code gives textRemain "284".
                                textRemain = String.valueOf(Integer.parseInt(textRemain) - Integer.parseInt(productChangeAmountList.get(i)));

                            }
                        }
                    }
                }

                // The size text is split on "*" and the price text on "/". With three size parts,
                // the last two multiply to the large-unit count.
                sUnit = product.getProductQSize().trim().split("\\*");
                sPrice = product.getSellPrice().trim().split("/");

                //sUnit count num of unit
                if (sUnit.length == 3) {

                    // Three units: size "1*12*6" with price "120.00/12.00/2.00" gives SPerS 1,
                    // SPerM 6, SPerL 72 and prices 2, 12 and 120. Only size parts 1 and 2 are
                    // read.
                    SPerS = 1;
                    SPerM = Integer.parseInt(sUnit[2]);
                    SPerL = Integer.parseInt(sUnit[2]) * Integer.parseInt(sUnit[1]);

                    PriceS = Double.parseDouble(sPrice[2]);
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);

                } else if (sUnit.length == 2) {

                    // Two units: the middle unit is the smallest, so size "1*24" gives SPerM 1 and
                    // SPerL 24. S counts 0 and costs 0.00.
                    SPerS = 0;
                    SPerM = 1;
                    SPerL = Integer.parseInt(sUnit[1]);

                    PriceS = 0.00;
                    PriceM = Double.parseDouble(sPrice[1]);
                    PriceL = Double.parseDouble(sPrice[0]);

                } else if (sUnit.length == 1) {

                    // One unit: it is the smallest, counting 1, and price part 0 is its price. Any
                    // other part count leaves the previous product's values in place.
                    SPerS = 0;
                    SPerM = 0;
                    SPerL = 1;

                    PriceS = 0.00;
                    PriceM = 0.00;
                    PriceL = Double.parseDouble(sPrice[0]);

                }

                // Names and codes are split separately from the size text. Their count drives the
                // buttons, while the size part count drives the multipliers.
                unitNameList = product.getProductUnitName().split("/");
                unitCodeList = product.getProductUnitCode().split("/");

                // Must follow the unit and price setup above. It copies SPerL and PriceL into
                // productAmount and selectPrice and, in change mode, draws the remaining label.
                swiftButton();

                subDialog.show();

                final EditText txt_productAmount = subDialog.findViewById(R.id.txt_productAmount);
                final EditText txt_LOT = subDialog.findViewById(R.id.txt_LOT);
                final TextView txt_remain = subDialog.findViewById(R.id.txt_remain);
                CheckBox checkBox = subDialog.findViewById(R.id.checkDmg);

                LinearLayout linearLOT = subDialog.findViewById(R.id.linearLOT);

                // Get mode shows the LOT row and hides the remaining label; change mode does the
                // reverse.
                if (pointer==1){
                    linearLOT.setVisibility(View.VISIBLE);
                    txt_remain.setVisibility(View.INVISIBLE);
                } else if (pointer == 2){
                    // Added to this dialog's new quantity field, so each quantity dialog carries
                    // the watcher once.
                    txt_productAmount.addTextChangedListener(myTextWatcher);

                    linearLOT.setVisibility(View.INVISIBLE);
                    txt_remain.setVisibility(View.VISIBLE);
                }

                Button saveButton = (Button) subDialog.findViewById(R.id.btn_subSave);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // check is the typed text, or "0" when empty, and it is appended to the
                        // warning toast.
                        String check = txt_productAmount.getText().toString() != null && !txt_productAmount.getText().toString().isEmpty() ? txt_productAmount.getText().toString() : "0";

                        // An empty entry, or exactly "0", is refused and the dialog stays open.
                        if (txt_productAmount.getText().toString() == null || txt_productAmount.getText().toString().isEmpty() || txt_productAmount.getText().toString().equals("0")){
                            Toast.makeText(getActivity(), "กรุณาใส่จำนวน"+check, Toast.LENGTH_SHORT).show();
                        } else {

                            if (pointer==1){

                                // Converts the typed count to smallest units: 3 typed with
                                // productAmount 72 gives "216".
                                String amount = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);

                                // A get save always appends a new row, even for a product already
                                // listed.
                                productGetIDList.add(product.getItemCodeID());
                                productGetNameList.add(product.getProductName());
                                productGetAmountList.add(amount);
                                productGetRealAmountList.add(txt_productAmount.getText().toString());
                                productGetUnitList.add(getUnit);
                                productGetUnitCodeList.add(getUnitCode);
                                productGetLOTList.add(txt_LOT.getText().toString());
                                // The line value is the unit price times the typed count: 3 at
                                // 120.0 stores "360.0" and adds 360.0 to the running total.
                                productGetPriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                totalGetPrice += (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));

                                // Status "3" when checkDmg is ticked, "1" otherwise.
                                if (checkBox.isChecked()){
                                    productGetStatusList.add("3");
                                } else{
                                    productGetStatusList.add("1");
                                }

                                getListToLinear();

                            } else if(pointer==2){

                                String amount = String.valueOf(Integer.parseInt(txt_productAmount.getText().toString()) * productAmount);

                                // A change save looks for an existing row with the same product
                                // name and the same stored unit. The stored unit is always
                                // getSUnit, the smallest unit name, whichever button was chosen.
                                if (productChangeNameList.size() != 0){

                                    for(int i=0; i<=productChangeNameList.size()-1; i++){

                                        if (product.getProductName().equals(productChangeNameList.get(i)) && getSUnit.equals(productChangeUnitList.get(i))){

                                            // Merging adds to the row's smallest-unit amount,
                                            // typed count and line value. For example, "216" plus
                                            // 2 typed at 72 becomes "360".
                                            productChangeAmountList.set(i, String.valueOf(Integer.parseInt(productChangeAmountList.get(i)) + Integer.parseInt(amount)));
                                            productChangeRealAmountList.set(i, String.valueOf(Integer.parseInt(productChangeRealAmountList.get(i)) + Integer.parseInt(txt_productAmount.getText().toString())));
                                            productChangePriceList.set(i, String.valueOf(Double.parseDouble(productChangePriceList.get(i)) + (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()))));
                                            totalChangePrice += (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                            // n marks the merge. Each non-matching row before the
                                            // match sets it to 0, and the break keeps the 1.
                                            n = 1;

                                            break;
                                        } else {
                                            n = 0;
                                        }
                                    }

                                    // No row matched, so a new one is appended with the smallest
                                    // unit name and code, an empty LOT and status "2".
                                    if (n == 0){
                                        productChangeIDList.add(product.getItemCodeID());
                                        productChangeNameList.add(product.getProductName());
                                        productChangeAmountList.add(amount);
                                        productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                        productChangeUnitList.add(getSUnit);
                                        productChangeUnitCodeList.add(getSUnitCode);
                                        productChangeLOTList.add("");
                                        productChangeStatusList.add("2");
                                        productChangePriceList.add(String.valueOf(selectPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                        totalChangePrice += (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));
                                    }

                                } else{
                                    // First change row: appended the same way, without a search.
                                    productChangeIDList.add(product.getItemCodeID());
                                    productChangeNameList.add(product.getProductName());
                                    productChangeAmountList.add(amount);
                                    productChangeRealAmountList.add(txt_productAmount.getText().toString());
                                    productChangeUnitList.add(getSUnit);
                                    productChangeUnitCodeList.add(getSUnitCode);
                                    productChangeLOTList.add("");
                                    productChangeStatusList.add("2");
                                    productChangePriceList.add(String.valueOf(selectPrice * Integer.parseInt(txt_productAmount.getText().toString())));
                                    totalChangePrice += (selectPrice * Integer.parseInt(txt_productAmount.getText().toString()));

                                    // Error-level logs of the unit price, typed count and line
                                    // value.
                                    Log.e("echo","Add : "+String.valueOf(selectPrice)+"*"+String.valueOf(Double.parseDouble(txt_productAmount.getText().toString())));
                                    Log.e("echo","Add : "+String.valueOf(selectPrice * Double.parseDouble(txt_productAmount.getText().toString())));
                                }

                                changeListToLinear();

                            }

                            subDialog.dismiss();
                        }
                        // Runs after every press, even a refused one. It rebuilds the product list
                        // so the adapter receives the updated change lists.
                        getDataBySpinner();
                    }
                });
            }
        });
    }

    /**
     * Shows how much stock would remain after the typed count, and blocks saving when that would
     * go below zero. With textRemain "500", 3 typed at productAmount 72 leaves 284. Typing 7 needs
     * 504, so the label turns red with a warning and the save button is disabled.
     */
    private void dynamicTextAmount(){
        Button saveButton = (Button) subDialog.findViewById(R.id.btn_subSave);
        TextView view = (TextView) subDialog.findViewById(R.id.txt_remain);
        EditText editText = (EditText) subDialog.findViewById(R.id.txt_productAmount);

        view.setText("คงเหลือ " + textRemain);
        int sub;
        // An empty field counts as 0, so the label then shows the full remaining stock.
        if (editText.length() <= 0){
            sub = 0;
        } else{
            sub = Integer.parseInt(editText.getText().toString()) * productAmount;
        }

        int remain = Integer.parseInt(textRemain) - sub;
        DecimalFormat df = new DecimalFormat("#,##0");
        // Formatted without decimals and with grouping, followed by the last unit name, which is
        // the smallest one.
        BigDecimal formattedRemain = new BigDecimal(remain).divide(new BigDecimal(1), 4, 4);
        String remainText = df.format(formattedRemain);
        view.setText("คงเหลือ " + remainText + " " + unitNameList[unitNameList.length-1]);

        // Compares against the remaining stock before subtraction; a need exactly equal to it is
        // still allowed.
        if (sub > Integer.parseInt(textRemain)){
            view.setTextColor(Color.RED);
            view.setText("สินค้าคงเหลือไม่เพียงพอ");
            saveButton.setEnabled(false);

        } else{
            view.setTextColor(Color.BLACK);

            saveButton.setEnabled(true);
        }
    }

    /**
     * Sums the two price lists afresh and formats them without grouping as "###0.00", so 1234.5
     * becomes "1234.50". difference comes from the running totals instead and, unlike
     * difference(), is not clamped at zero. The Next handler calls this only once the get total is
     * not above the change total.
     */
    private void genereteTotalPrice(){

        double totalGetPricePOS = 0.0;
        double totalChangePricePOS = 0.0;

        for (int i=0; i<=productGetPriceList.size()-1;i++){
            totalGetPricePOS+=Double.parseDouble(productGetPriceList.get(i));
        }

        for (int j=0; j<=productChangePriceList.size()-1; j++){
            totalChangePricePOS += Double.parseDouble(productChangePriceList.get(j));
        }

        DecimalFormat df = new DecimalFormat("###0.00");

        BigDecimal formattedGetPrice = new BigDecimal(totalGetPricePOS).divide(new BigDecimal(1), 4, 4);
        BigDecimal formattedChangePrice = new BigDecimal(totalChangePricePOS).divide(new BigDecimal(1), 4, 4);
        BigDecimal formattedDifferencePrice = new BigDecimal(totalChangePrice - totalGetPrice).divide(new BigDecimal(1), 4, 4);
        sentTotalGetPrice = df.format(formattedGetPrice);
        sentTotalChangePrice = df.format(formattedChangePrice);
        difference = df.format(formattedDifferencePrice);

    }

    /**
     * Binds the four filter spinners in the current customDialog and wires the cascade of type,
     * brand, size and taste. Each level's handler requeries the available products and refills the
     * level below with its placeholder and choices, or disables it. It then writes the sub_ filter
     * and refreshes the product list. The lists are rebuilt on each call, so every dialog starts
     * with only the type spinner offering choices.
     */
    private void setUpSpinnerNew(){

        spinnerShopDetailType = customDialog.findViewById(R.id.spinner_shop_detail_type);
        spinnerShopDetailBrand = customDialog.findViewById(R.id.spinner_shop_detail_brand);
        spinnerShopDetailSize = customDialog.findViewById(R.id.spinner_shop_detail_size);
        spinnerShopDetailTaste = customDialog.findViewById(R.id.spinner_shop_detail_taste);

        // Type gets its placeholder plus all types from the database. The three lower levels start
        // with only DEFAULE_DISABLE_STRING.
        typeDataList = getTypeDataList();
        brandDataList = getBrandDataList();
        sizeDataList = geSizeDataList();
        tasteDataList = getTasteDataList();
        availableProductList = new ArrayList<>();

        spinnerShopDetailTypeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, typeDataList);
        spinnerShopDetailType.setAdapter(spinnerShopDetailTypeAdapter);
        spinnerShopDetailBrandAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, brandDataList);
        spinnerShopDetailBrand.setAdapter(spinnerShopDetailBrandAdapter);
        spinnerShopDetailSizeAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, sizeDataList);
        spinnerShopDetailSize.setAdapter(spinnerShopDetailSizeAdapter);
        spinnerShopDetailTasteAdapter = new ArrayAdapter<String>(applicationContext, R.layout.spinner_item, tasteDataList);
        spinnerShopDetailTaste.setAdapter(spinnerShopDetailTasteAdapter);

        // A real type triggers a product query for that type, with "-" for the other levels, then
        // offers its brands if any. If no products come back, a toast shows, the lower levels are
        // disabled and the list is refreshed without touching the sub_ fields, so the previous
        // filter stays.
        spinnerShopDetailType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedProductCatalogCode = spinnerShopDetailType.getSelectedItem().toString();
                if (!selectedProductCatalogCode.equals(DEFAULE_TYPE_STRING)) {
                    availableProductList.clear();

                    // pointer 1 queries getAllProductForSpinner, otherwise getProductForSpinner.
                    // The same split recurs in every handler below.
                    if (pointer==1){
                        availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, "-", "-", "-"));
                    } else {
                        availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, "-", "-", "-"));
                    }

                    if (availableProductList.size() != 0) {
                        List<String> availableBrandList = sqLiteDatabaseHandler.getBrandProductForSpin(selectedProductCatalogCode);

                        // If brands exist, they are offered behind the brand placeholder, and size
                        // and taste are reset to disabled. With no brands, all three lower levels
                        // are disabled.
                        if (availableBrandList.size() != 0) {

                            brandDataList.clear();
                            brandDataList.add(DEFAULE_BRAND_STRING);
                            brandDataList.addAll(availableBrandList);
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

                        // The sub_ fields are written before getDataBySpinner because it reads
                        // them; the levels below the type start again from their placeholders.
                        sub_productCatalogName = selectedProductCatalogCode;
                        sub_brandName = DEFAULE_BRAND_STRING;
                        sub_itemWeight = DEFAULE_SIZE_STRING;
                        sub_flavorName = DEFAULE_TASTE_STRING;
                        getDataBySpinner();

                    } else {
                        Toast.makeText(applicationContext, "ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", Toast.LENGTH_LONG).show();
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

                } else {

                    // Type placeholder: the lower levels are disabled, but sub_ and the product
                    // list stay as they were.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Brand handler, which ignores the disabled entry. A real brand requeries with type and
        // brand and offers sizes. The brand placeholder repeats the type-level work, including
        // reloading the brand list.
        spinnerShopDetailBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedProductCatalogCode = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandCode = spinnerShopDetailBrand.getSelectedItem().toString();

                if (!selectedBrandCode.equals(DEFAULE_DISABLE_STRING)) {
                    if (!selectedBrandCode.equals(DEFAULE_BRAND_STRING)) {
                        availableProductList.clear();

                        if (pointer==1){
                            availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, selectedBrandCode, "-", "-"));
                        } else {
                            availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, selectedBrandCode, "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            // If sizes exist, they are offered behind their placeholder and taste
                            // is disabled. Otherwise only taste is reset, and the size list keeps
                            // its earlier contents.
                            List<String> availableSizeList = sqLiteDatabaseHandler.getSizeProductForSpin(selectedProductCatalogCode, selectedBrandCode);

                            if (availableSizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(availableSizeList);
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

                            // Size and taste go back to their placeholders in the filter, because
                            // their spinners were just reset.
                            sub_productCatalogName = selectedProductCatalogCode;
                            sub_brandName = selectedBrandCode;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            // No products for this brand: toast, disable size and taste, and
                            // refresh the list using the unchanged sub_ fields.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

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

                    } else {
                        // Brand placeholder chosen: the type-level setup runs again, and
                        // sub_brandName receives the placeholder, so getDataBySpinner filters by
                        // type alone.
                        availableProductList.clear();
                        if (pointer==1){
                            availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, "-", "-", "-"));
                        } else {
                            availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, "-", "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> availableBrandList = sqLiteDatabaseHandler.getBrandProductForSpin(selectedProductCatalogCode);

                            if (availableBrandList.size() != 0) {

                                brandDataList.clear();
                                brandDataList.add(DEFAULE_BRAND_STRING);
                                brandDataList.addAll(availableBrandList);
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

                            sub_productCatalogName = selectedProductCatalogCode;
                            sub_brandName = selectedBrandCode;
                            sub_itemWeight = DEFAULE_SIZE_STRING;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากแบรนด์ที่เลือก", Toast.LENGTH_LONG).show();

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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Size handler, with the same shape one level down. A real size offers tastes. The size
        // placeholder reloads the size list from type and brand and filters by those two.
        spinnerShopDetailSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedProductCatalogCode = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandCode = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeCode = spinnerShopDetailSize.getSelectedItem().toString();

                if (!selectedSizeCode.equals(DEFAULE_DISABLE_STRING)) {
                    if (!selectedSizeCode.equals(DEFAULE_SIZE_STRING)) {
                        availableProductList.clear();

                        if (pointer==1){
                            availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode, "-"));
                        } else {
                            availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode, "-"));
                        }

                        if (availableProductList.size() != 0) {
                            // Tastes for the chosen type, brand and size decide whether the taste
                            // spinner is enabled.
                            List<String> availableFlavorList = sqLiteDatabaseHandler.getTasteProductForSpin(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode);

                            if (availableFlavorList.size() != 0) {
                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(availableFlavorList);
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

                            sub_productCatalogName = selectedProductCatalogCode;
                            sub_brandName = selectedBrandCode;
                            sub_itemWeight = selectedSizeCode;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            // No products for this size: taste is disabled and the list is
                            // refreshed with the previous filter.
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

                            availableProductList.clear();


                            tasteDataList.clear();
                            tasteDataList.add(DEFAULE_DISABLE_STRING);
                            spinnerShopDetailTaste.setEnabled(false);
                            spinnerShopDetailTaste.setSelection(0);
                            spinnerShopDetailTasteAdapter.notifyDataSetChanged();

                            getDataBySpinner();
                        }

                    } else {
                        // Size placeholder: the size list is rebuilt, and sub_itemWeight takes the
                        // placeholder, so the list is filtered by type and brand.
                        availableProductList.clear();
                        if (pointer==1){
                            availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, selectedBrandCode, "-", "-"));
                        } else {
                            availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, selectedBrandCode, "-", "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> availableSizeList = sqLiteDatabaseHandler.getSizeProductForSpin(selectedProductCatalogCode, selectedBrandCode);

                            if (availableSizeList.size() != 0) {
                                sizeDataList.clear();
                                sizeDataList.add(DEFAULE_SIZE_STRING);
                                sizeDataList.addAll(availableSizeList);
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

                            sub_productCatalogName = selectedProductCatalogCode;
                            sub_brandName = selectedBrandCode;
                            sub_itemWeight = selectedSizeCode;
                            sub_flavorName = DEFAULE_TASTE_STRING;
                            getDataBySpinner();

                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากขนาดสินค้าที่เลือก", Toast.LENGTH_LONG).show();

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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Taste handler, the last level. A real taste filters by all four levels. The taste
        // placeholder reloads the tastes for the chosen size.
        spinnerShopDetailTaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedProductCatalogCode = spinnerShopDetailType.getSelectedItem().toString();
                String selectedBrandCode = spinnerShopDetailBrand.getSelectedItem().toString();
                String selectedSizeCode = spinnerShopDetailSize.getSelectedItem().toString();
                String selectedFlavorCode = spinnerShopDetailTaste.getSelectedItem().toString();

                if (!selectedFlavorCode.equals(DEFAULE_DISABLE_STRING)) {
                    if (!selectedFlavorCode.equals(DEFAULE_TASTE_STRING)) {
                        availableProductList.clear();

                        if (pointer==1){
                            availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode, selectedFlavorCode));
                        } else {
                            availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode, selectedFlavorCode));
                        }

                        // When nothing matches the taste, a toast shows and the list is fetched
                        // with the previous filter. The code then falls through, writes the new
                        // filter and fetches again, so the list ends up reflecting the chosen
                        // taste.
                        if (availableProductList.size() == 0) {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();
                            availableProductList.clear();
                            getDataBySpinner();
                        }

                        sub_productCatalogName = selectedProductCatalogCode;
                        sub_brandName = selectedBrandCode;
                        sub_itemWeight = selectedSizeCode;
                        sub_flavorName = selectedFlavorCode;
                        getDataBySpinner();

                    } else {
                        // Taste placeholder: requery by type, brand and size, rebuild the taste
                        // list, and filter without a taste.
                        availableProductList.clear();
                        if (pointer==1){
                            availableProductList.addAll(sqLiteDatabaseHandler.getAllProductForSpinner(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode, "-"));
                        } else {
                            availableProductList.addAll(sqLiteDatabaseHandler.getProductForSpinner(selectedProductCatalogCode, selectedBrandCode, selectedSizeCode, "-"));
                        }

                        if (availableProductList.size() != 0) {
                            List<String> availableFlavorList = sqLiteDatabaseHandler.getTasteProductForSpin(selectedProductCatalogCode, selectedBrandCode,selectedSizeCode);

                            if (availableFlavorList.size() != 0) {

                                tasteDataList.clear();
                                tasteDataList.add(DEFAULE_TASTE_STRING);
                                tasteDataList.addAll(availableFlavorList);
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

                            sub_productCatalogName = selectedProductCatalogCode;
                            sub_brandName = selectedBrandCode;
                            sub_itemWeight = selectedSizeCode;
                            sub_flavorName = selectedFlavorCode;
                            getDataBySpinner();

                        } else {
                            Toast.makeText(applicationContext, "ไม่พบข้อมูลจากรสชาติที่เลือก", Toast.LENGTH_LONG).show();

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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Size and taste start disabled. Brand stays enabled but holds only
        // DEFAULE_DISABLE_STRING, which its handler ignores.
        spinnerShopDetailSize.setEnabled(false);
        spinnerShopDetailTaste.setEnabled(false);
    }

    /**
     * Placeholder first, then every type from the handler.
     */
    private List<String> getTypeDataList() {
        List<String> typeList = new ArrayList<>();
        typeList.add(DEFAULE_TYPE_STRING);
        typeList.addAll(sqLiteDatabaseHandler.getTypeProductForSpin());
        return typeList;
    }
    /**
     * Brand, size and taste start with only the disabled entry; the type handler fills them later.
     */
    private List<String> getBrandDataList() {
        List<String> brandList = new ArrayList<>();
        brandList.add(DEFAULE_DISABLE_STRING);
        return brandList;
    }
    private List<String> geSizeDataList() {
        List<String> sizeList = new ArrayList<>();
        sizeList.add(DEFAULE_DISABLE_STRING);
        return sizeList;
    }
    private List<String> getTasteDataList() {
        List<String> tasteList = new ArrayList<>();
        tasteList.add(DEFAULE_DISABLE_STRING);
        return tasteList;
    }

    /**
     * Sets up the L, M and S buttons for the tapped product from unitNameList, hides the unused
     * ones and binds each to its name, code, multiplier and price. The large unit is selected
     * first. getSUnit and getSUnitCode are set once to the smallest unit and are not changed by
     * the buttons; change saves use them. In change mode, every switch redraws the remaining
     * stock.
     */
    private void swiftButton(){
        btnSizeL = (Button) subDialog.findViewById(R.id.btnL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnS);

        // Two units: L is index 0 and M is index 1, which is also the smallest unit.
        if (unitNameList.length == 2){
            btnSizeS.setVisibility(View.INVISIBLE);

            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);

            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[1];
            getSUnitCode = unitCodeList[1];

            // Defaults to the large unit, so saving without pressing a button uses SPerL and
            // PriceL.
            productAmount = SPerL;
            selectPrice = PriceL;

            // The remaining label is drawn now, before subDialog.show runs, so it is right on
            // first display.
            if (pointer==2){
                dynamicTextAmount();
            }

            // Pressing L marks it selected and M unselected, and restores the large unit values.
            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);

                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;

                    if (pointer==2){
                        dynamicTextAmount();
                    }

                }
            });
            // Pressing M switches to the middle unit; with two units, SPerM is 1.
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);

                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    selectPrice = PriceM;

                    if (pointer==2){
                        dynamicTextAmount();
                    }
                }
            });
        } else if (unitNameList.length == 1){

            // One unit: only L is shown, and the same unit is both the chosen and the smallest
            // one.
            btnSizeS.setVisibility(View.INVISIBLE);
            btnSizeM.setVisibility(View.INVISIBLE);

            btnSizeL.setText(unitNameList[0]);

            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[0];
            getSUnitCode = unitCodeList[0];

            productAmount = SPerL;
            selectPrice = PriceL;

            if (pointer==2){
                dynamicTextAmount();
            }

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);

                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;

                    if (pointer==2){
                        dynamicTextAmount();
                    }
                }
            });

        } else if (unitNameList.length == 3){
            // Three units: all buttons are shown, and the smallest unit is index 2.
            btnSizeL.setText(unitNameList[0]);
            btnSizeM.setText(unitNameList[1]);
            btnSizeS.setText(unitNameList[2]);

            getUnit = unitNameList[0];
            getUnitCode = unitCodeList[0];
            getSUnit = unitNameList[2];
            getSUnitCode = unitCodeList[2];
            productAmount = SPerL;
            selectPrice = PriceL;

            Log.e("echo","selectPrice = PriceL : "+String.valueOf(selectPrice));

            if (pointer==2){
                dynamicTextAmount();
            }

            btnSizeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

                    getUnit = unitNameList[0];
                    getUnitCode = unitCodeList[0];
                    productAmount = SPerL;
                    selectPrice = PriceL;

                    if (pointer==2){
                        dynamicTextAmount();
                    }
                }
            });
            btnSizeM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.selector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.unselector_btn);

                    getUnit = unitNameList[1];
                    getUnitCode = unitCodeList[1];
                    productAmount = SPerM;
                    selectPrice = PriceM;

                    if (pointer==2){
                        dynamicTextAmount();
                    }
                }
            });
            // S uses SPerS, which is 1 for three-unit products, together with PriceS.
            btnSizeS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSizeL.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeM.setBackgroundResource(R.drawable.unselector_btn);
                    btnSizeS.setBackgroundResource(R.drawable.selector_btn);

                    getUnit = unitNameList[2];
                    getUnitCode = unitCodeList[2];;
                    productAmount = SPerS;
                    selectPrice = PriceS;

                    if (pointer==2){
                        dynamicTextAmount();
                    }
                }
            });
        }
    }
}
