/*
 * Binds a CarListModel to an item_car row. setData builds each line from the model's fields and
 * turns null fields into empty text, or into 不限 for the source city. The driver name is masked
 * unless the current user's status from UserInfoUtils is above 0. The time line depends on which
 * activity hosts the list.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.CarListModel;
import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

public class CarHolder extends BaseViewHolder<CarListModel> {


    private TextView tv_address;
    private TextView tv_t2;
    private TextView tv_t4;
    private TextView tv_driver;
    private TextView tv_time;

    public CarHolder(ViewGroup parent) {
        super(parent, R.layout.item_car);
        tv_address = $(R.id.item_address);
        tv_t2 = $(R.id.item_t2);
        tv_t4 = $(R.id.item_t4);
        tv_driver = $(R.id.item_driver);
        tv_time = $(R.id.item_time);
    }

    @Override
    public void setData(CarListModel data) {
        // Province and city are joined with no separator. Example: a null source, province 河北 and
        // city 石家庄 give "不限 → 河北石家庄".
        tv_address.setText((data.getSource_city() == null ? "不限" : data.getSource_city()) + " → " + (data.getDestination_province() == null ? "" : data.getDestination_province()) + (data.getDestination_city() == null ? "" : data.getDestination_city()));
        // A status above 0 shows the full driver name and plate. Any other status shows only the
        // first character of the name followed by "**".
        if (UserInfoUtils.getInstance().getStatus() > 0) {
            tv_driver.setText("司机：" + ((data.getDriver() == null ? "" : data.getDriver())) + "   " + (data.getPlate_number() == null ? "" : data.getPlate_number()));
        } else {
            // An empty driver name would make substring(0, 1) throw; null and empty are both guarded here.
            tv_driver.setText("司机：" + ((data.getDriver() == null || data.getDriver().isEmpty() ? "" : data.getDriver().substring(0, 1) + "**")) + "   " + (data.getPlate_number() == null ? "" : data.getPlate_number()));
        }
        // The 米 unit is appended only when a length value is present, so a null length leaves just
        // the car type after a space.
        tv_t2.setText((data.getCar_length_value() == null ? "" : data.getCar_length_value() + "米") + " " + (data.getCar_type_name() == null ? "" : data.getCar_type_name()));
        tv_t4.setText((data.getPay_load() == null ? "" : data.getPay_load()) + " " + (data.getCategory_name() == null ? "" : data.getCategory_name()));
        // Inside MyReleaseActivity with type 2, the row shows a view count instead of the creation
        // time. Any other host or type shows the creation time.
        if(getContext() instanceof MyReleaseActivity){
            if(((MyReleaseActivity)getContext()).getType()!=2){
                tv_time.setText(data.getCreate_time());
            }else {
                tv_time.setText("浏览"+data.getCount()+"次");
            }
        }else {
            tv_time.setText(data.getCreate_time());
        }
    }
}
