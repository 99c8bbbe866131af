/*
 * Static native calls into the same hproxy library, plus two Java wrappers: one logs what trans
 * returns, the other forwards to de1.
 */
package com.obdera.encode;

import android.util.Log;

public class TSEncode {
    static {
        try {
            System.loadLibrary("hproxy");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static native String trans(String path, int code);

    // 调用trans并打印结果
    public static String transAndLog(String path, int code) {
        String msg = trans(path, code);
        // Logs at error level under the tag "trans " with the code and result, then returns the
        // result unchanged.
        Log.e("trans ", code + " " + msg);
        return msg;
    }


    public static native int reEncryptTs(String key, String folder, String baseUrl, int code);

    public static native byte[] de1(String lK);

    public static byte[] decodeToBytes(String lK) {
        return de1(lK);
    }

}
