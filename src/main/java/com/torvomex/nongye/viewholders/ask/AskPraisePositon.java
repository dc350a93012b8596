/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.torvomex.nongye.viewholders.ask;

public class AskPraisePositon {
}
