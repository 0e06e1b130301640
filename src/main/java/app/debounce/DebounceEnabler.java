package app.debounce;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stateless singleton. Running it sets the debounce flag back to true, and because that flag is
 * static this re-enables every DebouncingOnClickListener.
 */
public final class DebounceEnabler implements Runnable {
    public static final DebounceEnabler INSTANCE = new DebounceEnabler();

    @Override
    public final void run() {
        DebouncingOnClickListener.enabled = true;
    }

    private DebounceEnabler() {
    }
}
