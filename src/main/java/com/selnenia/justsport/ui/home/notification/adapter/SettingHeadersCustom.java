/*
 * Pairs one SettingHeader with its row's view state: whether it is expanded and whether it is
 * disabled.
 */
package com.selnenia.justsport.ui.home.notification.adapter;

import app.push.notify.model.SettingHeader;

public class SettingHeadersCustom {

    public SettingHeader settingHeader;
    public boolean isExpanded = false;
    public boolean disable = false;

    public SettingHeadersCustom() {
    }
}
