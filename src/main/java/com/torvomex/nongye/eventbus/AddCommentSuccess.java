/*
 * An empty type with no fields; only its class identifies it.
 */
package com.torvomex.nongye.eventbus;

public class AddCommentSuccess {
}
