package com.lib.apps2you.push_notification.api.listener;

/**
 * The verdicts of the version check; each one is confirmed through OnActionTaken.
 */
public interface CheckVersionListener {

    void allowAccess(String message, OnActionTaken actionTaken);

    void denyAccess(String message, OnActionTaken actionTaken);

    void forceUpdate(String message, OnActionTaken actionTaken);

    void optionalUpdate(String message, OnActionTaken actionTaken);

    void failure(String message);
}
