/*
 * Turns on butterknife's click debouncing by writing true into the static enabled field of
 * DebouncingOnClickListener. The single shared INSTANCE can be passed wherever a Runnable is
 * expected.
 */
package app.debounce;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

public final class DebounceEnabler implements Runnable {
    public static final DebounceEnabler INSTANCE = new DebounceEnabler();

    @Override
    public final void run() {
        // The flag is package-private in butterknife's runtime, so it is set through reflection.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The null receiver works only because the field is static. A missing field surfaces
            // as IllegalStateException.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private DebounceEnabler() {
    }
}
