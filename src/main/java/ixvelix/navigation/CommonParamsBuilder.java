/*
 * Builds the signed parameter map for a common request from the business code, subject id, stored
 * user data, app version and current time. The pkey signs bizCode, the session uusid,
 * eduSubjectId, the version, platform "1", the time, the stored uusid and the stored private key,
 * in that order. The private key appears only inside the signature. typeID, siteID and ltime are
 * sent unsigned.
 */
package ixvelix.navigation;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.user.PreferenceStore;
import app.user.UserSession;
import app.framework.store.codec.SignHelper;
import app.prefs2.SiteCode;
import app.util.ActivityUtil;

public class CommonParamsBuilder {

    public Context context;

    public CommonParamsBuilder(Context context) {
        this.context = context;
    }

    /**
     * 构建通用参数映射。
     *
     * @param eduSubjectId 教育主题 ID，作为入参
     * @param bizCode      业务码，同时也是签名的一部分
     * @return 包含签名、用户信息及其他参数的 Map
     */
    public Map<String, String> buildCommonParams(String bizCode, String eduSubjectId) {
        Map<String, String> params = new HashMap<>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String userId = PreferenceStore.getInstance4().getUusid();
        String currentTime = sdf.format(new Date());
        String privateKey = PreferenceStore.getInstance4().getPrivateKey();
        String accUserId = UserSession.getUusid();
        String version = ActivityUtil.getPackageInfo(context).versionName;
        String logTime = PreferenceStore.getInstance4().getLtime();
        // 平台固定为 "1"
        String platformSource = "1";

        // 构造签名原文
        String signatureRaw = bizCode + accUserId + eduSubjectId + version
                + platformSource + currentTime + userId + privateKey;
        // Changing any signed value or its place in the concatenation changes pkey; the private
        // key itself is never put into the map.
        String signature = SignHelper.sign(signatureRaw);

        params.put("bizCode", bizCode);
        params.put("eduSubjectID", eduSubjectId);
        params.put("pkey", signature);
        params.put("userID", accUserId);
        params.put("time", currentTime);
        params.put("typeID", "1");
        params.put("siteID", SiteCode.getSiteCode());
        params.put("platformSource", platformSource);
        params.put("version", version);
        params.put("ltime", logTime);

        return params;
    }
}
