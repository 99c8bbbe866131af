/*
 * Runs a local HTTP server that serves a cached HLS playlist, its AES-128 key and segment files
 * from an app-private proxy directory. startProxy prepares the directory, starts the server
 * through startServer, notifies the listener, then has M3u8Downloader fetch and write the
 * playlist, storing the parsed M3U8 on success. All state is static and shared between those steps
 * and serve. The running flag chooses between a key and IV from the fetched playlist and ones
 * derived from sourceUrl through TSEncode. Each playlist request rewrites the file on disk so it
 * carries a key line pointing back to this server.
 */
package m3u8.proxy;

import android.text.TextUtils;

import app.config2.AppContext;
import app.common.resource.FileUtils;
import h.f.b0.f.log.Logger;

import com.obdera.dlm3u8servicelib.bean.M3U8;
import com.obdera.encode.TSEncode;

import app.base.util.IoUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class M3u8ProxyServer extends HttpServer {
    public static String logTag = "a";
    public static int defaultPort = 11214;
    /**
     * Set to false while starting and set to true only by startProxy after a successful start, so
     * a direct startServer caller leaves it false and serve then takes the sourceUrl-derived key
     * path.
     */
    public static boolean running = false;

    public static String localDir;
    public static String localFileName;
    public static ServerListener listener;
    public static String serverHost = "stream.example";
    public static HttpServer instance;
    public static M3U8 playlist;
    public static String sourceUrl;

    public M3u8ProxyServer() {
        super(defaultPort);
        Logger.log(logTag, "---M3u8Server---");
    }


    public static boolean isRunning() {
        return running;
    }

    /**
     * 启动服务
     *
     * @param sourceUrl 原始url
     * @param port      端口
     */
    public static boolean startServer(String sourceUrl, int port) {
        // Cleared first so that listener errors raised during startup report not running.
        running = false;
        M3u8ProxyServer.sourceUrl = sourceUrl;
        Logger.log(logTag, "---execute---");
        try {
            // Created reflectively through the no-argument constructor, which binds defaultPort;
            // the port field is then overwritten before start, so the requested port is the one
            // used.
            instance = M3u8ProxyServer.class.newInstance();
            instance.port = port;
            try {
                instance.start(5000, false);
            } catch (IOException e) {
                Logger.log(logTag, "启动服务失败：\n" + e);
                if (listener != null) {
                    listener.onError(running, -5002, e.getMessage());
                }
                return false;
            }
        } catch (Exception e) {
            Logger.log(logTag, "启动服务失败：\n" + e);
            if (listener != null) {
                listener.onError(running, -5002, e.getMessage());
            }
            return false;
        }
        Logger.log(logTag, "服务启动成功: " + port);
        try {
            // Success is returned only after a read from standard input returns or throws; any
            // error from that read is ignored.
            System.in.read();
        } catch (Throwable ignored) {
        }
        return true;
    }


    /**
     * 内部启动代理服务
     *
     * @param sourceUrl 原始url
     * @param port      端口
     * @param reqUrl    请求的url
     * @param host      host
     */
    public static void startProxy(String sourceUrl, int port, String reqUrl, String host) {
        //缓存磁盘
        localDir = AppContext.getContext().getFilesDir() + "/proxy";
        FileUtils.ensureDir(localDir);
        // On a failed start the listener has already received onError, and nothing further runs.
        if (!startServer(sourceUrl, port)) {
            return;
        }
        running = true;
        //host
        if (!TextUtils.isEmpty(host)) {
            serverHost = host;
        }
        if (listener != null) {
            listener.onStart(running, port);
        }
        //启动
        localFileName = PortUtils.randomPort(11214, 50000) + ".m3u8";
        // Blocks until the downloader's worker finishes. The raw host argument, not serverHost,
        // goes into segment URLs, so an empty host yields URLs with nothing between the protocol
        // and the path.
        M3u8Downloader.fetchM3u8(reqUrl, localDir, localFileName, host, new M3u8Downloader.M3u8FetchListener() {
            @Override
            public void onPlaylist(M3U8 result) {
                setPlaylist(result);
                Logger.log("mLocalPath", M3u8ProxyServer.getLocalDir());
            }

            @Override
            public void onError(int code, String json) {
                Logger.log("M3u8", "code:" + code + " json:" + json);
                if (getListener() != null) {
                    getListener().onError(isRunning(), code, json);
                }
            }
        });

    }

    /**
     * 停止服务
     */
    public static void stopServer() {
        Logger.log(logTag, "---finish---");
        // onStop is sent before stopping, with the current running flag; running itself is not
        // reset here, and nothing happens when no instance exists.
        if (instance != null) {
            if (listener != null) {
                listener.onStop(running, instance.port);
            }
            instance.stop();
            Logger.log(logTag, "服务已经关闭");
            instance = null;
        }
    }

    /**
     * 获取本地服务器Url
     *
     * @return String
     */
    public static String getLocalUrl() {
        return String.format("http://%s:%d%s", "127.0.0.1", instance.port, localDir + File.separator + localFileName);
    }

    public static void setHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            serverHost = host;
        }
    }

    public static M3U8 setPlaylist(M3U8 playlist) {
        M3u8ProxyServer.playlist = playlist;
        return M3u8ProxyServer.playlist;
    }

    public static String getLocalDir() {
        return localDir;
    }

    public static ServerListener getListener() {
        return listener;
    }

    /**
     * 访问URL需要解密，在播放请求之前
     *
     * @param path 去除到文件的全路径
     */
    public final void rewritePlaylist(String path) {
        File file = new File(path);
        BufferedReader br = null;
        DataOutputStream out = null;
        StringBuilder builder = new StringBuilder();
        try {
            br = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = br.readLine()) != null) {
                // Together with the next check, this keeps repeated rewrites stable: the VOD type
                // line gets a fresh key line appended, and the key line left by an earlier rewrite
                // is then skipped because the type line is already in the builder.
                if (line.startsWith("#EXT-X-KEY:METHOD=AES-128,URI=\"index.key\"") && builder.toString().contains("#EXT-X-PLAYLIST-TYPE:VOD")) {
                    continue;
                }
                if (line.contains("#EXT-X-PLAYLIST-TYPE:VOD") && !builder.toString().contains("EXT-X-KEY:METHOD=AES-128")) {
                    // When running, the IV comes from the fetched playlist, which must be set by
                    // then; otherwise it is computed from the TSEncode output for sourceUrl. An
                    // empty IV omits the IV attribute.
                    if (running) {
                        String iv = playlist.getIv();
                        Logger.log(logTag, "m3u8 iv: " + iv);
                        if (TextUtils.isEmpty(iv)) {
                            line += "\n#EXT-X-KEY:METHOD=AES-128,URI=\"index.key\"";
                        } else {
                            line += "\n#EXT-X-KEY:METHOD=AES-128,URI=\"index.key\",IV=0x" + playlist.getIv();
                        }
                    } else {
                        String body;
                        body = TSEncode.transAndLog(sourceUrl, 1);
                        String iv = KeyIvUtils.computeIv(body);
                        if (TextUtils.isEmpty(iv)) {
                            line += "\n#EXT-X-KEY:METHOD=AES-128,URI=\"index.key\"";
                        } else {
                            line += "\n#EXT-X-KEY:METHOD=AES-128,URI=\"index.key\",IV=0x" + iv;
                        }
                    }
                }
                builder.append(line);
                builder.append('\n');
            }
            // The whole file is rebuilt in memory first; the old file is then deleted and
            // rewritten in the platform default charset, and any IO error is rethrown as a
            // RuntimeException.
            br.close();
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new DataOutputStream((new FileOutputStream(file)));
            out.write(builder.toString().getBytes());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            IoUtils.closeQuietly(br);
            IoUtils.closeQuietly(out);
        }
        Logger.log(logTag, "写入完成");
    }

    /**
     * 实现Serve接口
     *
     * @param session Request
     * @return Response
     */
    @Override
    public Response serve(Request session) {
        Logger.log(logTag, "---serve---");
        String url = String.valueOf(session.getUri());
        Logger.log(logTag, "请求URL：" + url);
        File file = new File(url);
        // 只提供本地目录（代理缓存或下载目录）里的文件
        try {
            // The request path is canonicalized and must lie inside localDir. The added separator
            // rejects the directory itself and siblings that share its prefix, so
            // /files/proxy2/a.ts is refused against /files/proxy.
            if (localDir == null || !file.getCanonicalPath().startsWith(new File(localDir).getCanonicalPath() + File.separator)) {
                return newTextResponse(Response.Status.NOT_FOUND, "text/html", "文件不存在：" + url);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        /*
         * 如果是m3u8文件，则先改写其中的密钥信息
         */
        if (url.endsWith(".m3u8") && file.exists()) {
            // Rewritten on every request, before streaming, so the served playlist carries the key
            // line.
            rewritePlaylist(url);
        }

        //拦截.key
        if (url.endsWith(".key")) {
            ByteArrayInputStream inputStream;
            try {
                // When running, the key bytes are decoded from the playlist's LK field; otherwise
                // the TSEncode output for sourceUrl is sent as UTF-8 bytes. A null key answers 404
                // and reports -5001 to the listener.
                if (running) {
                    if (playlist != null) {
                        byte[] body = TSEncode.decodeToBytes(playlist.getLK());
                        if (body == null) {
                            if (listener != null) {
                                listener.onError(running, -5001, "Key为空");
                            }
                            return newTextResponse(Response.Status.NOT_FOUND, "text/html", "Key为空");
                        }
                        inputStream = new ByteArrayInputStream(body);
                    }else {
                        inputStream = null;
                    }
                } else {
                    //老的逻辑记得返回.key数据，解密之后的
                    String body = TSEncode.transAndLog(sourceUrl, 0);
                    if (body == null) {
                        if (listener != null) {
                            listener.onError(running, -5001, "Key为空");
                        }
                        return newTextResponse(Response.Status.NOT_FOUND, "text/html", "Key为空");
                    }
                    inputStream = new ByteArrayInputStream(body.getBytes("UTF-8"));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return newStreamResponse(Response.Status.OK, "video/mpeg", inputStream);
        }

        /*
         * 处理ts
         */
        if (running && url.contains(".ts") && !file.exists()){
            return newTextResponse(Response.Status.OK, "video/mpeg",url);
        }

        /*
          读取文件的方式
         */
        if (file.exists()) {
            FileInputStream inputStream;
            try {
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return newTextResponse(Response.Status.NOT_FOUND, "text/html", "文件不存在：" + url);
            }
            // .m3u8 paths get the HLS playlist type; everything else, including .ts segments, is
            // sent as video/mpeg.
            String type = "video/mpeg";
            if (url.contains(".m3u8")) {
                type = "video/x-mpegURL";
            }
            return newStreamResponse(Response.Status.OK, type, inputStream);
        }

        /*
         * 找不到文件
         */
        return newTextResponse(Response.Status.NOT_FOUND, "text/html", "文件不存在：" + url);
    }
}
