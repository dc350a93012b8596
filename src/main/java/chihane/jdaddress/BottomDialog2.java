/*
 * Builds a three-level place picker each time the dialog is shown and reports the chosen levels as
 * Province, City and County models. show() reads every city row once. A DataProvider then filters
 * those rows by parent id for each level the Selector asks for. A SelectedListener copies the
 * picked ids and names into the models and calls the registered listener.
 * setOnAddressSelectedListener can be called before or after show(), because the listener field is
 * read only when a selection finishes.
 */
package chihane.jdaddress;

import android.content.Context;

import com.torvomex.nongye.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddress.model.City;
import chihane.jdaddress.model.County;
import chihane.jdaddress.model.Province;
import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

/**
 * 省市区选择弹框. The places come from the city table that MainActivity downloads (rows linked by
 * pid, provinces under "100000"); it is read on each show(), so an empty table just shows an empty
 * list. There is no street level, so street is always null.
 */
public class BottomDialog2 extends BottomDialog {
    private OnAddressSelectedListener listener;

    public BottomDialog2(Context context) {
        super(context);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The rows are loaded once per show() and captured by the provider below, so rows written
        // to the table while the dialog is open are not offered.
        final List<com.torvomex.nongye.greendao.City> rows =
                MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
        Selector selector = new Selector(getContext(), 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, int position, DataReceiver receiver) {
                // Level 0 lists the root's children; deeper levels use the id of the item picked
                // one level up, e.g. picking a province with id 110000 lists rows whose pid is
                // "110000".
                String pid = currentDeep == 0 ? "100000" : String.valueOf(preId);
                List<ISelectAble> items = new ArrayList<>();
                for (com.torvomex.nongye.greendao.City row : rows) {
                    if (pid.equals(row.getPid())) {
                        items.add(row);
                    }
                }
                // When no row has this parent, an empty list is sent.
                receiver.send(items);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                if (listener == null) {
                    return;
                }
                Province province = null;
                City city = null;
                County county = null;
                if (selectAbles.get(0) != null) {
                    province = new Province();
                    province.id = selectAbles.get(0).getId();
                    province.name = selectAbles.get(0).getName();
                }
                if (selectAbles.get(1) != null) {
                    city = new City();
                    city.id = selectAbles.get(1).getId();
                    // province_id is copied from the province model built just above.
                    city.province_id = province.id;
                    city.name = selectAbles.get(1).getName();
                }
                if (selectAbles.get(2) != null) {
                    county = new County();
                    county.id = selectAbles.get(2).getId();
                    county.city_id = city.id;
                    county.name = selectAbles.get(2).getName();
                }
                listener.onAddressSelected(province, city, county, null);
            }
        });
        init(getContext(), selector);
        super.show();
    }
}
