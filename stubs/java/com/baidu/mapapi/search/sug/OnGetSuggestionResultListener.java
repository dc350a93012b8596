/* Stand-in for the Baidu map search SDK (not served): plain stand-in. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
