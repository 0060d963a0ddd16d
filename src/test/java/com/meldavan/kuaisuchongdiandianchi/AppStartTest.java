/*
 * Starts MainActivity under Robolectric and checks its sliding tab bar: three tabs with their
 * titles, opened on the first. It also checks that the activity registers itself in
 * App.mainActivity.
 */
package com.meldavan.kuaisuchongdiandianchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void mainActivityShowsItsThreeTabs() {
        MainActivity activity = start(MainActivity.class);
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingtablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("模式", tabs.getTitleView(1).getText().toString());
        assertEquals("充电", tabs.getTitleView(2).getText().toString());
        assertEquals(0, tabs.getCurrentTab());
        // assertSame compares references, so the app-wide static must hold this very instance and
        // not merely some MainActivity.
        assertSame(activity, App.mainActivity);
    }
}
