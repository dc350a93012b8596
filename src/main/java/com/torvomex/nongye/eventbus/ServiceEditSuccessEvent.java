/*
 * Holds nothing; the event kind is expressed only through this class.
 */
package com.torvomex.nongye.eventbus;

public class ServiceEditSuccessEvent {//历史供求编辑成功
}
