/*
 * Delivers either a typed response through Success or a failure message.
 */
package com.lib.apps2you.push_notification.api.listener;

public interface ResponseListener<T> {

    void Success(T response);

    void failure(String message);
}
