/*
 * A fieldless marker type; instances differ from one another in nothing.
 */
package com.torvomex.nongye.eventbus;

public class ReleaseSupplyEvent {//发布了供求
}
