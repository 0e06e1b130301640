/*
 * Checks English relative times by passing epoch seconds set back from now.
 */
package com.selnenia.justsport.utils;

import static org.junit.Assert.assertEquals;

import com.selnenia.justsport.core.session.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private static String ago(long seconds) {
        return TimeUtils.getRelativeString(System.currentTimeMillis() / 1000 - seconds);
    }

    @Test
    public void englishRelativeTimesNameTheirUnits() {
        SessionManagement.saveLanguage("en");
        // Each offset goes past a whole unit by 10 or 60 seconds, so 310 seconds reads as 5
        // minutes.
        assertEquals("From 5 minutes", ago(5 * 60 + 10));
        assertEquals("From 2 hours", ago(2 * 3600 + 60));
        assertEquals("From 3 hours", ago(3 * 3600 + 60));
    }
}
