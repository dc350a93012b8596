/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. Image loader used for the gallery thumbnails (no gallery screen here, so unused). */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO,
    GLIDE,
    UNIVERSAL,
    FRESCO
}
