/*
 * Holds one keyword as a string, null until set.
 */
package com.selterel.seefood.modle;

/**
 * One stored search keyword (column SEARCH_HISTORY).
 */
public class SearchHistoryBean {
    private String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
