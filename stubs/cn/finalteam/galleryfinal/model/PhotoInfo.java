// Stand-in for GalleryFinal's model.PhotoInfo: one picked photo's file path
// (a() getPhotoPath, a(String) setPhotoPath).
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private String photoPath;

    public PhotoInfo() {
    }

    public String a() {
        return photoPath;
    }

    public void a(String photoPath) {
        this.photoPath = photoPath;
    }
}
