/*
 * Wraps a list of AtlasResult that starts null and is stored and returned as the same reference;
 * toString prints the list's own toString, or null when unset.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class AtlasUserList extends ParamObject {
    private List<AtlasResult> atlasUserList = null;

    public List<AtlasResult> getAtlasUserList() {
        return this.atlasUserList;
    }

    public void setAtlasUserList(List<AtlasResult> atlasUserList) {
        this.atlasUserList = atlasUserList;
    }

    public String toString() {
        return "AtlasUserList{atlasUserList=" + this.atlasUserList + '}';
    }
}
