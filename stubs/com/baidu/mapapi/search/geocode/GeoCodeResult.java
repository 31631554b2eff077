package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's GeoCodeResult (address to point). This stand-in's GeoCoder makes none.
 */
public class GeoCodeResult extends SearchResult {
}
