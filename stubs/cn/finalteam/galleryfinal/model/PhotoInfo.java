// Stand-in for GalleryFinal's model.PhotoInfo: one picked photo's file path.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/**
 * It keeps only the path; the library's PhotoInfo also carries an id, a width and a height.
 */
public class PhotoInfo implements Serializable {

    private String photoPath;

    public PhotoInfo() {
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
