/*
 * Single-method listener taken as onError; it receives a T, such as an ApiResponse.
 */
package com.selnenia.justsport.core.interfaces;

public interface ErrorCallback<T> {

    void onError(T error);
}
