/*
 * Tests stock requests (menu item 3) and request cancelling (menu item 4) from the screens through
 * to the local SQLite store and the fake server's tables. newRequest builds a request of two
 * products with addProduct, reads the number shown on the summary and either sends it or only
 * saves it. open finds a request in the current list by its number. receiveSeedRequest receives
 * the seeded request WD2612001, raising stock and writing Wd_In entries to the sync-out log.
 * serverRow looks rows up in any server table by one key, and returns null when none matches.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.pojo.Product;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RequestStockTest extends ServerTest {

    private static SQLiteDatabaseHandler sqlite() {
        return SQLiteDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    private JsonObject serverRow(String table, String key, String value) {
        // Compares the key as a string and returns the first matching row object; that object is
        // live, so changing it changes what the fake server later returns.
        for (JsonElement row : server.tables.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addProduct(FragmentController app, String itemCode, String pieces) {
        app.findViewById(R.id.btnSearchProduct).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        select(picker.findViewById(R.id.spinner_shop_detail_type), "ขนม");
        ListView products = picker.findViewById(R.id.list_ChangeAndGet);
        // The scan has no upper bound, so the item code must be listed under type ขนม.
        int position = 0;
        while (!((Product) products.getItemAtPosition(position)).getItemCodeID().equals(itemCode)) {
            position++;
        }
        products.performItemClick(null, position, position);
        idle();
        Dialog quantity = ShadowDialog.getLatestDialog();
        // btnSizeS makes the typed quantity count in single pieces.
        quantity.findViewById(R.id.btnSizeS).performClick();
        ((EditText) quantity.findViewById(R.id.edt_qty)).setText(pieces);
        quantity.findViewById(R.id.savebtn).performClick();
        idle();
        picker.dismiss();
    }

    /** Makes a request of 24 pieces of P001 and 12 of P003 and saves it; sends it when send is true. */
    private static String newRequest(FragmentController app, boolean send) {
        menu(app, 3);
        app.findViewById(R.id.btnAddList).performClick();
        idle();
        ((EditText) app.findViewById(R.id.txtComment)).setText("เติมสินค้า");
        addProduct(app, "P001", "24");
        addProduct(app, "P003", "12");
        app.findViewById(R.id.btnNext).performClick();
        idle();
        // The number is cut from the label text by removing its prefix, so it stays valid only
        // while the label keeps that exact prefix.
        String wdNo = ((android.widget.TextView) app.findViewById(R.id.txt_rq_no)).getText().toString().replace("เลขที่ : ", "");
        app.findViewById(R.id.btn_submit).performClick();
        idle();
        if (send) {
            assertEquals("ส่งข้อมูลเรียบร้อย", confirmAndWait());
        } else {
            // The negative button leaves the request saved locally but not sent, which the cancel
            // test needs.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
        }
        return wdNo;
    }

    /** Taps a request in the list of the screen shown (WD_Search or WD_Cancel). */
    private static void open(FragmentController app, String wdNo) {
        ListView list = app.findViewById(R.id.listSale);
        int position = 0;
        // The request number must be in the list; the scan has no end check.
        while (!((Withdraws) list.getItemAtPosition(position)).getWD_NO().equals(wdNo)) {
            position++;
        }
        list.performItemClick(null, position, position);
        idle();
    }

    private static void receiveSeedRequest(FragmentController app) {
        menu(app, 3);
        open(app, "WD2612001");
        Button submit = app.findViewById(R.id.btn_submit);
        // The submit button reads as receive only for a request in a state that can be received,
        // so the test fails here rather than after clicking the wrong action.
        assertEquals("รับสินค้า", submit.getText().toString());
        submit.performClick();
        // Waits until the progress dialog is no longer the latest alert, then runs tasks delayed
        // up to three seconds.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aRemarkChangedAfterBackIsTheOneShown() {
        FragmentController app = syncedApp();
        menu(app, 3);
        app.findViewById(R.id.btnAddList).performClick();
        idle();
        ((EditText) app.findViewById(R.id.txtComment)).setText("เติมสินค้า");
        addProduct(app, "P001", "24");
        app.findViewById(R.id.btnNext).performClick();
        idle();
        // Going back to the form and changing the remark must replace the one shown on the summary
        // when moving forward again.
        app.getFragmentManager().popBackStackImmediate();
        idle();
        ((EditText) app.findViewById(R.id.txtComment)).setText("เติมด่วน");
        app.findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals("หมายเหตุ : เติมด่วน", ((android.widget.TextView) app.findViewById(R.id.txt_rq_comment)).getText().toString());
    }

    @Test
    public void aNewRequestIsSavedSentAndComesBackWithTheServersStatus() {
        FragmentController app = syncedApp();
        String wdNo = newRequest(app, true);
        JsonObject sent = serverRow("Withdraws", "WD_NO", wdNo);
        assertEquals("รออนุมัติ", sent.get("WD_Status").getAsString());
        // The server gets the date as day/month/year with a 24-hour time.
        assertTrue(sent.get("WD_Date").getAsString().matches("\\d+/\\d+/\\d{4} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("รออนุมัติ", sqlite().getOneWithdraws(wdNo).get(0).getWD_Status());
        // The saved request keeps one detail row per product added: P001 and P003.
        assertEquals(2, sqlite().getOneWithdrawsDetail(wdNo).size());
    }

    @Test
    public void receivingARequestRaisesTheStockReportsItAndPrintsItsReceipt() throws Exception {
        FragmentController app = syncedApp();
        receiveSeedRequest(app);

        // The seeded request holds 24 of P001 and 12 of P003, so stock rises from 219 to 243 and
        // from 119 to 131.
        assertEquals(219 + 24, sqlite().getStockRemain("P001"));
        assertEquals(119 + 12, sqlite().getStockRemain("P003"));
        int wdIn = 0;
        for (LogOrder log : sqlite().getLogSyncOut()) {
            wdIn += log.getPageProcess().equals("Wd_In") ? 1 : 0;
        }
        // One Wd_In log entry is expected per received line, two lines giving two entries.
        assertEquals(2, wdIn);
        assertEquals("เสร็จสิ้น", sqlite().getOneWithdraws("WD2612001").get(0).getWD_Status());
        assertEquals("เสร็จสิ้น", serverRow("Withdraws", "WD_NO", "WD2612001").get("WD_Status").getAsString());
        for (JsonElement row : server.tables.getAsJsonArray("Stock")) {
            JsonObject stock = row.getAsJsonObject();
            if (stock.get("SALE_STOCK").getAsString().equals("ST1") && stock.get("ITEMCODE_ID").getAsString().equals("P001")) {
                // 243 is 219 + 24, the same count the local store holds, now also sent to the
                // server's Stock table for stock ST1.
                assertEquals("243", stock.get("REMAIN").getAsString());
            }
        }

        open(app, "WD2612001");
        // Opening the received request again and pressing submit now leads to its receipt instead
        // of receiving it again.
        app.findViewById(R.id.btn_submit).performClick();
        idle();
        String bill = billText(app);
        assertTrue(bill.contains("WD2612001"));
        assertTrue(bill.contains("ครันชี่ ชีส 100 กรัม"));
        assertEquals(bill, printBill(app));
    }

    @Test
    public void refreshShowsAStatusTheServerChanged() {
        FragmentController app = syncedApp();
        receiveSeedRequest(app);
        // A second seeded request is rejected on the server side only, so the refresh must bring
        // the new status to both the store and the list.
        serverRow("Withdraws", "WD_NO", "WD2612002").addProperty("WD_Status", "ไม่อนุมัติ");
        ((EditText) app.findViewById(R.id.editText_fromdate)).setText("01/12/2026");
        app.findViewById(R.id.btn_sync).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        // Six seconds of delayed main-looper tasks are run so the refreshed list has been rebuilt
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("ไม่อนุมัติ", sqlite().getOneWithdraws("WD2612002").get(0).getWD_Status());
        ListView list = app.findViewById(R.id.listSale);
        boolean shown = false;
        for (int i = 0; i < list.getCount(); i++) {
            Withdraws withdraws = (Withdraws) list.getItemAtPosition(i);
            // The request must appear with the new status; it is not enough for the number alone
            // to be in the list.
            shown |= withdraws.getWD_NO().equals("WD2612002") && withdraws.getWD_Status().equals("ไม่อนุมัติ");
        }
        assertTrue(shown);
    }

    @Test
    public void cancellingANewRequestMarksItCancelled() {
        FragmentController app = syncedApp();
        String wdNo = newRequest(app, false);
        // Menu item 4 lists requests that can be cancelled; the request saved but not sent is
        // expected there.
        menu(app, 4);
        open(app, wdNo);
        app.findViewById(R.id.btn_submit).performClick();
        idle();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.txt_CancelComment)).setText("สั่งผิด");
        cancel.findViewById(R.id.btnCancelDetailConfirm).performClick();
        idle();
        // Cancelling is sent to the server too, so both copies must end as cancelled.
        assertEquals("ส่งข้อมูลเรียบร้อย", confirmAndWait());
        assertEquals("ยกเลิก", sqlite().getOneWithdraws(wdNo).get(0).getWD_Status());
        assertEquals("ยกเลิก", serverRow("Withdraws", "WD_NO", wdNo).get("WD_Status").getAsString());
    }

    @Test
    public void aOneDaySearchListsTheRequestMadeThatMorning() {
        FragmentController app = syncedApp();
        menu(app, 3);
        ((EditText) app.findViewById(R.id.editText_fromdate)).setText("03/12/2026");
        ((EditText) app.findViewById(R.id.editText_todate)).setText("03/12/2026");
        app.findViewById(R.id.btnSearchList).performClick();
        idle();
        ListView list = app.findViewById(R.id.listSale);
        assertEquals(1, list.getCount());
        assertEquals("WD2612001", ((Withdraws) list.getItemAtPosition(0)).getWD_NO());
    }
}
