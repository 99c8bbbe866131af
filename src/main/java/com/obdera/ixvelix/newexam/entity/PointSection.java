/*
 * The outer class holds no state; only its static nested GetFreeChapterListBean carries data, a
 * single chapterName String.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class PointSection implements Serializable {

    public static class GetFreeChapterListBean implements Serializable {
        private String chapterName;

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

    }
}
