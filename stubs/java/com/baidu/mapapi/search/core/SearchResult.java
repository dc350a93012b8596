/* Stand-in for the Baidu map search SDK (not served): plain stand-in. Base of the search results; error says whether the search found anything. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
