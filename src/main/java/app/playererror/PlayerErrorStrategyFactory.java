/*
 * Model type 2 selects line switching; 1 and every other value give the default strategy.
 */
package app.playererror;

public class PlayerErrorStrategyFactory {

    public static PlayerErrorStrategy createStrategy(int modelType) {
        switch (modelType) {
            case 1:
                return new DefaultErrorStrategy();
            case 2:
                return new SwitchLineErrorStrategy();
            default:
                return new DefaultErrorStrategy();
        }
    }
}
