/*
 * Works on event JSON text. It pretty-prints text for display, joins stored event rows into one
 * JSON array for upload, and checks whether text parses as an object. bundleEvents assumes each
 * stored row ends in exactly one separator character, which it drops.
 */
package track.util2;

import android.text.TextUtils;

import com.obdera.analytics.bean.TrackEventBean;
import com.obdera.analytics.bean.TrackEventsBean;

import org.json.JSONObject;

import java.util.List;

public class JsonUtil {

    /**
     * Appends one tab per level; a zero or negative level appends nothing.
     */
    public static void appendIndent(StringBuilder sb, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pretty-prints by scanning characters, without parsing. Outside string literals, a newline
     * and a deeper indent follow each opening brace or bracket, and a newline and a shallower
     * indent come before each closing one. A newline also follows each comma. For example,
     * {"a":[1]} becomes five lines, indented 0, 1, 2, 1 and 0 tabs. It returns "" for null, empty
     * or failing input.
     */
    public static String formatJson(String json) {
        try {
            if (json == null || "".equals(json)) return "";
            StringBuilder sb = new StringBuilder();
            char last = '\0';
            char cur;
            int indent = 0;
            boolean inQuotationMark = false;
            for (int i = 0; i < json.length(); i++) {
                cur = json.charAt(i);
                switch (cur) {
                    case '"':
                        if (last != '\\') {
                            inQuotationMark = !inQuotationMark;
                        }
                        sb.append(cur);
                        break;
                    case '{':
                    case '[':
                        sb.append(cur);
                        if (!inQuotationMark) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        if (!inQuotationMark) {
                            sb.append('\n');
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(cur);
                        break;
                    case ',':
                        sb.append(cur);
                        if (last != '\\' && !inQuotationMark) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(cur);
                }
                // Resetting last after a backslash pair lets a quote that follows an escaped
                // backslash still close the string.
                last = (cur == '\\' && last == '\\') ? '\0' : cur;
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Wraps the rows' text, each without its last character, in brackets joined by commas, and
     * pairs it with the last row's id. For example, rows 7 "{a}\t" and 8 "{b}\t" give [{a},{b}]
     * with id 8. It returns null for a null or empty list, or when the last entry is null or has
     * id 0.
     */
    public static TrackEventsBean bundleEvents(List<TrackEventBean> events) {

        if (events == null) {
            return null;
        }

        long id = 0;
        StringBuilder builder = new StringBuilder().append("[");

        String endChar = ",";
        for (int i = 0; i < events.size(); i++) {
            TrackEventBean bean = events.get(i);
            if (bean != null) {
                if (i == events.size() - 1) {
                    id = bean.getId();
                    endChar = "]";
                }

                try {
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        builder.append(data, 0, data.length() - 1);
                        builder.append(endChar);
                    } else if (i == events.size() - 1) {
                        if (builder.charAt(builder.length() - 1) == ',') {
                            builder.setLength(builder.length() - 1);
                        }
                        builder.append(endChar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String jsonStr = builder.toString();
        if (id == 0) {
            return null;
        } else {
            return new TrackEventsBean(id, jsonStr);
        }

    }


    /** 文本是否为 json 对象（抓包详情只把对象排版显示） */
    public static boolean isJson(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
