/*
 * A static entry point that hands URL escaping to StringUtils.encodeUrl and holds no logic of its
 * own.
 */
package app.core.codec.url;

import app.core.util.StringUtils;

/**
 * 下载地址转义：空格与非 ASCII 字符按 UTF-8 编码，地址的分隔符与已编码的部分不变。
 */
public class StringEncoder {

    private StringEncoder() {
    }

    public static String encode(String url) {
        return StringUtils.encodeUrl(url);
    }
}
