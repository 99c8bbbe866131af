/*
 * Serializable holder of an int code and a list of CategoryListBean entries, each mixing int and
 * String fields. Nothing here sorts, filters or validates the list.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;
import java.io.Serializable;

public class QBCourseDeatailBean implements Serializable {
    private int code;
    /**
     * categoryList starts null, not empty, and the getter returns the stored list itself, so
     * null-check it, and know that edits through it change this object.
     */
    private List<CategoryListBean> categoryList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class CategoryListBean implements Serializable {
        private String columnType;
        private int eduSubjectID;
        private String itemName;
        /**
         * display is an int that reads 0 until set, while displayItem is a separate String; they
         * are stored independently and nothing here keeps them consistent.
         */
        private int display;
        private String displayItem;
        /**
         * itemID reads 0 until set, so an unset value cannot be told apart from one set to 0.
         */
        private int itemID;
        private String url;

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public int getEduSubjectID() {
            return eduSubjectID;
        }

        public void setEduSubjectID(int eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getDisplayItem() {
            return displayItem;
        }

        public void setDisplayItem(String displayItem) {
            this.displayItem = displayItem;
        }

        public int getItemID() {
            return itemID;
        }

        public void setItemID(int itemID) {
            this.itemID = itemID;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
