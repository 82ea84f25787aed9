/*
 * Checks under Robolectric that launching the app as a device would opens the guide page, with its
 * start button shown and its pager visible.
 */
package com.obdania.renthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Starts the in-process server once, before the app first reads its port, and resets its
        // state and the picker's static fields so no earlier test leaks in.
        TestApp.server();
    }

    @Test
    public void launcherShowsGuideWithStartButton() throws Exception {
        Activity guide = TestApp.launch();
        assertEquals("GuidePageActivity", guide.getClass().getSimpleName());
        Button start = guide.findViewById(R.id.guide_ib_start);
        // isShown holds only if the button and every ancestor are visible and attached.
        assertTrue(start.isShown());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.hacky_view_pager).getVisibility());
    }
}
