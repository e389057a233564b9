/*
 * Drives the summary menu's reports on the state that SaleTest.sellTwoProducts and
 * ExchangeTest.exchange leave after a sync, then reads the results from list rows, from views
 * added to a LinearLayout, from toasts and from the local SQLite handler. Each test starts from
 * ServerTest's freshly seeded server and cleared singletons, so all data comes from the helpers it
 * calls. Every report takes the same path through report: menu entry 6, a report button, the date
 * dialog filled in dd/MM/yyyy form (as today() gives), an optional group, then search.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest extends ServerTest {

    /** Opens a report from the summary menu over the dates given, choosing a group where one is given. */
    private static void report(FragmentController app, int button, String from, String to, String group) {
        menu(app, 6);
        app.findViewById(button).performClick();
        // The dialog is opened through the main looper, so it must be idled before getLatestDialog
        // can return it.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_from_date)).setText(from);
        ((EditText) dialog.findViewById(R.id.editText_to_date)).setText(to);
        // A null group leaves the spinner as it is; select throws AssertionError when the name is
        // not among the spinner's items.
        if (group != null) {
            select(dialog.findViewById(R.id.spin_group), group);
        }
        dialog.findViewById(R.id.btn_summarySearch).performClick();
        // This idle lets the search fill the screen's views before the caller reads them.
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Asks the adapter for a new view with no recycled one, so any position can be read whether or
     * not the list has built a child for it.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads the handler each time, because ServerTest nulls the singleton before every test and
     * the next getInstance binds it to the current application.
     */
    private static SQLiteDatabaseHandler sqlite() {
        return SQLiteDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    private static FragmentController soldAndExchanged() {
        return ExchangeTest.exchange(SaleTest.sellTwoProducts());
    }

    @Test
    public void theOverviewShowsWhatWasSoldByGroup() {
        FragmentController app = soldAndExchanged();
        // The same date at both ends limits the report to today's sales and exchange.
        report(app, R.id.btn_sum, today(), today(), null);
        ListView list = app.findViewById(R.id.list_group_or_product);
        View snacks = row(list, 0);
        assertEquals("ขนม", text(snacks, R.id.txt_name));
        // 3 pieces of P001 and 2 of P003: 1 pack of 4 and 1 piece; 66 + 84 baht
        assertEquals("0ลัง\n1แพ็ค\n1ชิ้น", text(snacks, R.id.txt_sell));
        assertEquals("150\nบาท", text(snacks, R.id.txt_price));
        // txt_bill sits outside the list, so it is looked up from the activity's content root.
        assertEquals("  จำนวนบิลที่เปิด : 1", text(app.findViewById(android.R.id.content), R.id.txt_bill));
    }

    @Test
    public void theGroupReportShowsOnlyTheChosenGroup() {
        FragmentController app = soldAndExchanged();
        // Picks the group that heads the overview report's first row.
        report(app, R.id.btn_sumGroup, today(), today(), "ขนม");
        ListView list = app.findViewById(R.id.list_group_or_product);
        assertEquals(3, list.getCount());
        assertEquals("ฟลัสชิพ ออริจินัล 50 กรัม", text(row(list, 0), R.id.txt_name));
        // 3 pieces of P001 are fewer than the 4 in a pack, so they stay as pieces; unlike the
        // overview's newlines, this report separates units with spaces.
        assertEquals("0ลัง 0แพ็ค 3ชิ้น", text(row(list, 0), R.id.txt_sell));
        assertEquals("ครันชี่ ชีส 100 กรัม", text(row(list, 2), R.id.txt_name));
        // Row 2 carries P003's 84 baht from the overview, so P003 is the third row.
        assertEquals("84\nบาท", text(row(list, 2), R.id.txt_price));
    }

    @Test
    public void theGroupReportNeedsAGroup() {
        FragmentController app = syncedApp();
        menu(app, 6);
        app.findViewById(R.id.btn_sumGroup).performClick();
        idle();
        // Search is pressed with no group chosen, and the toast is read with no idle in between,
        // so it comes straight from the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_summarySearch).performClick();
        assertEquals("กรุณาเลือกกลุ่ม", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExchangeAndDifferenceReportsShowTheExchange() {
        FragmentController app = soldAndExchanged();
        report(app, R.id.btn_sumProductStatus, today(), today(), null);
        LinearLayout changes = app.findViewById(R.id.linearChangeList);
        assertEquals(1, changes.getChildCount());
        assertEquals("ร้านเปลี่ยน", text(changes.getChildAt(0), R.id.txt_StoreName));
        // contains is used because the text holds more than the product's name, quantity and
        // condition.
        assertTrue(text(changes.getChildAt(0), R.id.txt_productGetName).contains("ฟลัสชิพ บาร์บีคิว 50 กรัม 2 ชิ้น ดี"));
        assertTrue(text(changes.getChildAt(0), R.id.txt_productName).contains("ฟลัสชิพ ออริจินัล 50 กรัม"));

        // The second report refills the same layout rather than adding to it, which is why the
        // count is again 1.
        report(app, R.id.btn_sumDifference, today(), today(), null);
        LinearLayout differences = app.findViewById(R.id.linearChangeList);
        assertEquals(1, differences.getChildCount());
        assertEquals("22.00", text(differences.getChildAt(0), R.id.txt_difference));
        // With a single exchange, the total equals that row's difference.
        assertEquals("รวมส่วนต่าง 22.00 บาท", text(app.findViewById(android.R.id.content), R.id.txt_SumTotal));
    }

    @Test
    public void theStockBalanceIsStockInLessStockOut() {
        FragmentController app = soldAndExchanged();
        // The range starts on 01/12/2026 so it takes in the December stock movements the comments
        // below count.
        report(app, R.id.btn_sumStock, "01/12/2026", today(), null);
        app.findViewById(R.id.btn_balance).performClick();
        idle();
        ListView list = app.findViewById(R.id.list_product);
        // Rows are matched by item code, because their order is not fixed by these tests.
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.txt_itemcodeid).equals("P001")) {
                // 240 in, 20 sold and 1 given on 2 December, 3 sold and 3 given in the exchange
                assertEquals(213, sqlite().getStockRemain("P001"));
                // 213 pieces, with 4 to a pack, give 8 crates of 24 (192), 5 packs (20) and 1
                // piece.
                assertEquals("8ลัง 5แพ็ค 1ชิ้น", text(row, R.id.txt_Total));
                // 213 pieces at 22 baht each give 4686.
                assertEquals("4686.0", text(row, R.id.txt_TotalPrice));
            } else if (text(row, R.id.txt_itemcodeid).equals("P002")) {
                // 240 in, 48 withdrawn on 1 December, 2 taken back
                assertEquals(290, sqlite().getStockRemain("P002"));
                // 290 pieces at 22 baht each give 6380.
                assertEquals("6380.0", text(row, R.id.txt_TotalPrice));
            }
        }
    }

    @Test
    public void aRangeWithNoDataGivesEmptyReports() {
        FragmentController app = soldAndExchanged();
        // A January range falls before any sale or exchange.
        report(app, R.id.btn_sum, "01/01/2026", "02/01/2026", null);
        ListView list = app.findViewById(R.id.list_group_or_product);
        // The group row is still listed, holding zeros in every unit.
        assertEquals("0ลัง\n0แพ็ค\n0ชิ้น", text(row(list, 0), R.id.txt_sell));
        assertEquals("  จำนวนบิลที่เปิด : 0", text(app.findViewById(android.R.id.content), R.id.txt_bill));
        report(app, R.id.btn_sumDifference, "01/01/2026", "02/01/2026", null);
        assertEquals(0, ((LinearLayout) app.findViewById(R.id.linearChangeList)).getChildCount());
        assertEquals("รวมส่วนต่าง 0.00 บาท", text(app.findViewById(android.R.id.content), R.id.txt_SumTotal));
    }
}
