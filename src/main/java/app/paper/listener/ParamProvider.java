/*
 * Supplies the request parameters, host, relative URL and response parsing for fetching a
 * handout's time data.
 */
package app.paper.listener;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;

import app.paper.PaperException;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * @Description: 参数提供者
 */
public interface ParamProvider {
    WeakHashMap<String, Object> buildParams(PaperParams param);

    String getHost();

    Map<String, Object> fetchParams(String data) throws PaperException;

    String getUrl();
}
