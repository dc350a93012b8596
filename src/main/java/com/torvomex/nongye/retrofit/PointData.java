/*
 * Exposes one long value per item; IndexModel supplies its date field.
 */
package com.torvomex.nongye.retrofit;

public interface PointData {
    long getPointData();
}
