package com.lib.selnenia.push_notification.api.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class JsonProvider {
    /**
     * Builds a new Gson on every call and parses json into typeOfT. Gson returns null for null or
     * empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static <T> T getObject(String json, Type typeOfT) {
        // Final, transient and static fields are left out of deserialization.
        Excluder excluder = Excluder.DEFAULT.clone();
        // Cleared first, so the default mask is replaced rather than extended.
        excluder.modifiers = 0;
        int[] excludedModifiers = {Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC};
        for (int modifier : excludedModifiers) {
            // The mask builds up by OR: STATIC 8 | FINAL 16 | TRANSIENT 128 gives 152.
            excluder.modifiers = modifier | excluder.modifiers;
        }
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        List<TypeAdapterFactory> factoriesToBeAdded = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        factoriesToBeAdded.addAll(factories);
        Collections.reverse(factoriesToBeAdded);
        ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        factoriesToBeAdded.addAll(reversedHierarchyFactories);
        // IDENTITY naming means JSON keys must match field names exactly unless @SerializedName
        // says otherwise.
        T object = new Gson(excluder, FieldNamingPolicy.IDENTITY, new HashMap(), false, false, false, true, false, false, false, LongSerializationPolicy.DEFAULT,
                null, 2, 2, factories, hierarchyFactories, factoriesToBeAdded)
                .fromJson(json, typeOfT);
        return object;
    }
}
