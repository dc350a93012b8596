/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package com.torvomex.nongye.retrofit.enity;

public class RegionModel {
}
