/*
 * An empty class despite its name; it holds no fields.
 */
package com.torvomex.nongye.eventbus;

public class RequestLocationModel {
}
