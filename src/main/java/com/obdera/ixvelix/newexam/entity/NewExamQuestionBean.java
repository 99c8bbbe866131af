/*
 * Models a loaded exam: a top-level status, identifiers, exam name, total score and timing
 * settings wrap a paper, which holds a list of questions. Each question carries its text, answers,
 * options, knowledge points, notes and an optional shared parent stem. Every nested class is a
 * static Serializable holder, so the whole tree can go through Java serialization provided the
 * referenced LikeBean and NoteItem types are serializable too. Logic lives only in isTheCountdown,
 * showPointVideo and the shallow clone of an option; everything else stores and returns values.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.smartclass.entity.LikeBean;
import com.obdera.baselib.smartclass.entity.NoteItem;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the default one is computed from the class shape and changes
 * whenever fields change, which breaks reading copies saved before.
 */
public class NewExamQuestionBean implements Serializable {

    /**
     * An int here, so an absent code reads 0, whereas InvolvedTestBean and MoreCommentData keep
     * their code as a String.
     */
    private int code;
    private String msg;
    private String seqKey;
    /**
     * bizCode also exists on PaperShowBean; the two fields are separate, and neither setter
     * updates the other.
     */
    private String bizCode;
    private PaperShowBean paperShow;
    /**
     * courseID and userID are repeated on the paper, and courseID on each question as well; each
     * copy is set independently.
     */
    private String courseID;
    private String chapterID;
    private String userID;
    private String examName;
    /**
     * Kept as text, so callers must parse it before any arithmetic; a null or non-numeric value is
     * theirs to handle.
     */
    private String totalScore;
    /**
     * Has a setter but no getter, so its value is read only through isTheCountdown.
     */
    private int timerMode;
    /**
     * An int field, so an unset limit reads 0.
     */
    private int contestTimeLimit;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSeqKey() {
        return seqKey;
    }

    public String getBizCode() {
        return bizCode;
    }

