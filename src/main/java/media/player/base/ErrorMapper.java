/*
 * Turns engine-specific errors into android.media.MediaPlayer error codes, so listeners deal with
 * one code space. mapExoErrorType handles an ExoPlayer exception and traces the underlying cause's
 * message. mapErrorCode and mapFallbackErrorCode map a what/extra pair to the same codes, case for
 * case.
 */
package media.player.base;

import android.content.Context;
import android.media.MediaPlayer;

import app.core.log.AppTrace;
import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * description 错误信息处理
 */
public class ErrorMapper {

    /**
     * 获取exo的errorCode
     */
    public static int mapExoErrorType(Context context, ExoPlaybackException errorType) {
        // A null exception, or a type value the switch does not list, yields MEDIA_ERROR_UNKNOWN.
        int code = MediaPlayer.MEDIA_ERROR_UNKNOWN;
        if (errorType == null) {
            return code;
        }
        // The switch tests raw type values; the comments above each case name the
        // ExoPlaybackException constant each value stands for.
        switch (errorType.type) {
            //枚举类型ExoPlaybackException.TYPE_SOURCE
            case 0:
                code = MediaPlayer.MEDIA_ERROR_IO;
                if (errorType.getSourceException() != null) {
                    AppTrace.trace("DL_Player", "EXO TYPE_SOURCE" + errorType.getSourceException().getMessage());
                }
                break;
            //枚举类型ExoPlaybackException.TYPE_RENDERER
            case 1:
                // Renderer and out-of-memory failures get fixed numeric codes (-1008 and 2000)
                // instead of the named MediaPlayer constants used for the other types.
                code = -1008;
                if (errorType.getRendererException() != null) {
                    AppTrace.trace("DL_Player", "EXO TYPE_RENDERER" + errorType.getRendererException().getMessage());
                }
                break;
            //枚举类型ExoPlaybackException.TYPE_UNEXPECTED
            case 2:
                code = MediaPlayer.MEDIA_ERROR_UNKNOWN;
                if (errorType.getUnexpectedException() != null) {
                    AppTrace.trace("DL_Player", "EXO TYPE_UNEXPECTED" + errorType.getUnexpectedException().getMessage());
                }
                break;
            //枚举类型ExoPlaybackException.TYPE_REMOTE
            case 3:
                // Remote failures carry no nested exception here, so nothing is traced.
                code = MediaPlayer.MEDIA_ERROR_SERVER_DIED;
                break;
            //枚举类型ExoPlaybackException.TYPE_OUT_OF_MEMORY
            case 4:
                code = 2000;
                if (errorType.getCause() != null) {
                    AppTrace.trace("DL_Player", "EXO TYPE_OUT_OF_MEMORY" + errorType.getCause().getMessage());
                }
                break;
        }
        return code;
    }

    /**
     * 获取错误码
     */
    public static int mapErrorCode(Context context, int what, int extra) {
        int error = MediaPlayer.MEDIA_ERROR_UNKNOWN;
        // A server-died what takes priority over any extra. Otherwise the extra is kept when it is
        // IO, MALFORMED, UNSUPPORTED or TIMED_OUT, and anything else becomes UNKNOWN. For example,
        // what UNKNOWN with extra IO returns IO, while what SERVER_DIED with extra IO returns
        // SERVER_DIED.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            error = MediaPlayer.MEDIA_ERROR_SERVER_DIED;
        } else {
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_IO:
                    error = MediaPlayer.MEDIA_ERROR_IO;
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    error = MediaPlayer.MEDIA_ERROR_MALFORMED;
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    error = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    error = MediaPlayer.MEDIA_ERROR_TIMED_OUT;
                    break;
                default:
                    break;
            }
        }
        return error;

    }

    /**
     * 获取错误码
     */
    public static int mapFallbackErrorCode(Context context, int what, int extra) {
        // Gives exactly the same result as mapErrorCode for every what/extra pair.
        int error = MediaPlayer.MEDIA_ERROR_UNKNOWN;
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            error = MediaPlayer.MEDIA_ERROR_SERVER_DIED;
        } else {
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_IO:
                    error = MediaPlayer.MEDIA_ERROR_IO;
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    error = MediaPlayer.MEDIA_ERROR_MALFORMED;
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    error = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    error = MediaPlayer.MEDIA_ERROR_TIMED_OUT;
                    break;
                default:
                    break;
            }
        }
        return error;

    }

}
