package com.torvomex.nongye.model;

import java.util.List;

/**
 * Saved search keywords of one history list, stored under its key through SharedPreferenceUtils.
 */
public class HistoryKeywordModel {
    private String key;
    private List<String> ls;

    /**
     * The list reference is stored as given, not copied, so later edits by the caller show through
     * getLs.
     */
    public HistoryKeywordModel(String key, List<String> ls) {
        this.key = key;
        this.ls = ls;
    }

    public List<String> getLs() {
        return ls;
    }
}
