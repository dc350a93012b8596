/*
 * An empty type with no state; only its class matters here.
 */
package com.torvomex.nongye.eventbus;

public class FragmentChangeEvent {
}
