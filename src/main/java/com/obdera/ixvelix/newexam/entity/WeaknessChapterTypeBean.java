/*
 * Serializable holder of an int code, a String msg and a list of ResultEntity entries, each
 * pairing an int chapterListID with a String chapterListName.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;
import java.io.Serializable;

public class WeaknessChapterTypeBean implements Serializable {
    private int code;
    private String msg;
    /**
     * result starts null rather than empty, and getResult returns the stored list itself, so check
     * for null before iterating; each chapterListID reads 0 until set.
     */
    private List<ResultEntity> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity implements Serializable {
        private int chapterListID;
        private String chapterListName;

        public int getChapterListID() {
            return chapterListID;
        }

        public void setChapterListID(int chapterListID) {
            this.chapterListID = chapterListID;
        }

        public String getChapterListName() {
            return chapterListName;
        }

        public void setChapterListName(String chapterListName) {
            this.chapterListName = chapterListName;
        }

    }
}
