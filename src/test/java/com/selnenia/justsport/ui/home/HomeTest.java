package com.selnenia.justsport.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.R;
import com.selnenia.justsport.StartTest;
import com.selnenia.justsport.ui.home.notification.NotificationActivity;
import com.selnenia.justsport.ui.news.MoreNewsFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final AppHost host = new AppHost();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = (MainActivity) StartTest.homeAsGuest();
        AppHost.waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.news_tabs)).getTabCount() > 0);
    }

    private View drawerRow(int position) {
        return AppHost.row(main.RV_menuItems.recyclerView, position);
    }

    private static ExpandableLayout subCategories(View row) {
        return row.findViewById(R.id.exlCategories);
    }

    @Test
    public void tabsFollowTheCategoriesAndTheDrawerExpandsOneParentAtATime() {
        TabLayout tabs = main.findViewById(R.id.news_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("كرة القدم", tabs.getTabAt(0).getText().toString());
        assertEquals(2, main.RV_menuItems.getAdapter().getItemCount());

        View football = drawerRow(0);
        View basketball = drawerRow(1);
        assertEquals("كرة السلة", ((TextView) basketball.findViewById(R.id.menuItemTitle)).getText().toString());
        football.findViewById(R.id.rlCategoryMenu).performClick();
        assertTrue(subCategories(football).isExpanded());
        AppHost.idle();
        com.welletra.happiestrecyclerview.RecyclerView leagues = football.findViewById(R.id.RV_menuItemCategories);
        assertEquals(3, leagues.getAdapter().getItemCount());

        basketball.findViewById(R.id.rlCategoryMenu).performClick();
        assertFalse(subCategories(football).isExpanded());
        assertTrue(subCategories(basketball).isExpanded());
        basketball.findViewById(R.id.rlCategoryMenu).performClick();
        assertFalse(subCategories(basketball).isExpanded());

        football.findViewById(R.id.rlCategoryMenu).performClick();
        AppHost.idle();
        AppHost.row(leagues.recyclerView, 1).performClick();
        AppHost.idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list instanceof MoreNewsFragment);
        assertEquals("LA_LIGA", list.getArguments().getString("ARG_TAG"));
    }

    @Test
    public void settingsHideChangePasswordFromGuestsAndOpenNotificationSettings() {
        AppHost.click(main, R.id.mainSettings);
        assertEquals(View.GONE, main.findViewById(R.id.changePassword).getVisibility());
        AppHost.click(main, R.id.notification);
        assertEquals(NotificationActivity.class, AppHost.next(main).getClass());
    }
}
