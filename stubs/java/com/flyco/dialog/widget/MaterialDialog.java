/* Stand-in for FlycoDialog's MaterialDialog (com.flyco.dialog, not served): the project only
 * holds it in a field, so it is a plain Dialog. */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;

public class MaterialDialog extends Dialog {
    public MaterialDialog(Context context) {
        super(context);
    }
}
