/*
 * A player error that carries a code and a message, with BaseException behaviour unchanged.
 */
package app.debug;

import app.config2.BaseException;

public class PlayerErrorException extends BaseException {

    public PlayerErrorException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
