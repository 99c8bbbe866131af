/*
 * Serializable bean for one section of a paper, linked to its paper by paperId. It holds a name, a
 * text sequence and a creation time, all Strings with getters and setters only.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class PaperPart implements Serializable {
    private String partId;
    private String paperId;
    private String partName;
    /**
     * Text, so ordering parts by it sorts "10" before "2" unless it is parsed first.
     */
    private String sequence;
    private String createTime;

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
