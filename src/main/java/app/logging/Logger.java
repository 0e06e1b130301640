package app.logging;

import android.util.Log;

public class Logger {

    /**
     * Writes the message to the debug log under the tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
