// Stand-in for Glide 3's DiskCacheStrategy. ALL and SOURCE keep the downloaded bytes on disk;
// RESULT and NONE keep nothing there (this stand-in caches results in memory only).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL, NONE, SOURCE, RESULT;

    /**
     * Glide 3 also offers cacheResult, absent here.
     */
    public boolean cacheSource() {
        return this == ALL || this == SOURCE;
    }
}
