/*
 * Does decimal arithmetic on numbers passed and returned as strings. Add, subtract, multiply and
 * divide parse both operands into BigDecimal so no binary rounding enters. sqrt goes through
 * double and hands its root to formatScale for a fixed number of places.
 */
package exam.result.upload;

import h.f.b0.f.log.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalArith {

    /**
     * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
     * 确的浮点数运算，包括加减乘除和四舍五入。
     * 加法运算
     *
     * @param d1 被加数
     * @param d2 加数
     * @return 两个参数的和
     */
    public static String add2(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return String.valueOf(b1.add(b2));
    }

    /**
     * 提供相对精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param div1used    被除数
     * @param div2used    除数
     * @param scaleParams 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String divide(String div1used, String div2used, int scaleParams) {
        if (scaleParams < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        //出现除数，是0的情况
        if ("0".equals(div2used)) {
            Logger.warn("Arith", "The div must be not zero");
            return "0";
        }
        BigDecimal b1 = new BigDecimal(div1used);
        BigDecimal b2 = new BigDecimal(div2used);
        // Checking through double also catches "0.0" and "0.00", which the string test above
        // misses.
        Double bValue = b2.doubleValue();
        //除数的数值为0的情况（如"0.0"）
        if (0.0 == bValue.doubleValue()) {
            Logger.warn("Arith", "The div must be not zero" + bValue);
            return "0";
        }
        String answer;
        try {
            // Exact division succeeds whenever the quotient terminates, and then scaleParams is
            // ignored: "1" / "8" at scale 1 gives "0.125". Otherwise it throws and is redone at
            // that scale with half-up rounding, so "1" / "3" at scale 2 gives "0.33".
            answer = String.valueOf(b1.divide(b2));
        } catch (Exception e) {
            answer = String.valueOf(b1.divide(b2, scaleParams, BigDecimal.ROUND_HALF_UP));
        }
        // "4.0" / "2" divides exactly to 2.0 and comes out as "2".
        BigDecimal b3 = new BigDecimal(answer);
        return b3.stripTrailingZeros().toPlainString();

    }

    /**
     * 按保留位数格式化小数
     *
     * @param value 数值
     * @param scale 保留位数
     */
    public static String formatScale(double value, int scale) {
        String str = Double.toString(value);
        // index is one more than the number of digits after the point. For "1.5" it is 2, so scale
        // 3 returns "1.5" unchanged while scale 2 formats it as "1.50".
        int index = str.length() - str.indexOf(".");
        if (index < scale) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int j = 0; j < scale; j++) {
            stringBuffer.append("0");
        }
        String pattern = "0." + stringBuffer.toString();
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * 提供精确的乘法运算
     *
     * @param multiplicand 被乘数
     * @param multiplier   乘数
     * @return 两个参数的积
     */
    public static String multiply2(String multiplicand, String multiplier) {
        BigDecimal b1 = new BigDecimal(multiplicand);
        BigDecimal b2 = new BigDecimal(multiplier);
        // BigDecimal.toString can give exponent form: "0.0001" times "0.0001" gives "1E-8".
        return String.valueOf(b1.multiply(b2));
    }

    /**
     * 提供开平方运算，结果保留i位小数
     *
     * @param value 根号里面的值
     * @param i     精度，须为非负数
     * @return 平方根，无法计算时为"error"
     */
    public static String sqrt(String value, int i) {

        // Unparsable and negative input give "error". The root's digit count then follows
        // formatScale, so "4" with i = 3 yields "2.0".
        if (i < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        double root;
        try {
            Double parsed = Double.valueOf(value);
            if (parsed < 0) {
                return "error";
            } else {
                root = Math.sqrt(parsed);
            }
        } catch (Exception e) {
            return "error";
        }
        return formatScale(root, i);
    }

    /**
     * 提供相对精确的减法运算。
     *
     * @param d1 被减数
     * @param d2 减数
     * @return 两个参数的差
     */
    public static String subtract2(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // String.valueOf keeps the larger operand scale: "3.10" minus "1" gives "2.10".
        return String.valueOf(b1.subtract(b2));
    }
}
