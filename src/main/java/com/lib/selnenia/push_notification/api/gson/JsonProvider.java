package com.lib.selnenia.push_notification.api.gson;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class JsonProvider {
    /**
     * Builds a new Gson on every call and parses json into typeOfT. Gson returns null for null or
     * empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static <T> T getObject(String json, Type typeOfT) {
        // Final, transient and static fields are left out of deserialization. JSON keys must match
        // field names exactly unless @SerializedName says otherwise.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create()
                .fromJson(json, typeOfT);
    }
}
