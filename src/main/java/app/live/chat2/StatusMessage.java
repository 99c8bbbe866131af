/*
 * Pairs a success flag with a message text; the constructor sets both, and both stay writable as
 * public fields.
 */
package app.live.chat2;

public class StatusMessage {
    public String message;
    public boolean success;

    public StatusMessage(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
