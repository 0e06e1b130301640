/*
 * Gson model of the backend envelope: each field maps to a capitalized JSON key, and @Expose keeps
 * it when Gson excludes fields lacking that annotation.
 */
package com.selnenia.justsport.core.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: a status (see ApiStatus), a message and the payload.
 */
public class ApiResponse<T> {
    /**
     * The public fields and the accessors reach the same values; Gson reads and writes the fields
     * directly.
     */
    @SerializedName("Status")
    @Expose
    public int status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Data")
    @Expose
    public T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