    public PaperShowBean getPaperShow() {
        return paperShow;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public String getUserID() {
        return userID;
    }

    public String getExamName() {
        return examName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public int getContestTimeLimit() {
        return contestTimeLimit;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSeqKey(String seqKey) {
        this.seqKey = seqKey;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setPaperShow(PaperShowBean paperShow) {
        this.paperShow = paperShow;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContestTimeLimit(int contestTimeLimit) {
        this.contestTimeLimit = contestTimeLimit;
    }

    /**
     * True only when timerMode equals 2. After setTimerMode(2) it returns true, while 1, or the
     * default 0 when the field was never set, returns false.
     */
    public boolean isTheCountdown() {
        return timerMode == 2;
    }

    public void setTimerMode(int timerMode) {
        this.timerMode = timerMode;
    }

    /**
     * Groups the paper's questions with its identifiers and timing text; every field is a String
     * or a list, so all of them start null.
     */
    public static class PaperShowBean implements Serializable {
        /**
         * Null until set. Question order is the list order, and each question's serialNum is a
         * separate field that is not derived from its index.
         */
        private List<QuestionsBean> questions;
        private String paperViewID; //试卷ID
        private String paperName;  //试卷名称
        /**
         * paperTime and spendTime are strings, not numbers; any comparison or sum needs parsing
         * first.
         */
        private String paperTime;  //考试时间
        private String spendTime;  //做题时间
        private String saveBizID;  //保存试卷id
        private String bizID;   //业务id
        private String bizCode;
        private String courseID; //课ID
        private String userID; //用户id

        public String getPaperViewID() {
            return paperViewID;
        }

        public void setPaperViewID(String paperViewID) {
            this.paperViewID = paperViewID;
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

        public String getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public String getSaveBizID() {
            return saveBizID;
        }

        public void setSaveBizID(String saveBizID) {
            this.saveBizID = saveBizID;
        }

        public String getBizID() {
            return bizID;
        }

        public void setBizID(String bizID) {
            this.bizID = bizID;
        }

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        /**
         * Returns the stored list itself, not a copy, and it is null until setQuestions runs.
         */
        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One question in the paper, including the user's answer, correctness, scoring text,
         * options, points, notes and page-context flags.
         */
        public static class QuestionsBean implements Serializable {

            /**
             * Public as well as exposed through getSerialNum and setSerialNum, so code may write
             * it directly and bypass the setter; it defaults to 0.
             */
            public int serialNum;
            private String content;
            /**
             * rightAnswer and userAnswer are both text and are stored as given. Nothing here
             * compares them, and isRight is a separate field that is not derived from them.
             */
            private String rightAnswer;
            private String userAnswer;
            private String analysis;
            /**
             * isFav and isRight are strings rather than booleans, so their meaning rests on the
             * text values callers put in.
             */
            private String isFav;
            private String questionID;
            private String isRight;
            private String quesTime;
            private String quesViewType;
            /**
             * score, splitScore and splitScoreType are text, so any use as numbers requires
             * parsing.
             */
            private String score;
            private String splitScore;
            private String splitScoreType;
            /**
             * Null until setOptions runs, which stores the caller's list without copying; cloning
             * single options with OptionsBean.clone does not copy this list.
             */
            private List<OptionsBean> options;
            private String videoAddr;   //视频路径
            /**
             * The only int type code on a question; it reads 0 when unset, while quesViewType
             * beside it is text.
             */
            private int quesTypeID;
            private String remark;

            /**
             * NoteItem and the two LikeBean nested types are declared in another package and must
             * be Serializable for a question to serialize.
             */
            private List<NoteItem> noteBeans;
            private String viewTypeName;

            private String createTime;//资源创建时间
            private String courseID;
            private String chapterID;
            private String paperViewID;
            /**
             * Stored as text, so callers parse it before timing anything; it is null when unset.
             */
            private String limitMinute;        //每题限做时间

            private String firstTrueRate;

            /**
             * A single text field kept apart from the points list; setting one does not change the
             * other.
             */
            private String pointName;

            private String attAnswer;

            /**
             * Null until setPoints runs, and getPoints returns this same list.
             */
            private List<PointBean> points;

            private LikeBean.BusinessBean businessBean;

            private LikeBean.VideoBean videoBean;

            /**
             * These three page-context booleans default to false. Their setters drop the is prefix
             * while their getters keep it, so a bean-style property derived from them is named
             * smartNotePage and so on, rather than after the field.
             */
            private boolean isSmartNotePage;

            private boolean isSmartCollectionPageList;
            private boolean isSmartCollectionPage;

            /**
             * parentContent and parentID hold shared-stem data independently of the parent object;
             * none of the three setters updates the others, so callers must set whichever fields
             * they later read.
             */
            private String parentContent;//共用题干信息
            private String parentID;//共用题干ID
            private ParentBean parent;

            /**
             * An int, so a question without an error record reads 0; NewErrorExamBean carries such
             * IDs as a list of Integers.
             */
            private int questionUserErrorID;//错题题干id

            public String getAnalysis() {
                return analysis;
            }

            public String getAttAnswer() {
                return attAnswer;
            }

            public String getChapterID() {
                return chapterID;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCourseID() {
                return courseID;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFirstTrueRate() {
                return firstTrueRate;
            }

            public String getIsFav() {
                return isFav;
            }


            public String getIsRight() {
                return isRight;
            }


            public String getLimitMinute() {
                return limitMinute;
            }

            public List<NoteItem> getNoteBeans() {
                return noteBeans;
            }

            public void setNoteBeans(List<NoteItem> noteBeans) {
                this.noteBeans = noteBeans;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public String getPaperViewID() {
                return paperViewID;
            }


            public String getPointName() {
                return pointName;
            }

            public List<PointBean> getPoints() {
                return points;
            }

            public String getQuesTime() {
                return quesTime;
            }

            public int getQuesTypeID() {
                return quesTypeID;
            }

            public String getQuesViewType() {
                return quesViewType;
            }

            public String getQuestionID() {
                return questionID;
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

            public String getScore() {
                return score;
            }

            public String getSplitScore() {
                return splitScore;
            }

            public String getSplitScoreType() {
                return splitScoreType;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getVideoAddr() {
                return videoAddr;
            }

            public void setVideoAddr(String videoAddr) {
                this.videoAddr = videoAddr;
            }

            public String getViewTypeName() {
                return viewTypeName;
            }

            public void setViewTypeName(String viewTypeName) {
                this.viewTypeName = viewTypeName;
            }


            /**
             * Returns the same public field, so a direct write to serialNum shows up here.
             */
            public int getSerialNum() {
                return serialNum;
            }


            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCourseID(String courseID) {
                this.courseID = courseID;
            }

            public void setChapterID(String chapterID) {
                this.chapterID = chapterID;
            }

            public void setPaperViewID(String paperViewID) {
                this.paperViewID = paperViewID;
            }

            public void setLimitMinute(String limitMinute) {
                this.limitMinute = limitMinute;
            }

            public void setFirstTrueRate(String firstTrueRate) {
                this.firstTrueRate = firstTrueRate;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }

            public void setAttAnswer(String attAnswer) {
                this.attAnswer = attAnswer;
            }

            public void setPoints(List<PointBean> points) {
                this.points = points;
            }

            public LikeBean.BusinessBean getBusinessBean() {
                return businessBean;
            }

            public void setBusinessBean(LikeBean.BusinessBean businessBean) {
                this.businessBean = businessBean;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
            }

            public LikeBean.VideoBean getVideoBean() {
                return videoBean;
            }

            public void setVideoBean(LikeBean.VideoBean videoBean) {
                this.videoBean = videoBean;
            }

            public boolean isSmartNotePage() {
                return isSmartNotePage;
            }

            public void setSmartNotePage(boolean smartNotePage) {
                isSmartNotePage = smartNotePage;
            }

            public boolean isSmartCollectionPageList() {
                return isSmartCollectionPageList;
            }

            public void setSmartCollectionPageList(boolean smartCollectionPageList) {
                isSmartCollectionPageList = smartCollectionPageList;
            }

            public boolean isSmartCollectionPage() {
                return isSmartCollectionPage;
            }

            public void setSmartCollectionPage(boolean smartCollectionPage) {
                isSmartCollectionPage = smartCollectionPage;
            }

            public String getParentContent() {
                return parentContent;
            }

            public void setParentContent(String parentContent) {
                this.parentContent = parentContent;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }

            public void setQuestionUserErrorID(int questionUserErrorID) {
                this.questionUserErrorID = questionUserErrorID;
            }

            public int getQuestionUserErrorID() {
                return questionUserErrorID;
            }

            public void setSerialNum(int serialNum) {
                this.serialNum = serialNum;
            }


            public void setQuesTypeID(int quesTypeID) {
                this.quesTypeID = quesTypeID;
            }

            public void setQuesViewType(String quesViewType) {
                this.quesViewType = quesViewType;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setIsFav(String isFav) {
                this.isFav = isFav;
            }

            public void setIsRight(String isRight) {
                this.isRight = isRight;
            }

            public void setQuesTime(String quesTime) {
                this.quesTime = quesTime;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSplitScore(String splitScore) {
                this.splitScore = splitScore;
            }

            public void setSplitScoreType(String splitScoreType) {
                this.splitScoreType = splitScoreType;
            }

            /**
             * Null until setParent runs, so chained calls such as getParent().getContent() need a
             * null check first.
             */
            public ParentBean getParent() {
                return parent;
            }

            public void setParent(ParentBean parent) {
                this.parent = parent;
            }

            /**
             * A knowledge point on a question: its ID and name as text, plus an int video status
             * that is read only through showPointVideo.
             */
            public static class PointBean implements Serializable {
                private String pointID;
                private String pointName;
                /**
                 * Has a setter but no getter; its value leaves the class only as the
                 * showPointVideo result.
                 */
                private int videoStatus;

                public String getPointID() {
                    return pointID;
                }

                public String getPointName() {
                    return pointName;
                }

                public void setVideoStatus(int videoStatus) {
                    this.videoStatus = videoStatus;
                }

                /**
                 * True only for status 1. setVideoStatus(1) yields true, while 0 (the default when
                 * unset), 2 or any other value yields false.
                 */
                public boolean showPointVideo() {
                    return videoStatus == 1;
                }

                public void setPointID(String pointID) {
                    this.pointID = pointID;
                }

                public void setPointName(String pointName) {
                    this.pointName = pointName;
                }
            }

            /**
             * An answer option on a question; it implements Cloneable so that clone can copy it.
             */
            public static class OptionsBean implements Serializable, Cloneable {

                private String remark;
                private String quesOption;
                private String quesValue;
                /**
                 * Held as text, and comparing sequences as strings puts "10" before "2", so
                 * numeric order needs parsing.
                 */
                private String sequence;

                /**
                 * Relies on Object.clone for a field-by-field shallow copy. All four fields are
                 * immutable Strings, so the copy and the original share values, but setting a
                 * field on one leaves the other unchanged.
                 */
                @Override
                public Object clone() throws CloneNotSupportedException {
                    // Cannot actually throw here because the class implements Cloneable, yet the
                    // declared exception still forces callers to catch it, and the Object result
                    // must be cast back to OptionsBean.
                    return super.clone();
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

                public String getSequence() {
                    return sequence;
                }

                public void setSequence(String sequence) {
                    this.sequence = sequence;
                }

                public String getQuesOption() {
                    return quesOption;
                }

                public void setQuesOption(String quesOption) {
                    this.quesOption = quesOption;
                }
            }

            /**
             * 共用题干和子题
             */
            public static class ParentBean implements Serializable {
                /**
                 * Mirrors a question's content, view type, question ID and view type name, all as
                 * text that starts null.
                 */
                private String content;
                private String quesViewType;
                /**
                 * This is its own questionID, separate from the child question's questionID;
                 * neither is set from the other.
                 */
                private String questionID;
                private String viewTypeName;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getQuesViewType() {
                    return quesViewType;
                }

                public void setQuesViewType(String quesViewType) {
                    this.quesViewType = quesViewType;
                }

                public String getQuestionID() {
                    return questionID;
                }

                public void setQuestionID(String questionID) {
                    this.questionID = questionID;
                }

                public String getViewTypeName() {
                    return viewTypeName;
                }

                public void setViewTypeName(String viewTypeName) {
                    this.viewTypeName = viewTypeName;
                }
            }


        }
    }
}
