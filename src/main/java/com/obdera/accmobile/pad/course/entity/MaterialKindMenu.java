/*
 * Response model for a menu of course-material kinds: BaseBean carries a list of
 * MaterialKindMenuItem. Each item is a tab with an ID, a name, an order, a type, a cwareIDs string
 * and a selection flag.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * 课程资料类型菜单
 */
public class MaterialKindMenu extends BaseBean<List<MaterialKindMenu.MaterialKindMenuItem>> {
    /**
     * Plain holder with no sorting of its own, so callers order items by labelOrder themselves.
     */
    public static class MaterialKindMenuItem {
        /**
         * Kept as one String even though the name is plural; splitting it into separate IDs is
         * left to callers.
         */
        private String cwareIDs;
        private boolean isSelect;
        private int labelOrder;
        private int labelType;
        private String tabTagID;
        private String tabTagName;

        public String getCwareIDs() {
            return cwareIDs;
        }

        /**
         * The getter is getIsSelect but the setter is setSelect, so the two do not share one bean
         * property name; call each by its exact name.
         */
        public boolean getIsSelect() {
            return isSelect;
        }

        public int getLabelOrder() {
            return labelOrder;
        }

        public int getLabelType() {
            return labelType;
        }

        public String getTabTagID() {
            return tabTagID;
        }

        public String getTabTagName() {
            return tabTagName;
        }

        public void setCwareIDs(String cwareIDs) {
            this.cwareIDs = cwareIDs;
        }

        public void setLabelOrder(int labelOrder) {
            this.labelOrder = labelOrder;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        /**
         * Stores the flag as given; nothing here clears the flag on other items when one is
         * selected.
         */
        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public void setTabTagID(String tabTagID) {
            this.tabTagID = tabTagID;
        }

        public void setTabTagName(String tabTagName) {
            this.tabTagName = tabTagName;
        }
    }
}
