/*
 * Models the reply for a handout list through BaseBean, with the payload being a list of chapters.
 * Each ChapterBean carries its unit id, name and order, flags such as isChapters and isSingle, a
 * handout file name with a byte size, and its own videoList. Each VideoBean identifies one video
 * by id and name within a courseware. All types are plain holders with matching getters and
 * setters and no logic.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

public class GetHandoutListBean extends BaseBean<List<GetHandoutListBean.ChapterBean>> {

    public static class ChapterBean {
        /**
         * cwareID : 206890
         * isChapters : 0
         * isSingle : 1
         * jiangIiFile :
         * jiangIiFilebyte : 0
         * openType : js
         * videoList : [{"cwareID":"","innerCwareID":0,"videoID":"226336","videoName":"第1讲 用户习惯"}]
         * SmallListID : 225320
         * SmallListName : 单元：第一讲 个人投资者与专业机构投的异同
         * SmallOrder : 2
         */
        private String cwareID;
        /**
         * The sample reply shows 0 here and 1 for isSingle, so both flags arrive as ints, not
         * booleans.
         */
        private int isChapters;
        private int isSingle;
        private String jiangIiFile;
        /**
         * An int byte count, which the sample shows as 0 alongside an empty jiangIiFile.
         */
        private int jiangIiFilebyte;
        private String openType;
        /**
         * These three fields keep their capitalized names as they stand, and their accessors
         * follow the same spelling.
         */
        private String SmallListID;
        private String SmallListName;
        /**
         * An int position of this unit, such as 2 in the sample; no sorting is done here.
         */
        private int SmallOrder;
        /**
         * Null when the reply omits it or no setter runs; check before iterating.
         */
        private List<VideoBean> videoList;

        public String getCwareID() {
            return cwareID;
        }

        public void setCwareID(String cwareID) {
            this.cwareID = cwareID;
        }

        public int getIsChapters() {
            return isChapters;
        }

        public void setIsChapters(int isChapters) {
            this.isChapters = isChapters;
        }

        public int getIsSingle() {
            return isSingle;
        }

        public void setIsSingle(int isSingle) {
            this.isSingle = isSingle;
        }

        public String getJiangIiFile() {
            return jiangIiFile;
        }

        public void setJiangIiFile(String jiangIiFile) {
            this.jiangIiFile = jiangIiFile;
        }

        public int getJiangIiFilebyte() {
            return jiangIiFilebyte;
        }

        public void setJiangIiFilebyte(int jiangIiFilebyte) {
            this.jiangIiFilebyte = jiangIiFilebyte;
        }

        public String getOpenType() {
            return openType;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public String getSmallListID() {
            return SmallListID;
        }

        public void setSmallListID(String SmallListID) {
            this.SmallListID = SmallListID;
        }

        public String getSmallListName() {
            return SmallListName;
        }

        public void setSmallListName(String SmallListName) {
            this.SmallListName = SmallListName;
        }

        public int getSmallOrder() {
            return SmallOrder;
        }

        public void setSmallOrder(int SmallOrder) {
            this.SmallOrder = SmallOrder;
        }

        public List<VideoBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoBean> videoList) {
            this.videoList = videoList;
        }
    }

    /**
     * One video entry inside a chapter's videoList.
     */
    public static class VideoBean {
        /**
         * cwareID :
         * innerCwareID : 0
         * videoID : 226336
         * videoName : 第1讲 用户习惯
         */

        private String cwareID;
        /**
         * An int, unlike the String cwareID above; the sample pairs an empty cwareID with
         * innerCwareID 0.
         */
        private int innerCwareID;
        /**
         * A String even though the sample value is all digits, so compare ids with equals rather
         * than numerically.
         */
        private String videoID;
        private String videoName;

        public String getCwareID() {
            return cwareID;
        }

        public void setCwareID(String cwareID) {
            this.cwareID = cwareID;
        }

        public int getInnerCwareID() {
            return innerCwareID;
        }

        public void setInnerCwareID(int innerCwareID) {
            this.innerCwareID = innerCwareID;
        }

        public String getVideoID() {
            return videoID;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }
    }
}
