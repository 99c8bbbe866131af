/*
 * Shared text pieces for durations, scores, progress and accuracy. The fields are public static
 * and not final, so any assignment changes them for every reader.
 */
package exam.highfrequency.constants;

/**
 * 时间单位及进度、正确率显示用文字
 */
public class HighFrequencyStrings {
	public static String durationUnitFirst = "小时";
	public static String durationUnitSecond = "分钟";
	public static String scoreUnit = "分";
	public static String durationUnitThird = "秒";
	public static String slashText="/";
	public static String zeroSlashPrefix="0/";
	public static String percentSign="%";
	public static String zeroPercentText="0%";
	public static String emptyText="";
	public static String nullText="null";

}
