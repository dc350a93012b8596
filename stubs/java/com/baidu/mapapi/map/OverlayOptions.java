/* Stand-in for the Baidu map SDK (not served): plain stand-in. Base type of what can be added to a map. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
