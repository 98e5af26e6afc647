// Stand-in for GalleryFinal's FunctionConfig under its obfuscated name d: how many photos may be
// picked and which are picked already. The stand-in has no editor, cropper or preview of its
// own, so those switches are only kept.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class d {

    final int maxSize;
    final boolean edit;
    final boolean crop;
    final boolean camera;
    final boolean preview;
    final List<PhotoInfo> selected;

    d(int maxSize, boolean edit, boolean crop, boolean camera, boolean preview, List<PhotoInfo> selected) {
        this.maxSize = maxSize;
        this.edit = edit;
        this.crop = crop;
        this.camera = camera;
        this.preview = preview;
        this.selected = new ArrayList<>(selected);
    }
}
