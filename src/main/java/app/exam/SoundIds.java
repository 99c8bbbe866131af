/*
 * Constants that map sound effect names to raw audio resource ids.
 */
package app.exam;

/**
 * 音效资源id
 */

public final class SoundIds {

	public static final int beep = R.raw.beep;

	public static final int find_coin = R.raw.find_coin;
	public static final int shake_coin = R.raw.shake_coin;

}
