/*
 * Drives the product-exchange screen under Robolectric and checks its results in the local SQLite
 * store and on the printed bill. Each test starts from a synced app on menu item 1. newExchange
 * fills in a new store, and addProduct adds one product taken back or given, found by its item
 * code in the picker. save confirms and stores the record. The helpers must run in that order,
 * since each one clicks views that only the previous step put on screen. Results are read back
 * through the shared SQLiteDatabaseHandler singleton: stock remain, exchange headers and detail
 * lines.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.pojo.ProductInStock;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest extends ServerTest {

    /**
     * Returns the same handler instance the app writes to, so tests read what the screens saved
     * without going through the UI.
     */
    private static SQLiteDatabaseHandler sqlite() {
        return SQLiteDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Adds a product got back (pointer button btnSearchGetProduct) or given, in pieces. */
    private static void addProduct(FragmentController app, int button, String itemCode, String pieces, String lot, boolean damaged) {
        // Defaults the unit to R.id.btnS, so the count is taken as single pieces.
        addProduct(app, button, itemCode, pieces, lot, damaged, R.id.btnS);
    }

    /** The same, counted in the unit of the size button unit. */
    private static void addProduct(FragmentController app, int button, String itemCode, String count, String lot, boolean damaged, int unit) {
        // The button picks the list: btnSearchGetProduct adds to the products taken back and
        // btnSearchChangeProduct to those given.
        app.findViewById(button).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Choosing the type ขนม fills the list; the item codes used in these tests are all looked
        // up under that type.
        select(picker.findViewById(R.id.spinner_shop_detail_type), "ขนม");
        ListView products = picker.findViewById(R.id.list_ChangeAndGet);
        // The scan has no upper bound, so the item code must appear in the list for that type or
        // the lookup runs past its end.
        int position = 0;
        while (!((ProductInStock) products.getItemAtPosition(position)).getItemCodeID().equals(itemCode)) {
            position++;
        }
        products.performItemClick(null, position, position);
        idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        // The unit button is clicked before the amount is typed, so the count is read in that
        // unit; passing R.id.btnM enters packs instead of pieces.
        amount.findViewById(unit).performClick();
        ((EditText) amount.findViewById(R.id.txt_productAmount)).setText(count);
        ((EditText) amount.findViewById(R.id.txt_LOT)).setText(lot);
        ((android.widget.CheckBox) amount.findViewById(R.id.checkDmg)).setChecked(damaged);
        amount.findViewById(R.id.btn_subSave).performClick();
        idle();
        // The picker stays open behind the amount dialog after saving and is dismissed here, so
        // the next addProduct call's getLatestDialog returns a fresh picker.
        picker.dismiss();
    }

    /** The exchange screen's picker for products got back. */
    private static Dialog getPicker(FragmentController app) {
        // Only opens the picker for products taken back, and returns it without choosing anything
        // so the caller can test the filter spinners.
        app.findViewById(R.id.btnSearchGetProduct).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static FragmentController exchange() {
        return exchange(syncedApp());
    }

    /** Takes back 2 pieces of P002 and gives 3 pieces of P001 at a new store, and saves it. */
    static FragmentController exchange(FragmentController app) {
        // Example: after this save the stock of P002 rises by 2 and P001 falls by 3, which is what
        // the first test checks against 288 and 219.
        newExchange(app);
        addProduct(app, R.id.btnSearchGetProduct, "P002", "2", "L9", false);
        addProduct(app, R.id.btnSearchChangeProduct, "P001", "3", "", false);
        return save(app);
    }

    private static void newExchange(FragmentController app) {
        // Menu position 1 opens the exchange list; btnAddList starts a new exchange on it.
        menu(app, 1);
        app.findViewById(R.id.btnAddList).performClick();
        idle();
        app.findViewById(R.id.btnSearchStore).performClick();
        idle();
        Dialog store = ShadowDialog.getLatestDialog();
        ((EditText) store.findViewById(R.id.txt_payerName)).setText("ร้านเปลี่ยน");
        select(store.findViewById(R.id.spinner_sale_selected_province), "นนทบุรี");
        select(store.findViewById(R.id.spinner_sale_selected_district), "ปากเกร็ด");
        // The store has to be filled in and confirmed before the product buttons are used.
        store.findViewById(R.id.btnPayerNext).performClick();
    }

    private static FragmentController save(FragmentController app) {
        // btnNext leads to the detail screen and btnPrintDetail asks for confirmation before
        // anything is stored.
        app.findViewById(R.id.btnNext).performClick();
        idle();
        app.findViewById(R.id.btnPrintDetail).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt names the new record's number, which must be digits, then ST1 (the seed rep's
        // stock code), then four digits.
        assertTrue(org.robolectric.Shadows.shadowOf(confirm).getMessage().toString().matches("ต้องการบันทึกรายการ \\d+ST1\\d{4} หรือไม่\\?"));
        // Only the positive button saves; the method returns the same controller, now showing the
        // bill.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return app;
    }

    private static List<ExOrder> search(String from, String to) {
        // The times stretch the day range to cover whole days, so from equal to to still finds
        // records made at any hour that day; S01 is the seed rep's sale code.
        return sqlite().changeAllExOrderBetweenDate("S01", from + " 00:00:00", to + " 23:59:59", "", "");
    }

    @Test
    public void anExchangeIsSavedWithBothLinesAndMovesTheStock() throws Exception {
        FragmentController app = exchange();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        List<ExOrder> saved = search(today, today);
        // Exactly one exchange is saved today, so the seeded exchange must lie outside today's
        // range.
        assertEquals(1, saved.size());
        assertEquals("ร้านเปลี่ยน", saved.get(0).getStoreName());
        // The saved header keeps the price difference as text, so it is parsed before being
        // compared within 0.001.
        assertEquals(22.0, Double.parseDouble(saved.get(0).getPriceDifference()), 0.001);
        assertEquals(1, sqlite().ExDetailJoinProductGet(saved.get(0).getExNO()).size());
        assertEquals(1, sqlite().ExDetailJoinProductChange(saved.get(0).getExNO()).size());
        // Taking back adds to stock and giving subtracts: 288 + 2 = 290 for P002, 219 - 3 = 216
        // for P001.
        assertEquals(288 + 2, sqlite().getStockRemain("P002"));
        assertEquals(219 - 3, sqlite().getStockRemain("P001"));

        String bill = billText(app);
        assertTrue(bill.contains(saved.get(0).getExNO()));
        assertTrue(bill.contains("ฟลัสชิพ บาร์บีคิว 50 กรัม"));
        assertTrue(bill.contains("ฟลัสชิพ ออริจินัล 50 กรัม"));
        // The printed output must match the bill shown on screen character for character.
        assertEquals(bill, printBill(app));
    }

    @Test
    public void theBillNamesTheConditionOfEachProductTakenBack() throws Exception {
        FragmentController app = syncedApp();
        newExchange(app);
        addProduct(app, R.id.btnSearchGetProduct, "P002", "2", "L9", false);
        // The second product taken back is marked damaged, so the bill must carry both condition
        // labels, each followed by its own lot.
        addProduct(app, R.id.btnSearchGetProduct, "P003", "1", "L7", true);
        addProduct(app, R.id.btnSearchChangeProduct, "P001", "6", "", false);
        String bill = billText(save(app));
        assertTrue(bill.contains(" ดี LOT L9"));
        assertTrue(bill.contains(" เสีย LOT L7"));
    }

    @Test
    public void aSecondPickerWithOnlyATypeListsEveryProductOfThatType() {
        FragmentController app = syncedApp();
        menu(app, 1);
        app.findViewById(R.id.btnAddList).performClick();
        idle();
        Dialog first = getPicker(app);
        select(first.findViewById(R.id.spinner_shop_detail_type), "ขนม");
        select(first.findViewById(R.id.spinner_shop_detail_brand), "ครันชี่");
        // The first picker is narrowed to one brand and closed; the second picker, opened afresh
        // with only the type chosen, must list all 3 products of that type, so the brand filter
        // does not carry over between pickers.
        first.dismiss();
        Dialog second = getPicker(app);
        select(second.findViewById(R.id.spinner_shop_detail_type), "ขนม");
        assertEquals(3, ((ListView) second.findViewById(R.id.list_ChangeAndGet)).getCount());
    }

    @Test
    public void anotherTypeAfterATasteListsThatWholeType() {
        FragmentController app = syncedApp();
        menu(app, 1);
        app.findViewById(R.id.btnAddList).performClick();
        idle();
        Dialog picker = getPicker(app);
        select(picker.findViewById(R.id.spinner_shop_detail_type), "ขนม");
        select(picker.findViewById(R.id.spinner_shop_detail_brand), "ฟลัสชิพ");
        select(picker.findViewById(R.id.spinner_shop_detail_size), "50 กรัม");
        select(picker.findViewById(R.id.spinner_shop_detail_taste), "บาร์บีคิว");
        // Changing the type after brand, size and taste have been chosen must drop those narrower
        // filters and list the 2 products of the new type.
        select(picker.findViewById(R.id.spinner_shop_detail_type), "เครื่องดื่ม");
        assertEquals(2, ((ListView) picker.findViewById(R.id.list_ChangeAndGet)).getCount());
    }

    @Test
    public void packsTakenBackShowAsTypedAfterBack() {
        FragmentController app = syncedApp();
        newExchange(app);
        // The amount is entered in packs (btnM); after going forward and back, the line must still
        // show 2 and the pack unit as typed, not a count converted to pieces.
        addProduct(app, R.id.btnSearchGetProduct, "P002", "2", "L9", false, R.id.btnM);
        addProduct(app, R.id.btnSearchChangeProduct, "P001", "8", "", false);
        app.findViewById(R.id.btnNext).performClick();
        idle();
        app.getFragmentManager().popBackStackImmediate();
        idle();
        assertEquals("2", ((android.widget.TextView) app.findViewById(R.id.txt_productGetAmount)).getText().toString());
        assertEquals("แพ็ค", ((android.widget.TextView) app.findViewById(R.id.txt_productGetUnit)).getText().toString());
    }

    @Test
    public void theSearchListsOnlyExchangesInsideTheDates() {
        FragmentController app = exchange();
        app.findViewById(R.id.btnfinish).performClick();
        idle();
        ((EditText) app.findViewById(R.id.editText_from_date)).setText("01/12/2026");
        ((EditText) app.findViewById(R.id.editText_to_date)).setText("02/12/2026");
        app.findViewById(R.id.btnSearchList).performClick();
        idle();
        ListView list = app.findViewById(R.id.listStore);
        assertEquals(1, list.getCount());
        assertEquals("EX2612001", ((ExOrder) list.getItemAtPosition(0)).getExNO());
    }

    @Test
    public void cancellingAnExchangePutsTheStockBack() {
        FragmentController app = exchange();
        app.findViewById(R.id.btnfinish).performClick();
        idle();
        ((EditText) app.findViewById(R.id.editText_from_date)).setText(today());
        ((EditText) app.findViewById(R.id.editText_to_date)).setText(today());
        app.findViewById(R.id.btnSearchList).performClick();
        idle();
        ListView list = app.findViewById(R.id.listStore);
        // Opening the first row of today's list is expected to open the exchange just saved, as it
        // is the only one that day.
        list.performItemClick(null, 0, 0);
        idle();
        app.findViewById(R.id.btnCancelDetail).performClick();
        idle();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.txt_CancelComment)).setText("สินค้าผิด");
        cancel.findViewById(R.id.btnCancelDetailConfirm).performClick();
        idle();

        // Cancelling undoes both stock moves, back to 288 and 219, and the cancelled exchange no
        // longer comes back from today's search.
        assertEquals(288, sqlite().getStockRemain("P002"));
        assertEquals(219, sqlite().getStockRemain("P001"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertEquals(0, search(today, today).size());
    }
}
