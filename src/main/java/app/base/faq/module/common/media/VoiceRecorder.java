/*
 * Records voice clips into an app cache folder and sends audio or image files to a server as
 * multipart POST requests. start calls prepareRecording, which resolves cacheDir, picks a new
 * timestamped .amr file under the configured audio subfolder and builds a fresh AudioRecorder for
 * it, then starts that recorder and reports the outcome to the listener; stopRecording ends it and
 * calls onStop. The static upload methods do not touch that state: each writes the form fields,
 * then the file part, reads the first response line and hands it to the given SafeHandler in a
 * Message.
 */
package app.base.faq.module.common.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import app.base.faq.module.common.R;
import app.common.resource.FileUtils;
import app.lib.common.util.SafeHandler;
import app.core.util.ConfigManager;
import app.base.platform.util.ImageUtils;
import app.core.framework.util.ToastUtil2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 录音及文件上传
 */
public class VoiceRecorder {
    /**
     * Path of the current recording, set by each successful prepareRecording and set to null by
     * deleteFile.
     */
    public String filePath;
    public String fileName;
    public Activity activity;
    /**
     * True only between a start whose recorder.start returned normally and a stopRecording whose
     * stop completed.
     */
    public boolean recording;

    public RecordListener listener;
    /**
     * Resolved lazily by resolveCacheDir and then kept, so later calls reuse the first directory
     * found.
     */
    public String cacheDir;
    public AudioRecorder recorder;

    public VoiceRecorder(Activity activity) {
        this.activity = activity;
    }

    public static String compressImageToFile(String picsPath, String compressFilePath) {
        try {
            // Re-encodes at JPEG quality 100 with no scaling here; any failure, including a null
            // decode, returns an empty string instead of throwing.
            Bitmap btmp = ImageUtils.decodeBitmap(picsPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            btmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            FileOutputStream fos;
            fos = new FileOutputStream(new File(compressFilePath));
            try {
                baos.writeTo(fos);
            } finally {
                fos.close();
            }
            return compressFilePath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 上传音频
     */
    public static String uploadAudio(String url, Map<String, String> params, String files, SafeHandler handler, String audioPath) {
        final String LINE_END = "\r\n";
        final String PREFIX = "--";
        final String BOUNDARY = "---------------------------239738083042818571953359096";
        String result = "";
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // A connect timeout of 6 s and a read timeout of 25 s bound each network wait; this is
            // blocking I/O, so callers must run it off the main thread, where Android rejects
            // network access.
            conn.setConnectTimeout(6 * 1000);
            conn.setReadTimeout(25 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "SOHUWapRebot");
            conn.setRequestProperty("Accept-Language", "zh-cn,zh;q=0.5");
            conn.setRequestProperty("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.7");
            // The same fixed boundary string separates every part, and this header announces it to
            // the server.
            conn.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + BOUNDARY);

            //初始化StringBuilder对象
            StringBuilder sb = new StringBuilder();
            // Each params entry becomes one text part in the map's iteration order: boundary line,
            // Content-Disposition header, blank line, value, CRLF.
            Iterator<Entry<String, String>> it = params.entrySet().iterator();

            while(it.hasNext()) {
                Entry<String, String> entry = it.next();
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\""+ LINE_END + LINE_END);
                sb.append(entry.getValue());
                sb.append(LINE_END);
            }

            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            // Text parts go through getBytes with the platform default charset, while writeBytes
            // keeps only the low byte of each char, which suits the ASCII headers below.
            outStream.write(sb.toString().getBytes());
            outStream.writeBytes(PREFIX + BOUNDARY + LINE_END);

            outStream.writeBytes("Content-Disposition: form-data; name=\"audio\"; filename=\"a.amr\"" + LINE_END);

            outStream.writeBytes("Content-Type: audio/amr" + LINE_END + LINE_END);

            // The file named by files is streamed in 1024-byte chunks, so the whole clip is never
            // held in memory; the input stream is closed even if writing fails.
            FileInputStream fin = new FileInputStream(files);
            try {
                int c;
                byte[] data = new byte[1024];
                while ((c = fin.read(data)) != -1) {
                    outStream.write(data, 0, c);
                }

                outStream.writeBytes(LINE_END);
                // The closing delimiter is the boundary with -- before and after it, ending the
                // multipart body.
                outStream.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);

                outStream.flush();
            } finally {
                fin.close();
            }

            InputStream in = conn.getInputStream();
            InputStreamReader isReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufReader = new BufferedReader(isReader);

            try {
                // Only the first line of the response is kept; a response with no lines leaves
                // null.
                result = bufReader.readLine();
            } finally {
                bufReader.close();
            }

        } catch (Exception ignored) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // The message is sent whether or not the upload succeeded; on failure result is still
        // empty, and a null from readLine becomes the text "null" through the string
        // concatenation.
        Message msg = Message.obtain();
        Bundle b = new Bundle();                // 存放数据
        b.putString("json", "" + result);
        // audioPath is only echoed back under "name", so the handler can match the reply to the
        // clip; the file actually read is the files path.
        b.putString("name", "" + audioPath);

