/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. */
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
