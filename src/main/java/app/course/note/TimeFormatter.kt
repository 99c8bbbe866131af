/*
 * Formats the playback speed and a course duration in hours, with the trailing unit drawn in a
 * smaller size.
 */
package app.course.note

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.common.util.ResourceUtils
import app.course.R
import java.math.RoundingMode
import java.text.NumberFormat

object TimeFormatter {

    /**
     * Keeps at most two decimals, rounded half up, in the default locale. For example, 1.5F gives
     * "1.5" and 2.0F gives "2".
     */
    fun formatSpeed(speed: Float): String {
        var f = NumberFormat.getNumberInstance()
        f.maximumFractionDigits = 2
        f.roundingMode = RoundingMode.HALF_UP
        return f.format(speed.toDouble())
    }

    fun formatDuration(timeS: Long): SpannableString {
        val unit = ResourceUtils.getString(R.string.time_uint_h)
        // Converts seconds to hours. 5400 leaves a remainder of 1800, so it gives "1.5" plus the
        // unit. 7200 divides evenly and gives "2". Anything under 36 seconds shows "0".
        var time = if (timeS < 36) {
            "0$unit"
        } else if (timeS % 3600 > 0) {
            formatSpeed((timeS * 1F / 3600)) + unit
        } else {
            (timeS / 3600).toString() + unit
        }
        val spannableString = SpannableString(time)
        // The span covers exactly the last two characters at 10 dip (the true flag), so the unit
        // text is expected to fill those two places.
        spannableString.apply {
            // 末尾单位使用较小字号
            setSpan(
                AbsoluteSizeSpan(10, true),
                (time.length - 2),
                time.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
