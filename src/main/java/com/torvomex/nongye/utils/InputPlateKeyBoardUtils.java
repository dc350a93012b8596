/*
 * Binds a vehicle-plate keyboard from the keyboard library to an EditText. Each keystroke and the
 * finish event replace the field's whole text with the keyboard's current string. A tap shows the
 * keyboard and hides the system soft keyboard, and a long press is consumed.
 */
package com.torvomex.nongye.utils;

import android.content.Context;
import android.widget.EditText;

import com.github.lanvetix.keyboard.OnKeyActionListener;
import com.github.lanvetix.keyboard.VehiclePlateKeyboard;

/**
 * 自定义车牌键盘工具类
 */
public class InputPlateKeyBoardUtils {
    private volatile static InputPlateKeyBoardUtils instance = null;
    public static InputPlateKeyBoardUtils getInstance(){
        if (instance == null) {
            synchronized (InputPlateKeyBoardUtils.class) {
                if (instance == null) {
                    instance = new InputPlateKeyBoardUtils();
                }
            }
        }
        return instance;
    }
    public void bindKeyBoard(Context context, EditText etPlate){
        // Each bindKeyBoard call builds a new keyboard and replaces the field's click listeners,
        // so binding twice leaves only the last keyboard in use.
        VehiclePlateKeyboard keyboard = new VehiclePlateKeyboard(context, new OnKeyActionListener() {
            @Override
            public void onProcess(String s) {//输入中
                etPlate.setText(s);
            }

            @Override
            public void onFinish(String s) {//完成
                etPlate.setText(s);
            }
        });
        keyboard.setDefaultPlateNumber("豫A12345");//默认车牌号

        // The keyboard is shown first and the system keyboard hidden afterwards. The tap can focus
        // the field and raise the soft input.
        etPlate.setOnClickListener(v -> {
            keyboard.show(etPlate);
            CommonUtils.hideSoft(context,etPlate);
        });
        etPlate.setOnLongClickListener(v -> {
            CommonUtils.hideSoft(context,etPlate);
            // Returning true consumes the long press, so the system text-selection menu does not
            // open.
            return true;
        });
    }
}
