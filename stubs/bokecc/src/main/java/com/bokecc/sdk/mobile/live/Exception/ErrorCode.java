/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    NETWORK_ERROR(-1), INVALID_REQUEST(1), LOGIN_FAIL(2), ROOM_NOT_FOUND(3), TOKEN_INVALID(4), NOT_LOGIN(5);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return INVALID_REQUEST;
    }
}
