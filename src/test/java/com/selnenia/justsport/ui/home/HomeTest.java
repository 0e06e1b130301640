/*
 * Exercises the home screen as a guest. The news tabs and the drawer both follow the categories
 * the backend serves, and the drawer expands one parent category at a time. Picking a league opens
 * a MoreNewsFragment, which has to survive a system recreation of the activity. Setup reaches home
 * through StartTest and waits until the tabs have loaded.
 */
package com.selnenia.justsport.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
        // Categories load asynchronously, so setup waits for any tab at all. The test then asserts
        // the exact count of 4.
        AppHost.waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.news_tabs)).getTabCount() > 0);
    }

    private View drawerRow(int position) {
        // RV_menuItems is a wrapper widget; its inner recyclerView holds the row views.
        return AppHost.row(main.RV_menuItems.recyclerView, position);
    }

    private static ExpandableLayout subCategories(View row) {
        return row.findViewById(R.id.exlCategories);
    }

    @Test
    public void tabsFollowTheCategoriesAndTheDrawerExpandsOneParentAtATime() {
        TabLayout tabs = main.findViewById(R.id.news_tabs);
        assertEquals(4, tabs.getTabCount());
        // The first tab carries the first category's title as the backend serves it.
        assertEquals("كرة القدم", tabs.getTabAt(0).getText().toString());
        assertEquals(2, main.RV_menuItems.getAdapter().getItemCount());

        View football = drawerRow(0);
        View basketball = drawerRow(1);
        assertEquals("كرة السلة", ((TextView) basketball.findViewById(R.id.menuItemTitle)).getText().toString());
        football.findViewById(R.id.rlCategoryMenu).performClick();
        assertTrue(subCategories(football).isExpanded());
        // Idling lets the nested league list fill before its adapter count of 3 is read.
        AppHost.idle();
        com.welletra.happiestrecyclerview.RecyclerView leagues = football.findViewById(R.id.RV_menuItemCategories);
        assertEquals(3, leagues.getAdapter().getItemCount());

        basketball.findViewById(R.id.rlCategoryMenu).performClick();
        // Expanding basketball collapses football, so only one parent is open at a time.
        assertFalse(subCategories(football).isExpanded());
        assertTrue(subCategories(basketball).isExpanded());
        // A holder recycled for another row shows that row's own state.
        RecyclerView.ViewHolder holder = main.RV_menuItems.recyclerView.getChildViewHolder(basketball);
        main.RV_menuItems.recyclerView.getAdapter().bindViewHolder(holder, 0);
        // Rebinding basketball's holder to position 0 and then to 1 shows that the expanded state
        // belongs to the position and not to the holder.
        assertFalse(subCategories(holder.itemView).isExpanded());
        main.RV_menuItems.recyclerView.getAdapter().bindViewHolder(holder, 1);
        assertTrue(subCategories(holder.itemView).isExpanded());
        // A second tap on an expanded parent collapses it.
        basketball.findViewById(R.id.rlCategoryMenu).performClick();
        assertFalse(subCategories(basketball).isExpanded());

        football.findViewById(R.id.rlCategoryMenu).performClick();
        AppHost.idle();
        // League row 1 of football opens a MoreNewsFragment whose ARG_TAG is LA_LIGA.
        AppHost.row(leagues.recyclerView, 1).performClick();
        AppHost.idle();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list instanceof MoreNewsFragment);
        assertEquals("LA_LIGA", list.getArguments().getString("ARG_TAG"));

        // Recreated by the system, home keeps the list, and a tab's "more" still opens one.
        MainActivity again = AppHost.recreate(main);
        // The recreated activity finds the fragment again in fragment_container.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MoreNewsFragment);
        // Returning to the main page lets the third feed row's more button be tapped. It has to
        // place a MoreNewsFragment in the container again.
        again.onMenuMainPageClick();
        AppHost.idle();
        com.welletra.happiestrecyclerview.RecyclerView feed = again.findViewById(R.id.news_viewpager).findViewById(R.id.newsRv);
        AppHost.row(feed.recyclerView, 2).findViewById(R.id.more).performClick();
        AppHost.idle();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MoreNewsFragment);
    }

    @Test
    public void settingsHideChangePasswordFromGuestsAndOpenNotificationSettings() {
        AppHost.click(main, R.id.mainSettings);
        // Guests see settings without the changePassword entry.
        assertEquals(View.GONE, main.findViewById(R.id.changePassword).getVisibility());
        AppHost.click(main, R.id.notification);
        assertEquals(NotificationActivity.class, AppHost.next(main).getClass());
    }
}
