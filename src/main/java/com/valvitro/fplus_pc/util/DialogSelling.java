/*
 * Shows a quantity dialog for one product and adds the entered amount to a shared order detail
 * list. getDataBySpinner builds the dialog and sets remaining stock to stored stock minus what the
 * order already holds for that item. It also attaches a TextWatcher that recomputes the total
 * price and the remaining stock on every edit, enabling save only while the remainder is not
 * negative. Saving merges into an existing line for the same item or appends a new SELL line,
 * changing the passed list in place. OpenDialog returns that same list at once, so callers see
 * additions only through the shared list object.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.fragments.Sale_Fragment;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DialogSelling {

    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    private Activity activity;

    private Context _context;

    /**
     * These view and helper fields are reassigned each time getDataBySpinner builds a dialog.
     */
    private Dialog subDialog;
    private GenUnit genUnit;
    private Sale_Fragment sale_fragment;
    private TextView txt_product_name, txt_remain, txt_price_per_unit, txt_total_price;
    private EditText edt_qty;
    private Button btnSizeS, btnSizeM, btnSizeL, savebtn;
    private SQLiteDatabase db = null;
    String full_unit = "";

    public DialogSelling(Context context) {
        this._context = context;
        this.activity = (Activity) context;
        this.applicationContext = context.getApplicationContext();
    }

    /**
     * The dialog does not block, so this returns before the user enters anything.
     */
    public ArrayList<OrderDetail> OpenDialog(List<Product> productlist, ArrayList<OrderDetail> orderdetail_list, int position) {
        getDataBySpinner(productlist, orderdetail_list, position);
        return orderdetail_list;
    }

    private void getDataBySpinner(List<Product> productlist, ArrayList<OrderDetail> orderdetail_list, int position) {

        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        genUnit = new GenUnit(activity);
        // showDataIntoLinear on save is called on this fresh instance, not on any fragment passed
        // in.
        sale_fragment = new Sale_Fragment();
        ArrayList<Product> ordered_product_list = new ArrayList<>();

        subDialog = new Dialog(activity);
        subDialog.setContentView(R.layout.custom_dialog_selling);
        subDialog.setTitle("จำนวน");

        txt_product_name = (TextView) subDialog.findViewById(R.id.txt_product_name);
        txt_remain = (TextView) subDialog.findViewById(R.id.txt_remain);
        txt_price_per_unit = (TextView) subDialog.findViewById(R.id.txt_price_per_unit);
        txt_total_price = (TextView) subDialog.findViewById(R.id.txt_total_price);
        edt_qty = (EditText) subDialog.findViewById(R.id.edt_qty);
        btnSizeL = (Button) subDialog.findViewById(R.id.btnSizeL);
        btnSizeM = (Button) subDialog.findViewById(R.id.btnSizeM);
        btnSizeS = (Button) subDialog.findViewById(R.id.btnSizeS);
        savebtn = (Button) subDialog.findViewById(R.id.savebtn);

        int ordered_warouse_qty = 0;

        // Adds up QTY over every order line with this item code, and each QTY must parse as an
        // int. Example: stock 10 with lines of 3 and 2 leaves Remain at 5.
        for (int i = 0; i <= orderdetail_list.size() - 1; i++) {
            if (orderdetail_list.get(i).getITEMCODE_ID().equals(productlist.get(position).getItemCodeID())) {
                ordered_warouse_qty += Integer.parseInt(orderdetail_list.get(i).getQTY());
            }
        }

        int Remain = sqlite.getStockRemain(productlist.get(position).getItemCodeID()) - ordered_warouse_qty;
        // This copy restores the shown remainder when the quantity field is emptied.
        final int VatifyRemain = Remain;

        txt_product_name.setText(productlist.get(position).getItemCodeID() + "\n" + productlist.get(position).getProductName());
        txt_remain.setText(String.valueOf(Remain));
        txt_price_per_unit.setText("ราคา/" + productlist.get((position)).getProductUnitName());
        txt_total_price.setText("0.00");
        // Save starts disabled, so an empty field cannot be saved.
        savebtn.setEnabled(false);

        edt_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (edt_qty.getText().toString().length() != 0) {
                    // The displayed total uses this product's single sell price, while the saved
                    // line's value comes from genUnit.getTotalPrice. Example: price 12.5 and qty 3
                    // give 37.5, shown as "37.50".
                    final double price_per_unit = Double.parseDouble(productlist.get(position).getSellPrice());
                    // Integer.parseInt throws if the field holds anything but a whole number.
                    final double qty = Integer.parseInt(edt_qty.getText().toString());
                    double total_price = price_per_unit * qty;
                    DecimalFormat formatter = new DecimalFormat("#,##0.00");
                    BigDecimal x = new BigDecimal(total_price);
                    // Rounds to four decimals with HALF_UP before the two-decimal pattern formats
                    // it.
                    BigDecimal y = x.divide(new BigDecimal(1), 4, BigDecimal.ROUND_HALF_UP);

                    txt_total_price.setText(formatter.format(y));

                    // Subtracts from the remainder computed when the dialog opened, not from the
                    // text shown. Example: Remain 5 and typed 7 shows -2.
                    txt_remain.setText(String.valueOf(Remain - Integer.parseInt(edt_qty.getText().toString())));

                    // The remainder is read back from the text view, so a negative result keeps
                    // save disabled.
                    if (Integer.parseInt(txt_remain.getText().toString()) >= 0) {
                        savebtn.setEnabled(true);
                    } else {
                        savebtn.setEnabled(false);
                    }
                } else {
                    txt_total_price.setText("0.00");
                    txt_remain.setText(String.valueOf(VatifyRemain));
                    savebtn.setEnabled(false);
                }

            }
        });

        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact text "0" shows the toast; any other value goes on to the merge
                // below.
                if (edt_qty.getText().toString().equals("0") == true) {
                    Toast.makeText(applicationContext, "กรุณาใส่จำนวนให้ถูกต้อง", Toast.LENGTH_SHORT).show();
                } else {
                    boolean isproduct = false;

                    // With an empty list, no search is needed and a new line is added directly.
                    if (orderdetail_list.size() != 0) {
                        for (int j = 0; j <= orderdetail_list.size() - 1; j++) {
                            // The first line with the same item code takes the added quantity, a
                            // zero discount and a value recomputed for the new total. Example:
                            // existing 3 plus entered 2 stores QTY "5".
                            if (productlist.get(position).getItemCodeID().equals(orderdetail_list.get(j).getITEMCODE_ID())) {
                                isproduct = true;
                                int qty = Integer.parseInt(orderdetail_list.get(j).getQTY()) + Integer.parseInt(edt_qty.getText().toString());
                                orderdetail_list.get(j).setQTY(String.valueOf(qty));
                                // String.valueOf(0.00) yields "0.0", the same text every new line
                                // gets.
                                orderdetail_list.get(j).setDISCOUNT(String.valueOf(0.00));
                                orderdetail_list.get(j).setVALUE(genUnit.getTotalPrice(productlist.get(position).getItemCodeID(), String.valueOf(qty)));
                                break;
                            }
                        }

                        // No existing line matched this item, so a separate SELL line is appended.
                        if (isproduct == false) {
                            OrderDetail orderdetail = new OrderDetail();
                            // ORDER_ID is left empty on the line here.
                            orderdetail.setORDER_ID("");
                            orderdetail.setITEMCODE_ID(productlist.get(position).getItemCodeID());
                            orderdetail.setPRODUCT_NAME(productlist.get(position).getProductName());
                            orderdetail.setQTY(edt_qty.getText().toString());
                            orderdetail.setUNIT_CODE(productlist.get(position).getProductUnitCode());
                            orderdetail.setUNIT_NAME(productlist.get(position).getProductUnitName());
                            orderdetail.setPRODUCT_PRICE(productlist.get(position).getSellPrice());
                            orderdetail.setVALUE(genUnit.getTotalPrice(productlist.get(position).getItemCodeID(), edt_qty.getText().toString()));
                            orderdetail.setDISCOUNT(String.valueOf(0.00));
                            orderdetail.setTYPE("SELL");
                            orderdetail_list.add(orderdetail);
                        }
                    } else {
                        OrderDetail orderdetail = new OrderDetail();
                        orderdetail.setORDER_ID("");
                        orderdetail.setITEMCODE_ID(productlist.get(position).getItemCodeID());
                        orderdetail.setPRODUCT_NAME(productlist.get(position).getProductName());
                        orderdetail.setQTY(edt_qty.getText().toString());
                        orderdetail.setUNIT_CODE(productlist.get(position).getProductUnitCode());
                        orderdetail.setUNIT_NAME(productlist.get(position).getProductUnitName());
                        orderdetail.setPRODUCT_PRICE(productlist.get(position).getSellPrice());
                        orderdetail.setVALUE(genUnit.getTotalPrice(productlist.get(position).getItemCodeID(), edt_qty.getText().toString()));
                        orderdetail.setDISCOUNT(String.valueOf(0.00));
                        orderdetail.setTYPE("SELL");
                        orderdetail_list.add(orderdetail);
                    }
                    sale_fragment.showDataIntoLinear();
                    subDialog.dismiss();
                }
                // Runs after every click, whether saved or rejected, and opens a fresh dialog
                // whose remainder comes from the updated list. On the toast path the old dialog
                // also stays open.
                getDataBySpinner(productlist, orderdetail_list, position);
            }
        });

        // show() returns at once; every later work happens in the listeners above.
        subDialog.show();

    }

}
