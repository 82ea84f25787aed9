/*
 * Runs the rent tab's room and contract flows end to end under Robolectric. Each test logs in
 * through TestApp, opens a tile or list, fills forms in child screens, and checks toasts, dialogs
 * and the stub server's tables. Child screens do not return by themselves: TestApp.next builds the
 * started activity, and deliver hands its result back to the parent, so each form step runs click,
 * next, fill, confirm, deliver. The static fields server and main are shared state: setUp
 * refreshes server, openTile sets main, and later tab lookups use that main. Wheel pickers are set
 * through pick and pickYear, and views are located by recursive search in clickRoom and find.
 */
package com.obdania.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.obdania.renthouse.activity.EditBillDetailsActivity;
import com.obdania.renthouse.activity.ExitRoomActivity;
import com.obdania.renthouse.activity.HouseInfoDetailsActiviy;
import com.obdania.renthouse.activity.RenewActicity;
import com.obdania.renthouse.activity.RenewHistoryActivity;
import com.obdania.renthouse.activity.ViewPhotosActivity;
import com.obdania.renthouse.fragment.RentFragment;
import com.obdania.renthouse.mode.Beans.BillBean;
import com.obdania.renthouse.mode.Beans.RoomHouseBaen;
import com.obdania.renthouse.widget.CustomTabBar;
import com.obdania.renthouse.widget.RentalSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.function.Predicate;

