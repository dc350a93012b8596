/*
 * Street record holding its own id, its county_id and a name, extending DBFlow's BaseModel.
 */
package chihane.jdaddress.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Street extends BaseModel {

    public int id;

    public int county_id;

    public String name;
}
