/*
 * Serializable holder for one paper, with its int id and name, plus the list of PlayerSHIXUNExam
 * entries that belong to it.
 */
package com.obdera.accmobile.pad.course.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 实训考试
 *
 */
public class PlayerSHIXUN implements Serializable {
    private int paperID;
    private String paperName;
    /**
     * The list stays null until set and is returned by reference, so a caller adding to it changes
     * this object; PlayerSHIXUNExam must stay Serializable for this class to serialize.
     */
    private ArrayList<PlayerSHIXUNExam> playerSHIXUNExams;

    public int getPaperID() {
        return paperID;
    }

    public String getPaperName() {
        return paperName;
    }

    public ArrayList<PlayerSHIXUNExam> getPlayerSHIXUNExams() {
        return playerSHIXUNExams;
    }

    public void setPaperID(int paperID) {
        this.paperID = paperID;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPlayerSHIXUNExams(ArrayList<PlayerSHIXUNExam> playerSHIXUNExams) {
        this.playerSHIXUNExams = playerSHIXUNExams;
    }
}