/** Rooms, contracts, door cards, renewals and checkouts, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    /**
     * Static so that the static helpers contractById and contractOf can read the server's tables.
     */
    private static stubserver.StubServer server;

    @Before
    public void setUp() throws Exception {
        // Renewed before each test, so tables changed by one test do not carry into the next.
        server = TestApp.server();
    }

    // ------------------------------------------------------------------ the rent tab's counts

    @Test
    public void rentTabShowsCountsForAllAndForOneUnit() throws Exception {
        Activity main = TestApp.loginMain();
        final View rent = rentTab(main);
        // The vacant count of 6 comes with the first response, so waiting on it shows the tab has
        // loaded.
        TestApp.waitFor(() -> "6".equals(badge(rent, R.id.not_rental_item)));
        TestApp.quiet(); // the renewal and checkout badges come with a second request
        assertEquals("6", badge(rent, R.id.rental_item));
        assertEquals("1", badge(rent, R.id.manage_item));
        assertEquals("2", badge(rent, R.id.exit_room));

        // Opens the building picker; picking changes every count on the tab to that unit only.
        rent.findViewById(R.id.search_display_layout).performClick();
        TestApp.idle();
        pick(1, 0); // 阳光花园 1栋
        // Choosing one building drops the vacant count to 1; quiet again lets the second request's
        // badges arrive.
        TestApp.waitFor(() -> "1".equals(badge(rent, R.id.not_rental_item)));
        TestApp.quiet();
        assertEquals("阳光花园 1栋", text(rent, R.id.search_text_hint));
        // Counts for that one building: 3 rented, 1 renewal, 1 checkout.
        assertEquals("3", badge(rent, R.id.rental_item));
        assertEquals("1", badge(rent, R.id.manage_item));
        assertEquals("1", badge(rent, R.id.exit_room));
    }

    // ------------------------------------------------------------------ browse vacant rooms, rent one out

    @Test
    public void rentOutVacantRoomCreatesContractAndFirstBill() throws Exception {
        // The gallery picks used for ID photos below need an image file in the pictures folder.
        png();
        final Activity vacant = openTile(R.id.not_rental_item);
        // Polls without clicking until the room 202 tile has loaded, then clicks it once.
        TestApp.waitFor(() -> clickRoom(vacant.findViewById(R.id.room_lv), "202", false));
        clickRoom(vacant.findViewById(R.id.room_lv), "202", true);
        TestApp.idle();
        final Activity contract = TestApp.next(vacant);
        assertEquals("房屋出租", text(contract, R.id.toolbar_title));
        TestApp.waitFor(() -> "202".equals(text(contract.findViewById(R.id.new_head_view), R.id.room_num)));
        // Creating the contract before any tenant is added is refused with a toast.
        click(contract, R.id.ok_rent_btn);
        assertEquals("请添加租客信息", ShadowToast.getTextOfLatestToast());

        // the primary tenant, with its checks
        click(contract, R.id.tenant_info_hintview);
        Activity tenant = TestApp.next(contract);
        // An empty tenant form is refused, with the name hint as the message.
        ok(tenant, R.id.add_house_rent_info_toolbar);
        assertEquals(tenant.getString(R.string.tenantname_hint), ShadowToast.getTextOfLatestToast());
        // A five-digit mobile fails the mobile check.
        person(tenant, "刘洋", "12345", "440301199001011235");
        ok(tenant, R.id.add_house_rent_info_toolbar);
        assertEquals(tenant.getString(R.string.mobile_error), ShadowToast.getTextOfLatestToast());
        // Valid mobile but an ID number that fails the ID check; the next try changes only its
        // last digit and passes.
        person(tenant, "刘洋", "13612345678", "440301199001011235");
        ok(tenant, R.id.add_house_rent_info_toolbar);
        assertEquals(tenant.getString(R.string.idcard_error), ShadowToast.getTextOfLatestToast());
        person(tenant, "刘洋", "13612345678", "440301199001011234");
        photo(tenant, R.id.card_url_just);
        photo(tenant, R.id.card_url_back);
        // Tenant count picker: wheel index 2 shows 3, so index i stands for i + 1 people.
        click(tenant, R.id.tenant_num_edit);
        pick(2, 0);
        assertEquals("3", text(tenant, R.id.tenant_num_edit));
        click(tenant, R.id.door_info);
        Activity door = TestApp.next(tenant);
        ((EditText) door.findViewById(R.id.add_door_number)).setText("A2020");
        click(door, R.id.add_door_save);
        // The door card screen finished on save; its result fills the tenant form's door field,
        // which then reads already_fill.
        deliver(tenant, door);
        assertEquals(tenant.getString(R.string.already_fill), text(tenant, R.id.door_info));
        click(tenant, R.id.upload_contract_iv);
        final Activity paper = TestApp.next(tenant);
        // Reset so the wait sees only this upload's toast.
        ShadowToast.reset();
        click(paper, R.id.add_contract_pick);
        TestApp.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(paper, R.id.add_contract_done);
        deliver(tenant, paper);
        // One uploaded paper page shows as 1张.
        assertEquals("1张", text(tenant, R.id.upload_contract_iv));
        ok(tenant, R.id.add_house_rent_info_toolbar);
        // The tenant form's result fills the contract's tenant name, door card and head count.
        deliver(contract, tenant);
        assertEquals("刘洋", text(contract, R.id.tenant_name_tv));
        assertEquals("A2020", text(contract, R.id.door_number_tv));
        assertEquals("3人", text(contract, R.id.tenant_num));

        // a co-tenant, then ("保存再添加一个人") a child, who needs only a name
        click(contract, R.id.other_tenant_view);
        Activity co = TestApp.next(contract);
        person(co, "刘小雨", "13612345679", "110105198505052340");
        // save_add_view saves this co-tenant and starts a blank form for another person, so
        // deliver comes before next.
        click(co, R.id.save_add_view);
        deliver(contract, co);
        Activity child = TestApp.next(contract);
        // The tenant type picker sits behind the type row's right label; index 1 marks the person
        // as a child.
        child.findViewById(R.id.tenant_type).findViewById(R.id.right_lable).performClick();
        TestApp.idle();
        pick(1, 0);
        ((EditText) child.findViewById(R.id.tenantname_edit)).setText("刘小宝");
        ok(child, R.id.add_house_rent_info_toolbar);
        deliver(contract, child);
        View others = contract.findViewById(R.id.other_tenant_lv);
        assertNotNull(findText(others, "刘小雨"));
        assertNotNull(findText(others, "儿童"));
        click(contract, R.id.ok_rent_btn);
        // With tenants in place, the next missing part reported is the room info.
        assertEquals("请添加房屋信息", ShadowToast.getTextOfLatestToast());

        // room info: each empty field, then the date rules of the pickers
        click(contract, R.id.room_layout_hintview);
        Activity room = TestApp.next(contract);
        // Each empty required field is refused in turn: layout, then area, then rent, then
        // deposit.
        ok(room, R.id.add_room_toolbar);
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());
        click(room, R.id.apartment_layout);
        pick(2, 0);
        ok(room, R.id.add_room_toolbar);
        assertEquals("请填写面积", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.acreage)).setText("60");
        ok(room, R.id.add_room_toolbar);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.rent_money)).setText("1500");
        // Entering the rent fills the deposit with one month's rent by default.
        assertEquals("1500", text(room, R.id.deposit)); // 押一
        ((EditText) room.findViewById(R.id.deposit)).setText("");
        ok(room, R.id.add_room_toolbar);
        assertEquals("请输入押金", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.deposit)).setText("3000");
        click(room, R.id.expiration_date_of_contract_layout);
        // An end date a year before today is refused.
        pickYear(-1);
        assertEquals("合同到期日必须大于合同起租日", ShadowToast.getTextOfLatestToast());
        click(room, R.id.bill_start_end_date);
        pickYear(-1);
        assertEquals("账单日必须大于等于合同起租日", ShadowToast.getTextOfLatestToast());
        click(room, R.id.bill_start_end_date);
        // A billing day two years ahead, beyond the end date, is refused too.
        pickYear(2);
        assertEquals("账单日必小于等于合同起结束日", ShadowToast.getTextOfLatestToast());
        // The refused picks leave the form's earlier valid dates, so it saves.
        ok(room, R.id.add_room_toolbar);
        deliver(contract, room);
        // Layout wheel index 2 reads 两室一厅 on the contract screen.
        assertEquals("两室一厅", text(contract, R.id.apartment_layout_tv));
        assertTrue(text(contract, R.id.rent_money_tv).startsWith("1500"));

        // facilities and meter readings; unticking every facility again shows none ticked
        click(contract, R.id.room_config_hitview);
        Activity config = TestApp.next(contract);
        click(config, R.id.air_conditioner_check);
        ok(config, R.id.add_roomConfig_toolbar);
        deliver(contract, config);
        // room_config_update_tv reopens the facilities with the earlier choices, so clicking air
        // conditioning again unticks it.
        click(contract, R.id.room_config_update_tv);
        config = TestApp.next(contract);
        click(config, R.id.air_conditioner_check);
        ok(config, R.id.add_roomConfig_toolbar);
        deliver(contract, config);
        // After the untick the contract's facility box shows air conditioning off.
        assertFalse(((CompoundButton) contract.findViewById(R.id.bedroom_configuration).findViewById(R.id.air_conditioner_check)).isChecked());
        click(contract, R.id.room_config_update_tv);
        config = TestApp.next(contract);
        // The third pass ticks air conditioning and bed and enters both meter readings, which are
        // what the server should keep.
        click(config, R.id.air_conditioner_check);
        click(config, R.id.bed_check);
        ((EditText) config.findViewById(R.id.init_water_meter_reading_edit)).setText("12.5");
        ((EditText) config.findViewById(R.id.init_meter_reading_edit)).setText("300");
        ok(config, R.id.add_roomConfig_toolbar);
        deliver(contract, config);
        assertTrue(text(contract, R.id.water_meter_reading).startsWith("12.5"));

        // create: the success dialog leads to the first bill
        click(contract, R.id.ok_rent_btn);
        // confirm reads the alert's message and presses its positive button.
        assertEquals("确认生成合同并出租吗？", confirm());
        // The contract is created asynchronously; success is seen when the latest dialog becomes a
        // RentalSuccessDialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RentalSuccessDialog);
        assertEquals("合同创建成功", ShadowToast.getTextOfLatestToast());
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("1栋202房", text(success.findViewById(R.id.ok).getRootView(), R.id.building_room_num));
        assertEquals("13612345678", text(success.findViewById(R.id.ok).getRootView(), R.id.user_tv));
        // The dialog's ok finishes the contract screen and starts the bill editor for the new
        // contract.
        success.findViewById(R.id.ok).performClick();
        TestApp.idle();
        assertTrue(contract.isFinishing());
        final Activity bill = TestApp.next(contract);
        assertTrue(bill instanceof EditBillDetailsActivity);
        TestApp.waitFor(() -> "1栋202房".equals(text(bill, R.id.building_room_num)));

        // The server's record for house 4 is the last match in table order, the contract just
        // created.
        JSONObject c = contractOf(4);
        assertEquals("刘洋", c.getJSONObject("bUser").getString("fullname"));
        assertEquals("A2020", c.getJSONObject("bUser").getString("cardNumber"));
        // The back ID photo and the paper contract upload are stored as non-empty file fields.
        assertTrue(!c.getJSONObject("bUser").getString("idBackFile").isEmpty());
        assertTrue(!c.getString("paperFiles").isEmpty());
        assertEquals(2, c.getJSONArray("tenants").size());
        // Two co-tenants; the second, entered as a child, has isChild set to 1.
        assertEquals(1, c.getJSONArray("tenants").getJSONObject(1).getIntValue("isChild"));
        assertEquals(3000, c.getIntValue("deposit"));
        // Only the final facilities pass counts, so AIRCON is in the list.
        assertTrue(c.getJSONObject("facilitie").getJSONArray("list").contains("AIRCON"));
        assertEquals(12.5, c.getDoubleValue("recordWater"), 0.001);

        // 1栋 202 is now in the rented list
        rentTab(main).findViewById(R.id.rental_item).performClick();
        TestApp.idle();
        final Activity rented = TestApp.next(main);
        // Room 202 now appears in the rented list.
        TestApp.waitFor(() -> clickRoom(rented.findViewById(R.id.listview), "202", false));
    }

    @Test
    public void roomTermsReopenAsSavedAndEndMustFollowStart() throws Exception {
        final Activity vacant = openTile(R.id.not_rental_item);
        TestApp.waitFor(() -> clickRoom(vacant.findViewById(R.id.room_lv), "202", false));
        clickRoom(vacant.findViewById(R.id.room_lv), "202", true);
        TestApp.idle();
        final Activity contract = TestApp.next(vacant);
        TestApp.waitFor(() -> "202".equals(text(contract.findViewById(R.id.new_head_view), R.id.room_num)));
        click(contract, R.id.room_layout_hintview);
        Activity room = TestApp.next(contract);
        click(room, R.id.apartment_layout);
        pick(2, 0);
        ((EditText) room.findViewById(R.id.acreage)).setText("60");
        ((EditText) room.findViewById(R.id.rent_money)).setText("3200");
        click(room, R.id.deposit_form_layout);
        // Deposit wheel index 2 means two months.
        pick(2, 0); // 押二
        click(room, R.id.lease_type_layout);
        pick(1, 0); // 季付
        click(room, R.id.the_monthly_rent_layout);
        pick(19, 0); // day 20
        click(room, R.id.expiration_date_of_contract_layout);
        pickYear(0); // the start date itself
        assertEquals("合同到期日必须大于合同起租日", ShadowToast.getTextOfLatestToast());
        click(room, R.id.expiration_date_of_contract_layout);
        pickYear(1); // a year on: not a whole number of months, as start plus 12 ends a day earlier
        // The end date as displayed after saving is kept to compare when the form reopens.
        String end = text(room, R.id.expiration_date_of_contract);
        ok(room, R.id.add_room_toolbar);
        deliver(contract, room);
        // The contract shows the payment mode chosen on the form.
        assertEquals("季付", text(contract, R.id.lease_mode_tv));

        // 修改 opens the terms as saved, and they save again
        click(contract, R.id.update_room_info_tv);
        Activity again = TestApp.next(contract);
        assertEquals("3200", text(again, R.id.rent_money));
        // Two months at 3200 gives a deposit of 6400.
        assertEquals("6400", text(again, R.id.deposit));
        assertEquals("季付", text(again, R.id.lease_type));
        // Wheel index 19 gives billing day 20.
        assertEquals("20", text(again, R.id.the_monthly_rent));
        assertEquals(end, text(again, R.id.expiration_date_of_contract));
        ok(again, R.id.add_room_toolbar);
        // Saving the reopened terms unchanged passes every check and finishes the screen.
        assertTrue(again.isFinishing());
    }

    // ------------------------------------------------------------------ browse rented rooms, view a contract

    @Test
    public void rentedRoomOpensContractWithPhotosAndMissingPhotoMessages() throws Exception {
        Activity list = openTile(R.id.rental_item);
        // openContract waits for the room tile, clicks it, and waits for the tenant name to load.
        Activity contract = openContract(list, R.id.listview, "102");
        assertEquals("李娜", text(contract, R.id.tenant_name_tv));
        assertEquals("13700000002", text(contract, R.id.tenantphone));
        assertEquals("A1002", text(contract, R.id.door_number_tv));
        // This contract has no paper contract, so viewing it only shows a toast.
        contract.findViewById(R.id.see_electronic_contract).performClick();
        TestApp.idle();
        assertEquals("没有上传纸质合同", ShadowToast.getTextOfLatestToast());

        // The deposit slip and ID photos exist here, so both open the photo viewer.
        contract.findViewById(R.id.clink_view_deposit).performClick();
        TestApp.idle();
        Activity photos = TestApp.next(contract);
        assertTrue(photos instanceof ViewPhotosActivity);
        contract.findViewById(R.id.see_idcard_number).performClick();
        TestApp.idle();
        assertTrue(TestApp.next(contract) instanceof ViewPhotosActivity);

        // 翠湖小区 B座 501: no deposit slip, and a co-tenant without ID photos
        Activity other = openContract(list, R.id.listview, "501");
        other.findViewById(R.id.clink_view_deposit).performClick();
        TestApp.idle();
        assertEquals("没有上传押金条", ShadowToast.getTextOfLatestToast());
        // The co-tenant's name view is found, then rowOf climbs to its row in the co-tenant list.
        View coTenant = find(other.findViewById(R.id.other_tenant_lv), v -> v instanceof TextView && "郑小雨".equals(((TextView) v).getText().toString()));
        assertNotNull(coTenant);
        View row = rowOf(coTenant, R.id.other_tenant_lv);
        row.findViewById(R.id.see_idcard_number).performClick();
        TestApp.idle();
        // A co-tenant without ID photos gives the notphoto toast instead of the viewer.
        assertEquals(other.getString(R.string.notphoto), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ door cards

    @Test
    public void lockAndUnlockDoorCardAndWholeContract() throws Exception {
        Activity list = openTile(R.id.rental_item);
        Activity contract = openContract(list, R.id.listview, "102");
        // The switch starts checked for an unlocked door card.
        CompoundButton door = (CompoundButton) contract.findViewById(R.id.door_switch_btn);
        assertTrue(door.isChecked());
        // Unchecking sends the lock request and toasts 锁定成功.
        door.setChecked(false);
        TestApp.waitFor(() -> "锁定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening from the list reloads the contract, so the switch shows the stored locked
        // state.
        Activity again = openContract(list, R.id.listview, "102");
        door = (CompoundButton) again.findViewById(R.id.door_switch_btn);
        assertTrue(!door.isChecked());
        door.setChecked(true);
        TestApp.waitFor(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));

        // the whole contract, from an unpaid bill's row (租金 tab → 收租)
        View lease = tab(main, R.id.main_tab_lease, com.obdania.renthouse.fragment.LeaseFragment.class);
        // main is the screen set by openTile; tab switches to the lease tab and returns its
        // fragment's view.
        lease.findViewById(R.id.pay_rent_view_btn).performClick();
        TestApp.idle();
        final Activity bills = TestApp.next(main);
        // 2栋 101's unpaid bill of last month is past its billing day on every day of this month,
        // so its row offers the door (this month's bills only from the day after their billing day)
        final ListView unpaid = (ListView) bills.findViewById(R.id.swipe_target);
        // Waits until bill 6 is in the unpaid list, then finds its row position.
        TestApp.waitFor(() -> rowOfBill(unpaid, 6) >= 0);
        final int pos = rowOfBill(unpaid, 6);
        // The row is built again from the adapter so the door button reflects current data.
        View door6 = unpaid.getAdapter().getView(pos, null, unpaid).findViewById(R.id.open_door);
        assertEquals(View.VISIBLE, door6.getVisibility());
        door6.performClick();
        TestApp.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认锁定门禁吗？", text(confirm.findViewById(R.id.msg_context).getRootView(), R.id.msg_context));
        confirm.findViewById(R.id.ok).performClick();
        TestApp.waitFor(() -> "锁定门禁成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming locks the whole of contract 5 on the server.
        assertEquals(1, contractById(5).getIntValue("locked"));
        // The row is rebuilt after locking, so the same button now asks to unlock.
        unpaid.getAdapter().getView(pos, null, unpaid).findViewById(R.id.open_door).performClick();
        TestApp.idle();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认收到房租解锁门禁吗？", text(confirm.findViewById(R.id.msg_context).getRootView(), R.id.msg_context));
        confirm.findViewById(R.id.ok).performClick();
        TestApp.waitFor(() -> "解锁门禁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, contractById(5).getIntValue("locked"));
    }

    /** The position of the bill's row in the list, or -1. */
    private static int rowOfBill(ListView list, int billId) {
        // A missing adapter or absent bill gives -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Rows are matched by the BillBean item's id, not by displayed text.
            if (item instanceof BillBean && ((BillBean) item).getBillId() == billId) {
                return i;
            }
        }
        return -1;
    }

    // ------------------------------------------------------------------ call a tenant

    @Test
    public void callTenantAfterConfirmationAndPermission() throws Exception {
        Activity contract = openRentedContract("102");
        contract.findViewById(R.id.call_phone_iv).performClick();
        TestApp.idle();
        // not granted: the system is asked, and a refusal only shows a toast
        ShadowActivity.PermissionsRequest req = shadowOf(contract).getLastRequestedPermission();
        assertNotNull(req);
        // The denial is fed back by hand, since no system dialog runs here.
        contract.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.idle();
        assertEquals("Sorry, we need the Storage Permission to do that", ShadowToast.getTextOfLatestToast());

        // With the permission granted, the next click skips the request and shows the
        // confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals(PackageManager.PERMISSION_GRANTED, android.support.v4.content.ContextCompat.checkSelfPermission(contract, Manifest.permission.CALL_PHONE));
        contract.findViewById(R.id.call_phone_iv).performClick();
        TestApp.idle();
        assertEquals("你确定打电话给13700000002吗？", confirm());
        // Confirming starts an ACTION_CALL intent to the tenant's number.
        Intent call = shadowOf(contract).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());
    }

    // ------------------------------------------------------------------ renewals

    @Test
    public void renewalAfterRemainingBillThenExpiringAndHistory() throws Exception {
        // The renewal tile opens RenewActicity, whose tab bar the test reads.
        final RenewActicity renew = (RenewActicity) openTile(R.id.manage_item);
        final View left = renew.findViewById(R.id.left_framelayout);
        TestApp.waitFor(() -> findText(left, "赵敏") != null);
        // The left tab label carries the application count.
        assertEquals("续租申请(1)", renew.getRenwTabbar().getLeftRadiobtn().getText().toString());
        ListView apps = (ListView) left.findViewById(R.id.swipe_target);
        // The row is clicked through performItemClick with a view built from the adapter at
        // position 0.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        TestApp.idle();
        // The controller is kept so the details screen can be paused and resumed later.
        ActivityController<?> ctl = nextController(renew);
        final Activity details = ctl.get();
        TestApp.waitFor(() -> !text(details, R.id.phone_tv).isEmpty());
        // Contract 3 is the current contract and contract 4 the proposed renewal.
        JSONObject old = contractById(3), neu = contractById(4);
        assertEquals("13700000003", text(details, R.id.phone_tv));
        assertEquals("阳光花园1栋201", text(details, R.id.origina_address_tv));
        // Term rows read start date, 至, end date.
        assertEquals(old.getString("startDate") + "至" + old.getString("endDate"), text(details, R.id.origina_begin_end_time_tv));
        assertEquals(neu.getString("startDate") + "至" + neu.getString("endDate"), text(details, R.id.new_begin_end_time_tv));

        // the old contract still has unbilled months: create the remaining bill first
        click(details, R.id.right_btn);
        Dialog first = ShadowDialog.getLatestDialog();
        // Agreeing first asks for the old contract's remaining bill, since it still has unbilled
        // months.
        assertEquals("请先创建原合同剩余账单", text(first.findViewById(R.id.ok).getRootView(), R.id.msg_context));
        first.findViewById(R.id.ok).performClick();
        TestApp.idle();
        final Activity bill = TestApp.next(details);
        // The bill editor's end date is the old contract's end.
        TestApp.waitFor(() -> old.getString("endDate").equals(text(bill, R.id.end_date)));
        // The toolbar's right label sends the bill, after a confirm dialog.
        click(bill, R.id.right_lable);
        Dialog send = ShadowDialog.getLatestDialog();
        assertEquals("确认发送账单给租客吗？", text(send.findViewById(R.id.ok).getRootView(), R.id.msg_context));
        send.findViewById(R.id.ok).performClick();
        TestApp.waitFor(bill::isFinishing);
        assertEquals("账单创建成功", ShadowToast.getTextOfLatestToast());

        // back on the application (reloaded on resume): new rent and term, then send
        ctl.pause().resume();
        // Pause and resume reload the application; the wait ends when the loading view hides.
        TestApp.waitFor(() -> details.findViewById(R.id.empty_view_loading).getVisibility() != View.VISIBLE);
        ((EditText) details.findViewById(R.id.new_rent_amount_tv)).setText("2300");
        ((EditText) details.findViewById(R.id.new_term_tv)).setText("6");
        String shown = text(details, R.id.new_begin_end_time_tv);
        // Changing the term to 6 months keeps the start and recomputes the end, so the end differs
        // from the stored one.
        assertTrue(shown, shown.startsWith(neu.getString("startDate") + "至") && !shown.endsWith(neu.getString("endDate")));
        click(details, R.id.right_btn);
        Dialog agree = ShadowDialog.getLatestDialog();
        assertEquals("确认把新合同发送给租客吗？", text(agree.findViewById(R.id.ok).getRootView(), R.id.msg_context));
        agree.findViewById(R.id.ok).performClick();
        TestApp.waitFor(() -> "同意续租成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.waiting_confirm_layout).getVisibility());
        // Read again from the server after agreeing.
        neu = contractById(4);
        assertEquals(2300, neu.getIntValue("rent"));
        assertEquals(1, neu.getIntValue("aConfirmed"));
        // The stored end date equals the part of the shown term after 至.
        assertEquals(shown.substring(shown.indexOf('至') + 1), neu.getString("endDate"));

        // 到期提醒: the old contract ends in 20 days; its row opens the contract
        renew.getRenwTabbar().getRightRadiobtn().performClick();
        // The right tab lists contracts near their end.
        TestApp.idle();
        final View right = renew.findViewById(R.id.right_framelayout);
        // The old contract's row shows 20天后, meaning it ends in 20 days.
        TestApp.waitFor(() -> findText(right, "20天后") != null);
        assertEquals("到期提醒(1)", renew.getRenwTabbar().getRightRadiobtn().getText().toString());
        ListView expiring = (ListView) right.findViewById(R.id.swipe_target);
        // The row's own click handler opens the contract.
        expiring.getAdapter().getView(0, null, expiring).performClick();
        TestApp.idle();
        final Activity expiringContract = TestApp.next(renew);
        TestApp.waitFor(() -> "赵敏".equals(text(expiringContract, R.id.tenant_name_tv)));

        // the renewal history (menu): 翠湖小区 A座 301, read-only old vs new
        ((Toolbar) renew.findViewById(R.id.renew_toolbar)).getMenu().performIdentifierAction(R.id.history_renew, 0);
        // The history menu item opens RenewHistoryActivity.
        TestApp.idle();
        final Activity history = TestApp.next(renew);
        assertTrue(history instanceof RenewHistoryActivity);
        // Waits until the history list has loaded a finished renewal.
        TestApp.waitFor(() -> findText(history.getWindow().getDecorView(), "周杰") != null);
        assertNotNull(findText(history.getWindow().getDecorView(), "续租完成"));
        ListView past = (ListView) history.findViewById(R.id.swipe_target);
        past.getAdapter().getView(0, null, past).performClick();
        TestApp.idle();
        final Activity done = TestApp.next(history);
        TestApp.waitFor(() -> !text(done, R.id.phone_tv).isEmpty());
        assertEquals(done.getString(R.string.history_renew), text(done, R.id.toolbar_title));
        // The history entry's new term is contract 7's stored dates.
        assertEquals(contractById(7).getString("startDate") + "至" + contractById(7).getString("endDate"), text(done, R.id.new_begin_end_time_tv));
        // History details are read-only, so the bottom buttons are hidden.
        assertEquals(View.GONE, done.findViewById(R.id.bootom_layout).getVisibility());
    }

    // ------------------------------------------------------------------ checkouts

    @Test
    public void checkoutWithDeductionsMakesRoomVacantAndListsItAsPast() throws Exception {
        final Activity exits = openTile(R.id.exit_room);
        final CustomTabBar tabs = ((ExitRoomActivity) exits).getExitroomTabbar();
        // Waits until both checkout tabs show their counts.
        TestApp.waitFor(() -> "退房申请(2)".equals(tabs.getLeftRadiobtn().getText().toString())
                && "往期退房(1)".equals(tabs.getRightRadiobtn().getText().toString()));
        // 张伟 leaves in five days: confirming now only reminds
        Activity early = openRow(exits, "张伟");
        // Confirming a checkout before the move-out day only shows a reminder alert.
        early.findViewById(R.id.ok_room_btn).performClick();
        TestApp.idle();
        assertEquals("请在租户搬离当天，完成所有交接后再确认退房。", alertMessage());

        // This tenant is the one due to leave now, with deductions to enter.
        Activity detail = openRow(exits, "孙丽");
        ((android.widget.RadioButton) detail.findViewById(R.id.have_radio)).setChecked(true);
        // Ticking the deductions option enables the detail editor.
        detail.findViewById(R.id.see_payment_details).performClick();
        TestApp.idle();
        Activity deductions = TestApp.next(detail);
        deductions.findViewById(R.id.right_lable).performClick();
        TestApp.idle();
        // Saving deductions with no amount filled is refused.
        assertEquals("金额必须填写一项才能保存且不能全为0", ShadowToast.getTextOfLatestToast());
        ViewGroup items = (ViewGroup) deductions.findViewById(R.id.deductions_view);
        // Three deduction amounts adding up to 45.5 + 38 + 66 = 149.5, the total checked after
        // submit.
        String[] costs = {"45.5", "38", "66"};
        for (int i = 0; i < costs.length; i++) {
            ((EditText) items.getChildAt(i).findViewById(R.id.object_damage_edit)).setText(costs[i]);
        }
        deductions.findViewById(R.id.right_lable).performClick();
        TestApp.idle();
        // The deductions editor finished on save; its result goes back to the checkout details.
        deliver(detail, deductions);

        detail.findViewById(R.id.ok_room_btn).performClick();
        TestApp.idle();
        // Confirming the checkout leads to a refund dialog, submitted with tv_ok.
        assertEquals("确认同意退房吗？", confirm());
        Dialog refund = ShadowDialog.getLatestDialog();
        refund.findViewById(R.id.tv_ok).performClick();
        TestApp.waitFor(detail::isFinishing);
        // The server's checkout record with id 1.
        JSONObject checkout = (JSONObject) server.table("checkouts").stream()
                .filter(k -> ((JSONObject) k).getIntValue("checkoutId") == 1).findFirst().get();
        assertEquals(149.5, checkout.getDoubleValue("deduction"), 0.001);

        // 往期退房 lists it, and 2栋 101 is vacant again
        exits.findViewById(R.id.right_lable).performClick();
        // The right toolbar label opens the past checkouts screen.
        TestApp.idle();
        final Activity past = TestApp.next(exits);
        assertEquals("往期退房", text(past, R.id.toolbar_title));
        TestApp.waitFor(() -> find(past.getWindow().getDecorView(), v -> v instanceof TextView && "孙丽".equals(((TextView) v).getText().toString())) != null);
        // The room is offered as vacant again after checkout.
        rentTab(main).findViewById(R.id.not_rental_item).performClick();
        TestApp.idle();
        final Activity vacant = TestApp.next(main);
        TestApp.waitFor(() -> clickRoom(vacant.findViewById(R.id.room_lv), "101", false));
    }

    @Test
    public void checkoutSendsTheDeductionsOnRecord() throws Exception {
        // The first checkout record is changed before the screen opens, so it loads these
        // deductions.
        JSONObject record = (JSONObject) server.table("checkouts").get(0); // 孙丽's
        record.put("deduction", 200);
        record.put("deductionDetail", com.alibaba.fastjson.JSON.parseArray("[{\"name\":\"物品损坏\",\"cost\":200,\"description\":\"门锁损坏\"}]"));
        Activity detail = openRow(openTile(R.id.exit_room), "孙丽");
        // Deductions on record tick the option when the details load.
        assertTrue(((android.widget.RadioButton) detail.findViewById(R.id.have_radio)).isChecked());
        detail.findViewById(R.id.ok_room_btn).performClick();
        TestApp.idle();
        assertEquals("确认同意退房吗？", confirm());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestApp.waitFor(detail::isFinishing);
        // After submit the record still holds the one detail item and the total of 200.
        assertEquals(1, record.getJSONArray("deductionDetail").size());
        assertEquals(200, record.getDoubleValue("deduction"), 0.001);
    }

    @Test
    public void expiredRoomTileShowsItsLabel() throws Exception {
        // Contract 1's end moved to yesterday, so it counts as expired.
        contractById(1).put("endDate", java.time.LocalDate.now().minusDays(1).toString());
        final Activity rented = openTile(R.id.rental_item);
        TestApp.waitFor(() -> clickRoom(rented.findViewById(R.id.listview), "101", false));
        // The first visible expiry label in the list; its parent is the tile whose art is read.
        View label = find(rented.findViewById(R.id.listview), v -> v.getId() == R.id.expire_tv && v.getVisibility() == View.VISIBLE);
        View tile = (View) label.getParent();
        android.graphics.Bitmap art = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) tile.findViewById(R.id.item_iv_bg)).getDrawable()).getBitmap();
        // The label must stay legible on the tile art: contrast ratio at least 2 against the art's
        // centre pixel.
        assertTrue(TestApp.contrast(((TextView) label).getCurrentTextColor(), art.getPixel(art.getWidth() / 2, art.getHeight() / 2)) >= 2);
    }

    /** Opens the details of the checkout row that shows the tenant's name. */
    private static Activity openRow(final Activity list, final String tenant) throws Exception {
        // Waits until the tenant's name is shown in the left frame, then climbs from it to its row
        // in swipe_target.
        TestApp.waitFor(() -> find(list.findViewById(R.id.left_framelayout), v -> v instanceof TextView && tenant.equals(((TextView) v).getText().toString())) != null);
        View name = find(list.findViewById(R.id.left_framelayout), v -> v instanceof TextView && tenant.equals(((TextView) v).getText().toString()));
        rowOf(name, R.id.swipe_target).performClick();
        TestApp.idle();
        final Activity detail = TestApp.next(list);
        // The details are taken as loaded once the confirm button is shown.
        TestApp.waitFor(() -> detail.findViewById(R.id.ok_room_btn).isShown());
        return detail;
    }

    // ------------------------------------------------------------------ push notification entry

    @Test
    public void pushNotificationOpensContract() throws Exception {
        TestApp.loginMain();
        Context app = RuntimeEnvironment.getApplication();
        // the push service's broadcast when the user opens a notification about 501's contract
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"contract\":{\"contractId\":9,\"house\":{\"houseId\":11}}}"));
        // Robolectric runs the app's receiver for the broadcast when the looper idles.
        TestApp.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started from a context outside any activity, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The started activity is built from a copy of the intent and waits until the tenant's
        // name has loaded.
        final Activity contract = org.robolectric.Robolectric.buildActivity(HouseInfoDetailsActiviy.class, TestApp.copy(started)).setup().get();
        TestApp.waitFor(() -> "郑爽".equals(text(contract, R.id.tenant_name_tv)));
        assertEquals("租赁合同", text(contract, R.id.toolbar_title));
    }

    // ------------------------------------------------------------------ helpers

    private static void click(Activity a, int id) {
        // TestApp.click handles the click.
        TestApp.click(a.findViewById(id));
    }

    /** The toolbar's "确定" item. */
    private static void ok(Activity a, int toolbarId) {
        ((Toolbar) a.findViewById(toolbarId)).getMenu().performIdentifierAction(R.id.toolbar_ok, 0);
        // Idled so the menu action's handlers run before the next step.
        TestApp.idle();
    }

    private static View findText(View root, String s) {
        // Matches a TextView whose text equals s exactly; null when none.
        return find(root, v -> v instanceof TextView && s.equals(((TextView) v).getText().toString()));
    }

    private static void person(Activity form, String name, String mobile, String idNumber) {
        ((EditText) form.findViewById(R.id.tenantname_edit)).setText(name);
        ((EditText) form.findViewById(R.id.tenant_phone_edit)).setText(mobile);
        ((EditText) form.findViewById(R.id.tenant_idcard_number_edit)).setText(idNumber);
    }

    /** An ID photo slot: the action sheet's gallery item, then the upload. */
    private static void photo(Activity form, int slot) throws Exception {
        // Opens the slot's action sheet; the toast is reset so the wait sees only this upload's
        // result.
        click(form, slot);
        ShadowToast.reset();
        findText(form.getWindow().getDecorView(), "从相册选").performClick();
        TestApp.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A small PNG in the pictures folder, where the TakePhoto stand-in picks from. */
    private static void png() throws Exception {
        // mkdirs tolerates the folder already existing.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 16 by 16 all-black RGB image is enough for a gallery pick.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", new java.io.File(dir, "room.png"));
    }

    /** The date picker shown last: today's day and month, the year moved by the offset; confirms. */
    private static void pickYear(int offset) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The day is clamped to 28 whenever the year moves, so the date exists in that month; with
        // offset 0 today's day is kept.
        java.time.LocalDate today = java.time.LocalDate.now();
        ((NumberPicker) d.findViewById(R.id.year)).setValue(today.getYear() + offset);
        ((NumberPicker) d.findViewById(R.id.month)).setValue(today.getMonthValue());
        ((NumberPicker) d.findViewById(R.id.day)).setValue(offset == 0 ? today.getDayOfMonth() : Math.min(today.getDayOfMonth(), 28));
        // The confirm button applies the date and runs the screen's date checks.
        d.findViewById(R.id.pickerview_submit).performClick();
        TestApp.idle();
    }

    private static JSONObject contractById(int id) {
        for (Object o : server.table("contracts")) {
            if (((JSONObject) o).getIntValue("contractId") == id) {
                return (JSONObject) o;
            }
        }
        // A missing id fails the test.
        throw new AssertionError("no contract " + id);
    }

    /** The newest contract of the house, as the server holds it. */
    private static JSONObject contractOf(int houseId) {
        // Keeps the last match in table order.
        JSONObject found = null;
        for (Object o : server.table("contracts")) {
            if (((JSONObject) o).getIntValue("houseId") == houseId) {
                found = (JSONObject) o;
            }
        }
        assertNotNull(found);
        return found;
    }


    /** Like TestApp.next, but keeps the controller so the screen can be paused and resumed. */
    private static ActivityController<?> nextController(Activity from) throws Exception {
        // The next intent started from "from" is copied, and the activity class comes from its
        // component name.
        Intent intent = TestApp.copy(shadowOf(from).getNextStartedActivity());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts and resumes the activity.
        ActivityController<?> ctl = org.robolectric.Robolectric.buildActivity(cls, intent).setup();
        TestApp.idle();
        return ctl;
    }

    private Activity openRentedContract(String room) throws Exception {
        return openContract(openTile(R.id.rental_item), R.id.listview, room);
    }

    /** From the start: the rent tab's tile, and the screen it opens. */
    private static Activity main;

    private static Activity openTile(int tile) throws Exception {
        // Sets the static main that later steps reuse.
        main = TestApp.loginMain();
        rentTab(main).findViewById(tile).performClick();
        TestApp.idle();
        return TestApp.next(main);
    }

    private static Activity openContract(final Activity list, final int listId, final String room) throws Exception {
        // Polls without clicking until the room is present, then clicks it once.
        TestApp.waitFor(() -> clickRoom(list.findViewById(listId), room, false));
        clickRoom(list.findViewById(listId), room, true);
        TestApp.idle();
        final Activity contract = TestApp.next(list);
        // A non-empty tenant name shows the contract has loaded.
        TestApp.waitFor(() -> !text(contract, R.id.tenant_name_tv).isEmpty());
        return contract;
    }

    private static View rentTab(Activity main) {
        return tab(main, R.id.main_tab_rent, RentFragment.class);
    }

    private static View tab(Activity main, int tabId, Class<?> cls) {
        // The tab is clicked first, then the first fragment of the given class supplies its view.
        main.findViewById(tabId).performClick();
        TestApp.idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // No fragment of that class is attached.
        throw new AssertionError("no rent tab");
    }

    private static String badge(View tab, int tile) {
        TextView dot = (TextView) tab.findViewById(tile).findViewById(R.id.dot_tv);
        // A hidden badge reads as "" rather than its old text.
        return dot.getVisibility() == View.VISIBLE ? dot.getText().toString() : "";
    }

    private static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        // A missing view reads as "".
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** The picker dialog shown last: chooses the first and second wheel's items and confirms. */
    private static void pick(int first, int second) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker w1 = (NumberPicker) d.findViewById(R.id.options1);
        // setValueInternal with notify true is called by reflection so the wheel's change listener
        // runs.
        ReflectionHelpers.callInstanceMethod(w1, "setValueInternal", ClassParameter.from(int.class, first), ClassParameter.from(boolean.class, true));
        NumberPicker w2 = (NumberPicker) d.findViewById(R.id.options2);
        // The second wheel is set only when it exists and is visible.
        if (w2 != null && w2.getVisibility() == View.VISIBLE) {
            ReflectionHelpers.callInstanceMethod(w2, "setValueInternal", ClassParameter.from(int.class, second), ClassParameter.from(boolean.class, true));
        }
        d.findViewById(R.id.pickerview_submit).performClick();
        TestApp.idle();
    }

    /** Finds the room tile with the given name in the nested lists under root; clicks it when asked. */
    private static boolean clickRoom(View root, String room, boolean click) {
        // For adapter views each item is built with getView; only GridView items count as room
        // tiles, and others are searched recursively.
        if (root instanceof AdapterView && ((AdapterView<?>) root).getAdapter() != null) {
            AdapterView<?> av = (AdapterView<?>) root;
            for (int i = 0; i < av.getAdapter().getCount(); i++) {
                View item = av.getAdapter().getView(i, null, (ViewGroup) av);
                if (av instanceof GridView && find(item, v -> v instanceof TextView && room.equals(((TextView) v).getText().toString())) != null) {
                    if (click) {
                        // Position and id are both passed as i.
                        av.performItemClick(item, i, i);
                    }
                    return true;
                }
                if (clickRoom(item, room, click)) {
                    return true;
                }
            }
        } else if (root instanceof ViewGroup) {
            // Plain view groups are searched child by child.
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickRoom(g.getChildAt(i), room, click)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first, checking a view before its children; a null root gives null.
     */
    private static View find(View root, Predicate<View> p) {
        if (root == null) {
            return null;
        }
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The row of the list with the given id that holds the view. */
    private static View rowOf(View v, int listId) {
        // Climbs parents until the parent's id is listId; the row is the last view before it.
        while (((View) v.getParent()).getId() != listId) {
            v = (View) v.getParent();
        }
        return v;
    }


    /** The message of the support AlertDialog shown last. */
    private static String alertMessage() {
        // The message view of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Reads the support AlertDialog shown last and presses its positive button. */
    private static String confirm() {
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the click, in case the click dismisses the dialog.
        String msg = alertMessage();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return msg;
    }

    /** Hands the result that child set to parent, as the system does when child finishes. */
    private static void deliver(Activity parent, Activity child) {
        ShadowActivity sc = shadowOf(child);
        // The child must have finished, so its result is set.
        assertTrue(child.isFinishing());
        // Delivered with a copy of the result intent, as the system would.
        shadowOf(parent).receiveResult(child.getIntent(), sc.getResultCode(), TestApp.copy(sc.getResultIntent()));
        TestApp.idle();
    }
}
