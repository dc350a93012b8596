/*
 * County record holding its own id, its city_id and a name, extending DBFlow's BaseModel.
 */
package chihane.jdaddress.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class County extends BaseModel {

    public int id;

    public int city_id;

    public String name;
}
