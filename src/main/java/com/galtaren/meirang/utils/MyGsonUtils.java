/*
 * Parses JSON with one shared Gson instance.
 */
package com.galtaren.meirang.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析
 */
public class MyGsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 如 getBeanListData(json, new TypeToken&lt;List&lt;X&gt;&gt;(){})
     */
    public static <T> T getBeanListData(String json, TypeToken<T> typeToken) {
        // The TypeToken carries the full generic type, such as a list's element type, which a
        // Class cannot carry because of erasure.
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T getBeanByJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
