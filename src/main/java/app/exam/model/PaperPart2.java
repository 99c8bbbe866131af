/*
 * Gives PaperPart the interface's capitalized accessor names (partID, paperID) on top of the
 * inherited id fields, so either spelling reads and writes one value; creator and quesViewType are
 * held only here.
 */
package app.exam.model;

import com.obdera.ixvelix.exam.entity.PaperPart;

/**
 * 接口返回的试卷大题（paperPartsList 的一项）：字段名按接口拼写（partID、paperID），
 * 另有出题人和题型，存库时按 PaperPart 保存。
 */
public class PaperPart2 extends PaperPart {
    private String creator;
    private String quesViewType;

    /**
     * Delegates to the inherited setter, so no second copy of the id exists.
     */
    public void setPartID(String partID) { setPartId(partID); }
    public String getPartID() { return getPartId(); }
    public void setPaperID(String paperID) { setPaperId(paperID); }
    public String getPaperID() { return getPaperId(); }
    public String getCreator() { return creator; }
    public void setCreator(String creator) { this.creator = creator; }
    public String getQuesViewType() { return quesViewType; }
    public void setQuesViewType(String quesViewType) { this.quesViewType = quesViewType; }
}
