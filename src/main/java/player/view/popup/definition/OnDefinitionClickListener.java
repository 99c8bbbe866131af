package player.view.popup.definition;

import player.controls.dialog.VideoDefinitionListener;

/** The quality picked in the definition popup. */
public interface OnDefinitionClickListener extends VideoDefinitionListener {
}
