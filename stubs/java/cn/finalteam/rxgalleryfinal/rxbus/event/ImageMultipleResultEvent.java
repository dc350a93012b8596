/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. The images picked from the gallery. */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class ImageMultipleResultEvent {
    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> getResult() {
        return result;
    }
}
