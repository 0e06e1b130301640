package app.push.notify;

/**
 * Hooks called before each push API call is sent; every one does nothing unless overridden.
 */
public interface PushCallbacks {

    default void onGeneralParams() {
    }

    default void onGetLanguages() {
    }

    default void onZone() {
    }

    default void onRegisterPush() {
    }

    default void onRegisterPushSync() {
    }

    default void onSetPushStatus() {
    }

    default void onSetPushStatusList() {
    }

    default void onSetPushStatusListSync() {
    }

    default void onGetRegistrationSettings() {
    }

    default void onSetRegistrationSetting() {
    }

    default void onVersionControl() {
    }

    default void onUnRegisterPush() {
    }

    default void onSetUserInfo() {
    }
}
