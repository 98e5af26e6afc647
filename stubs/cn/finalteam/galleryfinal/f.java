// Stand-in for GalleryFinal's FunctionConfig.Builder under its obfuscated name f: a(int)
// setMutiSelectMaxSize, a(boolean) setEnableEdit, b(boolean) setEnableCrop, c(boolean)
// setEnableCamera, d(boolean) setEnablePreview, a(List) setSelected, a() build.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class f {

    private int maxSize = 1;
    private boolean edit;
    private boolean crop;
    private boolean camera;
    private boolean preview;
    private final List<PhotoInfo> selected = new ArrayList<>();

    public f() {
    }

    public f a(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public f a(boolean enable) {
        edit = enable;
        return this;
    }

    public f b(boolean enable) {
        crop = enable;
        return this;
    }

    public f c(boolean enable) {
        camera = enable;
        return this;
    }

    public f d(boolean enable) {
        preview = enable;
        return this;
    }

    public f a(List<PhotoInfo> selected) {
        this.selected.clear();
        if (selected != null) {
            this.selected.addAll(selected);
        }
        return this;
    }

    public d a() {
        return new d(maxSize, edit, crop, camera, preview, selected);
    }
}
