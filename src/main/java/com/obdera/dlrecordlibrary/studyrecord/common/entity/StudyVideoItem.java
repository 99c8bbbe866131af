package com.obdera.dlrecordlibrary.studyrecord.common.entity;

import java.util.List;

/**
 * The videos of one batch, each with its played segments.
 */
public class StudyVideoItem {

    private List<VideoStrItem> videoStr;

    public List<VideoStrItem> getVideoStr() {
        return videoStr;
    }

    public void setVideoStr(List<VideoStrItem> videoStr) {
        this.videoStr = videoStr;
    }
}
