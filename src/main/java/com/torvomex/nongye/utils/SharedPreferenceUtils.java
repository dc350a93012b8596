/*
 * A singleton wrapper over Hawk put and get. Anything saved under a key is returned by get as an
 * Object, and the caller casts it back to the type it saved.
 */
package com.torvomex.nongye.utils;

import com.orhanobut.hawk.Hawk;

/**
 * 按 key 存取对象（如搜索历史 HistoryKeywordModel）。对象连同类型存在 Hawk 里
 * （MyApplication 中初始化），取出时还原成原来的类型。
 */
public class SharedPreferenceUtils {
    private volatile static SharedPreferenceUtils instance = null;

    private SharedPreferenceUtils() {
    }

    public static SharedPreferenceUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferenceUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferenceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Saving again under the same key replaces the earlier object.
     */
    public void save(String key, Object object) {
        Hawk.put(key, object);
    }

    /**
     * 没存过时返回 null
     */
    public Object get(String key) {
        return Hawk.get(key);
    }
}
