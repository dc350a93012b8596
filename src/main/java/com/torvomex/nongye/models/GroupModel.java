/*
 * Declares an empty model class with no fields or methods.
 */
package com.torvomex.nongye.models;

public class GroupModel
{
}
