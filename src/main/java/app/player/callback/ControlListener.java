/*
 * Lets a player's control layer be told to show, to hide, or to change its locked state through
 * setLocked.
 */
package app.player.callback;

public interface ControlListener {
      void show();
      void hide();
      void setLocked(boolean lock);
 }
