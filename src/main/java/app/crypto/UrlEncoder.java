/*
 * encode percent-encodes a string one character at a time. ASCII letters and digits pass through
 * unchanged, other characters below 256 become %xx, and larger ones become %u followed by four
 * lowercase hex digits. decode scans for % markers, copies the text between them unchanged, and
 * turns each escape back into one char. Both methods catch their errors and return whatever output
 * was built so far.
 */
package app.crypto;

/**
 * 对url进行编码和解码，即%+编码值，大于0xff的字符用%u编码
 */

public class UrlEncoder {

    /**
     * 对URL字符串进行编码
     *
     * @param source 源
     * @return 编码后的url
     */
    public static String encode(String source) {
        StringBuffer buffer = new StringBuffer();
        try {
            int length = source.length();
            // Reserves room for the worst case of six output characters per input char (%uxxxx).
            // An OutOfMemoryError is caught and the partial result is returned. A null source is
            // not caught and throws.
            buffer.ensureCapacity(length * 6);
            for (int i = 0; i < length; i++) {
                char c = source.charAt(i);
                // The c < 128 test keeps non-ASCII letters and digits, which Character would also
                // accept, out of the pass-through branch.
                if (c < 128 && (Character.isDigit(c)
                        || Character.isLowerCase(c)
                        || Character.isUpperCase(c))) {
                    buffer.append(c);
                } else if (c < 256) {
                    buffer.append("%");
                    // Pads to two digits: for example, a space (32) gives "%20" and a newline (10)
                    // gives "%0a".
                    if (c < 16) {
                        buffer.append("0");
                    }
                    buffer.append(Integer.toString(c, 16));
                } else {
                    buffer.append("%u");
                    // Characters from 256 up have at least three hex digits, so a single 0 pads
                    // them to four. For example, 0x100 gives "%u0100".
                    if (c < 0x1000) {
                        buffer.append("0");
                    }
                    buffer.append(Integer.toString(c, 16));
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return buffer.toString();

    }

    /**
     * 对URL字符串进行解码
     *
     * @param source 源
     * @return 已解码的URL
     */
    public static String decode(String source) {
        StringBuffer buffer = new StringBuffer();
        buffer.ensureCapacity(source.length());
        int lastPos = 0, pos = 0;
        char ch;
        String tmp;
        try {
            while (lastPos < source.length()) {
                pos = source.indexOf("%", lastPos);
                // pos equals lastPos only when the scan sits on a %, so this branch consumes one
                // escape. The other two branches copy literal text up to the next % or to the end.
                if (pos == lastPos) {
                    if (source.charAt(pos + 1) == 'u') {
                        int start = pos + 2;
                        // A %u escape normally takes six characters. If the substring runs past
                        // the end, it throws and is caught below, which sets lastPos past the end
                        // and ends the loop.
                        int end = pos + 6;
                        try {
                            tmp = source.substring(start, end);
                            //编码中含有%时只取3位
                            if (tmp.contains("%")) {
                                pos += 5;
                                tmp = source.substring(start, pos);
                                lastPos = pos;
                            } else {
                                lastPos = end;
                            }
                            // Digits that cannot be parsed throw here. The inner handler drops the
                            // escape and resumes at pos + 6.
                            ch = (char) Integer.parseInt(tmp, 16);
                            buffer.append(ch);
                        } catch (Exception e) {
                            //无法解析时跳过该编码
                            lastPos = end;
                        }
                    } else {
                        // A plain escape is three characters, so "%41" gives 'A'. A bad or
                        // truncated escape here is not caught inside the loop, so the outer
                        // handlers stop decoding and return what was built.
                        pos += 3;
                        tmp = source.substring(lastPos + 1, pos);
                        ch = (char) Integer.parseInt(tmp, 16);
                        buffer.append(ch);
                        lastPos = pos;
                    }

                } else if (pos == -1) {
                    buffer.append(source.substring(lastPos));
                    lastPos = source.length();
                } else {
                    buffer.append(source.substring(lastPos, pos));
                    lastPos = pos;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

}
