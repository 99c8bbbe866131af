/*
 * Parses an encoded point list for a course into PointChapter objects, each with its PointVideo
 * entries, and stores them through PointDao. A successful non-empty response replaces the stored
 * points for the cwID: all are deleted first, then each chapter is saved before its points. When
 * the server reports an error or the chapter list is empty, it sets a message on the DataResult
 * and returns null.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import android.text.TextUtils;

import app.crypto.RequestCodec;
import app.request.builder.DataResult;
import app.net.request.ResultParser;
import app.core.util.StringUtils;
import app.study.dao.PointDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses raw types, so the returned ArrayList holds PointChapter objects with no compile-time type
 * check.
 */
public class VideoPointParser extends ResultParser {
    /**
     * Returns null for empty json, a code other than 1, an empty chapter list, or an exception
     * raised before the list exists. An exception after the list is created returns the chapters
     * parsed so far.
     */
    public ArrayList parseObject(String json, DataResult result) {
        ArrayList pointChapterList = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject totalJO = new JSONObject(json);
                int code = totalJO.optInt("code");
                if (code == 1) {
                    String ret = totalJO.optString("ret");
                    // The payload in ret is decoded by RequestCodec before it is read as JSON.
                    String decode = RequestCodec.decodeParam(ret);
                    JSONObject retJO = new JSONObject(decode);
                    JSONArray chapterJA = retJO.optJSONArray("chapterlist");
                    String updateTime = retJO.optString("updateTime");
                    // cwID is taken from the request parameter map, not from the response.
                    String cwID = result.getBaseType().getMap().get("cwID");
                    // A missing chapterlist throws here, and the method returns null without
                    // setting a message.
                    int chapterCount = chapterJA.length();
                    if (chapterCount > 0) {
                        // Every stored point for the cwID is deleted before any new one is saved,
                        // so if parsing fails partway the store holds only what was saved before
                        // the failure.
                        PointDao.deleteAllPoints(cwID);
                        pointChapterList = new ArrayList();

                        for (int i = 0; i < chapterCount; i++) {
                            PointChapter pointChapter = new PointChapter();
                            JSONObject chapterJO = chapterJA.optJSONObject(i);
                            pointChapter.setChapterid(chapterJO.optString("chapterid"));
                            pointChapter.setChaptertname(chapterJO.optString("chaptertname"));
                            pointChapter.setOrder(chapterJO.optInt("order"));
                            pointChapter.setCwID(cwID);

                            // The chapter is saved before its points are read, so it stays stored
                            // even if a later point fails.
                            PointDao.saveChapter(pointChapter, cwID);

                            JSONArray pointsJA = chapterJO.optJSONArray("videoPointList");
                            // Unlike the chapter list, a missing videoPointList counts as zero
                            // points, and the chapter then gets no PointVideo list.
                            int videoCount = pointsJA == null ? 0 : pointsJA.length();
                            if (videoCount > 0) {
                                List<PointVideo> videoList = new ArrayList<>();

                                for (int j = 0; j < videoCount; j++) {
                                    PointVideo pointVideo = new PointVideo();
                                    JSONObject videoJO = pointsJA.optJSONObject(j);
                                    pointVideo.setCwID(cwID);
                                    pointVideo.setPointName(videoJO.optString("pointName"));
                                    pointVideo.setVideoID(StringUtils.nullToEmpty(videoJO.optString("videoID")));
                                    // The chapter ID comes from the parent chapter, not from the
                                    // point JSON.
                                    pointVideo.setChapterID(pointChapter.getChapterid());
                                    pointVideo.setPointID(videoJO.optString("pointID"));
                                    pointVideo.setPointTime(videoJO.optString("pointTime"));
                                    pointVideo.setPointTimeEnd(videoJO.optString("pointTimeEnd"));
                                    pointVideo.setInnerCwareID(videoJO.optString("innerCwareID"));
                                    pointVideo.setSmallListID(videoJO.optString("smallListID"));
                                    videoList.add(pointVideo);
                                    PointDao.savePoint(pointVideo);
                                }
                                pointChapter.setPointVideos(videoList);
                            }
                            pointChapterList.add(pointChapter);

                        }

                    } else {
                        // Fixed message in Chinese saying the course has no point data yet; the
                        // method then returns null.
                        result.setMessage("课程下还没有知识点数据");
                    }

                } else {
                    // The server's msg text is passed on as the result message.
                    result.setMessage(totalJO.optString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointChapterList;
    }

    @Override
    public ArrayList parser(DataResult result, String json) {
        return parseObject(json, result);
    }
}
