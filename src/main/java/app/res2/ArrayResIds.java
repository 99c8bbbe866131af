/*
 * Holds two array resource ids, type byte 0x03, entries 0x0000 and 0x0002.
 */
package app.res2;

public final class ArrayResIds {
	public final static int default_smiley_texts = 0x7F030000;
	public final static int month_list = 0x7F030002;
}
