// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.poi): the terms of a nearby place search.
package com.baidu.mapapi.search.poi;

public class PoiNearbySearchOption {
}
