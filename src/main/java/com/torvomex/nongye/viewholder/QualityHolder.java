/*
 * Binds one editable quality row in a release form, showing the type name and unit and prefilling
 * the stored value. Each bound EditText is registered in the static QualityActivity.map_et under
 * its adapter position and quality type id, so whatever is typed into the field can be looked up
 * through that map outside the adapter.
 */
package com.torvomex.nongye.viewholder;

import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;

public class QualityHolder extends BaseViewHolder<DetailModel.QualityDetailBean>{


    private TextView tv_title;
    private EditText et_num;
    private TextView tv_unit;
    private String hint;

    public QualityHolder(ViewGroup parent) {
        super(parent, R.layout.item_quality);
        tv_title= (TextView) $(R.id.item_name);
        tv_unit= (TextView) $(R.id.item_unit);
        et_num = (EditText) $(R.id.item_num);
    }

    @Override
    public void setData(DetailModel.QualityDetailBean data) {
        tv_title.setText(data.getQuality_type_name());
        tv_unit.setText(data.getQuality_type_unit());

        // A null or empty value clears the field explicitly, since a recycled EditText would
        // otherwise keep the text of the row it last showed, and a hint built from the type name
        // is set instead.
        if (data.getQuality_value()!=null&&!data.getQuality_value().equals("")){
            et_num.setText(data.getQuality_value());
        }else {
            et_num.setText("");
        hint="请输入"+data.getQuality_type_name();
        et_num.setHint(hint);}
        // The key is a new array each time, so entries for this EditText or the same row and id are
        // removed before the new one is added.
        String[] key = new String[]{getAdapterPosition() + "", data.getQuality_type_id()};
        for (Iterator<?> it = QualityActivity.map_et.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) it.next();
            if (e.getValue() == et_num || (e.getKey() instanceof String[] && Arrays.equals((String[]) e.getKey(), key))) {
                it.remove();
            }
        }
        QualityActivity.map_et.put(key, et_num);
    }
}
