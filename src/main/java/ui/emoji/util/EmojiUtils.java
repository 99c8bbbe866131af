/*
 * Turns bracketed emoji tokens such as "[em2_05]" into inline images and edits them in an
 * EditText. Names in emojiNames map by index to drawable ids in emojiResIds. replaceEmojiSpans and
 * applyColorAndEmojiSpans scan text with emojiPattern, look each match up in emojiNameList and lay
 * an ImageSpan over its characters. The insert methods splice a token at the cursor and rebuild
 * spans for the whole text, while deleteEmoji removes a token as one unit.
 */
package ui.emoji.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res.ids.DrawableIds;

public class EmojiUtils {

    /**
     * Matched to emojiNames by position, so reordering one array without the other changes which
     * image a token shows; the final entry has no name, so token lookups never reach it.
     */
    public static final Integer[] emojiResIds = {
            DrawableIds.em2_01,
            DrawableIds.em2_02,
            DrawableIds.em2_03,
            DrawableIds.em2_04,
            DrawableIds.em2_05,
            DrawableIds.em2_06,
            DrawableIds.em2_07,
            DrawableIds.em2_08,
            DrawableIds.em2_09,
            DrawableIds.em2_10,
            DrawableIds.em2_11,
            DrawableIds.em2_12,
            DrawableIds.em2_13,
            DrawableIds.em2_14,
            DrawableIds.em2_15,
            DrawableIds.em2_16,
            DrawableIds.em2_17,
            DrawableIds.em2_18,
            DrawableIds.em2_19,
            DrawableIds.em2_20,
            DrawableIds.em2_del,
    };

    /**
     * Every name is exactly 8 characters, the length insertEmojiLimited and deleteEmoji count on.
     */
    public static String[] emojiNames = new String[]{
            "[em2_01]",
            "[em2_02]",
            "[em2_03]",
            "[em2_04]",
            "[em2_05]",
            "[em2_06]",
            "[em2_07]",
            "[em2_08]",
            "[em2_09]",
            "[em2_10]",
            "[em2_11]",
            "[em2_12]",
            "[em2_13]",
            "[em2_14]",
            "[em2_15]",
            "[em2_16]",
            "[em2_17]",
            "[em2_18]",
            "[em2_19]",
            "[em2_20]"
    };
    /**
     * Parsed by Color.parseColor in applyColorAndEmojiSpans for the leading colored range.
     */
    public static String highlightColor = "#999999";
    /**
     * Fixed-size list view over emojiNames, used here for indexOf lookups.
     */
    public static List<String> emojiNameList = Arrays.asList(emojiNames);
    /**
     * Accepts "[em2_00]" through "[em2_29]"; matches absent from emojiNames, such as "[em2_21]",
     * get index -1 and stay plain text.
     */
    public static Pattern emojiPattern = Pattern.compile("\\[em2_[0-2][0-9]\\]");

    /**
     * Spans are set on the passed object, which is also returned; the characters are unchanged, so
     * toString() still yields the bracketed tokens.
     */
    public static SpannableString replaceEmojiSpans(Context context, SpannableString spannableString) {
        Matcher matcher = emojiPattern.matcher(spannableString.toString());

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String key = matcher.group();

            int index = emojiNameList.indexOf(key);
            if (index != -1 && emojiResIds.length > index) {
                Integer resId = emojiResIds[index];

                // Each match decodes its bitmap afresh; the thumbnail at the bitmap's own width
                // and height has the decoded image's size.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
                ImageSpan emojiSpan = new ImageSpan(context, thumb);

                // EXCLUSIVE_EXCLUSIVE keeps the image from spreading onto text typed right before
                // or after the token.
                spannableString.setSpan(emojiSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Colors characters 0 up to colorEndedIndex, exclusive, then adds emoji images as
     * replaceEmojiSpans does; with 5 on "Anna: hi" only "Anna:" is colored. INCLUSIVE_EXCLUSIVE
     * lets text inserted at the start join the colored range.
     */
    public static SpannableString applyColorAndEmojiSpans(Context context, SpannableString spannableString, int colorEndedIndex) {
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), 0, colorEndedIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Matcher matcher = emojiPattern.matcher(spannableString.toString());

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String key = matcher.group();

            int index = emojiNameList.indexOf(key);
            if (index != -1 && emojiResIds.length > index) {
                Integer resId = emojiResIds[index];

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
                ImageSpan emojiSpan = new ImageSpan(context, thumb);

                spannableString.setSpan(emojiSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Builds before-cursor + token + after-cursor in a new SpannableString, so earlier spans are
     * dropped and only emoji images are restored. With "ab", cursor 1 and position 0, the text
     * becomes "a[em2_01]b" with the cursor at 9.
     */
    public static void insertEmoji(Context context, EditText editText, int position) {
        String emojiName = emojiNames[position];
        int start = editText.getSelectionStart();
        String s = editText.getText().toString();
        String substr1 = s.substring(0, start);
        String substr2 = s.substring(start, s.length());
        SpannableString ss = new SpannableString(substr1 + emojiName + substr2);
        SpannableString spannable = replaceEmojiSpans(context, ss);
        editText.setText(spannable);
        editText.setSelection(start + emojiName.length());
    }

    public static void insertEmojiLimited(Context context, EditText editText, int position) {
        // Cap checked before inserting: at 292 characters there are 8 free and the token goes in;
        // at 293 nothing happens.
        int editMaxLength = 300;
        // Only insert when a whole 8-character emoji token still fits
        if (editMaxLength - editText.getText().toString().length() >= 8) {
            String emojiName = emojiNames[position];
            int start = editText.getSelectionStart();
            String s = editText.getText().toString();
            String substr1 = s.substring(0, start);
            String substr2 = s.substring(start, s.length());
            SpannableString ss = new SpannableString(substr1 + emojiName + substr2);
            SpannableString spannable = replaceEmojiSpans(context, ss);
            editText.setText(spannable);
            // Keeps the cursor within the 300-character cap.
            if (start + emojiName.length() <= editMaxLength) {
                editText.setSelection(start + emojiName.length());
            } else {
                editText.setSelection(editMaxLength);
            }
        }
    }

    /**
     * Backspace for the emoji field: nothing happens on empty text or with the cursor at 0;
     * otherwise one character, or a whole token ending at the cursor, is removed.
     */
    public static void deleteEmoji(EditText editText) {
        Editable editable = editText.getText();

        if (editable.length() <= 0)
            return;

        int cursor = editText.getSelectionStart();

        if (cursor == 0)
            return;

        String s = editable.toString().substring(0, cursor);

        // Delete a whole emoji token when the cursor sits right after one, else a single character
        if (s.length() >= 8) {
            // When no "[em2_" exists this is -1, and -1 + 8 = 7 never equals a cursor of 8 or
            // more, so one character is deleted.
            int position1 = s.lastIndexOf("[em2_");

            if (position1 + 8 == cursor) {
                // With "hi[em2_03]" and the cursor at 10, position1 is 2, 2 + 8 equals the cursor,
                // the slice matches, and characters 2 to 10 go, leaving "hi".
                Matcher matcher = emojiPattern.matcher(editable.toString().substring(position1, position1 + 8));
                if (matcher.find()) {
                    editable.delete(cursor - 8, cursor);
                } else {
                    // Text like "[em2_ab]" starts with "[em2_" but fails the pattern, so only its
                    // last character is removed.
                    editable.delete(cursor - 1, cursor);
                }
            } else {
                editable.delete(cursor - 1, cursor);
            }
        } else {
            editable.delete(cursor - 1, cursor);
        }

    }
}
