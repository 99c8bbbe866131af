/*
 * Prepares an encrypted downloaded video for playback. After BaseLocalPlayUrl finds the downloaded
 * file, resetLocalFile refuses a plain file and passes the path to FileUtils.resetFile.
 * decryptMp4File then decrypts videofile.dat into videofile.mp4 in the download directory, using
 * the android id. The found path becomes the bean's play URL, and release runs resetFile on
 * videofile.mp4 again.
 */
package player.playurl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.resource.FileUtils;
import app.framework.base.util.crypto.VideoCrypto;
import player.log.PlayerLog;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.RandomAccessFile;

public class LocalEncodePlayUrl extends BaseLocalPlayUrl{

    public LocalEncodePlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<PlayUrlBean> loadPlayInfo() {
        return observeUrl().flatMap(resetLocalFile())
                .flatMap(decryptMp4File())
                .map(urlToBean());
    }

    @NonNull
    public final Function<String, Observable<String>> decryptMp4File() {
        return new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String filePath) throws Exception {
                // An empty path or android id fails with code 1001. The android id is passed to
                // VideoCrypto.decryptFile.
                if (TextUtils.isEmpty(filePath)) {

                    return Observable.error(
                            new PlayUrlException(1001, "LocalEncodePlayUrl decryptMp4File : filePath isEmpty"));
                }
                if (TextUtils.isEmpty(playInfo.getAndroidId())) {
                    return Observable.error(
                            new PlayUrlException(1001, "LocalEncodePlayUrl decryptMp4File : androidId error"));

                }
                File encryptFile = new File(playInfo.getDownloadPath(), "videofile.dat");
                File mp4File = new File(playInfo.getDownloadPath(), "videofile.mp4");

                // Both files must already exist: a missing .dat file gives code 1006 and a missing
                // .mp4 file gives code 1007.
                if (!encryptFile.exists()) {
                    return Observable.error(
                            new PlayUrlException(1006, "LocalEncodePlayUrl decryptMp4File : encryptFile not exist"));

                } else if (!mp4File.exists()) {
                    return Observable.error(
                            new PlayUrlException(1007, "LocalEncodePlayUrl decryptMp4File : mp4File not exist"));

                } else {
                    boolean tag;
                    // The file is opened before the try, so a failure to open it leaves apply by
                    // an exception, which flatMap turns into an error for the subscriber.
                    RandomAccessFile mp4Access = new RandomAccessFile(mp4File, "rw");

                    try {

                        tag = VideoCrypto.decryptFile(encryptFile, mp4Access, playInfo.getAndroidId());

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A thrown exception and a false result both give code 1008, and only the
                        // message tells them apart.
                        return Observable.error(new PlayUrlException(1008, "AES.decryptFile execption :" + e.toString()));
                    } finally {
                        // Closes the mp4 file on every path, including the early error return from
                        // the catch.
                        mp4Access.close();
                    }

                    if (tag) {
                        // Emits the path received from resetLocalFile, not the mp4 path, so the
                        // play URL stays the file that checkDownloadFile found.
                        return Observable.just(filePath);
                    } else {
                        return Observable.error(
                                new PlayUrlException(1008, "AES.decryptFile fault"));
                    }
                }
            }
        };
    }

    @NonNull
    public final Function<String, Observable<String>> resetLocalFile() {
        return new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String playUrl) {
                // A plain file, meaning one with fewer than 20 zero bytes in its first 100, is
                // refused with code 1004.
                if (isPlainFile(playUrl)) {
                    return Observable.error(new PlayUrlException(1004,
                            "LocalEncodePlayUrl resetLocalEncodeFile \uff1atarget file is not local encode file"));
                }

                // A false result from resetFile gives code 1005.
                if (FileUtils.resetFile(playUrl)) {
                    return Observable.just(playUrl);
                } else {
                    return Observable.error(
                            new PlayUrlException(1005, "resetFile error"));
                }
            }
        };
    }


    /**
     * 释放资源。
     */
    public void release() {
        try {
            if (playInfo != null && playInfo.getDownloadPath() != null) {
                // Exceptions from resetting are caught and logged rather than passed to the
                // caller.
                PlayerLog.debug("LocalEncodePlayUrl", "release: resetFile " + FileUtils.resetFile(playInfo.getDownloadPath() +  File.separator + "videofile.mp4"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerLog.error("LocalEncodePlayUrl", "release: " + e.toString());
        }
    }
}
