/*
 * An empty marker; no payload travels with instances of it.
 */
package com.torvomex.nongye.eventbus;

public class OperateAttentionSuccessEventbus {//我的关注删除/对指定的供求取消关注
}
