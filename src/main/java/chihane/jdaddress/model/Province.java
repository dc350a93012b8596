/*
 * Province record with only an id and a name, extending DBFlow's BaseModel.
 */
package chihane.jdaddress.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Province extends BaseModel{
    public int id;

    public String name;

}
