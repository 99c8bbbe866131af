/*
 * Static checks that sort view-type codes into two pairs: 5 or 6, and 7 or 8.
 */
package exam.highfrequency.constants;

public class ExamTypeUtil {

	/** 题型为 5 或 6 */
	public static boolean isTypeGroupOne(int viewType) {
		return viewType == 5
				|| viewType == 6;
	}

	/** 题型为 7 或 8 */
	public static boolean isTypeGroupTwo(int viewType) {
		return viewType == 7
				|| viewType == 8;
	}

}
