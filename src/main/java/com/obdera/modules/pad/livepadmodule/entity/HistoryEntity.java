package com.obdera.modules.pad.livepadmodule.entity;

/**
 * One watched interval of a replay: wall-clock bounds in seconds, playback bounds in seconds,
 * the speed, definition and length of the video (BaseReplayPlayer.saveHistory fills it,
 * StudyActionDao.saveStudyAction stores it).
 */
public class HistoryEntity {
    public long startSysTime;
    public long endSysTime;
    public int startTime;
    public int endTime;
    public float speed;
    public float difinition;
    public int videoLenth;
}
