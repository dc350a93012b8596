/*
 * Subclasses the JPush common service without adding any fields or methods of its own.
 */
package com.torvomex.nongye.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
