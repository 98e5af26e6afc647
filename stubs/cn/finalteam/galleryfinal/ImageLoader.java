// Stand-in for GalleryFinal's ImageLoader. This stand-in picks through the system's own gallery
// and camera screens, which draw their own thumbnails, so it asks nothing of the loader.
package cn.finalteam.galleryfinal;

/**
 * It declares no methods, unlike the library's interface, which has displayImage and
 * clearMemoryCache.
 */
public interface ImageLoader {
}
