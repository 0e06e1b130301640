package app.push.notify.exception;

/**
 * A push step that cannot go on: no token, no registration, or data that cannot be read.
 */
public class PushException extends Exception {

    public PushException(String message) {
        super(message);
    }
}
