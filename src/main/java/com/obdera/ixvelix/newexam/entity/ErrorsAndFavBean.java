/*
 * Holds a user's wrong or favourite questions: the reply's business code, status code, course and
 * subject IDs, message, a totalNum and a list of ListBean questions. Each ListBean carries
 * question text, answers, scores and position fields. It reuses the option and parent types from
 * NewExamQuestionBean and lists its knowledge points as PointsBean entries. ListBean identity is
 * its questionID alone, through matching equals and hashCode, so sets and list lookups treat two
 * entries for the same question as one. ListBean is also Cloneable, with a shallow clone.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 错题和收藏
 */

public class ErrorsAndFavBean implements Serializable{

    private String bizCode;
    private int code;
    private int courseID;
    private String eduSubjectID;
    private String msg;
    /**
     * Stored separately from list; nothing here keeps totalNum equal to list.size().
     */
    private int totalNum;
    private List<ListBean> list;

    public String getBizCode() {
        return bizCode;
    }

    public int getCode() {
        return code;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Implementing Cloneable is what lets clone() call Object.clone(); without it super.clone()
     * would throw CloneNotSupportedException.
     */
    public static class ListBean implements Serializable,Cloneable {

        private String analysis;
        private String attAnswer;
        private int chapterID;
        private String content;
        /**
         * An int that defaults to 0 when absent; this class never increments it.
         */
        private int errorNum;
        /**
         * indexOfPage and pageIndex are separate ints with no link between them here; both default
         * to 0.
         */
        private int indexOfPage;
        private String lastTime;
        private int pageIndex;
        private int pointID;
        private int quesViewType;
        private int questionCollectionID;
        private int questionID;
        private int questionUserErrorID;
        private int relOrder;
        private String remark;
        private String rightAnswer;
        /**
         * score and splitScore are text, so any sum or comparison needs parsing by the reader.
         */
        private String score;
        private String showSerialNum;
        private String splitScore;
        private String userAnswer;
        private String viewTypeName;
        /**
         * Uses the option type from NewExamQuestionBean, so this list can hold the same option
         * objects as a paper question; a clone shares this list with its source.
         */
        private List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> options;
        private List<PointsBean> points;
        /**
         * parent and parentID are set independently; changing one does not update the other.
         */
        private NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parent;
        private int parentID;
        /**
         * Defaults to false. isChoose()/setChoose() name a JavaBeans property "choose", and the
         * flag is left out of equals and hashCode, so toggling it never changes an entry's
         * identity.
         */
        private boolean isChoose;
        /**
         * An int, not a boolean; no value of it is interpreted in this class.
         */
        private int isFav;

        public NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean getParent() {
            return parent;
        }

        public void setParent(NewExamQuestionBean.PaperShowBean.QuestionsBean.ParentBean parent) {
            this.parent = parent;
        }

        public int getParentID() {
            return parentID;
        }

        public void setParentID(int parentID) {
            this.parentID = parentID;
        }

        public int getIsFav() {
            return isFav;
        }

        public void setIsFav(int isFav) {
            this.isFav = isFav;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getAttAnswer() {
            return attAnswer;
        }

        public int getChapterID() {
            return chapterID;
        }

        public String getContent() {
            return content;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public int getIndexOfPage() {
            return indexOfPage;
        }

        public String getLastTime() {
            return lastTime;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPointID() {
            return pointID;
        }

        public int getQuesViewType() {
            return quesViewType;
        }

        public int getQuestionCollectionID() {
            return questionCollectionID;
        }

        public int getQuestionID() {
            return questionID;
        }

        public int getQuestionUserErrorID() {
            return questionUserErrorID;
        }

        public int getRelOrder() {
            return relOrder;
        }

        public String getRemark() {
            return remark;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public String getScore() {
            return score;
        }

        public String getShowSerialNum() {
            return showSerialNum;
        }

        public String getSplitScore() {
            return splitScore;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public String getViewTypeName() {
            return viewTypeName;
        }

        public List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> getOptions() {
            return options;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAttAnswer(String attAnswer) {
            this.attAnswer = attAnswer;
        }


        /**
         * Returns Object.clone()'s shallow copy. Primitives are copied, while options, points,
         * parent and every String are shared with the original, so editing an option through the
         * clone changes it in the original too. Callers must cast the Object result back to
         * ListBean and handle the checked exception, which super.clone() will not throw here
         * because the class is Cloneable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        
        public void setChapterID(int chapterID) {
            this.chapterID = chapterID;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setErrorNum(int errorNum) {
            this.errorNum = errorNum;
        }

        public void setIndexOfPage(int indexOfPage) {
            this.indexOfPage = indexOfPage;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPointID(int pointID) {
            this.pointID = pointID;
        }

        public void setQuesViewType(int quesViewType) {
            this.quesViewType = quesViewType;
        }

        public void setQuestionCollectionID(int questionCollectionID) {
            this.questionCollectionID = questionCollectionID;
        }

        public void setQuestionID(int questionID) {
            this.questionID = questionID;
        }

        public void setQuestionUserErrorID(int questionUserErrorID) {
            this.questionUserErrorID = questionUserErrorID;
        }

        public void setRelOrder(int relOrder) {
            this.relOrder = relOrder;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowSerialNum(String showSerialNum) {
            this.showSerialNum = showSerialNum;
        }

        public void setSplitScore(String splitScore) {
            this.splitScore = splitScore;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public void setViewTypeName(String viewTypeName) {
            this.viewTypeName = viewTypeName;
        }

        public void setOptions(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> options) {
            this.options = options;
        }

        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }
        
        /**
         * Public field with no accessor, read and written directly, and left out of equals and
         * hashCode like every field except questionID.
         */
        public String videoAddr;
        
        // 以题目ID区分是否为同一条数据
        @Override
        public int hashCode() {
            // Returns questionID itself, so two entries with questionID 42 hash alike whatever
            // their answers or flags, matching equals. Changing questionID after an entry is put
            // into a HashSet or HashMap leaves it under the old hash, so lookups miss it.
            return questionID;
        }

        /**
         * Kept consistent with hashCode: both depend only on questionID.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a
            // NullPointerException; a subclass of ListBean with the same questionID also compares
            // equal.
            if (!(obj instanceof ListBean)
                    ) {
                return false;
            }

            // Only questionID is compared. Two beans that both have questionID 42, one with
            // userAnswer "A" and one with "B", are equal, so list.contains or list.remove with
            // either one matches the other.
            return questionID == ((ListBean) obj).getQuestionID();
        }

        /**
         * One knowledge point attached to a question; it has no equals or hashCode of its own, so
         * two points compare by reference.
         */
        public static class PointsBean implements Serializable {

            /**
             * Public with no setter; read only by showPointVideo.
             */
            public int videoStatus;


            /**
             * True only when videoStatus is exactly 1. A value of 2, -1 or the default 0 when
             * never set all give false.
             */
            public boolean showPointVideo(){
                return videoStatus == 1;
            }

            private int chapterID;
            private int pointID;
            private int pointLevel;
            private String pointName;
            private int pointSequence;

            public int getChapterID() {
                return chapterID;
            }

            public int getPointID() {
                return pointID;
            }

            public int getPointLevel() {
                return pointLevel;
            }

            public String getPointName() {
                return pointName;
            }

            public int getPointSequence() {
                return pointSequence;
            }

            public void setChapterID(int chapterID) {
                this.chapterID = chapterID;
            }

            public void setPointID(int pointID) {
                this.pointID = pointID;
            }

            public void setPointLevel(int pointLevel) {
                this.pointLevel = pointLevel;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public void setPointSequence(int pointSequence) {
                this.pointSequence = pointSequence;
            }
        }
    }
}
