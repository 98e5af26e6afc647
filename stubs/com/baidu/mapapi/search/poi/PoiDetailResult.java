// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.poi): the details of one place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
