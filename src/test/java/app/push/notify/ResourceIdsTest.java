/*
 * Checks that each constant listed here, read by reflection from ResourceIds, holds the id of the
 * app resource with the same entry name, and that the id resolves as text. ViewIds.parent_layout
 * is checked by entry name only.
 */
package app.push.notify;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.recycler.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void keptIdsResolveToTheResourcesOfTheirNames() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] names = {"check_version_control", "error_not_registered_with_fcm", "get_zone",
                "number_of_registration_trial", "push_app_id", "push_get_languages", "push_get_plaforms",
                "push_get_push_settings", "push_register", "push_set_push_settings", "push_set_status",
                "push_set_statuses", "push_un_register", "set_zone", "trial_interval_in_milliseconds",
                "user_set_info", "version_control_cancel", "version_control_ok", "version_control_update",
                "version_control_warning"};
        for (String name : names) {
            // getField throws for any name that ResourceIds lacks, and getInt takes null because
            // the field is static.
            int id = ResourceIds.class.getField(name).getInt(null);
            assertEquals(name, resources.getResourceEntryName(id));
            // getString must not throw for any of these ids.
            resources.getString(id);
        }
        assertEquals("parent_layout", resources.getResourceEntryName(ViewIds.parent_layout));
    }
}
