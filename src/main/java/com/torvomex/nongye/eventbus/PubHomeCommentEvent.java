/*
 * An empty marker class; receivers cannot get details from it.
 */
package com.torvomex.nongye.eventbus;

public class PubHomeCommentEvent {
}
