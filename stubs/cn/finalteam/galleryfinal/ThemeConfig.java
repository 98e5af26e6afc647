// Stand-in for GalleryFinal's ThemeConfig: the colours and icons given to its Builder, kept by
// setter name (the setters a(int) to l(int) keep their obfuscated names). The system's gallery
// and camera screens this stand-in opens have their own look, so nothing reads them.
package cn.finalteam.galleryfinal;

import java.util.HashMap;
import java.util.Map;

public class ThemeConfig {

    final Map<Character, Integer> values;

    ThemeConfig(Map<Character, Integer> values) {
        this.values = new HashMap<>(values);
    }

    public static class Builder {

        private final Map<Character, Integer> values = new HashMap<>();

        public Builder() {
        }

        private Builder put(char setter, int value) {
            values.put(setter, value);
            return this;
        }

        public Builder a(int value) {
            return put('a', value);
        }

        public Builder b(int value) {
            return put('b', value);
        }

        public Builder c(int value) {
            return put('c', value);
        }

        public Builder d(int value) {
            return put('d', value);
        }

        public Builder e(int value) {
            return put('e', value);
        }

        public Builder g(int value) {
            return put('g', value);
        }

        public Builder h(int value) {
            return put('h', value);
        }

        public Builder i(int value) {
            return put('i', value);
        }

        public Builder j(int value) {
            return put('j', value);
        }

        public Builder k(int value) {
            return put('k', value);
        }

        public Builder l(int value) {
            return put('l', value);
        }

        public ThemeConfig build() {
            return new ThemeConfig(values);
        }
    }
}
