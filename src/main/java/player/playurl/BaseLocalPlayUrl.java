/*
 * Resolves a downloaded video to a file path on the device before it is played. observeUrl takes
 * the bean's play URL from BasePlayUrl and swaps it for the path of the downloaded file, after
 * checking that the file exists. loadPlayInfo then writes that path back into the bean. Subclasses
 * chain further steps onto observeUrl, and isPlainFile lets them test the first 100 bytes of a
 * file.
 */
package player.playurl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import player.log.PlayerLog;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class BaseLocalPlayUrl extends BasePlayUrl {

    /**
     * Set by checkDownloadFile to the path it emits, so subclasses can read the same path later in
     * the chain.
     */
    public String localPath;

    public BaseLocalPlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<PlayUrlBean> loadPlayInfo() {
        return observeUrl().map(urlToBean());
    }

    @Override
    public Observable<String> observeUrl() {
        // The incoming URL only triggers the step; checkDownloadFile builds the path from the
        // download directory instead.
        return super.observeUrl().flatMap(checkDownloadFile());
    }

    @NonNull
    public final Function<String, Observable<String>> checkDownloadFile() {
        return new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String playUrl) {
                String filePath;

                // source type 8 is played from an m3u8 playlist
                if (playInfo.getTargetSourceType() == 8) {
                    filePath = playInfo.getDownloadPath() + File.separator + "videofile.m3u8";
                } else {
                    filePath = playInfo.getDownloadPath() + File.separator + "videofile.mp4";
                }

                // Stays false when the download directory is null or empty, which leads to error
                // 1002 below.
                boolean tag = false;

                try {
                    tag = !TextUtils.isEmpty(playInfo.getDownloadPath());
                    if (tag) {
                        File file = new File(filePath);

                        // If the file is missing, the path is retried once with sdcard0 and
                        // sdcard1 swapped. For example, /storage/sdcard0/v/videofile.mp4 becomes
                        // /storage/sdcard1/v/videofile.mp4. replace swaps every occurrence.
                        if (!file.exists() || !file.isFile()) {

                            if (filePath.contains("sdcard0")) {
                                filePath = filePath.replace("sdcard0", "sdcard1");
                            } else if (filePath.contains("sdcard1")) {
                                filePath = filePath.replace("sdcard1", "sdcard0");
                            }

                            file = new File(filePath);

                            tag = file.exists() && file.isFile();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while checking ends the stream with that exception instead of code
                    // 1002.
                    return Observable.error(e);
                }

                if (tag) {
                    localPath = filePath;
                    return Observable.just(filePath);
                } else {
                    return Observable.error(
                            new PlayUrlException(1002, "BaseLocalPlayUrl checkDownloadFile: download file is dropped\uff01"));
                }
            }
        };
    }


    // 检测目标文件是否正确
    public static boolean isPlainFile(String filePath) {
        // Counts the zero bytes among the first 100. Twenty or more marks the file as not plain,
        // so 25 zeros returns false and 3 zeros returns true. In a file shorter than 100 bytes,
        // the rest of the buffer stays zero, and those bytes count too.
        boolean isPlain = true;

        try {
            File file = new File(filePath);
            RandomAccessFile f = new RandomAccessFile(file, "r");
            byte[] b = new byte[100];
            f.read(b, 0, 100);
            int count = 0;
            for (int i = 0; i < 100; i++) {
                if ((int) b[i] == 0) {
                    count++;
                }
            }
            f.close();
            if (count >= 20) {
                isPlain = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // When the file cannot be opened or read, the error is logged and isPlain keeps its
            // default of true.
            PlayerLog.error("BaseLocalPlayUrl", "checkNewProxyFile: " + e.toString());
        }

        return isPlain;
    }

}
