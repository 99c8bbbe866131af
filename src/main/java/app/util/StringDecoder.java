/*
 * Decodes Base64 text written with a substituted alphabet, returning an empty string for null,
 * empty or undecodable input.
 */
package app.util;

import app.common.util.BytesConverter;
import app.core.util.StringUtils;
import app.util.codec.Base64Decoder;

public class StringDecoder {

    /**
     * 解密
     *
     * @param data 需要解密的字符串
     * @return
     */
    public static String decodeBase64(String data) {
        try {
            if (StringUtils.isNotEmpty(data)) {
                Base64Decoder decoder = new Base64Decoder();
                // Maps '.', '-' and '_' back to '+', '/' and '=' before decoding; the decoded
                // bytes become text in the platform default charset.
                String b64encoded = data.replace(".", "+").replace("-", "/")
                        .replace("_", "=");
                byte[] by = BytesConverter.toBytes(b64encoded);
                return new String(decoder.decode(by));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
