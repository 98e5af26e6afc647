// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.poi): the places a place search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> allPoi;

    public List<PoiInfo> getAllPoi() {
        // Always null here; the SDK lists the found places.
        return allPoi;
    }
}
