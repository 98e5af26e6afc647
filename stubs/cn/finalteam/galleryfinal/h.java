// Stand-in for GalleryFinal.OnHanlderResultCallback under its obfuscated name h: receives the
// picked photos, or why picking failed.
package cn.finalteam.galleryfinal;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public interface h {

    void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

    void onHanlderFailure(int requestCode, String errorMsg);
}
