/*
 * Drives the billing screens end to end under Robolectric against StubServer. Each test starts
 * logged in on the lease tab, then taps views, turns picker wheels and confirms dialogs. It checks
 * texts, list counts and toasts, and reads the server's bills table directly. The helpers at the
 * bottom hide the mechanics: pick() chooses a community and unit, open() taps a button and returns
 * the next activity, row() builds a list row from the adapter, and bill() looks a bill up on the
 * server. Several tests add, confirm or delete bills, so their expected counts depend on the
 * fixture data described beside the unit constants.
 */
package com.obdania.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obdania.renthouse.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.renthouse.activity.DisplayBillDetailsActivity;
import com.obdania.renthouse.activity.EditBillDetailsActivity;
import com.obdania.renthouse.activity.RentPreviewMonthlyBillsActivity;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.fragment.LeaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;


/** The lease tab, creating and sending bills, the bill lists, collecting rent, reminders, bill details, rent overviews. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {
    /**
     * Each pair is the value set on the first and second picker wheel in pick(); {0, 0} selects
     * all units, which is why the sent list drops back to a full first page after it.
     */
    private static final int[] ALL_UNITS = {0, 0};
    private static final int[] SUN_1 = {1, 0}; // 阳光花园 1栋: contracts 1-3, bills 1-5
    private static final int[] SUN_2 = {1, 1}; // 阳光花园 2栋: contract 5, bill 6
    private static final int[] CUI_A = {2, 0}; // 翠湖小区 A座: nothing to bill, nothing unpaid
    /**
     * The logged-in main activity; every screen a test opens is reached from it.
     */
    private Activity main;
    /**
     * Used by bill() to check server-side effects without going through the UI.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        main = TestApp.loginMain();
        // lease() later finds this tab's fragment among the activity's support fragments, so the
        // tab must be opened first.
        main.findViewById(R.id.main_tab_lease).performClick();
        TestApp.idle();
        // Settles the tab's first requests before any test picks a unit, as pick() does before
        // each choice.
        TestApp.quiet();
    }

    @Test
    public void leaseTabShowsMonthTotalsAndRedDots() throws Exception {
        final View v = lease();
        // Starting from a unit with nothing to bill hides both red dots, so their appearance for
        // SUN_2 afterwards is a real change.
        pick(v, CUI_A);
        TestApp.waitFor(() -> !shown(v, R.id.add_bill_red_dot) && !shown(v, R.id.pay_rent_red_dot));

        pick(v, SUN_2); // bill 6 is last month's: nothing this month, but a contract to bill and an unpaid bill
        TestApp.waitFor(() -> text(v, R.id.default_tv).equals("暂无数据"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.default_layout).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.chart1).getVisibility());
        TestApp.waitFor(() -> shown(v, R.id.add_bill_red_dot) && shown(v, R.id.pay_rent_red_dot));

        pick(v, SUN_1); // bills 4 (1930) and 5 (2540, transferred but not confirmed): all unpaid
        // 4470.00 is 1930 + 2540: a transfer that is not yet confirmed still counts as unpaid, so
        // the transfer slice stays at 0.00.
        TestApp.waitFor(() -> text(v, R.id.default_tv).equals("4470.00元"));
        assertEquals("未收", text(v, R.id.default_tv_hint));
        assertEquals("4470.00元", text(v, R.id.sum_money));
        assertEquals("4470.00元", text(v, R.id.pie_category_debt_tv));
        assertEquals("0.00元", text(v, R.id.pie_category_transfer_tv));
    }

    @Test
    public void createAndSendBill() throws Exception {
        pick(lease(), SUN_1);
        Activity addBill = open(main, R.id.add_bill_btn);
        final ListView toBill = list(addBill);
        // In SUN_1 only one contract is due for billing, so the list holds exactly one row.
        TestApp.waitFor(() -> toBill.getAdapter() != null && toBill.getAdapter().getCount() == 1);
        assertEquals("1个待处理账单", text(addBill.findViewById(android.R.id.content), R.id.total_tv));
        assertEquals("101房", text(row(toBill, 0), R.id.building_num));
        toBill.performItemClick(null, 0, 0);
        TestApp.idle();
        final Activity edit = TestApp.next(addBill);
        assertTrue(edit instanceof EditBillDetailsActivity);
        TestApp.waitFor(() -> !text(edit, R.id.begin_date).isEmpty());
        // The editor proposes the whole current month, from the 1st to the last day, found as next
        // month's 1st minus one day.
        LocalDate start = LocalDate.now().withDayOfMonth(1), monthEnd = start.plusMonths(1).minusDays(1);
        assertEquals(start.toString(), text(edit, R.id.begin_date));
        assertEquals(monthEnd.toString(), text(edit, R.id.end_date));
        assertEquals("2000.00", text(edit, R.id.rent_edit));
        assertEquals("30.00", ((EditText) edit.findViewById(R.id.water_view).findViewById(R.id.last_reading_et)).getText().toString());
        assertEquals("420.00", ((EditText) edit.findViewById(R.id.electric_view).findViewById(R.id.last_reading_et)).getText().toString());

        // The begin date is locked; tapping it only shows a toast.
        TestApp.click(edit.findViewById(R.id.begin_date));
        assertEquals("只能编辑结束时间", ShadowToast.getTextOfLatestToast());
        // End dates past month end, or not after the start, are refused with a toast naming the
        // limit, and the shown end date stays unchanged.
        pickDate(edit, monthEnd.plusDays(1));
        assertEquals("结束时间不允许超过" + monthEnd, ShadowToast.getTextOfLatestToast());
        pickDate(edit, start);
        assertEquals("结束时间必须大于" + start, ShadowToast.getTextOfLatestToast());
        pickDate(edit, start.plusDays(14));
        assertEquals(start.plusDays(14).toString(), text(edit, R.id.end_date));
        // Rent is prorated by days: 2000 divided by the days in the month, times the days covered.
        // Start plus 14 covers 15 days, so a 30-day month gives 1000.00 and a 31-day month 967.74.
        assertEquals(String.format("%.2f", 2000f / monthEnd.getDayOfMonth() * 15), text(edit, R.id.rent_edit));
        pickDate(edit, monthEnd);
        // Back at month end, the full 2000.00 returns.
        assertEquals("2000.00", text(edit, R.id.rent_edit));

        // an empty rent, or a lone "." typed first, is not sent
        for (String rent : new String[]{"", "."}) {
            ((EditText) edit.findViewById(R.id.rent_edit)).setText(rent);
            // Remembering the latest dialog lets the check below tell that no new confirmation
            // opened, or that the one present is closed.
            Dialog before = ShadowDialog.getLatestDialog();
            TestApp.click(edit.findViewById(R.id.right_lable));
            assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
        }
        EditText waterPrice = (EditText) edit.findViewById(R.id.water_view).findViewById(R.id.unit_price_et);
        String price = waterPrice.getText().toString();
        // Typing a lone dot and then restoring the price exercises the unit price field's handling
        // of "." while leaving the total as it was.
        waterPrice.setText(".");
        waterPrice.setText(price);
        ((EditText) edit.findViewById(R.id.rent_edit)).setText("2000.00");
        // the TV fee, changed last, counts in the total
        double withoutTv = Double.parseDouble(text(edit, R.id.count_money_tv));
        ((EditText) edit.findViewById(R.id.tv_edit)).setText(String.format("%.2f", Double.parseDouble(text(edit, R.id.tv_edit)) + 5));
        // The 0.001 tolerance absorbs binary rounding of the parsed decimal texts.
        assertEquals(withoutTv + 5, Double.parseDouble(text(edit, R.id.count_money_tv)), 0.001);
        // Kept to compare with the sent list's first row once the bill is saved.
        final String total = text(edit, R.id.count_money_tv);
        TestApp.click(edit.findViewById(R.id.right_lable));
        confirm("确认发送账单给租客吗？");
        // A successful send finishes the editor; the toast is read only after that.
        TestApp.waitFor(edit::isFinishing);
        assertEquals("账单创建成功", ShadowToast.getTextOfLatestToast());

        refresh(addBill); // pulled down: the contract has left the list
        // SUN_1 has no contract left to bill, so after the refresh both the list and its count
        // header are hidden.
        TestApp.waitFor(() -> !shown(addBill.findViewById(android.R.id.content), R.id.swipe_target));
        assertFalse(shown(addBill.findViewById(android.R.id.content), R.id.total_tv));
        Activity sent = open(addBill, R.id.right_lable);
        assertEquals("已发账单", text(sent, R.id.toolbar_title));
        final ListView rows = list(sent);
        // Five sent bills now: 2-5 plus the new one, which is listed first and carries the
        // editor's total.
        TestApp.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        assertEquals("101房", text(row(rows, 0), R.id.building_num));
        assertEquals(total, text(row(rows, 0), R.id.rent_money));
    }

    @Test
    public void sentReceivedAndUnpaidListsPerUnitWithPaging() throws Exception {
        for (int n = 0; n < 8; n++) {
            sendOneDayBill(1); // 8 more unpaid bills: 11 in all, more than a page of 10
        }
        Activity payRent = open(main, R.id.pay_rent_view_btn);
        final ListView unpaid = list(payRent);
        // Unpaid over all units is bills 4, 5 and 6 plus the 8 new ones, 11 in all; the first page
        // holds 10, the header counts all 11, and loading more adds the 11th.
        TestApp.waitFor(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getCount() == 10);
        assertEquals("11个待处理账单", text(payRent, R.id.total_tv));
        loadMore(payRent);
        TestApp.waitFor(() -> unpaid.getAdapter().getCount() == 11);
        // Picking SUN_2 reloads from the first page with only bill 6.
        pick(payRent.findViewById(android.R.id.content), SUN_2);
        TestApp.waitFor(() -> unpaid.getAdapter().getCount() == 1);
        assertEquals("1730.00", text(row(unpaid, 0), R.id.rent_money));

        Activity received = open(payRent, R.id.right_lable);
        assertEquals("已收账单", text(received, R.id.toolbar_title));
        final ListView paid = list(received);
        // Waiting for the swipe layout to settle avoids reading the empty view while the first
        // load is still running.
        settle(received);
        assertTrue(shown(received, R.id.empty_or_error_view)); // 2栋: none received lately
        pick(received.findViewById(android.R.id.content), SUN_1);
        TestApp.waitFor(() -> paid.getAdapter() != null && paid.getAdapter().getCount() == 2);
        assertEquals("102房", text(row(paid, 0), R.id.building_num)); // bills 3 and 2, newest first
        assertEquals("101房", text(row(paid, 1), R.id.building_num));

        Activity addBill = open(main, R.id.add_bill_btn);
        Activity sent = open(addBill, R.id.right_lable);
        final ListView rows = list(sent);
        // SUN_1 has 12 sent bills, so the first page has 10 and loading more adds the last 2.
        TestApp.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10); // 1栋: bills 2-5 and the 8 new ones
        loadMore(sent);
        TestApp.waitFor(() -> rows.getAdapter().getCount() == 12);
        pick(sent.findViewById(android.R.id.content), ALL_UNITS);
        // Changing the unit reloads from page one, so the count returns to a single page of 10.
        TestApp.waitFor(() -> rows.getAdapter().getCount() == 10);
        assertEquals("101房", text(row(rows, 0), R.id.building_num)); // the newest of the 8 new bills
    }

    @Test
    public void confirmRentMovesBillToReceived() throws Exception {
        pick(lease(), SUN_1);
        Activity payRent = open(main, R.id.pay_rent_view_btn);
        final ListView unpaid = list(payRent);
        TestApp.waitFor(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getCount() == 2);
        // Row 0 is bill 5, the unconfirmed transfer; confirming it sets the bill's server state to
        // 4 and removes it from the unpaid list.
        View first = row(unpaid, 0);
        assertEquals("201房", text(first, R.id.building_num));
        assertEquals("转账交租", text(first, R.id.delivery_mode));
        TestApp.click(first.findViewById(R.id.ok_rent));
        confirm("租客已（转账）支付房租，\n\n请查实后确认收款。");
        TestApp.waitFor(() -> unpaid.getAdapter().getCount() == 1);
        assertEquals("确认收租成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, bill(5).getIntValue("state"));

        Activity received = open(payRent, R.id.right_lable);
        final ListView paid = list(received);
        // The received list grows from 2 to 3, with the newly confirmed bill first.
        TestApp.waitFor(() -> paid.getAdapter() != null && paid.getAdapter().getCount() == 3);
        assertEquals("201房", text(row(paid, 0), R.id.building_num));

        final View v = lease(); // the month's pie now has a transfer slice
        pick(v, SUN_1);
        // The confirmed 2540 moves from the debt slice to the transfer slice, leaving bill 4's
        // 1930 as debt, and the chart replaces the empty layout.
        TestApp.waitFor(() -> text(v, R.id.pie_category_transfer_tv).equals("2540.00元"));
        assertEquals("1930.00元", text(v, R.id.pie_category_debt_tv));
        assertEquals(View.VISIBLE, v.findViewById(R.id.chart1).getVisibility());
        assertFalse(shown(v, R.id.default_layout));
    }

    @Test
    public void leaseTabShowsTheChartOnceEverythingIsPaid() throws Exception {
        final View v = lease();
        pick(v, SUN_1);
        TestApp.waitFor(() -> text(v, R.id.default_tv).equals("4470.00元"));
        Activity payRent = open(main, R.id.pay_rent_view_btn);
        final ListView unpaid = list(payRent);
        TestApp.waitFor(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getCount() == 2);
        // Row 0 is the transfer bill; after its confirmation the list reloads, so the cash bill
        // left over is at row 0 for the second tap.
        TestApp.click(row(unpaid, 0).findViewById(R.id.ok_rent));
        confirm("租客已（转账）支付房租，\n\n请查实后确认收款。");
        TestApp.waitFor(() -> unpaid.getAdapter().getCount() == 1);
        TestApp.click(row(unpaid, 0).findViewById(R.id.ok_rent));
        confirm("租客已（现金）支付房租，\n\n请查实后确认收款。");
        TestApp.waitFor(() -> unpaid.getAdapter().getCount() == 0);

        // Picking the unit again reloads the month totals; with nothing owed the debt slice reads
        // 0.00, yet the chart still shows.
        pick(v, SUN_1);
        TestApp.waitFor(() -> text(v, R.id.pie_category_debt_tv).equals("0.00元"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.chart1).getVisibility());
        assertFalse(shown(v, R.id.default_layout));
    }

    @Test
    public void remindAllUnpaidTenantsOncePerDay() throws Exception {
        Activity payRent = open(main, R.id.pay_rent_view_btn);
        final ListView unpaid = list(payRent);
        // No unit is picked on this screen, so the list covers all units: bills 4, 5 and 6.
        TestApp.waitFor(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getCount() == 3);
        TestApp.click(payRent.findViewById(R.id.push_to_rent_layout));
        confirmAlert("您确定进行一键催租吗？");
        TestApp.waitFor(() -> "催租成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reminder marks only bills not yet paid by transfer; bill 5 is skipped.
        assertTrue(bill(4).containsKey("remindTime") && bill(6).containsKey("remindTime")); // bill 5 is already transferred
        assertFalse(bill(5).containsKey("remindTime"));
        // The reminder day is stored under PressPaymentKey in the format RentDateUtils.getTime
        // gives, and a second tap on the same day gets the refusal toast.
        assertEquals(RentDateUtils.getTime(new java.util.Date()), SystemPreferences.getString("PressPaymentKey"));
        TestApp.click(payRent.findViewById(R.id.push_to_rent_layout));
        assertEquals("一天只能进行一次催租哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billDetailsAndRevokeUnpaidBill() throws Exception {
        pick(lease(), SUN_1);
        Activity payRent = open(main, R.id.pay_rent_view_btn);
        final ListView unpaid = list(payRent);
        TestApp.waitFor(() -> unpaid.getAdapter() != null && unpaid.getAdapter().getCount() == 2);
        // Position 1 is bill 4, after the transfer bill 5 at position 0.
        unpaid.performItemClick(null, 1, 0); // bill 4 of 102
        TestApp.idle();
        final Activity details = TestApp.next(payRent);
        assertTrue(details instanceof DisplayBillDetailsActivity);
        TestApp.waitFor(() -> !text(details, R.id.pay_money_tv).isEmpty());
        // The header total prints with one decimal, while the rent field shows two.
        assertEquals("¥1930.0", text(details, R.id.pay_money_tv));
        assertEquals("1栋102房", text(details, R.id.building_room_num));
        assertEquals("1800.00", text(details, R.id.rent_edit));
        assertEquals("水电费下期结算", text(details, R.id.costDescription));
        assertEquals("16.00", text(details, R.id.water_readings_tv));
        assertEquals("0004-1栋-102", text(details, R.id.order_number_tv));
        // An unpaid bill offers revoke through the right label; a received one does not, as
        // yearlyOverviewAndMonthBills checks.
        assertTrue(shown(details, R.id.right_lable));
        TestApp.click(details.findViewById(R.id.right_lable));
        confirmAlert("确定撤销该账单？");
        TestApp.waitFor(details::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // Revoking deletes the bill from the server table, so bill() finds nothing.
        assertEquals(null, bill(4));
        refresh(payRent);
        // After the refresh only bill 5, room 201, remains.
        TestApp.waitFor(() -> unpaid.getAdapter().getCount() == 1);
        assertEquals("201房", text(row(unpaid, 0), R.id.building_num));
    }

    @Test
    public void yearlyOverviewAndMonthBills() throws Exception {
        pick(lease(), SUN_1);
        final Activity overview = openOverview();
        final ListView months = (ListView) overview.findViewById(R.id.renpreviw_lv);
        LocalDate m0 = LocalDate.now().withDayOfMonth(1);
        // received per month in 1栋: two months ago 2276 (transfer), last month 2228 cash + 2177 transfer, this month none
        TestApp.waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() > months.getHeaderViewsCount());
        // The overview opens on the current year, shown on the right label, which also opens the
        // year picker.
        assertEquals(String.valueOf(m0.getYear()) + "年", text(overview, R.id.right_lable));
        assertMonths(months, m0.getYear(), m0);

        // 2016 has no fixture receipts, so only header rows remain in the list.
        pickYear(overview, 2016);
        TestApp.waitFor(() -> months.getAdapter().getCount() == months.getHeaderViewsCount());
        assertEquals("无数据", text(overview, R.id.default_tv_hint));
        // Picking the unit again must keep 2016: the list stays at its header rows.
        pick(overview.findViewById(android.R.id.content), SUN_1); // choosing the unit again keeps the year
        TestApp.quiet();
        assertEquals(months.getHeaderViewsCount(), months.getAdapter().getCount());
        LocalDate m1 = m0.minusMonths(1);
        // Last month's year differs from the current one only in January; assertMonths then
        // expects just the months that fall in that year.
        pickYear(overview, m1.getYear());
        TestApp.waitFor(() -> months.getAdapter().getCount() > months.getHeaderViewsCount());
        assertMonths(months, m1.getYear(), m0);

        int pos = months.getHeaderViewsCount();
        // Rows are searched by label because which months appear depends on the chosen year.
        while (!text(row(months, pos), R.id.num).equals(m1.getMonthValue() + "月收租")) {
            pos++;
        }
        months.performItemClick(null, pos, 0);
        TestApp.idle();
        Activity month = TestApp.next(overview);
        assertTrue(month instanceof RentPreviewMonthlyBillsActivity);
        assertEquals(m1.getMonthValue() + "月收租", text(month, R.id.toolbar_title));
        final ListView bills = list(month);
        // Last month holds bills 2 (cash, 2228) and 3 (transfer, 2177), oldest first.
        TestApp.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getCount() == 2);
        assertEquals("101房", text(row(bills, 0), R.id.building_num)); // bills 2 and 3, oldest first
        assertEquals("2177.00", text(row(bills, 1), R.id.rent_money));
        bills.performItemClick(null, 1, 0);
        TestApp.idle();
        final Activity details = TestApp.next(month);
        TestApp.waitFor(() -> !text(details, R.id.pay_money_tv).isEmpty());
        assertEquals("¥2177.0", text(details, R.id.pay_money_tv));
        assertEquals("转账收租", text(details, R.id.pay_mode_tv));
        assertFalse(shown(details, R.id.right_lable)); // a received bill can't be revoked
    }

    @Test
    public void overviewMonthsOpenTheBillsTheyCountInTheirChannels() throws Exception {
        pick(lease(), CUI_A); // bills 7 (transfer) and 8 (cash), each a month long, mostly across two months
        final Activity overview = openOverview();
        final ListView months = (ListView) overview.findViewById(R.id.renpreviw_lv);
        TestApp.quiet(); // the current year's answer first: the totals add up every answer
        // Bill 7 starts 29 days before today; if that day falls in the previous year, the overview
        // switches there so its month is listed.
        int year = LocalDate.now().minusDays(29).getYear(); // the year that bill 7 starts in
        if (year != LocalDate.now().getYear()) {
            pickYear(overview, year);
            TestApp.quiet();
        }
        TestApp.waitFor(() -> months.getAdapter().getCount() > months.getHeaderViewsCount());

        // a tap on the totals above the months does nothing
        View head = months.getChildAt(0);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // A touch down and up at the header's centre goes through the list's own touch and
            // click handling, unlike performItemClick.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, head.getWidth() / 2f, head.getHeight() / 2f, 0);
            months.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a tap clicks after the pressed state
        android.content.Intent started = shadowOf(overview).peekNextStartedActivity();
        // Passes when nothing was started, or when what started is not the month-bills screen.
        assertFalse(started != null && started.getComponent().getClassName().equals(RentPreviewMonthlyBillsActivity.class.getName()));

        float transfer = 0;
        // For each month row, its bills are opened and their rents summed to match the row's
        // received text; transfer-mode rents are also summed across all months.
        for (int p = months.getHeaderViewsCount(); p < months.getAdapter().getCount(); p++) {
            String received = text(row(months, p), R.id.submit_time);
            months.performItemClick(null, p, 0);
            TestApp.idle();
            Activity month = TestApp.next(overview);
            final ListView bills = list(month);
            TestApp.quiet();
            TestApp.waitFor(() -> bills.getAdapter() != null);
            float sum = 0;
            for (int i = 0; i < bills.getAdapter().getCount(); i++) {
                float cost = Float.parseFloat(text(row(bills, i), R.id.rent_money));
                sum += cost;
                transfer += "转账交租".equals(text(row(bills, i), R.id.delivery_mode)) ? cost : 0;
            }
            // Both sides are formatted with %.2f, so they must agree to the cent; for example,
            // bills of 1200 and 800 must give a row reading 2000.00元.
            assertEquals(received, String.format("%.2f元", sum));
        }
        // The header's transfer total must equal the transfer bills found across every month, so
        // each bill must open under a month that counts it.
        assertEquals(String.format("%.2f元", transfer), text(head, R.id.pie_category_transfer_tv));
    }

    // ---------------------------------------------------------------- helpers

    private Activity openOverview() {
        // The overview is reached through the lease toolbar's menu item, not a button.
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) lease().findViewById(R.id.leasefragment_toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_rent_overview, 0);
        TestApp.idle();
        return TestApp.next(main);
    }

    private void assertMonths(ListView months, int year, LocalDate m0) {
        // Expected receipts per month, oldest first: two months ago; last month, 2228 cash + 2177
        // transfer = 4405; and this month, none. Index k maps to m0 minus (2 - k) months, so k = 0
        // is two months ago. Only months in the shown year are expected; in February, for example,
        // two months ago is the previous December and is left out of the current year.
        float[] received = {2276f, 4405f, 0f};
        StringBuilder want = new StringBuilder(), got = new StringBuilder();
        float sum = 0;
        for (int k = 0; k < 3; k++) {
            LocalDate m = m0.minusMonths(2 - k);
            if (m.getYear() == year) {
                want.append(m.getMonthValue()).append("月收租 ").append(String.format("%.2f元", received[k])).append(';');
                sum += received[k];
            }
        }
        // Rows are joined into one string, so a failure shows every month at once; each row
        // includes zero months such as this month's 0.00.
        for (int p = months.getHeaderViewsCount(); p < months.getAdapter().getCount(); p++) {
            View r = row(months, p);
            got.append(text(r, R.id.num)).append(' ').append(text(r, R.id.submit_time)).append(';');
        }
        assertEquals(want.toString(), got.toString());
        View head = row(months, 0);
        // The header total is checked only when some receipt falls in the year.
        if (sum > 0) {
            assertEquals(String.format("%.2f元", sum), text(head, R.id.total_rent_tv));
        }
    }

    /** The server's bill with that id, or null. */
    private com.alibaba.fastjson.JSONObject bill(int id) {
        // Returns the first bill whose billId matches, reading the server table at call time.
        for (Object b : server.table("bills")) {
            if (((com.alibaba.fastjson.JSONObject) b).getIntValue("billId") == id) {
                return (com.alibaba.fastjson.JSONObject) b;
            }
        }
        return null;
    }

    private LeaseFragment leaseFragment() {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LeaseFragment) {
                return (LeaseFragment) f;
            }
        }
        // Fails the test when no LeaseFragment is attached to the main activity.
        throw new AssertionError("no lease tab");
    }

    private View lease() {
        // Fragment.getView is null until the fragment has created its view.
        return leaseFragment().getView();
    }

    private static boolean shown(Activity a, int id) {
        return shown(a.findViewById(android.R.id.content), id);
    }

    private static boolean shown(View root, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both give false, ancestors are not checked, and
        // a missing id throws NullPointerException.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a button that opens another screen and returns that screen. */
    private static Activity open(Activity from, int id) {
        TestApp.click(from.findViewById(id));
        return TestApp.next(from);
    }

    private static ListView list(Activity a) {
        // SwipeToLoadLayout requires its content child to carry the swipe_target id, so every list
        // screen's ListView is found by it.
        return (ListView) a.findViewById(R.id.swipe_target);
    }

    /** The row view the list's adapter makes for a position (with its click listeners). */
    private static View row(ListView lv, int pos) {
        // A null convertView makes a fresh row on each call, independent of what is on screen;
        // positions include header views when the list has them.
        return lv.getAdapter().getView(pos, null, lv);
    }

    /** The community/unit picker: tap the bar, turn the two wheels, confirm. */
    private static void pick(View root, int[] choice) throws Exception {
        TestApp.quiet(); // answers for the former choice must not land after those for this one
        TestApp.click(root.findViewById(R.id.search_display_layout));
        // The picker opens as the newest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        // The first wheel chooses the community, the second the unit within it.
        turn((NumberPicker) d.findViewById(R.id.options1), choice[0]);
        turn((NumberPicker) d.findViewById(R.id.options2), choice[1]);
        TestApp.click(d.findViewById(R.id.pickerview_submit));
    }

    private static void turn(NumberPicker wheel, int value) {
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand, and only when the value really changes.
        int old = wheel.getValue();
        wheel.setValue(value);
        if (old != value) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }

    /** The editor's end date: tap it, set the wheels, confirm. */
    private static void pickDate(Activity edit, LocalDate date) {
        TestApp.click(edit.findViewById(R.id.end_date));
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.year)).setValue(date.getYear());
        turn((NumberPicker) d.findViewById(R.id.month), date.getMonthValue());
        ((NumberPicker) d.findViewById(R.id.day)).setValue(date.getDayOfMonth());
        TestApp.click(d.findViewById(R.id.pickerview_submit));
    }

    private static void pickYear(Activity overview, int year) {
        TestApp.click(overview.findViewById(R.id.right_lable));
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.year)).setValue(year);
        TestApp.click(d.findViewById(R.id.pickerview_submit));
    }

    /** The app's CommonDialog: checks its question and taps OK. */
    private static void confirm(String question) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Asserting isShowing catches a stale, already closed dialog left from an earlier step.
        assertTrue(d.isShowing());
        assertEquals(question, ((TextView) d.findViewById(R.id.msg_context)).getText().toString());
        TestApp.click(d.findViewById(R.id.ok));
    }

    private static void confirmAlert(String question) {
        // Plain AlertDialogs carry their question in the platform message id and are accepted with
        // the positive button, unlike the app's dialog in confirm().
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    /** Pull down / pull up on the list's SwipeToLoadLayout. */
    private static void refresh(Activity a) {
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        TestApp.idle();
    }

    /** Waits until the list's refresh or loading more has ended. */
    private static void settle(Activity a) throws InterruptedException {
        final SwipeToLoadLayout s = (SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout);
        TestApp.waitFor(() -> !s.isRefreshing() && !s.isLoadingMore());
    }

    private static void loadMore(Activity a) {
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        TestApp.idle();
    }

    /** Fixture: one more one-day bill for a contract, sent to the server stand-in as the app's editor would. */
    private static void sendOneDayBill(int contractId) throws Exception {
        String refer = post("/api/bill/refer", "{\"contractId\":" + contractId + "}");
        // The result field holds JSON as text, so it is parsed a second time to reach dateStart.
        String start = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.parseObject(refer).getString("result")).getString("dateStart");
        // An endDate equal to dateStart gives a one-day bill of rent 100; status 100 is the
        // success code the assertion expects.
        String saved = post("/api/bill/save", "{\"contractId\":" + contractId + ",\"endDate\":\"" + start + "\",\"costRent\":100}");
        assertEquals(100, com.alibaba.fastjson.JSON.parseObject(saved).getIntValue("status"));
    }

    private static String post(String path, String json) throws Exception {
        // The port property is read without a default, so it must be set before this runs.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("renthouse.port") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        // The token stored under Authorization at login is sent as a bearer token.
        c.setRequestProperty("Authorization", "Bearer " + SystemPreferences.getString("Authorization"));
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // \A matches only at the start of input, so next() returns the whole body as one
            // token; an empty body throws NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
