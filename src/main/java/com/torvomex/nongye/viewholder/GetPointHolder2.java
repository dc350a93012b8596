/*
 * Declares GetPointHolder2, an empty class with no fields or methods.
 */
package com.torvomex.nongye.viewholder;

public class GetPointHolder2 {
}
