/*
 * Models a response with an int code and message plus course, chapter, point and user ids,
 * wrapping a PaperShowBean that holds paper data and a list of QuestionsBean, each with its own
 * list of OptionsBean. The three nested classes are static, and all four are Serializable mutable
 * beans whose methods only read or write one field. The outer class and PaperShowBean each keep
 * their own bizCode, paperName, paperTime and userID fields, so setting one level leaves the other
 * unchanged.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization of the outer bean reaches paperShow, its questions and their options, so each of
 * those classes implements Serializable as well, and the list implementations used must be
 * serializable too.
 */
public class PointClassifyIxveLixBean implements Serializable {

    private String bizCode;
    private String chapterID;
    private int code;
    private String courseID;
    private String msg;
    private String paperName;
    /**
     * Null until set; readers must check it before calling getQuestions on it.
     */
    private PaperShowBean paperShow;
    private String paperTime;
    /**
     * The point id is a String here but an int in QuestionsBean, so matching questions to this
     * point needs Integer.parseInt or String.valueOf on one side.
     */
    private String pointID;
    private String userID;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public PaperShowBean getPaperShow() {
        return paperShow;
    }

    public void setPaperShow(PaperShowBean paperShow) {
        this.paperShow = paperShow;
    }

    public String getPaperTime() {
        return paperTime;
    }

    public void setPaperTime(String paperTime) {
        this.paperTime = paperTime;
    }

    public String getPointID() {
        return pointID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public static class PaperShowBean implements Serializable {

        private String bizCode;
        private String paperName;
        private String paperTime;
        private String userID;
        /**
         * Stored by reference: getQuestions returns the same list given to setQuestions, so edits
         * through either are shared, and it is null until set.
         */
        private List<QuestionsBean> questions;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getPaperTime() {
            return paperTime;
        }

        public void setPaperTime(String paperTime) {
            this.paperTime = paperTime;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean implements Serializable {

            private String analysis;
            private String content;
            /**
             * An int, so a question with no parent value reads as 0 rather than null; code that
             * tests for a parent cannot tell an absent value from 0.
             */
            private int parentID;
            private int pointID;
            /**
             * A numeric view type kept next to the text viewTypeName; nothing here keeps the two
             * in agreement.
             */
            private int quesViewType;
            private int questionID;
            private String remark;
            /**
             * rightAnswer and userAnswer are both Strings, so comparing them needs equals; calling
             * equals on whichever may be null throws NullPointerException, while Objects.equals
             * handles both.
             */
            private String rightAnswer;
            /**
             * score and splitScore are Strings; Float.parseFloat throws NullPointerException on
             * null and NumberFormatException on non-numeric text, so check before summing scores.
             */
            private String score;
            private String splitScore;
            private String userAnswer;
            private String viewTypeName;
            /**
             * Null until set and stored by reference, like the questions list above.
             */
            private List<OptionsBean> options;

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getParentID() {
                return parentID;
            }

            public void setParentID(int parentID) {
                this.parentID = parentID;
            }

            public int getPointID() {
                return pointID;
            }

            public void setPointID(int pointID) {
                this.pointID = pointID;
            }

            public int getQuesViewType() {
                return quesViewType;
            }

            public void setQuesViewType(int quesViewType) {
                this.quesViewType = quesViewType;
            }

            public int getQuestionID() {
                return questionID;
            }

            public void setQuestionID(int questionID) {
                this.questionID = questionID;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSplitScore() {
                return splitScore;
            }

            public void setSplitScore(String splitScore) {
                this.splitScore = splitScore;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getViewTypeName() {
                return viewTypeName;
            }

            public void setViewTypeName(String viewTypeName) {
                this.viewTypeName = viewTypeName;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * Static and Serializable like its enclosing classes, so an option can be built alone
             * and serialized with its question.
             */
            public static class OptionsBean implements Serializable {
                /**
                 * quesOption : A
                 * quesValue : A选项内容
                 * remark :
                 * sequence : 1
                 */

                private String quesOption;
                private String quesValue;
                private String remark;
                /**
                 * An int, so an option without a sequence value reads as 0; sorting options by it
                 * puts such entries first when other sequences are positive, e.g. 0 before 1 and
                 * 2.
                 */
                private int sequence;

                public String getQuesOption() {
                    return quesOption;
                }

                public void setQuesOption(String quesOption) {
                    this.quesOption = quesOption;
                }

                public String getQuesValue() {
                    return quesValue;
                }

                public void setQuesValue(String quesValue) {
                    this.quesValue = quesValue;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }
            }
        }
    }
}
