/*
 * Builds the XML body for uploading study records from a database cursor and reads the server's
 * XML reply. buildUploadXml writes a signed header, then one Node element per remaining cursor row
 * with one child element per column. It also mirrors some column values into a JSON array that is
 * only logged. parseUploadResult turns the reply into a map holding a success code and, when
 * present, a server time. Both methods catch their own exceptions and report failure through their
 * return values instead of throwing.
 */
package welmefen.edu.upload;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Xml;

import app.common.util.DateUtils;
import app.framework.store.codec.SignHelper;
import h.f.b0.f.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlSerializer;

public class RecordUploadUtils {

    /**
     * Puts the value of column col into object under the same key when its name is one of five
     * known names, then adds object to array. Null arguments or an empty column name return
     * without changes, and errors are only printed.
     */
    public static void addRecordColumn(JSONObject object, JSONArray array, Cursor cursor, int col) {
        try {
            if (object == null || cursor == null || array == null) {
                return;
            }
            if (TextUtils.isEmpty(cursor.getColumnName(col))) {
                    return;
            }
            if (cursor.getColumnName(col).equals("courseid")) {
                object.put("courseid", cursor.getString(col));
            } else if (cursor.getColumnName(col).equals("VideoID")) {
                object.put("VideoID", cursor.getString(col));
            } else if (cursor.getColumnName(col).equals("UID")) {
                object.put("UID", cursor.getString(col));
            } else if (cursor.getColumnName(col).equals("Time")) {
                object.put("Time", cursor.getString(col));
            } else if (cursor.getColumnName(col).equals("LastPlayTime")) {
                object.put("LastPlayTime", cursor.getString(col));
            }
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成需要上传的xml
     * @param deviceId  设备码
     * @param agentId   供应商id
     * @param cursor    数据指针
     */
    public static String buildUploadXml(String deviceId, String agentId, Cursor cursor) {
        // A null cursor or any exception below yields an empty string. A cursor with no rows still
        // yields the header.
        if (cursor == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        JSONArray array = new JSONArray();
        try {
            XmlSerializer xml = Xml.newSerializer();
            // Time is kept to the minute and goes into both NowTime and the signature, so the two
            // always match.
            String nowTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm");
            xml.setOutput(baos, "UTF-8");
            xml.startDocument("UTF-8", true);
            xml.startTag("", "");
            xml.startTag("", "DeviceID");
            xml.text(deviceId);
            xml.endTag("", "DeviceID");
            xml.startTag("", "Source");
            xml.text("1");
            xml.endTag("", "Source");
            xml.startTag("", "NowTime");
            xml.text(nowTime);
            xml.endTag("", "NowTime");
            xml.startTag("", "Sign");
            // Concatenation runs left to right from a string, so the 1 becomes the text "1".
            // Device "D1" therefore signs "D11" followed by the time string.
            xml.text(SignHelper.sign("" + deviceId + 1 + nowTime));
            xml.endTag("", "Sign");

            // moveToNext starts from the cursor's current position, so the cursor must sit before
            // its first row for every row to be written.
            while (cursor.moveToNext()) {
                xml.startTag("", "Node");
                JSONObject object = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Tag names are the column names as the cursor reports them, so column aliases
                    // in the query set the XML element names.
                    xml.startTag("", cursor.getColumnName(i));
                    if (cursor.getString(i) != null) {
                        if ("LastPlayTime".equals(cursor.getColumnName(i))) {
                            // The value is parsed and printed again as a whole number, so "007" is
                            // sent as "7". A non-integer throws, and the whole method then returns
                            // an empty string.
                            xml.text("" + Integer.parseInt(cursor.getString(i)));
                        } else {
                            xml.text(cursor.getString(i));
                            addRecordColumn(object, array, cursor, i);
                        }
                    } else {
                        // A null value still writes its element, left empty.
                        xml.text("");
                    }
                    xml.endTag("", cursor.getColumnName(i));
                    // agentID is placed right after the second column of each row, so a cursor
                    // with fewer than two columns never gets it.
                    if (i == 1) {
                        xml.startTag("", "agentID");
                        xml.text(agentId);
                        xml.endTag("", "agentID");
                    }
                }
                xml.endTag("", "Node");
            }
            xml.endTag("", "");
            xml.endDocument();
            // Closing a ByteArrayOutputStream leaves its buffer readable, and the buffer is read
            // after the try block.
            baos.flush();
            baos.close();
            if (array.length() > 0) {
                Logger.w("accmobile_briderix", "继教学习记录上传 :\t" + array.toString());
            }
        } catch (Exception e) {
            return "";
        }
        // Bytes written as UTF-8 are decoded here with the platform default charset.
        return new String(baos.toByteArray());
    }

    /**
     * 解析上传之后的返回数据
     * @param resultMsg 返回的消息
     * @return 返回0代表成功、1失败，以及服务器返回的时间
     */
    public static HashMap<String, String> parseUploadResult(String resultMsg) {
        // A null reply gives null. A reply that fails to parse gives an empty map with no code
        // key, so callers must handle both cases.
        if (resultMsg == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>(16);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse DTDs so the response cannot pull in external entities
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                factory.setExpandEntityReferences(false);
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource source = new InputSource(new ByteArrayInputStream(resultMsg.getBytes("utf-8")));
            Document document = builder.parse(source);
            Element element = document.getDocumentElement();
            // Only the first msg and first time elements below the root are read. Elements
            // searched this way never include the root itself.
            Node node = element.getElementsByTagName("msg").item(0);
            Node timeNode = element.getElementsByTagName("time").item(0);
            // Success means msg has any child node, and a missing or empty msg means failure.
            // Example: a root holding msg with text ok and time with text 12 gives code 0 and time
            // 12, while an empty msg gives code 1 and no time.
            if (node == null || node.getFirstChild() == null) {
                map.put("code", "1");
            } else {
                map.put("code", "0");
            }
            if (timeNode != null && timeNode.getFirstChild() != null) {
                String time = timeNode.getFirstChild().getNodeValue();
                map.put("time", time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
