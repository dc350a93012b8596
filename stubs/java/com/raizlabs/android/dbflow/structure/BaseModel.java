/* Stand-in for DBFlow's BaseModel (not served): the app's address models extend it and use none of
 * its members, so it is an empty base class. */
package com.raizlabs.android.dbflow.structure;

/**
 * Empty here, unlike DBFlow's BaseModel, which has save(), update(), delete() and exists().
 */
public class BaseModel {
}
