/*
 * Tests the sync screen (menu entry 7) in both directions against the server that ServerTest
 * keeps: sync-in fills each local SQLite table, and sync-out uploads unsent rows, which the server
 * keeps in server.tables. Some tests change server.tables or add local rows first, to force a
 * case. confirmAndWait waits until the progress dialog is gone and returns the closing message.
 * Cases that stop before any network work read the latest toast instead.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.pojo.OrderDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SyncTest extends ServerTest {

    /**
     * The expected local row count of each table after the seed rep's sync-in, as name and count
     * text; changes to stubs/seed.json must be mirrored here.
     */
    private static final String[][] TABLE_ROWS = {
            {"Products", "6"}, {"ProvinceDistrict", "2"}, {"Promotion", "3"}, {"Stock", "4"}, {"Orders", "2"},
            {"OrderDetail", "2"}, {"Unit", "3"}, {"WithdrawsDestination", "1"}, {"Transfer_Status", "8"},
            {"Withdraws", "3"}, {"WithdrawsDetail", "4"}, {"CollectGetValues", "3"}, {"CollectChangeValues", "2"},
            {"CollectSave", "1"}, {"CollectSaveDetail", "2"}, {"ExOrder", "1"}, {"ExDetail", "2"},
            {"GiveType", "2"}, {"GiveHeader", "1"}, {"GiveSave", "1"}, {"GiveSaveDetail", "1"},
            {"GiveSaveHeader", "1"}, {"SKU", "5"}, {"MoneyTransfer", "1"}};

    private static SQLiteDatabaseHandler sqlite() {
        return SQLiteDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void syncInFillsEveryTableWithTheRepsRows() {
        syncedApp();
        for (String[] table : TABLE_ROWS) {
            // The table name is the assertion message, so a failure names the table whose count is
            // off.
            assertEquals(table[0], Integer.parseInt(table[1]), sqlite().countAllDataInTable(table[0]));
        }
    }

    @Test
    public void aCountThatTheTableDoesNotReachEndsInTheErrorMessage() {
        // two rows with one key: the local table keeps one while COUNT says two
        server.tables.getAsJsonArray("Unit").get(1).getAsJsonObject().addProperty("UNIT_CODE", "U01");
        // The sync runs only after the edit, so the download serves the duplicate key.
        FragmentController controller = openMenu(7);
        screen(controller).findViewById(R.id.btn_syncIn).performClick();
        assertEquals("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน", confirmAndWait());
    }

    @Test
    public void syncOutSendsAnUnsentOrderAndMarksItSent() {
        FragmentController controller = syncedApp();
        // SYNC "NO" makes the app count this order as unsent.
        Order order = new Order();
        order.setORDER_ID("SO2612999");
        order.setORDER_DATE("2026-12-10 09:00:00");
        order.setORDER_PRICE("44");
        order.setDISCOUNT("0");
        order.setCUS_CODE("CU001");
        order.setCUS_NAME("ร้านสมใจ");
        order.setCUS_DISTRICT("บางรัก");
        order.setCUS_PROVINCE("กรุงเทพมหานคร");
        order.setCUS_POSTCODE("10500");
        order.setSALECODE("S01");
        order.setAREA("A01");
        order.setORDER_COMMENT("-");
        order.setORDER_STATUS("New Order");
        order.setORDER_VAT("2.88");
        order.setSYNC("NO");
        sqlite().addOrderToSQLite(Collections.singletonList(order));
        // The line shares ORDER_ID with the order; VALUE 44 is QTY 2 times PRICE 22, matching
        // ORDER_PRICE.
        OrderDetail line = new OrderDetail();
        line.setORDER_ID("SO2612999");
        line.setSEQ("1");
        line.setITEMCODE_ID("P001");
        line.setPRODUCT_NAME("ฟลัสชิพ ออริจินัล 50 กรัม");
        line.setQTY("2");
        line.setR_QTY("2");
        line.setUNIT_CODE("U01");
        line.setUNIT_NAME("ชิ้น");
        line.setPRODUCT_PRICE("22");
        line.setVALUE("44");
        line.setDISCOUNT("0");
        line.setTYPE("Sale");
        sqlite().addOrderDetailToSQLite(Collections.singletonList(line));

        screen(controller).findViewById(R.id.btn_syncOut).performClick();
        assertEquals("ส่งข้อมูลเรียบร้อย", confirmAndWait());

        // The order stops counting as unsent once the server's reply arrives.
        assertEquals(0, sqlite().getOrderNoSyncCount());
        boolean stored = false;
        for (JsonElement row : server.tables.getAsJsonArray("Orders")) {
            stored |= row.getAsJsonObject().get("ORDER_ID").getAsString().equals("SO2612999");
        }
        assertTrue(stored);
        // Exactly one detail row on the server shows that the order's lines were stored once under
        // its ID.
        long lines = 0;
        for (JsonElement row : server.tables.getAsJsonArray("OrderDetail")) {
            JsonObject detail = row.getAsJsonObject();
            lines += detail.get("ORDER_ID").getAsString().equals("SO2612999") ? 1 : 0;
        }
        assertEquals(1, lines);
    }

    @Test
    public void syncInWaitsWhileAGiveSaveIsUnsent() {
        // no request waits for its goods, so only the give save holds the sync-in back
        server.tables.getAsJsonArray("Withdraws").get(0).getAsJsonObject().addProperty("WD_Status", "อนุมัติ");
        FragmentController controller = syncedApp();
        // A give save added after the sync, which the app counts as unsent, as the final count of
        // 1 confirms.
        sqlite().addGiveSaveListToSQLite(Collections.singletonList(
                new GiveSave("GA0112261299", "2026-12-10 09:00:00", "G01", "SAVE", "A01", "NO", "0", "0", "S01", null, null)));
        screen(controller).findViewById(R.id.btn_syncIn).performClick();
        // The confirm button is pressed directly, and the looper idled instead of using
        // confirmAndWait, because the check ends the work before any progress dialog is shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("มีรายการขายยังไมได้ Sync กรุณา ส่งรายการทั้งหมดไปยังระบบก่อน", ShadowToast.getTextOfLatestToast());
        // The give save is still unsent, so nothing was uploaded.
        assertEquals(1, sqlite().getGiveSaveSyncNoCount());
    }

    @Test
    public void aProgressDialogClosesWhenItsOwnWorkEndsWhileAnotherRuns() {
        // No sync is needed; only an activity to own the dialogs.
        FragmentController controller = openMenu(7);
        ProgressDialogController first = new ProgressDialogController(controller, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 1);
        first.show();
        // The first dialog is kept before the second show replaces the latest one.
        AlertDialog firstDialog = ShadowAlertDialog.getLatestAlertDialog();
        new ProgressDialogController(controller, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 2).show();
        // Finishing the first controller's work must close its own dialog even while the second
        // one is still showing.
        first.finishMyProcessWithService("");
        assertFalse(firstDialog.isShowing());
    }

    @Test
    public void syncOutWithNothingUnsentSaysSo() {
        FragmentController controller = syncedApp();
        // Right after a full sync-in, no local row is unsent.
        screen(controller).findViewById(R.id.btn_syncOut).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ไม่มีข้อมูลการซื้อขาย บิลที่ถูกยกเลิก และร้านค้าใหม่", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConnectionSyncShowsTheToast() {
        FragmentController controller = openMenu(7);
        ConnectivityManager connectivity = (ConnectivityManager) controller.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Only the sync button is pressed, so the toast comes before any confirm dialog.
        screen(controller).findViewById(R.id.btn_syncIn).performClick();
        assertEquals("ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", ShadowToast.getTextOfLatestToast());
    }
}
