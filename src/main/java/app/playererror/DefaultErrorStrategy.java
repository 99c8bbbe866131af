/*
 * Turns a native player error into the exception the caller acts on, using the source type and
 * flags read from the shared PlayerSettings instance. It keeps no state of its own, so one
 * instance can handle any number of errors. It logs every call before deciding.
 */
package app.playererror;

import android.text.TextUtils;

import h.f.b0.f.log.Logger;
import player.playurl.PlayUrlException;
import player.settings.PlayerSettings;

/**
 * 默认错误处理策略
 * 按当前播放源类型转换错误码：
 * - currentSourceType == 1 → 2
 * - currentSourceType == 2 → 3
 * - currentSourceType == 3 → 4（指定播放 url 类型为 hls 时不转换）
 * - currentSourceType == 4 → 5
 */
public class DefaultErrorStrategy implements PlayerErrorStrategy{

    @Override
    public Exception buildError(String url, int currentSourceType, int what, int extra) {

        Logger.e("DefaultPlayerErrorStrategy", "currentSourceType = " + currentSourceType + " what = " + what + " extra = " + extra);

        // 当前播放地址与原始地址不同时，直接返回原始错误
        if (!TextUtils.isEmpty(PlayerSettings.getInstance().getPlayUrlTag()) && !PlayerSettings.getInstance().getPlayOriginalUrlTag().equalsIgnoreCase(PlayerSettings.getInstance().getPlayUrlTag())) {
            // The raw error keeps what as its code and extra as a decimal string; for example,
            // extra -110 becomes the message "-110".
            return new app.debug.PlayerErrorException(what, String.valueOf(extra));
        }

            // Each mapped code is the source type plus one. For example, type 2 with what 1 and
            // extra 2 yields code 3, with a message ending "what:1,extra:2".
            switch (currentSourceType) {
                case 1:
                    return new PlayUrlException(2, "hls ip ssec player error , what:" + what + ",extra:" + extra);
                case 2:
                    return new PlayUrlException(3, "hls domain player error, what:" + what + ",extra:" + extra);
                case 3:

                        // Both flags must be on to skip the conversion; if either is off, type 3
                        // still maps to code 4.
                        if (PlayerSettings.getInstance().isUrlTypeCheck() && PlayerSettings.getInstance().isUrlTypeHlsCheck()){
                            Logger.log("DefaultPlayerErrorStrategy", "disposePlayerError: 指定播放url 类型为hls，错误不再转化");
                            return new app.debug.PlayerErrorException(what, String.valueOf(extra));
                        }

                    return new PlayUrlException(4, "hls ip sec player error , what:" + what + ",extra:" + extra);
                case 4:
                    return new PlayUrlException(5, "online proxy domain player error, what:" + what + ",extra:" + extra);
                // Zero, negative values and anything from 5 upward are returned as the raw error.
                default:
                    return new app.debug.PlayerErrorException(what, String.valueOf(extra));
            }
    }

}
