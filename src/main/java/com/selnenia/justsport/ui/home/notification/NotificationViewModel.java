/*
 * Fetches the push-notification setting headers through PushManager, publishes them as
 * SettingHeadersCustom rows in settingEvents, and sends single toggles through PushProxy. Fetching
 * starts in the constructor via getRes, and each further getRes call starts another fetch. A
 * toggle changes the local value only after the server accepts it. A master header set to 0
 * disables and collapses every row, and set to 1 re-enables them. On failure the previous value is
 * written back and published through updateViewOnError so the view can restore its switch.
 */
package com.selnenia.justsport.ui.home.notification;

import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.home.notification.adapter.SettingHeadersCustom;
import com.lib.apps2you.push_notification.api.PushProxy;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.api.model.ApiResponse;

import app.push.notify.PushManager;
import app.push.notify.exception.PushException;
import app.push.notify.model.SettingDetail;
import app.push.notify.model.SettingHeader;

import java.util.ArrayList;

public class NotificationViewModel extends BaseViewModel {

    /**
     * Current header rows; null until the first fetch succeeds.
     */
    public MutableLiveData<ArrayList<SettingHeadersCustom>> settingEvents = new MutableLiveData<>();
    /**
     * Carries the 0 or 1 value that a failed toggle was reset to.
     */
    public MutableLiveData<Integer> updateViewOnError = new MutableLiveData<>();

    public NotificationViewModel(Application application) {
        super(application);

        getRes();
    }

    /**
     * Sets disable on every row of the published list in place and returns that same list.
     * Disabling also collapses each row; enabling leaves isExpanded as it was. Callers check first
     * that settingEvents holds a list.
     */
    final ArrayList<SettingHeadersCustom> disableData(boolean disable) {
        ArrayList<SettingHeadersCustom> subData = settingEvents.getValue();
        for (SettingHeadersCustom item : subData) {
            item.disable = disable;
            if (disable) {
                item.isExpanded = false;
            }
        }

        return subData;
    }

    private ArrayList<SettingHeadersCustom> getSettingsCustom(ArrayList<SettingHeader> headerArrayList) {
        ArrayList<SettingHeadersCustom> settingHeadersArray = new ArrayList<>();
        // Any master header whose value is 0 disables every row, the master included, though the
        // adapter keeps master rows usable. Example: headers [master=0, A=1] give two rows, both
        // with disable true.
        boolean isDisabled = false;
        for (SettingHeader header : headerArrayList) {
            if (header.isMaster && header.value == 0) {
                isDisabled = true;
                break;
            }
        }


        for (SettingHeader header : headerArrayList) {
            SettingHeadersCustom settingHeaders = new SettingHeadersCustom();
            settingHeaders.isExpanded = false;
            settingHeaders.settingHeader = header;
            settingHeaders.disable = isDisabled;
            settingHeadersArray.add(settingHeaders);
        }

        return settingHeadersArray;
    }

    private int getValue(int value) {
        // Flips a 0/1 setting: 0 becomes 1, while 1 and any other value become 0.
        return value == 0 ? 1 : 0;
    }

    /**
     * Republishes the same list object so that observers run again.
     */
    private void refreshData() {
        settingEvents.setValue(settingEvents.getValue());
    }

    /**
     * Returns the LiveData at once, and the list arrives later in Success. A PushException is
     * printed and takes the progress away.
     */
    public MutableLiveData<ArrayList<SettingHeadersCustom>> getRes() {
        try {
            showProgress();
            PushManager pushManager = PushManager.getInstance();
            Application application = getApplication();
            SessionManagement.getLanguage();
            pushManager.fetchRegistrationSettings(application, new ResponseListener<ApiResponse<ArrayList<SettingHeader>>>() {
                @Override
                public void Success(ApiResponse<ArrayList<SettingHeader>> response) {
                    // The server list is wrapped anew, so expansion states from an earlier fetch
                    // are lost.
                    settingEvents.setValue(getSettingsCustom(response.getData()));

                    hideProgress();
                }

                @Override
                public void failure(String exception) {
                    hideProgress();
                    Toast.makeText(getApplication(), R.string.error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (PushException e) {
            e.printStackTrace();
            hideProgress();
        }

        return settingEvents;
    }

    /**
     * Make a network call to update sub or master categories.
     */
    public void updateSetting(SettingHeadersCustom subCategory, SettingDetail detail) {
        showProgress();

        // A null subCategory means a nested detail switch; otherwise the header itself is toggled.
        // Example: header value 1 gives 0 as the value to send.
        final SettingHeader finalHeader = subCategory == null ? null : subCategory.settingHeader;
        final int value = getValue(finalHeader == null ? detail.value : finalHeader.value);

        Handler handler = new Handler();
        // The request starts 400 ms later on a Handler bound to the calling thread's looper. It
        // sends the detail's or the header's id, with the value as the string "0" or "1".
        handler.postDelayed(() -> PushProxy.updateRegistrationSettings(getApplication(), finalHeader == null ? detail.id : finalHeader.id, String.valueOf(value),
                new ResponseListener<String>() {
                    @Override
                    public void Success(String response) {
                        // The model changes only here, after success, so local values follow what
                        // the server accepted.
                        if (finalHeader == null) {
                            detail.value = value;
                        } else if (finalHeader.isMaster && value == 0) {
                            finalHeader.value = value;
                            if (settingEvents.getValue() != null) {
                                // Republishing makes the fragment build a new adapter in which
                                // every non-master row is shown disabled and collapsed.
                                settingEvents.setValue(disableData(true));
                            }
                        } else if (finalHeader.isMaster && value == 1) {
                            finalHeader.value = value;
                            if (settingEvents.getValue() != null) {
                                settingEvents.setValue(disableData(false));
                            }
                        } else {
                            finalHeader.value = value;
                        }
                        hideProgress();
                    }

                    @Override
                    public void failure(String exception) {
                        if (finalHeader == null) {
                            // value holds the flipped value, so this restores the value from
                            // before the tap. Example: old 1, sent 0, stored back 1.
                            detail.value = value == 0 ? 1 : 0;
                            updateViewOnError.setValue(detail.value);
                        } else {
                            finalHeader.value = value == 0 ? 1 : 0;
                            updateViewOnError.setValue(finalHeader.value);
                        }

                        hideProgress();
                        showErrorMsg();
                    }
                }), 400);

    }

    public MutableLiveData<Integer> getUpdateViewOnError() {
        return updateViewOnError;
    }

    /**
     * Posts the error string to the base class's error event, and is skipped when there is no
     * Application.
     */
    public void showErrorMsg() {
        if (getApplication() != null) {
            getErrorMsgEvent().setValue(getApplication().getString(R.string.error));
        }
    }
}
