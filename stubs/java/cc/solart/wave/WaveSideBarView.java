/* Stand-in for the WaveSideBar library (not served): the app only binds this view by type, so it is a
 * plain View. */
package cc.solart.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveSideBarView extends View {

    public WaveSideBarView(Context context) {
        super(context);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
