/*
 * Turns raw vote-result JSON into a VoteResult and maps numeric answer indexes to option labels.
 * parseVoteResult reads the vote type, the vote count and the correct answer, then converts each
 * statistics entry with Gson. It takes the answer total from the JSON, or sums the per-option
 * counts when that field is absent. decodeOptions turns the correct-answer indexes into labels.
 */
package live.vote.util;

import android.text.TextUtils;

import app.util.GsonHelper;
import core.live.callback.vote.constants.AnswerOptions;
import app.live.vote.model.VoteResult;
import base.core.live.app.callback.vote.model.VoteStatistic;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteParser {

    /**
     * Joins the label for each valid index with no separator. Empty, non-numeric, negative or
     * out-of-range entries are skipped, so {"0","2"} gives options[0] followed by options[2], and
     * null or all-invalid input gives an empty string.
     */
    public static String decodeOptions(String[] answers) {
        StringBuilder answersBuf = new StringBuilder();
        if (answers != null) {
            for (int i = 0; i < answers.length; i++) {
                int ansIndex = -1;
                try {
                    if (!TextUtils.isEmpty(answers[i])) {
                        ansIndex = Integer.parseInt(answers[i]);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (ansIndex >= 0) {
                    String[] options = AnswerOptions.options;
                    if (ansIndex < options.length) {
                        answersBuf.append(options[ansIndex]);
                    }
                }
            }
        }
        return answersBuf.toString();
    }

    public static VoteResult parseVoteResult(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Logger.log("CCLive", jsonObject.toString());
        VoteResult voteResult = new VoteResult();
        // A JSONException from any required key (voteType, voteCount, correctOption, statisics) is
        // logged, and the partly filled result is still returned; only a null input yields null.
        try {
            ArrayList<VoteStatistic> mStaticList = new ArrayList<VoteStatistic>();

            int voteType = jsonObject.getInt("voteType");
            voteResult.setVoteType(voteType);

            voteResult.setVoteCount(jsonObject.getInt("voteCount"));

            // 解析投票正确答案
            if (voteType == 1) { // 多选投票
                JSONArray correctOptions = jsonObject.getJSONArray("correctOption");
                String correctOption = correctOptions.toString();
                // The brackets are cut from the array's JSON text and the rest is split on commas,
                // so [0,2] becomes "0" and "2". An empty array leaves a single empty string, which
                // decodes to nothing.
                correctOption = correctOption.substring(1, correctOption.length() - 1);
                String[] correctAnswers = correctOption.split(",");
                // 解析成选项
                String decode = decodeOptions(correctAnswers);
                voteResult.setCorrectOption(decode);
            } else { // 单选
                int correctAnswerIndex = jsonObject.getInt("correctOption");
                // A negative index means no correct answer and decodes to an empty string.
                String[] correctAnswers = correctAnswerIndex < 0 ? new String[]{}
                        : new String[]{String.valueOf(correctAnswerIndex)};
                // 解析成选项
                String decode = decodeOptions(correctAnswers);
                voteResult.setCorrectOption(decode);
            }

            JSONArray statisticsJson = jsonObject.getJSONArray("statisics");
            for (int i = 0; i < statisticsJson.length(); i++) {
                VoteStatistic statistic = null;
                try {
                    statistic = GsonHelper.getInstance().fromJson2(VoteStatistic.class,
                            statisticsJson.getJSONObject(i).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An entry that Gson fails to convert is dropped instead of failing the whole
                // result.
                if (statistic != null) {
                    mStaticList.add(statistic);
                }
            }

            voteResult.setStatisics(mStaticList);

            // 计算答题总人数
            int answerCount = 0;
            if (jsonObject.has("answerCount")) { //  直接通过字段读取
                answerCount = jsonObject.getInt("answerCount");
            } else {
                // Without an answerCount field, the total is the sum of the per-option counts of
                // the entries kept above.
                for (VoteStatistic statistic : mStaticList) {
                    answerCount += statistic.getCount();
                }
            }
            voteResult.setAnswerCount(answerCount);

            String voteId = "";
            try {
                if (jsonObject.has("voteId")) {
                    voteId = jsonObject.getString("voteId");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            voteResult.setVoteId(voteId);

            Logger.log("CCLive", "change to VoteResult: " + voteResult.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return voteResult;
    }
}
