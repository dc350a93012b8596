/*
 * A stateless marker; receivers get no data from its instances.
 */
package com.torvomex.nongye.eventbus;

public class SaleStatuesEvent {
}
