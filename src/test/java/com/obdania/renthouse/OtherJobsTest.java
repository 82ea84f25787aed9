/*
 * Drives the landlord app under Robolectric against a stub server and checks the me tab's property
 * overview, mass notice, complaints and community info screens, the main screen's calendar, and
 * two screens opened only through their static starters. Most tests go through openFromMe, which
 * logs in, waits for the app's cached query data, switches to the me tab, remembers the clicked
 * row's label in entryLabel and the main screen in main, and returns the activity the click
 * started. Test bodies later read those two fields. Results are checked through visible views,
 * Robolectric's toast and dialog shadows, and the server's notices table read by noticeContracts.
 */
package com.obdania.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obdania.renthouse.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.obdania.renthouse.activity.RenewPastDetailsActivity;
import com.obdania.renthouse.activity.UserRentAccountAcivity;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.UserLableItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** The me tab's property overview, mass notice, complaints and community info, the calendar tab, and the orphan screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    /**
     * Replaced before every test by setUp; the notice tests read its "notices" table to see
     * exactly which contracts each send reached.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void propertyOverviewListsUnitsWithHouseCounts() throws Exception {
        // openFromMe stores the row's label in entryLabel before clicking, so this checks that the
        // opened screen's title matches the row that opened it.
        Activity pm = openFromMe(R.id.user_fragment_property);
        assertEquals(text(pm, R.id.toolbar_title), entryLabel);
        assertEquals("王建国：您一共有4栋物业", text(pm, R.id.pm_title));
        ListView list = (ListView) pm.findViewById(R.id.swipe_target);
        // The server data has four buildings; only the first two rows are compared, since
        // getChildAt returns only laid-out rows.
        assertEquals(4, list.getCount());
        assertRow(list.getChildAt(0), "深圳市南山区科技南路18号阳光花园1栋", "4间");
        assertRow(list.getChildAt(1), "深圳市南山区科技南路18号阳光花园2栋", "3间");
    }

    @Test
    public void massNoticeGoesToAllTenantsThenToTwoChosenUnits() throws Exception {
        Activity notice = openFromMe(R.id.user_fragment_mass_notice);
        send(notice, "本周六停水");
        // With the default 全部 mode, one notice record is stored per tenant contract, here
        // contracts 1, 2, 3, 5, 7 and 9, listed in the server table's order.
        assertEquals(Arrays.asList(1, 2, 3, 5, 7, 9), noticeContracts("本周六停水"));

        // Switching to per-building mode shows the area name and one chip per building in the
        // recycler.
        TestApp.click(notice.findViewById(R.id.radio_btn_building));
        assertEquals("南山区阳光花园", text(notice, R.id.select_area));
        RecyclerView chips = (RecyclerView) notice.findViewById(R.id.building_number_recyclerview);
        assertEquals("1栋", text(chips.getChildAt(0), R.id.building_item_tv));
        assertEquals("2栋", text(chips.getChildAt(1), R.id.building_item_tv));
        // The top-left pixel of the first chip's art before any selection, kept as a baseline so a
        // colour change proves the chip now looks chosen.
        int unchosen = art(chips.getChildAt(0)).getPixel(0, 0);
        // Long-press the first chip and drag onto the second.
        chips.getChildAt(0).performLongClick();
        View second = chips.getChildAt(1);
        // touch dispatches at the centre of the second chip; a MOVE then an UP there completes the
        // drag started by the long click, with the looper idled after each event.
        touch(chips, MotionEvent.ACTION_MOVE, second);
        touch(chips, MotionEvent.ACTION_UP, second);
        // a chosen chip looks chosen, and its label reads on it
        Bitmap chosen = art(chips.getChildAt(0));
        assertTrue(chosen.getPixel(0, 0) != unchosen);
        int label = ((TextView) chips.getChildAt(0).findViewById(R.id.building_item_tv)).getCurrentTextColor();
        // The label must stay legible on the chosen art: its colour against the art's centre pixel
        // needs a contrast ratio of at least 2.
        assertTrue(TestApp.contrast(label, chosen.getPixel(chosen.getWidth() / 2, chosen.getHeight() / 2)) >= 2);
        send(notice, "1栋2栋电梯检修");
        // With 1栋 and 2栋 chosen, only contracts 1, 2, 3 and 5 get the notice, so contracts 7 and 9
        // fall outside those two buildings.
        assertEquals(Arrays.asList(1, 2, 3, 5), noticeContracts("1栋2栋电梯检修"));
        // back on 全部, the chosen units no longer narrow it
        TestApp.click(notice.findViewById(R.id.radio_btn_all));
        send(notice, "全体大扫除");
        assertEquals(Arrays.asList(1, 2, 3, 5, 7, 9), noticeContracts("全体大扫除"));

        // the 未出租 screen's picker, opened afterwards, still offers 全部
        notice.finish();
        // main was set by openFromMe at the start of this test; finishing the notice screen leaves
        // that main screen to drive.
        TestApp.click(main.findViewById(R.id.main_tab_rent));
        TestApp.click(main.findViewById(R.id.not_rental_item));
        Activity vacant = TestApp.next(main);
        TestApp.click(vacant.findViewById(R.id.search_display_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Both wheels of the vacant screen's area picker must start with 全部 even after building
        // chips were chosen on the notice screen.
        assertEquals("全部", ((android.widget.NumberPicker) picker.findViewById(R.id.options1)).getDisplayedValues()[0]);
        assertEquals("全部", ((android.widget.NumberPicker) picker.findViewById(R.id.options2)).getDisplayedValues()[0]);
    }

    @Test
    public void massNoticeWithoutTextIsRefused() throws Exception {
        Activity notice = openFromMe(R.id.user_fragment_mass_notice);
        // Sending with the message field still empty.
        TestApp.click(notice.findViewById(R.id.push_to_rent_layout));
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server's notices table has no record at
        // all.
        assertTrue(server.table("notices").isEmpty());
    }

    @Test
    public void calendarTodayJumpsBackToThisMonth() throws Exception {
        // The calendar sits on the main screen right after login; no tab is clicked to reach it.
        Activity main = TestApp.loginMain();
        RecyclerView picker = (RecyclerView) main.findViewById(R.id.pickerView);
        // The picker's parent holds the calendar's toolbar, so the title and the 今天 label are
        // looked up from there.
        View calendar = (View) picker.getParent();
        assertEquals("日历", text(calendar, R.id.toolbar_title));
        // Title format of the current month, e.g. a year followed by 年, then the month without a
        // leading zero, then 月, matching the month items' content descriptions.
        String thisMonth = new SimpleDateFormat("yyyy年M月").format(new Date());
        // settle idles the main looper for three seconds so any smooth scroll to the current month
        // ends before visibility is checked.
        settle();
        assertTrue(shows(picker, thisMonth));
        picker.scrollToPosition(0);
        settle();
        // Scrolling to position 0 must move the current month off screen; the assertFalse proves
        // the first item is far enough from today.
        assertFalse(shows(picker, thisMonth));
        TextView today = (TextView) calendar.findViewById(R.id.right_lable);
        assertEquals("今天", today.getText().toString());
        // The right toolbar label acts as a jump back to the current month.
        today.performClick();
        settle();
        assertTrue(shows(picker, thisMonth));
    }

    @Test
    public void complaintsListsDetailsWorkersAndMarkingSolved() throws Exception {
        Activity dispose = openFromMe(R.id.user_fragment_dispose);
        assertEquals("投诉报修", text(dispose, R.id.toolbar_title));
        CustomTabBar tabs = (CustomTabBar) dispose.findViewById(R.id.dispose_tabbar);
        assertEquals("待处理", tabs.getLeftRadiobtn().getText().toString());
        RecyclerView pending = (RecyclerView) dispose.findViewById(R.id.left_framelayout).findViewById(R.id.swipe_target);
        // The adapter count is checked rather than the child count, since only visible rows are
        // laid out; the server sends ten pending complaints.
        assertEquals(10, pending.getAdapter().getItemCount());
        assertEquals("一单元0房", text(pending.getChildAt(0), R.id.room_address));
        assertEquals("毛毛1", text(pending.getChildAt(0), R.id.tenant_name));

        // Selecting the right tab shows the handled list's frame and hides the pending one.
        TestApp.click(tabs.getRightRadiobtn());
        View right = dispose.findViewById(R.id.right_framelayout);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.GONE, dispose.findViewById(R.id.left_framelayout).getVisibility());
        RecyclerView handled = (RecyclerView) right.findViewById(R.id.swipe_target);
        assertEquals(10, handled.getAdapter().getItemCount());
        TestApp.click(handled.getChildAt(1));
        // Clicking a handled row shows a toast and also starts the details screen read below.
        assertEquals("点击ITem", ShadowToast.getTextOfLatestToast());
        Activity solved = TestApp.next(dispose);
        // A handled complaint opens already marked solved, with the action buttons hidden.
        assertEquals(View.VISIBLE, solved.findViewById(R.id.already_solved_icon).getVisibility());
        assertEquals(View.GONE, solved.findViewById(R.id.button_layout).getVisibility());

        // Back on the pending tab, because pendingDetails reads the left frame's list.
        TestApp.click(tabs.getLeftRadiobtn());
        Activity details = pendingDetails(dispose);
        TestApp.click(details.findViewById(R.id.contact_maintenance_btn));
        Activity workers = TestApp.next(details);
        assertEquals("维修师傅", text(workers, R.id.toolbar_title));
        ListView list = (ListView) workers.findViewById(R.id.listview);
        // Fifty workers; the first row carries number 50, so the list is ordered from the highest
        // number down.
        assertEquals(50, list.getCount());
        assertEquals("王大大师傅 number-->50", text(list.getChildAt(0), R.id.name));
        assertEquals("13000000050", text(list.getChildAt(0), R.id.phone_tv));

        // solveDialog enters cost and remark and submits; on success the dialog closes and the
        // details screen shows both values and the solved state.
        Dialog dialog = solveDialog(details, "80", "换了水龙头");
        assertFalse(dialog.isShowing());
        assertEquals("80", text(details, R.id.maintenance_cost_tv));
        assertEquals("换了水龙头", text(details, R.id.remark_info_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.already_solved_icon).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.maintenance_cost_layout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.button_layout).getVisibility());
    }

    @Test
    public void solvingWithoutCostIsRefused() throws Exception {
        Activity details = pendingDetails(openFromMe(R.id.user_fragment_dispose));
        // An empty cost and remark; the dialog must stay open with an error on the cost field.
        Dialog dialog = solveDialog(details, "", "");
        assertTrue(dialog.isShowing());
        assertEquals("维修费用不能为空", ((EditText) dialog.findViewById(R.id.money_edit)).getError().toString());
        // The action buttons stay visible, so the complaint is still unsolved.
        assertEquals(View.VISIBLE, details.findViewById(R.id.button_layout).getVisibility());
    }

    @Test
    public void communityInfoListsContacts() throws Exception {
        Activity info = openFromMe(R.id.user_fragment_community);
        assertEquals("社区信息", text(info, R.id.toolbar_title));
        // Here the row label and the opened screen's title are the same text.
        assertEquals("社区信息", entryLabel);
        ListView list = (ListView) info.findViewById(R.id.swipe_target);
        // One hundred contact rows; only the first row's labels and values are compared.
        assertEquals(100, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("社区医院电话：", text(row, R.id.address_lable));
        assertEquals("110110101", text(row, R.id.address_content));
        assertEquals("地址：", text(row, R.id.number_lable));
        assertEquals("示例市示例区示例路1号", text(row, R.id.number_content));
    }

    @Test
    public void orphanScreensOpenByTheirIntent() throws Exception {
        Activity main = TestApp.loginMain();
        // Each screen has no entry in the app's flow, so its static starter is called with main,
        // and TestApp.next builds what it started.
        RenewPastDetailsActivity.toRenewPastDetailsActivity(main);
        Activity renew = TestApp.next(main);
        assertEquals("续租详情", text(renew, R.id.toolbar_title));
        UserRentAccountAcivity.toUserRentAccountAcivity(main);
        Activity account = TestApp.next(main);
        assertEquals("收款账户", text(account, R.id.toolbar_title));
        final UserLableItemView name = (UserLableItemView) account.findViewById(R.id.bank_name_uliv);
        // The account's fields arrive asynchronously; waiting until the bank name is non-empty
        // avoids reading them before the response is applied.
        TestApp.waitFor(() -> name.getRightet().getText().length() > 0);
        assertEquals("王建国", name.getRightet().getText().toString());
        assertEquals("6225880212345678",
                ((UserLableItemView) account.findViewById(R.id.bank_number_uliv)).getRightet().getText().toString());
    }

    /** From the start to the me tab, then the given entry; returns the screen it opens. */
    /** The main screen and the me tab's row that openFromMe used last. */
    private Activity main;
    private String entryLabel;

    private Activity openFromMe(int entryId) throws Exception {
        // Each call logs in from the start, so every test gets a fresh main screen.
        main = TestApp.loginMain();
        // Waits until the app's static queryViewBean is loaded before touching the me tab.
        TestApp.waitFor(() -> RentHouseApplication.queryViewBean != null);
        TestApp.click(main.findViewById(R.id.main_tab_user));
        // The row's label is read before the click, while main is still the shown screen.
        entryLabel = ((UserLableItemView) main.findViewById(entryId)).getLefttv().getText().toString();
        TestApp.click(main.findViewById(entryId));
        // Builds and returns the activity that the row's click started from main.
        return TestApp.next(main);
    }

    /** The first pending complaint's details. */
    private Activity pendingDetails(Activity dispose) {
        // The pending list sits inside the left frame; its first row is the complaint being
        // solved.
        RecyclerView pending = (RecyclerView) dispose.findViewById(R.id.left_framelayout).findViewById(R.id.swipe_target);
        TestApp.click(pending.getChildAt(0));
        Activity details = TestApp.next(dispose);
        // Precondition for callers: the opened complaint is still unsolved, with action buttons
        // shown and no solved icon.
        assertEquals(View.VISIBLE, details.findViewById(R.id.button_layout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.already_solved_icon).getVisibility());
        return details;
    }

    /** 已解决, then the dialog's 提交 with the given cost and remark. */
    private Dialog solveDialog(Activity details, String cost, String remark) {
        TestApp.click(details.findViewById(R.id.already_solved_btn));
        // The dialog opened by 已解决 is taken as Robolectric's latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.money_edit)).setText(cost);
        ((EditText) dialog.findViewById(R.id.remark_info_edit)).setText(remark);
        // The dialog is returned whether or not submit closed it, so callers check isShowing to
        // tell acceptance from refusal.
        TestApp.click(dialog.findViewById(R.id.submit_btn));
        return dialog;
    }

    private void send(Activity notice, String message) throws Exception {
        ((EditText) notice.findViewById(R.id.mass_notice_edit)).setText(message);
        // The counter shows characters left out of 100, e.g. a 5-character message shows 95.
        assertEquals(String.valueOf(100 - message.length()), text(notice, R.id.edit_count));
        // Cleared so the wait below only sees the toast produced by this send.
        ShadowToast.reset();
        TestApp.click(notice.findViewById(R.id.push_to_rent_layout));
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the message field is emptied.
        assertEquals("", text(notice, R.id.mass_notice_edit));
    }

    /** The contracts (one per tenant) that the server recorded a notice with this text for. */
    private List<Integer> noticeContracts(String message) {
        List<Integer> ids = new ArrayList<>();
        JSONArray notices = server.table("notices");
        for (int i = 0; i < notices.size(); i++) {
            // Only records whose content equals the message exactly are kept; their contractId
            // values come in table order, and repeats are not merged.
            if (message.equals(notices.getJSONObject(i).getString("content"))) {
                ids.add(notices.getJSONObject(i).getInteger("contractId"));
            }
        }
        return ids;
    }

    private static Bitmap art(View chip) {
        // The chip's image must be a BitmapDrawable so its pixels can be read.
        return ((BitmapDrawable) ((ImageView) chip.findViewById(R.id.building_item_iv)).getDrawable()).getBitmap();
    }

    private static void touch(ViewGroup parent, int action, View at) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are the centre of the target view; getLeft and getTop are relative to
        // parent, which is where the event is dispatched.
        MotionEvent e = MotionEvent.obtain(now, now, action,
                at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        parent.dispatchTouchEvent(e);
        // The event is recycled after dispatch and the looper idled, so the app's handling of the
        // event finishes before the next step.
        e.recycle();
        TestApp.idle();
    }

    /** Whether a month item with this title is on screen. */
    private static boolean shows(RecyclerView picker, String month) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            // A month counts as shown when its item's content description equals the title and any
            // part of it lies between the picker's top and bottom edges.
            if (month.contentEquals(child.getContentDescription()) && child.getBottom() > 0 && child.getTop() < picker.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /** Lets scrolling run to its end. */
    private static void settle() {
        // Three seconds of main-looper time is taken as enough for the calendar's scrolling to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void assertRow(View row, String address, String houses) {
        // Each overview row shows the building's address and its number of houses.
        assertEquals(address, text(row, R.id.address_content));
        assertEquals(houses, text(row, R.id.number_content));
    }
}
