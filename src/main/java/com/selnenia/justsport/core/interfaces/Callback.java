/*
 * Single-method listener that MemberRepo and NewsRepo take as onResult for a value of type T.
 */
package com.selnenia.justsport.core.interfaces;

public interface Callback<T> {

    void onResult(T data);
}
