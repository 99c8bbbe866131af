/*
 * Unpacks and activates a downloaded course package. unzipAndActivate finds the matching config in
 * DbManager's list and derives the extraction root two directory levels above the zip path.
 * activateCwPackage then runs the steps in order: unzip, copy img up, rewrite timepoint.xml and
 * paper.xml from the extracted cwId folder into the extraction directory, optionally encrypt the
 * video, then clean up. Each failing step returns its own integer status and full success returns
 * 1. Cleanup must run last, because the earlier steps read from the extracted tree that it
 * deletes.
 */
package app.video.activate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obdera.encode.Encode;

import h.f.b0.f.log.Logger;
import app.common.resource.FileUtils;
import app.core.util.StreamUtils;
import app.core.util.StringUtils;
import app.common.util.ToastUtils;
import app.util.crypto.StringCrypto;
import app.framework.base.util.crypto.VideoCrypto;
import app.download.data.DownloadConfig;
import app.paper.util.PaperUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Has no fields; every method is static and works only on the paths passed in, the file system,
 * DbManager and CacheManager.
 */
public class ZipActivateUtil {

    /**
     * 清除视频解压、解密的临时文件
     *
     * @param zipDir zip包下载路径
     * @param cwIdDir 上一级路径
     */
    public static void clearCacheFiles(String zipDir, String cwIdDir) {
        // 1.删除zip包
        FileUtils.delete(zipDir);

        String separator = File.separator;
        // When called from activateCwPackage, cwIdDir is the extraction directory, so these are
        // the key and version files at its root.
        String videoKey = cwIdDir + separator + "videofile.key";
        String versionXml = cwIdDir + separator + "version.xml";
        // 2.删除视频key文件
        FileUtils.delete(videoKey);
        // 3.删除version.xml 文件
        FileUtils.delete(versionXml);

        // 4.删除img以外的文件夹
        final File cwIdLocalFile = new File(cwIdDir);
        final File[] files = cwIdLocalFile.listFiles();
        for (File file : files) {
            // Every subdirectory except img is removed, which includes the extracted cwId folder;
            // plain files at this level, other than the two deleted above, are kept.
            if (file != null && file.isDirectory() && !file.getName().equals("img")) {
                FileUtils.delete(file.getAbsolutePath());
            }
        }
    }

    /**
     * 加密音频视频
     *
     * @param context   上下文对象
     * @param cwId      课件ID
     * @param localFile 课件文件所在文件夹
     * @param key       密钥
     */
    public static boolean encryptVideo(Context context, String cwId, String localFile, String cwId8, String key) {
        // Both ids must be non-empty; context and cwId are otherwise used only for this check and
        // for logging.
        if (StringUtils.isEmpty(cwId) || StringUtils.isEmpty(localFile)) {
            Logger.error("ZipActivateUtil", "cwId或videoDir为空:cwId=" + cwId + "videoDir=" + localFile);
            return false;
        }
        // An empty key fails the step without trying either encoder.
        if (StringUtils.isNotEmpty(key)) {// 成功走到这里，key不为空
            Logger.info("ZipActivateUtil", "cwId=" + cwId);
            boolean encodeResult;
            // The native encoder takes the videofile.mp4 and videofile.key paths and counts a
            // return of 0 as success; the Java encoder takes the videofile.key and videofile.dat
            // files and returns a boolean itself. Both receive cwId8.
            if (DownloadConfig.getInstance().isNativeEncode()) {
                encodeResult = Encode.reEncodefile4zip(localFile + "/videofile.mp4",
                        localFile + "/videofile.key", key, cwId8) == 0;
            } else {
                encodeResult = VideoCrypto.encryptVideoFile(new File(localFile, "videofile.key"),
                        new File(localFile, "videofile.dat"), key, cwId8);
            }
            return encodeResult;
        } else {
            Logger.error("ZipActivateUtil", "key为空");
            return false;
        }

    }

