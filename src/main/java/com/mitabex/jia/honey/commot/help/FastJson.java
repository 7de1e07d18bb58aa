/*
 * Thin wrappers that map a fastjson array, given either as text or as an already parsed JSONArray,
 * to a typed list of clazz.
 */
package com.mitabex.jia.honey.commot.help;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * Turns a JSON array, as text or as a parsed fastjson array, into a list of beans; null stays null,
 * as JSON.parseArray does for null text.
 */
public class FastJson {

    public static <T> List<T> toJsonArr(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static <T> List<T> toJsonArr(JSONArray array, Class<T> clazz) {
        // A null array gives null, not an empty list, so callers must check for null.
        return array == null ? null : array.toJavaList(clazz);
    }
}
