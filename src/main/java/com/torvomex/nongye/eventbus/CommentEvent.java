/*
 * Holds no fields or methods; the class alone tells events apart.
 */
package com.torvomex.nongye.eventbus;

public class CommentEvent {//评论
}
