/*
 * Has no fields, so it carries no count or value.
 */
package com.torvomex.nongye.eventbus;

public class SpotCountNumberEvent {
}
