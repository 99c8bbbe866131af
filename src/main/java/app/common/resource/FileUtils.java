/*
 * File helpers for the app. They build a path under the configured app name, read and write a
 * whole UTF-8 text file given a directory and a name, and forward a set of path-based operations
 * to FileUtil. write can encrypt the text with VideoCrypto before saving, and writeText turns a
 * failed write into an IOException. Several public names forward to the same FileUtil method and
 * so behave identically.
 */
package app.common.resource;

import android.text.TextUtils;

import app.base.util.IoUtils;
import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.core.util.FileUtil;
import app.framework.base.util.crypto.VideoCrypto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class FileUtils {
    public static String fileSuffix = ".txt";

    public static String getAppPath(String strPath) {
        Properties properties = ConfigManager.getInstance().getProperties();
        // The "appname" property, or "chinacc" when it is absent, becomes the first segment, so
        // "log" yields "<appname>/log". The result is a relative path.
        String appName = properties.getProperty("appname", "chinacc");
        return appName + "/" + strPath;
    }

    public static String getFilesDirPath() {
        return BaseApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    public static String readFile(String fileName, String pathString) {
        File path = new File(pathString);
        File file = new File(path, fileName);
        // A missing file and any read failure both return an empty string, so callers cannot tell
        // either apart from an empty file.
        if (file.exists()) {
            FileInputStream inputStream = null;
            try {
                byte[] buffer = new byte[1024];
                int byteCount;
                inputStream = new FileInputStream(file);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // The file is copied in 1 KB chunks into memory, and the whole content is held
                // there before being decoded as UTF-8.
                while ((byteCount = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, byteCount);
                }
                buffer = outputStream.toByteArray();
                return new String(buffer, "UTF-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }
        return "";
    }

    /**
     * 数据写入文件
     *
     * @param fileName     文件名 加后缀
     * @param pathString   路径
     * @param persistValue 要写入的value值
     */
    public static void writeFile(String fileName, String pathString, String persistValue) {

        // Null or empty values are skipped, leaving any existing file untouched.
        if (TextUtils.isEmpty(persistValue))
            return;

        FileOutputStream fos = null;
        try {
            File path = new File(pathString);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Checked again because mkdirs can fail, and the stream below would throw for a
            // missing directory.
            if (!path.exists()) return;

            File file = new File(path, fileName);
            // The old file is removed first. If the delete fails, the stream still truncates the
            // file, so only the new text remains.
            if (file.exists()) {
                file.delete();
            }

            fos = new FileOutputStream(file);
            fos.write(persistValue.getBytes("UTF-8"));
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    // ---- 按路径的文件操作（见 FileUtil） ----

    public static boolean exists(String path) {
        return FileUtil.exists(path);
    }

    public static boolean dirExists(String path) {
        return FileUtil.dirExists(path);
    }

    /**
     * mkdirs, makeDirs, createDir, createDirs, createDirectory and ensureDir all call
     * FileUtil.createDirs and return its result unchanged.
     */
    public static boolean mkdirs(String path) {
        return FileUtil.createDirs(path);
    }

    public static boolean makeDirs(String path) {
        return FileUtil.createDirs(path);
    }

    public static boolean createDir(String path) {
        return FileUtil.createDirs(path);
    }

    public static boolean createDirs(String path) {
        return FileUtil.createDirs(path);
    }

    public static boolean createDirectory(String path) {
        return FileUtil.createDirs(path);
    }

    public static boolean ensureDir(String path) {
        return FileUtil.createDirs(path);
    }

    public static boolean delete(String path) {
        return FileUtil.delete(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtil.delete(path);
    }

    public static boolean createFile(String path) {
        return FileUtil.createFile(path);
    }

    public static boolean copyFile(String src, String dst) {
        return FileUtil.copyFile(src, dst);
    }

    /** 用 src 覆盖 dst */
    public static boolean overwriteFile(String src, String dst) {
        // This is the same call as copyFile, so how an existing destination is handled is decided
        // by FileUtil.copyFile.
        return FileUtil.copyFile(src, dst);
    }

    /** 写文本（覆盖，UTF-8）；key 不为空时按 key 加密（讲义 paper.xml，LocalPaperStore 以同一 key 解密） */
    public static boolean write(String path, String content, String key) {
        try {
            // A null or empty key writes the text as given; otherwise the encrypted text is
            // written. Any exception from encryption or writing is caught and reported as false.
            return FileUtil.write(path, TextUtils.isEmpty(key) ? content : VideoCrypto.encrypt(key, content), null);
        } catch (Exception e) {
            return false;
        }
    }

    /** 写文本（覆盖，UTF-8）；写不成时抛 IOException（M3u8Downloader 据此报 -5000） */
    public static boolean writeText(File file, String content) throws java.io.IOException {
        // Unlike write, this reports failure by throwing an exception that names the file, and it
        // returns true otherwise.
        if (!FileUtil.write(file, content, java.nio.charset.StandardCharsets.UTF_8)) {
            throw new java.io.IOException("cannot write " + file);
        }
        return true;
    }

    public static String getFileName(String path) {
        return FileUtil.getFileName(path);
    }

    public static String getFileExtension(String path) {
        return FileUtil.getFileExtension(path);
    }

    public static boolean resetFile(String path) {
        return FileUtil.resetFile(path);
    }

    /**
     * fileExists is the same check as exists.
     */
    public static boolean fileExists(String path) {
        return FileUtil.exists(path);
    }

    public static boolean move(String src, String dst) {
        return FileUtil.moveFile(src, dst);
    }

    /** 链接里的文件名（去掉参数），例如 ".../a/b.srt?x=1" -> "b.srt" */
    public static String getUrlFileName(String url) {
        return FileUtil.getFileName(url);
    }
}
