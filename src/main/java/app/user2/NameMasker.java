/*
 * Masks a name for a prize-winner list by keeping a few characters at each end and replacing the
 * middle with asterisks. How many it keeps depends on the trimmed length.
 */
package app.user2;

import android.content.Context;

import app.res.drawable.StringRes2;
import app.common.resource.ResourceUtils;
import app.core.util.StringUtils;

/**
 * 中奖名单处理
 */
public class NameMasker {


    /*
     * 姓名打马赛克
     * 按长度保留首尾的字, 中间用 * 代替
     * 超过6个字且等于预设的空名称时原样显示
     * param name
     * @return
     */
    public static String maskName(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        // The name is trimmed before it is measured, so " ab " counts as two characters and
        // becomes "a*".
        String fail = StringUtils.safeString(name).trim();
        int len = fail.length();
        switch (len) {
            // An empty trimmed name yields an empty string.
            case 0:
                break;
            case 1:
                sb.append(fail);
                break;
            case 2:
                sb.append(fail.substring(0, 1));
                sb.append("*");
                break;
            case 3:
                sb.append(fail.substring(0, 1));
                sb.append("*");
                sb.append(fail.substring(2, 3));
                break;
            case 4:
                sb.append(fail.substring(0, 1));
                sb.append("*");
                sb.append("*");
                sb.append(fail.substring(3, 4));
                break;
            // For five characters, "abcde" becomes "a***e".
            case 5:
                sb.append(fail.substring(0, 1));
                sb.append("*");
                sb.append("*");
                sb.append("*");
                sb.append(fail.substring(4, 5));
                break;
            // For six characters, two are kept at each end: "abcdef" becomes "ab***ef", one
            // character longer than the input.
            case 6:
                sb.append(fail.substring(0, 2));
                sb.append("*");
                sb.append("*");
                sb.append("*");
                sb.append(fail.substring(4, 6));
                break;
            default:
                // Above six characters, text equal to the localized empty-name string is shown
                // unchanged. That check runs only in this branch, so an empty-name string of six
                // or fewer characters would be masked by the cases above.
                if (ResourceUtils.getString3(context, StringRes2.live_lucky_draw_empty_name).equals(fail)) {
                    sb.append(fail);
                } else {
                    // Otherwise three characters are kept at each end around three asterisks, so
                    // "abcdefgh" gives "abc***fgh". Any longer name also comes out as nine
                    // characters.
                    sb.append(fail.substring(0, 3));
                    sb.append("*");
                    sb.append("*");
                    sb.append("*");
                    sb.append(fail.substring(len - 3, len));
                }
                break;
        }
        return sb.toString();
    }


}
