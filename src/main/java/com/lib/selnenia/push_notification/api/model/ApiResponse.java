package com.lib.selnenia.push_notification.api.model;

/**
 * The push server's answer: {"Response": 1 on success, "Message": text, "Data": payload}.
 */
public class ApiResponse<T> {
    public static final String APIS_MAINPARSER_Response = "Response";
    public static final String APIS_MAINPARSER_Message = "Message";

    public int Response;
    public String Message;
    public T Data;

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
