/*
 * Saves and reloads the paper text and its time points in the download folder named by
 * PaperParams. applyData stores the params in mParams first and then routes each entry of a
 * response map through saveByKey, so mParams must be set before saveTimeList or saveHtml run. The
 * text is written through PaperXmlUtil.writePaperFile, encrypted when an encryption key is set,
 * and readLocalHtml decrypts it with the key. Time points go to timepoint.xml and
 * readLocalTimeList parses them back. Both save paths keep a file that already exists instead of
 * overwriting it.
 */
package app.paper;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import app.common.resource.FileUtils;
import app.core.util.StreamUtils;
import app.core.util.StringUtils;
import app.framework.base.util.crypto.VideoCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalPaperStore {

    /**
     * Set by applyData; saveTimeList and saveHtml read the download path and key from it, so they
     * need it set first.
     */
    public PaperParams mParams;

    public void applyData(Map<String, Object> paramsMap, PaperParams params) throws PaperException {
        mParams = params;
        Set<String> keys = paramsMap.keySet();
        // Saves entries in key-set order. Keys other than timelist and paper are skipped by
        // saveByKey, and the first PaperException stops the loop, leaving earlier entries saved.
        for (String key : keys) {
            saveByKey(key, paramsMap.get(key));
        }
    }

    /**
     * @param key   Map key 可能值为 timelist 或者 paper
     * @param value 分别对应不同的值
     */
    public final void saveByKey(String key, Object value) throws PaperException {
        // Each value must match its key: a List of TimePoint for timelist, a String for paper.
        switch (key) {
            case "timelist":
                saveTimeList((List<TimePoint>) value);
                break;
            case "paper":
                saveHtml((String) value);
                break;
            default:
                break;
        }
    }

    /**
     * 本地读取timeList
     *
     * @param localPath     存放讲义资源的路径
     * @return 讲义时间点 集合
     */
    public List<TimePoint> readLocalTimeList(String localPath, String key) throws PaperException {
        // Returns null, not an empty list, when either argument is empty; key is used only in this
        // check, since timepoint.xml is plain XML.
        if (StringUtils.isEmpty(localPath) || StringUtils.isEmpty(key)) {
            return null;
        }

        File timeXmlFile = new File(localPath + File.separator, "timepoint.xml");

        InputStream is = null;
        List<TimePoint> timePointList = null;
        try {
            // A missing file is not an error: the method then returns null.
            if (timeXmlFile.exists()) {
                is = new FileInputStream(timeXmlFile);
                // Reads the whole file as text, builds a DOM document and turns it into time
                // points; parseTimeList returns null instead of throwing on its own parse
                // failures.
                timePointList = PaperXmlUtil.parseTimeList(StreamUtils.parseXml(StreamUtils.readString(is)));
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Other read or parse failures become PaperException code 7 with the cause text.
            throw new PaperException(7, "getTimeList is fail,because is " + e.toString(), "获取本地讲义时间点失败");
        } finally {
            // Closes again in case an exception skipped the close inside try; closing an already
            // closed FileInputStream has no effect.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return timePointList;

    }

    /**
     * 本地读取讲义
     *
     * @param localPath     存放讲义资源的路径
     * @return 本地讲义文本
     */
    public String readLocalHtml(String localPath, String key) throws PaperException {
        String html;
        // Empty path or key yields an empty string here, unlike readLocalTimeList, which yields
        // null; a missing paper.xml is an error with code 6.
        if (StringUtils.isEmpty(localPath) || StringUtils.isEmpty(key)) {
            return "";
        }
        File file = new File(localPath + File.separator + "paper.xml");
        if (!file.exists()) {
            throw new PaperException(6, "getHtml is fail,because : " + localPath + File.separator + "paper.xml Non-exists", "获取本地讲义文本信息失败");

        } else {
            try (InputStream is = new FileInputStream(file)) {
                html = StreamUtils.readString(is);
                // The stored text is decrypted with key; writePaperFile encrypts only when it is
                // given a non-empty key.
                html = VideoCrypto.decrypt(key, html);
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new PaperException(6, "getHtml is fail,because : " + e.toString(), "获取本地讲义文本信息失败");
            }
        }
        return html;
    }

    /**
     * 存储时间点信息
     *
     * @param timeList 时间点集合
     */
    public void saveTimeList(List<TimePoint> timeList) throws PaperException {
        // Creates the download folder so the file can be written. An existing timepoint.xml is
        // left as is, so a second save with new points has no effect.
        FileUtils.makeDirs(mParams.getDownloadPath());
        String path = mParams.getDownloadPath() + File.separator + "timepoint.xml";
        File timeFile = new File(path);
        if (!timeFile.exists()) {
            // writeTimeList throws code 10 for a null list and code 3 on write failures.
            PaperXmlUtil.writeTimeList(timeList, timeFile);

        }
    }

    /**
     * 存储文本信息
     *
     * @param html 讲义的xml字符串
     */
    public void saveHtml(String html) throws PaperException {
        // Writes into the download folder, where readLocalHtml reads it. writePaperFile skips empty
        // text and keeps an existing file.
        PaperXmlUtil.writePaperFile(mParams.getDownloadPath(), html, mParams.getEncryptionKey());
    }
}
