// Stand-in for GalleryFinal's ThemeConfig.Builder under its obfuscated name z: collects colours
// and icon resource ids; a() builds the ThemeConfig.
package cn.finalteam.galleryfinal;

import java.util.HashMap;
import java.util.Map;

public class z {

    private final Map<Character, Integer> values = new HashMap<>();

    public z() {
    }

    private z put(char setter, int value) {
        values.put(setter, value);
        return this;
    }

    public z a(int value) {
        return put('a', value);
    }

    public z b(int value) {
        return put('b', value);
    }

    public z c(int value) {
        return put('c', value);
    }

    public z d(int value) {
        return put('d', value);
    }

    public z e(int value) {
        return put('e', value);
    }

    public z g(int value) {
        return put('g', value);
    }

    public z h(int value) {
        return put('h', value);
    }

    public z i(int value) {
        return put('i', value);
    }

    public z j(int value) {
        return put('j', value);
    }

    public z k(int value) {
        return put('k', value);
    }

    public z l(int value) {
        return put('l', value);
    }

    public ThemeConfig a() {
        return new ThemeConfig(values);
    }
}
