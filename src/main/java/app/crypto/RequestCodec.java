/*
 * encodeParam encrypts a request parameter with a DesCipher built with its default key and
 * Base64-encodes the result. It then swaps the characters + / = for . - _. decodeParam undoes the
 * swaps, Base64-decodes and decrypts. Both build a fresh DesCipher on each call and return an
 * empty string on any failure instead of throwing. encodeParam also returns an empty string for
 * null input, and decodeParam for null or empty input.
 */
package app.crypto;

import h.f.b0.f.log.Logger;
import app.core.log.AppLog;
import app.core.util.StringUtils;

/**
 * 请求参数编解码器
 */
public class RequestCodec {

    /**
     * 对请求参数进行编码
     *
     * @param word 要编码的词
     * @return 编码后的词
     */
    public static String encodeParam(String word) {
        String encodeWord = "";
        if (word != null) {
            try {
                DesCipher cipher = new DesCipher();
                encodeWord = Base64Codec.encode(cipher.encrypt(word.getBytes()));
                //对加密的数据做处理，替换base64中的特殊字符
                encodeWord = encodeWord.replace("+", ".");
                encodeWord = encodeWord.replace("/", "-");
                encodeWord = encodeWord.replace("=", "_");
            } catch (Exception e) {
                AppLog.logError("getEncode", e.toString());
            }
        }
        return encodeWord;
    }

    /**
     * 对请求参数进行解码
     *
     * @param request 要解码的请求
     * @return 解码后的请求
     */
    public static String decodeParam(String request) {
        String decodeRequest = "";
        try {
            if (StringUtils.isNotEmpty(request)) {
                DesCipher cipher = new DesCipher();
                //请求数据不是标准的base64编码，这里还原为标准base64编码
                String tmp = request.replace(".", "+");
                tmp = tmp.replace("-", "/");
                tmp = tmp.replace("_", "=");
                // new String uses the platform default charset, which matches word.getBytes() in
                // encodeParam.
                decodeRequest = new String(cipher.decrypt(Base64Codec
                        .decode(tmp)));
            }
        } catch (Exception e) {
            Logger.logError("getRequestData", e.toString());
        }
        return decodeRequest;
    }
}
