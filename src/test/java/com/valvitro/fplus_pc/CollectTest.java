/*
 * Runs the collect screen of FragmentController under Robolectric: choose a store, add envelopes
 * received, add a product given, save, and check the saved row, the stock of P001, the bill, and
 * the cancel path against the local database. pick works the product dialog, openCollectForAStore
 * fills in the store, giveAndSave goes from the envelopes to the confirmed save, and collect
 * chains all three. Every check reads through the SQLiteDatabaseHandler singleton for sale code
 * A01, and the stock asserts assume P001 starts at 219.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus_pc.fragments.Print_Fragment;
import com.valvitro.fplus_pc.pojo.CollectSave;
import com.valvitro.fplus_pc.pojo.CollectSaveDetail;
import com.valvitro.fplus_pc.pojo.LogOrder;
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
public class CollectTest extends ServerTest {

    /**
     * Uses the same singleton the app uses, so rows the screens write are visible here without
     * reopening the database.
     */
    private static SQLiteDatabaseHandler sqlite() {
        return SQLiteDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Picks the row named name in the group's list of the open product dialog, with a quantity. */
    private static void pick(String group, String name, String qty) {
        // Taken before any click, because the quantity dialog opened below becomes the latest
        // dialog.
        Dialog products = ShadowDialog.getLatestDialog();
        select(products.findViewById(R.id.spin_Group), group);
        ListView list = products.findViewById(R.id.listView_Product);
        // The list is searched by building each row with getView and comparing txt_Name. The loop
        // has no end check, so the name must be in the chosen group's list.
        int position = 0;
        while (!((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_Name)).getText().toString().equals(name)) {
            position++;
        }
        // Both the position and the id are passed as the row index.
        list.performItemClick(null, position, position);
        idle();
        // Fetched only after the item click has opened the quantity dialog.
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.edt_Qty)).setText(qty);
        quantity.findViewById(R.id.btn_Ok).performClick();
        idle();
        // The product dialog is closed by hand, so each further pick needs the search button
        // clicked again first.
        products.dismiss();
    }

    private static FragmentController openCollectForAStore() {
        // Starts from the synced app. Menu index 2 opens the collect screen.
        FragmentController app = syncedApp();
        menu(app, 2);
        app.findViewById(R.id.btn_SearchStore).performClick();
        idle();
        // The store search dialog. Province is selected before district, since the district list
        // follows the chosen province.
        Dialog store = ShadowDialog.getLatestDialog();
        ((EditText) store.findViewById(R.id.txt_payerName)).setText("ร้านเก็บซอง");
        select(store.findViewById(R.id.spinner_sale_selected_province), "กรุงเทพมหานคร");
        select(store.findViewById(R.id.spinner_sale_selected_district), "สาทร");
        // After the store is chosen, the phone and remark are typed on the main screen, which
        // collect needs before it can continue.
        store.findViewById(R.id.btnPayerNext).performClick();
        ((EditText) app.findViewById(R.id.edt_Tel)).setText("021112222");
        ((EditText) app.findViewById(R.id.edt_Remark)).setText("-");
        return app;
    }

    /** Collects 10 + 5 envelopes (worth 20) and gives 2 pieces of P001, then saves: the bill shows. */
    private static FragmentController collect() {
        FragmentController app = openCollectForAStore();
        // The search button is clicked before each pick, because pick closes the product dialog
        // when it finishes.
        app.findViewById(R.id.btn_SearchCollect).performClick();
        idle();
        pick("ซองขนม", "ซองฟลัสชิพ", "10");
        app.findViewById(R.id.btn_SearchCollect).performClick();
        idle();
        pick("ซองขนม", "ซองครันชี่", "5");
        return giveAndSave(app, "2");
    }

    /** From the envelopes on to giving pieces of P001, then saves: the bill shows. */
    private static FragmentController giveAndSave(FragmentController app, String pieces) {
        // The first Next leaves the envelope step. The two Next clicks after the product pick lead
        // to the confirmation dialog, and its positive button saves and shows the bill.
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        app.findViewById(R.id.btnSearchChangeProduct).performClick();
        idle();
        pick("ซองขนม", "ฟลัสชิพ ออริจินัล 50 กรัม", pieces);
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        // This click saves the collect. Everything the tests assert afterwards comes from this one
        // save.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return app;
    }

    @Test
    public void aCollectIsSavedWithItsLinesAndCutsTheGivenStock() throws Exception {
        FragmentController app = collect();
        // Exactly one collect row is expected for A01, with status NEW and an ID of "P", four
        // digits and "ST101".
        List<CollectSave> saved = sqlite().getCollectSaveSync("A01");
        assertEquals(1, saved.size());
        assertEquals("NEW", saved.get(0).getCol_Status());
        assertTrue(saved.get(0).getCol_ID().matches("P\\d{4}ST101"));
        int getIn = 0;
        int changeOut = 0;
        // Counts lines by type: the two envelope picks give 2 GetIn lines and the one product
        // gives 1 ChangeOut line.
        for (CollectSaveDetail detail : saved.get(0).getCollectSaveDetail()) {
            getIn += detail.getType().equals("GetIn") ? 1 : 0;
            changeOut += detail.getType().equals("ChangeOut") ? 1 : 0;
        }
        assertEquals(2, getIn);
        assertEquals(1, changeOut);
        // Giving 2 pieces cuts P001 from 219 to 217. The saved envelopes do not change it.
        assertEquals(219 - 2, sqlite().getStockRemain("P001"));

        // The bill on screen must contain the saved ID, the second envelope line with its quantity
        // of 5, and the summed value of 20.0.
        String bill = billText(app);
        assertTrue(bill.contains(saved.get(0).getCol_ID()));
        assertTrue(bill.contains("ซองครันชี่ 5"));
        assertTrue(bill.contains("รวม 20.0"));
        // The printed output must match the on-screen bill text exactly.
        assertEquals(bill, printBill(app));
    }

    @Test
    public void backFromTheBillShowsTheSavedCollectAndNextOnlyPrints() {
        FragmentController app = collect();
        String colId = sqlite().getCollectSaveSync("A01").get(0).getCol_ID();
        // Popping the back stack returns from the bill to the collect screen. That screen must now
        // show the saved ID after " : ".
        app.getFragmentManager().popBackStackImmediate();
        idle();
        assertEquals(" : " + colId, ((TextView) app.findViewById(R.id.txt_Col_ID)).getText().toString());
        // On an already saved collect, Next only opens Print_Fragment. There is still one row and
        // P001 stays at 217, so neither a second save nor a second stock cut happens.
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        assertTrue(app.getFragmentManager().findFragmentById(R.id.frame_container) instanceof Print_Fragment);
        assertEquals(1, sqlite().getCollectSaveSync("A01").size());
        assertEquals(219 - 2, sqlite().getStockRemain("P001"));
    }

    @Test
    public void aStoreTypedByHandAndAHalfBahtEnvelopeReachTheSave() {
        FragmentController app = syncedApp();
        // The value is changed before the menu opens, so the collect screen reads 0.5 for envelope
        // number 1.
        sqlite().getWritableDatabase().execSQL("UPDATE CollectGetValues SET Col_GetValue = '0.5' WHERE Col_GetNo = '1'");
        // The store name is typed directly instead of chosen in the search dialog. The assert at
        // the end checks that this typed name is what gets saved.
        menu(app, 2);
        ((EditText) app.findViewById(R.id.edt_StoreName)).setText("ร้านพิมพ์เอง");
        ((EditText) app.findViewById(R.id.edt_Tel)).setText("021112222");
        ((EditText) app.findViewById(R.id.edt_Remark)).setText("-");
        app.findViewById(R.id.btn_SearchCollect).performClick();
        idle();
        pick("ซองขนม", "ซองฟลัสชิพ", "20");
        // 20 envelopes at 0.5 each: 20 × 0.5 = 10.0, shown with one decimal place.
        assertEquals("10.0", ((TextView) app.findViewById(R.id.txt_TotalOrderValues)).getText().toString());
        giveAndSave(app, "1");
        assertEquals("ร้านพิมพ์เอง", sqlite().getCollectSaveSync("A01").get(0).getCol_StoreName());
    }

    @Test
    public void cancellingACollectMarksItRestocksAndLogsOneCancel() {
        FragmentController app = collect();
        // btnfinish opens the list of saved collects. Row 0 is the one collect just saved, and it
        // is cancelled with a comment.
        app.findViewById(R.id.btnfinish).performClick();
        idle();
        ListView list = app.findViewById(R.id.list_store);
        list.performItemClick(null, 0, 0);
        idle();
        app.findViewById(R.id.btn_Cancel).performClick();
        idle();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.txt_CancelComment)).setText("ร้านไม่รับ");
        cancel.findViewById(R.id.btnCancelDetailConfirm).performClick();
        idle();

        // After the cancel, the row stays in place but is marked CANCEL, and the 2 given pieces
        // are returned, bringing P001 back to 219.
        assertEquals("CANCEL", sqlite().getCollectSaveSync("A01").get(0).getCol_Status());
        assertEquals(219, sqlite().getStockRemain("P001"));
        // Every outgoing log entry must be a cancel of one of the collect line types. The page
        // process text doubles as the assertion message.
        for (LogOrder log : sqlite().getLogSyncOut()) {
            assertTrue(log.getPageProcess(), log.getPageProcess().matches("Cancel Col_(GetIn|ChangeOut)"));
        }
    }

    @Test
    public void nextWithNoEnvelopeAsksForOne() {
        FragmentController app = openCollectForAStore();
        app.findViewById(R.id.btn_Next).performClick();
        idle();
        // Next is refused while no envelope has been added. The only effect checked is this toast.
        assertEquals("กรุณาเลือกซองที่รับ", ShadowToast.getTextOfLatestToast());
    }
}
