/*
 * Turns a JSON reply into a list of PlayerSHIXUNExam items when its code is "1", and returns null
 * otherwise.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import app.request.builder.DataResult;
import app.net.request.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHIXUNMenuParser extends ResultParser {
    @Override
    public List parser(DataResult dataResult, String string) {
        // Stays null unless code equals "1", so callers get null both for other codes and for a
        // reply that fails before that check, such as one with no code key.
        List<PlayerSHIXUNExam> playerSHIXUNExamMenuList = null;
        try {
            JSONObject json = new JSONObject(string);
            String code = json.getString("code");
            if ("1".equals(code)) {
                JSONArray menuJsonArray = json.optJSONArray("questionList");
                // Created even when questionList is absent or empty, so code "1" always yields a
                // non-null list, possibly empty.
                playerSHIXUNExamMenuList = new ArrayList<>();
                if (menuJsonArray != null && menuJsonArray.length() > 0) {
                    for (int i = 0; i < menuJsonArray.length(); i++) {
                        PlayerSHIXUNExam playerSHIXUNExam = new PlayerSHIXUNExam();
                        // A non-object element raises ClassCastException, which the JSONException
                        // handler below does not catch.
                        JSONObject object = (JSONObject) menuJsonArray.get(i);
                        playerSHIXUNExam.setExPaperID(object.optString("exPaperID"));
                        playerSHIXUNExam.setContent(object.optString("content"));
                        playerSHIXUNExam.setExModuleID(object.optString("exModuleID"));
                        playerSHIXUNExam.setExQuestionID(object.optString("exQuestionID"));
                        playerSHIXUNExam.setQuestionID(object.optInt("questionID"));
                        // Appends a question mark to the url, so "a/b" becomes "a/b?".
                        playerSHIXUNExam.setUrl(object.optString("url") + "?");
                        playerSHIXUNExamMenuList.add(playerSHIXUNExam);

                    }
                }
            }
        } catch (JSONException e) {
            System.out.print("e--->" + e.toString()) ;
            e.printStackTrace();
        }

        return playerSHIXUNExamMenuList;
    }
}
