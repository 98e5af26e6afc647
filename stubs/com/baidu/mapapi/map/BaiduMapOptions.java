// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): options for a MapView made in code.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
