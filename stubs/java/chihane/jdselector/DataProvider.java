/* Stand-in for JDSelector's DataProvider (chihane.jdselector, not served): the Selector asks it for
 * the items of level currentDeep; preId and position are the id and index of the item picked one
 * level up (0 for the first level). The answer goes to the receiver, now or later. */
package chihane.jdselector;

import java.util.List;

public interface DataProvider {
    void provideData(int currentDeep, int preId, int position, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
