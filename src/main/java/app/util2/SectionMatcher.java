/*
 * Decides whether a dotted version string falls inside any of several interval ranges written like
 * '[1.0,2.0)(3.0,]'. matchesAnySection cuts the spec into bracketed sections. matchesSection then
 * reads each section's brackets and bounds and checks the version against both ends. Square
 * brackets make a bound inclusive, round ones exclusive, and an empty bound leaves that side open.
 */
package app.util2;

import android.text.TextUtils;

import app.common.util.ListUtils;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class SectionMatcher {

    public static final String TAG = "f";

    /**
     * A blank version, a blank spec, or a spec with no complete bracket pair never matches.
     */
    public static boolean matchesAnySection(String versionName, String destSections) {
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        String dest = StringUtils.nullToEmpty(destSections).trim();
        if (TextUtils.isEmpty(dest)) {
            return false;
        }
        List<String> sections = splitSections(dest);
        if (ListUtils.isEmpty(sections)) {
            return false;
        }
        for (String section : sections) {
            if (!TextUtils.isEmpty(section) && matchesSection(versionName, section)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesSection(String versionName, String section) {
        if (!isSectionFormat(section)) {
            Logger.log(TAG, "destSection is not section format: " + section);
            return false;
        }

        // The open bracket is '[' if the section contains one anywhere, else '('. The close
        // bracket is searched only after it, preferring ']' over ')'.
        String bLeft = findOpenBracket(section);
        String bRight = findCloseBracket(section, bLeft);

        // For '[1.2, 2.0)' the bounds are '1.2' and '2.0': version 1.5 passes, and 2.0 fails
        // because ')' needs a strictly smaller result. A section with no comma, like '[1.2]', gets
        // only a lower bound, so it means at least 1.2.
        String lowBound = extractValue(section, bLeft, bRight);
        String topBound = extractTail(section, bRight);

        if (!isAboveMinimum(versionName, bLeft, lowBound)) {
            return false;
        }
        if (!isBelowMaximum(versionName, bRight, topBound)) {
            return false;
        }
        return true;
    }

    public static boolean isSectionFormat(String section) {
        return !TextUtils.isEmpty(section)
                && (section.contains("[") || section.contains("("));
    }

    public static boolean isAboveMinimum(String versionName, String open, String lowBound) {
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        // An empty bound, as in '[,2.0]', leaves this side open. An open string other than '[' or
        // '(' rejects the version.
        if (TextUtils.isEmpty(lowBound)) {
            return true;
        }
        int compare = compareVersions(versionName, lowBound);
        return ("[".equals(open) && compare >= 0)
                || ("(".equals(open) && compare > 0);
    }

    public static boolean isBelowMaximum(String versionName, String close, String topBound) {
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        // Mirrors isAboveMinimum for the upper end: ']' is inclusive, ')' is exclusive, and
        // anything else rejects.
        if (TextUtils.isEmpty(topBound)) {
            return true;
        }
        int compare = compareVersions(versionName, topBound);
        return ("]".equals(close) && compare <= 0)
                || (")".equals(close) && compare < 0);
    }

    public static List<String> splitSections(String sections) {
        List<String> out = new ArrayList<>();
        // Holds the index of the latest unmatched open bracket, or -1. A new open bracket replaces
        // it, so '[1,(2,3]' gives only '(2,3]'. A stray close bracket is skipped.
        int left = -1;
        char open1 = "[".charAt(0);
        char open2 = "(".charAt(0);
        char close1 = "]".charAt(0);
        char close2 = ")".charAt(0);
        for (int i = 0; i < sections.length(); i++) {
            char ch = sections.charAt(i);
            if (open1 == ch || open2 == ch) {
                left = i;
                continue;
            }
            if ((close1 == ch || close2 == ch) && left >= 0) {
                out.add(sections.substring(left, i + 1));
                left = -1;
            }
        }
        return out;
    }

    public static String findOpenBracket(String section) {
        if (TextUtils.isEmpty(section)) {
            return "";
        }
        if (section.contains("[")) {
            return "[";
        }
        if (section.contains("(")) {
            return "(";
        }
        return "";
    }

    public static String findCloseBracket(String section, String open) {
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(open)) {
            return "";
        }
        int idx = section.indexOf(open);
        if (idx < 0) {
            return "";
        }
        String tail = section.substring(idx + open.length());
        if (tail.contains("]")) {
            return "]";
        }
        if (tail.contains(")")) {
            return ")";
        }
        return "";
    }

    public static String extractValue(String section, String open, String close) {
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(open)) {
            return "";
        }
        int left = section.indexOf(open);
        if (left < 0) {
            return "";
        }
        // The lower bound is the text up to the first comma after the open bracket. With no comma,
        // the whole bracket content is used.
        int comma = section.indexOf(",", left + open.length());
        if (comma > left) {
            return cleanValue(section.substring(left + open.length(), comma));
        }
        if (TextUtils.isEmpty(close)) {
            return "";
        }
        int right = section.indexOf(close);
        if (right > left) {
            return cleanValue(section.substring(left + open.length(), right));
        }
        return "";
    }

    public static String extractTail(String section, String close) {
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(close)) {
            return "";
        }
        int comma = section.indexOf(",");
        if (comma < 0) {
            return "";
        }
        // The upper bound runs from the section's first comma to the close bracket after it; with
        // no comma there is none.
        int right = section.indexOf(close, comma + 1);
        if (right > comma) {
            return cleanValue(section.substring(comma + 1, right));
        }
        return "";
    }

    public static String cleanValue(String value) {
        String out = StringUtils.nullToEmpty(value).trim();
        if (!TextUtils.isEmpty(out)) {
            // Removes every single and double quote, so a quoted bound such as "1.2" compares as
            // 1.2.
            out = out.replaceAll("\'", "");
            out = out.replaceAll("\"", "");
        }
        return out;
    }

    public static int compareVersions(String left, String right) {
        // The left side is checked first, so two blank strings compare as -1 rather than 0.
        if (TextUtils.isEmpty(left)) {
            return -1;
        }
        if (TextUtils.isEmpty(right)) {
            return 1;
        }
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        // Missing parts count as 0, so '1.0' equals '1' and '1.0.1' is greater than '1'.
        int max = Math.max(l.length, r.length);
        for (int i = 0; i < max; i++) {
            int cmp = compareNumbers(getItemOrEmpty(l, i), getItemOrEmpty(r, i));
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    public static String getItemOrEmpty(String[] arr, int idx) {
        if (arr == null || arr.length <= idx) {
            return "";
        }
        return arr[idx];
    }

    public static int compareNumbers(String left, String right) {
        // Only the sign is used. Both operands are non-negative, so the subtraction cannot
        // overflow.
        return parseIntOrZero(left) - parseIntOrZero(right);
    }

    public static int parseIntOrZero(String value) {
        // A non-digit part such as '2-beta' counts as 0. A digit string beyond int range makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public static boolean isInCommaList(String value, String list) {
        String source = StringUtils.nullToEmpty(list).trim();
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(source)) {
            return false;
        }
        // Items are not trimmed, so 'b' is not found in 'a, b'. Case is ignored.
        String[] items = source.split(",");
        for (String item : items) {
            if (value.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
