package app.push.notify.model;

/**
 * A notification sub-category of a registration.
 */
public class SettingDetail {
    public String id;
    public String name;
    public int value;
}
