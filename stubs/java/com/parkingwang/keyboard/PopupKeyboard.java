/* Stand-in for the parkingwang plate keyboard's PopupKeyboard (com.parkingwang.keyboard, not
 * served): the project only declares a field of this type and never uses it. */
package com.parkingwang.keyboard;

public class PopupKeyboard {
}
