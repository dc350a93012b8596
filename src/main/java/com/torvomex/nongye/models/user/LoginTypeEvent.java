/*
 * Empty class with no fields or methods, so an instance holds no data.
 */
package com.torvomex.nongye.models.user;

public class LoginTypeEvent {
}
