/*
 * A stateless marker type with no payload or behaviour of its own.
 */
package com.torvomex.nongye.eventbus;

public class PubDemandEvent {//发布/修改成功
}
