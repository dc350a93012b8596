/*
 * City record holding its own id, its province_id and a name, extending DBFlow's BaseModel.
 */
package chihane.jdaddress.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class City extends BaseModel {
    public int id;

    public int province_id;

    public String name;
}
