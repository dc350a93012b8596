/* Stand-in for JDSelector's ISelectAble (chihane.jdselector, not served): an item a Selector can
 * list and return. */
package chihane.jdselector;

public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
