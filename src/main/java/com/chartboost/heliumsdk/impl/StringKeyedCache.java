/*
 * Wraps a ConcurrentHashMap so threads can get and put values by string key; absent keys return
 * null.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringKeyedCache<T> {
    private final Map<String, T> map = new ConcurrentHashMap<>();

    public T get(String key) {
        return map.get(key);
    }

    public void put(String key, T value) {
        map.put(key, value);
    }
}
