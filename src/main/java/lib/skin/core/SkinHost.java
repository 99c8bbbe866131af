package lib.skin.core;

/**
 * A screen that redraws what the skin engine can't reach by itself each time the skin changes.
 */
public interface SkinHost {

    void applySkin();
}
