/*
 * Shows one sales order with its paid lines and free items, and either saves it as a new order or,
 * for a stored order, prints it or cancels it. onCreateView reads the lines, free items and
 * customers from the fragment arguments. In save mode it builds the order header through GenOrder
 * and stamps that header's ID onto every line; otherwise it loads the stored header by the first
 * line's order ID. Saving writes the header, lines, log rows and stock deductions and then opens
 * Print_Fragment with all three lists, while cancelling marks the order cancelled, returns its
 * stock and resets navigation to Sale_Main.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.Customer;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.GenOrder;
import com.valvitro.fplus_pc.util.SessionManager;
import com.valvitro.fplus_pc.util.StockManagement;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Every read of orderList in this class takes element 0, so that element is the header for the
 * order on screen; the whole list is only passed on to Print_Fragment.
 */
public class Sale_Fragment_Detail extends Fragment {
    private Dialog customDialog;
    private Button btn_Next, btn_Cancel;
    private LinearLayout linear_OrderDetail;
    private TextView txt_OrderID, txt_SaleName, txt_StoreName, txt_Address,
            txt_Status, txt_TotalPriceNoVat, txt_Total_Vax, txt_Total_Pay;
    /**
     * True when the argument lists describe an order that is not yet in SQLite, false when they
     * belong to an order loaded back from SQLite; it decides the button labels, what each button
     * does and how the header is obtained.
     */
    private boolean saveOrder;
    private String customerType;

    private String saleCode, saleArea, saleName;
    private Context applicationContext;
    private Activity activity;
    private StockManagement stockManagement;
    private SessionManager sessionManager;
    private SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db = null;

    /**
     * The following three lists are replaced by the argument lists in onCreateView, so these empty
     * instances only exist until then.
     */
    private ArrayList<Customer> customerList = new ArrayList<>();
    private ArrayList<Order> orderList = new ArrayList<>();
    private ArrayList<OrderDetail> orderDetailList = new ArrayList<>();
    private ArrayList<OrderDetail> freeItemList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each SetLogSave call, so it never holds rows from an earlier save.
     */
    private ArrayList<LogOrder> LogList = new ArrayList<>();
    /**
     * Two fixed decimals with grouping, so 1234.5 shows as 1,234.50.
     */
    private DecimalFormat changeFormat = new DecimalFormat("#,##0.00");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_fragment_detail,
                container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();

        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // The handle is closed at once after setting version and locale; every later database
        // access in this class goes through sqlite.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        db.close();


        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        saleArea = SessionManager.getInstance(applicationContext).getSALE_AREA();
        saleName = SessionManager.getInstance(applicationContext).getSALE_FULLNAME();
        stockManagement = new StockManagement(activity);

        // The arguments must be present and carry orderDetailList, freeItemList and customerList,
        // because the lists are used directly below without null checks.
        Bundle bundle = getArguments();
        customerType = bundle.getString("customerType");
        saveOrder = bundle.getBoolean("saveOrder");
        orderDetailList = (ArrayList<OrderDetail>) bundle.getSerializable("orderDetailList");
        freeItemList = (ArrayList<OrderDetail>) bundle.getSerializable("freeItemList");
        customerList = (ArrayList<Customer>) bundle.getSerializable("customerList");

        GenOrder genOrder = new GenOrder(activity);
        // Fields survive when the view is rebuilt from the back stack, so clearing stops a second
        // header being appended on each return to this screen.
        orderList.clear();
        if (saveOrder) {
            orderList.addAll(genOrder.getOrderSell(orderDetailList, customerList));
            // Must follow the header generation, since it copies orderList element 0's ID onto
            // every paid and free line.
            InsertOrderID();
        } else {
            // The four dashes leave the other search filters open, so only the order ID narrows
            // the result; this mode needs orderDetailList to have at least one line because its
            // first entry supplies that ID.
            orderList.addAll(sqlite.getOrderSearch("-", "-", "-", "-", orderDetailList.get(0).getORDER_ID()));
        }


