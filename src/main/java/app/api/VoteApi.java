/*
 * Uploads a live vote result. submitVoteResult copies the session user, room and course code, plus
 * every field of a VoteResult, into a parameter map. Null strings become empty ones. The correct
 * and user answers are normalised through joinNonEmpty, and the statistics are serialised to JSON
 * with Gson. The method returns the request stream rather than subscribing to it.
 */
package app.api;

import android.text.TextUtils;

import h.f.b0.f.log.Logger;
import app.core.util.StringUtils;
import app.core.util.ArrayUtils;
import app.live.vote.model.VoteResult;
import h.f.c0.a.k.f.answer.AnswerUtils;
import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;
import app.user.UserSession;
import app.util.GsonHelper;

import io.reactivex.Observable;

import java.util.WeakHashMap;

/**
 * 投票接口请求
 */
public class VoteApi extends BaseApiRequest {

    public VoteApi() {
        super();
    }

    public static class VoteHolder {
        public static final VoteApi INSTANCE = new VoteApi();

        public static VoteApi getInstance() {
            return INSTANCE;
        }
    }

    public static VoteApi getInstance() {
        return VoteHolder.getInstance();
    }

    // 以','为分隔符拼接数组
    public final String joinNonEmpty(String data) {
        StringBuilder joinBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(data)) {
            String[] dataArray = AnswerUtils.toIndexStrings(data);
            if (!ArrayUtils.isEmpty(dataArray)) {
                for (int i = 0; i < dataArray.length; i++) {
                    if (!TextUtils.isEmpty(dataArray[i])) {
                        joinBuilder.append(dataArray[i]);
                        if (i < dataArray.length - 1) {
                            joinBuilder.append(",");
                        }
                    }
                }
            }
        }
        return joinBuilder.toString();
    }

    // 上传投票结果
    public Observable submitVoteResult(int roomId, String courseCode, VoteResult voteResult) {
        // Returns null instead of a stream, so callers must check before subscribing.
        if (voteResult == null) return null;
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userid", StringUtils.nullToEmpty(UserSession.getUusid()));
        paramsMap.put("username", StringUtils.nullToEmpty(UserSession.getUserName()));
        // roomId goes in as an Integer, not as text.
        paramsMap.put("roomid", roomId);
        paramsMap.put("coursecode", StringUtils.nullToEmpty(courseCode));
        paramsMap.put("source", "1");
        paramsMap.put("voteId", StringUtils.nullToEmpty(voteResult.getVoteId()));
        paramsMap.put("voteType", voteResult.getVoteType());
        paramsMap.put("voteCount", voteResult.getVoteCount());
        paramsMap.put("correctOption", joinNonEmpty(StringUtils.nullToEmpty(voteResult.getCorrectOption())));
        paramsMap.put("userAnswer", joinNonEmpty(StringUtils.nullToEmpty(voteResult.getUserAnswer())));
        paramsMap.put("answerCount", voteResult.getAnswerCount());
        paramsMap.put("costTime", voteResult.getCostTime());
        paramsMap.put("voteContent", StringUtils.nullToEmpty(voteResult.getVoteContent()));
        // If serialisation throws, statisics is left out and the rest of the map is still sent.
        try {
            paramsMap.put("statisics", GsonHelper.getInstance().toJson(voteResult.getStatisics()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the whole parameter map, user id and name included.
        Logger.log("demo", "saveVoteResult result: " + paramsMap);
        return getInstance().requestString(new RequestParams(1, "", "", paramsMap));
    }

}
