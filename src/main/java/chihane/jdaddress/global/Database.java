/*
 * Static constants naming a database "area" and giving it version 1.
 */
package chihane.jdaddress.global;

public class Database {

    public static final String NAME = "area";
    public static final int VERSION = 1;
}
