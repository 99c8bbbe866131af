package app.base.framework.format;

import app.common.resource.CommonUtils;

/**
 * A rate as the analysis shows it: whole values without the fraction ("50.0" as "50").
 */
public class NumberFormatUtil {

    public static String formatNumber(float value) {
        return CommonUtils.formatNumber(String.valueOf(value));
    }
}
