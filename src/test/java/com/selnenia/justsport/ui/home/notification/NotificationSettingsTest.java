/*
 * Tests the notification settings screen against the PushServer held by the AppHost rule. The
 * screen fetches the settings twice, shows four header rows, and expands a header into
 * sub-category switches. A switch change is saved after a delay. A refused save turns the switch
 * back and shows the error toast. Turning the master switch off disables the other rows. Setup
 * waits until the app has stored a push registration and keeps the server's registration to read
 * saved values.
 */
package com.selnenia.justsport.ui.home.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.R;
import com.selnenia.justsport.StartTest;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.push.notify.exception.PushException;
import app.push.storage.PushStorage;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    @Rule
    public final AppHost host = new AppHost();
    private PushServer.Registration registration;

    @Before
    public void setUp() throws Exception {
        StartTest.homeAsGuest();
        AppHost.waitFor("the registration", () -> {
            try {
                // Until the app has registered, reading the registration throws PushException,
                // which counts as not ready yet.
                return PushStorage.getRegistration(RuntimeEnvironment.getApplication()) != null;
            } catch (PushException notYet) {
                return false;
            }
        });
        // The first registration the push server holds is the one whose settings are read back
        // below.
        registration = host.push.registrations.values().iterator().next();
    }

    private long settingsFetches() {
        return host.push.calls.stream().filter("GetSettings"::equals).count();
    }

    /** Opens the screen once both of its fetches of the settings have been answered. */
    private RecyclerView open() {
        // Counting from the current total lets open be called a second time in the same test,
        // which must add two more fetches.
        long before = settingsFetches();
        Activity screen = AppHost.start(NotificationActivity.class, new Intent());
        AppHost.waitFor("both fetches", () -> settingsFetches() == before + 2);
        // The answers reach the screen through the main thread a moment after the server sent them.
        try {
            // The sleep is real time because waitFor only sees the server's count and not the
            // delivery. The idle afterwards runs what has been posted to the main thread by then.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppHost.idle();
        RecyclerView list = screen.findViewById(R.id.notification_recycle_list);
        // Four children means all four header rows have been laid out.
        AppHost.waitFor("the settings", () -> list.getAdapter() != null && list.getChildCount() == 4);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return AppHost.row(list, position);
    }

    /** The switch of a sub-category row of an expanded header, once it is shown. */
    private static SwitchCompat subSwitch(RecyclerView list, int header, int position) {
        // The nested list is filled only after the header expands, so this waits for both the
        // header's holder and the sub-row holder.
        AppHost.waitFor("the sub-categories", () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(header);
            RecyclerView sub = holder == null ? null : holder.itemView.findViewById(R.id.notification_recycle);
            return sub != null && sub.findViewHolderForAdapterPosition(position) != null;
        });
        RecyclerView sub = row(list, header).findViewById(R.id.notification_recycle);
        return AppHost.row(sub, position).findViewById(R.id.notification_switch);
    }

    private static SwitchCompat headerSwitch(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.main_notification_switch);
    }

    /** Flips a switch as a tap would, then lets the delayed save run. */
    private static void tap(SwitchCompat toggle) {
        toggle.performClick();
        // Advancing the main looper's clock by 500 ms lets a save posted with up to that delay
        // run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void subCategoriesExpandAndASwitchedOffOneIsSavedOnTheServer() {
        RecyclerView list = open();
        assertEquals("Football", ((TextView) row(list, 1).findViewById(R.id.notification_title)).getText().toString());
        ExpandableLayout football = row(list, 1).findViewById(R.id.notification_expandable);
        assertFalse(football.isExpanded());
        row(list, 1).performClick();
        AppHost.idle();
        // The row is looked up again after the click, because the expanded state is read from the
        // row as bound now.
        football = row(list, 1).findViewById(R.id.notification_expandable);
        assertTrue(football.isExpanded());
        SwitchCompat premier = subSwitch(list, 1, 0);
        assertEquals(3, ((RecyclerView) row(list, 1).findViewById(R.id.notification_recycle)).getAdapter().getItemCount());
        assertEquals("Premier League", premier.getText().toString());
        tap(premier);
        // A value of 0 on the server means the Premier League setting was saved as off.
        AppHost.waitFor("the saved setting", () -> host.push.settingValue(registration, "Premier League") == 0);

        row(list, 1).performClick();
        AppHost.idle();
        assertFalse(((ExpandableLayout) row(list, 1).findViewById(R.id.notification_expandable)).isExpanded());

        RecyclerView again = open();
        row(again, 1).performClick();
        AppHost.idle();
        // Reopening reads the saved value back from the server, so the switch comes up unchecked.
        assertFalse(subSwitch(again, 1, 0).isChecked());
    }

    @Test
    public void theMasterSwitchDisablesTheOthersAndAFailedSavePutsASwitchBack() {
        RecyclerView list = open();
        SwitchCompat breaking = headerSwitch(list, 3);
        assertTrue(breaking.isChecked());
        // With refuseSettings set, the save fails: the switch goes back to checked, the server
        // value stays 1 and the error toast appears.
        host.push.refuseSettings = true;
        tap(breaking);
        AppHost.waitFor("the refusal", () -> breaking.isChecked());
        assertEquals(1, host.push.settingValue(registration, "Breaking news"));
        assertEquals(breaking.getContext().getString(R.string.error), ShadowToast.getTextOfLatestToast());

        host.push.refuseSettings = false;
        tap(headerSwitch(list, 0));
        AppHost.waitFor("the master off", () -> host.push.settingValue(registration, "All notifications") == 0);
        // Once the master is off, other rows' switches are disabled, and row 1's header switch is
        // hidden, while the master itself stays enabled.
        AppHost.waitFor("the disabled rows", () -> !headerSwitch(list, 3).isEnabled());
        assertEquals(View.GONE, headerSwitch(list, 1).getVisibility());
        assertTrue(headerSwitch(list, 0).isEnabled());
        // The master row still opens on a tap while the rows are disabled.
        row(list, 0).performClick();
        AppHost.idle();
        assertTrue(((ExpandableLayout) row(list, 0).findViewById(R.id.notification_expandable)).isExpanded());
    }
}
