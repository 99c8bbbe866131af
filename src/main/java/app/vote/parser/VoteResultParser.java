/*
 * Turns a vote result JSON object into a VoteResult. It reads the type and vote count, converts
 * the correct option indices into letter labels through toAnswerLabels, and deserializes each
 * statistic entry with Gson. It then takes or derives the answer count and reads the vote id. A
 * JSONException stops parsing but still returns the object with whatever fields were set before
 * it.
 */
package app.vote.parser;

import android.text.TextUtils;

import core.live.callback.vote.constants.AnswerOptions;
import app.live.vote.model.VoteResult;
import base.core.live.app.callback.vote.model.VoteStatistic;
import app.util.GsonHelper;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答案数据解析器
 */
public class VoteResultParser {
    /**
     * 将index数组转换成A,B,C, 例如index数组为0,1,5 返回string 为ABF
     */
    public static String toAnswerLabels(String[] answers) {
        StringBuilder builder = new StringBuilder();
        if (answers != null) {
            for (int i = 0; i < answers.length; i++) {
                // Starts at -1 so blank or unparsable entries fail the range check below and are
                // skipped instead of aborting the loop.
                int index = -1;
                try {
                    if (!TextUtils.isEmpty(answers[i])) {
                        index = Integer.parseInt(answers[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Indices outside the options table are dropped; kept labels are appended in input
                // order with no removal of duplicates.
                if (index >= 0 && index < AnswerOptions.options.length) {
                    builder.append(AnswerOptions.options[index]);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 解析答案json 数据
     *
     * @param result json格式
     */
    public static VoteResult parseVoteResult(JSONObject result) {
        // Only null input gives null; malformed JSON still yields a VoteResult object.
        if(result == null){
            return null;
        }

        Logger.log("CCLive", result.toString());
        VoteResult voteResult = new VoteResult();
        try {
            List<VoteStatistic> statisics = new ArrayList<>();
            // voteType decides how correctOption is read: 1 means a JSON array of indices,
            // anything else a single int.
            int voteType = result.getInt("voteType");
            voteResult.setVoteType(voteType);
            voteResult.setVoteCount(result.getInt("voteCount"));
            // 正确答案
            if (voteType == 1) {
                String correctOption = result.getJSONArray("correctOption").toString();

                // Strips the brackets from the array's JSON text, so [0,2] becomes "0,2" and
                // splits into {"0","2"}; an empty array gives {""}, which yields no label, and
                // quoted elements fail parseInt and are skipped.
                correctOption = correctOption.substring(1, correctOption.length() - 1);
                voteResult.setCorrectOption(VoteResultParser.toAnswerLabels(correctOption.split(",")));

            } else {
                int correctOption = result.getInt("correctOption");
                // A negative single index means no correct answer and yields an empty label
                // string.
                voteResult.setCorrectOption(VoteResultParser.toAnswerLabels(correctOption < 0 ? new String[0] : new String[]{String.valueOf(correctOption)}));
            }

            // 统计结果
            JSONArray statisicArray = result.getJSONArray("statisics");
            for (int i = 0; i < statisicArray.length(); i++) {
                VoteStatistic sta;
                try {
                    // An entry Gson cannot map is logged and skipped, so one bad statistic does
                    // not discard the rest.
                    sta = GsonHelper.getInstance().fromJson2(VoteStatistic.class, statisicArray.getJSONObject(i).toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                    sta = null;
                }
                if (sta != null) {
                    statisics.add(sta);
                }
            }

            int answerCount = 0;
            voteResult.setStatisics(statisics);
            // When answerCount is absent it becomes the sum of each statistic's count, e.g. counts
            // 3 and 5 give 8.
            if (result.has("answerCount")) {
                answerCount = result.getInt("answerCount");
            } else {
                for (VoteStatistic sta : statisics) {
                    answerCount = answerCount + sta.getCount();
                }
            }
            voteResult.setAnswerCount(answerCount);
            // voteId defaults to empty, and its lookup error is caught here so setVoteId and the
            // final log still run.
            String voteId = "";
            try {
                if (result.has("voteId")) {
                    voteId = result.getString("voteId");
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
