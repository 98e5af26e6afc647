// Stand-in for the Baidu map SDK (com.baidu.mapapi): the coordinate systems the SDK can work in.
package com.baidu.mapapi;

/**
 * The SDK's enum also has GCJ02.
 */
public enum CoordType {
    BD09LL
}
