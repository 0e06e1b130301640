package app.util;

public class IntConverter {

    /**
     * Returns the value as it is.
     */
    public static int convert(int value) {
        return value;
    }
}
