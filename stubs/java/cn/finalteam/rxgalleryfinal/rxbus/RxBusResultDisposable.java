/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. Receives a picking result in onEvent(); an
 * exception thrown by onEvent is logged, not rethrown. */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;

    /** Hands a result to onEvent(). */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "onEvent failed", e);
        }
    }
}
