/*
 * Parses the query string of a URL into a map from decoded names to decoded values. A later
 * duplicate name overwrites the earlier value.
 */
package app.paper.util;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class QueryParamParser
{

    public static Map<String, String> parseQuery(String url)
    {
        Map<String, String> queryParams = new HashMap<>();
        try
        {
            URL link = new URL(url);
            String query = link.getQuery();
            // A malformed URL, or one with no query (getQuery returns null), ends in the catch and
            // gives an empty map.
            String[] params = query.split("&");
            for (String param : params)
            {
                // A parameter without "=" gives -1 here, and substring then throws, keeping only
                // the pairs parsed before it.
                int indexOf = param.indexOf("=");
                queryParams.put(
                        URLDecoder.decode(param.substring(0, indexOf), "UTF-8"),
                        URLDecoder.decode(param.substring(indexOf + 1), "UTF-8")
                );
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return queryParams;
    }
}
