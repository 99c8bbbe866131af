/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
    private final ErrorCode errorCode;

    public DWLiveException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
