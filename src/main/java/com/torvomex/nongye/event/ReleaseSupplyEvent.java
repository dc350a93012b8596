/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.torvomex.nongye.event;

public class ReleaseSupplyEvent {
}
