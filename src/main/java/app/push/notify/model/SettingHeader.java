package app.push.notify.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification category of a registration, with its sub-categories.
 */
public class SettingHeader {
    public String id;
    public String name;
    public int value;
    public boolean isMaster;
    public List<SettingDetail> details = new ArrayList<>();
}
