package com.obdania.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obdania.renthouse.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    @Test
    public void guideThenLoginOpensMainScreen() throws Exception {
        Activity main = TestApp.loginMain();
        assertTrue(main instanceof MainActivity);
        assertEquals(TestApp.SEEDED_ACCOUNT, RentHouseApplication.getInstance().getUserBean().getMobile());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Activity login = TestApp.login(TestApp.SEEDED_ACCOUNT, "wrong");
        assertEquals("账号或密码错误", ((TextView) login.findViewById(R.id.login_error)).getText().toString());
        assertTrue(!login.isFinishing());
    }
}
