/*
 * Turns an encoded course chapter-list response into a list of VideoPart objects, each holding its
 * Video entries, and writes them to local storage as it goes. The store is chosen by a purchase
 * flag read from MmkvStore: VideoDao when the flag is set, otherwise FreeContentDao with "0". For
 * one cwID the store calls run in a fixed order. Flags are reset first, then each video and then
 * its chapter is saved, and finally expired videos and chapters are deleted. parser is the
 * ResultParser entry point and takes cwID from the request's parameter map.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import android.text.TextUtils;

import app.crypto.RequestCodec;
import app.request.builder.DataResult;
import app.net.request.ResultParser;
import framework.util.TimeFormatUtils;
import h.f.b0.f.log.Logger;
import app.study.dao.FreeContentDao;
import app.study.dao.VideoDao;
import app.cache.store.MmkvStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only VideoPart objects are put into the list, so S must be VideoPart or a supertype of it for
 * the elements to be usable.
 */
public class VideoListParser<S> extends ResultParser<S> {

    private static final String TAG = "VideoListParser";

    /**
     * Returns null for empty json, a code other than 1, or an empty chapter list; otherwise it
     * returns one VideoPart per chapter. Any exception is caught and printed, and the list as it
     * stands at that point is returned. A failure midway therefore yields the chapters parsed so
     * far and skips the expired-record deletion.
     */
    public ArrayList<S> parseObject(String json, String cwID) {
        Logger.info(TAG, "cwID: " + cwID + " json: " + json);

        // Read once per parse; this one value chooses the store and the demotype for every video
        // and chapter in the response.
        boolean isBuy = MmkvStore.getInstance().getBoolean2("livePlusIsBuy");

        ArrayList<S> partList = null;

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject totalJO = new JSONObject(json);
                int code = totalJO.optInt("code");
                if (code == 1) {
                    // The payload is encoded inside ret and must go through
                    // RequestCodec.decodeParam before it can be parsed as JSON.
                    String ret = totalJO.optString("ret");

                    String decode = RequestCodec.decodeParam(ret);
                    JSONObject retJO = new JSONObject(decode);

                    JSONArray chapterlistJA = retJO.optJSONArray("chapterlist");
                    String updateTime = retJO.optString("updateTime");
                    // A missing chapterlist makes this length call throw, which ends the parse
                    // with a null result.
                    int chapterCount = chapterlistJA.length();
                    if (chapterCount > 0) {
                        // The reset calls come before any save, and the matching deleteExpired
                        // calls run only after every chapter has been saved, so the saves must
                        // stay between them.
                        if (isBuy) {
                            VideoDao.resetVideoUpdateFlag(cwID);
                            VideoDao.resetChapterUpdateFlag(cwID);
                        } else {
                            FreeContentDao.resetVideoFreeFlag(cwID, "0");
                            FreeContentDao.resetChapterFreeFlag(cwID, "0");
                        }

                        partList = new ArrayList<>();

                        for (int i = 0; i < chapterCount; i++) {
                            VideoPart part = new VideoPart();

                            JSONObject partJO = chapterlistJA.optJSONObject(i);
                            part.setPartID(partJO.optString("chapterid"));
                            part.setPartName(partJO.optString("chaptertname"));
                            part.setOrder(partJO.optString("order"));
                            part.setOutchapterID(partJO.optString("outchapterID"));
                            part.setCwID(cwID);

                            JSONArray videoListJA = partJO.optJSONArray("videoChapterList");
                            // A chapter without videoChapterList throws here. A chapter whose list
                            // is empty keeps a null video list and a null demotype, because both
                            // are set only inside the video loop.
                            int videoCount = videoListJA.length();
                            if (videoCount > 0) {
                                List<Video> videoList = new ArrayList<>();
                                for (int j = 0; j < videoCount; j++) {
                                    Video video = new Video();
                                    JSONObject videoJO = videoListJA.optJSONObject(j);
                                    // optString returns "" for a missing key, so a missing or
                                    // blank videoname such as "  " falls back to the title value.
                                    if (!videoJO.optString("videoname").trim().equals("")) {
                                        video.setVideoName(videoJO.optString("videoname"));
                                    } else {
                                        video.setVideoName(videoJO.optString("title"));
                                    }
                                    video.setPointname(videoJO.optString("pointname"));

                                    // demotype is "1" for bought content and "0" otherwise; the
                                    // chapter gets the same value, set again for each of its
                                    // videos.
                                    if (!isBuy) {
                                        video.setDemotype("0");
                                        part.setDemotype("0");
                                    } else {
                                        video.setDemotype("1");
                                        part.setDemotype("1");
                                    }


                                    video.setPointid(videoJO.optString("pointid"));
                                    video.setVideoOrder(videoJO.optString("videoOrder"));
                                    video.setZipVideoUrl(videoJO.optString("videozipurl"));
                                    video.setZipVideoHDUrl(videoJO.optString("videoHDzipurl"));
                                    video.setChapterID(videoJO.optString("chapterid"));
                                    video.setAudioUrl(videoJO.optString("audiourl"));
                                    video.setVideoUrl(videoJO.optString("videourl"));
                                    video.setModTime(videoJO.optString("modTime"));
                                    video.setTitle(videoJO.optString("title"));
                                    video.setZipAudioUrl(videoJO.optString("audiozipurl"));
                                    video.setVideoID(videoJO.optString("NodeID"));
                                    video.setVideoHDUrl(videoJO.optString("videoHDurl"));
                                    try {
                                        video.setBackType(videoJO.optString("BackType"));
                                        video.setLiveDownUrl(videoJO.optString("liveDownUrl"));
                                        video.setRoomNum(videoJO.optString("roomNum"));
                                        video.setvID(videoJO.optString("vID"));
                                        video.setPlatformCode(videoJO.optString("platformCode"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    video.setLength(TimeFormatUtils.parseLength(videoJO.optString("length")));
                                    video.setVideoType(videoJO.optString("videotype"));
                                    // Overwrites the chapterid read from the video JSON earlier,
                                    // so each video carries the ID of the chapter that contains
                                    // it.
                                    video.setChapterID(part.getPartID());
                                    video.setCwID(cwID);

                                    videoList.add(video);
                                    // Each video is saved as soon as it is built, before its
                                    // chapter is saved.
                                    if (isBuy) {
                                        VideoDao.saveVideo(video);
                                    } else {
                                        FreeContentDao.saveVideoFree(video, "0");
                                    }
                                }
                                part.setVideoList(videoList);
                            }

                            // The chapter is added to the result even when it has no videos, and
                            // it is saved with "0" after its videos.
                            partList.add((S) part);
                            if (isBuy) {
                                VideoDao.savePart(part, "0");
                            } else {
                                FreeContentDao.saveChapterFree(part, "0");
                            }
                        }

                        // Runs once, after all chapters for this cwID have been saved.
                        if (isBuy) {
                            VideoDao.deleteExpiredVideos(cwID);
                            VideoDao.deleteExpiredChapters(cwID);
                        } else {
                            FreeContentDao.deleteExpiredVideoFree(cwID, "0");
                            FreeContentDao.deleteExpiredChapterFree(cwID, "0");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return partList;

    }

    @Override
    public ArrayList<S> parser(DataResult<S> result, String json) {
        // cwID comes from the request parameters held by the result's base type; a missing key
        // passes null on as cwID.
        return parseObject(json, result.getBaseType().getMap().get("cwID"));
    }

}
