/*
 * Path-based file helpers built on java.io.File: existence checks, creating directories and files,
 * recursive delete, copy, move, writing text, parsing path names, and zeroing the head of an
 * encrypted video. Empty paths are rejected up front, and IO errors are caught and returned as
 * false. Copy, move and write create missing parent directories first. moveFile falls back on
 * copyFile when a rename fails.
 */
package app.core.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 文件与目录操作（按路径）：判断存在、建目录、删除（目录连同内容）、复制、移动、写文本。
 */
public class FileUtil {

    private FileUtil() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean dirExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isDirectory();
    }

    /** 建目录（含上级）；已存在时为 true */
    public static boolean createDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // mkdirs returns false for an existing directory, so that case is checked first and
        // reported as success.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** 删除文件，或目录连同其中的一切；不存在时为 true */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            // A null or missing file counts as already deleted.
            return true;
        }
        if (file.isDirectory()) {
            // File.delete fails on a non-empty directory, so children are removed first. Their
            // results are ignored; only the final delete decides the return value.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    /** 建空文件（含上级目录）；已存在时为 true */
    public static boolean createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            // createNewFile returns false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** 复制文件（覆盖目标，建好目标的上级目录） */
    public static boolean copyFile(String src, String dst) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || !new File(src).isFile()) {
            return false;
        }
        File target = new File(dst);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing target, so a shorter source leaves no old bytes
        // behind.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 移动文件：先改名，不成（跨分区）再复制后删除原文件 */
    public static boolean moveFile(String src, String dst) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst)) {
            return false;
        }
        File from = new File(src);
        File to = new File(dst);
        if (to.exists()) {
            // renameTo may fail when the destination exists, so any existing target is removed
            // first.
            to.delete();
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        // Rename fails across file systems. In that case the data is copied and the source
        // removed; a failed copy leaves the source in place.
        return copyFile(src, dst) && from.delete();
    }

    /** 写文本（覆盖）；charsetName 为空时用 UTF-8 */
    public static boolean write(String path, String content, String charsetName) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Charset charset = TextUtils.isEmpty(charsetName) ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        return write(new File(path), content, charset);
    }

    public static boolean write(File file, String content, Charset charset) {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), charset)) {
            // Null content writes an empty file, truncating any earlier content.
            w.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 文件名（路径最后一段） */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String p = path;
        // Any query part is dropped first, e.g. dir/clip.mp4?x=1 gives clip.mp4. Both slash styles
        // count as separators.
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        int slash = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        return p.substring(slash + 1);
    }

    /** 扩展名，带点，例如 ".srt"；没有时为 "" */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // A dot at index 0, as in hidden names such as .nomedia, or no dot at all gives an empty
        // extension.
        return dot <= 0 ? "" : name.substring(dot);
    }

    /**
     * 把本地加密视频恢复到未解密的状态：文件头（长度为同目录 videofile.dat 的大小）清零，
     * 播放前由 videofile.dat 解密写回。文件不存在时为 false；没有 .dat 时文件不变，为 true。
     */
    public static boolean resetFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        File head = new File(file.getParentFile(), "videofile.dat");
        if (!head.isFile()) {
            return true;
        }
        // Capped at the file's own length, so the zeroing never makes the video longer.
        long length = Math.min(head.length(), file.length());
        // Mode rw opens at offset 0 without truncating, so only the leading bytes are overwritten
        // and the rest of the file keeps its content.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] zeros = new byte[8192];
            long left = length;
            while (left > 0) {
                int n = (int) Math.min(zeros.length, left);
                raf.write(zeros, 0, n);
                left -= n;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
