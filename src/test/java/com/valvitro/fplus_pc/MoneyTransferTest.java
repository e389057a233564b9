/*
 * Tests the money-transfer screen (menu item 5), which lists one row per day with its total,
 * status and a send button, and keeps it in step with the fake server's MoneyTransfer table.
 * openTransfers sets a 1 to 3 December range after a sync-in. row reads one row's four fields as
 * strings, which the tests compare joined with commas. Sending a day writes it to the server and
 * marks the row as waiting; a refresh copies the server's status back to the row. With no network,
 * a refresh only shows a toast.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest extends ServerTest {

    /** The money-transfer screen over 1 to 3 December 2026, after a sync-in. */
    private static FragmentController openTransfers() {
        FragmentController app = syncedApp();
        menu(app, 5);
        ((EditText) app.findViewById(R.id.editText_todate)).setText("03/12/2026");
        ((EditText) app.findViewById(R.id.editText_fromdate)).setText("01/12/2026");
        idle();
        return app;
    }

    /** Each row of the list: date, total, status, and whether its send button shows. */
    private static String[] row(FragmentController app, int i) {
        View row = ((LinearLayout) app.findViewById(R.id.linearList)).getChildAt(i);
        return new String[]{((TextView) row.findViewById(R.id.txt_StoreID)).getText().toString(),
                ((TextView) row.findViewById(R.id.txt_no)).getText().toString(),
                ((TextView) row.findViewById(R.id.txt_status)).getText().toString(),
                String.valueOf(row.findViewById(R.id.btn_send).getVisibility() == View.VISIBLE)};
    }

    /**
     * The server keeps dates as yyyy-MM-dd while rows show dd/MM/yyyy, so callers pass the ISO
     * form; the first match is returned, or null when no row has that date.
     */
    private JsonObject serverTransfer(String date) {
        for (JsonElement row : server.tables.getAsJsonArray("MoneyTransfer")) {
            if (row.getAsJsonObject().get("MT_Date").getAsString().equals(date)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static void sendFirstDay(FragmentController app) {
        ((LinearLayout) app.findViewById(R.id.linearList)).getChildAt(0).findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals("ส่งข้อมูลเรียบร้อย", confirmAndWait());
        // Advancing the main looper clock by three seconds lets delayed tasks posted after the
        // send run before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void eachDayShowsItsTotalAndStatus() {
        FragmentController app = openTransfers();
        assertEquals(2, ((LinearLayout) app.findViewById(R.id.linearList)).getChildCount());
        // Only a day without a status ("-") shows the send button; the 02/12 row is already OK and
        // hides it.
        assertEquals("03/12/2026,300.00,-,true", String.join(",", row(app, 0)));
        assertEquals("02/12/2026,440.00,OK,false", String.join(",", row(app, 1)));
    }

    @Test
    public void sendingADayStoresItOnTheServerAndMarksTheRow() {
        FragmentController app = openTransfers();
        sendFirstDay(app);
        JsonObject sent = serverTransfer("2026-12-03");
        assertNotNull(sent);
        assertEquals("A01", sent.get("AREA").getAsString());
        // After sending, the row changes to the waiting status and its send button is hidden, so a
        // day cannot be sent twice from the screen.
        assertEquals("03/12/2026,300.00,รอตรวจสอบ,false", String.join(",", row(app, 0)));
    }

    @Test
    public void refreshShowsTheStatusTheServerHolds() {
        FragmentController app = openTransfers();
        sendFirstDay(app);
        // The status is changed directly in the fake server's table, so only btn_sync can bring it
        // to the screen.
        serverTransfer("2026-12-03").addProperty("MT_Status", "OK");
        app.findViewById(R.id.btn_sync).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("03/12/2026,300.00,OK,false", String.join(",", row(app, 0)));
    }

    @Test
    public void withoutConnectionRefreshShowsTheToast() {
        FragmentController app = openTransfers();
        // With no active network info, ConnectivityManager reports the device offline, so the sync
        // must stop with the toast before any request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.findViewById(R.id.btn_sync).performClick();
        idle();
        assertEquals("ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", ShadowToast.getTextOfLatestToast());
    }
}
