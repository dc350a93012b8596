/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.torvomex.nongye.retrofit;

public class Ret {
}
