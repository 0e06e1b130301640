/*
 * Single-method listener that receives one item of type T per onProgress call.
 */
package com.selnenia.justsport.core.interfaces;

public interface ProgressCallback<T> {
    void onProgress(T item);
}
