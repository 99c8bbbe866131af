/*
 * Builds signed request parameter maps for the question-bank endpoints. Each builder fills its own
 * fields and then passes the map, plus one value to sign, to signed(), which adds the user id,
 * time, version, platform flags and the MD5 pkey. The user id comes from the session, or from
 * stored preferences when the session has none. The maps are plain HashMaps, so their order is not
 * fixed.
 */
package app.exam.helper;

import android.content.Context;
import android.text.TextUtils;

import app.crypto.Md5Util;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 旧版题库接口（examapi）的请求参数：错题、收藏、知识点错题分页和自助组卷，带签名 pkey
 */
public class PaperParamHelper {

    public static final String PLATFORM_SOURCE = "1";
    public static final String APP_FLAG = "1";

    public Context context;

    public PaperParamHelper(Context context) {
        this.context = context;
    }

    /**
     * If the session has no uusid, the one stored in preferences is used instead.
     */
    public String userId() {
        String userId = UserSession.getUusid();
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getInstance().getUusid();
        }
        return userId;
    }

    /**
     * 公共参数；pkey 为 md5(userID + signPart + platformSource + version + time + PERSONAL_KEY3 + token)
     */
    public Map<String, String> signed(Map<String, String> params, String signPart) {
        // The date is computed once so that the value signed into pkey is exactly the value sent
        // as time.
        String date = DateUtil.formatDate(new Date());
        String version = AppUtil.getVersionName(context);
        String token = PreferenceStore.getInstance().getToken();
        String personalKey3 = ConfigManager.getInstance().getString("PERSONAL_KEY3");
        String userId = userId();
        params.put("userID", userId);
        // Concatenation order matters for the signature. Any null piece enters the string as the
        // text "null", since Java string concatenation writes null that way.
        params.put("pkey", Md5Util.md5Utf8(userId + signPart + PLATFORM_SOURCE + version + date + personalKey3 + token));
        params.put("time", date);
        // ltime is sent but is not part of the signature.
        params.put("ltime", PreferenceStore.getInstance().getLastTime());
        params.put("version", version);
        params.put("platformSource", PLATFORM_SOURCE);
        params.put("appFlag", APP_FLAG);
        return params;
    }

    /**
     * 按科目分页：错题或收藏
     */
    public Map<String, String> buildErrorParams(String eduSubjectId, String pageIndex, String loadedCount) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("eduSubjectID", eduSubjectId);
        params.put("pageIndex", pageIndex);
        params.put("loadedCount", loadedCount);
        // The subject id is the signed part for this request.
        return signed(params, eduSubjectId);
    }

    /**
     * 按知识点分页的错题
     */
    public Map<String, String> buildPointErrorParams(String eduSubjectId, String pointId, String pageIndex, String loadedCount) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("eduSubjectID", eduSubjectId);
        params.put("pointID", pointId);
        params.put("pageIndex", pageIndex);
        params.put("loadedCount", loadedCount);
        // Here the point id is the signed part, not the subject id.
        return signed(params, pointId);
    }

    /**
     * 自助组卷：所选知识点、题型和每种题型的题数
     */
    public Map<String, String> buildParams(String pointStr, String questionTypes, String questionNum) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pointIDs", pointStr);
        params.put("quesTypes", questionTypes);
        params.put("quesNums", questionNum);
        // The raw point-id string is both sent as pointIDs and signed.
        return signed(params, pointStr);
    }

    /**
     * 知识点所有题目，分页参数与知识点错题相同
     */
    public Map<String, String> buildPointParams(String eduSubjectId, String pointId, String pageIndex, String loadedCount) {
        // Same map and signed part as the point error request.
        return buildPointErrorParams(eduSubjectId, pointId, pageIndex, loadedCount);
    }
}