    /**
     * 在配置列表中找到cwId相匹配的课件配置，
     * 如果未找到，返回null
     */
    public static CwareConfig findConfig(List<CwareConfig> list, String cwId) {
        // A null list means no config, the same result as no match.
        if (list == null) {
            return null;
        }

        // An empty cwId returns null without scanning the list.
        if (StringUtils.isNotEmpty(cwId) && StringUtils.isNotEmpty(cwId)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CwareConfig c = list.get(i);
                // Both sides are trimmed, so " 42" matches "42 "; with duplicate ids the first one
                // in list order wins.
                if (cwId.trim().equals(c.getCwId().trim())) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * 移动课件包的图片到img目录
     */
    public static void moveImages(String zipDir, String cwId) {
        try {
            // zipDir here is the extraction directory, so the source is <zipDir>/<cwId>/img and
            // the target is <zipDir>/img.
            File[] listFiles = new File(zipDir + File.separator + cwId).listFiles();
            // 判断img文件夹是否存在，在进行遍历移动
            for (File file : listFiles) {
                if (file != null && file.isDirectory() && file.getName().equals("img")) {
                    String imgPath = zipDir + File.separator + file.getName();
                    // mkdir leaves an existing img folder untouched, so copies land beside any
                    // files already there.
                    new File(imgPath).mkdir();
                    // Only the direct children of img are copied; a child directory makes its
                    // stream open fail, which is logged and skipped.
                    for (File f : file.listFiles()) {
                        File dest;
                        FileInputStream fis = null;
                        FileOutputStream fos = null;
                        if (f != null) {
                            // Each file has its own try, so one failed copy does not stop the
                            // rest.
                            try {
                                dest = new File(imgPath + File.separator + f.getName());
                                // The FileOutputStream truncates an existing destination, so
                                // running again overwrites earlier copies.
                                dest.createNewFile();
                                fos = new FileOutputStream(dest);
                                fis = new FileInputStream(f);
                                byte[] buffer = new byte[1024];
                                int num;
                                // The source is copied, not moved, in 1024-byte chunks;
                                // clearCacheFiles later removes the originals along with the cwId
                                // folder.
                                while ((num = fis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, num);
                                    fos.flush();
                                }
                            } catch (Exception e) {
                                Logger.debug("ZipActivateUtil", "moveImg exception file: " + f.getPath());
                                e.printStackTrace();
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (fis != null) {
                                    try {
                                        fis.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are swallowed, so activateCwPackage carries on to the XML steps whatever
            // happens here.
            Logger.error("ZipActivateUtil", "移动img文件夹异常" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 课件包解压缩
     *
     * @param zipDir 压缩包存放路径
     */
    public static int unzipPackage(Context context, String zipDir, String subFileDir, String cwId8, String key, boolean needEncrypt) {
        // Delegates with isUnzip set to true.
        return unzipAndActivate(context, zipDir, subFileDir, cwId8, key, true, needEncrypt);
    }

    /**
     * 解压缩课件包并解密
     *
     * @param zipDir     压缩包路径
     * @param subFileDir 课件cwId
     * @return 解密和解压缩状态
     */
    public static int unzipAndActivate(Context context, String zipDir, String subFileDir, String cwId8, String key, boolean isUnzip, boolean needEncrypt) {
        if (StringUtils.isEmpty(zipDir)) {
            Logger.error("ZipActivateUtil", "压缩包路径为空!");
            // Status 15: no zip path.
            return 15;
        }
        // Configs are looked up by the zip path; a null list gives status 8.
        List<CwareConfig> configList = DbManager.getConfigList(zipDir);
        if (configList == null) {
            Logger.error("ZipActivateUtil", "configList为空!");
            return 8;
        }

        int configCount = configList.size();
        // Stays 0 when the list is empty or no config matches subFileDir, so the caller then gets
        // 0 rather than 1.
        int cwareResult = 0;
        if (configCount > 0) {
            Logger.info("ZipActivateUtil", "Config数量为" + configCount);
            // 从配置列表中找到当前课件的配置信息
            CwareConfig config = findConfig(configList, subFileDir);
            Logger.info("ZipActivateUtil", "config为" + (config != null ? config.toString() : ""));
            if (config != null) {
                // 解压视频包，解压到zip包所在目录的上一级目录
                String zipParentDir = zipDir.substring(0, zipDir.lastIndexOf("/"));
                cwareResult = activateCwPackage(context, config, zipParentDir.substring(0, zipParentDir.lastIndexOf("/")), zipDir, cwId8, key, needEncrypt);
            }
        }
        Logger.info("ZipActivateUtil", "解压课件包的结果为" + cwareResult + "——Config数量为" + configCount);
        return cwareResult;
    }

    public static int activateCwPackage(Context context, CwareConfig config, String siteLocalFile, String zipDir, String cwId8, String key, boolean needEncrypt) {
        // 组装视频解压路径
        String separator = File.separator;
        // A null prefix becomes "", so for root "/sd/site", prefix null and suffix "v1", unZipDir
        // is "/sd/site/v1" and cwIdLocalFile is "/sd/site/v1/<cwId>".
        String unZipDir = siteLocalFile + separator + StringUtils.nullToEmpty(config.getDirPrefix()) + config.getDirSuffix();
        String cwIdLocalFile = unZipDir + separator + config.getCwId();
        // Deleting a previously extracted cwId folder keeps stale files from mixing with the new
        // extraction.
        if (FileUtils.exists(cwIdLocalFile)) {
            FileUtils.delete(cwIdLocalFile);
        }

        FileUtils.createDir(unZipDir);

        // This only logs; if the directory really is missing, the unzip below fails and returns
        // 11.
        if (!FileUtils.dirExists(unZipDir)) {
            Logger.error("ZipActivateUtil", "unZipStatus文件夹不存在");
        }

        try {
            // 解压文件到unZipDir
            unzipFile(unZipDir, zipDir);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ZipActivateUtil", "解压异常——路径cwIdDir：" + cwIdLocalFile + ",zip路径：" + zipDir + e.toString());
            return 11;

        }

        Logger.debug("ZipActivateUtil",  "unZipStatus step1: moveImg");
        // 移动图片
        moveImages(unZipDir, config.getCwId());
        Logger.debug("ZipActivateUtil",  "unZipStatus step2: decrypt time point");
        // 解密时间点文件 中的内容
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            // The encrypted timepoint.xml is read from the extracted cwId folder, and its
            // decrypted text is written to timepoint.xml at the extraction root using the default
            // charset; any failure returns 13.
            fis = new FileInputStream(new File(cwIdLocalFile, "timepoint.xml"));
            String is = StreamUtils.readString(fis);

            String decrypt = StringCrypto.decrypt(is, "YOUR_KEY");
            fos = new FileOutputStream(unZipDir + separator + "timepoint.xml");
            fos.write(decrypt.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ZipActivateUtil", "加解密时间点异常——路径cwIdDir：" + cwIdLocalFile + ",zip路径：" + zipDir + e.toString());
            return 13;

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.debug("ZipActivateUtil",  "unZipStatus step3: decrypt video paper");
        //解密讲义文件
        fis = null;
        fos = null;
        try {
            fis = new FileInputStream(new File(cwIdLocalFile, "paper.xml"));
            String is = StreamUtils.readString(fis);

            String paper = StringCrypto.decrypt(is, "YOUR_KEY");
            // A decrypt that yields empty text returns 14, the same status as an exception.
            if (TextUtils.isEmpty(paper)) {
                Logger.error("ZipActivateUtil", "unZipStatus paper is empty");
                return 14;
            } else {
                // The decrypted HTML is rewritten against unZipDir and then encrypted again with
                // cwId8. So the paper.xml at the extraction root is not stored as plain text.
                paper = PaperUtil2.rewriteHtml(paper, unZipDir);
                // 加密讲义
                paper = VideoCrypto.encryptPaper(cwId8, paper);
                fos = new FileOutputStream(unZipDir + File.separator + "paper.xml");
                fos.write(paper.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("ZipActivateUtil", "加解密讲义异常——路径cwIdDir：" + cwIdLocalFile + ",zip路径：" + zipDir + e.toString());
            return 14;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.debug("ZipActivateUtil",  "unZipStatus step4: encrypt video");
        // Without encryption, only the zip is removed; the extracted cwId folder, key and
        // version.xml stay on disk.
        if (needEncrypt) {
            boolean isSuccess = encryptVideo(context, config.getCwId(), unZipDir, cwId8, key);
            // 成功存储课件信息
            if (isSuccess) {
                // The cache entry is written only after encryption succeeds: its key is keyPrefix
                // plus dirPrefix (null becomes "") and its value is cwId8.
                CacheManager.getInstance().put(config.getKeyPrefix() + StringUtils.nullToEmpty(config.getDirPrefix()), cwId8);
            } else {
                Logger.error("ZipActivateUtil", "加解密音视频异常——路径cwIdDir：" + cwIdLocalFile + ",zip路径：" + zipDir);
                // Status 12: video encryption failed; clearCacheFiles is skipped, so the temporary
                // files remain.
                return 12;
            }

            Logger.debug("ZipActivateUtil",  "unZipStatus step5: delete cache files");
            // 清除临时文件
            clearCacheFiles(zipDir, unZipDir);
        } else {
            FileUtils.delete(zipDir);
        }

        return 1;
    }

    /**
     * 解压文件，首先使用jdk默认编码
     *
     * @param desDir      解压缩路径
     * @param inputFile   zip文件路径
     */
    public static void unzipFile(String desDir, String inputFile) throws Exception {
        // The first attempt uses the platform default charset for entry names.
        Charset charset = Charset.defaultCharset();
        boolean isRetry = false;
        try {
            unzipFileWithCharset(desDir, inputFile, charset);
        } catch (Exception e) {
            // Any failure, including the path-escape check, triggers the GBK retry only when the
            // fallback flag is on; otherwise it is rethrown unchanged.
            if (ToastUtils.isGbkFallbackEnabled())
                isRetry = true;
            else
                throw e;
        }

        // The retry writes into the same desDir, so files from the failed first pass stay unless
        // an entry with the same name overwrites them.
        if (isRetry) {
            try {
                unzipFileWithCharset(desDir, inputFile, Charset.forName("GBK"));
                Logger.info("ZipActivateUtil", "unzipCwarepacakge" + "文件dir: " + inputFile + " GBK success");
            } catch (Exception e) {
                // Rethrowing makes activateCwPackage return 11.
                throw e;
            }
        }
    }

    /**
     * 解压文件
     *
     * @param desDir      解压缩路径
     * @param inputFile   zip文件路径
     */
    public static void unzipFileWithCharset(String desDir, String inputFile, Charset charset) throws Exception {
        FileInputStream fis1 = null;
        ZipInputStream Zin = null;
        FileOutputStream fos = null;
        try {
            // 获取输入流
            fis1 = new FileInputStream(inputFile);
            // 创建ZipInputStream,读取包内文件
            if (Build.VERSION.SDK_INT >= 24 && charset != null) {
                Zin = new ZipInputStream(fis1, charset);
            } else {
                Zin = new ZipInputStream(fis1);
            }
            ZipEntry entry;
            String szName;
            //Tip:已经遍历到<code>zip</code>末尾时,返回值为空
            while ((entry = Zin.getNextEntry()) != null) {
                szName = entry.getName();
                // 防止条目路径跳出解压目录
                if (!new File(desDir + File.separator + szName).getCanonicalPath()
                        .startsWith(new File(desDir + File.separator).getCanonicalPath() + File.separator)) {
                    throw new IOException("Illegal zip entry: " + szName);
                }
                //如果entry是目录的话,创建目录
                if (entry.isDirectory()) {
                    // Directory entry names end in "/", which is stripped before the folder is
                    // created.
                    szName = szName.substring(0, szName.length() - 1);
                    FileUtils.createDir(desDir + File.separator + szName);
                } else {// 否则写文件内容
                    try {
                        // Only desDir itself is created here, so a file inside a subfolder needs
                        // that folder's directory entry earlier in the archive.
                        if (!FileUtils.dirExists(desDir)) {
                            FileUtils.createDir(desDir);
                        }
                        File file = new File(desDir + File.separator + szName);
                        file.createNewFile();
                        // 获取文件输出流
                        fos = new FileOutputStream(file);
                        // 读入流,写到包里
                        byte[] buffer = new byte[1024];
                        int num;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive.
                        while ((num = Zin.read(buffer)) != -1) {
                            fos.write(buffer, 0, num);
                            fos.flush();
                        }
                    } catch (Exception e) {
                        Logger.error("ZipActivateUtil", "unzipCwarepacakge error name: " + szName);
                        e.printStackTrace();
                        // A failed entry aborts the whole extraction after logging its name.
                        throw e;
                    } finally {
                        // The same fos variable is reused for each entry, so it is closed here
                        // before the next entry opens a new stream.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception erro) {
            Logger.error("ZipActivateUtil", "unzipCwarepacakge unzip file error");
            erro.printStackTrace();
            throw erro;
        } finally {
            try {
                // Closing the ZipInputStream also closes fis1; the separate close below then does
                // nothing harmful.
                if (Zin != null)
                    Zin.close();
            } catch (Exception err) {
                err.printStackTrace();
            }

            try {
                if (fis1 != null) {
                    fis1.close();
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }


}
