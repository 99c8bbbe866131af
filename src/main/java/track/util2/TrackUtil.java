/*
 * Holds shared tracker helpers. It checks permissions and logs the missing ones, and its close and
 * disconnect calls print errors and swallow them. It also merges JSON, turning Date values into
 * text with one shared formatter.
 */
package track.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackUtil {
    // SimpleDateFormat 非线程安全，所以需要统一同步
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
            Locale.getDefault());

    /**
     * Fixed table from operator code strings to display names, filled by an anonymous subclass's
     * initializer block.
     */
    public static final Map<String, String> carrierNames = new HashMap<String, String>() {
        {
            put("46000", "中国移动");
            put("46002", "中国移动");
            put("46007", "中国移动");
            put("46008", "中国移动");
            put("46001", "中国联通");
            put("46006", "中国联通");
            put("46009", "中国联通");
            put("46003", "中国电信");
            put("46005", "中国电信");
            put("46011", "中国电信");
            put("46004", "中国卫通");
            put("46020", "中国铁通");
        }
    };

    public static final List<String> customRomBrands = new ArrayList<String>() {
        {
            add("HUAWEI");
            add("OPPO");
            add("vivo");
        }
    };

    /**
     * Returns true only when the permission is granted to this app. Each denial is logged with the
     * permission name, so repeated checks log repeatedly.
     */
    public static boolean checkPermission(Context context, String permName) {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, permName)
                == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            return true;
        } else {
            TrackLog.error("CdelAutoTrackUtil", "checkHasPermission--> miss permission:" + permName);
            return false;
        }
    }

    /**
     * This and the close helpers accept null and never rethrow, so finally blocks can call them
     * unconditionally.
     */
    public static void disconnect(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeOutputStream(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies every top-level key of src into dst and replaces any value dst already has under that
     * key. Date values become text in the formatter's pattern. Other values, including nested
     * objects, are put as the same references. A JSONException stops the copy partway, and keys
     * written before it stay in dst.
     */
    public static void copyJson(JSONObject src, JSONObject dst) throws JSONException {

        Iterator<String> iter = src.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = src.get(key);
            if (value instanceof Date) {
                synchronized (dateFormat) {
                    dst.put(key, dateFormat.format((Date) value));
                }
            } else {
                dst.put(key, value);
            }
        }
    }


}
