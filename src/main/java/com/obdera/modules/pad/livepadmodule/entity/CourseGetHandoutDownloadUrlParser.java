/*
 * Parses raw response JSON into a list holding at most one download link.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import app.request.builder.DataResult;
import app.net.request.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pad 下载讲义链接
 */
public class CourseGetHandoutDownloadUrlParser extends ResultParser {
    @Override
    public List parser(DataResult dataResult, String origin) {
        List downUrlList = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(origin);
            String code = jsonObject.optString("code");
            // The code is compared as text; the literal goes first, so a missing code, returned by
            // optString as an empty string, just fails the test.
            if ("1".equals(code)) {
                // A missing field is returned by optString as an empty string, so the list can
                // hold one empty element.
                downUrlList.add(jsonObject.optString("jiangIiFile"));
            }
        } catch (JSONException e) {
            // Malformed JSON prints the stack trace and returns the empty list.
            e.printStackTrace();
        }
        return downUrlList;
    }
}
