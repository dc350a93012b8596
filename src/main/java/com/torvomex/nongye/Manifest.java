/*
 * Holds the app's custom push message permission name as a string constant.
 */
package com.torvomex.nongye;

/**
 * 权限
 */

public final class Manifest { public static final class permission {
	public static final String JPUSH_MESSAGE = "com.torvomex.nongye.permission.JPUSH_MESSAGE";
}



}
