/*
 * Carries one Q&A note as public string fields: IDs, text and creation time in two forms.
 */
package com.obdera.baselib.smartclass.entity;

import java.io.Serializable;

/**
 <pre>
 * 类描述: Keynote 答疑笔记
 </pre>
 */
public class NoteItem implements Serializable {

    public String noteID;
    public String businessID;
    public String content;
    public String createTimeStr;
    public String createTime;


}