        msg.setData(b);
        handler.deliverMessage(msg);
        return result;
    }

    public static String uploadPicture(String url, Map<String, String> params, String files, SafeHandler handler,
                                       String compressFilePath) {

        final String LINE_END = "\r\n";
        final String PREFIX = "--";
        final String BOUNDARY = "---------------------------239738083042818571953359096";
        String resoult = "";
        // Compression runs before the connection opens; if it fails it returns an empty path,
        // opening that file throws inside the try, and the reply stays empty.
        String compresspath = compressImageToFile(files, compressFilePath);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(6 * 1000);
            conn.setReadTimeout(25 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "SOHUWapRebot");
            conn.setRequestProperty("Accept-Language", "zh-cn,zh;q=0.5");
            conn.setRequestProperty("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.7");
            conn.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + BOUNDARY);

            //初始化StringBuilder对象
            StringBuilder sb = new StringBuilder();
            Iterator<Entry<String, String>> it = params.entrySet().iterator();

            while(it.hasNext()) {
                Entry<String, String> entry = it.next();
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\""+ LINE_END + LINE_END);
                sb.append(entry.getValue());
                sb.append(LINE_END);
            }
            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            // This request's body carries one text part per params entry, then the "pic" part; the
            // message carries only "json".
            outStream.write(sb.toString().getBytes());
            outStream.writeBytes(PREFIX + BOUNDARY + LINE_END);
            outStream.writeBytes("Content-Disposition: form-data; name=\"pic\"; filename=\"a.jpg\"" + LINE_END);
            outStream.writeBytes("Content-Type: pic/jpg" + LINE_END + LINE_END);

            File file = new File(compresspath);
            FileInputStream fin = new FileInputStream(file);
            try {
                int c;
                byte[] data = new byte[1024];
                while ((c = fin.read(data)) != -1) {
                    outStream.write(data, 0, c);
                }

                outStream.writeBytes(LINE_END);
                outStream.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);

                outStream.flush();
            } finally {
                fin.close();
            }

            InputStream in = conn.getInputStream();
            InputStreamReader isReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufReader = new BufferedReader(isReader);

            try {
                resoult = bufReader.readLine();
            } finally {
                bufReader.close();
            }
        } catch (Exception ignored) {

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        Message msg = Message.obtain();
        Bundle b = new Bundle();            // 存放数据
        b.putString("json", "" + resoult);
        msg.setData(b);
        handler.deliverMessage(msg);
        return resoult;
    }

    public final void prepareRecording() {
        resolveCacheDir();
        if(!TextUtils.isEmpty(cacheDir)) {
            // The audio subfolder name comes from the "audiopath" config property and is created
            // when absent; each call picks a new timestamp file name.
            String audioPath = cacheDir + File.separator + ConfigManager.getInstance().getProperties().getProperty("audiopath") + File.separator;
            fileName = generateFileName();
            if(!FileUtils.exists(audioPath)) {
                FileUtils.createDirs(audioPath);
            }
            setFilePath(new File(audioPath, fileName).getPath());
            // A new AudioRecorder is built and prepared for every recording, so each start records
            // into its own file.
            recorder = new AudioRecorder(getFilePath());

        } else {
            // With no usable directory the user sees a toast and the listener gets
            // onResult(false).
            ToastUtil2.showToast(activity, R.string.cache_path_not_available);
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }

    public String getFilePath() {
        // Returns an empty string instead of null before any recording or after deleteFile.
        return filePath == null ? "" : filePath;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public final String resolveCacheDir() {
        // External cache is preferred when storage is mounted; otherwise the app's internal files
        // directory is the fallback, and cacheDir stays empty if neither is available.
        if(TextUtils.isEmpty(cacheDir) && isStorageMounted() && activity.getApplication().getExternalCacheDir() != null) {
            cacheDir = activity.getApplication().getExternalCacheDir().getPath();
        }

        if(TextUtils.isEmpty(cacheDir)) {
            if(activity != null && activity.getApplication() != null &&
                    activity.getApplication().getFilesDir() != null) {
                cacheDir = activity.getApplication().getFilesDir().getPath();
            }
        }
        return cacheDir;
    }

    public final boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public boolean isRecording() {
        return recording;
    }

    public final String generateFileName() {
        return System.currentTimeMillis() + ".amr";
    }

    public void deleteFile(String fileName) {
        if(TextUtils.isEmpty(cacheDir)) {
            resolveCacheDir();
        }
        if(!TextUtils.isEmpty(cacheDir)) {
            // fileName is resolved against cacheDir itself, not the audio subfolder, so callers
            // pass a path relative to that root; filePath is cleared whether or not a file was
            // deleted.
            File file = new File(cacheDir, fileName);
            if(file.exists()) {
                file.delete();
            }
            setFilePath(null);
        } else {
            ToastUtil2.showToast(activity, R.string.cache_path_not_available);
        }
    }

    public void setFilePath(String filePath) {
        if("".equals(filePath) && filePath == null) {
            this.filePath = "";
        } else {
            this.filePath = filePath;
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Any exception from preparing or starting leaves recording false, and the listener is
        // told that flag either way.
        try {
            prepareRecording();
            recorder.start();
            recording = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onResult(recording);
        }
    }

    public void stopRecording() {
        try {
            // AudioRecorder.stop already catches stop errors and releases the recorder; an
            // exception here, such as no recorder before any start, skips both the flag reset and
            // onStop.
            recorder.stop();
            recording = false;
            if (listener != null) {
                listener.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
