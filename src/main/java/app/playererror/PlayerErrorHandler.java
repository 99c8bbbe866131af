/*
 * Passes error building to a replaceable strategy, and reports whether a line-switching strategy
 * is currently on an alternate line.
 */
package app.playererror;

public class PlayerErrorHandler {

    public PlayerErrorStrategy strategy;

    public PlayerErrorHandler(PlayerErrorStrategy strategy){
        this.strategy = strategy;
    }

    /**
     * Any other strategy type, including the default one, gives false.
     */
    public boolean isLineSwitched() {
        if (strategy instanceof SwitchLineErrorStrategy) {
            return ((SwitchLineErrorStrategy) strategy).hasSwitchedLine();
        }
        return false;
    }

    public Exception handleError(String url, int currentSourceType, int what, int extra) {
        return strategy.buildError(url, currentSourceType, what, extra);
    }

}
