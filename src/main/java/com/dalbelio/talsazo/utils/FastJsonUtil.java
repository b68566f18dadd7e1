package com.dalbelio.talsazo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans with Gson.
 */
public class FastJsonUtil {
    private static final Gson gson = new Gson();

    /**
     * The list under key of a JSON object, or null when the key is missing.
     */
    public static <T> List<T> getList(String json, String key, Class<T> clazz) {
        JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return gson.fromJson(element, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
