/*
 * Callbacks from the definition panel, one for each selectable video definition.
 */
package player.controls.dialog;

public interface VideoDefinitionListener {
    public void onFHDVideoClick();

    public void onHDVideoClick();

    public void onSDVideoClick();
}
