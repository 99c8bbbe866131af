/*
 * Reads a whole input stream into UTF-8 text, and parses XML text into a DOM Document with a new
 * builder on each call; the two methods share no state.
 */
package app.core.util;

import org.w3c.dom.Document;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * 流读成文本（UTF-8），XML 文本解析成 DOM。
 */
public class StreamUtils {

    private StreamUtils() {
    }

    /** 读完整个流（不关闭它），按 UTF-8 解码 */
    public static String readString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoding once over all collected bytes keeps a multi-byte UTF-8 character whole even
        // when it spans two 8192-byte reads.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** XML 文本解析成 Document */
    public static Document parseXml(String xml) throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // A null text is handed to the parser as an empty string rather than as a null reader.
        return builder.parse(new InputSource(new StringReader(xml == null ? "" : xml)));
    }
}
