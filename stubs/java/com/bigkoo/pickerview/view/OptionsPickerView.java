/* Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served): a
 * bottom dialog with one NumberPicker column showing the items of setPicker by toString(); submit
 * calls onOptionsSelect(index, 0, 0, v). The list is read again at each show(). */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker picker;
    private final int selectOption;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption,
                             boolean outSideCancelable, int cancelColor, int submitColor) {
        super(context, "取消", "确定", cancelColor, submitColor, outSideCancelable);
        this.listener = listener;
        this.selectOption = selectOption;
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        setContentView(picker);
    }

    public void setPicker(List<T> items) {
        this.items = items;
        fill(selectOption);
    }

    @Override
    public void show() {
        fill(picker.getValue());
        super.show();
    }

    private void fill(int selected) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, texts.length - 1));
        picker.setDisplayedValues(texts.length > 0 ? texts : null);
        picker.setValue(Math.min(Math.max(0, selected), Math.max(0, texts.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        // With an empty list there is nothing to choose, so the picker just closes.
        if (!items.isEmpty()) {
            listener.onOptionsSelect(picker.getValue(), 0, 0, v);
        }
    }
}
