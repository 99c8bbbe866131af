/*
 * Maps String keys to QuesStat entries, each with public fields truerate (float), userAnswer
 * (String) and totalnum (int); the map starts null and is returned as stored.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.Map;
import java.io.Serializable;

public class QuesStatBean implements Serializable {
    private Map<String, QuesStat> result;

    public Map<String, QuesStat> getResult() {
        return result;
    }

    public void setResult(Map<String, QuesStat> result) {
        this.result = result;
    }

    public static class QuesStat implements Serializable {
        public float truerate;
        public String userAnswer;
        public int totalnum;

    }
}
