/*
 * The callback each CheckVersionListener verdict passes along, run without arguments.
 */
package com.lib.apps2you.push_notification.api.listener;

public interface OnActionTaken {

    void onActionTaken();
}
