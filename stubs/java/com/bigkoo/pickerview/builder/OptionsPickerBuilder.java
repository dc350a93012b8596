/* Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, not served):
 * holds the settings the callers chain and builds a one-column OptionsPickerView from them. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int selectOption;
    private boolean outSideCancelable = true;
    private int cancelColor = 0xFF057DFF;
    private int submitColor = 0xFF057DFF;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The index selected when the picker opens. */
    public OptionsPickerBuilder setSelectOptions(int option) {
        selectOption = option;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /**
     * Builds a single column of Android's NumberPicker, while the library's OptionsPickerView
     * draws its own wheel and can show up to three linked columns.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, listener, selectOption, outSideCancelable,
                cancelColor, submitColor);
    }
}
