/*
 * Parses a JSON reply into PlayerSHIXUN chapters, each carrying its PlayerSHIXUNExam questions,
 * when code is "1". Each chapter takes paperID and paperName; each question gets the same fields
 * as in SHIXUNMenuParser plus operationID and type. Other codes, or a reply with no code key, give
 * null.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import app.request.builder.DataResult;
import app.net.request.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHIXUNParser extends ResultParser {

    @Override
    public List parser(DataResult dataResult, String json) {
        List<PlayerSHIXUN> playerSHIXUNs = null;
        try {
            JSONObject shixun = new JSONObject(json);
            String code = shixun.getString("code");
            if ("1".equals(code)) {
                playerSHIXUNs = new ArrayList<>();
                JSONArray paperList = shixun.optJSONArray("chapterList");
                // A missing or empty chapterList returns the empty list at once, so code "1" never
                // yields null.
                if (paperList == null || paperList.length() == 0) {
                    return playerSHIXUNs;
                }
                for (int i = 0; i < paperList.length(); i++) {
                    PlayerSHIXUN playerSHIXUN = new PlayerSHIXUN();
                    // Throws JSONException when an element is not an object; the catch below then
                    // returns the chapters added before it, since the list already exists.
                    JSONObject pJson = paperList.getJSONObject(i);
                    playerSHIXUN.setPaperID(pJson.optInt("paperID"));
                    playerSHIXUN.setPaperName(pJson.optString("paperName"));
                    JSONArray menuJsonArray =  pJson.optJSONArray("trainQuestionList");
                    // A new list for each chapter, so the questions of one chapter never land in
                    // another.
                    ArrayList<PlayerSHIXUNExam> playerSHIXUNExamMenuList = new ArrayList<>();
                    if (menuJsonArray != null && menuJsonArray.length() > 0) {
                        for (int j = 0; j < menuJsonArray.length(); j++) {
                            PlayerSHIXUNExam playerSHIXUNExam = new PlayerSHIXUNExam();
                            JSONObject object = (JSONObject) menuJsonArray.get(j);
                            playerSHIXUNExam.setExPaperID(object.optString("exPaperID"));
                            playerSHIXUNExam.setContent(object.optString("content"));
                            playerSHIXUNExam.setExModuleID(object.optString("exModuleID"));
                            playerSHIXUNExam.setExQuestionID(object.optString("exQuestionID"));
                            playerSHIXUNExam.setQuestionID(object.optInt("questionID"));
                            playerSHIXUNExam.setUrl(object.optString("url") + "?");
                            playerSHIXUNExam.setOperationID(object.optString("operationID"));
                            playerSHIXUNExam.setType(object.optString("type"));
                            playerSHIXUNExamMenuList.add(playerSHIXUNExam);
                        }
                        // Called only when the chapter has questions; for an empty or missing
                        // trainQuestionList, the chapter keeps whatever exam list PlayerSHIXUN
                        // starts with.
                        playerSHIXUN.setPlayerSHIXUNExams(playerSHIXUNExamMenuList);
                    }

                    // Example: two chapters, the first with three questions and the second with
                    // none, give a two-item list whose first chapter holds three exams.
                    playerSHIXUNs.add(playerSHIXUN);
                }
            }

        } catch (JSONException e) {
            System.out.print("e--->" + e.toString()) ;
            e.printStackTrace();
        }
        return playerSHIXUNs;
    }
}
