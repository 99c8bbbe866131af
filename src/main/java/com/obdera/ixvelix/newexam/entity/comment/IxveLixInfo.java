package com.obdera.ixvelix.newexam.entity.comment;

/**
 * 题库的共享信息：当前功能区所属的答疑版（boardID）。
 * TopOneFragment sets the board of the function tapped before navigating; JurisdictionNavigator
 * reads it when it opens the board's Q&A pages. One instance for the process.
 */
public class IxveLixInfo {

    private static final IxveLixInfo ixveLixInfo = new IxveLixInfo();

    private String boardID = "";

    public static IxveLixInfo getIxveLixInfo() {
        return ixveLixInfo;
    }

    public String getBoardID() {
        return boardID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }
}
