/*
 * Builds signed request parameters for the member gateway and parses the XML time list it returns.
 * The signature is computed over the video id, courseware URL, a fixed "1", the current formatted
 * time, the app version, the stored token and the app key, in that order. The parameter map
 * carries the same time and version values, so a server can rebuild the key from them. getUrl
 * picks the gateway path or the older mapi path depending on whether the gateway is switched on.
 */
package app.paper.params;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;

import app.framework.store.codec.SignHelper;
import app.common.util.DateUtils;
import app.common.util.DeviceUtils;
import app.gateway2.GatewayUrl;
import app.config2.AppContext;
import app.config.host.HostConfig;
import app.util.AppKeyResolver;
import app.util.SpStore;

import app.paper.PaperException;
import app.paper.PaperXmlUtil;
import app.paper.listener.ParamProvider;

import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

public class GatewayParamProvider implements ParamProvider {
    @Override
    public WeakHashMap<String, Object> buildParams(PaperParams param) {
        WeakHashMap<String, Object> gatewayParams = new WeakHashMap<>();
        String timeDateFormat = DateUtils.formatDate(new Date());
        String versionName = DeviceUtils.getVersionName(AppContext
                .getContext());
        String uid = SpStore.getInstance().getToken();
        String videoId = param.getVideoId();
        String url = param.getCwareUrl();
        String psw = AppKeyResolver.getAppKeyDefault();

        // The order of these parts is part of the signature; reordering them or changing the
        // format of any value changes pkey.
        String key = videoId + url + "1" + timeDateFormat + versionName + uid + psw;
        String pKey = SignHelper.sign(key);

        //应用平台：1 : android
        String platformSource = "1";
        gatewayParams.put("cwareID", param.getCwareId());
        gatewayParams.put("ltime", SpStore.getInstance().getLongTime());
        gatewayParams.put("pkey", pKey);
        gatewayParams.put("platformSource", platformSource);
        gatewayParams.put("time", timeDateFormat);
        gatewayParams.put("version", versionName);
        gatewayParams.put("videoID", videoId);
        gatewayParams.put("pathurl", param.getCwareUrl());

        return gatewayParams;
    }

    @Override
    public String getHost() {
        return HostConfig.getMemberUrl();
    }

    @Override
    public Map<String, Object> fetchParams(String data) throws PaperException {
        return PaperXmlUtil.parsePaperTimeList(data);
    }

    @Override
    public String getUrl() {
        if (GatewayUrl.isGatewayOpen()) {
            return "+/versionm/aspware/getKcjyGateway";
        } else {
            return "/mapi/versionm/aspware/getKcjy";
        }
    }
}
