package theme.skin.loader;

/**
 * A screen that can put its views back as they were before a skin was applied.
 */
public interface SkinViewRestorer {

    void restoreOriginView();
}
