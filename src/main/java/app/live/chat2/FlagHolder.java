/*
 * Wraps one boolean flag that the constructor sets and the public field can still change.
 */
package app.live.chat2;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
