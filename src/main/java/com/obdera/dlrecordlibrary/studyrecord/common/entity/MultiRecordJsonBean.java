package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import java.util.List;

/**
 * The upload JSON of study tracks: one item per batch guid.
 */
public class MultiRecordJsonBean {

    private List<GuidListItem> guidList;

    public List<GuidListItem> getGuidList() {
        return guidList;
    }

    public void setGuidList(List<GuidListItem> guidList) {
        this.guidList = guidList;
    }
}
