/*
 * Has no members, so only its type signals the event.
 */
package com.torvomex.nongye.eventbus;

public class PubFindCarSuccessEvent {//发布/修改找车成功
}
