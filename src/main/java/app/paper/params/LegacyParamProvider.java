/*
 * Builds parameters for the older handout endpoint, signed only with a fixed salt plus the current
 * time. It declares no host and no response parser, so both getHost and fetchParams return null.
 */
package app.paper.params;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;

import app.framework.store.codec.SignHelper;
import app.common.util.DateUtils;

import app.paper.listener.ParamProvider;

import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

public class LegacyParamProvider implements ParamProvider {
    @Override
    public WeakHashMap<String, Object> buildParams(PaperParams param) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String ptime = DateUtils.formatDate(new Date());
        // The same ptime string is both hashed into pkey and sent as Ptime, so the two must come
        // from this one call.
        params.put("pkey", SignHelper.signLegacy("YOUR_PKEY_SALT" + ptime));
        params.put("Ptime", ptime);
        params.put("id", param.getVideoId());
        params.put("pathurl", param.getCwareUrl());
        return params;
    }

    @Override
    public String getHost() {
        return null;
    }

    @Override
    public Map<String, Object> fetchParams(String data) {
        return null;
    }

    @Override
    public String getUrl() {
        return "/wangxiao/api/getKcjy.ashx";
    }
}
