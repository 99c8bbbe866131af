package com.obdera.ixvelix.newexam.entity;

import java.util.List;
import java.io.Serializable;

public class QuesStatBean implements Serializable {
    private List<QuesStat> result;

    public List<QuesStat> getResult() {
        return result;
    }

    public void setResult(List<QuesStat> result) {
        this.result = result;
    }

    public static class QuesStat implements Serializable {
        public float truerate;
        public String userAnswer;
        public int totalnum;

    }
}
