package chihane.jdaddress;

import chihane.jdaddress.model.City;
import chihane.jdaddress.model.County;
import chihane.jdaddress.model.Province;
import chihane.jdaddress.model.Street;

/**
 * Result of BottomDialog2; a level that was not picked is null.
 */
public interface OnAddressSelectedListener {
    /**
     * From BottomDialog2, street is always null, since it has only three levels.
     */
    void onAddressSelected(Province province, City city, County county, Street street);
}
