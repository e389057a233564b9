/*
 * Every bill builder appends its lines to one shared StringBuilder through line(), and
 * customerType chooses which builder runs. The salesperson line is then added, and the text is
 * shown in txt_bill. That same text is what print sends. Print runs choosePrinter, which checks
 * the Bluetooth permission and adapter, lists paired devices, and passes the chosen one to print.
 * print writes the bill over an RFCOMM socket.
 */
package com.valvitro.fplus_pc.fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.CollectChangeValues;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The bill of a sale or order, an exchange, a collect or a stock request, built from the
 * arguments of the screen that opens it; "customerType" names that screen. Print sends the bill's
 * text to a paired Bluetooth printer, finish goes back to the screen the bill was reached from.
 */
public class Print_Fragment extends Fragment {

    // Serial port profile, the service a Bluetooth receipt printer offers
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Two decimals with thousands separators; for example, 1234.5 formats as "1,234.50".
     */
    private DecimalFormat changeFormat = new DecimalFormat("#,##0.00");
    private StringBuilder bill = new StringBuilder();
    /**
     * Used only by the stock request bill, to look up product and unit names.
     */
    private SQLiteDatabaseHandler sqlite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.woosim, container, false);
        sqlite = SQLiteDatabaseHandler.getInstance(getActivity());
        SessionManager session = SessionManager.getInstance(getActivity().getApplicationContext());

        Bundle bundle = getArguments();
        // customerType must be non-null, since equals is called on it. An unmatched value builds
        // no bill body, leaving only the salesperson line.
        String customerType = bundle.getString("customerType");
        if (customerType.equals("Sale_Fragment") || customerType.equals("Order_Fragment")) {
            saleBill(bundle);
        } else if (customerType.equals("ChangeToStore")) {
            changeBill(bundle);
        } else if (customerType.equals("CollectMain")) {
            collectBill(bundle);
        } else if (customerType.equals("WD_Main")) {
            withdrawsBill(bundle);
        }
        // Added after whichever bill was built, including when none matched.
        line("พนักงานขาย " + session.getSALECODE() + " " + session.getSALE_FULLNAME());

        ((TextView) rootView.findViewById(R.id.txt_bill)).setText(bill.toString());
        Button btnprint = (Button) rootView.findViewById(R.id.btnprint);
        btnprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePrinter();
            }
        });
        Button btnfinish = (Button) rootView.findViewById(R.id.btnfinish);
        btnfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back to the screen the menu opened, under every screen that led to this bill
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        return rootView;
    }

    private void line(String text) {
        bill.append(text).append('\n');
    }

    /**
     * Strips commas, parses the value, and scales it to 4 places with rounding mode 4 (half-up)
     * before formatting to 2 places. For example, "1,234.5" prints as "1,234.50". Text that is not
     * a number throws NumberFormatException.
     */
    private String money(String value) {
        return changeFormat.format(new BigDecimal(Double.parseDouble(value.replace(",", ""))).divide(new BigDecimal(1), 4, 4));
    }

    private void saleBill(Bundle bundle) {
        // Only the first Order of the list is printed, so the list must not be empty.
        Order order = ((ArrayList<Order>) bundle.getSerializable("orderList")).get(0);
        ArrayList<OrderDetail> orderDetailList = (ArrayList<OrderDetail>) bundle.getSerializable("orderDetailList");
        ArrayList<OrderDetail> freeItemList = (ArrayList<OrderDetail>) bundle.getSerializable("freeItemList");
        line("บิลขายสินค้า เลขที่ " + order.getORDER_ID());
        line("วันที่ " + order.getORDER_DATE());
        line("ร้าน " + order.getCUS_NAME());
        line(order.getCUS_DISTRICT() + " " + order.getCUS_PROVINCE() + " " + order.getCUS_POSTCODE());
        for (OrderDetail orderDetail : orderDetailList) {
            line(orderDetail.getPRODUCT_NAME());
            line("  " + orderDetail.getR_QTY() + " " + orderDetail.getUNIT_NAME() + " x " + money(orderDetail.getPRODUCT_PRICE())
                    + " ส่วนลด " + money(orderDetail.getDISCOUNT()) + " = " + money(orderDetail.getVALUE()));
        }
        for (OrderDetail freeItem : freeItemList) {
            line("แถม " + freeItem.getPRODUCT_NAME() + " " + freeItem.getQTY() + " " + freeItem.getUNIT_NAME());
        }
        // ORDER_PRICE includes 7% VAT, as on the order's detail screen
        double price = Double.parseDouble(order.getORDER_PRICE());
        // Takes out VAT already inside the price. For example, a price of 107 gives vat 7 and a
        // before-tax amount of 100.
        double vat = price * 7 / 107;
        line("ราคาก่อนภาษี " + money(String.valueOf(price - vat)));
        line("ภาษีมูลค่าเพิ่ม 7% " + money(String.valueOf(vat)));
        line("รวมทั้งสิ้น " + money(order.getORDER_PRICE()) + " บาท");
        line("สถานะ " + order.getORDER_STATUS());
    }

    private void changeBill(Bundle bundle) {
        // The exchange lists arrive as parallel string lists read by the same index i.
        line("ใบเปลี่ยนสินค้า เลขที่ " + bundle.getString("ex_no") + " (" + bundle.getString("cn_no") + ")");
        line("วันที่ " + bundle.getString("ex_date"));
        line("ร้าน " + bundle.getString("store_id") + " " + bundle.getString("store_name"));
        line(bundle.getString("store_address"));
        line("สินค้าที่รับคืน");
        List<String> names = bundle.getStringArrayList("getProductName");
        // The name list sets the row count, so every other list in the group must be at least as
        // long.
        for (int i = 0; i < names.size(); i++) {
            line("  " + bundle.getStringArrayList("getProductID").get(i) + " " + names.get(i));
            // A status of "3" picks the first label; any other value picks the second.
            line("    " + bundle.getStringArrayList("getProductAmount").get(i) + " " + bundle.getStringArrayList("getProductUnit").get(i)
                    + " " + (bundle.getStringArrayList("getProductStatus").get(i).equals("3") ? "เสีย" : "ดี") + " LOT " + bundle.getStringArrayList("getProductLOT").get(i)
                    + " = " + bundle.getStringArrayList("getProductPrice").get(i));
        }
        line("รวมสินค้าที่รับคืน " + bundle.getString("getProductTotalPrice"));
        line("สินค้าที่เปลี่ยนให้");
        names = bundle.getStringArrayList("changeProductName");
        for (int i = 0; i < names.size(); i++) {
            line("  " + bundle.getStringArrayList("changeProductID").get(i) + " " + names.get(i));
            line("    " + bundle.getStringArrayList("changeProductAmount").get(i) + " " + bundle.getStringArrayList("changeProductUnit").get(i)
                    + " = " + bundle.getStringArrayList("changeProductPrice").get(i));
        }
        line("รวมสินค้าที่เปลี่ยนให้ " + bundle.getString("changeProductTotalPrice"));
        line("ส่วนต่าง " + bundle.getString("difference"));
    }

    private void collectBill(Bundle bundle) {
        line("ใบเก็บซอง เลขที่ " + bundle.getString("CollectID"));
        line("วันที่ " + bundle.getString("CollectDate"));
        line("ร้าน " + bundle.getString("storeID") + " " + bundle.getString("storeName"));
        line(bundle.getString("storeAddress"));
        line("ซองที่รับ");
        // Only name and quantity are printed per line; the totals arrive as ready-made strings.
        for (CollectGetValues get : (ArrayList<CollectGetValues>) bundle.getSerializable("orderGetList")) {
            line("  " + get.getCol_GetName() + " " + get.getGetQty());
        }
        line("รวม " + bundle.getString("TotalGetValues"));
        line("สินค้าที่ให้");
        for (CollectChangeValues change : (ArrayList<CollectChangeValues>) bundle.getSerializable("orderChangeList")) {
            line("  " + change.getCol_ChangeName() + " " + change.getGetChangeQty());
        }
        line("รวม " + bundle.getString("TotalChangeValues"));
    }

    private void withdrawsBill(Bundle bundle) {
        // Only the first Withdraws record is printed.
        Withdraws withdraws = ((ArrayList<Withdraws>) bundle.getSerializable("WithdrawsList")).get(0);
        line("ใบเบิกสินค้า เลขที่ " + withdraws.getWD_NO());
        line("วันที่ " + withdraws.getWD_Date());
        line("รับจาก " + withdraws.getWD_Destination());
        line("สถานะ " + withdraws.getWD_Status());
        for (Withdraws_Detail detail : (ArrayList<Withdraws_Detail>) bundle.getSerializable("WithdrawsDetailList")) {
            // Names are looked up by item code and unit code at print time, not passed in the
            // arguments.
            line("  " + detail.getItemCodeID() + " " + sqlite.getProductName(detail.getItemCodeID()));
            line("    ขอ " + detail.getReq_QTY() + " ได้รับ " + detail.getReal_QTY() + " " + sqlite.getUnitName(detail.getUnitCode()));
        }
    }

    /**
     * Lists the paired devices; the one picked prints the bill.
     */
    private void choosePrinter() {
        // From API 31, BLUETOOTH_CONNECT must be granted at runtime. This tap ends after asking,
        // so printing needs another tap once it is granted.
        if (Build.VERSION.SDK_INT >= 31 && getActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
            return;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth; a disabled adapter gets the same
        // toast.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Toast.makeText(getActivity(), "กรุณาเปิดบลูทูธ", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bonded set is copied into a list so a tapped position indexes the same device as its
        // label in names.
        final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(bluetoothAdapter.getBondedDevices());
        List<String> names = new ArrayList<String>();
        for (BluetoothDevice device : devices) {
            names.add(device.getName() + "\n" + device.getAddress());
        }
        final Dialog deviceDialog = new Dialog(getActivity());
        deviceDialog.setContentView(R.layout.device_list);
        deviceDialog.setTitle("เลือกเครื่องพิมพ์");
        ListView paired_devices = (ListView) deviceDialog.findViewById(R.id.paired_devices);
        paired_devices.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.device_name, names));
        paired_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before connecting, so the success or failure toast is shown
                // without it.
                deviceDialog.dismiss();
                print(devices.get(position));
            }
        });
        deviceDialog.show();
    }

    private void print(BluetoothDevice device) {
        // Try-with-resources closes the socket after the write and also when connect or write
        // throws.
        try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
            socket.connect();
            OutputStream outputStream = socket.getOutputStream();
            // Thai receipt printers take Thai text as TIS-620
            outputStream.write(bill.toString().getBytes("TIS-620"));
            outputStream.flush();
            Toast.makeText(getActivity(), "พิมพ์เรียบร้อย", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getActivity(), "ไม่สามารถเชื่อมต่อเครื่องพิมพ์ได้", Toast.LENGTH_SHORT).show();
        }
    }
}
