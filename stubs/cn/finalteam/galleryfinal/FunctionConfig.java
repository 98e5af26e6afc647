// Stand-in for GalleryFinal's FunctionConfig and its Builder: how many photos may be picked and
// which are picked already. The stand-in has no editor, cropper or preview of its own, so those
// switches are only kept.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class FunctionConfig {

    final int maxSize;
    final boolean edit;
    final boolean crop;
    final boolean camera;
    final boolean preview;
    final List<PhotoInfo> selected;

    FunctionConfig(int maxSize, boolean edit, boolean crop, boolean camera, boolean preview, List<PhotoInfo> selected) {
        this.maxSize = maxSize;
        this.edit = edit;
        this.crop = crop;
        this.camera = camera;
        this.preview = preview;
        this.selected = new ArrayList<>(selected);
    }

    /**
     * This stub's Builder has only these switches; the library's Builder also sets crop width,
     * height and square cropping, rotation and forced cropping.
     */
    public static class Builder {

        private int maxSize = 1;
        private boolean edit;
        private boolean crop;
        private boolean camera;
        private boolean preview;
        private final List<PhotoInfo> selected = new ArrayList<>();

        public Builder() {
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            edit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            crop = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            camera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            preview = enable;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected.clear();
            if (selected != null) {
                this.selected.addAll(selected);
            }
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(maxSize, edit, crop, camera, preview, selected);
        }
    }
}
