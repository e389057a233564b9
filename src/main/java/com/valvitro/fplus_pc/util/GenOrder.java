/*
 * Builds document numbers and header records for sales orders, credit notes and withdrawals. Each
 * public method reads the sale stock, sales code and area from SessionManager; getOrderSell also
 * reads the payer. Each then builds a year-month prefix from the current date and appends a
 * running number from SQLiteDatabaseHandler keyed by that prefix. getOrderSell also totals the
 * detail lines into a single Order, and getWithdraws wraps one new Withdraws header. The methods
 * do not depend on each other's call order, since each rereads the session itself.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valvitro.fplus_pc.pojo.Customer;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GenOrder {
    private SQLiteDatabaseHandler sqlite;
    private Context applicationContext;
    private Activity activity;
    /**
     * These fields are overwritten on every call and hold only the latest session values.
     */
    private String stock, salecode, payer, area;
    private SessionManager session;
    private SQLiteDatabase db = null;

    private Context _context;

    public GenOrder(Context context) {
        this._context = context;
    }

    public ArrayList<Order> getOrderSell(ArrayList<OrderDetail> orderdetail, ArrayList<Customer> cus) {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        session = SessionManager.getInstance(applicationContext);

        stock = SessionManager.getInstance(applicationContext).getSALE_STOCK();
        salecode = SessionManager.getInstance(applicationContext).getSALECODE();
        payer = SessionManager.getInstance(applicationContext).getSALE_PAYER();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sim = new SimpleDateFormat("yyMM", Locale.US);

        String simd = new SimpleDateFormat("yyyy").format(calendar.getTime());
        String simm = new SimpleDateFormat("MM").format(calendar.getTime());

        // Two-digit Buddhist-era year followed by the month
        String YYMM = String.valueOf(Integer.parseInt(simd) + 543).substring(2, 4) + simm;
        // Example: Gregorian 2024 plus 543 is 2567, giving "67"; with month "03", stock "A1" and
        // running number 7 this gives "670315A10007". %04d pads to four digits but does not cut
        // longer numbers.
        String orderid = YYMM + "15" + stock + String.format("%04d", sqlite.getRunningOrderID(YYMM));

        double total_value = 0.00;
        double DISCOUNT = 0.00;

        // Every VALUE and DISCOUNT must parse as a double. An empty detail list gives totals of
        // 0.0.
        for (int i = 0; i <= orderdetail.size() - 1; i++) {
            total_value += Double.parseDouble(orderdetail.get(i).getVALUE());
            DISCOUNT += Double.parseDouble(orderdetail.get(i).getDISCOUNT());
        }

        // ORDER_PRICE is the net of value minus discount. Example: values "37.5" and "12.0" with
        // discounts "0.0" give 49.5.
        double totalprice = total_value - DISCOUNT;

        ArrayList<Order> orderlist = new ArrayList<>();

        Order order = new Order();
        order.setORDER_ID(orderid);
        order.setORDER_DATE(simdf.format(calendar.getTime()));
        order.setORDER_PRICE(String.valueOf(totalprice));
        order.setDISCOUNT(String.valueOf(DISCOUNT));
        // The customer code comes from the session payer, while name, address and comment come
        // from cus.get(0), so cus must not be empty.
        order.setCUS_CODE(payer);

        order.setCUS_NAME(cus.get(0).getCUS_NAME());
        order.setCUS_DISTRICT(cus.get(0).getCUS_DISTRICT());
        order.setCUS_PROVINCE(cus.get(0).getCUS_PROVINCE());
        order.setCUS_POSTCODE(cus.get(0).getCUS_POSTCODE());
        order.setSALECODE(salecode);
        order.setAREA(area);
        order.setORDER_COMMENT(cus.get(0).getCUS_COMMENT());
        // A new order always starts with these fixed status, VAT and sync flags.
        order.setORDER_STATUS("New Order");
        order.setORDER_VAT("1");
        order.setSYNC("NO");

        orderlist.add(order);

        return orderlist;
    }

    /**
     * Repeats the prefix and running-number steps of getOrderSell without building an order.
     * Whether two calls give the same id depends on getRunningOrderID.
     */
    public String getOrderID() {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        session = SessionManager.getInstance(applicationContext);

        stock = SessionManager.getInstance(applicationContext).getSALE_STOCK();
        salecode = SessionManager.getInstance(applicationContext).getSALECODE();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sim = new SimpleDateFormat("yyMM", Locale.US);

        String simd = new SimpleDateFormat("yyyy").format(calendar.getTime());
        String simm = new SimpleDateFormat("MM").format(calendar.getTime());

        String YYMM = String.valueOf(Integer.parseInt(simd) + 543).substring(2, 4) + simm;
        String orderid = YYMM + "15" + stock + String.format("%04d", sqlite.getRunningOrderID(YYMM));

        return orderid;
    }

    public String getCN_NO() {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        session = SessionManager.getInstance(applicationContext);

        stock = SessionManager.getInstance(applicationContext).getSALE_STOCK();
        salecode = SessionManager.getInstance(applicationContext).getSALECODE();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sim = new SimpleDateFormat("yyMM", Locale.US);

        String simd = new SimpleDateFormat("yyyy").format(calendar.getTime());
        String simm = new SimpleDateFormat("MM").format(calendar.getTime());

        String YYMM = String.valueOf(Integer.parseInt(simd) + 543).substring(2, 4) + simm;
        // Same layout as the order id, but with "95" in place of "15" and a counter from
        // getRunningCN_NO.
        String cn_no = YYMM + "95" + stock + String.format("%04d", sqlite.getRunningCN_NO(YYMM));

        return cn_no;
    }

    public ArrayList<Withdraws> getWithdraws(ArrayList<Withdraws_Detail> withdraws_detail, String wd_Destination, String wd_DeliveryDate, String wd_Remark) {
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        db = _context.getApplicationContext().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        session = SessionManager.getInstance(applicationContext);

        stock = SessionManager.getInstance(applicationContext).getSALE_STOCK();
        salecode = SessionManager.getInstance(applicationContext).getSALECODE();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simdf2 = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);

        String simd = new SimpleDateFormat("yyyy").format(calendar.getTime());
        // substring(2) keeps the last two digits, the same as substring(2, 4) for a four-digit
        // year.
        String YY = String.valueOf(Integer.parseInt(simd) + 543).substring(2);

        SimpleDateFormat sim = new SimpleDateFormat("MM");

        String MM = sim.format(calendar.getTime());

        String YYMM = YY + MM;

        // Example: prefix "6703", stock "A1" and running number 7 give "W6703A107", padded to two
        // digits, not four.
        String WDNO = "W" + YYMM + stock + String.format("%02d", sqlite.getRunningWD_NO(YYMM));

        ArrayList<Withdraws> list = new ArrayList<>();
        list.clear();

        Withdraws withdraw = new Withdraws();
        // WD_Date uses month-first order while SQLiteDateForm below uses year-first, both for the
        // same moment.
        withdraw.setWD_Date(simdf2.format(calendar.getTime()));
        withdraw.setWD_NO(WDNO);
        withdraw.setWD_DeliveryDate(wd_DeliveryDate);
        withdraw.setWD_Destination(wd_Destination);
        withdraw.setWD_Remark(wd_Remark);
        // Every new withdrawal gets this fixed status text.
        withdraw.setWD_Status("รายการใหม่");
        withdraw.setAREA(area);
        withdraw.setSaleCode(salecode);
        withdraw.setSQLiteDateForm(simdf.format(calendar.getTime()));

        list.add(withdraw);
        return list;
    }

}
