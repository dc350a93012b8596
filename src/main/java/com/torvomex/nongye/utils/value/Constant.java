/*
 * Shared int codes: edit-page modes (add 1, edit 2) and payment results (success 1, fail 2, cancel
 * 3).
 */
package com.torvomex.nongye.utils.value;

public class Constant {

    //跳转编辑页面的类型
    public static final int INTENT_TYPE_ADD = 1;
    public static final int INTENT_TYPE_EDIT = 2;
    //支付结果

    public static class pay {

        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
        public static final int CANCEL = 3;
    }

}
