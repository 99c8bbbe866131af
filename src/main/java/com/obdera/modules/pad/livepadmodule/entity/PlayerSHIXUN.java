/*
 * Serializable group of PlayerSHIXUNExam items under one paper, named by paperName and numbered by
 * paperID. Serializing it also serializes the list and every item in it, which is why the item
 * class is Serializable too.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerSHIXUN implements Serializable {
    private String paperName;
    private int paperID;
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
