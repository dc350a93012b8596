/*
 * Exposes a place by two strings, its id and its text content.
 */
package com.torvomex.nongye.greendao;

public interface Place {
    public String getPlaceId();

    public String getContent();
}
