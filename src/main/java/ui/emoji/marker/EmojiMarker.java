package ui.emoji.marker;

/**
 * Marker interface
 */
public interface EmojiMarker
{
}
