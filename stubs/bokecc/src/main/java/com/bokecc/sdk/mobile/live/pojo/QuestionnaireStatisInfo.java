/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): a pojo the app's
 * listeners receive; the app reads none of its members.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class QuestionnaireStatisInfo {
    private String id;
    private String content;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    /** One option's statistics: how many chose it, and whether it is a correct one (1). */
    public static class Option {
        private String id;
        private int index;
        private String content;
        private int selectedCount;
        private int correct;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public int getSelectedCount() { return selectedCount; }
        public int getCorrect() { return correct; }
        public void setCorrect(int correct) { this.correct = correct; }
    }
}
