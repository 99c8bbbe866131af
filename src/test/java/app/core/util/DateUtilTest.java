/*
 * Covers the round trip between a Date and its text forms, and whether a date-only end date still
 * counts as valid.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/** Record times: signed request times and the dates the exam history table stores. */
public class DateUtilTest {

    @Test
    public void formatsRequestTimeAndReadsBackStoredRecordDates() {
        Calendar c = Calendar.getInstance();
        // Milliseconds are set to zero, because the text keeps only whole seconds and would not
        // parse back to an equal Date otherwise.
        c.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        c.set(Calendar.MILLISECOND, 0);
        Date date = c.getTime();
        assertEquals("2024-03-05 14:07:09", DateUtil.formatDate(date));
        assertEquals(date, DateUtil.parse("2024-03-05 14:07:09"));
        // the history table stores "" + date (Date.toString())
        assertEquals(date, DateUtil.parse("" + date));
        // The text "null" gives a null date instead of an exception.
        assertNull(DateUtil.parse("null"));
    }

    @Test
    public void endDateCountsTheWholeDay() {
        // Today's date has not expired, so the end date counts through the whole day, and an empty
        // end date also counts as not expired.
        assertTrue(DateUtil.isNotExpired(DateUtil.format(new Date(), DateUtil.PATTERN_DATE)));
        assertFalse(DateUtil.isNotExpired("2001-01-01"));
        assertTrue(DateUtil.isNotExpired(""));
    }
}
