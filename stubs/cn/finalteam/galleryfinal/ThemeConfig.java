// Stand-in for GalleryFinal's ThemeConfig: the colours and icons given to its builder z, kept
// by setter name. The system's gallery and camera screens this stand-in opens have their own
// look, so nothing reads them.
package cn.finalteam.galleryfinal;

import java.util.HashMap;
import java.util.Map;

public class ThemeConfig {

    final Map<Character, Integer> values;

    ThemeConfig(Map<Character, Integer> values) {
        this.values = new HashMap<>(values);
    }
}
