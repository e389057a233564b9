/*
 * Tests the sale screens (menu item 0) from choosing a product to the saved order, its bill, the
 * order list and cancelling. pick opens the product picker, finds an item code under a type and
 * types a quantity, then returns the open quantity dialog so the caller decides the unit or saves.
 * newSale fills in a new store, and sellTwoProducts sells 3 of P001 and 2 of P003 and confirms.
 * Stock and orders are checked through the shared SQLiteDatabaseHandler. The stock checks start
 * from 219 for P001 and 119 for P003.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaleTest extends ServerTest {

    /** Picks a product in the sale screen's picker and types a quantity in its smallest unit. */
    private static Dialog pick(FragmentController app, String type, String itemCode, String qty) {
        app.findViewById(R.id.btn_searchProduct).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        select(picker.findViewById(R.id.spinner_shop_detail_type), type);
        ListView products = picker.findViewById(R.id.list_ChangeAndGet);
        int position = 0;
        // The scan has no upper bound, so the item code must be listed under the given type.
        while (!((com.valvitro.fplus_pc.pojo.Product) products.getItemAtPosition(position)).getItemCodeID().equals(itemCode)) {
            position++;
        }
        products.performItemClick(null, position, position);
        idle();
        Dialog quantity = ShadowDialog.getLatestDialog();
        // The quantity is typed after btnSizeS, so it counts pieces unless the caller clicks
        // another size button before saving.
        quantity.findViewById(R.id.btnSizeS).performClick();
        ((EditText) quantity.findViewById(R.id.edt_qty)).setText(qty);
        return quantity;
    }

    private static FragmentController openSale() {
        FragmentController app = syncedApp();
        menu(app, 0);
        return newSale(app);
    }

    /** From the sale menu to a new sale for a new store. */
    private static FragmentController newSale(FragmentController app) {
        app.findViewById(R.id.btn_Sale).performClick();
        idle();
        ((EditText) app.findViewById(R.id.edt_StoreName)).setText("ร้านใหม่");
        select(app.findViewById(R.id.spin_Province), "กรุงเทพมหานคร");
        // The district is chosen after the province, as the district list depends on it.
        select(app.findViewById(R.id.spin_District), "ปทุมวัน");
        return app;
    }

    private static SQLiteDatabaseHandler sqlite() {
        return SQLiteDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Sells 3 pieces of P001 and 2 of P003 to a new store and saves the sale: the bill shows. */
    static FragmentController sellTwoProducts() {
        return sellTwoProducts(openSale());
    }

    private static FragmentController sellTwoProducts(FragmentController app) {
        pick(app, "ขนม", "P001", "3").findViewById(R.id.savebtn).performClick();
        idle();
        pick(app, "ขนม", "P003", "2").findViewById(R.id.savebtn).performClick();
        idle();
        // Three btn_Next clicks step through the sale to the point where a save confirmation
        // appears; its positive button stores the order and shows the bill.
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return app;
    }

    /** From the bill back to the sale menu, then to the order list between two dates. */
    private static ListView searchOrders(FragmentController app, String from, String to) {
        app.findViewById(R.id.btnfinish).performClick();
        idle();
        app.findViewById(R.id.btn_Order).performClick();
        idle();
        // idle runs twice here, so the order list and the work it starts have both settled before
        // the dates are typed.
        idle();
        ((EditText) app.findViewById(R.id.editText_fromdate)).setText(from);
        ((EditText) app.findViewById(R.id.editText_todate)).setText(to);
        app.findViewById(R.id.btn_Search).performClick();
        idle();
        return app.findViewById(R.id.listOrder);
    }

    @Test
    public void theSaleMenuShowsTheAppVersion() {
        FragmentController app = openMenu(0);
        assertEquals("(Ver.1.0)", ((android.widget.TextView) app.findViewById(R.id.txt_version)).getText().toString());
    }

    @Test
    public void aSaleOfTwoProductsIsSavedAndCutsTheStock() {
        sellTwoProducts();

        List<Order> orders = sqlite().getOrderSearch("-", "-", "-", "ร้านใหม่", "-");
        assertEquals(1, orders.size());
        assertEquals("New Order", orders.get(0).getORDER_STATUS());
        // 3 pieces of P001 make 66 and 2 of P003 make 84, so the order total is 150, the same sum
        // the bill prints.
        assertEquals(66.0 + 84.0, Double.parseDouble(orders.get(0).getORDER_PRICE()), 0.001);
        assertEquals(2, sqlite().getOrderDetailByID(orders.get(0).getORDER_ID(), "SELL").size());
        assertEquals(219 - 3, sqlite().getStockRemain("P001"));
        assertEquals(119 - 2, sqlite().getStockRemain("P003"));
    }

    @Test
    public void twoSalesInARowGetConsecutiveNumbers() {
        FragmentController app = sellTwoProducts();
        app.findViewById(R.id.btnfinish).performClick();
        idle();
        sellTwoProducts(newSale(app));

        List<String> ids = new java.util.ArrayList<>();
        for (Order order : sqlite().getOrderSearch("-", "-", "-", "ร้านใหม่", "-")) {
            ids.add(order.getORDER_ID());
        }
        java.util.Collections.sort(ids);
        // The first four characters of the id are taken from the data rather than built in the
        // test, and the two numbers must then differ only in the last running digits, 0001 then
        // 0002.
        String month = ids.get(0).substring(0, 4);
        assertEquals(java.util.Arrays.asList(month + "15ST10001", month + "15ST10002"), ids);
    }

    @Test
    public void theSaleReachesItsBillAndPrintsIt() throws Exception {
        FragmentController app = sellTwoProducts();
        String bill = billText(app);
        Order order = sqlite().getOrderSearch("-", "-", "-", "ร้านใหม่", "-").get(0);
        assertTrue(bill.contains(order.getORDER_ID()));
        assertTrue(bill.contains("ฟลัสชิพ ออริจินัล 50 กรัม"));
        assertTrue(bill.contains("ครันชี่ ชีส 100 กรัม"));
        assertTrue(bill.contains("รวมทั้งสิ้น 150.00 บาท"));
        assertEquals(bill, printBill(app));
    }

    @Test
    public void backFromTheBillShowsTheSavedOrderWithoutSavingItAgain() {
        FragmentController app = sellTwoProducts();
        // Going back from the bill must show the saved order with btn_Next now labelled for
        // printing; clicking it must not store a second order or cut the stock again.
        app.getFragmentManager().popBackStackImmediate();
        idle();
        android.widget.Button next = app.findViewById(R.id.btn_Next);
        assertEquals("พิมพ์รายการ", next.getText().toString());
        next.performClick();
        idle();
        assertEquals(1, sqlite().getOrderSearch("-", "-", "-", "ร้านใหม่", "-").size());
        assertEquals(219 - 3, sqlite().getStockRemain("P001"));
    }

    @Test
    public void aStoreRenamedAfterBackIsTheOneSaved() {
        FragmentController app = openSale();
        pick(app, "ขนม", "P001", "3").findViewById(R.id.savebtn).performClick();
        idle();
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        app.getFragmentManager().popBackStackImmediate();
        idle();
        ((EditText) app.findViewById(R.id.edt_StoreName)).setText("ร้านชื่อใหม่");
        // The district is chosen again after going back, before the three forward steps and the
        // confirmation.
        select(app.findViewById(R.id.spin_District), "ปทุมวัน");
        for (int step = 0; step < 3; step++) {
            app.findViewById(R.id.btn_Next).performClick();
            idle();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The order must be stored under the name typed after going back.
        assertEquals(1, sqlite().getOrderSearch("-", "-", "-", "ร้านชื่อใหม่", "-").size());
    }

    @Test
    public void theOrderListShowsOnlyOrdersInsideTheDates() {
        FragmentController app = sellTwoProducts();
        // 1 to 2 December lists only the seeded order SO2612001; the same ListView is then
        // searched again for today, where only the new sale appears.
        ListView list = searchOrders(app, "01/12/2026", "02/12/2026");
        assertEquals(1, list.getCount());
        assertEquals("SO2612001", ((Order) list.getItemAtPosition(0)).getORDER_ID());
        ((EditText) app.findViewById(R.id.editText_fromdate)).setText(today());
        ((EditText) app.findViewById(R.id.editText_todate)).setText(today());
        app.findViewById(R.id.btn_Search).performClick();
        idle();
        assertEquals(1, list.getCount());
        assertEquals("ร้านใหม่", ((Order) list.getItemAtPosition(0)).getCUS_NAME());
    }

    @Test
    public void cancellingASavedOrderMarksItAndPutsTheStockBack() {
        FragmentController app = sellTwoProducts();
        ListView list = searchOrders(app, today(), today());
        // Today's search lists only the sale just made, so row 0 is that order.
        list.performItemClick(null, 0, 0);
        idle();
        app.findViewById(R.id.btn_Cancel).performClick();
        idle();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.edt_comment)).setText("ร้านปิด");
        cancel.findViewById(R.id.btn_submit).performClick();
        idle();

        Order order = sqlite().getOrderSearch("-", "-", "-", "ร้านใหม่", "-").get(0);
        // Cancelling marks the order and returns the stock cut by the sale: 216 + 3 = 219 and 117
        // + 2 = 119.
        assertEquals("Order Cancel", order.getORDER_STATUS());
        assertEquals(219, sqlite().getStockRemain("P001"));
        assertEquals(119, sqlite().getStockRemain("P003"));
    }

    @Test
    public void aTypeWithNothingInStockAfterABrandLocksTheBrand() {
        FragmentController app = openSale();
        app.findViewById(R.id.btn_searchProduct).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        select(picker.findViewById(R.id.spinner_shop_detail_type), "ขนม");
        select(picker.findViewById(R.id.spinner_shop_detail_brand), "ครันชี่");
        // Switching to a type with nothing in stock after a brand was chosen shows the toast and
        // resets the brand spinner to its placeholder.
        select(picker.findViewById(R.id.spinner_shop_detail_type), "ของใช้");
        assertEquals("ไม่พบข้อมูลจากประเภทสินค้าที่เลือก", ShadowToast.getTextOfLatestToast());
        assertEquals("-------------------", ((Spinner) picker.findViewById(R.id.spinner_shop_detail_brand)).getSelectedItem());
    }

    @Test
    public void theStockLeftCountsALineEnteredInALargerUnit() {
        FragmentController app = openSale();
        Dialog packs = pick(app, "ขนม", "P001", "2");
        // btnSizeM is clicked after the quantity is typed, so the 2 is counted in packs; the stock
        // left then drops by 2 × 4 pieces, from 219 to 211.
        packs.findViewById(R.id.btnSizeM).performClick();
        packs.findViewById(R.id.savebtn).performClick();
        idle();
        // Picking the same product again with quantity 0 only opens its dialog so the stock left
        // can be read.
        Dialog next = pick(app, "ขนม", "P001", "0");
        assertEquals(String.valueOf(219 - 2 * 4), ((android.widget.TextView) next.findViewById(R.id.txt_remain)).getText().toString());
    }

    @Test
    public void aQuantityAboveTheStockCannotBeSaved() {
        FragmentController app = openSale();
        // 120 pieces of P003 against 119 in stock leaves -1, and the save button is disabled for
        // any negative remainder.
        Dialog quantity = pick(app, "ขนม", "P003", "120");
        assertEquals(false, quantity.findViewById(R.id.savebtn).isEnabled());
        assertEquals("-1", ((android.widget.TextView) quantity.findViewById(R.id.txt_remain)).getText().toString());
    }
}
