/* Stand-in for JDSelector's SelectedListener (chihane.jdselector, not served): gets the picked
 * item of each level, `deep` entries with null for the levels that had nothing to pick. */
package chihane.jdselector;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
