package player.playurl;

import app.config2.BaseException;

/**
 * A play url that could not be had or played. Codes up to 1000 name the next line to try
 * (BaseBizPlayerManager.handleFaultTolerant), codes above 1000 are final.
 */
public class PlayUrlException extends BaseException {

    public PlayUrlException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    @Override
    public String toString() {
        return "PlayUrlException errorCode " + getErrorCode() + " ," + getMessage();
    }
}
