/*
 * Edits one quality entry of a supply release. It shows the type name and unit, and sets the
 * field's input type and either a prefilled value or a hint. It then registers the EditText in the
 * static QualityActivity.map_et, keyed by adapter position and quality type id, so QualityActivity
 * can later read the text of every field.
 */
package com.torvomex.nongye.viewholders.supply;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.supply.DetailModel;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;

public class QualityHolder extends BaseViewHolder<DetailModel.QualityDetailBean> {
    private TextView tv_title, tv_unit;
    private EditText et_num;
    /**
     * The hint text built in setData when the entry has no value.
     */
    private String str;

    public QualityHolder(ViewGroup parent) {
        super(parent, R.layout.item_quality);
        tv_title = $(R.id.item_name);
        tv_unit = $(R.id.item_unit);
        et_num = $(R.id.item_num);

    }

    @Override
    public void setData(DetailModel.QualityDetailBean data) {
        tv_title.setText(data.getQuality_type_name());
        tv_unit.setText(data.getQuality_type_unit());
        // A unit equal to "省" (province) gets free text input; every other unit gets decimal
        // number input.
        if (data.getQuality_type_unit().equals("省")){
            et_num.setInputType(InputType.TYPE_CLASS_TEXT);
        }else {
            et_num.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
        // An existing value is prefilled. A null or empty value clears the field, since a recycled
        // view may still hold old text, and sets a hint such as "请输入" plus the type name, meaning
        // "please enter ...".
        if (data.getQuality_value() != null && !data.getQuality_value().equals("")) {
            et_num.setText(data.getQuality_value());
        } else {
            et_num.setText("");
            str = "请输入" + data.getQuality_type_name();
            et_num.setHint(str);
        }
        // The field is registered in QualityActivity.map_et under a new array of position and type
        // id. Arrays compare by identity, so any earlier entry for this field is removed first.
        QualityActivity.map_et.values().removeAll(Collections.singleton(et_num));
        // The key's first element is the position as a string, so position 2 with type id "7"
        // gives the key ["2","7"].
        QualityActivity.map_et.put(new String[]{getAdapterPosition() + "", data.getQuality_type_id()}, et_num);
    }
}
