/* Stand-in for the Baidu map search SDK (not served): plain stand-in. There is no suggestion service here: every
 * request is answered through the listener, on the main looper, with an empty result (error
 * RESULT_NOT_FOUND, no suggestions). */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SuggestionResult result = new SuggestionResult();
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }
}