        txt_OrderID = (TextView) rootView.findViewById(R.id.txt_OrderID);
        txt_SaleName = (TextView) rootView.findViewById(R.id.txt_SaleName);
        txt_StoreName = (TextView) rootView.findViewById(R.id.txt_StoreName);
        txt_Address = (TextView) rootView.findViewById(R.id.txt_Address);
        txt_Status = (TextView) rootView.findViewById(R.id.txt_Status);
        txt_TotalPriceNoVat = (TextView) rootView.findViewById(R.id.txt_TotalPriceNoVat);
        txt_Total_Vax = (TextView) rootView.findViewById(R.id.txt_Total_Vax);
        txt_Total_Pay = (TextView) rootView.findViewById(R.id.txt_Total_Pay);
        btn_Next = (Button) rootView.findViewById(R.id.btn_Next);
        btn_Cancel = (Button) rootView.findViewById(R.id.btn_Cancel);
        linear_OrderDetail = (LinearLayout) rootView.findViewById(R.id.linear_OrderDetail);

        // In save mode cancel stays disabled because nothing is stored yet; for a stored order it
        // is enabled only while the order is a "New Order" that is not yet synced.
        if (saveOrder) {
            btn_Next.setText("บันทึกรายการ");
            btn_Next.setEnabled(true);

            btn_Cancel.setText("ยกเลิกรายการ");
            btn_Cancel.setEnabled(false);
        } else {

            if (orderList.get(0).getORDER_STATUS().equals("New Order") && orderList.get(0).getSYNC().equals("NO")) {
                btn_Next.setText("พิมพ์รายการ");
                btn_Next.setEnabled(true);

                btn_Cancel.setText("ยกเลิกรายการ");
                btn_Cancel.setEnabled(true);
            } else {
                btn_Next.setText("พิมพ์รายการ");
                btn_Next.setEnabled(true);

                btn_Cancel.setText("ยกเลิกรายการ");
                btn_Cancel.setEnabled(false);
            }
        }

        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new order needs confirmation before it is written; a stored order goes
                // straight to printing.
                if (saveOrder) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity());
                    builder.setMessage("ต้องการบันทึกรายการขาย "
                            + orderList.get(0).getORDER_ID() + " หรือไม่?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("บันทึก",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Runs before GoToPrint so the printed lines already carry
                                    // their SEQ numbers and the order exists in SQLite.
                                    saveDataToOrderDetailList();
                                    // Back from printing rebuilds this view as the stored order.
                                    getArguments().putBoolean("saveOrder", false);

                                    Toast.makeText(getActivity(),
                                            "บันทึกรายการขายแล้ว",
                                            Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    GoToPrint();
                                }
                            });
                    builder.setNegativeButton("ตรวจสอบ",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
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
                // The same status and sync test as the button's enabled state is repeated here, so
                // a click can only open the cancel dialog for an unsynced new order.
                if (!saveOrder) {
                    if (orderList.get(0).getORDER_STATUS().equals("New Order")
                            && orderList.get(0).getSYNC().equals("NO")) {

                        customDialog = new Dialog(getActivity());
                        customDialog.setContentView(R.layout.cancel_order);
                        customDialog.setTitle("ยกเลิกรายการสั้งซื้อ");

                        final TextView txtHeader = (TextView) customDialog.findViewById(R.id.txt_header);
                        final EditText edt_comment = (EditText) customDialog.findViewById(R.id.edt_comment);
                        Button btnSubmit = (Button) customDialog.findViewById(R.id.btn_submit);
                        Button btnClose = (Button) customDialog.findViewById(R.id.btn_close);

                        txtHeader.setText("ต้องการยกเลิกรายการสั่งซื้อ เลขที่ "
                                + orderList.get(0).getORDER_ID());

                        btnSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // An empty reason shows a toast and keeps the dialog open, so an
                                // order can only be cancelled with a reason.
                                if (edt_comment.length() == 0) {
                                    Toast.makeText(
                                            getActivity(),
                                            "กรุณาใส่สาเหตุที่ยกเลิกรายการ",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // After the order is marked cancelled with the typed reason,
                                    // plusStock puts back the quantities of both the paid and the
                                    // free lines.
                                    sqlite.CancelOrder(orderList.get(0)
                                                    .getORDER_ID(),
                                            edt_comment.getText().toString());

                                    stockManagement.plusStock(orderDetailList);
                                    stockManagement.plusStock(freeItemList);

                                    Toast.makeText(
                                            getActivity(),
                                            "ยกเลิกรายการ "
                                                    + orderList.get(0)
                                                    .getORDER_ID()
                                                    + " เรียบร้อยแล้ว",
                                            Toast.LENGTH_SHORT).show();
                                    customDialog.dismiss();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    Sale_Main sale_main = new Sale_Main();
                                    //clear back stack
                                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    fragmentManager.beginTransaction().replace(R.id.frame_container, sale_main).commit();

                                }
                            }
                        });
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }
                }
            }
        });

        SetTextView();
        SetLinearProduct();
        return rootView;
    }

    /**
     * Hands the customer type, header list, paid lines and free items to Print_Fragment; adding
     * the transaction to the back stack lets Back return here, where onCreateView runs again with
     * the current arguments.
     */
    private void GoToPrint() {
        Print_Fragment print_fragment = new Print_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("customerType", customerType);
        bundle.putSerializable("orderList", orderList);
        bundle.putSerializable("orderDetailList", orderDetailList);
        bundle.putSerializable("freeItemList", freeItemList);
        print_fragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, print_fragment, "sale_print")
                .addToBackStack(null).commit();
    }

    /**
     * Gives every paid and free line the header's order ID, e.g. two paid lines and one free item
     * all receive the ID generated for orderList element 0, so later saves and lookups link them
     * to that order.
     */
    private void InsertOrderID() {
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            orderDetailList.get(i).setORDER_ID(orderList.get(0).getORDER_ID());

        }

        for (int i = 0; i <= freeItemList.size() - 1; i++) {
            freeItemList.get(i).setORDER_ID(orderList.get(0).getORDER_ID());
        }
    }

    /**
     * Builds one SELL_OUT log row per paid line and per free item, each with the line's QTY and
     * the header's order date and ID, then inserts them in a single InsertLog call.
     */
    private void SetLogSave() {
        LogList.clear();
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            LogOrder log = new LogOrder();
            log.setItemCodeID(orderDetailList.get(i).getITEMCODE_ID());
            log.setQty(orderDetailList.get(i).getQTY());
            log.setPageProcess("SELL_OUT");
            log.setDateProcess(orderList.get(0).getORDER_DATE());
            log.setOrderID(orderList.get(0).getORDER_ID());
            LogList.add(log);
        }

        for (int i = 0; i <= freeItemList.size() - 1; i++) {
            LogOrder log = new LogOrder();
            log.setItemCodeID(freeItemList.get(i).getITEMCODE_ID());
            log.setQty(freeItemList.get(i).getQTY());
            log.setPageProcess("SELL_OUT");
            log.setDateProcess(orderList.get(0).getORDER_DATE());
            log.setOrderID(orderList.get(0).getORDER_ID());
            LogList.add(log);
        }
        sqlite.InsertLog(LogList);
    }

    private void SetTextView() {
        txt_OrderID.setText(orderList.get(0).getORDER_ID());
        txt_SaleName.setText(saleCode + " " + saleName);
        txt_StoreName.setText(orderList.get(0).getCUS_NAME());
        txt_Address.setText(orderList.get(0).getCUS_DISTRICT() + " "
                + orderList.get(0).getCUS_PROVINCE());
        txt_Status.setText(orderList.get(0).getORDER_STATUS());

        // ORDER_PRICE and DISCOUNT are parsed as doubles, so a non-numeric string in either stops
        // the screen with a NumberFormatException.
        double Price = Double.parseDouble(orderList.get(0).getORDER_PRICE());
        double Discount = Double.parseDouble(orderList.get(0).getDISCOUNT());
        // Treats ORDER_PRICE as including 7% VAT and extracts that part: a price of 107 gives VAT
        // 7 and 100 before VAT.
        double Vat = Price * 7 / 107;
        // Dividing by one with scale 4 and rounding mode 4 (half up) rounds each amount to four
        // places before formatting, e.g. 100 becomes 100.0000 and is then shown as 100.00 with the
        // currency suffix.
        BigDecimal totalPriceNoVat = new BigDecimal(Price - Vat).divide(new BigDecimal(1), 4, 4);
        BigDecimal totalVat = new BigDecimal(Vat).divide(new BigDecimal(1), 4, 4);
        BigDecimal total = new BigDecimal(Price).divide(new BigDecimal(1), 4, 4);

        txt_TotalPriceNoVat.setText(changeFormat.format(totalPriceNoVat) + " บาท");
        txt_Total_Vax.setText(changeFormat.format(totalVat) + " บาท");
        txt_Total_Pay.setText(changeFormat.format(total) + " บาท");
    }

    private void SetLinearProduct() {
        linear_OrderDetail.removeAllViews();

        // One inflated row per paid line, added to linear_OrderDetail in list order after the
        // earlier rows are removed.
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {

            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.sale_fragment_detail_row, null);
            TextView txt_ItemCode = (TextView) addView.findViewById(R.id.txt_row_ItemCodeID);
            TextView txt_ProductName = (TextView) addView.findViewById(R.id.txt_row_ProductName);
            TextView txt_QTY = (TextView) addView.findViewById(R.id.txt_row_QTY);
            TextView txt_ProductPrice = (TextView) addView.findViewById(R.id.txt_row_ProductPrice);
            TextView txt_Discount = (TextView) addView.findViewById(R.id.txt_row_Discount);
            TextView txt_TotalPrice = (TextView) addView.findViewById(R.id.txt_row_TotalPrice);
            DecimalFormat changeFormat = new DecimalFormat("#,##0.00");
            // The unit price is rounded to four places half up and then formatted with two
            // decimals, e.g. "12.5" shows as 12.50.
            BigDecimal productPrice = new BigDecimal(Double.parseDouble(orderDetailList.get(i).getPRODUCT_PRICE())).divide(new BigDecimal(1), 4, 4);

            txt_ItemCode.setText(orderDetailList.get(i).getITEMCODE_ID());
            txt_ProductName.setText(orderDetailList.get(i).getPRODUCT_NAME());
            // Paid rows show R_QTY, while free rows below show QTY.
            txt_QTY.setText(orderDetailList.get(i).getR_QTY() + "\n" + orderDetailList.get(i).getUNIT_NAME());
            txt_ProductPrice.setText(changeFormat.format(productPrice));
            txt_Discount.setText(orderDetailList.get(i).getDISCOUNT());
            // Row total is VALUE minus DISCOUNT as a raw double string, e.g. VALUE "250" and
            // DISCOUNT "20" show as 230.0.
            txt_TotalPrice.setText(String.valueOf(Double.parseDouble(orderDetailList.get(i).getVALUE()) - Double.parseDouble(orderDetailList.get(i).getDISCOUNT())));
            linear_OrderDetail.addView(addView);
        }

        // Free rows follow the paid rows and show the unformatted price string as stored.
        for (int i = 0; i <= freeItemList.size() - 1; i++) {

            LayoutInflater inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.sale_fragment_detail_row, null);
            TextView txt_ItemCode = (TextView) addView.findViewById(R.id.txt_row_ItemCodeID);
            TextView txt_ProductName = (TextView) addView.findViewById(R.id.txt_row_ProductName);
            TextView txt_QTY = (TextView) addView.findViewById(R.id.txt_row_QTY);
            TextView txt_ProductPrice = (TextView) addView.findViewById(R.id.txt_row_ProductPrice);
            TextView txt_Discount = (TextView) addView.findViewById(R.id.txt_row_Discount);
            TextView txt_TotalPrice = (TextView) addView.findViewById(R.id.txt_row_TotalPrice);

            txt_ItemCode.setText(freeItemList.get(i).getITEMCODE_ID());
            txt_ProductName.setText(freeItemList.get(i).getPRODUCT_NAME());
            txt_QTY.setText(freeItemList.get(i).getQTY() + "\n" + freeItemList.get(i).getUNIT_NAME());
            txt_ProductPrice.setText(freeItemList.get(i).getPRODUCT_PRICE());
            txt_Discount.setText(freeItemList.get(i).getDISCOUNT());
            // Free row total is price times QTY minus discount, e.g. price "10", QTY "3", discount
            // "5" shows 25.0.
            txt_TotalPrice.setText(String.valueOf(Double.parseDouble(freeItemList.get(i).getPRODUCT_PRICE()) * Double.parseDouble(freeItemList.get(i).getQTY()) - Double.parseDouble(freeItemList.get(i).getDISCOUNT())));
            linear_OrderDetail.addView(addView);
        }
    }

    /**
     * Numbers the lines from 1 with paid lines first and free items continuing after them: three
     * paid lines get SEQ 1 to 3 and two free items get 4 and 5.
     */
    private void saveDataToOrderDetailList() {
        for (int i = 0; i <= orderDetailList.size() - 1; i++) {
            orderDetailList.get(i).setSEQ(String.valueOf(i + 1));
        }

        for (int i = 0; i <= freeItemList.size() - 1; i++) {
            freeItemList.get(i).setSEQ(String.valueOf(orderDetailList.size() + (i + 1)));
        }

        // Header, paid lines, free items and logs are written in that order, and stock is deducted
        // for both lists only after all of them are stored.
        sqlite.addOrderToSQLite(orderList);
        sqlite.addOrderDetailToSQLite(orderDetailList);
        sqlite.addOrderDetailToSQLite(freeItemList);
        SetLogSave();
        stockManagement.cutStock(orderDetailList);
        stockManagement.cutStock(freeItemList);
    }
}
