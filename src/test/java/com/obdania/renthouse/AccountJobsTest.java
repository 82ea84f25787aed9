/*
 * End-to-end Robolectric tests that drive the app's account screens (guide and login, password
 * reset and change, logout, profile, messages, receivable accounts, update, documents and cache)
 * against the stub server that TestApp provides. Each test logs in through TestApp and clicks real
 * views. It follows each newly started screen with TestApp.next and waits for asynchronous work
 * with TestApp.waitFor. It then checks views, toasts, preferences or the server's tables. setUp
 * fetches the shared server and clears Glide's static state before every test. Helpers at the end
 * find views by text or id, hand activity results back, resume a screen again, lay out
 * RecyclerView rows, and write gallery PNGs whose modification times keep rising.
 */
package com.obdania.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.code19.library.CipherUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.github.barteksc.pdfviewer.PDFView;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.CheckUpdateDialog;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.renthouse.activity.DisplayBillDetailsActivity;
import com.obdania.renthouse.activity.EditUserPassActivity;
import com.obdania.renthouse.activity.ExitRoomInfoDetailsActivity;
import com.obdania.renthouse.activity.HouseInfoDetailsActiviy;
import com.obdania.renthouse.activity.ForgetPassActivity;
import com.obdania.renthouse.activity.GuidePageActivity;
import com.obdania.renthouse.activity.LoginActivity;
import com.obdania.renthouse.activity.MainActivity;
import com.obdania.renthouse.activity.NewPassActivity;
import com.obdania.renthouse.activity.OperationActivity;
import com.obdania.renthouse.activity.OperationManualAcitvity;
import com.obdania.renthouse.activity.PDFWebViewActivity;
import com.obdania.renthouse.activity.RenewApplyDetailsActicity;
import com.obdania.renthouse.activity.SettingAvtivity;
import com.obdania.renthouse.activity.UserInfoActivity;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.mode.Beans.ReceivAccount;
import com.obdania.renthouse.widget.AlipayOrWeixinEdit;
import com.obdania.renthouse.widget.MessageCenterItemView;
import com.obdania.renthouse.widget.UserLableItemView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * The runner simulates the Android framework on the JVM, so started activities, dialogs and toasts
 * are read through Robolectric shadows instead of a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Tests read this server's tables and issued codes, and reset it to drop every session or to
     * reload seed data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // TestApp hands out the server instance; the tests only reset it and never replace it.
        server = TestApp.server();
        // Glide keeps itself and its disk cache in static fields, which would still point at an
        // earlier test's application and cache folder
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        // tearDown is a private static method, so it can only be called through reflection with
        // access forced on.
        tearDown.setAccessible(true);
        // A null receiver is passed because the method is static.
        tearDown.invoke(null);
        // DiskLruCacheWrapper keeps its singleton in a private static field named wrapper; setting
        // it to null makes the next Glide instance build a new cache for the current cache folder.
        java.lang.reflect.Field wrapper = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
    }

    // ------------------------------------------------------------------ guide, log in

    @Test
    public void guideThenLoginOpensMainScreen() throws Exception {
        // loginMain goes through the guide and login screens with the seeded account and returns
        // the screen that login opened.
        Activity main = TestApp.loginMain();
        assertTrue(main instanceof MainActivity);
        // The application singleton keeps the logged-in user in memory, so its mobile number must
        // be the seeded account.
        assertEquals(TestApp.SEEDED_ACCOUNT, RentHouseApplication.getInstance().getUserBean().getMobile());
        // a later process: a new application over the same preferences and database finds the stored user
        RentHouseApplication later = new RentHouseApplication();
        // attachBaseContext is protected in ContextWrapper, so reflection is needed to give the
        // new application object a context before onCreate runs.
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        // The running application's context is passed, so the new instance reads the same
        // preferences and database files.
        attach.invoke(later, main.getApplicationContext());
        later.onCreate();
        // This passes only if onCreate restores the user from storage, because nothing was set on
        // this instance directly.
        assertEquals(TestApp.SEEDED_ACCOUNT, later.getUserBean().getMobile());
    }

    @Test
    public void expiredSessionOnMeTabRestartsAtLogin() throws Exception {
        Activity main = TestApp.loginMain();
        shadowOf(main).getNextStartedActivity(); // the operation-manual comic, opened once per version
        server.reset(); // the server forgets every session, so the stored token now gets 102
        // Pausing and resuming makes the main screen's fragments ask the server again, and every
        // request now carries the rejected token.
        resume(main);
        // At least one relaunch has to be queued before the loop below runs, since
        // getNextStartedActivity returns null on an empty queue.
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        TestApp.quiet();
        // Getting 102 must also clear the stored token, leaving an empty string.
        assertEquals("", SystemPreferences.getString("Authorization"));
        // each screen that got 102 relaunched the launcher; the last relaunch stays and goes to login
        while (true) {
            android.content.Intent relaunch = shadowOf(main).getNextStartedActivity();
            assertEquals(GuidePageActivity.class.getName(), relaunch.getComponent().getClassName());
            if (shadowOf(main).peekNextStartedActivity() == null) {
                // setup runs create, start and resume with the relaunch intent, so the guide sees
                // the same extras the app put on it.
                Activity guide = org.robolectric.Robolectric.buildActivity(GuidePageActivity.class, relaunch).setup().get();
                TestApp.idle();
                // The guide screen moves on by itself; after the looper idles, the screen it
                // started must be the login screen.
                assertEquals("LoginActivity", TestApp.next(guide).getClass().getSimpleName());
                return;
            }
        }
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // The login helper submits the seeded account with a bad password and returns the login
        // screen.
        Activity login = TestApp.login(TestApp.SEEDED_ACCOUNT, "wrong");
        // The error text shown under the form comes from the server's reply.
        assertEquals("账号或密码错误", ((TextView) login.findViewById(R.id.login_error)).getText().toString());
        // A failed login leaves the login screen open.
        assertTrue(!login.isFinishing());
    }

    // ------------------------------------------------------------------ forgot password

    @Test
    public void forgotPasswordResetsItAndLogsInWithTheNewOne() throws Exception {
        Activity guide = TestApp.launch();
        // Pressing the guide's start button leads to the login screen, where the forgot-password
        // link sits.
        TestApp.click(guide.findViewById(R.id.guide_ib_start));
        Activity login = TestApp.next(guide);
        TestApp.click(login.findViewById(R.id.login_forget_pass));
        final Activity forget = TestApp.next(login);
        assertTrue(forget instanceof ForgetPassActivity);
        EditText phone = forget.findViewById(R.id.forget_pass_phone);
        EditText code = forget.findViewById(R.id.forget_pass_code);

        // Asking for a code with an empty phone field is refused on the screen; snackbar() reads
        // the message and idles past its lifetime.
        TestApp.click(forget.findViewById(R.id.validation_code_btn));
        assertEquals("请输入手机号", snackbar(forget));
        phone.setText("12345");
        // A phone number of the wrong length is caught by the next button's format check before
        // any request is sent.
        TestApp.click(forget.findViewById(R.id.forget_pass_next));
        assertEquals("手机号码格式不正确", snackbar(forget));
        phone.setText(TestApp.SEEDED_ACCOUNT);
        TestApp.click(forget.findViewById(R.id.validation_code_btn));
        // The code request is asynchronous, so the test waits until the server has recorded a code
        // for the account.
        TestApp.waitFor(() -> server.lastCode(TestApp.SEEDED_ACCOUNT) != null);
        TestApp.click(forget.findViewById(R.id.forget_pass_next));
        // The right phone with an empty code field gets its own message.
        assertEquals("请输入验证码", snackbar(forget));
        // A code that is surely wrong: if the server issued 000000 the field gets 111111,
        // otherwise it gets 000000.
        code.setText("000000".equals(server.lastCode(TestApp.SEEDED_ACCOUNT)) ? "111111" : "000000");
        TestApp.click(forget.findViewById(R.id.forget_pass_next));
        assertEquals("验证码错误", snackbar(forget));

        // the right code passes once the server's hash has reached the screen
        code.setText(server.lastCode(TestApp.SEEDED_ACCOUNT));
        // The next button is clicked again on each poll because the screen can only accept the
        // code once the server's hash has arrived; polling stops when NewPassActivity has been
        // started.
        TestApp.waitFor(() -> {
            TestApp.click(forget.findViewById(R.id.forget_pass_next));
            return started(forget, NewPassActivity.class);
        });
        final Activity newPass = TestApp.next(forget);
        assertTrue(newPass instanceof NewPassActivity);
        // getEidttext returns the plain EditText inside the custom password field, so its text and
        // error can be set and read directly.
        EditText first = ((LoginPasswordEditText) newPass.findViewById(R.id.news_old_pass)).getEidttext();
        EditText second = ((LoginPasswordEditText) newPass.findViewById(R.id.new_pass)).getEidttext();
        first.setText("654321");
        second.setText("654322");
        TestApp.click(newPass.findViewById(R.id.new_pass_next));
        // Two different new passwords put an error on the second field and send nothing.
        assertEquals("两次输入的新密码不一致", String.valueOf(second.getError()));
        second.setText("654321");
        TestApp.click(newPass.findViewById(R.id.new_pass_next));
        // A successful reset finishes the screen.
        TestApp.waitFor(newPass::isFinishing);

        // restartLogin relaunches the app, which goes to the login screen
        Activity relaunched = TestApp.next(newPass);
        // The first next is the relaunched launcher, and the second is the screen that launcher
        // opens.
        Activity login2 = TestApp.next(relaunched);
        assertTrue(login2 instanceof LoginActivity);
        // The server must now hold the new password, hashed the same way the app sends it.
        assertTrue(passwordIs("654321"));
        // Logging in with the new password proves the reset reached the account.
        Activity main = loginOn(login2, TestApp.SEEDED_ACCOUNT, "654321");
        assertTrue(main instanceof MainActivity);
    }

    // ------------------------------------------------------------------ log out

    @Test
    public void logoutFromSettingsRestartsAtLogin() throws Exception {
        Activity main = TestApp.loginMain();
        // The settings row on the me tab opens the settings screen.
        final Activity settings = openFromMeTab(main, R.id.user_fragment_setting);
        assertTrue(settings instanceof SettingAvtivity);
        TestApp.click(settings.findViewById(R.id.exit_login));
        // The logout confirmation is a sheet of text items, so it is found by its label rather
        // than by id.
        clickText(settings, "安全退出");
        TestApp.waitFor(settings::isFinishing);
        // Logging out clears the stored token.
        assertTrue(SystemPreferences.getString("Authorization").isEmpty());
        // The first next is the relaunched launcher, and the second is the login screen it goes
        // to.
        Activity login = TestApp.next(TestApp.next(settings));
        assertTrue(login instanceof LoginActivity);
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void profileNicknameGenderAndAvatar() throws Exception {
        Activity main = TestApp.loginMain();
        Activity info = openFromMeTab(main, R.id.user_fragment_head);
        assertTrue(info instanceof UserInfoActivity);
        UserLableItemView nick = info.findViewById(R.id.user_nick_uliv);
        // The seeded nickname is shown on the right of the row.
        assertEquals("王房东", nick.getRighttv().getText().toString());
        TestApp.click(nick);
        final Activity edit = TestApp.next(info);
        EditText text = edit.findViewById(R.id.edit_text);
        assertEquals("王房东", text.getText().toString());
        // An empty nickname is refused, so the edit screen must stay open after saving.
        text.setText("");
        TestApp.click(edit.findViewById(R.id.right_lable));
        assertFalse(edit.isFinishing());
        text.setText("老王");
        TestApp.click(edit.findViewById(R.id.right_lable));
        TestApp.waitFor(edit::isFinishing);
        // The profile screen sees the edit result only after it is handed over here, which
        // refreshes the row.
        returnResult(edit, info);
        assertEquals("老王", nick.getRighttv().getText().toString());
        // The server's copy of the user has to match as well, not just the screen.
        assertEquals("老王", user().getString("nickname"));

        UserLableItemView sex = info.findViewById(R.id.user_sex_uliv);
        assertEquals("男", sex.getRighttv().getText().toString());
        TestApp.click(sex);
        // Tapping the gender row shows a picker dialog, which is the newest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(com.obdania.baselibrary.R.id.options1)).setValue(1);
        TestApp.click(picker.findViewById(com.obdania.baselibrary.R.id.pickerview_submit));
        assertEquals("女", sex.getRighttv().getText().toString());
        TestApp.waitFor(() -> user().getIntValue("gender") == 2);

        // the avatar: the newest picture of the gallery, uploaded, then loaded back from the server
        writePng(new File(pictures(), "avatar.png"), null);
        final ImageView photo = ((UserLableItemView) info.findViewById(R.id.user_photo_uliv)).getPhoto();
        TestApp.click(info.findViewById(R.id.user_photo_uliv));
        clickText(info, "从相册选择");
        // portraitFile on the server is filled only after the upload has finished.
        TestApp.waitFor(() -> !user().getString("portraitFile").isEmpty());
        // The image view has to end up showing a picture that Glide loaded, not the placeholder.
        TestApp.waitFor(() -> loaded(photo));

        // back on the me tab, which asks for the user again, then 个人信息 once more: the same avatar, and the stored user agrees
        info.finish();
        resume(main);
        TestApp.quiet();
        Activity again = openFromMeTab(main, R.id.user_fragment_head);
        final ImageView photoAgain = ((UserLableItemView) again.findViewById(R.id.user_photo_uliv)).getPhoto();
        TestApp.waitFor(() -> loaded(photoAgain));
        // The gender was stored in the local database as well, not only on the server.
        assertEquals(2, com.obdania.renthouse.db.UserBeanDao.getInstance().getUserBean(RentHouseApplication.getInstance().getUid()).getGender());
    }

    /** Whether the image shows a picture that Glide loaded (it fades from the placeholder to it). */
    private static boolean loaded(ImageView photo) {
        // When Glide fades in a picture, the view holds a TransitionDrawable whose layer 1 is the
        // new picture; without a fade the view holds the picture itself.
        Drawable shown = photo.getDrawable();
        shown = shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
        return shown instanceof GlideDrawable;
    }

    // ------------------------------------------------------------------ change password

    @Test
    public void changePasswordWithItsChecks() throws Exception {
        Activity main = TestApp.loginMain();
        Activity info = openFromMeTab(main, R.id.user_fragment_head);
        // The change-password row of the profile screen opens the password editor.
        TestApp.click(info.findViewById(R.id.user_update_pass_uliv));
        final Activity edit = TestApp.next(info);
        assertTrue(edit instanceof EditUserPassActivity);
        EditText old = ((LoginPasswordEditText) edit.findViewById(R.id.old_pass_tv)).getEidttext();
        EditText pass = ((LoginPasswordEditText) edit.findViewById(R.id.new_pass_tv)).getEidttext();
        EditText pass2 = ((LoginPasswordEditText) edit.findViewById(R.id.new_pass2_tv)).getEidttext();
        // Each row holds old password, new password, repeated new password and the expected toast;
        // the rows run in the order the screen checks its fields.
        String[][] mistakes = {
                {"", "", "", "请输入原密码"},
                {"123456", "", "", "请输入新密码"},
                {"123456", "abcdef", "", "请再次输入新密码"},
                {"123456", "123456", "123456", "新密码与旧密码相同"},
                {"123456", "abcdef", "abcdeg", "两次输入密码不相同"},
        };
        for (String[] m : mistakes) {
            old.setText(m[0]);
            pass.setText(m[1]);
            pass2.setText(m[2]);
            // Every mistake is caught on the screen, so the toast is already there when the click
            // returns.
            TestApp.click(edit.findViewById(R.id.edit_user_pass_save));
            assertEquals(m[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong old password passes every local check and is rejected by the server, so its
        // toast appears later.
        old.setText("999999");
        pass.setText("abcdef");
        pass2.setText("abcdef");
        TestApp.click(edit.findViewById(R.id.edit_user_pass_save));
        TestApp.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password changes; both new fields still hold abcdef.
        old.setText("123456");
        TestApp.click(edit.findViewById(R.id.edit_user_pass_save));
        TestApp.waitFor(edit::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The server now stores the hash of abcdef.
        assertTrue(passwordIs("abcdef"));
    }

    // ------------------------------------------------------------------ messages and badges

    @Test
    public void messagesOpenTheirScreensAreMarkedReadAndDeleted() throws Exception {
        final Activity main = TestApp.loginMain();
        TestApp.click(main.findViewById(R.id.main_tab_user));
        // The seed gives two unread management messages, one unread bill message and one unread
        // system message; the badges appear once the me tab has loaded them.
        TestApp.waitFor(() -> "2".equals(badge(main, R.id.user_fragment_msg_manage))
                && "1".equals(badge(main, R.id.user_fragment_msg_bill)) && "1".equals(badge(main, R.id.user_fragment_msg_system)));

        // 管理信息: 续租申请, 退房申请 (both unread), 合同已生成, 合同即将到期
        TestApp.click(main.findViewById(R.id.user_fragment_msg_manage));
        Activity manage = TestApp.next(main);
        assertEquals("管理信息", ((TextView) manage.findViewById(R.id.toolbar_title)).getText().toString());
        // messages waits until the list adapter holds exactly that many rows.
        RecyclerView list = messages(manage, 4);
        // Entry i is the screen that row i must open.
        Class<?>[] opens = {RenewApplyDetailsActicity.class, ExitRoomInfoDetailsActivity.class,
                HouseInfoDetailsActiviy.class, HouseInfoDetailsActiviy.class};
        for (int i = 0; i < opens.length; i++) {
            View row = row(list, i);
            // Only the first two rows start unread, per the seed.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.red_dot).getVisibility());
            TestApp.click(row.findViewById(R.id.parent_layout));
            assertTrue(started(manage, opens[i]));
            // The started intent is taken off the queue so the next started() check looks at the
            // next row's screen.
            shadowOf(manage).getNextStartedActivity();
            // The row is looked up again because the list may have rebound the row after marking
            // it read.
            assertEquals(View.GONE, row(list, i).findViewById(R.id.red_dot).getVisibility());
        }
        assertEquals("合同已生成", ((TextView) row(list, 2).findViewById(R.id.message_title)).getText().toString());
        // Resuming the main screen makes the me tab load the counts again.
        resume(main);
        TestApp.waitFor(() -> "0".equals(badge(main, R.id.user_fragment_msg_manage)));

        // 账单消息: the paid bill opens its bill
        TestApp.click(main.findViewById(R.id.user_fragment_msg_bill));
        Activity bills = TestApp.next(main);
        list = messages(bills, 2);
        TestApp.click(row(list, 0).findViewById(R.id.parent_layout));
        assertTrue(started(bills, DisplayBillDetailsActivity.class));

        // 系统消息: select one and delete it
        TestApp.click(main.findViewById(R.id.user_fragment_msg_system));
        Activity system = TestApp.next(main);
        list = messages(system, 2);
        // The toolbar's right label turns on selection, the row click selects row 0 and delete
        // removes it.
        TestApp.click(system.findViewById(R.id.right_lable));
        TestApp.click(row(list, 0).findViewById(R.id.parent_layout));
        TestApp.click(system.findViewById(R.id.delete));
        // The row leaves the list at once, before the server answers.
        assertEquals(1, list.getAdapter().getItemCount());
        // The server's system messages drop from two to one.
        TestApp.waitFor(() -> messageCount("SYS") == 1);
        resume(main);
        // After the visits, the bill and system badges count zero too.
        TestApp.waitFor(() -> "0".equals(badge(main, R.id.user_fragment_msg_bill)) && "0".equals(badge(main, R.id.user_fragment_msg_system)));
        // A zero count hides the badge dot entirely.
        assertEquals(View.GONE, ((MessageCenterItemView) main.findViewById(R.id.user_fragment_msg_manage)).getReddot().getVisibility());
    }

    @Test
    public void messagesLoadMoreContinuesAfterTheFirstPage() throws Exception {
        // a seed with 12 system messages, more than one page of 10
        JSONObject seed = com.alibaba.fastjson.JSON.parseObject(new String(
                java.nio.file.Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8"));
        // Ten system messages are added to the seed, which makes 12 with the seed's own two, more
        // than one page of 10.
        for (int i = 0; i < 10; i++) {
            JSONObject m = new JSONObject();
            m.put("messageId", 100 + i);
            m.put("uid", 1);
            m.put("category", "SYS");
            m.put("type", "100");
            m.put("title", "系统通知" + i);
            m.put("content", "");
            m.put("sendTime", "{now-40}");
            m.put("readTime", "{now-40}");
            seed.getJSONArray("messages").add(m);
        }
        // The enlarged seed goes into a temporary file, so the checked-in seed is left as it is.
        File data = File.createTempFile("seed", ".json");
        java.nio.file.Files.write(data.toPath(), seed.toJSONString().getBytes("UTF-8"));
        // On reset the stub server loads its data from the file named by this property.
        System.setProperty("renthouse.data", data.getPath());
        try {
            server.reset();
            Activity main = TestApp.loginMain();
            TestApp.click(main.findViewById(R.id.main_tab_user));
            TestApp.click(main.findViewById(R.id.user_fragment_msg_system));
            Activity system = TestApp.next(main);
            // The first page holds 10 rows.
            messages(system, 10);
            ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) system.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
            TestApp.idle();
            TestApp.quiet();
            // The second page adds the last two rows.
            messages(system, 12);
        } finally {
            // The finally block clears the property and resets again, so later tests get the
            // normal seed back even if this one fails.
            System.clearProperty("renthouse.data");
            server.reset();
        }
    }

    // ------------------------------------------------------------------ receivable accounts

    @Test
    public void receivableAccountsAddEditAndDelete() throws Exception {
        Activity main = TestApp.loginMain();
        Activity info = openFromMeTab(main, R.id.user_fragment_head);
        TestApp.click(info.findViewById(R.id.user_rent_account_uliv));
        final Activity accounts = TestApp.next(info);
        final ListView list = accounts.findViewById(R.id.swipe_target);
        // The seed has two receivable accounts, and the list is checked once its adapter is set.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // a bank account; an empty field is refused
        Activity bank = addAccount(accounts, "银行卡");
        AlipayOrWeixinEdit form = bank.findViewById(R.id.alipay_edit);
        TestApp.click(bank.findViewById(R.id.save_btn));
        // Saving with the name empty puts an error on the name field and keeps the form open.
        assertEquals("不能为空", String.valueOf(form.getRightNameEdit().getError()));
        form.getRightNameEdit().setText("王建国");
        form.getRightAccountsEdit().setText("建设银行南山支行");
        form.getRightCardNumberEdit().setText("6217000011112222");
        // saveAccount waits for the form to finish and hands its result back, after which the list
        // holds three accounts.
        saveAccount(bank, accounts);
        assertEquals(3, list.getAdapter().getCount());

        // Alipay: no QR code yet, then a picture without one, then a real one
        Activity alipay = addAccount(accounts, "支付宝");
        form = alipay.findViewById(R.id.alipay_edit);
        form.getRightNameEdit().setText("王建国");
        form.getRightAccountsEdit().setText("wang@example.com");
        TestApp.click(alipay.findViewById(R.id.save_btn));
        // These two kinds also need a QR code; without one the error goes on the QR field.
        assertEquals("不能为空", String.valueOf(form.getQrcodeIv().getError()));
        // Tapping the QR field takes the newest gallery picture and decodes it, and a plain square
        // has no code to find.
        writePng(new File(pictures(), "plain.png"), null);
        TestApp.click(form.getQrcodeLayout());
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        // This picture is newer than the plain one, so the next tap picks it up and decodes the
        // link.
        writePng(new File(pictures(), "alipay-qr.png"), "https://qr.alipay.com/wang");
        TestApp.click(form.getQrcodeLayout());
        assertEquals("已上传", form.getQrcodeIv().getText().toString());
        saveAccount(alipay, accounts);

        Activity wechat = addAccount(accounts, "微信");
        form = wechat.findViewById(R.id.alipay_edit);
        form.getRightNameEdit().setText("王建国");
        form.getRightAccountsEdit().setText("wang_wx");
        writePng(new File(pictures(), "wechat-qr.png"), "wxp://f2f0wangwx");
        TestApp.click(form.getQrcodeLayout());
        saveAccount(wechat, accounts);
        assertEquals(5, list.getAdapter().getCount());
        // On the server the two seeded accounts come first and the three added ones follow in the
        // order they were saved.
        JSONArray stored = server.table("accounts");
        assertEquals(5, stored.size());
        // Rows 3 and 4 are the second and third added accounts, stored with the links decoded from
        // their QR pictures.
        assertEquals("https://qr.alipay.com/wang", stored.getJSONObject(3).getString("link"));
        assertEquals("wxp://f2f0wangwx", stored.getJSONObject(4).getString("link"));

        // edit the first (the seeded bank account), then delete the second
        Activity edit = openAccount(accounts, list, 0);
        form = edit.findViewById(R.id.alipay_edit);
        // Row 0 is the seeded bank account, and the form opens filled with its data.
        assertEquals("招商银行深圳分行", form.getRightAccountsEdit().getText().toString());
        form.getRightAccountsEdit().setText("招商银行福田支行");
        saveAccount(edit, accounts);
        // The list reloads after the result, so the test waits until row 0 shows the new bank
        // name.
        TestApp.waitFor(() -> "招商银行福田支行".equals(((ReceivAccount) list.getAdapter().getItem(0)).getDepositParty()));
        Activity delete = openAccount(accounts, list, 1);
        TestApp.click(delete.findViewById(R.id.delete_btn));
        // Deleting asks for confirmation in an AlertDialog, and its positive button confirms.
        TestApp.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.waitFor(delete::isFinishing);
        returnResult(delete, accounts);
        // Row 1 is gone from the list and from the server.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(4, server.table("accounts").size());
    }

    // ------------------------------------------------------------------ update, documents, manual, cache

    @Test
    public void updateDocumentsManualAndCache() throws Exception {
        Activity main = TestApp.loginMain();
        // the server's version (2) is newer than the app's (1)
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckUpdateDialog);
        CheckUpdateDialog update = (CheckUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", update.getVersionTv().getText().toString());
        // Confirming the update closes the dialog.
        TestApp.click(update.getOk());
        assertFalse(update.isShowing());

        // 立即更新 opened the new version's download address in the browser
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/renthouse-1.1.0.apk", download.getDataString());

        // the comic opens once per version: follow the arrow to the last page, then leave it
        Activity comic = TestApp.next(main);
        assertTrue(comic instanceof OperationManualAcitvity);
        ViewPager pager = comic.findViewById(R.id.vertical_viewpager);
        View arrow = comic.findViewById(R.id.operation_arrow);
        // The arrow moves one page per click; the loop stops when the arrow hides on the last
        // page, with 12 clicks at most so it cannot spin forever.
        for (int i = 0; i < 12 && arrow.getVisibility() == View.VISIBLE; i++) {
            TestApp.click(arrow);
        }
        // The last page is index 8, so the comic has nine pages.
        assertEquals(8, pager.getCurrentItem());
        TestApp.click(comic.findViewById(R.id.operation_back));
        assertTrue(comic.isFinishing());
        // Leaving the comic stores the app version, so the comic stays hidden until the version
        // changes.
        assertEquals(RentHouseApplication.AppVersion, SystemPreferences.getInt("isShowCartoon", 0));

        // about: the user agreement and the operation manual with its comic
        Activity about = openFromMeTab(main, R.id.user_fragment_about);
        TestApp.click(about.findViewById(R.id.user_agreement_uliv));
        // assertDocument checks the PDF screen, its title and that it loaded one page.
        assertDocument(TestApp.next(about), "用户协议");
        TestApp.click(about.findViewById(R.id.operation_uliv));
        Activity manual = TestApp.next(about);
        assertTrue(manual instanceof OperationActivity);
        // The operation manual lists five entries, and its right label opens the comic again.
        assertEquals(5, ((android.widget.ListView) manual.findViewById(R.id.lv)).getAdapter().getCount());
        TestApp.click(manual.findViewById(R.id.right_lable));
        assertTrue(TestApp.next(manual) instanceof OperationManualAcitvity);

        // a contract (opened from its message): its annex and the household notice
        TestApp.click(main.findViewById(R.id.user_fragment_msg_manage));
        Activity messages = TestApp.next(main);
        // Row 2 of the management messages is the contract-generated message, which opens the
        // contract screen.
        TestApp.click(row(messages(messages, 4), 2).findViewById(R.id.parent_layout));
        Activity contract = TestApp.next(messages);
        AgreementView links = contract.findViewById(R.id.agreementView);
        // The agreement view's two links open the contract annex and the household notice as PDF
        // documents.
        TestApp.click(links.getTvClick());
        assertDocument(TestApp.next(contract), "租赁合同附件");
        TestApp.click(links.getTvClickTwo());
        assertDocument(TestApp.next(contract), "住户须知");

        // settings: help, and the image cache cleared
        Activity settings = openFromMeTab(main, R.id.user_fragment_setting);
        TestApp.click(settings.findViewById(R.id.help_feedback_uliv));
        assertDocument(TestApp.next(settings), "帮助与反馈");
        UserLableItemView cache = settings.findViewById(R.id.clear_cache_uliv);
        // A file placed in Glide's disk cache folder gives the clear-cache row something to
        // delete.
        java.io.File glideDir = new java.io.File(settings.getCacheDir(), "image_manager_disk_cache");
        glideDir.mkdirs();
        // 2048 zero bytes make the cache size nonzero before it is cleared.
        java.nio.file.Files.write(new java.io.File(glideDir, "cached.0").toPath(), new byte[2048]);
        TestApp.click(cache);
        // After clearing, the row shows a size of 0B and the file is gone.
        assertEquals("0B", cache.getRighttv().getText().toString());
        assertFalse(new java.io.File(glideDir, "cached.0").exists());
    }

    // ------------------------------------------------------------------ helpers

    /** Whether the activity last started is of the given class (the permission request has no class). */
    private static boolean started(Activity from, Class<?> cls) {
        // peek leaves the intent in the queue; an intent without a component, such as a permission
        // request, never matches.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName());
    }

    /** Clicks the text on the screen (the view tree of the activity's window, action sheets included). */
    private static void clickText(Activity a, String text) {
        // Searching from the decor view covers the whole window, including sheets added on top of
        // the content.
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        TestApp.click(v);
    }

    private static View findText(View v, String text) {
        // isShown skips views that are hidden or inside a hidden parent, so a label that is not
        // visible is never clicked.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are visited from last to first, so the view drawn on top (such as a sheet
            // added later) wins over one below with the same text.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the snackbar on screen; then lets it time out so that the next one shows at once. */
    private static String snackbar(Activity a) {
        // The snackbar's text view id belongs to the design library, so it is looked up by name in
        // the app's resources.
        int id = a.getResources().getIdentifier("snackbar_text", "id", a.getPackageName());
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        assertFalse("no snackbar", found.isEmpty());
        // The last match in the tree is the most recently added snackbar.
        String text = ((TextView) found.get(found.size() - 1)).getText().toString();
        // Five seconds of looper time lets the snackbar time out, so the next message is not
        // queued behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text;
    }

    /**
     * Walks the whole tree depth-first and collects every view with the id, in tree order.
     */
    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The me tab of the main screen, then one of its rows; returns the screen it opened. */
    private static Activity openFromMeTab(Activity main, int rowId) {
        // The tab has to be selected first, so that the row is in the visible fragment.
        TestApp.click(main.findViewById(R.id.main_tab_user));
        TestApp.click(main.findViewById(rowId));
        return TestApp.next(main);
    }

    private static void assertDocument(Activity pdf, String title) {
        assertTrue(pdf instanceof PDFWebViewActivity);
        assertEquals(title, ((TextView) pdf.findViewById(R.id.toolbar_title)).getText().toString());
        // Every document in these tests loads as a single-page PDF.
        assertEquals(1, ((PDFView) pdf.findViewById(R.id.pdfView)).getPageCount());
    }

    private static Activity loginOn(final Activity login, String account, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        TestApp.click(login.findViewById(R.id.login_btn));
        // A good login finishes the login screen, and the screen it started is returned.
        TestApp.waitFor(login::isFinishing);
        return TestApp.next(login);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The finished screen's result code and a copy of its result intent are delivered to the
        // screen that started it, then the looper idles so the result is handled.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), TestApp.copy(shadowOf(from).getResultIntent()));
        TestApp.idle();
    }

    /** The activity comes back to the front (its fragments are resumed again). */
    private static void resume(Activity a) {
        // A pause then a resume runs onResume again, which the screens here use to reload their
        // data.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        TestApp.idle();
    }

    private static String badge(Activity main, int rowId) {
        TextView dot = ((MessageCenterItemView) main.findViewById(rowId)).getReddot();
        // A hidden dot counts as "0", so the callers can compare counts as text.
        return dot.getVisibility() == View.VISIBLE ? dot.getText().toString() : "0";
    }

    private static RecyclerView messages(Activity screen, final int count) throws InterruptedException {
        final RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Rows arrive asynchronously, so this blocks until the adapter holds exactly count rows.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The row's view, laid out (the list is laid out tall enough to hold every row). */
    private static View row(RecyclerView list, int position) {
        // A fixed width of 1080 and a height of 20000 lay out every row of these short lists, and
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Counts the server's messages whose category matches, reading the live table each time it is
     * called.
     */
    private int messageCount(String category) {
        int n = 0;
        for (Object m : server.table("messages")) {
            n += category.equals(((JSONObject) m).getString("category")) ? 1 : 0;
        }
        return n;
    }

    private static Activity addAccount(Activity accounts, String kind) {
        Toolbar toolbar = accounts.findViewById(R.id.user_rent_account_toolbar);
        // The add action is run through the toolbar menu by its id, the same as tapping the menu
        // item.
        toolbar.getMenu().performIdentifierAction(R.id.menu_add, 0);
        TestApp.idle();
        // The account kind is picked by its label on the sheet that opens.
        clickText(accounts, kind);
        return TestApp.next(accounts);
    }

    private static Activity openAccount(Activity accounts, ListView list, int position) {
        // A view is made for the row and the item is clicked with the position as both position
        // and id, the same as a tap on the list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestApp.idle();
        return TestApp.next(accounts);
    }

    private static void saveAccount(final Activity edit, Activity accounts) throws InterruptedException {
        TestApp.click(edit.findViewById(R.id.save_btn));
        TestApp.waitFor(edit::isFinishing);
        returnResult(edit, accounts);
    }

    private static File pictures() {
        // Pictures go into the public pictures folder, where the app looks for the newest gallery
        // picture.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /**
     * Starts at the current time when the class loads; each write moves it forward, so later files
     * are always newer.
     */
    private static long pictureTime = System.currentTimeMillis();

    /** A PNG for the gallery (a QR code of the text, or a plain square), newer than every earlier one. */
    private static void writePng(File file, String qrText) throws Exception {
        BufferedImage image;
        if (qrText != null) {
            // The text is encoded as a 240 by 240 QR matrix; set modules become black pixels and
            // the rest white.
            BitMatrix m = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 240, 240);
            image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
        } else {
            // Without text the picture is a 48 by 48 square of one colour, which holds no code.
            image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) {
                for (int y = 0; y < 48; y++) {
                    image.setRGB(x, y, 0x3366CC);
                }
            }
        }
        ImageIO.write(image, "png", file);
        // Adding 2000 ms per file keeps the times apart: the first file gets start plus 2 s and
        // the second start plus 4 s, even when both are written within the same millisecond.
        pictureTime += 2000;
        file.setLastModified(pictureTime);
    }

    /** The seeded user as the server holds it. */
    private JSONObject user() {
        // The seed holds the tested user as the first row of the users table.
        return server.table("users").getJSONObject(0);
    }

    /** Whether the server holds this password for the user (the app sends it double-MD5'd). */
    private boolean passwordIs(String password) {
        // md5L is applied twice to match the hash the server stores, and the comparison ignores
        // hex case.
        return CipherUtils.md5L(CipherUtils.md5L(password)).equalsIgnoreCase(user().getString("password"));
    }
}
