/*
 * Static bridge to native functions in the hproxy library, which is loaded once when this class
 * initializes. Every method returns an int whose meaning is defined on the native side.
 */
package com.obdera.encode;

public class Encode {
    static {
        try {
            // A missing library surfaces as UnsatisfiedLinkError, which is an Error and is not
            // caught by this Exception handler.
            System.loadLibrary("hproxy");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static native int startHProxyOnLocal(String path);

    public static native int startHProxyOnLine(String path);

    public static native int Encodefile4self(String PathName, String LocalPath);

    public static native int isEncode(String signaturString);

    public static native int isRun();

    public static native int reEncodefile4self(String file, String public_key);

    public static native int reEncodefile4zip(String zipfile, String file, String public_key, String save_Path);

    public static native int stopHProxy();

}
